import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Game settings, kept as KEY=VALUE lines
 */
public final class Settings
{
	private final Hashtable values = new Hashtable();
	
	/**
	 * @param text - KEY=VALUE lines; a line without '=' is skipped
	 */
	public Settings(final String text)
	{
		int start = 0;
		while (start < text.length())
		{
			int end = text.indexOf('\n', start);
			if (end == -1)
			{
				end = text.length();
			}
			final String line = text.substring(start, end);
			final int eq = line.indexOf('=');
			if (eq > 0)
			{
				values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
			}
			start = end + 1;
		}
	}
	
	/**
	 * @return the value, or null when the key is missing
	 */
	public String getString(final String key)
	{
		return (String) values.get(key);
	}
	
	/**
	 * @return the value, or fallback when the key is missing or not a number
	 */
	public int getInt(final String key, final int fallback)
	{
		try
		{
			return Integer.parseInt(getString(key));
		}
		catch (final NumberFormatException e)
		{
			return fallback;
		}
	}
	
	/**
	 * @return the settings as KEY=VALUE lines, as the constructor reads them
	 */
	public String toString()
	{
		final StringBuffer sb = new StringBuffer();
		for (final Enumeration keys = values.keys(); keys.hasMoreElements();)
		{
			final Object key = keys.nextElement();
			sb.append(key).append('=').append(values.get(key)).append('\n');
		}
		return sb.toString();
	}
}
