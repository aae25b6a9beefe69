package com.elnerix.analysis.editors.datafile;

import com.elnerix.analysis.AnalysisPlugin;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Base implementation of the IDataFileConfigForm interface.  Subclasses 
 * extend this class and implement specific behavior.
 * 
 * @see IDataFileConfigForm
 */

public abstract class DataFileConfigForm extends EnhancedScrolledForm 
	implements IDataFileConfigForm {

    private DataFileEditor dfEditor;
    private FormToolkit formToolkit;
    private Action backAction;
    private Action homeAction;
    private Action forwardAction;
    private Action applyAction;
    private Action resetAction;
    private Action saveallAction;
    private boolean bToolbarCreated;
    private boolean bEditableData;
    private boolean bHomePage;
    private Composite compBody;
    private Label lblerrMsg;
    private String strDescription = "Please set the configuration";
    
    /**
     * Constructor.
     * 
     * @param DataFileEditor parent editor
     * @param Composite       aParent
     */
    public DataFileConfigForm(DataFileEditor parentEditor, Composite aParent){
    	this(parentEditor, aParent, false);
    }
    
    /**
     * Constructor.
     * 
     * @param DataFileEditor parent editor
     * @param Composite       aParent
     */
    public DataFileConfigForm(DataFileEditor parentEditor, Composite aParent, 
    		boolean hasEditableData, boolean isHomePage){
    	super(aParent);
    	dfEditor = parentEditor;
    	bEditableData = hasEditableData;
    	bHomePage = isHomePage;
    }
    
    /**
     * Constructor.
     * 
     * @param DataFileEditor parent editor
     * @param Composite       aParent
     */
    public DataFileConfigForm(DataFileEditor parentEditor, Composite aParent,
    		boolean hasEditableData) {
    	super(aParent);
    	dfEditor = parentEditor;
    	bEditableData = hasEditableData;
    	bHomePage = false;
    	
		// Only this constructor and the two-argument one, which delegates here, set up the scroll
		// bars. The four-argument and style constructors leave that to the caller.
		this.InitScrollBars();
    }

    /**
     * Constructor.
     * 
     * @param DataFileEditor parent editor
     * @param Composite       aParent
     * @param int                   aStyle
     */
    public DataFileConfigForm(DataFileEditor parentEditor, Composite aParent, int aStyle) {
        // This constructor leaves bEditableData and bHomePage false, so its form gets a Home
        // button and no Saveall button.
        super(aParent, aStyle);
        dfEditor = parentEditor;
    }
    

    /**
     * Returns the unique identifier. 
     * 
     * @return String unique identifier
     * 
     * @see IDataFileConfigForm#getID()
     */
    public abstract String getID();
    

    /**
     * Initialize this IDataFileConfigForm.
     * 
     * @see IDataFileConfigForm#initForm(FormToolkit)
     */
    public void initForm(FormToolkit aToolkit) {
    	// The toolkit must be stored before getBody runs, because getBody reads its colors through
    	// getFormToolkit().
    	formToolkit = aToolkit;
    	createToolBar();
    	getBody();
    }
    

    /**
     * Initialize this IDataFileConfigForm.
     * 
     * @see IDataFileConfigForm#initForm(FormToolkit)
     */
    public void initForm(FormToolkit bodyFormToolkit, FormToolkit navFormToolkit) {
    	// This variant never builds the toolbar. The navigation actions stay null, so activateForm
    	// must not be called on a form set up only this way.
    	formToolkit = bodyFormToolkit;
    	getBody();
    }

    
    /**
     * Create the toolbar used on the Configuration page.
     * 
     * The Saveall button is only added if
     * this form supports editable data.
     */
    protected void createToolBar() {	
    	
    	// This guard keeps repeated calls from adding the buttons to the toolbar manager a second
    	// time.
    	if (bToolbarCreated) {
    		return;
    	}
    	
		IToolBarManager toolbarMgr = getToolBarManager();

		String strActionLabel = null;
		String strActionTooltip = null;
		
    	// The home page itself gets no Home button, since it would only point back to the same
    	// form.
    	if (!bHomePage) {
    		// Add the Home button
    		strActionLabel = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.home.label");
    		strActionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.home.tooltip");
    		toolbarMgr.add(homeAction = new Action(strActionLabel) {
     			// The home form ID is looked up each time the button is pressed, not when the
     			// button is created.
     			public void run() {
     				// get the home page ID
    				IDataFileEditor editorImpl = getDataFileEditor().getEditorImpl();

    				// activate the home page
    				getDataFileEditor().activateForm(editorImpl.getHomeFormID(), true);
     			}
    		});
    		homeAction.setToolTipText(strActionTooltip);
    	}
    	
    	// add the back button
    	strActionLabel = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.back.label");
    	strActionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.back.tooltip");
		
    	toolbarMgr.add(backAction = new Action(strActionLabel) {
			public void run() {
				getDataFileEditor().goBack();
			}
		});
    	backAction.setToolTipText(strActionTooltip);
    	
    	// add the forward button
    	strActionLabel = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.forward.label");
    	strActionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.forward.tooltip");
    	
		toolbarMgr.add(forwardAction = new Action(strActionLabel) {
			public void run() {
				getDataFileEditor().goForward();
			}
		});
		forwardAction.setToolTipText(strActionTooltip);
    	
    	bToolbarCreated = true;
    	
    	// add save button
    	if(bEditableData){
    		createSaveall(toolbarMgr);
    	}
    	
    	// update the toolbar
    	this.updateToolBar();
    }
    
    
    /**
     * Overridden since we need to set a layout.
     * 
     * @see IDataFileConfigForm#getBody()
     */
    public Composite getBody() {
		// The body is built and styled only on the first call. Later calls return the cached
		// composite, so the layout and colors are applied once.
		if (compBody == null) {
			compBody = super.getBody();
			
			setLayout(compBody);
			
			setExpandHorizontal(true);
			setExpandVertical(true);
			FormColors colors = getFormToolkit().getColors();
			setBackground(colors.getBackground());
			setForeground(colors.getColor("org.eclipse.ui.forms.TITLE"));
			setFont(JFaceResources.getHeaderFont());
		}
		
		return compBody;
    }
    

    /**
     * Set the layout used on composites on the IDataFileConfigForm page.
     * 
     * @param Composite  aComposite
     */
    protected void setLayout(Composite aComposite) {
		// A default GridLayout has a single column. The 10 pixel left and right margins and
		// horizontal spacing are fixed here.
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 10;
		layout.marginLeft = 10;
		layout.marginRight = 10;
		aComposite.setLayout(layout);
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		
		aComposite.setLayoutData(data);
    }
    

    /**
     * Create the Apply and Reset actions.
     * 
     * @param IToolBarManager  aToolbarMgr
     */
    private void createApplyReset(IToolBarManager aToolbarMgr) {
    	// A separator sets Apply and Reset apart from the navigation buttons.
    	Separator separator = new Separator();
    	aToolbarMgr.add(separator);	
    	
    	String strActionLabel = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.apply.label");
    	String strActionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.apply.tooltip");
    	
		aToolbarMgr.add(applyAction = new Action(strActionLabel) {
			public void run() {
				apply();
			}
		});
		applyAction.setToolTipText(strActionTooltip);
    	
    	strActionLabel = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.reset.label");
    	strActionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.reset.tooltip");
    	
		aToolbarMgr.add(resetAction = new Action(strActionLabel) {
    		public void run() {
    			reset();
    		}
		});
		resetAction.setToolTipText(strActionTooltip);
    	
    	// disable both Apply and Reset actions initially
    	applyAction.setEnabled(false);    	
    	resetAction.setEnabled(false);  
    }
    
    /**
     * Create the saveall actions.
     * 
     * @param IToolBarManager  aToolbarMgr
     */
    private void createSaveall(IToolBarManager aToolbarMgr) {
    	Separator separator = new Separator();
    	aToolbarMgr.add(separator);	
    	
    	String strActionLabel = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.saveall.label");
    	String strActionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.saveall.tooltip");
    	
		aToolbarMgr.add(saveallAction = new Action(strActionLabel) {
			public void run() {
				dfEditor.doSave();
			}
		});
		saveallAction.setToolTipText(strActionTooltip);
    	
    	// disable Saveall action initially
    	saveallAction.setEnabled(false);     	
    }


	/** 
	 * Create a filler.
	 */
	public void createFiller(Composite aComposite) {
		// This empty label fills one grid cell and grabs the spare horizontal space, pushing later
		// cells to the right.
		Label lblSpacer = getFormToolkit().createLabel(aComposite, "", SWT.NONE);
		GridData spacerLData = new GridData();
        spacerLData.grabExcessHorizontalSpace = true;       
        spacerLData.horizontalAlignment = GridData.FILL;
        lblSpacer.setLayoutData(spacerLData);
	}

	
	/**
	 * Return the FormToolkit that is used to create the widgets.
	 * 
	 * @return FormToolkit  the FormToolkit used for widgets
	 */
	public FormToolkit getFormToolkit() {
		return formToolkit;
	}


	protected Font getBoldFont() {
		// Each call creates a new 8-point bold Font. The caller owns it and must dispose it, or
		// the native font handle leaks.
		Font font = new Font(getDisplay(), JFaceResources.DEFAULT_FONT, 8, SWT.BOLD);

		return font;
	}

	protected void setFormToolkit(FormToolkit aFormToolkit) {
		formToolkit = aFormToolkit;
	}

	public void activateForm() {
		// Both actions come from createToolBar, so it must have run first. Their enabled state
		// follows the editor's navigation history each time the form is activated.
		backAction.setEnabled(dfEditor.canGoBack());
		forwardAction.setEnabled(dfEditor.canGoForward());
	}

	protected void reset() {
	
	}
	

	public boolean hasChanged() {
		return false;
	}


	public boolean canLeaveThePage() {
		return true;
	}


	public void apply() {
		// Applying clears the pending-save state, so Saveall is disabled until enableSaveall is
		// called again.
		if(bEditableData){
			saveallAction.setEnabled(false);
		}
	}

	public void enableSaveall() {
		// Forms without editable data have no Saveall action, so this call does nothing for them.
		if(bEditableData){
			saveallAction.setEnabled(true);
		}
	}

	
	/**
	 * Update.
	 * 
	 * @see com.elnerix.analysis.editors.datafile.IDataFileConfigForm#update()
	 */
	public void update() {

	}


	public void setModified(boolean aModified) {

	}


	/** 
	 * Set updating.
	 * 
	 * @see com.elnerix.analysis.editors.datafile.IDataFileConfigForm#setUpdating(boolean)
	 */
	public void setUpdating(boolean aUpdating) {

	}


	/** 
	 * Return whether or not an update is in progress.
	 * 
	 * @see com.elnerix.analysis.editors.datafile.IDataFileConfigForm#isUpdating()
	 */
	public boolean isUpdating() {
		return false;
	}


	/** 
	 * Return whether or not the form did not validate.
	 */
	public boolean validate() {
		return false;
	}


	/** 
	 * Set validation.
	 */
	public void doValidate(boolean aValidate) {

	}

	

	/** 
	 * Return the DataFileEditor.
	 * 
	 * @return DataFileEditor
	 */
	public DataFileEditor getDataFileEditor() {
		return dfEditor;
	}

	/** 
	 * Set the page complete.
	 */
	public void setPageComplete(boolean complete) {

	}


	/** 
	 * Get description.
	 */
	public String getDescription() {
		// This returns the default text set in the field declaration, because setDescription
		// leaves it unchanged.
		return strDescription;
	}


	/** 
	 * Set message.
	 */
	public void setMessage(String aNewMessage, int aSeverity) {
		if (lblerrMsg != null) {
			lblerrMsg.setText(aNewMessage);
		}
	}


	
	/** 
	 * Enable(true) or disable(false) both the Apply and Reset toolbar buttons.
	 */
	public void setApplyResetEnabler(boolean aValue) {
		if (applyAction == null || resetAction == null) {
			return;
		}
		applyAction.setEnabled(aValue);
		resetAction.setEnabled(aValue);
	}

	
	/** 
	 * Enable(true) or disable(false) the Apply toolbar button.
	 */
	public void setApplyEnabler(boolean aValue) {
		applyAction.setEnabled(aValue);
	}
	
	
	/**
	 * Set a description.
	 */
	public void setDescription(String aDescription) {
	}

	/**
	 * Set the source file paths.
	 */
	public void setSourceFilePaths(String[] paths) {
		
	}


	/**
	 * Return the source file paths.
	 */
	public String[] getSourceFilePaths() {
		return null;
	}

	/**
	 * Return the target image paths.
	 */
	public String[] getTargetImages() {
		return null;
	}

	
	/**
	 * Set the target image paths.
	 */
	public void setTargetImages(String[] images) {
		
	}

}
