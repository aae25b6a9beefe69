/*
 * Builds a form page that shows one editable free-text comment per category of data objects in the
 * data file and writes edited text back to those objects. initForm adds toolbar actions, then one
 * collapsible section with a text field for each category the editor reports as non-empty, then
 * schedules a first load. performUpdate copies each category's first object comment into its field
 * while the updating flag stops the modify listeners from treating that as a user edit.
 * Per-category changed flags keep user edits from being overwritten by later updates; apply writes
 * fields into every object of their category and clears the flags. Loads go through asyncExec, so
 * they run later on the UI thread.
 */
package com.elnerix.analysis.editors.datafile;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.Task_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefHelper;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Data objects comments settings form for the datafile configuration editor.
 */
class DataObjectsSettingsForm extends ScrolledForm implements IFileConfigForm {

	/**
	 * Identifier returned by getID; the editor's activateForm calls use strings like this to
	 * switch pages.
	 */
	public static final String ID = "com.elnerix.analysis.editors.DataObjectsSettingsForm"; //$NON-NLS-1$

	public static final String copyright = "(c) Copyright Example Corp 2005."; //$NON-NLS-1$
	
    /**
     * INIT is the only mode for which performUpdate never calls markAsDirty, so the first fill of
     * the fields does not leave the editor dirty.
     */
    private final int INIT   = 1; // initial page fill for the very first page
    private final int UPDATE = 2; // perform updates always after applying config. settings
    /**
     * RESET clears every changed flag before reloading, so every field that has a data object is
     * refilled from the data file and pending edits are discarded.
     */
    private final int RESET  = 3; // reset synchronisation with editor settings
	
	/**
	 * Editor that owns this page; it supplies the data file and the data object lists, keeps the
	 * dirty state and handles back, forward and home navigation.
	 */
	private DataFileEditor dfEditor = null;
	
	private FormToolkit formToolkit = null;
	
	/**
	 * Sections exist only for categories that had data objects when initForm ran; otherwise the
	 * field stays null.
	 */
	private Section taskSection;
	private Section memErrSection;
	private Section memSection;
	private Section traceSection;
	private Section covSection;
	private Section perfSection;
	private Section abTimerSection;
	private Section callPairsSection;

	/**
	 * Lists fetched from the editor by category number; initForm, performUpdate and apply each
	 * fetch them again before use, so they hold whatever the editor returned last. Null or empty
	 * means the category has no objects.
	 */
	private DataObjDef[] taskObjs = null;
	private DataObjDef[] traceObjs = null;
	private DataObjDef[] memObjs = null;
	private DataObjDef[] memErrObjs = null;
	private DataObjDef[] covObjs = null;
	private DataObjDef[] perfObjs = null;
	private DataObjDef[] abTimerObjs = null;
	private DataObjDef[] callPairsObjs = null;
	
	/**
	 * Toolbar actions; apply and reset stay disabled until markAsDirty enables them and are
	 * disabled again after an apply or reset.
	 */
	private Action homeAction;
	private Action backAction;
	private Action forwardAction;
	private Action applyAction;
	private Action resetAction;
	
	/**
	 * Comment fields, one per section. A field is null when its section was not built, which is
	 * why setHelpContextIds and apply test for null first.
	 */
	private Text traceComments = null;
	private Text taskComments = null;
	private Text memComments = null;
	private Text memErrComments = null;
	private Text perfComments = null;
	private Text covComments = null;
	private Text abTimerComments = null;
	private Text callPairsComments = null;
	
	/**
	 * True only while performUpdate is filling fields. Calling setText on a Text fires its modify
	 * listeners, and the listeners ignore the event while this is set, so loading data does not
	 * count as an edit.
	 */
	private boolean updating = false;
	
	/**
	 * Per-category flags set by the modify listeners when the user types. A set flag makes
	 * performUpdate leave that field alone, and hasChanged ORs them to decide whether apply has
	 * work. Apply and RESET clear them.
	 */
	private boolean traceCommentsChanged = false;
	private boolean taskCommentsChanged = false;
	private boolean memCommentsChanged = false;
	private boolean memErrCommentsChanged = false;
	private boolean perfCommentsChanged = false;
	private boolean covCommentsChanged = false;
	private boolean abTimerCommentsChanged = false;
	private boolean callPairsCommentsChanged = false;
	
	
	/**
	 * Only stores the editor; no widgets exist until initForm is called with a toolkit.
	 */
	public DataObjectsSettingsForm(DataFileEditor editor, Composite parent) {
		super(parent);
		dfEditor = editor;
	}
	
