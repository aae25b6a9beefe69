/*
 * Builds the landing page of the data file editor. It is a scrolled form whose one-column body
 * holds three pairs of description and hyperlink, and each link asks the owning DataFileEditor to
 * switch to another form by passing an ID string. Back and forward toolbar actions also delegate
 * to the editor, and activateForm refreshes their enabled state from the editor's history checks.
 * initForm must run once after construction, because it creates the widgets, actions and help
 * bindings that the other methods use. The page holds no editable data, so its change-tracking
 * methods do nothing or return fixed values.
 */
package com.elnerix.analysis.editors.datafile;

import com.elnerix.analysis.AnalysisPlugin;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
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
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

class DataFileHomeForm extends ScrolledForm implements IFileConfigForm {
	/**
	 * Returned by getID, in the same string format the links below pass to the editor for other
	 * forms.
	 */
	public static final String ID = "com.elnerix.analysis.editors.DataFileHomeForm"; //$NON-NLS-1$
	
	/**
	 * Set only in initForm, so getFormToolkit returns null until that call.
	 */
	private FormToolkit formToolkit = null;

	private Hyperlink generalSettingsLink = null;
	private Label generalSettingsDescLabel = null;
	private Hyperlink mapFileSettingsLink = null;
	private Label mapFileSettingsDescLabel = null;
	private Hyperlink objectsSettingsLink = null;
	private Label objectsSettingsDescLabel = null;
	/**
	 * Owner of all navigation; every link and toolbar action calls back into it.
	 */
	private DataFileEditor dfEditor = null;
	/**
	 * Both actions are created in initForm, and activateForm dereferences them, so activateForm
	 * must not run before initForm.
	 */
	private Action backAction;
	private Action forwardAction;

	/**
	 * Only stores the editor; no widgets, actions or help bindings exist until initForm is called
	 * with a toolkit.
	 */
	public DataFileHomeForm(DataFileEditor editor, Composite parent) {
		super(parent);
		dfEditor = editor; 
	}

