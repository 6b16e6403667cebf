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

/** The screens that use the header don't compile yet; it is inflated in a plain activity here. */
@RunWith(RobolectricTestRunner.class)
public class DefaultHeaderTest {

    @Test
    public void titleBackAndOptionButtonWork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        DefaultHeader header = new DefaultHeader(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "명함 분류").addAttribute(R.attr.optionText, "저장").build());
        activity.setContentView(header);
        TextView title = header.findViewById(R.id.headerTitle);
        View option = header.findViewById(R.id.headerOption);
        assertEquals("명함 분류", title.getText().toString());
        assertEquals("저장", header.getOptionButtonText());

        List<String> clicks = new ArrayList<>();
        header.setTitle("문자 발송");
        header.setOnBackButtonClickListener(v -> clicks.add("back"));
        header.setOnOptionButtonClickListener(v -> clicks.add("option"));
        header.setOptionButtonText("수정");
        header.findViewById(R.id.headerBack).performClick();
        option.performClick();

        assertEquals("문자 발송", title.getText().toString());
        assertEquals("수정", header.getOptionButtonText());
        assertEquals(List.of("back", "option"), clicks);

        header.setOptionButtonEnabled(false);
        assertFalse(option.isEnabled());
        header.setOptionButtonNotUse();
        assertEquals(View.GONE, option.getVisibility());
    }
}
