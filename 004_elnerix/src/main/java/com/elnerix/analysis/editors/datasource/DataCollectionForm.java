/*
 * Builds an Eclipse Forms page of collection settings: a data file location chosen through a
 * workspace folder dialog, a trace buffer size, a sync ID checkbox, three profiling checkboxes, a
 * start and end address pair, and trigger position and stop condition combos. Each create*Section
 * method takes the parent composite it adds to, builds a titled Section with a client composite,
 * and stores its widgets in fields for later reads. Editable widgets carry listeners that, while
 * the updating flag is false, mark the enclosing editor dirty and set that field's changed flag,
 * and hasChanged ORs those flags together. initForm sets the title and layout and then calls init,
 * which queues performUpdate(INIT) on the display thread, and update and reset queue UPDATE and
 * RESET the same way. compareTargetImages, setChangedVars and hasChanged all dereference
 * targetImageSection, so it must be assigned before any of them runs.
 */
package com.elnerix.analysis.editors.datasource;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.PluginLog;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Trace Data Collection configuration form used by DataSourceEditor's DataCollection tab
 *
 */
public class DataCollectionForm extends DataSourceConfigForm {
	
	/**
	 * Enclosing editor, stored by the constructor; markAsDirty forwards to it and the browse
	 * handler reads the data source resource and project from it.
	 */
	protected DataSourceEditor dsEditor = null;
	 
	/**
	 * Form body set by createSections; its one-column grid stacks whatever sections a caller adds
	 * to it.
	 */
	protected Composite topComposite;
	
	// Data file location section.
	protected Section dataFileLocSection;
	/**
	 * Read-only, so the user cannot type into it; only the browse handler's setText (or code
	 * elsewhere) changes it, and that still fires its modify listener.
	 */
	protected Text dataFileLocText;
	/**
	 * Push button whose selection runs dataFileLocBrowseButtonWidgetSelected.
	 */
	protected Button dataFileLocBrowseButton;
	
	// DS Target image section.
	protected TargetImageSection targetImageSection;
	
	// Trace buffer size section
	protected Section traceCollectionSection;
	/**
	 * createTraceBufferSizeSection and createTraceCollectionSection3 both assign
	 * traceBufferSizeLabel and traceBufferSizeText, so these fields point at whichever of the two
	 * was built last.
	 */
	protected Section traceBufferSizeSection;
	protected Label traceBufferSizeLabel;
	protected Text traceBufferSizeText;

	// Synchronization ID section
	protected Section syncIDSection;
	/**
	 * Check button in the sync ID section; toggling it while not updating marks the form dirty and
	 * sets syncIDCheckChanged.
	 */
	protected Button syncIDCheckbox;
	
	// Profiling Collection section.
	protected Section profilingCollectionSection;
	/**
	 * After createProfCollectionSection runs, only performanceCheckbox is enabled; the task and
	 * event trace boxes start disabled.
	 */
	protected Button performanceCheckbox;
	protected Button taskCheckbox;
	protected Button eventTraceCheckbox;
	
	// Address range
	protected Section traceCollectionSection2;
	/**
	 * Address widgets built by createTraceCollectionSection2; both text fields start disabled and
	 * have no modify listener.
	 */
	protected Label traceStartAddrLabel;
	protected Text traceStartAddrText;
	protected Label traceEndAddrLabel;
	protected Text traceEndAddrText;
	//Trigger position
	protected Section triggerPositionSection;
	/**
	 * Label and read-only combo built by createTriggerPosSection; combo changes set
	 * TriggerposChanged.
	 */
	protected Label lblTriggerPosition;
	protected Combo comTriggerPosition;
	/**
	 * Set by the trigger combo's modify listener and read by hasChanged.
	 */
	protected boolean TriggerposChanged = false;
	/**
	 * Items shown in the trigger combo in this order, so selection index 0, 1, 2 maps to
	 * Beginning, Middle, End.
	 */
	protected String[] Triggeritems={"Beginning", "Middle", "End"};
	//Stop Conditions
	protected Section stopConditionSection;
	protected Label lblStopCondition;
	/**
	 * Read-only combo built by createStopConditionSection; its changes set StopCondChanged.
	 */
	protected Combo comStopCondition;
	protected boolean StopCondChanged = false;
	/**
	 * Items shown in the stop condition combo in this order, so index 0, 1, 2 maps to When Full,
	 * After Trigger, User.
	 */
	protected String[] Stopitems={"When Full", "After Trigger", "User"};
	
	// Update flag
	protected boolean updating = false;
	
	// Changed variables.
	protected boolean dataFileLocChanged = false;
	/**
	 * Each flag turns true when its widget's listener fires while updating is false; hasChanged
	 * ORs them and setChangedVars writes a group of them at once.
	 */
	protected boolean traceBufferSizeChanged = false;
	protected boolean syncIDCheckChanged = false;
	protected boolean traceStartAddrChanged = false;
	protected boolean traceEndAddrChanged = false;
	protected boolean perfCheckChanged = false;
	protected boolean taskCheckChanged = false;
	protected boolean covCheckChanged = false;
	protected boolean eventTraceCheckChanged = false;
	
