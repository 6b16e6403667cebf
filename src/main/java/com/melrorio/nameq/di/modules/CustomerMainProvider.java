/*
 * Supplies MAIN as the lookup parameter for CustomerFactory's first repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class CustomerMainProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final CustomerMainProvider INSTANCE = new CustomerMainProvider();

    CustomerMainProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // Passed on by ServiceFactory as component1, giving a repository backed by new
        // RetrofitHelper(MAIN).
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.MAIN);
    }
}
