/* Stand-in for the Duoku SDK's listener types, not the SDK. */
package com.duoku.platform;

public class DkProCallbackListener {
	public interface OnLoginProcessListener {
		void onLoginProcess(int nResultCode);
	}

	public interface OnUserLogoutLister {
		void onUserLogout();
	}

	public interface OnExitChargeCenterListener {
		void doOrderCheck(boolean needcheck, String orderid);
	}
}
