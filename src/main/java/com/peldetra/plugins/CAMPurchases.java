/*
 * Purchase backend built on the robotmedia billing helper, exposing each request's outcome as an
 * integer the caller polls with getResult. A private Observer subclass of AbstractBillingActivity
 * sends the requests, and its callbacks write straight into this object's result, supportResult
 * and restoreds fields. Each request method sets result to 0, and the callbacks later replace it
 * with 1, 2 or 3. init must run before any other method, since it creates the observer and the
 * restore list they use.
 */
package com.peldetra.plugins;

import android.app.Activity;

import java.util.LinkedList;

import net.robotmedia.billing.BillingRequest;
import net.robotmedia.billing.helper.AbstractBillingActivity;
import net.robotmedia.billing.model.Transaction;

public class CAMPurchases implements IPurchases
{
	private Activity 		activity;
	private int				result;
	private long			startTime;
	/**
	 * True only during a restore; it decides whether purchased items are recorded and whether
	 * getResult applies the 20-second restore timeout.
	 */
	private boolean			restoreEnabled;
	private String			publicKey;
	private String			salt;
	private Observer		observer;
	/**
	 * Item ids reported as purchased during the current restore, handed out one at a time by
	 * robRestored.
	 */
	private LinkedList<String> restoreds;	
	/**
	 * Cached outcome of the first support check: 0 until onBillingChecked runs, then 1 or 2.
	 */
	private int				supportResult;

	//--------------------------------------------------------
	//----
	//--------------------------------------------------------
	@Override
	public void init(Activity activity, String publicKey, String salt) 
	{
		this.activity= activity;
		this.publicKey= publicKey;
		this.salt= salt;
		this.restoreds = new LinkedList<String>();
		
		result= 1;//result for purchase
		supportResult= 0; //result for support, 0 until checked

		observer= new Observer(activity, this);	
	}
	//-------------------------------------------------------- 
	@Override
	public void release() 
	{		
		//unregister observer
		observer.unbind();
	}
	//--------------------------------------------------------
	@Override
	public void buy(String product_id)
	{
		Plugins.addDebug("Purchase AM start buy");
		
		// Turning restore mode off keeps purchase callbacks from this buy out of the restored
		// list.
		restoreEnabled= false;
		observer.requestPurchase(product_id);
		result= 0;
	}
    //--------------------------------------------------------
    @Override
    public void restore() 
    {
		Plugins.addDebug("Purchase AM start restore");
		
    	restoreEnabled= true;
    	// Emptied so that only items reported by this restore are returned.
    	restoreds.clear();
    	observer.restoreTransactions();
		result= 0;
		// Start of the window that getResult measures; the restore ends when that window runs out.
		startTime= System.currentTimeMillis();
    }
    //--------------------------------------------------------
    @Override
    public void checkSupported() 
    {    
		Plugins.addDebug("Purchase AM start check support");
		
		// The billing service is asked only once; later calls return the cached answer at once,
		// without result going back to 0.
		if(supportResult == 0)
		{
			restoreEnabled= false;
			result= 0;
			observer.checkBillingSupported();
		}
		
		else
		{
			result= supportResult;

			Plugins.addDebug("Purchase AM result changed " + RESULT.toString(result));
		}
    }
    //--------------------------------------------------------
    @Override
    public boolean isNeedPopup() 
    {
    	return false;
    }
    //--------------------------------------------------------
    @Override
    public String robRestored() 
    {
    	// Removes and returns the oldest restored id, or an empty string when none remain, so a
    	// caller can drain the list by calling until it gets an empty string.
    	return (restoreds.size()>0) ? restoreds.removeFirst() : "";
    }
    //--------------------------------------------------------
    @Override
    public int getResult() 
    {
    	if(restoreEnabled)
    	{
    		long interval= System.currentTimeMillis() - startTime;
    		// Whole seconds: 20999 ms gives 20, which has not expired; from 21000 ms the restore
    		// ends with result 1 and no more ids are collected.
    		interval/= 1000;
    		
    		// check timer
    		if(interval > 20)
    		{
    			// turn off
    			restoreEnabled= false;
    			
    			// store result
    			result= 1;
				Plugins.addDebug("Purchase AM result changed " + RESULT.toString(result));
    		}
    	}
		return result;
    }
    //--------------------------------------------------------
    //--------------------------------------------------------
    @Override
    public void onAppResume() 
    {
    }
    //--------------------------------------------------------
    //--------------------------------------------------------	
	private class Observer extends AbstractBillingActivity 
	{ 
		/**
		 * The owner whose fields the callbacks write.
		 */
		private CAMPurchases purchases;
		
