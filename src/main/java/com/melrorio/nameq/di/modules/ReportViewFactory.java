/*
 * Builds the report search view model from a SUB-version repository and the database helper. Both
 * are looked up in the scope that runs this definition.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.v2.view.main.report.ReportSearchViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ReportViewFactory extends Lambda<ReportSearchViewModel> implements Function2<Scope, DefinitionParameters, ReportSearchViewModel> {
    public static final ReportViewFactory INSTANCE = new ReportViewFactory();

    ReportViewFactory() {
        super(2);
    }

    @Override
    public final ReportSearchViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // ReportViewSubProvider supplies SUB, so ServiceFactory builds RepositoryProvider(SUB) and
        // then new RetrofitHelper(SUB).
        ApiRepository subRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, ReportViewSubProvider.INSTANCE);
        // Needs no parameters; CommonFactory depends only on the Android context registered at
        // start-up.
        NameCardDatabaseHelper databaseHelper = scope.get(Reflection.getOrCreateKotlinClass(NameCardDatabaseHelper.class), null, null);
        return new ReportSearchViewModel(subRepository, databaseHelper);
    }
}