	// Constants for method performUpdate().
	protected final int INIT = 1;
	/**
	 * Mode values passed to performUpdate: INIT from init, UPDATE from update and RESET from
	 * reset.
	 */
	protected final int UPDATE = 2;
	protected final int RESET = 3;
  

    /**
     * Passes the editor and parent to the base form with a true flag, then keeps the editor for
     * markAsDirty and the browse handler.
     */
    public DataCollectionForm(DataSourceEditor parentEditor, Composite aParent) {
        super(parentEditor, aParent, true);
         
        // Set enclosing data source editor.
        dsEditor = parentEditor;
    }

	/**
	 * Order matters: the base form is set up before any widget is built, the layout exists before
	 * init, and init only queues performUpdate(INIT), so that run sees the finished widgets.
	 */
	public void initForm(FormToolkit aToolkit) {
		super.initForm(aToolkit);
		
        // Set title.
		setText(AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.title"));

        // Re-applies the value returned by getDescription, so an override of that getter decides
        // the text shown.
        setDescription(getDescription());
         
        // Prepares the body layout before the later steps run.
        createSections();

        // Set help context IDs.
        setHelpContextIds();

        // Queues the first fill of the widgets instead of running it now; it runs on the display
        // thread after the current event finishes.
        init();
	}

    /**
     * Lay out the form body that holds the collection setting sections.
     */
    protected void createSections() {
        // Uses the form body itself as the root composite for all sections.
        topComposite = getBody();
        
        GridLayout layout = new GridLayout();
        layout.horizontalSpacing = 10;
        layout.marginLeft = 10;
        layout.marginRight = 10;
        // One column, so each section added to topComposite gets its own row; horizontal spacing
        // and side margins are 10 pixels.
        layout.numColumns = 1;
        topComposite.setLayout(layout);

        GridData data = new GridData();
        // The body fills its parent in both directions instead of taking its preferred size.
        data.verticalAlignment = SWT.FILL;
        data.horizontalAlignment = SWT.FILL;
        topComposite.setLayoutData(data);
 } 

    /**
     * Builds a titled section whose client holds a nested three-column row: an optional label, the
     * read-only path field, and the browse button.
     */
    protected void createDataFileLocSection(Composite composite) { 
        dataFileLocSection = getFormToolkit().createSection(composite, Section.DESCRIPTION | Section.TITLE_BAR);
        String sectionTitle = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.datafilelocsection.title");
        dataFileLocSection.setText(sectionTitle);
         
        String sectionDescription = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.datafilelocsection.description");
        dataFileLocSection.setDescription(sectionDescription);
         
        GridData data = new GridData();
        data.verticalAlignment = SWT.FILL;
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = SWT.FILL;
        dataFileLocSection.setLayoutData(data);
         
        
        // Data file location composite.
        Composite dfLocComposite = getFormToolkit().createComposite(dataFileLocSection);
        GridLayout layout = new GridLayout();
        dfLocComposite.setLayout(layout);
        // The composite must be set as the section's client for the section to lay it out and show
        // it under the title bar.
        dataFileLocSection.setClient(dfLocComposite);
         
        // Data file location composite.
        Composite datafileLocComposite = getFormToolkit().createComposite(dfLocComposite);
        GridLayout datafileLocCompositeLayout = new GridLayout();
        // Three cells for label, text and button; when the label is skipped the text and button
        // take the first two cells.
        datafileLocCompositeLayout.numColumns = 3;
        
        
        // Zero margin keeps the row flush with the enclosing composite's edges.
        datafileLocCompositeLayout.marginWidth = 0;
        GridData datafileLocCompositeLData = new GridData();
        datafileLocCompositeLData.horizontalAlignment = SWT.FILL;
        datafileLocCompositeLData.grabExcessHorizontalSpace = true;
        datafileLocComposite.setLayoutData(datafileLocCompositeLData);
        datafileLocComposite.setLayout(datafileLocCompositeLayout);
        
    	// The label and its tooltip are created only when style8156 is false.
    	if(!style8156){
	        // Data file location label.
	        String label = 
	        	AnalysisPlugin.getUIResourceBundle().
	        		getString("datasource.datacollectionform.datafileloc.label");
	        Label dataFileLocLabel = getFormToolkit().createLabel(datafileLocComposite, label, SWT.NONE);
	        String tooltip = 
	        	AnalysisPlugin.getUIResourceBundle().
	        		getString("datasource.datacollectionform.datafileloc.tooltip");
	        dataFileLocLabel.setToolTipText(tooltip);
    	}
         
        // Data file location text field.
        dataFileLocText = getFormToolkit().createText(datafileLocComposite, "", SWT.READ_ONLY | SWT.BORDER);
        GridData dataFileLocTextLData = new GridData();
        // The path field grabs spare width so the browse button stays at its preferred size at the
        // right.
        dataFileLocTextLData.grabExcessHorizontalSpace = true;
        dataFileLocTextLData.horizontalAlignment = SWT.FILL;
        dataFileLocText.setLayoutData(dataFileLocTextLData);
        String tooltip = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.datafileloctext.tooltip");
        dataFileLocText.setToolTipText(tooltip);
        // setText from the browse handler or from an update also fires this listener; the updating
        // guard keeps programmatic fills from dirtying the form.
        dataFileLocText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent ev) {
                if (!updating) {
                    markAsDirty();
                    dataFileLocChanged = true;
                }
            }
        });
         
        // File location browse button.
        String label = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.datafilelocbrowse.label");
         
        if(!style8156)
		   dataFileLocBrowseButton = getFormToolkit().createButton(datafileLocComposite, label, SWT.PUSH | SWT.CENTER);
        else
          dataFileLocBrowseButton = getFormToolkit().createButton(datafileLocComposite, label, SWT.PUSH | SWT.CENTER);
        
        String tooltip1 = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.datafilelocbrowse.tooltip");
        dataFileLocBrowseButton.setToolTipText(tooltip1);
        // Delegates to the handler so the dialog logic sits in one method.
        dataFileLocBrowseButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent evt) {
                dataFileLocBrowseButtonWidgetSelected(evt);
            }
        });
    }

    /**
     * Opens a folder picker rooted at the analysis folder and writes the chosen folder's absolute
     * path into the text field. The path is built by prepending the workspace root's OS location
     * to the workspace-relative result: a root of /home/u/ws and a result of /proj/datafiles give
     * /home/u/ws/proj/datafiles.
     */
    private void dataFileLocBrowseButtonWidgetSelected(SelectionEvent event) {
        // Reuses the field label text as the dialog message.
        String msg = AnalysisPlugin.getUIResourceBundle().getString("datasource.datacollectionform.datafileloc.label");

        // Resolve the analysis folder and the workspace root location.
        IProject project = getDataSourceEditor().getDataSourceResource().getProject();
        // A folder handle inside the project; it may not exist on disk yet.
        IFolder folder = project.getFolder(DataSourceRegistry.ANALYSIS_FOLDER);
        // Raw OS location of the workspace root, converted to a string once and used to make the
        // result absolute.
        IPath root = project.getWorkspace().getRoot().getRawLocation();
        String rootStr = root.toOSString();

        try {
            // When the project-level folder is absent, the folder is looked for inside the data
            // source resource's parent if that parent is a folder; otherwise the project-level
            // handle is kept and created there.
            if (folder == null || ! folder.exists()) {
                // the datafiles folder doesn't exist yet.  try to create it.
                IResource parent = getDataSourceEditor().getDataSourceResource().getParent();
                if (parent instanceof IFolder) {
                    folder = ((IFolder) parent).getFolder(DataSourceRegistry.ANALYSIS_FOLDER);
                }
                if (folder != null && ! folder.exists()){
                    // Created without forcing and marked local, with no progress monitor; a
                    // failure throws CoreException, which skips the dialog and goes to the log
                    // call below.
                    folder.create(false, true, null);
                }
            }
            // The dialog starts at the resolved folder and does not let the user type a new folder
            // name.
            ContainerSelectionDialog dialog = new ContainerSelectionDialog(
            getShell(), folder, false, msg);

            // Cancel or closing the dialog leaves the field and flags untouched.
            if (dialog.open() == Window.OK) {
                Object[] result = dialog.getResult();
                // Acts only on exactly one non-null result; an empty or multiple selection is
                // ignored.
                if ((result != null) && (result.length == 1) && (result[0] != null)) {
                    // result is relative to the workspace, so the workspace root location is prepended.
                    String loc = ((IPath) result[0]).toOSString();
                    loc = rootStr + loc;
                    // Choosing the path already shown changes nothing and does not dirty the form.
                    if (! loc.equals(dataFileLocText.getText())) {
                        dataFileLocText.setText(loc);
                        // Called directly, so the updating check inside markAsDirty is what stops
                        // dirtying during an update.
                        markAsDirty();
                        if (! updating) {
                             dataFileLocChanged = true;
                        }
                    }
                }
            }
        } catch(CoreException e) {
            // The error is only logged; the field keeps its old value and no dialog is shown.
            PluginLog.outputError("CoreException, \"datafiles\" folder couldn't be created or already exist.");
        }
    }
    
    /**
     * Builds a titled section whose client contains a two-column grid of four sub-sections: buffer
     * size and sync ID in the first row, trigger position and stop condition in the second.
     */
    protected void createTraceCollectionSection(Composite composite) {
    	traceCollectionSection = getFormToolkit().createSection(composite, Section.DESCRIPTION | Section.TITLE_BAR);
        String sectionTitle = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracecollectionsection.title");
        traceCollectionSection.setText(sectionTitle);
         
        String sectionDescription = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracecollectionsection.description");
        traceCollectionSection.setDescription(sectionDescription);
         
        GridData data = new GridData();
        data.verticalAlignment = SWT.FILL;
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = SWT.FILL;
        traceCollectionSection.setLayoutData(data);
         
        // Trace collection composite.
        Composite tcComposite = getFormToolkit().createComposite(traceCollectionSection);
        GridLayout layout = new GridLayout();
        tcComposite.setLayout(layout);
        // Section client; the sub-section composite is nested inside it so it can have its own
        // column count and margins.
        traceCollectionSection.setClient(tcComposite);
        
        // Sub-section composite.
        Composite tcSubSectionComposite = getFormToolkit().createComposite(tcComposite);
        GridLayout tcSubSectionCompositeLayout = new GridLayout();
        // Two columns with 10-pixel side margins; sub-sections fill cells left to right, then
        // wrap.
        tcSubSectionCompositeLayout.numColumns = 2;
        tcSubSectionCompositeLayout.marginWidth = 10;
        GridData tcSubSectionCompositeLData = new GridData();
        tcSubSectionCompositeLData.horizontalAlignment = SWT.FILL;
        tcSubSectionCompositeLData.grabExcessHorizontalSpace = true;
        tcSubSectionComposite.setLayoutData(tcSubSectionCompositeLData);
        tcSubSectionComposite.setLayout(tcSubSectionCompositeLayout);
        
        // Trace Buffer size.
        createTraceBufferSizeSection(tcSubSectionComposite);
        
        // Sync IDs.
        createSyncIDSection(tcSubSectionComposite);
        
        // Added after the first two sub-sections, so these two land in the second row.
        createTriggerPosSection(tcSubSectionComposite);
        createStopConditionSection(tcSubSectionComposite);

    }
    
    /**
     * Builds the address range section; it assigns traceCollectionSection, the same field the
     * other two trace collection builders write, so that field refers to the last one built.
     */
    protected void createTraceCollectionSection2(Composite composite) {
    	traceCollectionSection = getFormToolkit().createSection(composite, Section.DESCRIPTION | Section.TITLE_BAR);
        String sectionTitle = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracecollectionsection2.title");
        traceCollectionSection.setText(sectionTitle);
         
        String sectionDescription = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracecollectionsection2.description");
        traceCollectionSection.setDescription(sectionDescription);
         
        GridData data = new GridData();
        data.verticalAlignment = SWT.FILL;
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = SWT.FILL;
        traceCollectionSection.setLayoutData(data);
    	
        // Trace collection composite.
        Composite traceCollectionComposite = getFormToolkit().createComposite(traceCollectionSection);
        GridLayout traceCollectionCompositeLayout = new GridLayout();
        // Two columns: each label sits left of its text field, one address per row.
        traceCollectionCompositeLayout.numColumns = 2;
        traceCollectionCompositeLayout.marginWidth = 0;
        GridData traceCollectionCompositeLData = new GridData();
        traceCollectionCompositeLData.horizontalAlignment = SWT.FILL;
        traceCollectionCompositeLData.grabExcessHorizontalSpace = true;
        traceCollectionComposite.setLayoutData(traceCollectionCompositeLData);
        traceCollectionComposite.setLayout(traceCollectionCompositeLayout);
        traceCollectionSection.setClient(traceCollectionComposite);
     
        // Starting address.
        String label = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracestartaddr.label");
        traceStartAddrLabel = getFormToolkit().createLabel(traceCollectionComposite, label, SWT.NONE);
        String tooltip = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracestartaddr.tooltip");
        traceStartAddrLabel.setToolTipText(tooltip);
        // Starts with a fixed default and a 60-pixel width hint; the field is disabled below, so
        // the user cannot edit it.
        traceStartAddrText = getFormToolkit().createText(traceCollectionComposite, "0x10000", SWT.BORDER);
        GridData traceStartAddrTextLData = new GridData();
        traceStartAddrTextLData.horizontalAlignment = SWT.FILL;
        traceStartAddrTextLData.widthHint = 60;
        traceStartAddrText.setLayoutData(traceStartAddrTextLData);
        String tooltip1 = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracestartaddr.tooltip");
        traceStartAddrText.setToolTipText(tooltip1);
        // With the field disabled and no modify listener, traceStartAddrChanged changes only
        // through setChangedVars.
        traceStartAddrText.setEnabled(false);
        
        // Stopping address.
        String label1 = AnalysisPlugin.getUIResourceBundle().
    			getString("datasource.datacollectionform.traceendaddr.label");
        traceEndAddrLabel = getFormToolkit().createLabel(traceCollectionComposite, label1, SWT.NONE);
        String tooltip2 = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.traceendaddr.tooltip");
        traceEndAddrLabel.setToolTipText(tooltip2);
        // Starts with a fixed default and stays disabled, so traceEndAddrChanged likewise changes
        // only through setChangedVars.
        traceEndAddrText = getFormToolkit().createText(traceCollectionComposite, "0x20000", SWT.BORDER);
        GridData traceEndAddrTextLData = new GridData();
        traceEndAddrTextLData.horizontalAlignment = SWT.FILL;
        traceEndAddrTextLData.widthHint = 60;
        traceEndAddrText.setLayoutData(traceEndAddrTextLData);
        String tooltip3 = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.traceendaddr.tooltip");
        traceEndAddrText.setToolTipText(tooltip3);
        traceEndAddrText.setEnabled(false);
    }
    
    /**
     * Alternative trace collection layout: the buffer size label and text sit directly in a
     * three-column composite and the trigger and stop sub-sections fill the third cell. It writes
     * the same buffer size fields as createTraceBufferSizeSection.
     */
    protected void createTraceCollectionSection3(Composite composite) {
    	traceCollectionSection = getFormToolkit().createSection(composite, Section.DESCRIPTION | Section.TITLE_BAR);
        String sectionTitle = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracecollectionsection3.title");
        traceCollectionSection.setText(sectionTitle);
         
        String sectionDescription = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracecollectionsection3.description");
        traceCollectionSection.setDescription(sectionDescription);
         
        GridData data = new GridData();
        data.verticalAlignment = SWT.FILL;
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = SWT.FILL;
        traceCollectionSection.setLayoutData(data);
    	
        // Trace collection composite.
        Composite traceCollectionComposite = getFormToolkit().createComposite(traceCollectionSection);
        GridLayout traceCollectionCompositeLayout = new GridLayout();
        // Three cells: buffer size label, buffer size text, then the nested sub-section composite.
        traceCollectionCompositeLayout.numColumns = 3;
        traceCollectionCompositeLayout.marginWidth = 0;
        GridData traceCollectionCompositeLData = new GridData();
        traceCollectionCompositeLData.horizontalAlignment = SWT.FILL;
        traceCollectionCompositeLData.grabExcessHorizontalSpace = true;
        traceCollectionComposite.setLayoutData(traceCollectionCompositeLData);
        traceCollectionComposite.setLayout(traceCollectionCompositeLayout);
        traceCollectionSection.setClient(traceCollectionComposite);
     
        // Traces size.
        String label = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracebuffersize.label");
        traceBufferSizeLabel = getFormToolkit().createLabel(traceCollectionComposite, label, SWT.NONE);
        String tooltip = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracebuffersize.tooltip");
        traceBufferSizeLabel.setToolTipText(tooltip);
        // Starts at "10000" with a 60-pixel width hint; the text is not validated here.
        traceBufferSizeText = getFormToolkit().createText(traceCollectionComposite, "10000", SWT.BORDER);
        GridData traceBufferSizeTextLData = new GridData();
        traceBufferSizeTextLData.horizontalAlignment = SWT.FILL;
        traceBufferSizeTextLData.widthHint = 60;
        traceBufferSizeText.setLayoutData(traceBufferSizeTextLData);
        String tooltip1 = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracebuffersize.tooltip");
        traceBufferSizeText.setToolTipText(tooltip1);
        // Typing while not updating marks the form dirty and sets traceBufferSizeChanged.
        traceBufferSizeText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent ev) {
                if (!updating) {
                    markAsDirty();
                    traceBufferSizeChanged = true;
                }
            }
        });
        
        // Called last so the sub-section takes the third cell after the label and text.
        createTraceCollectionSubSection(traceCollectionComposite);
  }
    
    /**
     * Places trigger position and stop condition side by side in a two-column composite with
     * 10-pixel side margins inside the given parent.
     */
    protected void createTraceCollectionSubSection(Composite composite) {
    	// Create sub-section.
    	Composite tcSubSectionComposite = getFormToolkit().createComposite(composite);
        GridLayout tcSubSectionCompositeLayout = new GridLayout();
        tcSubSectionCompositeLayout.numColumns = 2;
        tcSubSectionCompositeLayout.marginWidth = 10;
        GridData tcSubSectionCompositeLData = new GridData();
        tcSubSectionCompositeLData.horizontalAlignment = SWT.FILL;
        tcSubSectionCompositeLData.grabExcessHorizontalSpace = true;
        tcSubSectionComposite.setLayoutData(tcSubSectionCompositeLData);
        tcSubSectionComposite.setLayout(tcSubSectionCompositeLayout);
        
        createTriggerPosSection(tcSubSectionComposite);
        createStopConditionSection(tcSubSectionComposite);
    }
    
    
    /**
     * Builds a titled buffer size section with a label and a text field preset to "10000"; edits
     * while not updating dirty the form and set traceBufferSizeChanged.
     */
    protected void createTraceBufferSizeSection(Composite composite) {
    	traceBufferSizeSection = getFormToolkit().createSection(composite, Section.DESCRIPTION | Section.TITLE_BAR);
        String sectionTitle = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracebuffersizesection.title");
        traceBufferSizeSection.setText(sectionTitle);
         
        String sectionDescription = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracebuffersizesection.description");
        traceBufferSizeSection.setDescription(sectionDescription);
         
        GridData data = new GridData();
        data.verticalAlignment = SWT.FILL;
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = SWT.FILL;
        traceBufferSizeSection.setLayoutData(data);
         
        // Trace buffer size composite.
        Composite traceBufferSizeComposite = getFormToolkit().createComposite(traceBufferSizeSection);
        GridLayout traceBufferSizeCompositeLayout = new GridLayout();
        // Three columns for two widgets, so the label and text take the first two cells and the
        // third stays empty.
        traceBufferSizeCompositeLayout.numColumns = 3;
        traceBufferSizeCompositeLayout.marginWidth = 0;
        GridData traceBufferSizeCompositeLData = new GridData();
        traceBufferSizeCompositeLData.horizontalAlignment = SWT.FILL;
        traceBufferSizeCompositeLData.grabExcessHorizontalSpace = true;
        traceBufferSizeComposite.setLayoutData(traceBufferSizeCompositeLData);
        traceBufferSizeComposite.setLayout(traceBufferSizeCompositeLayout);
        // Setting the client makes the section show the composite under its title.
        traceBufferSizeSection.setClient(traceBufferSizeComposite);
     
        // Traces size.
        String label = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracebuffersize.label");
        traceBufferSizeLabel = getFormToolkit().createLabel(traceBufferSizeComposite, label, SWT.NONE);
        String tooltip = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracebuffersize.tooltip");
        traceBufferSizeLabel.setToolTipText(tooltip);
        traceBufferSizeText = getFormToolkit().createText(traceBufferSizeComposite, "10000", SWT.BORDER);
        GridData traceBufferSizeTextLData = new GridData();
        traceBufferSizeTextLData.horizontalAlignment = SWT.FILL;
        traceBufferSizeTextLData.widthHint = 60;
        traceBufferSizeText.setLayoutData(traceBufferSizeTextLData);
        String tooltip1 = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.tracebuffersize.tooltip");
        traceBufferSizeText.setToolTipText(tooltip1);
        traceBufferSizeText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent ev) {
                if (!updating) {
                    markAsDirty();
                    traceBufferSizeChanged = true;
                }
            }
        });
    }

    /**
     * Builds a titled section holding one check button whose toggles, while not updating, dirty
     * the form and set syncIDCheckChanged.
     */
    protected void createSyncIDSection(Composite composite) {
    	syncIDSection = getFormToolkit().createSection(composite, Section.DESCRIPTION | Section.TITLE_BAR);
        String sectionTitle = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.syncidsection.title");
        syncIDSection.setText(sectionTitle);
         
        String sectionDescription = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.syncidsection.description");
        syncIDSection.setDescription(sectionDescription);
         
        GridData data = new GridData();
        data.verticalAlignment = SWT.FILL;
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = SWT.FILL;
        syncIDSection.setLayoutData(data);
         
        // Sync IDs composite.
        Composite syncIDComposite = getFormToolkit().createComposite(syncIDSection);
        GridLayout syncIDCompositeLayout = new GridLayout();
        syncIDCompositeLayout.numColumns = 3;
        syncIDCompositeLayout.marginWidth = 0;
        GridData syncIDCompositeLData = new GridData();
        syncIDCompositeLData.horizontalAlignment = SWT.FILL;
        syncIDCompositeLData.grabExcessHorizontalSpace = true;
        syncIDComposite.setLayoutData(syncIDCompositeLData);
        syncIDComposite.setLayout(syncIDCompositeLayout);
        syncIDSection.setClient(syncIDComposite);
         
        // Include sync ID check button.
        String label = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.includesyncid.label");
        syncIDCheckbox = getFormToolkit().createButton(syncIDComposite, label, SWT.CHECK | SWT.LEFT);
        String tooltip = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.includesyncid.tooltip");
        syncIDCheckbox.setToolTipText(tooltip);
        syncIDCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent ev) {
                // Locks the form itself, the same monitor the synchronized performUpdate holds, so
                // the updating check cannot overlap an update in progress.
                synchronized(DataCollectionForm.this) {
                    if (!updating) {
                        markAsDirty();
                        syncIDCheckChanged = true;
                    }
                }
            }
        });
    }
    
    /**
     * Builds a titled section with three stacked check buttons, each with its own changed flag,
     * and leaves only the performance box enabled.
     */
    protected void createProfCollectionSection(Composite composite) {
        profilingCollectionSection = getFormToolkit().createSection(composite, Section.DESCRIPTION | Section.TITLE_BAR);
        String sectionTitle = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.profilingcollectionsection.title");
        profilingCollectionSection.setText(sectionTitle);
         
        String sectionDescription = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.profilingcollectionsection.description");
        profilingCollectionSection.setDescription(sectionDescription);
         
        GridData data = new GridData();
        data.verticalAlignment = SWT.FILL;
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = SWT.FILL;
        profilingCollectionSection.setLayoutData(data);
         
        // Profiling collection composite.
        Composite profilingCollectionComposite = getFormToolkit().createComposite(profilingCollectionSection);
        // Default single-column grid, so the three check buttons stack vertically.
        GridLayout layout = new GridLayout();
        profilingCollectionComposite.setLayout(layout);
        profilingCollectionSection.setClient(profilingCollectionComposite);
         
        // Collect performance check button.
        String label = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.collectperformance.label");
        performanceCheckbox = getFormToolkit().createButton(profilingCollectionComposite, label, SWT.CHECK | SWT.LEFT);
        String tooltip = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.collectperformance.tooltip");
        performanceCheckbox.setToolTipText(tooltip);
        performanceCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent ev) {
                // Same form-wide lock as the other checkbox listeners and performUpdate.
                synchronized(DataCollectionForm.this) {
				    if (!updating) {
	                    markAsDirty();
	                    perfCheckChanged = true;
	                }
                }
            }
        });
        
        // Collect task check button.
        String label1 = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.collecttask.label");
        taskCheckbox = getFormToolkit().createButton(profilingCollectionComposite, label1, SWT.CHECK | SWT.LEFT);
        String tooltip1 = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.collecttask.tooltip");
        taskCheckbox.setToolTipText(tooltip1);
        taskCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent ev) {
                synchronized(DataCollectionForm.this) {
				    if (!updating) {
	                    markAsDirty();
	                    taskCheckChanged = true;
	                }
                }
            }
        });
         
        // Collect event trace check button.
        String label2 = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.collecteventtrace.label");
        eventTraceCheckbox = getFormToolkit().createButton(profilingCollectionComposite, label2, SWT.CHECK | SWT.LEFT);
        String tooltip2 = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.collecteventtrace.tooltip");
        eventTraceCheckbox.setToolTipText(tooltip2);
        eventTraceCheckbox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent ev) {
                synchronized(DataCollectionForm.this) {
				    if (!updating) {
	                    markAsDirty();
	                    eventTraceCheckChanged = true;
	                }
                }
            }
        });
         
        // Only performance collection is enabled initially.
        performanceCheckbox.setEnabled(true);
        // The task and event trace boxes start disabled, so their listeners cannot fire until
        // something enables them.
        taskCheckbox.setEnabled(false);
        eventTraceCheckbox.setEnabled(false);
    }
    
    /**
     * Builds a titled section with a label and a read-only combo of Triggeritems; no item is
     * selected at creation, so the combo is empty until a selection is made.
     */
    protected void createTriggerPosSection(Composite composite) {
    	triggerPositionSection = getFormToolkit().createSection(composite, Section.DESCRIPTION | Section.TITLE_BAR);
        String sectionTitle = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.triggerpositionsection.title");
        triggerPositionSection.setText(sectionTitle);
         
        String sectionDescription = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.triggerpositionsection.description");
        triggerPositionSection.setDescription(sectionDescription);
         
        GridData data = new GridData();
        data.verticalAlignment = SWT.FILL;
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = SWT.FILL;
        triggerPositionSection.setLayoutData(data);
         
        // Trigger position composite.
        Composite triggerPosComposite = getFormToolkit().createComposite(triggerPositionSection);
        GridLayout triggerPosCompositeLayout = new GridLayout();
        triggerPosCompositeLayout.numColumns = 2;
        triggerPosCompositeLayout.marginWidth = 0;
        GridData triggerPosCompositeLData = new GridData();
        triggerPosCompositeLData.horizontalAlignment = SWT.FILL;
        triggerPosCompositeLData.grabExcessHorizontalSpace = true;
        triggerPosComposite.setLayoutData(triggerPosCompositeLData);
        triggerPosComposite.setLayout(triggerPosCompositeLayout);
        triggerPositionSection.setClient(triggerPosComposite);
     
           // Trigger position.
        String label = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.triggerposition.label");
        lblTriggerPosition = getFormToolkit().createLabel(triggerPosComposite, label, SWT.NONE);
        String tooltip = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.triggerposition.tooltip");
        lblTriggerPosition.setToolTipText(tooltip);

        // Read-only, so only the listed items can be chosen.
        comTriggerPosition = new Combo(triggerPosComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
        String tooltip1 = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.triggerposition.tooltip");
        comTriggerPosition.setToolTipText(tooltip1);
        comTriggerPosition.setItems(Triggeritems);
        
        // On a read-only combo this fires when the selection changes, including selections made in
        // code; the updating guard keeps those from dirtying the form.
        comTriggerPosition.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent ev) {
				if (!updating) {
				    markAsDirty();
				    TriggerposChanged = true;
				}
            }
        });
    }
    
    /**
     * Builds a titled section with a label and a read-only combo of Stopitems; as with the trigger
     * combo, nothing is selected at creation.
     */
    protected void createStopConditionSection(Composite composite) {
        stopConditionSection = getFormToolkit().createSection(composite, Section.DESCRIPTION | Section.TITLE_BAR);
        String sectionTitle = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.stopconditionsection.title");
        stopConditionSection.setText(sectionTitle);
         
        String sectionDescription = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.stopconditionsection.description");
        stopConditionSection.setDescription(sectionDescription);
         
        GridData data = new GridData();
        data.verticalAlignment = SWT.FILL;
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = SWT.FILL;
        stopConditionSection.setLayoutData(data);
         
        // Stop condition composite.
        Composite stopCondComposite = getFormToolkit().createComposite(stopConditionSection);
        GridLayout stopCondCompositeLayout = new GridLayout();
        // Three columns for label and combo, leaving the third cell empty.
        stopCondCompositeLayout.numColumns = 3;
        stopCondCompositeLayout.marginWidth = 0;
        GridData stopCondCompositeLData = new GridData();
        stopCondCompositeLData.horizontalAlignment = SWT.FILL;
        stopCondCompositeLData.grabExcessHorizontalSpace = true;
        stopCondComposite.setLayoutData(stopCondCompositeLData);
        stopCondComposite.setLayout(stopCondCompositeLayout);
        stopConditionSection.setClient(stopCondComposite);
     
           // Stop condition.
        String label = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.stopcondition.label");
        lblStopCondition = getFormToolkit().createLabel(stopCondComposite, label, SWT.NONE);
        String tooltip = AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.stopcondition.tooltip");
        lblStopCondition.setToolTipText(tooltip);
        
        comStopCondition = new Combo(stopCondComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
        String tooltip1 = 
        	AnalysisPlugin.getUIResourceBundle().
        		getString("datasource.datacollectionform.stopcondition.tooltip");
        comStopCondition.setToolTipText(tooltip1);
        comStopCondition.setItems(Stopitems);
        
        // Fires when the selection changes; while not updating it dirties the form and sets
        // StopCondChanged.
        comStopCondition.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent ev) {
				if (!updating) {
				    markAsDirty();
				    StopCondChanged = true;
				}
            }
        });
    }

    /**
     * Delegates the comparison to the target image section, which must already be assigned.
     */
    protected boolean compareTargetImages(String [] tgtImgItems) { 
        return targetImageSection.compareTargetImages(tgtImgItems);
    }

    /**
     * Called by initForm; its body is empty in this class.
     */
    protected void setHelpContextIds() {
    }
    
    /**
     * Returns the editor stored by the constructor, which the browse handler uses to reach the
     * data source resource.
     */
    public DataSourceEditor getDataSourceEditor() {
        return dsEditor;    
    }
    
    /**
     * In this class the ID, target image and auto-acquire getters return constant null or false,
     * and the two setters below ignore their arguments.
     */
    public String getID() {
        return null;
    }

    public String [] getTargetImages() {
        return null;
    }

    public boolean getAutoAcquireImage() {
        return false;
    }

    public void setTargetImages(String [] images) {       
    }

    public void setAutoAcquireImage(boolean value) {
    }
    
    /**
     * Writes the same value into the target image section and the buffer size, address,
     * performance, task, coverage and event trace flags; dataFileLocChanged, syncIDCheckChanged,
     * TriggerposChanged and StopCondChanged keep their current values.
     */
    protected void setChangedVars(boolean b) {
        targetImageSection.setChangedVars(b);
        traceBufferSizeChanged = b;
    	traceStartAddrChanged = b;
    	traceEndAddrChanged = b;
        perfCheckChanged = b;
        taskCheckChanged = b;
        covCheckChanged = b;
        eventTraceCheckChanged = b;
    }
    
    /**
     * True as soon as any one flag or the target image section reports a change; for example,
     * choosing Middle in the trigger combo while not updating sets TriggerposChanged and makes
     * this return true.
     */
    public boolean hasChanged() {
        return dataFileLocChanged || targetImageSection.hasChanged() || 
        	traceBufferSizeChanged || syncIDCheckChanged ||
        	traceStartAddrChanged || traceEndAddrChanged || 
        	perfCheckChanged || taskCheckChanged || 
        	covCheckChanged || eventTraceCheckChanged || StopCondChanged|| TriggerposChanged;
    }

    /**
     * Listeners already test updating, but the browse handler calls this directly, so the guard
     * here is what keeps programmatic changes from dirtying the editor and enabling the apply and
     * reset controls.
     */
    protected void markAsDirty() {
        if (!updating) {
            dsEditor.markAsDirty();
            setApplyResetEnabler(true);
        }
    }

    /**
     * Synchronized on the form, sharing its monitor with the checkbox listeners; mode is INIT,
     * UPDATE or RESET. The body is empty here, so the queued runs change no widgets unless it is
     * overridden.
     */
    protected synchronized void performUpdate(int mode) {
    }

    /**
     * asyncExec returns at once and runs the runnable later on the display's UI thread, after the
     * widgets built in initForm exist.
     */
    protected void init() {        
        Display display = getDisplay();
        display.asyncExec(new Runnable() {
            public void run() {
                performUpdate(INIT);
            }
        });
    }

    /**
     * Queues an UPDATE pass on the UI thread; callers on any thread get back before it runs.
     */
    public void update() {   
        Display display = getDisplay();
        
        display.asyncExec(new Runnable() {
            public void run() {
                performUpdate(UPDATE);
            }
        });
    }

    /**
     * Queues a RESET pass and then turns the apply and reset controls off.
     */
    protected void reset() {    
        Display display = getDisplay();

        display.asyncExec(new Runnable() {
            public void run() {
                performUpdate(RESET);
                // Runs inside the same runnable after performUpdate(RESET), so the controls are
                // disabled only once the reset pass has finished.
                setApplyResetEnabler(false);
            }
        });
    }

    /**
     * Empty in this class; changed flags are not cleared here.
     */
    public void apply() { 
    }


}
