/*
 * Supplies V1file as the lookup parameter for ProfileFactory's third repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class ProfileV1FileProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final ProfileV1FileProvider INSTANCE = new ProfileV1FileProvider();

    ProfileV1FileProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory reads this value, so the repository is backed by a V1file helper.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.V1file);
    }
}
