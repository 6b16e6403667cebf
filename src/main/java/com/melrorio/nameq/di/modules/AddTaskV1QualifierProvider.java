/*
 * Supplies the parameters that make the ApiRepository lookup produce a V1-version repository, the
 * third one given to the add-task view model.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class AddTaskV1QualifierProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final AddTaskV1QualifierProvider INSTANCE = new AddTaskV1QualifierProvider();

    AddTaskV1QualifierProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // The first parameter must be an ApiVersion, because ServiceFactory casts component1 to
        // that type and fails otherwise.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.V1);
    }
}
