package com.melrorio.nameq.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Each layout of the second half of databinding/ that is in the build, inflated through
 * DataBindingUtil once the app's mapper is in the build, until then handed to its binding the way
 * DataBinderMapperImpl does it: the binding is of the mapped class, every view field it declares
 * is bound, and the processed tags are cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondHalfLayoutsTest {

    private static final Object[][] LAYOUTS = {
            {R.layout.dialog_extend, MenuItemBindingImpl.class},
            {R.layout.item_card_image2, NoCardBinding.class},
            {R.layout.item_report, PostItemBinding.class},
            {R.layout.item_dialog_newdialog, TextItemBinding2.class},
            {R.layout.item_selectable, TextItemBindingImpl.class},
            {R.layout.dialog_invite, ShareDialogBinding.class},
            {R.layout.spinner_default_dropdown, TextItemBinding.class},
            {R.layout.activity_association_enroll, AssociationEnrollBinding.class},
            {R.layout.activity_my_profile_edit3, ProfileBinding.class},
            {R.layout.item_customer_name_card, SharedCardBinding.class},
            {R.layout.activity_companydetail_web_view2, WebViewBinding5.class},
            {R.layout.activity_card_search, CardSearchBinding.class},
            {R.layout.item_association_member, MemberItemBinding.class},
            {R.layout.item_checkable_setting_favorite, MenuItemBinding.class},
            {R.layout.item_notice, NewsItemBinding.class},
            {R.layout.item_exchange_room_member, ProfileItemBindingImpl.class},
            {R.layout.item_report_reply, ReplyItemBinding.class},
            {R.layout.activity_association_notice2, ThreadDetailBinding.class},
            {R.layout.item_card_image3, ViewCenterImageBinding.class},
            {R.layout.dialog_grade_friendly, MemberGradeBinding.class},
            {R.layout.dialog_custom_share_request, ReportItemBinding.class},
            {R.layout.dialog_request_share, RequestShareDialogBinding.class},
            {R.layout.dialog_list, SubTitleListBinding.class},
            {R.layout.activity_smart_card_contact, SmartCardContactBinding2.class},
            {R.layout.dialog_expandable, SpinnerHeaderBinding.class},
    };

    private static final boolean MAPPER_IN_BUILD = mapperInBuild();

    private static boolean mapperInBuild() {
        try {
            Class.forName("androidx.databinding.DataBinderMapperImpl");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyLayoutBindsAllViewFieldsOfItsBinding() throws Exception {
        for (Object[] row : LAYOUTS) {
            int layout = (Integer) row[0];
            Class<?> type = (Class<?>) row[1];
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout);
            FrameLayout parent = new FrameLayout(inflater.getContext());
            ViewDataBinding binding;
            if (MAPPER_IN_BUILD) {
                binding = DataBindingUtil.inflate(inflater, layout, parent, false);
            } else {
                View view = inflater.inflate(layout, parent, false);
                assertEquals(name, "layout/" + name + "_0", view.getTag());
                binding = (ViewDataBinding) type
                        .getConstructor(DataBindingComponent.class, View.class)
                        .newInstance(null, view);
            }
            View root = binding.getRoot();
            binding.executePendingBindings();

            assertEquals(name, type, binding.getClass());
            assertNull(name + " root tag", root.getTag());
            for (Class<?> c = type; c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(field.getType())
                            && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }

    /** InviteDialog hands its four texts to the binding; they show in layout order (slots 1 to 4). */
    @Test
    public void inviteDialogTextsShowInLayoutOrder() throws Exception {
        View root = inflater.inflate(R.layout.dialog_invite, null, false);
        ShareDialogBinding binding = new ShareDialogBinding(null, root);
        binding.setFourthText("first");
        binding.setThirdText("second");
        binding.setFirstText("third");
        binding.setSecondText("fourth");
        binding.executePendingBindings();

        assertEquals("first", binding.footerText.getText().toString());
        String[] expected = {"second", "third", "fourth"};
        String[] fields = {"firstText", "secondText", "thirdText"};
        for (int i = 0; i < fields.length; i++) {
            Field field = ShareDialogBinding.class.getDeclaredField(fields[i]);
            field.setAccessible(true);
            assertEquals(fields[i], expected[i], ((TextView) field.get(binding)).getText().toString());
        }
    }
}
