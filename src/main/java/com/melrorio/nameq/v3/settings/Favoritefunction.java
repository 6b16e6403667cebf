/*
 * Screen that only shows the activity_favoritefunction layout.
 */
package com.melrorio.nameq.v3.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melrorio.nameq.R;

public final class Favoritefunction extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favoritefunction);
    }
}
