/*
 * Supplies V1 as the lookup parameter for the first repository TaskListViewModelFactory requests.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class V1QualifierProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final V1QualifierProvider INSTANCE = new V1QualifierProvider();

    V1QualifierProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // Becomes component1 in ServiceFactory, so the repository's helper is built for V1.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.V1);
    }
}
