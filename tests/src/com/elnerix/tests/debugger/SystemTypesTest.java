package com.elnerix.tests.debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The multicore system model:
 * the multicore manager gathers the system types that the debugger families
 * register (their processors in the debug database) and the importers of system descriptions.
 */
public class SystemTypesTest {

	@Test
	public void theFamiliesRegisterTheirProcessorsAsSystemTypes() throws Exception {
		DebuggerCore.assumeInBuild();
		Object manager = DebuggerCore.callStatic(DebuggerCore.CORE_BUNDLE, "com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager",
				"getDefault", new Class<?>[0]);
		assertNotNull("the multicore manager did not start", manager);
		List<String> names = new ArrayList<>();
		for (Object type : (List<?>) DebuggerCore.call(manager, "getTypes", new Class<?>[0]))
			names.add((String) DebuggerCore.call(type, "getName", new Class<?>[0]));
		// the ColdFire processors of the debug database's product data
		assertTrue(names.toString(), names.contains("MCF52259"));
		assertTrue(names.toString(), names.contains("MCF5282"));
	}

	/** The microcontroller families list the processors the debug database files under them. */
	@Test
	public void theMicrocontrollerFamiliesRegisterTheirProcessors() throws Exception {
		DebuggerCore.assumeInBuild();
		Object manager = DebuggerCore.callStatic(DebuggerCore.CORE_BUNDLE, "com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager",
				"getDefault", new Class<?>[0]);
		List<String> names = new ArrayList<>();
		for (Object type : (List<?>) DebuggerCore.call(manager, "getTypes", new Class<?>[0]))
			names.add((String) DebuggerCore.call(type, "getName", new Class<?>[0]));
		for (String processor : new String[] { "MC9S08QE128", "MC9RS08KA2", "MC9S12ZVML128", "MC56F8257" })
			assertTrue(processor + " not in " + names, names.contains(processor));
	}

	/** An RS08 processor's core has the RS08 architecture, the one the RS08 debugger reports. */
	@Test
	public void anRS08ProcessorsCoreIsOfTheRS08Architecture() throws Exception {
		DebuggerCore.assumeInBuild();
		Object manager = DebuggerCore.callStatic(DebuggerCore.CORE_BUNDLE, "com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager",
				"getDefault", new Class<?>[0]);
		Object rs08 = null;
		for (Object type : (List<?>) DebuggerCore.call(manager, "getTypes", new Class<?>[0]))
			if ("MC9RS08KA2".equals(DebuggerCore.call(type, "getName", new Class<?>[0])))
				rs08 = type;
		assertNotNull("MC9RS08KA2 not registered", rs08);
		Object core = ((List<?>) DebuggerCore.call(rs08, "getCoreTypes", new Class<?>[0])).get(0);
		assertEquals("RS08", String.valueOf(DebuggerCore.call(core, "getArchitecture", new Class<?>[0])));
	}
}
