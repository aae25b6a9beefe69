/*
 * Asks where a task should be saved: to the framework, or as a file in an existing folder. The
 * file can be tied to an open workspace project, and a checkbox stops the question from being
 * asked again. Widget listeners keep fSaveToFile, fDontAskForFile, fFilePath and fProjectName in
 * step with the controls and enable OK only when the choice is complete. The caller reads these
 * through the getters after the dialog closes. super.createContents builds the dialog area and the
 * button bar, then OK is disabled; the path listener re-enables it on each edit before it
 * validates.
 */
package com.elnerix.targettaskframework.views;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.variables.IStringVariableManager;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class SaveTaskDialog extends TitleAreaDialog {

	/**
	 * Folder path after variable expansion. Null until the first path edit made while saving to a
	 * file.
	 */
	private String fFilePath;
	private boolean fDontAskForFile;
	/**
	 * Starts true to match the save-to-file radio, which is selected at the start.
	 */
	private boolean fSaveToFile = true;
	private TTPathSelectionBlock fSelectionBlock;
	private Combo fProjectCombo;
	private String fProjectName;
	private Label fProjectLabel;

	private Button fSaveToFrameworkButton;

	private Button fSaveToFileButton;
	
	public SaveTaskDialog(Shell parentShell)
	{
		super(parentShell);
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);   

		this.setTitle(TTFViewMessages.SaveTaskDialog_Title);
		this.setMessage(TTFViewMessages.SaveTaskDialog_Msg_ConfirmExternalFile);
        
        Button okButton = getButton(IDialogConstants.OK_ID);
        // OK starts disabled because saving to a file is preselected and no folder has been
        // entered yet.
        okButton.setEnabled(false);
		return contents;
	}
	
	@Override
	protected Control createDialogArea(Composite parent)
	{
		
		Composite composite = (Composite) super.createDialogArea(parent);
		
		fSaveToFrameworkButton = new Button(composite, SWT.RADIO);
		fSaveToFrameworkButton.setText(TTFViewMessages.SaveTaskDialog_Btn_SaveToFramework);
		
		fSaveToFileButton = new Button(composite, SWT.RADIO);
		fSaveToFileButton.setText(TTFViewMessages.SaveTaskDialog_Btn_SaveToFile);
		fSaveToFileButton.setSelection(true);
		// SWT notifies a radio button both when it gains and when it loses selection, so this one
		// listener covers switching in either direction.
		fSaveToFileButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) { }
			public void widgetSelected(SelectionEvent e) {
				fSelectionBlock.setEnabled(fSaveToFileButton.getSelection());
				fProjectLabel.setEnabled(fSaveToFileButton.getSelection());
				fProjectCombo.setEnabled(fSaveToFileButton.getSelection());
				fSaveToFile = fSaveToFileButton.getSelection();

				Button okButton = getButton(IDialogConstants.OK_ID);
		        // OK is enabled when saving to the framework, or when saving to a file with a
		        // non-empty expanded path. For example, choosing the file option while fFilePath
		        // is still null disables OK.
		        okButton.setEnabled(!fSaveToFile || (fSaveToFile && fFilePath != null && fFilePath.length() != 0 ));
			}
		});

		fSelectionBlock = new TTPathSelectionBlock( 
				TTFViewMessages.SaveTaskDialog_SelectionBlockTitle,// label 
				"", //$NON-NLS-1$ 
				false, // file selection 
				new PathChangedListener(), //Modify Listener 
				null); //title 
		
		fSelectionBlock.createControl(composite);
		
		Composite projectSelectionComposite = new Composite(composite, SWT.NULL);
		GridLayout layout = new GridLayout(3,  false);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		
		projectSelectionComposite.setLayout(layout);
		projectSelectionComposite.setLayoutData(data);
		
		fProjectLabel = new Label(projectSelectionComposite, SWT.NULL);
		fProjectLabel.setText(TTFViewMessages.SaveTaskDialog_Lbl_Project);
		fProjectLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));
		
		fProjectCombo = new Combo(projectSelectionComposite, SWT.BORDER | SWT.READ_ONLY);
		data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		
		// Only open projects are listed. fProjectName stays null until the user picks one.
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for( IProject project : projects ) {
			if( project.isOpen() ) 
				fProjectCombo.add(project.getName());
		}
		
		fProjectCombo.setLayoutData(data);
		
		fProjectCombo.addModifyListener( new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				fProjectName = fProjectCombo.getText();
			};
		});
		
	    Button askFileBtn = new Button(composite, SWT.CHECK);
	    askFileBtn.setText(TTFViewMessages.SaveTaskDialog_Btn_DoNotAsk);
	    askFileBtn.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) { }
			public void widgetSelected(SelectionEvent e) {
				// Any toggle, checking or unchecking, switches to saving to the framework.
				// Unchecking only re-enables the file radio, so the user must pick it again. A
				// framework save needs no path, so OK is enabled below.
				fDontAskForFile = askFileBtn.getSelection();
				fSaveToFile = false;
				fSaveToFrameworkButton.setSelection(true);
				fSaveToFileButton.setSelection(false);
				fSaveToFileButton.setEnabled(!fDontAskForFile);
				fSelectionBlock.setEnabled(!fDontAskForFile && fSaveToFile);
				fProjectCombo.setEnabled( !fDontAskForFile && fSaveToFile );
				fProjectLabel.setEnabled( !fDontAskForFile && fSaveToFile );
				
				Button okButton = getButton(IDialogConstants.OK_ID);
		        okButton.setEnabled(true);
			}
		});
	    projectSelectionComposite.pack();
	    composite.pack();
	    
	    return composite;
	}
	
	public void handleEvent(Event event) {}
	
	public String getPath() { return fFilePath; }
	
	public boolean getDontAskForFile() { return fDontAskForFile; }
	
	public boolean getSaveToFile() { return fSaveToFile; }
	
	public String getProjectName() {
		return fProjectName;
	}
	
	/**
	 * Validates each edit of the folder path field and updates fFilePath, the error message and
	 * the OK button.
	 */
	class PathChangedListener implements ModifyListener {

		public void modifyText(ModifyEvent e) {
			// The old error is cleared and OK is enabled up front, so each failing check below
			// must disable it again.
			setErrorMessage(null);

	        Button okButton = getButton(IDialogConstants.OK_ID);
	        okButton.setEnabled(true);
			// When not saving to a file the path is ignored and OK stays enabled.
			if( fDontAskForFile || !fSaveToFile )
				return;
			
			//Expand any variables in the path; a path that cannot be expanded
			//is reported as a missing folder.
			IStringVariableManager varMgr = VariablesPlugin.getDefault().getStringVariableManager();
			try{
				fFilePath = varMgr.performStringSubstitution(fSelectionBlock.getFilePath());
			} catch (CoreException e1) {
				// A CoreException from substitution, such as one for an unresolvable variable, is
				// reported the same way as a missing folder.
				setErrorMessage(TTFViewMessages.SaveTaskDialog_Err_FolderDoesNotExist);
				okButton.setEnabled(false);
				return;
			}
				
			//Reject an empty path or one that is not an existing folder.
			
			if( fFilePath.equals("") ) { //$NON-NLS-1$
				setErrorMessage(TTFViewMessages.SaveTaskDialog_Err_EmptyPath);
				okButton.setEnabled(false);
				return;
			}
			else {
				// Only an existing directory passes. A path naming a regular file, or a location
				// that does not exist, sets an error and disables OK.
				File file = new File(fFilePath);
				if( !file.isDirectory() ) {
					setErrorMessage(TTFViewMessages.SaveTaskDialog_Err_FolderDoesNotExist);
					okButton.setEnabled(false);
					return;
				}
			}	
		}

	}

}
