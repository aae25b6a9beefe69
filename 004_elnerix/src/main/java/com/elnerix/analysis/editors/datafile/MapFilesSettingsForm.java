/*
 * Builds an editor form page where map file paths are entered for the data objects of a data file,
 * and moves those paths between the form's text fields and the objects. initForm fetches four
 * arrays of data objects from the editor, creates only the sections those arrays call for, and
 * then schedules performUpdate to fill each field from the first relevant object. Typing in a
 * field sets that section's changed flag and enables the apply and reset toolbar actions. apply
 * writes each changed path into every relevant object, while reset and update reload fields from
 * the objects. The updating flag, read and written under the form's monitor, keeps the form's own
 * setText calls from counting as user edits.
 */
package com.elnerix.analysis.editors.datafile;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefHelper;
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
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Map File configuration form page
 * 
 */
class MapFilesSettingsForm extends ScrolledForm implements IFileConfigForm {

    /**
     * Identifier returned by getID; the editor's activateForm selects forms by such identifiers,
     * as the home action does for another form.
     */
    public static final String ID = "com.elnerix.analysis.editors.datasource.MapFileForm"; //$NON-NLS-1$
    public static final String copyright = "(c) Copyright Example Corp 2005."; //$NON-NLS-1$
    
    /**
     * Modes passed to performUpdate: INIT fills fields without marking anything dirty, UPDATE
     * refreshes only fields the user has not edited, and RESET first clears every changed flag so
     * each field reloads.
     */
    private final int INIT = 1;
	private final int UPDATE = 2;
	private final int RESET = 3;

	/**
	 * Owning editor; it supplies the data objects and the data file, the back and forward history,
	 * and the editor-wide dirty state that markAsDirty and apply report to.
	 */
	private DataFileEditor dfEditor;
	
	private FormToolkit  formToolkit = null;

    // Widgets
    private Section isrMapFileSection;
    /**
     * Each section uses the same widget pattern: the Section's client composite has three grid
     * columns, this inner composite spans two of them and holds the label and text, and the browse
     * button fills the third.
     */
    private Composite isrMapFileComposite;
    private Label isrFilenameLabel;
    private Text  isrFilenameText;
    private Button isrBrowseButton;

    private Section rtosMapFileSection;
    private Composite rtosMapFileComposite;
    private Label rtosFilenameLabel;
    private Text  rtosFilenameText;
    private Button rtosBrowseButton;

    private Section userTagMapFileSection;
    private Composite userTagMapFileComposite;
    private Label userTagFilenameLabel;
    private Text  userTagFilenameText;
    private Button userTagBrowseButton;

    private Section memMapFileSection;
    private Composite memMapFileComposite;
    private Label memFilenameLabel;
    private Text  memFilenameText;
    private Button memBrowseButton;

    private Section memErrMapFileSection;
    private Composite memErrMapFileComposite;
    private Label memErrFilenameLabel;
    private Text  memErrFilenameText;
    private Button memErrBrowseButton;
    
    /**
     * Filled once in initForm; each may be null or empty, and every read below tests both before
     * indexing. Getters read element 0 only, while setters loop over all elements.
     */
    private DataObjDef[] taskObjs = null;
    private DataObjDef[] traceObjs = null;
    private DataObjDef[] memObjs = null;
    private DataObjDef[] memErrObjs = null;

    // Flags to see if corresponding section is included in the configuration
    private boolean hasISR = false;
    /**
     * When a flag stays false that section's widgets are never created and their fields stay null,
     * so code that touches them tests the flag first.
     */
    private boolean hasRTOS = false;
    private boolean hasUDE = false;
    private boolean hasMem = false;
    private boolean hasMemErr = false;

    /**
     * Created in initForm; activateForm, markAsDirty, apply and reset change their enabled state,
     * so initForm must run before any of those.
     */
    private Action homeAction;
    private Action backAction;
    private Action forwardAction;
    private Action applyAction;
    private Action resetAction;

    /**
     * True while performUpdate writes into the text fields; the modify listeners test it so those
     * writes neither set changed flags nor mark the editor dirty.
     */
    private boolean updating = false;

    /**
     * Per-field changed flags: set by that field's modify listener on a user edit, cleared by
     * apply after a write and by reset. performUpdate skips a field whose flag is set, so pending
     * edits survive an update.
     */
    private boolean isrMapFileChanged = false;
    private boolean rtosMapFileChanged = false;
    private boolean userTagMapFileChanged = false;
    private boolean memMapFileChanged = false;
    private boolean memErrMapFileChanged = false;

    /**
     * MapFilesSettingsForm constructor.
     */
    public MapFilesSettingsForm(DataFileEditor editor, Composite parent) {
        // Only creates the scrolled form and stores the editor; no widgets, actions or data exist
        // until initForm is called.
        super(parent);
        this.dfEditor = editor;
    }

