package com.melrorio.nameq.activities.namecard.views;

import static com.melrorio.nameq.host.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.R;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.NameCardRepository;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NameCardDetailActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void theIndicatorShowsOneDotPerCardImageAndFollowsThePager() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Sets up Firebase's init provider before any account or repository call.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.melrorio.nameq.firebaseinitprovider");
        // Gives the global account a fresh object before registering.
        GlobalApplication.account = new Account();
        UserRepository users = UserRepository.getSharedInstance();
        assertTrue(await(users.registerAccount(new MutableLiveData<>(), 0, "yoon@example.com", "pw1234")).result);
        assertTrue(await(users.login(new MutableLiveData<>(), 0, "yoon@example.com", "pw1234")).result);
        File photo = new File(app.getCacheDir(), "card.png");
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NameCard card = new NameCard();
        card.name = "Yoon";
        card.image1 = photo.getPath();
        ApiResult uploaded = await(NameCardRepository.getInstance(app).uploadOcrLog(new MutableLiveData<>(), card));
        // The uid comes back as a string. A non-numeric value would throw NumberFormatException
        // here.
        int uid = Integer.parseInt(((ApiResult.ResultImageUpload) uploaded).getUid());

        Intent open = new Intent(app, NameCardDetailActivity.class).putExtra("type", 11).putExtra("uid", uid);
        NameCardDetailActivity detail = Robolectric.buildActivity(NameCardDetailActivity.class, open).setup().get();
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // Polls for at most 500 rounds of 10 ms, about five seconds, and stops as soon as the
        // pager has pages.
        for (int i = 0; i < 500 && (pager.getAdapter() == null || pager.getAdapter().getCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the upload sends the picture as both of the card's images
        assertEquals(2, pager.getAdapter().getCount());
        View indicator = detail.findViewById(R.id.indicator);
        // Measured and laid out by hand to 300 by 40 px, so `dotColor` has a nonzero width and
        // height to draw into.
        indicator.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        indicator.layout(0, 0, 300, 40);
        // Dot 0 is the selected one at first, so its colour becomes the reference.
        int selected = dotColor(indicator, 0, 2);
        assertNotEquals(selected, dotColor(indicator, 1, 2));

        // No smooth scroll, so the indicator's change can be checked straight away.
        pager.setCurrentItem(1, false);

        assertEquals(selected, dotColor(indicator, 1, 2));
        assertNotEquals(selected, dotColor(indicator, 0, 2));
    }

    /** The colour at the centre of a dot, the dots (radius 3dp, 4 radii apart) being a row centred in the view. */
    private static int dotColor(View indicator, int dot, int dots) {
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        float radius = 3 * indicator.getResources().getDisplayMetrics().density;
        // The row spans 4n-2 radii. At density 1 the radius is 3 px, so two dots span 18 px and
        // left = (300-18)/2 = 141. Dot 0 is then sampled at x 144 and dot 1 at 156, both at y 20.
        float left = (indicator.getWidth() - (4 * dots - 2) * radius) / 2f;
        return bitmap.getPixel(Math.round(left + radius + dot * 4 * radius), indicator.getHeight() / 2);
    }
}
