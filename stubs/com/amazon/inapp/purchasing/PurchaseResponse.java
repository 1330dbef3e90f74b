// Stand-in for the Amazon IAP v1 SDK: the answer to a purchase request.
package com.amazon.inapp.purchasing;

public class PurchaseResponse
{
	/**
	 * The Amazon SDK also has INVALID_SKU and ALREADY_ENTITLED. This stub has only these two.
	 */
	public enum PurchaseRequestStatus { SUCCESSFUL, FAILED }

	private final PurchaseRequestStatus status;

	public PurchaseResponse(PurchaseRequestStatus status)
	{
		this.status = status;
	}

	public PurchaseRequestStatus getPurchaseRequestStatus()
	{
		return status;
	}
}