    /**
     * Initializes this form.
     */
    public void initForm(FormToolkit toolkit) {
    	// Stored first because the section-building code and getFormToolkit read this field.
    	this.formToolkit = toolkit;
        // Set form header area
        this.setExpandHorizontal(true);
		this.setExpandVertical(true);
        FormColors colors = formToolkit.getColors();
        this.setBackground(colors.getBackground());
        this.setForeground(colors.getColor("org.eclipse.ui.forms.TITLE")); //$NON-NLS-1$
        this.setFont(JFaceResources.getHeaderFont());
        // Every visible string on the page, including section titles, labels and tooltips, is
        // looked up by key in the plugin's UI resource bundle.
        String formTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.title"); //$NON-NLS-1$
        this.setText(formTitle);
        
        // Add tool bar actions
		IToolBarManager toolbarMgr = this.getToolBarManager();
		String actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.home.label"); //$NON-NLS-1$
		String actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.home.tooltip"); //$NON-NLS-1$
		
		// Home asks the editor to show the home form by its identifier, while back and forward
		// delegate to the editor's history.
		toolbarMgr.add( homeAction = new Action(actionLabel){
			public void run() {
				dfEditor.activateForm("com.elnerix.analysis.editors.DataFileHomeForm", true); //$NON-NLS-1$
			}
		});
		homeAction.setToolTipText(actionTooltip);
		
		actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.back.label"); //$NON-NLS-1$
		actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.back.tooltip"); //$NON-NLS-1$
		toolbarMgr.add( backAction = new Action(actionLabel){
			public void run() {
				dfEditor.goBack();
			}
		});
		backAction.setToolTipText(actionTooltip);
		
		actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.forward.label"); //$NON-NLS-1$
		actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.forward.tooltip"); //$NON-NLS-1$
		toolbarMgr.add( forwardAction = new Action(actionLabel){
			public void run() {
				dfEditor.goForward();
			}
		});
		forwardAction.setToolTipText(actionTooltip);
		
		Separator separator = new Separator();
		toolbarMgr.add(separator);
		
		actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.apply.label"); //$NON-NLS-1$
		actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.apply.tooltip"); //$NON-NLS-1$
		// Apply runs synchronously when triggered, whereas reset defers its reload to the display
		// thread's queue.
		toolbarMgr.add( applyAction = new Action(actionLabel){
			public void run() {
				apply();
			}
		});
		applyAction.setToolTipText(actionTooltip);
		
		actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.reset.label"); //$NON-NLS-1$
		actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.reset.tooltip"); //$NON-NLS-1$
		toolbarMgr.add( resetAction = new Action(actionLabel){
			public void run() {
				reset();
			}
		});
		resetAction.setToolTipText(actionTooltip);
		
		// Both start disabled; only markAsDirty enables them, and apply or reset disable them
		// again once the edits are written or discarded.
		applyAction.setEnabled(false);
		resetAction.setEnabled(false);
		
		// Refreshes the form's toolbar after all actions are added so they appear with their
		// current enabled states.
		this.updateToolBar();


        // Configures the form's body
        Composite composite = this.getBody();
        // One full-width column stacks whichever sections are created vertically, in the order
        // ISR, RTOS, user tag, memory, memory errors.
        GridLayout layout = new GridLayout();
        layout.horizontalSpacing = 10;
        layout.marginLeft = 10;
        layout.marginRight = 10;
        layout.numColumns = 1;
        layout.makeColumnsEqualWidth = true;
        composite.setLayout(layout);
        GridData data = new GridData();
        data.verticalAlignment = GridData.FILL;
        data.horizontalAlignment = GridData.FILL;
        composite.setLayoutData(data);

        // Data object kinds: 1 task, 2 event trace, 3 memory call, 4 memory error
        taskObjs = dfEditor.getDataObjs(1);
        // Each array is kept in a field for the getters and setters below; a null or empty result
        // just leaves out the sections that depend on it.
        traceObjs = dfEditor.getDataObjs(2);
        memObjs = dfEditor.getDataObjs(3);
        memErrObjs = dfEditor.getDataObjs(4);

        // Add ISR map file section
        if ( ( taskObjs != null && taskObjs.length > 0 )
          || ( traceObjs != null && traceObjs.length > 0 ) ) {

            // Created when task or event trace objects exist; the ISR path is read from the first
            // task object and written to every task object.
            hasISR = true;

            isrMapFileSection = formToolkit.createSection( composite, Section.TITLE_BAR | Section.DESCRIPTION );
            String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.isrsection.title"); //$NON-NLS-1$
        	isrMapFileSection.setText( sectionTitle );
            String sectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.isrsection.description"); //$NON-NLS-1$
            isrMapFileSection.setDescription( sectionDescription );
            GridData sectionData =  new GridData();
            // Every section grabs extra space in both directions, so the available height is
            // shared among the sections present.
            sectionData.grabExcessVerticalSpace = true;
            sectionData.verticalAlignment = GridData.FILL;
            sectionData.grabExcessHorizontalSpace = true;
            sectionData.horizontalAlignment = GridData.FILL;
            isrMapFileSection.setLayoutData( sectionData );
            
            // Uses the toolkit parameter, which is the same object stored in formToolkit at the
            // start of initForm.
            Composite isrFileComposite = toolkit.createComposite( isrMapFileSection );
            GridLayout sectionLayout = new GridLayout();
            sectionLayout.numColumns = 3;
            isrFileComposite.setLayout( sectionLayout );
            isrMapFileSection.setClient( isrFileComposite );
            
            // Zero margins keep the label and text row in line with the browse button placed in
            // the outer grid.
            isrMapFileComposite = formToolkit.createComposite( isrFileComposite, SWT.NONE );
            GridLayout isrMapFileCompositeLayout = new GridLayout();
	        isrMapFileCompositeLayout.numColumns = 2;
            isrMapFileCompositeLayout.marginHeight = 0;
            isrMapFileCompositeLayout.marginWidth = 0;
            GridData isrMapFileCompositeLData = new GridData();
            isrMapFileCompositeLData.horizontalAlignment = GridData.FILL;
	        isrMapFileCompositeLData.grabExcessHorizontalSpace = true;
            isrMapFileCompositeLData.horizontalSpan = 2;
            isrMapFileComposite.setLayoutData( isrMapFileCompositeLData );
            isrMapFileComposite.setLayout( isrMapFileCompositeLayout );

            String label = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.isrsection.isrmapfile.label"); //$NON-NLS-1$
            isrFilenameLabel = formToolkit.createLabel( isrMapFileComposite, label, SWT.NONE );
            String tooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.isrsection.isrmapfile.tooltip"); //$NON-NLS-1$
            isrFilenameLabel.setToolTipText(tooltip);
            // Starts empty; performUpdate fills it later on the display thread when the editor has
            // a data file.
            isrFilenameText = formToolkit.createText(isrMapFileComposite, "", SWT.BORDER); //$NON-NLS-1$
            String textTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.isrsection.isrmapfile.tooltip"); //$NON-NLS-1$
            isrFilenameText.setToolTipText(textTooltip);
            GridData isrFilenameTextLData = new GridData();
            isrFilenameTextLData.horizontalAlignment = GridData.FILL;
	        isrFilenameTextLData.grabExcessHorizontalSpace = true;
            GridData isrFilenameTextLData1 = new GridData();
	        isrFilenameTextLData1.grabExcessHorizontalSpace = true;
	        isrFilenameTextLData1.horizontalAlignment = GridData.FILL;
	        isrFilenameText.setLayoutData(isrFilenameTextLData1);
	        
            isrFilenameText.addModifyListener(new ModifyListener()	{
                public void modifyText(ModifyEvent e) {
	        	// Same monitor as the synchronized performUpdate; setText there fires this
	        	// listener on the same thread, so the reentrant lock is taken again and updating
	        	// is seen as true.
	        	synchronized( MapFilesSettingsForm.this ) {
		    		if ( !updating) {
			        	// Any user change marks the editor dirty and enables apply and reset, even
			        	// if the text ends up equal to the stored path.
			        	markAsDirty();
                        isrMapFileChanged = true;
	        		}
	        	}
	        }});

	        String browseLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.isrsection.isrmapfilebrowse.label"); //$NON-NLS-1$
	        isrBrowseButton = formToolkit.createButton( isrFileComposite, browseLabel, SWT.PUSH | SWT.CENTER );
            String browseTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.isrsection.isrmapfilebrowse.tooltip"); //$NON-NLS-1$
	    	isrBrowseButton.setToolTipText(browseTooltip);
	        GridData isrBrowseButtonLData = new GridData();
	        isrBrowseButtonLData.horizontalAlignment = GridData.FILL;
            isrBrowseButton.setLayoutData( isrBrowseButtonLData );
            isrBrowseButton.addSelectionListener( new SelectionAdapter() {
                public void widgetSelected( SelectionEvent evt ) {
                    // Passing the target field lets one handler serve every section's browse
                    // button.
                    browseButtonSelected( evt, isrFilenameText );
                }
            });
        }

        // Add RTOS map file section
        if ( ( taskObjs != null && taskObjs.length > 0 )
          || ( traceObjs != null && traceObjs.length > 0 )
          || ( memErrObjs != null && memErrObjs.length > 0 ) ) {

            // Included for task, trace or memory error objects, matching the kinds that
            // getRTOSMapFile and setRTOSMapFile visit.
            hasRTOS = true;

            rtosMapFileSection = formToolkit.createSection( composite, Section.TITLE_BAR | Section.DESCRIPTION );
            String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.rtossection.title"); //$NON-NLS-1$
        	rtosMapFileSection.setText( sectionTitle );
            String sectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.rtossection.description"); //$NON-NLS-1$
            rtosMapFileSection.setDescription( sectionDescription );
            GridData sectionData =  new GridData();
            sectionData.grabExcessVerticalSpace = true;
            sectionData.verticalAlignment = GridData.FILL;
            sectionData.grabExcessHorizontalSpace = true;
            sectionData.horizontalAlignment = GridData.FILL;
            rtosMapFileSection.setLayoutData( sectionData );
            
            Composite rtosFileComposite = toolkit.createComposite( rtosMapFileSection );
            GridLayout sectionLayout = new GridLayout();
            sectionLayout.numColumns = 3;
            rtosFileComposite.setLayout( sectionLayout );
            rtosMapFileSection.setClient( rtosFileComposite );
            
            rtosMapFileComposite = formToolkit.createComposite( rtosFileComposite, SWT.NONE );
            GridLayout rtosMapFileCompositeLayout = new GridLayout();
	        rtosMapFileCompositeLayout.numColumns = 2;
            rtosMapFileCompositeLayout.marginHeight = 0;
            rtosMapFileCompositeLayout.marginWidth = 0;
            GridData rtosMapFileCompositeLData = new GridData();
            rtosMapFileCompositeLData.horizontalAlignment = GridData.FILL;
	        rtosMapFileCompositeLData.grabExcessHorizontalSpace = true;
            rtosMapFileCompositeLData.horizontalSpan = 2;
            rtosMapFileComposite.setLayoutData( rtosMapFileCompositeLData );
            rtosMapFileComposite.setLayout( rtosMapFileCompositeLayout );

            String label = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.rtossection.rtosmapfile.label"); //$NON-NLS-1$
            rtosFilenameLabel = formToolkit.createLabel( rtosMapFileComposite, label, SWT.NONE );
            String tooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.rtossection.rtosmapfile.tooltip"); //$NON-NLS-1$
            rtosFilenameLabel.setToolTipText(tooltip);
            rtosFilenameText = formToolkit.createText(rtosMapFileComposite, "", SWT.BORDER); //$NON-NLS-1$
            String textTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.rtossection.rtosmapfile.tooltip"); //$NON-NLS-1$
            rtosFilenameText.setToolTipText(textTooltip);
            GridData rtosFilenameTextLData = new GridData();
            rtosFilenameTextLData.horizontalAlignment = GridData.FILL;
	        rtosFilenameTextLData.grabExcessHorizontalSpace = true;
            GridData rtosFilenameTextLData1 = new GridData();
	        rtosFilenameTextLData1.grabExcessHorizontalSpace = true;
	        rtosFilenameTextLData1.horizontalAlignment = GridData.FILL;
	        rtosFilenameText.setLayoutData(rtosFilenameTextLData1);
	        
            // Sets only the RTOS flag, so a later apply writes this path alone while the other
            // fields keep what was loaded.
            rtosFilenameText.addModifyListener(new ModifyListener()	{
                public void modifyText(ModifyEvent e) {
	        	synchronized( MapFilesSettingsForm.this ) {
		    		if ( !updating) {
			        	markAsDirty();
                        rtosMapFileChanged = true;
	        		}
	        	}
	        }});

            String browseLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.rtossection.rtosmapfilebrowse.label"); //$NON-NLS-1$
	        rtosBrowseButton = formToolkit.createButton( rtosFileComposite, browseLabel, SWT.PUSH | SWT.CENTER );
            String browseTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.rtossection.rtosmapfilebrowse.tooltip"); //$NON-NLS-1$
	    	rtosBrowseButton.setToolTipText(browseTooltip);
	        GridData rtosBrowseButtonLData = new GridData();
	        rtosBrowseButtonLData.horizontalAlignment = GridData.FILL;
            rtosBrowseButton.setLayoutData( rtosBrowseButtonLData );
            rtosBrowseButton.addSelectionListener( new SelectionAdapter() {
                public void widgetSelected( SelectionEvent evt ) {
                    // The chosen path goes through setText, so this field's modify listener
                    // records the edit.
                    browseButtonSelected( evt, rtosFilenameText );
                }
            });
        }

        // Add User Tag map file section
        if ( traceObjs != null && traceObjs.length > 0 ) {

            // Included only when event trace objects exist.
            hasUDE = true;

            userTagMapFileSection = formToolkit.createSection( composite, Section.TITLE_BAR | Section.DESCRIPTION );
            String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.usertagsection.title"); //$NON-NLS-1$
        	userTagMapFileSection.setText( sectionTitle );
            String sectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.usertagsection.description"); //$NON-NLS-1$
            userTagMapFileSection.setDescription( sectionDescription );
            GridData sectionData =  new GridData();
            sectionData.grabExcessVerticalSpace = true;
            sectionData.verticalAlignment = GridData.FILL;
            sectionData.grabExcessHorizontalSpace = true;
            sectionData.horizontalAlignment = GridData.FILL;
            userTagMapFileSection.setLayoutData( sectionData );
            
            Composite userTagFileComposite = toolkit.createComposite( userTagMapFileSection );
            GridLayout sectionLayout = new GridLayout();
            sectionLayout.numColumns = 3;
            userTagFileComposite.setLayout( sectionLayout );
            userTagMapFileSection.setClient( userTagFileComposite );
            
            userTagMapFileComposite = formToolkit.createComposite( userTagFileComposite, SWT.NONE );
            GridLayout userTagMapFileCompositeLayout = new GridLayout();
	        userTagMapFileCompositeLayout.numColumns = 2;
            userTagMapFileCompositeLayout.marginHeight = 0;
            userTagMapFileCompositeLayout.marginWidth = 0;
            GridData userTagMapFileCompositeLData = new GridData();
            userTagMapFileCompositeLData.horizontalAlignment = GridData.FILL;
	        userTagMapFileCompositeLData.grabExcessHorizontalSpace = true;
            userTagMapFileCompositeLData.horizontalSpan = 2;
            userTagMapFileComposite.setLayoutData( userTagMapFileCompositeLData );
            userTagMapFileComposite.setLayout( userTagMapFileCompositeLayout );

            String label = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.usertagsection.usertagmapfile.label"); //$NON-NLS-1$
            userTagFilenameLabel = formToolkit.createLabel( userTagMapFileComposite, label, SWT.NONE );
            String tooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.usertagsection.usertagmapfile.tooltip"); //$NON-NLS-1$
            userTagFilenameLabel.setToolTipText(tooltip);
            userTagFilenameText = formToolkit.createText(userTagMapFileComposite, "", SWT.BORDER); //$NON-NLS-1$
            String textTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.usertagsection.usertagmapfile.tooltip"); //$NON-NLS-1$
            userTagFilenameText.setToolTipText(textTooltip);
            GridData userTagFilenameTextLData = new GridData();
            userTagFilenameTextLData.horizontalAlignment = GridData.FILL;
	        userTagFilenameTextLData.grabExcessHorizontalSpace = true;
            GridData userTagFilenameTextLData1 = new GridData();
	        userTagFilenameTextLData1.grabExcessHorizontalSpace = true;
	        userTagFilenameTextLData1.horizontalAlignment = GridData.FILL;
	        userTagFilenameText.setLayoutData(userTagFilenameTextLData1);

            // Same edit tracking as the other fields, recorded in the user tag flag.
            userTagFilenameText.addModifyListener(new ModifyListener()	{
                public void modifyText(ModifyEvent e) {
	        	synchronized( MapFilesSettingsForm.this ) {
		    		if ( !updating) {
			        	markAsDirty();
                        userTagMapFileChanged = true;
	        		}
	        	}
	        }});
	        
            String browseLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.usertagsection.usertagmapfilebrowse.label"); //$NON-NLS-1$
	        userTagBrowseButton = formToolkit.createButton( userTagFileComposite, browseLabel, SWT.PUSH | SWT.CENTER );
            String browseTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.usertagsection.usertagmapfilebrowse.tooltip"); //$NON-NLS-1$
	    	userTagBrowseButton.setToolTipText(browseTooltip);
	        GridData userTagBrowseButtonLData = new GridData();
	        userTagBrowseButtonLData.horizontalAlignment = GridData.FILL;
            userTagBrowseButton.setLayoutData( userTagBrowseButtonLData );
            userTagBrowseButton.addSelectionListener( new SelectionAdapter() {
                public void widgetSelected( SelectionEvent evt ) {
                    browseButtonSelected( evt, userTagFilenameText );
                }
            });
        }

        // Add memory map file section
        if ( ( memObjs != null && memObjs.length > 0 )
          || ( memErrObjs != null && memErrObjs.length > 0 ) ) {

            // Shown for memory call or memory error objects, since both kinds carry a memory map
            // path.
            hasMem = true;

            memMapFileSection = formToolkit.createSection( composite, Section.TITLE_BAR | Section.DESCRIPTION );
            String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.memorycallsection.title"); //$NON-NLS-1$
            memMapFileSection.setText( sectionTitle );
            String sectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.memorycallsection.description"); //$NON-NLS-1$
            memMapFileSection.setDescription( sectionDescription );
            GridData sectionData =  new GridData();
            sectionData.grabExcessVerticalSpace = true;
            sectionData.verticalAlignment = GridData.FILL;
            sectionData.grabExcessHorizontalSpace = true;
            sectionData.horizontalAlignment = GridData.FILL;
            memMapFileSection.setLayoutData( sectionData );
            
            Composite memFileComposite = toolkit.createComposite( memMapFileSection );
            GridLayout sectionLayout = new GridLayout();
            sectionLayout.numColumns = 3;
            memFileComposite.setLayout( sectionLayout );
            memMapFileSection.setClient( memFileComposite );
            
            memMapFileComposite = formToolkit.createComposite( memFileComposite, SWT.NONE );
            GridLayout memMapFileCompositeLayout = new GridLayout();
	        memMapFileCompositeLayout.numColumns = 2;
            memMapFileCompositeLayout.marginHeight = 0;
            memMapFileCompositeLayout.marginWidth = 0;
            GridData memMapFileCompositeLData = new GridData();
            memMapFileCompositeLData.horizontalAlignment = GridData.FILL;
	        memMapFileCompositeLData.grabExcessHorizontalSpace = true;
            memMapFileCompositeLData.horizontalSpan = 2;
            memMapFileComposite.setLayoutData( memMapFileCompositeLData );
            memMapFileComposite.setLayout( memMapFileCompositeLayout );

            String label = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.memorycallsection.memorycallmapfile.label"); //$NON-NLS-1$
            memFilenameLabel = formToolkit.createLabel( memMapFileComposite, label, SWT.NONE );
            String tooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.memorycallsection.memorycallmapfile.tooltip"); //$NON-NLS-1$
            memFilenameLabel.setToolTipText(tooltip);
            memFilenameText = formToolkit.createText(memMapFileComposite, "", SWT.BORDER); //$NON-NLS-1$
            String textTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.memorycallsection.memorycallmapfile.tooltip"); //$NON-NLS-1$
            memFilenameText.setToolTipText(textTooltip);
            GridData memFilenameTextLData = new GridData();
            memFilenameTextLData.horizontalAlignment = GridData.FILL;
	        memFilenameTextLData.grabExcessHorizontalSpace = true;
            GridData memFilenameTextLData1 = new GridData();
	        memFilenameTextLData1.grabExcessHorizontalSpace = true;
	        memFilenameTextLData1.horizontalAlignment = GridData.FILL;
	        memFilenameText.setLayoutData(memFilenameTextLData1);

            // Records edits in the memory flag; apply then writes the path into memory call and
            // memory error objects alike.
            memFilenameText.addModifyListener(new ModifyListener()	{
                public void modifyText(ModifyEvent e) {
	        	synchronized( MapFilesSettingsForm.this ) {
		    		if ( !updating) {
			        	markAsDirty();
                        memMapFileChanged = true;
	        		}
	        	}
	        }});
	        
            String browseLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.memorycallsection.memorycallmapfilebrowse.label"); //$NON-NLS-1$
	        memBrowseButton = formToolkit.createButton( memFileComposite, browseLabel, SWT.PUSH | SWT.CENTER );
            String browseTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.memorycallsection.memorycallmapfilebrowse.tooltip"); //$NON-NLS-1$
	    	memBrowseButton.setToolTipText(browseTooltip);
	        GridData memBrowseButtonLData = new GridData();
	        memBrowseButtonLData.horizontalAlignment = GridData.FILL;
            memBrowseButton.setLayoutData( memBrowseButtonLData );
            memBrowseButton.addSelectionListener( new SelectionAdapter() {
                public void widgetSelected( SelectionEvent evt ) {
                    browseButtonSelected( evt, memFilenameText );
                }
            });
        }

        // Add memory errors map file section
        if ( memErrObjs != null && memErrObjs.length > 0 ) {

            // Only memory error objects carry this path, so the section depends on memErrObjs
            // alone.
            hasMemErr = true;

            String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.memoryerrorsection.title"); //$NON-NLS-1$
            memErrMapFileSection = formToolkit.createSection( composite, Section.TITLE_BAR | Section.DESCRIPTION);
            memErrMapFileSection.setText(sectionTitle);
            String sectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.memoryerrorsection.description"); //$NON-NLS-1$
            memErrMapFileSection.setDescription(sectionDescription);
            GridData sectionData =  new GridData();
            sectionData.grabExcessVerticalSpace = true;
            sectionData.verticalAlignment = GridData.FILL;
            sectionData.grabExcessHorizontalSpace = true;
            sectionData.horizontalAlignment = GridData.FILL;
            memErrMapFileSection.setLayoutData(sectionData);
            
            Composite memErrFileComposite = toolkit.createComposite( memErrMapFileSection );
            GridLayout sectionLayout = new GridLayout();
            sectionLayout.numColumns = 3;
            memErrFileComposite.setLayout( sectionLayout );
            memErrMapFileSection.setClient( memErrFileComposite );
            
            memErrMapFileComposite = formToolkit.createComposite( memErrFileComposite, SWT.NONE );
            GridLayout memErrMapFileCompositeLayout = new GridLayout();
	        memErrMapFileCompositeLayout.numColumns = 2;
            memErrMapFileCompositeLayout.marginHeight = 0;
            memErrMapFileCompositeLayout.marginWidth = 0;
            GridData memErrMapFileCompositeLData = new GridData();
            memErrMapFileCompositeLData.horizontalAlignment = GridData.FILL;
	        memErrMapFileCompositeLData.grabExcessHorizontalSpace = true;
            memErrMapFileCompositeLData.horizontalSpan = 2;
            memErrMapFileComposite.setLayoutData( memErrMapFileCompositeLData );
            memErrMapFileComposite.setLayout( memErrMapFileCompositeLayout );

            String label = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.memoryerrorsection.memoryerrormapfile.label"); //$NON-NLS-1$
            memErrFilenameLabel = formToolkit.createLabel(memErrMapFileComposite, label, SWT.NONE );
            String tooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.memoryerrorsection.memoryerrormapfile.tooltip"); //$NON-NLS-1$
            memErrFilenameLabel.setToolTipText(tooltip);
            memErrFilenameText = formToolkit.createText(memErrMapFileComposite, "", SWT.BORDER); //$NON-NLS-1$
            String textTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.memoryerrorsection.memoryerrormapfile.tooltip"); //$NON-NLS-1$
            memErrFilenameText.setToolTipText(textTooltip);
            GridData memErrFilenameTextLData = new GridData();
            memErrFilenameTextLData.horizontalAlignment = GridData.FILL;
	        memErrFilenameTextLData.grabExcessHorizontalSpace = true;
            GridData memErrFilenameTextLData1 = new GridData();
	        memErrFilenameTextLData1.grabExcessHorizontalSpace = true;
	        memErrFilenameTextLData1.horizontalAlignment = GridData.FILL;
	        memErrFilenameText.setLayoutData(memErrFilenameTextLData1);

            // Records edits in the memory errors flag, which apply and performUpdate consult
            // separately from the memory flag.
            memErrFilenameText.addModifyListener(new ModifyListener()	{
                public void modifyText(ModifyEvent e) {
	        	synchronized( MapFilesSettingsForm.this ) {
		    		if ( !updating) {
			        	markAsDirty();
                        memErrMapFileChanged = true;
	        		}
	        	}
	        }});
	        
            String browseLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.memoryerrorsection.memoryerrormapfilebrowse.label"); //$NON-NLS-1$
	        memErrBrowseButton = formToolkit.createButton( memErrFileComposite, browseLabel, SWT.PUSH | SWT.CENTER );
            String browseTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.mapfilesettingsform.memoryerrorsection.memoryerrormapfilebrowse.tooltip"); //$NON-NLS-1$
	    	memErrBrowseButton.setToolTipText(browseTooltip);
	        GridData memErrBrowseButtonLData = new GridData();
	        memErrBrowseButtonLData.horizontalAlignment = GridData.FILL;
            memErrBrowseButton.setLayoutData(memErrBrowseButtonLData);
            memErrBrowseButton.addSelectionListener( new SelectionAdapter() {
                public void widgetSelected( SelectionEvent evt ) {
                    browseButtonSelected( evt, memErrFilenameText );
                }
            });
        }

		// Help requested on the form as a whole opens the general map file help; per-widget help
		// is attached next.
		this.addHelpListener(new HelpListener() {
			public void helpRequested(HelpEvent e) {
				IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
				whs.displayHelp("com.elnerix.doc.analysis.help.editor_datafile_map_file_contexthelp"); //$NON-NLS-1$
			}
		});

		// Must run after the sections are built because it attaches help to their text fields and
		// buttons.
		setHelpContextIds();

		// Fields are filled only when the editor has a data file; otherwise they stay empty and
		// the changed flags stay false.
		DataFileDef datafile = dfEditor.getDataFile();
		if ( datafile != null ) {
			init();
		}
    }

