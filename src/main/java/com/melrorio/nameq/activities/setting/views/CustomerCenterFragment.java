/*
 * Customer-support settings screen that shows a phone number and an email address, hands them to
 * the system dialer or mail app, and sends a typed inquiry through the shared SettingViewModel.
 * onCreateView inflates the layout and registers this fragment as its presenter before running
 * init. init fills both labels, keeps the submit button enabled only while the inquiry box has
 * text, and observes sendResult. sendInquiry passes sendResult to contactUs, and the observer
 * closes the screen on success or shows the returned message on failure.
 */
package com.melrorio.nameq.activities.setting.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.databinding.PresenterEditBinding;
import com.melrorio.nameq.objects.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerCenterFragment extends BaseSettingFragment {
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;
    @NotNull
    public PresenterEditBinding binding;
    private String phone;
    private String email;

    /**
     * Shared between sendInquiry, which hands it to the view model, and the observer attached in
     * init; one instance lives as long as the fragment.
     */
    private final MutableLiveData<ApiResult> sendResult = new MutableLiveData<>();

    public CustomerCenterFragment(SettingViewModel viewModel, String title) {
        super(viewModel, title);
    }

    private final void init() {
        // callPhone and sendMail build their URIs from these fields, which stay null until
        // onCreateView has run init.
        this.phone = "070-0000-0000";
        this.email = "contact@company.example";

        // fourthLabel receives the phone number and thirdLabel the email address.
        TextView textView = this.getBinding().fourthLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding!!.tvTel");
        textView.setText(this.phone);

        textView = this.getBinding().thirdLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding!!.tvMail");
        textView.setText(this.email);

        PresenterEditBinding binding = this.getBinding();
        EditText editText = binding.etText;
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // The button changes only when emptiness changes: typing the first character
                // enables it, deleting the last disables it, and edits that keep the length above
                // zero leave it as it is.
                if (getBinding().etText.getText().length() > 0 && !getBinding().submitButton.isEnabled()) {
                    getBinding().submitButton.setEnabled(true);
                } else if (getBinding().etText.getText().length() < 1 && getBinding().submitButton.isEnabled()) {
                    getBinding().submitButton.setEnabled(false);
                }
            }
        });

        // Tied to the view lifecycle, so this callback runs only while the view is started and is
        // removed when the view is destroyed.
        this.sendResult.observe(this.getViewLifecycleOwner(), new Observer<ApiResult>() {
            public void onChanged(ApiResult result) {
                // A true result shows a fixed toast and closes the screen via finish; otherwise
                // result.msg is shown and the typed text stays in the box.
                if (result.result) {
                    CustomerCenterFragment.this.showToast("전송되었습니다.");
                    CustomerCenterFragment.this.finish();
                } else {
                    CustomerCenterFragment.this.showToast(result.msg);
                }
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_center, container, false);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "DataBindingUtil.inflate(…center, container, false)");
        this.binding = (PresenterEditBinding) viewBinding;

        // The presenter variable gives layout expressions access to this fragment's public
        // View-taking methods, and the lifecycle owner lets LiveData used in the layout refresh
        // the views.
        binding.setPresenter(this);
        binding.setLifecycleOwner(this);

        // init has to follow the assignment above, because each getBinding call in it throws while
        // binding is still null.
        this.init();
        return this.binding.getRoot();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has assigned
     * binding.
     */
    public final PresenterEditBinding getBinding() {
        PresenterEditBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return current;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached lookups so a later view hierarchy is never served views from the destroyed
        // one.
        this._$_clearFindViewByIdCache();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user.
     */
    public final void callPhone(@NotNull View view) {
        Uri uri = Uri.parse("tel:" + this.phone);
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        this.startActivity(intent);
    }

    /**
     * A mailto URI with ACTION_SENDTO is handled by email apps; startActivity throws
     * ActivityNotFoundException when no app can take it.
     */
    public final void sendMail(@NotNull View view) {
        Uri uri = Uri.parse("mailto:" + this.email);
        Intent intent = new Intent("android.intent.action.SENDTO", uri);
        this.startActivity(intent);
    }

    /**
     * Reads the inquiry box at click time and forwards it together with sendResult; the outcome is
     * handled by the observer attached in init.
     */
    public final void sendInquiry(@NotNull View view) {
        EditText editText = this.getBinding().etText;
        String message = editText.getText().toString();
        SettingViewModel viewModel = this.getViewModel();
        viewModel.contactUs(this.sendResult, message);
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Lazily creates the map and memoizes each lookup by id; returns null while the fragment has
     * no view, and an id absent from the layout is stored as null and so looked up again next
     * call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final CustomerCenterFragment create(SettingViewModel viewModel, String title) {
            return new CustomerCenterFragment(viewModel, title);
        }
    }
}