	/**
	 * Builds the whole page. The order matters: the toolbar actions must exist before any section,
	 * because the modify listeners call markAsDirty, which enables applyAction and resetAction.
	 * The first data load is scheduled last, after every field that can receive text has been
	 * created.
	 */
	public void initForm(FormToolkit toolkit) {
		formToolkit = toolkit;
		
		// Both expand flags make the scrolled content stretch to the visible area and scroll only
		// when it is larger.
		this.setExpandHorizontal(true);
		this.setExpandVertical(true);
		
		FormColors colors = formToolkit.getColors();
		setBackground(colors.getBackground());
		setForeground(colors.getColor("org.eclipse.ui.forms.TITLE"));
		setFont(JFaceResources.getHeaderFont());
		// Labels, tooltips and section texts come from the plugin's UI resource bundle;
		// ResourceBundle.getString throws MissingResourceException if a key is absent.
		String formTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.title");
		setText(formTitle);
		
		IToolBarManager toolbarMgr = getToolBarManager();
		
		String actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.home.label");
		String actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.home.tooltip");
		// Home jumps to the page with that ID through the editor; the second argument is passed as
		// true.
		toolbarMgr.add(homeAction = new Action(actionLabel) {
				public void run() {
					dfEditor.activateForm("com.elnerix.analysis.editors.DataFileHomeForm", true);
				}
			});
		homeAction.setToolTipText(actionTooltip);
		
		actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.back.label");
		actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.back.tooltip");
		// Back and forward defer to the editor's page history; activateForm enables them according
		// to canGoBack and canGoForward.
		toolbarMgr.add(backAction = new Action(actionLabel) {
				public void run() {
					dfEditor.goBack();
				}
			});
		backAction.setToolTipText(actionTooltip);
		
		actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.forward.label");
		actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.forward.tooltip");
		toolbarMgr.add(forwardAction = new Action(actionLabel) {
				public void run() {
					dfEditor.goForward();
				}
			});		
		forwardAction.setToolTipText(actionTooltip);
		
		Separator separator = new Separator();
		toolbarMgr.add(separator);		
		
		actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.apply.label");
		actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.apply.tooltip");
		// Apply runs apply on the UI thread; reset schedules a reload that replaces pending edits
		// with the stored comments.
		toolbarMgr.add(applyAction = new Action(actionLabel) {
			public void run() {
				apply();
			}
		});		
		applyAction.setToolTipText(actionTooltip);
		
		actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.reset.label");
		actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.reset.tooltip");
		toolbarMgr.add(resetAction = new Action(actionLabel) {
			public void run() {
				reset();
			}
		});		
		resetAction.setToolTipText(actionTooltip);		
		
		// Nothing has been edited yet, so both buttons start disabled.
		applyAction.setEnabled(false);
		resetAction.setEnabled(false);
		
		// Rebuilds the form's toolbar so the actions added above become visible.
		updateToolBar();
		
		org.eclipse.swt.widgets.Composite composite =  getBody();
		
		// Two equal-width columns: sections are placed left to right in creation order, so with
		// all eight categories present they fill four rows of two, with the trace section last.
		GridLayout bodyLayout = new GridLayout();
		bodyLayout.horizontalSpacing = 10;
		bodyLayout.marginLeft = 10;
		bodyLayout.marginRight = 10;
		bodyLayout.numColumns = 2;
		bodyLayout.makeColumnsEqualWidth = true;
		composite.setLayout(bodyLayout);		
		GridData bodyData = new GridData();
		bodyData.verticalAlignment = SWT.FILL;
		bodyData.horizontalAlignment = SWT.FILL;
		bodyData.verticalIndent = 30;
		composite.setLayoutData(bodyData);		
		
		// get task related data objects
		taskObjs = dfEditor.getDataObjs(1);		
		
		// A section is created only for a non-null, non-empty list; without one, taskComments
		// stays null and later code skips the task category.
		if (taskObjs != null && taskObjs.length > 0) {
		    // TWISTIE makes the section collapsible, DESCRIPTION adds the text line under the
		    // title, and TITLE_BAR draws a title bar.
		    taskSection = formToolkit.createSection(composite, Section.TWISTIE | Section.DESCRIPTION | Section.TITLE_BAR);
		    String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.tasksection.title");
		    taskSection.setText(sectionTitle);
		    String sectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.tasksection.description");
		    taskSection.setDescription(sectionDescription);
		    GridData layoutData = new GridData();
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    taskSection.setLayoutData(layoutData);
		
		    // The section's client composite is the parent of the text field; setClient is what
		    // the twistie shows or hides.
		    Composite taskComposite = toolkit.createComposite(taskSection);
		    GridLayout clientLayout = new GridLayout();
		    clientLayout.numColumns = 3;
		    taskComposite.setLayout(clientLayout);
		    taskSection.setClient(taskComposite);
		    
		    // MULTI allows several lines; heightHint 50 gives the field an initial height of 50
		    // pixels, and the fill and grab settings stretch it across the section.
		    taskComments = new Text(taskComposite, SWT.MULTI | SWT.BORDER);
		    layoutData = new GridData();
		    layoutData.grabExcessVerticalSpace = true;
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    layoutData.heightHint = 50;
		    taskComments.setLayoutData(layoutData);
		    // Turns a user keystroke into a pending change: it marks the editor and page dirty and
		    // sets the category's flag. It locks the same monitor as the synchronized
		    // performUpdate, so the updating flag is read consistently, and it does nothing while
		    // updating is true.
		    taskComments.addModifyListener(new ModifyListener() {
		    	public void modifyText(ModifyEvent e) {
		    		synchronized (DataObjectsSettingsForm.this) {
						if (!updating) {
					    	markAsDirty();
					    	taskCommentsChanged = true;						    			
						}
					}
		    	}
		    });		    
		}

		// get memory related data objects
		memObjs = dfEditor.getDataObjs(3);	
		
		if (memObjs != null && memObjs.length > 0) {
		    memSection = formToolkit.createSection(composite, Section.TWISTIE | Section.DESCRIPTION | Section.TITLE_BAR);
		    String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.memorysection.title");
		    memSection.setText(sectionTitle);
		    String sectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.memorysection.description");
		    memSection.setDescription(sectionDescription);
		    GridData layoutData = new GridData();
		    layoutData.grabExcessVerticalSpace = true;
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    memSection.setLayoutData(layoutData);
		
		    Composite memComposite = toolkit.createComposite(memSection);
		    GridLayout clientLayout = new GridLayout();
		    clientLayout.numColumns = 3;
		    memComposite.setLayout(clientLayout);
		    memSection.setClient(memComposite);
		    
		    memComments = new Text(memComposite, SWT.MULTI | SWT.BORDER);
		    layoutData = new GridData();
		    layoutData.grabExcessVerticalSpace = true;
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    layoutData.heightHint = 50;
		    memComments.setLayoutData(layoutData);
		    // Sets memCommentsChanged so a later UPDATE leaves the typed memory comment in place.
		    memComments.addModifyListener(new ModifyListener() {
		    	public void modifyText(ModifyEvent e) {
		    		synchronized (DataObjectsSettingsForm.this) {
						if (!updating) {
					    	markAsDirty();
					    	memCommentsChanged = true;						    			
						}
					}
		    	}
		    });		    		    
		}

		// get memory errors related data objects
		memErrObjs = dfEditor.getDataObjs(4);	
		
		if (memErrObjs != null && memErrObjs.length > 0) {
		    memErrSection = formToolkit.createSection(composite, Section.TWISTIE | Section.DESCRIPTION | Section.TITLE_BAR);
		    String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.memoryerrorssection.title");
		    memErrSection.setText(sectionTitle);
		    String sectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.memoryerrorssection.description");
		    memErrSection.setDescription(sectionDescription);
		    GridData layoutData = new GridData();
		    layoutData.grabExcessVerticalSpace = true;
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    memErrSection.setLayoutData(layoutData);
		
		    Composite memErrComposite = toolkit.createComposite(memErrSection);
		    GridLayout clientLayout = new GridLayout();
		    clientLayout.numColumns = 3;
		    memErrComposite.setLayout(clientLayout);
		    memErrSection.setClient(memErrComposite);
		    
		    memErrComments = new Text(memErrComposite, SWT.MULTI | SWT.BORDER);
		    layoutData = new GridData();
		    layoutData.grabExcessVerticalSpace = true;
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    layoutData.heightHint = 50;
		    memErrComments.setLayoutData(layoutData);
		    // Ignored while performUpdate is filling fields; otherwise marks dirty and flags the
		    // memory-errors text as user-edited.
		    memErrComments.addModifyListener(new ModifyListener() {
		    	public void modifyText(ModifyEvent e) {
		    		synchronized (DataObjectsSettingsForm.this) {
						if (!updating) {
					    	markAsDirty();
					    	memErrCommentsChanged = true;						    			
						}
					}
		    	}
		    });		    		    		    
		}
		
		// get performance related data objects
		perfObjs = dfEditor.getDataObjs(5);	
		
		if (perfObjs != null && perfObjs.length > 0) {
		    perfSection = formToolkit.createSection(composite, Section.TWISTIE | Section.DESCRIPTION | Section.TITLE_BAR);
		    String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.perfsection.title");
		    perfSection.setText(sectionTitle);
		    String sectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.perfsection.description");
		    perfSection.setDescription(sectionDescription);
		    GridData layoutData = new GridData();
		    layoutData.grabExcessVerticalSpace = true;
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    perfSection.setLayoutData(layoutData);
		
		    Composite perfComposite = toolkit.createComposite(perfSection);
		    GridLayout clientLayout = new GridLayout();
		    perfComposite.setLayout(clientLayout);
		    perfSection.setClient(perfComposite);
		    
		    perfComments = new Text(perfComposite, SWT.MULTI | SWT.BORDER);
		    layoutData = new GridData();
		    layoutData.grabExcessVerticalSpace = true;
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    layoutData.heightHint = 50;
		    perfComments.setLayoutData(layoutData);
		    // Flags the performance text as user-edited unless the change comes from
		    // performUpdate.
		    perfComments.addModifyListener(new ModifyListener() {
		    	public void modifyText(ModifyEvent e) {
		    		synchronized (DataObjectsSettingsForm.this) {
						if (!updating) {
					    	markAsDirty();
					    	perfCommentsChanged = true;						    			
						}
					}
		    	}
		    });		    		    		    		    
		}

		// get coverage related data objects
		covObjs = dfEditor.getDataObjs(6);	
		
		if (covObjs != null && covObjs.length > 0) {
		    covSection = formToolkit.createSection(composite, Section.TWISTIE | Section.DESCRIPTION | Section.TITLE_BAR);
		    String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.covsection.title");
		    covSection.setText(sectionTitle);
		    String sectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.covsection.description");
		    covSection.setDescription(sectionDescription);
		    GridData layoutData = new GridData();
		    layoutData.grabExcessVerticalSpace = true;
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    covSection.setLayoutData(layoutData);
		
		    Composite covComposite = toolkit.createComposite(covSection);
		    GridLayout clientLayout = new GridLayout();
		    covComposite.setLayout(clientLayout);
		    covSection.setClient(covComposite);
		    
		    covComments = new Text(covComposite, SWT.MULTI | SWT.BORDER);
		    layoutData = new GridData();
		    layoutData.grabExcessVerticalSpace = true;
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    layoutData.heightHint = 50;
		    covComments.setLayoutData(layoutData);
		    // Flags the coverage text as user-edited unless the change comes from performUpdate.
		    covComments.addModifyListener(new ModifyListener() {
		    	public void modifyText(ModifyEvent e) {
		    		synchronized (DataObjectsSettingsForm.this) {
						if (!updating) {
					    	markAsDirty();
					    	covCommentsChanged = true;						    			
						}
					}
		    	}
		    });		    		    		    		    
		}

		// get abtimer related data objects
		abTimerObjs = dfEditor.getDataObjs(7);	
		
		if (abTimerObjs != null && abTimerObjs.length > 0) {
		    abTimerSection = formToolkit.createSection(composite, Section.TWISTIE | Section.DESCRIPTION | Section.TITLE_BAR);
		    String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.abtimersection.title");
		    abTimerSection.setText(sectionTitle);
		    String sectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.abtimersection.description");
		    abTimerSection.setDescription(sectionDescription);
		    GridData layoutData = new GridData();
		    layoutData.grabExcessVerticalSpace = true;
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    abTimerSection.setLayoutData(layoutData);
		
		    Composite abTimerComposite = toolkit.createComposite(abTimerSection);
		    GridLayout clientLayout = new GridLayout();
		    abTimerComposite.setLayout(clientLayout);
		    abTimerSection.setClient(abTimerComposite);
		    
		    abTimerComments = new Text(abTimerComposite, SWT.MULTI | SWT.BORDER);
		    layoutData = new GridData();
		    layoutData.grabExcessVerticalSpace = true;
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    layoutData.heightHint = 50;
		    abTimerComments.setLayoutData(layoutData);
		    // Flags the ABTimer text as user-edited unless the change comes from performUpdate.
		    abTimerComments.addModifyListener(new ModifyListener() {
		    	public void modifyText(ModifyEvent e) {
		    		synchronized (DataObjectsSettingsForm.this) {
						if (!updating) {
					    	markAsDirty();
					    	abTimerCommentsChanged = true;						    			
						}
					}
		    	}
		    });		    		    		    		    
		}

		// get callpairs related data objects
		callPairsObjs = dfEditor.getDataObjs(8);	
		
		if (callPairsObjs != null && callPairsObjs.length > 0) {
		    callPairsSection = formToolkit.createSection(composite, Section.TWISTIE | Section.DESCRIPTION | Section.TITLE_BAR);
		    String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.callpairssection.title");
		    callPairsSection.setText(sectionTitle);
		    String sectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.callpairssection.description");
		    callPairsSection.setDescription(sectionDescription);
		    GridData layoutData = new GridData();
		    layoutData.grabExcessVerticalSpace = true;
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    callPairsSection.setLayoutData(layoutData);
		
		    Composite callPairsComposite = toolkit.createComposite(callPairsSection);
		    GridLayout clientLayout = new GridLayout();
		    callPairsComposite.setLayout(clientLayout);
		    callPairsSection.setClient(callPairsComposite);
		    
		    callPairsComments = new Text(callPairsComposite, SWT.MULTI | SWT.BORDER);
		    layoutData = new GridData();
		    layoutData.grabExcessVerticalSpace = true;
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    layoutData.heightHint = 50;
		    callPairsComments.setLayoutData(layoutData);
		    // Flags the call-pairs text as user-edited unless the change comes from performUpdate.
		    callPairsComments.addModifyListener(new ModifyListener() {
		    	public void modifyText(ModifyEvent e) {
		    		synchronized (DataObjectsSettingsForm.this) {
						if (!updating) {
					    	markAsDirty();
					    	callPairsCommentsChanged = true;						    			
						}
					}
		    	}
		    });		    		    		    		    
		}
		
		// get trace related data objects
		traceObjs = dfEditor.getDataObjs(2);	
		if (traceObjs != null && traceObjs.length > 0) {
		    traceSection = formToolkit.createSection(composite, Section.TWISTIE | Section.DESCRIPTION | Section.TITLE_BAR);
		    String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.tracesection.title");
		    traceSection.setText(sectionTitle);
		    String sectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.dataobjectssettingsform.tracesection.description");
		    traceSection.setDescription(sectionDescription);
		    GridData layoutData = new GridData();
		    layoutData.grabExcessVerticalSpace = true;
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    traceSection.setLayoutData(layoutData);
		
		    Composite traceComposite = toolkit.createComposite(traceSection);
		    GridLayout clientLayout = new GridLayout();
		    traceComposite.setLayout(clientLayout);
		    traceSection.setClient(traceComposite);
			
		    traceComments = new Text(traceComposite, SWT.MULTI | SWT.BORDER);
		    layoutData = new GridData();
		    layoutData.grabExcessVerticalSpace = true;
		    layoutData.verticalAlignment = SWT.FILL;
		    layoutData.grabExcessHorizontalSpace = true;
		    layoutData.horizontalAlignment = SWT.FILL;
		    layoutData.heightHint = 50;
		    traceComments.setLayoutData(layoutData);
		    // Flags the trace text as user-edited unless the change comes from performUpdate.
		    traceComments.addModifyListener(new ModifyListener() {
		    	public void modifyText(ModifyEvent e) {
		    		synchronized (DataObjectsSettingsForm.this) {
						if (!updating) {
					    	markAsDirty();
					    	traceCommentsChanged = true;						    			
						}
					}
		    	}
		    });
		}
		

		// Help requested on the form itself shows the page-wide comments topic; the per-field
		// topics are attached by setHelpContextIds.
		addHelpListener(new HelpListener() {
		    public void helpRequested(HelpEvent e) {
		        IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
		        whs.displayHelp("com.elnerix.doc.analysis.help.editor_datafile_comments_contexthelp"); //$NON-NLS-1$
		    }
		});
		
		setHelpContextIds();
		
		// Without a data file there is nothing to show; performUpdate makes the same check, so a
		// later update or reset is also a no-op until a file exists.
		DataFileDef datafile = dfEditor.getDataFile();
		if (datafile != null)
			init();
	}
	