    /**
     * Registers help ids only for widgets whose section was created, since the other widget fields
     * are null.
     */
    private void setHelpContextIds() {
        IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
	    if ( hasISR ) {
            whs.setHelp(isrFilenameText,"com.elnerix.doc.analysis.help.editor_datafile_map_file_isr_contexthelp"); //$NON-NLS-1$
            whs.setHelp(isrBrowseButton,"com.elnerix.doc.analysis.help.editor_datafile_map_file_isr_contexthelp"); //$NON-NLS-1$
	    }
	    if ( hasRTOS ) {
            whs.setHelp(rtosFilenameText,"com.elnerix.doc.analysis.help.editor_datafile_map_file_rtos_contexthelp"); //$NON-NLS-1$
            whs.setHelp(rtosBrowseButton,"com.elnerix.doc.analysis.help.editor_datafile_map_file_rtos_contexthelp"); //$NON-NLS-1$
	    }
	    if ( hasUDE ) {
            whs.setHelp(userTagFilenameText,"com.elnerix.doc.analysis.help.editor_datafile_map_file_ude_contexthelp"); //$NON-NLS-1$
            whs.setHelp(userTagBrowseButton,"com.elnerix.doc.analysis.help.editor_datafile_map_file_ude_contexthelp"); //$NON-NLS-1$
	    }
  	    if ( hasMem ) {
            whs.setHelp(memFilenameText,"com.elnerix.doc.analysis.help.editor_datafile_map_file_memory_contexthelp"); //$NON-NLS-1$
            whs.setHelp(memBrowseButton,"com.elnerix.doc.analysis.help.editor_datafile_map_file_memory_contexthelp"); //$NON-NLS-1$
	    }
  	    if ( hasMemErr ) {
            whs.setHelp(memErrFilenameText,"com.elnerix.doc.analysis.help.editor_datafile_map_file_memory_error_contexthelp"); //$NON-NLS-1$
            whs.setHelp(memErrBrowseButton,"com.elnerix.doc.analysis.help.editor_datafile_map_file_memory_error_contexthelp"); //$NON-NLS-1$
	    }
    }

