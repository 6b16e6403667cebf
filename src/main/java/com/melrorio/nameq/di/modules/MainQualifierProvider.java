/*
 * Supplies MAIN as the lookup parameter for the second repository TaskListViewModelFactory
 * requests.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class MainQualifierProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final MainQualifierProvider INSTANCE = new MainQualifierProvider();

    MainQualifierProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // Becomes component1 in ServiceFactory, which builds new RetrofitHelper(MAIN) behind the
        // repository.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.MAIN);
    }
}
