/*
 * The tests check that launch configurations read through the launch config vector service hold
 * the values listed in LaunchConfigTestData. A one-time class setup fetches the vector, scans it
 * by name and stores up to five matching configs in static fields. Each test then reads a
 * sub-config (system, SMP, CCS, trace, general or group) from those fields and compares it field
 * by field with the expected data. The static fields are written only in setup, so setup must run
 * before any test. A config that is not found leaves its field null, and the guarded checks for it
 * are skipped, so the test passes without asserting.
 */
package com.elnerix.morpho.sa;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.morpho.core.UnitTestBase;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaCCSLaunchConfig;
import org.mozilla.interfaces.IsaGeneralLaunchConfig;
import org.mozilla.interfaces.IsaLaunchConfig;
import org.mozilla.interfaces.IsaLaunchConfigVector;
import org.mozilla.interfaces.IsaLaunchGroupConfig;
import org.mozilla.interfaces.IsaLaunchGroupMember;
import org.mozilla.interfaces.IsaSMPCoreNames;
import org.mozilla.interfaces.IsaSMPLaunchConfig;
import org.mozilla.interfaces.IsaSystemCoreNames;
import org.mozilla.interfaces.IsaSystemLaunchConfig;
import org.mozilla.interfaces.IsaTraceLaunchConfig;
import org.mozilla.xpcom.XPCOMException;

public class LaunchConfigTest extends UnitTestBase
{
    public static IsaLaunchConfigVector m_launchConfigVector= null;

    /**
     * These five fields stay null unless the vector holds an entry whose name equals the matching
     * name in m_testData.
     */
    public static IsaLaunchConfig m_launchConfigETAP = null;
    public static IsaLaunchConfig m_launchConfigETAP2 = null;
    public static IsaLaunchConfig m_launchConfigGroup = null;
    public static IsaLaunchConfig m_launchConfigGTAP = null;
    public static IsaLaunchConfig m_launchConfigUTAP = null;


    /**
     * Created once in setup. Every test reads it for expected values and for nothing else.
     */
    public static LaunchConfigTestData m_testData = null;


    /**
     * JUnit runs this once, before any test method in the class.
     */
    @BeforeClass
    public static void oneTimeSetUp()
    {
        try
        {
            IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
            // The service is found by contract ID together with class ID, then cast to the vector
            // interface.
            m_launchConfigVector = (IsaLaunchConfigVector)registrar.getServiceByContractID(
                    "@elnerix.com/fsl.components.sa.launchconfig.vector;1", "{1ce232c7-e8c2-40bb-9314-b804659ca63c}");
            Assert.assertNotNull("Failed to create Launch Config Component", m_launchConfigVector);

            m_testData = new LaunchConfigTestData();

            // finding the appropriate element in the launch config vector.
            for (int i = 0; i < m_launchConfigVector.size(); i++) {

                // The else-if chain assigns each entry to at most one field. If two entries share
                // a name, the later one overwrites the earlier. Entries matching none of the five
                // names are ignored.
                if (m_launchConfigVector.get(i).getName().equals(m_testData.configNameGroup)) {
                    m_launchConfigGroup = m_launchConfigVector.get(i);
                } else if (m_launchConfigVector.get(i).getName().equals(m_testData.configNameETAP)) {
                    m_launchConfigETAP = m_launchConfigVector.get(i);
                } else if (m_launchConfigVector.get(i).getName().equals(m_testData.configNameETAP2)) {
                    m_launchConfigETAP2 = m_launchConfigVector.get(i);
                } else if (m_launchConfigVector.get(i).getName().equals(m_testData.configNameGTAP)) {
                    m_launchConfigGTAP = m_launchConfigVector.get(i);
                } else if (m_launchConfigVector.get(i).getName().equals(m_testData.configNameUTAP)) {
                    m_launchConfigUTAP = m_launchConfigVector.get(i);
                }
            }
        }

        catch (XPCOMException e)
        {
            // The AssertionError thrown inside the class setup stops the setup, and JUnit reports
            // the class as failed instead of running its tests.
            Assert.fail("Unexpected XPCOM Exception while accessing launch configuration Config.");
        }
    }

    @Test
    public void testLaunchConfigRoot()
    {
        // This guard is what lets the test pass when the ETAP config is absent. All of its checks
        // are then skipped.
        if (m_launchConfigETAP != null) {
            Assert.assertEquals(m_testData.configNameETAP, m_launchConfigETAP.getName());
            Assert.assertEquals(m_testData.launchType, m_launchConfigETAP.getType());
            Assert.assertEquals(m_testData.isLaunched, m_launchConfigETAP.isLaunched());
        }
    }

    @Test
    public void testGetSystemConfig()
    {
        if (m_launchConfigETAP != null) {
            IsaSystemLaunchConfig sysConfig = m_launchConfigETAP.getSystemLaunchConfig();
            Assert.assertEquals(m_testData.sysType, sysConfig.getSystemType());
            Assert.assertEquals(m_testData.sysCoreSelected, sysConfig.getSystemCoreSelected());

            IsaSystemCoreNames sysCoreNames = sysConfig.getSystemCoreNames();
            Assert.assertEquals(m_testData.sysVectorSize, sysCoreNames.size());
            // Index 0 is compared with sysCoreName1, after the size check expects 8 core names.
            Assert.assertEquals(m_testData.sysCoreName1, sysCoreNames.get(0));
        }
    }