    /**
     * Shows the same general context help as the form's help listener.
     */
    public void performHelp() {
        IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
        whs.displayHelp("com.elnerix.doc.analysis.help.editor_datafile_map_file_contexthelp"); //$NON-NLS-1$
    }

	/**
	 * Called when this form is shown; mirrors the editor's history into back and forward so each
	 * is enabled only when a step in that direction is possible.
	 */
	public void activateForm() {
        this.backAction.setEnabled( this.dfEditor.canGoBack() );
        this.forwardAction.setEnabled( this.dfEditor.canGoForward() );
	}

	public String getID() {
		return ID;
	}
    
	/**
	 * True while any field holds an edit that apply has not written and reset has not discarded.
	 */
	public boolean hasChanged() {
        return isrMapFileChanged
            || rtosMapFileChanged
            || userTagMapFileChanged
            || memMapFileChanged
            || memErrMapFileChanged;
	}
	
	/**
	 * Ties the editor's dirty state and this form's apply and reset actions together; apply and
	 * reset later disable the actions but do not clear the editor's dirty state.
	 */
	private void markAsDirty() {
		dfEditor.markAsDirty();
		applyAction.setEnabled(true);
		resetAction.setEnabled(true);
	}

	/**
	 * Reports that leaving is allowed regardless of unapplied edits; those edits remain in the
	 * fields and flags for when the form is shown again.
	 */
	public boolean canLeaveThePage() {
		return true;
	}

