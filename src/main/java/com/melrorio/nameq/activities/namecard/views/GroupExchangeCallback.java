/*
 * Adapts a one-argument function callback to the group exchange screen: when invoked, it forwards
 * the chosen index to the activity's onShareChoice along with the group index and sheet captured
 * at construction.
 */
package com.melrorio.nameq.activities.namecard.views;

import com.melrorio.nameq.dialog2.BottomCardInfoSheet;

import kotlin.jvm.functions.Function1;

public final class GroupExchangeCallback implements Function1 {
    public final GroupExchangeActivity activity;
    public final int groupIndex;
    public final BottomCardInfoSheet item;

    public GroupExchangeCallback(GroupExchangeActivity groupExchangeActivity, int groupIndex, BottomCardInfoSheet infoBottomSheet) {
        this.activity = groupExchangeActivity;
        this.groupIndex = groupIndex;
        this.item = infoBottomSheet;
    }

    @Override
    public final Object invoke(Object index) {
        // The argument is cast to Integer, so any other type throws ClassCastException; the return
        // value is always null.
        this.activity.onShareChoice(this.groupIndex, this.item, (Integer) index);
        return null;
    }
}
