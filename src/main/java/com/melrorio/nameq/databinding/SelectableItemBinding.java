/*
 * Abstract binding that exposes one TextView, plus factory methods that inflate the
 * item_selectable layout and return its binding.
 */
package com.melrorio.nameq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public abstract class SelectableItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemText;

    protected SelectableItemBinding(final Object bindingComponent, final View root,
                                    final int localFieldCount, final TextView itemText) {
        super(bindingComponent, root, localFieldCount);
        this.itemText = itemText;
    }

    @NonNull
    public static SelectableItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup root,
                                                final boolean attachToRoot) {
        // Passes the default binding component, which is null unless one was registered through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectableItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup root,
                                                final boolean attachToRoot,
                                                @Nullable final Object component) {
        // As with LayoutInflater, a non-null root with attachToRoot false only supplies layout
        // params. The result is cast, so the layout's binding class must extend this one.
        return (SelectableItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_selectable, root, attachToRoot, component);
    }
}
