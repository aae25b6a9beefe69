/*
 * Drives the MCU trigger dialogs and tracepoint actions directly, without a debug session, each
 * test on a fresh project. Dialogs come from TriggerDialogFactory and are confirmed through
 * confirm. A confirmed dialog is then handed to the Memory view action, which builds the
 * tracepoint from the dialog's fields. Tracepoints go to the shared analysis point manager, so
 * tests that add one also remove it.
 */
package com.elnerix.tests.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.ui.PlatformUI;
import org.junit.Test;

import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.model.ITracepoint;
import com.elnerix.sa.analysispoints.ui.actions.ToggleTracepointAdapter;
import com.elnerix.sa.analysispoints.ui.dialogs.ITracePointDialog;
import com.elnerix.sa.mcu.analysispoints.DataTracepoint;
import com.elnerix.sa.mcu.analysispoints.ui.actions.SetTraceTriggerDForDataVisActionDelegate;
import com.elnerix.sa.mcu.analysispoints.ui.dialogs.DscRegisterTriggerDialog;
import com.elnerix.sa.mcu.analysispoints.ui.dialogs.DscTriggerDialog;
import com.elnerix.sa.mcu.analysispoints.ui.dialogs.TriggerDialogFactory;
import com.elnerix.sa.model.PlatformType;

/**
 * The DSC data visualization trigger of the Memory view: the trigger dialog confirmed for an
 * address sets a data tracepoint there, made by the MCU analysis points plug-in's factory, for the
 * DSC manager with the access size chosen; the action then finds the trigger at that address only.
 */
public class McuTriggerTest {

	/** The Memory view action, past its debug session check. */
	static class MemoryViewAction extends SetTraceTriggerDForDataVisActionDelegate {
		/**
		 * Exposes setTracepoint, which builds a tracepoint from an already confirmed dialog and
		 * adds it for the project.
		 */
		ITracepoint set(ITracePointDialog dialog, IProject project, String description) throws CoreException {
			return setTracepoint(dialog, project, description);
		}

		/**
		 * Exposes existsTracepoint; the test passes addresses in the zero-padded form the
		 * tracepoint reports.
		 */
		boolean exists(IProject project, String address) throws CoreException {
			return existsTracepoint(project, address);
		}
	}

	/**
	 * Without setBlockOnOpen(false), open would run the event loop until the dialog closed and the
	 * test would hang. Sending Selection to the default button runs the same listeners as a click,
	 * after the label check proves it is OK and not Cancel.
	 */
	private static int confirm(ITracePointDialog dialog) {
		((Dialog) dialog).setBlockOnOpen(false);
		dialog.open();
		Button ok = ((Dialog) dialog).getShell().getDefaultButton();
		assertEquals(IDialogConstants.OK_LABEL, ok.getText());
		ok.notifyListeners(SWT.Selection, null);
		return ((Dialog) dialog).getReturnCode();
	}

	@Test
	public void aDscTriggerConfirmedForAnAddressIsADataTracepointThere() throws Exception {
		IProject project = AnalysisUI.newProject("samcu");
		MemoryViewAction action = new MemoryViewAction();
		TriggerDialogFactory factory = new TriggerDialogFactory();
		org.eclipse.swt.widgets.Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

		// The factory picks the dialog from the location text: register R0 gets the register
		// dialog, hex address 0x1000 the memory one.
		assertTrue(factory.createDialog(shell, "Set", "R0", 2, "1", false, PlatformType.TYPE_DSC) instanceof DscRegisterTriggerDialog);
		ITracePointDialog dialog = factory.createDialog(shell, "Set", "0x1000", 2, "1", false, PlatformType.TYPE_DSC);
		assertTrue(dialog instanceof DscTriggerDialog);
		assertEquals(Window.OK, confirm(dialog));

		ITracepoint tracepoint = action.set(dialog, project, "counter");
		assertTrue(tracepoint instanceof DataTracepoint);
		DataTracepoint data = (DataTracepoint) tracepoint;
		assertEquals("DscTracepointsManager", data.getManagerName());
		assertEquals(2, data.getAccessSize());
		assertEquals("counter", data.getDescription());
		// The typed address 0x1000 comes back widened to eight hex digits.
		assertEquals("0x00001000", data.getAddress());
		// the Analysis Points view names its type and action
		String label = com.elnerix.sa.analysispoints.Util.getAnalysispointText(tracepoint, false);
		assertTrue(label, label.contains("[type: Data]") && label.contains("[action: Data Visualization]"));
		// One tracepoint under filter value 4 after setting; removing it below brings the count
		// back to 0.
		assertEquals(1, AnalysispointManagerUtils.getTracepoints(project, 4).length);
		// A neighbouring address must not match, so true means this address and not just any
		// tracepoint in the project.
		assertTrue(action.exists(project, "0x00001000"));
		assertFalse(action.exists(project, "0x00002000"));

		AnalysispointsPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint, true);
		assertEquals(0, AnalysispointManagerUtils.getTracepoints(project, 4).length);
		// only the MCU managers have a data tracepoint factory
		assertNull(AnalysispointsPlugin.createDataTracepoint(project, "0x00001000", true, 4, "", true,
				AnalysispointsConstants.TracePointType.DATA_TP, AnalysispointsConstants.ARM_ANALYSISPOINTS_MANAGER_NAME));
	}

	@Test
	public void aRegisterTracepointToggledTwiceIsRemoved() throws Exception {
		IProject project = AnalysisUI.newProject("samcureg");
		ToggleTracepointAdapter toggle = ToggleTracepointAdapter.getInstance();
		// The second toggle with the same register, value 5 and manager finds the first one's
		// tracepoint and removes it, returning null rather than a new one.
		assertTrue(toggle.toggleAnalysispointInRegisterView(project, "R0", 5, AnalysispointsConstants.TracePointType.REG_TP,
				"DscTracepointsManager") instanceof DataTracepoint);
		assertNull(toggle.toggleAnalysispointInRegisterView(project, "R0", 5, AnalysispointsConstants.TracePointType.REG_TP,
				"DscTracepointsManager"));
		assertEquals(0, AnalysispointManagerUtils.getTracepoints(project, 5).length);
	}

	@Test
	public void aDscTriggerForASizeNotListedGivesTheSizeItShows() throws Exception {
		org.eclipse.swt.widgets.Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		// Size 3 goes to a memory dialog; after OK it reports 1 instead.
		DscTriggerDialog dialog = (DscTriggerDialog) new TriggerDialogFactory().createDialog(shell, "Set", "0x1000", 3, "1",
				false, PlatformType.TYPE_DSC);
		assertEquals(Window.OK, confirm(dialog));
		assertEquals(1, dialog.getMemoryAccessSize());
	}
}
