/*
 * SmsSender reports support, sends to a given address, and returns false for an empty address.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SmsSenderTest
{
	@Test
	public void sendsOnlyToAnAddress()
	{
		assertTrue(SmsSender.isSupported());
		assertTrue(SmsSender.sendSms("5550100", "HELLO"));
		assertFalse(SmsSender.sendSms("", "HELLO"));
	}
}
