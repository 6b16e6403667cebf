/*
 * Creates the NameCardDatabaseHelper from the Android context held by the Koin application, and
 * ignores the lookup parameters.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.common.NameCardDatabaseHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class CommonFactory extends Lambda<NameCardDatabaseHelper> implements Function2<Scope, DefinitionParameters, NameCardDatabaseHelper> {
    public static final CommonFactory INSTANCE = new CommonFactory();

    CommonFactory() {
        super(2);
    }

    @Override
    public final NameCardDatabaseHelper invoke(Scope scope, DefinitionParameters parameters) {
        // androidContext only works if a context was registered when Koin started. The definition
        // is a factory, so every lookup returns a new helper.
        return new NameCardDatabaseHelper(ModuleExtKt.androidContext(scope));
    }
}
