/*
 * Hosts the game. It loads the native library when the class loads, hands itself to
 * BaiduDuokuHelper in onCreate and releases the SDK in onDestroy. onCreate clears the
 * application's exit flag, and onStart finishes the activity if that flag has since been set.
 */
package com.obreren.game.shbd.baiduduoku;

import android.os.Bundle;

import com.obreren.tools.errorreport.ReportApplication;

import org.cocos2dx.lib.Cocos2dxActivity;

public class main extends Cocos2dxActivity{
    private ReportApplication reportApplication;

	static {
		System.loadLibrary("cocos2dlua");
	}
	
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        
        reportApplication =(ReportApplication)getApplication();
        reportApplication.setNeed2Exit(false);       
        BaiduDuokuHelper.onCreate(this);
    }

	@Override
	public void onStart() {
		super.onStart();
    	if (reportApplication.need2Exit() )
            finish();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		BaiduDuokuHelper.onDestroy();
	}
}
