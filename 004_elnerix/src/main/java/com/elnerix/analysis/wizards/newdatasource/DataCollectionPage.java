/*
 * Builds a wizard page where the user picks ELF image files, a trace buffer size, the kinds of
 * data to collect, and trace trigger and stop settings. createControl makes the page's grid panel
 * and calls the empty createSections hook; a subclass overrides that hook and calls whichever
 * create…Section and createSeparator helpers it needs, so any control field may still be null
 * afterwards. The Add, Change and Remove buttons edit the ELF list and then call
 * handleElfFilenameListModified, which marks the page complete only when validTargetImages finds a
 * non-empty list of existing files. Help context ids are attached after the sections exist, and
 * only to controls that were created.
 */
package com.elnerix.analysis.wizards.newdatasource;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.utils.Filler;

import java.io.File;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * Base class for the second page of the new data source wizard. This allows
 * the user to specify various types of data collected during the profile,
 * such as performance and trace information.
 */

public class DataCollectionPage extends DataSourceWizardPage {
  
  /**
   * ELF section widgets; they stay null unless createImageFileSection runs, which is why
   * setHelpContextIds and canFlipToNextPage test for null before using them.
   */
  protected Label elfFilenameDescLabel;
  protected Label elfFilenameLabel;
  protected List elfFilenameList;
  protected Button elfAddButton;
  protected Button elfChangeButton;
  protected Button elfRemoveButton;
  
  /**
   * Trace buffer widgets, set only by createTraceBufferSection; the text field starts at "10000"
   * and is never parsed by this class.
   */
  protected Label traceBufferSizeDescLabel;
  protected Label traceBufferSizeLabel;
  protected Text traceBufferSizeText;
  
  /**
   * Data-type checkboxes, set only by createProfilingSection; the task and trace boxes are created
   * disabled.
   */
  protected Label dataToCollectDescLabel;
  protected Button performanceCheckbox;
  protected Button taskCheckbox;
  protected Button traceCheckbox;
  
  /**
   * Items for the trigger combo, read when createTriggerPosSection runs, so a subclass can replace
   * this array before calling that method.
   */
  protected String [] Triggeritems = {"Beginning", "Middle", "End"};

  
  /**
   * Items for the stop-condition combo, read in the same way by createStopConditionSection.
   */
  protected String[] Stopitems = {"When Full", "After Trigger", "User"};
  
  /**
   * Read-only combo built from Stopitems; null until createStopConditionSection runs.
   */
  protected Combo comStopcond;

  /**
   * Location of where to trigger the trace buffer.
   */
  protected Combo comTrigger;

