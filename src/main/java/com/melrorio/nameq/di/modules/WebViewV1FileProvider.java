/*
 * Supplies V1file as the lookup parameter for WebViewModelFactory's second repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class WebViewV1FileProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final WebViewV1FileProvider INSTANCE = new WebViewV1FileProvider();

    WebViewV1FileProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory reads this single value, and the helper is built for V1file.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.V1file);
    }
}
