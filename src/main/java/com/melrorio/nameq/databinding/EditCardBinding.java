/*
 * Holds typed references to the views of a contact-editing card layout: an image, a container,
 * nine text inputs, an included header and two icons. A concrete subclass locates those views and
 * passes them to the protected constructor. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding, then stores each view in a public final field. The
 * ContactViewModel field is protected and has no setter declared here, so only subclass code
 * assigns it.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class EditCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputEditText mailInput;
    @NonNull
    public final TextInputEditText companyInput;
    @NonNull
    public final TextInputEditText partInput;
    @NonNull
    public final TextInputEditText levelInput;
    @NonNull
    public final TextInputEditText addressInput;
    @NonNull
    public final TextInputEditText telInput;
    @NonNull
    public final TextInputEditText faxInput;
    /**
     * headerView is a HeaderBinding rather than a plain View, so the header's own views are
     * reached through that nested binding.
     */
    @NonNull
    public final HeaderBinding headerView;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView searchIcon;
    protected com.melrorio.nameq.viewmodel.ContactViewModel viewModel;

    protected EditCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , FrameLayout container
        , TextInputEditText nameInput
        , TextInputEditText phoneInput
        , TextInputEditText mailInput
        , TextInputEditText companyInput
        , TextInputEditText partInput
        , TextInputEditText levelInput
        , TextInputEditText addressInput
        , TextInputEditText telInput
        , TextInputEditText faxInput
        , HeaderBinding headerView
        , ImageView shareIcon
        , ImageView searchIcon
    ) {
        // The local field count tells ViewDataBinding how many observable fields to track.
        // @NonNull is only an annotation, and each argument below is assigned as given without
        // being checked.
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.container = container;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.mailInput = mailInput;
        this.companyInput = companyInput;
        this.partInput = partInput;
        this.levelInput = levelInput;
        this.addressInput = addressInput;
        this.telInput = telInput;
        this.faxInput = faxInput;
        this.headerView = headerView;
        this.shareIcon = shareIcon;
        this.searchIcon = searchIcon;
    }

}
