/*
 * Shows one card image full screen, locked to portrait when the "isPortrait" extra is true and to
 * landscape otherwise, and loads it from the "url" extra with Glide.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrorio.nameq.R;
import com.bumptech.glide.Glide;

//just for viewing image
public class NameCardImageActivity extends AppCompatActivity {

    private boolean isPortrait = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_card_image);

        isPortrait = getIntent().getBooleanExtra("isPortrait", false);
        if (isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        String url = getIntent().getStringExtra("url");
        if (url != null) {
            ImageView cardImage = findViewById(R.id.imageView);
            // skipMemoryCache makes Glide bypass its in-memory cache for this load; when url is
            // null the view is left as the layout defines it.
            Glide.with(this).load(url).skipMemoryCache(true).into(cardImage);
        }
    }
}
