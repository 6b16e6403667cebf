/*
 * Builds the edit-list view model from a MAIN repository, a NAVER repository and the database
 * helper. All are resolved from the calling scope, and both repositories go through the one
 * ApiRepository definition with different version parameters.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.di.presentation.viewmodel.card.EditListViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class GroupFactory extends Lambda<EditListViewModel> implements Function2<Scope, DefinitionParameters, EditListViewModel> {
    public static final GroupFactory INSTANCE = new GroupFactory();

    GroupFactory() {
        super(2);
    }

    @Override
    public final EditListViewModel invoke(Scope scope, DefinitionParameters parameters) {
        ApiRepository mainRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, GroupMainProvider.INSTANCE);
        // GroupNaverProvider supplies NAVER, so ServiceFactory creates RepositoryProvider(NAVER)
        // and a new RetrofitHelper(NAVER).
        ApiRepository naverRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, GroupNaverProvider.INSTANCE);
        // Needs no parameters; each call gets a new helper built from the Android context.
        NameCardDatabaseHelper databaseHelper = scope.get(Reflection.getOrCreateKotlinClass(NameCardDatabaseHelper.class), null, null);
        return new EditListViewModel(mainRepository, naverRepository, databaseHelper);
    }
}