	public void initForm(FormToolkit toolkit) {
		this.formToolkit = toolkit;
		// Expanding in both directions lets the content fill the visible area instead of keeping
		// its preferred size.
		setExpandHorizontal(true);
		setExpandVertical(true);
		FormColors colors = formToolkit.getColors();
		setBackground(colors.getBackground());		
		setForeground(colors.getColor(FormColors.TITLE));
		setFont(JFaceResources.getHeaderFont());

		//lets add a title
		String formTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.homeform.title");
		setText(formTitle);		

		IToolBarManager toolbarMgr = getToolBarManager();
		String actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.back.label");
		String actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.back.tooltip");
		// The action is assigned to its field inside the add call so activateForm can later enable
		// or disable it; run only forwards to the editor's history.
		toolbarMgr.add(backAction = new Action(actionLabel){
			public void run(){
				dfEditor.goBack();
			}
		});
		backAction.setToolTipText(actionTooltip);
		
		actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.forward.label");
		actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.forward.tooltip");
		toolbarMgr.add(forwardAction = new Action(actionLabel){
			public void run(){
				dfEditor.goForward();
			}
		});
		forwardAction.setToolTipText(actionTooltip);

		// Actions added to the toolbar manager appear only once the form's toolbar is updated.
		updateToolBar();
		
		// A default GridLayout has one column, so the description, link and spacer rows stack
		// vertically in the order they are created.
		GridLayout layout = new GridLayout();
		Composite composite = getBody();
		composite.setLayout(layout);

		String description = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.homeform.generalsettingslink.description");
		// SWT.WRAP together with a FILL, grab-excess GridData makes the text wrap at the form
		// width rather than widen the form.
		generalSettingsDescLabel = formToolkit.createLabel(composite, description, SWT.WRAP);
		GridData connectionDescLabelLData = new GridData();
		connectionDescLabelLData.horizontalAlignment = GridData.FILL;
		connectionDescLabelLData.grabExcessHorizontalSpace = true;
		generalSettingsDescLabel.setLayoutData(connectionDescLabelLData);
		
		String linkLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.homeform.generalsettingslink.label");
		generalSettingsLink = formToolkit.createHyperlink(composite, linkLabel, SWT.WRAP);
		// Activating the link hands the target form's ID literal to the editor, which decides
		// which form to show; nothing here checks the string.
		generalSettingsLink.addHyperlinkListener(new HyperlinkAdapter(){
			public void linkActivated(HyperlinkEvent e) {
				dfEditor.activateForm("com.elnerix.analysis.editors.GeneralSettingsForm", true);
			}
		});

		// An empty label that fills a whole row, leaving vertical space before the next
		// description.
		Label spacer = formToolkit.createLabel(composite,"",SWT.NONE);
		GridData spacerLData = new GridData();
		spacerLData.grabExcessHorizontalSpace = true;
		spacerLData.horizontalAlignment = SWT.FILL;
		spacer.setLayoutData(spacerLData);

		description = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.homeform.mapfilesettingslink.description");
		mapFileSettingsDescLabel = formToolkit.createLabel(composite, description, SWT.WRAP);
		//add description
		GridData connectionDescLabelLData1 = new GridData();
		connectionDescLabelLData1.horizontalAlignment = GridData.FILL;
		connectionDescLabelLData1.grabExcessHorizontalSpace = true;
		mapFileSettingsDescLabel.setLayoutData(connectionDescLabelLData1);

		linkLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.homeform.mapfilesettingslink.label");
		mapFileSettingsLink = formToolkit.createHyperlink(composite, linkLabel, SWT.WRAP);
		mapFileSettingsLink.addHyperlinkListener(new HyperlinkAdapter(){
			public void linkActivated(HyperlinkEvent e) {
				dfEditor.activateForm("com.elnerix.analysis.editors.datasource.MapFileForm", true);
			}
		});
		spacer = formToolkit.createLabel(composite,"",SWT.NONE);
		spacerLData = new GridData();
		spacerLData.grabExcessHorizontalSpace = true;
		spacerLData.horizontalAlignment = SWT.FILL;
		spacer.setLayoutData(spacerLData);

		description = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.homeform.objectssettingslink.description");
		objectsSettingsDescLabel = formToolkit.createLabel(composite, description, SWT.WRAP);
		//add description
		GridData objectsSettingsDescLabelLData = new GridData();
		objectsSettingsDescLabelLData.horizontalAlignment = GridData.FILL;
		objectsSettingsDescLabelLData.grabExcessHorizontalSpace = true;
		objectsSettingsDescLabel.setLayoutData(objectsSettingsDescLabelLData);
		
		linkLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.homeform.objectssettingslink.label");
		objectsSettingsLink = formToolkit.createHyperlink(composite, linkLabel, SWT.WRAP);
		objectsSettingsLink.addHyperlinkListener(new HyperlinkAdapter(){
			public void linkActivated(HyperlinkEvent e) {
				dfEditor.activateForm("com.elnerix.analysis.editors.DataObjectsSettingsForm", true);
			}
		});
		spacer = formToolkit.createLabel(composite,"",SWT.NONE);
		spacerLData = new GridData();
		spacerLData.grabExcessHorizontalSpace = true;
		spacerLData.horizontalAlignment = SWT.FILL;
		spacer.setLayoutData(spacerLData);
				
		// Pressing F1 with the form focused opens the home page help topic, and setHelpContextIds
		// gives each link its own topic.
		addHelpListener(new HelpListener() {
			public void helpRequested(HelpEvent e) {
			      IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
			      whs.displayHelp("com.elnerix.doc.analysis.help.editor_datafile_home_contexthelp");
			}});

		// Runs last because it binds help to the three link widgets, which are null until they are
		// created above.
		setHelpContextIds();
		
	}
	
	private void setHelpContextIds(){
		IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
	    whs.setHelp(generalSettingsLink, "com.elnerix.doc.analysis.help.editor_datafile_home_generalsettingslink_contexthelp");
	    whs.setHelp(mapFileSettingsLink, "com.elnerix.doc.analysis.help.editor_datafile_home_mapfileslink_contexthelp");
	    whs.setHelp(objectsSettingsLink, "com.elnerix.doc.analysis.help.editor_datafile_home_commentslink_contexthelp");
	}	

	/**
	 * Called when the page is shown; the editor's canGoBack and canGoForward decide the buttons,
	 * so each one is disabled when that direction has nowhere to go.
	 */
	public void activateForm(){
		backAction.setEnabled(dfEditor.canGoBack());
		forwardAction.setEnabled(dfEditor.canGoForward());
	}


	public DataFileEditor getEditor() {
		return dfEditor;
	}
	
	//return the ID of the form
	public String getID(){
		return ID;
	}
	
    /**
     * Nothing on this page is editable, so it never reports changes and never blocks leaving the
     * page.
     */
    public boolean hasChanged(){
    	return false;
    }
    
    public boolean canLeaveThePage(){
    	return true;
    }

    /**
     * No state to apply, refresh or reset, so these are empty.
     */
    public void apply(){}
    public void update(){}

	public void reset() {
	}

	public FormToolkit getFormToolkit() {
		return formToolkit;
	}

	/**
	 * Ignored for the same reason, and isUpdating always returns false.
	 */
	public void setModified(boolean b) {
	}
	
	public void setUpdating(boolean bUpdating){}

	public boolean isUpdating() {
		return false;
	}


}
