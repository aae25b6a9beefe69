package com.elnerix.sa.ui.utils;

import com.elnerix.morpho.core.UnitTestBase;

import org.junit.Assert;
import org.junit.Test;

/**
 * Unit tests of {@link TimeUnitUtils} class.
 */
public class TimeUnitUtilsTest extends UnitTestBase
{
    // Test variables
    public static final int CYCLES = 36040;
    /**
     * FREQ works as cycles per microsecond: 36040 / 2993 = 12.04143 us, which is 0.01204143 ms and
     * 12041.43 ns.
     */
    public static final double FREQ = 2993;
    public static final double EXPECTED_MS_DOUBLE = 0.01204143000334113;
    public static final double EXPECTED_US_DOUBLE = 12.04143000334113;
    public static final double EXPECTED_NS_DOUBLE = 12041.43000334113;
    /**
     * Absolute tolerance, so it allows far less relative error for the nanosecond value than for
     * the millisecond value.
     */
    public static final double ACCEPTED_DEVIATION = 0.00001;

    public static final String CYCLES_STRING = "36040";
    public static final String EXPECTED_MS_STRING = "0.0120";
    public static final String EXPECTED_US_STRING = "12.0414";
    /**
     * Expected strings carry four fractional digits, and the nanosecond one uses a comma as the
     * grouping separator.
     */
    public static final String EXPECTED_NS_STRING = "12,041.4300";

    /**
     * Tests numerical conversion from cycles to selected time unit
     */
    @Test
    public void convertTimeTest1()
    {
        double ms = TimeUnitUtils.convertCycles(CYCLES, "Milliseconds", FREQ);
        Assert.assertEquals("Wrong conversion to milliseconds", EXPECTED_MS_DOUBLE, ms, ACCEPTED_DEVIATION);

        double us = TimeUnitUtils.convertCycles(CYCLES, "Microseconds", FREQ);
        Assert.assertEquals("Wrong conversion to microseconds", EXPECTED_US_DOUBLE, us, ACCEPTED_DEVIATION);

        double ns = TimeUnitUtils.convertCycles(CYCLES, "Nanoseconds", FREQ);
        Assert.assertEquals("Wrong conversion to nanoseconds", EXPECTED_NS_DOUBLE, ns, ACCEPTED_DEVIATION);
    }

    /**
     * Tests string conversion from cycles to selected time unit
     */
    @Test
    public void convertTimeTest2()
    {
        // Double.toString(36040) gives "36040.0", so the string overload is fed a decimal form of
        // the cycle count.
        String ms = TimeUnitUtils.convertCycles(Double.toString(CYCLES), "Milliseconds", FREQ);
        Assert.assertEquals("Wrong conversion to milliseconds", EXPECTED_MS_STRING, ms);

        String us = TimeUnitUtils.convertCycles(Double.toString(CYCLES), "Microseconds", FREQ);
        Assert.assertEquals("Wrong conversion to microseconds", EXPECTED_US_STRING, us);

        String ns = TimeUnitUtils.convertCycles(Double.toString(CYCLES), "Nanoseconds", FREQ);
        Assert.assertEquals("Wrong conversion to nanoseconds", EXPECTED_NS_STRING, ns);
    }

    /**
     * Tests CPU frequency setup.
     * Confirms save and reload of value from/to file.
     */
    @Test
    public void frequencySetupTest()
    {
        // Both setup tests write to this shared test-data file and restore the value they first
        // read, so the file is left as found.
        String decodedTraceConfigPath = getTestDataDir().toString() + '/' + "decoded_trace_config.config";

        // Load original settings
        double originalFreq = TimeUnitUtils.loadFrequency(decodedTraceConfigPath);

        // Save stay settings to decoded trace config file
        TimeUnitUtils.saveFrequency(decodedTraceConfigPath, FREQ);

        // Load and check stay settings
        double freq = TimeUnitUtils.loadFrequency(decodedTraceConfigPath);
        // Zero tolerance: the saved frequency must come back from the file exactly, not just
        // approximately.
        Assert.assertEquals("Frequency loaded form the config file didn't match the expected value.",
                            FREQ,
                            freq,
                            0);

        // Store original settings
        TimeUnitUtils.saveFrequency(decodedTraceConfigPath, originalFreq);

        // Reload settings and check
        freq = TimeUnitUtils.loadFrequency(decodedTraceConfigPath);
        Assert.assertEquals("Frequency loaded form the config file didn't match the expected value.",
                            originalFreq,
                            freq,
                            0);
    }

    /**
     * Test selected unit setup.
     * Confirms save and reload of target unit form/to local file.
     */
    @Test
    public void timeUnitSetupTest()
    {
        String decodedTraceConfigPath = getTestDataDir().toString() + '/' + "decoded_trace_config.config";
        // Read before any save so the original unit can be written back at the end.
        String originalTimeUnit = TimeUnitUtils.loadTimeUnit(decodedTraceConfigPath);

        // Set and check stay settings
        TimeUnitUtils.saveTimeUnit(decodedTraceConfigPath, "Nanoseconds");
        String timeUnit = TimeUnitUtils.loadTimeUnit(decodedTraceConfigPath);
        Assert.assertEquals("Time unit loaded form the config file didn't match the expected value.",
                            timeUnit,
                            "Nanoseconds");

        // Store original settings
        TimeUnitUtils.saveTimeUnit(decodedTraceConfigPath, originalTimeUnit);

        // Reload and recheck settings.
        timeUnit = TimeUnitUtils.loadTimeUnit(decodedTraceConfigPath);
        Assert.assertEquals("Frequency loaded form the config file didn't match the expected value.",
                            originalTimeUnit,
                            timeUnit);
    }
}
