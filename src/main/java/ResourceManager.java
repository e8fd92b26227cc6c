import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * Game engine: settings, resources and the game state that Main's loop drives
 */
public final class ResourceManager
{
	/**
	 * Game state: 0 while loading, 7 while the game runs, STATE_PAUSED while paused
	 */
	public static int state;
	
	public static final int STATE_PAUSED = 8;
	
	public static Settings settings;
	
	/**
	 * Set by the canvas on a key press, taken by update() on the loop thread
	 */
	public static volatile boolean keyPressed;
	
	private static final String SETTINGS_STORE = "settings";
	
	/**
	 * Reads the settings (those save() kept, else the settings file), then the fonts
	 */
	public void load() throws Exception
	{
		byte[] data;
		try
		{
			final RecordStore store = RecordStore.openRecordStore(SETTINGS_STORE, false);
			data = store.getRecord(1);
			store.closeRecordStore();
		}
		catch (final Exception e)
		{
			final InputStream in = Main.openResource("/settings.txt");
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			for (int b = in.read(); b != -1; b = in.read())
			{
				out.write(b);
			}
			in.close();
			data = out.toByteArray();
		}
		settings = new Settings(new String(data, "UTF-8"));
		FontRenderer.loadFonts(Main.instance, "/");
	}
	
	/**
	 * Runs on the loop thread: a key press resumes a paused game
	 */
	public void update()
	{
		if (keyPressed)
		{
			keyPressed = false;
			if (state == STATE_PAUSED)
			{
				resume();
			}
		}
	}
	
	public static void pause()
	{
		if (state == 7)
		{
			state = STATE_PAUSED;
		}
	}
	
	public static void resume()
	{
		state = 7;
	}
	
	/**
	 * Keeps the settings in the record store for the next load()
	 */
	public static void save()
	{
		try
		{
			final byte[] data = settings.toString().getBytes("UTF-8");
			final RecordStore store = RecordStore.openRecordStore(SETTINGS_STORE, true);
			if (store.getNumRecords() == 0)
			{
				store.addRecord(data, 0, data.length);
			}
			else
			{
				store.setRecord(1, data, 0, data.length);
			}
			store.closeRecordStore();
		}
		catch (final Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void release()
	{
		settings = null;
	}
	
	/**
	 * @return the image /name.png, or null when it is missing
	 */
	public static Image loadImage(final String name)
	{
		try
		{
			return Image.createImage(Main.openResource("/" + name + ".png"));
		}
		catch (final Exception e)
		{
			return null;
		}
	}
}