    @Test
    public void testGetSMPConfig()
    {
        if (m_launchConfigETAP != null) {
            IsaSMPLaunchConfig smpConfig = m_launchConfigETAP.getSMPLaunchConfig();
            Assert.assertEquals(m_testData.smpEnabled, smpConfig.isSMPEnabled());

            IsaSMPCoreNames smpCoreNames = smpConfig.getSMPCoreNames();
            Assert.assertEquals(m_testData.smpVectorSize, smpCoreNames.size());
            // Index 1 is the second of the 2 entries that smpVectorSize expects. The core number
            // is compared as the String "4", not as an int.
            Assert.assertEquals(m_testData.smpCoreNum1, smpCoreNames.get(1));
        }
    }

    @Test
    public void testGetCCSConfig()
    {
        if (m_launchConfigETAP != null) {
            IsaCCSLaunchConfig ccsConfigETAP = m_launchConfigETAP.getCCSLaunchConfig();
            Assert.assertEquals(m_testData.ccsETAPConnType, ccsConfigETAP.getConnectionType());
            // The port comes back as a String, so it must equal "41475" as text.
            Assert.assertEquals(m_testData.ccsETAPPort, ccsConfigETAP.getCCSPort());
            Assert.assertEquals(m_testData.isCCSExeSpecified, ccsConfigETAP.isCCSExeSpecified());
            Assert.assertEquals(m_testData.ccsExeName, ccsConfigETAP.getCCSExeName());
        }

        // Each of the four blocks has its own null guard, so a missing ETAP2 or GTAP config does
        // not skip the UTAP checks.
        if (m_launchConfigETAP2 != null) {
            IsaCCSLaunchConfig ccsConfigETAP2 = m_launchConfigETAP2.getCCSLaunchConfig();
            Assert.assertEquals(m_testData.ccsETAPIP, ccsConfigETAP2.getTapIPAddressOrHostname());
            Assert.assertEquals(m_testData.ccsServerIP, ccsConfigETAP2.getCCSServerIPAddressOrHostname());
        }

        if (m_launchConfigGTAP != null) {
            IsaCCSLaunchConfig ccsConfigGtap = m_launchConfigGTAP.getCCSLaunchConfig();
            Assert.assertEquals(m_testData.ccsGTAPConn, ccsConfigGtap.getConnectionType());
            Assert.assertEquals(m_testData.ccsGTAPType, ccsConfigGtap.getDebugConnectionType());
            Assert.assertEquals(m_testData.ccsGTAPDebugCCPrefix, ccsConfigGtap.getDebugCommandConverterPrefix());
            Assert.assertEquals(m_testData.ccsGtapHasAurora, ccsConfigGtap.hasAurora());
            // The Aurora rate is compared as an int, with 2500000 expected.
            Assert.assertEquals(m_testData.ccsGTAPAuroraRate, ccsConfigGtap.getAuroraDataRate());
            Assert.assertEquals(m_testData.ccsGTAPAuroraCCPrefix, ccsConfigGtap.getAuroraCommandConverterPrefix());
        }

        if (m_launchConfigUTAP != null) {
            IsaCCSLaunchConfig ccsConfigUtap = m_launchConfigUTAP.getCCSLaunchConfig();
            Assert.assertEquals(m_testData.ccsUTAPType, ccsConfigUtap.getDebugConnectionType());
            Assert.assertEquals(m_testData.ccsUTAPCCPrefix, ccsConfigUtap.getDebugCommandConverterPrefix());
            Assert.assertEquals(m_testData.ccsUTAPConn, ccsConfigUtap.getConnectionType());
            // Both the specified flag and the serial are checked. The expected serial "123456" is
            // compared as text.
            Assert.assertEquals(m_testData.ccsUTAPSerialSpecified, ccsConfigUtap.isUtapSerialNoSpecified());
            Assert.assertEquals(m_testData.ccsUTAPSerial, ccsConfigUtap.getUtapSerialNo());
        }
    }

    @Test
    public void testGetTraceConfig()
    {
        if (m_launchConfigETAP != null) {
            IsaTraceLaunchConfig traceConfig = m_launchConfigETAP.getTraceLaunchConfig();
            Assert.assertEquals(m_testData.isTraceEnabled, traceConfig.isTraceEnabled());
            Assert.assertEquals(m_testData.traceConfigName, traceConfig.getTraceConfigName());
        }
    }

    @Test
    public void testGetGeneralConfig()
    {
        if (m_launchConfigETAP != null) {
            IsaGeneralLaunchConfig generalConfig = m_launchConfigETAP.getGeneralLaunchConfig();
            Assert.assertEquals(m_testData.projectName, generalConfig.getProjectName());
            Assert.assertEquals(m_testData.appName, generalConfig.getApplicationName());
        }
    }

    @Test
    public void testGetGroupConfig()
    {
        if (m_launchConfigGroup != null) {

            IsaLaunchGroupConfig groupConfig = m_launchConfigGroup.getLaunchGroupConfig();
            // The expected size is 1, so only member 0 is inspected below.
            Assert.assertEquals(m_testData.groupSize, groupConfig.size());

            IsaLaunchGroupMember groupMember = groupConfig.get(0);
            // getEnabled is compared with the String "true", not with a boolean, so the member
            // reports its flag as text.
            Assert.assertEquals(m_testData.groupMemEnabled, groupMember.getEnabled());
            Assert.assertEquals(m_testData.groupMemName, groupMember.getName());
            Assert.assertEquals(m_testData.groupMemMode, groupMember.getMode());
            Assert.assertEquals(m_testData.groupMemAction, groupMember.getAction());

        }
    }

}
