/*
 * Builds what a download launch needs: a C project holding program.elf, a configuration naming it
 * and the ColdFire debugger, and an RSE connection of the MCF52259 system type. It then launches
 * in debug mode and round-trips bytes through the target's memory. The fields hold what the test
 * creates, and cleanUp removes them after the test.
 */
package com.elnerix.tests.engine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.rse.core.AbstractRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.ISystemProfile;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

/**
 * A debug launch starts the debugger engine where the debugger looks for it and connects to it
 * (process ID, IOR through the named pipe, CORBA on 127.0.0.1); memory written through the launched
 * target reads back from the board.
 */
public class DebuggerEngineTest {
	private IProject project;
	private ILaunchConfiguration config;
	private IHost host;

	@After
	public void cleanUp() throws Exception {
		// Live launches are terminated first, so the debug session ends before the configuration,
		// connection and project it uses are deleted.
		for (ILaunch launch : DebugPlugin.getDefault().getLaunchManager().getLaunches())
			if (!launch.isTerminated())
				launch.terminate();
		if (config != null)
			config.delete();
		if (host != null)
			RSECorePlugin.getTheSystemRegistry().deleteHost(host);
		if (project != null)
			project.delete(true, null);
	}

	@Test
	public void memoryWrittenOnTheBoardReadsBack() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("engineMemory");
		project.create(null);
		project.open(null);
		CCorePlugin.getDefault().createCProject(project.getDescription(), project, null, "test");
		// The program's bytes come from the JRE's lib/libjava.so, so the test needs a JRE that has
		// a file at that path.
		project.getFile("program.elf").create(new FileInputStream(new File(System.getProperty("java.home"), "lib/libjava.so")), true, null);

		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "engine memory");
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "program.elf");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", "com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger");
		// Off, so the launch does not run the program to main.
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", false);
		// An anonymous system type whose hosts are CWHost instances, so the host the registry
		// creates below is a CWHost.
		AbstractRSESystemType bareboard = new AbstractRSESystemType("com.elnerix.tests.engine.board", "Test board", null, null, null) {
			@Override
			public IHost createNewHostInstance(ISystemProfile profile) {
				return new CWHost(profile);
			}
		};
		host = RSECorePlugin.getTheSystemRegistry().createHost(bareboard, "engine board", "engine board", "");
		// Sets the connection's system type ID to the registered MCF52259 type; if no type has
		// that name the property stays unset, and if several do the last one wins.
		for (ISystemTypeRoot type : MulticoreManager.getDefault().getTypes())
			if (type.getName().equals("MCF52259"))
				CWHost.setProperty(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getSetName(), IRseSystemSettings.FSL_SYSTEM_TYPE_ID.getKey(),
						type.getId());
		host.commit();
		// The configuration refers to the connection only by its ID.
		wc.setAttribute(CWHost.RSE_SYSTEM_ID, RSESettingsCachePlugin.getHostID(host));
		config = wc.doSave();

		ILaunch launch = config.launch(ILaunchManager.DEBUG_MODE, new NullProgressMonitor());
		// The CORBA connection to the engine must be up once launch returns.
		assertTrue("the debugger engine is not connected", CWCorbaMgr.initialized());
		IDebugTarget target = launch.getDebugTarget();
		assertNotNull("no debug target", target);
		ICDITarget cdi = target.getAdapter(ICDITarget.class);

		byte[] bytes = { 0x12, 0x34, 0x56, 0x78, (byte)0x9A };
		// Writes five bytes at 0x20001000 through one block, with a word size of 1.
		cdi.createMemoryBlock("0x20001000", bytes.length, 1).setValue(0, bytes);
		// A second block at the same address is refreshed, so the compared bytes are read from the
		// board and not from the first block.
		ICDIMemoryBlock block = cdi.createMemoryBlock("0x20001000", bytes.length, 1);
		block.refresh();
		assertArrayEquals(bytes, block.getBytes());
	}
}
