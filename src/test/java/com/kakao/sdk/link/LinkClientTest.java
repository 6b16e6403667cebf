package com.kakao.sdk.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.kakao.sdk.common.KakaoSdk;
import com.kakao.sdk.link.model.LinkResult;
import com.kakao.sdk.template.model.Button;
import com.kakao.sdk.template.model.Link;
import com.kakao.sdk.template.model.TextTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import kotlin.Unit;

/**
 * The share as v3/util/KakaoLink sends it (one text, its link and one button on the same url).
 * KakaoLink itself is not in the build yet, so the calls are made here directly.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkClientTest {

    @Test
    public void aTextTemplateBecomesAShareIntentWithItsTextAndLink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KakaoSdk.init(activity, "test-app-key");
        String url = "http://server.example:8080/card/7";
        TextTemplate template = new TextTemplate("Kim's card", new Link(url, url, null, null),
                Collections.singletonList(new Button("Open", new Link(url, url, null, null))), null);
        LinkResult[] result = new LinkResult[1];
        Throwable[] error = new Throwable[1];

        LinkClient.Companion.getInstance().defaultTemplate(activity, template, null, (linkResult, e) -> {
            result[0] = linkResult;
            error[0] = e;
            activity.startActivity(linkResult.getIntent());
            return Unit.INSTANCE;
        });

        assertNull(error[0]);
        Intent started = shadowOf(activity).getNextStartedActivity();
        Intent share = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Kim's card\n" + url, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
