/*
 * Makes no assertions. It starts MainActivity under Robolectric, moves the pager to each page in
 * turn, and prints one line per page. collect walks each page's view tree depth first, so the
 * words come out in layout order.
 */
package com.belrivan.study;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric plays Android and opens the home screen, then moves to each of the seven
 * pages and prints its class and its tiles' words.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            // Lets the page switch finish, so findFragmentByTag and getView see the new page.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
            StringBuilder words = new StringBuilder();
            collect(fragment.getView(), words);
            System.out.println(fragment.getClass().getSimpleName() + ":" + words);
        }
    }

    private static void collect(View view, StringBuilder words) {
        // A TextView with text is taken whole and not descended into; Buttons count, being
        // TextViews. An empty TextView is not a ViewGroup either, so it adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            words.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Recurses into every child in index order; a leaf that is neither kind is skipped.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }
}
