/*
 * Lists the locations that GoogleMapActivity passes under "object", with mode choosing the data
 * type: 1 for personal locations, 2 for company locations. init builds the matching adapter with
 * this activity as its click listener, and finishes at once when no mode extra is present.
 * onItemClick then opens the card detail or company info screen for the tapped row.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SearchCompanyInfoActivity;
import com.melrorio.nameq.adapter.CompanyLocationAdapter;
import com.melrorio.nameq.adapter.PersonalLocationAdapter;
import com.melrorio.nameq.card.SpacingItemDecoration;
import com.melrorio.nameq.common.AppUtils;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.databinding.MapListBinding;
import com.melrorio.nameq.objects.api.CompanyLocation;
import com.melrorio.nameq.objects.api.PersonalLocation;

import java.util.ArrayList;

public class MapListActivity extends BaseActivity implements AdapterView.OnItemClickListener, PersonalLocationAdapter.OnLocationClickListener {
    private static final String TAG = MapListActivity.class.getSimpleName();

    private MapListBinding binding;
    /**
     * Holds either adapter type. onItemClick casts it back according to mode, so mode and adapter
     * must agree.
     */
    private RecyclerView.Adapter adapter;

    private int mode = 1;

    private void createCompanyAdapter(Intent intent) {
        ArrayList<CompanyLocation> object = intent.getParcelableArrayListExtra("object");
        adapter = new CompanyLocationAdapter(object, this);
    }

    private void createPersonalAdapter(Intent intent) {
        ArrayList<PersonalLocation> object = intent.getParcelableArrayListExtra("object");
        adapter = new PersonalLocationAdapter(object, this, this);
    }

    private void init() {
        Intent intent = getIntent();
        if (intent.hasExtra("mode")) {
            mode = intent.getIntExtra("mode", 1);

            switch (mode) {
                case 1:
                    createPersonalAdapter(intent);
                    break;
                case 2:
                    createCompanyAdapter(intent);
                    break;
            }

            // 4 dp and 12 dp are converted to pixels for the spacing decoration.
            int offset = AppUtils.dpToPx(this, 4);
            int bigOffset = AppUtils.dpToPx(this, 12);

            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.addItemDecoration(new SpacingItemDecoration(offset, bigOffset, bigOffset, offset));

            binding.header.setOnBackButtonClickListener(view -> finish());
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map_list);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        init();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;

        switch (mode) {
            case 1:
                PersonalLocation location = ((PersonalLocationAdapter) adapter).getLocation(position);

                // group_type falls back to 11 when it has no value. Type 11 sends the location's
                // uid and any other type sends its f_muid, parsed to Integer. For example,
                // group_type "3" sends type 3 with f_muid, and an empty value sends type 11 with
                // uid.
                int group_type = StringUtils.hasValue(location.group_type) ? Integer.valueOf(location.group_type) : 11;
                intent = new Intent(this, NameCardDetailActivity.class);
                intent.putExtra("PersonalLocation", "PersonalLocation");
                intent.putExtra("type",  group_type);
                intent.putExtra("uid",  Integer.valueOf(group_type == 11 ? location.uid : location.f_muid));
                break;
            case 2:
                // Mode 2 passes only the company name, with no address.
                CompanyLocation location2 = ((CompanyLocationAdapter) adapter).getLocation(position);
                intent = new Intent(this, SearchCompanyInfoActivity.class);
                intent.putExtra("company", location2.company);
                break;
            default:
                return;
        }

        startActivity(intent);
    }

    @Override
    public void onLocationClick(AdapterView<?> parent, View view, int position, long id) {
        showToast("수정중인 기능입니다.");
    }
}
