/*
 * Runs a security check on the MIDlet at start-up. On any non-empty result it clears the display
 * and destroys the MIDlet; otherwise it creates the registrator and may start a registration
 * thread.
 */
import GlomoReg.GlomoRegistrator;

import glomoRegForms.RegThread;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GlomoRegStarter {
	
	private static GlomoRegistrator registrator=null;
	private static String  checkEntries="Sample Artist, i.png, Main";
	
	
	public static void start(MIDlet glomomidlet){
		String check=null;
		boolean ok=true;
		GlomoRegistrator ret=null;
		
		//Проверить mid-let
		check=GlomoRegistrator.CheckMidletsSecutiry(glomomidlet, new String[] {checkEntries});
		ok=check.compareTo("")==0;
		
		if(ok){
			ret=new GlomoRegistrator(glomomidlet);
			registrator=ret;
		}

		if(!ok){
			try{
				Display.getDisplay(glomomidlet).setCurrent(null);
				glomomidlet.notifyDestroyed();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		if (ok) {
			RegThread thread = new RegThread(glomomidlet, registrator);
			// The thread is skipped only when the registrator reports itself registered and a
			// demo-mode elapsed value of at least 3.
			if (!((registrator.getDemoModeElapsed() >= 3) && (registrator.isRegistered()))) {
				thread.start();
			}			
		}
	}
	
}
