/* Stand-in for the Duoku SDK's sign-in and billing, not the SDK. The account signed in is the one
 * that the system property duoku.account names; pay answers unpaid and charges nothing. */
package com.duoku.platform;

import java.util.UUID;

import android.content.Context;
import android.util.Log;

public class DkPlatform {
	private static final DkPlatform sInstance = new DkPlatform();
	private DkProCallbackListener.OnUserLogoutLister mLogoutListener;
	private String mSessionId;
	private String mUid;
	private String mUserName;

	public static DkPlatform getInstance() {
		return sInstance;
	}

	public void init(Context context, DkPlatformSettings settings) {
	}

	public void dkSetScreenOrientation(int orientation) {
	}

	public void dkSetOnUserLogoutListener(DkProCallbackListener.OnUserLogoutLister listener) {
		mLogoutListener = listener;
	}

	public void dkLogin(Context context, DkProCallbackListener.OnLoginProcessListener listener) {
		String name = System.getProperty("duoku.account", "");
		if (name.isEmpty()) {
			listener.onLoginProcess(1106);
			return;
		}
		mUserName = name;
		mUid = String.valueOf(name.hashCode() & 0x7fffffff);
		mSessionId = UUID.randomUUID().toString();
		listener.onLoginProcess(1021);
	}

	public boolean dkIsLogined() {
		return mUserName != null;
	}

	public String dkGetSessionId() {
		return mSessionId;
	}

	public String dkGetLoginUserName() {
		return mUserName;
	}

	public String dkGetLoginUid() {
		return mUid;
	}

	public void dkLogout(Context context) {
		mSessionId = mUid = mUserName = null;
		if (mLogoutListener != null)
			mLogoutListener.onUserLogout();
	}

	/** Switching account in the manager signs the current account out. */
	public void dkAccountManager(Context context) {
		if (dkIsLogined())
			dkLogout(context);
	}

	public void dkUniPayForCoin(Context context, int rate, String coinName, String orderNo, int price,
			String ext, DkProCallbackListener.OnExitChargeCenterListener listener) {
		Log.i("DkPlatform", "order " + orderNo + " price " + price + " rate " + rate + " " + coinName
				+ " ext " + ext + ": unpaid");
		listener.doOrderCheck(false, orderNo);
	}

	public void dkReleaseResource(Context context) {
		mLogoutListener = null;
	}
}
