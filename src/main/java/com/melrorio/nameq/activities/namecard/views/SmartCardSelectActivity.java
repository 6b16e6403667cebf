/*
 * Shows the card design thumbnails in a list and returns the index of the design the user picked
 * to the calling activity. onCreate reads the intent's contact extras into fields and then builds
 * the list in initList. Tapping an item stores that thumbnail's drawable id in preferences, puts
 * the list position in the result as "card_template" and closes. onActivityResult passes an OK
 * result from request 111 or 138 back to its own caller.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter.ImageAdapter;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.databinding.SmartCardSelectBinding;

import java.util.ArrayList;
import java.util.List;

public class SmartCardSelectActivity extends AppCompatActivity {

    private SmartCardSelectBinding binding;
    private final String tag = this.getClass().getSimpleName();

    /**
     * Request codes whose OK results are forwarded unchanged by onActivityResult.
     */
    final int REQUEST_CODE_A = 138;
    final int REQUEST_CODE_B = 111;

    /**
     * Drawable ids in display order; a list position is both the index into this list and the
     * template number sent back.
     */
    private List<Integer> thumbnails;

    /**
     * Copies of the caller's extras, filled in onCreate before initList runs.
     */
    private int index = 0;
    private String name = null;
    private String company = null;
    private String part = null;
    private String level = null;
    private String address = null;
    private String hp = null;
    private String tel = null;
    private String fax = null;
    private String email = null;
    private String website = null;

    /**
     * Sets up the header and the thumbnail list; it needs binding, so onCreate calls it after the
     * binding exists.
     */
    private void initList() {
        binding.header.setTitle("스마트명함 만들기");
        binding.header.setOnBackButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Holds 33 entries, positions 0 to 32, matching the card_template indexes that
        // SmartCardCreateActivity's switch handles.
        thumbnails = new ArrayList<>();
        thumbnails.add(R.drawable.card_thumbnail_00);
        thumbnails.add(R.drawable.card_thumbnail_01);
        thumbnails.add(R.drawable.card_thumbnail_02);
        thumbnails.add(R.drawable.card_thumbnail_03);
        thumbnails.add(R.drawable.card_thumbnail_04);
        thumbnails.add(R.drawable.card_thumbnail_05);
        thumbnails.add(R.drawable.card_thumbnail_06);
        thumbnails.add(R.drawable.card_thumbnail_07);
        thumbnails.add(R.drawable.card_thumbnail_08);
        thumbnails.add(R.drawable.card_thumbnail_09);
        thumbnails.add(R.drawable.card_thumbnail_10);
        thumbnails.add(R.drawable.card_thumbnail_11);
        thumbnails.add(R.drawable.card_thumbnail_12);
        thumbnails.add(R.drawable.card_thumbnail_13);
        thumbnails.add(R.drawable.card_thumbnail_14);
        thumbnails.add(R.drawable.card_thumbnail_15);
        thumbnails.add(R.drawable.card_thumbnail_16);
        thumbnails.add(R.drawable.card_thumbnail_17);
        thumbnails.add(R.drawable.card_thumbnail_18);
        thumbnails.add(R.drawable.card_thumbnail_19);
        thumbnails.add(R.drawable.card_thumbnail_20);
        thumbnails.add(R.drawable.card_thumbnail_21);
        thumbnails.add(R.drawable.card_thumbnail_22);
        thumbnails.add(R.drawable.card_thumbnail_23);
        thumbnails.add(R.drawable.card_thumbnail_24);
        thumbnails.add(R.drawable.card_thumbnail_25);
        thumbnails.add(R.drawable.card_thumbnail_26);
        thumbnails.add(R.drawable.card_thumbnail_27);
        thumbnails.add(R.drawable.card_thumbnail_28);
        thumbnails.add(R.drawable.card_thumbnail_29);
        thumbnails.add(R.drawable.card_thumbnail_30);
        thumbnails.add(R.drawable.card_thumbnail_31);
        thumbnails.add(R.drawable.card_thumbnail_32);

        final ImageAdapter adapter = new ImageAdapter(this, thumbnails);
        binding.listView.setAdapter(adapter);
        // One tap ends the screen: the click stores the choice, sets the result and finishes.
        adapter.setOnItemClickListener(new ImageAdapter.ImageClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.i(tag, "onItemClick called, position : " + position);

                Intent intent = new Intent();
                // Stores the drawable resource id, e.g. card_thumbnail_05's id for position 5,
                // while the result extra below carries the plain position 5.
                PreferenceHelper.putInt(getApplicationContext(), "card_template", thumbnails.get(position));

                // Uses the same key and numbering that SmartCardCreateActivity reads, where
                // position 5 selects activity_card_template_06.
                intent.putExtra("card_template", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes are handled alike; an OK result is relayed with the same data intent and the
        // screen closes, while any other result code leaves it open.
        switch (requestCode) {
            case REQUEST_CODE_B:
            case REQUEST_CODE_A:

                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_card_select);
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());

        // Each missing string extra stays null and a missing index stays 0.
        Intent intent = getIntent();
        index = intent.getIntExtra("index", 0);
        name = intent.getStringExtra("name");
        company = intent.getStringExtra("company");
        part = intent.getStringExtra("part");
        level = intent.getStringExtra("level");
        address = intent.getStringExtra("address");
        hp = intent.getStringExtra("hp");
        tel = intent.getStringExtra("tel");
        fax = intent.getStringExtra("fax");
        email = intent.getStringExtra("email");
        website = intent.getStringExtra("website");


        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
