/*
 * Shared do-nothing click listener; NameCardViewHolder sets its single INSTANCE on the name label.
 */
package com.melrorio.nameq.holder;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    EmptyClickListener() {
    }

    @Override
    public final void onClick(View view) {

    }
}
