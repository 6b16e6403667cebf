package com.melrorio.nameq.activities.enterprise;

import e.a.j_2;
import e.a.m.b_2;

class SetCountCallback implements j_2<com.google.gson.j_2>{

    final DetailConfirmListener listener;

    SetCountCallback(DetailConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void b(b_2 d) {

    }

    @Override
    public void onSuccess(com.google.gson.j_2 jsonElement) {

    }

    @Override
    public void c(Throwable e) {

    }
}
