/*
 * Registers a recording observer on each adapter only after its initial fill. That way only the
 * notifications caused by the step under test are captured, as strings like "inserted 2+3". Each
 * test then compares them with the exact expected list, so an extra full refresh or a wrong range
 * fails it.
 */
package com.melrorio.nameq.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.api.Company;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the lists tell their RecyclerView when a page is appended, a photo added or a card removed. */
@RunWith(RobolectricTestRunner.class)
public class ListUpdatesTest {

    /**
     * Notifications in arrival order, written as kind, start and count.
     */
    private final List<String> events = new ArrayList<>();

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
            events.add("changed " + positionStart + "+" + itemCount);
        }
    };

    @Test
    public void aSecondPageOfCompaniesIsInsertedWhole() {
        CompanyAdapter adapter = new CompanyAdapter(position -> { });
        adapter.addItems(Arrays.asList(new Company(), new Company()));
        // Registered after the first page, so that page's notifications are not recorded.
        adapter.registerAdapterDataObserver(observer);

        adapter.addItems(Arrays.asList(new Company(), new Company(), new Company()));

        // Three companies after two existing ones make one insert starting at position 2 with
        // count 3.
        assertEquals(List.of("inserted 2+3"), events);
    }

    @Test
    public void anAttachedPhotoIsInsertedAtTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageListAdapter adapter = new ImageListAdapter(activity, position -> { });
        adapter.addUrl("http://server.example/a.jpg");
        adapter.registerAdapterDataObserver(observer);

        adapter.addUrl("http://server.example/b.jpg");

        // The second URL lands at position 1, after the first.
        assertEquals(List.of("inserted 1+1"), events);
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void removingTheFirstCardRebindsTheRowsThatMoved() {
        NameCardAdapter4 adapter = new NameCardAdapter4();
        adapter.setItems(new ArrayList<>(Arrays.asList(new NameCard(), new NameCard(), new NameCard())));
        adapter.registerAdapterDataObserver(observer);

        adapter.removeItem(0);

        // Removing position 0 of three reports one removal. Then a change over the two remaining
        // rows, 0 and 1, rebinds them at their new positions.
        assertEquals(List.of("removed 0+1", "changed 0+2"), events);
        assertEquals(2, adapter.getItemCount());
    }
}
