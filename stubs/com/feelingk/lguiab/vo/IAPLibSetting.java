// Stand-in for the LG U+ IAP SDK: the settings of a purchase.
package com.feelingk.lguiab.vo;

import android.content.Context;

import com.feelingk.lguiab.LguIAPLib;

public class IAPLibSetting
{
	public final LguIAPLib.OnClientListener listener;

	public IAPLibSetting(Context context, String appId, String gameId, String option, boolean ipType, LguIAPLib.OnClientListener listener)
	{
		this.listener = listener;
	}
}
