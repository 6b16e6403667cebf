/*
 * Inflates activity_news in a plain Activity themed with AppTheme and exercises the DefaultHeader
 * inside it. The test covers the title text, the back and option click listeners, the option
 * label, and then disabling and hiding the option button. The option view is held directly so its
 * state can be checked after each header setter.
 */
package com.melrorio.nameq.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrorio.nameq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The header in the news screen's layout (the screens that use it don't compile yet, so the layout
 * is shown in a plain activity).
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultHeaderTest {

    @Test
    public void titleBackAndOptionButtonWork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme is set before setContentView, so the inflated header resolves its attributes
        // against AppTheme.
        activity.setTheme(R.style.AppTheme);
        activity.setContentView(R.layout.activity_news);
        DefaultHeader header = activity.findViewById(R.id.header);
        TextView title = header.findViewById(R.id.tvTitle);
        View option = header.findViewById(R.id.headerOption);

        List<String> clicks = new ArrayList<>();
        header.setTitle("문자 발송");
        header.setOnBackButtonClickListener(v -> clicks.add("back"));
        header.setOnOptionButtonClickListener(v -> clicks.add("option"));
        header.setOptionButtonText("수정");
        header.findViewById(R.id.headerBack).performClick();
        option.performClick();

        assertEquals("문자 발송", title.getText().toString());
        assertEquals("수정", header.getOptionButtonText());
        // The list's order shows each listener fired exactly once, the back listener first.
        assertEquals(List.of("back", "option"), clicks);

        // Disabling is checked before hiding, because GONE would otherwise be the only state left
        // to observe.
        header.setOptionButtonEnabled(false);
        assertFalse(option.isEnabled());
        header.setOptionButtonNotUse();
        // setOptionButtonNotUse must remove the button from the layout (GONE), not merely make it
        // INVISIBLE.
        assertEquals(View.GONE, option.getVisibility());
    }
}
