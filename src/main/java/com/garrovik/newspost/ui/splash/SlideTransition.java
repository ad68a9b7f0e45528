package com.garrovik.newspost.ui.splash;

import android.app.Activity;

import com.garrovik.newspost.R;

/**
 * The transition the splash plays after starting the next screen: the slide the other screens
 * use.
 */
final class SlideTransition {
    static void play(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
