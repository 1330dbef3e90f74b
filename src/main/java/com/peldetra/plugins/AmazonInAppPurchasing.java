/*
 * Purchase backend for the Amazon in-app purchasing service that reports progress as an integer
 * the caller polls. init registers an observer with PurchasingManager and publishes this instance
 * through a static field of AmazonObserver. buy starts a request, sets result to 0 and starts a
 * timer, and getResult turns a request unanswered for more than 20 seconds into 2.
 */
package com.peldetra.plugins;

import android.app.Activity;

import com.amazon.inapp.purchasing.PurchasingManager;

public class AmazonInAppPurchasing implements IPurchases {

	private Activity activity;
	private int result;
	
	private boolean buy;
	private long startTime;

	@Override
	public void init(Activity activity, String publicKey, String salt) 
	{
		this.activity = activity;
		
		result = 1;//result for purchase
		// A static field, so it holds only the instance from the latest init.
		AmazonObserver.purchases = this;
		
	    PurchasingManager.registerObserver(new AmazonObserver(this.activity));
	}

	@Override
	public void release()
	{		
	}

	@Override
	public void buy(String product_id)
	{
		PurchasingManager.initiatePurchaseRequest(product_id);
		result = 0;
		
		buy = true;
		startTime = System.currentTimeMillis();
		
		Plugins.addDebug("Amazon IAP Purchase start buy '" + product_id + "'");
	}
	
	@Override
	public void restore() 
	{
		result = 1;
	}

	@Override
	public String robRestored() 
	{		
		return "";
	}

	@Override
	public boolean isNeedPopup() 
	{
		return false;
	}

	@Override
	public void checkSupported() 
	{
		result = 1;
	}

	@Override
	public int getResult() 
	{
		// a purchase without an answer after 20 seconds fails
		if(buy)
		{
			long interval = System.currentTimeMillis() - startTime;
			// Integer division drops the fraction: 20999 ms counts as 20 and does not time out,
			// while 21000 ms gives 21 and does.
			interval /= 1000;
			if(interval > 20)
			{
				buy = false;
				
				result = 2;
				Plugins.addDebug("Get result Purchase AM result changed " + RESULT.toString(result));
			}
		}
		
		return result;
	}

	@Override
	public void onAppResume()
	{		
		PurchasingManager.initiateGetUserIdRequest();
	}
	
	public void setResult(int result)
	{
		this.result = result;
	}
}
