/*
 * Two JUnit tests check that the component registrar from the Morpho singleton returns a non-null
 * DE starter service for a fixed contract ID and class ID pair. Each test looks the service up by
 * itself, so neither test depends on the other or on the order they run in. An XPCOMException from
 * the lookup becomes a test failure with its own message instead of a test error.
 */
package com.elnerix.morpho.sa;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.morpho.core.UnitTestBase;

import org.junit.Assert;
import org.junit.Test;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaDEStarter;
import org.mozilla.xpcom.XPCOMException;

public class DEStarterTest extends UnitTestBase
{
    // This test case validates creation of DEStarter constructs
    @Test
    public void testDEStarterCreation() throws Exception
    {
        try {
            IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
            // The cast to IsaDEStarter comes before the null check. A ClassCastException is not
            // caught by the XPCOMException handler, so it would surface as a test error.
            IsaDEStarter DEStarterSvc = (IsaDEStarter)registrar.getServiceByContractID("@elnerix.com/fsl.components.sa.destarter;1",
                    "{63996eee-5fc9-470d-a4fd-96f57a8e15bd}");

            Assert.assertNotNull("Failed to create DE Starter Component", DEStarterSvc);
        }

        catch (XPCOMException e) {
            Assert.fail("Unexpected XPCOM Exception while creating DE Starter service");
        }

    }

    // This test case validates that the DEStarter service used for start can be obtained
    @Test
    public void testDEStarterStart() throws Exception
    {
        try
        {
            IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
            IsaDEStarter DEStarterSvc = (IsaDEStarter)registrar.getServiceByContractID("@elnerix.com/fsl.components.sa.destarter;1",
                    "{63996eee-5fc9-470d-a4fd-96f57a8e15bd}");

            Assert.assertNotNull("Failed to create DE Starter service", DEStarterSvc);
        }
        catch (XPCOMException e)
        {
            Assert.fail("Unexpected XPCOM Exception calling start in DEStarter Component");
        }

    }

}
