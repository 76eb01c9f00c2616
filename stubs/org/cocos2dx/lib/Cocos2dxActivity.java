/* Stand-in for the cocos2d-x engine's activity, not the engine: a plain Activity. */
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Unlike the cocos2d-x class, this one creates no GL surface view in onCreate.
 */
public class Cocos2dxActivity extends Activity {
}
