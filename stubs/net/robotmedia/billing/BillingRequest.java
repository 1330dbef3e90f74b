// Stand-in for the Android Market billing library: the answer codes of a request.
package net.robotmedia.billing;

public class BillingRequest
{
	public enum ResponseCode { RESULT_OK, RESULT_USER_CANCELED, RESULT_BILLING_UNAVAILABLE }
}
