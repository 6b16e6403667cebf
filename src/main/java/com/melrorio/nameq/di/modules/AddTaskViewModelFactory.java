/*
 * Creates the add-task view model with four ApiRepository instances, for MAIN, V3, V1 and V1file.
 * Every lookup hits the same ApiRepository definition, and only the parameter provider differs.
 * That provider's version flows through ServiceFactory into a new RetrofitHelper.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.v3.task.AddTaskActivityViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class AddTaskViewModelFactory extends Lambda<AddTaskActivityViewModel> implements Function2<Scope, DefinitionParameters, AddTaskActivityViewModel> {
    public static final AddTaskViewModelFactory INSTANCE = new AddTaskViewModelFactory();

    AddTaskViewModelFactory() {
        super(2);
    }

    @Override
    public final AddTaskActivityViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // The constructor's argument order decides which repository fills which slot, not the
        // order of these calls. ApiRepository is a factory definition, so each call builds a fresh
        // repository and helper, even for a repeated version.
        ApiRepository mainRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, AddTaskMainQualifierProvider.INSTANCE);
        ApiRepository v3Repository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, AddTaskV3QualifierProvider.INSTANCE);
        ApiRepository v1Repository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, AddTaskV1QualifierProvider.INSTANCE);
        ApiRepository v1FileRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, AddTaskV1FileQualifierProvider.INSTANCE);
        return new AddTaskActivityViewModel(mainRepository, v3Repository, v1Repository, v1FileRepository);
    }
}
