package com.elnerix.sa.config.model;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.morpho.core.UnitTestBase;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaConfiguration;

/**
 * This class is responsible to test the ConfigAttribute class
 *
 */
public class ConfigAttributeTest extends UnitTestBase {

    private IsaConfiguration fSaCfg;

    /**
     * Runs before every test, so each test gets a configuration created fresh through the
     * registrar. If the registrar returns an object that is not an IsaConfiguration, the cast
     * throws and the test errors in setup.
     */
    @Before
    public void setUp() throws Exception {

        // get the SA ICW
        // ==============
        
        // get the registrar used to create the configuration instance
        IcwRegistrar manager = Morpho.getInstance().getRegistrar();
        
        // create contract instance
        fSaCfg = (IsaConfiguration) manager.createInstanceByContractID("@elnerix.com/fsl.components.sa.configuration;1",
                null,
                "{32962d8a-5bff-46e5-9414-c91bbbf441b8}");

    }

    @After
    public void tearDown() throws Exception {
    }
    
    @Test
    public void testConfigurationCreation() throws Exception {
        // Only checks that setUp obtained an instance. It does not check any attribute or value
        // inside the configuration.
        Assert.assertNotNull("Config obj should not be null", fSaCfg);
    }

    /**
     * Test method for the {@link com.elnerix.sa.config.model.ConfigAttribute} constructor.
     */
    public void testConfigAttribute() {

        // search for configuration that does not exists (test null check)
        // ========================================================
        String attrName = "Unknown Block:Unknown Attribute";
        ConfigAttribute configAttr = new ConfigAttribute(null, fSaCfg.getAttribute(attrName));
        Assert.assertEquals(configAttr, null);
    }

    /**
     * Test method for {@link com.elnerix.sa.config.model.ConfigAttribute#getAvailableValues()}.
     */
    public void testGetAvailableValues() {
        Assert.fail("Not yet implemented");
    }

    /**
     * Test method for {@link com.elnerix.sa.config.model.ConfigAttribute#getValueDescription}.
     */
    public void testGetValueDescription() {
        Assert.fail("Not yet implemented");
    }

}
