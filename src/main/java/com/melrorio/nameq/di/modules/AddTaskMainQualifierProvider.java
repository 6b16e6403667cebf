/*
 * Supplies the lookup parameters that make the shared ApiRepository definition build a
 * MAIN-version repository, used as the first repository of the add-task view model.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class AddTaskMainQualifierProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final AddTaskMainQualifierProvider INSTANCE = new AddTaskMainQualifierProvider();

    AddTaskMainQualifierProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory reads the first parameter as the version, so this single ApiVersion
        // decides which RetrofitHelper backs the repository.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.MAIN);
    }
}