    /**
     * Opens a file chooser offering *.map files first with *.* as the alternative. Cancel returns
     * null and leaves the field untouched; a chosen path is written with setText, which fires the
     * field's modify listener and so marks the form dirty just like typing.
     */
    private void browseButtonSelected( SelectionEvent evt, Text text ) {
        FileDialog dialog = new FileDialog( this.getShell(), SWT.OPEN );
        dialog.setFilterExtensions(new String[] {"*.map", "*.*"}); //$NON-NLS-1$ //$NON-NLS-2$
        String path = dialog.open();
        if ( path == null ) {
            return;
        }
        text.setText( path );
    }

	/**
	 * Copies stored paths into fields the user has not edited, holding the form monitor. For
	 * example, in UPDATE mode, if the RTOS field was edited but the memory field was not and the
	 * stored memory path differs from its text, only the memory field is overwritten and
	 * markAsDirty runs; in INIT the same difference fills the field without marking dirty.
	 */
	private synchronized void performUpdate(int mode)
	{
        // With no sections there are no fields to fill, so the flags and the updating state are
        // left as they are.
        if ( !hasISR && !hasUDE && !hasRTOS && !hasMem && !hasMemErr ) {
            return;
        }

		// Raised before any setText so the modify listeners ignore these writes.
		this.updating = true;
		boolean dsDirty = false;

		// RESET drops every pending edit, so each field below is reloaded from the objects.
		if(mode == RESET) {
			isrMapFileChanged = false;
			rtosMapFileChanged = false;
	        userTagMapFileChanged = false;
	        memMapFileChanged = false;
	        memErrMapFileChanged = false;
        }

        // A null stored path leaves the field's current text as it is, and an equal one avoids a
        // needless write and a needless dirty mark.
        if ( !this.isrMapFileChanged && hasISR ) {
        	String isr = this.getISRMapFile();
        	if (isr != null){
                if (!this.isrFilenameText.getText().equals(isr)) {
                    this.isrFilenameText.setText(isr);
                    dsDirty = true;
        		}
        	}
        }

        if ( !this.rtosMapFileChanged && hasRTOS ) {
        	String rtos = this.getRTOSMapFile();
        	if (rtos != null){
                if (!this.rtosFilenameText.getText().equals(rtos)) {
                    this.rtosFilenameText.setText(rtos);
                    dsDirty = true;
        		}
        	}
        }

        // No section flag is tested here; getUDEMapFile returns null when the section is absent,
        // and the null test then keeps the absent widget from being read.
        if ( !this.userTagMapFileChanged ) {
        	String ude = this.getUDEMapFile();
        	if (ude != null){
                if (!this.userTagFilenameText.getText().equals(ude)) {
                    this.userTagFilenameText.setText(ude);
                    dsDirty = true;
        		}
        	}
        }

        // As above, the getter's null result for an absent section keeps the null widget from
        // being read.
        if ( !this.memMapFileChanged ) {
        	String mem = this.getMemMapFile();
        	if (mem != null){
                if (!this.memFilenameText.getText().equals(mem)) {
                    this.memFilenameText.setText(mem);
                    dsDirty = true;
        		}
        	}
        }

        if ( !this.memErrMapFileChanged ) {
        	String memErr = this.getMemErrMapFile();
        	if (memErr != null){
                if (!this.memErrFilenameText.getText().equals(memErr)) {
                    this.memErrFilenameText.setText(memErr);
                    dsDirty = true;
        		}
        	}
        }

		// INIT never marks dirty, since filling the form on open is not an edit; UPDATE and RESET
		// do when any field's text was replaced.
		if(dsDirty && mode != INIT) {
			markAsDirty();
		}
		// Cleared last so that later user typing counts as an edit again.
		this.updating = false;
    }

