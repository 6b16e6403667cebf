/*
 * Supplies NAVER as the lookup parameter for ProfileFactory's second repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class ProfileNaverProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final ProfileNaverProvider INSTANCE = new ProfileNaverProvider();

    ProfileNaverProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // The single ApiVersion here becomes component1 in ServiceFactory and selects a NAVER
        // helper.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.NAVER);
    }
}
