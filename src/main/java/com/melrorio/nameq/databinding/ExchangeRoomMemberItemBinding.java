/*
 * Abstract binding that exposes nine views of the item_exchange_room_member layout as public final
 * fields, plus factory methods that inflate that layout and return its binding. A subclass
 * supplies the views through the protected constructor. Callers normally use the three-argument
 * inflate, which delegates to the four-argument one with the default binding component. No model,
 * listeners or dirty state live here.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class ExchangeRoomMemberItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView roleText;
    @NonNull
    public final TextView timeText;

    /**
     * Views are assigned by position, and several share a type (two LinearLayouts, three
     * ImageViews, three TextViews). Passing two of them in swapped order would compile but make a
     * field name the wrong view.
     */
    protected ExchangeRoomMemberItemBinding(final Object bindingComponent, final View root,
                                            final int localFieldCount, final LinearLayout root1,
                                            final CheckBox checkBox, final ImageView avatar,
                                            final ImageView badge, final ImageView statusIcon,
                                            final LinearLayout contentLayout,
                                            final TextView nameText, final TextView roleText,
                                            final TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        // The View parameter root goes to the superclass as the binding's root view. root1 is the
        // LinearLayout that fills the public field that is also named root.
        this.root = root1;
        this.checkBox = checkBox;
        this.avatar = avatar;
        this.badge = badge;
        this.statusIcon = statusIcon;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.roleText = roleText;
        this.timeText = timeText;
    }

    @NonNull
    public static ExchangeRoomMemberItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup root,
                                                        final boolean attachToRoot) {
        // Uses whatever component was registered through DataBindingUtil.setDefaultComponent,
        // which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExchangeRoomMemberItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup root,
                                                        final boolean attachToRoot,
                                                        @Nullable final Object component) {
        // As with LayoutInflater, root may be null, and with attachToRoot false a non-null root
        // only supplies layout params. The result is cast, so the layout's binding class has to
        // extend this one.
        return (ExchangeRoomMemberItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_exchange_room_member, root, attachToRoot, component);
    }
}
