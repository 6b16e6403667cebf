/*
 * Builds the search view model from one MAIN-version ApiRepository, resolved with
 * NoticeMainProvider's parameters.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.mypage.viewmodel.SearchViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class NoticeFactory extends Lambda<SearchViewModel> implements Function2<Scope, DefinitionParameters, SearchViewModel> {
    public static final NoticeFactory INSTANCE = new NoticeFactory();

    NoticeFactory() {
        super(2);
    }

    @Override
    public final SearchViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // The parameters are required, since ServiceFactory fails when component1 is absent.
        ApiRepository mainRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, NoticeMainProvider.INSTANCE);
        return new SearchViewModel(mainRepository);
    }
}
