/*
 * Collects a project, a tracepoint type, an action and a hex address, then creates an address
 * tracepoint from them. createDialogArea fills the combos and attaches a listener to the address
 * field that keeps validAddress current on every edit. okPressed calls handleOk, which turns the
 * inputs into an ErrorCode. On OK the dialog closes after the new tracepoint is registered with
 * the manager. Any other code shows a matching warning and leaves the dialog open for correction.
 */
package com.elnerix.sa.analysispoints.ui.dialogs;

import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.Util;
import com.elnerix.sa.analysispoints.model.ITracepoint;
import com.elnerix.sa.arm.targetconfig.utils.HexFieldModifyListener;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.StatusDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

@SuppressWarnings("deprecation")
public class AddAnalysispointDialog extends StatusDialog
{

	/**
	 * Two grid columns place each label beside its control.
	 */
	public static final short NO_COL = 2;
	public static final short HEIGHT = 250;
	public static final short WIDTH = 250;
	public static final short DEFAULT_SELECTION = 0;
	/**
	 * Passed to HexFieldModifyListener as its size argument for the address field.
	 */
	public static final short ADDRESS_SIZE = 32;

	/**
	 * Each value other than OK selects a warning message in okPressed.
	 */
	public enum ErrorCode {
		OK, InvalidAddress, TpAlreadyExists, InvalidProject
	}

	/**
	 * Holds every project in the workspace, including those left out of the combo. handleOk maps
	 * the selected name back to an IProject through this array.
	 */
	private IProject[] prjArray = null;
	private Text m_ValText = null;
	/**
	 * Starts false, so pressing OK before typing any address yields InvalidAddress.
	 */
	private boolean validAddress = false;
	
	private static Combo comboType, comboProj, comboAction;

	private Shell m_parentShell;

	public AddAnalysispointDialog(Shell parentShell)
	{
		
		super(parentShell);

		m_parentShell = parentShell;

		setTitle(AnalysispointsPlugin.getUIResourceBundle()
				.getString("analysispoints.dialog.add.analysispoint.title"));
	}

	@Override
	/*
	*
	* Create the Combo Boxes for Project, Analysis Point type
	* and Action, and the address field
	*
	**/
	protected Control createDialogArea(Composite parent)
	{

		Composite composite = 
			(Composite)super.createDialogArea(parent);
		GridLayout layout = 
			(GridLayout) composite.getLayout();

		Font compositeFont = new Font(composite.getDisplay(), 
				"compositeFont", 10, SWT.BOLD);
		layout.numColumns = NO_COL;

		/* List of all projects */
		Label l = new Label(composite, SWT.LEFT);
		l.setText(AnalysispointsPlugin.getUIResourceBundle().getString(
				"analysispoints.dialog.add.analysispoint.projects.label"));

		comboProj = new Combo(composite, SWT.READ_ONLY);

		prjArray = ResourcesPlugin.getWorkspace().getRoot().getProjects();

		try
		{
			for (int i = 0; i < prjArray.length; i++)
			{
				// Only open projects for which platformHasTracepoints is true are listed. An
				// exception ends the loop, so any projects after it are not added.
				if (prjArray[i].isOpen() && AnalysispointManagerUtils.platformHasTracepoints(prjArray[i]))
					comboProj.add(prjArray[i].getName());
			}
		} catch(Exception e)
		{
			e.printStackTrace();
		}
		
		// When no project was added, SWT ignores this out-of-range index and leaves no selection.
		// handleOk then reads index -1 and reports InvalidProject.
		comboProj.select(DEFAULT_SELECTION);

		/* The type of the Tracepoint */
		l = new Label(composite, SWT.LEFT);
		l.setText(AnalysispointsPlugin.getUIResourceBundle().getString(
				"analysispoints.dialog.add.analysispoint.type.label"));

		comboType = new Combo (composite, SWT.READ_ONLY);
		comboType.setItems(Util.getAvailableAddressAnalysispoints());
		comboType.select(DEFAULT_SELECTION);

		/* The action after the Tracepoint is hit */
		l = new Label(composite, SWT.LEFT);
		l.setText(AnalysispointsPlugin
				.getUIResourceBundle()
				.getString("analysispoints.dialog.add.analysispoint.actions.label"));

		comboAction = new Combo(composite, SWT.READ_ONLY);
		comboAction.setItems(Util.getAvailableAnalysispointsActions());
		comboAction.select(DEFAULT_SELECTION);

		/* The address for the Tracepoint */
		l = new Label(composite, SWT.LEFT);
		l.setText(AnalysispointsPlugin
				.getUIResourceBundle()
				.getString("analysispoints.dialog.add.analysispoint.address.label"));

		m_ValText = new Text(composite, SWT.LEFT|SWT.BORDER);
		// Overriding modifyText stores the result of validateText, so handleOk can read it without
		// validating again.
		m_ValText.addModifyListener(new HexFieldModifyListener(m_ValText, 
				AnalysispointsPlugin.getUIResourceBundle().getString(
				"analysispoints.dialog.add.analysispoint.address.tooltip"), ADDRESS_SIZE) {

			public void modifyText(ModifyEvent e) {
				validAddress = validateText();
			}
		});

		composite.setFont(compositeFont);
		return composite;
	}

