/*
 * Stand-in for the registration library's form thread: it shows no forms and sends nothing, it
 * only tells that the game runs unregistered.
 */
package glomoRegForms;

import GlomoReg.GlomoRegistrator;

import javax.microedition.midlet.MIDlet;

public class RegThread extends Thread
{
	public RegThread(final MIDlet midlet, final GlomoRegistrator registrator)
	{
	}
	
	public void run()
	{
		System.out.println("Registration: the game runs unregistered");
	}
}
