import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class Main extends MIDlet implements Runnable
{
	/**
	 * Singleton instance of Main
	 */
	public static Main instance;
	
	/**
	 * Resource manager instance
	 */
	public static ResourceManager engine;
	
	public static Thread thread;
	public static GameCanvas canvas;
	
	/**
	 * Whether application is running or not
	 */
	public static boolean running = false;
	
	public Main()
	{
		instance = this;
	}
	
	/**
	 * Open resource file
	 * 
	 * @param resource - resource name
	 * @return input stream
	 */
	public static final InputStream openResource(final String resource)
	{
		return instance.getClass().getResourceAsStream(resource);
	}
	
	protected final void startApp()
	{
		
		GlomoRegStarter.start(this);
		
		// startApp runs again on resume after pauseApp. The guard keeps a single loop thread and
		// the loaded resources.
		if (!running)
		{
			canvas = new GameCanvas();
			engine = new ResourceManager();
			thread = new Thread(this);
			thread.start();
		}
		running = true;
		
		/*
		 * Show game canvas on screen
		 */
		Display.getDisplay(this).setCurrent(canvas);
		appVersion=getAppProperty("MIDlet-Version");
	}
	
	protected final void pauseApp()
	{
		ResourceManager.pause();
	}
	
	protected final void destroyApp(final boolean unconditional)
	{
		running = false;
		// Waits for the loop thread to save and release. When the loop's notifyDestroyed calls this
		// again, thread is already null.
		final Thread loop = thread;
		if (loop != null)
		{
			try
			{
				loop.join();
			}
			catch (final InterruptedException e)
			{
			}
		}
	}
	
	private static long lastFrameTime;
	
	/**
	 * Frame delay (ms) beyond which the game is paused while in state 7<br/>
	 * Default: 5000
	 */
	private static int timeoutMillis = 5000;
	
	public static String appVersion;
	
	public final void run()
	{
		try
		{
			engine.load();
			// If load throws, the timeout stays 5000 ms and the loop still runs.
			timeoutMillis = ResourceManager.settings.getInt("TIMEOUT_VALUE", 5000);
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
		
		ResourceManager.resume();
		lastFrameTime = System.currentTimeMillis();
		long remaining;
		while (running)
		{
			engine.update();
			Thread.yield();
			canvas.update();
			// Frame period is 40 ms. For example, a 15 ms update leaves 25 ms of sleep.
			remaining = 40 - (System.currentTimeMillis() - lastFrameTime);
			if (remaining > 0)
			{
				try
				{
					Thread.sleep(remaining);
				}
				catch (final InterruptedException e)
				{
				}
			}
			else if (remaining < -timeoutMillis && ResourceManager.state == 7)
			{
				// Reached only when a frame overran by more than timeoutMillis while in state 7,
				// e.g. over 5040 ms in total with the default.
				ResourceManager.pause();
			}
			lastFrameTime = System.currentTimeMillis();
		}
		// Save and release run on the loop thread after running turns false, and only then is the
		// MIDlet destroyed.
		ResourceManager.save();
		Display.getDisplay(this).setCurrent(null);
		if (engine != null)
		{
			ResourceManager.release();
		}
		System.gc();
		thread = null;
		System.gc();
		notifyDestroyed();
	}
}
