/*
 * A JFace action that asks the debugger back end to attach to whichever thread or process rows are
 * selected in a tasks viewer. setViewer must be called first, because run reads both the viewer's
 * selection and its input. The input is adapted to cwdbg.Process, and for processes also to
 * Machine, to obtain the back-end handles. When a target call succeeds, the action disables
 * itself. When it fails, the formatted error is shown in a dialog. In both cases the returned
 * DebugError is released.
 */
package com.elnerix.system.browser.internal.actions;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWProgressMonitor;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.system.browser.internal.Messages;
import com.elnerix.system.browser.internal.SystemBrowserActivator;
import com.elnerix.system.browser.internal.ui.builtintab.tasks.TasksTreeContentProvider;

import cwdbg.DebugError;
import cwdbg.Machine;
import cwdbg.ProcessInfo;
import cwdbg.ProgressMonitor;
import cwdbg.ThreadHolder;
import cwdbg.ThreadInfo;

import java.text.MessageFormat;
import java.util.Iterator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class DebugAction extends Action{
	/**
	 * Supplies both the selection to act on and the adaptable debug context. While it is null, run
	 * does nothing.
	 */
	private StructuredViewer fViewer;
	/**Constructor
	 */
	public DebugAction() {
		super(Messages.DebugAction_Action_Name); 
		setImageDescriptor(SystemBrowserActivator.imageDescriptorFromPlugin(SystemBrowserActivator.getPluginId(),"icons/debug.gif"));
		setDescription(Messages.DebugAction_Action_Description);
	}

	public void run(){
		// run can also be called directly by code. Because a successful target disables the
		// action, later calls return here without doing anything.
		if(!isEnabled()) return;

		if(fViewer != null && fViewer.getSelection() instanceof StructuredSelection){
			StructuredSelection selection = (StructuredSelection) fViewer.getSelection();
			Iterator<?> iter = selection.iterator();
			// isEnabled is checked only once, before this loop. Every selected element is
			// therefore handled, even after an earlier one succeeded and disabled the action.
			while(iter.hasNext()) {
				Object sel = iter.next();
				if (sel instanceof TasksTreeContentProvider.ThreadElement){
					@SuppressWarnings("hiding")
					ThreadInfo tinfo = ((TasksTreeContentProvider.ThreadElement)sel).threadInfo; 
					targetThread(tinfo);
				} else if (sel instanceof TasksTreeContentProvider.ProcessElement){
					@SuppressWarnings("hiding")
					ProcessInfo pinfo = ((TasksTreeContentProvider.ProcessElement)sel).processInfo; 
					targetProcess(pinfo);
				} else {
					// Rows of any other type are reported to the assert logger and skipped.
					CWExceptionLogger.logAssert(false,"Unexpected selection type in System Browser Tasks table");
				}
			}
		}
	}
	private void targetThread(ThreadInfo tinfo){
		// The input must be an IAdaptable, otherwise this cast throws. A null input skips
		// targeting silently.
		IAdaptable debugContext = ((IAdaptable)fViewer.getInput());
		if(debugContext != null){
			cwdbg.Process cwProcess = debugContext.getAdapter(cwdbg.Process.class);
			if(cwProcess != null){
				ThreadHolder thread = new ThreadHolder();
				DebugError err = cwProcess.TargetThread(tinfo.threadId,tinfo.threadKind, thread);
				if(DebugErrorUtils.containsError(err)){
					String errstr = MessageFormat.format(Messages.DebugAction_Err_TargetingThread,
											   DebugErrorUtils.getDEErrorMessage(err),
											   Long.toString(tinfo.threadId));
					Shell shell = SystemBrowserActivator.getPlugin().getWorkbench().getActiveWorkbenchWindow().getShell();
					MessageDialog.openError(shell, Messages.DebugAction_Err_Dlg_Title, errstr);
				} else {
					// Disables the action so the same selection cannot be targeted twice.
					setEnabled(false);
				}
				// Runs on both the error and the success path, after the error message has been
				// read.
				DebugErrorUtils.release(err);
			}
		}
	}
	private void targetProcess(ProcessInfo pInfo){
		IAdaptable debugContext = ((IAdaptable)fViewer.getInput());
		if(debugContext != null){
			Machine cwMachine = debugContext.getAdapter(Machine.class);
			cwdbg.Process cwProcess = debugContext.getAdapter(cwdbg.Process.class);
			if(cwMachine != null && cwProcess != null){
				
				// Choose an executable file
				final String execFilter = "*.elf;*.eld;*.axf";
				// The filter names and the extension patterns are paired by index: the executable
				// patterns first, then "*" for all files.
				Path localPath = locateFile(MessageFormat.format(Messages.DebugAction_ChoseExec,
						                                         Long.valueOf(pInfo.processId)),
						                 	new String[]{MessageFormat.format(Messages.DebugAction_ExecFiles,execFilter),
                                                  				Messages.DebugAction_AllFiles},
                                         	new String[] { execFilter, "*" });                                   
				// Null means the user cancelled the dialog, so the process is not targeted.
				if (localPath != null){
					// The back-end monitor reports to a NullProgressMonitor, so no progress is
					// shown in the UI.
					ProgressMonitor cwMonitor = CWProgressMonitor.createProgressMonitorNotification(CWCorbaMgr.getCurrentContext(),new NullProgressMonitor());
			        DebugError err = cwMachine.TargetProcess(cwProcess.GetLaunchContext(), cwMonitor, pInfo.processId, localPath.toOSString());
					if(DebugErrorUtils.containsError(err)){
						String errstr = MessageFormat.format(Messages.DebugAction_Err_TargetingProcess,
								 DebugErrorUtils.getDEErrorMessage(err),
								 Long.toString(pInfo.processId));
						Shell shell = SystemBrowserActivator.getPlugin().getWorkbench().getActiveWorkbenchWindow().getShell();
						MessageDialog.openError(shell, Messages.DebugAction_Err_Dlg_Title, errstr);
					} else {
						setEnabled(false);
					}
					DebugErrorUtils.release(err);
				}
			}
		}
	}
	/**
	 * Opens a file dialog on the active workbench shell. It returns the chosen path, or null if
	 * the dialog was cancelled.
	 */
	private Path locateFile(String dialogTitle, String[] filterNames, String[] filters) {
		Shell shell = SystemBrowserActivator.getPlugin().getWorkbench().getActiveWorkbenchWindow().getShell();
		FileDialog dialog = new FileDialog(shell, SWT.NONE);
	    dialog.setFilterNames(filterNames);     
	    dialog.setFilterExtensions(filters);
	    dialog.setText(dialogTitle);
        String res = dialog.open();
        if (res != null){
        	return new Path(res);
        } else {
            return null;
        }
	}
	public void setViewer(StructuredViewer viewer) {
		fViewer = viewer;
	}
}
