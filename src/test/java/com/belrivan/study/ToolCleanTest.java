/*
 * Tests two jobs of the tool page. The first is the cleanup tile, which must kill only other apps'
 * background processes and show its two toasts; it runs against a fake process list set through
 * the activity manager shadow. The second is DeleteRunnable, which removes matching files from one
 * folder; it runs directly on a temporary tree, with no page opened.
 */
package com.belrivan.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

public class ToolCleanTest extends HomeScreen {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static RunningAppProcessInfo process(String packageName, int importance) {
        // Each fake process lists only its own package, so a kill names exactly that package.
        RunningAppProcessInfo info = new RunningAppProcessInfo(packageName, 0, new String[]{packageName});
        info.importance = importance;
        return info;
    }

    @Test
    public void cleanUpTileKillsOnlyOtherBackgroundApps() {
        open(TOOL);
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Whatever is killed last is what the shadow reports.
        shadowOf(manager).setProcesses(Arrays.asList(
                process("com.example.cached", RunningAppProcessInfo.IMPORTANCE_CACHED),
                process("com.example.visible", RunningAppProcessInfo.IMPORTANCE_VISIBLE),
                process("com.example.top", RunningAppProcessInfo.IMPORTANCE_FOREGROUND),
                process(activity.getPackageName(), RunningAppProcessInfo.IMPORTANCE_CACHED)));
        tap(R.id.tool_id15);
        // The app's own cached process comes last and is skipped, and the visible and foreground
        // ones are never killed. The last kill reported is therefore com.example.cached.
        assertEquals("com.example.cached", shadowOf(manager).getBackgroundPackage());
        assertTrue(ShadowToast.showedToast("已加速"));
        // Both the sped-up toast and the cleaning toast must have been shown.
        assertTrue(ShadowToast.showedToast("清理中..."));
    }

    @Test
    public void deleteRunnableRemovesTopLevelApkFilesOnly() throws Exception {
        File dir = folder.getRoot();
        for (String name : new String[]{"a.apk", "b.APK", "notes.txt"}) {
            new File(dir, name).createNewFile();
        }
        // A directory named like an apk checks that only files are removed.
        new File(dir, "sub.apk").mkdir();
        new File(dir, "sub").mkdir();
        // A matching file one level down checks that the scan does not recurse.
        new File(dir, "sub/c.apk").createNewFile();
        // The no-argument constructor suffices here, since DeleteRunnable is an inner class
        // reached through tool.new.
        UiTool tool = new UiTool();
        // An empty pattern deletes nothing.
        tool.new DeleteRunnable(dir.getPath(), false, "").run();
        assertTrue(new File(dir, "a.apk").exists());
        // Matching is case-sensitive: b.APK stays while a.apk goes.
        tool.new DeleteRunnable(dir.getPath(), false, ".apk").run();
        String[] left = dir.list();
        // File.list returns names in no set order, so they are sorted before comparing.
        Arrays.sort(left);
        assertEquals(Arrays.asList("b.APK", "notes.txt", "sub", "sub.apk"), Arrays.asList(left));
        assertTrue(new File(dir, "sub/c.apk").exists());
    }
}