    /**
     * Reads from the first task object only; the trace branch assigns nothing, so without task
     * objects the result is null. Exceptions are logged at debug level and also yield null.
     */
    private String getISRMapFile()
    {
    	if ( !hasISR ) return null;
        String isr = null;
        try {
        	if (taskObjs != null && taskObjs.length > 0 ) {
                Task_DataObjDef task = Task_DataObjDefHelper.narrow( taskObjs[0] );
                isr = task.getISRMap();
        	}
        	else if( traceObjs != null && traceObjs.length > 0 ) {
        		EventTrace_DataObjDefHelper.narrow( traceObjs[0] );
        	}
        }
        catch( Exception ex )
        {
            PluginLog.outputDebug(ex.getMessage(), PluginLog.DEBUG_LEV5);
        }
        return isr;
    }
    
    /**
     * Writes the same path into every task object, then narrows each trace object. An exception
     * ends the work at that object, so later objects keep their old value; it is logged and its
     * stack trace printed.
     */
    private void setISRMapFile( String isr )
    {
    	try {
	        for (int i = 0; taskObjs != null && taskObjs.length > i; i++) {
	            Task_DataObjDef task = Task_DataObjDefHelper.narrow( taskObjs[i] );
	            task.setISRMap( isr );
	        }
	        for (int i = 0; traceObjs != null && traceObjs.length > i; i++) {
	            EventTrace_DataObjDefHelper.narrow( traceObjs[i] );
	        }
    	}
        catch( Exception ex )
        {
            PluginLog.outputDebug(ex.getMessage(), PluginLog.DEBUG_LEV5);
            ex.printStackTrace();
        }
    }

