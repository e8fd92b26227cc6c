/*
 * Destroys the running game and checks that its loop thread has ended, its MIDlet context is gone
 * and the settings were released. It then checks that the record store holds the settings and that
 * a new load() reads an edited record first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest
{
	@Test
	public void exitSavesTheSettingsForTheNextStart() throws Exception
	{
		Emulator.start(Emulator.JAD);
		Emulator.await(() -> ResourceManager.state == 7);
		final Thread loop = Main.thread;
		// destroyApp returns only once the loop has saved and released
		Main.instance.destroyApp(true);
		assertFalse(loop.isAlive());
		assertNull(MIDletBridge.getMIDletContext(Main.instance));
		assertNull(ResourceManager.settings);
		
		final RecordStore store = RecordStore.openRecordStore("settings", false);
		assertTrue(new String(store.getRecord(1), "UTF-8").contains("TIMEOUT_VALUE=5000"));
		// The next load reads the record store, not the settings file
		final byte[] changed = "TIMEOUT_VALUE=4000\nGFX_TYPE=0\n".getBytes("UTF-8");
		store.setRecord(1, changed, 0, changed.length);
		store.closeRecordStore();
		new ResourceManager().load();
		// The fallback equals the file's value, so only the edited record can yield 4000.
		assertEquals(4000, ResourceManager.settings.getInt("TIMEOUT_VALUE", 5000));
	}
}
