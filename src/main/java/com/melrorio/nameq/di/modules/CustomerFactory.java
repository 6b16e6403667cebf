/*
 * Builds CustomerActivity from a MAIN repository, a SUB repository and the database helper. The
 * two repositories share one ApiRepository definition, and their versions come from the parameter
 * providers.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.activities.customer.viewmodel.CustomerActivity;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.api2.ApiRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class CustomerFactory extends Lambda<CustomerActivity> implements Function2<Scope, DefinitionParameters, CustomerActivity> {
    public static final CustomerFactory INSTANCE = new CustomerFactory();

    CustomerFactory() {
        super(2);
    }

    @Override
    public final CustomerActivity invoke(Scope scope, DefinitionParameters parameters) {
        // Each repository lookup runs ServiceFactory again, so the MAIN and SUB repositories never
        // share a RetrofitHelper.
        ApiRepository mainRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, CustomerMainProvider.INSTANCE);
        ApiRepository subRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, CustomerSubProvider.INSTANCE);
        // The helper needs no parameters and comes from CommonFactory, which requires the Android
        // context registered at Koin start-up.
        NameCardDatabaseHelper databaseHelper = scope.get(Reflection.getOrCreateKotlinClass(NameCardDatabaseHelper.class), null, null);
        return new CustomerActivity(mainRepository, subRepository, databaseHelper);
    }
}
