/*
 * Tests the tile-flip queue on the dictionary page. A tap starts a two-half flip and queues the
 * tile's target, which is started once after the flip has run. A tap during a running flip starts
 * no second flip.
 */
package com.belrivan.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import org.junit.Test;

public class FlipTest extends HomeScreen {

    @Test
    public void queuedTargetStartsOnceWhenTheFlipEnds() {
        open(DICT);
        View tile = activity.findViewById(R.id.dict_id01);
        tap(R.id.dict_id01);
        Animation first = tile.getAnimation();
        // Nothing starts at the tap itself; the launch waits for the flip.
        assertNull(next());
        flip();
        // The second half started on the same tile once the first had run its 200 ms.
        Rotate3dAnimation second = (Rotate3dAnimation) tile.getAnimation();
        assertEquals(2, second.getFlag());
        assertEquals(200, second.getDuration());
        // Start times are in animation milliseconds. A gap of at least 200 shows the second half
        // began only after the first half's full duration.
        assertTrue(second.getStartTime() - first.getStartTime() >= 200);
        Intent intent = next();
        assertEquals(string(R.string.package_dict_1), intent.getComponent().getPackageName());
        assertEquals(string(R.string.activity_dict_1), intent.getComponent().getClassName());
        // A second full flip period starts nothing more, which shows the queued target was
        // consumed.
        flip();
        assertNull(next());
    }

    @Test
    public void tapDuringAFlipDoesNotFlipAgain() {
        open(DICT);
        tap(R.id.dict_id01);
        tap(R.id.dict_id02);
        // No animation on the second tile means its tap did not start a flip of its own.
        assertNull(activity.findViewById(R.id.dict_id02).getAnimation());
        flip();
        // The later tap queued its own target, which the running flip launches.
        assertEquals(string(R.string.activity_dict_2), next().getComponent().getClassName());
        // Only one intent was recorded, so the first tile's target was replaced rather than
        // launched as well.
        assertNull(next());
    }
}
