/*
 * Tests that a TraceModelInitializer can create a data producer and then update the trace
 * configuration with it, failing on any exception or a null producer.
 */
package com.elnerix.sa.ui.traceviewer.models;

import com.elnerix.morpho.core.UnitTestBase;

import org.junit.Assert;
import org.junit.Test;
import org.mozilla.interfaces.IsaDataProducer;

public class TraceModelInitializerTest extends UnitTestBase
{
	@Test
	public void testTraceModelInitializer()
	{
		TraceModelInitializer tmi = new TraceModelInitializer();

		IsaDataProducer dataProducer = null;
		try
		{
			dataProducer = tmi.initDataProducer();
		}
		catch (Exception e)
		{
			Assert.fail("Failed to initialize the Data Producer");
		}
		// Checked before the update step, which receives this same producer.
		Assert.assertNotNull("Data producer was null", dataProducer);

		try
		{
			tmi.updateTraceConfiguration(dataProducer, true);
		}
		catch (Exception e)
		{
			Assert.fail("Failed to update the Trace Configuration");
		}
	}
}
