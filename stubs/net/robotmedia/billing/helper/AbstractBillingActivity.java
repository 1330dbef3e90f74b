// Stand-in for the Android Market billing library: the observer that asks the billing service.
// No network; each answer is posted to the main looper after the request returns. By default
// billing is not supported, a purchase fails and nothing is restored, unless a test sets otherwise.
package net.robotmedia.billing.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.robotmedia.billing.BillingRequest;
import net.robotmedia.billing.model.Transaction;

public abstract class AbstractBillingActivity
{
	private static boolean supported = false;
	private static BillingRequest.ResponseCode nextResponse = BillingRequest.ResponseCode.RESULT_BILLING_UNAVAILABLE;
	private static List<String> owned = new ArrayList<String>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean bound = true;

	public AbstractBillingActivity(Activity activity)
	{
	}

	/** Tests only: whether billing is supported. */
	public static void setBillingSupported(boolean billingSupported)
	{
		supported = billingSupported;
	}

	/** Tests only: the answer to the next purchase request. */
	public static void setNextResponse(BillingRequest.ResponseCode response)
	{
		nextResponse = response;
	}

	/** Tests only: the items a restore finds owned. */
	public static void setOwnedItems(String... items)
	{
		owned = new ArrayList<String>(Arrays.asList(items));
	}

	public abstract byte[] getObfuscationSalt();

	public abstract String getPublicKey();

	public abstract void onBillingChecked(boolean supported);

	public abstract void onPurchaseStateChanged(String itemId, Transaction.PurchaseState state);

	public abstract void onRequestPurchaseResponse(String itemId, BillingRequest.ResponseCode response);

	public void checkBillingSupported()
	{
		final boolean answer = supported;
		post(() -> onBillingChecked(answer));
	}

	public void requestPurchase(final String itemId)
	{
		final BillingRequest.ResponseCode response = nextResponse;
		nextResponse = BillingRequest.ResponseCode.RESULT_BILLING_UNAVAILABLE;
		post(() -> {
			onRequestPurchaseResponse(itemId, response);
			if(response == BillingRequest.ResponseCode.RESULT_OK)
				onPurchaseStateChanged(itemId, Transaction.PurchaseState.PURCHASED);
		});
	}

	public void restoreTransactions()
	{
		for(final String itemId : owned)
			post(() -> onPurchaseStateChanged(itemId, Transaction.PurchaseState.PURCHASED));
	}

	public void unbind()
	{
		bound = false;
	}

	private void post(final Runnable answer)
	{
		handler.post(() -> {
			if(bound)
				answer.run();
		});
	}
}
