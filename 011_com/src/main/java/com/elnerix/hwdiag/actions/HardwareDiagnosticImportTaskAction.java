/*
 * Menu action that opens the target task view and then has the arrangement proxy import tasks from
 * a fixed folder under the plug-in's install path.
 */
package com.elnerix.hwdiag.actions;

import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.hwdiag.HwdMessages;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;

import java.io.File;

import org.eclipse.jface.action.Action;

/**
 * Import task history action for HwDiag history action.
 */
public class HardwareDiagnosticImportTaskAction extends Action
{
	/**
	 * Constructor.
	 */
	public HardwareDiagnosticImportTaskAction()
	{
		setText(HwdMessages.HWD_History_Action_Import_Title);
	}
	
	public void run() 
	{
		importHWDiagTask();
	}
	
	/**
	 * Imports an existing HW Diag task.
	 */
	private void importHWDiagTask()
	{
		try
		{
			if(TargetTaskFrameworkManager.getInstance().openTargetTaskView())
			{
				// Builds <plugin folder>/Support/TargetTask/Hardware_Diagnostics using the
				// platform separator, for example backslashes on Windows.
				StringBuilder path = new StringBuilder();
				path.append(CWPlugin.getDefault().getCWPluginFolderPath());
				path.append(File.separatorChar);
				path.append("Support");
				path.append(File.separatorChar);
				path.append("TargetTask");
				path.append(File.separatorChar);
				path.append("Hardware_Diagnostics");
				ArrangementProxy.getInstance().importSelection(path.toString());
			}
		}
		catch(Exception e)
		{
			// Any exception, including one from building the path, is reported with the same
			// generic import error, and its details are dropped.
			TargettaskframeworkPlugin.getDefault().reportError(HwdMessages.Err_ImportingTaskError);
		}
	}
}
