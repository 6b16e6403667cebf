/*
 * Turns an ApiRepository lookup into a RetrofitHelper lookup. The caller's ApiVersion is
 * re-wrapped and passed on, and the resulting helper backs a new ApiRepository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ServiceFactory extends Lambda<ApiRepository> implements Function2<Scope, DefinitionParameters, ApiRepository> {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    ServiceFactory() {
        super(2);
    }

    @Override
    public final ApiRepository invoke(Scope scope, DefinitionParameters parameters) {
        RetrofitHelper.ApiVersion version = parameters.component1();
        // For example, MAIN read here gives RepositoryProvider(MAIN), and RepositoryFactory then
        // builds new RetrofitHelper(MAIN) for the next line.
        RepositoryProvider provider = new RepositoryProvider(version);
        RetrofitHelper repositoryHelper = scope.get(Reflection.getOrCreateKotlinClass(RetrofitHelper.class), null, provider);
        return new ApiRepository(repositoryHelper);
    }
}
