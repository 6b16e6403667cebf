package com.melrorio.nameq.activities.namecard.views;

import androidx.lifecycle.m;
import androidx.lifecycle.y;

import com.melrorio.nameq.activities.namecard.view_models.ExchangeViewModel2;

import g.b0.c.a;
import g.b0.d.k_2;
import g.b0.d.s;

/**
 * Supplies the value for ExchangeActivity2's viewModelLazy.
 */
public final class ExchangeActivity2ViewModelInitializer extends k_2 implements a {
    public ExchangeActivity2ViewModelInitializer(final m owner, final k.a.c.k.a qualifier, final a parameters) {
        super(0);
        this.$this_getLifecycleAwareLazyViewModel = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final y invoke() {
        return k.a.b.a.d.a.a.b(this.$this_getLifecycleAwareLazyViewModel, s.a(ExchangeViewModel2.class), this.qualifier, this.parameters);
    }

    final m $this_getLifecycleAwareLazyViewModel;
    final k.a.c.k.a qualifier;
    final a parameters;
}
