package com.elnerix.tests.debugger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.CWFileCopyManager;
import com.elnerix.cdt.debug.cw.core.CWFileCopyManager.CWCopyEntry;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.settings.CWTRKTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionType;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeLinuxApp;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.tests.ttf.BoardSession;

/**
 * Linux application debug: the ColdFire Linux debugger, on a
 * target connection of the Linux agent system type, debugs the program as a process of the
 * target: a session that is not bare-board, whose threads carry the process's thread ids; a
 * flat program goes to the target with its symbolics file.
 */
public class LinuxApplicationTest {
	private BoardSession session;

	private ILaunchConfiguration attach;

	private IHost host;

	@After
	public void cleanUp() throws Exception {
		if (host != null)
			RSECorePlugin.getTheSystemRegistry().deleteHost(host);
		if (session != null) {
			session.dispose();
			session.closeNewViews();
		}
		if (attach != null)
			attach.delete();
	}

	@Test
	public void theLinuxDebuggerDebugsTheProgramAsAProcess() throws Exception {
		session = new BoardSession("linuxApplication", "com.elnerix.cdt.debug.cw.coldfire.ColdFireLinuxDebugger",
				RSECorePlugin.getTheCoreRegistry().getSystemTypeById("com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.application.linuxtrk"));
		Target target = (Target) session.target.getAdapter(ICDITarget.class);
		assertFalse("a bare-board session", ((Session) target.getSession()).isBareboard());
		assertTrue("no process", target.getProcessID() > 0);
		IThread thread = session.target.getThreads()[0];
		// thread ids of a process are decimal; a bare-board session shows them in hex
		assertEquals("Thread [ID: 1] (Suspended)", thread.getName());
	}

	/**
	 * An attach launch on the same target connection lists the processes the target
	 * runs, and with one there attaches to it without asking: the new session debugs the
	 * program's process, stopped.
	 */
	@Test
	public void anAttachLaunchAttachesToTheRunningProgram() throws Exception {
		session = new BoardSession("linuxAttached", "com.elnerix.cdt.debug.cw.coldfire.ColdFireLinuxDebugger",
				RSECorePlugin.getTheCoreRegistry().getSystemTypeById("com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.application.linuxtrk"));
		long pid = ((Target) session.target.getAdapter(ICDITarget.class)).getProcessID();
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.attach").newInstance(null, "linuxAttach");
		wc.setAttributes(session.configuration().getAttributes());
		attach = wc.doSave();

		IDebugTarget attached = attach.launch(ILaunchManager.DEBUG_MODE, new NullProgressMonitor()).getDebugTarget();
		assertNotNull("no debug target", attached);
		Target target = (Target) attached.getAdapter(ICDITarget.class);
		assertEquals(pid, target.getProcessID());
		BoardSession.waitFor("the attached program does not stop", () -> attached.isSuspended());
	}

	/**
	 * A flat (bFLT) program, which the debugger reads through the bFLT binary parser, is copied
	 * for the launch together with its symbolics file (NAME.gdb); another program alone.
	 */
	@Test
	public void aFlatProgramIsCopiedWithItsSymbolicsFile() throws Exception {
		File dir = Files.createTempDirectory("flat").toFile();
		File flat = new File(dir, "program.flt");
		Files.write(flat.toPath(), "bFLTprogram".getBytes());
		File symbolics = new File(dir, "program.flt.gdb");
		Files.copy(new File(System.getProperty("java.home"), "lib/libjava.so").toPath(), symbolics.toPath());
		Debugger debugger = (Debugger) CDebugCorePlugin.getDefault()
				.getDebugConfiguration("com.elnerix.cdt.debug.cw.coldfire.ColdFireLinuxDebugger").createDebugger();

		CWCopyEntry copy = CWFileCopyManager.getInstance().getCopiedInstance(debugger.getExecutableInfo(flat.getPath()), new NullProgressMonitor());
		try {
			assertArrayEquals(Files.readAllBytes(symbolics.toPath()), Files.readAllBytes(new File(copy.getCopyFilename() + ".gdb").toPath()));
		} finally {
			copy.releaseRef();
		}
		assertFalse(debugger.getExecutableInfo(symbolics.getPath()).hasDependentFiles());
	}

	/**
	 * A TCP/IP configuration of the Linux agent whose address names the board without a port
	 * gives its connection that host name and the default port.
	 */
	@Test
	public void anAddressWithoutAPortGivesTheConnectionItsHostName() throws Exception {
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "linuxAddress");
		host = BoardSession.connect(wc, RSECorePlugin.getTheCoreRegistry().getSystemTypeById("com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.application.linuxtrk"));
		CWHost cwhost = (CWHost) host;
		RsePropertyDefinition.setPropertyValue(cwhost, IConnectionType.ID, "com.elnerix.cdt.debug.cw.core.connectiontype.linuxapp.ethernet");
		wc.setAttribute(CWTRKTcpIpConnectionData.Ip, "board");
		cwhost.reverseApply(wc);
		assertEquals("board", RsePropertyDefinition.getPropertyValue(cwhost, IConnectionTypeLinuxApp.HOSTNAME));
		assertEquals("12345", RsePropertyDefinition.getPropertyValue(cwhost, IConnectionTypeLinuxApp.PORT));
	}
}