    /**
     * The first non-empty array in the order task, trace, memory error decides the branch, so
     * memory error objects are consulted only when there are no task or trace objects.
     */
    private String getRTOSMapFile()
    {
    	if ( !hasRTOS ) return null;
        String rtos = null;
        try {
        	if (taskObjs != null && taskObjs.length > 0 ) {
                Task_DataObjDef task = Task_DataObjDefHelper.narrow( taskObjs[0] );
                rtos = task.getRtosMap();
        	} else if( traceObjs != null && traceObjs.length > 0 ) {
        		EventTrace_DataObjDefHelper.narrow( traceObjs[0] );
        	} else if( memErrObjs != null && memErrObjs.length > 0 ) {
        		MemErr_DataObjDef memErr = MemErr_DataObjDefHelper.narrow( memErrObjs[0] );
    			rtos = memErr.getRtosMap();
        	}
        }
        catch( Exception ex )
        {
            PluginLog.outputDebug(ex.getMessage(), PluginLog.DEBUG_LEV5);
        }
        return rtos;
    }

    /**
     * Writes the path to all task objects and then all memory error objects, narrowing trace
     * objects in between; a failure partway leaves the remaining objects unchanged and is only
     * logged.
     */
    private void setRTOSMapFile( String rtos )
    {
    	try {
	        for (int i = 0; taskObjs != null && taskObjs.length > i; i++) {
	            Task_DataObjDef task = Task_DataObjDefHelper.narrow( taskObjs[i] );
	            task.setRtosMap( rtos );
	        }
	        for (int i = 0; traceObjs != null && traceObjs.length > i; i++) {
	            EventTrace_DataObjDefHelper.narrow( traceObjs[i] );
	        }
	        for (int i = 0; memErrObjs != null && memErrObjs.length > i; i++) {
	            MemErr_DataObjDef memErr = MemErr_DataObjDefHelper.narrow( memErrObjs[i] );
	            memErr.setRtosMap( rtos );
	        }
    	}
        catch( Exception ex )
        {
            PluginLog.outputDebug(ex.getMessage(), PluginLog.DEBUG_LEV5);
        }
    }

    private String getUDEMapFile()
    {
    	if ( !hasUDE ) return null;
        String ude = null;
        try {
        	if( traceObjs != null && traceObjs.length > 0 ) {
        		EventTrace_DataObjDefHelper.narrow( traceObjs[0] );
        	}
        }
        catch( Exception ex )
        {
            PluginLog.outputDebug(ex.getMessage(), PluginLog.DEBUG_LEV5);
        }
        return ude;
    }
    
    private void setUDEMapFile( String ude )
    {
    	try {
	        for (int i = 0; traceObjs != null && traceObjs.length > i; i++) {
	            EventTrace_DataObjDefHelper.narrow( traceObjs[i] );
	        }
    	}
        catch( Exception ex )
        {
            PluginLog.outputDebug(ex.getMessage(), PluginLog.DEBUG_LEV5);
        }
    }

    /**
     * Memory call objects take precedence; memory error objects are read only when there are no
     * memory call objects. Exceptions are logged and give null.
     */
    private String getMemMapFile()
    {
    	if ( !hasMem ) return null;
        String mem = null;
        try {
        	if (memObjs != null && memObjs.length > 0 ) {
                MemCall_DataObjDef memObj = MemCall_DataObjDefHelper.narrow( memObjs[0] );
                mem = memObj.getMemoryMap();
        	} else if( memErrObjs != null && memErrObjs.length > 0 ) {
        		MemErr_DataObjDef memErr = MemErr_DataObjDefHelper.narrow( memErrObjs[0] );
    			mem = memErr.getMemoryMap();
        	}
        }
        catch( Exception ex )
        {
            PluginLog.outputDebug(ex.getMessage(), PluginLog.DEBUG_LEV5);
        }
        return mem;
    }
    
