/*
 * Supplies NAVER as the lookup parameter for GroupFactory's second repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class GroupNaverProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final GroupNaverProvider INSTANCE = new GroupNaverProvider();

    GroupNaverProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // The single ApiVersion here selects the helper built for NAVER.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.NAVER);
    }
}
