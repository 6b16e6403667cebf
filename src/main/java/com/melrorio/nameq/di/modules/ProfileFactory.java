/*
 * Builds the association view model from V1, NAVER and V1file repositories. All three go through
 * the one ApiRepository definition, and each lookup's provider decides the version of its new
 * RetrofitHelper.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.association.AssociationViewModel;
import com.melrorio.nameq.api2.ApiRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ProfileFactory extends Lambda<AssociationViewModel> implements Function2<Scope, DefinitionParameters, AssociationViewModel> {
    public static final ProfileFactory INSTANCE = new ProfileFactory();

    ProfileFactory() {
        super(2);
    }

    @Override
    public final AssociationViewModel invoke(Scope scope, DefinitionParameters parameters) {
        ApiRepository v1Repository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, ProfileV1Provider.INSTANCE);
        ApiRepository naverRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, ProfileNaverProvider.INSTANCE);
        // For example, V1file here gives RepositoryProvider(V1file) in ServiceFactory, and
        // RepositoryFactory then returns new RetrofitHelper(V1file).
        ApiRepository v1FileRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, ProfileV1FileProvider.INSTANCE);
        return new AssociationViewModel(v1Repository, naverRepository, v1FileRepository);
    }
}
