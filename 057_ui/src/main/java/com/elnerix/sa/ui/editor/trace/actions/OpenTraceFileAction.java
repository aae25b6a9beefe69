/*
 * Offers a dialog for choosing a raw trace file and its matching ELF file, then opens them in the
 * trace editor. run shows TraceSelectionDialog, whose text fields and Browse buttons keep two path
 * strings current. On OK, okPressed schedules a UI job and then closes the dialog. The job later
 * builds a TraceFileEditorInput from the two strings and opens it on the active workbench page,
 * returning an error status when no page exists or the editor fails to start.
 */
package com.elnerix.sa.ui.editor.trace.actions;

import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;
import com.elnerix.sa.ui.editor.trace.ITraceEditorInput;
import com.elnerix.sa.ui.editor.trace.TraceEditor;
import com.elnerix.sa.ui.editor.trace.TraceFileEditorInput;
import com.elnerix.sa.ui.traceviewer.FormLayoutFactory;
import com.elnerix.sa.ui.traceviewer.TraceWidgetFactory;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.progress.UIJob;

public class OpenTraceFileAction extends Action  {

    
    private static final String ICON_PATH = "icons/file.gif"; //$NON-NLS-1$
    private TraceEditor m_editor;

	/**
	 * The style is passed through to Action. The id is built from the localized action name, so it
	 * follows that text.
	 */
	public OpenTraceFileAction(int style) {
        super(UIMessages.Editor_OpenFileAction_Name, style); 
        setId("com.elnerix.sa.ui." + UIMessages.Editor_OpenFileAction_Name); //$NON-NLS-1$
        setImageDescriptor(SAUIPlugin.getImageDescriptor(ICON_PATH));        
        setToolTipText(UIMessages.Editor_OpenFileAction_Tooltip);
	} 

	/**
	 * The dialog's return code is not checked; all follow-up work happens in okPressed.
	 */
	public void run() { 
        TraceSelectionDialog dialog = new TraceSelectionDialog(SAUIPlugin.getDefault().getWorkbench().getDisplay().getActiveShell(), UIMessages.Dialog_SelectFile_Title);
        dialog.open();
    }   

	
    private class TraceSelectionDialog extends TitleAreaDialog {
        /**
         * Both path strings are copies of the text fields. The job reads them after the dialog,
         * and its widgets, are gone.
         */
        private String m_tracePath;
        private String m_elfPath;
        private Text m_traceInput;
        private Text m_elfInput;
        private String m_title;
        
        public TraceSelectionDialog(Shell parentShell, String title) {
            super(parentShell);
            
            m_title = title;
            
            setHelpAvailable(false);
        }
        
