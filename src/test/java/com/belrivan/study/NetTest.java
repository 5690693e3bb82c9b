/*
 * Tests the net page's lock. The key button opens a password dialog, and an accepted word unlocks
 * the page's tiles and switches the key icon from keyon to keyoff. Which words are accepted
 * depends on the flag stored in the shared preferences, a chain of six-character segments, and
 * accepting some words changes that flag. Tile 4 serves as the probe: when it starts anything, the
 * page counts as unlocked.
 */
package com.belrivan.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.belrivan.fudao.ShuoMingShuActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NetTest extends HomeScreen {
    /**
     * The flag the page stores when none exists yet; the first test reads it right after open.
     */
    private static final String SEED = "6scdz85scdz74scdz63scdz52scdz41scdz3";

    private Dialog unlockWith(String word) {
        tap(R.id.mt_key);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dlg_password)).setText(word);
        dialog.findViewById(R.id.dlg_submit).performClick();
        // Lets the dialog's work, and any toast it posts, run before the caller checks.
        flip();
        return dialog;
    }

    private String flag() {
        // Reads the key the page writes. The empty default would show that nothing was stored.
        return AppUtil.getSharedPreferences(activity).getString("flagtage", "");
    }

    private int keyIcon() {
        // getCreatedFromResId tells which drawable resource the key's background came from, so
        // keyon and keyoff can be told apart.
        return shadowOf(activity.findViewById(R.id.mt_key0).getBackground()).getCreatedFromResId();
    }

    private boolean unlocked() {
        tap(R.id.net_id04);
        flip();
        return next() != null;
    }

    @Test
    public void lockedTileOnlyToasts() {
        open(NET);
        assertEquals(R.drawable.keyon, keyIcon());
        tap(R.id.net_id01);
        flip();
        assertEquals("请点击右上角锁标记解锁！", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void firstWordUnlocksAndKeyLocksAgain() {
        open(NET);
        assertEquals(SEED, flag());
        // The first six characters of SEED are accepted, and the dialog closes.
        assertFalse(unlockWith("6scdz8").isShowing());
        assertEquals(R.drawable.keyoff, keyIcon());
        // Accepting the first segment leaves the stored flag as it was.
        assertEquals(SEED, flag());
        assertTrue(unlocked());
        // Tapping the key while unlocked shows keyon again, and the probe tile then starts
        // nothing.
        tap(R.id.mt_key);
        assertEquals(R.drawable.keyon, keyIcon());
        assertFalse(unlocked());
    }

    @Test
    public void secondWordUnlocksAndShortensTheFlag() {
        open(NET);
        // The next six characters of SEED are also accepted.
        unlockWith("5scdz7");
        // Accepting them drops the first six characters, so the flag now begins with 5scdz7.
        assertEquals(SEED.substring(6), flag());
        assertTrue(unlocked());
    }

    @Test
    public void wrongWordIsRefusedAndCleared() {
        open(NET);
        // The third six characters of SEED are refused; only the first two segments count.
        Dialog dialog = unlockWith("4scdz6");
        assertEquals("密码错误！", ShadowToast.getTextOfLatestToast());
        // The field is emptied and the dialog stays open for another try.
        assertEquals("", ((TextView) dialog.findViewById(R.id.dlg_password)).getText().toString());
        assertTrue(dialog.isShowing());
        assertEquals(SEED, flag());
        assertFalse(unlocked());
    }

    @Test
    public void fixedWordOnTheLastSegmentThenTheSeedUnlocks() {
        // Stores only the last segment before open, so the page starts from that flag instead of
        // SEED.
        AppUtil.getSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("flagtage", "1scdz3").commit();
        open(NET);
        // With that flag in place, the fixed word szstra is accepted.
        unlockWith("szstra");
        assertTrue(unlocked());
        tap(R.id.mt_key);
        // After locking again, the first segment is accepted, and the flag reads SEED once more.
        unlockWith("6scdz8");
        assertEquals(SEED, flag());
        assertTrue(unlocked());
    }

    @Test
    public void unlockedTilesStartTheirTargets() {
        ComponentName radio = new ComponentName("com.gongjin.cradio", "com.gongjin.cradio.MainActivity");
        open(NET);
        // Registers the radio app with a MAIN/LAUNCHER filter, so a launcher lookup for its
        // package resolves.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(radio);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(radio, launcher);
        unlockWith("6scdz8");
        tap(R.id.net_id04);
        // Tile 4 starts its target at the tap, before its flip has run.
        Intent intent = next();
        assertEquals("com.studyhelper.APK_TRANSFER", intent.getAction());
        assertEquals("7meacMQTgTOvrQvKR+7EGw==", intent.getStringExtra("model"));
        flip();
        tap(R.id.net_id05);
        assertEquals(radio, next().getComponent());
        flip();
        tap(R.id.net_id06);
        // Tile 6's package is not registered, so nothing starts and a toast appears instead.
        assertNull(next());
        assertEquals("第三方应用未安装！", ShadowToast.getTextOfLatestToast());
        flip();
        tap(R.id.net_id08);
        // Tile 8 opens a book screen inside this app's own package.
        assertEquals(new ComponentName(activity, ShuoMingShuActivity.class), next().getComponent());
    }
}
