package com.jaldenix.KoreaInApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.kt.olleh.inapp.KTInAppActivity;
import com.kt.olleh.inapp.OnInAppListener;
import com.kt.olleh.inapp.net.Response;

/**
 * One activity per KT purchase. The result goes to the KoreaInApp callback when one is set,
 * otherwise to Native.inAppResult.
 */
public class KTinApp extends KTInAppActivity {
	
	private String m_AppID;//앱 아이디 (KT)
	private String m_ChargeID;//결제 ID (KT)
	/**
	 * This is static so it outlives each activity instance, and settingSoIPNumber runs once per
	 * process.
	 */
	private static boolean m_bSetSoIP = false;
	
	/*****************************************************
	 * 
	 * KT 결제 결과 및 에러를 받는 리스너
	 * 
	 */
	OnInAppListener m_InAppListener = new OnInAppListener(){
		@Override
		public void OnResultPurchase(String tr_id) {
			if( KoreaInApp.m_koreaInAppChargeResult != null )
				KoreaInApp.m_koreaInAppChargeResult.koreaInAppChargeResult(1, 1);
			else
				Native.inAppResult(1, 1);

			finish();
			
		}
		
		public void OnResultAPI(String api, Response data) {
			resultAPI(api, data);
		}
		
		public void OnResultOLDAPI(String errCode, String message) {
			String text = "errorCode: " + errCode + ", message: " + message;
			Log.d("KT InApp OnResultOLDAPI", text);
		}
		
		public void OnError(String errCode, String message) 
		{
			// I001 and I002 are reported as a cancel (0, 0), not as an error.
			if( errCode.equals("I001") || errCode.equals("I002") )
			{			
				// 결제 취소
				if( KoreaInApp.m_koreaInAppChargeResult != null )
					KoreaInApp.m_koreaInAppChargeResult.koreaInAppChargeResult(0, 0);
				else
					Native.inAppResult(0, 0);
				
				 Toast.makeText(KTinApp.this, message, Toast.LENGTH_SHORT).show();
			}
			else 
			{	
				// 에러코드 첫 글자(A~E)와 숫자 부분을 하나의 int 로 변환
				int errorResult = InfoInterface.KT_ERROR_CODE;
				if( errCode.startsWith("A") )
					errorResult+=InfoInterface.KT_ERROR_CODE_A;
				else
				if( errCode.startsWith("B") )
					errorResult+=InfoInterface.KT_ERROR_CODE_B;
				else
				if( errCode.startsWith("C") )
					errorResult+=InfoInterface.KT_ERROR_CODE_C;
				else
				if( errCode.startsWith("D") )
					errorResult+=InfoInterface.KT_ERROR_CODE_D;
				else
				if( errCode.startsWith("E") )
					errorResult+=InfoInterface.KT_ERROR_CODE_E;
					
				// The part after the first character is parsed as a decimal number. For example,
				// "B203" gives 0xFB000000 + 0x20000 + 203. A tail that is not numeric throws
				// NumberFormatException. A first letter outside A to E adds only the base.
				errorResult += Integer.parseInt(errCode.substring(1));
				// IN App Error
				if( KoreaInApp.m_koreaInAppChargeResult != null )
					KoreaInApp.m_koreaInAppChargeResult.koreaInAppChargeResult(-1, errorResult);
				else
					Native.inAppResult(-1, errorResult);
				
			    Toast.makeText(KTinApp.this, message, Toast.LENGTH_SHORT).show();
			}	
			
			//Activity Finish
			finish();
		}
		
		public void OnResultFileURL(String code, String url) {
		 
		}
		
		
		 void resultAPI(String api, Response data){
			    
			    if (api.equalsIgnoreCase("getUseDiList")){
			      // 사용중인 디지털용품 List API
			    } else if (api.equalsIgnoreCase("getBuyDiList")){
			      // 구매한 디지털용품 List API
			    } else if (api.equalsIgnoreCase("getAllDiList")){
			      // 구매한 디지털용품 List API
			    } else if (api.equalsIgnoreCase("getGiftDiList")){
			      // 전송한 디지털용품 List API
			    } else if (api.equalsIgnoreCase("getReceiveDiList")){
			      // 선물받은 디지털용품 List API
			    } else if (api.equalsIgnoreCase("getDiDetail")){
			      // 구매한 디지털용품의 상세 정보 API
			    } else if (api.equalsIgnoreCase("getDownDiList")) {
			      // 구매한/선물받은 상품할부 항목리스트 API
			    } else if (api.equalsIgnoreCase("buyDi")){
			      // 디지털용품 구매요청 API
			    } else if (api.equalsIgnoreCase("buyCancelDi")){
			      // 디지털용품 구매취소 API
			    } else if (api.equalsIgnoreCase("esBuyDi")){
			      // 간편결제 디지털용품 구매요청 API
			    } else if (api.equalsIgnoreCase("giftDi")){
			      // 디지털 용품 선물하기 요청 API
			    } else if (api.equalsIgnoreCase("reGiftDi")){
			      // 디지털 용품 재선물하기 요청 API
			    } else if (api.equalsIgnoreCase("approvedUseDi")){
			      // 디지털 용품 실행가능 요청 API
			    } else if (api.equalsIgnoreCase("approvedDownDi")){
			      // 디지털 용품 다운가능(Download) 요청 API
			    } else if (api.equalsIgnoreCase("getfile")){
			      // getFileUrl API
			    } else if (api.equalsIgnoreCase("checkShowId")){
			      // TID 등록여부 확인
			    } else {
			    	// Unknown API names are only logged. The branches above do nothing.
			    	Log.e("KT InApp Result",api);
			    }
		 }
	};
	
	/**
	 * The extra keys "AppID" and "ChargeID" must match the ones read in onCreate.
	 */
	public static void KT_Purchase(Activity activity,String AppID,String PurchaseID)
	{
		Intent ChargeIntent = new Intent(activity,KTinApp.class);
		ChargeIntent.putExtra("AppID",AppID);
		ChargeIntent.putExtra("ChargeID",PurchaseID);
		activity.startActivity(ChargeIntent);
	}
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
	 
		  m_AppID = null;
		  m_ChargeID = null;
		  Bundle extras = getIntent().getExtras();
		  // Without extras, the activity finishes and resumes the native timer, and no purchase
		  // result is reported.
		  if(extras  != null){
		    m_AppID = extras.getString("AppID");
		    m_ChargeID = extras.getString("ChargeID");
		    	  
			    LinearLayout ll = new LinearLayout(this);
			    setContentView(ll);
		    	  
			    // SO IP 설정은 프로세스당 한 번만 한다.
			    if( !m_bSetSoIP )
				{
					settingSoIPNumber();
					m_bSetSoIP = true;
				}    	  
		      
		    	// The listener must be set by init before purchase starts, or the results have
		    	// nowhere to go.
		    	init(m_InAppListener);
		    	purchase(m_AppID, m_ChargeID); 
		  }  
		  else
		  {
				finish();
				Native.timerResume();
		  }		  
	}
	
	   public void onDestroy()
	    {	
		  super.onDestroy();
	    }

}
