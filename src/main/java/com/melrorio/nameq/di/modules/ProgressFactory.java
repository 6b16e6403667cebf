/*
 * Builds the contact view model from a MAIN-version repository and the database helper. Both are
 * resolved from the scope that runs this definition.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.di.presentation.viewmodel.card.ContactViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ProgressFactory extends Lambda<ContactViewModel> implements Function2<Scope, DefinitionParameters, ContactViewModel> {
    public static final ProgressFactory INSTANCE = new ProgressFactory();

    ProgressFactory() {
        super(2);
    }

    @Override
    public final ContactViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // ProgressMainProvider's parameters route this lookup through ServiceFactory to a MAIN
        // helper.
        ApiRepository mainRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, ProgressMainProvider.INSTANCE);
        // Null parameters suffice, because CommonFactory reads only the Android context and builds
        // a new helper each time.
        NameCardDatabaseHelper databaseHelper = scope.get(Reflection.getOrCreateKotlinClass(NameCardDatabaseHelper.class), null, null);
        return new ContactViewModel(mainRepository, databaseHelper);
    }
}
