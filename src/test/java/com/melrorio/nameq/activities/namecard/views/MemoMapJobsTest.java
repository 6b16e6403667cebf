/*
 * Drives the memo list, the memo form and the nearby-people and nearby-company map screens end to
 * end under Robolectric, with every test logging in first and then building each next activity
 * from the intent the previous screen started. That order matters: a screen can only be built
 * after the click that started it. The geocoder is swapped for a shadow that answers from a fixed
 * table of places. Google Maps is swapped for a proxy map that records the circles and markers the
 * screen adds, which the tests then read back. `until` polls for results that arrive
 * asynchronously.
 */
package com.melrorio.nameq.activities.namecard.views;

import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.signUpAndLogIn;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.activities.namecard.views.CardDetailJobsTest.app;
import static com.melrorio.nameq.activities.namecard.views.CardDetailJobsTest.find;
import static com.melrorio.nameq.activities.namecard.views.CardDetailJobsTest.memberOfCompany;
import static com.melrorio.nameq.activities.namecard.views.CardDetailJobsTest.openCard;
import static com.melrorio.nameq.activities.namecard.views.CardDetailJobsTest.row;
import static com.melrorio.nameq.activities.namecard.views.CardDetailJobsTest.scannedCard;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.ReportActivity;
import com.melrorio.nameq.activities.enterprise.SearchCompanyInfoActivity;
import com.melrorio.nameq.adapter.MemoAdapter;
import com.melrorio.nameq.databinding.ActivityMemoBinding;
import com.melrorio.nameq.databinding.ItemMapBinding;
import com.melrorio.nameq.databinding.NameCardItemBinding;
import com.melrorio.nameq.databinding.MemoItemBinding;
import com.melrorio.nameq.databinding.MemoListBinding;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.api.Memo;
import com.melrorio.nameq.repository.CardMemoRepository;
import com.melrorio.nameq.repository.NameCardRepository;
import com.melrorio.nameq.stubs.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** A card's memos, and the people and companies near its address. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MemoMapJobsTest.PlacesGeocoder.class)
public class MemoMapJobsTest {

    /**
     * Held as a JUnit rule so it wraps every test in this class.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The device's geocoder, answering from a table of known places (Robolectric's own shadow
     * answers only the listener form, and the app asks synchronously).
     */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        /**
         * A mutable copy so entries can be added. Only this name resolves, to 37.56,126.97, which
         * is the centre the people test expects for its circle; any other name, such as "Atlantis
         * 1", finds nothing.
         */
        static final Map<String, LatLng> places = new HashMap<>(Map.of("Seoul Jung-gu 1", new LatLng(37.56, 126.97)));

