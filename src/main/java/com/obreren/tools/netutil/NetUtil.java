/*
 * isOnline needs a connected active network and then a successful lookup of the host name.
 * KillMeForNetBad shows a long toast and kills the process after a delay, blocking its calling
 * thread in the loop meanwhile.
 */
package com.obreren.tools.netutil;

import java.net.InetAddress;
import java.net.UnknownHostException;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.obreren.libandroidtools.R;

public class NetUtil {
	public static boolean isOnline(Context context, String host) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected())
			return false;
		try {
			InetAddress.getByName(host);
			return true;
		} catch (UnknownHostException e) {
			return false;
		}
	}

	/** Runs on a thread with a prepared Looper: once the toast has had its time, ends the app. */
	public static void KillMeForNetBad(final Activity activity) {
		Toast.makeText(activity, R.string.ldt_text_netbad, Toast.LENGTH_LONG).show();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				activity.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}, 3500);
		Looper.loop();
	}
}
