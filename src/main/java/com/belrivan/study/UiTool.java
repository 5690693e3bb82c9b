/*
 * Shows a fragment with sixteen tool tiles, most of which launch an activity named by string
 * resources or a fixed action. Views are inflated in onCreateView and bound in onActivityCreated,
 * and each click is dispatched by id to a forward helper that builds an Intent and swallows any
 * launch failure. The cleaning tile instead calls MainActivity and queues background deletion of
 * .apk files in three directories. That deletion goes through DeleteUtil, which runs
 * DeleteRunnable jobs one after another on its own single thread; each job lists the matching
 * files in one directory through DeleteFileFilter and deletes them.
 */
package com.belrivan.study;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FilenameFilter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 工具（启动本地的Activity）
 */
public class UiTool extends BaseUi {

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
     * Set only by the package-private constructor; the public constructor leaves it null.
     */
    Activity activity = null;

    public UiTool() {
    }

    UiTool(Activity act) {
        activity = act;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returned detached; the fragment framework attaches it to the container.
        return inflater.inflate(R.layout.activity_ui_tool, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView has to precede bindEvent, since bindEvent uses the view fields that initView
        // assigns.
        initView();
        bindEvent();
    }

    private void initView() {
        View v = this.getView();
        // 在这里执行初始化。
        view01 = v.findViewById(R.id.tool_id01);
        view02 = v.findViewById(R.id.tool_id02);
        view03 = v.findViewById(R.id.tool_id03);
        view04 = v.findViewById(R.id.tool_id04);
        view05 = v.findViewById(R.id.tool_id05);
        view06 = v.findViewById(R.id.tool_id06);
        view07 = v.findViewById(R.id.tool_id07);
        view08 = v.findViewById(R.id.tool_id08);
        view09 = v.findViewById(R.id.tool_id09);
        view10 = v.findViewById(R.id.tool_id10);
        view11 = v.findViewById(R.id.tool_id11);
        view12 = v.findViewById(R.id.tool_id12);
        view13 = v.findViewById(R.id.tool_id13);
        view14 = v.findViewById(R.id.tool_id14);
        view15 = v.findViewById(R.id.tool_id15);
        view16 = v.findViewById(R.id.tool_id16);
    }

    private void bindEvent() {
        // Every tile gets a separate listener instance; behaviour depends only on the clicked id.
        view01.setOnClickListener(new toolClickListener());
        view02.setOnClickListener(new toolClickListener());
        view03.setOnClickListener(new toolClickListener());
        view04.setOnClickListener(new toolClickListener());
        view05.setOnClickListener(new toolClickListener());
        view06.setOnClickListener(new toolClickListener());
        view07.setOnClickListener(new toolClickListener());
        view08.setOnClickListener(new toolClickListener());
        view09.setOnClickListener(new toolClickListener());
        view10.setOnClickListener(new toolClickListener());
        view11.setOnClickListener(new toolClickListener());
        view12.setOnClickListener(new toolClickListener());
        view13.setOnClickListener(new toolClickListener());
        view14.setOnClickListener(new toolClickListener());
        view15.setOnClickListener(new toolClickListener());
        view16.setOnClickListener(new toolClickListener());
    }

    private void forward_ebook() {
        try {
            Intent intent = new Intent("com.studyhelper.BOOK_LIB");
            // NEW_TASK is added so the target starts in its own task; a missing handler is caught
            // and ignored.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        } catch (Exception ex) {
        }
    }

    /**
     * When clazz is null, the component comes from packageName and activityName. Exceptions
     * while starting are swallowed.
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
            Intent intent = new Intent(action);
            // Adds the given flag bits to the intent; the tool_id02 case passes NEW_TASK.
            intent.addFlags(flag);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }

    private void forward_jxw_more(String action, String extras) {
        try {
            Intent intent = new Intent(action);
            // Sends the value as a String extra named "model".
            intent.putExtra("model", extras);
            startActivity(intent);
        } catch (Exception ex) {
        }
    }

    private class toolClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Asks the runtime for a collection before handling the click; this is only a hint.
            System.gc();
            switch (v.getId()) {            //处理自己的事情
                case R.id.tool_id01:
                    // These cases pass clazz as null so that forward targets the component built
                    // from the package and activity resources.
                    forward(getString(R.string.package_tool_1), getString(R.string.activity_tool_1),null);
                    break;
                case R.id.tool_id02:
                    // The resource named package_tool_2 is used here as the intent action, not as
                    // a package.
                    forward_more(getString(R.string.package_tool_2),Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                case R.id.tool_id03:
                    forward(getString(R.string.package_tool_3), getString(R.string.activity_tool_3), null);
                    break;
                case R.id.tool_id04:
                    // package_tool_4 supplies the action and activity_tool_4 supplies the "model"
                    // extra value.
                    forward_jxw_more(getString(R.string.package_tool_4), getString(R.string.activity_tool_4));
                    break;
                case R.id.tool_id05:
                    // Opaque "model" value passed unchanged with the APK_TRANSFER action.
                    forward_jxw_more("com.studyhelper.APK_TRANSFER", "8g5U5NJLf5dXPo6Xei8CuQ==");
                    break;
                case R.id.tool_id06:
                    forward(getString(R.string.package_tool_6), getString(R.string.activity_tool_6), null);
                    break;
                case R.id.tool_id07:
                    forward(getString(R.string.package_tool_7), getString(R.string.activity_tool_7), null);
                    break;
                case R.id.tool_id08:
                    forward(getString(R.string.package_tool_8), getString(R.string.activity_tool_8), null);
                    break;
                case R.id.tool_id09:
                    forward(getString(R.string.package_tool_9), getString(R.string.activity_tool_9), null);
                    break;
                case R.id.tool_id10:
                    forward(getString(R.string.package_tool_10), getString(R.string.activity_tool_10), null);
                    break;
                case R.id.tool_id11:
                    forward(getString(R.string.package_tool_11), getString(R.string.activity_tool_11), null);
                    break;
                case R.id.tool_id12:
                    forward(getString(R.string.package_tool_12), getString(R.string.activity_tool_12), null);
                    break;
                case R.id.tool_id13:
                    // Uses the two-argument overload with fixed package and activity names instead
                    // of string resources.
                    forward("com.mediatek.camera", "com.android.camera.CameraActivity");
                    break;
                case R.id.tool_id14:
                    forward_jxw_more(getString(R.string.package_tool_14), getString(R.string.activity_tool_14));
                    break;
                case R.id.tool_id15:        //清理
                    // The activity is obtained through a static accessor and dereferenced without
                    // a null check, then used for the toast context.
                    MainActivity act = MainActivity.getActivity();
                    act.clearRecentListByUnused();
                    Toast.makeText(act.getApplicationContext(), "已加速", Toast.LENGTH_SHORT).show();

                    // Each tap creates a new DeleteUtil, so each tap has its own worker thread and
                    // queue.
                    DeleteUtil deleteUtil = new DeleteUtil();
                    // The three jobs run in this order on one thread; each scans only the top
                    // level of its directory, so "/sdcard/" does not reach files inside its
                    // subfolders.
                    deleteUtil.delete("/sdcard/Download/", false, ".apk");
                    deleteUtil.delete("/sdcard/MyFavorite/", false, ".apk");
                    deleteUtil.delete("/sdcard/", false, ".apk");
                    // The queued deletes still run; the worker thread then ends.
                    deleteUtil.mExecutor.shutdown();

                    // The toast appears at once, while the deletions may still be running in the
                    // background.
                    Toast.makeText(UiTool.this.getContext(), "清理中...", Toast.LENGTH_SHORT).show();

                    break;
                case R.id.tool_id16:
                    forward(getString(R.string.package_tool_16), getString(R.string.activity_tool_16), null);
                    break;
            }
            // Called after every click, whichever case ran.
            rotateSquare(v, 0, 90, 1); //用户操作反馈
        }
    }

    /**
     * Wraps a single-thread executor so that deletion jobs never run concurrently with each other
     * and never block the UI thread.
     */
    public class DeleteUtil {
        // 在后台单线程中执行删除
        private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

        public void delete(String dirPath, boolean isPrefix, String affix) {
            // Queues the job; jobs run in submission order, and execute rejects new jobs after
            // shutdown.
            mExecutor.execute(new DeleteRunnable(dirPath, isPrefix, affix));
        }
    }

    /**
     * An inner, non-static class, so each job also holds a reference to its UiTool.
     */
    public class DeleteRunnable implements Runnable {
        private final String TAG = DeleteRunnable.class.getSimpleName();
        private String dirPath;
        private String mAffix;
        private boolean isPrefix;

        public DeleteRunnable(String dirPath, boolean isPrefix, String affix) {
            this.mAffix = affix;
            this.dirPath = dirPath;
            this.isPrefix = isPrefix;
        }

        @Override
        public void run() {
            enumAllFileList();
        }

        private void enumAllFileList() {
            // The nested checks stop silently on an empty path, a missing path, a path that is not
            // a directory or an empty affix.
            if (!TextUtils.isEmpty(dirPath)) {
                File file = new File(dirPath);
                if (file.exists()) {
                    if (file.isDirectory()) {
                        if (!TextUtils.isEmpty(mAffix)) {
                            // listFiles applies the filter to names only and returns null if the
                            // directory cannot be read; the check below covers that case.
                            File[] files = file.listFiles(new DeleteFileFilter(isPrefix, mAffix));
                            if (null != files && files.length > 0) {
                                for (File f : files) {
                                    // The isFile test skips subdirectories whose names match, so
                                    // directories are never deleted.
                                    if (f.isFile() && f.exists()) {
                                        // delete returns false on failure; the result is only
                                        // logged and the file is not retried.
                                        boolean isDelFile = f.delete();
                                        Log.i(TAG, "删除符合条件前缀的旧广告素材" + (isDelFile ? "成功~" : "失败！"));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Matches file names against a prefix or a suffix, chosen by isPrefix.
         */
        class DeleteFileFilter implements FilenameFilter {
            private String mAffix;
            private boolean isPrefix;

            public DeleteFileFilter(boolean isPrefix, String affix) {
                this.isPrefix = isPrefix;
                this.mAffix = affix;
            }

            @Override
            public boolean accept(File dir, String filename) {
                // With isPrefix false and ".apk", "game.apk" is accepted and "apk.txt" rejected;
                // with true and "ad_", "ad_1.png" is accepted.
                if (isPrefix) {
                    return filename.startsWith(mAffix);
                } else { // 后缀名
                    return filename.endsWith(mAffix);
                }
            }
        }
    }

}
