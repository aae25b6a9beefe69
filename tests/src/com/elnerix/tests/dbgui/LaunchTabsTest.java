/*
 * Exercises the download launch tab group outside the real launch dialog. Each tab-group test
 * builds the group against the minimal Dialog at the bottom, creates every tab's control on the
 * test's shell, and drives the tabs through setDefaults, initializeFrom and performApply on a
 * working copy. It then checks the attributes the apply wrote and launches the saved configuration
 * through Board. The remaining tests load single connection panels from a working copy, change
 * their controls directly or through their dialogs, and check what saveSettings stores. cleanUp
 * disposes the group before the shell that holds its controls, and then the board.
 */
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
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.settings.AbatronTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.CCSGigabitTapConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.CommonConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionProtocol;
import com.elnerix.cdt.debug.cw.core.settings.EConnectionWire;
import com.elnerix.cdt.debug.cw.core.settings.PnECommonConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionType;
import com.elnerix.cdt.debug.cw.core.system.model.IRseSystemSettings;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.ui.launch.DownloadLaunchConfigurationTabGroup;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.settings.AbatronTcpIpConnection;
import com.elnerix.cdt.debug.cw.core.ui.settings.AbstractDebuggerOptions.CustomizationFlag;
import com.elnerix.cdt.debug.cw.core.ui.settings.BaseConnection;
import com.elnerix.cdt.debug.cw.core.ui.settings.CCSConnection;
import com.elnerix.cdt.debug.cw.core.ui.settings.CCSGigabitAuroraTapConnection;
import com.elnerix.cdt.debug.cw.core.ui.settings.PNEConnection;
import com.elnerix.cdt.debug.cw.core.ui.settings.PNECycloneConnection;
import com.elnerix.cdt.debug.cw.core.ui.settings.PhysicalConnection;
import com.elnerix.core.ide.rse.ui.HostCombo;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

/**
 * Editing debug launch configurations: the download tab group's tabs show a
 * configuration; the target connection picked from the Main tab's list is applied to it with the
 * connection's settings and the ColdFire debugger of its system, and the launch reads them.
 */
public class LaunchTabsTest {
	private Board board;
	/**
	 * Parent of every tab and panel control the tests create; disposed in cleanUp after the group.
	 */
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

	/**
	 * Depth-first search that returns c itself when it is a HostCombo, else the first one among
	 * its descendants, or null.
	 */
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
		// The connection type is set before commit, together with the system type, so the Main tab
		// finds both on the host.
		RsePropertyDefinition.setPropertyValue(host, IConnectionType.ID, "com.elnerix.cdt.debug.cw.core.connectiontype.tap.usb");
		host.commit();

