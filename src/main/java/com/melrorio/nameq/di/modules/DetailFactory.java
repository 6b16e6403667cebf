/*
 * Builds the name card view model from MAIN, V3 and NAVER repositories plus the database helper.
 * All three repositories resolve through the one ApiRepository definition, and each provider's
 * version flows through ServiceFactory into its own new RetrofitHelper.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.di.presentation.viewmodel.card.NameCardViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class DetailFactory extends Lambda<NameCardViewModel> implements Function2<Scope, DefinitionParameters, NameCardViewModel> {
    public static final DetailFactory INSTANCE = new DetailFactory();

    DetailFactory() {
        super(2);
    }

    @Override
    public final NameCardViewModel invoke(Scope scope, DefinitionParameters parameters) {
        ApiRepository mainRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, DetailMainProvider.INSTANCE);
        ApiRepository v3Repository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, DetailV3Provider.INSTANCE);
        // With NAVER as the parameter, RepositoryProvider(NAVER) is built, and RepositoryFactory
        // returns new RetrofitHelper(NAVER) for this repository.
        ApiRepository naverRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, DetailNaverProvider.INSTANCE);
        // No parameters; CommonFactory builds the helper from the Android context.
        NameCardDatabaseHelper databaseHelper = scope.get(Reflection.getOrCreateKotlinClass(NameCardDatabaseHelper.class), null, null);
        return new NameCardViewModel(mainRepository, v3Repository, naverRepository, databaseHelper);
    }
}
