package com.elnerix.importexportmemory.actions;

import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.importexportmemory.TaskMessages;
import com.elnerix.targettaskframework.TargetTaskFrameworkManager;
import com.elnerix.targettaskframework.TargettaskframeworkPlugin;
import com.elnerix.targettaskframework.arrangements.ArrangementProxy;

import java.io.File;

import org.eclipse.jface.action.Action;

/**
 * Imports a memory import/export/fill task file into the Target Tasks view, starting the file
 * dialog in the product's folder of example memory tasks.
 */
public class ImportExportMemoryImportTaskAction extends Action
{
	public ImportExportMemoryImportTaskAction()
	{
		setText(TaskMessages.IEM_History_Action_Import_Title);
	}

	public void run()
	{
		try
		{
			if (TargetTaskFrameworkManager.getInstance().openTargetTaskView())
			{
				String path = CWPlugin.getDefault().getCWPluginFolderPath() + File.separatorChar + "Support" //$NON-NLS-1$
						+ File.separatorChar + "TargetTask" + File.separatorChar + "Memory"; //$NON-NLS-1$ //$NON-NLS-2$
				ArrangementProxy.getInstance().importSelection(path);
			}
		}
		catch (Exception e)
		{
			TargettaskframeworkPlugin.getDefault().reportError(TaskMessages.Err_ImportError);
		}
	}
}
