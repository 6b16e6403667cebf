/*
 * Supplies the parameter list that selects the V1file version when AddTaskViewModelFactory asks
 * its scope for the fourth ApiRepository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class AddTaskV1FileQualifierProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final AddTaskV1FileQualifierProvider INSTANCE = new AddTaskV1FileQualifierProvider();

    AddTaskV1FileQualifierProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // Holds one ApiVersion; ServiceFactory forwards it to the RetrofitHelper lookup, so a
        // different value here changes the endpoint helper behind the repository.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.V1file);
    }
}
