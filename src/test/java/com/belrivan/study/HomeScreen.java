/*
 * Base for the home-screen tests. open sets up MainActivity, jumps to a page without scrolling and
 * drains the main looper so the page's views exist. Taps, flips and reads then act on that one
 * activity. Under Robolectric's paused looper, animations and posted work only run when the clock
 * is advanced.
 */
package com.belrivan.study;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Opens MainActivity as the launcher does and drives one of its pages.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeScreen {
    /**
     * Page indexes, in the order MainActivity puts its fragments in.
     */
    static final int STUDY = 0, CLASS = 1, DICT = 2, NATION = 3, NET = 4, TOOL = 5, TUTOR = 6;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    void open(int page) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page, false);
        // Runs the fragment work the page switch posted, so the tiles can be found right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(int id) {
        activity.findViewById(id).performClick();
    }

    /** Lets a tile's flip, two halves of 200 ms, run to its end. */
    void flip() {
        // Advances the clock 500 ms, 100 more than both halves together, so anything queued behind
        // the flip has also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    Intent next() {
        // Each call pops one recorded start; null means nothing more was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    String string(int id) {
        return activity.getString(id);
    }
}
