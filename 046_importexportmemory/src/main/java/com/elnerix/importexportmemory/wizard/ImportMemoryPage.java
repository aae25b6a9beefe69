package com.elnerix.importexportmemory.wizard;

import com.elnerix.importexportmemory.IHelpContextIds;
import com.elnerix.importexportmemory.MemoryTaskConfigurationAdapter;
import com.elnerix.importexportmemory.formatters.DataFormatterManager;
import com.elnerix.importexportmemory.model.IDataFormatter;
import com.elnerix.targettaskframework.model.BaseTargetTask;

import java.io.File;
import java.util.Arrays;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page enabling user to specify input file information and memory
 * download options.
 * 
 */
public class ImportMemoryPage extends WizardPage implements Listener, SelectionListener, ModifyListener {
    /** Filter for file extensions*/
    private String[] 		extensionNames = null;  
    /** Filter for file extensions*/
    private String[] 		extensions = null;
    /** Text field for input file location*/
    private Text pathField;
    /** Pick the data format*/
    private Combo fFileType;
    /** Verify memory contents after downloading them?*/
    private Button fVerify;
    /** Composite UI including information about offset, access size, and memory space*/
    private CommonUI fCommonUI;
    /** Wizard data.*/
    MemoryTaskConfigurationAdapter fConfiguration;
    /** Provides the names of the available data formatters*/
    DataFormatterManager fFormatterManager;

	/**
	 * Constructor
	 * 
	 * @params title: title of window
	 */
	ImportMemoryPage(String title, MemoryTaskConfigurationAdapter configuration)
	{
		super(title);                     
		setTitle(title);                   
		setPageComplete(true);             
		fConfiguration = configuration;
	}
	
