/*
 * Lists the memos attached to one name card and routes each into the matching screen. The list is
 * reloaded from CardMemoRepository in every onResume, so returning from MemoActivity after a save,
 * edit or delete shows fresh data. Loads report into resultLiveData, whose observer replaces the
 * adapter contents. Deletes use their own LiveData and trigger a reload on success. Taps open a
 * memo read-only or a report, and long presses offer edit or delete.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.ReportActivity;
import com.melrorio.nameq.adapter.MemoAdapter;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.databinding.MemoListBinding;
import com.melrorio.nameq.dialog.SelectableDialog;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Memo;
import com.melrorio.nameq.repository.CardMemoRepository;

public class MemoListActivity extends BaseActivity
        implements MemoAdapter.MemoListener {

    private static final String simpleName = MemoListActivity.class.getSimpleName();

    private MemoListBinding binding;
    private CardMemoRepository repository;

    private MemoAdapter adapter;
    private NameCard nameCard;
    private MutableLiveData<ApiResult> resultLiveData = new MutableLiveData<>();

    private void onMemosLoaded(ApiResult result) {
        if (result.result) {
            // The cast to ResultMemo happens only on a successful result; failures are read as a
            // plain ApiResult for their message.
            ApiResult.ResultMemo resultMemos = (ApiResult.ResultMemo) result;
            // Clearing first makes each load replace the list instead of appending to the previous
            // one.
            adapter.clearItems();
            adapter.addItems(resultMemos.data);
        } else {
            showToast(result.msg);
        }
    }

    /**
     * Keys follow the order of the dialog labels built in onItemLongClick: 0 opens MemoActivity in
     * update mode, 1 deletes.
     */
    private void onMemoOptionChosen(Memo memo, int key) {
        switch (key) {
            case 0:
                Intent intent = new Intent(this, MemoActivity.class);
                intent.putExtra("memo", memo);
                intent.putExtra("name_card", (Parcelable) nameCard);
                intent.putExtra("mode", "update");
                startActivity(intent);
                break;

            case 1:
                deleteMemo(memo);
                break;
        }
    }

    private void onDeleteResult(ApiResult result) {
        if (result.result) {
            showToast("삭제되었습니다.");
            // Reloads instead of removing the row locally, so the list always mirrors the
            // repository.
            loadMemos();
        } else {
            showToast(result.msg);
        }
    }

    private void deleteMemo(Memo memo) {
        // A fresh LiveData per delete keeps delete answers apart from the list answers on
        // resultLiveData.
        MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
        repository.requestDeleteCardMemo2(liveData, nameCard, memo)
                .observe(this, result->onDeleteResult(result));
    }

    private void loadMemos() {
        repository.requestLoadCardMemo2(resultLiveData, nameCard);
    }

    private void init() {
        repository = CardMemoRepository.getInstance();

        adapter = new MemoAdapter();
        adapter.setListener(this);

        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new LinearLayoutManager(this));

        resultLiveData.observe(this, result->onMemosLoaded(result));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.logDebug(simpleName, "onActivityResult() -> requestCode : " + requestCode + ", resultCode : " + resultCode + ", data : " + data);

        if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK answer rebuilds the adapter and the list observer through init.
            init();
        }
    }

    public void onBackButtonClick(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_memo_list);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        nameCard = getIntent().getParcelableExtra("name_card");
        // The card comes only from the "name_card" extra, and its uid is read right away, so
        // callers must pass it.
        AppLogger.logDebug(simpleName, "%d", nameCard.uid);

        init();
    }

    @Override
    public void onItemClick(int position) {
        Memo memo = adapter.getItem(position);
        Intent intent = null;

        // Kind 5 memos open ReportActivity with the memo's puid; every other kind opens
        // MemoActivity read-only in "load" mode.
        if (memo.getKind() == 5) {
            intent = new Intent(this, ReportActivity.class);
            intent.putExtra("uid", memo.puid);
        } else {
            intent = new Intent(this, MemoActivity.class);
            intent.putExtra("memo", memo);
            intent.putExtra("name_card", (Parcelable) nameCard);
            intent.putExtra("mode", "load");
        }
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {
        Memo memo = adapter.getItem(position);
        SelectableDialog dialog = new SelectableDialog(this, "수정/삭제",
                new String[] { "수정", "삭제" });

        dialog.setOnSelectListener(key -> onMemoOptionChosen(memo, key));
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the load here rather than in onCreate refreshes the list each time the screen
        // comes back into view.
        loadMemos();
    }

    public void onWriteButtonClick(View v) {
        Intent intent = new Intent(this, MemoActivity.class);
        intent.putExtra("name_card", (Parcelable) nameCard);
        // "save" mode makes MemoActivity start a new memo for this card.
        intent.putExtra("mode", "save");
        startActivity(intent);
    }
}
