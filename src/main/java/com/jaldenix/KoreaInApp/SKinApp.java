/*
 * Runs one purchase through IAPLib in a bare activity that SK_Purchase starts. onCreate reads the
 * app and product IDs from the intent, configures the library with the server address and SK port
 * from InfoInterface, initialises it and opens the purchase dialog. The library then drives
 * mClientListener. It reports success, cancellation or error to KoreaInApp's listener or to
 * Native, and it closes the activity on completion, cancellation and several dialog dismissals.
 */
package com.jaldenix.KoreaInApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class SKinApp extends IAPActivity 
{
	public static String TAG = "SK ChargeActivity";
	
	String AppID = "";
	String ChargePID = "";
	
	byte content[] = null;
	byte sendData[] = new byte[93];

	/**
	 * Reads four bytes at index as a big-endian int; masking each byte with 0xFF stops sign
	 * extension, so bytes 00 00 01 02 give 258. index+3 must lie inside res, or
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public int ByteArrayToInt(byte[] res, int index) 
	{
	    return (0xFF&(res[index+0]))<<24 | (0xFF&(res[index+1]))<<16
	    | (0xFF&(res[index+2]))<<8 | (0xFF&(res[index+3]));
	}
	    
	/**
	 * Inverse of ByteArrayToInt: writes n big-endian into res[index..index+3] and returns the same
	 * array, so 258 becomes 00 00 01 02.
	 */
	public byte[] IntToByteArray(int n, byte[] res, int index) {
	    res[index+0] = (byte) ((n&0xFF000000)>>24 & 0xFF);
	    res[index+1] = (byte) ((n&0x00FF0000)>>16 & 0xFF);
	    res[index+2] = (byte) ((n&0x0000FF00)>>8  & 0xFF);
	    res[index+3] = (byte) ((n&0x000000FF)>>0  & 0xFF);
	    return res;
	}
	
	/**
	 * The extra keys "AppID" and "ChargePID" must match the ones onCreate reads; activity serves
	 * only as the launching context.
	 */
	public static void SK_Purchase(Activity activity,String AppID,String PurchaseID)
	{
		Intent ChargeIntent = new Intent(activity,SKinApp.class);
	    ChargeIntent.putExtra("AppID",AppID);
	    ChargeIntent.putExtra("ChargePID", PurchaseID);
	    activity.startActivity(ChargeIntent);
	}
	
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	 
		// requestWindowFeature has to run before setContentView below, or Android rejects the
		// feature request with an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		Bundle extras = getIntent().getExtras();
		// Without extras there is no product to buy, so the activity closes and the native timer
		// is resumed.
		if( extras != null )
		{
			AppID = extras.getString("AppID");
			ChargePID = extras.getString("ChargePID");
			
			//SK Setting (UI)
			LinearLayout view =  new LinearLayout(this);
			setContentView(view);	
			
			IAPLibSetting setting = new IAPLibSetting();
			setting.AppID = AppID;
			setting.BP_IP = InfoInterface.SERVER_IP; 
			setting.BP_Port = InfoInterface.SERVER_PORT_SK; 
			setting.ClientListener = mClientListener;
			
			// The library must be initialised with this setting before popPurchaseDlg opens the
			// payment dialog for ChargePID.
			IAPLibInit(setting);
			popPurchaseDlg(ChargePID);
		}
		else
		{
			finish();
			Native.timerResume();
		}
	}
	
	
	/*
	 * Toast 메세지 출력
	 */
	public void ShowToast(Context context, String str) 
	{
		Toast.makeText(context, str, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * IAPListener
	 * IAPLib의 대한 실행결과 및 에러 처리에 대한 callback 메서드
	 */
	IAPLib.OnClientListener mClientListener = new IAPLib.OnClientListener() 
	{	
		
		public Boolean onItemQueryComplete() {
			Log.d(TAG,"onItemQueryComplete()");
			
			return true;
		}

		@Override
		public void onItemPurchaseComplete() {

			/**************************************************************************
			 * 상품결제가 완료되었을때 발생하는 Event
			 **************************************************************************/
			Log.d(TAG,"onItemPurchaseComplete()");
			
			if( KoreaInApp.m_koreaInAppChargeResult != null )
			{
				KoreaInApp.m_koreaInAppChargeResult.koreaInAppChargeResult(1, 1);
			}
			else
			{
				Native.inAppResult(1, 1);
			}
			
			// Success is reported as (1,1) before the activity closes.
			finish();
		}

		@Override
		public void onDlgPurchaseCancel() 
		{
			/********************************************************************************************************************
			 * 상품결제 팝업 화면에서 Cancel 버튼을 선택한 경우 발생하는 이벤트
			 ********************************************************************************************************************/
			Log.d(TAG,"onDlgPurchaseCancel()");
			
			// finish only schedules the close, so the (0,0) cancel report below still runs.
			finish();
			
			if( KoreaInApp.m_koreaInAppChargeResult != null )
			{
				KoreaInApp.m_koreaInAppChargeResult.koreaInAppChargeResult(0, 0);
			}
			else
			{
				Native.inAppResult(0, 0);
			}
		}

		@Override
		public void onWholeQuery(ItemAuth[] items) 
		{
			/*********************************
			 * IAPLib에서 전체 상품 리스트 반환 
			 *********************************/
			
			Log.d(TAG,"onWholeQuery()");
			
			String strOut = "";
			
			int n = items.length;
			 
			for(int i=0; i<n; i++)
			     strOut = strOut + items[i].pId + " : " + items[i].pName + "\n";
			ShowToast(getApplicationContext(), strOut);
		}

		@Override
		public void onItemUseQuery(ItemUse item) 
		{
			
			/***************************
			 * 사용내역에 대한 상품정보  
			 ***************************/
			
			Log.d(TAG,"onItemUseQuery()");
			
			String strOut = "";
			strOut = strOut + item.pId + " : " + item.pName + " : " + item.pCount;
			ShowToast(getApplicationContext(), strOut);
		}

		@Override
		public void onItemAuthInfo(ItemAuthInfo itemAuth) 
		{
			/***************************
			 * 상품구매에 대한 상품정보  
			 ***************************/
			
			Log.d(TAG,"onItemAuthInfo()");
			
			String strOut = "";
			// pExpireDate is decoded with the platform default charset; the toast shows the
			// product ID, count and expiry.
			strOut = strOut + ChargePID + " : " + itemAuth.pCount + " : " + new String(itemAuth.pExpireDate);
			ShowToast(getApplicationContext(), strOut);
			
			if(itemAuth.pToken != null){
				Log.i("Sample", new String(itemAuth.pToken));
			}
		}
		
		/**
		 * 단말에서 IAPLib 호출시 에러코드 값을 반환 한다. 
		 */
		@Override
		public void onError(int ErrorCode, int arg1) {
			Log.d(TAG,"onError(ErrorCode:"+ErrorCode+")");
			
			// The switch has only a default branch, so every code is reported as (-1, ErrorCode),
			// and this callback does not call finish.
			switch (ErrorCode) {
			default:
				if( KoreaInApp.m_koreaInAppChargeResult != null )
					KoreaInApp.m_koreaInAppChargeResult.koreaInAppChargeResult(-1, ErrorCode);
				else
					Native.inAppResult(-1, ErrorCode);
				break;
			}
		}

		@Override
		public void onDlgError() {
			Log.d(TAG,"onDlgError()");
			
			finish();
		}

		@Override
		public void onJuminNumberDlgCancel() {
			// This handler and the join and dismiss cancel handlers close the activity without
			// reporting any result to the listener or to Native.
			Log.d(TAG,"onJuminNumberDlgCancel()");
			
			finish();
		}
		
		/**************************************************************************
		 * 정기결제 동의 팝업에서 "취소"버튼을 선택하였을때 호출 되는 이벤트
		 ***************************************************************************/
		@Override
		public void onDlgAutoPurchaseInfoCancel() {
			// This handler only logs, so the activity stays open.
			Log.d(TAG,"onDlgAutoPurchaseInfoCancel()");
		}

		@Override
		public void onJoinDialogCancel() {
			Log.d(TAG,"onJoinDialogCancel()");
			
			finish();
		}

		@Override
		public void onPurchaseDismiss() {
			Log.d(TAG,"onPurchaseDismiss()");
			finish();
		}
	};
}
