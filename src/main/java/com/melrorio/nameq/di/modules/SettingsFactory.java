/*
 * Builds a GroupItem from a MAIN-version repository and the database helper. Both are resolved
 * from the scope that runs this definition.
 */
package com.melrorio.nameq.di.modules;

import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.api2.ApiRepository;
import com.melrorio.nameq.mypage.viewmodel.GroupItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SettingsFactory extends Lambda<GroupItem> implements Function2<Scope, DefinitionParameters, GroupItem> {
    public static final SettingsFactory INSTANCE = new SettingsFactory();

    SettingsFactory() {
        super(2);
    }

    @Override
    public final GroupItem invoke(Scope scope, DefinitionParameters parameters) {
        // SettingsMainProvider's parameters send this lookup through ServiceFactory to a MAIN
        // RetrofitHelper.
        ApiRepository mainRepository = scope.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, SettingsMainProvider.INSTANCE);
        // No parameters; the helper is built by CommonFactory from the Android context.
        NameCardDatabaseHelper databaseHelper = scope.get(Reflection.getOrCreateKotlinClass(NameCardDatabaseHelper.class), null, null);
        return new GroupItem(mainRepository, databaseHelper);
    }
}
