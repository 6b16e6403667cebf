/*
 * Creates a new FormPresenter with no dependencies; the scope and the lookup parameters are never
 * read, so each call simply returns a fresh presenter.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.di.presentation.FormPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ConfigFactory extends Lambda<FormPresenter> implements Function2<Scope, DefinitionParameters, FormPresenter> {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    ConfigFactory() {
        super(2);
    }

    @Override
    public final FormPresenter invoke(Scope scope, DefinitionParameters parameters) {
        return new FormPresenter();
    }
}
