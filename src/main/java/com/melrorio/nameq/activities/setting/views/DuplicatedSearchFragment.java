/*
 * Settings screen that lists duplicated name entries from NameCardRepository, narrows them as the
 * user types, and opens the cards behind a tapped entry. The fragment is its own TextWatcher and
 * item-click listener: init wires a new DuplicatedNameAdapter to the name field and RecyclerView
 * and observes the repository's duplicate list through the view lifecycle. Each text change feeds
 * the field's text into the adapter's filter. A tap builds a NameCardListFragment for that entry's
 * name and pushes it with insertFragment. init runs from both onCreateView and onResume, so the
 * adapter instance changes over the fragment's life.
 */
package com.melrorio.nameq.activities.setting.views;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.adapter.DuplicatedNameAdapter;
import com.melrorio.nameq.card.SpacingItemDecoration;
import com.melrorio.nameq.databinding.SearchListBinding2;
import com.melrorio.nameq.objects.DuplicatedNameCard;
import com.melrorio.nameq.repository.NameCardRepository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DuplicatedSearchFragment extends BaseSettingFragment implements AdapterView.OnItemClickListener, TextWatcher {
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;
    private static final String TAG = DuplicatedSearchFragment.class.getSimpleName();

    /**
     * Handed to getDuplicatedList on every init call; the LiveData that call returns is what
     * supplies the list.
     */
    private final MutableLiveData<List<DuplicatedNameCard>> resultLiveData = new MutableLiveData<>();

    @Nullable
    private SearchListBinding2 binding;
    @Nullable
    private DuplicatedNameAdapter adapter;
    private NameCardRepository repository;

    public DuplicatedSearchFragment(SettingViewModel viewModel, String title) {
        super(viewModel, title);
    }

    private final void init() {
        // A new adapter is made per init call; onItemClick, onTextChanged and the observer below
        // all read this.adapter when they run, so they act on the most recent one.
        adapter = new DuplicatedNameAdapter();
        adapter.setOnItemClickListener(this);

        SearchListBinding2 binding = this.binding;


        EditText editText = binding.etName;
        editText.addTextChangedListener(this);

        RecyclerView recyclerView = ((SearchListBinding2) binding).rvDuplicated;
        recyclerView.setAdapter(adapter);
        recyclerView = binding.rvDuplicated;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // Added only when no decoration is present, so repeated init calls from onResume do not
        // stack extra spacing between rows.
        if (binding.rvDuplicated.getItemDecorationCount() == 0) {
            binding.rvDuplicated.addItemDecoration(new SpacingItemDecoration(0, 0, 0, 1));
        }

        this.repository = NameCardRepository.getInstance(this.getContext());
        NameCardRepository repository = this.repository;


        // Observed with the view lifecycle, so list updates stop reaching the adapter once the
        // view is destroyed.
        LiveData<List<DuplicatedNameCard>> liveData = repository.getDuplicatedList(this.resultLiveData);
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        liveData.observe(viewLifecycleOwner, (list) -> {
            DuplicatedNameAdapter adapter = this.adapter;
            adapter.setItems(list);
        });
    }

    // Rebuilds the list each time the screen comes back to the foreground.
    public void onResume() {
        super.onResume();
        this.init();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; binding must be assigned before init, which
        // dereferences it at once.
        ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_duplicated, container, false);
        binding = (SearchListBinding2) viewBinding;

        // The layout's viewModel variable receives this fragment, not the SettingViewModel.
        binding.setViewModel(this);
        binding.setLifecycleOwner(this);
        init();

        return binding.getRoot();
    }

    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    /**
     * Opens the card list for the tapped entry's name, passing on this screen's view model and
     * title through getViewModel and getTitle.
     */
    public void onItemClick(@NotNull AdapterView parent, @NotNull View view, int position, long id) {
        Intrinsics.checkNotNullParameter(view, "view");
        DuplicatedNameAdapter adapter = this.adapter;
        DuplicatedNameCard card = adapter.getItem(position);
        NameCardListFragment fragment = NameCardListFragment.newInstance(getViewModel(), getTitle(), card.name);
        insertFragment(fragment);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    /**
     * Filters on every change using the field's whole text rather than the changed span, so
     * pasting or deleting several characters still produces one complete query.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        DuplicatedNameAdapter adapter = this.adapter;
        adapter.getFilter().filter(binding.etName.getText());
    }

    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Lazily created id-to-view cache; returns null before a view exists and is emptied in
     * onDestroyView so views from an old hierarchy are not reused.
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

        /**
         * Passes both arguments to BaseSettingFragment through the constructor unchanged.
         */
        @NotNull
        public final DuplicatedSearchFragment create(SettingViewModel viewModel, String title) {
            return new DuplicatedSearchFragment(viewModel, title);
        }
    }
}
