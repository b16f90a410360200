/*
 * Pages through image strings with a ViewPager2 adapter. Both start methods pass only the image
 * array, so a screen opened through them shows the first image. The close view hands its click to
 * ClickDispatcher.
 */
package com.renberia.lib.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.gallery.ClickDispatcher;
import app.gallery.ImagePagerAdapter;

import com.renberia.report.R;

/**
 * Full-screen, swipeable photos: extra "image_List" holds the images, "image_index" the one shown
 * first.
 */
public final class PhotoActivity extends FragmentActivity {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public void start(Context context, String[] images) {
            context.startActivity(new Intent(context, PhotoActivity.class).putExtra("image_List", images));
        }
    }

    /**
     * Static wrapper, so callers can start the screen without going through companion.
     */
    public static void start(Context context, String[] images) {
        companion.start(context, images);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        String[] images = getIntent().getStringArrayExtra("image_List");
        ViewPager2 pager = findViewById(R.id.view_pager);
        // A missing extra becomes an empty array, so the pager shows no pages instead of receiving
        // null.
        pager.setAdapter(new ImagePagerAdapter(this, images != null ? images : new String[0]));
        // false jumps to the page without the swipe animation.
        pager.setCurrentItem(getIntent().getIntExtra("image_index", 0), false);
        findViewById(R.id.tv_close).setOnClickListener(new ClickDispatcher(this, 0));
    }
}
