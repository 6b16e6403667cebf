/*
 * Builds the summary view model from a single V1-version ApiRepository, resolved with
 * TaskV1Provider's parameters.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.association.SummaryViewModel;
import com.melrorio.nameq.api2.ApiRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class TaskFactory extends Lambda<SummaryViewModel> implements Function2<Scope, DefinitionParameters, SummaryViewModel> {
    public static final TaskFactory INSTANCE = new TaskFactory();

    TaskFactory() {
        super(2);
    }

    @Override
    public final SummaryViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Without the provider the lookup would fail, since ServiceFactory needs an ApiVersion as
        // component1.
        ApiRepository v1Repository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, TaskV1Provider.INSTANCE);
        return new SummaryViewModel(v1Repository);
    }
}
