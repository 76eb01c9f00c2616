/*
 * Keeps one app-wide boolean, false until setNeed2Exit changes it, for other code to read.
 */
package com.obreren.tools.errorreport;

import android.app.Application;

public class ReportApplication extends Application {
	private boolean bNeed2Exit = false;

	public boolean need2Exit() {
		return bNeed2Exit;
	}

	public void setNeed2Exit(boolean need2Exit) {
		bNeed2Exit = need2Exit;
	}
}
