package com.belrivan.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

public class FlipTest extends HomeScreen {

    @Test
    public void queuedTargetStartsOnceWhenTheFlipEnds() {
        open(DICT);
        tap(R.id.dict_id01);
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // The first half is over and the second still runs: nothing is started yet.
        assertNull(next());
        flip();
        Intent intent = next();
        assertEquals(string(R.string.package_dict_1), intent.getComponent().getPackageName());
        assertEquals(string(R.string.activity_dict_1), intent.getComponent().getClassName());
        flip();
        assertNull(next());
    }

    @Test
    public void tapDuringAFlipDoesNotFlipAgain() {
        open(DICT);
        tap(R.id.dict_id01);
        tap(R.id.dict_id02);
        assertNull(activity.findViewById(R.id.dict_id02).getAnimation());
        flip();
        // The later tap queued its own target, which the running flip launches.
        assertEquals(string(R.string.activity_dict_2), next().getComponent().getClassName());
        assertNull(next());
    }
}
