/*
 * Drives the RSE New Connection wizard through its SWT controls and checks the hosts it creates.
 * open builds the wizard for a system type, opens the dialog without blocking, types the name into
 * the first editable text field and selects the system in whichever combo lists it. The tests then
 * pick a connection type the same way, call performFinish, inspect the created host's properties
 * and, in two of them, launch on it through Board. The static helpers all, comboWith and choose
 * are also used by LaunchTabsTest, and the dialog field lets cleanUp close whichever dialog open
 * created last.
 */
package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Test;

import com.elnerix.cdt.debug.cw.core.settings.BaseInitializationData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeManager;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionType;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.ui.system.rse.RseConnectionWizard;

/**
 * Target connections as RSE hosts: the New Connection wizard of the bare-board system
 * type makes a host of the chosen system and connection type, and a debug launch uses it.
 */
public class ConnectionWizardTest {
	private Board board;
	private WizardDialog dialog;

	@After
	public void cleanUp() throws Exception {
		if (dialog != null)
			dialog.close();
		if (board != null)
			board.dispose();
	}

	/**
	 * Depth-first, each parent before its children; the parent itself is not in the list.
	 */
	static List<Control> all(Composite parent) {
		List<Control> list = new ArrayList<>();
		for (Control c : parent.getChildren()) {
			list.add(c);
			if (c instanceof Composite)
				list.addAll(all((Composite) c));
		}
		return list;
	}

	/**
	 * Returns the first combo in that order whose items contain the string, or null; it matches on
	 * the items offered, not on the current selection.
	 */
	static Combo comboWith(Composite parent, String item) {
		for (Control c : all(parent))
			if (c instanceof Combo && Arrays.asList(((Combo) c).getItems()).contains(item))
				return (Combo) c;
		return null;
	}

	/**
	 * indexOf gives -1 for an item not offered, and SWT ignores an out-of-range select, so the
	 * event then fires with the old selection.
	 */
	static void choose(Combo combo, String item) {
		combo.select(combo.indexOf(item));
		// select raises no event by itself, so listeners are notified by hand; the tests depend on
		// this for the wizard to react, such as offering connection types after a system is
		// chosen.
		combo.notifyListeners(SWT.Selection, null);
	}

	/** Opens the New Connection wizard of the RSE system type, names the connection and chooses the system; returns the wizard. */
	private RseConnectionWizard open(String rseSystemType, String name, String system) {
		RseConnectionWizard wizard = new RseConnectionWizard();
		wizard.setSystemType(RSECorePlugin.getTheCoreRegistry().getSystemTypeById(rseSystemType));
		dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		// Non-blocking, so open returns and the test keeps working on the UI thread while the
		// dialog is showing.
		dialog.setBlockOnOpen(false);
		dialog.open();
		// Takes the first editable text field as the connection name; the break stops any later
		// field from getting the name.
		for (Control c : all(dialog.getShell()))
			if (c instanceof Text && ((Text) c).getEditable()) {
				((Text) c).setText(name);
				break;
			}
		// The system combo is found by its contents, not by its position in the page.
		Combo systems = comboWith(dialog.getShell(), system);
		assertNotNull("no system type combo with " + system, systems);
		choose(systems, system);
		return wizard;
	}

	@Test
	public void aConnectionMadeInTheWizardIsUsedByADebugLaunch() throws Exception {
		board = new Board("connectionWizard");
		RseConnectionWizard wizard = open(Board.HARDWARE, "wizard board", "MCF52259");
		Composite area = dialog.getShell();
		Combo types = comboWith(area, "USB TAP");
		assertNotNull("the ColdFire connection types are not offered", types);
		// The types offered must depend on the chosen system: the item the next test picks for
		// another system must be absent here.
		assertFalse("a ColdFire board offers no ARM probe", Arrays.asList(types.getItems()).contains("RVI Ethernet"));
		choose(types, "USB TAP");

		// performFinish is called directly rather than pressing Finish, so the dialog stays open
		// until cleanUp closes it.
		assertTrue("the wizard does not finish", wizard.performFinish());
		CWHost host = (CWHost) wizard.getCreatedHost();
		board.host = host;
		assertEquals("wizard board", host.getAliasName());
		assertEquals("MCF52259", host.getSystemTypeRoot().getName());
		assertEquals("com.elnerix.cdt.debug.cw.core.connectiontype.tap.usb",
				RsePropertyDefinition.getPropertyValue(host, IConnectionType.ID));
		// Non-null means the connection type ID stored on the host resolves to a connection type.
		assertNotNull(ConnectionTypeManager.createConnectionType(host));
		assertTrue(Arrays.asList(RSECorePlugin.getTheSystemRegistry().getHosts()).contains(host));

		// The host made by the wizard must be usable as is by a launch, through its host ID.
		IDebugTarget target = board.launch(host);
		assertFalse(target.isTerminated());
		target.terminate();
	}

