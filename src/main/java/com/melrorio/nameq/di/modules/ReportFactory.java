/*
 * Builds the contact form view model from one MAIN-version ApiRepository, resolved with
 * ReportMainProvider's parameters.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.mypage.viewmodel.ContactFormViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ReportFactory extends Lambda<ContactFormViewModel> implements Function2<Scope, DefinitionParameters, ContactFormViewModel> {
    public static final ReportFactory INSTANCE = new ReportFactory();

    ReportFactory() {
        super(2);
    }

    @Override
    public final ContactFormViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // The repository is new on each call, because the ApiRepository and RetrofitHelper
        // definitions are both factory kind.
        ApiRepository mainRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, ReportMainProvider.INSTANCE);
        return new ContactFormViewModel(mainRepository);
    }
}
