/*
 * Supplies V1 as the lookup parameter for MemberFactory's single repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class MemberV1Provider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final MemberV1Provider INSTANCE = new MemberV1Provider();

    MemberV1Provider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory reads this value and builds new RetrofitHelper(V1).
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.V1);
    }
}
