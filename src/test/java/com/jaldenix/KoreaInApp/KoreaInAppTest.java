/*
 * Checks KoreaInApp's carrier routing and how each carrier screen reports under Robolectric. setUp
 * records every charge result as "bResult,errorCode". buyWithSim sets a ready SIM with the given
 * operator, calls inApp with one app id and item id per carrier, and returns the intent it
 * started. start runs that screen and drains the main looper, so that the posted purchase answer
 * reaches the listener. assertResults compares the record and then clears it, so each test checks
 * its results batch by batch.
 */
package com.jaldenix.KoreaInApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.feelingk.iap.IAPActivity;
import com.feelingk.lguiab.LguIAPLib;
import com.kt.olleh.inapp.KTInAppActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class KoreaInAppTest
{
	private Activity game;
	private final List<String> results = new ArrayList<String>();

	@Before
	public void setUp()
	{
		game = Robolectric.buildActivity(Activity.class).setup().get();
		KoreaInApp.initialize(game);
		// The assertions below show bResult as 1 for paid, 0 for cancelled and -1 for failed.
		KoreaInApp.setKoreaInAppChargeResult((bResult, errorCode) -> results.add(bResult + "," + errorCode));
	}

	private ShadowTelephonyManager sim()
	{
		return shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE));
	}

	private Intent buyWithSim(String operator)
	{
		sim().setSimState(TelephonyManager.SIM_STATE_READY);
		sim().setSimOperator(operator);
		KoreaInApp.inApp("skApp", "skItem", "ktApp", "ktItem", "lgApp", "lgItem");
		// This is null when inApp started no screen, as happens for an operator outside the three
		// carriers.
		return shadowOf(game).getNextStartedActivity();
	}

	private <T extends Activity> T start(Class<T> screen, Intent intent)
	{
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// The purchase answers are posted to the main looper, so without this idle no result would
		// be recorded yet.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	private void assertResults(String... expected)
	{
		assertEquals(Arrays.asList(expected), results);
		// Clearing lets the next batch be compared on its own.
		results.clear();
	}

	@Test
	public void carrierComesFromTheSimOperator()
	{
		sim().setSimState(TelephonyManager.SIM_STATE_READY);
		sim().setSimOperator("45005");
		// The operator string is read as a number: "45005" gives 45005, which counts as SK and as
		// neither of the others.
		assertEquals(45005, KoreaInApp.getMobileNetworkCode());
		assertTrue(KoreaInApp.isSK_MobileNetwork());
		assertFalse(KoreaInApp.isKT_MobileNetwork() || KoreaInApp.isLG_MobileNetwork());

		sim().setSimState(TelephonyManager.SIM_STATE_ABSENT);
		// Without a ready SIM the code is -1, even though the operator is still set.
		assertEquals(-1, KoreaInApp.getMobileNetworkCode());
	}

	@Test
	public void inAppStartsTheCarriersScreenWithItsIds()
	{
		// 45003 also routes to the SK screen, which carries AppID and ChargePID extras; KT uses
		// ChargeID instead.
		Intent sk = buyWithSim("45003");
		assertEquals(SKinApp.class.getName(), sk.getComponent().getClassName());
		assertEquals("skApp", sk.getStringExtra("AppID"));
		assertEquals("skItem", sk.getStringExtra("ChargePID"));

		Intent kt = buyWithSim("45004");
		assertEquals(KTinApp.class.getName(), kt.getComponent().getClassName());
		assertEquals("ktApp", kt.getStringExtra("AppID"));
		assertEquals("ktItem", kt.getStringExtra("ChargeID"));

		Intent lg = buyWithSim("45006");
		assertEquals(LGinApp.class.getName(), lg.getComponent().getClassName());

		// An operator that matches none of the carriers starts no activity.
		assertNull(buyWithSim("31026"));
	}

	@Test
	public void skScreenReportsEachAnswer()
	{
		SKinApp unpaid = start(SKinApp.class, buyWithSim("45005"));
		// With no answer set, the SK purchase fails with ERROR_NOT_PAID and the screen stays open.
		assertResults("-1," + IAPActivity.ERROR_NOT_PAID);
		assertFalse(unpaid.isFinishing());

		// Each answer applies to one purchase only. A paid answer reports 1,1 and a cancel reports
		// 0,0, and both close the screen.
		IAPActivity.setNextAnswer(IAPActivity.PAID);
		assertTrue(start(SKinApp.class, buyWithSim("45005")).isFinishing());
		assertResults("1,1");

		IAPActivity.setNextAnswer(IAPActivity.CANCELLED);
		assertTrue(start(SKinApp.class, buyWithSim("45005")).isFinishing());
		assertResults("0,0");
	}

	@Test
	public void skScreenWithoutExtrasFinishes()
	{
		// A screen opened without the id extras closes without reporting anything.
		assertTrue(start(SKinApp.class, new Intent(game, SKinApp.class)).isFinishing());
		assertResults();
	}

	@Test
	public void ktScreenReportsEachAnswerAndFinishes()
	{
		// For KT a null answer means paid, and I001 is reported as a cancel.
		KTInAppActivity.setNextAnswer(null);
		assertTrue(start(KTinApp.class, buyWithSim("45002")).isFinishing());
		assertResults("1,1");

		KTInAppActivity.setNextAnswer("I001");
		assertTrue(start(KTinApp.class, buyWithSim("45002")).isFinishing());
		assertResults("0,0");

		KTInAppActivity.setNextAnswer("C204");
		assertTrue(start(KTinApp.class, buyWithSim("45002")).isFinishing());
		// Any other KT code is reported as -1 with a code built from KT_ERROR_CODE,
		// KT_ERROR_CODE_C and the digits 204 that follow the letter.
		assertResults("-1," + (InfoInterface.KT_ERROR_CODE + InfoInterface.KT_ERROR_CODE_C + 204));
	}

	@Test
	public void lgScreenBuysTheKeptIdsAndReportsErrors()
	{
		// The answer is keyed to the app and item ids, so this test also checks that LGinApp buys
		// the ids that inApp passed.
		LguIAPLib.setNextAnswer("lgApp", "lgItem", LguIAPLib.PAID, 0);
		start(LGinApp.class, buyWithSim("45006"));
		assertResults("1,1");

		// With no keyed answer the purchase fails with ERROR_NOT_PAID and the screen finishes.
		assertTrue(start(LGinApp.class, buyWithSim("45006")).isFinishing());
		assertResults("-1," + LguIAPLib.ERROR_NOT_PAID);

		LguIAPLib.setNextAnswer("lgApp", "lgItem", 7, 3);
		// Error 7 with status 3 is reported as -1,7 but, unlike the unpaid case, leaves the screen
		// open.
		assertFalse(start(LGinApp.class, buyWithSim("45006")).isFinishing());
		assertResults("-1,7");
	}
}