	/**
	 * Attaches a context-help ID to each comment field that exists, so help requested on a field
	 * shows that category's topic.
	 */
	private void setHelpContextIds() {
		IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
		if (traceComments != null)
			whs.setHelp(traceComments, "com.elnerix.doc.analysis.help.editor_datafile_comments_trace_contexthelp"); //$NON-NLS-1$
		if (taskComments != null)
			whs.setHelp(taskComments, "com.elnerix.doc.analysis.help.editor_datafile_comments_task_contexthelp"); //$NON-NLS-1$
		if (memComments != null)
			whs.setHelp(memComments, "com.elnerix.doc.analysis.help.editor_datafile_comments_memory_contexthelp"); //$NON-NLS-1$
		if (memErrComments != null)
			whs.setHelp(memErrComments, "com.elnerix.doc.analysis.help.editor_datafile_comments_memory_errors_contexthelp"); //$NON-NLS-1$
		if (covComments != null)
			whs.setHelp(covComments, "com.elnerix.doc.analysis.help.editor_datafile_comments_coverage_contexthelp"); //$NON-NLS-1$
		if (perfComments != null)
			whs.setHelp(perfComments, "com.elnerix.doc.analysis.help.editor_datafile_comments_performance_contexthelp"); //$NON-NLS-1$
		if (abTimerComments != null)
			whs.setHelp(abTimerComments, "com.elnerix.doc.analysis.help.editor_datafile_comments_abtimer_contexthelp");	 //$NON-NLS-1$
		if (callPairsComments != null)
			whs.setHelp(callPairsComments, "com.elnerix.doc.analysis.help.editor_datafile_comments_call_pairs_contexthelp");		 //$NON-NLS-1$
	}

