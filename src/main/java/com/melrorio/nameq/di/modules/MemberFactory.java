/*
 * Builds the my-info view model from a single V1-version ApiRepository, resolved through
 * MemberV1Provider's parameters.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.mypage.viewmodel.MyInfoViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class MemberFactory extends Lambda<MyInfoViewModel> implements Function2<Scope, DefinitionParameters, MyInfoViewModel> {
    public static final MemberFactory INSTANCE = new MemberFactory();

    MemberFactory() {
        super(2);
    }

    @Override
    public final MyInfoViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Each call creates a new repository and helper, because both definitions are factory
        // kind.
        ApiRepository v1Repository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, MemberV1Provider.INSTANCE);
        return new MyInfoViewModel(v1Repository);
    }
}
