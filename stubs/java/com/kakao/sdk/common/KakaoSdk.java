package com.kakao.sdk.common;

import android.content.Context;

/**
 * Stand-in for the Kakao SDK's entry point (no registry serves the SDK). Only the call the app
 * makes: init with the app key, which the share stand-in keeps. No sign-in service is rebuilt.
 */
public final class KakaoSdk {
    private static String appKey;

    private KakaoSdk() {
    }

    /**
     * This stub ignores the context, which the Kakao SDK's init reads.
     */
    public static void init(Context context, String appKey) {
        KakaoSdk.appKey = appKey;
    }

    public static String getAppKey() {
        return appKey;
    }
}
