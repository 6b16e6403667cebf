package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.intro.views.InsertProfileActivity;
import com.melrorio.nameq.base.viewmodel.SignUpViewModel;

/**
 * Only activity has an abstract setter; presenter is assigned only by subclasses or code in the
 * same package.
 */
public abstract class InsertProfileBinding extends ViewDataBinding {
    // fields
    protected SignUpViewModel presenter;
    protected InsertProfileActivity activity;
    // views
    public final android.widget.Button submit;
    public final android.widget.EditText name;
    public final android.widget.EditText phone;
    public final com.melrorio.nameq.objects.DefaultHeader headerDefault;

    /**
     * name and phone are both EditTexts, so swapping them compiles but binds each to the other
     * field.
     */
    protected InsertProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button submit, android.widget.EditText name, android.widget.EditText phone
        , com.melrorio.nameq.objects.DefaultHeader headerDefault
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submit = submit;
        this.name = name;
        this.phone = phone;
        this.headerDefault = headerDefault;
    }
    public abstract void setActivity( InsertProfileActivity Activity);

}