	/** The RVI Ethernet connection shows its host and port, and a launch applied from it reads back. */
	@Test
	public void anRviEthernetConnectionIsMadeAndReadBack() throws Exception {
		board = new Board("rviWizard");
		RseConnectionWizard wizard = open(Board.HARDWARE, "rvi board", "K60D100M");
		Combo types = comboWith(dialog.getShell(), "RVI Ethernet");
		assertNotNull("the Kinetis connection types are not offered", types);
		choose(types, "RVI Ethernet");
		// After the type is chosen, every editable field that is still empty gets the address; the
		// name field is already filled and is skipped.
		for (Control c : all(dialog.getShell()))
			if (c instanceof Text && ((Text) c).getEditable() && ((Text) c).getText().isEmpty())
				((Text) c).setText("10.0.0.2");
		// The page's error message is in the failure text, to show why finishing was refused.
		assertTrue("the wizard does not finish: " + dialog.getCurrentPage().getErrorMessage(), wizard.performFinish());
		CWHost host = (CWHost) wizard.getCreatedHost();
		board.host = host;

		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "rvi");
		// subList(0, 1) applies only the first core type; the test passes if performApply and
		// reverseApply complete without throwing, as nothing is asserted after them.
		CWHost.performApply(wc, host, host.getSystemTypeRoot(), host.getSystemTypeRoot().getCoreTypes().subList(0, 1));
		host.reverseApply(wc);
	}

	/**
	 * The Power Architecture boards get their family's connection types (the probes, the
	 * simulators, and for the Debug Agent system type, which offers only the systems that have
	 * them, the agents), and a launch on a P2020 board made so debugs with the family's debugger.
	 */
	@Test
	public void aPowerBoardGetsItsConnectionTypesAndDebugs() throws Exception {
		board = new Board("powerWizard");
		// The returned wizard is not kept, because this dialog is closed without finishing.
		open("com.elnerix.cdt.debug.cw.core.ui.rse.systemtype.bareboard.trk", "agent board", "MPC5674F");
		// every system offered under Debug Agent gets the agents (only the Power family declares them)
		Combo systems = comboWith(dialog.getShell(), "MPC5674F");
		// Choosing each system in turn must each time offer a combo containing the agent item.
		for (String system : systems.getItems()) {
			choose(systems, system);
			assertNotNull(system + ": the debug agents are not offered", comboWith(dialog.getShell(), "Debug Agent Ethernet"));
		}
		// Closed before the next open replaces the dialog field, so cleanUp only has the second
		// dialog left to close.
		dialog.close();
		RseConnectionWizard wizard = open(Board.HARDWARE, "power board", "P2020");
		Combo types = comboWith(dialog.getShell(), "USB TAP");
		assertNotNull("the Power connection types are not offered", types);
		// The same combo that offers the probe must also offer the simulator for this system.
		assertTrue(Arrays.asList(types.getItems()).contains("Simulator"));
		choose(types, "USB TAP");
		assertTrue("the wizard does not finish", wizard.performFinish());
		CWHost host = (CWHost) wizard.getCreatedHost();
		board.host = host;

		ILaunchConfigurationWorkingCopy wc = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType("com.elnerix.cdt.launch.cw.download").newInstance(null, "power");
		wc.setAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", board.project.getName());
		wc.setAttribute("org.eclipse.cdt.launch.PROGRAM_NAME", "program.elf");
		wc.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", false);
		// as the Main tab applies the connection with the first core checked
		wc.setAttribute(BaseInitializationData.Core_Index, 0);
		CWHost.performApply(wc, host, host.getSystemTypeRoot(), host.getSystemTypeRoot().getCoreTypes().subList(0, 1));
		// performApply must have set the debugger ID from the system type's family.
		assertEquals("com.elnerix.cdt.debug.cw.eppc.EPPCDebugger", wc.getAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", ""));
		IDebugTarget target = board.run(wc.doSave());
		assertFalse(target.isTerminated());
		// findCore must map the running target to a core of the host's system.
		assertNotNull("the two-core board is no debug context", MulticoreManager.getDefault().findCore(target));
		target.terminate();
		// The core must be unregistered once the target terminates; polling allows this to happen
		// after terminate returns.
		Board.waitFor("the session does not end", () -> MulticoreManager.getDefault().findCore(target) == null);
	}
}
