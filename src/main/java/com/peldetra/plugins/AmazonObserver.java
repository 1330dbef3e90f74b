/*
 * Reports each Amazon purchase answer to the shared AmazonInAppPurchasing instance: a SUCCESSFUL
 * status becomes result 1 and any other status becomes 2. The change is then logged in debug
 * builds.
 */
package com.peldetra.plugins;

import android.app.Activity;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.PurchaseResponse;

public class AmazonObserver extends BasePurchasingObserver
{
	/**
	 * This must be assigned before any answer arrives, because onPurchaseResponse uses it without
	 * a null check.
	 */
	public static AmazonInAppPurchasing purchases;

	public AmazonObserver(Activity activity)
	{
		super(activity);
	}

	@Override
	public void onPurchaseResponse(PurchaseResponse response)
	{
		int result = (response.getPurchaseRequestStatus() == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL) ? 1 : 2;
		purchases.setResult(result);

		Plugins.addDebug("Amazon IAP Purchase result changed " + RESULT.toString(result));
	}
}
