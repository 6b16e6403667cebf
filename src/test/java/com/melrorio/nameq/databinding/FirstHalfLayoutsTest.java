package com.melrorio.nameq.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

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
 * Each layout of the first half of databinding/ whose binding is in the build, inflated through
 * DataBindingUtil once the app's mapper is in the build, until then handed to its binding the way
 * DataBinderMapperImpl does it (a plain include goes to the binding's own static bind on the
 * included root): the binding is of the expected class and every view field it declares is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstHalfLayoutsTest {

    /** Layout, binding, and for a plain include the tag of its root in that layout. */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_exchange, ListScreenBinding2.class},
            {R.layout.activity_exchange2, Exchange2Binding.class},
            {R.layout.activity_main, MainBinding.class},
            {R.layout.dialog_confirm, DialogBinding.class},
            {R.layout.dialog_input, ConfirmDialogBinding.class},
            {R.layout.item_alarm, NoticeRowBinding.class},
            {R.layout.item_association_attached, AttachedItemBinding.class},
            {R.layout.item_association_notice, ItemBindingImpl.class},
            {R.layout.item_attached_image, ImageItemBinding.class},
            {R.layout.item_card_image, ImageButtonsBindingImpl.class},
            {R.layout.item_card_image4, CenterTextBinding.class},
            {R.layout.item_checkable, CheckableItemBinding3.class},
            {R.layout.item_checkable_name_card, ContactItemBinding2.class},
            {R.layout.item_customer, FavoriteItemBinding.class},
            {R.layout.item_default_selection, CheckItemBinding.class},
            {R.layout.item_dialog, ItemTextBinding.class},
            {R.layout.item_exchange_room, CustomerCardBinding.class},
            {R.layout.item_exchangeable, ContactRequestItemBinding.class},
            {R.layout.item_group_list_dialog, EditItemBinding.class},
            {R.layout.item_map_list, CompanyItemBinding3.class},
            {R.layout.item_memo, FileItemBinding.class},
            {R.layout.item_name_card_alarm, MessageRowBinding.class},
            {R.layout.item_request_share, ItemCustomerBinding.class},
            {R.layout.item_select_customer, CheckableItemBinding.class},
            {R.layout.item_simple_company, CompanyInfoBinding.class},
            {R.layout.item_summary_name_card, ContactItemBinding3.class},
            {R.layout.dialog_customview, CustomViewDialogBinding.class},
            {R.layout.item_customer_company_card, ShareRowBinding.class},
            {R.layout.item_report_attached, AttachedItemBinding2.class},
            {R.layout.item_name_card, CardItemBinding.class},
            {R.layout.item_summary_association, ItemCompanyCardBinding.class},
            {R.layout.activity_customer, HomeBinding.class},
            {R.layout.activity_association_notice_write, AssoNoticeWriteBinding.class},
            {R.layout.activity_add_report, HeaderBinding.class, "binding_2"},
            {R.layout.activity_add_report, CalendarDialogBinding.class, "binding_3"},
            {R.layout.activity_customer_inquire, LinearRootBinding3.class, "binding_2"},
            {R.layout.activity_customer_inquire, LinearRootBinding.class, "binding_5"},
            {R.layout.activity_customer_inquire, LinearRootBinding2.class, "binding_6"},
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

    @Test
    public void everyLayoutBindsAllViewFieldsOfItsBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Object[] row : LAYOUTS) {
            int layout = (Integer) row[0];
            Class<?> type = (Class<?>) row[1];
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout)
                    + " " + type.getSimpleName();
            FrameLayout parent = new FrameLayout(inflater.getContext());
            Object binding;
            if (row.length < 3 && MAPPER_IN_BUILD) {
                binding = DataBindingUtil.inflate(inflater, layout, parent, false);
                ((ViewDataBinding) binding).executePendingBindings();
                assertNull(name + " root tag", ((ViewDataBinding) binding).getRoot().getTag());
            } else if (row.length > 2) {
                View root = inflater.inflate(layout, parent, false);
                View included = root.findViewWithTag(row[2]);
                assertNotNull(name, included);
                binding = type.getMethod("bind", View.class).invoke(null, included);
            } else {
                View root = inflater.inflate(layout, parent, false);
                assertEquals(name, "layout/" + RuntimeEnvironment.getApplication().getResources()
                        .getResourceEntryName(layout) + "_0", root.getTag());
                binding = type.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
                ((ViewDataBinding) binding).executePendingBindings();
                assertNull(name + " root tag", root.getTag());
            }
            assertEquals(name, type, binding.getClass());
            for (Class<?> c = type; c != ViewDataBinding.class && c != Object.class; c = c.getSuperclass()) {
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
}
