/*
 * Supplies MAIN as the lookup parameter for ListFactory's first repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class ListMainProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final ListMainProvider INSTANCE = new ListMainProvider();

    ListMainProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // The only parameter; ServiceFactory forwards it to build new RetrofitHelper(MAIN).
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.MAIN);
    }
}
