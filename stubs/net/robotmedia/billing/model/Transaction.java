// Stand-in for the Android Market billing library: the state of a purchase.
package net.robotmedia.billing.model;

public class Transaction
{
	public enum PurchaseState { PURCHASED }
}
