/*
 * Supplies the parameters that make the ApiRepository lookup produce a V3-version repository, the
 * second one given to the add-task view model.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class AddTaskV3QualifierProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final AddTaskV3QualifierProvider INSTANCE = new AddTaskV3QualifierProvider();

    AddTaskV3QualifierProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // One value only; ServiceFactory reads component1, and RepositoryFactory then builds new
        // RetrofitHelper(V3) for this lookup.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.V3);
    }
}
