/*
 * Builds the company search view model from a MAIN repository, a SUB repository and the database
 * helper. Both repositories come from the single ApiRepository definition, and the parameter
 * provider given to each lookup is what tells them apart.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.di.presentation.viewmodel.company.CompanySearchViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class CompanyDetailFactory extends Lambda<CompanySearchViewModel> implements Function2<Scope, DefinitionParameters, CompanySearchViewModel> {
    public static final CompanyDetailFactory INSTANCE = new CompanyDetailFactory();

    CompanyDetailFactory() {
        super(2);
    }

    @Override
    public final CompanySearchViewModel invoke(Scope scope, DefinitionParameters parameters) {
        ApiRepository mainRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, CompanyDetailMainProvider.INSTANCE);
        ApiRepository subRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, CompanyDetailSubProvider.INSTANCE);
        // Null parameters are enough here, because CommonFactory reads only the Android context
        // from the scope.
        NameCardDatabaseHelper databaseHelper = scope.get(Reflection.getOrCreateKotlinClass(NameCardDatabaseHelper.class), null, null);
        return new CompanySearchViewModel(mainRepository, subRepository, databaseHelper);
    }
}
