/*
 * Supplies V1 as the lookup parameter for EventFactory's second repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class EventV1Provider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final EventV1Provider INSTANCE = new EventV1Provider();

    EventV1Provider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // Becomes component1 in ServiceFactory, so the repository is backed by a V1 helper.
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.V1);
    }
}
