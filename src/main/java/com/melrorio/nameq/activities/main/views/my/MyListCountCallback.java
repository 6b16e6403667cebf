package com.melrorio.nameq.activities.main.views.my;

import com.melrorio.nameq.dialog2.BottomCardInfoSheet;

import g.b0.c.l_2;

// Forwards the value chosen in the bottom sheet to the fragment.
public final class MyListCountCallback implements l_2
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
        // arg1 must be an Integer, or the cast throws ClassCastException. The method always
        // returns null.
        handler.deliverInvite(item, (Integer) arg1);
        return null;
    }
}
