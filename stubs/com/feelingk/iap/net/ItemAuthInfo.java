// Stand-in for the SK T-store IAP SDK: what a bought item holds.
package com.feelingk.iap.net;

public class ItemAuthInfo
{
	public int pCount;
	public byte[] pExpireDate;
	public byte[] pToken;
}
