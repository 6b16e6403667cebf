/*
 * Abstract binding for a form with a submit button, name and phone EditTexts and a DefaultHeader,
 * each kept in a public final field set once by the constructor. Two protected fields hold a
 * SignUpViewModel and an InsertProfileActivity. Only setActivity is declared abstract here, so the
 * presenter field has no matching setter in this class.
 */
package com.melrorio.nameq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.intro.views.InsertProfileActivity;
import com.melrorio.nameq.base.viewmodel.SignUpViewModel;

public abstract class InsertProfileBinding extends ViewDataBinding {
    // fields
    protected SignUpViewModel mPresenter;
    protected InsertProfileActivity mActivity;
    // views
    public final android.widget.Button buttonSubmit;
    public final android.widget.EditText editName;
    public final android.widget.EditText editPhone;
    public final com.melrorio.nameq.objects.DefaultHeader headerDefault;

    /**
     * editName and editPhone are both EditTexts, so swapping them compiles but binds each to the other
     * field.
     */
    protected InsertProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonSubmit, android.widget.EditText editName, android.widget.EditText editPhone
        , com.melrorio.nameq.objects.DefaultHeader headerDefault
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSubmit = buttonSubmit;
        this.editName = editName;
        this.editPhone = editPhone;
        this.headerDefault = headerDefault;
    }
    public abstract void setActivity( InsertProfileActivity Activity);

}
