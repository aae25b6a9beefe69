package com.elnerix.analysis.editors.datasource.MCU_CFv1;

import com.elnerix.analysis.MCU_CFv1Plugin;
import com.elnerix.analysis.editors.datasource.DataSourceConfigForm;
import com.elnerix.analysis.editors.datasource.DataSourceEditor;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * The Class CFv1DataSourceHomeForm is the Home Form
 * <code>DataForm</code> for the CFv1 data source
 */
public class CFv1DataSourceHomeForm extends DataSourceConfigForm {

	/** The ID for this form */
    public static String ID = "com.elnerix.analysis.editors.datasource.MCU_CFv1.DataSourceHomeForm";

	/** The following widgets are named objects on the data form */
	private Composite compBody;
	/**
	 * The links are kept as fields because setHelpContextIds attaches help contexts to them after
	 * the sections are built.
	 */
	private Label lblCollectionDesc;
    private Hyperlink lnkCollectionSettings;
    private Hyperlink lnkCFv1Settings;
	/**
	 * Instantiates a new CFv1 data source home form.
	 *
	 * @param parentEditor the parent editor
	 * @param aParent the parent composite
	 */
	public CFv1DataSourceHomeForm(DataSourceEditor parentEditor, Composite aParent) {
    	// Call super
		super(parentEditor, aParent, false, true);

		// Set style flag so nested sections are painted properly
		style8156 = true;
		parentEditor.style8156 = true;
    }

    /**
     * Initialize the FormPage. Called by the framework so we can override it here.
     *
     * @param aToolkit the toolkit to use
     */
    @Override
    public void initForm(FormToolkit aToolkit) {
    	// Do superclass initialization
    	super.initForm(aToolkit);

    	// Save the toolkit
    	setFormToolkit(aToolkit);

    	// Set that we need horizontal and vertical filling
    	setExpandHorizontal(true);
    	// The form fills the editor area in both directions.
    	setExpandVertical(true);

    	// Set style elements for header
    	FormColors colors = getFormToolkit().getColors();
    	setBackground(colors.getBackground());
    	setForeground(colors.getColor(FormColors.TITLE));
    	// The header font, together with the title colour above, styles the form title.
    	setFont(JFaceResources.getHeaderFont());

    	// Set form label to friendly name of form
    	setText(MCU_CFv1Plugin.getUIResourceBundle().getString("editors.datasource.cfv1.datasourcehomeform.pagetitle")); //$NON-NLS-N$

    	// Update the toolbar
    	updateToolBar();

    	// Create layout for body
    	GridLayout layout = new GridLayout();

    	// Set the body layout
    	compBody = getBody();
    	// The default GridLayout has one column, so each link, label and filler stacks vertically
    	// in creation order.
    	compBody.setLayout(layout);

    	// Create the sections
    	// Collection settings
    	createCollectionSettings(compBody);
    	// Filler
    	createFiller(compBody);
    	// CFv1 settings
    	createCFv1Settings(compBody);
    	// Filler
    	createFiller(compBody);

    	// Add Help listener
    	addHelpListener(new HelpListener(){
    		// F1 on the home form shows the CFv1 home form help topic.
    		public void helpRequested(HelpEvent e) {
    			// Get the workbench help system and context id
    			IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
    			String contextID =
    				MCU_CFv1Plugin.getHelpResourceBundle().getContextID(
    						"editors.datasource.cfv1.homeform");

    			// Set help for this context id
    			whs.displayHelp(contextID);
    		}
    	});

    	// Set other help context ids
    	setHelpContextIds();
    }

  /**
     * Gets the ID for this form.
     *
     * @return the unique ID for this form
     */
    public String getID() {
    	return ID;
    }

    /**
     * Sets the help context ids for this config form.
     */
    private void setHelpContextIds() {
        // Must run after createCollectionSettings and createCFv1Settings. Before those calls the
        // link fields are not yet assigned.
        IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
        String contextID;
    	// Set Collection Hyperlink help context ID
        contextID = MCU_CFv1Plugin.getHelpResourceBundle().getContextID(
		        "editors.datasource.cfv1.homeform.collectionlink");
        whs.setHelp(lnkCollectionSettings, contextID);

        // Set CFv1 settings Hyperlink help context ID
        contextID = MCU_CFv1Plugin.getHelpResourceBundle().getContextID(
		        "editors.datasource.cfv1.homeform.cfv1settingslink");
        whs.setHelp(lnkCFv1Settings, contextID);
    }

