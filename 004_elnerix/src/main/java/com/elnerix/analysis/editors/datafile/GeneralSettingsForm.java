/*
 * Builds and runs a scrolled editor form with two sections: an IDB file name field with a browse
 * button, and an ordered list of source search directories with up, down, add and remove buttons.
 * initForm must run first, because it creates every widget and toolbar action that the other
 * methods use. Values are loaded from the first data object returned by the editor's
 * getDataObjs(0) through performUpdate, which init, update and reset queue on the UI thread. User
 * edits set idbChanged or sourceChanged and mark the editor dirty, and apply writes the changed
 * values to each data object. The shared updating flag stops the form's own widget writes from
 * being counted as user edits.
 */
package com.elnerix.analysis.editors.datafile;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefHelper;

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
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * The editor drives this form through the IFileConfigForm methods it implements here:
 * activateForm, update, apply, hasChanged, canLeaveThePage and getID.
 */
class GeneralSettingsForm extends ScrolledForm implements IFileConfigForm {
	
	/**
	 * The Unique ID of GeneralSettingsForm
	 */
	public static final String ID = "com.elnerix.analysis.editors.GeneralSettingsForm"; //$NON-NLS-1$
	
	public static final String copyright =
		"(c) Copyright Example Corp 2005."; //$NON-NLS-1$
	
	/**
	 * Mode codes for performUpdate. INIT loads values without dirtying the editor. UPDATE reloads
	 * only the fields the user has not edited, and marks the editor dirty if the IDB name differs.
	 * RESET first clears both change flags, so both fields are overwritten with the stored values.
	 */
	private final int INIT = 1;
	private final int UPDATE = 2;
	private final int RESET = 3;
	
	/**
	 * The associated DataFileEditor
	 */
	private DataFileEditor dfEditor;
	
	/**
	 * The toolkit for managing controls in this form
	 */
	private FormToolkit formToolkit = null;
	
	/**
	 * The two sections are stacked in the single-column body grid, with the IDB section first.
	 */
	private Section idbFileSection;
	private Section sourceSearchSection;
	 
	/**
	 * Tool bar actions of this form
	 */
	private Action homeAction;
	private Action backAction;
	private Action forwardAction;
	/**
	 * Apply and Reset start disabled, are enabled by markAsDirty, and are disabled again after a
	 * successful apply or a reset.
	 */
	private Action applyAction;
	private Action resetAction;
	
	Composite idbFilenameComposite;
    Label idbFilenameLabel;
    Text idbFilenameText;
    Button idbBrowseButton;
    /**
     * Item order is chosen by the user with the up and down buttons, and apply writes the items in
     * that exact order through setSourceFilePaths.
     */
    List searchDirList;
    Composite buttonComposite;
    Button upButton;
    Button downButton;
    Button addButton;
    Button removeButton;
    
    /**
     * Set when the user edits the IDB text. While true, performUpdate leaves the text alone and
     * apply writes it out.
     */
    private boolean idbChanged = false;
    /**
     * Set by any change to the directory list. While true, performUpdate does not replace the list
     * and apply writes it out.
     */
    private boolean sourceChanged = false;
    /**
     * True only while performUpdate writes into the widgets, so the modify listener and list
     * helpers do not record those writes as user changes.
     */
    private boolean updating = false;
	
	/**
	 * Construction
	 * @param editor
	 * @param parent
	 */
	public GeneralSettingsForm(DataFileEditor editor, Composite parent) {
		// Only the scrolled form itself is created here; the sections, widgets and actions do not
		// exist until initForm is called.
		super(parent);
		this.dfEditor = editor;
	}
	
