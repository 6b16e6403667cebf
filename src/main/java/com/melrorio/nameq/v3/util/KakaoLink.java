/*
 * Shares a text message through the Kakao SDK's LinkClient default template, whose main link and
 * single button both point to the given url. The class-level static kakaoLink just forwards to the
 * matching method on the shared Companion instance. Of the two sends, one reports the outcome
 * through an ApiResult posted to a caller-supplied MutableLiveData, and the other only logs it. On
 * success, both start the intent returned by the SDK from the given context. The log tag is a
 * mutable static that every send reads through getTAG and that setTAG can change.
 */
package com.melrorio.nameq.v3.util;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.objects.ApiResult;
import com.kakao.sdk.link.LinkClient;
import com.kakao.sdk.link.model.LinkResult;
import com.kakao.sdk.template.model.Button;
import com.kakao.sdk.template.model.Link;
import com.kakao.sdk.template.model.TextTemplate;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class KakaoLink {
    /**
     * Single shared instance that holds every send method and the tag accessors.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Static and mutable, so a setTAG call changes the tag for all later log lines.
     */
    private static String TAG = "KakaoLink";

    // Kotlin callers name the send on the class (KakaoLink.kakaoLink), as @JvmStatic gives it.
    public static MutableLiveData<ApiResult> kakaoLink(Context context, String message, String url, MutableLiveData<ApiResult> result, String btnstr) {
        return Companion.kakaoLink(context, message, url, result, btnstr);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The public constructor that takes a marker only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker kdefaultconstructormarker) {
            this();
        }

        public final String getTAG() {
            return KakaoLink.TAG;
        }

        public final void setTAG(String tag) {
            KakaoLink.TAG = tag;
        }

        public final MutableLiveData<ApiResult> kakaoLink(final Context context, String message, String url, final MutableLiveData<ApiResult> result, final String btnstr) {
            // trimIndent removes the common leading indentation and a blank first or last line
            // from the message; both Link arguments get the same url.
            TextTemplate template = new TextTemplate(StringsKt.trimIndent(message), new Link(url, url, null, null), Collections.singletonList(new Button(btnstr, new Link(url, url, null, null))), null);
            // The callback gets either a Throwable or a LinkResult, and is checked for the error
            // first.
            LinkClient.Companion.getInstance().defaultTemplate(context, template, null, new Function2<LinkResult, Throwable, Unit>() {
                @Override
                public Unit invoke(LinkResult linkResult, Throwable e) {
                    if (e != null) {
                        Log.e(KakaoLink.Companion.getTAG(), "카카오링크 보내기 실패", e);
                        ApiResult instance = ApiResult.getInstance(false, e.toString());
                        // postValue is used because it can be called from any thread and delivers
                        // the value on the main thread.
                        result.postValue(instance);
                    } else if (linkResult != null) {
                        Log.d(KakaoLink.Companion.getTAG(), "카카오링크 보내기 성공 " + linkResult.getIntent());
                        ApiResult instance = ApiResult.getInstance(true, "성공적으로 전달하였습니다.");
                        result.postValue(instance);
                        // The SDK only returns an intent, so the share screen opens only when it
                        // is started here.
                        context.startActivity(linkResult.getIntent());
                        Log.w(KakaoLink.Companion.getTAG(), "Warning Msg: " + linkResult.getWarningMsg());
                        Log.w(KakaoLink.Companion.getTAG(), "Argument Msg: " + linkResult.getArgumentMsg());
                    }
                    return Unit.INSTANCE;
                }
            });
            // The same LiveData the caller passed in is returned right away, before the callback
            // has run, so the caller can observe it for the result.
            return result;
        }
        /**
         * Variant with no result channel: a failure is only logged, and the caller gets nothing
         * back.
         */
        public final void kakaoLink(final Context context, String message, String url, final String btnstr) {
            TextTemplate template = new TextTemplate(StringsKt.trimIndent(message), new Link(url, url, null, null), Collections.singletonList(new Button(btnstr, new Link(url, url, null, null))), null);
            LinkClient.Companion.getInstance().defaultTemplate(context, template, null, new Function2<LinkResult, Throwable, Unit>() {
                @Override
                public Unit invoke(LinkResult linkResult, Throwable e) {
                    if (e != null) {
                        Log.e(KakaoLink.Companion.getTAG(), "카카오링크 보내기 실패", e);
                    } else if (linkResult != null) {
                        Log.d(KakaoLink.Companion.getTAG(), "카카오링크 보내기 성공 " + linkResult.getIntent());
                        context.startActivity(linkResult.getIntent());
                        Log.w(KakaoLink.Companion.getTAG(), "Warning Msg: " + linkResult.getWarningMsg());
                        Log.w(KakaoLink.Companion.getTAG(), "Argument Msg: " + linkResult.getArgumentMsg());
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
