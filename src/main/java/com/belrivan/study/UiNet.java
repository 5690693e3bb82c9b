/*
 * Fragment screen of fourteen launcher tiles behind a password lock whose secret is kept in shared
 * preferences. onActivityCreated finds the views, binds the tile listeners, builds the password
 * dialog, wires the key icon and finally seeds the stored flag. While ispasswd is false a tile tap
 * only shows a toast. The dialog compares the typed text with the first two six-character segments
 * of the stored flag and sets ispasswd on a match. Once unlocked, tiles open activities by
 * component name, by action string with a model extra, or through another app's launch intent,
 * then rotate.
 */
package com.belrivan.study;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belrivan.fudao.ShuoMingShuActivity;

public class UiNet extends BaseUi {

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
    private TextView keyView;
    /**
     * Lock state shared by the key icon, the dialog and every tile listener. It starts false for
     * each new fragment instance and is never saved, so the screen is locked again whenever the
     * fragment is recreated.
     */
    public Boolean ispasswd = false;
    private SharedPreferences sharedPreferences;
    private TextView keyView0;
    private AlertDialog alertDialog;
    private String OkWord;
    private int getId=0;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_ui_net, container, false);
		sharedPreferences = AppUtil.getSharedPreferences(view.getContext());


		return view;
	}

	/**
	 * Order matters: initDialog and the key handler use keyView0, which initView assigns, and the
	 * key handler shows alertDialog, which initDialog builds.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		initView();

		bindEvent();

        initDialog();

        // The icon shows keyon while locked and keyoff while unlocked.
        if (ispasswd) {
            keyView0.setBackgroundResource(R.drawable.keyoff);
        } else {
            keyView0.setBackgroundResource(R.drawable.keyon);
        }

        //锁
        keyView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Tapping the key while locked asks for the password; tapping it while unlocked
                // relocks at once, with no password needed.
                if (!ispasswd) {
                    alertDialog.show();
                } else {
                    ispasswd = false;
                    keyView0.setBackgroundResource(R.drawable.keyon);
                }
                rotateSquare(keyView0, 0f, 90f, 1);
            }
        });

		seedflag();
	}

	/**
	 * Writes the built-in default flag when the stored one is shorter than six characters. That
	 * covers a first run, where getflag returns the empty default, and a flag emptied by the
	 * alternative password. initDialog relies on this so that substring(0, 6) cannot fail.
	 */
	private void seedflag() {
		if (getflag().length() < 6) {
			saveflag("6scdz85scdz74scdz63scdz52scdz41scdz3");
		}
	}
	
   @Override
   public void onPause() {
       super.onPause();
   }


   /**
    * keyView receives the taps, while keyView0 only shows the lock-state image and is the view
    * that gets rotated.
    */
   private void initView() {
		View v = getView();
		view01 = v.findViewById(R.id.net_id01);
		view02 = v.findViewById(R.id.net_id02);
		view03 = v.findViewById(R.id.net_id03);
		view04 = v.findViewById(R.id.net_id04);
		view05 = v.findViewById(R.id.net_id05);
		view06 = v.findViewById(R.id.net_id06);
		view07 = v.findViewById(R.id.net_id07);
		view08 = v.findViewById(R.id.net_id08);
		view09 = v.findViewById(R.id.net_id09);
		view10 = v.findViewById(R.id.net_id10);
		view11 = v.findViewById(R.id.net_id11);
		view12 = v.findViewById(R.id.net_id12);
		view13 = v.findViewById(R.id.net_id13);
		view14 = v.findViewById(R.id.net_id14);
        keyView0 = v.findViewById(R.id.mt_key0);
        keyView = v.findViewById(R.id.mt_key);

	}

	private void bindEvent() {
		view01.setOnClickListener(new netClickListener());
		view02.setOnClickListener(new netClickListener());
		view03.setOnClickListener(new netClickListener());
		view04.setOnClickListener(new netClickListener());
		view05.setOnClickListener(new netClickListener());
		view06.setOnClickListener(new netClickListener());
		view07.setOnClickListener(new netClickListener());
		view08.setOnClickListener(new netClickListener());
		view09.setOnClickListener(new netClickListener());
		view10.setOnClickListener(new netClickListener());
		view11.setOnClickListener(new netClickListener());
		view12.setOnClickListener(new netClickListener());
		view13.setOnClickListener(new netClickListener());
		view14.setOnClickListener(new netClickListener());
	}

	private class netClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {

              // Taps while locked never reach the switch, so nothing launches and no tile rotates.
              if(!ispasswd)
              {
				         Toast.makeText(view.getContext(), "请点击右上角锁标记解锁！",Toast.LENGTH_SHORT).show();

			  }else {

					  switch (view.getId()) {
					  case R.id.net_id01:
					  // Tiles 01, 02, 03, 10 and 14 launch by package and activity names from
					  // string resources and pass no Class.
					  forward(getString(R.string.package_net_1),
								getString(R.string.activity_net_1), null);

					  break;
					  case R.id.net_id02:
					  forward(getString(R.string.package_net_2),
								getString(R.string.activity_net_2), null);

					  break;
					  case R.id.net_id03:
					  forward(getString(R.string.package_net_3),
								getString(R.string.activity_net_3), null);

					  break;
					  case R.id.net_id04:

						  // Tiles 04, 07, 09, 11, 12 and 13 all send the same action string and
						  // differ only in the opaque model value handed to forward_jxw_more.
						  forward_jxw_more("com.studyhelper.APK_TRANSFER","7meacMQTgTOvrQvKR+7EGw==");
						 break;
					  case R.id.net_id05:

						  // 跳转
						  Intent intentFm = getActivity().getPackageManager().getLaunchIntentForPackage("com.gongjin.cradio");//->直接跳转第三方app
						  if (intentFm != null) {
							  startActivity(intentFm);
						  }else{
							   Toast.makeText(view.getContext(), "第三方应用未安装！",Toast.LENGTH_SHORT).show();

						  }
						  break;
					  case R.id.net_id06:

						  // 跳转
						  Intent intentSr = getActivity().getPackageManager().getLaunchIntentForPackage("com.android.soundrecorder1");//->直接跳转第三方app
						  if (intentSr != null) {
							  startActivity(intentSr);
						  }else{
							   Toast.makeText(view.getContext(), "第三方应用未安装！",Toast.LENGTH_SHORT).show();
						  }
						  break;
					  case R.id.net_id07:
						  forward_jxw_more("com.studyhelper.APK_TRANSFER","/iytCVVbJseDGts1RM+96w==");

					  break;
					  case R.id.net_id08:
					  // Tile 08 is the only tile here that passes a Class, an activity from the
					  // imported package.
					  forward("com.belrivan.fudao",
								"com.belrivan.fudao.ShuoMingShuActivity", ShuoMingShuActivity.class);

					  break;
					  case R.id.net_id09:
						  forward_jxw_more("com.studyhelper.APK_TRANSFER","16yBs194xZoMQ1Usn60ErZf1ZivEQBzr");

						  break;
					  case R.id.net_id10:
					  forward(getString(R.string.package_net_10),
								getString(R.string.activity_net_10), null);

					  break;
					  case R.id.net_id11:
						  forward_jxw_more("com.studyhelper.APK_TRANSFER","JQ35yNF4wUVV+E1zKJqjpQ==");

						  break;
                       case R.id.net_id12:
						   forward_jxw_more("com.studyhelper.APK_TRANSFER","yRpDJ+7dNmf55uscC+cwDyuXdKdoKufc");

                           break;
					  case R.id.net_id13:
                          forward_jxw_more("com.studyhelper.APK_TRANSFER","9wN44N5jYzs8djCKIV4Tag==");

						  break;
					  case R.id.net_id14:
					  forward(getString(R.string.package_net_14),
								getString(R.string.activity_net_14), null);

					  break;
					  }
                          // Rotation follows any unlocked tap, even one whose launch failed
                          // silently.
                          rotateSquare(view,0f,90f,1);
			  }

		}
	}


	/**
	 * Sends an implicit intent by action, with the given string stored under the extra key model
	 * and no extra flags. Exceptions, such as no activity handling the action, are swallowed.
	 */
	private void forward_jxw_more(String actionStr,String url) {
		try {
			Intent intent = new Intent(actionStr);
			intent.putExtra("model",url);
			this.startActivity(intent);
		} catch (Exception e) {
		}
	}




    /**
     * Builds the dialog once per onActivityCreated. The key handler shows it, and it is dismissed
     * only after a correct password.
     */
    public void initDialog() {

        LayoutInflater inflater = getLayoutInflater();
        View passView = inflater.inflate(R.layout.dialogview, null, false);
        final TextView passwordView = passView.findViewById(R.id.dlg_password);

        alertDialog = new AlertDialog.Builder(passView.getContext(), AlertDialog.THEME_HOLO_LIGHT).setView(passView).create();
        TextView submitBtn = passView.findViewById(R.id.dlg_submit);

        submitBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String password = passwordView.getText().toString();
                String saveword;
                // szstra leaves an empty flag behind, which is seeded again here.
                seedflag();
                // The flag is re-read on every submit, so a flag shortened by an earlier submit is
                // seen. Worked case with an 18-character flag AAAAAABBBBBBCCCCCC: saveword is
                // AAAAAA and otherword is BBBBBB; typing BBBBBB unlocks and stores BBBBBBCCCCCC,
                // so AAAAAA stops working and CCCCCC becomes the alternative.
                OkWord = getflag();
                saveword = OkWord.substring(0, 6);

                // the next six characters of the stored flag are the alternative password
                String otherword;
                if (OkWord.length() > 6) {
                    otherword = OkWord.substring(6).substring(0, 6);
                } else {
                    // With exactly six characters stored there is no next segment, so a fixed
                    // literal serves as the alternative.
                    otherword = "szstra";
                }

                if (!(password.equals(saveword) || password.equals(otherword))) {

                    // A wrong entry clears the field, keeps the dialog open and leaves the screen
                    // locked.
                    passwordView.setText("");
                    ispasswd = false;
                    keyView0.setBackgroundResource(R.drawable.keyon);
                    Toast.makeText(v.getContext(), "密码错误！",Toast.LENGTH_SHORT).show();

                } else {
                    //密码正确
                    if (!password.equals(saveword)) {
                        // using the alternative password drops the current first segment
                        String nowWord = OkWord.substring(6);
                        // The shortened flag is committed, so the used segment stays gone across
                        // restarts. Entering the first segment itself never changes the flag, so
                        // it keeps working until an alternative is used.
                        saveflag(nowWord);
                    }
                    alertDialog.dismiss();
                    passwordView.setText("");
                    ispasswd = true;
                    keyView0.setBackgroundResource(R.drawable.keyoff);

                }


            }
        });

    }


    /**
     * commit writes synchronously and returns whether it succeeded; the result is ignored here.
     * Both flag helpers reach preferences through getView, so they work only while the fragment
     * has a view.
     */
    private void saveflag(String tag) {
        SharedPreferences settings = AppUtil.getSharedPreferences(getView().getContext());
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("flagtage", tag);

        editor.commit();
    }

    private String getflag() {

        SharedPreferences spf = AppUtil.getSharedPreferences(getView().getContext());
        return spf.getString("flagtage", "");
    }


    /**
     * Same launcher as on the nation screen: the two-argument forward receives the names first,
     * then an explicit intent for activityClass is started, with every exception swallowed.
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
     * Variant that also adds launch flags when flags is non-null; a null flags value leaves the
     * intent's flags unchanged. Nothing in this class calls it.
     */
    private void forward(String packageName, String className,
                         Class activityClass,Integer flags) {

        ComponentName cn = new ComponentName(packageName, className);
        forward(packageName, className);
        try {
            Intent intent = new Intent(this.getContext(), activityClass);
            if (activityClass == null) {
                intent.setComponent(cn);
            }
            if(flags!=null) {
                intent.addFlags(flags);
            }


            this.startActivity(intent);

        } catch (Exception e) {
        }
    }

}
