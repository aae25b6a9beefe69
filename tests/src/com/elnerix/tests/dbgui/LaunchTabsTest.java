package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.sourcelookup.ISourceLookupDirector;
import org.eclipse.debug.ui.ILaunchConfigurationDialog;
import org.eclipse.debug.ui.ILaunchConfigurationTab;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.settings.AbatronTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.CommonConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionType;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.ui.launch.DownloadLaunchConfigurationTabGroup;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.settings.AbatronTcpIpConnection;
import com.elnerix.core.ide.rse.ui.HostCombo;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

/**
 * Editing debug launch configurations: the download tab group's tabs show a
 * configuration; the target connection picked from the Main tab's list is applied to it with the
 * connection's settings and the ColdFire debugger of its system, and the launch reads them.
 */
public class LaunchTabsTest {
	private Board board;
	private final Shell shell = new Shell();

	private DownloadLaunchConfigurationTabGroup group;

	@After
	public void cleanUp() throws Exception {
		if (group != null)
			group.dispose();
		shell.dispose();
		if (board != null)
			board.dispose();
	}

	private static HostCombo hostCombo(Control c) {
		if (c instanceof HostCombo)
			return (HostCombo) c;
		if (c instanceof org.eclipse.swt.widgets.Composite)
			for (Control child : ((org.eclipse.swt.widgets.Composite) c).getChildren()) {
				HostCombo found = hostCombo(child);
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	public void theConnectionChosenInTheMainTabIsAppliedAndLaunched() throws Exception {
		board = new Board("launchTabs");
		CWHost host = (CWHost) RSECorePlugin.getTheSystemRegistry().createHost(
				RSECorePlugin.getTheCoreRegistry().getSystemTypeById(Board.HARDWARE), "tabs board", "tabs board", "");
		board.host = host;
		for (ISystemTypeRoot type : MulticoreManager.getDefault().getTypes())
			if (type.getName().equals("MCF52259"))
				RsePropertyDefinition.setPropertyValue(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID, type.getId());
		RsePropertyDefinition.setPropertyValue(host, IConnectionType.ID, "com.elnerix.cdt.debug.cw.core.connectiontype.tap.usb");
		host.commit();

		group = new DownloadLaunchConfigurationTabGroup();
		ILaunchConfigurationDialog dialog = new Dialog();
		group.createTabs(dialog, "debug");
		for (ILaunchConfigurationTab tab : group.getTabs()) {
			tab.setLaunchConfigurationDialog(dialog);
			tab.createControl(shell);
		}
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "tabs");
		group.setDefaults(wc);
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", board.project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "program.elf");
		group.initializeFrom(wc);
		assertNull("the Source tab: " + group.getTabs()[3].getErrorMessage(), group.getTabs()[3].getErrorMessage());

		// the user opens the Connection list (its first row is Edit...) and clicks the connection
		HostCombo connections = hostCombo(group.getTabs()[0].getControl());
		boolean[] editOpened = { false };
		shell.getDisplay().timerExec(2000, () -> {
			for (Shell s : shell.isDisposed() ? new Shell[0] : shell.getShells())
				if ("Edit remote systems".equals(s.getText())) {
					editOpened[0] = true;
					s.close();
				}
		});
		((Button) connections.getChildren()[1]).notifyListeners(SWT.Selection, new Event());
		while (shell.getDisplay().readAndDispatch())
			;
		assertFalse("opening the list picked Edit...", editOpened[0]);
		Tree list = null;
		for (Shell s : shell.getShells())
			if (s.getChildren().length == 1 && s.getChildren()[0] instanceof Tree)
				list = (Tree) s.getChildren()[0];
		for (TreeItem row : list.getItems())
			if (row.getText().equals("tabs board")) {
				Event click = new Event();
				click.button = 1;
				click.x = row.getBounds().x + 1;
				click.y = row.getBounds().y + row.getBounds().height / 2;
				list.notifyListeners(SWT.MouseUp, click);
			}
		assertTrue("the list stays open", list.isDisposed());

		// Edit... opens the chosen connection's properties, named after it
		String[] title = { null };
		shell.getDisplay().timerExec(200, new Runnable() {
			public void run() {
				for (Shell s : shell.getDisplay().getShells())
					if (s.getText().startsWith("Properties for")) {
						title[0] = s.getText();
						s.close();
						return;
					}
				if (title[0] == null)
					shell.getDisplay().timerExec(200, this);
			}
		});
		for (Control c : ConnectionWizardTest.all((Composite) group.getTabs()[0].getControl()))
			if (c instanceof Button && "Edit...".equals(((Button) c).getText()))
				c.notifyListeners(SWT.Selection, new Event());
		String shown = title[0];
		title[0] = "";
		assertEquals("Properties for tabs board", shown);
		group.performApply(wc);

		assertEquals(RSESettingsCachePlugin.getHostID(host), wc.getAttribute(CWHost.RSE_SYSTEM_ID, ""));
		assertEquals("com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger", wc.getAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", ""));
		assertEquals("CCS", wc.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Protocol Plugin Name", ""));
		assertTrue(wc.getAttribute(CommonConnectionData.Prompt_User_Action, false));
		// the configuration belongs to its project (the Memory view's trace trigger finds the project so)
		assertEquals(board.project, wc.getMappedResources()[0]);
		assertTrue("the main tab refuses the configuration: " + group.getTabs()[0].getErrorMessage(), group.getTabs()[0].isValid(wc));

		IDebugTarget target = board.run(wc.doSave());
		assertFalse(target.isTerminated());
		// the launch looks up sources in the project
		assertEquals(board.project.getFile("program.elf"),
				((ISourceLookupDirector) target.getLaunch().getSourceLocator()).getSourceElement("program.elf"));
		target.terminate();
	}

	/**
	 * A configuration on a Linux Application connection (Linux agent) gets the family's Linux
	 * debugger, whichever tab applies it, so that opening it edits nothing; it debugs the program
	 * as a process.
	 */
	@Test
	public void aLinuxApplicationConnectionGetsTheFamilysLinuxDebugger() throws Exception {
		board = new Board("linuxTabs");
		CWHost host = (CWHost) RSECorePlugin.getTheSystemRegistry().createHost(RSECorePlugin.getTheCoreRegistry()
				.getSystemTypeById("com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.application.linuxtrk"), "linux board", "linux board", "");
		board.host = host;
		for (ISystemTypeRoot type : MulticoreManager.getDefault().getTypes())
			if (type.getName().equals("MCF52259"))
				RsePropertyDefinition.setPropertyValue(host, IRseSystemSettings.FSL_SYSTEM_TYPE_ID, type.getId());
		RsePropertyDefinition.setPropertyValue(host, IConnectionType.ID, "com.elnerix.cdt.debug.cw.core.connectiontype.linuxapp.ethernet");
		host.commit();
		group = new DownloadLaunchConfigurationTabGroup();
		ILaunchConfigurationDialog dialog = new Dialog();
		group.createTabs(dialog, "debug");
		for (ILaunchConfigurationTab tab : group.getTabs()) {
			tab.setLaunchConfigurationDialog(dialog);
			tab.createControl(shell);
		}
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "linux tabs");
		group.setDefaults(wc);
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", board.project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "program.elf");
		wc.setAttribute(CWHost.RSE_SYSTEM_ID, RSESettingsCachePlugin.getHostID(host));
		group.initializeFrom(wc);
		group.performApply(wc);
		assertEquals("com.elnerix.cdt.debug.cw.coldfire.ColdFireLinuxDebugger", wc.getAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", ""));
		ILaunchConfiguration saved = wc.doSave();

		ILaunchConfigurationWorkingCopy shown = saved.getWorkingCopy();
		group.initializeFrom(shown);
		group.getTabs()[0].performApply(shown);
		assertTrue("the Main tab changes the configuration", saved.contentsEqual(shown));
		IDebugTarget target = board.run(saved);
		assertFalse(target.isTerminated());
		target.terminate();
	}

	/** The Abatron TCP/IP panel saves the port typed beside the address, and shows none where none is stored. */
	@Test
	public void theAbatronPanelKeepsItsPort() throws Exception {
		ISettingsListener listener = new ISettingsListener() {
			public ModifyListener getModifyListener() {
				return e -> {
				};
			}

			public SelectionListener getSelectionListener() {
				return null;
			}

			public void settingsChanged() {
			}
		};
		AbatronTcpIpConnection panel = new AbatronTcpIpConnection(listener, shell, SWT.NONE);
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "abatron");
		wc.setAttribute(AbatronTcpIpConnectionData.Ip, "10.1.2.3:2001");
		panel.loadSettings(wc);
		panel.saveSettings(wc);
		assertEquals("10.1.2.3:2001", wc.getAttribute(AbatronTcpIpConnectionData.Ip, ""));
		// a connection applied with an empty port stores "host:"
		wc.setAttribute(AbatronTcpIpConnectionData.Ip, "10.4.5.6:");
		panel.loadSettings(wc);
		panel.saveSettings(wc);
		assertEquals("10.4.5.6", wc.getAttribute(AbatronTcpIpConnectionData.Ip, ""));
	}

	/** The launch configuration dialog the tabs talk to. */
	static class Dialog implements ILaunchConfigurationDialog {
		public void run(boolean fork, boolean cancelable, IRunnableWithProgress runnable)
				throws InvocationTargetException, InterruptedException {
			runnable.run(null);
		}

		public void updateButtons() {
		}

		public void updateMessage() {
		}

		public void setName(String name) {
		}

		public String generateName(String name) {
			return name;
		}

		public ILaunchConfigurationTab[] getTabs() {
			return new ILaunchConfigurationTab[0];
		}

		public ILaunchConfigurationTab getActiveTab() {
			return null;
		}

		public String getMode() {
			return "debug";
		}

		public void setActiveTab(ILaunchConfigurationTab tab) {
		}

		public void setActiveTab(int index) {
		}
	}
}
