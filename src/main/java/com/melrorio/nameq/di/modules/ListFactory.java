/*
 * Builds the company info presenter from MAIN, KAKAO and V1 repositories plus the database helper.
 * Each repository comes from the shared ApiRepository definition, and the provider passed to each
 * lookup picks the helper version.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.di.presentation.viewmodel.card.CompanyInfoPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ListFactory extends Lambda<CompanyInfoPresenter> implements Function2<Scope, DefinitionParameters, CompanyInfoPresenter> {
    public static final ListFactory INSTANCE = new ListFactory();

    ListFactory() {
        super(2);
    }

    @Override
    public final CompanyInfoPresenter invoke(Scope scope, DefinitionParameters parameters) {
        ApiRepository mainRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, ListMainProvider.INSTANCE);
        // Resolved between the repository lookups. The order of calls does not matter, because
        // each get is independent and uncached.
        NameCardDatabaseHelper databaseHelper = scope.get(Reflection.getOrCreateKotlinClass(NameCardDatabaseHelper.class), null, null);
        ApiRepository kakaoRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, ListKakaoProvider.INSTANCE);
        ApiRepository v1Repository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, ListV1Provider.INSTANCE);
        // The argument order is main, helper, kakao, v1, and the constructor must receive the
        // values in exactly this order.
        return new CompanyInfoPresenter(mainRepository, databaseHelper, kakaoRepository, v1Repository);
    }
}
