/*
 * Shows the user's name cards in a list that can switch between all cards, importance, closeness,
 * the Live and OCR lists and one chosen group. A spinner picks the sort key, and the search box
 * filters the list as the user types. Every reload goes through refreshList, which either observes
 * a LiveData from CardViewModel and hands the rows to showCards, or filters the adapter cache in
 * place using the importance and closeness lists loaded once in init. A floating action menu and
 * an add-card overlay share containerLayout, so setMenuOpen and showOverlay must keep its
 * visibility and child fragment in step. Per-card actions open dialogs that delete a card, share
 * it to a shared group through an activity result, or send it by SMS, KakaoTalk or Naver Band.
 */
package com.melrorio.nameq.activities.main.views.home;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SelectFromSharedGroupActivity;
import com.melrorio.nameq.activities.main.views.AddCardFragment;
import com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity;
import com.melrorio.nameq.activities.namecard.views.SeparateActivity;
import com.melrorio.nameq.adapter.NameCardAdapter4;
import com.melrorio.nameq.adapter.SpinnerTextAdapter;
import com.melrorio.nameq.association.CardViewModel;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.card.SpacingItemDecoration;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.AppUtils;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.common.ShareHelper;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.ContactListBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.dialog.GroupListDialog;
import com.melrorio.nameq.dialog.InviteDialog;
import com.melrorio.nameq.dialog.SelectableDialog;
import com.melrorio.nameq.repository.NameCardRepository;
import com.melrorio.nameq.models.database.Group;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.module.callback.listener.OnCallBackListener;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Closeness;
import com.melrorio.nameq.objects.api.Important;
import com.melrorio.nameq.v3.util.KakaoLink;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own search-box TextWatcher and as the adapter's item listener. It is passed to the
 * binding with setMainViewModel, which gives the layout access to its public methods that take a
 * View.
 */
public class CardListFragment extends BaseFragment implements TextWatcher, NameCardAdapter4.OnItemActionListener {
    private static final String TAG = CardListFragment.class.getSimpleName();

    ContactListBinding binding;
    CardViewModel viewModel;
    int itemSpacing;

    Animation showAnimation;
    Animation hideAnimation;

    /**
     * True while the action buttons are shown; handleBack and onToggleMenuClick read it, and
     * setMenuOpen keeps it in step with the views.
     */
    boolean menuOpen = false;
    /**
     * Receives the inverse of the menu state each time setMenuOpen runs, so it gets true when the
     * menu closes; may be null.
     */
    private OnCallBackListener callBackListener;

    /**
     * Filled by the observer of clearCards in init and read only by Important mode; stays empty
     * until that LiveData reports success.
     */
    List<Important> importantList = new ArrayList<>();
    /**
     * Filled by the observer of syncCards in init and read only by Closeness mode; empty until a
     * successful result arrives.
     */
    List<Closeness> closenessList = new ArrayList<>();

    @Override public void afterTextChanged(Editable editable) {
        Log.d(TAG, editable.toString());
    }
    @Override public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {}
    /**
     * Filters the adapter cache on every keystroke; showCards applies the same text again after
     * each reload so the query survives a refresh.
     */
    @Override public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        String msg = String.format("sequence : %s, start : %d, before : %d, count : %d",
                sequence.toString(), start, before, count);
        Log.d(TAG, msg);

