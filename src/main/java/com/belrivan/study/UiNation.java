/*
 * Fragment screen of sixteen tappable text tiles, each of which opens another activity.
 * onCreateView inflates the layout. onActivityCreated then looks up the tiles and gives each one a
 * listener, in that order, because bindEvent dereferences the fields that initView fills. A tap
 * switches on the view id: fifteen tiles call forward with package and class names taken from
 * string resources numbered like the tile, and tile 13 sends an action intent through
 * forward_ebook. After the launch the tapped tile is turned with rotateSquare.
 */
package com.belrivan.study;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class UiNation extends BaseUi {
	/**
	 * Tile views filled by initView from nation_id01 to nation_id16; they stay null until
	 * onActivityCreated runs, so nothing that touches them may run earlier.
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


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_ui_nation, container, false);
	}

	/**
	 * Runs after the fragment's view exists, which getView in initView needs; the lookups must
	 * come before bindEvent or its setOnClickListener calls would hit null fields.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		bindEvent();
	  
	}


	/**
	 * findViewById returns null for an id the inflated layout lacks, which would make the matching
	 * line in bindEvent throw.
	 */
	private void initView() {
		View v = getView();

		view01 = v.findViewById(R.id.nation_id01);
		view02 = v.findViewById(R.id.nation_id02);
		view03 = v.findViewById(R.id.nation_id03);
		view04 = v.findViewById(R.id.nation_id04);
		view05 = v.findViewById(R.id.nation_id05);
		view06 = v.findViewById(R.id.nation_id06);
		view07 = v.findViewById(R.id.nation_id07);
		view08 = v.findViewById(R.id.nation_id08);
		view09 = v.findViewById(R.id.nation_id09);
		view10 = v.findViewById(R.id.nation_id10);
		view11 = v.findViewById(R.id.nation_id11);
		view12 = v.findViewById(R.id.nation_id12);
		view13 = v.findViewById(R.id.nation_id13);
		view14 = v.findViewById(R.id.nation_id14);
		view15 = v.findViewById(R.id.nation_id15);
		view16 = v.findViewById(R.id.nation_id16);

	}

	/**
	 * Every tile gets its own listener object, but the listener keeps no state, so all of them
	 * behave the same.
	 */
	private void bindEvent() {
		view01.setOnClickListener(new nationClickListener());
		view02.setOnClickListener(new nationClickListener());
		view03.setOnClickListener(new nationClickListener());
		view04.setOnClickListener(new nationClickListener());
		view05.setOnClickListener(new nationClickListener());
		view06.setOnClickListener(new nationClickListener());
		view07.setOnClickListener(new nationClickListener());
		view08.setOnClickListener(new nationClickListener());
		view09.setOnClickListener(new nationClickListener());
		view10.setOnClickListener(new nationClickListener());
		view11.setOnClickListener(new nationClickListener());
		view12.setOnClickListener(new nationClickListener());
		view13.setOnClickListener(new nationClickListener());
		view14.setOnClickListener(new nationClickListener());
		view15.setOnClickListener(new nationClickListener());
		view16.setOnClickListener(new nationClickListener());
	}


	/**
	 * Declared as an inner, non-static class so onClick can call the fragment's getString, forward
	 * and rotateSquare directly.
	 */
	private class nationClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {

			// For each resource-named tile, Class.forName runs before forward. A class name that
			// cannot be loaded in this process throws ClassNotFoundException, which is rethrown
			// below as an unchecked exception, so both the launch and the rotation are skipped.
			try {
				       System.gc();
					   switch (view.getId()) {
					   // For tile 01, package_nation_1 and activity_nation_1 supply the component
					   // names, and the same class-name string is also loaded to get the Class
					   // passed as the third argument; cases 02 to 12 and 14 to 16 repeat this
					   // with their own numbers.
					   case R.id.nation_id01:

					   forward(getString(R.string.package_nation_1),
								getString(R.string.activity_nation_1),
								Class.forName(getString(R.string.activity_nation_1)));

						break;
					   case R.id.nation_id02:

					   forward(getString(R.string.package_nation_2),
								getString(R.string.activity_nation_2),
								Class.forName(getString(R.string.activity_nation_2)));

						break;
					   case R.id.nation_id03:

					   forward(getString(R.string.package_nation_3),
								getString(R.string.activity_nation_3),
								Class.forName(getString(R.string.activity_nation_3)));

						break;
					   case R.id.nation_id04:

					   forward(getString(R.string.package_nation_4),
								getString(R.string.activity_nation_4),
								Class.forName(getString(R.string.activity_nation_4)));

						break;
					   case R.id.nation_id05:

					   forward(getString(R.string.package_nation_5),
								getString(R.string.activity_nation_5),
								Class.forName(getString(R.string.activity_nation_5)));

						break;
					   case R.id.nation_id06:

					   forward(getString(R.string.package_nation_6),
								getString(R.string.activity_nation_6),
								Class.forName(getString(R.string.activity_nation_6)));

						break;
					   case R.id.nation_id07:

					   forward(getString(R.string.package_nation_7),
								getString(R.string.activity_nation_7),
								Class.forName(getString(R.string.activity_nation_7)));

						break;
					   case R.id.nation_id08:

					   forward(getString(R.string.package_nation_8),
								getString(R.string.activity_nation_8),
								Class.forName(getString(R.string.activity_nation_8)));

						break;
					   case R.id.nation_id09:

					   forward(getString(R.string.package_nation_9),
								getString(R.string.activity_nation_9),
								Class.forName(getString(R.string.activity_nation_9)));

						break;
					   case R.id.nation_id10:

					   forward(getString(R.string.package_nation_10),
								getString(R.string.activity_nation_10),
								Class.forName(getString(R.string.activity_nation_10)));

						break;
					   case R.id.nation_id11:

					   forward(getString(R.string.package_nation_11),
								getString(R.string.activity_nation_11),
								Class.forName(getString(R.string.activity_nation_11)));

						break;
					   case R.id.nation_id12:

					   forward(getString(R.string.package_nation_12),
								getString(R.string.activity_nation_12),
								Class.forName(getString(R.string.activity_nation_12)));
					 
							break;
					   case R.id.nation_id13:
						   // Tile 13 is the only case that reads no string resources and loads no
						   // class.
						   forward_ebook();
							break;
					   case R.id.nation_id14:

						   forward(getString(R.string.package_nation_14),
								   getString(R.string.activity_nation_14),
								   Class.forName(getString(R.string.activity_nation_14)));

						   break;
					   case R.id.nation_id15:

						   forward(getString(R.string.package_nation_15),
								   getString(R.string.activity_nation_15),
								   Class.forName(getString(R.string.activity_nation_15)));

						   break;
					   case R.id.nation_id16:

						   forward(getString(R.string.package_nation_16),
								   getString(R.string.activity_nation_16),
								   Class.forName(getString(R.string.activity_nation_16)));

						   break;
					   }
				       // Runs for any id that gets this far, including one that matches no case,
				       // so the tapped tile turns even when nothing was launched.
				       rotateSquare(view,0f,90f,1);
			} catch (ClassNotFoundException e) {
				// Wrapping is needed because OnClickListener.onClick declares no checked
				// exceptions; the failure surfaces as an uncaught runtime exception.
				throw new RuntimeException(e);
			}

		}


	}

	/**
	 * Fires an implicit intent by action string only, so the system picks an installed activity
	 * that declares that action, and NEW_TASK starts it in its own task. If nothing handles the
	 * action, startActivity throws, the empty catch drops it, and the tap only rotates the tile.
	 */
	private void forward_ebook() {
		//com.studyhelper.BOOK_LIB
		try {
			Intent intent = new Intent("com.studyhelper.BOOK_LIB");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			this.startActivity(intent);

		} catch (Exception e) {
		}
	}

	/**
	 * Passes the package and class names to the two-argument forward first, then starts an
	 * explicit intent for activityClass using this fragment's context. Any exception while
	 * building or starting the intent is swallowed, so a failed launch leaves no visible trace.
	 */
	private void forward(String packageName, String className,
			Class activityClass) {

		ComponentName cn = new ComponentName(packageName, className);
		forward(packageName, className);
		try {
			Intent intent = new Intent(this.getContext(), activityClass);
			if (activityClass == null) {
				intent.setComponent(cn);
			}

			this.startActivity(intent);

		} catch (Exception e) {
		}
	}

	/**
	 * Starts an intent built from an action string with the given flag bits added; like the other
	 * launchers it swallows every exception. Nothing in this class calls it.
	 */
	private void forward_more(String actionStr,int flag) {
		try {
			Intent intent = new Intent(actionStr);
			intent.addFlags(flag);
			this.startActivity(intent);
		} catch (Exception e) {
		}
	}


}
