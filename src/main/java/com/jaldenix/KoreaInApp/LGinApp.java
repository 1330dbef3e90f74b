package com.jaldenix.KoreaInApp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.feelingk.lguiab.LguIAPLib;
import com.feelingk.lguiab.util.Logger;
import com.feelingk.lguiab.vo.IAPLibSetting;
import com.feelingk.lguiab.vo.ProductItemInfo;
import com.feelingk.lguiab.vo.UseItemInfo;

import java.util.List;

/**
 * LG purchase activity. It is configured through static fields because LG_Purchase passes no
 * intent extras.
 */
public class LGinApp extends LguIAPLib 
{
	static String TAG = "LG in App Purchase";
	// Product Id (판매자용 어플리케이션)
	static String m_AppID = "YOUR_LG_APP_ID";   
	
	// 제품번호 (Purchase ID)
	static String m_PurchaseID = "YOUR_LG_PURCHASE_ID"; 
	
	// (Optional) 실제 서비스에서는 NULL로 설정, LG U+ 개발자 센터에서 생성한 게임ID
	static String m_GameID = null;   
	
	// LG IAP 서버 IP/PORT 정보
	static String m_IP = InfoInterface.SERVER_IP;
	static String m_PORT = String.valueOf(InfoInterface.SERVER_PORT_SK);
	
	static boolean serverType = true;               // IP_TYPE : true(일반요금제) / false(무선랜)
	
	// IAPLib
	private IAPLibSetting setting = null;
	
	private String mTestBpUri = null;
	private String mTestBpData = null;
	
	// IAPListener
	private OnClientListener mClientListener = new OnClientListener() {
		/**
		 * Wholequery 응답 메시지 후 호출된다.
		 */
		public boolean lguIABonItemQueryComplete() {
			Log.d(TAG,"lguIABonItemQueryComplete()");
			return true;
		}
		
		
		/**
		 * 구매 완료 후 호출된다.
		 */
		public void lguIABonItemPurchaseComplete() {
			// Reports success but does not finish the activity. finish comes from
			// lguIABonDlgClick.
			Log.d(TAG,"lguIABonItemPurchaseComplete()");
			
			if( KoreaInApp.m_koreaInAppChargeResult != null )
			{
				KoreaInApp.m_koreaInAppChargeResult.koreaInAppChargeResult(1, 1);
			}
			else
			{
				Native.inAppResult(1, 1);
			}
		}
		
		
		/**
		 * 결제 선택 화면에서 취소 버튼 클릭 시 호출된다.
		 */
		public void lguIABonDlgPurchaseCancel() {
			// finish runs before the result is reported, so the cancel callback runs while the
			// activity is already finishing.
			finish();
			
			Log.d(TAG,"lguIABonDlgPurchaseCancel()");
			
			if( KoreaInApp.m_koreaInAppChargeResult != null )
			{
				KoreaInApp.m_koreaInAppChargeResult.koreaInAppChargeResult(0, 0);
			}
			else
			{
				Native.inAppResult(0, 0);
			}
		}
		
		/**
		 * 판매자의 상품정보 목록을 받아 토스트로 보여준다.
		 * 
		 * @param productList
		 */
		public void lguIABonWholeQuery(List<ProductItemInfo> productList) {
			Log.d(TAG,"lguIABonWholeQuery()");
			Logger.i("onWholeQuery!!");
			
			String strOut = "value : ";
			for(ProductItemInfo productItem : productList)
			{
				strOut += productItem.getPid() + " : " + productItem.getProductName() + "\n";
			}
			Toast.makeText(LGinApp.this, strOut, Toast.LENGTH_SHORT).show();
		}
		
		/**
		 * 사용 상품 정보를 토스트로 보여준다.
		 * 
		 * @param useItem
		 */
		public void lguIABonItemUseQuery(UseItemInfo useItem) {
			Log.d(TAG,"lguIABonItemUseQuery()");
			String strOut = "value : ";
			strOut += "PID :" + useItem.getPid() + "\n";
			strOut += "NAME: " + useItem.getProductName() + "\n";
			strOut += "COUNT: " + useItem.getCnt();
			Toast.makeText(LGinApp.this, strOut, Toast.LENGTH_SHORT).show();
		}
		
		
		/**
		 * 상품 종료일을 토스트로 보여준다.
		 * 
		 * @param productItem
		 */
		public void lguIABonItemAuthInfo(ProductItemInfo productItem) {
			Log.d(TAG,"lguIABonItemAuthInfo()");
			String strOut = "[endDate]\n";
			// endDate must be at least 8 characters as yyyyMMdd, or substring throws.
			strOut += "year : " + productItem.getEndDate().substring(0,4) + "\n";
			strOut += "month : " + productItem.getEndDate().substring(4,6) + "\n";
			strOut += "day : " + productItem.getEndDate().substring(6,8);
			Toast.makeText(LGinApp.this, strOut, Toast.LENGTH_SHORT).show();
		}
		
		/**
		 * 진행 중인 프로세스에서 에러코드를 수신하였을때 어플리케이션에 전달한다.
		 * 
		 * @param ResultCode
		 * @param status
		 */
		public void lguIABonError(int ResultCode, int status) {
			
			// Only status 5 or 15 closes the activity. Every error is still reported as -1 with
			// ResultCode.
			if(status == 5 || status == 15){
			  finish();
			}
			  
			String message = String.format("lguIABonError: ResultCode=%d Status=%d", ResultCode, status);
			Log.d(TAG,message);
			
			if( KoreaInApp.m_koreaInAppChargeResult != null )
				KoreaInApp.m_koreaInAppChargeResult.koreaInAppChargeResult(-1, ResultCode);
			else	
				Native.inAppResult(-1, ResultCode);
		}
		
		/**
		 * 구매 팝업인 다이얼로그박스에서 확인 버튼 클릭 시 호출된다.
		 */
		public void lguIABonDlgClick() {
			finish();
			Log.d(TAG,"lguIABonDlgClick()");
			
		}
	};
	
	
	public static void LG_Purchase(Activity activity,String AppID,String PurchaseID)
	{
		// These are read in onCreate. A second call before that activity is created replaces the
		// first call's IDs.
		m_AppID = AppID;   
		m_PurchaseID = PurchaseID; 
		
		Intent ChargeIntent = new Intent(activity,LGinApp.class);
		activity.startActivity(ChargeIntent);
	}
	
	public void onCreate(Bundle savedInstanceState) 
	{        
        super.onCreate(savedInstanceState);
        
        // UI
		LinearLayout view =  new LinearLayout(this);
		setContentView(view);	
        
        // IAPLibSetting
		setting = new IAPLibSetting(this, m_AppID, null, "0", serverType, mClientListener);
        
        // IAPLib 초기화 (SDK를 사용하는 반드시 호출해야 하는 메서드)
        LguIAPLibInit(setting);
        
        // Must follow LguIAPLibInit, which sets up the library with this setting.
        lguIABpopPurchaseDlg(this, m_AppID, m_PurchaseID, mTestBpUri, mTestBpData, setting);
	}
}
