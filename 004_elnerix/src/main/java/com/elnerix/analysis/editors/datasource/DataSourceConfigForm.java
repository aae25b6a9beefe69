/*
 * Abstract base for scrolled SWT forms hosted by a DataSourceEditor, building a shared navigation
 * toolbar and a lazily created body. initForm stores the toolkit, then builds the toolbar once:
 * home (except on the home page), back and forward, followed by either one save-all action or
 * apply and reset, depending on style8156. Each action calls back into the editor: home activates
 * the editor implementation's home form, back and forward walk its history, and save-all calls
 * doSave. activateForm refreshes button enablement from the editor, so it needs the toolbar to
 * exist first. Most hooks are empty defaults for subclasses to override.
 */
package com.elnerix.analysis.editors.datasource;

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
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public abstract class DataSourceConfigForm extends ScrolledForm 
	implements IDataSourceConfigForm {

	/**
	 * Owning editor; every navigation and save action is routed through it.
	 */
	private DataSourceEditor dsEditor;

	// The UI manager of this UI
	private FormToolkit formToolkit;

	private Action backAction;
	private Action homeAction;
	private Action forwardAction;
	private Action applyAction;
	private Action resetAction;
	private Action saveallAction;

	// Flag TRUE once the toolbar is created.
	private boolean bToolbarCreated;
	private boolean bEditableData;
	/**
	 * When true, createToolBar leaves out the home action.
	 */
	private boolean bHomePage;

	private Composite compBody;
	private Label lblerrMsg;
	private String strDescription = "Please set the configuration";

	/**
	 * Chooses the toolbar style: true gives a single save-all action, false gives apply and reset.
	 * It is read when the toolbar is built, in activateForm and in setApplyResetEnabler.
	 */
	protected boolean style8156 = false;

	protected boolean datafileMode = false;

	/**
	 * Delegates with hasEditableData false, which leaves bHomePage false as well.
	 */
	public DataSourceConfigForm(DataSourceEditor parentEditor, Composite aParent) {
		this(parentEditor, aParent, false);		
	}

	/**
	 * Besides storing the flags, pushes this form's current style8156 value into the editor;
	 * during this constructor that is the field initializer's value, because a subclass
	 * constructor body has not run yet.
	 */
	public DataSourceConfigForm(DataSourceEditor parentEditor, Composite aParent, boolean hasEditableData, boolean isHomePage) {
		super(aParent);
		dsEditor = parentEditor;
		bEditableData = hasEditableData;
		bHomePage = isHomePage;

		dsEditor.style8156 = style8156;
	}

	public DataSourceConfigForm(DataSourceEditor parentEditor, Composite aParent, boolean hasEditableData) {
		super(aParent);
		dsEditor = parentEditor;
		bEditableData = hasEditableData;
		bHomePage = false;
	}

	/**
	 * The style goes straight to ScrolledForm; the editable-data and home-page flags keep their
	 * default false.
	 */
	public DataSourceConfigForm(DataSourceEditor parentEditor, Composite aParent, int aStyle) {
		super(aParent, aStyle);
		dsEditor = parentEditor;
	}

	public abstract String getID();

	/* (non-Javadoc)
	 * @see com.elnerix.analysis.editors.datasource.IDataSourceConfigForm#initForm(org.eclipse.ui.forms.widgets.FormToolkit)
	 */
	public void initForm(FormToolkit aToolkit) {
		// The toolkit must be stored before getBody runs, since getBody reads its colors.
		formToolkit = aToolkit;

		createToolBar();
		getBody();
	}

	// Only the body toolkit is used; no toolbar is created here.
	public void initForm(FormToolkit bodyFormToolkit, FormToolkit navFormToolkit) {
		formToolkit = bodyFormToolkit;

		getBody();
	}

	protected void createToolBar() {
		// The guard stops repeated initForm calls from adding duplicate actions; removeAll clears
		// anything already on the manager.
		if (bToolbarCreated) return;

		final IToolBarManager toolbarMgr = getToolBarManager();
		toolbarMgr.removeAll();

		//  Skip the home button in the home page.
		if (!bHomePage) {	
			String strActionLabel = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.home.label");
			String strActionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.home.tooltip");
			// Asks the editor implementation for its home form ID and activates that form, passing
			// true.
			homeAction = new Action(strActionLabel) {
				public void run() {
					IDataSourceEditor editorImpl = getDataSourceEditor().getEditorImpl();
					getDataSourceEditor().activateForm(editorImpl.getHomeFormID(), true);					
				}		
			};
			homeAction.setToolTipText(strActionTooltip);
			toolbarMgr.add(homeAction);
		}

		String strActionLabel = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.back.label");
		String strActionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.back.tooltip");
		backAction = new Action(strActionLabel) {
			public void run() {
				getDataSourceEditor().goBack();
			}
		};		
		backAction.setToolTipText(strActionTooltip);
		toolbarMgr.add(backAction);

		strActionLabel = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.forward.label");
		strActionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.forward.tooltip");
		forwardAction = new Action(strActionLabel) {
			public void run() {
				getDataSourceEditor().goForward();
			}
		};		
		forwardAction.setToolTipText(strActionTooltip);
		toolbarMgr.add(forwardAction);

		bToolbarCreated = true;

		// A separator and the style-dependent actions follow the navigation buttons, then
		// updateToolBar refreshes the toolbar so the added actions appear.
		createApplyReset(toolbarMgr);
		updateToolBar();
	}

	/**
	 * The main method to set the main page. The body is created once
	 * and then laid out and colored with the form toolkit.
	 * 
	 */
	public Composite getBody() {
		// Created on the first call only; later calls return the cached composite, so layout,
		// colors and font are applied once.
		if (compBody == null) {
			compBody = super.getBody();

			setLayout(compBody);
			setExpandHorizontal(true);
			setExpandVertical(true);

			FormColors colors = getFormToolkit().getColors();
			setBackground(colors.getBackground());
			setForeground(colors.getColor(IFormColors.TITLE));
			setFont(JFaceResources.getHeaderFont());
		}

		return compBody;
	}

	/**
	 * GridLayout defaults to one column, so the body stacks its children vertically, with 10-pixel
	 * spacing and left and right margins; the layout data makes the composite fill and take spare
	 * horizontal space.
	 */
	protected void setLayout(Composite aComposite) {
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

	private void createApplyReset(IToolBarManager aToolbarMgr) {
		// Apply, Reset actions
		Separator separator = new Separator();
		aToolbarMgr.add(separator);
		if (style8156) {
			String strActionLabel = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.saveall.label");
			String strActionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.saveall.tooltip");
			saveallAction = new Action(strActionLabel) {
				public void run() {
					saveall();
				}		
			};
			saveallAction.setToolTipText(strActionTooltip);
			aToolbarMgr.add(saveallAction);

			// Save-all starts enabled only if the editor is already dirty, whereas apply and reset
			// below always start disabled until setApplyResetEnabler turns them on.
			saveallAction.setEnabled(this.dsEditor.isDirty());
		} else {
			String strActionLabel = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.apply.label");
			String strActionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.apply.tooltip");
			applyAction = new Action(strActionLabel) {
				public void run() {
					apply();
				}		
			};
			applyAction.setToolTipText(strActionTooltip);
			aToolbarMgr.add(applyAction);

			strActionLabel = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.reset.label");
			strActionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datasource.config.reset.tooltip");
			resetAction = new Action(strActionLabel) {
				public void run() {
					reset();
				}
			};
			resetAction.setToolTipText(strActionTooltip);
			aToolbarMgr.add(resetAction);

			applyAction.setEnabled(false);
			resetAction.setEnabled(false);
		}
	}

	/**
	 * An empty label that takes one grid cell and absorbs the spare width, pushing later cells in
	 * the row aside.
	 */
	public void createFiller(Composite aComposite) {
		Label lblSpacer = getFormToolkit().createLabel(aComposite, "", SWT.NONE);
		GridData spacerLData = new GridData();
		spacerLData.grabExcessHorizontalSpace = true;
		spacerLData.horizontalAlignment = GridData.FILL;
		lblSpacer.setLayoutData(spacerLData);
	}

	public FormToolkit getFormToolkit() {
		return formToolkit;
	}

	protected Font getBoldFont() {
		// Each call builds a new 8-point bold Font on this form's display rather than returning a
		// shared instance.
		Font font = new Font(getDisplay(), JFaceResources.DEFAULT_FONT, 8, SWT.BOLD);
		return font;
	}

	protected void setFormToolkit(FormToolkit aFormToolkit) {
		this.formToolkit = aFormToolkit;
	}
	
	/**
	 * Activate the form, the content of the form should be updated 
	 * according to current datasource. 
	 */
	public void activateForm() {
		// Enable/Disable the back/forward button.
		backAction.setEnabled(this.dsEditor.canGoBack());
		// Enablement follows the editor's history, for example back is disabled on the first
		// visited form. The actions are only set by createToolBar, so this requires initForm with
		// a single toolkit to have run.
		forwardAction.setEnabled(this.dsEditor.canGoForward());
		
		// Only for style8156, it will enable/disable the group save action.
		if (this.style8156) {
			saveallAction.setEnabled(dsEditor.isDirty());
		}
	}

	protected void reset() {
	}

	/**
	 * Check if anything has been modified in the form.
	 * @return true if the form changed.
	 */
	public boolean hasChanged() {
		return false;
	}

	public boolean canLeaveThePage() {
		return true;
	}

	public void apply() {
	}

	/**
	 * Saves through the editor, then disables save-all until enableSaveall is called again.
	 */
	public void saveall() {
		this.dsEditor.doSave();
		disableSaveall();
	}

	public void enableSaveall() {
		saveallAction.setEnabled(true);
	}

	public void disableSaveall() {
		saveallAction.setEnabled(false);
	}

	/**
	 * Update the editable data of the form according to the datafile 
	 * object.
	 */
	public void update() {
	}

	public void setModified(boolean aModified) {
	}

	/**
	 * Set whether the system is updating the UI data.
	 * @param aUpdating true while the UI data is being updated.
	 */
	public void setUpdating(boolean aUpdating) {
	}

	/**
	 * Tell if the system is updating the UI data.
	 * @return true if the system is updating the UI data.
	 */
	public boolean isUpdating() {
		return false;
	}

	/**
	 * The default reports the form as not valid; subclasses override it with their own checks.
	 */
	public boolean validate() {
		return false;		
	}

	public void doValidate(boolean aValidate) {
	}

    public DataSourceEditor getDataSourceEditor() {
        return this.dsEditor;
    }
     
    public void setDescription(String aDescription) {}
    
    public void setPageComplete(boolean b) {}

	/**
	 * Always returns the built-in default text, because setDescription ignores its argument.
	 */
	public String getDescription() {
		return this.strDescription;
	}

	/**
	 * The message label is created on the first call and added at the end of the body; later calls
	 * reuse it. The severity argument is not used, and the body is laid out again so the new text
	 * gets sized.
	 */
	public void setMessage(String aNewMessage, int aSeverity) {
		if (lblerrMsg == null) {
			lblerrMsg = getFormToolkit().createLabel(getBody(), "", SWT.NONE);
			lblerrMsg.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		}
		lblerrMsg.setText(aNewMessage);
		getBody().layout();
	}	
	
    /**
     * With style8156 the apply and reset actions were never created, so this call then changes
     * nothing.
     */
    public void setApplyResetEnabler(boolean aValue) {
        if (!style8156) {
            applyAction.setEnabled(aValue);
            resetAction.setEnabled(aValue);
        }
    }

    public void setApplyEnabler(boolean aValue) {
        applyAction.setEnabled(aValue);
    }
}