        /**
         * Always reports a geocoder, so the app never takes a no-geocoder branch here.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * The result count and the bounding box are ignored. At most one address is ever found,
         * looked up by the exact name.
         */
        @Implementation
        protected void getFromLocationName(String name, int max, double lowerLeftLatitude, double lowerLeftLongitude,
                                           double upperRightLatitude, double upperRightLongitude, Geocoder.GeocodeListener listener) {
            List<Address> found = new ArrayList<>();
            LatLng at = places.get(name);
            if (at != null) {
                Address address = new Address(Locale.KOREA);
                address.setLatitude(at.latitude);
                address.setLongitude(at.longitude);
                found.add(address);
            }
            // An unknown name still calls the listener, with an empty list, so the caller sees
            // "not found" rather than waiting forever.
            listener.onGeocode(found);
        }
    }

    /** Google Maps' part, which can't run here: a map that records the circles and markers it is given. */
    static final class RecordedMap {
        /**
         * Synchronized because tests poll these lists through `until` while the screen may be
         * adding to them.
         */
        final List<CircleOptions> circles = Collections.synchronizedList(new ArrayList<>());
        final List<MarkerOptions> markers = Collections.synchronizedList(new ArrayList<>());
        /**
         * Both fields stay null until the screen registers a click listener, so `tap` before that
         * throws a NullPointerException.
         */
        Object clickListener;
        Method onMapClick;

        /**
         * The camera factory delegate is installed before the map is built, so camera updates the
         * screen makes after `onMapReady` come from a recording proxy.
         */
        GoogleMap map() {
            CameraUpdateFactory.zza(stand(ICameraUpdateFactoryDelegate.class));
            return new GoogleMap(stand(IGoogleMapDelegate.class));
        }

        void tap(LatLng at) throws Exception {
            // Invoked reflectively because the listener's interface is only known from the
            // registration call's parameter type.
            onMapClick.invoke(clickListener, at);
        }

        private <T> T stand(Class<T> type) {
            // One handler serves every delegate interface. Object's own methods are answered
            // first, so proxies compare and hash by identity.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
                switch (method.getName()) {
                    case "hashCode": return System.identityHashCode(self);
                    case "equals": return self == args[0];
                    case "toString": return type.getSimpleName();
                    // Clearing the map empties both records. That is why a new search after a tap
                    // starts from no markers, and why its circle is again at index 0.
                    case "clear": markers.clear(); circles.clear(); return null;
                    case "setOnMapClickListener":
                        clickListener = args[0];
                        // The listener interface is read from the registration method's parameter,
                        // so the tap needs no compile-time knowledge of it.
                        onMapClick = method.getParameterTypes()[0].getMethod("onMapClick", LatLng.class);
                        return null;
                }
                // Any one-argument call carrying circle or marker options is recorded, whatever
                // the method's name.
                if (args != null && args.length == 1 && args[0] instanceof CircleOptions) circles.add((CircleOptions) args[0]);
                if (args != null && args.length == 1 && args[0] instanceof MarkerOptions) markers.add((MarkerOptions) args[0]);
                Class<?> answer = method.getReturnType();
                // The camera always sits at 37.56,126.97, zoom 15.
                if (answer == CameraPosition.class) return new CameraPosition(new LatLng(37.56, 126.97), 15, 0, 0);
                if (answer == VisibleRegion.class) {
                    // The visible region spans latitudes -80 to 80 and longitudes -179 to 179, so
                    // any tested point counts as on screen. Busan at 35.1,129.0, for example, lies
                    // inside it.
                    LatLng south = new LatLng(-80, -179), north = new LatLng(80, 179);
                    return new VisibleRegion(south, new LatLng(-80, 179), new LatLng(80, -179), north, new LatLngBounds(south, north));
                }
                // Interface results get another recording proxy, so chained calls on them keep
                // working instead of hitting null.
                if (answer.isInterface()) return stand(answer);
                // Primitive returns need boxed defaults, because a proxy handler returning null
                // for a primitive return type throws a NullPointerException.
                if (answer == boolean.class) return false;
                if (answer == float.class) return 0f;
                if (answer == double.class) return 0d;
                if (answer == long.class) return 0L;
                return answer == int.class ? (Object) 0 : null;
            }));
        }

        List<String> titles() {
            List<String> titles = new ArrayList<>();
            // Copied first, since the synchronized list's toArray holds its lock. The titles are
            // then sorted so the order in which markers were added does not matter.
            for (MarkerOptions marker : new ArrayList<>(markers)) titles.add(marker.getTitle());
            Collections.sort(titles);
            return titles;
        }
    }

    static <T extends ViewDataBinding> T binding(Activity activity) {
        // The content view's first child is the inflated layout root. The binding type is inferred
        // at the call site, so a wrong type fails only where the result is used.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    static String title(Activity screen) {
        // The header text carries the result count, e.g. "(2)" after two markers.
        return ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Picks an entry of the list dialog on top (its rows are text views). */
    static void choose(int position) {
        // Looks inside the dialog shown last, in its first RecyclerView.
        RecyclerView options = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        // Clicks the first text view of that row; the long-press dialog is expected to list edit
        // first and delete second.
        find(row(options, position).itemView, TextView.class).performClick();
    }

    @Test
    public void aCallMemoIsWrittenReadEditedAndDeletedFromTheCard() throws Exception {
        signUpAndLogIn("kim@example.com");
        NameCard card = scannedCard();
        NameCardDetailActivity detail = openCard(card);
        detail.binding.loMemo.performClick();
        ActivityController<MemoListActivity> listing = Robolectric.buildActivity(MemoListActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        MemoListActivity memos = listing.get();
        MemoListBinding list = binding(memos);

        list.titleText.performClick(); // write
        MemoActivity write = Robolectric.buildActivity(MemoActivity.class, shadowOf(memos).getNextStartedActivity()).setup().get();
        ActivityMemoBinding form = binding(write);
        // The scanned card's name and company prefill the new memo.
        assertEquals("Park", form.editFourth.getText().toString());
        assertEquals("Blue Ocean", form.editFirst.getText().toString());
        form.spinner.setSelection(1); // a call
        // Idling lets the selection callback run before the date field is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        form.editSecond.performClick(); // the date, then the time
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so 11 is December, and the field shows "2026-12-24 14:30" once
        // the time is confirmed.
        date.updateDate(2026, 11, 24);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The time picker is opened by the date picker's OK button.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2026-12-24 14:30", form.editSecond.getText().toString());
        form.editSecond.performClick(); // the date picker again, cancelled: no time picker follows
        DatePickerDialog cancelled = (DatePickerDialog) ShadowDialog.getLatestDialog();
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is still the cancelled date picker, which proves no time picker was
        // shown after the cancel.
        assertEquals(cancelled, ShadowDialog.getLatestDialog());
        assertEquals("2026-12-24 14:30", form.editSecond.getText().toString());

        // The header option saves. With no memo text it only shows a toast, and the screen stays
        // open.
        write.findViewById(R.id.headerOption).performClick(); // nothing written yet
        // Polled, since the toast appears only after asynchronous work.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("메모를 입력해주세요.", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
        form.editThird.setText("Called about the order");
        write.findViewById(R.id.headerOption).performClick();
        until(write::isFinishing);
        assertEquals("추가 되었습니다.", ShadowToast.getTextOfLatestToast());

        // Cycling the listing through onResume is what the test relies on to get the memos fetched
        // again.
        listing.pause().resume(); // back on the list
        until(() -> list.list.getAdapter().getItemCount() == 1);
        MemoItemBinding shown = DataBindingUtil.getBinding(row(list.list, 0).itemView);
        assertEquals("Called about the order", shown.titleText.getText().toString());
        // The row's body shows the memo's date and time.
        assertEquals("2026-12-24 14:30", shown.bodyText.getText().toString());

        row(list.list, 0).itemView.performClick(); // read it
        MemoActivity read = Robolectric.buildActivity(MemoActivity.class, shadowOf(memos).getNextStartedActivity()).setup().get();
        // Opened by a plain click, the memo is read-only: the header option is disabled and the
        // kind appears as its label.
        assertEquals("통화", ((ActivityMemoBinding) binding(read)).textCount.getText().toString());
        assertFalse(read.findViewById(R.id.headerOption).isEnabled());

        row(list.list, 0).itemView.performLongClick();
        choose(0); // edit
        MemoActivity edit = Robolectric.buildActivity(MemoActivity.class, shadowOf(memos).getNextStartedActivity()).setup().get();
        ((ActivityMemoBinding) binding(edit)).editThird.setText("Order confirmed");
        edit.findViewById(R.id.headerOption).performClick();
        until(edit::isFinishing);
        assertEquals("수정 되었습니다.", ShadowToast.getTextOfLatestToast());
        listing.pause().resume();
        // Polls on the text rather than the count, because the count was already 1 before the
        // edit.
        until(() -> "Order confirmed".contentEquals(((MemoItemBinding) DataBindingUtil.getBinding(row(list.list, 0).itemView)).titleText.getText()));
        assertEquals(1, list.list.getAdapter().getItemCount());

        row(list.list, 0).itemView.performLongClick();
        choose(1); // delete: the list follows at once
        // Unlike an edit, a delete needs no pause and resume: the count drops on its own.
        until(() -> list.list.getAdapter().getItemCount() == 0);
        assertEquals("삭제되었습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportsMemoOpensTheReport() throws Exception {
        signUpAndLogIn("kim@example.com");
        NameCard card = scannedCard();
        Memo report = new Memo();
        // Kind "5" marks a report memo. It is saved through the repository directly, bypassing the
        // form.
        report.kind = "5";
        report.description = "Visit report";
        assertTrue(await(CardMemoRepository.getInstance().requestSaveCardMemo2(new MutableLiveData<>(), card, report)).result);
        // The cast selects the Parcelable overload of putExtra.
        Intent open = new Intent(app(), MemoListActivity.class).putExtra("name_card", (android.os.Parcelable) card);
        MemoListActivity memos = Robolectric.buildActivity(MemoListActivity.class, open).setup().get();
        RecyclerView list = ((MemoListBinding) binding(memos)).list;
        until(() -> list.getAdapter().getItemCount() == 1);

        row(list, 0).itemView.performClick();

        Intent shown = shadowOf(memos).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), shown.getComponent().getClassName());
        // The default of -1 makes a missing extra fail this comparison.
        assertEquals(((MemoAdapter) list.getAdapter()).getItem(0).puid, shown.getIntExtra("uid", -1));
    }

    @Test
    public void peopleNearTheCardsAddressAreMarkedCircledAndListed() throws Exception {
        signUpAndLogIn("kim@example.com");
        NameCard card = scannedCard();
        NameCard near = new NameCard();
        near.name = "Yoon";
        near.company = "Green Tea";
        // About 0.002 degrees from the card's 37.56,126.97, i.e. a couple of hundred metres, so
        // inside a 1000 m circle. The Busan card is hundreds of kilometres away and falls outside
        // it.
        near.latitude = 37.562;
        near.longitude = 126.972;
        NameCard far = new NameCard();
        far.name = "Busan";
        far.latitude = 35.1;
        far.longitude = 129.0;
        near.image1 = far.image1 = null;
        for (NameCard other : new NameCard[]{near, far})
            assertTrue(await(NameCardRepository.getInstance(app()).uploadOcrLog(new MutableLiveData<>(), other)).result);
        NameCardDetailActivity detail = openCard(card);
        detail.binding.loTitle.performClick(); // people nearby
        GoogleMapActivity screen = Robolectric.buildActivity(GoogleMapActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecordedMap google = new RecordedMap();
        // Before the map is ready there are no results yet, so the list button only shows a toast
        // and starts nothing.
        screen.findViewById(R.id.headerOption).performClick(); // the list, before the first search has returned
        assertEquals("목록이 존재하지 않습니다.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.onMapReady(google.map());
        // Two markers: the scanned card itself and Yoon. The far card is left out.
        until(() -> google.markers.size() == 2);

        assertEquals("주변 인맥(2)", title(screen));
        assertEquals(1, google.circles.size());
        // CircleOptions radii are in metres, so this is a 1 km search.
        assertEquals(1000, google.circles.get(0).getRadius(), 0);
        assertEquals(new LatLng(37.56, 126.97), google.circles.get(0).getCenter());
        // Marker titles are the company followed by the name.
        assertEquals(List.of("Blue Ocean Park", "Green Tea Yoon"), google.titles());

        screen.findViewById(R.id.headerOption).performClick(); // the list
        MapListActivity listed = Robolectric.buildActivity(MapListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView people = find(listed.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(2, people.getAdapter().getItemCount());
        ((NameCardItemBinding) DataBindingUtil.getBinding(row(people, 0).itemView)).headerLayout.performClick();
        Intent open = shadowOf(listed).getNextStartedActivity();
        assertEquals(NameCardDetailActivity.class.getName(), open.getComponent().getClassName());
        // A card opened from the map list starts the detail screen with type 11.
        assertEquals(11, open.getIntExtra("type", 0));
        assertFalse(Robolectric.buildActivity(NameCardDetailActivity.class, open).setup().get().isFinishing());
    }

    @Test
    public void companiesNearTheCardFollowATapOnTheMap() throws Exception {
        // The other member's company is named here; its address "Seoul Jung-gu 9" is absent from
        // the geocoder table.
        memberOfCompany("lee@example.com", "에이씨미상사", "Seoul Jung-gu 9");
        signUpAndLogIn("kim@example.com");
        NameCardDetailActivity detail = openCard(scannedCard());
        detail.binding.loName.performClick(); // companies nearby
        GoogleMapActivity screen = Robolectric.buildActivity(GoogleMapActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecordedMap google = new RecordedMap();

        screen.onMapReady(google.map());
        until(() -> google.markers.size() == 1);
        assertEquals("주변 기업(1)", title(screen));
        assertEquals(List.of("에이씨미상사"), google.titles());
        screen.findViewById(R.id.headerOption).performClick();
        MapListActivity listed = Robolectric.buildActivity(MapListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView companies = find(listed.getWindow().getDecorView(), RecyclerView.class);
        ((ItemMapBinding) DataBindingUtil.getBinding(row(companies, 0).itemView)).containerLayout.performClick();
        Intent info = shadowOf(listed).getNextStartedActivity();
        assertEquals(SearchCompanyInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("에이씨미상사", info.getStringExtra("company"));

        LatLng busan = new LatLng(35.1, 129.0);
        // The tap clears the map, recentres the circle on Busan and searches again, and nothing is
        // found there.
        google.tap(busan); // a new search around the tapped point
        until(() -> "주변 기업(0)".equals(title(screen)));
        assertTrue(google.markers.isEmpty());
        assertEquals(busan, google.circles.get(0).getCenter());
        screen.findViewById(R.id.headerOption).performClick();
        // With zero results, the list button falls back to the empty-list toast.
        assertEquals("목록이 존재하지 않습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddressThatDoesNotGeocodeSaysSoAndCloses() throws Exception {
        signUpAndLogIn("kim@example.com");
        NameCard card = new NameCard();
        card.name = "Nowhere";
        // Absent from the geocoder table, so geocoding returns an empty list.
        card.address = "Atlantis 1";
        Intent open = new Intent(app(), GoogleMapActivity.class).putExtra("name_card", (android.os.Parcelable) card).putExtra("mode", 1);

        GoogleMapActivity screen = Robolectric.buildActivity(GoogleMapActivity.class, open).setup().get();

        // The screen finishes during setup itself, after showing its toast.
        assertTrue(screen.isFinishing());
        assertEquals("주소 정보를 확인할 수 없습니다.", ShadowToast.getTextOfLatestToast());
    }
}
