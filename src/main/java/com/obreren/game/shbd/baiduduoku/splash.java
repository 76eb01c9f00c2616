/*
 * Shows two splash layouts in turn and then picks the next step. After 2000 ms the first layout
 * gives way to the second, and after another 1500 ms showLogo2 runs. If FirstReadyData has no
 * data, its own screen is shown after 1500 ms more. Otherwise, after 1500 ms, a background thread
 * checks connectivity and either calls KillMeForNetBad or starts main in a new task.
 */
package com.obreren.game.shbd.baiduduoku;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.evrevia.liangshan.dk.R;
import com.obreren.tools.firstreadydata.FirstReadyData;
import com.obreren.tools.netutil.NetUtil;

public class splash extends Activity {
    private FirstReadyData frd = null;
    
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	frd = new FirstReadyData();
    	frd.init(this);
    	showLogo1();
    }

	private void showLogo1() {
		setContentView(R.layout.duoku_splash);
    	// The Handler is created on the UI thread, so each delayed step runs there and can call
    	// setContentView.
    	new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				showLogoMy();
			}
    	}, 2000);
	}

	private void showLogoMy() {
		setContentView(R.layout.shbd_splash);
    	new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
		    	showLogo2();
			}}, 1500);
	}

	private void showLogo2() {
		if ( !frd.HasReadyData()){
	    	new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
			    	frd.showReadyData();	
				}
			}, 1500);
		}else{
	    	new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// The connectivity check runs on this thread, which prepares its own Looper
					// before the NetUtil calls.
					new Thread(){
						public void run(){
					    	Looper.prepare();
					    	if (!NetUtil.isOnline(splash.this, "www.baidu.com")){
					    		NetUtil.KillMeForNetBad(splash.this);
					    	}else{
				        		Intent intent = new Intent(Intent.ACTION_MAIN);
				        		intent.setClass(getApplication(), main.class);
				        		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				        		startActivity(intent);
						    	// Reached only after main was started. The Looper is quit, so this
						    	// thread ends.
						    	Looper.myLooper().quitSafely();
						    	Looper.loop();
					    	}
						}
	        		}.start(); 	
				}
			}, 1500);
    	}
	}
}