        /**
         * Lays out two rows of label, text field and Browse button in a form layout. Each row
         * spans 0–15%, 15–80% and 80–100% of the width, with 2-pixel offsets.
         */
        protected Control createDialogArea(Composite parent) {
            TraceWidgetFactory factory = new TraceWidgetFactory();
            //Composite control            
            Composite childArea = factory.createComposite(parent);
            childArea.setLayoutData(new GridData(GridData.FILL_BOTH));
            childArea.setLayout(FormLayoutFactory.createFormFormLayout());
            // Trace File
            Label label1 = factory.createLabel(childArea, "Trace File: "); //$NON-NLS-1$
            FormData formData = new FormData();
            formData.left = new FormAttachment(0, 2);
            formData.right = new FormAttachment(15, 2);
            formData.top = new FormAttachment(0, 2);
            label1.setLayoutData(formData);
            
            m_traceInput = factory.createText(childArea, ""); //$NON-NLS-1$
            formData = new FormData();
            formData.left = new FormAttachment(label1, 2);
            formData.right = new FormAttachment(80, 2);
            formData.top = new FormAttachment(0, 2);
            m_traceInput.setLayoutData(formData);            
            m_traceInput.addModifyListener(new ModifyListener() {            
                public void modifyText(ModifyEvent e) {
                    // Runs on every edit, so m_tracePath always matches the field, including typed
                    // paths that never went through Browse.
                    if(e.getSource() instanceof Text) {
                        m_tracePath = m_traceInput.getText();
                    }
                }
            });
            
        
            Button buttonTrace = factory.createButton(childArea, "Browse...", SWT.PUSH); //$NON-NLS-1$
            formData = new FormData();
            formData.left = new FormAttachment(m_traceInput, 2);
            formData.right = new FormAttachment(100, 2);
            formData.top = new FormAttachment(0, 2);
            buttonTrace.setLayoutData(formData);
            
            buttonTrace.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    // A cancelled file dialog returns null and leaves the field and path
                    // unchanged.
                    FileDialog dialog = new FileDialog((SAUIPlugin.getDefault().getWorkbench().getDisplay().getActiveShell()), SWT.OPEN
                            | SWT.OPEN);
                    dialog.setText(UIMessages.Editor_OpenFileDialog_Name);
                    String path = dialog.open();
                    if (path != null) {
                        // setText also fires the modify listener, which stores the same value; the
                        // direct assignment gives the same result.
                        m_traceInput.setText(path);
                        m_tracePath = path;
                    }
                }
            });
            
            // Elf/Exe file  
            Label label2 = factory.createLabel(childArea, "Elf File: "); //$NON-NLS-1$
            formData = new FormData();
            formData.left = new FormAttachment(0, 2);
            formData.right = new FormAttachment(15, 2);
            // The second row's controls attach their tops to the first row's controls, which
            // places them underneath.
            formData.top = new FormAttachment(label1, 2);
            label2.setLayoutData(formData);
            
            m_elfInput = factory.createText(childArea, ""); //$NON-NLS-1$
            formData = new FormData();
            formData.left = new FormAttachment(label2, 2);
            formData.right = new FormAttachment(80, 2);
            formData.top = new FormAttachment(m_traceInput, 2);
            m_elfInput.setLayoutData(formData);
            m_elfInput.addModifyListener(new ModifyListener() {
                
                public void modifyText(ModifyEvent e) {
                    if(e.getSource() instanceof Text) {
                        m_elfPath = m_elfInput.getText();
                    }
                } 
            });
        
            Button buttonElf = factory.createButton(childArea, "Browse...", SWT.PUSH); //$NON-NLS-1$
            formData = new FormData();
            formData.left = new FormAttachment(m_elfInput, 2);
            formData.right = new FormAttachment(100, 2);
            formData.top = new FormAttachment(buttonTrace, 2);
            buttonElf.setLayoutData(formData);           
            buttonElf.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    FileDialog dialog = new FileDialog((SAUIPlugin.getDefault().getWorkbench().getDisplay().getActiveShell()), SWT.OPEN
                            | SWT.OPEN);
                    dialog.setText(UIMessages.Editor_OpenFileDialog_Name);
                    String path = dialog.open();
                    if (path != null) {
                        m_elfInput.setText(path);
                        m_elfPath = path;
                    }
                }
            });
            
            // set the title, msg and use the specified title
            super.setTitle(m_title);
            // The title and message are set here because TitleAreaDialog has already built its
            // title area when createDialogArea runs.
            super.setMessage("Select the raw trace file and the corresponding .elf/.eld"); //$NON-NLS-1$
            
            return (Control)childArea;
        }
        
        /**
         * Order matters here. The job is only scheduled, and super.okPressed closes the dialog
         * right away, so the editor opens after the dialog has gone.
         */
        protected void okPressed() {
            // Show the editor view
            String titleText = m_title;       
            final UIJob openEditor = new UIJob(titleText) {               
                @Override
                public IStatus runInUIThread(IProgressMonitor monitor) {
                    IStatus status = Status.OK_STATUS;
                    // Build the editor input from the trace and ELF paths
                    ITraceEditorInput editorInput = new TraceFileEditorInput(m_tracePath, m_elfPath);
                    
                    IWorkbenchWindow window = SAUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
                    IWorkbenchPage p = null;
                    if (window != null) {
                        p = window.getActivePage();
                    } 
                    
                    // With no active window or page, nothing is opened and the job finishes with
                    // an error status carrying the first error message.
                    if (p == null) {
                        status = new Status(IStatus.ERROR, "com.elnerix.sa.ui", IStatus.ERROR, UIMessages.Editor_OpenFileDialog_Error1, null);  //$NON-NLS-1$
                        return status;
                    } 
                    
                    try {
                        p.openEditor(editorInput, "com.elnerix.sa.ui.traceEditor", true); //$NON-NLS-1$
                    } catch (PartInitException pie) { 
                        // The PartInitException is kept as the cause in the returned error status
                        // instead of being thrown.
                        status = new Status(IStatus.ERROR, "com.elnerix.sa.ui", IStatus.ERROR, UIMessages.Editor_OpenFileDialog_Error2, pie); //$NON-NLS-1$
                    } 
                    return status;
                }                
            };
            // As a system job it is hidden from the progress views.
            openEditor.setSystem(true);
            openEditor.schedule();
            // Closing the dialog disposes its widgets; the job relies only on the saved strings,
            // not on the text fields.
            super.okPressed();
        }        
    }    
}
