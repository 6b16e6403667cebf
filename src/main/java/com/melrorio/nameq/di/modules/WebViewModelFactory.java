/*
 * Builds the company detail web view model from a V1 repository and a V1file repository. Each
 * comes from the shared ApiRepository definition, with its version set by the provider passed to
 * that lookup.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.v3.viewmodel.CompanyDetailWebViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class WebViewModelFactory extends Lambda<CompanyDetailWebViewModel> implements Function2<Scope, DefinitionParameters, CompanyDetailWebViewModel> {
    public static final WebViewModelFactory INSTANCE = new WebViewModelFactory();

    WebViewModelFactory() {
        super(2);
    }

    @Override
    public final CompanyDetailWebViewModel invoke(Scope scope, DefinitionParameters parameters) {
        ApiRepository v1Repository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, WebViewV1Provider.INSTANCE);
        // A separate lookup, so this repository gets its own new RetrofitHelper(V1file) and never
        // shares the V1 helper.
        ApiRepository v1FileRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, WebViewV1FileProvider.INSTANCE);
        return new CompanyDetailWebViewModel(v1Repository, v1FileRepository);
    }
}