	/**
	 * The form is itself the SWT control the editor places, so it returns itself.
	 */
	public Control getControl() {
		return this;
	}

	public void performHelp() {
		IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
		whs.displayHelp("com.elnerix.doc.analysis.help.editor_datasource_config_datacollectionform_contexthelp"); //$NON-NLS-1$
	}

	/**
	 * Run each time the page is shown, so back and forward match the editor's current history
	 * position.
	 */
	public void activateForm() {
		backAction.setEnabled(dfEditor.canGoBack());
		forwardAction.setEnabled(dfEditor.canGoForward());
	}

	public String getID() {
		return ID;
	}

	/**
	 * Sets all eight per-category flags to one value; apply uses it with false once the fields
	 * have been written.
	 */
	private void setChangedVars(boolean changed) {
		taskCommentsChanged = changed;
		traceCommentsChanged = changed;
		memCommentsChanged = changed;
		memErrCommentsChanged = changed;
		perfCommentsChanged = changed;
		covCommentsChanged = changed;
		abTimerCommentsChanged = changed;
		callPairsCommentsChanged = changed;
	}
	
	/**
	 * True as soon as any one category has been edited since the last apply or reset; apply
	 * returns at once when this is false.
	 */
	public boolean hasChanged() {
		return taskCommentsChanged || traceCommentsChanged || memCommentsChanged || 
		memErrCommentsChanged || perfCommentsChanged || covCommentsChanged ||
		abTimerCommentsChanged || callPairsCommentsChanged;
	}

