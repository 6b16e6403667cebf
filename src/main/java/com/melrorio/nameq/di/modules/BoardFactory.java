/*
 * Builds the repository view model from one ApiRepository backed by the V1 version, which
 * BoardV1Provider supplies as the lookup parameter.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.viewmodel.RepositoryViewModel;
import com.melrorio.nameq.api2.ApiRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class BoardFactory extends Lambda<RepositoryViewModel> implements Function2<Scope, DefinitionParameters, RepositoryViewModel> {
    public static final BoardFactory INSTANCE = new BoardFactory();

    BoardFactory() {
        super(2);
    }

    @Override
    public final RepositoryViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Resolution needs the ApiRepository definition from the data module, so that module must
        // be loaded with the view model module.
        ApiRepository v1Repository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, BoardV1Provider.INSTANCE);
        return new RepositoryViewModel(v1Repository);
    }
}
