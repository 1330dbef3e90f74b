/*
 * Picks one carrier's purchase activity from the SIM operator code and starts it. initialize must
 * run first, because it stores the activity and the TelephonyManager that every lookup reads;
 * before that, telephony is null. The result arrives later from the started activity, either at
 * the registered KoreaInAppChargeResult or, when none is set, at Native.inAppResult.
 */
package com.jaldenix.KoreaInApp;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class KoreaInApp 
{
	/************************************************************
	 * 
	 * SK,KT,LG 통신사 식별후 인앱 호출 
	 * 
	 ***********************************************************/
	
	
    private static String TAG="KoreaInApp";
    private static TelephonyManager telephony=null;
    public static Activity m_Activity = null;
    /**
     * When non-null, the purchase activities report here instead of to Native.inAppResult: (1,1)
     * for success, (0,0) for cancel, (-1, code) for error.
     */
    public static KoreaInAppChargeResult m_koreaInAppChargeResult = null;
    
    public interface KoreaInAppChargeResult 
    {
    	public void koreaInAppChargeResult(int bResult,int ErrorCode);
    }
   
    public static void setKoreaInAppChargeResult(KoreaInAppChargeResult result)
    {
    	m_koreaInAppChargeResult = result;
    }
    
	static void DEBUG_LOG(String strMsg){
		Log.d(TAG,strMsg);
	}
    
	
	public static void initialize(Activity activity)
	{
		m_Activity = activity;
	    telephony = (TelephonyManager)m_Activity.getSystemService(Context.TELEPHONY_SERVICE);
	}
	
	
	/**
	 * Checks SK, then KT, then LG, and each check reads the SIM again; if nothing matches,
	 * including -1 for no SIM, no activity starts and no result is reported.
	 */
	public static void inApp(String SK_AppID,String SK_purchaseID,String KT_AppID,String KT_purchaseID,String LG_AppID,String LG_purchaseID)
    {
		if( isSK_MobileNetwork() )
			SKinApp.SK_Purchase(m_Activity,SK_AppID,SK_purchaseID);
		else
		if( isKT_MobileNetwork() )
			KTinApp.KT_Purchase(m_Activity, KT_AppID, KT_purchaseID); 
		else
		if( isLG_MobileNetwork() )
			LGinApp.LG_Purchase(m_Activity, LG_AppID, LG_purchaseID); 		
		
    }
    
	
	
	
    public static int getMobileNetworkCode()
    {	
    	/*
		Network Operator
		* SKT – 45003
		* KTF-45004
		* LGT-45006
		*/
    	int iMnc=-1;
    	int iState = telephony.getSimState();
    	if( iState == TelephonyManager.SIM_STATE_ABSENT || iState == TelephonyManager.SIM_STATE_UNKNOWN )
    	{
    		iMnc = -1;
    	}
    	else
    	{
		    String strMnc = telephony.getSimOperator().trim();
		    
		    // The operator string is MCC followed by MNC, so "45005" parses to 45005 and matches
		    // SK_MCC_MNC_2; an empty string keeps -1, and a non-numeric one makes parseInt throw
		    // NumberFormatException.
		    if( strMnc != null && strMnc.length() > 0 )
		    	iMnc = Integer.parseInt(strMnc);
    	}
			
    	return iMnc;
    }
    

    public static boolean isLG_MobileNetwork()
    {
    	return (getMobileNetworkCode() == InfoInterface.LG_MCC_MNC );
    }
    
    public static boolean isKT_MobileNetwork()
    {
    	boolean bResult;
		
	    switch( getMobileNetworkCode() )
		{
			 case InfoInterface.KT_MCC_MNC_1:
			 case InfoInterface.KT_MCC_MNC_2:
			 case InfoInterface.KT_MCC_MNC_3: bResult = true;
			 break;
			 
			 default:
				 bResult = false;
			 break;
		 }
		
	    return bResult;
    }
    
    public static boolean isSK_MobileNetwork()
    {
    	boolean bResult;
		
	    switch( getMobileNetworkCode() )
		{
			 case InfoInterface.SK_MCC_MNC_1:			 	
			 case InfoInterface.SK_MCC_MNC_2: bResult = true;
			 break;
			 
			 default:
				 bResult = false;
			 break;
		 }
		
	    return bResult;
    }

}
