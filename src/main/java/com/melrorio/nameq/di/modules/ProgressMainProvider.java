/*
 * Supplies MAIN as the lookup parameter for ProgressFactory's only repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class ProgressMainProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final ProgressMainProvider INSTANCE = new ProgressMainProvider();

    ProgressMainProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory casts this first value to ApiVersion and builds new RetrofitHelper(MAIN).
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.MAIN);
    }
}
