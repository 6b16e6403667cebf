/*
 * Shows a caller-supplied EmptyStateAdapter as a list inside a dialog with a close handler. The
 * adapter and an isOwner flag come in through the protected constructor and are applied in
 * setupViews after onCreate inflates the layout.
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
import com.melrorio.nameq.adapter.EmptyStateAdapter;
import com.melrorio.nameq.databinding.ListBinding2;

public class ShareRequestDialog extends AppCompatDialog {

    private Activity activity;
    private boolean isOwner;
    private EmptyStateAdapter adapter;
    private ListBinding2 binding;

    private void setupViews() {
        // Only owners get a replacement label on dateText; for everyone else, the layout's own
        // text stays.
        if (isOwner) {
            binding.dateText.setText("공유자 보기");
        }
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_request_share, null, false);
        binding.setLifecycleOwner((LifecycleOwner)activity);
        // The layout receives this dialog as its viewModel variable, which gives it access to
        // onCloseClick.
        binding.setViewModel(this);
        setContentView(binding.getRoot());
        setupViews();
    }

    protected ShareRequestDialog(Activity activity, boolean isOwner, EmptyStateAdapter adapter) {
        super(activity);
        this.activity = activity;
        this.isOwner = isOwner;
        this.adapter = adapter;
    }

}
