/*
 * Reads the private static layoutIds table of the generated DataBinderMapperImpl by reflection and
 * inflates a binding for every layout in it, using an inflater from an app-themed activity. Each
 * layout must yield a binding whose root tag is null after executePendingBindings. Its class must
 * equal the one the mapper picks for a separately inflated view. Every non-static View or
 * ViewDataBinding field up its class chain must be non-null. Failures are gathered per layout so
 * one run lists every broken layout.
 */
package com.melrorio.nameq.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.DataBinderMapperImpl;
import com.melrorio.nameq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app's mapper, inflated through DataBindingUtil with the app theme: the
 * binding is the class the mapper gives for that layout, every view and included binding it
 * declares is bound, and the processed root tag is cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class MappedLayoutsTest {

    private final LayoutInflater inflater = themedActivity().getLayoutInflater();

    /** An activity with the app theme, so Material views and a layout's fragments inflate. */
    private static AppCompatActivity themedActivity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the not-yet-created activity so it is in place when setup() runs
        // onCreate.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    @Test
    public void everyMappedLayoutBindsAllViewFieldsOfItsBinding() throws Exception {
        Field table = DataBinderMapperImpl.class.getDeclaredField("layoutIds");
        table.setAccessible(true);
        // A static field, so get takes null as its receiver.
        SparseIntArray layoutIds = (SparseIntArray) table.get(null);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // A second, plain inflater gives the mapper a fresh view with its root tag intact, since
        // binding the first view clears that tag.
        LayoutInflater plain = themedActivity().getLayoutInflater();
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < layoutIds.size(); i++) {
            int layout = layoutIds.keyAt(i);
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
            try {
                // A new parent per layout supplies layout params without attaching the view, as
                // attachToParent is false.
                FrameLayout parent = new FrameLayout(inflater.getContext());
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
                assertNotNull(name, binding);
                binding.executePendingBindings();
                assertNull(name + " root tag", binding.getRoot().getTag());
                Class<?> mapped = mapper.getDataBinder(null, plain.inflate(layout, parent, false), layout).getClass();
                assertEquals(name, mapped, binding.getClass());
                // Walks from the mapped class up to, but not including, ViewDataBinding, so fields
                // declared in a generated parent binding are checked too.
                for (Class<?> c = mapped; c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if ((View.class.isAssignableFrom(field.getType())
                                || ViewDataBinding.class.isAssignableFrom(field.getType()))
                                && !Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            assertNotNull(name + "." + field.getName(), field.get(binding));
                        }
                    }
                }
            } catch (Throwable e) {
                // Catching Throwable also catches AssertionError, so one failing layout does not
                // stop the rest from being checked.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                // Records both the outer exception and its innermost cause.
                failures.add(name + ": " + e + " / " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** InviteDialog hands its four texts to the binding; they show in layout order (slots 1 to 4). */
    @Test
    public void inviteDialogTextsShowInLayoutOrder() throws Exception {
        ShareDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_invite, null, false);
        // Setter names and slots don't line up: fourthText shows in footerText, thirdText in the
        // firstText view, firstText in secondText and secondText in thirdText.
        binding.setFourthText("first");
        binding.setThirdText("second");
        binding.setFirstText("third");
        binding.setSecondText("fourth");
        binding.executePendingBindings();

        assertEquals("first", binding.footerText.getText().toString());
        String[] expected = {"second", "third", "fourth"};
        String[] fields = {"firstText", "secondText", "thirdText"};
        for (int i = 0; i < fields.length; i++) {
            // Each name is a view field of the binding, read by reflection and compared with the
            // text expected in it.
            Field field = ShareDialogBinding.class.getDeclaredField(fields[i]);
            field.setAccessible(true);
            assertEquals(fields[i], expected[i], ((TextView) field.get(binding)).getText().toString());
        }
    }
}
