/*
 * Holds shared constants for the in-app purchase code: a server address with one port per carrier
 * path, the SIM operator codes that KoreaInApp compares against, and bit fields that KTinApp packs
 * into one error int.
 */
package com.jaldenix.KoreaInApp;

public interface InfoInterface {
	
	 
	/*****************************************************************
	 * 
	 * InApp Server IP
	 * 
	 *****************************************************************/
	public static final String SERVER_IP = "211.43.220.197";
	public static final int SERVER_PORT_SK = 30607;
	public static final int SERVER_PORT_KT = 30608;
	public static final int SERVER_PORT_LG = 30609;
	
	
	/*****************************************************************
	 * 
	 * SIM 사업자 코드 (MCC + MNC)
	 * 
	 *****************************************************************/
	
	public static final int SK_MCC_MNC_1= 45003;
	public static final int SK_MCC_MNC_2= 45005;
	
	public static final int KT_MCC_MNC_1= 45002;
	public static final int KT_MCC_MNC_2= 45004;
	public static final int KT_MCC_MNC_3= 45008;
	
	public static final int LG_MCC_MNC= 45006;
	
	
	/**
	 * Each letter code sits in bits 16 to 23, and KT_ERROR_CODE fills the top byte, so KTinApp
	 * packs "B12" as 0xFB000000 + 0x00020000 + 12.
	 */
	public static final int KT_ERROR_CODE_A = (0x01<<16);
	public static final int KT_ERROR_CODE_B = (0x02<<16);
	public static final int KT_ERROR_CODE_C = (0x03<<16);
	public static final int KT_ERROR_CODE_D = (0x04<<16);
	public static final int KT_ERROR_CODE_E = (0x05<<16);
	/**
	 * Shifting 0xFB into the top byte sets the sign bit, so every packed error value is negative.
	 */
	public static final int KT_ERROR_CODE = (0xFB<<24);
}
