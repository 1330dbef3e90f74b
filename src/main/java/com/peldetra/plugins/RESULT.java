/*
 * Maps the integer purchase result codes to names for log messages.
 */
package com.peldetra.plugins;

public class RESULT
{
	// 0 waiting, 1 done, 2 failed, 3 cancelled
	private static final String[] NAMES = { "WAITING", "DONE", "FAILED", "CANCELLED" };

	public static String toString(int result)
	{
		// A code out of range, such as 5 or -1, gives UNKNOWN(5) or UNKNOWN(-1) rather than
		// throwing.
		return (result >= 0 && result < NAMES.length) ? NAMES[result] : "UNKNOWN(" + result + ")";
	}
}
