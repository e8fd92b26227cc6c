/*
 * Starts the game once for the class and checks what loading leaves: settings from the file, four
 * fonts, the canvas shown and the version painted mid-screen. It also checks that pausing keeps
 * the loop thread and that a key resumes the game, and that one frame overrunning the timeout
 * pauses it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class GameTest
{
	@BeforeClass
	public static void startGame() throws Exception
	{
		Emulator.start(Emulator.JAD);
		Emulator.await(() -> ResourceManager.state == 7);
	}
	
	private static void pressKey() throws Exception
	{
		// Delivers the key through the emulator's display so that it reaches the canvas, then
		// waits for state 7 so that each test leaves the game running.
		MIDletBridge.getMIDletAccess(Main.instance).getDisplayAccess().keyPressed(Canvas.KEY_NUM5);
		Emulator.await(() -> ResourceManager.state == 7);
	}
	
	@Test
	public void startLoadsAndShowsTheVersion() throws Exception
	{
		assertEquals(5000, ResourceManager.settings.getInt("TIMEOUT_VALUE", 0));
		assertEquals("1", ResourceManager.settings.getString("GFX_TYPE"));
		final java.lang.reflect.Field fonts = FontRenderer.class.getDeclaredField("numoffonts");
		fonts.setAccessible(true);
		assertEquals(4, fonts.getInt(null));
		assertSame(Main.canvas, Display.getDisplay(Main.instance).getCurrent());
		assertEquals("1.0.0", Main.appVersion);
		
		final Image screen = Image.createImage(GameCanvas.width, GameCanvas.height);
		Main.canvas.paint(screen.getGraphics());
		assertEquals(0xF0F0F0, Emulator.pixel(screen, GameCanvas.width / 2, GameCanvas.height / 2));
		// The point 10 px above the centre lies above the text line, on the black fill.
		assertEquals(0, Emulator.pixel(screen, GameCanvas.width / 2, GameCanvas.height / 2 - 10));
	}
	
	@Test
	public void pauseKeepsTheLoopAndAKeyResumes() throws Exception
	{
		final Thread loop = Main.thread;
		Main.instance.pauseApp();
		assertEquals(ResourceManager.STATE_PAUSED, ResourceManager.state);
		Main.instance.startApp();
		assertSame(loop, Main.thread);
		assertSame(Main.canvas, Display.getDisplay(Main.instance).getCurrent());
		Thread.sleep(100);
		assertEquals(ResourceManager.STATE_PAUSED, ResourceManager.state);
		pressKey();
	}
	
	@Test
	public void stalledFramePauses() throws Exception
	{
		final GameCanvas shown = Main.canvas;
		// One frame overruns TIMEOUT_VALUE (5000 ms)
		Main.canvas = new GameCanvas()
		{
			public void update()
			{
				// Restores the real canvas so that only this one frame stalls.
				Main.canvas = shown;
				try
				{
					Thread.sleep(5100);
				}
				catch (final InterruptedException e)
				{
				}
			}
		};
		Emulator.await(() -> ResourceManager.state == ResourceManager.STATE_PAUSED);
		pressKey();
	}
}
