package com.elnerix.analysis.editors.datasource;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ConfigEvent;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.IConfigChangeListener;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.datafile.DataFileConfigForm;
import com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef;
import com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef;
import com.elnerix.analysis.stubs.ExceptionM.ConnectionFailed;
import com.elnerix.analysis.stubs.ExceptionM.DataException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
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
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * 
 * The Source Search Path GUI for the DataSourceConfigForm
 */

public class SourceSearchPathSection {

    /**
     * The section containing all widgets below.
     */
    protected Section  sourceSearchSection;

    /** Displays the list of directories */
    public List        searchDirList;

    /**
     * Source search path #1 configuration object.
     */
    private SourceFilePath_ConfigDef sourcePathsConfig = null;

    /** listens for changes on source search path #1 */
    private IConfigChangeListener    sourcePathChangeListener = null;

    protected Composite              buttonComposite;

    /** moves selected directory up to a higher priority */
    public Button                    upButton;

    /** moves selected directory down to a lower priority */
    public Button                    downButton;

    /** adds a source search directory */
    public Button                    addButton;

    /** removes the selected source search directories */
    public Button                    removeButton;

    /** whether to auto acquire the source search path */
    public Button                    autoAcquireSourceSearchPath;

    /* Flag to ignore any events while in UI update mode */
    protected boolean                updating     = false;

    /* Flag to indicate if source directories was changed */
    protected boolean                sourceChanged = false;

    /* Flag to indicate if automatically acquire was changed */
    protected boolean                autoAcquireChanged = false;

    /*
     * Validate flag for the GUI components - used to enable/disable listeners
     * while program doing validation on the GUI components
     */
    protected boolean                validate     = false;

    /* Modes used to indicate the reason for the table update request */
    protected final int              INIT         = 1;

    protected final int              UPDATE       = 2;

    protected final int              RESET        = 3;

    /*
     * Flag to indicate if this part is being used on the datafile configform
     * page
     */
    private boolean                  datafileMode;

    DataSourceConfigForm parentForm;

    DataFileConfigForm               parentDatafileForm;

    HCS08Trace_DataObjDef            hcs08TraceDataObj;
    
    CFv1Trace_DataObjDef            cfv1TraceDataObj;
    
