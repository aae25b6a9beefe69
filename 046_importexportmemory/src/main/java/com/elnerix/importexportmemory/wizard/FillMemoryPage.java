package com.elnerix.importexportmemory.wizard;

import com.elnerix.importexportmemory.IHelpContextIds;
import com.elnerix.importexportmemory.ImportExportFillMemoryTask;
import com.elnerix.importexportmemory.MemoryTaskConfigurationAdapter;
import com.elnerix.targettaskframework.model.BaseTargetTask;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page enabling user to enter fill memory parameters.
 */
public class FillMemoryPage extends WizardPage implements Listener, ModifyListener, VerifyListener {
    /** Enter the pattern to be placed into memory */
    private Text fPattern;
    /** Verify memory values after being written?*/
    private Button fVerifyMemory;
    /** Composite UI containing access size, offset, and pattern type*/
    private CommonUI fCommonUI;
    /** Wizard data.*/
    private MemoryTaskConfigurationAdapter fConfiguration;
    
	/**
	 * Constructor
	 * 
	 * @params title: title of window
	 */
	FillMemoryPage(String title, MemoryTaskConfigurationAdapter configuration)
	{
		// The title doubles as the page name passed to WizardPage.
		super(title);                     
		setTitle(title);                   
		// Starts complete; validateEntries in createControl sets the real state once the widgets
		// exist.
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
		Composite composite = new Composite(parent, SWT.NONE);    
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		composite.setLayout(gridLayout);

		fCommonUI = new CommonUI(this, fConfiguration);
		// Off while the widgets are built, since validateEntries reads fPattern and fVerifyMemory,
		// which do not exist yet; switched back on at the end of createControl.
		fCommonUI.setValidateParentOnChange(false);
		fCommonUI.drawUI(composite);
		// A fill has no file, so the offset field stays disabled.
		fCommonUI.enableOffsetField(false);

		// Pattern 
		Label label = new Label(composite, SWT.NONE);  
		label.setText(UIMessages.FillMemoryPage_FillPatternLabel);
		fPattern = new Text(composite, SWT.BORDER | SWT.SINGLE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		fPattern.setLayoutData(data);
		// Added before the initial setText, so "0x0" also passes through verifyHexInput; it
		// matches the allowed form.
		fPattern.addVerifyListener(this);
		fPattern.setText("0x0"); //$NON-NLS-1$

		// Verify memory after writing option
		fVerifyMemory = new Button(composite, SWT.CHECK);
		fVerifyMemory.setText(UIMessages.FillMemoryPage_VerifyCheck);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 3;
		fVerifyMemory.setLayoutData(data);

		setControl(composite);                     
		// Settings are restored before validation, and listeners are hooked only afterwards, so
		// the setText calls here do not trigger validation early.
		applyTaskSettings();
		validateEntries();
		hookListeners();
		fCommonUI.setValidateParentOnChange(true);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), IHelpContextIds.FILL_PAGE);
	}

    /** Display help if requested by user*/
    public void performHelp()
    {
        PlatformUI.getWorkbench().getHelpSystem().displayHelp(IHelpContextIds.FILL_PAGE);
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

    /** Validate user entries. */
    public void validateEntries()
    {
	    // When the common fields are incomplete, the page keeps the state and message CommonUI
	    // left.
	    if (!fCommonUI.getPageComplete()) return;
	    // Check Fill Pattern
	    String pattern = fPattern.getText();
	    // Needs "0x" and at least one digit; "", "0" and "0x" are rejected.
	    if (pattern.length() <= 2 || !pattern.startsWith("0x")) //$NON-NLS-1$
	    {
	        setPageComplete(false);
	        WizardMessages.postErrorMessage(this, UIMessages.FillMemoryPage_ErrNoDataPattern);
	        return;
	    }
		if (pattern.length() > 0 && fConfiguration.targetInformationAvailable()) {
	        String addrOrExpr = fCommonUI.providesMemorySpace() ? fCommonUI.getAddress() : fCommonUI.getExpression();
	        ImportExportFillMemoryTask importexporttask = (ImportExportFillMemoryTask)fConfiguration.getTask();
	        // Each hex digit is half a byte, so the limit is addressableSize * accessSize * 2
	        // digits. Example: addressable size 1 and access size 4 give 8 digits, so "0x12345678"
	        // passes and "0x123456789" is too long.
	        int addressableSize = importexporttask.getAddressableSize(addrOrExpr);
	        int accessSize = Integer.parseInt(fCommonUI.getAccessSize());
	        int patternBytes = 0;
	        if(pattern.startsWith("0x")) //$NON-NLS-1$
	            patternBytes = pattern.length() - 2;
	        else if(pattern.startsWith("#")) //$NON-NLS-1$
                patternBytes = pattern.length() - 1;
	        
	        if ( patternBytes > addressableSize * accessSize * 2 ) 
	        {
	            // Returns before the configuration is written, so it keeps the previous pattern.
	            WizardMessages.postErrorMessage(this, 
					String.format(UIMessages.FillMemoryPage_ErrPatternTooLong,
					 addressableSize, accessSize, addressableSize * accessSize));
	            return;
	        }
	    }
	    
    	// Only the first warning is shown.
    	String[] warnings = fCommonUI.getWarnings();
	    if (warnings.length > 0) {
	    	WizardMessages.postWarningMessage(this, warnings[0]);
	    } else {
	    	BaseTargetTask task = (BaseTargetTask)fConfiguration.getTask();
	    	WizardMessages.targetInformationWarning(this, task);
	    }
	    
        setPageComplete(true);
        
        // The configuration is updated only after every check above has passed.
        fConfiguration.setFillPattern(fPattern.getText());
        fConfiguration.setType("FillMemory"); //$NON-NLS-1$
        fConfiguration.setVerifyMemWrite(fVerifyMemory.getSelection());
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

    /** Set up page UI according to task data*/
    void applyTaskSettings()
    {
        if(fConfiguration == null)
            return;
        // Restores values only for an existing fill task; otherwise the defaults set in
        // createControl stay.
        if(fConfiguration.getType().compareTo("FillMemory") == 0) //$NON-NLS-1$
        {
            fVerifyMemory.setSelection(fConfiguration.getVerify());
            fPattern.setText(fConfiguration.getFillPattern());
        }
    }

	/** Get the next page 
	 * @return IWizardPage: nex page that user will see. */
	public IWizardPage getNextPage(){
		((ImportExportFillMemoryWizard)this.getWizard()).fImportMemoryPage.setPageComplete(true);
		((ImportExportFillMemoryWizard)this.getWizard()).fExportMemoryPage.setPageComplete(true);
		// Returning null makes this the last page, so Next stays disabled.
		return null;
	}
	
    /**
     * Establish event listeners for the UI components */
    private void hookListeners() 
    {
		fVerifyMemory.addListener(SWT.Selection, this);
		fPattern.addModifyListener(this);
    }
    

    /**
     * Called when UI component gains focus. No response to this event is
     * necessary, therefore nothing is done in this method. 
     * 
     * @param e FocusEvent: event listened for (triggering this response)
     */
    public void focusGained(FocusEvent e)
    {
    }

    /**
     * Intercept key input and verify that it consists only of valid hexadecimal
     * digits. If correct, the key input is permitted.
     * 
     * @param e VerifyEvent: event relating to key input
     */
    public void verifyText(VerifyEvent e)
    {
        // Allows only "", "0", or "0x" followed by hex digits.
        NumberVerifyer.verifyHexInput(e);
    }
}