		group = new DownloadLaunchConfigurationTabGroup();
		ILaunchConfigurationDialog dialog = new Dialog();
		// createTabs only builds the tab objects; each tab is then given the dialog and only after
		// that its control.
		group.createTabs(dialog, "debug");
		for (ILaunchConfigurationTab tab : group.getTabs()) {
			tab.setLaunchConfigurationDialog(dialog);
			tab.createControl(shell);
		}
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "tabs");
		// Defaults come first, and the project and program are set after them so that the defaults
		// cannot replace them.
		group.setDefaults(wc);
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", board.project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "program.elf");
		group.initializeFrom(wc);
		// Tab index 3 is taken as the Source tab; a null error message means it accepts the
		// project set above.
		assertNull("the Source tab: " + group.getTabs()[3].getErrorMessage(), group.getTabs()[3].getErrorMessage());

		// the user opens the Connection list (its first row is Edit...) and clicks the connection
		HostCombo connections = hostCombo(group.getTabs()[0].getControl());
		// A one-element array so the timer lambda can record that the dialog appeared.
		boolean[] editOpened = { false };
		// If a shell titled Edit remote systems appears by the time the timer fires after 2 s, it
		// is recorded and closed; the assertion below requires that this never happens.
		shell.getDisplay().timerExec(2000, () -> {
			for (Shell s : shell.isDisposed() ? new Shell[0] : shell.getShells())
				if ("Edit remote systems".equals(s.getText())) {
					editOpened[0] = true;
					s.close();
				}
		});
		((Button) connections.getChildren()[1]).notifyListeners(SWT.Selection, new Event());
		// Dispatches pending events until none are left, so the drop-down list shell exists before
		// it is searched.
		while (shell.getDisplay().readAndDispatch())
			;
		assertFalse("opening the list picked Edit...", editOpened[0]);
		Tree list = null;
		// The drop-down is taken to be a child shell whose only child is a Tree; if several match,
		// the last one found is used.
		for (Shell s : shell.getShells())
			if (s.getChildren().length == 1 && s.getChildren()[0] instanceof Tree)
				list = (Tree) s.getChildren()[0];
		for (TreeItem row : list.getItems())
			if (row.getText().equals("tabs board")) {
				Event click = new Event();
				click.button = 1;
				// The click lands 1 pixel inside the row's left edge and at its vertical middle: a
				// row at y 40 and 20 high gets y 50.
				click.x = row.getBounds().x + 1;
				click.y = row.getBounds().y + row.getBounds().height / 2;
				list.notifyListeners(SWT.MouseUp, click);
			}
		// Picking a row must close the drop-down and dispose its tree.
		assertTrue("the list stays open", list.isDisposed());

		// Edit... opens the chosen connection's properties, named after it
		String[] title = { null };
		// Polls every 200 ms for a shell whose title starts with Properties for, records the title
		// and closes it; it re-schedules itself while no title has been recorded.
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
		// title[0] is read right after the Edit... button's listeners run, so the timer is
		// expected to fire and close the dialog before notifyListeners returns.
		for (Control c : ConnectionWizardTest.all((Composite) group.getTabs()[0].getControl()))
			if (c instanceof Button && "Edit...".equals(((Button) c).getText()))
				c.notifyListeners(SWT.Selection, new Event());
		String shown = title[0];
		// A non-null value here stops the timer from scheduling itself again if it runs once more.
		title[0] = "";
		assertEquals("Properties for tabs board", shown);
		// Applying the group must write the host chosen in the list, its system's debugger and the
		// connection settings checked below.
		group.performApply(wc);

		assertEquals(RSESettingsCachePlugin.getHostID(host), wc.getAttribute(CWHost.RSE_SYSTEM_ID, ""));
		assertEquals("com.elnerix.cdt.debug.cw.coldfire.ColdFireDebugger", wc.getAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", ""));
		assertEquals("CCS", wc.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Protocol Plugin Name", ""));
		assertTrue(wc.getAttribute(CommonConnectionData.Prompt_User_Action, false));
		// the configuration belongs to its project (the Memory view's trace trigger finds the project so)
		assertEquals(board.project, wc.getMappedResources()[0]);
		// The failure message carries the Main tab's error message, to show why it refuses the
		// configuration.
		assertTrue("the main tab refuses the configuration: " + group.getTabs()[0].getErrorMessage(), group.getTabs()[0].isValid(wc));

		IDebugTarget target = board.run(wc.doSave());
		assertFalse(target.isTerminated());
		// the launch looks up sources in the project
		assertEquals(board.project.getFile("program.elf"),
				((ISourceLookupDirector) target.getLaunch().getSourceLocator()).getSourceElement("program.elf"));
		// Only the launch's source lookup is checked before the session is ended.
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
		// A Linux application connection type on the same system type as the first test.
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
		// The host is set directly in the attribute instead of being picked in the Main tab's
		// list.
		wc.setAttribute(CWHost.RSE_SYSTEM_ID, RSESettingsCachePlugin.getHostID(host));
		group.initializeFrom(wc);
		// Applying the whole group must switch the debugger to the family's Linux debugger.
		group.performApply(wc);
		assertEquals("com.elnerix.cdt.debug.cw.coldfire.ColdFireLinuxDebugger", wc.getAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", ""));
		ILaunchConfiguration saved = wc.doSave();

		// A fresh copy of the saved configuration; after the group shows it and the Main tab alone
		// applies it, contentsEqual must still hold, so showing it changes no attribute.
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
		// No-op listener whose getSelectionListener returns null, unlike panelListener below; the
		// panel must load and save without a selection listener.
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
		// Address and port are stored in one attribute, separated by a colon.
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

	/** The listener of the connection panels below, which only add its listeners to their controls. */
	private static final ISettingsListener panelListener = new ISettingsListener() {
		public ModifyListener getModifyListener() {
			return e -> {
			};
		}

		public SelectionListener getSelectionListener() {
			return new SelectionAdapter() {
			};
		}

		public void settingsChanged() {
		}
	};

	/** A speed or data rate that is no number keeps the stored one, and the rest of the panel is saved. */
	@Test
	public void aRateThatIsNoNumberKeepsTheStoredOne() throws Exception {
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "rates");
		// Two probe panels, each given three wires; wires 0 and 2 of each panel are used below.
		BaseConnection[] panels = {
				new PNEConnection(panelListener, shell, "pne", new EConnectionWire[] { EConnectionWire.Lightning,
						EConnectionWire.Parallel, EConnectionWire.USB }, SWT.NONE, null),
				new PNECycloneConnection(panelListener, shell, "cyclone", new EConnectionWire[] { EConnectionWire.TcpIp,
						EConnectionWire.USB, EConnectionWire.Serial }, SWT.NONE, null) };
		for (BaseConnection panel : panels) {
			PhysicalConnection[] wires = panel.getPhysicalConnections();
			// The stored speed of 5 goes under the key that SPN builds from the first wire's
			// attribute base.
			wc.setAttribute(PnECommonConnectionData.SPN(wires[0].info.getAttributeNameBase(), "speed"), 5);
			panel.loadSettings(wc);
			// the logging checkbox, the speed label and the speed field
			Control[] row = ((Composite) panel.getChildren()[0]).getChildren();
			((Button) row[0]).setSelection(true);
			((Text) row[2]).setText("5 MHz");
			panel.saveSettings(wc);
			// "5 MHz" is not a number, so the stored 5 must be kept.
			assertEquals(5, wc.getAttribute(PnECommonConnectionData.SPN(wires[0].info.getAttributeNameBase(), "speed"), 0));
			// The logging checkbox ticked above must be saved as true under the third wire's key.
			assertTrue(wc.getAttribute(PnECommonConnectionData.SPN(wires[2].info.getAttributeNameBase(), "logData"), false));
		}

		CCSGigabitAuroraTapConnection aurora = new CCSGigabitAuroraTapConnection(panelListener, shell, SWT.NONE);
		wc.setAttribute(CCSGigabitTapConnectionData.DataRate, 1250000);
		aurora.loadSettings(wc);
		// The data rate field is found by its loaded text 1250000 and given 2.5G, which is not a
		// number, so the stored rate must stay.
		for (Control c : ConnectionWizardTest.all(aurora))
			if (c instanceof Text && "1250000".equals(((Text) c).getText()))
				((Text) c).setText("2.5G");
		// Selecting item 0 of the combo offering Duplex must save Type 0; reading with default 1
		// tells a saved 0 from an attribute not written.
		ConnectionWizardTest.comboWith(aurora, "Duplex").select(0);
		aurora.saveSettings(wc);
		assertEquals(1250000, wc.getAttribute(CCSGigabitTapConnectionData.DataRate, 0));
		assertEquals(0, wc.getAttribute(CCSGigabitTapConnectionData.Type, 1));
	}

	/** The JTAG interface picked in the CCS connection's advanced dialog is saved and shown when it opens again. */
	@Test
	public void theCcsAdvancedDialogKeepsTheJtagInterface() throws Exception {
		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "ccs");
		CCSConnection ccs = new CCSConnection(panelListener, shell, "ccs", new EConnectionWire[] { EConnectionWire.Generic },
				SWT.NONE, new CustomizationFlag[] { new CustomizationFlag(CCSConnection.Opts.OptJtagInterface, EConnectionProtocol.CCS, null) });
		ccs.loadSettings(wc);
		// shown[i] holds the index the dialog showed at opening i; -1 means the combo was never
		// found.
		int[] shown = { -1, -1 };
		for (int open = 0; open < 2; open++) {
			// Copy of the loop counter that the anonymous Runnable can capture.
			int i = open;
			// once the dialog is open, notes the interface shown, picks Aurora and presses OK
			shell.getDisplay().timerExec(200, new Runnable() {
				// Counts polls for this opening; after more than 50 (about 10 s at 200 ms) any
				// child shell without the combo is closed.
				int tries;

				public void run() {
					for (Shell s : shell.getShells()) {
						Combo combo = ConnectionWizardTest.comboWith(s, "Aurora");
						if (combo != null) {
							shown[i] = combo.getSelectionIndex();
							// Index 1 is picked each time: the first opening must show 0 and the
							// second must show the 1 saved in between.
							combo.select(1);
							for (Control c : ConnectionWizardTest.all(s))
								if (c instanceof Button && Integer.valueOf(IDialogConstants.OK_ID).equals(c.getData()))
									c.notifyListeners(SWT.Selection, new Event());
							return;
						}
						if (tries > 50)
							s.close();
					}
					tries++;
					shell.getDisplay().timerExec(200, this);
				}
			});
			for (Control c : ConnectionWizardTest.all(ccs))
				if (c instanceof Button && "Advanced...".equals(((Button) c).getText()))
					c.notifyListeners(SWT.Selection, new Event());
			// Saving and reloading between the two openings means the second dialog must show the
			// stored choice.
			ccs.saveSettings(wc);
			ccs.loadSettings(wc);
		}
		assertEquals(0, shown[0]);
		assertEquals(1, shown[1]);
	}

	/** The launch configuration dialog the tabs talk to. */
	static class Dialog implements ILaunchConfigurationDialog {
		/**
		 * Runs the runnable at once on the calling thread, whatever fork and cancelable say.
		 */
		public void run(boolean fork, boolean cancelable, IRunnableWithProgress runnable)
				throws InvocationTargetException, InterruptedException {
			// The monitor passed is null, so runnables given to this dialog must accept a null
			// monitor.
			runnable.run(null);
		}

		public void updateButtons() {
		}

		public void updateMessage() {
		}

		public void setName(String name) {
		}

		/**
		 * Returns the name unchanged, without making it unique.
		 */
		public String generateName(String name) {
			return name;
		}

		public ILaunchConfigurationTab[] getTabs() {
			// The dialog reports no tabs and no active tab; the tabs are reached only through the
			// group.
			return new ILaunchConfigurationTab[0];
		}

		public ILaunchConfigurationTab getActiveTab() {
			return null;
		}

		public String getMode() {
			// Always reports debug mode, the mode the group's tabs were created for.
			return "debug";
		}

		public void setActiveTab(ILaunchConfigurationTab tab) {
		}

		public void setActiveTab(int index) {
		}
	}
}
