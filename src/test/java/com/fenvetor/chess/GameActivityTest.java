/*
 * Launches GameActivity on a simulated SIM subscriber ID and checks which billing backend the
 * application picks. It also checks that paying, exiting, more games, music, card type and
 * pause/resume reach that backend's SDK. Results are read from toasts, dialogs and the messages
 * each SDK class logs under its tag. Every launch re-runs the application's onCreate and builds a
 * fresh activity, so each call works on the backend of the latest launch.
 */
package com.fenvetor.chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.fenvetor.chess.jifei.DianXin;
import com.fenvetor.chess.jifei.JiDi;
import com.fenvetor.chess.jifei.LianTong;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * Subscriber IDs for the three backends; the pay tests show JIDI reaching GameInterface,
	 * DIANXIN reaching EgamePay and LIANTONG reaching the dcLoader Utils.
	 */
	private static final String JIDI = "460001234567890";
	private static final String LIANTONG = "460011234567890";
	private static final String DIANXIN = "460031234567890";

	/**
	 * Controller of the most recent launch; each launch replaces it, so pause and resume act on
	 * the last activity built.
	 */
	private ActivityController<GameActivity> controller;

	/**
	 * The paid flags are static on the SDK classes, so without this reset one test's payment would
	 * carry over into later tests in the same JVM.
	 */
	@After
	public void unpay() {
		GameInterface.paid = false;
		EgamePay.paid = false;
		com.unicom.dcLoader.Utils.paid = false;
	}

	/** Starts the app as the host does, on a SIM with the given subscriber ID. */
	private GameActivity launch(String imsi) {
		CmgameApplication app = (CmgameApplication) RuntimeEnvironment.getApplication();
		// The ID must be set before onCreate runs again, because the application picks its backend
		// there; Robolectric created the application before this ID existed.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
		app.onCreate();
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		return controller.get();
	}

	/** The last message that the stand-in SDK of this tag logged, or null. */
	private static String logged(String tag) {
		// The loop keeps overwriting msg, so the last entry wins; a tag that never logged gives
		// null.
		String msg = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msg = item.msg;
		}
		return msg;
	}

	private static void idle() {
		// Runs tasks queued on the main looper; the DianXin and LianTong pay toasts and DianXin's
		// more-games call only appear after it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startPicksBackendBySubscriberIdAndShowsGlView() {
		// A missing ID and the prefixes 46099 and 46020 all give JiDi; 46006 gives LianTong and
		// 46011 gives DianXin.
		Object[][] cases = { { null, JiDi.class }, { "460991234567890", JiDi.class },
				{ "460201234567890", JiDi.class }, { "460061234567890", LianTong.class },
				{ "460111234567890", DianXin.class } };
		for (Object[] c : cases) {
			GameActivity activity = launch((String) c[0]);
			assertSame(c[1], ((CmgameApplication) activity.getApplication()).getJifei().getClass());
			assertSame(activity, GameActivity.mainActivity());
			ViewGroup content = activity.findViewById(android.R.id.content);
			// Cocos2dxActivity wraps its GL view in a FrameLayout, so the GL view sits one level
			// below the content view.
			FrameLayout frame = (FrameLayout) content.getChildAt(0);
			assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		}
	}

	@Test
	public void unpaidShowsEachBackendsFailure() {
		launch(JIDI).pay(8.0, 1);
		// 8.0 maps to billing index 003, and with paid false the failure toast carries that index.
		assertEquals("购买道具：[003] 失败！", ShadowToast.getTextOfLatestToast());
		launch(DIANXIN).pay(3.0, 1);
		idle();
		// The -1 is the errorInt that EgamePay passes to payFailed when unpaid.
		assertEquals("支付失败: 失败代码 errorInt = -1", ShadowToast.getTextOfLatestToast());
		launch(LIANTONG).pay(30.0, 1);
		idle();
		// The LianTong toast shows the error string from PayResult unchanged.
		assertEquals("unpaid", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidShowsSuccessAndAsksTheAmountsCode() {
		GameInterface.paid = true;
		launch(JIDI).pay(16.0, 2);
		// 16.0 is asked for as code 005 here, 10.0 as alias 5056203 and 5.0 as code 002 below.
		assertEquals("doBilling 005", logged("GameInterface"));
		assertEquals("购买道具：[005] 成功！", ShadowToast.getTextOfLatestToast());
		EgamePay.paid = true;
		launch(DIANXIN).pay(10.0, 2);
		idle();
		assertEquals("pay 5056203", logged("EgamePay"));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		com.unicom.dcLoader.Utils.paid = true;
		// DianXin and LianTong show the same success text, so the toast record is cleared to prove
		// the second toast is new.
		ShadowToast.reset();
		launch(LIANTONG).pay(5.0, 2);
		idle();
		assertEquals("pay 002", logged("Utils"));
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unlistedAmountAsksNothing() {
		// 7.0 has no code in any backend, so no SDK is asked and no toast is shown.
		launch(JIDI).pay(7.0, 1);
		launch(DIANXIN).pay(7.0, 1);
		launch(LIANTONG).pay(7.0, 1);
		idle();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			assertFalse(item.msg, item.msg.startsWith("pay ") || item.msg.startsWith("doBilling "));
		}
		assertEquals(0, ShadowToast.shownToastCount());
	}

	/** Opens the exit dialog and presses one of its buttons. */
	private static AlertDialog pressExit(GameActivity activity, int button) {
		// Checks the dialog's message, then idles after the click so the button's work, such as
		// the SDK exit call, has run before the caller asserts.
		activity.exitGameDialog();
		AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("是否退出游戏", shadowOf(dlg).getMessage());
		dlg.getButton(button).performClick();
		idle();
		return dlg;
	}

	@Test
	public void exitDialogCancelsOrFinishesAfterSdkExit() {
		GameActivity activity = launch(JIDI);
		// The negative button only dismisses the dialog; the activity keeps running.
		assertFalse(pressExit(activity, AlertDialog.BUTTON_NEGATIVE).isShowing());
		assertFalse(activity.isFinishing());
		pressExit(activity, AlertDialog.BUTTON_POSITIVE);
		assertEquals("exit", logged("GameInterface"));
		assertTrue(activity.isFinishing());
		activity = launch(DIANXIN);
		pressExit(activity, AlertDialog.BUTTON_POSITIVE);
		assertEquals("exit", logged("CheckTool"));
		assertTrue(activity.isFinishing());
		activity = launch(LIANTONG);
		pressExit(activity, AlertDialog.BUTTON_POSITIVE);
		// For LianTong no SDK log is checked, only that the activity finishes.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreGamesReachesEachSdk() {
		launch(JIDI).moreGame();
		assertEquals("viewMoreGames", logged("GameInterface"));
		launch(DIANXIN).moreGame();
		idle();
		assertEquals("more", logged("CheckTool"));
		launch(LIANTONG).moreGame();
		assertEquals("MoreGame", logged("Utils"));
	}

	@Test
	public void musicAsksGameInterfaceOnlyForJiDi() {
		assertTrue(launch(JIDI).isMusicEnabled());
		assertEquals("isMusicEnabled", logged("GameInterface"));
		// Cleared so that the null below shows the DianXin and LianTong launches never touched
		// GameInterface.
		ShadowLog.clear();
		assertTrue(launch(DIANXIN).isMusicEnabled());
		assertTrue(launch(LIANTONG).isMusicEnabled());
		assertNull(logged("GameInterface"));
	}

	@Test
	public void cardTypeFollowsBackend() {
		assertEquals(1, launch(JIDI).getCardType());
		assertEquals(2, launch(LIANTONG).getCardType());
		assertEquals(3, launch(DIANXIN).getCardType());
	}

	@Test
	public void pauseAndResumeReachBackendSdk() {
		launch(DIANXIN);
		controller.pause();
		assertEquals("onPause", logged("EgameAgent"));
		controller.resume();
		assertEquals("onResume", logged("EgameAgent"));
		launch(LIANTONG);
		controller.pause();
		assertEquals("onPause", logged("Utils"));
		controller.resume();
		assertEquals("onResume", logged("Utils"));
		launch(JIDI);
		// JiDi has no lifecycle log to check; this only shows that pause and resume complete
		// without throwing.
		controller.pause().resume();
	}
}
