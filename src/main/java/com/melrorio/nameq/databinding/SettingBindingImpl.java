/*
 * Connects a settings layout's submit button, mail icon and phone icon to a CustomerCenterFragment
 * presenter. Setting the presenter sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears the flags, points one cached listener per action at the presenter and attaches each
 * to its view. Each listener forwards onClick to one fragment method. A null presenter leaves all
 * three listeners null, so the views lose their handlers on the next rebind.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;

public class SettingBindingImpl extends PresenterEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five views are found by id in slots 4 to 8. Slots 1 to 3 are the mail icon, phone icon and
     * submit button, and slot 0 is the root, which makes nine slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView1, 4);
        sViewsWithIds.put(R.id.tvMail, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.tvTel, 7);
        sViewsWithIds.put(R.id.etText, 8);
    }
    // views
    private final LinearLayout root;
    private final ImageView mailIcon;
    private final ImageView telIcon;
    // variables
    private SendMailClickListener sendMailListener;
    private SendInquiryClickListener sendInquiryListener;
    private CallPhoneClickListener callPhoneListener;
    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public SettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3], (EditText) bindings[8], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7]
            );
        this.submitButton.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.mailIcon = (ImageView) bindings[1];
        this.mailIcon.setTag(null);
        this.telIcon = (ImageView) bindings[2];
        this.telIcon.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Together with the presenter bit 0x1 it forms
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 12 is accepted, and other ids return false. A value of the wrong type under
            // id 12 fails the cast.
            if (12 == variableId) {
                setPresenter((com.melrorio.nameq.activities.setting.views.CustomerCenterFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melrorio.nameq.activities.setting.views.CustomerCenterFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // The bit must be set before requestRebind so that the pending pass rebinds the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a presenter set during this pass marks a
            // new bit instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrorio.nameq.activities.setting.views.CustomerCenterFragment Presenter = presenter;
        SendInquiryClickListener PresenterSendInquiryAndroidViewViewOnClickListener = null;
        SendMailClickListener PresenterSendMailAndroidViewViewOnClickListener = null;
        CallPhoneClickListener PresenterCallPhoneAndroidViewViewOnClickListener = null;

        // Both blocks test 0x3, so any presenter change or full invalidation rebinds all three
        // views together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter all three listener locals stay null.
                if (Presenter != null) {
                    // read Presenter::sendMail(android.view.View)
                    PresenterSendMailAndroidViewViewOnClickListener = (sendMailListener == null) ? (sendMailListener = new SendMailClickListener()) : sendMailListener;
                    PresenterSendMailAndroidViewViewOnClickListener = PresenterSendMailAndroidViewViewOnClickListener.bind(Presenter);
                    // read Presenter::sendInquiry(android.view.View)
                    PresenterSendInquiryAndroidViewViewOnClickListener = (sendInquiryListener == null) ? (sendInquiryListener = new SendInquiryClickListener()) : sendInquiryListener;
                    PresenterSendInquiryAndroidViewViewOnClickListener = PresenterSendInquiryAndroidViewViewOnClickListener.bind(Presenter);
                    // read Presenter::callPhone(android.view.View)
                    PresenterCallPhoneAndroidViewViewOnClickListener = (callPhoneListener == null) ? (callPhoneListener = new CallPhoneClickListener()) : callPhoneListener;
                    PresenterCallPhoneAndroidViewViewOnClickListener = PresenterCallPhoneAndroidViewViewOnClickListener.bind(Presenter);

                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // submitButton sends the inquiry, mailIcon sends mail and telIcon places the call. A
            // null listener clears that view's click handler.
            this.submitButton.setOnClickListener(PresenterSendInquiryAndroidViewViewOnClickListener);
            this.mailIcon.setOnClickListener(PresenterSendMailAndroidViewViewOnClickListener);
            this.telIcon.setOnClickListener(PresenterCallPhoneAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Forwards clicks to sendInquiry. onClick relies on bind having received a non-null fragment,
     * which executeBindings ensures before attaching the listener.
     */
    public static class SendInquiryClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.setting.views.CustomerCenterFragment value;
        public SendInquiryClickListener bind(com.melrorio.nameq.activities.setting.views.CustomerCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.sendInquiry(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to sendMail.
     */
    public static class SendMailClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.setting.views.CustomerCenterFragment value;
        public SendMailClickListener bind(com.melrorio.nameq.activities.setting.views.CustomerCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.sendMail(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to callPhone.
     */
    public static class CallPhoneClickListener implements android.view.View.OnClickListener{
        private com.melrorio.nameq.activities.setting.views.CustomerCenterFragment value;
        public CallPhoneClickListener bind(com.melrorio.nameq.activities.setting.views.CustomerCenterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.callPhone(arg0);
        }
    }
}
