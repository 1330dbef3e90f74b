/*
 * The common contract of the purchase back ends, which callers poll through getResult for the
 * RESULT codes.
 */
package com.peldetra.plugins;

import android.app.Activity;

public interface IPurchases
{
	public void init(Activity activity, String publicKey, String salt);
	public void release();
	public void buy(String product_id);
	public void restore();
	/**
	 * Hands out the restored item ids one per call and returns an empty string once none remain.
	 */
	public String robRestored();
	public boolean isNeedPopup();
	public void checkSupported();
	public int getResult();
	public void onAppResume();
}
