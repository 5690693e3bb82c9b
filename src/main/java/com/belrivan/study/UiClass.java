/*
 * Fragment with sixteen tiles; each tap starts the activity mapped to that tile and then runs
 * BaseUi's flip on the tapped view. Most tiles send an implicit intent by action name, some with
 * FLAG_ACTIVITY_NEW_TASK and others with a "model" extra. Three tiles instead load an activity
 * class named in string resources and start it explicitly. Those three also record their package
 * and class names in BaseUi, whose flip-end callback starts that component again by name. Launch
 * failures are ignored, but a class name that cannot be loaded throws out of the click handler.
 */
package com.belrivan.study;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class UiClass extends BaseUi {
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to container.
        return inflater.inflate(R.layout.activity_ui_class, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() returns the inflated layout; initView must precede
        // bindEvent, which dereferences every field it fills.
        initView();
        bindEvent();
    }

    private void initView() {
        View view = getView();
        // Each of the sixteen ids must exist in activity_ui_class, or bindEvent fails on a null
        // field.
        this.view01 = view.findViewById(R.id.class_id01);
        this.view02 = view.findViewById(R.id.class_id02);
        this.view03 = view.findViewById(R.id.class_id03);
        this.view04 = view.findViewById(R.id.class_id04);
        this.view05 = view.findViewById(R.id.class_id05);
        this.view06 = view.findViewById(R.id.class_id06);
        this.view07 = view.findViewById(R.id.class_id07);
        this.view08 = view.findViewById(R.id.class_id08);
        this.view09 = view.findViewById(R.id.class_id09);
        this.view10 = view.findViewById(R.id.class_id10);
        this.view11 = view.findViewById(R.id.class_id11);
        this.view12= view.findViewById(R.id.class_id12);
        this.view13 = view.findViewById(R.id.class_id13);
        this.view14 = view.findViewById(R.id.class_id14);
        this.view15 = view.findViewById(R.id.class_id15);
        this.view16 = view.findViewById(R.id.class_id16);
    }

    private void bindEvent() {
        // One listener type serves all tiles and tells them apart by view id in onClick.
        this.view01.setOnClickListener(new ClassClickListener());
        this.view02.setOnClickListener(new ClassClickListener());
        this.view03.setOnClickListener(new ClassClickListener());
        this.view04.setOnClickListener(new ClassClickListener());
        this.view05.setOnClickListener(new ClassClickListener());
        this.view06.setOnClickListener(new ClassClickListener());
        this.view07.setOnClickListener(new ClassClickListener());
        this.view08.setOnClickListener(new ClassClickListener());
        this.view09.setOnClickListener(new ClassClickListener());
        this.view10.setOnClickListener(new ClassClickListener());
        this.view11.setOnClickListener(new ClassClickListener());
        this.view12.setOnClickListener(new ClassClickListener());
        this.view13.setOnClickListener(new ClassClickListener());
        this.view14.setOnClickListener(new ClassClickListener());
        this.view15.setOnClickListener(new ClassClickListener());
        this.view16.setOnClickListener(new ClassClickListener());
    }

    private class ClassClickListener implements View.OnClickListener {

        public void onClick(View v) {
            // Requests a garbage collection before every launch; the runtime is free to ignore the
            // request.
            System.gc();
            switch (v.getId()) {

                case R.id.class_id01: {
                    // FLAG_ACTIVITY_NEW_TASK is added only for the tiles that go through
                    // forward_more; the model-extra tiles add no flags.
                    forward_more("com.studyhelper.APK_ZH_LEARN", Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                }
                case R.id.class_id02: {
                    // These tiles all send the same action; only the opaque model string differs,
                    // and it is passed through unchanged as the extra.
                    forward_jxw_more("com.studyhelper.APK_TRANSFER", "ITFKyVNffnqb4n9mGPcJ/A==");
                    break;
                }
                case R.id.class_id03: {
                    forward_jxw_more("com.studyhelper.APK_TRANSFER", "6oqwiCEIGEGb4n9mGPcJ/A==");
                    break;
                }
                case R.id.class_id04: {
                    forward_more("com.studyhelper.APK_PY_SM", Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                }
                case R.id.class_id05: {
                    forward_more("com.studyhelper.APK_PY_YM", Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                }
                case R.id.class_id06: {
                    forward_more("com.studyhelper.APK_PY_ZD", Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                }
                case R.id.class_id07: {
                    // Class.forName takes the string resource as a fully qualified class name; an
                    // unloadable name becomes a RuntimeException out of onClick, while launch
                    // failures below are swallowed.
                    try {
                        String className = getString(R.string.activity_class_7);
                        // forward starts the loaded class directly and also stores both names for
                        // BaseUi's launch after the flip.
                        forward(getString(R.string.package_class_7), className, Class.forName(className));
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                }
                case R.id.class_id08: {
                    forward_jxw_more("com.studyhelper.APK_TRANSFER", "y8GvxH36vyJFoPK/KR+Psw==");
                    break;
                }
                case R.id.class_id09: {
                    forward_jxw_more("com.studyhelper.APK_TRANSFER", "uOUJOBkizlci9u3Lzb4gIg==");
                    break;
                }
                case R.id.class_id10: {
                    forward_jxw_more("com.studyhelper.APK_TRANSFER", "ppaCFwHhvQ8QN9jm8n2S+w==");
                    break;
                }
                case R.id.class_id11: {
                    forward_jxw_more("com.studyhelper.APK_TRANSFER", "rugr/WJDi75EhdPHQ8A7aA==");
                    break;
                }
                case R.id.class_id12: {
                    forward_jxw_more("com.studyhelper.APK_TRANSFER", "LjlvxXaEzzPdQ6YhmRlX1w==");
                    break;
                }
                case R.id.class_id13: {
                    forward_jxw_more("com.studyhelper.APK_TRANSFER", "6cgGI2GrLd6vrQvKR+7EGw==");
                    break;
                }
                case R.id.class_id14: {
                    try {
                        // This tile reads the resources numbered 15, not 14; keep that pairing if
                        // the strings are renumbered.
                        String className = getString(R.string.activity_class_15);
                        forward(getString(R.string.package_class_15), className, Class.forName(className));
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                }
                case R.id.class_id15: {
                    forward_jxw_more("com.studyhelper.APK_TRANSFER", "d1jlyLxWpdr7k0uafogWww==");
                    break;
                }
                case R.id.class_id16: {
                    try {
                        String className = getString(R.string.activity_class_16);
                        forward(getString(R.string.package_class_16), className, Class.forName(className));
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                }

            }
            // Runs after the launch; if an earlier flip is still running, this call is dropped and
            // that flip, on ending, starts whatever target is stored at that moment.
            rotateSquare(v, 0, 90, 1);
        }
    }

    /**
     * Starts the BOOK_LIB action in a new task; any failure is ignored.
     */
    private void forward_ebook() {
        try {
            Intent intent = new Intent("com.studyhelper.BOOK_LIB");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception ex) {

        }

    }

    /**
     * Records both names in BaseUi so the flip's end launches them by component, then starts
     * aClass explicitly; any exception while building or starting that intent is swallowed.
     */
    private void forward(String packageName, String activityName, Class aClass) {
        ComponentName componentName = new ComponentName(packageName, activityName);
        forward(packageName, activityName);
        try {
            Intent intent = new Intent(getContext(), aClass);
            if (aClass == null) {
                intent.setComponent(componentName);
            }
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * flag is added to the intent's existing flags. Any launch failure is ignored.
     */
    private void forward_more(String actionName, int flag) {
        try {
            Intent intent = new Intent(actionName);
            intent.addFlags(flag);
            startActivity(intent);
        } catch (Exception ex) {

        }
    }

    /**
     * Implicit intent by action carrying the model string under the "model" key; no flags are
     * added and failures are ignored.
     */
    private void forward_jxw_more(String actionName, String model) {
        try {
            Intent intent = new Intent(actionName);
            intent.putExtra("model", model);
            startActivity(intent);
        } catch (Exception ex) {

        }
    }
}
