import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game screen, repainted by Main's loop every frame
 */
public class GameCanvas extends Canvas
{
	public static int width;
	public static int height;
	
	public GameCanvas()
	{
		setFullScreenMode(true);
		sizeChanged(getWidth(), getHeight());
	}
	
	protected void sizeChanged(final int w, final int h)
	{
		width = w;
		height = h;
	}
	
	/**
	 * Repaints now, on the calling thread's beat
	 */
	public void update()
	{
		repaint();
		serviceRepaints();
	}
	
	protected void paint(final Graphics g)
	{
		g.setColor(0x00000000);
		g.fillRect(0, 0, width, height);
		// The fonts are there once the engine has loaded: the game runs (7) or is paused
		if ((ResourceManager.state == 7 || ResourceManager.state == ResourceManager.STATE_PAUSED) && Main.appVersion != null)
		{
			final int x = (width - FontRenderer.measureText(Main.appVersion, false)) >> 1;
			final int y = (height - FontRenderer.getLineHeight()) >> 1;
			FontRenderer.drawShadow(g, Main.appVersion, x, y);
			FontRenderer.drawText(g, Main.appVersion, x, y, Graphics.TOP | Graphics.LEFT, false);
		}
	}
	
	protected void keyPressed(final int keyCode)
	{
		ResourceManager.keyPressed = true;
	}
}
