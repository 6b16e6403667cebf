package com.viewpagerindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The indicator as NameCardDetailActivity joins it to its pager (setViewPager, then a page
 * listener); that screen is not in the build yet, so the calls are made here directly.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CirclePageIndicatorTest {

    @Test
    public void theDarkDotAndTheListenerFollowThePager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        CirclePageIndicator indicator = new CirclePageIndicator(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(300, 300));
        root.addView(indicator, new LinearLayout.LayoutParams(300, 40));
        activity.setContentView(root);
        indicator.setViewPager(pager);
        int[] selected = {-1};
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected[0] = position;
            }
        });
        root.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 300, 340);

        int first = dotColor(indicator, 0);
        assertNotEquals(first, dotColor(indicator, 2));

        pager.setCurrentItem(2, false);

        assertEquals(2, selected[0]);
        assertEquals(first, dotColor(indicator, 2));
        assertNotEquals(first, dotColor(indicator, 0));
    }

    /** The colour at the centre of the given dot, the dots being a row centred in the view. */
    private static int dotColor(CirclePageIndicator indicator, int dot) {
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        float radius = 3 * indicator.getResources().getDisplayMetrics().density;
        float left = (indicator.getWidth() - 10 * radius) / 2f;
        return bitmap.getPixel(Math.round(left + radius + dot * 4 * radius), indicator.getHeight() / 2);
    }
}
