/*
 * Runs bulk actions on a set of name cards handed over as a serialized file. The "mode" extra
 * picks both the action and the header title: 100 sends an SMS, 101 adds cards to a group and 102
 * deletes them. Cards are read from the "path" file on a background thread and shown in a
 * checkable list. onItemChecked keeps selectedCards in step with the checkboxes, and the select
 * button runs the chosen action on that list before closing the screen.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter.NameCardAdapter;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.databinding.SeparateActivityBinding;
import com.melrorio.nameq.dialog.GroupListDialog;
import com.melrorio.nameq.models.database.Group;
import com.melrorio.nameq.models.database.GroupCard;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.repository.NameCardRepository;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SeparateActivity extends BaseActivity implements NameCardAdapter.OnNameCardActionListener {

    private static final String simpleName = SeparateActivity.class.getSimpleName();

    SeparateActivityBinding binding;
    /**
     * Filled only through onItemChecked; every action works on this list.
     */
    ArrayList<NameCard> selectedCards = new ArrayList<>();
    ArrayList<NameCard> loadedCards = new ArrayList<>();
    NameCardAdapter nameCardAdapter;
    NameCardRepository repository;

    /**
     * Holds -1 when the extra is not an int, and then no title or action branch matches.
     */
    private int mode;


    private void deleteCards() {
        repository.deleteNameCards(new MutableLiveData<>(), selectedCards)
                .observe(this, result->onDeleteResult(result));
    }

    private void showGroupDialog() {
        GroupListDialog dialog = new GroupListDialog(this);
        dialog.setSelectionListener(group -> addCardsToGroup(group));
        dialog.show();
    }

    private void onDeleteResult(Long result) {
        // A positive count shows the deleted toast; the screen closes whatever the count.
        if (result > 0L) {
            showToast("삭제되었습니다.");
        }
        finish();
    }

    /**
     * Saves one GroupCard per selected card and closes without waiting; each answer is only
     * logged.
     */
    private void addCardsToGroup(Group group) {
        for (NameCard card : selectedCards) {
            GroupCard groupCard = new GroupCard(card.uid, group.uid, card.type);
            repository.saveGroupCard(new MutableLiveData<>(), groupCard)
                    .observe(this, result->AppLogger.logDebug(simpleName, "result : %d", result));
        }
        finish();
    }

    private void sendSms() {
        // More than 300 selected cards stops the send with a toast showing the count.
        if (selectedCards.size() > 300) {
            showToast(String.format("총 %d명을 선택하셨습니다. 최대 선택 가능 인원은 300명입니다.", selectedCards.size()));
            return;
        }

        StringBuilder hps = new StringBuilder();
        for (int i = 0; i < selectedCards.size(); i++) {
            NameCard card = selectedCards.get(i);

            // only mobile numbers are added as recipients
            if (Pattern.matches("^01(?:0|1|[6-9])-?(?:\\d{3}|\\d{4})-?\\d{4}$", card.hp)) {
                if (hps.length() == 0) {
                    hps.append(card.hp);
                } else {
                    // Recipients are joined with semicolons, for example
                    // "010-1234-5678;01098765432"; a number such as "02-123-4567" fails the
                    // pattern and is skipped.
                    hps.append(String.format(";%s", card.hp));
                }
            }
        }

        // If no card matched the pattern, the URI has no recipients and the SMS app opens with an
        // empty recipient list.
        Uri smsUri = Uri.parse("sms:" + hps.toString());
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
        startActivity(intent);
        finish();
    }

    private void init() {
        if (getIntent().hasExtra("mode")) {
            mode = getIntent().getIntExtra("mode", -1);

            String path = getIntent().getStringExtra("path");

            // loadCards starts before the adapter is created below. onPostExecute runs on the main
            // thread only after init has returned, so nameCardAdapter is set by then.
            updateTitle();
            loadCards(path);

            binding.header.setOnBackButtonClickListener(v->finish());

            nameCardAdapter = new NameCardAdapter();
            nameCardAdapter.setListener(this);

            binding.recyclerView.setAdapter(nameCardAdapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            showToast("잘못된 접근입니다.");
            finish();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void loadCards(String path) {
        new AsyncTask<Void, Void, List<NameCard>>() {
            @Override
            protected List<NameCard> doInBackground(Void... voids) {
                List<NameCard> cards = new ArrayList<>();

                File file = null;
                FileInputStream fis = null;
                ObjectInputStream ois = null;
                try {
                    file = new File(path);
                    fis = new FileInputStream(file);
                    ois = new ObjectInputStream(fis);
                    // Any failure to open, read or cast leaves cards as the empty list, so the
                    // screen shows no cards instead of failing.
                    cards = (List<NameCard>)ois.readObject();
                } catch(Exception e) {
                    e.printStackTrace();
                } finally {
                    // the temporary file is removed whether or not reading succeeded
                    if (file != null) {
                        file.delete();
                    }
                    if (fis != null) try {
                        fis.close();
                    } catch (Exception e) {
                        AppLogger.logException(e);
                    }
                    if (ois != null) try {
                        ois.close();
                    } catch (Exception e) {
                        AppLogger.logException(e);
                    }
                }

                return cards;
            }

            @Override
            protected void onPostExecute(List<NameCard> cards) {
                super.onPostExecute(cards);
                // Runs on the main thread, so touching views and the adapter here is allowed.
                loadedCards.addAll(cards);
                nameCardAdapter.setItems(loadedCards);
                binding.progressBar.hide();
            }
        }.execute();
    }

    public void updateTitle() {
        switch (mode) {
            case 101: binding.header.setTitle("명함 분류"); break;
            case 102: binding.header.setTitle("명함 삭제"); break;
            case 100: binding.header.setTitle("문자 발송"); break;
        }
    }

    @Override
    public void onItemChecked(int position, boolean isChecked) {
        NameCard card = nameCardAdapter.getItem(position);

        if (isChecked) {
            selectedCards.add(card);
        } else {
            selectedCards.remove(card);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_separate);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        repository = NameCardRepository.getInstance(this);

        init();
    }

    @Override
    public void onItemClick(int position) {

    }

    public void onSelectButtonClick(View v) {
        // Uses the same mode codes as updateTitle; unmatched modes do nothing.
        switch (mode) {
            case 101: showGroupDialog(); break;
            case 102: deleteCards(); break;
            case 100: sendSms(); break;
        }
    }
}
