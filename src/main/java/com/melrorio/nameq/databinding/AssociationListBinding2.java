/*
 * Abstract binding for a layout holding one RecyclerView, which the constructor stores in a public
 * final field after initializing ViewDataBinding. It declares setAssociation for subclasses to
 * implement, next to a protected field of the same AssociationListFragment type.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.main.views.association.AssociationListFragment;

public abstract class AssociationListBinding2 extends ViewDataBinding {
    // fields
    protected AssociationListFragment mAssociation;
    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected AssociationListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setAssociation( AssociationListFragment Association);

}
