/*
 * Supplies KAKAO as the lookup parameter for ListFactory's kakao repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class ListKakaoProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final ListKakaoProvider INSTANCE = new ListKakaoProvider();

    ListKakaoProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory takes this as component1, so the repository's helper is built for KAKAO.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.KAKAO);
    }
}
