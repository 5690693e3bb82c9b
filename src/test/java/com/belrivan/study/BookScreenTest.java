/*
 * Checks the book screens from the fudao package. Once set up, each should hand its book to an
 * external viewer activity and finish itself. The first test follows WuLiActivity's launch intent
 * and its extras. The second turns on activity resolution so that no viewer can be found, and
 * requires all ten screens to finish anyway.
 */
package com.belrivan.study;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import android.app.Activity;

import com.belrivan.fudao.ShuoMingShuActivity;
import com.belrivan.fudao.WuLiActivity;
import com.belrivan.fudao.XiaoXueZuoWenActivity;
import com.belrivan.fudao.XieZuoJiQiaoActivity;
import com.belrivan.fudao.XinXiActivity;
import com.belrivan.fudao.YingYongWenTiActivity;
import com.belrivan.fudao.YingYu900Activity;
import com.belrivan.fudao.YingYuTingLiActivity;
import com.belrivan.fudao.YueDuXunLianActivity;
import com.belrivan.fudao.ZhengZhiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BookScreenTest {

    @Test
    public void bookScreenOpensItsBookInTheViewerAndFinishes() {
        WuLiActivity activity = Robolectric.buildActivity(WuLiActivity.class).setup().get();
        // Pops the one start the screen recorded during setup.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("com.belrivan.xlclibrary", "com.belrivan.xlclibrary.BookViewActivity"),
                intent.getComponent());
        assertEquals("/sdcard/fudao/WuLi", intent.getStringExtra("path"));
        assertEquals("物理", intent.getStringExtra("title"));
        byte[] icon = intent.getByteArrayExtra("icon");
        // Only the first four bytes are compared. They are the PNG signature, so the icon extra
        // must hold PNG-encoded image data.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(icon, 4));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyBookScreenFinishesWhenTheViewerIsNotInstalled() {
        // With checks on, Robolectric throws ActivityNotFoundException for a start that no
        // installed package declares, as a device without the viewer would.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Class<? extends Activity> screen : Arrays.asList(ShuoMingShuActivity.class, WuLiActivity.class,
                XiaoXueZuoWenActivity.class, XieZuoJiQiaoActivity.class, XinXiActivity.class,
                YingYongWenTiActivity.class, YingYu900Activity.class, YingYuTingLiActivity.class,
                YueDuXunLianActivity.class, ZhengZhiActivity.class)) {
            // The simple class name is the failure message, so a failing run names the screen that
            // stayed open.
            assertTrue(screen.getSimpleName(), Robolectric.buildActivity(screen).setup().get().isFinishing());
        }
    }
}
