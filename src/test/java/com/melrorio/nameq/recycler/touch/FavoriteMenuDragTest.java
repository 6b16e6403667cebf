/*
 * Builds a FavoriteMenuAdapter over three MyMenu entries in a RecyclerView that is measured and
 * laid out by hand. It checks that a long press asks the DragListener to start a drag, and that an
 * ItemMoveCallback move followed by clearView swaps the first two entries and reports the end of
 * the drag. It also checks that removeItem and addItem change the rows shown. The adapter edits
 * the same ArrayList the test holds, so order changes are read straight from menus.
 */
package com.melrorio.nameq.recycler.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.api.DragListener;
import com.melrorio.nameq.models.database.MyMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Reordering the quick menu by dragging (the settings' favourite-function screen). */
@RunWith(RobolectricTestRunner.class)
public class FavoriteMenuDragTest {

    /**
     * Wrapped in a mutable ArrayList because the adapter reorders, removes and appends in place; a
     * bare Arrays.asList list has a fixed size. The first constructor argument is the value that
     * getIndex returns in the assertions.
     */
    private final ArrayList<MyMenu> menus = new ArrayList<>(Arrays.asList(
            new MyMenu(0, "유링크몰", "몰", R.drawable.spinner_drop_bg1, true),
            new MyMenu(1, "명함 촬영하기", "명함촬영", R.drawable.spinner_drop_bg2, true),
            new MyMenu(5, "관심고객 리스트", "관심고객", R.drawable.spinner_drop_bg3, true)));
    /**
     * Holders that the adapter handed to the DragListener, kept so assertSame can compare them
     * with the rows that were dragged.
     */
    private RecyclerView.ViewHolder requested, ended;
    private RecyclerView list;
    private FavoriteMenuAdapter adapter;
    private ItemMoveCallback callback;

    @Before
    public void showList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new FavoriteMenuAdapter(menus, new DragListener() {
            @Override
            public void requestDrag(RecyclerView.ViewHolder viewHolder) {
                requested = viewHolder;
            }

            @Override
            public void endDrag(RecyclerView.ViewHolder viewHolder) {
                ended = viewHolder;
            }
        });
        // The callback is not attached to an ItemTouchHelper, so the test drives the drag itself
        // by calling onMove and clearView.
        callback = new ItemMoveCallback(adapter);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Without an item animator, changes are applied straight to the rows at the next layout,
        // with nothing left pending.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Measuring and laying out at 480 by 800 creates and binds the rows at once, so
        // findViewHolderForAdapterPosition returns holders without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void longPressStartsTheDragAndAMoveReordersTheSavedList() {
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        first.itemView.performLongClick();
        assertSame(first, requested);

        // Moves the row at position 0 onto position 1; the backing list goes from indices 0, 1, 5
        // to 1, 0, 5.
        callback.onMove(list, first, second);
        // clearView ends the drag and must hand the same holder to endDrag.
        callback.clearView(list, first);

        assertEquals(1, menus.get(0).getIndex());
        assertEquals(0, menus.get(1).getIndex());
        assertEquals(5, menus.get(2).getIndex());
        assertSame(first, ended);
    }

    @Test
    public void addedAndRemovedMenusShowInTheRows() {
        adapter.removeItem(0);
        adapter.addItem(new MyMenu(6, "거래처 이력관리", "거래처관리", R.drawable.spinner_drop_bg1, true));
        // A new measure and layout makes the RecyclerView rebind its rows after the remove and the
        // add.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals("명함촬영", label(0));
        // Removing position 0 leaves indices 1 and 5; appending index 6 puts its short label at
        // position 2, with 3 items in total.
        assertEquals("거래처관리", label(2));
        assertEquals(3, adapter.getItemCount());
    }

    private String label(int position) {
        // Returns null for positions that have not been laid out, so this throws unless the row
        // fits inside the 800-pixel height.
        TextView text = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.favorite_text);
        return text.getText().toString();
    }
}
