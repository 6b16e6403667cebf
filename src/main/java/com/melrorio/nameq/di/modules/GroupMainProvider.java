/*
 * Supplies MAIN as the lookup parameter for GroupFactory's first repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class GroupMainProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final GroupMainProvider INSTANCE = new GroupMainProvider();

    GroupMainProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory casts this first value to ApiVersion and builds a MAIN helper.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.MAIN);
    }
}
