/*
 * Process-wide Application that, on creation, stores itself and its Resources in static fields and
 * initialises the Kakao SDK with a key from string resources. It then starts the Koin container
 * with the Android context, an INFO-level logger and the app's modules. A static Account is shared
 * by the whole app, and Companion.resetAccount replaces it with a fresh one.
 */
package com.melrorio.nameq.common;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.melrorio.nameq.R;
import com.melrorio.nameq.di.modules.AppModules;
import com.melrorio.nameq.objects.Account;
import com.kakao.sdk.common.KakaoSdk;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContextKt;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

public final class GlobalApplication
    extends Application
{
    /**
     * Set in onCreate, so getContext returns null until the application has been created.
     */
    private static GlobalApplication instance;
    private static Resources resources;
    public static final Companion companion = new Companion(null);
    private static String emptyText = "";
    private static boolean enabled = true;
    /**
     * One mutable account shared by every caller, and resetAccount swaps the object rather than
     * clearing it.
     */
    public static Account account = new Account();

    public void onCreate() {
        super.onCreate();
        instance = this;
        resources = this.getResources();
        String appKey = this.getResources().getString(R.string.kakao_app_key);
        KakaoSdk.init(this, appKey);

        // Starts the dependency container and registers the app modules
        final class KoinSetup extends Lambda implements Function1
        {
            KoinSetup()
            {
                super(1);
            }

            public final void configure(KoinApplication receiver)
            {
                KoinExtKt.androidContext(receiver, GlobalApplication.this);
                KoinExtKt.androidLogger(receiver, Level.INFO);
                // Whatever AppModules.getModules lists is all the container can resolve.
                List<Module> modules = AppModules.getModules();
                receiver.modules(modules);
            }

            public Object invoke(Object receiver)
            {
                this.configure((KoinApplication) receiver);
                return Unit.INSTANCE;
            }
        }

        // Runs after the SDK setup, so module definitions may rely on the SDK already being
        // initialised.
        GlobalContextKt.startKoin(new KoinSetup());
    }

    public static Context getContext() {
        return instance;
    }

    public static final class Companion
    {

        public void resetAccount()
        {
            // Code that kept a reference to the previous Account still sees the old object.
            GlobalApplication.account = new Account();
        }

        private Companion()
        {}

        /**
         * Only forwards to the private constructor, and the static companion field is built
         * through this path with a null marker.
         */
        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
    }
}
