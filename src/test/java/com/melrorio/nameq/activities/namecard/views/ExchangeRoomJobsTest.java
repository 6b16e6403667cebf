/*
 * Robolectric tests that drive the card-exchange screens end to end against the StandInServer
 * rule: the room list, room creation with its invitation link, a room's member list, the member
 * picker, ExchangeActivity2, the unnamed-entry exchange screen and the smart card picker. Members
 * are set up through ApiService and the repositories. The screens are then built with Robolectric
 * and driven by clicks, and the test waits with until for the server's answers to reach the views.
 * Which member acts depends on the static GlobalApplication.account, so the order of member and
 * logIn calls decides who creates, joins, requests and closes each room. Intents the screens start
 * are read from the shadow activity and either rebuilt into the next activity or fed back as
 * results.
 */
package com.melrorio.nameq.activities.namecard.views;

import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.row;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.signUpAndLogIn;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.activities.main.views.home.CardListJobsTest.forgetSingletons;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.main.views.AddCardFragment;
import com.melrorio.nameq.activities.main.views.home.CardListFragment;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.databinding.ActivitySelectMemberBinding;
import com.melrorio.nameq.databinding.ContactListBinding;
import com.melrorio.nameq.databinding.CreateRoomBinding;
import com.melrorio.nameq.databinding.ExchangeRoomItemBinding;
import com.melrorio.nameq.databinding.ExchangeRoomMemberItemBinding;
import com.melrorio.nameq.databinding.GroupExchangeBinding;
import com.melrorio.nameq.databinding.SmartCardSelectBinding;
import com.melrorio.nameq.dialog2.BottomCardInfoSheet;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.ExchangeRoom;
import com.melrorio.nameq.repository.ExchangeRoomApi;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The card-exchange rooms (list, create, room, select members), ExchangeActivity2 and the smart card select screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRoomJobsTest {

    /**
     * A fresh server for each test, so rooms and members created in one test are absent in the
     * next.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void newProcess() throws Exception {
        // Each test starts with the shared singletons forgotten, as in a new process, because
        // these tests switch members through static state such as GlobalApplication.account and
        // the repository instances.
        forgetSingletons();
    }

    /** Signs up a member with a name and company in the profile; the member stays logged in. */
    private static int member(String email, String name) throws Exception {
        // Leaves the new member logged in, so the muid read for the profile map is this member's.
        signUpAndLogIn(email);
        Map<String, Object> profile = new HashMap<>();
        profile.put("muid", GlobalApplication.account.values.getMuid());
        profile.put("mode", "save");
        profile.put("name", name);
        profile.put("company", name + " Co.");
        // The save must answer HTTP 200, or the member would show no name in the room lists that
        // the tests compare by name.
        assertEquals(200, ApiService.getService().getBizProfile(profile).execute().code());
        // Logs in again with the same email after the save, so this member is the logged-in one
        // when member() returns and the muid is read after that login.
        logIn(email);
        return GlobalApplication.account.values.getMuid();
    }

    private static void logIn(String email) throws Exception {
        // The login must use the password that signUpAndLogIn registered, or the result flag is
        // false and the test stops here.
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, email, "pw1234")).result);
    }

    /** Where the short link at the end of an invitation leads. */
    private static String linkIn(String sms) throws Exception {
        // The invitation text is split on runs of whitespace and its last word is taken as the
        // link, so trailing spaces or newlines from trim-free text don't yield an empty word.
        String[] words = sms.trim().split("\\s+");
        java.net.HttpURLConnection link = (java.net.HttpURLConnection) new java.net.URL(words[words.length - 1]).openConnection();
        // Redirects are not followed, so the short link's own response is read and its Location
        // header names the target.
        link.setInstanceFollowRedirects(false);
        // String.valueOf turns a missing header into the text "null", so the callers' contains
        // checks fail with a message instead of a NullPointerException.
        return String.valueOf(link.getHeaderField("Location"));
    }

    private static <T extends ViewDataBinding> T binding(Activity activity) {
        // The first child of the content frame is the inflated layout's root, and DataBindingUtil
        // returns the binding attached to it; the caller's cast picks the binding type.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static <T extends ViewDataBinding> T rowBinding(RecyclerView list, int position) {
        // row() is given the list's parent together with the list's id and the position, and the
        // binding of the found item view is returned.
        return DataBindingUtil.getBinding(row((View) list.getParent(), list.getId(), position).itemView);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent off the queue, so a second call sees the one after it; the
        // class check fails early if the screen opened something else.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the very intent that was started, so its extras reach the new
        // screen; setup runs it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The card tab's add menu, as the main screen shows it, opens the room list. */
    private static GroupExchangeActivity roomsFromTheCardTab() throws Exception {
        // Reaches the room list the way a member would, through the main screen's card tab, rather
        // than building GroupExchangeActivity directly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_cardList2);
        CardListFragment tab = (CardListFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        ((ContactListBinding) DataBindingUtil.getBinding(tab.requireView())).editButton.performClick();
        // Idling the main looper lets the add menu fragment be committed before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        // the third entry of fragment_add_card (binding_3): group exchange
        ((ViewGroup) ((ViewGroup) AddCardFragment.getInstance().requireView()).getChildAt(0)).getChildAt(2).performClick();
        GroupExchangeActivity rooms = next(main, GroupExchangeActivity.class);
        // The room list loads on open; waiting for the refresh indicator to stop means the first
        // server answer has been bound.
        until(() -> !((GroupExchangeBinding) binding(rooms)).refreshLayout.isRefreshing());
        return rooms;
    }

    private static RecyclerView roomList(GroupExchangeActivity rooms) {
        // roomList is read again on each call because the binding is looked up through the
        // activity's content view each time.
        return ((GroupExchangeBinding) binding(rooms)).recyclerView;
    }

    private static List<String> members(ExchangeRoomActivity room) {
        List<String> names = new ArrayList<>();
        // The member's name is read from the row's roleText view, and one name is collected for
        // each adapter item in order.
        for (int i = 0; i < room.binding.recyclerView.getAdapter().getItemCount(); i++)
            names.add(((ExchangeRoomMemberItemBinding) rowBinding(room.binding.recyclerView, i)).roleText.getText().toString());
        return names;
    }

    @Test
    public void membersAreFilteredSearchedAcceptedOpenedAndRequested() throws Exception {
        // Kim is set up last, so Kim is the logged-in member when the room is created on the next
        // lines.
        int lee = member("lee@example.com", "Lee");
        int park = member("park@example.com", "Park");
        int kim = member("kim@example.com", "Kim");
        ExchangeRoomApi rooms = ExchangeRoomApi.getInstance();
        // The first argument is the room's key, which joinRoom, getRoomMembers and sendRoomRequest
        // use again below.
        assertTrue(await(rooms.createRoom(new MutableLiveData<>(), "246810", "", "", 3)).result);
        for (String email : new String[]{"lee@example.com", "park@example.com"}) {
            logIn(email);
            assertTrue(await(rooms.joinRoom(new MutableLiveData<>(), "246810", "")).result);
        }
        logIn("lee@example.com"); // Lee asks Kim for an exchange
        // Of the room's members returned to Lee, only Kim's muid is sent a request, so Kim later
        // sees one pending request from Lee and none from Park.
        for (ExchangeRoom.Member other : ((ApiResult.ResultExchangeRoomMembers) await(rooms.getRoomMembers(new MutableLiveData<>(), "246810"))).list)
            if (other.muid == kim) assertTrue(await(rooms.sendRoomRequest("246810", other)).result);
        // Kim must be logged in before the list screen is built, since the screens read the
        // current account.
        logIn("kim@example.com");

        GroupExchangeActivity list = Robolectric.buildActivity(GroupExchangeActivity.class).setup().get();
        until(() -> roomList(list).getAdapter().getItemCount() == 1);
        ((ExchangeRoomItemBinding) rowBinding(roomList(list), 0)).card.performClick();
        ExchangeRoomActivity room = next(list, ExchangeRoomActivity.class);
        // Kim's own entry is not listed, so two rows are expected, in the order Lee then Park.
        until(() -> members(room).size() == 2);
        assertEquals(List.of("Lee", "Park"), members(room));
        // Lee's row shows the label for a request Kim can approve, because Lee's request is still
        // pending.
        assertEquals("승인하기", ((ExchangeRoomMemberItemBinding) rowBinding(room.binding.recyclerView, 0)).timeText.getText().toString());

        // Spinner index 3 keeps only members whose request waits for Kim's approval, which leaves
        // Lee alone; index 0 shows all again.
        room.binding.filterSpinner.setSelection(3); // to accept
        until(() -> members(room).size() == 1);
        assertEquals(List.of("Lee"), members(room));
        room.binding.filterSpinner.setSelection(0);
        until(() -> members(room).size() == 2);
        // The search matches a part of the name, so "Par" keeps Park only; clearing it restores
        // both rows.
        room.binding.searchText.setText("Par");
        until(() -> members(room).size() == 1);
        assertEquals(List.of("Park"), members(room));
        room.binding.searchText.setText("");
        until(() -> members(room).size() == 2);

        // accepting Lee's request gives each the other's card; Lee's row then opens it
        ((ExchangeRoomMemberItemBinding) rowBinding(room.binding.recyclerView, 0)).root.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        // The wait watches the binding's field named root, not getRoot(); once that view is gone
        // the exchange is done and the whole item view opens the card.
        until(() -> ((ExchangeRoomMemberItemBinding) rowBinding(room.binding.recyclerView, 0)).root.getVisibility() == View.GONE);
        rowBinding(room.binding.recyclerView, 0).getRoot().performClick();
        Intent detail = shadowOf(room).getNextStartedActivity();
        assertEquals(NameCardDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is opened with type 10 and Lee's muid, the value member() returned.
        assertEquals(10, detail.getIntExtra("type", -1));
        assertEquals(lee, detail.getIntExtra("uid", -1));

        // the header's option: request the members not asked yet (Park)
        room.findViewById(R.id.headerOption).performClick();
        // The intent is peeked before next() takes it off the queue, so the same intent can be
        // passed to receiveResult below.
        Intent selectIntent = shadowOf(room).peekNextStartedActivity();
        SelectMemberActivity select = next(room, SelectMemberActivity.class);
        RecyclerView offered = select.findViewById(R.id.rvList);
        // Only Park is offered, since Lee's exchange with Kim already happened.
        assertEquals(1, offered.getAdapter().getItemCount());
        ((ActivitySelectMemberBinding) binding(select)).container.performClick(); // nothing checked
        assertEquals("요청할 멤버를 선택해주세요.", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        ((ExchangeRoomMemberItemBinding) rowBinding(offered, 0)).checkBox.performClick();
        ((ActivitySelectMemberBinding) binding(select)).container.performClick();
        // After a member is checked, the request is sent and the picker finishes with RESULT_OK
        // once the server has answered.
        until(select::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Robolectric does not hand the picker's result back on its own, so the room screen is
        // given it here, which makes it reload its members.
        shadowOf(room).receiveResult(selectIntent, Activity.RESULT_OK, null);
        // Park's row, at position 1, changes to the waiting label once the reload reaches the
        // list.
        until(() -> "승인대기".equals(((ExchangeRoomMemberItemBinding) rowBinding(room.binding.recyclerView, 1)).timeText.getText().toString()));
        assertEquals("승인대기", ((ExchangeRoomMemberItemBinding) rowBinding(room.binding.recyclerView, 1)).timeText.getText().toString());
    }

    @Test
    public void aRoomIsCreatedListedSharedLeftAndClosed() throws Exception {
        // Kim is set up last and so is the member who creates the room.
        member("lee@example.com", "Lee");
        member("kim@example.com", "Kim");
        GroupExchangeActivity rooms = roomsFromTheCardTab();
        // The bottom layout is the empty-state panel, shown only while the member has no room.
        until(() -> ((GroupExchangeBinding) binding(rooms)).bottomLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, ((GroupExchangeBinding) binding(rooms)).bottomLayout.getVisibility()); // no room yet

        ((GroupExchangeBinding) binding(rooms)).shareButton.performClick();
        // Peeked so that the creation result can later be delivered to the rooms screen with this
        // same intent.
        Intent createIntent = shadowOf(rooms).peekNextStartedActivity();
        CreateRoomActivity create = next(rooms, CreateRoomActivity.class);
        CreateRoomBinding form = binding(create);
        // The name field is filled from the server's answer, so the test waits for it and keeps it
        // as the room title.
        until(() -> form.nameInput.length() > 0);
        String title = form.nameInput.getText().toString(); // from the server
        form.bottomLayout.performClick();
        // Submitting before a validity period is chosen is refused with a toast.
        assertEquals("유효기한을 선택하세요!", ShadowToast.getTextOfLatestToast());
        form.topLayout.performClick(); // the days sheet
        ((SeekBar) create.findViewById(R.id.seekBar_data)).setProgress(7);
        create.findViewById(R.id.btn_send).performClick();
        // SeekBar progress 7 becomes the label "7일" once the sheet's send button confirms it.
        assertEquals("7일", ((TextView) create.findViewById(R.id.tv_date)).getText().toString());
        form.bottomLayout.performClick();
        until(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        shadowOf(rooms).receiveResult(createIntent, Activity.RESULT_OK, null);
        // receiveResult alone does not refetch the list, so reloadRooms(true) is called as
        // onResume would do.
        rooms.reloadRooms(true); // as onResume does on the way back
        until(() -> roomList(rooms).getAdapter().getItemCount() == 1);
        ExchangeRoomItemBinding room = rowBinding(roomList(rooms), 0);
        // The row's dateText shows the fixed prefix followed by the server-given title.
        assertEquals("교환방" + title, room.dateText.getText().toString());

        // invite by SMS with the room's short link
        room.priceText.performClick();
        // The click adds BottomCardInfoSheet; idling commits it so it is the first fragment of the
        // manager.
        shadowOf(Looper.getMainLooper()).idle();
        BottomCardInfoSheet sheet = (BottomCardInfoSheet) rooms.getSupportFragmentManager().getFragments().get(0);
        sheet.requireView().findViewById(R.id.layout_sms).performClick();
        until(() -> shadowOf(rooms).peekNextStartedActivity() != null);
        String sms = shadowOf(rooms).getNextStartedActivity().getStringExtra("sms_body");
        assertTrue(sms, sms.contains(title));
        // The short link's redirect target carries the title as its room_title parameter.
        assertTrue(linkIn(sms), linkIn(sms).contains("room_title=" + title));
        // a second room's invitation carries its own link
        assertTrue(await(ExchangeRoomApi.getInstance().createRoom(new MutableLiveData<>(), "777777", "", "", 3)).result);
        rooms.reloadRooms(true);
        until(() -> roomList(rooms).getAdapter().getItemCount() == 2);
        ((ExchangeRoomItemBinding) rowBinding(roomList(rooms), 1)).priceText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomCardInfoSheet) rooms.getSupportFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.layout_sms).performClick();
        until(() -> shadowOf(rooms).peekNextStartedActivity() != null);
        // The second room's invitation points at its own key, not at the first room's title.
        assertTrue(linkIn(shadowOf(rooms).getNextStartedActivity().getStringExtra("sms_body")).contains("room_title=777777"));
        // Deleting the 777777 room brings the list back to one row.
        assertTrue(await(ExchangeRoomApi.getInstance().deleteRoom(new MutableLiveData<>(), "777777")).result);
        rooms.reloadRooms(true);
        until(() -> roomList(rooms).getAdapter().getItemCount() == 1);
        // turned with the invitation sheet open, the rooms screen is built anew without the sheet
        ActivityController<GroupExchangeActivity> turning = Robolectric.buildActivity(GroupExchangeActivity.class).setup();
        until(() -> roomList(turning.get()).getAdapter().getItemCount() == 1);
        ((ExchangeRoomItemBinding) rowBinding(roomList(turning.get()), 0)).priceText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        turning.recreate();
        until(() -> roomList(turning.get()).getAdapter().getItemCount() == 1);
        // After recreate the new activity loads the list again and still shows the single room.
        assertEquals(1, roomList(turning.get()).getAdapter().getItemCount());

        // Lee joins and leaves
        logIn("lee@example.com");
        // The server-given title is also the key Lee joins with, as 246810 was in the first test.
        assertTrue(await(ExchangeRoomApi.getInstance().joinRoom(new MutableLiveData<>(), title, "")).result);
        GroupExchangeActivity leesRooms = Robolectric.buildActivity(GroupExchangeActivity.class).setup().get();
        until(() -> roomList(leesRooms).getAdapter().getItemCount() == 1);
        ((ExchangeRoomItemBinding) rowBinding(roomList(leesRooms), 0)).statusText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        until(() -> roomList(leesRooms).getAdapter().getItemCount() == 0);
        assertEquals(0, roomList(leesRooms).getAdapter().getItemCount());

        // Kim closes it
        logIn("kim@example.com");
        ((ExchangeRoomItemBinding) rowBinding(roomList(rooms), 0)).titleText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        until(() -> roomList(rooms).getAdapter().getItemCount() == 0);
        // The list is also read from the server, so closing is checked beyond the adapter count.
        List<ExchangeRoom> left = ((ApiResult.ResultGroupExchange) await(ExchangeRoomApi.getInstance().getRoomList(new MutableLiveData<>()))).data;
        assertTrue(left.isEmpty());
    }

    @Test
    public void theOtherExchangeScreensOpenAndClose() throws Exception {
        // Kim is logged in so that the main screen and its card tab open as for a member.
        member("kim@example.com", "Kim");
        // the card tab's add menu: the unused exchange screen (second entry) closes cleanly
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_cardList2);
        ((ContactListBinding) DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("1").requireView())).editButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) ((ViewGroup) AddCardFragment.getInstance().requireView()).getChildAt(0)).getChildAt(1).performClick();
        Intent unused = shadowOf(main).getNextStartedActivity();
        assertEquals(ExchangeActivity_uc0acuc6a9uc548ud568.class.getName(), unused.getComponent().getClassName());
        // The screen is driven through its whole lifecycle to destroy, and the test passes only if
        // none of the steps throws.
        Robolectric.buildActivity(ExchangeActivity_uc0acuc6a9uc548ud568.class, unused).setup().pause().stop().destroy();

        // a stored execution path 10015 opens ExchangeActivity2 on the next main screen
        PreferenceHelper.putInt(main, "execution_path", 10015);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExchangeActivity2 exchange = next(again, ExchangeActivity2.class);
        assertTrue(exchange.getViewModel() != null);
        // The back handler is called with a null view and must finish the activity.
        exchange.onBackButtonClick(null);
        assertTrue(exchange.isFinishing());
    }

    @Test
    public void theChosenSmartCardTemplateIsStoredAndReturned() throws Exception {
        member("kim@example.com", "Kim");
        // Built with an explicit intent that has no extras.
        SmartCardSelectActivity select = Robolectric.buildActivity(SmartCardSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmartCardSelectActivity.class)).setup().get();
        RecyclerView thumbnails = ((SmartCardSelectBinding) binding(select)).listView;
        // The picker offers 33 thumbnails.
        assertEquals(33, thumbnails.getAdapter().getItemCount());
        row(select.getWindow().getDecorView(), thumbnails.getId(), 5).itemView.performClick(); // the row is its containerLayout
        // The preference stores the drawable resource id of the chosen thumbnail, while the result
        // intent below carries its position, 5.
        assertEquals(R.drawable.card_thumbnail_05, PreferenceHelper.getInt(select, "card_template"));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(5, shadowOf(select).getResultIntent().getIntExtra("card_template", -1));
        assertTrue(select.isFinishing());
    }
}
