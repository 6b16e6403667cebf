/*
 * Supplies SUB as the lookup parameter for CustomerFactory's second repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class CustomerSubProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final CustomerSubProvider INSTANCE = new CustomerSubProvider();

    CustomerSubProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory reads this one value, and the resulting helper is built for SUB.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.SUB);
    }
}
