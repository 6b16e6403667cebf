package com.melrorio.nameq.v3.mypage;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adapts a Kotlin (View, Integer) callback to MyProfileEditActivity3.onSmartCardDialogItem, passing
 * along the position and dialog captured at construction.
 */
public final class DialogItemSelectHandler implements Function2<View, Integer, Unit> {
    public final MyProfileEditActivity3 activity;
    public final int position;
    public final DialogCustom3 dialog;

    public DialogItemSelectHandler(MyProfileEditActivity3 activity, int position, DialogCustom3 dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(View view, Integer pos) {
        activity.onSmartCardDialogItem(position, dialog, view, pos);
        return null;
    }


}
