/*
 * Wraps one ApiVersion as lookup parameters. Unlike the fixed-version providers, it is built on
 * each call, carrying whatever version ServiceFactory received.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.RetrofitHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.parameter.DefinitionParametersKt;

final class RepositoryProvider extends Lambda<DefinitionParameters> implements Function0<DefinitionParameters> {
    /**
     * Set once in the constructor and read on each invoke, so invoke always returns parameters
     * holding this same version.
     */
    final RetrofitHelper.ApiVersion version;

    RepositoryProvider(RetrofitHelper.ApiVersion version) {
        super(0);
        this.version = version;
    }

    @Override
    public final DefinitionParameters invoke() {
        return DefinitionParametersKt.parametersOf(version);
    }
}
