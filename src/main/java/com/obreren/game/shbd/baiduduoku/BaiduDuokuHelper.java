/*
 * Wraps the DkPlatform SDK for one game activity. onCreate stores that activity, starts the SDK in
 * portrait mode and registers a logout listener, so it must run before the other calls, which all
 * use the stored activity. A successful login passes the session, user id and name to native code
 * as one string. The shared flag bNeedRestartWhenLogout decides whether the next logout ends the
 * process: deliberate logouts may clear it, and the listener sets it back to true after skipping
 * one restart.
 */
package com.obreren.game.shbd.baiduduoku;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import com.duoku.platform.DkPlatform;
import com.duoku.platform.DkPlatformSettings;
import com.duoku.platform.DkProCallbackListener;

import org.cocos2dx.lib.Cocos2dxHelper;

public class BaiduDuokuHelper {
	private static Activity sContext = null;
	
	public static void onCreate(Activity pContext) {
		sContext = pContext;
		DkPlatformSettings appInfo = new DkPlatformSettings();  
		appInfo.setGameCategory(DkPlatformSettings.GameCategory.ONLINE_Game);
		appInfo.setmAppid("YOUR_APP_ID");
		appInfo.setmAppkey("YOUR_APP_KEY");
		DkPlatform.getInstance().init(sContext, appInfo);
		DkPlatform.getInstance().dkSetScreenOrientation(
				DkPlatformSettings.SCREEN_ORIENTATION_PORTRAIT);
		// By default a logout restarts the process. Only OpenLogin and CallLogout with need_restart
		// other than 1 turn this off, and then only for one logout.
		bNeedRestartWhenLogout = true;
		
		// Order-check callbacks from the pay screen are ignored.
		mOnExitChargeCenterListener = new DkProCallbackListener.OnExitChargeCenterListener() {
			@Override
			public void doOrderCheck(boolean needcheck,String orderid) {
			}
		};
		
		DkPlatform.getInstance().dkSetOnUserLogoutListener(
				new DkProCallbackListener.OnUserLogoutLister() {

					public void onUserLogout() {
						if (bNeedRestartWhenLogout){
							Cocos2dxHelper.terminateProcess();
						}else{
							bNeedRestartWhenLogout = true;
						}
					}
				});
	}
	
    public static void OpenLogin(){
		// An existing session is logged out first, with the restart flag cleared so that this
		// logout does not end the process before the new login.
		if (DkPlatform.getInstance().dkIsLogined()) {
			bNeedRestartWhenLogout = false;
			DkPlatform.getInstance().dkLogout(sContext);
		}
    	DkPlatform.getInstance().dkLogin(sContext, new DkProCallbackListener.OnLoginProcessListener() {

					public void onLoginProcess(int nResultCode) {
						switch (nResultCode) {
						// Only result code 1021 counts as success; any other code just shows a
						// toast that includes the code.
						case 1021:
							String sessionId = DkPlatform.getInstance().dkGetSessionId(); //登录成功后的sessionID
							String userName = DkPlatform.getInstance().dkGetLoginUserName();
							String userID = DkPlatform.getInstance().dkGetLoginUid();
							Toast.makeText(sContext,
									"登录成功:->" + userName,
									Toast.LENGTH_SHORT).show();
							// For example, session "s1", uid "7" and name "bob" are sent as
							// "s1;7;bob".
							nativeBaiduDuokuCallback("LOGINOK",sessionId+";"+userID+";"+userName);
                            break;
						default:
							Toast.makeText(sContext, "登录失败:" + nResultCode,
									Toast.LENGTH_SHORT).show();
							break;
						}
					}
    			});
    }
    
    static private boolean bNeedRestartWhenLogout = true;  
    public static void CallLogout(int need_restart){
		if (DkPlatform.getInstance().dkIsLogined()) {
			// A value of 1 keeps the restart; any other value, such as 0, skips it for this one
			// logout. With no user logged in, nothing happens and the flag is left unchanged.
			if (need_restart==1)
				bNeedRestartWhenLogout = true;
			else
				bNeedRestartWhenLogout = false;
    		DkPlatform.getInstance().dkLogout(sContext);
		}
    }  
    public static void EnterAccMgr(){
		// Any logout made from the account manager ends the process.
		bNeedRestartWhenLogout = true;
    	DkPlatform.getInstance().dkAccountManager(sContext);
    }  


    static private DkProCallbackListener.OnExitChargeCenterListener mOnExitChargeCenterListener = null;
    public static void OpenPay(final String exOrderNo,final String szExt,final int price,final float exchangeRate){
    	// Each call starts a new thread and prepares a Looper on it before the pay call; the
    	// thread then stays in Looper.loop().
    	new Thread(){
    		public void run(){
    			Looper.prepare();
    	    	DkPlatform.getInstance().dkUniPayForCoin(
    	    		sContext, 
    	    		10, 
    	    		"元宝", 
    	    		exOrderNo, 
    	        	price,
    	    		szExt, 
    	    		mOnExitChargeCenterListener);
    	    	Looper.loop();
    		}
    	}.start(); 
    }
    

    /**
     * Uses the activity stored by onCreate.
     */
    public static void onDestroy(){
		DkPlatform.getInstance().dkReleaseResource(sContext);
	}
	
    //C++接口
    static native void nativeBaiduDuokuCallback(String strAction,String strData);
}
