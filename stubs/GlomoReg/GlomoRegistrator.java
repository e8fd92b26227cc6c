/*
 * Stand-in for the registration (billing) library, which no package registry serves. It checks
 * the MIDlet-1 entry for real; the service itself is not rebuilt: it always answers unregistered.
 */
package GlomoReg;

import javax.microedition.midlet.MIDlet;

public class GlomoRegistrator
{
	public GlomoRegistrator(final MIDlet midlet)
	{
	}
	
	/**
	 * @return "" when the MIDlet's MIDlet-1 attribute equals one of entries, else what was found
	 */
	public static String CheckMidletsSecutiry(final MIDlet midlet, final String[] entries)
	{
		final String found = midlet.getAppProperty("MIDlet-1");
		for (int i = 0; i < entries.length; i++)
		{
			if (entries[i].equals(found))
			{
				return "";
			}
		}
		return "Unknown MIDlet-1: " + found;
	}
	
	/**
	 * The service answers unpaid
	 */
	public boolean isRegistered()
	{
		return false;
	}
	
	/**
	 * Counts nothing
	 */
	public int getDemoModeElapsed()
	{
		return 0;
	}
}
