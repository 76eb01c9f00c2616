/* Stand-in for the native library cocos2dlua (the engine and the game's Lua scripts), not the
 * game: it hands each callback from BaiduDuokuHelper to android.util.Log.i, action as tag. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_obreren_game_shbd_baiduduoku_BaiduDuokuHelper_nativeBaiduDuokuCallback(
		JNIEnv *env, jclass clazz, jstring action, jstring data)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, action, data);
}