	/**
	 * Initialize the sections for this form
	 */
	public void initForm(final FormToolkit toolkit) {
		// The toolkit is stored first because the rest of this method creates every control
		// through formToolkit.
		this.formToolkit = toolkit;
		// Expansion
		setExpandHorizontal(true);
		setExpandVertical(true);
	    FormColors colors = formToolkit.getColors();
		setBackground(colors.getBackground());
		setForeground(colors.getColor(IFormColors.TITLE));
		setFont(JFaceResources.getHeaderFont());
		// Title
		String formTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.title"); //$NON-NLS-1$
		setText(formTitle);
		
		// Tool Bar
		IToolBarManager toolbarMgr = getToolBarManager();

		// One label and tooltip pair is reused for each toolbar action, and each is reassigned
		// before its action is built.
		String actionLabel, actionTooltip;
		// The Home
		actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.home.label"); //$NON-NLS-1$
		actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.home.tooltip"); //$NON-NLS-1$
		toolbarMgr.add(homeAction = new Action(actionLabel){
			public void run() {
				// Navigation to the home form goes by its form ID string rather than by a
				// reference to the form.
				dfEditor.activateForm("com.elnerix.analysis.editors.DataFileHomeForm", true); //$NON-NLS-1$
			}
		});
		homeAction.setToolTipText(actionTooltip);
		// The Back Button
		actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.back.label"); //$NON-NLS-1$
		actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.back.tooltip"); //$NON-NLS-1$
		toolbarMgr.add(backAction = new Action(actionLabel){
			public void run() {
				dfEditor.goBack();
			}
		});
		backAction.setToolTipText(actionTooltip);
		// The Forward Button
		actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.forward.label"); //$NON-NLS-1$
		actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.forward.tooltip"); //$NON-NLS-1$
		toolbarMgr.add(forwardAction = new Action(actionLabel){
			public void run() {
				dfEditor.goForward();
			}
		});
		forwardAction.setToolTipText(actionTooltip);
		// Separator
		Separator separator = new Separator();
		toolbarMgr.add(separator);
		
		// Apply button
		actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.apply.label"); //$NON-NLS-1$
		actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.apply.tooltip"); //$NON-NLS-1$
		toolbarMgr.add(applyAction = new Action(actionLabel){
			public void run() {
				apply();
			}
		});
		applyAction.setToolTipText(actionTooltip);
		// Reset button
		actionLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.reset.label"); //$NON-NLS-1$
		actionTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.reset.tooltip"); //$NON-NLS-1$
		toolbarMgr.add(resetAction = new Action(actionLabel){
			public void run() {
				reset();
			}
		});
		resetAction.setToolTipText(actionTooltip);
		
		// Both actions stay disabled until markAsDirty runs after the first user edit.
		applyAction.setEnabled(false);
		resetAction.setEnabled(false);
		
		// Update ToolBar.
		updateToolBar();
		
		Composite composite = getBody();
		Font font = composite.getFont();

		// Layout Of the Body
		GridLayout bodyLayout = new GridLayout();
		bodyLayout.verticalSpacing = 10;
		bodyLayout.horizontalSpacing = 10;
		bodyLayout.marginLeft = 10;
		bodyLayout.marginRight = 10;
		// The layout has a single column, so each section takes the full width and the sections
		// stack vertically.
		bodyLayout.makeColumnsEqualWidth = true;
		composite.setLayout(bodyLayout);
		GridData bodyLayoutData = new GridData();
		bodyLayoutData.verticalAlignment = SWT.FILL;
		bodyLayoutData.horizontalAlignment = SWT.FILL;
		composite.setLayoutData(bodyLayoutData);
		
		//--------------------------------
		// IDB Filename Section
		//--------------------------------
		idbFileSection = formToolkit.createSection(composite, Section.TITLE_BAR|Section.DESCRIPTION);
		String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.idbsection.title"); //$NON-NLS-1$
		idbFileSection.setText(sectionTitle);
		String sectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.idbsection.description"); //$NON-NLS-1$
		idbFileSection.setDescription(sectionDescription);

		// This section grabs only horizontal space, so extra vertical space goes to the source
		// section below it.
		GridData idbSectionLayoutData = new GridData();
		idbSectionLayoutData.grabExcessHorizontalSpace = true;
		idbSectionLayoutData.horizontalAlignment = SWT.FILL;
		idbFileSection.setLayoutData(idbSectionLayoutData);
		
		Composite idbFileComposite = toolkit.createComposite(idbFileSection);
		GridLayout idbFileLayout = new GridLayout();
		// Three columns: the label and text composite spans two columns and the browse button
		// takes the third.
		idbFileLayout.numColumns = 3;
		idbFileComposite.setLayout(idbFileLayout);
		// Set Client.
		idbFileSection.setClient(idbFileComposite);
		
		// IDB file name composite
        idbFilenameComposite = formToolkit.createComposite(idbFileComposite, SWT.NONE);
        GridLayout idbFilenameCompositeLayout = new GridLayout();
        idbFilenameCompositeLayout.numColumns = 2;
        idbFilenameCompositeLayout.marginHeight = 0;
        idbFilenameCompositeLayout.marginWidth = 0;
        GridData idbFilenameCompositeLData = new GridData();
        idbFilenameCompositeLData.horizontalAlignment = GridData.FILL;
        idbFilenameCompositeLData.grabExcessHorizontalSpace = true;
        // Spanning two of the three columns leaves exactly one cell for the browse button on the
        // same row.
        idbFilenameCompositeLData.horizontalSpan = 2;
        idbFilenameComposite.setLayoutData(idbFilenameCompositeLData);
        idbFilenameComposite.setLayout(idbFilenameCompositeLayout);
            
        // IDB File Name label
        String idbFilenameLabelText = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.idbsection.filename.label"); //$NON-NLS-1$
		idbFilenameLabel = formToolkit.createLabel(idbFilenameComposite, idbFilenameLabelText, SWT.NONE);
		String idbFilenameTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.idbsection.filename.tooltip"); //$NON-NLS-1$
		idbFilenameLabel.setToolTipText(idbFilenameTooltip);

		// IDB File Name Text
		idbFilenameText = formToolkit.createText(idbFilenameComposite, "", SWT.BORDER); //$NON-NLS-1$
		String idbFilenameTextTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.idbsection.filename.tooltip"); //$NON-NLS-1$
		idbFilenameText.setToolTipText(idbFilenameTextTooltip);
		GridData idbFilenameTextLData = new GridData();
		idbFilenameTextLData.horizontalAlignment = GridData.FILL;
		idbFilenameTextLData.grabExcessHorizontalSpace = true;
		
		GridData idbFilenameTextLData1 = new GridData();
		idbFilenameTextLData1.grabExcessHorizontalSpace = true;
		idbFilenameTextLData1.horizontalAlignment = SWT.FILL;
		idbFilenameText.setLayoutData(idbFilenameTextLData1);
		// SWT fires modify events for programmatic setText calls too, so the updating check keeps
		// performUpdate's own writes from setting idbChanged. The lock is the form's monitor, the
		// same one performUpdate holds; because Java monitors are reentrant, the event raised
		// inside performUpdate on the same thread does not block.
		idbFilenameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				synchronized (GeneralSettingsForm.this) {
					if (!updating) {
						markAsDirty();
						idbChanged = true;
					}
				}
			}
		});
		
		// IDB Filename browse button
		String idbBrowseLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.idbsection.filenamebrowse.label"); //$NON-NLS-1$
		idbBrowseButton = formToolkit.createButton(idbFileComposite, idbBrowseLabel, SWT.PUSH | SWT.CENTER);
		String idbBrowseTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.idbsection.filenamebrowse.tooltip"); //$NON-NLS-1$
		idbBrowseButton.setToolTipText(idbBrowseTooltip);
		GridData browseButtonLData = new GridData();
		browseButtonLData.horizontalAlignment = GridData.FILL;
		idbBrowseButton.setLayoutData(browseButtonLData);
		// The browse button only fills the text field. The modify listener above then does the
		// dirty marking.
		idbBrowseButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent evt) {
				idbBrowseButtonSelected(evt);
			}
		});
		
		//--------------------------------
		// Source Search Section
		//--------------------------------
		sourceSearchSection = formToolkit.createSection(composite, Section.TITLE_BAR|Section.DESCRIPTION);
		String sourceSectionTitle = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.sourcepathsection.title"); //$NON-NLS-1$
		sourceSearchSection.setText(sourceSectionTitle);
		String sourceSectionDescription = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.sourcepathsection.description"); //$NON-NLS-1$
		sourceSearchSection.setDescription(sourceSectionDescription);

		GridData sourceSectionLayoutData = new GridData();
		// Unlike the IDB section, this one grabs vertical space, so the directory list grows with
		// the editor height.
		sourceSectionLayoutData.grabExcessVerticalSpace = true;
		sourceSectionLayoutData.verticalAlignment = SWT.FILL;
		sourceSectionLayoutData.grabExcessHorizontalSpace = true;
		sourceSectionLayoutData.horizontalAlignment = SWT.FILL;
		sourceSearchSection.setLayoutData(sourceSectionLayoutData);
		
		Composite sourceSearchComposite = toolkit.createComposite(sourceSearchSection);
		GridLayout sourceSearchLayout = new GridLayout();
		sourceSearchLayout.numColumns = 3;
		sourceSearchComposite.setLayout(sourceSearchLayout);
		// Set Client.
		sourceSearchSection.setClient(sourceSearchComposite);
		
		// List
		searchDirList = new List(sourceSearchComposite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		searchDirList.setBackground(colors.getBackground());
		searchDirList.setForeground(colors.getForeground());
		searchDirList.setEnabled(true);
		String searchDirListTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.sourcepathsection.dirlist.tooltip"); //$NON-NLS-1$
		searchDirList.setToolTipText(searchDirListTooltip);
		GridData searchDirListLData = new GridData();
		searchDirListLData.verticalAlignment = SWT.FILL;
		searchDirListLData.horizontalAlignment = SWT.FILL;
		searchDirListLData.grabExcessHorizontalSpace = true;
		searchDirListLData.grabExcessVerticalSpace = true;
		searchDirListLData.horizontalSpan = 2;
		// Sets the list's preferred height to 80 pixels; vertical grab can still stretch it beyond
		// that.
		searchDirListLData.heightHint = 80;
        searchDirList.setLayoutData(searchDirListLData);
        searchDirList.setFont(font);
        
		// Button
		buttonComposite = formToolkit.createComposite(sourceSearchComposite, SWT.RIGHT);
        GridLayout buttonLayout = new GridLayout();
        sourceSearchLayout.marginWidth = 0;
        sourceSearchLayout.marginHeight = 0;
        buttonComposite.setLayout(buttonLayout);
        GridData buttonCompositeLayoutData = new GridData();
        buttonCompositeLayoutData.verticalAlignment = SWT.FILL;
        buttonCompositeLayoutData.horizontalAlignment = SWT.FILL;
        buttonComposite.setLayoutData(buttonCompositeLayoutData);
        buttonComposite.setFont(font);
        
        // Up Button
        String buttonLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.sourcepathsection.dirlist.dirup.label"); //$NON-NLS-1$
        upButton = formToolkit.createButton(buttonComposite, buttonLabel, SWT.PUSH | SWT.CENTER);
        String buttonTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.sourcepathsection.dirlist.dirup.tooltip"); //$NON-NLS-1$
        upButton.setToolTipText(buttonTooltip);
        upButton.setFont(font);
        upButton.setEnabled(true);
        GridData upButtonLData = new GridData();
        upButtonLData.horizontalAlignment = GridData.FILL;
        upButton.setLayoutData(upButtonLData);
        // One listener variable is reassigned for each button, and each button gets its own
        // adapter instance.
        SelectionListener listener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	moveSelectionUp();
            }
        };
        upButton.addSelectionListener(listener);
        
        // Down Button
        buttonLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.sourcepathsection.dirlist.dirdown.label"); //$NON-NLS-1$
        downButton = formToolkit.createButton(buttonComposite, buttonLabel, SWT.PUSH | SWT.CENTER);
        buttonTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.sourcepathsection.dirlist.dirdown.tooltip"); //$NON-NLS-1$
        downButton.setToolTipText(buttonTooltip);
        downButton.setFont(font);
        downButton.setEnabled(true);
        GridData downButtonLData = new GridData();
        downButtonLData.horizontalAlignment = GridData.FILL;
        downButton.setLayoutData(downButtonLData);
        listener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	moveSelectionDown();
            }
        };
        downButton.addSelectionListener(listener);
        
        // Add Button
        buttonLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.sourcepathsection.dirlist.adddir.label"); //$NON-NLS-1$
        addButton = formToolkit.createButton(buttonComposite, buttonLabel, SWT.PUSH | SWT.CENTER);
        buttonTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.sourcepathsection.dirlist.adddir.tooltip"); //$NON-NLS-1$
        addButton.setToolTipText(buttonTooltip);
        addButton.setFont(font);
        addButton.setEnabled(true);
        GridData addButtonLData = new GridData();
        addButtonLData.horizontalAlignment = GridData.FILL;
        addButton.setLayoutData(addButtonLData);
        listener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	addSearchDir();
            }
        };
        addButton.addSelectionListener(listener);
        
        // Remove Button
        buttonLabel = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.sourcepathsection.dirlist.removedir.label"); //$NON-NLS-1$
        removeButton = formToolkit.createButton(buttonComposite, buttonLabel, SWT.PUSH | SWT.CENTER);
        buttonTooltip = AnalysisPlugin.getUIResourceBundle().getString("datafile.config.generalsettingsform.sourcepathsection.dirlist.removedir.tooltip"); //$NON-NLS-1$
        removeButton.setToolTipText(buttonTooltip);
        removeButton.setFont(font);
        removeButton.setEnabled(true);
        GridData removeButtonLData = new GridData();
        removeButtonLData.horizontalAlignment = GridData.FILL;
        removeButton.setLayoutData(removeButtonLData);
        listener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	removeSelection();
            }
        };
        removeButton.addSelectionListener(listener);

		
		// Context-sensitive help IDs
		addHelpListener(
			new HelpListener() {
	            public void helpRequested(HelpEvent e) {
					IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
					whs.displayHelp("com.elnerix.doc.analysis.help.editor_datafile_symbol_source_contexthelp"); //$NON-NLS-1$
				}
	        }
		);
		setHelpContextIds();
		
		// Loading Setting information from DataFile Object.
		// Make sure the editor has valid DataFile information
		DataFileDef datafile = dfEditor.getDataFile();
		if (datafile != null) {
			init();
		}
	}

	/**
	 * To setup context-sensitive help IDs for pages and
	 * controls in this form
	 */
	private void setHelpContextIds() {		
		// The IDB text and its browse button share one help ID, and the list and its four buttons
		// share another.
		IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
		whs.setHelp(idbFilenameText, "com.elnerix.doc.analysis.help.editor_datafile_symbol_source_idb_filename_contexthelp");	 //$NON-NLS-1$
		whs.setHelp(idbBrowseButton, "com.elnerix.doc.analysis.help.editor_datafile_symbol_source_idb_filename_contexthelp");	 //$NON-NLS-1$
		whs.setHelp(searchDirList, "com.elnerix.doc.analysis.help.editor_datafile_symbol_source_search_list_contexthelp");	 //$NON-NLS-1$
		whs.setHelp(upButton, "com.elnerix.doc.analysis.help.editor_datafile_symbol_source_search_list_contexthelp");	 //$NON-NLS-1$
		whs.setHelp(downButton, "com.elnerix.doc.analysis.help.editor_datafile_symbol_source_search_list_contexthelp");	 //$NON-NLS-1$
		whs.setHelp(addButton, "com.elnerix.doc.analysis.help.editor_datafile_symbol_source_search_list_contexthelp");	 //$NON-NLS-1$
		whs.setHelp(removeButton, "com.elnerix.doc.analysis.help.editor_datafile_symbol_source_search_list_contexthelp");	 //$NON-NLS-1$
	}
	
	/**
	 * Displays the help page for this form.
	 */
	public void performHelp() {
		IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
		whs.displayHelp("com.elnerix.doc.analysis.help.editor_datasource_config_datacollectionform_contexthelp"); //$NON-NLS-1$
	}

	/**
     * Activates this configuration form.
     */
	public void activateForm() {
		// Back and Forward are refreshed from the editor's navigation history each time the form
		// is shown.
		backAction.setEnabled(dfEditor.canGoBack());
		forwardAction.setEnabled(dfEditor.canGoForward());
	}
	
	/**
	 * Returns the page ID.  The page ID is different from the class name.
	 */
	public String getID() {
		return ID;
	}

	/**
	 * Used only by RESET, so a reset forgets both pending edits at once.
	 */
	private void setChangedVars(boolean b) {
		this.idbChanged = b;
		this.sourceChanged = b;
	}
	
	/**
	 * Apply returns immediately when this is false.
	 */
	public boolean hasChanged() {
		return idbChanged || sourceChanged;
	}
	
	/**
	 * Marks the whole editor dirty and enables Apply and Reset. The change flags are set by the
	 * callers, not here.
	 */
	private void markAsDirty() {
		dfEditor.markAsDirty();
		applyAction.setEnabled(true);
		resetAction.setEnabled(true);
	}
	
	/**
	 * Always true, so leaving the form never requires pending changes to be applied first.
	 */
	public boolean canLeaveThePage() {
		return true;
	}

	private void idbBrowseButtonSelected(SelectionEvent evt) {
		FileDialog dialog = new FileDialog(this.getShell(), SWT.OPEN);
		// The first filter shows only .idb files; the second lets the user pick any file.
		dialog.setFilterExtensions(new String[] { "*.idb", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
		String path = dialog.open();
		// open returns null when the dialog is cancelled, and the text field is then left
		// unchanged.
		if (path == null) {
			return;
		}
		idbFilenameText.setText(path);
	}
	
	/*
	 * Helpers for the search directory list
	 */
	private void moveSelectionDown() {
		// Acts only with exactly one selected row, and not on the last row. For example, with [a,
		// b, c] and row 1 selected, b is removed to give [a, c], reinserted at 2 to give [a, c,
		// b], and row 2 is selected so repeated clicks keep moving it down.
		if (searchDirList.getSelectionCount() == 1) {
			int currentIndex = searchDirList.getSelectionIndex();
			if (currentIndex < searchDirList.getItemCount() - 1) {
		        // Do the swap
		        String elementToMove = searchDirList.getItem(currentIndex);
		        searchDirList.remove(currentIndex);
		        searchDirList.add(elementToMove, currentIndex + 1);
		        searchDirList.select(currentIndex + 1);
				this.markAsDirty();
								
				// Record that the field has been changed
				if (!updating)
					sourceChanged = true;
		    }
		}
	}
	
	private void moveSelectionUp() {
		// getSelectionIndex returns -1 when nothing is selected, so the currentIndex > 0 test
		// rejects both that case and the first row.
		int currentIndex = searchDirList.getSelectionIndex();

		if ((currentIndex > 0) && (searchDirList.getSelectionCount() == 1)) {
	        // Do the swap
	        String elementToMove = searchDirList.getItem(currentIndex);
	        searchDirList.remove(currentIndex);
	        // With [a, b, c] and row 2 selected, c is removed and reinserted at 1, giving [a, c,
	        // b], and row 1 stays selected.
	        searchDirList.add(elementToMove, currentIndex - 1);
	        searchDirList.select(currentIndex - 1);
			this.markAsDirty();

			// Record that the field has been changed
			if (!updating)
				sourceChanged = true;
		}
	}
	
	private void addSearchDir() {
    	DirectoryDialog dlg = new DirectoryDialog(this.getShell());
		dlg.setText("Search Directory Selector"); //$NON-NLS-1$
		dlg.setMessage("Select a directory");   //$NON-NLS-1$
		String dir = dlg.open();
		if (dir != null) {
			// The new directory goes in at the first selected row's index, before that row; with
			// no selection it is appended. For example, adding d to [a, b] with row 1 selected
			// gives [a, d, b].
			int index = searchDirList.getSelectionIndex();
			if (index == -1)
				searchDirList.add(dir);
			else
				searchDirList.add(dir, index);
		}
		this.markAsDirty();
		// Record that the field has been changed
		if (!updating)
			sourceChanged = true;
	}

	private void removeSelection() {
		// Removes every selected row in one call, using the indices from the multi-selection list.
		searchDirList.remove(searchDirList.getSelectionIndices());
		this.markAsDirty();
		// Record that the field has been changed
		if (!updating)
			sourceChanged = true;
	}
	
	/**
	 * Synchronized on the form, the same monitor the IDB modify listener uses. Only the first data
	 * object supplies the values. An empty or null array, a null first entry or a failed narrow
	 * returns early, before updating is set, and changes nothing.
	 */
	private synchronized void performUpdate(int mode) {
		DataObjDef[] dataObjs = dfEditor.getDataObjs(0);
		DataObjDef dataObj;
		if (dataObjs == null || dataObjs.length <= 0) {
			return;
		}

		// Get the first object for information
		if (dataObjs[0] == null) {
			return;
		}
		try {
			dataObj = DataObjDefHelper.narrow(dataObjs[0]);
		} catch (Exception ex) {
			return;
		}
		
		// Must be set before any widget write, or the modify listener would treat the loaded text
		// as a user edit.
		updating = true;
		if (mode == RESET)
			this.setChangedVars(false);

		try {
			// Get the idb filename
			boolean dsDirty = false;
			// A pending user edit is kept: the IDB text is rewritten only when idbChanged is
			// false, and then only when it differs from the stored name.
			if (!this.idbChanged) {
				String idb = dataObj.getIDBFileName();
				if (!idbFilenameText.getText().equals(idb)) {
					idbFilenameText.setText(idb);
					dsDirty = true;
				}
			}
			// Get the source file paths
			if (!this.sourceChanged) {
				String[] paths = dataObj.getSourceFilePaths();
				// setItems replaces the whole list with the stored paths, which drops any
				// selection.
				searchDirList.setItems(paths);
			}
			
			// Only an IDB text difference counts here; reloading the directory list never marks
			// the editor dirty. During INIT a difference also leaves the editor clean.
			if (dsDirty && mode != INIT) {
				markAsDirty();
			}
		} catch (Exception ex) {
		} finally {
			// Clearing the flag in finally means a getter that throws cannot leave the form
			// ignoring later user edits.
			updating = false;
		}
	}
	
	/**
	 * Writes back only the fields the user changed, and does nothing when neither flag is set.
	 */
	public void apply() {
		if (!this.hasChanged()) {
			return;
		}
		// Unlike performUpdate, which reads only the first data object, apply writes to each entry
		// of this array.
		DataObjDef[] dataObjs = dfEditor.getDataObjs(0);
		if (dataObjs == null || dataObjs.length <= 0) {
			return;
		}

		boolean setIdb = false;
		boolean setPaths= false;
		try {
			// The text and list are read once, before the loop, so each data object receives the
			// same values.
			String s = idbFilenameText.getText();
			String[] paths = searchDirList.getItems();

			// If we have changed idb filename and this text field
			// is still enabled(which means it's not in update mode
			// and this field is not disabled).
			if (this.idbChanged && idbFilenameText.isEnabled()) {
				setIdb = true;
				// Reset the changes to setting data
				this.idbChanged = false;
			}

			// As with the IDB field, the list must be enabled for its change to be written.
			if (this.sourceChanged && searchDirList.isEnabled()) {
				setPaths= true;
				// Reset the changes to setting data
				this.sourceChanged = false;
			}
	
			// Null entries and entries whose narrow throws are skipped, and the remaining data
			// objects are still updated.
			for (int i = 0; i < dataObjs.length; i++) {
				if (dataObjs[i] == null) {
					continue;
				}
				DataObjDef dataObj;
				try {
					dataObj = DataObjDefHelper.narrow(dataObjs[i]);
				} catch (Exception ex) {
					continue;
				}
				
				if (setIdb) {
					dataObj.setIDB(s);					
				}
				if (setPaths) {
					dataObj.setSourceFilePaths(paths);
				}
			}
			// The editor is marked dirty so a later save stores the new values. Apply and Reset
			// are then disabled, since nothing is pending in the form.
			dfEditor.markAsDirty();			// Update the editor.
			applyAction.setEnabled(false);
			resetAction.setEnabled(false);
		}catch (Exception ex) {
			// Failures are logged at debug level and printed rather than reported to the user.
			PluginLog.outputDebug( "Apply IDB/Source... " + ex, PluginLog.DEBUG_LEV1); //$NON-NLS-1$
			ex.printStackTrace();
		}
	}
	
	private void init() {
		Display display = getDisplay();
		// Queued with asyncExec, so the load runs later on the UI thread, after initForm has
		// returned.
		display.asyncExec(new Runnable() {
			public void run() {
				performUpdate(INIT);
			}
		});
	}
	
	public void update() {
		Display display = getDisplay();
		// Because the work is posted to the display, callers do not have to be on the UI thread.
		// Fields that hold unapplied user edits are kept.
		display.asyncExec(new Runnable() {
			public void run() {
				performUpdate(UPDATE);
			}
		});
	}
	
	private void reset() {
		Display display = getDisplay();
		display.asyncExec(new Runnable() {
			public void run() {
				// The buttons are disabled after the reload, inside the same queued runnable, so
				// they stay off once the stored values are back in the fields.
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
	 * Lets outside code switch off change tracking while it writes into the form's widgets itself.
	 */
	public void setUpdating(boolean updating) {
		this.updating = updating;
	}
	
	public boolean isUpdating() {
		return updating;
	}
}
