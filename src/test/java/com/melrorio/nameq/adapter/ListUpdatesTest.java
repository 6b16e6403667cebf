/*
 * Checks which change notifications the list adapters send to a RecyclerView, and what a file row
 * links to. Each adapter test fills the list first and registers the recording observer only
 * afterwards, so the set-up leaves no trace. It then makes one change and compares the recorded
 * events with the exact expected list. The observer writes each insert, removal and range change
 * into the shared events list as "kind start+count". The file-row test uses no observer: it reads
 * names and links back after a clear and a removal.
 */
package com.melrorio.nameq.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.models.api.ReportSummary;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.v3.task.TaskAdapter;
import com.melrorio.nameq.v3.task.TaskfileAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the lists tell their RecyclerView when a page is appended, a photo added or a card removed, and what a file row links to. */
@RunWith(RobolectricTestRunner.class)
public class ListUpdatesTest {

    /**
     * Holds notifications in the order they arrive. JUnit builds a new test object for each test
     * method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Only these three callbacks are overridden, so a full onChanged or a move adds no entry. An
     * adapter that refreshed everything would leave the list empty and fail the comparison.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            events.add("inserted " + positionStart + "+" + itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            events.add("removed " + positionStart + "+" + itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // The library's payload form of this callback forwards to this two-argument form, so
            // payload changes are recorded here too.
            events.add("changed " + positionStart + "+" + itemCount);
        }
    };

    @Test
    public void aSecondPageOfCompaniesIsInsertedWhole() {
        CompanyAdapter adapter = new CompanyAdapter(position -> { });
        adapter.addItems(Arrays.asList(new Company(), new Company()));
        // Registered after the first page, so only the second page's notification is recorded.
        adapter.registerAdapterDataObserver(observer);

        adapter.addItems(Arrays.asList(new Company(), new Company(), new Company()));

        // Two rows are already present and three are appended: one insert starting at position 2
        // and spanning 3, not a whole refresh.
        assertEquals(List.of("inserted 2+3"), events);
    }

    @Test
    public void aSecondPageOfReportsIsInsertedWhole() {
        TaskAdapter adapter = new TaskAdapter(null);
        adapter.addItems(Arrays.asList(new ReportSummary(), new ReportSummary()));
        adapter.registerAdapterDataObserver(observer);

        adapter.addItems(Arrays.asList(new ReportSummary(), new ReportSummary(), new ReportSummary()));

        // Same trace as the company list: the appended rows start at 2 and number 3.
        assertEquals(List.of("inserted 2+3"), events);
    }

    /** A report's file rows: each row keeps its own link after the list is refilled or a row goes. */
    @Test
    public void aFileRowKeepsItsLinkAfterAClearOrARemoval() {
        TaskfileAdapter adapter = new TaskfileAdapter();
        adapter.addItem("old.pdf", "http://server.example/old.pdf");
        adapter.clearItems();
        adapter.addItem("a.pdf", "http://server.example/a.pdf");
        // The row added after clearItems sits at 0, so getURL(0) must give a.pdf's link, not the
        // cleared old.pdf's.
        assertEquals("http://server.example/a.pdf", adapter.getURL(0));

        adapter.addItem("b.pdf", "http://server.example/b.pdf");
        // Removing row 0 moves b.pdf from position 1 to 0. The two checks below require its name
        // and its link to move together.
        adapter.removeItem(0);
        assertEquals("b.pdf", adapter.getItem(0));
        assertEquals("http://server.example/b.pdf", adapter.getURL(0));
    }

    @Test
    public void anAttachedPhotoIsInsertedAtTheEnd() {
        // A real Activity, set up by Robolectric, because this adapter takes one in its
        // constructor.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageListAdapter adapter = new ImageListAdapter(activity, position -> { });
        adapter.addUrl("http://server.example/a.jpg");
        adapter.registerAdapterDataObserver(observer);

        adapter.addUrl("http://server.example/b.jpg");

        // With one photo present, the new one lands at position 1 with a count of 1.
        assertEquals(List.of("inserted 1+1"), events);
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void removingTheFirstCardRebindsTheRowsThatMoved() {
        NameCardAdapter4 adapter = new NameCardAdapter4();
        adapter.setItems(new ArrayList<>(Arrays.asList(new NameCard(), new NameCard(), new NameCard())));
        adapter.registerAdapterDataObserver(observer);

        // Removing position 0 of three leaves two rows that moved up. The expected events are the
        // removal 0+1 and then a change over positions 0 and 1 (0+2), in that order.
        adapter.removeItem(0);

        assertEquals(List.of("removed 0+1", "changed 0+2"), events);
        assertEquals(2, adapter.getItemCount());
    }
}
