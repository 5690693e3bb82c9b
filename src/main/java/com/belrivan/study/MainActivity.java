/*
 * Hosts the home screen. onCreate builds the seven tile fragments once, in a fixed order, and
 * hands them to a ViewPager whose adapter returns them by index, so page numbers 0 to 6 follow
 * that array. The latest created instance is exposed through a static getter. A cleanup method
 * kills other apps' background processes.
 */
package com.belrivan.study;

import android.app.ActivityManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Home screen: a ViewPager over the seven tile pages.
 */
public class MainActivity extends FragmentActivity {
    private static MainActivity activity;

    public static MainActivity getActivity() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reassigned on every onCreate, so after a recreate the getter returns the new instance
        // rather than the destroyed one.
        activity = this;
        setContentView(R.layout.activity_main);
        final Fragment[] pages = {new UiStudy(), new UiClass(), new UiDict(), new UiNation(),
                new UiNet(), new UiTool(this), new UiTutor()};
        ViewPager pager = findViewById(R.id.pager);
        // Only the shown page is resumed; its neighbours are created but stay started. The
        // anonymous adapter captures the array, so getItem hands out these same instances. After a
        // recreate, the fragment manager restores pages by tag and does not call getItem for them.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }

    /**
     * Kills the background processes of every other app that is neither foreground nor visible.
     */
    public void clearRecentListByUnused() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            // Importance values grow as a process matters less. Greater than IMPORTANCE_VISIBLE
            // therefore leaves out foreground and visible processes: a cached process is killed, a
            // visible one is not.
            if (process.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                for (String packageName : process.pkgList) {
                    // Skips this app's own package, so the launcher never kills itself even when
                    // it is listed as cached.
                    if (!packageName.equals(getPackageName())) {
                        manager.killBackgroundProcesses(packageName);
                    }
                }
            }
        }
    }
}
