/*
 * Abstract base for the item_name_card layout that exposes eleven of its views as public final
 * fields and creates bindings through inflate. inflate passes the default component from
 * DataBindingUtil to inflateWithComponent. That method has ViewDataBinding.inflateInternal inflate
 * R.layout.item_name_card and casts the result to this type. A concrete subclass supplies the
 * views through the protected constructor.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.objects.CircularOutLineTextView;

public abstract class NameCardItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView companyText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView mailText;
    @NonNull
    public final CircularOutLineTextView outlineName;
    
    protected NameCardItemBinding(Object _bindingComponent
            , View _root, int _localFieldCount
            , ImageButton closeButton
            , ImageView iconImage 
            , LinearLayout headerLayout 
            , FrameLayout frameLayout 
            , LinearLayout footerLayout 
            , TextView nameText 
            , TextView levelText 
            , TextView companyText 
            , TextView phoneText 
            , TextView mailText 
            , CircularOutLineTextView outlineName) {
        // Forwards the component, root and local field count to ViewDataBinding before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.frameLayout = frameLayout;
        this.footerLayout = footerLayout;
        this.nameText = nameText;
        this.levelText = levelText;
        this.companyText = companyText;
        this.phoneText = phoneText;
        this.mailText = mailText;
        this.outlineName = outlineName;
    }
    
    //--------------------------------------------------------------
    // inflate
    //--------------------------------------------------------------
    
    @NonNull
    public static NameCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered as the default through DataBindingUtil, which is null if
        // none has been set.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Callers that need a specific component pass it here; inflate delegates to this method with
     * the default one.
     */
    @NonNull
    @Deprecated
    public static NameCardItemBinding inflateWithComponent(
            @NonNull LayoutInflater inflater
            , @Nullable ViewGroup root
            , boolean attachToRoot
            , @Nullable Object dataBindingComponent) {
        // The cast succeeds only if the binding created for item_name_card is this type or a
        // subclass of it; otherwise it throws ClassCastException.
        return (NameCardItemBinding)ViewDataBinding.inflateInternal(
                inflater
                , R.layout.item_name_card
                , root
                , attachToRoot
                , dataBindingComponent);
    }
}
