/*
 * Supplies MAIN as the lookup parameter for ReportFactory's repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class ReportMainProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final ReportMainProvider INSTANCE = new ReportMainProvider();

    ReportMainProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory reads this single value and builds a MAIN helper from it.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.MAIN);
    }
}
