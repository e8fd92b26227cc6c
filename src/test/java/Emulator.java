import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;

/**
 * Starts Main in MicroEmulator, headless and in this JVM, as the tests' host
 */
final class Emulator
{
	/**
	 * The suite's attributes, as the jar's manifest carries them
	 */
	static final String JAD = "target/classes/META-INF/MANIFEST.MF";
	
	static void start(final String jad)
	{
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--propertiesjad", jad, "Main"});
	}
	
	static void await(final BooleanSupplier condition) throws InterruptedException
	{
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
		{
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}
	
	static int pixel(final Image image, final int x, final int y)
	{
		final int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}
}
