package com.melrorio.nameq.activities.namecard.views;

import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.signUpAndLogIn;
import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.graphics.drawable.BitmapDrawable;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SearchCompanyInfoActivity;
import com.melrorio.nameq.activities.main.views.AddCardFragment;
import com.melrorio.nameq.common.ApiService;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.dialog.GradeFriendlyDialog;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.NameCardRepository;
import com.melrorio.nameq.services.NameCardStreamingService;
import com.melrorio.nameq.stubs.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A card added by hand, and the card detail's show, edit, delete, grade and buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardDetailJobsTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * The Robolectric application of the running test.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A member whose profile names a company, which the company search then finds; returns the muid. */
    static int memberOfCompany(String email, String company, String address) throws Exception {
        // Signing up also logs in, so the profile post below carries this member's muid and the
        // same muid is returned. The caller may then sign in as someone else and use the muid to
        // reach this member's card.
        signUpAndLogIn(email);
        Map<String, Object> profile = new HashMap<>();
        profile.put("auth_token", "YOUR_AUTH_TOKEN");
        profile.put("mode", "save");
        profile.put("muid", GlobalApplication.account.values.getMuid());
        profile.put("name", "Lee");
        profile.put("hp", "010-5555-6666");
        profile.put("company", company);
        profile.put("cmp_cd", "4321");
        profile.put("cert_num", "1208800767");
        profile.put("address", address);
        profile.put("latitude", "37.561");
        profile.put("longitude", "126.971");
        // Calls the API service synchronously; isSuccessful fails the test on any non-2xx answer.
        assertTrue(ApiService.getService().postBizProfile(profile).execute().isSuccessful());
        return GlobalApplication.account.values.getMuid();
    }

    /** The device's card list after the sync the main screen asks for. */
    static List<NameCard> synced(int count) throws Exception {
        // The receiver is registered before the service starts, so the finish broadcast cannot be
        // missed. A one-element array lets the anonymous receiver set a flag that the lambda
        // passed to until can read.
        Intent start = new Intent(app(), NameCardStreamingService.class).putExtra("muid", GlobalApplication.account.values.getMuid());
        boolean[] finished = {false};
        app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished[0] = true;
            }
        }, new IntentFilter("finished_name_card_list"), Context.RECEIVER_NOT_EXPORTED);
        // create then startCommand runs onCreate and onStartCommand directly, with flags 0 and
        // start id 1.
        Robolectric.buildService(NameCardStreamingService.class, start).create().startCommand(0, 1);
        until(() -> finished[0]);
        // The exact count catches a sync that stores a card twice; for example, synced(1) fails if
        // two rows come back.
        assertEquals(count, local().size());
        return local();
    }

    static List<NameCard> local() {
        // Returns whatever value the LiveData holds when the call returns, ordered by "signdate";
        // the tests treat it as the current local rows.
        return NameCardRepository.getInstance(app()).loadNameCardsByName(new MutableLiveData<>(), "signdate").getValue();
    }

    /** A scanned card of the member's on the server and on the device, as the card list holds it. */
    static NameCard scannedCard() throws Exception {
        NameCard card = new NameCard();
        card.name = "Park";
        card.company = "Blue Ocean";
        card.hp = "010-1234-5678";
        card.tel = "02-555-0101";
        card.email = "park@blue.example";
        card.address = "Seoul Jung-gu 1";
        // The coordinates are what the map button turns into a geo intent, and they must survive
        // edits.
        card.latitude = 37.56;
        card.longitude = 126.97;
        card.image1 = null;
        assertTrue(await(NameCardRepository.getInstance(app()).uploadOcrLog(new MutableLiveData<>(), card)).result);
        // Returns the synced copy rather than the local object, so it carries the uid and type
        // that later server requests use.
        return synced(1).get(0);
    }

    /** Opens the detail as the card list does (the row's card) and waits for the server's copy. */
    static NameCardDetailActivity open(Intent intent) throws Exception {
        NameCardDetailActivity detail = Robolectric.buildActivity(NameCardDetailActivity.class, intent).setup().get();
        // etAddress shows the card's name, as the live-card test checks, so the wait ends once the
        // server's copy is bound or once the screen finishes after a bad request.
        until(() -> detail.binding.etAddress.length() > 0 || detail.isFinishing());
        return detail;
    }

    static NameCardDetailActivity openCard(NameCard card) throws Exception {
        // The cast selects putExtra's Parcelable overload.
        return open(new Intent(app(), NameCardDetailActivity.class).putExtra("name_card", (Parcelable) card));
    }

    /** The n-th bound view of the detail layout (binding_n), in the list inside its scroll view. */
    static View slot(NameCardDetailActivity detail, int n) {
        // Root, then its first child, then that child's first child, which holds the bound views
        // in order. The tests use 6 for SMS, 7 for the mobile number, 8 for mail, 10 for the
        // landline, 12 for the map, 13 for delete and 14 for adding to contacts.
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) detail.binding.getRoot()).getChildAt(0)).getChildAt(0)).getChildAt(n);
    }

    public static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, with the root itself included; returns the first view of the type, or null
        // if there is none.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** The first value the app's call answers with, null included. */
    static <T> T answer(LiveData<T> call) throws Exception {
        List<T> answers = new ArrayList<>();
        // observeForever needs no lifecycle owner and collects every emission; only the first is
        // returned, even when it is null, which the delete test relies on.
        call.observeForever(answers::add);
        until(() -> !answers.isEmpty());
        return answers.get(0);
    }

    /** The grade and closeness the server keeps for the card. */
    static String marks(NameCard card) throws Exception {
        NameCardRepository cards = NameCardRepository.getInstance(app());
        // Joins the msg strings of the two answers, so callers can search one string for the grade
        // and the closeness, for example "mgrade":"B".
        return answer(cards.loadGroupMemberList(new MutableLiveData<>(), card.type, card.uid)).msg
                + answer(cards.loadGroupMembers(new MutableLiveData<>(), card.type, card.uid)).msg;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Runs pending main-looper work so the adapter's data is in place before scrolling.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        // Width is exactly 1080 px; a height spec of 0 is UNSPECIFIED. The layout pass is what
        // makes the RecyclerView create the holder for the position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aCardTypedInByHandIsSavedAfterACompanySearch() throws Exception {
        // The first member's profile gives company search a result with this address;
        // registerCompany adds the same company as a customer entry.
        memberOfCompany("lee@example.com", "에이씨미상사", "Seoul Jung-gu 9");
        com.melrorio.nameq.objects.api.Company customer = new com.melrorio.nameq.objects.api.Company(); // and Lee's customer
        customer.cmp_nm = "에이씨미상사";
        customer.cmp_cd = "4321";
        customer.bz_ins_no = "1208800767";
        assertTrue(await(com.melrorio.nameq.repository.CustomerApi.getInstance().registerCompany(new MutableLiveData<>(), customer)).result);
        // From here the test acts as a second member.
        signUpAndLogIn("kim@example.com");
        // Grants camera and contacts permissions, so the add screen launches the camera and the
        // automatic save can write a contact.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        // A bare FragmentActivity is enough to host the menu fragment and record the activity it
        // starts.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AddCardFragment menu = AddCardFragment.getInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        ((ViewGroup) ((ViewGroup) menu.requireView()).getChildAt(0)).getChildAt(0).performClick(); // add a card
        Intent add = shadowOf(main).getNextStartedActivity();
        // The menu's click was only recorded, so the add screen is built here from that intent.
        AddNameCardActivity screen = Robolectric.buildActivity(AddNameCardActivity.class, add).setup().get();

        // The camera's photo: the card is typed in by hand.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The camera intent names its output file; the test writes a white 640×360 PNG under that
        // name in the pictures directory, so the result handler finds a photo.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(app().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        Bitmap blank = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blank.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with no data acts like a camera that wrote to the output URI; the wait for the
        // progress bar to be gone lets processing finish before the fields are typed.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        until(() -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        ((EditText) screen.findViewById(R.id.etName)).setText("Choi");
        ((EditText) screen.findViewById(R.id.etCompany)).setText("(주)에이씨미상사");
        ((EditText) screen.findViewById(R.id.etPhone)).setText("010-7777-8888");
        // The content's first child is the button row: index 0 is company search and index 2 is
        // save.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);

        buttons.getChildAt(2).performClick(); // save before any company search
        // Save is refused until a company has been picked, and the screen stays open.
        assertEquals("기업검색 후 저장 가능합니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        buttons.getChildAt(0).performClick(); // company search, the suffix stripped
        Dialog companies = ShadowDialog.getLatestDialog();
        RecyclerView found = find(companies.getWindow().getDecorView(), RecyclerView.class);
        // Waits for results in the dialog's list. The first row opens an info dialog, and its done
        // button fills in the company and address.
        until(() -> found.getAdapter().getItemCount() > 0);
        row(found, 0).itemView.performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        info.findViewById(R.id.btnDone).performClick();
        assertEquals("에이씨미상사", ((EditText) screen.findViewById(R.id.etCompany)).getText().toString());
        assertEquals("Seoul Jung-gu 9", ((EditText) screen.findViewById(R.id.etAddress)).getText().toString());

        // The second save is accepted and finishes the screen; the stored copy takes company code
        // 4321 from the picked company, not from the typed text.
        buttons.getChildAt(2).performClick();
        until(screen::isFinishing);
        NameCard saved = synced(1).get(0);
        assertEquals("Choi", saved.name);
        assertEquals("에이씨미상사", saved.company);
        assertEquals(4321, saved.cmpCd);
        assertFalse(saved.getNameCardImages().isEmpty()); // the photo went up with it
        // auto_save (on by default): a new device contact with the card's mobile number
        String contact = shadowOf(app().getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY).toString();
        assertTrue(contact, contact.contains("Choi") && contact.contains("010-7777-8888") && contact.contains("에이씨미상사"));
    }

    @Test
    public void aLiveCardIsShownFromTheMembersProfileWithoutSaving() throws Exception {
        int lee = memberOfCompany("lee@example.com", "ACME Trading", "Seoul Jung-gu 9");
        signUpAndLogIn("kim@example.com");
        // as the alarm screen opens an accepted live card
        NameCardDetailActivity detail = open(new Intent(app(), NameCardDetailActivity.class).putExtra("type", 10).putExtra("uid", lee));
        // The profile's name, company and mobile number appear in etAddress, etTitle and
        // etPosition, despite the binding names.
        assertEquals("Lee", detail.binding.etAddress.getText().toString());
        assertEquals("ACME Trading", detail.binding.etTitle.getText().toString());
        assertEquals("010-5555-6666", detail.binding.etPosition.getText().toString());
        // With save hidden and the header option disabled, a live card can be neither stored nor
        // edited from this screen.
        assertEquals(View.GONE, detail.binding.btnSave.getVisibility());
        assertFalse(detail.findViewById(R.id.headerOption).isEnabled());

        // An unknown uid makes the screen finish with a toast; open still returns because its wait
        // also ends when the screen finishes.
        NameCardDetailActivity unknown = open(new Intent(app(), NameCardDetailActivity.class).putExtra("type", 11).putExtra("uid", 999999));
        assertTrue(unknown.isFinishing());
        assertEquals("잘못된 접근입니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEditedCardUpdatesTheServerAndItsOneLocalRow() throws Exception {
        signUpAndLogIn("kim@example.com");
        NameCard card = scannedCard();
        NameCardDetailActivity detail = openCard(card);
        // etAddress holds the name and etPhone the position, as the checks on name and level below
        // show.
        detail.binding.etAddress.setText("Park Jisoo");
        detail.binding.etPhone.setText("Manager");

        // The header option sends the edit; the wait ends on the success toast.
        detail.findViewById(R.id.headerOption).performClick();
        until(() -> "수정되었습니다.".equals(ShadowToast.getTextOfLatestToast()));

        List<NameCard> rows = local();
        // Exactly one row means the edit replaced the stored row instead of adding one; fields
        // left unedited, such as latitude, are kept.
        assertEquals(1, rows.size());
        assertEquals("Park Jisoo", rows.get(0).name);
        assertEquals("Manager", rows.get(0).level);
        assertEquals(37.56, rows.get(0).latitude, 1e-9); // the place stays
        assertEquals("Park Jisoo", synced(1).get(0).name); // the next sync stores it no second time
        // Type 11 with the card's uid reads the server's copy, which shows the edit went up as
        // well.
        NameCard onServer = await(NameCardRepository.getInstance(app()).requestNameCard(11, card.uid));
        assertEquals("Park Jisoo", onServer.name);
        assertEquals("Manager", onServer.level);
    }

    @Test
    public void aDeletedCardLeavesTheServerAndTheDevice() throws Exception {
        signUpAndLogIn("kim@example.com");
        NameCard card = scannedCard();
        NameCardDetailActivity detail = openCard(card);

        // Slot 13 asks for confirmation; the dialog's positive button deletes the card and
        // finishes the screen.
        slot(detail, 13).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        until(detail::isFinishing);

        assertTrue(local().isEmpty());
        // For the deleted uid the server's answer is null, which answer passes through.
        assertNull(answer(NameCardRepository.getInstance(app()).requestNameCard(11, card.uid)));
    }

    @Test
    public void gradeAndClosenessAreKeptOnTheServer() throws Exception {
        signUpAndLogIn("kim@example.com");
        NameCard card = scannedCard();
        NameCardDetailActivity detail = openCard(card);
        until(() -> "D4".contentEquals(detail.binding.circularText.getText())); // none kept yet
        assertEquals("D4", detail.binding.circularText.getText().toString());

        detail.binding.loPhone.performClick();
        // The dialog's select methods are called directly with a null view instead of tapping its
        // buttons.
        GradeFriendlyDialog grades = (GradeFriendlyDialog) ShadowDialog.getLatestDialog();
        grades.selectGradeB(null);
        grades.selectFriendly2(null);
        grades.onConfirmClick(null);
        // The badge is the grade letter followed by the closeness digit, so B and 2 give "B2".
        String chosen = detail.binding.circularText.getText().toString();
        assertEquals("B2", chosen);
        // Polls up to 100 times, 20 ms apart (about two seconds), until the server's marks hold
        // the closeness in quotes; chosen.substring(1) is "2".
        for (int i = 0; i < 100 && !marks(card).contains("\"" + chosen.substring(1) + "\""); i++) Thread.sleep(20);
        assertTrue(marks(card), marks(card).contains("\"mgrade\":\"B\""));

        // a new start shows the server's values, and a change updates them
        NameCardDetailActivity again = openCard(card);
        // The reopened detail must come to show the kept "B2".
        until(() -> chosen.equals(again.binding.circularText.getText().toString()));
        again.binding.loPhone.performClick();
        grades = (GradeFriendlyDialog) ShadowDialog.getLatestDialog();
        // Only the grade changes; after the server holds A, a third opening must show A with the
        // earlier closeness, "A2".
        grades.selectGradeA(null);
        grades.onConfirmClick(null);
        for (int i = 0; i < 100 && !marks(card).contains("\"mgrade\":\"A\""); i++) Thread.sleep(20);
        NameCardDetailActivity third = openCard(card);
        until(() -> ("A" + chosen.substring(1)).equals(third.binding.circularText.getText().toString()));
        assertEquals("A" + chosen.substring(1), third.binding.circularText.getText().toString());
    }

    @Test
    public void theButtonsDialTextMailAndOpenTheirScreens() throws Exception {
        signUpAndLogIn("kim@example.com");
        NameCard card = scannedCard();
        NameCardDetailActivity detail = openCard(card);

        slot(detail, 7).performClick();
        // The dial intents carry the numbers as stored, dashes included.
        assertEquals("tel:010-1234-5678", shadowOf(detail).getNextStartedActivity().getDataString());
        slot(detail, 10).performClick();
        assertEquals("tel:02-555-0101", shadowOf(detail).getNextStartedActivity().getDataString());
        slot(detail, 6).performClick();
        Intent sms = shadowOf(detail).getNextStartedActivity();
        // SMS uses ACTION_SENDTO with an sms: URI for the mobile number.
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:010-1234-5678", sms.getDataString());
        slot(detail, 8).performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT; the address is the first entry
        // of its EXTRA_EMAIL array.
        Intent mail = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("park@blue.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        slot(detail, 14).performClick(); // to the device's contacts
        assertEquals("Park님을 주소록에 추가하였습니다.", ShadowToast.getTextOfLatestToast());
        String contact = shadowOf(app().getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY).toString();
        assertTrue(contact, contact.contains("Park") && contact.contains("010-1234-5678") && contact.contains("Blue Ocean"));

        detail.binding.loPosition.performClick();
        // loPosition opens company search for the card's company; loMemo opens the memo list for
        // the same card, matched by uid.
        Intent company = shadowOf(detail).getNextStartedActivity();
        assertEquals(SearchCompanyInfoActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("Blue Ocean", company.getStringExtra("company"));
        detail.binding.loMemo.performClick();
        Intent memos = shadowOf(detail).getNextStartedActivity();
        assertEquals(MemoListActivity.class.getName(), memos.getComponent().getClassName());
        assertEquals(card.uid, ((NameCard) memos.getParcelableExtra("name_card")).uid);
        slot(detail, 12).performClick(); // map
        // The map button sends an outside geo: intent that begins with the card's latitude.
        assertTrue(shadowOf(detail).getNextStartedActivity().getDataString().startsWith("geo:37.56"));
        detail.binding.loTitle.performClick();
        Intent people = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoogleMapActivity.class.getName(), people.getComponent().getClassName());
        // loTitle and loName open the map activity in modes 1 and 2; because getIntExtra defaults
        // to 0 here, a missing extra fails both checks.
        assertEquals(1, people.getIntExtra("mode", 0));
        detail.binding.loName.performClick();
        assertEquals(2, shadowOf(detail).getNextStartedActivity().getIntExtra("mode", 0));
    }

    @Test
    public void aCardWithoutNumbersOrPlaceSaysSo() throws Exception {
        signUpAndLogIn("kim@example.com");
        // A card with only a name: every button that needs a number, a mail address or a place
        // shows a toast instead of starting anything.
        NameCard bare = new NameCard();
        bare.name = "Jung";
        bare.image1 = null;
        assertTrue(await(NameCardRepository.getInstance(app()).uploadOcrLog(new MutableLiveData<>(), bare)).result);
        NameCardDetailActivity detail = openCard(synced(1).get(0));

        slot(detail, 7).performClick();
        assertEquals("휴대폰 번호가 존재하지 않습니다.", ShadowToast.getTextOfLatestToast());
        slot(detail, 10).performClick();
        assertEquals("유선전화 번호가 존재하지 않습니다.", ShadowToast.getTextOfLatestToast());
        slot(detail, 8).performClick();
        assertEquals("이메일 주소가 존재하지 않습니다.", ShadowToast.getTextOfLatestToast());
        slot(detail, 12).performClick();
        assertEquals("지역 정보를 확인할 수 없습니다.", ShadowToast.getTextOfLatestToast());
        // Across all four taps nothing was started, so the queue of started activities is empty.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aPhotoPickedOnTheCardPageIsShown() throws Exception {
        signUpAndLogIn("kim@example.com");
        NameCard card = new NameCard();
        card.name = "Han";
        // A white 64×36 PNG, uploaded as the card's first image, gives the detail's pager a page
        // to show.
        File photo = new File(app().getCacheDir(), "card.png");
        Bitmap image = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        card.image1 = photo.getPath();
        ApiResult uploaded = await(NameCardRepository.getInstance(app()).uploadOcrLog(new MutableLiveData<>(), card));
        assertTrue(uploaded.result);
        NameCardDetailActivity detail = openCard(synced(1).get(0));
        until(() -> detail.binding.viewPager.getAdapter() != null && detail.binding.viewPager.getAdapter().getCount() > 0);
        // Takes the first fragment as the card page once the pager has at least one page.
        NameCardFragment page = (NameCardFragment) detail.getSupportFragmentManager().getFragments().get(0);
        until(() -> page.getView() != null);

        // imgAdd opens an options dialog; row 1 of its list is the gallery.
        page.requireView().findViewById(R.id.imgAdd).performClick();
        RecyclerView options = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        row(options, 1).itemView.performClick(); // gallery
        Intent gallery = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery result returns the same photo as a file URI.
        shadowOf(detail).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ImageView shown = page.requireView().findViewById(R.id.ivBackground);
        // Calls until again and again for up to a minute of wall time, because resizing can
        // outlast a single wait.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !resized(shown); ) until(() -> resized(shown));
        assertTrue(resized(shown));
    }

    /** The picked picture, resized to 640 pixels wide by the recognizer. */
    private static boolean resized(ImageView view) {
        // The source is 64 pixels wide, so a bitmap 640 wide shows the picked picture was resized
        // before it was shown.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 640;
    }
}
