/*
 * Declares the static JNI entry points into native code: rendering and lifecycle, touch and key
 * input, asset paths, text input, version and purchase results. The purchase activities call
 * inAppResult when no Java listener is registered, and timerResume when they start without extras.
 */
package com.jaldenix.KoreaInApp;

public class Native 
{
	public native static void initialize(int width, int height);
	public native static void render();
	
	public native static void onPause();
	public native static void onResume();
	public native static void finsh();
	
	public native static void touchesBegin(int id, int x, float width, float height);
	public native static void touchesEnd(int id, int x, float width, float height);
	public native static void touchesMove(int id, int x, float width, float height);
	public native static void touchesCancel(int id, int x, float width, float height);
	
	public native static void touchesMoveArray(int no, float[] xs, float[] ys);
	public native static void touchesCancelArray(int no, float[] xs, float[] ys);
	
	public native static void keyBegin(int key);
	
	public native static void setFullpaths(String fullpath, String asset);
	
	public native static void timerResume(); 
	
	public native static void  systemPopUp(int state);
	
	public native static void inputText(int  bInput, byte[] CText); 
	
	/**
	 * bResult is 1 for success, 0 for cancel and -1 for error; on error, ErrorCode carries the
	 * carrier-specific code.
	 */
	public native static void inAppResult(int bResult, int ErrorCode); 
	
	public native static void KStoUnicode(byte[] input);
	
	public native static void setVersion(int version);
}
