/*
 * Base fragment that plays a two-phase flip on a tapped view and, once the flip ends, starts the
 * activity component recorded through forward(String, String). rotateSquare turns the view from 0
 * to 90 degrees, and SquareListener then turns it from -90 back to 0. Only after that second phase
 * does it clear the busy flag and launch the pending target. The busy flag, the animated view and
 * the pending names are instance fields shared by these methods.
 */
package com.belrivan.study;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

public class BaseUi extends Fragment {
    Bundle savedInstanceState;
    private AlertDialog detailDialog;
    private View longClickView;
    private TextView tipsView = null;
    /**
     * True from the start of a flip until its second phase ends; while it is set, calls with flag
     * 1 are ignored.
     */
    private boolean squareRuning = false;
    /**
     * View of the current flip, reused by SquareListener to run the second phase.
     */
    private View clickView;
    /**
     * Pending launch target together with activityName; forward() acts only when both are
     * non-null.
     */
    private String packageName;
    private String activityName;
    private static JSONObject appJson;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every dismissal of this dialog, including by its positive button, goes through
        // hideDialog.
        initDialog();
    }

    private void initDialog() {
        detailDialog = new AlertDialog.Builder(getActivity()).setPositiveButton("确定", null).create();
        detailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                hideDialog(longClickView);
            }
        });
    }

    protected void hideDialog(View v) {
        // Turns the view from -30 back to 0 degrees around an x of half its width over 500 ms,
        // keeping the end state through fill-after.
        Rotate3dAnimation rotation = new Rotate3dAnimation(-30, 0, v.getWidth() / 2, 0, 0, true);
        rotation.setAxis(0);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        v.startAnimation(rotation);
        detailDialog.dismiss();
    }

    public void rotateSquare(View v, float fromDegrees, float toDegrees, boolean reverse, int flag) {
        // Flag 1 marks a first-phase request, so a second tap during a running flip is dropped;
        // other flags skip this check.
        if (squareRuning && flag == 1) {
            return;
        }
        clickView = v;
        squareRuning = true;
        // Integer division happens before the float conversion, so a width of 101 gives a center
        // of 50.0, not 50.5.
        float centerX = v.getWidth() / 2;
        float centerY = v.getHeight() / 2;
        Rotate3dAnimation rotate = new Rotate3dAnimation(fromDegrees, toDegrees, centerX, centerY, 200, true);
        rotate.setDuration(200);
        rotate.setFlag(flag);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new AccelerateInterpolator());
        rotate.setAnimationListener(new SquareListener());
        v.startAnimation(rotate);
    }

    public void rotateSquare(View v, float fromDegrees, float toDegrees, int flag) {
        rotateSquare(v, fromDegrees, toDegrees, true, flag);
    }

    public boolean isSquareRuning() {
        return squareRuning;
    }

    public void forward(String packageName, String activityName) {
        this.packageName = packageName;
        this.activityName = activityName;
    }

    private void forward() {
        if (packageName != null && activityName != null) {
            try {
                ComponentName componentName = new ComponentName(packageName, activityName);
                try {
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    startActivity(intent);
                } catch (Exception e) {

                }
            } catch (NullPointerException e) {

            }
            // Cleared whether or not the launch worked, so a later flip without a new
            // forward(String, String) call starts nothing.
            packageName = null;
            activityName = null;
        }
    }

    protected void debugger(String msg) {
        String tag = this.getClass().getSimpleName();
        Log.d(tag, msg);
    }

    private class SquareListener implements Animation.AnimationListener {

        public void onAnimationStart(Animation animation) {

        }

        public void onAnimationEnd(Animation animation) {
            Rotate3dAnimation rotate = ((Rotate3dAnimation) animation);
            // Flag 1 ends the first phase; the second phase runs -90 to 0 on the same view with
            // deceleration over 200 ms and carries flag 2.
            if (rotate.getFlag() == 1) {
                float centerX = clickView.getWidth() / 2;
                float centerY = clickView.getHeight() / 2;
                Rotate3dAnimation anim = new Rotate3dAnimation(-90, 0, centerX, centerY, 200, false);
                anim.setDuration(200);
                anim.setFlag(2);
                anim.setFillAfter(true);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.setAnimationListener(new SquareListener());
                clickView.startAnimation(anim);
            } else {
                // Any other flag ends the flip; the busy flag is cleared before launching, so new
                // taps are accepted even if that launch fails.
                squareRuning = false;
                forward();
            }
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }

}
