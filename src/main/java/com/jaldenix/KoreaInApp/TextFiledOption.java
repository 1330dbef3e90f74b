/*
 * Bundles the settings for one text-input field; the constructor copies each argument, and only
 * text is normalised.
 */
package com.jaldenix.KoreaInApp;

class TextFiledOption 
{	
	public String text;
	public int bufferSize;
	public int maxLine;
	public int maxLength;
	public int inputType;
	public int imeOption;
	
	public int returnCharacterType;
	
	public TextFiledOption(String text, int bufferSize, int maxLine, int maxLength, int imeOption, int inputType, int returnCharacterType)
	{
		
		// Null text becomes an empty string, so text is never null.
		this.text = (text == null) ? "" : text;
		this.maxLine = maxLine;
		this.maxLength = maxLength;
		this.imeOption = imeOption;
		this.inputType = inputType;
		this.bufferSize = bufferSize;
		this.returnCharacterType = returnCharacterType;
	}
}
