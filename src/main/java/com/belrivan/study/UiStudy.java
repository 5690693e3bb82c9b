/*
 * Shows a fragment with sixteen tiles, each of which opens another activity when tapped.
 * onCreateView inflates the layout, then onActivityCreated looks up every tile and gives it a
 * click listener, in that order. A click is dispatched by view id to one of the forward helpers,
 * which build an Intent (an action plus a flag, an int "type" extra or a string "model" extra) and
 * start it. Every helper catches all exceptions, so a tile whose target is not installed does
 * nothing. After each click the tapped view is passed to rotateSquare.
 */
package com.belrivan.study;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class UiStudy extends BaseUi {

    /**
     * Sixteen tiles, one per study_idNN view; initView fills them and bindEvent then dereferences
     * all of them, so every id must exist in activity_ui_study.
     */
    private TextView view01;
    private TextView view02;
    private TextView view03;
    private TextView view04;
    private TextView view05;
    private TextView view06;
    private TextView view07;
    private TextView view08;
    private TextView view09;
    private TextView view10;
    private TextView view11;
    private TextView view12;
    private TextView view13;
    private TextView view14;
    private TextView view15;
    private TextView view16;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them, for
     * example after a configuration change.
     */
    public UiStudy() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_ui_study, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before bindEvent, because bindEvent calls setOnClickListener on the
        // fields that initView assigns.
        initView();
        bindEvent();
    }

    private void initView() {
        // getView returns the view from onCreateView, which by this point has already been
        // created.
        View v = this.getView();
        // 在这里执行初始化。
        view01 = v.findViewById(R.id.study_id01);
        view02 = v.findViewById(R.id.study_id02);
        view03 = v.findViewById(R.id.study_id03);
        view04 = v.findViewById(R.id.study_id04);
        view05 = v.findViewById(R.id.study_id05);
        view06 = v.findViewById(R.id.study_id06);
        view07 = v.findViewById(R.id.study_id07);
        view08 = v.findViewById(R.id.study_id08);
        view09 = v.findViewById(R.id.study_id09);
        view10 = v.findViewById(R.id.study_id10);
        view11 = v.findViewById(R.id.study_id11);
        view12 = v.findViewById(R.id.study_id12);
        view13 = v.findViewById(R.id.study_id13);
        view14 = v.findViewById(R.id.study_id14);
        view15 = v.findViewById(R.id.study_id15);
        view16 = v.findViewById(R.id.study_id16);
    }

    private void bindEvent() {
        // Each tile gets its own listener object, but onClick branches only on the clicked view's
        // id, so every instance behaves the same.
        view01.setOnClickListener(new studyClickListener());
        view02.setOnClickListener(new studyClickListener());
        view03.setOnClickListener(new studyClickListener());
        view04.setOnClickListener(new studyClickListener());
        view05.setOnClickListener(new studyClickListener());
        view06.setOnClickListener(new studyClickListener());
        view07.setOnClickListener(new studyClickListener());
        view08.setOnClickListener(new studyClickListener());
        view09.setOnClickListener(new studyClickListener());
        view10.setOnClickListener(new studyClickListener());
        view11.setOnClickListener(new studyClickListener());
        view12.setOnClickListener(new studyClickListener());
        view13.setOnClickListener(new studyClickListener());
        view14.setOnClickListener(new studyClickListener());
        view15.setOnClickListener(new studyClickListener());
        view16.setOnClickListener(new studyClickListener());
    }

    private void forward_ebook() {
        try {
            // Starts whatever activity handles this action in a new task; if nothing handles it,
            // the exception is caught and nothing happens.
            Intent intent = new Intent("com.studyhelper.BOOK_LIB");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * When clazz is null, the intent's component is set from packageName and activityName. Any
     * exception from building or starting the intent is swallowed.
     */
    private void forward(String packageName, String activityName, Class clazz) {
        ComponentName componentName = new ComponentName(packageName, activityName);
        forward(packageName, activityName);
        try {
            Intent intent = new Intent(getContext(), clazz);
            if (clazz == null) {
                intent.setComponent(componentName);
            }
            startActivity(intent);
        } catch (Exception ex) {
        }
    }

    private void forward_more(String action, int flag) {
        try {
            // The flag is OR-ed into the intent's flags; in this class the only caller passes
            // FLAG_ACTIVITY_NEW_TASK.
            Intent intent = new Intent(action);
            intent.addFlags(flag);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }

    private void forward_jxw_more(String action, String extras) {
        try {
            Intent intent = new Intent(action);
            // The value is stored as a String extra under "model", so the receiver must read it as
            // a string.
            intent.putExtra("model", extras);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }

    private void forward_jxw_type(String action, int type) {
        try {
            Intent intent = new Intent(action);
            // The value is stored as an int extra under "type"; a receiver reading it with
            // getIntExtra gets it back, while a string read would not find it.
            intent.putExtra("type", type);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }

    private class studyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Requests a garbage collection before each launch; the JVM may ignore the request.
            System.gc();

            switch (v.getId()) {            //处理自己的事情
                // Ids 01 to 10 all send APK_SYNC_RES and differ only in the int type; for example,
                // study_id03 sends type 2.
                case R.id.study_id01:
                    forward_jxw_type("com.studyhelper.APK_SYNC_RES", 0);
                    break;
                case R.id.study_id02:
                    forward_jxw_type("com.studyhelper.APK_SYNC_RES", 1);
                    break;
                case R.id.study_id03:
                    forward_jxw_type("com.studyhelper.APK_SYNC_RES", 2);
                    break;
                case R.id.study_id04:
                    forward_jxw_type("com.studyhelper.APK_SYNC_RES", 3);
                    break;
                case R.id.study_id05:
                    forward_jxw_type("com.studyhelper.APK_SYNC_RES", 4);
                    break;
                case R.id.study_id06:
                    forward_jxw_type("com.studyhelper.APK_SYNC_RES", 5);
                    break;
                case R.id.study_id07:
                    forward_jxw_type("com.studyhelper.APK_SYNC_RES", 6);
                    break;
                case R.id.study_id08:
                    // study_id08 sends 8 and study_id09 sends 7, so the type follows this table
                    // rather than the order of the ids.
                    forward_jxw_type("com.studyhelper.APK_SYNC_RES", 8);
                    break;
                case R.id.study_id09:
                    forward_jxw_type("com.studyhelper.APK_SYNC_RES", 7);

                    break;
                case R.id.study_id10:
                    forward_jxw_type("com.studyhelper.APK_SYNC_RES", 9);
                    break;

                case R.id.study_id11:
                    // Video and reading both use a plain action with NEW_TASK and carry no extras.
                    forward_more("com.studyhelper.APK_VIDEO", Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case R.id.study_id12:
                    forward_more("com.studyhelper.APK_READ", Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case R.id.study_id13:
                    // The two-argument overload is called with a package name and a fully
                    // qualified activity class name.
                    forward("com.belrivan.tongbujiaocai", "com.belrivan.tongbujiaocai.MainActivity");
                    break;
                case R.id.study_id14:
                    // Ids 14 to 16 share the APK_TRANSFER action and differ only in the opaque
                    // "model" string, which is passed on unchanged.
                    forward_jxw_more("com.studyhelper.APK_TRANSFER", "4pKFYchwWkM14Dax/8tFkw==");
                    break;
                case R.id.study_id15:
                    forward_jxw_more("com.studyhelper.APK_TRANSFER", "sxzn75xk5Fp6xU2qxhFaNg==");
                    break;
                case R.id.study_id16:
                    forward_jxw_more("com.studyhelper.APK_TRANSFER", "2tYob9KJKBgYc1sljKXuIA==");
                    break;

            }
            // Runs after the switch on every click, including ids with no case and launches that
            // failed silently.
            rotateSquare(v, 0, 90, 1); //用户操作反馈
        }
    }

}
