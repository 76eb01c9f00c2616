/*
 * Robolectric tests of the launch path and the Duoku helpers. launch runs splash on the main
 * Looper's fake clock, checking its two logo colors and that nothing starts before 5000 ms. Each
 * test then checks what follows: main, a relaunch after the data copy, a failure text, or a kill
 * when offline. Sign-in tests drive BaiduDuokuHelper against the DkPlatform stub.
 */
package com.obreren.game.shbd.baiduduoku;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import com.evrevia.liangshan.dk.R;
import com.obreren.tools.errorreport.ReportApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(ms, MILLISECONDS);
	}

	/** Runs the main Looper and real time until what gives a value. */
	private <T> T await(Callable<T> what) throws Exception {
		// Up to 1000 rounds, each advancing the fake clock 100 ms and sleeping 10 ms of real time
		// so background threads can move; that is about 100 s fake and 10 s real before the
		// assertion fails.
		T found = what.call();
		for (int i = 0; found == null && i < 1000; i++) {
			idle(100);
			Thread.sleep(10);
			found = what.call();
		}
		assertNotNull(found);
		return found;
	}

	private Intent started(Class<?> activity) throws Exception {
		// Robolectric removes each started intent it returns, so successive calls see successive
		// starts.
		Intent intent = await(() -> shadowOf(app).getNextStartedActivity());
		assertEquals(activity.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private int logo(splash s) {
		return ((ColorDrawable) shadowOf(s).getContentView().getBackground()).getColor();
	}

	private splash launch(boolean readyData) throws Exception {
		ShadowLog.stream = System.out;
		if (readyData)
			new File(app.getFilesDir(), "readydata.ok").createNewFile();
		splash s = Robolectric.buildActivity(splash.class).setup().get();
		assertEquals(0xFF1565C0, logo(s));
		idle(2000);
		assertEquals(0xFFC62828, logo(s));
		// The clock is now at 4999 ms, so nothing may have started yet; the next millisecond
		// reaches 5000.
		idle(2999);
		assertNull(shadowOf(app).getNextStartedActivity());
		idle(1);
		return s;
	}

	@Test
	public void launchReachesMain() throws Exception {
		launch(true);
		// The host starts main from that intent.
		Robolectric.buildActivity(main.class, started(main.class)).setup();
	}

	@Test
	public void firstStartCopiesDataAndLaunchesAgain() throws Exception {
		splash s = launch(false);
		// The relaunch after a copy is splash's own intent; the file check assumes the test assets
		// hold res/data.txt.
		started(splash.class);
		await(() -> s.isFinishing() ? s : null);
		assertTrue(new File(app.getFilesDir(), "res/data.txt").exists());
	}

	@Test
	public void failedCopyShowsFailure() throws Exception {
		// A plain file named res keeps copyAsset from making res as a folder, so the copy fails.
		new File(app.getFilesDir(), "res").createNewFile();
		TextView text = launch(false).findViewById(R.id.textView1);
		String failed = app.getString(R.string.text_readyfailed1);
		await(() -> failed.equals(text.getText().toString()) ? text : null);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void offlineShowsToastAndEndsProcess() throws Exception {
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		splash s = launch(true);
		// Robolectric records killProcess instead of killing, so the test polls for that record.
		await(() -> killed() ? s : null);
		assertEquals(app.getString(R.string.ldt_text_netbad), ShadowToast.getTextOfLatestToast());
		assertTrue(s.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void mainFinishesOnStartOnceNeed2ExitIsSet() {
		ActivityController<main> c = Robolectric.buildActivity(main.class);
		((ReportApplication) app).setNeed2Exit(true);
		// A flag set before create doesn't end main's first start; set again, the restart must
		// finish it.
		assertFalse(c.create().start().get().isFinishing());
		((ReportApplication) app).setNeed2Exit(true);
		assertTrue(c.stop().start().get().isFinishing());
	}

	private void startMain() {
		Robolectric.buildActivity(main.class).setup();
		// Signs out, without a restart, what another test left signed in.
		BaiduDuokuHelper.CallLogout(0);
	}

	private List<ShadowLog.LogItem> signIn(String account) {
		System.setProperty("duoku.account", account);
		BaiduDuokuHelper.OpenLogin();
		// The list holds every LOGINOK log of this test so far, so each later sign-in is read at
		// the next index.
		return ShadowLog.getLogsForTag("LOGINOK");
	}

	private boolean killed() {
		return ShadowProcess.wasKilled(Process.myPid());
	}

	@Test
	public void signInAndOut() {
		startMain();
		assertTrue(signIn("").isEmpty());
		// An empty account makes the stub answer 1106 and log nothing.
		assertEquals("登录失败:1106", ShadowToast.getTextOfLatestToast());
		assertTrue(signIn("bob").get(0).msg.matches(".+;\\d+;bob"));
		assertEquals("登录成功:->bob", ShadowToast.getTextOfLatestToast());
		BaiduDuokuHelper.CallLogout(0);
		// Signed out, neither logout kind kills the process; signed in, kind 1 does.
		BaiduDuokuHelper.CallLogout(1);
		assertFalse(killed());
		assertTrue(signIn("amy").get(1).msg.endsWith(";amy"));
		// Signed in, a new sign-in signs out first, with no restart.
		assertTrue(signIn("ann").get(2).msg.endsWith(";ann"));
		assertFalse(killed());
	}

	@Test
	public void logoutFromGameOrAccountManagerRestarts() {
		startMain();
		signIn("bob");
		BaiduDuokuHelper.CallLogout(1);
		assertTrue(killed());
		// Cleared so the next check sees only a kill from EnterAccMgr.
		ShadowProcess.clearKilledProcesses();
		signIn("bob");
		BaiduDuokuHelper.EnterAccMgr();
		assertTrue(killed());
	}

	@Test
	public void payAnswersUnpaid() throws Exception {
		startMain();
		BaiduDuokuHelper.OpenPay("order1", "ext1", 6, 1.5f);
		assertEquals("order order1 price 6 rate 10 元宝 ext ext1: unpaid", await(() -> ShadowLog.getLogsForTag("DkPlatform")
				.stream().findFirst().orElse(null)).msg);
	}
}