    /**
     * Writes the path to every memory call object and then every memory error object, so both
     * kinds end up with one shared memory map path.
     */
    private void setMemMapFile( String mem )
    {
    	try {
	        for (int i = 0; memObjs != null && memObjs.length > i; i++) {
	            MemCall_DataObjDef memObj = MemCall_DataObjDefHelper.narrow( memObjs[i] );
	            memObj.setMemoryMap( mem );
	        }
	        for (int i = 0; memErrObjs != null && memErrObjs.length > i; i++) {
	            MemErr_DataObjDef memErr = MemErr_DataObjDefHelper.narrow( memErrObjs[i] );
	            memErr.setMemoryMap( mem );
	        }
    	}
        catch( Exception ex )
        {
            PluginLog.outputDebug(ex.getMessage(), PluginLog.DEBUG_LEV5);
        }
    }

    /**
     * Reads the memory errors path from the first memory error object only; exceptions are logged
     * and give null.
     */
    private String getMemErrMapFile()
    {
    	if ( !hasMemErr ) return null;
        String memErr = null;
        try {
        	if ( memErrObjs != null && memErrObjs.length > 0 ) {
        		MemErr_DataObjDef memErrObj = MemErr_DataObjDefHelper.narrow( memErrObjs[0] );
        		memErr = memErrObj.getMemoryErrorsMap();
        	}
        }
        catch( Exception ex )
        {
            PluginLog.outputDebug(ex.getMessage(), PluginLog.DEBUG_LEV5);
        }
        return memErr;
    }
    
    /**
     * Applies the path to all memory error objects; a failure stops at that object and is logged.
     */
    private void setMemErrMapFile( String memErr )
    {
    	try {
	        for (int i = 0; memErrObjs != null && memErrObjs.length > i; i++) {
	            MemErr_DataObjDef memErrObj = MemErr_DataObjDefHelper.narrow( memErrObjs[i] );
	            memErrObj.setMemoryErrorsMap( memErr );
	        }
    	}
        catch( Exception ex )
        {
            PluginLog.outputDebug(ex.getMessage(), PluginLog.DEBUG_LEV5);
        }
    }

    /**
     * Writes edited fields into the data objects. A field is written only when its changed flag is
     * set and the stored path is null or different, and only a written field has its flag cleared.
     * Example: the user edits the memory field and then restores the original text, so the flag is
     * true but the texts match; nothing is written and the flag stays set, yet the actions are
     * still disabled below.
     */
    public void apply() {
        
    	// Nothing to write when no flag is set; the actions and the editor's dirty state are left
    	// alone.
    	if ( !hasChanged() ) return;

        if ( !hasISR && !hasUDE && !hasRTOS && !hasMem && !hasMemErr ) {
            return;
        }

    	try {
            if ( hasISR ) {
                String s = isrFilenameText.getText();
                // The stored value is read again here so the comparison is against the objects,
                // not against the text last loaded into the field.
                String isr = this.getISRMapFile();
                if (this.isrMapFileChanged && (isr == null || !s.equals(isr))) {
                    this.setISRMapFile(s);
                    isrMapFileChanged = false;
                }
            }

            if ( hasRTOS ) {
                String s = rtosFilenameText.getText();
                String rtos = this.getRTOSMapFile();
                if (this.rtosMapFileChanged && (rtos == null || !s.equals(rtos))) {
                    this.setRTOSMapFile(s);
                    rtosMapFileChanged = false;
                }
            }

            if ( hasUDE ) {
                String s = userTagFilenameText.getText();
                String ude = this.getUDEMapFile();
                if (this.userTagMapFileChanged && (ude == null || !s.equals(ude))) {
                    this.setUDEMapFile(s);
                    userTagMapFileChanged = false;
                }
            }

            if ( hasMem ) {
                String s = memFilenameText.getText();
                String mem = this.getMemMapFile();
                if (this.memMapFileChanged && (mem == null || !s.equals(mem))) {
                    this.setMemMapFile(s);
                    memMapFileChanged = false;
                }
            }

            if ( hasMemErr ) {
                String s = memErrFilenameText.getText();
                String memerr = this.getMemErrMapFile();
                if (this.memErrMapFileChanged && (memerr == null || !s.equals(memerr))) {
                    this.setMemErrMapFile(s);
                    memErrMapFileChanged = false;
                }
            }

    		// Writing into the objects leaves the data file dirty in the editor, while the form's
    		// own actions return to disabled until the next edit.
    		dfEditor.markAsDirty();
    		applyAction.setEnabled(false);
    		resetAction.setEnabled(false);
    	}
    	catch( Exception ex ) {
    		// Leave the buttons enabled otherwise the changes made will be lost
    	}
    }
    
    /**
     * set the data in accord with the datafile definition
     */
    private void init() {
        // Queued with asyncExec, so the fill runs on the display thread after initForm has
        // returned and every section exists.
        Display  display = this.getDisplay();
		display.asyncExec( new Runnable() {
			public void run() {
				performUpdate(INIT);
			}
		});
	}
    
	/**
	 * Public refresh entry point: reloads only fields the user has not edited, on the display
	 * thread, and marks dirty if any text was replaced.
	 */
	public void update() {
        Display  display = this.getDisplay();
        display.asyncExec( new Runnable() {
           public void run() {
              performUpdate( UPDATE );
           }
        });
     }

	/**
	 * The actions are disabled after performUpdate because a RESET that replaces any text calls
	 * markAsDirty, which enables them; keeping both steps in one runnable preserves that order.
	 */
	public void reset() {
        Display  display = this.getDisplay();
        display.asyncExec( new Runnable() {
           public void run() {
              performUpdate( RESET );
    		  applyAction.setEnabled(false);
    		  resetAction.setEnabled(false);
           }
        });
     }

	/**
	 * Returns the editor.
	 * @return DataFileEditor
	 */
	public DataFileEditor getEditor() {
		// Gives callers the owning editor that was passed to the constructor.
		return dfEditor;
	}

	/**
	 * Returns the formToolkit.
	 * @return FormToolkit
	 */
	public FormToolkit getFormToolkit() {
		// Null until initForm has run.
		return formToolkit;
	}

	/**
	 * Sets the updating.
	 * @param updating The updating to set
	 */
	public void setUpdating(boolean updating) {
		// Lets callers suppress or restore the modify listeners' edit tracking; unlike
		// performUpdate, this write does not take the form monitor.
		this.updating = updating;
	}
	
	/**
	 * return  the updating.
	 * @return updating 
	 */
	public boolean isUpdating() {
		// Reports whether field writes are currently treated as programmatic rather than as user
		// edits.
		return updating;
	}
}
