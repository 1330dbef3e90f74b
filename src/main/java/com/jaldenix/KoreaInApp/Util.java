/*
 * Static helpers that map a numeric charset code to a Java charset name and convert between an int
 * and four big-endian bytes.
 */
package com.jaldenix.KoreaInApp;

public class Util
{
	enum Charset
	{	
		CHARSET_US_ASCII,		// 0 	
		CHARSET_UTF8,	   		// 1	
		CHARSET_UNICODE,		// 2	
		CHARSET_EUC_KR,			// 3	
		CHARSET_SJIS,			// 4	
		CHARSET_GB18030,		// 5
		CHARSET_BIG5			// 6
	};
	//-------------------------------------------------------
	// get charset name
	//-------------------------------------------------------
	static String getCharsetName(int index) 
	{
		// Every index from 0 to 6 matches a branch, so this is only a starting value; an index
		// outside that range throws ArrayIndexOutOfBoundsException at values[index].
		String charset= "UTF-8";
		
		// get charset value array
		Charset[] values= Charset.values();
		
		// check charset
		if(values[index] == Charset.CHARSET_US_ASCII)
			charset= "US-ASCII";

		else if(values[index]== Charset.CHARSET_UTF8)
			charset= "UTF-8";
		
		else if(values[index]== Charset.CHARSET_UNICODE)
			charset= "UTF-16";
		else if(values[index]== Charset.CHARSET_EUC_KR)
			charset= "EUC-KR";
		else if(values[index]== Charset.CHARSET_SJIS)
			charset= "SJIS";
		else if(values[index]== Charset.CHARSET_GB18030)
			charset= "GB18030";
		else if(values[index]== Charset.CHARSET_BIG5)
			charset= "BIG5";
		
		return charset;
	}
	//-------------------------------------------------------
    public static int bytesToInt(byte b[], int offset) 
	{	
    	int i= 0;
    	// Masking with 0xFF stops sign extension, so byte -1 adds 0xFF rather than 0xFFFFFFFF;
    	// bytes 01 02 03 04 give 0x01020304.
    	i |= (b[offset + 0] & 0xFF)<< 24;
    	i |= (b[offset + 1] & 0xFF)<< 16;
    	i |= (b[offset + 2] & 0xFF)<< 8;
    	i |= (b[offset + 3] & 0xFF);
		return i;
	}
    //-------------------------------------------------------
    public static byte[] intToBytes(int i, byte[] b, int offset) 
    {	
    	// Writes the most significant byte first, the inverse of bytesToInt; it needs four slots
    	// from offset and returns the array it was given.
    	b[offset + 0]= (byte)((i & 0xFF000000)>> 24);
    	b[offset + 1]= (byte)((i & 0x00FF0000)>> 16);
    	b[offset + 2]= (byte)((i & 0x0000FF00)>> 8);
    	b[offset + 3]= (byte)(i & 0x000000FF);
	
    	return b;
    }
    //-------------------------------------------------------
}
