/*
 * Stand-in for the Samsung phone API's short message (the phone's SMS radio is not rebuilt).
 */
package com.samsung.util;

public class SM
{
	String destAddress;
	String data;
	
	public void setDestAddress(final String address)
	{
		destAddress = address;
	}
	
	public void setData(final String text)
	{
		data = text;
	}
}
