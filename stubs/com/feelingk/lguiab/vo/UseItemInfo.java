// Stand-in for the LG U+ IAP SDK: the use of a product.
package com.feelingk.lguiab.vo;

public class UseItemInfo
{
	private String pid;
	private String productName;
	private int cnt;

	public String getPid() { return pid; }
	public String getProductName() { return productName; }
	public int getCnt() { return cnt; }
}
