/*
 * Builds a local text/plain share chooser from the template, unlike the Kakao SDK, which checks
 * the template with Kakao's server and returns an intent that opens KakaoTalk.
 */
package com.kakao.sdk.link;

import android.content.Context;
import android.content.Intent;

import com.kakao.sdk.common.KakaoSdk;
import com.kakao.sdk.link.model.LinkResult;
import com.kakao.sdk.template.model.Button;
import com.kakao.sdk.template.model.Link;
import com.kakao.sdk.template.model.TextTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the Kakao SDK's link client (the messaging service is not rebuilt). Sending a
 * default template builds a plain share intent from the template's text and its links, handed
 * back in a LinkResult for the caller to start.
 */
public final class LinkClient {
    public static final Companion Companion = new Companion();
    private static final LinkClient instance = new LinkClient();

    public static final class Companion {
        private Companion() {
        }

        public LinkClient getInstance() {
            return instance;
        }
    }

    public void defaultTemplate(Context context, TextTemplate template, Map<String, String> serverCallbackArgs,
            Function2<? super LinkResult, ? super Throwable, Unit> callback) {
        if (KakaoSdk.getAppKey() == null) {
            callback.invoke(null, new IllegalStateException("KakaoSdk.init was not called"));
            return;
        }
        List<String> lines = new ArrayList<>();
        lines.add(template.getText());
        addLink(lines, null, template.getLink());
        if (template.getButtons() != null) {
            for (Button button : template.getButtons()) {
                addLink(lines, button.getTitle(), button.getLink());
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, String.join("\n", lines));
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Warnings are always empty here; the SDK fills them from that server check.
        callback.invoke(new LinkResult(chooser, Collections.emptyMap(),
                serverCallbackArgs == null ? Collections.emptyMap() : serverCallbackArgs), null);
    }

    /** Adds the link's address once; a button's title goes before its address. */
    private static void addLink(List<String> lines, String title, Link link) {
        if (link == null) {
            return;
        }
        String url = link.getMobileWebUrl() != null ? link.getMobileWebUrl() : link.getWebUrl();
        if (url == null || lines.contains(url) || lines.contains(title + ": " + url)) {
            return;
        }
        lines.add(title == null ? url : title + ": " + url);
    }
}