    /**
     * Creates the collection settings.
     *
     * @param composite the parent composite
     */
    protected void createCollectionSettings(Composite composite){
    	// Create a hyperlink to Collection form
    	lnkCollectionSettings = getFormToolkit().createHyperlink(composite,
				MCU_CFv1Plugin.getUIResourceBundle().getString("editors.datasource.cfv1.datacollectionform.pagetitle"),
                SWT.WRAP); //$NON-NLS-N$

        // Give it a bold font
        lnkCollectionSettings.setFont(getBoldFont());

        // Add listener to activate the data collection form
        lnkCollectionSettings.addHyperlinkListener(new HyperlinkAdapter(){
    		/*
    		 * (non-Javadoc)
    		 *
    		 * @see org.eclipse.ui.forms.events.HyperlinkAdapter#linkActivated
    		 *      (org.eclipse.ui.forms.events.HyperlinkEvent)
    		 */
    		public void linkActivated(HyperlinkEvent event) {
    			// Opens the collection form by its ID constant, so renaming that ID keeps this
    			// link in step.
    			getDataSourceEditor().activateForm(CFv1DataCollectionForm.ID, true);
    		}
    	});

    	// Create the label. Can add useful text here.
        lblCollectionDesc = getFormToolkit().createLabel
        	(composite, MCU_CFv1Plugin.getUIResourceBundle().
					getString("editors.datasource.cfv1.datacollectionform.description"), SWT.WRAP); //$NON-NLS$
    	// FILL plus grabbing the excess space gives the SWT.WRAP label a width it can wrap to.
    	// Without it the description stays on one long line.
    	GridData connectDebugLabelData = new GridData();
    	connectDebugLabelData.horizontalAlignment = SWT.FILL;
    	connectDebugLabelData.grabExcessHorizontalSpace = true;
    	lblCollectionDesc.setLayoutData(connectDebugLabelData);
    }

    /**
     * Creates the CFv1 settings section
     *
     * @param aComposite the parent composite
     */
    private void createCFv1Settings(Composite aComposite){
    	// Create the CFv1 Settings link
    	lnkCFv1Settings = getFormToolkit().createHyperlink(aComposite,
    			MCU_CFv1Plugin.getUIResourceBundle().
    			getString("editors.datasource.cfv1.cfv1datasourcehomepage.cfv1settingslink"),
    			SWT.WRAP);
	    // Bold Font
    	lnkCFv1Settings.setFont(getBoldFont());
	    // Add listener to activate the form in case of click
    	lnkCFv1Settings.addHyperlinkListener(new HyperlinkAdapter(){
    		/*
    		 * (non-Javadoc)
    		 *
    		 * @see org.eclipse.ui.forms.events.HyperlinkAdapter#linkActivated
    		 *      (org.eclipse.ui.forms.events.HyperlinkEvent)
    		 */
    		public void linkActivated(HyperlinkEvent event) {
    			// This literal must match the ID of the CFv1 settings form. A mismatch is not
    			// caught at compile time.
    			getDataSourceEditor().activateForm(
    					"com.elnerix.analysis.editors.datasource.cfv1.cfv1SettingsPage", true);
    		}
    	});

    	// Create label for a description
    	Label lblVtbSettingsDesc = getFormToolkit().createLabel
    	(aComposite, MCU_CFv1Plugin.getUIResourceBundle().
					getString("editors.datasource.cfv1.cfv1datasourcehomepage.cfv1settingslink.description"), SWT.WRAP);

    	// Same layout as the collection description, so the wrapped text spans the full body
    	// width.
    	GridData cfv1SettingsLabelData = new GridData();
    	cfv1SettingsLabelData.horizontalAlignment = SWT.FILL;
    	cfv1SettingsLabelData.grabExcessHorizontalSpace = true;
    	lblVtbSettingsDesc.setLayoutData(cfv1SettingsLabelData);
    }

    /* (non-Javadoc)
     * @see com.elnerix.analysis.editors.DataForm#getCompBody()
     */
	protected Composite getCompBody(){
		// Returns null until initForm has assigned the body.
		return compBody;
	}
}