    /**
     * Constructor. Implements the GUI for a data source configuration form,
     * displaying the source paths of its configuration object.
     * 
     * @param parentform
     *            The form this page is contained in.
     * @param sourcepathsConfig
     *            The SourceFilePath_ConfigDef configuration object associated
     *            with the page.
     */
    public SourceSearchPathSection(DataSourceConfigForm parentform,
            SourceFilePath_ConfigDef sourcepathsConfig) {
        parentForm = parentform;
        sourcePathsConfig = sourcepathsConfig;
        datafileMode = false;
        // Register listener on the source search directory configuration to see
        // when the
        // source search directories has changed
        DataSourceRegistry.getInstance().addConfigChangeListener(
                sourcePathsConfig.getGUID(),
                sourcePathChangeListener = new IConfigChangeListener() {
                    // Any change to the source path configuration refreshes the whole parent form,
                    // not just this section.
                    public void configChanged(ConfigEvent event) {
                        parentForm.update();
                    }
                });
        // Unregistering when the form is disposed stops the registry from holding the listener
        // and, through it, the disposed form.
        parentForm.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent event) {
                DataSourceRegistry.getInstance().removeConfigChangeListener(
                        sourcePathsConfig.getGUID(), sourcePathChangeListener);
            }
        });
    }

    /**
     * Overloaded version of sourcePathSection.
     */
    public SourceSearchPathSection(
            DataFileConfigForm parentDatafileForm,
            HCS08Trace_DataObjDef hcs08TraceDataObj) {

        // The data file constructors register no config listener and leave sourcePathsConfig null.
        // The paths are read from and written to the trace data object instead.
        this.parentDatafileForm = parentDatafileForm;
        this.hcs08TraceDataObj = hcs08TraceDataObj;
        this.datafileMode = true;
    }
    
    /**
     * Overloaded version of sourcePathSection.
     * 
     */
    public SourceSearchPathSection(
            DataFileConfigForm parentDatafileForm,
            CFv1Trace_DataObjDef cfv1TraceDataObj) {

        this.parentDatafileForm = parentDatafileForm;
        this.cfv1TraceDataObj = cfv1TraceDataObj;
        this.datafileMode = true;
    }

    /**
     * Creates the section and its widgets on the parent form.
     */

    public void createSection() {
        // Create composite, layout and data for this section, create and set
        // font
        // (this font is only used by this section's widgets).

        FormToolkit toolkit;
        Composite composite;
        // Every later access to a form (toolkit, shell, editor) picks the data source or data file
        // form by this same mode flag.
        if (datafileMode) {
            toolkit = parentDatafileForm.getFormToolkit();
            composite = parentDatafileForm.getBody();
        } else {
            toolkit = parentForm.getFormToolkit();
            composite = parentForm.getBody();
        }

        // Get font to be used by this section, as well as colors.
        Font font = composite.getFont();
        FormColors colors = toolkit.getColors();

        sourceSearchSection = toolkit.createSection(composite, 384);
        String sectionTitle = AnalysisPlugin.getUIResourceBundle().getString(
                "datasource.sourcepathmappingform.sourcepathsection.title");
        sourceSearchSection.setText(sectionTitle);
        String sectionDescription = AnalysisPlugin.getUIResourceBundle()
                .getString(
                        "datasource.sourcepathmappingform.sourcepathsection.description");
        sourceSearchSection.setDescription(sectionDescription);

        GridData data = new GridData();
        data.grabExcessVerticalSpace = true;
        data.verticalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.horizontalAlignment = GridData.FILL;
        sourceSearchSection.setLayoutData(data);

        Composite sourceSearchComposite = toolkit
                .createComposite(sourceSearchSection);
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        sourceSearchComposite.setLayout(layout);

        sourceSearchSection.setClient(sourceSearchComposite);

        // set up directory list and button portion of section

        searchDirList = new List(sourceSearchComposite, SWT.MULTI | SWT.BORDER
                | SWT.H_SCROLL | SWT.V_SCROLL);
        searchDirList.setBackground(colors.getBackground());
        searchDirList.setForeground(colors.getForeground());
        searchDirList.setEnabled(true);
        String tooltip = AnalysisPlugin.getUIResourceBundle()
                .getString(
                        "datasource.sourcepathmappingform.sourcepathsection.dirlist.tooltip");
        searchDirList.setToolTipText(tooltip);
        GridData searchDirListLData = new GridData();
        searchDirListLData.verticalAlignment = GridData.FILL;
        searchDirListLData.horizontalAlignment = GridData.FILL;
        searchDirListLData.grabExcessHorizontalSpace = true;
        searchDirListLData.grabExcessVerticalSpace = true;
        // The list takes two of the layout's three columns; the button column fills the third.
        searchDirListLData.horizontalSpan = 2;
        searchDirList.setLayoutData(searchDirListLData);

        searchDirList.setFont(font);

        SelectionListener listener = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Up, down and remove are usable only while at least one directory is selected.
                // performUpdate applies the same rule.
                if (searchDirList.getSelectionCount() == 0) {
                    upButton.setEnabled(false);
                    downButton.setEnabled(false);
                    removeButton.setEnabled(false);
                } else {
                    upButton.setEnabled(true);
                    downButton.setEnabled(true);
                    removeButton.setEnabled(true);
                }
            }
        };
        searchDirList.addSelectionListener(listener);

        buttonComposite = toolkit.createComposite(sourceSearchComposite,
                131072);

        GridLayout buttonLayout = new GridLayout();
        // These margins are set on the section layout, not on buttonLayout
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        buttonComposite.setLayout(buttonLayout);
        GridData gridData = new GridData();
        gridData.verticalAlignment = GridData.FILL;
        gridData.horizontalAlignment = GridData.FILL;
        buttonComposite.setLayoutData(gridData);
        buttonComposite.setFont(font);

        String label = AnalysisPlugin
                .getUIResourceBundle()
                .getString(
                        "datasource.sourcepathmappingform.sourcepathsection.dirlist.dirup.label");
        upButton = toolkit.createButton(buttonComposite, label, SWT.PUSH | SWT.CENTER);
        String tooltip1 = AnalysisPlugin
                .getUIResourceBundle()
                .getString(
                        "datasource.sourcepathmappingform.sourcepathsection.dirlist.dirup.tooltip");
        upButton.setToolTipText(tooltip1);
        upButton.setFont(font);
        upButton.setEnabled(true);
        GridData upButtonLData = new GridData();
        upButtonLData.horizontalAlignment = GridData.FILL;
        upButton.setLayoutData(upButtonLData);
        SelectionListener listener1 = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                moveSelectionUp();
            }
        };
        upButton.addSelectionListener(listener1);
        // The buttons start disabled because the new list has no selection yet.
        upButton.setEnabled(false);

        label = AnalysisPlugin
                .getUIResourceBundle()
                .getString(
                        "datasource.sourcepathmappingform.sourcepathsection.dirlist.dirdown.label");
        downButton = toolkit.createButton(buttonComposite, label, SWT.PUSH | SWT.CENTER);
        tooltip1 = AnalysisPlugin
                .getUIResourceBundle()
                .getString(
                        "datasource.sourcepathmappingform.sourcepathsection.dirlist.dirdown.tooltip");
        downButton.setToolTipText(tooltip1);
        downButton.setFont(font);
        downButton.setEnabled(true);
        GridData downButtonLData = new GridData();
        downButtonLData.horizontalAlignment = GridData.FILL;
        downButton.setLayoutData(downButtonLData);
        listener1 = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                moveSelectionDown();
            }
        };
        downButton.addSelectionListener(listener1);
        downButton.setEnabled(false);

        label = AnalysisPlugin
                .getUIResourceBundle()
                .getString(
                        "datasource.sourcepathmappingform.sourcepathsection.dirlist.adddir.label");
        addButton = toolkit.createButton(buttonComposite, label, SWT.PUSH | SWT.CENTER);
        tooltip1 = AnalysisPlugin
                .getUIResourceBundle()
                .getString(
                        "datasource.sourcepathmappingform.sourcepathsection.dirlist.adddir.tooltip");
        addButton.setToolTipText(tooltip1);
        addButton.setFont(font);
        addButton.setEnabled(true);
        GridData addButtonLData = new GridData();
        addButtonLData.horizontalAlignment = GridData.FILL;
        addButton.setLayoutData(addButtonLData);
        listener1 = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                addSearchDir();
            }
        };
        addButton.addSelectionListener(listener1);

        label = AnalysisPlugin
                .getUIResourceBundle()
                .getString(
                        "datasource.sourcepathmappingform.sourcepathsection.dirlist.removedir.label");
        removeButton = toolkit.createButton(buttonComposite, label, SWT.PUSH | SWT.CENTER);
        tooltip1 = AnalysisPlugin
                .getUIResourceBundle()
                .getString(
                        "datasource.sourcepathmappingform.sourcepathsection.dirlist.removedir.tooltip");
        removeButton.setToolTipText(tooltip1);
        removeButton.setFont(font);
        removeButton.setEnabled(true);
        GridData removeButtonLData = new GridData();
        removeButtonLData.horizontalAlignment = GridData.FILL;
        removeButton.setLayoutData(removeButtonLData);
        listener1 = new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // Removing clears the selection, so the selection-dependent buttons are disabled
                // straight away instead of waiting for a list selection event.
                removeSelection();
                // Indicate that no directories are selected so disable
                // hightlit buttons
                upButton.setEnabled(false);
                downButton.setEnabled(false);
                removeButton.setEnabled(false);
            }
        };
        removeButton.addSelectionListener(listener1);
        removeButton.setEnabled(false);
    }

    /**
     * Set the help contexts for all the widgets in this section. This is just a
     * small function to clean up the code. Since we have to use the form
     * specific names each widget will have to be set separately.
     */
    protected void setHelpContextIds() {

        IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
        String contextID = AnalysisPlugin
                .getHelpResourceBundle()
                .getContextID(
                        "editors.datasource.sourcesearchpathform.sourcesearchlist");
        whs.setHelp(searchDirList, contextID);
        whs.setHelp(upButton, contextID);
        whs.setHelp(downButton, contextID);
        whs.setHelp(addButton, contextID);
        whs.setHelp(removeButton, contextID);
    }

    public String getID() {
        return null;
    }

    public boolean hasChanged() {
        return sourceChanged;
    }

    /**
     * Marks the owning editor (data source or data file) as dirty.
     */
    protected void markAsDirty() {
        // Both owning editors are marked dirty the same way, so any list edit enables saving.
        if (!datafileMode) {
            parentForm.getDataSourceEditor().markAsDirty();
        } else {
            parentDatafileForm.getDataFileEditor().markAsDirty();
        }
    }

    public boolean canLeaveThePage() {

        return true;
    }

    private void moveSelectionDown() {
        String elementToMove;
        // Only a single selected directory that is not already last can move down. For example,
        // with [A, B, C] and B at index 1, removing gives [A, C], inserting at index 2 gives [A,
        // C, B], and index 2 is reselected.
        if (searchDirList.getSelectionCount() == 1) {
            int currentIndex = searchDirList.getSelectionIndex();
            if (currentIndex < searchDirList.getItemCount() - 1) {
                elementToMove = searchDirList.getItem(currentIndex);
                searchDirList.remove(currentIndex);
                searchDirList.add(elementToMove, currentIndex + 1);
                searchDirList.select(currentIndex + 1);
                // Mark form as been changed
                markAsDirty();
                // Edits made while the section is updating still mark the editor dirty, but they
                // are not recorded as pending changes for apply().
                if (!updating) {
                    sourceChanged = true;
                }
            }
        }
    }

    private void moveSelectionUp() {
        String elementToMove;
        int currentIndex = searchDirList.getSelectionIndex();
        // With no selection the index is -1, so the index > 0 test also covers that case. For
        // example, with [A, B, C] and C at index 2, removing gives [A, B], inserting at index 1
        // gives [A, C, B], and index 1 is reselected.
        if ((currentIndex > 0) && (searchDirList.getSelectionCount() == 1)) {
            elementToMove = searchDirList.getItem(currentIndex);
            searchDirList.remove(currentIndex);
            searchDirList.add(elementToMove, currentIndex - 1);
            searchDirList.select(currentIndex - 1);
            // Mark form as been changed
            markAsDirty();
            if (!updating) {
                sourceChanged = true;
            }
        }

    }

    private void addSearchDir() {
        DirectoryDialog dlg;

        if (!datafileMode)
            dlg = new DirectoryDialog(parentForm.getShell());
        else
            dlg = new DirectoryDialog(parentDatafileForm.getShell());

        dlg.setText("Search Directory Selector");
        dlg.setMessage("Select a directory");

        String dir = dlg.open();
        // A cancelled dialog returns null and leaves the list untouched. A directory already in
        // the list is added again as a separate entry. A new entry goes before the selected one,
        // which gives it the higher search priority.
        if (dir != null) {
            // Check whether an item is selected
            int index = searchDirList.getSelectionIndex();
            // Nothing selected: append to the end of the list
            if (index == -1)
                searchDirList.add(dir);
            else
                // Insert the new item before the selected item
                searchDirList.add(dir, index);

            // Mark form as been changed
            markAsDirty();
            if (!updating) {
                // Update changed flag
                sourceChanged = true;
            }
        }
    }

    /**
     * Every selected index is removed in one call. The remove button is disabled while nothing is
     * selected.
     */
    private void removeSelection() {
        // Delete the item(s) from the list
        searchDirList.remove(searchDirList.getSelectionIndices());
        // Mark form as been changed
        markAsDirty();
        if (!updating) {
            sourceChanged = true;
        }
    }

    /**
     * Refreshes the section. It performs different functions, including
     * reset, update and init processes. For each mode a different update is
     * performed.
     */
    public synchronized void performUpdate(int mode) {

        // If module configuration is not present do not do anything
        if (datafileMode || (sourcePathsConfig != null)) {

            // While this is true, list edits do not set sourceChanged, so refreshing the list from
            // the model is not taken for a user edit.
            updating = true;

            // Indicate that form needs to be marked as modified
            boolean dsDirty = false;

            // Update search directories (if updating source search paths from
            // module has nor changed)
            if (!sourceChanged) {
                // The list is reloaded only while there are no unapplied user edits, so a refresh
                // from outside never discards pending changes.
                if (!datafileMode) {

                    searchDirList.setItems(sourcePathsConfig
                            .getSourceFilePaths());

                } else {

                    try {
                        // hcs08TraceDataObj takes precedence. Each data file constructor sets
                        // exactly one of the two trace objects. Any failure is logged and the list
                        // keeps its previous items.
                        if (hcs08TraceDataObj != null)
                            searchDirList.setItems(hcs08TraceDataObj
                                    .getSourceFilePaths());
                        else
                                searchDirList.setItems(cfv1TraceDataObj
                                    .getSourceFilePaths());
                    } catch (Exception e) {
                        PluginLog
                                .outputError("Not able to update source search paths section "
                                        + e.getMessage());
                    }
                }
            }

            // Disable enable the section depending on the freeze flag in the
            // DS.
            // Getting the DS ready state
            boolean enabledFlag = true;
            // In data file mode the section is always enabled. A failure to query the collecting
            // state is only logged and leaves the section enabled.
            try {
                // Disable button only when editing data source
                if (!datafileMode)
                    enabledFlag = !parentForm.getDataSourceEditor()
                            .getDataSource().isCollecting();
            } catch (DataException e) {
                PluginLog.outputWarning(e.msg);
            } catch (ConnectionFailed e) {
                PluginLog.outputWarning(e.msg);
            }

            // While enabled, the buttons follow the same selection rule as the list selection
            // listener. While the data source is collecting, the list and all buttons are
            // disabled.
            if (enabledFlag) {
                searchDirList.setEnabled(true);
                if (searchDirList.getSelectionCount() == 0) {
                    upButton.setEnabled(false);
                    downButton.setEnabled(false);
                    addButton.setEnabled(true);
                    removeButton.setEnabled(false);
                } else {
                    upButton.setEnabled(true);
                    downButton.setEnabled(true);
                    addButton.setEnabled(true);
                    removeButton.setEnabled(true);
                }

            } else {

                searchDirList.setEnabled(enabledFlag);
                upButton.setEnabled(enabledFlag);
                downButton.setEnabled(enabledFlag);
                addButton.setEnabled(enabledFlag);
                removeButton.setEnabled(enabledFlag);
            }

            // Make form as modified if necessary
            if (dsDirty && mode != INIT) {
                markAsDirty();
            }

            updating = false;

        }
    }

    /*
     * This method helps in saving the data from the editor pane to the module.
     */
    public void apply() {
        // If no changes were done simply exit
        if (!hasChanged())
            return;

        // If no config object simply exit because there is nothing to save just
        // for module mode
        if ((datafileMode == false) && sourcePathsConfig == null)
            return;

        try {
            // The list items are written in their displayed order, top first, so the up and down
            // buttons decide search priority. sourceChanged is cleared only after the write
            // succeeds. If the write throws, the edits stay pending and the next apply() tries
            // again.
            if (sourceChanged) {
                if (!datafileMode) {
                    sourcePathsConfig.setSourceFilePaths(searchDirList
                            .getItems());
                } else {
                    searchDirList.getItemCount();
                    if (hcs08TraceDataObj != null) {
                        hcs08TraceDataObj.setSourceFilePaths(searchDirList
                                .getItems());
                    } else {
                        cfv1TraceDataObj.setSourceFilePaths(searchDirList
                                .getItems());
                    }
                }

                // Reset changed flag
                sourceChanged = false;
            }

            // Reached whenever there were pending changes, whether or not the paths were written.
            if (!datafileMode)
                parentForm.getDataSourceEditor().markAsDirty();
            else
                parentDatafileForm.getDataFileEditor().markAsDirty();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initializes the section after its creation.
     */
    public void publicInit() {
        // Load source search path #1 values asynchronously on the UI thread
        Display display = datafileMode ? parentDatafileForm.getShell().getDisplay()
                : parentForm.getDisplay();
        // The initial load is queued on the UI thread. It runs after the current event finishes,
        // by which time createSection() has built the widgets that performUpdate touches.
        display.asyncExec(new Runnable() {
            public void run() {
                performUpdate(INIT);
            }
        });

    }

    /**
     * This method is used to update this section from outside the UI thread.
     */
    public void update() {
        // Load source search path #1 values asynchronously on the UI thread
        Display display = datafileMode ? parentDatafileForm.getShell().getDisplay()
                : parentForm.getDisplay();
        // Config change events can arrive on other threads, and SWT widgets may only be touched on
        // the UI thread. performUpdate is also synchronized, so queued refreshes never overlap.
        display.asyncExec(new Runnable() {
            public void run() {
                performUpdate(UPDATE);
            }
        });

    }

    public void setModified(boolean modified) {
    }

    /**
     * Lets the owning form mark an update in progress, so that list edits made meanwhile are not
     * recorded as user changes.
     */
    public void setUpdating(boolean updating) {
        this.updating = updating;
        return;
    }

    public boolean isUpdating() {
        return updating;
    }

    /**
     * Returns the flag last set by doValidate(). No validation is performed here.
     */
    public boolean validate() {
        return this.validate;
    }

    public void doValidate(boolean validate) {
        this.validate = validate;

        return;
    }

}