	/**
	 * Called both for user edits and when UPDATE or RESET replaces field text with different
	 * stored comments, so the editor sees the page as modified in either case.
	 */
	private void markAsDirty() {
		dfEditor.markAsDirty();
		applyAction.setEnabled(true);
		resetAction.setEnabled(true);
	}

	/**
	 * Always allows navigation, so unapplied edits stay in the fields and their changed flags stay
	 * set when the user switches pages.
	 */
	public boolean canLeaveThePage() {
		return true;
	}
    
    /**
     * Copies each category's stored comment into its field. Only the first object of each list is
     * read, while apply writes to every object, so e.g. three task objects with different comments
     * show only the first one's text. A field is skipped when its list is null or empty, when its
     * changed flag is set, or when the stored comment is null. Any exception, such as a failed
     * narrow, is printed and that category is skipped while the rest continue.
     */
    private synchronized void performUpdate(int mode) {
		DataFileDef dataFile = dfEditor.getDataFile();
		if (dataFile == null)
			return;

		// Set before any setText so the modify listeners see it and neither mark dirty nor set a
		// changed flag for these programmatic changes.
		updating = true;		
		
		if (mode == RESET) {
			taskCommentsChanged = false;
			traceCommentsChanged = false;
			memCommentsChanged = false;
			memErrCommentsChanged = false;
			perfCommentsChanged = false;
			covCommentsChanged = false;
			abTimerCommentsChanged = false;
			callPairsCommentsChanged = false;
		}
		
		// Records whether any field got new text; only then does a non-INIT mode mark the page
		// dirty.
		boolean dfDirty = false;
    	
		traceObjs = dfEditor.getDataObjs(2);
		// Example: the user typed in the trace field, so traceCommentsChanged is true and an
		// UPDATE leaves the typed text, while the other fields still refresh.
		if (traceObjs != null && traceObjs.length > 0 && !traceCommentsChanged) {
			try {
				EventTrace_DataObjDef trace = EventTrace_DataObjDefHelper.narrow(traceObjs[0]);
				String comments = trace.getComments();
				// Comparing first avoids a setText when the text already matches, so an unchanged
				// file leaves dfDirty false and does not mark the editor dirty.
				if (comments != null && !traceComments.getText().equals(comments)) {
					traceComments.setText(comments);
					dfDirty = true;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}		

		taskObjs = dfEditor.getDataObjs(1);
		if (taskObjs != null && taskObjs.length > 0 && !taskCommentsChanged) {
			try {
				Task_DataObjDef task = Task_DataObjDefHelper.narrow(taskObjs[0]);
				String comments = task.getComments();
				if (comments != null && !taskComments.getText().equals(comments)) {
					taskComments.setText(comments);
					dfDirty = true;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		memObjs = dfEditor.getDataObjs(3);
		if (memObjs != null && memObjs.length > 0 && !memCommentsChanged) {
			try {
				MemCall_DataObjDef mem = MemCall_DataObjDefHelper.narrow(memObjs[0]);
				String comments = mem.getComments();
				if (comments != null && !memComments.getText().equals(comments)) {
					memComments.setText(comments);
					dfDirty = true;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		memErrObjs = dfEditor.getDataObjs(4);
		if (memErrObjs != null && memErrObjs.length > 0 && !memErrCommentsChanged) {
			try {
				MemErr_DataObjDef memErr = MemErr_DataObjDefHelper.narrow(memErrObjs[0]);
				String comments = memErr.getComments();
				if (comments != null && !memErrComments.getText().equals(comments)) {
					memErrComments.setText(comments);
					dfDirty = true;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		perfObjs = dfEditor.getDataObjs(5);
		if (perfObjs != null && perfObjs.length > 0 && !perfCommentsChanged) {
			try {
			    Perf_DataObjDef perf = Perf_DataObjDefHelper.narrow(perfObjs[0]);
				String comments = perf.getComments();
				if (comments != null && !perfComments.getText().equals(comments)) {
					perfComments.setText(comments);
					dfDirty = true;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}		
		
		covObjs = dfEditor.getDataObjs(6);
		if (covObjs != null && covObjs.length > 0 && !covCommentsChanged) {
			try {
				Cov_DataObjDef cov = Cov_DataObjDefHelper.narrow(covObjs[0]);
				String comments = cov.getComments();
				if (comments != null && !covComments.getText().equals(comments)) {
					covComments.setText(comments);
					dfDirty = true;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		abTimerObjs = dfEditor.getDataObjs(7);
		if (abTimerObjs != null && abTimerObjs.length > 0 && !abTimerCommentsChanged) {
			try {
				ABTimer_DataObjDef abTimer = ABTimer_DataObjDefHelper.narrow(abTimerObjs[0]);
				String comments = abTimer.getComments();
				if (comments != null && !abTimerComments.getText().equals(comments)) {
					abTimerComments.setText(comments);
					dfDirty = true;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}		

		callPairsObjs = dfEditor.getDataObjs(8);
		if (callPairsObjs != null && callPairsObjs.length > 0 && !callPairsCommentsChanged) {
			try {
				CallPair_DataObjDef callPair = CallPair_DataObjDefHelper.narrow(callPairsObjs[0]);
				String comments = callPair.getComments();
				if (comments != null && !callPairsComments.getText().equals(comments)) {
					callPairsComments.setText(comments);
					dfDirty = true;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}	
			

    	// With INIT nothing is marked dirty, so opening the page leaves the apply and reset
    	// buttons disabled.
    	if (dfDirty && mode != INIT) {
			markAsDirty();
	    }
		
		// Cleared last so that only edits made after this method returns count as user changes.
		updating = false;
	}

	/**
	 * Writes the comment fields back into the data objects. Once any flag is set, every existing
	 * field with non-empty text is written, not only the edited ones. The text goes to every
	 * object of the category through the DataObjDef interface. An empty field is skipped, so
	 * clearing a field leaves the stored comments as they were. A failure in one category is
	 * printed and the remaining categories are still written.
	 */
	public void apply() {
		if (!hasChanged())
			return;
		
		if (traceComments != null && traceComments.getText() != null &&
				traceComments.getText().compareTo("") != 0) {
			try {
				// The list is fetched again so the writes go to the objects the editor holds now
				// rather than to the list stored in the field.
				traceObjs = dfEditor.getDataObjs(2);
				String comments = traceComments.getText();
				for (int i = 0; i < traceObjs.length; i++) {
					DataObjDef obj = DataObjDefHelper.narrow(traceObjs[i]);
					obj.setComments(comments);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		if (taskComments != null && taskComments.getText() != null &&
				taskComments.getText().compareTo("") != 0) {
			try {
				taskObjs = dfEditor.getDataObjs(1);
				String comments = taskComments.getText();
				for (int i = 0; i < taskObjs.length; i++) {
					DataObjDef obj = DataObjDefHelper.narrow(taskObjs[i]);
					obj.setComments(comments);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		if (memComments != null && memComments.getText() != null &&
				memComments.getText().compareTo("") != 0) {
			try {
				memObjs = dfEditor.getDataObjs(3);
				String comments = memComments.getText();
				for (int i = 0; i < memObjs.length; i++) {
					DataObjDef obj = DataObjDefHelper.narrow(memObjs[i]);
					obj.setComments(comments);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		if (memErrComments != null && memErrComments.getText() != null &&
				memErrComments.getText().compareTo("") != 0) {
			try {
				memErrObjs = dfEditor.getDataObjs(4);
				String comments = memErrComments.getText();
				for (int i = 0; i < memErrObjs.length; i++) {
					DataObjDef obj = DataObjDefHelper.narrow(memErrObjs[i]);
					obj.setComments(comments);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		if (covComments != null && covComments.getText() != null &&
				covComments.getText().compareTo("") != 0) {
			try {
				covObjs = dfEditor.getDataObjs(6);
				String comments = covComments.getText();
				for (int i = 0; i < covObjs.length; i++) {
					DataObjDef obj = DataObjDefHelper.narrow(covObjs[i]);
					obj.setComments(comments);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		if (perfComments != null && perfComments.getText() != null &&
				perfComments.getText().compareTo("") != 0) {
			try {
				perfObjs = dfEditor.getDataObjs(5);
				String comments = perfComments.getText();
				for (int i = 0; i < perfObjs.length; i++) {
					DataObjDef obj = DataObjDefHelper.narrow(perfObjs[i]);
					obj.setComments(comments);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		if (abTimerComments != null && abTimerComments.getText() != null &&
				abTimerComments.getText().compareTo("") != 0) {
			try {
				abTimerObjs = dfEditor.getDataObjs(7);
				String comments = abTimerComments.getText();
				for (int i = 0; i < abTimerObjs.length; i++) {
					DataObjDef obj = DataObjDefHelper.narrow(abTimerObjs[i]);
					obj.setComments(comments);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		if (callPairsComments != null && callPairsComments.getText() != null &&
				callPairsComments.getText().compareTo("") != 0) {
			try {
				callPairsObjs = dfEditor.getDataObjs(8);
				String comments = callPairsComments.getText();
				for (int i = 0; i < callPairsObjs.length; i++) {
					DataObjDef obj = DataObjDefHelper.narrow(callPairsObjs[i]);
					obj.setComments(comments);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		// Clearing the flags means the next UPDATE reloads every field again, now showing the
		// just-written comments.
		setChangedVars(false);
		
		// The data objects changed, so the editor is marked dirty, while the page's own apply and
		// reset are disabled because nothing is pending.
		dfEditor.markAsDirty();
		applyAction.setEnabled(false);
		resetAction.setEnabled(false);
	}

    /**
     * Defers the first load with asyncExec, so it runs on the UI thread after the current event
     * finishes and after initForm returns.
     */
    private void init() {
        Display display = this.getDisplay();
        display.asyncExec(new Runnable() {
            public void run() {
                performUpdate(INIT);
            }
        });
    }
	

    /**
     * Public entry for refreshing from the data file; like init, it runs later on the UI thread,
     * and fields with unapplied edits keep their text.
     */
    public void update() {
        Display display = this.getDisplay();
        display.asyncExec(new Runnable() {
            public void run() {
                performUpdate(UPDATE);
            }
        });
    }
    
	/**
	 * The buttons are disabled after performUpdate returns because a RESET that replaces text
	 * calls markAsDirty, which re-enables them; disabling first would be undone.
	 */
	private void reset() {
        Display display = this.getDisplay();
        display.asyncExec(new Runnable() {
            public void run() {
            	performUpdate(RESET);
				applyAction.setEnabled(false);
				resetAction.setEnabled(false);
            }
        });		
	}

	public DataFileEditor getEditor() {
		return dfEditor;
	}
	
	public FormToolkit getFormToolkit() {
		return formToolkit;
	}
	
	/**
	 * Lets other code set the same flag performUpdate uses, so text changes made while it is true
	 * are not recorded as user edits.
	 */
	public void setUpdating(boolean updating) {
		this.updating = updating;
	}
	
	public boolean isUpdating() {
		return updating;
	}
}
