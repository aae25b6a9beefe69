package com.elnerix.importexportmemory.wizard;

import com.elnerix.importexportmemory.IHelpContextIds;
import com.elnerix.importexportmemory.MemoryTaskConfigurationAdapter;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;

/**
 *  The determine type page. Choose to import, export, or fill memory.
 */
public class TaskTypePage extends WizardPage implements Listener
{
	/** Import task type or clean task type*/
    Button fImportButton;
    /** Export task type*/
	Button fExportButton;
	/** Fill task type*/
	Button fFillButton;
	/** Wizard data.*/
	MemoryTaskConfigurationAdapter fConfiguration;
	
    /**
     * Constructor
     * @param title: title of window
     */
    TaskTypePage(String title, MemoryTaskConfigurationAdapter configuration)
    {
        super(title);
        setTitle(title);
        // Always complete. When no option is selected, getNextPage returns null, so Next stays
        // disabled.
        this.setPageComplete(true);
        fConfiguration = configuration; 
    }
    
    /**
     * Create the Control including its UI components. 
     * @param parent Composite: input component that will contain child component
     */
    public void createControl(Composite parent)
    {
        Composite composite = new Composite(parent, SWT.NONE); 
        FillLayout layout = new FillLayout(SWT.VERTICAL);
        composite.setLayout(layout);

        // Set up UI in response
        Group actionType =new Group (composite, SWT.NONE);
        RowLayout rlayout = new RowLayout(SWT.VERTICAL);
        rlayout.marginBottom = 20;
        rlayout.marginLeft = 20;
        rlayout.marginRight = 20;
        rlayout.marginTop = 20;
        actionType.setText(UIMessages.TaskTypePage_TaskTypeGroup);
        actionType.setLayout (rlayout); 
        fImportButton = new Button(actionType, SWT.RADIO);
        fImportButton.setText(UIMessages.TaskTypePage_ImportFromFileOption);
        // A "Clean" task preselects the import option.
        if (fConfiguration.getType().compareTo("Clean") == 0) //$NON-NLS-1$
        	fImportButton.setSelection(true);
		// In SWT, setSelection sends no Selection event, so preselecting options in this method
		// does not rewrite the task type.
		fImportButton.addListener(SWT.Selection, this);
		if (fConfiguration != null)
			if (fConfiguration.getType().compareTo("ImportMemory") == 0) //$NON-NLS-1$
				fImportButton.setSelection(true);

        fExportButton = new Button (actionType, SWT.RADIO);
        fExportButton.setText (UIMessages.TaskTypePage_ExportToFileOption);
		fExportButton.addListener(SWT.Selection, this);
		if (fConfiguration != null)
			if (fConfiguration.getType().compareTo("ExportMemory") == 0) //$NON-NLS-1$
				fExportButton.setSelection(true);

		fFillButton = new Button(actionType, SWT.RADIO);
		fFillButton.setText(UIMessages.TaskTypePage_FillMemoryOption);
		fFillButton.addListener(SWT.Selection, this);
		if (fConfiguration != null)
			if (fConfiguration.getType().compareTo("FillMemory") == 0) //$NON-NLS-1$
				fFillButton.setSelection(true);
        
		setControl(composite); 
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), IHelpContextIds.TASK_TYPE);
    }    
    
    /**Display help if user requests it */
    public void performHelp()
    {
        PlatformUI.getWorkbench().getHelpSystem().displayHelp(IHelpContextIds.TASK_TYPE);
    }
    
    /** Handle user selection of task type */
    public void handleEvent(Event event) 
    {
		// Only user clicks reach here. The type string chosen here decides what the next page
		// restores and what it writes.
		if (event.widget == fImportButton)
			fConfiguration.setType("ImportMemory"); //$NON-NLS-1$
		else if (event.widget == fExportButton)
			fConfiguration.setType("ExportMemory"); //$NON-NLS-1$
		else if (event.widget == fFillButton)
			fConfiguration.setType("FillMemory"); //$NON-NLS-1$
        this.setPageComplete(true);
    }

    /** Decide which page to go to next, depending on selected task type*/
    public IWizardPage getNextPage()
    {
    	// Radio buttons in one group allow a single selection. The order of these checks only
    	// matters if the page were built with more than one selected.
    	if (fImportButton.getSelection()) 
    		return ((ImportExportFillMemoryWizard) this.getWizard()).fImportMemoryPage;
		if (fExportButton.getSelection()) 
			return ((ImportExportFillMemoryWizard)this.getWizard()).fExportMemoryPage;
		if (fFillButton.getSelection()) 
			return ((ImportExportFillMemoryWizard)this.getWizard()).fFillMemoryPage;
		return null;
    }
 }
