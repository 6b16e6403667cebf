/*
 * Displays the activity_region layout inside BaseActivity and holds no logic or state of its own.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.os.Bundle;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;

public class RegionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
    }
}
