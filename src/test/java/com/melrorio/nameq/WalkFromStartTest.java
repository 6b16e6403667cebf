package com.melrorio.nameq;

import static com.melrorio.nameq.activities.main.views.MainScreenJobsTest.until;
import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.activities.main.views.MainScreenJobsTest;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.repository.NameCardRepository;
import com.melrorio.nameq.stubs.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A member with one card on a phone of 360 by 740 dp walks in from the launcher by touch: sign-in,
 * the five tabs and the screens they open. Every control and text shown has a size and lies on the
 * screen, and each touch lands on the control it aims at and does its job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class WalkFromStartTest {

    /**
     * JUnit builds a new instance of this class, and so a new rule, for each test method.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aMemberReachesEveryTabAndWhatItOpensByTouch() throws Exception {
        // Grants every permission the package's own manifest requests, so permission checks along
        // the walk pass without stopping on a request.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        MainScreenJobsTest.signUpAndLogIn("kim@example.com");
        NameCard card = new NameCard();
        card.name = "Lee";
        card.company = "ACME";
        card.hp = "01012345678";
        card.image1 = null;
        // Uploads one card and waits for its result, so the home screen has a recent card to tap
        // later by its company.
        assertTrue(await(NameCardRepository.getInstance(app).uploadOcrLog(new MutableLiveData<>(), card)).result);
        server.makePaid("kim@example.com", "2099-12-31");

        // Starts from the package manager's launch intent, the same entry a launcher uses, so the
        // first screen is whatever the manifest names.
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Runs three seconds of virtual time on the main looper so delayed work posted by the
        // first screen runs before opened looks for the next activity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Activity login = opened(splash);
        ((EditText) login.findViewById(R.id.etMail)).setText("kim@example.com");
        ((EditText) login.findViewById(R.id.etPass)).setText("pw1234");
        // tap returns the login screen; opened then waits for the activity that the button starts
        // and builds it.
        Activity main = opened(tap(login, "로그인"));

        // These tabs switch content inside the main activity, so tap's result is not passed to
        // opened; the whole window is checked after each switch.
        for (String tab : new String[]{"명함", "업무", "마이페이지", "고객관리"}) {
            tap(main, tab);
            shows(main);
        }
        // Each of these controls starts another activity; showsAndOpens checks that screen and
        // then that one of its controls starts something too.
        showsAndOpens(opened(tap(main, "문의하기")), "고객센터에 전화하기");
        showsAndOpens(opened(tap(main, "거래처 이력관리")), "이달의 설립일");
        tap(main, "마이페이지");
        Activity profile = opened(tap(main, "편집"));
        shows(profile);
        tapView(profile.findViewById(R.id.imageView)); // the card's front, to change its picture
        // The picture choice appears as a dialog, not a new activity, so the check reads the
        // latest dialog that Robolectric recorded.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        tap(main, "홈");
        shows(main);
        // The alarm and settings buttons are found by id rather than by text.
        Activity alarms = opened(tapView(main.findViewById(R.id.btnAlarm)));
        tap(alarms, "공지사항");
        shows(alarms);
        showsAndOpens(opened(tap(main, "ACME")), "메모"); // the recent card's detail
        showsAndOpens(opened(tap(main, "좋은글")), "채권추심");
        showsAndOpens(opened(tap(main, "협회 공지사항")), "단체 만들기");
        Activity settings = opened(tapView(main.findViewById(R.id.btnSetting)));
        tap(settings, "고객센터");
        shows(settings);
        // Both settings items open inside the settings activity; going back first restores the
        // list, since find only returns views that are shown.
        tapView(settings.findViewById(R.id.headerBack));
        tap(settings, "회사 인증");
        shows(settings);
        assertNotNull(find(settings, "회사 인증하기"));
    }

    /** Shows the screen, touches the named control and checks that it opened something. */
    private void showsAndOpens(Activity screen, String control) throws Exception {
        shows(screen);
        assertNotNull(opened(tap(screen, control)));
    }

    /**
     * Ten rounds of idling, each followed by a short real sleep, let results from background
     * threads post back to the main looper and run; a single idle could return before they arrive.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Builds the class named by the intent's component through create, start and resume; the
     * intent must be explicit, or getComponent is null here.
     */
    private static Activity open(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        idle();
        return screen;
    }

    /** The screen the last touch on from opened: another of the app's activities, or an outside intent's action. */
    private static Activity opened(Activity from) throws Exception {
        // Waits until the shadow has recorded a started activity, then takes it off the queue.
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened from " + from.getClass().getSimpleName(), next);
        // An implicit intent, such as a dial, or an intent aimed at another package cannot be
        // built here, so the walk carries on from the screen that sent it.
        if (next.getComponent() == null || !next.getComponent().getPackageName().equals(from.getPackageName())) return from;
        return open(next);
    }

    private static Activity tap(Activity screen, String text) throws Exception {
        // The first shown view, depth-first, whose text or content description equals the label
        // exactly; the assertion fails with the screen's class name if there is none.
        View target = find(screen, text);
        assertNotNull("no " + text + " on " + screen.getClass().getSimpleName(), target);
        return tapView(target);
    }

    /** Touches the centre of the view, after checking that the touch lands on it and not on another view. */
    private static Activity tapView(View target) throws Exception {
        // Expects the view's context to be the activity itself; the same activity is returned so
        // calls can chain.
        Activity screen = (Activity) target.getContext();
        View root = target.getRootView();
        int[] at = box(target);
        assertTrue(name(target) + " is 0 px or off the screen", visible(at, root));
        // The touch point is the centre of the box, with integer division; for example, left 100
        // and right 301 give x = 200.
        int x = (at[0] + at[2]) / 2, y = (at[1] + at[3]) / 2;
        View hit = hit(root, x, y);
        // The touch also counts when the hit view is a clickable ancestor of the target, such as a
        // row that holds the label's text view.
        boolean lands = within(hit, target) || (hit != null && hit.isClickable() && within(target, hit));
        assertTrue("a touch on " + name(target) + " lands on " + name(hit), lands);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, both go through the root, so the tree's own
        // dispatch decides which view receives them.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        return screen;
    }

    /** Whether view is outer or lies inside it. */
    private static boolean within(View view, View outer) {
        // Climbs parents while they are Views; the root's parent is not a View, which ends the
        // loop. A null view gives false.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v == outer) return true;
        return false;
    }

    /** Every control and text the window shows has a size and, outside scrolling lists, lies on the screen. */
    private static void shows(Activity screen) {
        // Starts at the decor view so every view in the window is measured against the full window
        // size.
        View root = screen.getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        check(root, root, false, faults);
        assertTrue(screen.getClass().getSimpleName() + ": " + faults, faults.isEmpty());
    }

    private static void check(View view, View root, boolean scrolled, List<String> faults) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only clickable views and text views with text count as shown; empty layouts and
        // image-only views are never reported.
        boolean shown = view.isClickable() || (view instanceof TextView && ((TextView) view).getText().length() > 0);
        int[] at = box(view);
        // A zero size is reported first. The on-screen check applies only when no ancestor
        // scrolls, because list rows below the fold are expected there.
        if (shown && (view.getWidth() == 0 || view.getHeight() == 0)) faults.add(name(view) + " is 0 px");
        else if (shown && !scrolled && !visible(at, root)) faults.add(name(view) + " is off the screen");
        boolean scrolls = view instanceof ScrollView || view instanceof NestedScrollView || view instanceof RecyclerView
                || view instanceof AbsListView;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                check(((ViewGroup) view).getChildAt(i), root, scrolled || scrolls, faults);
        }
    }

    private static boolean visible(int[] at, View root) {
        // Requires a positive size and the whole box inside the root; on this 1080-pixel-wide
        // window, a box ending at 1081 or starting at -1 fails.
        return at[2] > at[0] && at[3] > at[1] && at[0] >= 0 && at[1] >= 0 && at[2] <= root.getWidth() && at[3] <= root.getHeight();
    }

    /** Left, top, right and bottom on the window, from the layout alone. */
    private static int[] box(View view) {
        // Adds up the left and top of each ancestor. The view's own scroll is left out because it
        // moves only the view's content, while each ancestor's scroll shifts everything inside it.
        // Transforms and translations are ignored.
        int x = 0, y = 0;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // For example, a view at top 500 inside a scroll view scrolled by 300 gets y = 200
            // plus the scroll view's own top.
            x += v.getLeft() - (v == view ? 0 : v.getScrollX());
            y += v.getTop() - (v == view ? 0 : v.getScrollY());
        }
        return new int[]{x, y, x + view.getWidth(), y + view.getHeight()};
    }

    /** The view a touch at x, y goes to first: the top-most shown child under the point, deepest first. */
    private static View hit(View view, int x, int y) {
        int[] at = box(view);
        // A view that is not visible, or a point outside the view's box, gives null; right and
        // bottom are exclusive.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[2] || y >= at[3]) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
            // Children are sorted by Z, and List.sort is stable, so the scan from the end tries
            // the highest Z first and, among equal Z, the child drawn last.
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = hit(children.get(i), x, y);
                if (found != null) return found;
            }
        }
        // If no child takes the point, this view takes it only when it is clickable, has a
        // background or is a text view; otherwise null lets its parent claim it.
        return view.isClickable() || view.getBackground() != null || view instanceof TextView ? view : null;
    }

    private static View find(Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        // isShown also requires every ancestor to be visible, so a match inside a hidden page is
        // never returned.
        if (!view.isShown()) return null;
        if ((view instanceof TextView && text.equals(((TextView) view).getText().toString()))
                || text.equals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String name(View view) {
        if (view == null) return "nothing";
        // Uses the resource entry name when the view has a positive id, otherwise its class name;
        // text views add their text, for failure messages.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        return view instanceof TextView ? id + " '" + ((TextView) view).getText() + "'" : id;
    }
}
