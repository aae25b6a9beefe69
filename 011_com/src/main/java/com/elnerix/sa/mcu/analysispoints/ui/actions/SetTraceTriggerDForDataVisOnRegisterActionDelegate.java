/*
 * Places a DSC trace trigger, with trace action code 5, on a register chosen in a debug view. run
 * takes the first selected CRegister and uses its name as the description. It finds the project
 * and platform from the active launch, asks about an existing trigger, shows a factory-made dialog
 * and, on OK, creates the tracepoint and passes it to the XPCOM manager. Existing triggers are
 * found by register name stored in the description, not by address, and creation goes through the
 * register-view toggle.
 */
package com.elnerix.sa.mcu.analysispoints.ui.actions;

import java.util.Objects;

import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.model.IDataTracepoint;
import com.elnerix.sa.analysispoints.model.ITracepoint;
import com.elnerix.sa.analysispoints.ui.actions.ToggleTracepointAdapter;
import com.elnerix.sa.analysispoints.ui.dialogs.ITracePointDialog;
import com.elnerix.sa.mcu.analysispoints.DataTracepoint;
import com.elnerix.sa.mcu.analysispoints.nls.UI;
import com.elnerix.sa.mcu.analysispoints.ui.dialogs.DscRegisterTriggerDialog;
import com.elnerix.sa.model.PlatformType;