		public Observer(Activity activity, CAMPurchases purchases)
		{
			super(activity);
			this.purchases= purchases;
		}

		//--------------------------------------------------------
		//--------------------------------------------------------
		@Override
		public byte[] getObfuscationSalt() 
		{
			Plugins.addDebug("Purchase AM get salt");
			
			// Converted with the platform's default charset.
			return purchases.salt.getBytes();
		}	 	    
 	    //--------------------------------------------------------
 	    //--------------------------------------------------------
 	    @Override
 	    public String getPublicKey() 
 	    {
 	    	Plugins.addDebug("Purchase AM get public key");
 	    	
			return purchases.publicKey;
		}
 		//--------------------------------------------------------
 		//--------------------------------------------------------
 		//--------------------------------------------------------
 	    @Override
 	    public void onBillingChecked(boolean supported) 
 	    {
			Plugins.addDebug("Purchase AM call onBillingChecked");
			
 			if(supported) purchases.result= 1;
 			else purchases.result= 2;
 			
 			// Caching the same value lets later checkSupported calls answer without a new request.
 			purchases.supportResult= purchases.result;
			Plugins.addDebug("Purchase AM result changed " + RESULT.toString(purchases.result));
 	    }
 	    //--------------------------------------------------------
 	    //--------------------------------------------------------
 	    //--------------------------------------------------------
 	    @Override
 	    public void onPurchaseStateChanged(String itemId, Transaction.PurchaseState state) 
 	    {
			Plugins.addDebug("Purchase AM call onPurchaseStateChanged");
			
 	    	// Any state other than PURCHASED sets result 2, even in restore mode.
 	    	if(state == Transaction.PurchaseState.PURCHASED)
 	    	{
 	    		purchases.result= 1;
 	    		
 	    		// An item is listed only during a restore; an ordinary buy still sets result 1 but
 	    		// records nothing.
 	    		if(purchases.restoreEnabled)
 	    		{
 	    			purchases.restoreds.add(itemId);
 	    		}
 	    	}
 	    	else
 	    	{	    	
 	    		purchases.result= 2;
 	    	}

			Plugins.addDebug("Purchase AM result changed " + RESULT.toString(purchases.result));
 	    }
 	    //--------------------------------------------------------
 	    //--------------------------------------------------------
 	    //--------------------------------------------------------
 	    @Override
 	    public void onRequestPurchaseResponse(String itemId, BillingRequest.ResponseCode response) 
 	    {
 	    	Plugins.addDebug("Purchase AM call onRequestPurchaseResponse");
 	    	
 	    	// RESULT_OK maps to 1, a user cancellation to 3, and every other response code to 2.
 	    	if(response == BillingRequest.ResponseCode.RESULT_OK)
 	    	{
 	    		purchases.result= 1;
 	    	}
 	    	else if(response == BillingRequest.ResponseCode.RESULT_USER_CANCELED)
 	    	{	    	
 	    		purchases.result= 3;
 	    	}
 	    	else
 	    	{	    	
 	    		purchases.result= 2;
 	    	}
 	    	
			Plugins.addDebug("Purchase AM result changed " + RESULT.toString(purchases.result));
 	    }
 		//--------------------------------------------------------
 		//--------------------------------------------------------
	}
	//--------------------------------------------------------
}
