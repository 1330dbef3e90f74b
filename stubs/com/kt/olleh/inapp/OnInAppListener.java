// Stand-in for the KT olleh IAP SDK: the listener its purchase answers.
package com.kt.olleh.inapp;

public interface OnInAppListener
{
	void OnResultPurchase(String tr_id);
	void OnError(String errCode, String message);
}
