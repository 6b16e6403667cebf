/*
 * Shows the category layout; it keeps no state of its own and adds nothing beyond what the base
 * activity does.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.os.Bundle;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;

public class CategoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
    }
}
