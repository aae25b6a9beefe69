/*
 * Checks that a breakpoint deactivated for one debug target leaves the engine's breakpoint list,
 * and returns once it is activated for all targets. The test builds a Board and registers an RSE
 * host whose system type is looked up by name. It creates an address breakpoint before launching,
 * so the launch installs it, and then polls the engine target's breakpoint count through count
 * after each enablement change. cleanUp removes the breakpoint and then disposes the board, each
 * only if the test got far enough to set it.
 */
package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertEquals;

import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.utils.Addr32;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.rse.core.RSECorePlugin;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.support.BreakpointEnablerUtility;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;

/**
 * Activate breakpoints per debug context: a breakpoint taken from the current
 * context is removed from the engine's target and comes back when activated in all contexts.
 */
public class BreakpointContextTest {
	private Board board;
	/**
	 * Created before the launch; cleanUp removes it with its marker (the true argument), so later
	 * tests in the workspace do not see it.
	 */
	private ICAddressBreakpoint breakpoint;

	@After
	public void cleanUp() throws Exception {
		if (breakpoint != null)
			DebugPlugin.getDefault().getBreakpointManager().removeBreakpoint(breakpoint, true);
		if (board != null)
			board.dispose();
	}

	@Test
	public void aBreakpointIsActiveOnlyInTheContextsItIsActivatedIn() throws Exception {
		board = new Board("breakpointContext");
		CWHost host = (CWHost) RSECorePlugin.getTheSystemRegistry().createHost(
				RSECorePlugin.getTheCoreRegistry().getSystemTypeById(Board.HARDWARE), "context board", "context board", "");
		board.host = host;
		// The property is set only when a registered type's name equals the literal; if none
		// matches, the host is committed without a system type.
		for (ISystemTypeRoot type : MulticoreManager.getDefault().getTypes())
			if (type.getName().equals("MCF52259"))
				RsePropertyDefinition.setPropertyValue(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID, type.getId());
		// Commits the property to the host before the launch configuration refers to it by host
		// ID.
		host.commit();
		// Created before the launch so that the session installs it at start; the first wait
		// expects the engine to report exactly one breakpoint.
		breakpoint = CDIDebugModel.createAddressBreakpoint(null, "program.elf", board.project, 0, 0, new Addr32(0x400), true, 0,
				"", null, true);
		IDebugTarget target = board.launch(host);
		ICDITarget engineTarget = target.getAdapter(ICDITarget.class);
		Board.waitFor("the breakpoint is not installed", () -> count(engineTarget) == 1);

		// false deactivates the breakpoint for this target alone; the engine's list must drop to
		// zero while the breakpoint itself stays registered.
		BreakpointEnablerUtility.enableInTarget(breakpoint, (ICDebugTarget) target, false);
		Board.waitFor("the breakpoint stays in the context", () -> count(engineTarget) == 0);
		// Deactivating in one target must leave the filter extension with no target filters at
		// all.
		assertEquals(0, BreakpointEnablerUtility.getFilterExtension(breakpoint).getTargetFilters().length);

		// Activation in all targets must reinstall the breakpoint, bringing the engine's count
		// back to one.
		BreakpointEnablerUtility.enableInAllTargets(breakpoint);
		Board.waitFor("the breakpoint does not come back", () -> count(engineTarget) == 1);
		target.terminate();
	}

	/**
	 * Returns -1 instead of throwing when the engine query fails, so waitFor keeps polling and
	 * only fails if no valid count matches in time.
	 */
	private static int count(ICDITarget target) {
		try {
			return target.getBreakpoints().length;
		} catch (Exception e) {
			return -1;
		}
	}
}
