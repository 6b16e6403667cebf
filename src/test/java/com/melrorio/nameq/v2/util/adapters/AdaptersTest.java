/*
 * Binds Adapters and AssoListAdapter to a RecyclerView hosted in a Robolectric activity, forces a
 * fixed-size layout so rows exist, and reads each row's text through R.id.tv_name. The tests check
 * the numbering of recommendation rows and a click listener set only after binding. They also
 * check how attendee rows are formatted and that clearData leaves the list empty.
 */
package com.melrorio.nameq.v2.util.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.AssoListAdapter;
import com.melrorio.nameq.models.api.ReportDetail2;
import com.melrorio.nameq.objects.api.Wise;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

/** The generic list adapter as the home screen and the report screens use it. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private RecyclerView list;
    private View clickedView;
    /**
     * -1 means no row has been clicked yet.
     */
    private int clickedPosition = -1;

    @Before
    public void makeList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Setting the list as the content view attaches it to the activity's window.
        activity.setContentView(list);
    }

    /**
     * Without an explicit measure and layout no view holders are created, and
     * findViewHolderForAdapterPosition would return null. The 480 by 800 size gives room for every
     * row these tests add.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private String row(int position) {
        // Both item layouts used here carry a tv_name view, so this helper serves both tests.
        TextView name = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name);
        return name.getText().toString();
    }

    private static Wise wise(String title) {
        Wise wise = new Wise();
        wise.title = title;
        return wise;
    }

    @Test
    public void recommendationsAreNumberedAndARowTapReportsItsPosition() {
        Adapters adapter = new Adapters(R.layout.item_recommend, new ArrayList<>());
        list.setAdapter(adapter);
        adapter.setItems(Arrays.asList(wise("명함 정리법"), wise("거래처 관리")));
        layout();
        // The screen sets its listener after the rows are bound.
        adapter.setOnItemClickListener((view, position) -> {
            clickedView = view;
            clickedPosition = position;
            // The listener is a Kotlin function returning Unit, so a Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });

        // Rows are numbered from 1, so position 0 shows "1. " before the title.
        assertEquals("1. 명함 정리법", row(0));
        assertEquals("2. 거래처 관리", row(1));
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        second.performClick();
        assertEquals(1, clickedPosition);
        assertSame(second, clickedView);
    }

    @Test
    public void attendeesShowNameAndCompanyAndAClearedListShowsNothing() {
        ReportDetail2 report = new ReportDetail2();
        // Attendee is an inner class, so it needs an enclosing ReportDetail2 instance to be
        // created.
        ReportDetail2.Attendee attendee = report.new Attendee();
        attendee.name = "김철수";
        attendee.company = "에이씨미";
        AssoListAdapter adapter = new AssoListAdapter(R.layout.item_name, new ArrayList<>());
        list.setAdapter(adapter);
        adapter.setItems(new ArrayList<>(Arrays.asList(attendee)));
        layout();

        // Name and company are joined with a slash and no spaces.
        assertEquals("김철수/에이씨미", row(0));
        adapter.clearData();
        // A second layout pass is needed after clearData, so the RecyclerView removes the old rows
        // before the child count is read.
        layout();
        assertEquals(0, list.getChildCount());
    }
}
