import com.samsung.util.SM;
import com.samsung.util.SMS;

/**
 * SMS sending wrapper for Samsung-specific API
 */
public final class SmsSender
{
	/**
	 * Check if SMS sending is supported on the device
	 */
	public static boolean isSupported()
	{
		try
		{
			// Any exception counts as unsupported instead of reaching the caller.
			return SMS.isSupported();
		}
		catch (final Exception e)
		{
			return false;
		}
	}
	
	/**
	 * Send SMS message
	 * @param address destination phone number
	 * @param message message text
	 * @return true if message sent successfully
	 */
	public static boolean sendSms(final String address, final String message)
	{
		// Returns true only when SMS.send returned without throwing. Failures give false with no
		// detail.
		try
		{
			SM sm = new SM();
			sm.setDestAddress(address);
			sm.setData(message);
			SMS.send(sm);
			return true;
		}
		catch (final Exception e)
		{
			return false;
		}
	}
}
