package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeManager;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionType;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.ui.system.rse.RseConnectionWizard;

/**
 * 010 job 2 (target connections as RSE hosts): the New Connection wizard of the bare-board system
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

	static List<Control> all(Composite parent) {
		List<Control> list = new ArrayList<>();
		for (Control c : parent.getChildren()) {
			list.add(c);
			if (c instanceof Composite)
				list.addAll(all((Composite) c));
		}
		return list;
	}

	static Combo comboWith(Composite parent, String item) {
		for (Control c : all(parent))
			if (c instanceof Combo && Arrays.asList(((Combo) c).getItems()).contains(item))
				return (Combo) c;
		return null;
	}

	static void choose(Combo combo, String item) {
		combo.select(combo.indexOf(item));
		combo.notifyListeners(SWT.Selection, null);
	}

	@Test
	public void aConnectionMadeInTheWizardIsUsedByADebugLaunch() throws Exception {
		board = new Board("connectionWizard");
		RseConnectionWizard wizard = new RseConnectionWizard();
		wizard.setSystemType(RSECorePlugin.getTheCoreRegistry().getSystemTypeById(Board.HARDWARE));
		dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
		dialog.setBlockOnOpen(false);
		dialog.open();
		Composite area = dialog.getShell();
		for (Control c : all(area))
			if (c instanceof Text && ((Text) c).getEditable()) {
				((Text) c).setText("wizard board");
				break;
			}
		Combo systems = comboWith(area, "MCF52259");
		assertNotNull("no system type combo with the ColdFire board", systems);
		choose(systems, "MCF52259");
		Combo types = comboWith(area, "USB TAP");
		assertNotNull("the ColdFire connection types are not offered", types);
		assertFalse("a ColdFire board offers no ARM probe", Arrays.asList(types.getItems()).contains("RVI Ethernet"));
		choose(types, "USB TAP");

		assertTrue("the wizard does not finish", wizard.performFinish());
		CWHost host = (CWHost) wizard.getCreatedHost();
		board.host = host;
		assertEquals("wizard board", host.getAliasName());
		assertEquals("MCF52259", host.getSystemTypeRoot().getName());
		assertEquals("com.elnerix.cdt.debug.cw.core.connectiontype.tap.usb",
				RsePropertyDefinition.getPropertyValue(host, IConnectionType.ID));
		assertNotNull(ConnectionTypeManager.createConnectionType(host));
		assertTrue(Arrays.asList(RSECorePlugin.getTheSystemRegistry().getHosts()).contains(host));

		IDebugTarget target = board.launch(host);
		assertFalse(target.isTerminated());
		target.terminate();
	}
}
