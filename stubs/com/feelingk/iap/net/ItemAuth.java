// Stand-in for the SK T-store IAP SDK: an item of the whole query.
package com.feelingk.iap.net;

public class ItemAuth
{
	public String pId;
	public String pName;
}
