/*
 * Lets a test wait for a LiveData value that the app's code posts on the main thread.
 */
package com.melrorio.nameq.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

/**
 * The app's answers land on the main thread (Retrofit's callbacks, AsyncTask results): tests run
 * the main looper until one has come.
 */
public final class MainLooper {
    private MainLooper() {
    }

    /** Runs the main looper until data holds a value, for at most five seconds; returns it. */
    public static <T> T await(LiveData<T> data) throws InterruptedException {
        // 500 turns of idling plus a 10 ms sleep give roughly five seconds; the loop stops as soon
        // as getValue is non-null. If nothing arrives, the method returns null, and callers that
        // read fields of the result then fail with a NullPointerException.
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return data.getValue();
    }
}
