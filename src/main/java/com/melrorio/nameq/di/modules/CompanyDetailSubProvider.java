/*
 * Supplies SUB as the lookup parameter for the second repository that CompanyDetailFactory
 * requests.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class CompanyDetailSubProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final CompanyDetailSubProvider INSTANCE = new CompanyDetailSubProvider();

    CompanyDetailSubProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // The single ApiVersion here becomes component1 in ServiceFactory and selects the helper
        // built for SUB.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.SUB);
    }
}
