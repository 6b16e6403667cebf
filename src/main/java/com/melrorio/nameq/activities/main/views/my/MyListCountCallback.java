/*
 * Adapts a one-argument Kotlin function to MyServiceFragment: invoke casts its argument to
 * Integer, hands it with the stored sheet to deliverInvite, and returns null.
 */
package com.melrorio.nameq.activities.main.views.my;

import com.melrorio.nameq.dialog2.BottomCardInfoSheet;

import kotlin.jvm.functions.Function1;

// Forwards the value chosen in the bottom sheet to the fragment.
public final class MyListCountCallback implements Function1
{
    public final MyServiceFragment handler;
    public final BottomCardInfoSheet item;

    public MyListCountCallback(MyServiceFragment handler, BottomCardInfoSheet item)
    {
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final Object invoke(Object arg1)
    {
        handler.deliverInvite(item, (Integer) arg1);
        return null;
    }
}
