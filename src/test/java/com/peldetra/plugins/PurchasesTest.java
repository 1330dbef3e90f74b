/*
 * Drives the Amazon back end and the CAMPurchases back end through IPurchases under Robolectric.
 * Every answer arrives on the main looper, so buy asserts a result of 0 straight after the call
 * and reads the real answer only after idling. tearDown resets the billing class's static
 * settings, so that one test cannot pass supported billing or owned items on to another.
 */
package com.peldetra.plugins;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingManager;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import net.robotmedia.billing.BillingRequest;
import net.robotmedia.billing.helper.AbstractBillingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class PurchasesTest
{
	private Activity game;

	@Before
	public void setUp()
	{
		game = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown()
	{
		AbstractBillingActivity.setBillingSupported(false);
		AbstractBillingActivity.setOwnedItems();
	}

	private IPurchases init(IPurchases purchases)
	{
		purchases.init(game, "public key", "salt");
		return purchases;
	}

	private int buy(IPurchases purchases, String item)
	{
		purchases.buy(item);
		assertEquals(0, purchases.getResult());
		ShadowLooper.idleMainLooper();
		return purchases.getResult();
	}

	@Test
	public void amazonBuyTakesTheObserversAnswer()
	{
		IPurchases amazon = init(new AmazonInAppPurchasing());
		// With no status set, the Amazon answer is FAILED, which gives 2; setNextStatus covers
		// only the next request.
		assertEquals(2, buy(amazon, "gold"));

		PurchasingManager.setNextStatus(PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL);
		assertEquals(1, buy(amazon, "gold"));
	}

	@Test
	public void amazonBuyFailsAfter20SecondsWithoutAnAnswer()
	{
		IPurchases amazon = init(new AmazonInAppPurchasing());
		amazon.buy("gold");
		// Only the clock moves here, with no idling. Twenty-one seconds is past the 20-second
		// limit the test name gives, and the result is then 2.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
		assertEquals(2, amazon.getResult());
	}

	@Test
	public void marketCheckSupportedAsksOnceThenAnswersFromWhatItKept()
	{
		IPurchases market = init(new CAMPurchases());
		market.checkSupported();
		// The check is answered asynchronously: 0 until the looper runs, then 2 because billing is
		// unsupported by default.
		assertEquals(0, market.getResult());
		ShadowLooper.idleMainLooper();
		assertEquals(2, market.getResult());

		AbstractBillingActivity.setBillingSupported(true);
		// The same instance still reports 2 after support is switched on, while a fresh instance
		// below gets 1, so the first answer is kept per instance.
		market.checkSupported();
		ShadowLooper.idleMainLooper();
		assertEquals(2, market.getResult());

		IPurchases supported = init(new CAMPurchases());
		supported.checkSupported();
		ShadowLooper.idleMainLooper();
		assertEquals(1, supported.getResult());
	}

	@Test
	public void marketBuyGivesOkCancelledOrFailed()
	{
		IPurchases market = init(new CAMPurchases());
		// OK gives 1 and a user cancel gives 3. The third request has no answer set, is answered
		// as billing unavailable, and gives 2.
		AbstractBillingActivity.setNextResponse(BillingRequest.ResponseCode.RESULT_OK);
		assertEquals(1, buy(market, "gold"));
		AbstractBillingActivity.setNextResponse(BillingRequest.ResponseCode.RESULT_USER_CANCELED);
		assertEquals(3, buy(market, "gold"));
		assertEquals(2, buy(market, "gold"));
	}

	@Test
	public void marketRestoreHandsOutTheOwnedItemsOneAtATime()
	{
		IPurchases market = init(new CAMPurchases());
		AbstractBillingActivity.setOwnedItems("sword", "shield");
		// Each owned item comes back as its own purchased-state answer. Once they are handled the
		// result is 1, and robRestored returns them in order and then an empty string.
		market.restore();
		ShadowLooper.idleMainLooper();
		assertEquals(1, market.getResult());
		assertEquals("sword", market.robRestored());
		assertEquals("shield", market.robRestored());
		assertEquals("", market.robRestored());
	}

	@Test
	public void marketRestoreWithoutAnAnswerEndsAfter20Seconds()
	{
		IPurchases market = init(new CAMPurchases());
		market.restore();
		ShadowLooper.idleMainLooper();
		assertEquals(0, market.getResult());
		// With nothing owned no answer arrives, so the result stays 0 until 21 seconds of looper
		// time pass. Restore then counts as done with nothing to hand out.
		ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
		assertEquals(1, market.getResult());
		assertEquals("", market.robRestored());
	}
}