import org.eclipse.cdt.debug.internal.core.model.CRegister;
import org.eclipse.cdt.debug.internal.ui.CDebugUIUtils;
import org.eclipse.cdt.debug.ui.CDebugUIPlugin;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class SetTraceTriggerDForDataVisOnRegisterActionDelegate extends
		SetTraceTriggerOnVariableActionDelegate {

	public SetTraceTriggerDForDataVisOnRegisterActionDelegate() {

		m_ErrorMessage = UI.trace_trigger_invalid_action_dsc;

		// Code 5 keeps register triggers apart from the address-based triggers that use code 4.
		m_TraceAction = 5;

		m_Title = UI.trace_trigger_d_error_title;
		m_Message = UI.trace_trigger_d_error_message;

		m_Platforms.add(PlatformType.TYPE_DSC);
	}

	@SuppressWarnings("restriction")
	public void run(IAction action) {

		// Does nothing when nothing is selected or when the first element is not a CRegister.
		IStructuredSelection selection = getSelection();

		if (selection != null && !selection.isEmpty()) {
			TreeSelection treeSelection = (TreeSelection) selection;
			Object obj = treeSelection.getFirstElement();

			if (obj != null && obj instanceof CRegister) {
				CRegister reg = (CRegister) obj;
				// The register's name, from CDebugUIUtils, becomes the description; the same
				// string is passed as the "address" argument to both checks below, which compare
				// it against tracepoint descriptions.
				String description = "";
				// The range given to the dialog is fixed at "1" and the size comes from the
				// register's sizeof().
				String range = "1";
				int size = reg.sizeof();
				try {
					description = CDebugUIUtils.getVariableName(reg);

					ILaunchConfiguration config = CDebugUIUtils
							.getActiveDebugTarget().getLaunch()
							.getLaunchConfiguration();
					// The project is taken from the first resource mapped by the active launch
					// configuration.
					IProject iproj = config.getMappedResources()[0].getProject();
					Shell shell = CDebugUIPlugin.getActiveWorkbenchShell();
					PlatformType plat = PlatformType.getPlatformType(config);

					// A platform outside m_Platforms, which holds only TYPE_DSC, leads to the
					// warning box instead of any dialog.
					if (m_Platforms.contains(plat)) {
						// The keep check runs first, so after the user agrees to replace,
						// existsTracepoint is still true and is handed to the dialog factory.
						if (!keepExistingTracepoint(iproj, shell, description)) {
							ITracePointDialog dialog = m_DialogFactory
									.createDialog(shell, action.getText(),
											description, size, range,
											existsTracepoint(iproj, description),
											plat);
							if (dialog.open() == Window.OK) {
								ITracepoint tracepoint = setTracepoint(dialog,
										iproj, description);
								// A tracepoint is handed to the XPCOM manager only when
								// setTracepoint returned a non-null one.
								if (tracepoint != null) {
									AnalysispointsPlugin
											.addTpToXPCOMManager(tracepoint,
													iproj);
								}
							}							
						}
					} else {
						MessageBox msg = new MessageBox(shell, SWT.ICON_WARNING | SWT.OK);
						msg.setMessage(m_ErrorMessage);
						msg.setText(action.getText());
						msg.open();
					}
				} catch (Exception e) {
					e.printStackTrace();
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		}
	}


	/**
	 * Creation is keyed by the register name the dialog returns, using the register-view toggle
	 * with REG_TP; a null first result leads to one more identical call.
	 */
	protected ITracepoint setTracepoint(ITracePointDialog dialog,
			IProject iproj, String description) throws CoreException {

		DscRegisterTriggerDialog dscDialog = (DscRegisterTriggerDialog) dialog;
		
		ITracepoint tracepoint = null;

		//
		// Insert a SD tracepoint at the new register
		//
		String regName = dscDialog.getRegisterName();

		tracepoint = ToggleTracepointAdapter
				.getInstance()
				.toggleAnalysispointInRegisterView(
						iproj,
						regName,
						m_TraceAction,
						AnalysispointsConstants.TracePointType.REG_TP,
						"DscTracepointsManager");//$NON-NLS-1$

		if (tracepoint == null) {
			// Try again (disable and enable) to set a new data tp

			tracepoint = ToggleTracepointAdapter
					.getInstance()
					.toggleAnalysispointInRegisterView(
							iproj,
							regName,
							m_TraceAction,
							AnalysispointsConstants.TracePointType.REG_TP,
							"DscTracepointsManager");//$NON-NLS-1$

		}

		DataTracepoint dataTp = (DataTracepoint) tracepoint;

		// The access size comes from the register dialog's getAccessSize, not getMemoryAccessSize
		// as in the memory variant.
		int accessSize = dscDialog.getAccessSize();
		dataTp.setAccessSize(accessSize);
		// Set the "dsc" manager name to the tracepoint to identify the
		// tracepoints specific for this board
		dataTp.setManagerName("DscTracepointsManager"); //$NON-NLS-1$
		
		dataTp.setDescription(description);
		return dataTp;
	}
	
	/**
	 * Only IDataTracepoint entries are checked, and each is matched on its description against the
	 * register name passed in as address.
	 */
	@Override
	protected boolean existsTracepoint(IProject iproj, String address)
			throws CoreException {
		
		IDataTracepoint tracepoint = null;
		ITracepoint[] tracePoints = AnalysispointManagerUtils.getTracepoints(iproj, m_TraceAction);
		//
		// Look for a SD tracepoint at this register
		//
		for (ITracepoint tp : tracePoints) {
			if (tp instanceof IDataTracepoint) {
				IDataTracepoint dtp = (IDataTracepoint) tp;
				if (Objects.equals(dtp.getDescription(), address)) {
					tracepoint = dtp;
					break;
				}
			}
		}

		if (tracepoint != null) // already
		{
			return true;
		}
		return false;
	}

	/**
	 * Uses the same description match as existsTracepoint; the question appears only when a
	 * tracepoint with this register's name exists under code 5.
	 */
	@Override
	protected boolean keepExistingTracepoint(IProject iproj, Shell shell,
			String address) throws CoreException {
		
		IDataTracepoint tracepoint = null;
		ITracepoint[] tracePoints = AnalysispointManagerUtils.getTracepoints(iproj, m_TraceAction);
		//
		// Look for a SD tracepoint at this register
		//
		for (ITracepoint tp : tracePoints) {
			if (tp instanceof IDataTracepoint) {
				IDataTracepoint dtp = (IDataTracepoint) tp;
				if (Objects.equals(dtp.getDescription(), address)) {
					tracepoint = dtp;
					break;
				}
			}
		}
		if (tracepoint != null) // already
		{
			String title = m_Title;
			String message = m_Message;
			
			MessageDialog dialog = new MessageDialog(
				    shell, title, null ,message,
				    MessageDialog.QUESTION, new String[] { IDialogConstants.OK_LABEL, IDialogConstants.NO_LABEL }, 0);
			// OK at index 0 returns false so the caller goes on to replace the trigger; any other
			// result keeps it.
			if (dialog.open() != 0)
			{
				return true;
			}
		}
		
		return false;
	}
}
