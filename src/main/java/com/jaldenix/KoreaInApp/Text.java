/*
 * Holds one string with its position, ARGB colour, size, alignment and anti-aliasing. draw applies
 * these to the caller's Paint, which it changes, and then draws the string on the Canvas.
 */
package com.jaldenix.KoreaInApp;

import android.graphics.Canvas;
import android.graphics.Paint;

class Text 
{
	private String text;
	private int x;
	private int y;
	private byte alpha;
	private byte red;
	private byte green;
	private byte blue;
	
	private int size;
	private boolean antiAlias;
	private Paint.Align align;
	
	public Text(String text, int x, int y, int align, int size, byte alpha, byte red, byte green, byte blue, boolean antiAlias)
	{
		this.text = text;
		this.x = x;
		this.y = y;
		this.alpha = alpha;
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.size = size;
		this.antiAlias = antiAlias;
		// 0 gives LEFT, 1 gives RIGHT and any other value gives CENTER.
		this.align = align == 0 ? Paint.Align.LEFT : 
			            align == 1 ? Paint.Align.RIGHT : 
			            	Paint.Align.CENTER;
		
	}
	
	public void draw(Canvas canvas, Paint paint)
	{
		paint.setAntiAlias(antiAlias);
		paint.setTextSize(size);
		
		paint.setTextAlign(this.align);
		// Masking turns each signed byte into 0..255, so (byte)-1 becomes 255.
		paint.setARGB(this.alpha & 0xFF, this.red & 0xFF, this.green & 0xFF, this.blue & 0xFF);
		
		Paint.FontMetricsInt FontMetrics = paint.getFontMetricsInt();
		// top is negative, so y=100, top=-30 and size=28 put the baseline at 98.
		canvas.drawText(this.text, this.x, this.y + (FontMetrics.top + size), paint);
	
	}

}
