/*
 * Builds the task list view model from a V1 repository and a MAIN repository. Both come from the
 * shared ApiRepository definition, and the two providers pick the versions.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.v3.task.TaskListViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class TaskListViewModelFactory extends Lambda<TaskListViewModel> implements Function2<Scope, DefinitionParameters, TaskListViewModel> {
    public static final TaskListViewModelFactory INSTANCE = new TaskListViewModelFactory();

    TaskListViewModelFactory() {
        super(2);
    }

    @Override
    public final TaskListViewModel invoke(Scope scope, DefinitionParameters parameters) {
        ApiRepository v1Repository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, V1QualifierProvider.INSTANCE);
        ApiRepository mainRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, MainQualifierProvider.INSTANCE);
        // The constructor takes the V1 repository first and the MAIN repository second, matching
        // the lookup order above.
        return new TaskListViewModel(v1Repository, mainRepository);
    }
}
