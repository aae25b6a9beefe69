/*
 * Unit tests for the configuration component: before each test, setUp creates it through the
 * shared Morpho registrar, and the tests then check that object.
 */
package com.elnerix.sa.config.model;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.morpho.core.UnitTestBase;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaConfiguration;

/**
 * Class for performing unit tests for ConfigAttribute class
 */
public class ConfigAttributeTest extends UnitTestBase
{

        /**
         * Reassigned by setUp before every test, so each test works on a newly created instance.
         */
        private IsaConfiguration fSaCfg;

	@Before
	public void setUp() throws Exception {
          IcwRegistrar reg = Morpho.getInstance().getRegistrar();
          // The registrar looks the component up by contract ID, with null as the second argument,
          // and the result is cast to the configuration interface.
          fSaCfg = (IsaConfiguration)reg.createInstanceByContractID("@elnerix.com/fsl.components.sa.configuration;1", 
                                                                                null, "{32962d8a-5bff-46e5-9414-c91bbbf441b8}");
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testConfigurationCreation() throws Exception {
          // Passes only when the registrar lookup in setUp produced an object.
          Assert.assertNotNull("Config obj should not be null",fSaCfg);

	}

	@Test
	@Ignore
	public void testConfigAttribute() {
          // The key has the form block name, colon, attribute name.
          String unknownKey = "Unknown Block:Unknown Attribute";
          ConfigAttribute attrib = new ConfigAttribute(null, fSaCfg.getAttribute(unknownKey));
          Assert.assertEquals(attrib, null); 
	}

	@Test
	@Ignore
	public void testGetAvailableValues() {
          Assert.fail("Not yet implemented");
	}

	@Test
	@Ignore
	public void testGetValueDescription() {
		Assert.fail("Not yet implemented");
	}

}
