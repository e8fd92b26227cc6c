/*
 * Starts the game once, then measures and draws with the fonts it loaded: advance widths,
 * anchoring, per-glyph clipping that leaves the caller's clip intact, skipping text below the
 * screen, shadow tiling and the outlined system font. New images start white, so any other colour
 * marks a drawn pixel.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The fonts as the game loads them: layers 0-1 have glyphs 6 px wide with spacing 1, layers 2-3
 * 8 px wide with spacing 2, all 10 px high; shd is 8 px wide
 */
public class FontRendererTest
{
	private static final int WHITE = 0xFFFFFF;
	private static final int GLYPH = 0xF0F0F0;
	
	@BeforeClass
	public static void loadFonts() throws Exception
	{
		Emulator.start(Emulator.JAD);
		Emulator.await(() -> ResourceManager.state == 7);
		// The loop's frames would draw text too: from here on they draw nothing
		Main.canvas = new GameCanvas()
		{
			public void update()
			{
			}
		};
		Thread.sleep(200);
	}
	
	@Test
	public void measureTextFollowsTheAdvanceRules()
	{
		assertEquals(7, FontRenderer.measureText("A", false));
		// With the flag set, the 8 px glyphs and spacing 2 apply: 8 + 2 = 10.
		assertEquals(10, FontRenderer.measureText("A", true));
		// A space advances like a glyph: 7 + 7 = 14, while 'a' adds nothing.
		assertEquals(14, FontRenderer.measureText("A ", false));
		assertEquals(7, FontRenderer.measureText("Aa", false));
		assertEquals(10, FontRenderer.getLineHeight());
	}
	
	@Test
	public void drawTextAnchorsClipsEachGlyphAndRestoresTheClip()
	{
		final Image image = Image.createImage(100, 100);
		final Graphics g = image.getGraphics();
		g.setClip(5, 6, 70, 80);
		FontRenderer.drawText(g, "AB", 50, 40, Graphics.TOP | Graphics.HCENTER, false);
		// HCENTER: "AB" is 14 px wide, so x = 50 - 14 / 2 = 43, and TOP keeps y at 40.
		assertArrayEquals(new int[] {43, 40}, new int[] {FontRenderer.lastTextX, FontRenderer.lastTextY});
		assertArrayEquals(new int[] {5, 6, 70, 80}, new int[] {g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight()});
		assertEquals(GLYPH, Emulator.pixel(image, 48, 49));
		assertEquals(WHITE, Emulator.pixel(image, 49, 45));
		assertEquals(GLYPH, Emulator.pixel(image, 50, 40));
		
		FontRenderer.drawText(g, "AB", 50, 40, Graphics.BOTTOM | Graphics.RIGHT, false);
		// RIGHT and BOTTOM: x = 50 - 14 = 36 and y = 40 - 10 = 30, using the 10 px line height.
		assertArrayEquals(new int[] {36, 30}, new int[] {FontRenderer.lastTextX, FontRenderer.lastTextY});
		FontRenderer.drawText(g, "AB", 50, 40, Graphics.BASELINE | Graphics.LEFT, false);
		// The baseline lies 5 px below the top, so y = 40 - 5 = 35.
		assertArrayEquals(new int[] {50, 35}, new int[] {FontRenderer.lastTextX, FontRenderer.lastTextY});
		// Wholly below the screen: skipped
		FontRenderer.drawText(g, "AB", 0, GameCanvas.height, Graphics.TOP | Graphics.LEFT, false);
		// lastTextX still holds 50 from the previous call, so nothing was placed.
		assertEquals(50, FontRenderer.lastTextX);
	}
	
	@Test
	public void drawShadowTilesUnderTheText()
	{
		// GFX_TYPE 1 keeps a spacing of 9, more than the 8 px tile: only whole tiles are drawn
		assertEquals(40, shadowWidth("AAAAAA"));
		assertEquals(48, shadowWidth("AAAAAAA"));
		assertEquals(56, shadowWidth("AAAAAAAA"));
	}
	
	/**
	 * Counts non-white pixels along row 3 from x = 0, up to the first white one or to 100. Row 2
	 * must stay white.
	 */
	private static int shadowWidth(final String s)
	{
		final Image image = Image.createImage(100, 20);
		FontRenderer.drawShadow(image.getGraphics(), s, 0, 0);
		assertEquals(WHITE, Emulator.pixel(image, 0, 2));
		int width = 0;
		while (width < 100 && Emulator.pixel(image, width, 3) != WHITE)
		{
			width++;
		}
		return width;
	}
	
	@Test
	public void systemFontDrawsAnOutlinedText()
	{
		FontRenderer.useSystemFont = true;
		try
		{
			assertEquals(Font.getDefaultFont().stringWidth("W"), FontRenderer.measureText("W", false));
			final Image image = Image.createImage(40, 40);
			final Graphics g = image.getGraphics();
			g.setColor(0x808080);
			g.fillRect(0, 0, 40, 40);
			FontRenderer.drawText(g, "W", 10, 5, Graphics.TOP | Graphics.LEFT, false);
			boolean outline = false;
			boolean fill = false;
			for (int x = 0; x < 40; x++)
			{
				for (int y = 0; y < 40; y++)
				{
					outline |= Emulator.pixel(image, x, y) == 0;
					fill |= Emulator.pixel(image, x, y) == WHITE;
				}
			}
			assertTrue(outline && fill);
		}
		finally
		{
			// Resets the static flag so that later tests draw with the bitmap fonts.
			FontRenderer.useSystemFont = false;
		}
	}
}
