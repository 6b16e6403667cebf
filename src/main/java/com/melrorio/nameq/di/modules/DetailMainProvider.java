/*
 * Supplies MAIN as the lookup parameter for DetailFactory's first repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class DetailMainProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final DetailMainProvider INSTANCE = new DetailMainProvider();

    DetailMainProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory reads this as component1 and builds the repository on a MAIN helper.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.MAIN);
    }
}
