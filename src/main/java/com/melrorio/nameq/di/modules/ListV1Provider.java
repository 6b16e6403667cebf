/*
 * Supplies V1 as the lookup parameter for ListFactory's last repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class ListV1Provider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final ListV1Provider INSTANCE = new ListV1Provider();

    ListV1Provider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory reads this value and builds the repository on a V1 helper.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.V1);
    }
}
