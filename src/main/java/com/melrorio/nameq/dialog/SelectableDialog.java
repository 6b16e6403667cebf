/*
 * Shows a titled list of strings and reports the tapped position. The three constructors differ
 * only in where the title and items come from, string resources or direct values, and each builds
 * the StringListAdapter right away with this dialog as its listener. onSelect forwards the
 * position to the listener set by setOnSelectListener, if there is one, and then dismisses.
 */
package com.melrorio.nameq.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter.StringListAdapter;
import com.melrorio.nameq.databinding.RelativeListBinding;

public class SelectableDialog  extends AppCompatDialog implements StringListAdapter.OnSelectListener {

    private Activity activity;
    RelativeListBinding binding;
    private String title;
    private String[] items;
    private StringListAdapter adapter;
    private StringListAdapter.OnSelectListener listener;

    /**
     * Both resources are resolved at construction through the Activity's resources, so an unknown
     * id fails here rather than in onCreate.
     */
    public SelectableDialog(Activity context, int titleResId, int itemsResId) {
        super(context);
        this.activity = context;
        title = activity.getResources().getString(titleResId);
        items = activity.getResources().getStringArray(itemsResId);
        adapter = new StringListAdapter(items, this);
    }

    public SelectableDialog(Activity context, String title, int itemsResId) {
        super(context);
        this.activity = context;
        this.title = title;
        items = activity.getResources().getStringArray(itemsResId);
        adapter = new StringListAdapter(items, this);
    }

    public SelectableDialog(Activity context, String title, String[] items) {
        super(context);
        this.activity = context;
        this.title = title;
        this.items = items;
        adapter = new StringListAdapter(items, this);
    }

    private void setupViews() {
        binding.emptyText.setText(title);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void onCloseClick(View v) {
        this.dismiss();
    }

    public void setOnSelectListener(StringListAdapter.OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_selectable, null, false);
        binding.setLifecycleOwner((LifecycleOwner)activity);
        // The layout gets this dialog as its viewModel variable, which gives it access to
        // onCloseClick.
        binding.setViewModel(this);
        setContentView(binding.getRoot());
        setupViews();
    }

    @Override
    public void onSelect(int position) {
        if (listener != null) {
            listener.onSelect(position);
        }
        this.dismiss();
    }
}
