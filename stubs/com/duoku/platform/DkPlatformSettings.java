/* Stand-in for the Duoku SDK's settings, not the SDK: the stand-in reads none of them. */
package com.duoku.platform;

public class DkPlatformSettings {
	public static final int SCREEN_ORIENTATION_PORTRAIT = 1;

	public enum GameCategory {
		ONLINE_Game
	}

	public void setGameCategory(GameCategory gameCategory) {
	}

	public void setmAppid(String appid) {
	}

	public void setmAppkey(String appkey) {
	}
}
