/*
 * A Koin definition function. Koin calls invoke with the scope and any definition parameters; it
 * ignores both and builds a new ExchangeViewModel2 on each call. INSTANCE is the one shared
 * lambda, and the 2 passed to Lambda is its arity.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.activities.namecard.view_models.ExchangeViewModel2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds ExchangeActivity2's view model, which takes no dependencies.
 */
final class ExchangeFactory extends Lambda<ExchangeViewModel2> implements Function2<Scope, DefinitionParameters, ExchangeViewModel2> {
    public static final ExchangeFactory INSTANCE = new ExchangeFactory();

    ExchangeFactory() {
        super(2);
    }

    @Override
    public final ExchangeViewModel2 invoke(Scope scope, DefinitionParameters parameters) {
        return new ExchangeViewModel2();
    }
}
