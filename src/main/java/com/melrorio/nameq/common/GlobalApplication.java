package com.melrorio.nameq.common;

import android.app.Application;
import android.content.res.Resources;

import com.melrorio.nameq.R;
import com.melrorio.nameq.di.modules.AppModules;
import com.melrorio.nameq.objects.Account;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class GlobalApplication
    extends Application
{
    private static GlobalApplication instance;
    private static Resources resources;
    public static final Companion companion = new Companion(null);
    private static String emptyText = "";
    private static boolean enabled = true;
    public static Account account = new Account();

    public void onCreate() {
        super.onCreate();
        instance = this;
        resources = this.getResources();
        String appKey = this.getResources().getString(R.string.kakao_app_key);
        d.d.a.a.a.g(this, appKey, null, null, null, null, 60, null);

        // Starts the dependency container and registers the app modules
        final class KoinSetup extends Lambda implements Function1
        {
            KoinSetup()
            {
                super(1);
            }

            public final void configure(k.a.c.b_2 receiver)
            {
                k.a.a.b.b.a.a(receiver, GlobalApplication.this);
                k.a.a.b.b.a.c(receiver, null, 1, null);
                List<k.a.c.i.a> modules = AppModules.getModules();
                receiver.h(modules);
            }

            public Object invoke(Object receiver)
            {
                this.configure((k.a.c.b_2) receiver);
                return Unit.INSTANCE;
            }
        }

        k.a.c.d.b_2.a(new KoinSetup());
    }

    public static final class Companion
    {

        public void resetAccount()
        {
            GlobalApplication.account = new Account();
        }

        private Companion()
        {}

        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
    }
}
