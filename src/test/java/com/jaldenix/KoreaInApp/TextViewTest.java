/*
 * Draws a TextView into a 200 by 100 bitmap with native graphics. It then counts pixels of one
 * exact colour to check what each flush shows.
 */
package com.jaldenix.KoreaInApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextViewTest
{
	/**
	 * Only exact ARGB matches are counted, so blended edge pixels are missed; the checks only need
	 * more than zero matches or exactly zero.
	 */
	private static int count(TextView view, int colour)
	{
		Bitmap screen = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		int n = 0;
		for(int x = 0; x < screen.getWidth(); x++)
			for(int y = 0; y < screen.getHeight(); y++)
				if(screen.getPixel(x, y) == colour)
					n++;
		return n;
	}

	@Test
	public void flushDrawsTheQueuedTextsInTheirColourAndClearsTheOld()
	{
		TextView view = new TextView(RuntimeEnvironment.getApplication());
		// A first draw is made before anything is queued, and its count is not checked.
		count(view, Color.BLUE);

		// The assertions treat the four bytes before the flag as alpha, red, green and blue, so
		// 255, 0, 0, 255 draws opaque blue.
		TextView.addString("BLUE", 10, 10, 0, 40, (byte) 255, (byte) 0, (byte) 0, (byte) 255, true);
		TextView.flushTextView();
		assertTrue(count(view, Color.BLUE) > 0);
		assertEquals(0, count(view, Color.WHITE));

		TextView.addString("RED", 10, 50, 0, 40, (byte) 255, (byte) 255, (byte) 0, (byte) 0, true);
		TextView.flushTextView();
		// No blue remains after the second flush, so a flush replaces the earlier text rather than
		// adding to it.
		assertEquals(0, count(view, Color.BLUE));
		assertTrue(count(view, Color.RED) > 0);
	}
}
