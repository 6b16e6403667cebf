/*
 * Abstract binding for a contact editing form: it exposes back, add, test and delete controls,
 * nine TextInputEditText fields and a ContactFormViewModel slot. The constructor only stores each
 * view reference. A subclass therefore has to locate the views itself and pass them in exactly the
 * parameter order shown.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.mypage.viewmodel.ContactFormViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ContactEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextInputEditText etName;
    @NonNull
    public final TextInputEditText etMiddleName;
    @NonNull
    public final TextInputEditText etFirstName;
    @NonNull
    public final TextInputEditText etAddress;
    @NonNull
    public final TextInputEditText etFax;
    @NonNull
    public final TextInputEditText etCompany;
    @NonNull
    public final TextInputEditText etPosition;
    @NonNull
    public final TextInputEditText etDepartment;
    @NonNull
    public final TextInputEditText etNote;
    @NonNull
    public final ImageView btnTest;
    @NonNull
    public final ImageView btnDelete;

    /**
     * Nothing declared here sets it, so it stays null until a subclass assigns it.
     */
    protected ContactFormViewModel viewModel;

    /**
     * The nine consecutive TextInputEditText parameters share one type, so the compiler cannot
     * catch a swapped pair. The caller's argument order alone decides which view ends up in
     * etName, etFax and the rest; passing the fax view third, for instance, would store it in
     * etName.
     */
    protected ContactEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBack, TextView tvAdd, TextInputEditText etName, TextInputEditText etMiddleName
        , TextInputEditText etFirstName, TextInputEditText etAddress, TextInputEditText etFax
        , TextInputEditText etCompany, TextInputEditText etPosition, TextInputEditText etDepartment
        , TextInputEditText etNote, ImageView btnTest, ImageView btnDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.tvAdd = tvAdd;
        this.etName = etName;
        this.etMiddleName = etMiddleName;
        this.etFirstName = etFirstName;
        this.etAddress = etAddress;
        this.etFax = etFax;
        this.etCompany = etCompany;
        this.etPosition = etPosition;
        this.etDepartment = etDepartment;
        this.etNote = etNote;
        this.btnTest = btnTest;
        this.btnDelete = btnDelete;
    }
}
