/*
 * Draws text either with the platform default font or with bitmap font strips loaded by loadFonts,
 * and measures it the same way so anchors can be resolved. In bitmap mode, loadFonts must run
 * before drawText, measureText or getLineHeight, because those index the static arrays it fills.
 * Each font slot pairs an image strip with a data file of characters, widths and spacing. Lookups
 * try slots 0 then 1, or 2 then 3 when allchars is set. drawShadow tiles a lazily loaded image
 * under text measured with slots 0 and 1.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Bitmap font renderer supporting multiple font layers
 */
public final class FontRenderer
{
	private static Image[]		image;
	private static Image[]		image_a;
	/**
	 * Per slot, entry n is the sum of the widths of glyphs before n, so glyph n starts at that x
	 * in the strip; the array has one extra slot beyond nchars.
	 */
	private static int[][]		imageOffsets;		// Offsets of each characters in font-image
	private static byte[][]		charWidth;			// Width of each character
	private static String[]		chars;
	/**
	 * Per-slot gap added after every glyph and every space, read as the second byte of each data
	 * file.
	 */
	private static byte[]		spaceWidth = null;
	private static int numoffonts=0;
	public static boolean useSystemFont=false;
	/**
	 * Used by the system-font path while incolor is set; normalcolor is used otherwise.
	 */
	private static int color=0x00FFFFFF;
	private static int yoffset=0;
	private static boolean incolor;
	private static int normalcolor;
	
	/**
	 * A quarter of the default font height, added to y on every system-font draw.
	 */
	static
	{
		/*font offsets*/
		yoffset=Font.getDefaultFont().getHeight() >>2;
	}
	
	/**
	 * Top-left position, after anchor adjustment, of the last bitmap draw that was not culled.
	 */
	public static int lastTextX;
	public static int lastTextY;
	
	public static void loadFonts(final MIDlet mid, final String resourcePath)
	{
		incolor=true;
		if (useSystemFont)
		{
			//System font -> nothing to do
		}
		else
		{
			numoffonts=0;
			chars=new String[4];
			image = new Image[4];
			image_a = new Image[4];

			imageOffsets = new int[4][];
			charWidth = new byte[4][];
			spaceWidth = new byte[4];		
		
			// Failures are swallowed per slot, so one missing image or data file leaves only that
			// slot's arrays null; numoffonts counts only slots whose data was read to the end.
			for (int i = 0; i < image.length; ++i)
			{
				try
				{
					image[i] = ResourceManager.loadImage("font_" + i);
					DataInputStream f = null;
					final StringBuffer sb = new StringBuffer();
					try
					{
						f = new DataInputStream(mid.getClass().getResourceAsStream(resourcePath + "font_" + i + ".dat"));
						// Read as a signed byte, so a slot can list at most 127 characters.
						final byte nchars = f.readByte();

						spaceWidth[i] = f.readByte();						
						imageOffsets[i] = new int[nchars + 1];
						charWidth[i] = new byte[nchars + 1];
						for (int n = 0; n < nchars; n++)
						{
							sb.append(f.readUTF());
							charWidth[i][n] = f.readByte();
							// Example: widths 5 and 3 give offsets 0, 5, 8.
							imageOffsets[i][n + 1] = imageOffsets[i][n] + charWidth [i][n];
						}
						f.close();
						numoffonts++;
					}
					catch (final Exception e)
					{
					}
					// Keeps any characters read before a failure, so string positions still line
					// up with charWidth indices.
					chars[i]=sb.toString();
				}
				catch (final Exception ex)
				{
				}
			}
			normalcolor=0x00ff0000;
		}
	}
	
