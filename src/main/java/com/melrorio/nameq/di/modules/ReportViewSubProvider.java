/*
 * Supplies SUB as the lookup parameter for ReportViewFactory's repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class ReportViewSubProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final ReportViewSubProvider INSTANCE = new ReportViewSubProvider();

    ReportViewSubProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // The only value, read as component1 by ServiceFactory to choose the helper version.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.SUB);
    }
}