        viewModel.getCache().getFilter().filter(sequence);
    }

    /**
     * Total, Live, OCR and Group reload from the view model; Important and Closeness only filter
     * what the cache already holds.
     */
    enum CardListMode { Total, Closeness, Important, Live, OCR, Group }

    private CardListMode listMode = CardListMode.Total;
    /**
     * applyGroup updates this only in its default branch, so it keeps the last real group picked
     * while other modes are active.
     */
    private int groupUid = 0;
    /**
     * Passed to every reloading query; sortListener sets it from the spinner index.
     */
    private String sortKey = "signdate";
    /**
     * Guards refreshList: set before a query and cleared in showCards or right after an in-place
     * filter, so a second call while a query is pending is dropped.
     */
    private boolean loading = false;

    /**
     * Must run after binding is inflated, because it reads its views. Builds the view model
     * through its factory, scoped to this fragment, and wires the spinner, search box and adapter.
     * Starts the two lookups that feed closenessList and importantList. The adapter starts with an
     * empty list, so the view can draw before the first refresh.
     */
    private void init() {
        NameCardRepository repository = NameCardRepository.getInstance(getContext());
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));

        CardViewModel.CardViewModelFactory factory = new CardViewModel.CardViewModelFactory(getActivity(),
                repository);

        viewModel = new ViewModelProvider(this, factory).get(CardViewModel.class);
        binding.setContactListItem(viewModel);

        // 6 dp converted to pixels for the device density, so the gap between rows looks the same
        // on every screen.
        itemSpacing = AppUtils.dpToPx(getContext(), 6f);
        binding.listView.addItemDecoration(new SpacingItemDecoration(itemSpacing, 0, 0, itemSpacing));
        binding.searchInput.addTextChangedListener(this);

        // This order must match the index switch in sortListener: 0 is signdate, 1 is name, 2 is
        // company.
        ArrayList<String> sortValues = new ArrayList<>();
        sortValues.add("날짜순");
        sortValues.add("이름순");
        sortValues.add("회사순");

        binding.sortSpinner.setAdapter(new SpinnerTextAdapter(getContext(), sortValues));
        binding.sortSpinner.setOnItemSelectedListener(sortListener);

        binding.listView.setAdapter(viewModel.getCache());
        // The cache is both the RecyclerView adapter and the source this fragment reads cards from
        // by position, so its call and item clicks come back here.
        viewModel.getCache().setListener(this);
        viewModel.getCache().setItems(new ArrayList<>());

        // The child fragment manager holds the add-card overlay placed in containerLayout; the
        // container is emptied so a recreated view starts without stale children.
        childFragmentManager = getChildFragmentManager();
        binding.containerLayout.removeAllViews();

        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_to_45);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_to_360);

        // Both lookups are observed on the view lifecycle, so their results stop arriving once the
        // view is destroyed.
        viewModel.syncCards().observe(getViewLifecycleOwner(), this::onClosenessLoaded);
        viewModel.clearCards().observe(getViewLifecycleOwner(), this::onImportantLoaded);
    }

    FragmentManager childFragmentManager;

    /**
     * Maps the spinner index to a sort key and reloads; an index outside 0 to 2 keeps the previous
     * key but still reloads.
     */
    AdapterView.OnItemSelectedListener sortListener = new AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
            switch (index) {
                case 0: sortKey = "signdate"; break;
                case 1: sortKey = "name"; break;
                case 2: sortKey = "company"; break;
            }

            refreshList();
        }

        @Override public void onNothingSelected(AdapterView<?> adapterView) {}
    };

    /**
     * Only a successful result replaces the list, and it is cast to the closeness subtype, so the
     * LiveData must emit that type on success; a failure keeps the previous list, which starts
     * empty.
     */
    private void onClosenessLoaded(ApiResult apiResult) {
        if (apiResult.result) {
            ApiResult.ResultClosenessList data = (ApiResult.ResultClosenessList) apiResult;
            closenessList = data.data;
        }
    }

    private void onImportantLoaded(ApiResult apiResult) {
        if (apiResult.result) {
            ApiResult.ResultImportantList data = (ApiResult.ResultImportantList) apiResult;
            importantList = data.data;
        }
    }

    public void onToggleMenuClick(View view) {
        setMenuOpen(!menuOpen);
    }

    /**
     * Puts the add-card overlay up, hides the action buttons and the four texts, and leaves
     * menuOpen false.
     */
    public void onOpenMenuClick(View view) {
        boolean show = false;
        showOverlay(true);

        binding.addButton.startAnimation(hideAnimation);
        binding.callButton.hide();
        binding.mailButton.hide();
        binding.editButton.hide();
        binding.deleteButton.hide();

        binding.titleText.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.GONE);
        binding.footerText.setVisibility(View.GONE);
        binding.hintText.setVisibility(View.GONE);

        menuOpen = show;
    }

    /**
     * The three export buttons differ only in the mode code, 100, 101 or 102, which reaches
     * SeparateActivity unchanged.
     */
    public void onExportModeZeroClick(View view) {
        requestExport(100);
    }

    public void onExportModeOneClick(View view) {
        requestExport(101);
    }

    public void onExportModeTwoClick(View view) {
        requestExport(102);
    }

    /**
     * The one place that switches the action buttons and the four texts together and records the
     * state. Opening also empties containerLayout and pops the child back stack when any child
     * fragment exists, so the add-card overlay cannot stay under the menu. The listener gets the
     * inverse: setMenuOpen(true) reports false.
     */
    private void setMenuOpen(boolean open) {
        FrameLayout fl = binding.containerLayout;
        if (open) {
            fl.setVisibility(View.VISIBLE);
            fl.removeAllViews();

            if(childFragmentManager.getFragments().size()>0) {
                childFragmentManager.popBackStack();
            }

            binding.addButton.startAnimation(showAnimation);
            binding.callButton.show();
            binding.mailButton.show();
            binding.editButton.show();
            binding.deleteButton.show();
        }
        else {
            fl.setVisibility(View.GONE);
            binding.addButton.startAnimation(hideAnimation);
            binding.callButton.hide();
            binding.mailButton.hide();
            binding.editButton.hide();
            binding.deleteButton.hide();
        }

        int visible = open ? View.VISIBLE : View.GONE;
        binding.titleText.setVisibility(visible);
        binding.subtitleText.setVisibility(visible);
        binding.footerText.setVisibility(visible);
        binding.hintText.setVisibility(visible);

        menuOpen = open;
        if (callBackListener != null) callBackListener.onCallBack(!open);
    }

    public void onGroupPickClick(View view) {
        GroupListDialog dialog = new GroupListDialog(getActivity());
        dialog.setSelectionListener(this::applyGroup);
        dialog.show();
    }

    /**
     * The uids -1 to -5 are fixed views: -1 all, -2 important, -3 closeness, -4 Live, -5 OCR. Any
     * other uid is a real group; for example, uid 17 sets Group mode with groupUid 17. In every
     * case the group's name replaces emptyText.
     */
    private void applyGroup(Group group) {
        binding.emptyText.setText(group.name);
        switch (group.uid) {
            case -1: listMode = CardListMode.Total; break;
            case -2: listMode = CardListMode.Important; break;
            case -3: listMode = CardListMode.Closeness; break;
            case -4: listMode = CardListMode.Live; break;
            case -5: listMode = CardListMode.OCR; break;
            default: {
                listMode = CardListMode.Group;
                groupUid = group.uid;
                break;
            }
        }

        refreshList();
    }

    /**
     * Flips the menu, closing it when it is open, shows progress, and exports the cache's current
     * items. Each call observes a fresh LiveData from exportCards.
     */
    private void requestExport(int mode) {
        setMenuOpen(!menuOpen);
        binding.progressBar.show();

        viewModel.exportCards(viewModel.getCache().getItems()).observe(getViewLifecycleOwner(), path ->
                openSeparateActivity(mode, path));
    }

    /**
     * A non-empty path hides the progress bar and opens SeparateActivity with the mode and the
     * file path as extras.
     */
    private void openSeparateActivity(int mode, String path) {
        if (StringUtils.hasValue(path)) {
            binding.progressBar.hide();

            Intent intent = new Intent(getContext(), SeparateActivity.class);
            intent.putExtra("mode", mode);
            intent.putExtra("path", path);
            startActivity(intent);
        }
        else {
            showToast("");
        }
    }

    /**
     * Shows or removes the AddCardFragment from AddCardFragment.getInstance in containerLayout.
     * Showing replaces whatever the container holds and makes a tap on the container close the
     * overlay. Hiding removes that fragment, brings back the add button and hides the container.
     */
    public void showOverlay(boolean show) {
        FragmentTransaction ft = childFragmentManager.beginTransaction();
        AddCardFragment fragment = AddCardFragment.getInstance();

        childFragmentManager.getFragments();
        fragment.setClickListener(this::onOverlayCloseClick);

        if(show) {
            binding.addButton.hide();

            ft.replace(binding.containerLayout.getId(), fragment).commit();
            binding.containerLayout.setOnClickListener(this::onOverlayTapped);
        }
        else {
            binding.addButton.show();
            childFragmentManager.beginTransaction().remove(fragment).commit();
            binding.containerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only restores the add button and hides the container; the fragment itself stays attached
     * until showOverlay(false) or setMenuOpen(true) clears it.
     */
    private void onOverlayCloseClick(View view) {
        binding.addButton.show();
        binding.containerLayout.setVisibility(View.GONE);
    }

    private void onOverlayTapped(View view) {
        showOverlay(false);
    }

    /** The main screen asks first on back: an open menu closes and keeps the tab (false). */
    public boolean handleBack() {
        if (!menuOpen) return true;
        setMenuOpen(false);
        return false;
    }

    /** Shows every card again, as after a change pushed from outside. */
    public void reloadList() {
        listMode = CardListMode.Total;
        refreshList();
    }

    public void setOnCallBackListener(OnCallBackListener listener) {
        callBackListener = listener;
    }

    /**
     * Entry point for every reload, from onResume, the sort spinner, applyGroup and reloadList.
     * Query modes leave loading true until their LiveData reaches showCards; in-place modes finish
     * at once.
     */
    public void refreshList() {
        if (loading) {
            return;
        }

        loading = true;
        binding.progressBar.show();
        switch (listMode) {
            case Total: {
                viewModel.findCards(sortKey).observe(getViewLifecycleOwner(),
                        list -> showCards(list));
                break;
            }
            case Important: {
                // Uses the stored importance key, or C when none is stored.
                String importantKey = PreferenceHelper.getString2(getContext(), "important");
                if (StringUtils.isEmpty(importantKey)) {
                    importantKey = "C";
                }

                viewModel.getCache().filterByImportance(importantList, importantKey);

                binding.progressBar.hide();
                loading = false;
                break;
            }
            case Closeness: {
                // A stored closeness of 0 or less, as when none was saved, becomes 4; a stored 2
                // filters with 2.
                int closeness = PreferenceHelper.getInt2(getContext(), "closeness");
                if (closeness <= 0)
                    closeness = 4;

                viewModel.getCache().filterByCloseness(closenessList, closeness);

                binding.progressBar.hide();
                loading = false;
                break;
            }
            case Live: {
                viewModel.searchCards(sortKey).observe(getViewLifecycleOwner(),
                        list -> showCards(list));
                break;
            }
            case OCR: {
                viewModel.filterCards(sortKey).observe(getViewLifecycleOwner(),
                        list -> showCards(list));
                break;
            }
            case Group: {
                viewModel.fetchCards(groupUid, sortKey).observe(getViewLifecycleOwner(),
                        list -> showCards(list));
                break;
            }
        }
    }

    /**
     * A null list clears the cache instead of failing. The current search text is then applied
     * again, so a reload does not undo the user's query.
     */
    private void showCards(List<NameCard> items){
        loading = false;
        binding.progressBar.hide();

        if(items != null)
            viewModel.getCache().setItems(items);
        else viewModel.getCache().clearItems();

        viewModel.getCache().getFilter().filter(binding.searchInput.getText());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflated with no parent and not attached; init runs only after the binding exists. The
     * binding's lifecycle owner is the fragment, while the observers in this class use the view
     * lifecycle.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_card_list,
                null, false);
        binding.setMainViewModel(this);
        binding.setLifecycleOwner(this);
        binding.progressBar.show();

        init();
        return binding.getRoot();
    }

    /**
     * Closes the menu and the overlay so the screen comes back plain; any exception is logged so
     * super.onPause always runs.
     */
    @Override
    public void onPause() {
        try {
            setMenuOpen(false);
            showOverlay(false);
        } catch (Exception ex) {
            AppLogger.logException(ex);
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        // Reloads on every return, for example after the detail screen; the loading guard drops
        // this call if a query is still pending.
        super.onResume();
        Log.d(TAG, "onResume: getnamecard~");
        refreshList();
    }

    @Override
    public void onCallClick(int position) {
        // The card and its row are captured now and passed to onCardMenuAction with the index the
        // user picks.
        NameCard card = viewModel.getCache().getItem(position);

        SelectableDialog dialog = new SelectableDialog(getActivity(), card.name, R.array.dialog_card_list_more);
        dialog.setOnSelectListener(index -> onCardMenuAction(card, position, index));
        dialog.show();
    }

    @Override
    public void onItemClick(int position) {
        NameCard card = viewModel.getCache().getItem(position);

        Intent intent = new Intent(getContext(), NameCardDetailActivity.class);
        // The card travels as a Parcelable extra, so the cast needs NameCard to implement
        // Parcelable or it throws.
        intent.putExtra("name_card", (Parcelable) card);
        startActivity(intent);
    }

    /**
     * Index 0 delivers the card, 1 shares it to a group and 2 deletes it; any other value does
     * nothing.
     */
    private void onCardMenuAction(NameCard card, int position, int index) {
        switch (index) {
            case 0: {
                showDeliverDialog(card);
                break;
            }
            case 1: {
                startShareGroupPick(card);
                break;
            }
            case 2: {
                confirmDelete(position, card);
                break;
            }
        }
    }

    private void confirmDelete(int position, NameCard card) {
        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(getContext())
                .setTitle("삭제")
                .setMessage(String.format("%s 님의 명함을 삭제하시겠습니까?", card.name))
                .setPositiveText("삭제")
                .setNegativeText("취소")
                .build();

        dialog.setOnButtonClickListener((idx, which) ->
                onDeleteConfirmed(card, position, idx, which));
        dialog.show();
    }

    /**
     * Acts only on the positive button; the position captured when the menu opened is used later
     * to remove the row.
     */
    private void onDeleteConfirmed(NameCard card, int position, DialogInterface idx, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            viewModel.updateCard(card).observe(getViewLifecycleOwner(),
                    apiResult -> onCardDeleted(card, position, apiResult));
        }
    }

    /**
     * A null or failed result shows an error and leaves the list untouched; on success the card
     * goes to addCard and the row at the stored position is removed.
     */
    private void onCardDeleted(NameCard card, int position, ApiResult apiResult) {
        if (apiResult == null || !apiResult.result) { showToast("삭제하지 못했습니다."); return; }
        viewModel.addCard(card);
        viewModel.getCache().removeItem(position);
    }

    /**
     * Request code matched in onActivityResult, whose parameter shadows this field; hence the
     * comparison with this.requestCode.
     */
    private final int requestCode = 102;
    /**
     * Uid of the card waiting for a share target, or -1 when none; reset once the share result
     * arrives.
     */
    private int pendingCardUid = -1;

    private void startShareGroupPick(NameCard card) {
        Intent intent = new Intent(getContext(), SelectFromSharedGroupActivity.class);
        // The uid is stored so that onActivityResult can send it along with the picked entries.
        startActivityForResult(intent, requestCode);

        pendingCardUid = card.uid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request is handled; the list from the selected extra is
        // uploaded with the pending card uid.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<NameCard> emails = data
                        .getParcelableArrayListExtra("selected");

                if (pendingCardUid != -1) {
                    viewModel.uploadCards(pendingCardUid, emails).observe(
                            getViewLifecycleOwner(), this::onShareResult);
                }
                else {
                    showToast("잘못된 접근입니다.");
                }
            }
        }
    }

    private void onShareResult(ApiResult apiResult) {
        // Clears pendingCardUid whatever the outcome, so a later result without a fresh pick is
        // refused.
        showToast(apiResult.result ? "공유 되었습니다" : "명함공유에 실패하였습니다.");
        pendingCardUid = -1;
    }

    private void showDeliverDialog(NameCard card) {
        InviteDialog dialog = new InviteDialog.Builder(getContext())
                .setFirstText(R.string.dialog_deliver_title)
                .setSecondText(R.string.dialog_deliver_btn_sms)
                .setThirdText(R.string.dialog_deliver_btn_kakao)
                .setFourthText(R.string.dialog_deliver_btn_naver)
                .build();

        dialog.setOnItemClickListener((idx, channel) ->
                shareCardByChannel(card, idx, channel));
        dialog.show();
    }

    /**
     * Builds the message from the card's non-empty fields, one label and value per line, plus a
     * view URL from the account muid and the card type. SMS (1) and Band (3) shorten the URL
     * first; Kakao (2) sends the text and the URL itself. All three report to one MutableLiveData
     * observed below. For example, a card with only a name and an email gives two lines, which go
     * into the string resource template.
     */
    private void shareCardByChannel(NameCard card, DialogInterface idx, int channel) {

        MutableLiveData<ApiResult> resultLiveData = new MutableLiveData<>();

        String url = String.format("%s?uid=%d&group_type=%d",
                "http://cards.example/app/user_view.php",
                GlobalApplication.account.values.getMuid(), card.type);

        StringBuilder sb = new StringBuilder();

        if (StringUtils.hasValue(card.name))
            sb.append(String.format("이름 : %s\n", card.name));
        if (StringUtils.hasValue(card.company))
            sb.append(String.format("회사 : %s\n", card.company));
        if (StringUtils.hasValue(card.level))
            sb.append(String.format("직급 : %s\n", card.level));
        // The stored mobile number is formatted for display before it goes into the text.
        if (StringUtils.hasValue(card.hp))
            sb.append(String.format("휴대번호 : %s\n", PhoneNumberUtils.formatNumber(card.hp)));
        if (StringUtils.hasValue(card.email))
            sb.append(String.format("이메일 : %s\n", card.email));
        if (StringUtils.hasValue(card.address))
            sb.append(String.format("주소 : %s\n", card.address));

        String text = String.format(getContext().getResources().getString(R.string.deliver_kakao_text_deliver_name_card), sb.toString());
        switch (channel) {
            case 1: { // sms
                ShareHelper.shortenUrl(getContext(), resultLiveData, url);
                break;
            }
            case 2: { // kakao
                KakaoLink.Companion.kakaoLink(getContext(), text, url, resultLiveData, getContext().getResources().getString(R.string.deliver_kakao_btn_new));
                break;
            }
            case 3: { // naver band
                ShareHelper.shortenUrl(getContext(), resultLiveData, url);
                break;
            }
        }

        // Observed after the request starts; a value set earlier is still delivered, because
        // LiveData hands its latest value to a new active observer.
        resultLiveData.observe(getViewLifecycleOwner(), (Observer<ApiResult>) result ->
                showDeliverResult(channel, text, result)
        );
    }

    /**
     * On success, SMS and Band send the card text with the result message on the next line, and
     * Kakao needs nothing more here. On failure the message is logged and shown.
     */
    private void showDeliverResult(int channel, String text, ApiResult apiResult) {
        if (apiResult.result) {
            switch (channel) {
                case 1: {
                    ShareHelper.sendSms(getContext(),
                            String.format("%s\n%s", text, apiResult.msg));
                    break;
                }
                case 3: {
                    ShareHelper.shareToBand(getContext(),
                            String.format("%s\n%s", text, apiResult.msg));
                    break;
                }
            }
        } else {
            AppLogger.logDebug(TAG, apiResult.msg);
            showToast(apiResult.msg);
        }
    }
}
