/*
 * Builds a SurveyItem around one MAIN-version ApiRepository, resolved with HeaderMainProvider's
 * parameters.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.di.presentation.viewmodel.card.SurveyItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class HeaderFactory extends Lambda<SurveyItem> implements Function2<Scope, DefinitionParameters, SurveyItem> {
    public static final HeaderFactory INSTANCE = new HeaderFactory();

    HeaderFactory() {
        super(2);
    }

    @Override
    public final SurveyItem invoke(Scope scope, DefinitionParameters parameters) {
        // The lookup runs ServiceFactory, which needs the version parameter; without
        // HeaderMainProvider it would fail reading component1.
        ApiRepository mainRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, HeaderMainProvider.INSTANCE);
        return new SurveyItem(mainRepository);
    }
}
