/*
 * Supplies NAVER as the lookup parameter for DetailFactory's third repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class DetailNaverProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final DetailNaverProvider INSTANCE = new DetailNaverProvider();

    DetailNaverProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // The only value in the list, so component1 in ServiceFactory returns NAVER.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.NAVER);
    }
}
