/*
 * Creates a RetrofitHelper for the ApiVersion carried as the first lookup parameter.
 * ServiceFactory supplies that parameter through RepositoryProvider.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class RepositoryFactory extends Lambda<RetrofitHelper> implements Function2<Scope, DefinitionParameters, RetrofitHelper> {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    RepositoryFactory() {
        super(2);
    }

    @Override
    public final RetrofitHelper invoke(Scope scope, DefinitionParameters parameters) {
        // component1 casts the first parameter to ApiVersion, so a lookup with no parameters, or
        // with another type first, fails here.
        RetrofitHelper.ApiVersion version = parameters.component1();
        return new RetrofitHelper(version);
    }
}
