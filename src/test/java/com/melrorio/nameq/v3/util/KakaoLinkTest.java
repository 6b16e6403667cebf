/*
 * Runs KakaoLink.kakaoLink against a Robolectric activity and checks two outcomes: the returned
 * LiveData holds a successful ApiResult, and the activity has started a chooser whose inner
 * ACTION_SEND intent carries the title and URL.
 */
package com.melrorio.nameq.v3.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.objects.ApiResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Kakao share the screens send through KakaoLink, with the SDK set up by GlobalApplication's
 * start as the manifest names it.
 */
@RunWith(RobolectricTestRunner.class)
public class KakaoLinkTest {

    @Test
    public void aShareStartsTheShareIntentWithTheTextAndLinkAndReportsSuccess() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "http://server.example:8080/card/7";

        MutableLiveData<ApiResult> result = KakaoLink.kakaoLink(activity, "Kim's card", url, new MutableLiveData<>(), "Open");
        // Runs the tasks queued on the main looper, so the result and the started activity are in
        // place before the checks read them.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(result.getValue().result);
        // The started activity is the chooser; the share intent itself sits in its EXTRA_INTENT
        // extra.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Kim's card\n" + url, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
