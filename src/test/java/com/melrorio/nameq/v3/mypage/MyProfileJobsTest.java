/*
 * Drives the main screen's my-page tab and the MyProfileEditActivity3 edit screen end to end
 * against a StandInServer. Before each test an account is registered, logged in and given a saved
 * profile, then MainActivity is built and switched to the my-page tab. The tests click real views
 * and feed pictures and picker results back as activity results. They poll with until while
 * uploads, text reading and saving finish, then check the views, the stored profile and the global
 * account. Native graphics mode gives the drawn pictures real pixels for the text reading to work
 * on.
 */
package com.melrorio.nameq.v3.mypage;

import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.namecard.views.SmartCardSelectActivity;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.databinding.ProfileFragmentBinding;
import com.melrorio.nameq.dialog2.BottomCardInfoSheet;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.main.MainActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** My page's jobs from the main screen's my-page tab: sending my card, and the edit screen's photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyProfileJobsTest {

    /**
     * Uploaded images are expected to come back with links that start with this server's url().
     */
    @Rule
    public final StandInServer server = new StandInServer();

    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    @Before
    public void loggedInOnMyPage() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        GlobalApplication.account = new Account();
        UserRepository users = UserRepository.getSharedInstance();
        // Registering and then logging in gives the account the muid that the card link below is
        // built from.
        assertTrue(await(users.registerAccount(new MutableLiveData<>(), 0, "kim@example.com", "pw123456")).result);
        assertTrue(await(users.login(new MutableLiveData<>(), 0, "kim@example.com", "pw123456")).result);
        // Edits go to a clone; the global profile changes only through the reload two lines down.
        Account.Profile profile = GlobalApplication.account.profile.clone();
        profile.name = "Kim";
        profile.company = "ACME";
        profile.hp = profile.part = profile.level = profile.tel = profile.fax = profile.address
                = profile.website = profile.birthday = profile.introduce = profile.main_business = "";
        assertTrue(await(users.saveProfile(new MutableLiveData<>(), profile)).result);
        // The profile the server returns replaces the global one, so the screens start from what
        // was stored.
        GlobalApplication.account.profile = (Account.Profile) await(users.loadProfile(new MutableLiveData<>()));
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainScreen.get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_myPage);
        // Lets the tab switch and its fragment transactions run before a test starts.
        idle();
    }

    private static void idle() {
        // Runs main-looper tasks that fall due within the next 100 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms of real time, idling the main looper each round so posted results
        // reach the views. It fails once 60 seconds have passed.
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The profile page is a child of one of the main screen's tab fragments, so the search goes
     * one level down. It returns null if no tab holds it.
     */
    private ProfileFragment2 profile() {
        for (Fragment tab : main.getSupportFragmentManager().getFragments())
            for (Fragment child : tab.getChildFragmentManager().getFragments())
                if (child instanceof ProfileFragment2) return (ProfileFragment2) child;
        return null;
    }

    private Intent sendMyCardBy(int row) throws InterruptedException {
        ProfileFragment2 profile = profile();
        profile.onDeliverButtonClick(null);
        idle();
        // Clicks the given row in whichever bottom card sheet the deliver button opened.
        for (Fragment shown : profile.getChildFragmentManager().getFragments())
            if (shown instanceof BottomCardInfoSheet) shown.requireView().findViewById(row).performClick();
        Intent[] sent = new Intent[1];
        // The share intent starts asynchronously, so this polls for it. The one-element array lets
        // the lambda keep what it found.
        until(() -> (sent[0] = shadowOf(main).getNextStartedActivity()) != null);
        return sent[0];
    }

    @Test
    public void myCardGoesByKakaoAndBandWithItsLink() throws Exception {
        // The link each share must carry: the card view address with the account's muid and an
        // empty group_type.
        String card = "http://cards.example/app/user_view.php?uid=" + GlobalApplication.account.values.getMuid() + "&group_type=";
        // The first row's intent wraps the real share in EXTRA_INTENT, and that inner text must
        // contain the card link.
        Intent kakao = sendMyCardBy(R.id.layout_kakao).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(kakao.getStringExtra(Intent.EXTRA_TEXT).contains(card));

        // The package counts as installed only after installPackage, and the second row's intent
        // is then addressed to it.
        PackageInfo band = new PackageInfo();
        band.packageName = "com.nhn.android.band";
        shadowOf(main.getPackageManager()).installPackage(band);
        Intent sent = sendMyCardBy(R.id.layout_band);
        assertEquals("com.nhn.android.band", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Kim"));
        // The shared text's last line is a short link. Redirects are not followed, so its Location
        // header can be compared with the card link.
        HttpURLConnection link = (HttpURLConnection) new URL(text.substring(text.lastIndexOf('\n') + 1)).openConnection();
        link.setInstanceFollowRedirects(false);
        assertTrue(link.getHeaderField("Location").startsWith(card));
    }

    /** Opens the edit screen as the my-page tab's edit button does. */
    private MyProfileEditActivity3 openEdit() {
        main.findViewById(R.id.editBtn).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        // Built from the very intent main started, as the system would do.
        return Robolectric.buildActivity(MyProfileEditActivity3.class, edit).setup().get();
    }

    /** Taps a row of the photo dialog that the edit screen shows. */
    private static void choose(int row) {
        // The latest dialog is the photo dialog that the preceding tap opened.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.list_item), row);
    }

    private static void tap(RecyclerView rows, int row) {
        idle();
        // The rows are measured at 480x800 and laid out by hand so view holders exist; without
        // this, findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private static Uri picture(Activity screen, String... lines) throws Exception {
        // A 1400x800 white picture. Line i is drawn in 64-px text at x 80, y 160 + i*150, so the
        // fourth line sits at y 610.
        Bitmap bitmap = Bitmap.createBitmap(1400, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(64);
        for (int i = 0; i < lines.length; i++) canvas.drawText(lines[i], 80, 160 + i * 150, paint);
        // nanoTime in the name keeps each picture in its own file.
        File file = new File(screen.getCacheDir(), System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static String text(Activity screen, int field) {
        return ((EditText) screen.findViewById(field)).getText().toString();
    }

    private static void saved(MyProfileEditActivity3 edit) throws InterruptedException {
        // Waits until the screen finishes, then requires RESULT_OK as its result.
        edit.binding.btnSave.performClick();
        until(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    private static void tapPage(MyProfileEditActivity3 edit, String label) {
        ViewGroup pages = edit.binding.viewPager;
        // Finds the pager page whose centertv label equals the text and clicks its image.
        for (int i = 0; i < pages.getChildCount(); i++)
            if (label.contentEquals(((TextView) pages.getChildAt(i).findViewById(R.id.centertv)).getText()))
                pages.getChildAt(i).findViewById(R.id.imageView).performClick();
    }

    @Test
    public void aCardPhotoReadByOcrFillsTheFieldsAndThePagerShowsIt() throws Exception {
        MyProfileEditActivity3 edit = openEdit();
        tapPage(edit, "명함 앞면");
        choose(1);
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        // The second row of the photo dialog starts the gallery with request code 7711.
        assertEquals(7711, gallery.requestCode);
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(
                picture(edit, "Jane Miller", "Nova Trading Co., Ltd.", "Mobile 010-2345-6789", "jane.miller@nova.com")));
        // The text is read from the picture, and the name arrives with its spaces removed
        // ("JaneMiller"), as do the company and the other fields below.
        until(() -> text(edit, R.id.ed_name).equals("JaneMiller"));
        assertEquals("NovaTradingCo.,Ltd.", text(edit, R.id.ed_company));
        assertEquals("010-2345-6789", text(edit, R.id.ed_phone));
        assertEquals("jane.miller@nova.com", text(edit, R.id.ed_email));

        // Back shows a question, and cancelling it keeps the screen open.
        edit.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertFalse(edit.isFinishing());
        edit.binding.btnSearchCompany.performClick();
        // The company search is opened and cancelled; the read company must survive the cancelled
        // result.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        saved(edit);
        assertEquals("NovaTradingCo.,Ltd.", GlobalApplication.account.profile.company);

        // Binding taken before pause and resume, so the same view objects are checked afterwards.
        ProfileFragmentBinding shown = DataBindingUtil.getBinding(profile().getView());
        // After pause and resume the page must come to show the card pager and hide the no-card
        // layout.
        mainScreen.pause().resume();
        until(() -> shown.viewPagerLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shown.layoutNoNamecard.getVisibility());
        assertTrue(GlobalApplication.account.profile.vcard_image1.startsWith(server.url()));

        // the page's view built anew (its tab detached and attached again) pages the card too
        ProfileFragment2 page = profile();
        // commitNow runs each transaction at once, so the view is destroyed and built again before
        // the binding is read.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        ProfileFragmentBinding rebuilt = DataBindingUtil.getBinding(page.getView());
        // A different binding proves the view was rebuilt, and its pager must still have an
        // adapter with pages.
        assertNotSame(shown, rebuilt);
        assertNotNull(rebuilt.viewPager.getAdapter());
        assertTrue(rebuilt.viewPager.getAdapter().getCount() > 0);
    }

    @Test
    public void aProfilePhotoIsCroppedAndSavedWithoutTheUnchangedFields() throws Exception {
        // Kept so the end can show that the profile fields were not saved again.
        int profileSaved = GlobalApplication.account.profile.update_date;
        MyProfileEditActivity3 edit = openEdit();
        edit.binding.btnProfileImage.performClick();
        choose(1);
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture(edit)));
        // The picked picture opens the cropper, which is built from that intent.
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        // Clicks the second child of the cropper's content root; its result code and intent are
        // then fed back to the edit screen.
        root.getChildAt(1).performClick();
        shadowOf(edit).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // Back asks first, so the screen is not finishing until the question is answered.
        edit.onBackPressed();
        assertFalse(edit.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        saved(edit);
        assertTrue(GlobalApplication.account.profile.photo1.startsWith(server.url()));
        // update_date is unchanged: only the photo was saved, not the unchanged fields.
        assertEquals(profileSaved, GlobalApplication.account.profile.update_date);
    }

    @Test
    public void leavingAfterTheQuestionKeepsTheSavedProfile() throws Exception {
        MyProfileEditActivity3 edit = openEdit();
        ((EditText) edit.findViewById(R.id.ed_name)).setText("Lee");
        edit.onBackPressed();
        // Confirming the question leaves without saving, so the server still returns the old name.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle();
        assertTrue(edit.isFinishing());
        assertEquals("Kim", ((Account.Profile) await(UserRepository.getSharedInstance().loadProfile(new MutableLiveData<>()))).name);
    }

    @Test
    public void aChosenSmartCardTemplateShowsTheFieldsAndIsSavedAsTheThirdImage() throws Exception {
        MyProfileEditActivity3 edit = openEdit();
        edit.binding.viewPager.setCurrentItem(2);
        tapPage(edit, "스마트명함");
        // The first row of the smart-card page's dialog starts the template picker for a result.
        choose(0);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        SmartCardSelectActivity templates = Robolectric.buildActivity(SmartCardSelectActivity.class, pick.intent).setup().get();
        // Taps the template at position 4, whose result is passed back to the edit screen.
        tap(templates.findViewById(R.id.mRecyclerView), 4);
        shadowOf(edit).receiveResult(pick.intent, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        idle();
        ((EditText) edit.findViewById(R.id.ed_part)).setText("Sales");
        View card = null;
        // The card preview is the pager child that holds the template's name view.
        for (int i = 0; i < edit.binding.viewPager.getChildCount(); i++)
            if (edit.binding.viewPager.getChildAt(i).findViewById(R.id.card_template_tv_name) != null) card = edit.binding.viewPager.getChildAt(i);
        assertEquals("Kim", ((TextView) card.findViewById(R.id.card_template_tv_name)).getText().toString());
        assertEquals("Sales", ((TextView) card.findViewById(R.id.card_template_tv_part)).getText().toString());
        // The first child of the template's parentLayout must have exactly this opaque background
        // colour.
        assertEquals(0xFFF2D179, ((ColorDrawable) ((ViewGroup) card.findViewById(R.id.parentLayout)).getChildAt(0).getBackground()).getColor());

        saved(edit);
        // The chosen template position 4 is stored in preferences under smart_card_index.
        assertEquals(4, PreferenceHelper.getInt(edit, "smart_card_index"));
        // The smart card is saved as the third card image, and the edited part is saved with it.
        assertTrue(GlobalApplication.account.profile.vcard_image3.startsWith(server.url()));
        assertEquals("Sales", GlobalApplication.account.profile.part);
    }
}
