/*
 * Shows a grid of sixteen text buttons and, on a tap, tries to open another study screen or app
 * matched to that button. The layout is inflated in onCreateView, and after the activity is
 * created the views are looked up and each gets a click listener. The listener maps the tapped
 * view's id to package and class names read from string resources and launches through forward, or
 * sends an action intent through forward_more. A toast reports a launch that fails, and the tapped
 * view then gets a rotation effect.
 */
package com.belrivan.study;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class UiTutor extends BaseUi {

    /**
     * Filled by initView and read by bindEvent, so these stay null until onActivityCreated has
     * run.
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
     * Passes false for attachToRoot because the fragment host adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_ui_tutor, container, false);
    }

    /**
     * onCreateView has already run by this point, so getView() returns the inflated layout.
     * initView must come before bindEvent, which reads the fields it sets.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        bindEvent();
    }

    /**
     * Every id must exist in activity_ui_tutor. A missing id leaves its field null, and bindEvent
     * would then throw a NullPointerException.
     */
    private void initView() {
        View v = getView();
        view01 = v.findViewById(R.id.tutor_id01);
        view02 = v.findViewById(R.id.tutor_id02);
        view03 = v.findViewById(R.id.tutor_id03);
        view04 = v.findViewById(R.id.tutor_id04);
        view05 = v.findViewById(R.id.tutor_id05);
        view06 = v.findViewById(R.id.tutor_id06);
        view07 = v.findViewById(R.id.tutor_id07);
        view08 = v.findViewById(R.id.tutor_id08);
        view09 = v.findViewById(R.id.tutor_id09);
        view10 = v.findViewById(R.id.tutor_id10);
        view11 = v.findViewById(R.id.tutor_id11);
        view12 = v.findViewById(R.id.tutor_id12);
        view13 = v.findViewById(R.id.tutor_id13);
        view14 = v.findViewById(R.id.tutor_id14);
        view15 = v.findViewById(R.id.tutor_id15);
        view16 = v.findViewById(R.id.tutor_id16);
    }

    /**
     * Each view gets its own listener instance. The listener keeps no fields, so every instance
     * acts the same, and onClick branches only on the clicked view's id.
     */
    private void bindEvent() {
        view01.setOnClickListener(new tutorClickListener());
        view02.setOnClickListener(new tutorClickListener());
        view03.setOnClickListener(new tutorClickListener());
        view04.setOnClickListener(new tutorClickListener());
        view05.setOnClickListener(new tutorClickListener());
        view06.setOnClickListener(new tutorClickListener());
        view07.setOnClickListener(new tutorClickListener());
        view08.setOnClickListener(new tutorClickListener());
        view09.setOnClickListener(new tutorClickListener());
        view10.setOnClickListener(new tutorClickListener());
        view11.setOnClickListener(new tutorClickListener());
        view12.setOnClickListener(new tutorClickListener());
        view13.setOnClickListener(new tutorClickListener());
        view14.setOnClickListener(new tutorClickListener());
        view15.setOnClickListener(new tutorClickListener());
        view16.setOnClickListener(new tutorClickListener());
    }

    /**
     * A non-static inner class, so it can call getString, getContext and the launch helpers of the
     * enclosing fragment.
     */
    private class tutorClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            System.gc();
            try {
                // 学习软件各个按钮对应的事件
                switch (v.getId()) {
                    // Class.forName runs as an argument before forward is called. A class name
                    // this app cannot load throws ClassNotFoundException, so forward never runs
                    // for that tap. For example, tutor_id03 reads package_tutor_3 and
                    // activity_tutor_3 and loads the class named by activity_tutor_3.
                    case R.id.tutor_id01:
                        forward(getString(R.string.package_tutor_1), getString(R.string.activity_tutor_1), Class.forName(getString(R.string.activity_tutor_1)));
                        break;
                    case R.id.tutor_id02:
                        forward(getString(R.string.package_tutor_2), getString(R.string.activity_tutor_2), Class.forName(getString(R.string.activity_tutor_2)));
                        break;
                    case R.id.tutor_id03:
                        forward(getString(R.string.package_tutor_3), getString(R.string.activity_tutor_3), Class.forName(getString(R.string.activity_tutor_3)));
                        break;
                    case R.id.tutor_id04:
                        forward(getString(R.string.package_tutor_4), getString(R.string.activity_tutor_4), Class.forName(getString(R.string.activity_tutor_4)));
                        break;
                    case R.id.tutor_id05:
                        forward(getString(R.string.package_tutor_5), getString(R.string.activity_tutor_5), Class.forName(getString(R.string.activity_tutor_5)));
                        break;
                    case R.id.tutor_id06:
                        forward(getString(R.string.package_tutor_6), getString(R.string.activity_tutor_6), Class.forName(getString(R.string.activity_tutor_6)));
                        break;
                    case R.id.tutor_id07:
                        forward(getString(R.string.package_tutor_7), getString(R.string.activity_tutor_7), Class.forName(getString(R.string.activity_tutor_7)));
                        break;
                    case R.id.tutor_id08:
                        forward(getString(R.string.package_tutor_8), getString(R.string.activity_tutor_8), Class.forName(getString(R.string.activity_tutor_8)));
                        break;
                    case R.id.tutor_id09:
                        forward(getString(R.string.package_tutor_9), getString(R.string.activity_tutor_9), Class.forName(getString(R.string.activity_tutor_9)));
                        break;
                    case R.id.tutor_id10:
                        forward(getString(R.string.package_tutor_10), getString(R.string.activity_tutor_10), Class.forName(getString(R.string.activity_tutor_10)));
                        break;
                    case R.id.tutor_id11:
                        // Ids 11, 13 and 15 take this path and treat their resource string as an
                        // intent action. OR-ing the flags asks for a new task and clears any
                        // activities above an existing instance of the target. A failure here
                        // shows no toast.
                        forward_more(getString(R.string.package_tutor_11), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        break;
                    case R.id.tutor_id12:
                        forward(getString(R.string.package_tutor_12), getString(R.string.activity_tutor_12), Class.forName(getString(R.string.activity_tutor_12)));
                        break;
                    case R.id.tutor_id13:
                        forward_more(getString(R.string.package_tutor_13), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        break;
                    case R.id.tutor_id14:
                        forward(getString(R.string.package_tutor_14), getString(R.string.activity_tutor_14), Class.forName(getString(R.string.activity_tutor_14)));
                        break;
                    case R.id.tutor_id15:
                        forward_more(getString(R.string.package_tutor_15), Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        break;
                    case R.id.tutor_id16:
                        forward(getString(R.string.package_tutor_16), getString(R.string.activity_tutor_16), Class.forName(getString(R.string.activity_tutor_16)));
                        break;
                    // An id with no case launches nothing, but the rotation after the try block
                    // still runs.
                    default:
                        break;
                }

            } catch (ClassNotFoundException e) {
                // Only a failed class lookup ends up here. It shows the same hint as forward.
                Toast.makeText(getContext(), "该程序没有被安装，请手动下载", Toast.LENGTH_SHORT).show();
            }

            // This runs after every click, including ids that match no case.
            rotateSquare(v, 0.0f, 90.0f, 1);
        }
    }

    /**
     * Sends an implicit intent with a fixed custom action in a new task. Any exception, such as no
     * activity handling the action, is dropped without a message.
     */
    private void forward_ebook() {
        try {
            Intent intent = new Intent("com.studyhelper.BOOK_LIB");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * The two-argument forward overload runs first, so it runs even when the launch below fails.
     * The ComponentName is applied only when clazz is null. Otherwise the intent targets clazz
     * directly, using this fragment's context as the package.
     */
    private void forward(String packageName, String className, Class clazz) {
        ComponentName componentName = new ComponentName(packageName, className);
        forward(packageName, className);
        try {
            Intent intent = new Intent(getContext(), clazz);
            if(clazz == null){
                intent.setComponent(componentName);
            }
            // startActivity throws ActivityNotFoundException when no activity matches. That, or
            // any other exception here, leads to the toast.
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "该程序没有被安装，请手动下载", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * The action string alone picks the target. addFlags ORs flag into the intent's existing
     * flags. Unlike forward, every exception is swallowed, so the user sees nothing when the
     * launch fails.
     */
    private void forward_more(String action, int flag) {
        try {
            Intent intent = new Intent(action);
            intent.addFlags(flag);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

}
