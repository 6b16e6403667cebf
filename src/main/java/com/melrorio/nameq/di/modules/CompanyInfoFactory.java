/*
 * Builds the group presenter from a MAIN-version repository and the database helper. Both are
 * resolved from the scope that runs this definition.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.di.presentation.viewmodel.card.GroupPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class CompanyInfoFactory extends Lambda<GroupPresenter> implements Function2<Scope, DefinitionParameters, GroupPresenter> {
    public static final CompanyInfoFactory INSTANCE = new CompanyInfoFactory();

    CompanyInfoFactory() {
        super(2);
    }

    @Override
    public final GroupPresenter invoke(Scope scope, DefinitionParameters parameters) {
        // CompanyInfoMainProvider's parameters route this lookup through ServiceFactory to a MAIN
        // RetrofitHelper.
        ApiRepository mainRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, CompanyInfoMainProvider.INSTANCE);
        // Takes no parameters; CommonFactory builds a new helper from the Android context on every
        // call.
        NameCardDatabaseHelper databaseHelper = scope.get(Reflection.getOrCreateKotlinClass(NameCardDatabaseHelper.class), null, null);
        return new GroupPresenter(mainRepository, databaseHelper);
    }
}
