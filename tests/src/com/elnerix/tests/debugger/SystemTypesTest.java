package com.elnerix.tests.debugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.system.model.ISystem;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRootImportedSystem;
import com.elnerix.cdt.debug.cw.core.system.model.SystemTypeProcessorFactory;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemDebugComponent;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeComponent;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeImporterJtag;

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

	/**
	 * A system imported from two dual-core processors has one operations group of its four cores,
	 * none of them software only but a core taken out of it; a copy has its own groups of its own cores.
	 */
	@Test
	public void anImportedSystemGroupsItsCoresAndItsCopyHasItsOwnGroups() throws Exception {
		DebuggerCore.assumeInBuild();
		List<ISystemTypeRoot> types = new ArrayList<>();
		for (String name : new String[] { "P1", "P2" })
			types.add(SystemTypeProcessorFactory.createHomogeneousProcessorRoot("f", name, "c", ECoreArchitecture.values()[0], 2, "d", "p", "v"));
		ISystemTypeRootImportedSystem system = SystemTypeImporterJtag.createDotCfgImporter().createMultiprocessorSystem("sys.cfg", types,
				"/sys.cfg", Arrays.asList("P1", "P2"));
		List<List<ISystemTypeCore>> ops = system.getSyncGroups().get(ISystem.Context.Operations);
		assertEquals("[" + system.getCoreTypes() + "]", ops.toString());

		ISystemTypeRoot copy = SystemTypeComponent.createCopy(system);
		ISystemTypeCore copiedCore = copy.getCoreTypes().get(1);
		assertTrue("copied core not in the copy's group", copy.getSyncGroup(ISystem.Context.Operations, copiedCore).contains(copiedCore));
		copy.getSyncGroups().get(ISystem.Context.Operations).get(0).clear();
		assertEquals("the copy's edit changed the original", 4, ops.get(0).size());

		ISystemTypeCore core = system.getCoreTypes().get(0);
		assertFalse("a grouped core is software only", SystemDebugComponent.create(null, system, null).isSoftwareOnly(core));
		ops.get(0).remove(core);
		assertTrue("an ungrouped core is not software only", SystemDebugComponent.create(null, system, null).isSoftwareOnly(core));
	}
}
