/*
 * Checks Util's charset index table and its big-endian int packing at an offset.
 */
package com.jaldenix.KoreaInApp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilTest
{
	@Test
	public void charsetNamesFollowTheIndex()
	{
		String[] names = { "US-ASCII", "UTF-8", "UTF-16", "EUC-KR", "SJIS", "GB18030", "BIG5" };
		for(int i = 0; i < names.length; i++)
			assertEquals(names[i], Util.getCharsetName(i));
	}

	@Test
	public void intsRoundTripBigEndianAtAnOffset()
	{
		byte[] b = new byte[6];
		Util.intToBytes(-2, b, 2);
		// -2 is FFFFFFFE, written high byte first starting at offset 2. The two bytes before the
		// offset stay 0, and reading back from offset 2 restores -2.
		assertArrayEquals(new byte[] { 0, 0, -1, -1, -1, -2 }, b);
		assertEquals(-2, Util.bytesToInt(b, 2));
	}
}
