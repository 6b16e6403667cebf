package com.melrorio.nameq.activities.main.views.my

import com.melrorio.nameq.association.AssociationViewModel as Association2ViewModel

/**
 * Passed to lazy, so invoke runs once; qualifier and parameters are forwarded unchanged.
 */
class ViewModelLazyInit(private val owner: androidx.lifecycle.m, private val qualifier: k.a.c.k.a?, private val parameters: (() -> Any?)?): () -> Association2ViewModel {
    override fun invoke(): Association2ViewModel {
        return k.a.b.a.d.a.a.b(owner, Association2ViewModel::class, qualifier, parameters)
    }
}
