/*
 * Stand-in for the Samsung phone API's SMS radio: it checks the message and prints it on standard
 * output instead of sending it.
 */
package com.samsung.util;

public final class SMS
{
	public static boolean isSupported()
	{
		return true;
	}
	
	/**
	 * @throws IllegalArgumentException for a message without a destination address or without data
	 */
	public static void send(final SM sm)
	{
		if (sm.destAddress == null || sm.destAddress.length() == 0 || sm.data == null)
		{
			throw new IllegalArgumentException("SMS needs a destination address and data");
		}
		System.out.println("SMS to " + sm.destAddress + ": " + sm.data);
	}
}
