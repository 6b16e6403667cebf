/*
 * Settings screen listing stored name cards that match one name, and deleting a card after the
 * user confirms. init builds the adapter and RecyclerView, then observes
 * repository.searchNameCards for the name given at construction and hands each list to showCards.
 * Tapping a row opens a ConfirmDialog. Only its positive button calls deleteNameCardLocally, and
 * the row leaves the adapter once the observed delete count is above zero.
 */
package com.melrorio.nameq.activities.setting.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.adapter.NameCardAdapter2;
import com.melrorio.nameq.card.SpacingItemDecoration;
import com.melrorio.nameq.databinding.RecyclerBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.repository.NameCardRepository;

import java.util.List;

public class NameCardListFragment extends BaseSettingFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = NameCardListFragment.class.getSimpleName();

    /**
     * Passed to searchNameCards; the LiveData returned by that call is the one init observes.
     */
    private MutableLiveData<List<NameCard>> cardsResult = new MutableLiveData<>();

    /**
     * The name whose cards are listed, fixed for the fragment's lifetime.
     */
    private final String name;

    private RecyclerBinding binding;
    private NameCardAdapter2 adapter;
    private NameCardRepository repository;

    public NameCardListFragment(SettingViewModel viewModel, String title, String name) {
        super(viewModel, title);
        this.name = name;
    }

    private void init() {
        adapter = new NameCardAdapter2(getActivity());
        adapter.setItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, 0, 1));

        repository = NameCardRepository.getInstance(getContext());
        LiveData<List<NameCard>> liveData = repository.searchNameCards(cardsResult, name);
        // Observed with the view lifecycle, so showCards stops receiving lists once the view is
        // destroyed.
        liveData.observe(getViewLifecycleOwner(), this::showCards);
    }

    public static NameCardListFragment newInstance(SettingViewModel viewModel, String title, String name) {
        return new NameCardListFragment(viewModel, title, name);
    }

    private void showCards(List<NameCard> cards) {
        adapter.setItems(cards);
    }

    /**
     * Only a positive count removes the row; a count of 0 leaves the list as it was, and a null
     * count throws when unboxed.
     */
    private void onCardDeleted(int position, Integer count) {
        if (count > 0) {
            adapter.removeItem(position);
        }
    }

    /**
     * which comes from the dialog's button listener; any value other than BUTTON_POSITIVE, such as
     * a negative button, does nothing.
     */
    private void onDeleteConfirmed(NameCard card, int position, DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE: {
                MutableLiveData<Integer> settings = new MutableLiveData<>();
                // position is the one captured when the row was tapped and is used unchanged when
                // the count arrives.
                repository.deleteNameCardLocally(settings, card)
                        .observe(getViewLifecycleOwner(), count -> onCardDeleted(position, count));
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding has to exist before init, which uses binding.recyclerView straight away.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_duplicated_card_list, container, false);
        binding.setViewModel(this);
        binding.setLifecycleOwner(this);

        init();

        return binding.getRoot();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The card is read at tap time and captured, together with position, by the dialog
        // listener below.
        NameCard card = adapter.getCard(position);

        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(getContext())
            .setTitle("명함 삭제")
            .setMessage(String.format("%s 님의 명함을 삭제하시겠습니까?", card.name))
            .setCancelable2(true)
            .build();

        dialog.setOnButtonClickListener((dlg, which) -> {
            onDeleteConfirmed(card, position, dlg, which);
        });

        dialog.show();
    }
}
