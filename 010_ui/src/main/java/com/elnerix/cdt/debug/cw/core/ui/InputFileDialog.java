/*
 * Modal JFace dialog that asks for a file path, with a message above a file selection block and a
 * dark red error label below it. The caller sets the message, title, path, enabled flag and
 * validation options before opening the dialog. create() pushes the path and flag into the block,
 * and okPressed copies them back, so getPath and getFileEnabled reflect edits only after OK. Every
 * modification or selection in the block triggers validation again. Validation shows the block's
 * error text and, when invalid files count as errors, disables OK.
 */
package com.elnerix.cdt.debug.cw.core.ui;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class InputFileDialog extends Dialog {

    private InputFileSelectionBlock m_pathEditor;
    private Label m_messageLabel;
    private String m_message = "";  //$NON-NLS-1$
    private Label m_errorLabel;
    private String m_path = "";  //$NON-NLS-1$
    private boolean m_fileEnabled = true;
    private String m_windowTitle = "";  //$NON-NLS-1$
    /**
     * Passed unchanged to the selection block's createControl.
     */
    private int style = 0;
    private boolean m_enableFileValidation = true;
    private boolean m_treatInvalidFileAsError = true;
 
    public InputFileDialog(Shell parentShell) {
        super(parentShell);
    }
    
    public InputFileDialog(IShellProvider parentShell) {
    	super (parentShell);
    }
    
    public InputFileDialog ( Shell parentShell, int style ) {
        super(parentShell);
        this.style = style;
    }

    public void setMessage(String message) {
        m_message = message;
    }

    /**
     * Does nothing while validation is off, so the error label and the OK button keep whatever
     * state they last had.
     */
    private void validateFileLocation() 
    {		
		if ( m_enableFileValidation )
		{
			boolean valid = m_pathEditor.isValid();
			
			// The OK button does not exist yet while the dialog area is being created
	 		if ( m_treatInvalidFileAsError && getButton( IDialogConstants.OK_ID ) != null )
	 			getButton( IDialogConstants.OK_ID ).setEnabled(valid);
	 		
	 		m_errorLabel.setVisible(!valid);
	 		
	 		if (!valid) {
	 			m_errorLabel.setText( m_pathEditor.getError() );
	 		}
		}
	}

    @Override
    public void create ( ) 
    {
    	// super.create builds the shell, the dialog area and the buttons. Only after that can the
    	// path and flag be pushed and validation reach the OK button.
    	super.create ( );
    	m_pathEditor.setFilePath ( m_path );
    	m_pathEditor.setFileEnabled ( m_fileEnabled );
    	validateFileLocation ( );
    }

    @Override
    protected void okPressed() 
    {
    	// Read before super.okPressed, which closes the dialog and disposes its widgets. Cancel
    	// skips this, so the values set before opening are kept.
    	m_path = m_pathEditor.getFilePath ( );
    	m_fileEnabled = m_pathEditor.getFileEnabled ( );
        super.okPressed();
    }

    @Override
    protected Control createDialogArea ( Composite parent ) 
    {
    	Composite container = (Composite) super.createDialogArea(parent);
    	
		container.setLayout ( new GridLayout ( ) );
    	 	
    	ModifyListener modifyListener = new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				validateFileLocation();
			}
		};
    	
    	m_messageLabel = new Label(container, SWT.NONE);
    	GridData gd = new GridData ( SWT.FILL, SWT.FILL, true, false );
    	gd.horizontalIndent = 10;
    	gd.verticalIndent = 10;
    	m_messageLabel.setLayoutData ( gd );
    	m_messageLabel.setText ( m_message );

    	// Editing the path or making a selection in the block re-runs validation; a default
    	// selection does nothing.
    	m_pathEditor = new InputFileSelectionBlock ( "", "", false, modifyListener, new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				validateFileLocation();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
    	
    	m_pathEditor.createControl( container, style ).setLayoutData( new GridData ( GridData.FILL_HORIZONTAL ) );	 	    	
    	
    	m_errorLabel = new Label ( container, SWT.NONE );
    	
    	m_errorLabel.setForeground( parent.getDisplay().getSystemColor(SWT.COLOR_DARK_RED) );
        m_errorLabel.setVisible(false);
        
        gd = new GridData ( SWT.FILL, SWT.FILL, true, false );
        gd.horizontalIndent = 10;        
        m_errorLabel.setLayoutData ( gd );
    	        
        // Validation at this point only updates the error label, because the OK button is created
        // later in createButtonsForButtonBar.
        m_pathEditor.initialize ( m_path, false, new String[0], new String[0] );	
        
		validateFileLocation ( );
		
    	return container;
    }

    /**
     * OK is the default button, so pressing Enter triggers it unless validation has disabled it.
     */
    protected void createButtonsForButtonBar ( Composite parent )
    {
    	createButton ( parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true );
        createButton ( parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false );
    }
    
    public void setPath ( String path )
    {
    	m_path = path;
    }

    public String getPath ( )
    {
    	return m_path;
    }

    public void setFileEnabled ( boolean enabled )
    {
    	m_fileEnabled = enabled;
    }

    public boolean getFileEnabled ( )
    {
    	return m_fileEnabled;
    }

    @Override
    protected void configureShell ( Shell newShell ) 
    {
        super.configureShell ( newShell );
        // The title is read when the shell is configured, so setWindowTitle has an effect only if
        // it is called before the dialog is created.
        newShell.setText(m_windowTitle);
    }
    
    public void setWindowTitle ( String m_windowTitle )
    {
    	this.m_windowTitle = m_windowTitle;
    }
    
    protected boolean isResizable ( )
    {
    	return true;
    }
    
    /**
     * Read on every validation; turning it off later freezes the current error label and OK state.
     */
    public void enableFileValidation ( boolean enabled )
    {
    	m_enableFileValidation = enabled;
    }
    
    /**
     * When false, an invalid path still shows the error text, but OK stays enabled.
     */
    public void treatInvalidFileAsError ( boolean treatInvalidFileAsError )
    {
    	m_treatInvalidFileAsError = treatInvalidFileAsError;
    }
    
}
