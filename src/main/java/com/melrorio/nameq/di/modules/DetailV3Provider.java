/*
 * Supplies V3 as the lookup parameter for DetailFactory's second repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class DetailV3Provider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final DetailV3Provider INSTANCE = new DetailV3Provider();

    DetailV3Provider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory forwards this value, and the result is new RetrofitHelper(V3).
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.V3);
    }
}
