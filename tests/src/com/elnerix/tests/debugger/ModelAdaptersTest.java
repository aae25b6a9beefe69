package com.elnerix.tests.debugger;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.cdt.debug.internal.core.model.CStackFrame;
import org.eclipse.cdt.debug.internal.core.model.CThread;
import org.eclipse.core.runtime.Platform;
import org.junit.Test;

/**
 * CDT's debug model adapts to the debugger engine's objects (008 adapters): targets,
 * threads and frames offer the engine's machine, process, thread and frame and the debugger's
 * CORBA services to other plug-ins, through the adapter factory the workbench loads at start.
 */
public class ModelAdaptersTest {

	@Test
	public void debugElementsAdaptToTheEnginesObjects() throws Exception {
		DebuggerCore.assumeInBuild();
		List<String> target = Arrays.asList(Platform.getAdapterManager().computeAdapterTypes(CDebugTarget.class));
		assertTrue(target.toString(), target.containsAll(Arrays.asList("cwdbg.Process", "cwdbg.Machine",
				"com.elnerix.cdt.debug.cw.core.publicintf.ICorbaServices")));
		assertTrue(Arrays.asList(Platform.getAdapterManager().computeAdapterTypes(CThread.class)).contains("cwdbg.Thread"));
		assertTrue(Arrays.asList(Platform.getAdapterManager().computeAdapterTypes(CStackFrame.class)).contains("cwdbg.Frame"));
		// the factory is the debugger's, and its bundle's classes load
		assertTrue(DebuggerCore.loadable("com.elnerix.cdt.debug.cw.adapters", "com.elnerix.cdt.debug.cw.adapters.ModelAdapterFactory"));
	}
}
