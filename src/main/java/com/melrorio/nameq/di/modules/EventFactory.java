/*
 * Builds the OCR card view model from a MAIN repository, a V1 repository and the database helper.
 * Each repository is a fresh ApiRepository whose RetrofitHelper version comes from the provider
 * passed to that lookup.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.namecard.OcrCardViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class EventFactory extends Lambda<OcrCardViewModel> implements Function2<Scope, DefinitionParameters, OcrCardViewModel> {
    public static final EventFactory INSTANCE = new EventFactory();

    EventFactory() {
        super(2);
    }

    @Override
    public final OcrCardViewModel invoke(Scope scope, DefinitionParameters parameters) {
        ApiRepository mainRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, EventMainProvider.INSTANCE);
        // EventV1Provider routes this call to a V1 helper. Because of the factory kind, it never
        // reuses the MAIN repository's helper.
        ApiRepository v1Repository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, EventV1Provider.INSTANCE);
        // The helper lookup passes null parameters, since CommonFactory reads only the Android
        // context.
        NameCardDatabaseHelper databaseHelper = scope.get(Reflection.getOrCreateKotlinClass(NameCardDatabaseHelper.class), null, null);
        return new OcrCardViewModel(mainRepository, v1Repository, databaseHelper);
    }
}
