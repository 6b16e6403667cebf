package com.melrorio.nameq.di.modules;

import com.google.android.gms.common.util.f_2;

import java.util.List;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * Groups the two Koin modules that are loaded together.
 */
public final class AppModules {
    private static final Module dataModule = ModuleKt.module(false, false, DataModuleDefiner.INSTANCE);
    private static final Module viewModelModule = ModuleKt.module(false, false, ViewModuleDefiner.INSTANCE);
    /**
     * Both modules are needed: every view model factory resolves ApiRepository or
     * NameCardDatabaseHelper, and only dataModule declares them.
     */
    private static final List<Module> modules = f_2.c(new Module[]{AppModules.dataModule, AppModules.viewModelModule});

    public static final List<Module> getModules() {
        return modules;
    }
}
