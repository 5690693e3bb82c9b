/*
 * Walks every page of the home screen and checks tiles on each: which page class is shown, that
 * every tile is visible and has text, and what a tapped tile starts. A tile may start an action
 * intent or an explicit component, either at the tap or only once its flip has run. Each test
 * therefore calls next and flip in the order that tile needs.
 */
package com.belrivan.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PagesTest extends HomeScreen {

    @Test
    public void sevenPagesShowTheirTilesWithWords() {
        open(STUDY);
        ViewPager pager = activity.findViewById(R.id.pager);
        Class<?>[] pages = {UiStudy.class, UiClass.class, UiDict.class, UiNation.class, UiNet.class,
                UiTool.class, UiTutor.class};
        String[] names = {"study", "class", "dict", "nation", "net", "tool", "tutor"};
        assertEquals(pages.length, pager.getAdapter().getCount());
        for (int page = 0; page < pages.length; page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
            assertEquals(pages[page], fragment.getClass());
            // The net page has 14 tiles; every other page has 16.
            for (int tile = 1; tile <= (page == NET ? 14 : 16); tile++) {
                // Ids are found by name: page 2, tile 5 gives dict_id05.
                TextView view = fragment.getView().findViewById(activity.getResources().getIdentifier(
                        String.format("%s_id%02d", names[page], tile), "id", activity.getPackageName()));
                assertTrue(view.isShown());
                // trim makes a tile that holds only spaces fail too.
                assertFalse(view.getText().toString().trim().isEmpty());
            }
        }
    }

    @Test
    public void studyTiles() {
        open(STUDY);
        tap(R.id.study_id09);
        // Tile 9 starts at the tap with an action and an int extra, before any flip.
        Intent intent = next();
        assertEquals("com.studyhelper.APK_SYNC_RES", intent.getAction());
        assertEquals(7, intent.getIntExtra("type", -1));
        flip();
        tap(R.id.study_id11);
        intent = next();
        assertEquals("com.studyhelper.APK_VIDEO", intent.getAction());
        // Comparing with equals means FLAG_ACTIVITY_NEW_TASK is the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        flip();
        tap(R.id.study_id14);
        assertEquals("4pKFYchwWkM14Dax/8tFkw==", next().getStringExtra("model"));
        flip();
        tap(R.id.study_id13);
        // Tile 13 starts nothing at the tap; its component is started only after the flip.
        assertNull(next());
        flip();
        assertEquals(new ComponentName("com.belrivan.tongbujiaocai", "com.belrivan.tongbujiaocai.MainActivity"),
                next().getComponent());
    }

    @Test
    public void classTiles() {
        open(CLASS);
        tap(R.id.class_id04);
        Intent intent = next();
        assertEquals("com.studyhelper.APK_PY_SM", intent.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        flip();
        tap(R.id.class_id02);
        assertEquals("ITFKyVNffnqb4n9mGPcJ/A==", next().getStringExtra("model"));
        flip();
        // Tile 14 opens the book screen that the _15 resources name, once: the queued copy is not installed.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(R.id.class_id14);
        assertEquals(string(R.string.activity_class_15), next().getComponent().getClassName());
        flip();
        assertNull(next());
    }

    @Test
    public void dictionaryBookTilesStartTheirScreensAtTheTap() {
        open(DICT);
        // Tile 12 reads activity_dict_14.
        tap(R.id.dict_id12);
        assertEquals(new ComponentName(activity, string(R.string.activity_dict_14)), next().getComponent());
    }

    @Test
    public void nationTiles() {
        open(NATION);
        // Resolve starts as a device does: the queued copy names a package that is not installed.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(R.id.nation_id01);
        assertEquals(new ComponentName(activity, string(R.string.activity_nation_1)), next().getComponent());
        flip();
        assertNull(next());
        // With checks off again, the action intent is recorded even though nothing handles it.
        shadowOf(activity.getApplication()).checkActivities(false);
        tap(R.id.nation_id13);
        Intent intent = next();
        assertEquals("com.studyhelper.BOOK_LIB", intent.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
    }

    @Test
    public void toolTiles() {
        open(TOOL);
        tap(R.id.tool_id01);
        assertNull(next());
        flip();
        assertEquals(new ComponentName(string(R.string.package_tool_1), string(R.string.activity_tool_1)),
                next().getComponent());
        tap(R.id.tool_id02);
        Intent intent = next();
        // Tile 2 uses the package_tool_2 string as its intent action.
        assertEquals(string(R.string.package_tool_2), intent.getAction());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        flip();
        tap(R.id.tool_id04);
        intent = next();
        assertEquals(string(R.string.package_tool_4), intent.getAction());
        // Tile 4 puts the activity_tool_4 string into the model extra, not into a component.
        assertEquals(string(R.string.activity_tool_4), intent.getStringExtra("model"));
        flip();
        tap(R.id.tool_id13);
        // Like tile 1, tile 13 waits for its flip and then starts the camera component.
        assertNull(next());
        flip();
        assertEquals(new ComponentName("com.mediatek.camera", "com.android.camera.CameraActivity"),
                next().getComponent());
    }

    @Test
    public void toolTileStartsItsTargetAfterTheHomeScreenIsRecreated() {
        open(TOOL);
        // recreate destroys and rebuilds the activity, and the pages come back from saved state.
        // This checks that a restored tool page still starts its target after the flip.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(R.id.tool_id01);
        flip();
        assertEquals(new ComponentName(string(R.string.package_tool_1), string(R.string.activity_tool_1)),
                next().getComponent());
    }

    @Test
    public void tutorTiles() {
        open(TUTOR);
        tap(R.id.tutor_id01);
        assertEquals(new ComponentName(activity, string(R.string.activity_tutor_1)), next().getComponent());
        flip();
        // Discards whatever tile 1's flip started, so the next read belongs to tile 11.
        next();
        tap(R.id.tutor_id11);
        Intent intent = next();
        assertEquals(string(R.string.package_tutor_11), intent.getAction());
        // Both flags are set, and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
    }

    @Test
    public void tutorTileToastsWhenItsScreenCannotStart() {
        open(TUTOR);
        shadowOf(activity.getApplication()).checkActivities(true);
        // With checks on, removing the tutor_2 screen makes its start fail, and the page answers
        // with a toast.
        shadowOf(activity.getPackageManager()).removeActivity(
                new ComponentName(activity, string(R.string.activity_tutor_2)));
        tap(R.id.tutor_id02);
        assertNull(next());
        assertEquals("该程序没有被安装，请手动下载", ShadowToast.getTextOfLatestToast());
    }
}
