package com.elnerix.morpho.sa;

/**
 * These are the expected values for LaunchConfigTest. Each must equal what the matching getter on
 * the launch config vector's entries returns.
 */
public class LaunchConfigTestData
{
    // configNames: names of the test launch configs for each use case scenario
    public final String configNameETAP = "Test_Launch_ETAP";
    /**
     * These names are compared with equals, so spelling and case must match exactly. A name with
     * no match makes the tests for that config pass without checking anything.
     */
    public final String configNameETAP2 = "Test_Launch_ETAP2";
    public final String configNameGTAP = "Test_Launch_GTAP";
    public final String configNameUTAP = "Test_Launch_UTAP";
    public final String configNameGroup = "Test_Launch_Group";

    // Launch Config Root Data
    public final String launchType = "CodeWarrior Download";
    public final boolean isLaunched = false;

    // System Config Data
    public final int sysCoreSelected = 0;
    public final String sysType = "P4080";

    /**
     * The list size is asserted before indexing, and sysCoreName1 is expected at index 0.
     */
    public final int sysVectorSize = 8;
    public final String sysCoreName1 = "E500mc#0";

    // SMP Config Data
    public final boolean smpEnabled = true;

    /**
     * smpCoreNum1 is expected at index 1, the last of the smpVectorSize entries.
     */
    public final int smpVectorSize = 2;
    public final String smpCoreNum1 = "4";

    // CCS Config Data for ethernet tap
    public final String ccsETAPConnType = "Ethernet TAP";
    public final String ccsETAPIP = "tapIp";
    public final String ccsETAPPort = "41475";
    public final boolean isCCSExeSpecified = true;
    public final String ccsExeName = "testexe";
    public final String ccsServerIP = "localHost";

    // CCS Config Data for gigabit tap
    public final String ccsGTAPConn = "Gigabit TAP";
    public final String ccsGTAPType = "jtag-over-jtag";
    public final String ccsGTAPDebugCCPrefix = "gtap:jtag:0:";
    public final boolean ccsGtapHasAurora = true;
    public final int ccsGTAPAuroraRate = 2500000;
    public final String ccsGTAPAuroraCCPrefix = "gtap:aurora:x2x2:";

    // CCS Config Data for USB tap
    public final String ccsUTAPConn = "USB TAP";
    public final boolean ccsUTAPSerialSpecified = true;
    public final String ccsUTAPSerial = "123456";
    public final String ccsUTAPType = "unsupported";
    public final String ccsUTAPCCPrefix = "utap:";

    // Trace Config Data
    public final boolean isTraceEnabled = true;
    public final String traceConfigName = "DDR Buffer Test";

    // General Config Data
    public final String projectName = "test_project_Name";
    public final String appName = "test_Prog_Name";

    // Group Config Data
    public final int groupSize = 1;
    public final String groupMemEnabled = "true";
    public final String groupMemName = "Test_Launch_Config";
    public final String groupMemMode = "debug";
    public final String groupMemAction = "NONE";
}
