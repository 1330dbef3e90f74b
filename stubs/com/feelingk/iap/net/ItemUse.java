// Stand-in for the SK T-store IAP SDK: the use of an item.
package com.feelingk.iap.net;

public class ItemUse
{
	public String pId;
	public String pName;
	public int pCount;
}