	@Override
	protected void okPressed()
	{
		ErrorCode retCode = handleOk();

		if(retCode == ErrorCode.OK)
		{
			// Only this branch closes the dialog. Every warning branch keeps it open with the
			// user's input intact.
			super.okPressed();
		}else if(retCode == ErrorCode.InvalidAddress)
		{
			MessageDialog.openWarning(m_parentShell,
					AnalysispointsPlugin.getUIResourceBundle().getString(
							"analysispoints.dialog.add.analysispoint.warrning.title"),
					AnalysispointsPlugin.getUIResourceBundle().getString(
							"analysispoints.dialog.add.analysispoint.warrning.invalid.address"));
		} else if (retCode == ErrorCode.TpAlreadyExists)
		{
			MessageDialog.openWarning(m_parentShell,
					AnalysispointsPlugin.getUIResourceBundle().getString(
							"analysispoints.dialog.add.analysispoint.warrning.title"),
					AnalysispointsPlugin.getUIResourceBundle().getString(
							"analysispoints.dialog.add.analysispoint.warrning.duplicated"));
		}else if(retCode == ErrorCode.InvalidProject)
		{
			MessageDialog.openWarning(m_parentShell,
					AnalysispointsPlugin.getUIResourceBundle().getString(
							"analysispoints.dialog.add.analysispoint.warrning.title"),
					AnalysispointsPlugin.getUIResourceBundle().getString(
							"analysispoints.dialog.add.analysispoint.warrning.invalid.project"));
		}
	}

	private ErrorCode handleOk()
	{
		if(validAddress)
		{
			int projIndex = comboProj.getSelectionIndex();
			// A selection index of -1 gives a null name, which matches no project.
			String projName = 	projIndex < 0 ? null : comboProj.getItem(projIndex).toString();
			IProject proj		=	null;
			String action;
			String type;
			action 							= comboAction.getItem(comboAction.getSelectionIndex()).toString();
			type 								= comboType.getItem(comboType.getSelectionIndex()).toString();

			AnalysispointsConstants.TracePointType tp_type;

			// The name is compared against the whole workspace. If several projects share a name,
			// the last match wins.
			for(IProject currProj : prjArray)
			{
				if(currProj.getName().equals(projName))
				{
					proj = currProj;
				}
			}

			//Address Tracepoint
			if(type.equals(AnalysispointsPlugin.getUIResourceBundle()
					.getString("analysispoints.type.address.software.tracepoint")))
			{
				// Any type other than the software label maps to hardware. For example, choosing
				// the hardware entry gives ADDR_HARDWARE_TP.
				tp_type	=	AnalysispointsConstants.TracePointType.ADDR_SOFTWARE_TP;
			}else
			{
				tp_type =	AnalysispointsConstants.TracePointType.ADDR_HARDWARE_TP;
			}
			
			// The project itself is passed as the resource of the address tracepoint.
			IResource fileResource   =  proj;
			
			ITracepoint tracepoint	=	null;

			// This check runs after the type mapping. proj is null when no project is selected or
			// when the name is not found.
			if(proj == null)
			{
				return ErrorCode.InvalidProject;
			}

			//Create Address Tracepoint
			try
			{
				String hexAddress = m_ValText.getText();
				// Duplicates are detected by the address text alone. If a tracepoint already
				// exists at that address, tracepoint stays null.
				ITracepoint exTp = AnalysispointsPlugin.addressAnalysispointExists(hexAddress);
				if(exTp == null)
				{
					// The file path is the project's location and both numeric position arguments
					// are 0, since the tracepoint is tied to an address rather than to a source
					// line.
					tracepoint = AnalysispointsPlugin.createAddressTracepoint("" , proj.getLocation().toOSString(), 
							fileResource, 0 ,0 ,m_ValText.getText(), true,
							action, "", true, tp_type);
				}
			} catch (CoreException e)
			{
				tracepoint = null;
				e.printStackTrace();
			}
			
			if(tracepoint != null)
			{
				// The tracepoint is registered with the manager only after it has been created
				// successfully.
				AnalysispointsPlugin.addTpToXPCOMManager(tracepoint, proj);
				
				return ErrorCode.OK;
			}
			// Every path that leaves tracepoint null is reported here as a duplicate.
			return ErrorCode.TpAlreadyExists;
		}

		// Reached whenever the last edit of the address field failed validation.
		return ErrorCode.InvalidAddress;
	}

}
