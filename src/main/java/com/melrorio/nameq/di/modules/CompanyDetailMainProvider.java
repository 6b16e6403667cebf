/*
 * Supplies MAIN as the lookup parameter for the first repository of the company search view model.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class CompanyDetailMainProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final CompanyDetailMainProvider INSTANCE = new CompanyDetailMainProvider();

    CompanyDetailMainProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory reads this first value, so the repository is backed by new
        // RetrofitHelper(MAIN).
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.MAIN);
    }
}
