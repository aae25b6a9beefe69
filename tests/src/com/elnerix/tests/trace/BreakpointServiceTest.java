package com.elnerix.tests.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IBreakpoint;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mozilla.interfaces.IcwBreakpointService;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.morpho.core.components.CoreEclipseBreakpointManager;

/**
 * The XPCOM breakpoint service: a client of the runtime gets it by its contract ID and
 * places Java line breakpoints in workspace files with it.
 */
public class BreakpointServiceTest {

	/**
	 * Debug model identifier used to list and delete Java breakpoints.
	 */
	private static final String JAVA_DEBUG = "org.eclipse.jdt.debug";

	private IProject project;

	@Before
	public void createProject() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("scripts");
		project.create(null);
		project.open(null);
	}

	@After
	public void deleteProject() throws Exception {
		// Deletes every Java breakpoint, not only this test's, so the count of 1 holds in any
		// later run.
		for (IBreakpoint bp : DebugPlugin.getDefault().getBreakpointManager().getBreakpoints(JAVA_DEBUG))
			bp.delete();
		project.delete(true, null);
	}

	@Test
	public void aClientSetsAJavaLineBreakpointInAWorkspaceFile() throws Exception {
		IFile file = project.getFile("Tool.java");
		file.create(new ByteArrayInputStream("class Tool {\n\tvoid run() {\n\t}\n}\n".getBytes()), true, null);

		IcwBreakpointService service = (IcwBreakpointService) Morpho.getInstance().getRegistrar()
				.getServiceByContractID(CoreEclipseBreakpointManager.CONTRACTID, IcwBreakpointService.ICWBREAKPOINTSERVICE_IID);
		// Takes the file system path and the type name, not a workspace path.
		assertTrue(service.addBreakpoint(file.getLocation().toOSString(), "Tool", 3));
		// The second add still returns true yet adds nothing, as the count of 1 below shows.
		assertTrue("set twice", service.addBreakpoint(file.getLocation().toOSString(), "Tool", 3));

		IBreakpoint[] bps = DebugPlugin.getDefault().getBreakpointManager().getBreakpoints(JAVA_DEBUG);
		assertEquals(1, bps.length);
		assertEquals(file, bps[0].getMarker().getResource());
		assertEquals(3, bps[0].getMarker().getAttribute(IMarker.LINE_NUMBER, -1));
		// a file outside the workspace gets none
		assertFalse(service.addBreakpoint("/nowhere/Tool.java", "Tool", 3));
	}
}
