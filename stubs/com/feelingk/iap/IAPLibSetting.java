// Stand-in for the SK T-store IAP SDK: the settings of a purchase. The server address is only kept.
package com.feelingk.iap;

public class IAPLibSetting
{
	public String AppID;
	public String BP_IP;
	public int BP_Port;
	public IAPLib.OnClientListener ClientListener;
}