	/**
	 * Create the Control including its UI components. 
	 * 
	 * @param parent Composite: input component that will contain child component
	 */
	public void createControl(Composite parent)
	{
		final Composite composite = new Composite(parent, SWT.NONE);    
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		composite.setLayout(gridLayout);
		
		fCommonUI = new CommonUI(this, fConfiguration);
		// Off while the widgets are built, since validateEntries reads fields created below;
		// switched back on at the end of createControl.
		fCommonUI.setValidateParentOnChange(false);
		fCommonUI.drawUI(composite);

		//File Type
        Label label = new Label(composite, SWT.NONE);  
        label.setText(UIMessages.ImportMemoryPage_FileTypeLabel);
        fFileType = new Combo(composite, SWT.READ_ONLY);
        GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        data.horizontalSpan = 2;
        fFileType.setLayoutData(data);
        fFormatterManager = DataFormatterManager.getInstance();
        String[] formatNames = fFormatterManager.getFormatterNames();
        // Sorted so the list is alphabetical and the default selection is the first name in that
        // order.
        Arrays.sort(formatNames);
        // With no formatters the combo stays empty, and validateEntries reports an invalid file
        // type.
        if (formatNames.length > 0)
		{
        	fFileType.setItems(formatNames);
            fFileType.select(0);
        }
        
		// File Path
        label = new Label(composite, SWT.NONE);  
        label.setText(UIMessages.ImportMemoryPage_InputFileLabel);
        pathField = new Text(composite, SWT.BORDER);  
        pathField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        Button browseButton = new Button(composite, SWT.PUSH );
		browseButton.setText(UIMessages.ImportMemoryPage_Browse);
		browseButton.addSelectionListener(new SelectionAdapter(){
		   public void widgetSelected(SelectionEvent event) {                         
			   FileDialog fDialog = new FileDialog(getShell(),SWT.OPEN );
			   // Uses the default filter from the messages unless extensions are set. Filter names
			   // are applied only when both arrays are present.
			   fDialog.setFilterExtensions(extensions == null ? new String[] { UIMessages.ImportMemoryPage_ExtensionFilter } : extensions);
			   if (extensions != null && extensionNames != null) {
				   fDialog.setFilterNames(extensionNames);
			   }
			   String resource = fDialog.open(); 
			   if (resource != null)  {
				   pathField.setText(resource);
				   // Validation runs here directly after a path is picked through the dialog.
				   validateEntries();
			   }
		   }
		});
		setControl(composite);   

		// Verify Option
		fVerify = new Button(composite,SWT.CHECK);
		fVerify.setText(UIMessages.ImportMemoryPage_VerifyOptions);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 3;
		fVerify.setLayoutData(data);
		
		// Initialize the wizard UI based on task info
		displayEntriesFromTask();
		validateEntries();
		hookListeners();
		fCommonUI.setValidateParentOnChange(true);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), IHelpContextIds.IMPORT_PAGE);
	}

    /** Display help if requested by user*/
    public void performHelp()
    {
        PlatformUI.getWorkbench().getHelpSystem().displayHelp(IHelpContextIds.IMPORT_PAGE);
    }

	/**
	 * Modify the text
	 * 
	 * @params ModifyEvent: event the modification of the text
	 */
	public void modifyText(ModifyEvent e) 
	{
		validateEntries(); 
	}

	/**Validate user entries. */
    public void validateEntries()
    {
        if(!fCommonUI.getPageComplete())
            return;
        
	    // Empty only when no formatter names were available.
	    if (fFileType.getText().length() == 0)
	    {
	        WizardMessages.postErrorMessage(this, UIMessages.ImportMemoryPage_ErrInvalidFileType);
			return;
	    }
	    
        // The path must name an existing file, not a directory, and must have an existing parent.
        // An empty field fails because File("") does not exist. A bare name like "data.bin" fails
        // because it has no parent.
        File path = new File(pathField.getText());
        File parentPath = path.getParentFile();
        if((path.exists() && path.isDirectory()) || !path.exists() || parentPath == null || !parentPath.exists() ) 
        {
            WizardMessages.postErrorMessage(this, UIMessages.ImportMemoryPage_ErrInvalidFilePath);
            return;
        }
        
      	// Only the first warning is shown.
      	String[] warnings = fCommonUI.getWarnings();
	    if (warnings.length > 0) {
	    	WizardMessages.postWarningMessage(this, warnings[0]);
	    } else {
	    	BaseTargetTask task = (BaseTargetTask)fConfiguration.getTask();
	    	WizardMessages.targetInformationWarning(this, task);
	    }
        // The configuration is written only after every check above has passed.
        applyEntriesToTask();
        setPageComplete(true);
    }

    /** Apply the entries in this UI page to the task configuration.*/
    void applyEntriesToTask()
    {
        fConfiguration.setVerifyMemWrite(fVerify.getSelection());
        fConfiguration.setFilePath(pathField.getText());
        fConfiguration.setType("ImportMemory"); //$NON-NLS-1$
        fConfiguration.setDataFormatter(fFileType.getText());
        String offset = fCommonUI.getOffset();
        // A null offset leaves the configured offset unchanged.
        if (offset != null)
            fConfiguration.setOffset(offset);
    }

	/** Set up UI according to task settings*/
	void displayEntriesFromTask()
	{
		if (fConfiguration == null)
			return;
		// Restores values only for an existing import task; other task types keep the page
		// defaults.
		if (fConfiguration.getType().compareTo("ImportMemory") == 0) //$NON-NLS-1$
		{
		    pathField.setText(fConfiguration.getFilePath());
		    IDataFormatter formatter = fConfiguration.getDataFormatter();
            fFileType.setText(formatter.getName());
            // The offset applies only to formats that carry their own addresses.
            fCommonUI.enableOffsetField(formatter.formatContainsAddress());
		    fVerify.setSelection(fConfiguration.getVerify());
		}
	}

    /** Get the next page as necessary.
     * @return IWizardPage: next page that will be displayed to user */
    public IWizardPage getNextPage()
    {
        ((ImportExportFillMemoryWizard) this.getWizard()).fExportMemoryPage.setPageComplete(true);
        ((ImportExportFillMemoryWizard) this.getWizard()).fFillMemoryPage.setPageComplete(true);
        // Writes the current entries even when they have not validated. Returning null makes this
        // the last page, so Next stays disabled.
        applyEntriesToTask();
        return null;
    }
 
    /**
     * Establish event listeners for the UI components */
    void hookListeners() 
    {
		pathField.addModifyListener(this);
		fVerify.addSelectionListener(this);
		fFileType.addSelectionListener(this);
    }

	/**
	  * Default selection events need no response.
	  * 
	  * @param e SelectionEvent: event relating to input action (selection)
	  */
    public void widgetDefaultSelected(SelectionEvent e)
    {
    }

    /**
     * Handles combo box selections and check box check/uncheck events
     * If the selected file type contains address information, the offset
     * field is enabled; otherwise it is disabled. 
     * 
     * @param e SelectionEvent: event relating to input action (selection)
     */
    public void widgetSelected(SelectionEvent e)
    {
        // The formatter is stored before validation so the offset field state matches the newly
        // chosen format.
        if (e.widget == fFileType)
        {
            fConfiguration.setDataFormatter(fFileType.getText());
            IDataFormatter formatter = fConfiguration.getDataFormatter();
            fCommonUI.enableOffsetField(formatter.formatContainsAddress());
        }
        validateEntries();
    }

    /**
     * Handle events.
     * 
     * @param event Event: event to handle
     */
    public void handleEvent(Event event)
    {
        validateEntries();
    }
}
