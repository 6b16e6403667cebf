package com.melrorio.nameq.activities.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.provider.FirebaseInitProvider;
import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.intro.views.LoginActivity;
import com.melrorio.nameq.activities.intro.views.TermsActivity;
import com.melrorio.nameq.activities.setting.views.*;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.NameCardDatabaseHelper;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.databinding.ImagePairBinding2;
import com.melrorio.nameq.databinding.PasswordFormBinding;
import com.melrorio.nameq.databinding.PresenterEditBinding;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.stubs.server.StandInServer;
import com.melrorio.nameq.v3.settings.FavoriteFunctionFragment;

import java.util.Arrays;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings jobs as a member runs them, from the settings list against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest extends SettingScreen {

    @Test
    public void eachRowOpensItsScreenAndBackPops() {
        SettingFragment list = (SettingFragment) shown();
        Set<Class<?>> opened = new HashSet<>();
        for (View row : new View[]{list.binding.rowOne, list.binding.rowTwo, list.binding.rowThree,
                list.binding.rowFour, list.binding.rowFive, list.binding.rowSix}) {
            click(row);
            opened.add(shown().getClass());
            activity.onBackPressed();
            assertEquals(SettingFragment.class, shown().getClass());
        }
        assertEquals(new HashSet<>(Arrays.asList(AccountSettingFragment.class, NameCardSettingFragment.class,
                FavoriteFunctionFragment.class, AlarmSettingFragment.class, CustomerCenterFragment.class,
                AuthCompanyFragment.class)), opened);
        click(list.binding.rowSeven);
        assertEquals(TermsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewPasswordOfEightMatchingCharactersLogsOut() throws Exception {
        AccountSettingFragment account = open(list -> list.openAccountSettings(null));
        account.onChangePasswordClick(null);
        ChangePasswordFragment change = (ChangePasswordFragment) shown();
        PasswordFormBinding form = DataBindingUtil.getBinding(change.getView());
        form.oldPassword.setText("pw123456");
        form.newPassword.setText("short12");
        form.confirmPassword.setText("short12");
        change.changePassword(null);
        assertEquals("비밀번호는 8자 이상만 가능합니다.", ShadowToast.getTextOfLatestToast());
        form.newPassword.setText("longer1234");
        change.changePassword(null);
        assertEquals("비밀번호를 확인해주세요.", ShadowToast.getTextOfLatestToast());
        form.confirmPassword.setText("longer1234");
        change.changePassword(null);
        until(this::openedLogin);
        assertFalse(GlobalApplication.account.isLogin);
        assertTrue(await(UserRepository.getSharedInstance().login(new MutableLiveData<>(), 0, "kim@example.com", "longer1234")).result);
    }

    @Test
    public void withdrawalDeletesTheMember() throws Exception {
        AccountSettingFragment account = open(list -> list.openAccountSettings(null));
        account.onWithdrawalClick(null);
        ((WithdrawalFragment) shown()).onClick(null);
        confirm();
        until(this::openedLogin);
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
        assertFalse(form.submitButton.isEnabled());
        form.etText.setText("The scan misses my fax number");
        assertTrue(form.submitButton.isEnabled());
        form.submitButton.performClick();
        until(() -> "전송되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(SettingFragment.class, shown().getClass());
    }

    @Test
    public void aPurchaseAttemptEndsUnpaid() throws Exception {
        activity = Robolectric.buildActivity(SettingActivity.class,
                new Intent(activity, SettingActivity.class).putExtra("payment", true)).setup().get();
        PaymentFragment payment = (PaymentFragment) shown();
        ImagePairBinding2 products = DataBindingUtil.getBinding(payment.getView());
        assertEquals(View.VISIBLE, products.ivFirst.getVisibility());
        assertEquals(View.VISIBLE, products.ivSecond.getVisibility());
        GlobalApplication.account.profile.hp = "";
        payment.onPartialFeeClick(null);
        confirm();
        assertEquals("프로필에서 휴대폰 번호를 입력해주세요.", ShadowToast.getTextOfLatestToast());
        GlobalApplication.account.profile.hp = "010-1234-5678";
        payment.onPartialFeeClick(null);
        confirm();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
