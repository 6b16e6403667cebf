/*
 * Runs the start screens (splash, login, terms, sign-up, profile, forgot and main) the way a user
 * does, against the StandInServer rule. Server replies arrive off the main thread. So next, toast
 * and signUp alternate idling the main looper with short real sleeps until a screen starts, a
 * toast shows or a result lands, for a bounded number of rounds. open builds whatever activity a
 * started intent names, and binding reads that screen's data binding, so a test walks from screen
 * to screen by following each intent. The login preferences written by one screen are what splash
 * reads on a later launch.
 */
package com.melrorio.nameq.v3.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.intro.views.ForgotActivity;
import com.melrorio.nameq.activities.intro.views.InsertProfileActivity;
import com.melrorio.nameq.activities.intro.views.LoginActivity;
import com.melrorio.nameq.activities.intro.views.SignUpActivity;
import com.melrorio.nameq.activities.intro.views.TermsActivity;
import com.melrorio.nameq.activities.setting.PermissionActivity;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.databinding.ForgotBinding;
import com.melrorio.nameq.databinding.InsertProfileBinding;
import com.melrorio.nameq.databinding.LoginBinding;
import com.melrorio.nameq.databinding.SignUpBinding;
import com.melrorio.nameq.databinding.TermsBinding;
import com.melrorio.nameq.host.MainLooper;
import com.melrorio.nameq.repository.UserRepository;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The start jobs as a user runs them, from the launcher on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * A new test instance, and so a new server, is created for every test method.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void firebase() {
        // Firebase's init provider must be registered before any screen or repository uses
        // Firebase under Robolectric.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
    }

    /** Lets time pass and the server answer until the screen has opened another, or gives up. */
    private static Intent next(Activity screen) throws InterruptedException {
        // Each of the 100 rounds advances the main looper by 100 ms of fake time and sleeps 20 ms
        // of real time, about 10 s and 2 s in total, before giving up with null.
        // getNextStartedActivity consumes the intent it returns, so a second call looks for the
        // next start.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(20);
        }
        return null;
    }

    /** Lets the server answer until a toast shows. */
    private static String toast() throws InterruptedException {
        // The loop stops at the first toast of any text, which is why callers reset toasts before
        // the action they are waiting on.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        String text = ShadowToast.getTextOfLatestToast();
        // Resetting means the next call to toast waits for a new toast instead of returning this
        // one again.
        ShadowToast.reset();
        return text;
    }

    private static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <B extends ViewDataBinding> B binding(Activity screen) {
        // The binding sits on the first child of the content frame. DataBindingUtil.getBinding
        // returns null if the screen was not inflated through data binding.
        return (B) DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static String name(Intent intent) {
        // A null intent from next gives null here, so a failed wait shows up as an assertion
        // mismatch rather than an exception.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void grantAll() throws Exception {
        // Grants every permission the app's manifest requests. After this, splash goes on to login
        // instead of opening PermissionActivity.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    private void signUp(String email, String password) throws InterruptedException {
        MutableLiveData<?> joined = UserRepository.getSharedInstance().registerAccount(new MutableLiveData<>(), 0, email, password);
        // Polls for up to 200 rounds until the repository has put a value into the LiveData.
        // Unlike await elsewhere, nothing is asserted about the result.
        for (int i = 0; i < 200 && joined.getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void launchAsksForPermissionsOnceThenLogsInFromSavedPrefsOrShowsLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent ask = next(splash);
        assertEquals(PermissionActivity.class.getName(), name(ask));
        // Cancelling the permission screen finishes splash without starting any other screen.
        shadowOf(splash).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ask = next(splash);
        // An OK result, with no saved login, sends splash to the login screen.
        shadowOf(splash).receiveResult(ask, Activity.RESULT_OK, ask);
        assertEquals(LoginActivity.class.getName(), name(next(splash)));

        grantAll();
        signUp("kim@example.com", "pw1234");
        // Type 0 is what an email login saves (see logInWithEmailAndPassword); a Naver login saves
        // 2.
        PreferenceHelper.putInt(app, "login_type", 0);
        PreferenceHelper.putString(app, "last_login_id", "kim@example.com");
        PreferenceHelper.putString(app, "last_login_pw", "pw1234");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With permissions granted and a saved id and password, splash logs in by itself and opens
        // the main screen.
        assertEquals(MainActivity.class.getName(), name(next(splash)));
    }

    @Test
    public void logInWithEmailAndPassword() throws Exception {
        signUp("kim@example.com", "pw1234");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding form = binding(login);

        form.usernameInput.setText("kim@example.com");
        // Clicking titleText is what submits this login form.
        form.titleText.performClick();
        // An empty password is caught on the device with a toast before any request is made.
        assertEquals("ID 와 비밀번호를 모두 입력해주세요.", toast());

        form.passwordInput.setText("wrong");
        form.titleText.performClick();
        assertEquals("잘못 입력하였습니다.", toast()); // the app's words for the server's 400
        // A refused login starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        form.passwordInput.setText("pw1234");
        form.titleText.performClick();
        assertEquals(MainActivity.class.getName(), name(next(login)));
        // A successful email login saves the id, the password and type 0, which splash reads on
        // the next launch.
        assertEquals("kim@example.com", PreferenceHelper.getString(app, "last_login_id"));
        assertEquals("pw1234", PreferenceHelper.getString(app, "last_login_pw"));
        assertEquals(0, PreferenceHelper.getInt(app, "login_type"));
    }

    @Test
    public void termsSignUpAndProfileEndLoggedInOnTheMainScreenThenTheEmailAndPasswordAreFound() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding loginForm = binding(login);
        // subtitleText opens the terms screen, the first step of sign-up.
        loginForm.subtitleText.performClick();
        TermsActivity terms = open(next(login));
        TermsBinding termsForm = binding(terms);
        termsForm.agreeCheck.performClick();
        termsForm.privacyCheck.performClick();
        // The done button is enabled only once both boxes are checked.
        assertTrue(termsForm.doneButton.isEnabled());
        termsForm.doneButton.performClick();

        SignUpActivity signUp = open(next(terms));
        SignUpBinding signUpForm = binding(signUp);
        signUpForm.nameInput.setText("Lee");
        signUpForm.emailInput.setText("lee@example.com");
        assertFalse(signUpForm.submitButton.isEnabled());
        signUpForm.passwordInput.setText("pw5678");
        assertTrue(signUpForm.submitButton.isEnabled()); // the name came first, the password completes the form
        signUpForm.submitButton.performClick();

        InsertProfileActivity profile = open(next(signUp));
        InsertProfileBinding profileForm = binding(profile);
        profileForm.editName.setText("Lee");
        profileForm.editPhone.setText("01012345678");
        // The profile form may change what was typed, so the forgot screens below are given the
        // number it holds rather than the typed digits.
        String phone = profileForm.editPhone.getText().toString(); // as the form shows it
        profileForm.buttonSubmit.performClick();
        assertEquals(MainActivity.class.getName(), name(next(profile)));
        assertEquals("lee@example.com", PreferenceHelper.getString(app, "last_login_id"));

        // The type extra selects the forgot screen's mode: "email" finds the email, and "passwd"
        // issues a new password.
        Intent findMail = new Intent(app, ForgotActivity.class).putExtra("type", "email");
        ForgotActivity forgot = open(findMail);
        ForgotBinding mailForm = binding(forgot);
        mailForm.btnNext.performClick();
        assertEquals("이름과 전화번호를 모두 입력해주세요", toast());
        mailForm.etInput1.getEditText().setText("Lee");
        mailForm.etInput2.getEditText().setText(phone);
        mailForm.btnNext.performClick();
        // Waits for up to 100 rounds for the server's reply to open the result dialog.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The dialog's positive button copies the found email to the clipboard and closes the
        // forgot screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("lee@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(forgot.isFinishing());

        ForgotActivity findPassword = open(new Intent(app, ForgotActivity.class).putExtra("type", "passwd"));
        ForgotBinding passwordForm = binding(findPassword);
        passwordForm.etInput1.getEditText().setText("lee@example.com");
        passwordForm.etInput2.getEditText().setText(phone);
        // Clearing toasts first means toast() below waits for the one the code request shows.
        ShadowToast.reset();
        passwordForm.btnRequest.performClick();
        // Only the wait matters here; the toast's text is not checked.
        toast();
        // server.smsCode returns the code the server issued for that account, so no real SMS is
        // involved.
        passwordForm.etDigit.getEditText().setText(server.smsCode("lee@example.com"));
        // Without this reset, the email dialog from above would satisfy the wait loop below.
        ShadowDialog.reset();
        passwordForm.btnNext.performClick();
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        String temporary = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The clipboard now holds a new temporary password, which must be non-empty and differ
        // from the old one.
        assertFalse(temporary.isEmpty() || temporary.equals("pw5678"));
    }

    @Test
    public void theBottomNavigationSwitchesTheFiveTabsAndBackTwiceOnHomeExits() throws Exception {
        signUp("kim@example.com", "pw1234");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding form = binding(login);
        form.usernameInput.setText("kim@example.com");
        form.passwordInput.setText("pw1234");
        form.titleText.performClick();
        MainActivity main = open(next(login));
        // Idling lets the main screen add its tab fragments before they are looked up.
        ShadowLooper.idleMainLooper();

        BottomNavigationView tabs = main.findViewById(R.id.bottomNavigation);
        int[] items = {R.id.navigation_cardList2, R.id.navigation_reportList, R.id.navigation_customerMenu,
                R.id.navigation_myPage, R.id.navigation_home};
        // tags[i] is the fragment tag that items[i] should show: cardList2 is "1", reportList "2",
        // customerMenu "3", myPage "4" and home "0".
        String[] tags = {"1", "2", "3", "4", "0"};
        for (int i = 0; i < items.length; i++) {
            tabs.setSelectedItemId(items[i]);
            ShadowLooper.idleMainLooper();
            for (String tag : new String[] {"0", "1", "2", "3", "4"}) {
                // Exactly the selected tab's fragment must be visible and the other four hidden;
                // the tag is the assertion message. A tag that was never added would throw a
                // NullPointerException.
                assertEquals(tag, tag.equals(tags[i]), !main.getSupportFragmentManager().findFragmentByTag(tag).isHidden());
            }
        }

        // Opening the main screen starts NameCardStreamingService, which is passed the logged-in
        // muid.
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(NameCardStreamingService.class.getName(), name(sync));
        assertEquals(GlobalApplication.account.values.getMuid(), sync.getIntExtra("muid", -1));

        tabs.setSelectedItemId(R.id.navigation_myPage);
        main.onBackPressed();
        // Back on any other tab returns to home instead of leaving.
        assertEquals(R.id.navigation_home, tabs.getSelectedItemId());
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The first back on home keeps the screen open. The second press, one second of looper
        // time later, finishes it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
    /**
     * The device's Play services, which hand out the push token, are not on this host: the test
     * installs their package, and answers the app's token requests as they would, with a token.
     */
    private void installPlayServices() {
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        // The package is recorded as holding the SEND permission granted.
        services.requestedPermissions = new String[] {"com.google.android.c2dm.permission.SEND"};
        services.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(services);
    }

    private void answerTokenRequests(String token) throws RemoteException {
        // Each token request the app broadcasts carries a Messenger under "google.messenger", and
        // the reply is sent back on it.
        for (Intent request : shadowOf(app).getBroadcastIntents()) {
            if (!"com.google.iid.TOKEN_REQUEST".equals(request.getAction())) continue;
            Message reply = Message.obtain();
            // registration_id is the request's kid extra followed by the token; for example, a kid
            // of "k" and "token-1" give "ktoken-1".
            reply.obj = new Intent("com.google.android.c2dm.intent.REGISTRATION")
                    .putExtra("registration_id", request.getStringExtra("kid") + token);
            ((Messenger) request.getParcelableExtra("google.messenger")).send(reply);
        }
        // Clearing the broadcasts stops the next round from answering the same requests again.
        shadowOf(app).clearBroadcastIntents();
    }

    @Test
    public void theMainScreenRegistersAChangedPushToken() throws Exception {
        signUp("kim@example.com", "pw1234");
        // The account is logged in first, so the main screen runs as that user.
        assertTrue(MainLooper.await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, "kim@example.com", "pw1234")).result);
        installPlayServices();
        Robolectric.buildActivity(MainActivity.class).setup();
        // For up to 300 rounds, the test answers any new token requests and idles until "token-1"
        // is stored under fcmToken.
        for (int i = 0; i < 300 && !"token-1".equals(PreferenceHelper.getString2(app, "fcmToken")); i++) {
            answerTokenRequests("token-1");
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals("token-1", PreferenceHelper.getString2(app, "fcmToken"));
    }

    private static void clickNaver(LoginActivity login) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Finds views whose text is the Naver login label, then clicks the first one's parent, the
        // clickable layout around the label.
        login.getWindow().getDecorView().findViewsWithText(found, login.getString(R.string.login_naver), View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
    }

    @Test
    public void naverSignInSignsUpThenLogsInAgainAndSplashRepeatsItWhileACancelStaysOnLogin() throws Exception {
        // The server knows a Naver account for naver-token, with Naver id nid-1.
        server.naverAccount("naver-token", "nid-1", "park@example.com", "Park");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickNaver(login);
        // With the system property unset, the Naver sign-in ends as cancelled and the login screen
        // stays open.
        assertEquals("네이버 로그인이 취소되었습니다.", toast());
        assertNull(shadowOf(login).getNextStartedActivity());

        // With the property set to the token the server knows, the Naver sign-in succeeds. The
        // finally block clears it again.
        System.setProperty("nameq.signin.naver", "naver-token");
        try {
            clickNaver(login);
            // The first Naver login of an unknown account leads to the profile screen to finish
            // signing up.
            InsertProfileActivity profile = open(next(login));
            InsertProfileBinding form = binding(profile);
            form.editName.setText("Park");
            form.editPhone.setText("01012345678");
            form.buttonSubmit.performClick();
            assertEquals(MainActivity.class.getName(), name(next(profile)));

            login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            clickNaver(login);
            // The second login with the same Naver account goes straight to the main screen.
            assertEquals(MainActivity.class.getName(), name(next(login)));
        } finally {
            System.clearProperty("nameq.signin.naver");
        }
        assertEquals(2, PreferenceHelper.getInt(app, "login_type"));
        assertEquals("park@example.com", PreferenceHelper.getString(app, "last_login_id"));
        // For Naver, the saved password is the Naver id rather than a typed password.
        assertEquals("nid-1", PreferenceHelper.getString(app, "last_login_pw"));
        grantAll();
        // With type 2 saved and permissions granted, splash repeats the Naver login and opens the
        // main screen.
        assertEquals(MainActivity.class.getName(), name(next(Robolectric.buildActivity(SplashActivity.class).setup().get())));
    }
}
