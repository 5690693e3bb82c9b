package com.belrivan.study;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.belrivan.fudao.WuLiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BookScreenTest {

    @Test
    public void bookScreenOpensItsBookInTheViewerAndFinishes() {
        WuLiActivity activity = Robolectric.buildActivity(WuLiActivity.class).setup().get();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("com.belrivan.xlclibrary", "com.belrivan.xlclibrary.BookViewActivity"),
                intent.getComponent());
        assertEquals("/sdcard/fudao/WuLi", intent.getStringExtra("path"));
        assertEquals("物理", intent.getStringExtra("title"));
        byte[] icon = intent.getByteArrayExtra("icon");
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(icon, 4));
        assertTrue(activity.isFinishing());
    }
}
