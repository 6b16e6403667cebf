/*
 * Robolectric tests of the settings jobs a logged-in member runs, each starting from
 * SettingActivity and the fragments it shows. The tests inherit from SettingScreen the activity
 * field, shown(), click(), open(), confirm(), until, openedLogin and server, and use them to reach
 * a fragment, press its handlers and wait for answers. Results are checked in the places each job
 * leaves them: toasts, started intents, PreferenceHelper values, the local card database,
 * GlobalApplication.account and a fresh login through UserRepository. Several tests first make
 * server data through ApiService or UserRepository, such as a second member's company or an
 * association, and then read it back through the screens.
 */
package com.melrorio.nameq.activities.setting;

import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.intro.views.LoginActivity;
import com.melrorio.nameq.activities.intro.views.TermsActivity;
import com.melrorio.nameq.activities.setting.views.*;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.common.QuickMenuKeys;
import com.melrorio.nameq.databinding.ImagePairBinding2;
import com.melrorio.nameq.databinding.PasswordFormBinding;
import com.melrorio.nameq.databinding.PresenterEditBinding;
import com.melrorio.nameq.databinding.RecyclerBinding;
import com.melrorio.nameq.databinding.SearchListBinding2;
import com.melrorio.nameq.databinding.SettingListBinding;
import com.melrorio.nameq.databinding.SettingsListBinding;
import com.melrorio.nameq.databinding.SettingsSwitchBinding;
import com.melrorio.nameq.dialog.ExpandableListDialog;
import com.melrorio.nameq.dialog.GradeFriendlyDialog;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.main.MainActivity;
import com.melrorio.nameq.v3.settings.FavoriteFunctionFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.HashSet;
import java.util.Set;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings jobs as a member runs them, from the settings list against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest extends SettingScreen {

    @Test
    public void eachRowOpensItsScreenAndBackPops() {
        // The screen is recreated before any row is used, so every check below runs on the rebuilt
        // settings list.
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        screen.recreate(); // turned, the settings list is built again and works as before
        activity = screen.get();
        SettingFragment list = (SettingFragment) shown();
        // The classes are gathered in a set and compared at the end, so the six rows may open
        // their screens in any order but each must open a different one.
        Set<Class<?>> opened = new HashSet<>();
        for (View row : new View[]{list.binding.rowOne, list.binding.rowTwo, list.binding.rowThree,
                list.binding.rowFour, list.binding.rowFive, list.binding.rowSix}) {
            click(row);
            opened.add(shown().getClass());
            // After each row, back must pop to SettingFragment, or the next row would be clicked
            // on the wrong screen.
            activity.onBackPressed();
            assertEquals(SettingFragment.class, shown().getClass());
        }
        assertEquals(new HashSet<>(Arrays.asList(AccountSettingFragment.class, NameCardSettingFragment.class,
                FavoriteFunctionFragment.class, AlarmSettingFragment.class, CustomerCenterFragment.class,
                AuthCompanyFragment.class)), opened);
        // The seventh row starts TermsActivity rather than pushing a fragment.
        click(list.binding.rowSeven);
        assertEquals(TermsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        // With only the list left, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewPasswordOfEightMatchingCharactersLogsOut() throws Exception {
        AccountSettingFragment account = open(list -> list.openAccountSettings(null));
        account.onChangePasswordClick(null);
        ChangePasswordFragment change = (ChangePasswordFragment) shown();
        PasswordFormBinding form = DataBindingUtil.getBinding(change.getView());
        // The old password is the member's current one, the same one the withdrawal test logs in
        // with.
        form.oldPassword.setText("pw123456");
        form.newPassword.setText("short12");
        form.confirmPassword.setText("short12");
        change.changePassword(null);
        // "short12" has 7 characters, so the length rule (at least 8) is checked before the two
        // new passwords are compared.
        assertEquals("비밀번호는 8자 이상만 가능합니다.", ShadowToast.getTextOfLatestToast());
        form.newPassword.setText("longer1234");
        change.changePassword(null);
        // "longer1234" passes the length rule but differs from the confirmation, so the mismatch
        // toast follows.
        assertEquals("비밀번호를 확인해주세요.", ShadowToast.getTextOfLatestToast());
        form.confirmPassword.setText("longer1234");
        change.changePassword(null);
        // A successful change logs the member out and opens the login screen.
        until(this::openedLogin);
        assertFalse(GlobalApplication.account.isLogin);
        // The new password must work on a fresh login, which shows the server stored it.
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, "kim@example.com", "longer1234")).result);
    }

    @Test
    public void withdrawalDeletesTheMember() throws Exception {
        AccountSettingFragment account = open(list -> list.openAccountSettings(null));
        account.onWithdrawalClick(null);
        ((WithdrawalFragment) shown()).onClick(null);
        // Confirms the dialog that the withdrawal click opens.
        confirm();
        until(this::openedLogin);
        // Logging in with the old credentials fails afterwards, so the member is gone on the
        // server and not only logged out.
        assertFalse(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, "kim@example.com", "pw123456")).result);
    }

    @Test
    public void customerCentreDialsMailsAndSendsOnlyAWrittenInquiry() throws Exception {
        CustomerCenterFragment centre = open(list -> list.openCustomerCenter(null));
        centre.callPhone(null);
        assertEquals("tel:070-0000-0000", shadowOf(activity).getNextStartedActivity().getDataString());
        centre.sendMail(null);
        assertEquals("mailto:contact@company.example", shadowOf(activity).getNextStartedActivity().getDataString());
        PresenterEditBinding form = DataBindingUtil.getBinding(centre.getView());
        // The submit button stays disabled while the inquiry text is empty and turns on as soon as
        // text is entered.
        assertFalse(form.submitButton.isEnabled());
        form.etText.setText("The scan misses my fax number");
        assertTrue(form.submitButton.isEnabled());
        form.submitButton.performClick();
        // After the server accepts the inquiry, a toast is shown and the screen pops back to the
        // settings list.
        until(() -> "전송되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SettingFragment.class, shown().getClass());
    }

    @Test
    public void aPurchaseAttemptEndsUnpaid() throws Exception {
        // The current activity is replaced by one started with the payment extra set to true,
        // which opens PaymentFragment first.
        activity = Robolectric.buildActivity(SettingActivity.class,
                new Intent(activity, SettingActivity.class).putExtra("payment", true)).setup().get();
        PaymentFragment payment = (PaymentFragment) shown();
        ImagePairBinding2 products = DataBindingUtil.getBinding(payment.getView());
        assertEquals(View.VISIBLE, products.ivFirst.getVisibility());
        assertEquals(View.VISIBLE, products.ivSecond.getVisibility());
        // With an empty phone number, the confirmed purchase stops with a toast asking for one in
        // the profile.
        GlobalApplication.account.profile.hp = "";
        payment.onPartialFeeClick(null);
        confirm();
        assertEquals("프로필에서 휴대폰 번호를 입력해주세요.", ShadowToast.getTextOfLatestToast());
        GlobalApplication.account.profile.hp = "010-1234-5678";
        payment.onPartialFeeClick(null);
        confirm();
        shadowOf(Looper.getMainLooper()).idle();
        // Toasts count from the start of the test, so a count of 1 means the second attempt added
        // no toast of its own.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void nameCardSettingsSaveAutoSaveDeleteADuplicateAndOpenTheTransferPage() throws Exception {
        NameCardDatabaseHelper db = NameCardDatabaseHelper.getInstance(activity);
        // Two cards share the name Lee, with uids 7 and 8, so the duplicate search has one name to
        // offer.
        for (int uid : new int[]{7, 8}) {
            NameCard card = new NameCard();
            card.uid = uid;
            card.type = 10;
            card.name = "Lee";
            db.insertNameCard2(card);
        }
        NameCardSettingFragment settings = open(list -> list.openNameCardSettings(null));
        settings.binding.swtContact.setChecked(false);
        // The switch writes auto_save; reading it with a true default shows that false was stored.
        assertFalse(PreferenceHelper.getBooleanOrDefault(activity, "auto_save", true));

        settings.openDuplicateCardFragment(null);
        DuplicatedSearchFragment duplicates = (DuplicatedSearchFragment) shown();
        SearchListBinding2 names = DataBindingUtil.getBinding(duplicates.getView());
        // One duplicated name is listed; clicking it opens the two cards that share it.
        until(() -> names.rvDuplicated.getAdapter().getItemCount() == 1);
        shown();
        names.rvDuplicated.findViewHolderForAdapterPosition(0).itemView.performClick();
        NameCardListFragment cards = (NameCardListFragment) shown();
        RecyclerBinding listed = DataBindingUtil.getBinding(cards.getView());
        until(() -> listed.recyclerView.getAdapter().getItemCount() == 2);
        shown();
        listed.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        confirm();
        until(() -> listed.recyclerView.getAdapter().getItemCount() == 1);
        // One card is deleted from the local database, not only from the list.
        assertEquals(1, db.selectCardsByName("Lee").size());

        // Two backs pop the card list and the duplicate search, leaving NameCardSettingFragment on
        // top.
        activity.onBackPressed();
        activity.onBackPressed();
        ((NameCardSettingFragment) shown()).openTransferFragment(null);
        ((TransferFragment) shown()).openRemember(null);
        // The transfer page is the server's index with the member's muid and type=remember as
        // query parameters.
        assertEquals(server.url() + "/index?muid=" + GlobalApplication.account.values.getMuid() + "&type=remember",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private static int[] quickMenus(Context context) {
        int[] slots = new int[4];
        // Reads the four quick-menu slots in order, each under its key from
        // QuickMenuKeys.textKeys.
        for (int i = 0; i < 4; i++) slots[i] = PreferenceHelper.getInt(context, QuickMenuKeys.textKeys[i]);
        return slots;
    }

    private void tap(RecyclerView list, int position) {
        // Scrolling first gives the target row a view holder, since a RecyclerView only keeps
        // holders for rows it has laid out.
        list.scrollToPosition(position);
        shown();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void favouritesTakeUpToFourMenusInTheDraggedOrder() {
        FavoriteFunctionFragment favourites = open(list -> list.openFavoriteFunctions(null));
        RecyclerView menus = favourites.getBinding().menulist;
        tap(menus, 5);
        // Four menus are already chosen, so tapping a fifth leaves the count at four.
        assertEquals(4, favourites.getMAdapter().getItemCount());
        tap(menus, 0);
        tap(menus, 5);
        // After position 0 is tapped and then 5 again, the stored slots read 1, 2, 3, 5.
        assertArrayEquals(new int[]{1, 2, 3, 5}, quickMenus(activity));
        // Moving item 0 to 1 and ending the drag stores the swapped order, so 1, 2, 3, 5 becomes
        // 2, 1, 3, 5.
        favourites.getMAdapter().onItemMove(0, 1);
        favourites.endDrag(null);
        assertArrayEquals(new int[]{2, 1, 3, 5}, quickMenus(activity));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling 100 ms runs the main screen's delayed posts, so its icon list is bound before it
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        RecyclerView home = main.findViewById(R.id.rvIcon);
        assertEquals(4, home.getAdapter().getItemCount());
        // The home icons follow the stored order, so the first icon shows the label of the menu
        // now in the first slot.
        assertEquals("위험관리", ((TextView) home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.favorite_text)).getText());
    }

    private static EditText field(View view) {
        // Depth-first search for the first EditText under the view, returning null when there is
        // none.
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private void enterPartnerCode(PartnerFragment partner, String code) {
        // Opens the code dialog, types into its first text field and confirms it.
        partner.showPartnerCodeDialog(null);
        field(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(code);
        confirm();
        shown();
    }

    @Test
    public void aConfirmedPartnerCodeNamesThePartner() throws Exception {
        UserRepository users = UserRepository.getSharedInstance();
        assertTrue(await(users.registerAccount(new MutableLiveData<>(), 0, "lee@example.com", "pw123456")).result);
        assertTrue(await(users.login(new MutableLiveData<>(), 0, "lee@example.com", "pw123456")).result);
        Map<String, Object> company = new HashMap<>();
        company.put("auth_token", "YOUR_AUTH_TOKEN");
        company.put("type", 2);
        company.put("muid", GlobalApplication.account.values.getMuid());
        company.put("name", "Lee Partners");
        // The new company's buid, returned by the server, is the partner code that Kim enters
        // below.
        int code = ApiService.getService().company_add(company).execute().body().buid;
        // Kim logs in again so that the partner is set on Kim's account, not Lee's.
        assertTrue(await(users.login(new MutableLiveData<>(), 0, "kim@example.com", "pw123456")).result);

        AccountSettingFragment account = open(list -> list.openAccountSettings(null));
        account.onPartnerClick(null);
        PartnerFragment partner = (PartnerFragment) shown();
        SettingsListBinding shownPartner = DataBindingUtil.getBinding(partner.getView());
        partner.toggleRecommended(null);
        until(() -> shownPartner.loResult.getVisibility() == View.VISIBLE);
        // Without a partner, the recommended section opens with its empty state and no list.
        assertEquals(View.VISIBLE, shownPartner.loNoResult.getVisibility());
        assertEquals(View.GONE, shownPartner.rvRecommend.getVisibility());
        partner.toggleRecommended(null);
        assertEquals(View.GONE, shownPartner.loResult.getVisibility());
        // A code one above the real buid is entered first; after it the latest dialog is no longer
        // showing.
        enterPartnerCode(partner, String.valueOf(code + 1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        enterPartnerCode(partner, String.valueOf(code));
        // The right code needs a second confirmation before the partner is set.
        confirm();
        until(() -> "Lee Partners".contentEquals(shownPartner.tvPartner.getText()));
        // The account keeps the partner's buid as its partner code.
        assertEquals(code, GlobalApplication.account.values.getPartnerCode());
        partner.toggleRecommended(null);
        // With a partner set, the recommended list holds one entry and is shown.
        until(() -> shownPartner.rvRecommend.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, shownPartner.rvRecommend.getVisibility());
        activity.onBackPressed();
        // Going back, the account settings screen shows the partner's name as well.
        until(() -> "Lee Partners".contentEquals(((AccountSettingFragment) shown()).binding.tvPartner.getText()));
    }

    @Test
    public void theAppAlarmRowFlipsItsSwitch() {
        AlarmSettingFragment alarms = open(list -> list.openAlarmSettings(null));
        alarms.onAlarmClick(null);
        SettingsSwitchBinding row = DataBindingUtil.getBinding(shown().getView());
        boolean before = row.switchToggle.isChecked();
        click(row.container);
        // The row's container click inverts whatever state the switch had before.
        assertEquals(!before, row.switchToggle.isChecked());
    }

    @Test
    public void recentImportanceAndClosenessAreSavedAndShownAgain() {
        NameCardSettingFragment settings = open(list -> list.openNameCardSettings(null));
        assertEquals("5개월", settings.binding.tvRecent.getText().toString());
        // The sub menu is collapsed at first and must be opened before its rows can be clicked.
        assertEquals(View.GONE, settings.binding.loSubMenu.getVisibility()); // the sub menu opens collapsed
        settings.toggleSubMenu(null);
        shown();
        click(settings.getView().findViewById(R.id.loRecent));
        ExpandableListDialog recent = (ExpandableListDialog) ShadowDialog.getLatestDialog();
        ((Spinner) recent.findViewById(R.id.spinner)).setSelection(3);
        shown();
        recent.onConfirmClicked(null);
        click(settings.getView().findViewById(R.id.loImportant));
        GradeFriendlyDialog grade = (GradeFriendlyDialog) ShadowDialog.getLatestDialog();
        grade.selectGradeA(null);
        grade.onConfirmClick(null);
        click(settings.getView().findViewById(R.id.loFriendly));
        GradeFriendlyDialog closeness = (GradeFriendlyDialog) ShadowDialog.getLatestDialog();
        closeness.selectFriendly2(null);
        closeness.onCancelClick(null);
        // After cancel, closeness still reads -1, while the confirm below stores 2.
        assertEquals(-1, PreferenceHelper.getInt(activity, "closeness"));
        click(settings.getView().findViewById(R.id.loFriendly));
        closeness = (GradeFriendlyDialog) ShadowDialog.getLatestDialog();
        closeness.selectFriendly2(null);
        closeness.onConfirmClick(null);
        assertEquals("12개월", PreferenceHelper.getString(activity, "recent"));
        assertEquals("A", PreferenceHelper.getString(activity, "important"));
        assertEquals(2, PreferenceHelper.getInt(activity, "closeness"));

        activity.onBackPressed();
        NameCardSettingFragment again = open(list -> list.openNameCardSettings(null));
        // A newly opened settings screen reads the saved recent, importance and closeness values
        // back into its labels.
        assertEquals("12개월", again.binding.tvRecent.getText().toString());
        assertEquals("A", again.binding.tvImportant.getText().toString());
        assertEquals("2", again.binding.tvFriendly.getText().toString());
    }

    @Test
    public void theChosenAssociationAlarmIsSaved() throws Exception {
        Map<String, Object> made = new HashMap<>();
        made.put("auth_token", "YOUR_AUTH_TOKEN");
        made.put("muid", GlobalApplication.account.values.getMuid());
        // The association is made through the API for the current member, so the choice screen
        // lists exactly one.
        made.put("as_name", "Seoul Traders");
        assertTrue(ApiService.getService().association("make", made).execute().isSuccessful());

        AlarmSettingFragment alarms = open(list -> list.openAlarmSettings(null));
        alarms.onAssociateClick(null);
        AssociationAlarmFragment choice = (AssociationAlarmFragment) shown();
        RecyclerView listed = ((SettingListBinding) DataBindingUtil.getBinding(choice.getView())).recyclerView;
        until(() -> listed.getAdapter().getItemCount() == 1);
        shown();
        // The check area inside the row, loCheck, selects the association, not the row itself.
        listed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.loCheck).performClick();
        choice.saveSelectedAssociations(null);
        // The saved list is the chosen ids joined with a trailing comma, so one association gives
        // digits followed by a comma, such as "12,".
        until(() -> PreferenceHelper.getString(activity, "association_list").matches("\\d+,"));
    }
}
