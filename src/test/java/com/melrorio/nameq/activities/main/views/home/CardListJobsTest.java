package com.melrorio.nameq.activities.main.views.home;

import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.row;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.signUpAndLogIn;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melrorio.nameq.R;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.repository.GroupRepository;
import com.melrorio.nameq.activities.main.views.AddCardFragment;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.databinding.NameCardItemBinding;
import com.melrorio.nameq.databinding.SelectableItemBinding;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.repository.NameCardRepository;
import com.melrorio.nameq.services.NameCardStreamingService;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

/** The card tab of the main screen (CardListFragment) over the cards the sync brings, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CardListJobsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private MainActivity main;

    /**
     * A new process: the app's singletons that hold the last start's context and database are
     * forgotten (NewProcess stops only Koin's).
     */
    public static void forgetSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{NameCardRepository.class, NameCardDatabaseHelper.class, GroupRepository.class, AddCardFragment.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Before
    public void logIn() throws Exception {
        forgetSingletons();
        signUpAndLogIn("kim@example.com");
    }

    private static int upload(String name, String company, String hp) throws Exception {
        NameCard card = new NameCard();
        card.name = name;
        card.company = company;
        card.hp = hp;
        card.image1 = null;
        ApiResult.ResultImageUpload sent = (ApiResult.ResultImageUpload) await(NameCardRepository.getInstance(RuntimeEnvironment.getApplication()).uploadOcrLog(new MutableLiveData<>(), card));
        assertTrue(sent.result);
        return Integer.parseInt(sent.getUid());
    }

    /** Opens the main screen's card tab and runs the sync the main screen starts. */
    private View cardTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_cardList2);
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NameCardStreamingService.class.getName(), sync.getComponent().getClassName());
        Robolectric.buildService(NameCardStreamingService.class, sync).create().startCommand(0, 1);
        View tab = main.getSupportFragmentManager().findFragmentByTag("1").requireView();
        RecyclerView list = tab.findViewById(R.id.rvNameCards);
        until(() -> list.getAdapter().getItemCount() > 0);
        return tab;
    }

    private static List<String> names(View tab) {
        RecyclerView list = tab.findViewById(R.id.rvNameCards);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            names.add(((NameCardItemBinding) DataBindingUtil.getBinding(row(tab, R.id.rvNameCards, i).itemView)).phoneText.getText().toString());
        return names;
    }


    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** The row's more button, then entry `index` of its menu (0 deliver, 1 share, 2 delete). */
    private static void cardMenu(View tab, int position, int index) {
        ((NameCardItemBinding) DataBindingUtil.getBinding(row(tab, R.id.rvNameCards, position).itemView)).closeButton.performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((SelectableItemBinding) DataBindingUtil.getBinding(row(menu, find(menu, RecyclerView.class).getId(), index).itemView)).itemText.performClick();
    }

    private static List<NameCard> stored() throws InterruptedException {
        return await(NameCardRepository.getInstance(RuntimeEnvironment.getApplication()).loadNameCardsByName(new MutableLiveData<>(), "name"));
    }

    @Test
    public void aCardIsDeletedOnlyWhenTheServerAgrees() throws Exception {
        upload("Choi", "Beta", "010-1111-2222");
        int kim = upload("Kim", "Alpha", "010-3333-4444");
        View tab = cardTab();
        Map<String, Object> gone = new HashMap<>(); // removed elsewhere since the last sync
        gone.put("muid", GlobalApplication.account.values.getMuid());
        gone.put("mode", "delete");
        gone.put("idx", kim);
        assertEquals(200, ApiService.getService().ocrlogs(gone).execute().code());

        cardMenu(tab, 0, 2); // Kim, the newest
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        until(() -> "삭제하지 못했습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("삭제하지 못했습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Kim", "Choi"), names(tab));
        assertEquals(2, stored().size());

        cardMenu(tab, 1, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        until(() -> names(tab).size() == 1);
        assertEquals(List.of("Kim"), names(tab));
        assertEquals("Kim", stored().get(0).name);
        assertEquals(1, stored().size());
    }

    @Test
    public void aCardIsDeliveredBySmsWithAShortLink() throws Exception {
        upload("Choi", "Beta", "010-1111-2222");
        View tab = cardTab();
        cardMenu(tab, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSMS).performClick();
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent sms = shadowOf(main).getNextStartedActivity();
        String body = sms.getStringExtra("sms_body");
        assertTrue(body, body.contains("이름 : Choi") && body.contains("회사 : Beta") && body.contains(server.url() + "/s/"));
    }

    @Test
    public void syncedCardsAreListedSortedAndSearched() throws Exception {
        upload("Choi", "Beta", "010-1111-2222");
        upload("Park", "Alpha", "010-3333-4444");
        upload("Ahn", "Gamma", "010-5555-6666");
        View tab = cardTab();
        assertEquals(List.of("Ahn", "Park", "Choi"), names(tab)); // newest first

        Spinner sort = tab.findViewById(R.id.spnOrder);
        sort.setSelection(1);
        until(() -> names(tab).get(0).equals("Ahn") && names(tab).get(1).equals("Choi"));
        assertEquals(List.of("Ahn", "Choi", "Park"), names(tab));
        sort.setSelection(2);
        until(() -> names(tab).get(0).equals("Park"));
        assertEquals(List.of("Park", "Choi", "Ahn"), names(tab)); // Alpha, Beta, Gamma

        ((EditText) tab.findViewById(R.id.etSearch)).setText("gam");
        until(() -> names(tab).size() == 1);
        assertEquals(List.of("Ahn"), names(tab));
    }
}
