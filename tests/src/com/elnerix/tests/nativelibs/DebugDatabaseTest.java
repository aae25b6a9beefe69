/*
 * Checks that the debugger's native library is loaded and that the debug database answers queries
 * made through it. The queries cover processor lists, families and aliases for ColdFire and Power
 * chips, per-core reset options, and SR register details. Each test calls static entry points and
 * compares their results as text with what the installed product data holds.
 */
package com.elnerix.tests.nativelibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.elnerix.cdt.debug.cw.coldfire.ColdFireProcessors;
import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.CWRegisterDescriptor;
import com.elnerix.cdt.debug.cw.core.RegisterDetailsInformation;
import com.elnerix.cdt.debug.cw.core.ddd.DDDException;
import com.elnerix.cdt.debug.cw.core.ddd.DataObject;
import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;
import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;
import com.elnerix.cdt.debug.cw.eppc.PaDddHandler;

/**
 * The debugger's native libraries load from its bundle, and the debug database answers from the
 * product data folder: the processor lists of the launch tab, register details.
 */
public class DebugDatabaseTest {

	@Test
	public void theDebuggerPluginLoadsItsNativeLibrary() {
		assertTrue(CWPlugin.getDefault().cwNativeLoaded());
	}

	@Test
	public void launchTabProcessorListWithFamiliesAndAliases() {
		// Compared as one string, so both the order and the members of the list count.
		assertEquals("[MCF51QE128, MCF52259, MCF5282]", Arrays.toString(ColdFireProcessors.getSupportedProcessors()));
		assertEquals("MCF528x", ColdFireProcessors.getFamily("MCF5282"));
		assertEquals("MCF52259", ColdFireProcessors.getAliasesMap().get("MCF52258"));
	}

	@Test
	public void powerProcessorsGetAResetOptionPerDebuggableCoreOfTheirChain() {
		assertEquals("[MPC5674F, P2020]", Arrays.toString(PaDddHandler.getSupportedProcessors()));
		List<String> cores = new ArrayList<>();
		// One CoreResetOptions entry per core; only the core names are collected.
		for (CoreResetOptions o : PaDddHandler.getCoreResetOptionsByProcessor("P2020")) {
			cores.add(o.coreName);
		}
		assertEquals("[e500v2#0, e500v2#1]", cores.toString());
		assertEquals("P2020", PaDddHandler.getProcessorNameForAlias("p2020e"));
	}

	@Test
	public void registerDetailsComeFromTheDatabase() {
		RegisterDetailsInformation sr = new CWRegisterDescriptor("SR").getRegisterDetails();
		assertNotNull(sr);
		assertEquals("0x2700", sr.resetValue);
		List<String> fields = new ArrayList<>();
		// Bitfields without a name are skipped, so the list holds only named fields.
		for (RegisterDetailsInformation.RegisterBitfield f : sr.bitFields) {
			if (f.name != null) {
				fields.add(f.name);
			}
		}
		assertEquals("[T, S, M, I, CCR]", fields.toString());
		// Indexes the full bitfield list, unnamed entries included, and then the values of that
		// field.
		assertEquals("Supervisor mode", sr.bitFields.get(2).values.get(1).description);
	}

	@Test
	public void aMissingKeyIsADDDException() throws Exception {
		DebugDatabase db = DebugDatabase.getDefault();
		DataObject sr = db.getGlobalDataObject("register-details", "SR");
		assertEquals("SR", db.queryKeyValueString(sr, "name"));
		// A lookup of an absent key throws DDDException rather than returning a value; the catch
		// absorbs it, so release is still reached.
		try {
			db.queryKeyValueString(sr, "no-such-key");
			fail();
		} catch (DDDException expected) {
		}
		sr.release();
	}
}
