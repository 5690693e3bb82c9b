/*
 * Fragment with sixteen tiles whose taps are routed through BaseUi's flip animation. Tiles 1 to 10
 * only record a package and activity name read from string resources, and nothing starts until
 * BaseUi's flip-end callback launches that component. Tiles 11 to 16 load a class named in
 * resources and start it directly, while recording the literal text "null" as package and
 * activity. Failed direct starts are logged, the post-flip launch ignores failures, and an
 * unloadable class name throws from the click handler.
 */
package com.belrivan.study;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class UiDict extends BaseUi {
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
        // Inflates activity_ui_dict without attaching it to container; the fragment framework adds
        // it.
        return inflater.inflate(R.layout.activity_ui_dict, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is available here because onCreateView has already returned the layout;
        // initView must run before bindEvent.
        initView();
        bindEvent();
    }

    private void initView() {
        View view = getView();
        // All sixteen ids must exist in activity_ui_dict, because bindEvent dereferences every
        // field without a null check.
        this.view01 = view.findViewById(R.id.dict_id01);
        this.view02 = view.findViewById(R.id.dict_id02);
        this.view03 = view.findViewById(R.id.dict_id03);
        this.view04 = view.findViewById(R.id.dict_id04);
        this.view05 = view.findViewById(R.id.dict_id05);
        this.view06 = view.findViewById(R.id.dict_id06);
        this.view07 = view.findViewById(R.id.dict_id07);
        this.view08 = view.findViewById(R.id.dict_id08);
        this.view09 = view.findViewById(R.id.dict_id09);
        this.view10 = view.findViewById(R.id.dict_id10);
        this.view11 = view.findViewById(R.id.dict_id11);
        this.view12 = view.findViewById(R.id.dict_id12);
        this.view13 = view.findViewById(R.id.dict_id13);
        this.view14 = view.findViewById(R.id.dict_id14);
        this.view15 = view.findViewById(R.id.dict_id15);
        this.view16 = view.findViewById(R.id.dict_id16);
    }

    private void bindEvent() {
        // Every tile shares this listener type; onClick identifies the tile by v.getId().
        this.view01.setOnClickListener(new dictClickListener());
        this.view02.setOnClickListener(new dictClickListener());
        this.view03.setOnClickListener(new dictClickListener());
        this.view04.setOnClickListener(new dictClickListener());
        this.view05.setOnClickListener(new dictClickListener());
        this.view06.setOnClickListener(new dictClickListener());
        this.view07.setOnClickListener(new dictClickListener());
        this.view08.setOnClickListener(new dictClickListener());
        this.view09.setOnClickListener(new dictClickListener());
        this.view10.setOnClickListener(new dictClickListener());
        this.view11.setOnClickListener(new dictClickListener());
        this.view12.setOnClickListener(new dictClickListener());
        this.view13.setOnClickListener(new dictClickListener());
        this.view14.setOnClickListener(new dictClickListener());
        this.view15.setOnClickListener(new dictClickListener());
        this.view16.setOnClickListener(new dictClickListener());
    }

    private class dictClickListener implements View.OnClickListener {

        public void onClick(View v) {
            // Garbage collection hint issued on every tap before the launch.
            System.gc();
            switch (v.getId()) {

                case R.id.dict_id01: {
                    // With a null class, UiDict.forward starts nothing itself; the names are only
                    // stored, and BaseUi starts that component after both 200 ms flip phases end,
                    // about 400 ms after the tap.
                    forward(getString(R.string.package_dict_1), getString(R.string.activity_dict_1), null);
                    break;
                }
                case R.id.dict_id02: {
                    forward(getString(R.string.package_dict_2), getString(R.string.activity_dict_2), null);
                    break;
                }
                case R.id.dict_id03: {
                    forward(getString(R.string.package_dict_3), getString(R.string.activity_dict_3), null);
                    break;
                }
                case R.id.dict_id04: {
                    forward(getString(R.string.package_dict_4), getString(R.string.activity_dict_4), null);
                    break;
                }
                case R.id.dict_id05: {
                    forward(getString(R.string.package_dict_5), getString(R.string.activity_dict_5), null);
                    break;
                }
                case R.id.dict_id06: {
                    forward(getString(R.string.package_dict_6), getString(R.string.activity_dict_6), null);
                    break;
                }
                case R.id.dict_id07: {
                    forward(getString(R.string.package_dict_7), getString(R.string.activity_dict_7), null);
                    break;
                }
                case R.id.dict_id08: {
                    forward(getString(R.string.package_dict_8), getString(R.string.activity_dict_8), null);
                    break;
                }
                case R.id.dict_id09: {
                    forward(getString(R.string.package_dict_9), getString(R.string.activity_dict_9), null);
                    break;
                }
                case R.id.dict_id10: {
                    forward(getString(R.string.package_dict_10), getString(R.string.activity_dict_10), null);
                    break;
                }
                case R.id.dict_id11: {
                    try {
                        // The class name is read through getActivity() here; an unloadable name
                        // becomes a RuntimeException out of onClick.
                        String className = getActivity().getString(R.string.activity_dict_11);
                        // "null" is a string literal, not a null reference, so ComponentName is
                        // built and BaseUi stores these names as a pending target, then tries that
                        // component when the flip ends and ignores any failure.
                        forward("null", "null", Class.forName(className));
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                }
                case R.id.dict_id12: {
                    try {
                        // Resource numbers don't follow tile numbers here: tile 12 reads
                        // activity_dict_14, tile 14 reads 16 and tile 16 reads 12; keep these
                        // pairs when renumbering.
                        String className = getActivity().getString(R.string.activity_dict_14);
                        forward("null", "null", Class.forName(className));
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                }
                case R.id.dict_id13: {
                    try {
                        String className = getActivity().getString(R.string.activity_dict_13);
                        forward("null", "null", Class.forName(className));
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                }
                case R.id.dict_id14: {
                    try {
                        String className = getActivity().getString(R.string.activity_dict_16);
                        forward("null", "null", Class.forName(className));
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                }
                case R.id.dict_id15: {
                    try {
                        String className = getActivity().getString(R.string.activity_dict_15);
                        forward("null", "null", Class.forName(className));
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                }
                case R.id.dict_id16: {
                    try {
                        String className = getActivity().getString(R.string.activity_dict_12);
                        forward("null", "null", Class.forName(className));
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    break;
                }

            }
            // Placed after the switch, so the direct start for tiles 11 to 16 happens before the
            // flip; if a flip is still running, this call is dropped and the running flip launches
            // whatever target is stored when it ends.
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
     * Stores the names in BaseUi first, then starts aClass only when it is non-null; a failed
     * start is logged at info level under tag "vv" instead of being rethrown.
     */
    private void forward(String packageName, String activityName, Class aClass) {
        ComponentName componentName = new ComponentName(packageName, activityName);
        forward(packageName, activityName);
        try {
            if (aClass != null) {
                Intent intent = new Intent(getContext(), aClass);
                startActivity(intent);

            }
        } catch (Exception e) {
            Log.i("vv", "ss");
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
}
