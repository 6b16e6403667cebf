/*
 * Exposes the two Koin modules as one list for start-up, with data definitions first and view
 * model definitions second.
 */
package com.melrorio.nameq.di.modules;

import java.util.Arrays;
import java.util.List;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AppModules {
    private static final Module dataModule = ModuleKt.module(false, false, DataModuleDefiner.INSTANCE);
    private static final Module viewModelModule = ModuleKt.module(false, false, ViewModuleDefiner.INSTANCE);
    /**
     * Arrays.asList gives a fixed-size list, so callers cannot add modules to it or remove them.
     */
    private static final List<Module> modules = Arrays.asList(AppModules.dataModule, AppModules.viewModelModule);

    public static final List<Module> getModules() {
        return modules;
    }
}
