/*
 * Function0 that resolves an ExchangeViewModel2 for a lifecycle owner through Koin's getViewModel,
 * passing an optional qualifier and parameters; ExchangeActivity2 passes itself with two nulls and
 * wraps this object in a Lazy, so invoke runs only once per activity.
 */
package com.melrorio.nameq.activities.namecard.views;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.melrorio.nameq.activities.namecard.view_models.ExchangeViewModel2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ExchangeActivity2ViewModelInitializer extends Lambda implements Function0 {
    public ExchangeActivity2ViewModelInitializer(final LifecycleOwner owner, final Qualifier qualifier, final Function0 parameters) {
        // Arity 0, which matches Function0's no-argument invoke.
        super(0);
        this.$this_getLifecycleAwareLazyViewModel = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        // Each invoke asks Koin again; ExchangeActivity2's Lazy is what keeps a single instance.
        return LifecycleOwnerExtKt.getViewModel(this.$this_getLifecycleAwareLazyViewModel, Reflection.getOrCreateKotlinClass(ExchangeViewModel2.class), this.qualifier, this.parameters);
    }

    final LifecycleOwner $this_getLifecycleAwareLazyViewModel;
    final Qualifier qualifier;
    final Function0 parameters;
}
