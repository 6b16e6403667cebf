/*
 * Wraps the V1 ApiVersion as lookup parameters for BoardFactory's single repository request.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class BoardV1Provider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final BoardV1Provider INSTANCE = new BoardV1Provider();

    BoardV1Provider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory takes this as component1 and passes it on, ending in new
        // RetrofitHelper(V1).
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.V1);
    }
}
