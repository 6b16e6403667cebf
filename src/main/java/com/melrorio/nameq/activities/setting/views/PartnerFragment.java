/*
 * Settings screen for choosing a partner by numeric code and for showing a list of recommenders.
 * onCreateView inflates the data-bound layout and runs init. init fills the partner row, attaches
 * the recommender adapter, and subscribes to two LiveData sources tied to the view lifecycle: the
 * partner list from the view model, and recommenderResult. This fragment owns recommenderResult
 * and hands it to the view model on each toggleRecommended call. A code entered in
 * showPartnerCodeDialog goes to confirmPartner, which matches it against the loaded list and asks
 * for confirmation. On success it saves the code to the global account and locks the row. Results
 * are reported through the base class's toast helpers.
 */
package com.melrorio.nameq.activities.setting.views;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.adapter.RecommenderAdapter;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.SettingsListBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.dialog.InputDialog;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PartnerFragment extends BaseSettingFragment {
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker)null);
    private static final String LOG_TAG = PartnerFragment.class.getSimpleName();
    /**
     * Starts empty and is replaced by the list from the partner-list observer; until that list
     * arrives, every code entered finds no match.
     */
    private List<? extends ApiResult.PartnerInfo> partners;
    /**
     * Owned by this fragment and passed to getMemberInfo, so that each answer reaches the observer
     * registered in init.
     */
    private final MutableLiveData<ApiResult> recommenderResult;
    /**
     * The partner already set when the screen was created; init uses it to decide whether the row
     * shows a name and stops taking clicks.
     */
    private final String partnerName;
    /**
     * Assigned in onCreateView before init runs; every view access below goes through it.
     */
    private SettingsListBinding binding;
    private RecommenderAdapter adapter;
    private HashMap viewCache;

    public PartnerFragment(SettingViewModel viewModel, String title, String partnerName) {
        super(viewModel, title);
        if (viewModel == null) {
            Intrinsics.throwNpe();
        }

        this.partnerName = partnerName;
        this.partners = (List)(new ArrayList());
        this.recommenderResult = new MutableLiveData();
    }

    private final void init() {
        boolean clickable;
        RelativeLayout partnerLayout;
        // A partner that is already set can't be changed from here
        if (StringUtils.hasValue(this.partnerName)) {
            SettingsListBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            if (currentBinding == null) {
                Intrinsics.throwNpe();
            }

            TextView partnerText = currentBinding.tvPartner;
            Intrinsics.checkExpressionValueIsNotNull(partnerText, "binding!!.tvPartner");
            // Shows the existing partner's name; clickable is set to false so that the row stops
            // taking clicks.
            partnerText.setText((CharSequence)this.partnerName);
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            if (currentBinding == null) {
                Intrinsics.throwNpe();
            }

            partnerLayout = currentBinding.loPartner;
            Intrinsics.checkExpressionValueIsNotNull(partnerLayout, "binding!!.loPartner");
            clickable = false;
        } else {
            SettingsListBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            if (currentBinding == null) {
                Intrinsics.throwNpe();
            }

            TextView partnerText = currentBinding.tvPartner;
            Intrinsics.checkExpressionValueIsNotNull(partnerText, "binding!!.tvPartner");
            // With no partner set, the row shows a fixed label and stays clickable.
            partnerText.setText((CharSequence)"\uc124\uc815");
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            if (currentBinding == null) {
                Intrinsics.throwNpe();
            }

            partnerLayout = currentBinding.loPartner;
            Intrinsics.checkExpressionValueIsNotNull(partnerLayout, "binding!!.loPartner");
            clickable = true;
        }

        // Applied once here for both branches; confirmPartner sets it to false again after a
        // successful change.
        partnerLayout.setClickable(clickable);
        // Kept in a field because the recommender observer below fills it with items.
        this.adapter = this.getViewModel().createDialog(this.getActivity());
        SettingsListBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        if (listBinding == null) {
            Intrinsics.throwNpe();
        }

        RecyclerView recommendList = listBinding.rvRecommend;
        Intrinsics.checkExpressionValueIsNotNull(recommendList, "binding!!.rvRecommend");
        recommendList.setAdapter(this.adapter);
        listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        if (listBinding == null) {
            Intrinsics.throwNpe();
        }

        RecyclerView recyclerView = listBinding.rvRecommend;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding!!.rvRecommend");
        // LinearLayoutManager defaults to a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // A fresh MutableLiveData is handed to the view model, and the LiveData it returns is the
        // one observed here.
        LiveData partnerListData = this.getViewModel().getPartnerList(new MutableLiveData());
        Intrinsics.checkExpressionValueIsNotNull(partnerListData, "viewModel.getPartnerList(MutableLiveData())");
        LiveData liveData = partnerListData;
        // Observing with the view's lifecycle owner removes these observers when the view is
        // destroyed, so they stop touching the binding after that.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(owner, "viewLifecycleOwner");
        Observer observer = (Observer)(new Observer() {
            @Override
            public final void onChanged(Object value) {
                ApiResult rst = (ApiResult)value;
                // On success the received list replaces partners; on failure the server message is
                // shown and the old list is kept.
                if (rst.result) {
                    PartnerFragment.this.partners = ((ApiResult.ResultPartnerList)rst).partnerList;
                } else {
                    PartnerFragment.this.showToast(rst.msg);
                }

            }
        });
        liveData.observe(owner, observer);
        liveData = (LiveData)this.recommenderResult;
        owner = this.getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(owner, "viewLifecycleOwner");
        observer = (Observer)(new Observer() {
            @Override
            public final void onChanged(Object value) {
                ApiResult rst = (ApiResult)value;
                if (rst.result) {
                    RelativeLayout resultLayout = PartnerFragment.this.binding.loResult;
                    Intrinsics.checkExpressionValueIsNotNull(resultLayout, "binding!!.loResult");
                    // 0 is View.VISIBLE and 8 is View.GONE: the result panel opens, then either
                    // the list or the empty-state layout is shown.
                    resultLayout.setVisibility(0);
                    // Example: a result holding three recommenders hides loNoResult, shows
                    // rvRecommend with those three items and turns avatarImage to 90 degrees over
                    // 150 ms. An empty list shows loNoResult and hides the list, with no rotation.
                    if (((ApiResult.ResultRecommenderList)rst).recommenderList.size() > 0) {
                        LinearLayout noResultLayout = PartnerFragment.this.binding.loNoResult;
                        Intrinsics.checkExpressionValueIsNotNull(noResultLayout, "binding!!.loNoResult");
                        noResultLayout.setVisibility(8);
                        RecyclerView recommendList = PartnerFragment.this.binding.rvRecommend;
                        Intrinsics.checkExpressionValueIsNotNull(recommendList, "binding!!.rvRecommend");
                        recommendList.setVisibility(0);
                        RecommenderAdapter recommenderAdapter = PartnerFragment.this.adapter;
                        if (recommenderAdapter == null) {
                            Intrinsics.throwNpe();
                        }

                        recommenderAdapter.setItems(((ApiResult.ResultRecommenderList)rst).recommenderList);
                        // The 90-degree turn marks the panel as open; toggleRecommended turns it
                        // back to 0 when it closes the panel.
                        PartnerFragment.this.binding.avatarImage.animate().rotation(90.0F).setDuration(150L).start();
                    } else {
                        LinearLayout noResultLayout = PartnerFragment.this.binding.loNoResult;
                        Intrinsics.checkExpressionValueIsNotNull(noResultLayout, "binding!!.loNoResult");
                        noResultLayout.setVisibility(0);
                        RecyclerView recommendList = PartnerFragment.this.binding.rvRecommend;
                        Intrinsics.checkExpressionValueIsNotNull(recommendList, "binding!!.rvRecommend");
                        recommendList.setVisibility(8);
                    }
                } else {
                    // On failure the panel's visibility is left as it was.
                    PartnerFragment.this.showToast(rst.msg);
                }

            }
        });
        liveData.observe(owner, observer);
    }

    /**
     * Does nothing if no loaded partner has this number, including when the partner list has not
     * arrived yet.
     */
    private final void confirmPartner(final int partnerNum) {
        Iterator iterator = this.partners.iterator();

        // Find the loaded partner with the entered number
        Object found;
        ApiResult.PartnerInfo info;
        // Linear search for the first element whose partner_num equals partnerNum; found stays
        // null when the iterator runs out. Example: with partners numbered 12 and 7, entering 7
        // stops on the second element.
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                info = (ApiResult.PartnerInfo)element;
                if (info.partner_num != partnerNum) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        info = (ApiResult.PartnerInfo)found;
        if (info != null) {
            // Number and name are copied into final locals so that the listeners below can use
            // them after this method returns.
            final int partnerNumValue = info.partner_num;
            final String name = info.partner_name;
            Context context = this.getContext();
            // getContext is null when the fragment is detached; throwNpe stops here before the
            // dialog is built.
            if (context == null) {
                Intrinsics.throwNpe();
            }

            String title = "\ud30c\ud2b8\ub108 \uc124\uc815";
            String format = "%s \ub2d8\uc744 \ud30c\ud2b8\ub108\ub85c \uc9c0\uc815\ud569\ub2c8\ub2e4.";
            Object[] args = new Object[]{info.partner_name};
            // The format has one %s, which is filled with the matched partner's name.
            String message = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
            ConfirmDialog dialog = (new ConfirmDialog.Builder(context)).setTitle(title).setMessage(message).setCancelable(true).build();
            dialog.setOnButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int type) {
                    // -1 is DialogInterface.BUTTON_POSITIVE; any other button closes the dialog
                    // without sending a request.
                    if (-1 == type) {
                        // Each confirmation asks the view model with a new MutableLiveData and
                        // observes the returned LiveData under the view lifecycle.
                        LiveData partnerData = PartnerFragment.this.getViewModel().setPartner(new MutableLiveData(), partnerNumValue);
                        Intrinsics.checkExpressionValueIsNotNull(partnerData, "viewModel.setPartner(MutableLiveData(), num)");
                        LifecycleOwner owner = PartnerFragment.this.getViewLifecycleOwner();
                        Intrinsics.checkExpressionValueIsNotNull(owner, "viewLifecycleOwner");
                        Observer observer = (Observer)(new Observer() {
                            @Override
                            public final void onChanged(Object value) {
                                ApiResult result = (ApiResult)value;
                                if (result.result) {
                                    // On success the global account's partner code is updated, and
                                    // the row shows the new name and stops taking clicks.
                                    Account.Values values = GlobalApplication.account.values;
                                    Intrinsics.checkExpressionValueIsNotNull(values, "GlobalApplication.account.values");
                                    values.setPartnerCode(partnerNumValue);
                                    TextView partnerText = PartnerFragment.this.binding.tvPartner;
                                    Intrinsics.checkExpressionValueIsNotNull(partnerText, "binding!!.tvPartner");
                                    partnerText.setText((CharSequence)name);
                                    RelativeLayout partnerLayout = PartnerFragment.this.binding.loPartner;
                                    Intrinsics.checkExpressionValueIsNotNull(partnerLayout, "binding!!.loPartner");
                                    boolean clickable = false;
                                    partnerLayout.setClickable(clickable);
                                }

                                // The server message is shown whether the change succeeded or
                                // failed.
                                PartnerFragment.this.showToast(result.msg);
                            }
                        });
                        partnerData.observe(owner, observer);
                    }

                }
            });
            dialog.show();
        }

    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Toggles the recommender panel: its current visibility decides whether to close it or to
     * request data.
     */
    public final void toggleRecommended(View view) {
        Log.d(LOG_TAG, "onShowRecommendedButtonClick: ");
        SettingsListBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        if (currentBinding == null) {
            Intrinsics.throwNpe();
        }

        RelativeLayout resultLayout = currentBinding.loResult;
        Intrinsics.checkExpressionValueIsNotNull(resultLayout, "binding!!.loResult");
        // Panel visible: avatarImage turns back to 0 degrees over 150 ms and the panel is set to
        // View.GONE, with no request.
        if (resultLayout.getVisibility() == 0) {
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            if (currentBinding == null) {
                Intrinsics.throwNpe();
            }

            currentBinding.avatarImage.animate().rotation(0.0F).setDuration(150L).start();
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            if (currentBinding == null) {
                Intrinsics.throwNpe();
            }

            resultLayout = currentBinding.loResult;
            Intrinsics.checkExpressionValueIsNotNull(resultLayout, "binding!!.loResult");
            resultLayout.setVisibility(8);
        } else {
            // Panel hidden: the answer arrives in recommenderResult, whose observer from init
            // opens the panel, so nothing changes on screen until it comes back.
            this.getViewModel().getMemberInfo(this.recommenderResult);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // container supplies layout parameters, but the view is not attached (false); the fragment
        // manager adds the returned root.
        SettingsListBinding inflated = (SettingsListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_partner, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…artner, container, false)");
        this.binding = inflated;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        inflated = this.binding;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        SettingsListBinding partnerBinding = inflated;
        // The binding variable named viewModel receives this fragment, not the SettingViewModel,
        // so layout expressions using it reach this fragment's public members.
        partnerBinding.setViewModel(this);
        ViewDataBinding dataBinding = (ViewDataBinding)this.binding;
        if (dataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ViewDataBinding rootBinding = dataBinding;
        // Lets the binding observe LiveData used in layout expressions while this fragment is
        // alive.
        rootBinding.setLifecycleOwner(this);
        // Must follow the binding assignment, because init reads this.binding and registers
        // observers.
        this.init();
        dataBinding = (ViewDataBinding)this.binding;
        if (dataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        rootBinding = dataBinding;
        View root = rootBinding.getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    public final void showPartnerCodeDialog(View view) {
        // 2 is InputType.TYPE_CLASS_NUMBER and 3 is EditorInfo.IME_ACTION_SEARCH, so the field
        // takes digits and the keyboard shows a search action.
        InputDialog dialog = (new com.melrorio.nameq.dialog.InputDialog.Builder(this.getContext())).setTitle("\ud30c\ud2b8\ub108 \uc124\uc815").setInitialText("\ud30c\ud2b8\ub108 \ucf54\ub4dc\ub97c \uc785\ub825\ud558\uc138\uc694.").setInputType(2).setImeOptions(3).setCancelable(true).build();
        dialog.setInputListener((InputDialog.OnInputConfirmListener)(new InputDialog.OnInputConfirmListener() {
            @Override
            public final void onClick(int which, String text) {
                // Only the positive button (-1) is handled.
                if (-1 == which) {
                    try {
                        // Text that isn't a decimal int, such as empty input or "99999999999",
                        // which overflows int, throws NumberFormatException; it is logged and
                        // confirmPartner is not called.
                        int num = Integer.valueOf(text).intValue();
                        PartnerFragment.this.confirmPartner(num);
                    } catch (Exception e) {
                        AppLogger.logException(e);
                    }
                }

            }
        }));
        dialog.show();
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Static entry point used in place of the constructor; partnerName decides in init whether
         * the row is locked.
         */
        public final PartnerFragment create(SettingViewModel viewModel, String title, String partnerName) {
            return new PartnerFragment(viewModel, title, partnerName);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
