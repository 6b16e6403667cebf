/*
 * Supplies MAIN as the lookup parameter for HeaderFactory's only repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class HeaderMainProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final HeaderMainProvider INSTANCE = new HeaderMainProvider();

    HeaderMainProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory reads this value and builds new RetrofitHelper(MAIN).
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.MAIN);
    }
}
