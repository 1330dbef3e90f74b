/*
 * Queues text drawing requests in a shared static list and paints them onto an offscreen bitmap
 * that the view then shows. Callers add items with addString; flushTextView draws every queued
 * item into the bitmap, empties the queue and asks for a redraw, and onDraw copies the bitmap to
 * the screen. The bitmap is created on the first onDraw, so text flushed before then waits in the
 * queue. Static calls reach only the most recently constructed view.
 */
package com.jaldenix.KoreaInApp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import java.util.Vector;

public class TextView extends View
{
	/**
	 * Starts with room for 10 items and grows by 10; it is shared by every caller and emptied only
	 * by drawView.
	 */
	private static Vector<Text>		vector= new Vector<Text>(10,10);
	private static TextView			instance= null;
	
	private Bitmap 					mBitmap= null;	
	private Canvas 					mCanvas= null;
	private Paint					paint;
	
	//-----------------------------------------------------
	// pass method
	//-----------------------------------------------------
    public static void addString(
    	String string, 
    	int x, 
    	int y, 
    	int align, 
    	int size, 
    	byte a, 
    	byte r, 
    	byte g, 
    	byte b, 
    	boolean antiAlias)
    {
    	vector.addElement(new Text(string, x, y, align, size, a, r, g, b, antiAlias));
    }
    //-----------------------------------------------------
	public static void flushTextView()
	{
		// Needs a constructed view first, since instance starts as null.
		instance.drawView();
		instance.postInvalidate();

	}
	//-----------------------------------------------------
	// constructor
	//-----------------------------------------------------
	public TextView(Context context) 
	{
		super(context);
		
		paint= new Paint();
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));

		instance= this;
	}
	//-----------------------------------------------------
	// instance method
	//-----------------------------------------------------
    public void drawView() 
	{
    	int i;
    	
		// Before the first onDraw there is no offscreen canvas, so queued text is kept for a later
		// flush instead of being dropped.
		if(mCanvas != null)
		{
			//clear canvas
			mBitmap.eraseColor(0);
			
			// draw string
	    	for(i= 0; i < vector.size(); i++)
	    	{		
	    		vector.elementAt(i).draw(mCanvas, paint);
	    	}
	    	
	    	// Clearing after drawing means each successful flush paints only the text added since
	    	// the previous one.
	    	vector.removeAllElements();
		}
	}
    //-----------------------------------------------------
	@Override
	public void onDraw(Canvas canvas) 
	{
		// if canvas not create yet
		if(mCanvas == null)
		{
			// create 
			mCanvas= new Canvas();
			// Sized once from the first screen canvas; a later size change keeps this bitmap.
			mBitmap= Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);

			mBitmap.eraseColor(0);

			mCanvas.setBitmap(mBitmap);
		}
		
		canvas.drawBitmap(mBitmap, 0, 0, paint);
	}
	//-----------------------------------------------------
}
