/*
 * Supplies V1 as the lookup parameter for ProfileFactory's first repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class ProfileV1Provider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final ProfileV1Provider INSTANCE = new ProfileV1Provider();

    ProfileV1Provider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // Passed on by ServiceFactory, ending in new RetrofitHelper(V1).
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.V1);
    }
}