  /**
   * Constructor.
   */
  public DataCollectionPage(String aPageName) {
    // Title and description come from the plugin's UI resource bundle, so the visible text is set
    // by bundle keys and not by this code.
    super(aPageName);
    setTitle(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.title")); //$NON-NLS-1$
    setDescription(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.description")); //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  public void createControl(Composite aParent) {    
    // The page panel uses one column with equal widths, so each section is stacked below the
    // previous one in the order the subclass creates it.
    Composite composite = new Composite(aParent, SWT.NULL);
    GridLayout compositeLayout = new GridLayout();
    compositeLayout.makeColumnsEqualWidth = true;
    composite.setLayout(compositeLayout);
    // The control is registered before the sections are built, so the page has a control even if
    // section creation throws.
    this.setControl(composite);
    try {
      // The base hook does nothing, so without a subclass override the page stays empty.
      createSections(composite);
      // The enclosing wizard is told it cannot finish while this page is being built.
      getDataSourceWizard().setCanFinish(false);
      // This runs after the sections exist, because it can only attach help to controls that have
      // already been created.
      setHelpContextIds();
    }
    catch (Exception e) {
      // Any failure while building the page is logged with its stack trace and not rethrown, so
      // the wizard still opens with whatever controls were made.
      PluginLog.outputError("Unhandled exception creating data collection settings wizard page"); //$NON-NLS-1$
      PluginLog.printStackTrace(e);
    }    
  }

  /**
   * Initialise the page controls.
   * @param aComposite the parent panel for this page.
   */
  protected void createSections(Composite aComposite) {
  }

  /**
   * Add a separator to the specified composite. Includes a filler row after
   * the separator is created.
   * @param aComposite The composite to add the separator to.
   */
  protected void createSeparator(Composite aComposite) {
    // A horizontal separator line that fills the width of its cell.
    Label separator = new Label(aComposite, SWT.SEPARATOR | SWT.HORIZONTAL | SWT.LINE_SOLID);
    GridData separatorLData = new GridData();
    separatorLData.horizontalAlignment = GridData.FILL;
    separator.setLayoutData(separatorLData);
    // The filler label adds a spacing row after the separator, so the next section starts one row
    // lower.
    Filler.createFillerLabel(aComposite);
  }

  /**
   * Create the controls to specify the ELF image files. 
   * @param aComposite the parent composite.
   */
  protected void createImageFileSection(Composite aComposite) {
    // The parent's font is reused for the list and the buttons so they match the surrounding
    // panel.
    Font font = aComposite.getFont();
    // The bold font is taken from the JFace font registry, which owns it, so it is not disposed
    // here; it is used for the section label.
    Font boldFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
    elfFilenameDescLabel = new Label(aComposite, SWT.WRAP);
    GridData elfFilenameDescLabelLData = new GridData();
    elfFilenameDescLabelLData.horizontalAlignment = GridData.FILL;
    elfFilenameDescLabelLData.grabExcessHorizontalSpace = true;
    elfFilenameDescLabel.setLayoutData(elfFilenameDescLabelLData);
    String description = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.imagefilename.description"); //$NON-NLS-1$
    elfFilenameDescLabel.setText(description);
    Composite elfFilesComposite = new Composite(aComposite, SWT.NULL);
    GridLayout elfFilesCompositeLayout = new GridLayout();
    // Three columns hold, in order, the bold label, the file list and a stack of buttons.
    elfFilesCompositeLayout.numColumns = 3;
    elfFilesCompositeLayout.marginWidth = 0;
    GridData elfFilesCompositeLData = new GridData();
    elfFilesCompositeLData.horizontalAlignment = GridData.FILL;
    elfFilesCompositeLData.grabExcessHorizontalSpace = true;
    elfFilesComposite.setLayoutData(elfFilesCompositeLData);
    elfFilesComposite.setLayout(elfFilesCompositeLayout);
    // The label goes first.
    elfFilenameLabel = new Label(elfFilesComposite, SWT.NULL);
    elfFilenameLabel.setFont(boldFont);
    String label = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.imagefilename.label"); //$NON-NLS-1$
    elfFilenameLabel.setText(label); 
    String tooltip = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.imagefilename.tooltip"); //$NON-NLS-1$
    elfFilenameLabel.setToolTipText(tooltip);                            
    // The ELF filename list is put second.
    elfFilenameList = new List(elfFilesComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
    elfFilenameList.setEnabled(true);
    String tooltip1 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.imagefilenamelist.tooltip"); //$NON-NLS-1$
    elfFilenameList.setToolTipText(tooltip1);
    GridData elfFilenameListData = new GridData();
    elfFilenameListData.verticalAlignment = GridData.FILL;
    elfFilenameListData.horizontalAlignment = GridData.FILL;
    elfFilenameListData.grabExcessHorizontalSpace = true;
    // The list grabs spare width and height, so it grows with the dialog while the label and
    // buttons keep their natural size.
    elfFilenameListData.grabExcessVerticalSpace = true;
    elfFilenameList.setLayoutData(elfFilenameListData);
    elfFilenameList.setFont(font);
    // The buttons go on the right of the ELF file list.
    Composite buttonComposite = new Composite(elfFilesComposite, SWT.RIGHT);
    GridLayout buttonLayout = new GridLayout();
    buttonLayout.marginWidth = 0;
    buttonLayout.marginHeight = 0;
    // Zero margins line the button column up with the top of the list.
    buttonComposite.setLayout(buttonLayout);
    GridData gridData = new GridData();
    gridData.verticalAlignment = GridData.FILL;
    gridData.horizontalAlignment = GridData.FILL;
    buttonComposite.setLayoutData(gridData);
    buttonComposite.setFont(font);      
    String label1 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.imagefilenameadd.label"); //$NON-NLS-1$
    // The Add button.
    elfAddButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
    elfAddButton.setText(label1);
    String tooltip2 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.imagefilenameadd.tooltip"); //$NON-NLS-1$
    elfAddButton.setToolTipText(tooltip2);
    elfAddButton.setFont(font);
    elfAddButton.setEnabled(true);
    GridData elfAddButtonLData = new GridData();
    elfAddButtonLData.horizontalAlignment = GridData.FILL;
    elfAddButton.setLayoutData(elfAddButtonLData);
    // Add opens a file dialog through addElfFile and may insert a path into the list.
    SelectionListener listener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        addElfFile();
      }
    };
    elfAddButton.addSelectionListener(listener);
    // The change button.
    label1 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.imagefilenamechange.label"); //$NON-NLS-1$
    elfChangeButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
    elfChangeButton.setText(label1);
    tooltip2 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.imagefilenamechange.tooltip"); //$NON-NLS-1$
    elfChangeButton.setToolTipText(tooltip2);
    elfChangeButton.setFont(font);
    elfChangeButton.setEnabled(true);
    GridData elfChangeButtonLData = new GridData();
    elfChangeButtonLData.horizontalAlignment = GridData.FILL;
    elfChangeButton.setLayoutData(elfChangeButtonLData);
    // Change replaces the selected entry through changeSelection.
    listener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        changeSelection();
      }
    };
    elfChangeButton.addSelectionListener(listener);                 
    // The Remove button.
    label1 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.imagefilenameremove.label"); //$NON-NLS-1$
    elfRemoveButton = new Button(buttonComposite, SWT.PUSH | SWT.CENTER);
    elfRemoveButton.setText(label1);
    tooltip2 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.imagefilenameremove.tooltip"); //$NON-NLS-1$
    elfRemoveButton.setToolTipText(tooltip2);
    elfRemoveButton.setFont(font);
    elfRemoveButton.setEnabled(true);
    GridData elfRemoveButtonLData = new GridData();
    elfRemoveButtonLData.horizontalAlignment = GridData.FILL;
    elfRemoveButton.setLayoutData(elfRemoveButtonLData);
    // Remove deletes every selected entry through removeSelection.
    listener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        removeSelection();
      }
    };
    elfRemoveButton.addSelectionListener(listener);
  }

  /**
   * Create the controls for specifying the settings associated with
   * collecting trace data.
   * @param aComposite the parent panel.
   */
  protected void createTraceBufferSection(Composite aComposite) {
    // This section repeats the layout of the ELF section: a wrapping description label, then a row
    // holding a bold label and the size field.
    Font boldFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
    // The description.
    traceBufferSizeDescLabel = new Label(aComposite, SWT.WRAP);
    GridData traceBufferSizeDescLabelLData = new GridData();
    traceBufferSizeDescLabelLData.horizontalAlignment = GridData.FILL;
    traceBufferSizeDescLabelLData.grabExcessHorizontalSpace = true;
    traceBufferSizeDescLabel.setLayoutData(traceBufferSizeDescLabelLData);
    String description = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.tracebuffersize.description"); //$NON-NLS-1$
    traceBufferSizeDescLabel.setText(description);
    // And the size field itself.
    Composite traceBufferSizeComposite = new Composite(aComposite, SWT.NULL);
    GridLayout traceBufferSizeCompositeLayout = new GridLayout();
    // The row is declared with three columns, but only the label and the text field are placed in
    // it.
    traceBufferSizeCompositeLayout.numColumns = 3;
    traceBufferSizeCompositeLayout.marginWidth = 0;
    GridData traceBufferSizeCompositeLData = new GridData();
    traceBufferSizeCompositeLData.horizontalAlignment = GridData.FILL;
    traceBufferSizeCompositeLData.grabExcessHorizontalSpace = true;
    traceBufferSizeComposite.setLayoutData(traceBufferSizeCompositeLData);
    traceBufferSizeComposite.setLayout(traceBufferSizeCompositeLayout);
    traceBufferSizeLabel = new Label(traceBufferSizeComposite, SWT.NULL);
    traceBufferSizeLabel.setFont(boldFont);
    String label = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.tracebuffersize.label"); //$NON-NLS-1$
    traceBufferSizeLabel.setText(label); 
    String tooltip = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.tracebuffersize.tooltip"); //$NON-NLS-1$
    traceBufferSizeLabel.setToolTipText(tooltip);
    traceBufferSizeText = new Text(traceBufferSizeComposite, SWT.BORDER);
    // Default buffer size shown on a new page; it is kept as text and never converted to a number
    // here.
    traceBufferSizeText.setText("10000"); //$NON-NLS-1$
    GridData traceBufferSizeTextLData = new GridData();
    traceBufferSizeTextLData.horizontalAlignment = GridData.FILL;
    // Width hint of 60 pixels keeps the field narrow rather than stretching across the row.
    traceBufferSizeTextLData.widthHint = 60;
    traceBufferSizeText.setLayoutData(traceBufferSizeTextLData);
    String tooltip1 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.tracebuffersize.tooltip"); //$NON-NLS-1$
    traceBufferSizeText.setToolTipText(tooltip1);
    traceBufferSizeText.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent ev) {
        try {
          // Any edit marks the page complete, even for an empty or non-numeric entry, since
          // nothing here parses the text.
          setPageComplete(true);
        }
        catch (NumberFormatException e) {
          setPageComplete(false);
        }
      }
    });  
  }

  /**
   * Create the controls associated with profile settings and options.
   * @param aComposite the parent panel.
   */
  protected void createProfilingSection(Composite aComposite) {
    Font boldFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
    // Data to be collected - description
    dataToCollectDescLabel = new Label(aComposite, SWT.WRAP);
    String description = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.datatocollect.description"); //$NON-NLS-1$
    dataToCollectDescLabel.setText(description);
    // The checkboxes for the type of data.
    Composite typeOfDataComposite = new Composite(aComposite, SWT.NULL);
    GridLayout typeOfDataCompositeLayout = new GridLayout();
    typeOfDataCompositeLayout.numColumns = 1;
    typeOfDataCompositeLayout.makeColumnsEqualWidth = true;
    // One column with 10 pixels of vertical spacing lists the three checkboxes one above the
    // other.
    typeOfDataCompositeLayout.verticalSpacing = 10;
    GridData typeOfDataCompositeLData = new GridData();
    typeOfDataCompositeLData.horizontalAlignment = GridData.FILL;
    typeOfDataComposite.setLayoutData(typeOfDataCompositeLData);
    typeOfDataComposite.setLayout(typeOfDataCompositeLayout);
    // Performance data.
    performanceCheckbox = new Button(typeOfDataComposite, SWT.CHECK | SWT.LEFT);
    performanceCheckbox.setFont(boldFont);
    GridData performanceCheckboxLData = new GridData();
    performanceCheckboxLData.grabExcessHorizontalSpace = true;
    performanceCheckbox.setLayoutData(performanceCheckboxLData);
    String label = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.collectperformance.label"); //$NON-NLS-1$
    performanceCheckbox.setText(label);  
    String tooltip = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.collectperformance.tooltip"); //$NON-NLS-1$
    performanceCheckbox.setToolTipText(tooltip);
    // Task data
    taskCheckbox = new Button(typeOfDataComposite, SWT.CHECK | SWT.LEFT);
    taskCheckbox.setFont(boldFont);
    GridData taskCheckboxLData = new GridData();
    taskCheckboxLData.grabExcessHorizontalSpace = true;
    taskCheckbox.setLayoutData(taskCheckboxLData);
    String label1 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.collecttask.label"); //$NON-NLS-1$
    taskCheckbox.setText(label1);  
    String tooltip1 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.collecttask.tooltip"); //$NON-NLS-1$
    taskCheckbox.setToolTipText(tooltip1);
    // Trace
    traceCheckbox = new Button(typeOfDataComposite, SWT.CHECK | SWT.LEFT);
    traceCheckbox.setFont(boldFont);
    GridData traceCheckboxLData = new GridData();
    traceCheckboxLData.grabExcessHorizontalSpace = true;
    traceCheckbox.setLayoutData(traceCheckboxLData);
    String label2 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.collecteventtrace.label"); //$NON-NLS-1$
    traceCheckbox.setText(label2);  
    String tooltip2 = AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.collecteventtrace.tooltip"); //$NON-NLS-1$
    traceCheckbox.setToolTipText(tooltip2);
    // Task and trace collection start out disabled.
    taskCheckbox.setEnabled(false);
    traceCheckbox.setEnabled(false);
  }
  /**
   * Create the controls for specifying where to trigger the trace.
   * @param aComposite the parent panel.
   */
  protected void createTriggerPosSection(Composite aComposite) {
    Font boldFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
    // create label
    Label lblTriggerDesc;
    // The trigger section is a description label followed by a two-column row holding a bold label
    // and a combo.
    lblTriggerDesc = new Label(aComposite, SWT.NONE);
    lblTriggerDesc.setText(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.triggerpos.description"));
    // create composite
    Composite compTrigger;
    compTrigger = new Composite(aComposite, SWT.NONE);
    // Two columns of natural width, without equal sizing, hold the label and combo side by side.
    GridLayout layout = new GridLayout(2, false);
    compTrigger.setLayout(layout);
    // create label
    Label lblTrigger;
    lblTrigger = new Label(compTrigger, SWT.NONE);
    lblTrigger.setText(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.triggerpos.label"));
    lblTrigger.setFont(boldFont);
    // create combo
    comTrigger = new Combo(compTrigger, SWT.SINGLE | SWT.READ_ONLY);
    // The items are copied from Triggeritems at creation time, so later changes to the array do
    // not reach the combo.
    comTrigger.setItems(Triggeritems);
  }
  
  /**
   * Create the controls for specifying Stop Condition.
   * @param aComposite the parent panel.
   */
  protected void createStopConditionSection(Composite aComposite){
    Font boldFont = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
    // create label
    Label lblStopcondDesc;
    lblStopcondDesc = new Label(aComposite, SWT.NONE);
    lblStopcondDesc.setText(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.stopcond.description"));
    // create composite
    Composite compStopcond;
    compStopcond = new Composite(aComposite, SWT.NONE);
    GridLayout layout = new GridLayout(2, false);
    compStopcond.setLayout(layout);
    // create label
    Label lblStopcond;
    lblStopcond = new Label(compStopcond, SWT.NONE);
    lblStopcond.setText(AnalysisPlugin.getUIResourceBundle().getString("wizards.newdatasource.collectionpage.stopcond.label"));
    lblStopcond.setFont(boldFont);
    // create combo
    comStopcond = new Combo(compStopcond, SWT.SINGLE | SWT.READ_ONLY);
    comStopcond.setItems(Stopitems);
  }
  
  /**
   * Get the list of file filters that are specific to the
   * instrument represented by the data source.
   * @return String an array of file filters.
   */
  public String[] getTargetImageFilter() {
    // A new array is returned on each call; the last pattern "*.*" lets the user choose any file.
    // Both the Add and Change dialogs use this list, so overriding it changes both.
    String[] result = {"*.eld", "*.elf", "*.*"};  
    return result;
  }

  /**
   * Display a file selection dialog to chose an ELF image file. The selected
   * file gets added to the list of known ELF files.
   */
  private void addElfFile() {
    // An open dialog for a single file, filtered by getTargetImageFilter.
    FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
    dialog.setFilterExtensions(getTargetImageFilter());
    // The dialog starts in the workspace root's file-system location.
    String wsRootLoc = ResourcesPlugin.getWorkspace().getRoot().getRawLocation().toOSString();
    dialog.setFilterPath(wsRootLoc);
    // SWT returns null when the dialog is cancelled, and the list is then left untouched.
    String path = dialog.open();
    if (path != null) {
      // With a selection the path is inserted at that index, pushing the selected entry down;
      // otherwise it is appended. For example, with [a, b, c] and b selected (index 1), adding p
      // gives [a, p, b, c].
      int index = elfFilenameList.getSelectionIndex();
      if (index == -1) {
        elfFilenameList.add(path);
      } else {
        elfFilenameList.add(path, index);
      }
      // Revalidates the page, because the new path may not exist.
      handleElfFilenameListModified();
    }
  }

  /**
   * Display a file selection dialog to allow the currently selected 
   * ELF image filename to be changed. The selected ELF file is
   * put back into the same position as the filename it replaces.
   */
  private void changeSelection() {
    // With nothing selected the method returns before a dialog opens.
    int[] selIndices = elfFilenameList.getSelectionIndices();
    if (selIndices.length == 0) {
      return;
    }
    // Only the first reported selection seeds the dialog's file name and the insertion point.
    String selection = elfFilenameList.getItem(selIndices[0]);
    FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
    dialog.setFilterExtensions(getTargetImageFilter());
    // The dialog opens on the current entry's file name, so the user starts from the path being
    // replaced.
    dialog.setFileName(selection);
    String path = dialog.open();
    if (path != null) {
      // Every selected entry is removed, not only the first. If the reported indices are {1, 3} in
      // [a, b, c, d], removal leaves [a, c].
      elfFilenameList.remove(selIndices);
      // The new path goes in at the first reported index; continuing the example, [a, c] becomes
      // [a, p, c].
      elfFilenameList.add(path, selIndices[0]);
      handleElfFilenameListModified();
    }
  }

  /**
   * Remove the currently selected ELF files and revalidate the page.
   */
  private void removeSelection() {
    // With no selection, remove receives an empty array and the list is unchanged, but the page is
    // still revalidated.
    elfFilenameList.remove(elfFilenameList.getSelectionIndices());
    // Removing the last entry makes validTargetImages return false, so the page becomes
    // incomplete.
    handleElfFilenameListModified();
  }

  /**
   * Called whenever the list of ELF filenames has been changed.
   */
  protected void handleElfFilenameListModified() {
    // Page completeness follows the ELF list alone: it is true only when the list is non-empty and
    // every entry exists on disk.
    setPageComplete(validTargetImages());
  }

  /**
   * Set the help context for components on this page.
   */
  protected void setHelpContextIds() {
    // Each control gets its own help context id from the help resource bundle, so F1 on that
    // control shows topic-specific help.
    IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
    String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.collectionpage.imagefilename"); //$NON-NLS-1$
    // Each null check skips a control whose section the subclass did not create; without the
    // checks a partial page would fail while attaching help.
    if (elfFilenameList != null) {
      whs.setHelp(elfFilenameList, contextID);
    }
    contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.collectionpage.imagefilename.add"); //$NON-NLS-1$
    if (elfAddButton != null) {
      whs.setHelp(elfAddButton, contextID);
    }
    contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.collectionpage.imagefilename.change"); //$NON-NLS-1$
    if (elfChangeButton != null) {
      whs.setHelp(elfChangeButton, contextID);
    }
    contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.collectionpage.imagefilename.remove"); //$NON-NLS-1$
    if (elfRemoveButton != null) {
      whs.setHelp(elfRemoveButton, contextID);
    }
    contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.collectionpage.tracebuffersize"); //$NON-NLS-1$
    if (traceBufferSizeText != null) {
      whs.setHelp(traceBufferSizeText, contextID);
    }
    contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.collectionpage.collectperformance"); //$NON-NLS-1$
    if (performanceCheckbox != null) {
      whs.setHelp(performanceCheckbox, contextID);
    }
    contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.collectionpage.collecttask"); //$NON-NLS-1$
    if (taskCheckbox != null) {
      whs.setHelp(taskCheckbox, contextID);
    }
    contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.collectionpage.collecteventtrace"); //$NON-NLS-1$
    if (traceCheckbox != null) {
      whs.setHelp(traceCheckbox, contextID);
    }
  }  

  /**
   * {@inheritDoc}
   */
  public void performHelp() {
    IWorkbenchHelpSystem whs = PlatformUI.getWorkbench().getHelpSystem();
    // Page-level help uses a single context id for the whole page, separate from the ids attached
    // to individual controls.
    String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("wizards.newdatasource.collectionpage"); //$NON-NLS-1$
    whs.displayHelp(contextID);
  }

  /**
   * Determine whether the list of selected target images is
   * valid. The selected list is considered valid if it is not
   * empty and all specified files exist.
   * @return true if the list of files is valid, false otherwise.
   */
  public boolean validTargetImages() {
    // elfFilenameList must be non-null here; the button handlers call this only after the ELF
    // section exists, and canFlipToNextPage checks for null first.
    int filenameNum = elfFilenameList.getItemCount();
    if (filenameNum > 0) {
      for (int i = 0; i < filenameNum; i++) {
        // Each entry is treated as a file-system path; relative paths are resolved against the
        // process's working directory.
        File f = new File(elfFilenameList.getItem(i));      
        if (!f.exists()) {
          return false;
        }
      }
    } else {
      // An empty list is invalid, so at least one image is required.
      return false;
    }
    return true;
  }

  /**
   * {@inheritDoc}
   */
  public boolean canFlipToNextPage() {
    // When the page has an ELF list, moving on needs the same validation as completeness. For
    // example, [a.elf, missing.elf] fails at the second entry and returns false.
    if (elfFilenameList != null) {
      return validTargetImages();
    }
    // Pages without an ELF section place no condition on moving to the next page.
    return true;
  }

  /**
   * {@inheritDoc}
   */
  public IWizardPage getNextPage() {
    // No page follows this one in the wizard.
    return null;
  }  

  /**
   * {@inheritDoc}
   */
  public IWizardPage getPreviousPage() {
    // Going back looks up the data source file page by its ID in the enclosing wizard and returns
    // whatever that lookup gives.
    IWizardPage dsFilePage = getDataSourceWizard().getPage(DataSourceFilePage.ID);
    return dsFilePage;
  }  

  /**
   * {@inheritDoc}
   */
  public void applySettings(DataSourceDef aDataSource) {
  }
}
