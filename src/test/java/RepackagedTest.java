/*
 * Starts the suite from a copy of the manifest whose MIDlet-1 entry has another name. It expects
 * Main to be created but its MIDlet context to be gone already, because the app has closed itself.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class RepackagedTest
{
	@Test
	public void anotherMidletNameIsClosed() throws Exception
	{
		final String suite = new String(Files.readAllBytes(Paths.get(Emulator.JAD)), "UTF-8");
		final File jad = File.createTempFile("other", ".jad");
		jad.deleteOnExit();
		Files.write(jad.toPath(), suite.replace("MIDlet-1: Sample Artist", "MIDlet-1: Other Artist").getBytes("UTF-8"));
		Emulator.start(jad.getPath());
		assertNotNull(Main.instance);
		assertNull(MIDletBridge.getMIDletContext(Main.instance));
	}
}