	public static void drawText(final Graphics g, final String s, int x, int y, final int anchor, final boolean allchars)
	{
		int clipX=g.getClipX();
		int clipY=g.getClipY();
		int clipWidth=g.getClipWidth();
		int clipHeight=g.getClipHeight();
		if (useSystemFont)
		{
			try
			{
				g.setFont(Font.getDefaultFont());
				g.setColor(0x00000000);
				g.drawString(s, x - 1, y+yoffset, anchor);
				g.drawString(s, x + 1, y+yoffset, anchor);
				g.drawString(s, x, y - 1 + yoffset, anchor);
				g.drawString(s, x, y + 1 + yoffset, anchor);
				
				if (incolor)
					{g.setColor(color);}
				else
					{g.setColor(normalcolor);}

				g.drawString(s, x, y+yoffset, anchor);
			}
			catch (final Exception e)
			{
			}
		}
		else
		{
			// Example: with HCENTER and a measured width of 40, x moves left by 20; BASELINE is
			// treated as half a line height above y.
			if ((anchor & Graphics.HCENTER) == Graphics.HCENTER)
			{
				x -= measureText(s, allchars) >> 1;
			}
			if ((anchor & Graphics.RIGHT) == Graphics.RIGHT)
			{
				x -= measureText(s, allchars);
			}
			if ((anchor & Graphics.BASELINE) == Graphics.BASELINE)
			{
				y -= getLineHeight() >> 1;
			}
			if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM)
			{
				y -= getLineHeight();
			}
			// Text lying wholly above or below the screen is skipped, leaving the clip untouched.
			if (y + getLineHeight() < 0 || y >= GameCanvas.height)
			{
				return;
			}
			lastTextX=x;
			lastTextY=y;
			for (int i = 0; i < s.length(); i++)
			{
				int ibegin=0;
				int iend=1;
				if (allchars){ibegin=2;iend=3;}
				if (s.charAt(i) != ' ')
				{
					for (int j=ibegin;j<=iend;j++){
						char glyph = s.charAt(i);
						// An em dash is drawn with the '-' glyph.
						if ( glyph==0x2014 ) glyph = '-';
						int n = chars[j].indexOf(glyph);
						if (n != -1)
						{
							// Clipping to one glyph cell lets the whole strip be drawn shifted
							// left by the glyph's offset, so only that glyph shows.
							g.setClip( x, y, charWidth[j][n], image[j].getHeight());

							if (incolor)
								{g.drawImage(image[j], x - imageOffsets[j][n], y, Graphics.TOP | Graphics.LEFT);}
							else
								{g.drawImage(image_a[j], x - imageOffsets[j][n], y, Graphics.TOP | Graphics.LEFT);}

							x += charWidth[j][n] + spaceWidth[j];
							break;
						}
					}
				}
				else
				{
					// A space advances by the width of 'A' in the first slot of the range, or by
					// its first glyph's width if there is no 'A', plus that slot's gap.
					final int n = chars[ibegin].indexOf("A");
					if (n > -1)
					{
						x += charWidth[ibegin][n];
					}
					else
					{
						x += charWidth[ibegin][0];
					}
					x += spaceWidth[ibegin];
				}
			}
			// Restores the clip saved on entry, which the glyph loop replaced.
			g.setClip(clipX, clipY, clipWidth, clipHeight);
		}
	}
	
	
	public static int getLineHeight()
	{
		if (useSystemFont)
		{
			return Font.getDefaultFont().getHeight();
		}
		// Always slot 0's strip height, whichever slots the text uses.
		return image[0].getHeight();
	}

	/**
	 * Repeats drawText's advance rules so anchoring matches what is drawn; characters found in
	 * neither slot add nothing.
	 */
	public static int measureText(final String s, final boolean allchars)
	{
		if (useSystemFont)
		{
			return Font.getDefaultFont().stringWidth(s);
		}
		
		int width = 0;
		for (int i = 0; i < s.length(); i++)
		{
			int ibegin=0;
			int iend=1;
			if (allchars){ibegin=2;iend=3;}
			if (s.charAt(i) != ' ')
			{
				for (int j=ibegin;j<=iend;j++){
					char glyph = s.charAt(i);
					if ( glyph==0x2014 ) glyph = '-';
					final int n = chars[j].indexOf(glyph);
					if (n != -1)
					{
						width += charWidth[j][n] + spaceWidth[j];
						break;
					}
				}
				
				
			}
			else
			{
				final int n = chars[ibegin].indexOf("A");
				if (n > -1)
				{
					width += charWidth[ibegin][n];
				}
				else
				{
					width += charWidth[ibegin][0];
				}
				width += spaceWidth[ibegin];
			}
		}
		return width;
	}
	
	public static void setHighlighted(){
		incolor=true;
	}
	
	private static Image shadowImage=null;
	private static boolean shadowLoaded=false;
	/**
	 * Minimum leftover width that earns one extra tile; GFX_TYPE "0" lowers it to 5.
	 */
	private static int shadowspacing=9;
	
	public static void drawShadow(final Graphics g,final String s,int x,final int y){
		if (useSystemFont) return;
		
		if (!shadowLoaded){
			shadowImage = ResourceManager.loadImage("shd");
			// A failed load leaves shadowLoaded false, so the next call tries again.
			if (shadowImage == null) return;
			shadowLoaded=true;
			final String gfxType=ResourceManager.settings.getString("GFX_TYPE");
			if (gfxType.equals("0")) shadowspacing=5;
		}
		
		final int shadowWidth=shadowImage.getWidth();
		final int textWidth=measureText(s, false);
		
		// Tile the shadow image under the text width
		final int tileCount=textWidth/shadowWidth;
		int tileX=x;
		int tileY=y+3;
		for (int n=0;n<tileCount;n++){
			g.drawImage(shadowImage, tileX, tileY, Graphics.TOP | Graphics.LEFT);
			tileX+=shadowWidth;
		}
		// Example: textWidth 50 and shadowWidth 16 give 3 tiles and a remainder of 2, below 9, so
		// no extra tile is drawn.
		if (textWidth-tileCount*shadowWidth > shadowspacing) g.drawImage(shadowImage, tileX, tileY, Graphics.TOP | Graphics.LEFT);
	}
	
}
