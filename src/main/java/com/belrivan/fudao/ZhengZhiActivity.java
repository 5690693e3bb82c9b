/*
 * Launcher stub with no screen of its own. It reads its own manifest entry's "path" meta-data and
 * label, adds the app icon as PNG bytes, and opens BookViewActivity in another package through an
 * explicit intent. It then finishes, even after a caught failure.
 */
package com.belrivan.fudao;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.belrivan.study.R;

import java.io.ByteArrayOutputStream;

public class ZhengZhiActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent();
		intent.setClassName("com.belrivan.xlclibrary",
				"com.belrivan.xlclibrary.BookViewActivity");
		try {
			// Without GET_META_DATA, info.metaData stays null. A missing meta-data bundle, a label
			// of 0 or an uninstalled target package all throw, and the catch below only prints the
			// exception.
			ActivityInfo info = this.getPackageManager().getActivityInfo(
					this.getComponentName(),
					PackageManager.GET_META_DATA);
			Resources re = this.getResources();
			intent.putExtra("path", info.metaData.getString("path"));
			intent.putExtra("title", re.getString(info.labelRes));
			Bitmap iconBmp = BitmapFactory.decodeResource(re, R.drawable.ic_launcher);
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			iconBmp.compress(Bitmap.CompressFormat.PNG, 100, os);
			intent.putExtra("icon", os.toByteArray());
			this.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Finishing keeps this screen off the back stack, whether or not the viewer started.
		this.finish();

	}
}
