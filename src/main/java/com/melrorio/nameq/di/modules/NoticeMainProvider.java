/*
 * Supplies MAIN as the lookup parameter for NoticeFactory's repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class NoticeMainProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final NoticeMainProvider INSTANCE = new NoticeMainProvider();

    NoticeMainProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory forwards this to a RetrofitHelper lookup, giving new
        // RetrofitHelper(MAIN).
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.MAIN);
    }
}
