package com.melrorio.nameq.activities.enterprise;

import e.a.j_2;
import e.a.m.b_2;

class SetCountCallback implements j_2<com.google.gson.j_2> {

    final ConfirmClickListener listener;

    SetCountCallback(ConfirmClickListener confirmClickListener) {
        listener = confirmClickListener;
    }

    @Override
    public void onSuccess(com.google.gson.j_2 setcountJson) {

    }

    @Override
    public void b(b_2 b) {

    }

    @Override
    public void c(Throwable throwable) {

    }
}
