/*
 * Turns a view in 3D, frame by frame. applyTransformation interpolates the angle, pushes the view
 * along Z, rotates it about the chosen axis and moves the pivot to the given centre. axis and flag
 * are set after construction. flag does not affect the drawing; it only rides along so a listener
 * can tell which half of a flip ended.
 */
package com.belrivan.study;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view from fromDegrees to toDegrees around (centerX, centerY), pushed back by depthZ:
 * the depth grows over the run when reverse is true and shrinks when it is false.
 */
public class Rotate3dAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final boolean reverse;
    // Made here, not in initialize(), which only runs for a view that has a parent.
    private final Camera camera = new Camera();
    /**
     * 0 turns about the X axis; any other value about the Y axis, as the tile flips do.
     */
    private int axis = 1;
    /**
     * 1 for the first half of a flip, 2 for the second; read by BaseUi's SquareListener.
     */
    private int flag;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY,
                             float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    public void setAxis(int axis) {
        this.axis = axis;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in interpolatedTime: from 0 to 90 degrees, t = 0.5 gives 45.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        // The Camera is reused for every frame. save and restore keep one frame's translate and
        // rotate from adding onto the previous frame's.
        camera.save();
        // With depthZ 300 and reverse true, the depth runs from 0 at the start to 300 at the end.
        // With reverse false it runs from 300 down to 0.
        camera.translate(0.0f, 0.0f, depthZ * (reverse ? interpolatedTime : 1.0f - interpolatedTime));
        if (axis == 0) {
            camera.rotateX(degrees);
        } else {
            camera.rotateY(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        // The pre-translate moves the pivot to the origin before the camera matrix applies, and
        // the post-translate moves it back afterwards. The turn is therefore about (centerX,
        // centerY) rather than the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
