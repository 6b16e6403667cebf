/*
 * Supplies MAIN as the lookup parameter for EventFactory's first repository.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class EventMainProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    public static final EventMainProvider INSTANCE = new EventMainProvider();

    EventMainProvider() {
        super(0);
    }

    @Override
    public final DefinitionParameters invoke() {
        // ServiceFactory reads this single value and builds new RetrofitHelper(MAIN).
        return DefinitionParametersKt.parametersOf(RetrofitHelper.ApiVersion.MAIN);
    }
}
