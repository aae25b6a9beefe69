/*
 * Wizard page that gathers export options and starts RegistersExporter. createControl builds a
 * radio choice between all register groups and the current selection, a destination field with a
 * browse button, and location, overwrite and cancel-on-error checkboxes, then restores their last
 * values from dialog settings. Typing a path or browsing for one re-evaluates page completion
 * through handleEvent. finish adds the regs extension to the path, saves the widget state,
 * confirms overwriting and folder creation, and runs the exporter in a forked, cancellable
 * context, turning cancellation or failure into an error message.
 */
package com.elnerix.importexportregisters.actions;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;

public class WizardExportRegistersPage extends WizardPage implements Listener {
  
  /**
   * Keys under which saveWidgetState stores, and restoreWidgetState reads back, the checkbox
   * states and the destination text.
   */
  private static final String OVERWRITE_ALL_STATE = "overwrite"; //$NON-NLS-1$
  
  private static final String DESTINATION_FILE_NAME = "filename";//$NON-NLS-1$
  
  private static final String IGNORE_ERROR_STATE = "ignore_err";//$NON-NLS-1$

  private static final String SAVE_LOCATION = "save_location";//$NON-NLS-1$

  private final IStructuredSelection fSelection;
  
  /**
   * An empty array disables both radio buttons and keeps the page incomplete.
   */
  private final IRegisterGroup[] fAllRegisterGroups;

  // UI.
  private Text fDestinationNameField;
  private Button fDestinationBrowseButton;
  private Button fRegistersAllButton;
  private Button fOverwriteCheckBoxBtn;
  private Button fCancelOnErrCheckBoxBtn;
  private Button fSaveLocationCheckBoxBtn;
  
  /**
   * Shown by updatePageComplete whenever register groups exist, replacing any earlier error
   * message.
   */
  private final static String DEFAULT_PAGE_MESSAGE = ImpExpRegistersMessages.Wizard_ExportPageMsgDefault;
  
  public WizardExportRegistersPage(
      IStructuredSelection selection, 
      IRegisterGroup[] regs)
  {
    super(
        "Export registers page", 
        ImpExpRegistersMessages.Wizard_ExportPageTitle, 
        null);      
    fSelection = selection;
    fAllRegisterGroups = regs;
  }

  @Override
  public void createControl(Composite parent) {
    // Dialog units must be initialized before setButtonLayoutData sizes the browse button in
    // createDestinationGroup.
    initializeDialogUnits(parent);
    Composite composite = new Composite(parent, SWT.NONE);
    GridLayout gridLayout = new GridLayout();
    // Most children span both columns, so the page stacks vertically.
    gridLayout.numColumns = 2;
    composite.setLayout(gridLayout);
    GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
    composite.setLayoutData(gridData);

    createRegistersGroup(composite);
    createDestinationGroup(composite);

    fSaveLocationCheckBoxBtn = new Button(composite, SWT.CHECK);
    gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
    gridData.horizontalSpan = 2;
    fSaveLocationCheckBoxBtn.setLayoutData(gridData);
    fSaveLocationCheckBoxBtn.setFont(composite.getFont());
    fSaveLocationCheckBoxBtn.setText(ImpExpRegistersMessages.WizardImportExportRegisters_29);

    
    fOverwriteCheckBoxBtn = new Button(composite, SWT.CHECK);
    gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
    gridData.horizontalSpan = 2;
    fOverwriteCheckBoxBtn.setLayoutData(gridData);
    fOverwriteCheckBoxBtn.setFont(composite.getFont());
    fOverwriteCheckBoxBtn.setText(ImpExpRegistersMessages.WizardImportExportRegisters_1);

    fCancelOnErrCheckBoxBtn = new Button(composite, SWT.CHECK);
    gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
    gridData.horizontalSpan = 2;
    fCancelOnErrCheckBoxBtn.setLayoutData(gridData);
    fCancelOnErrCheckBoxBtn.setFont(composite.getFont());
    fCancelOnErrCheckBoxBtn.setText(ImpExpRegistersMessages.WizardImportExportRegisters_2);
    
    setControl(composite);

    // The page starts with a completion state from the empty field; restoreWidgetState then sets
    // the stored file name, which fires Modify and runs updatePageComplete again with that name.
    updatePageComplete();
    restoreWidgetState();
    PlatformUI.getWorkbench().getHelpSystem().setHelp(
        getControl(),
        "org.eclipse.debug.ui.export_registers_wizard_page_context"); //$NON-NLS-1$
    
    Dialog.applyDialogFont(parent);
  }
  
  private void createRegistersGroup(Composite parent) {
    Group optionsGroup = new Group(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    optionsGroup.setLayout(layout);
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    data.horizontalSpan = 2;
    optionsGroup.setLayoutData(data);
    optionsGroup.setText(ImpExpRegistersMessages.WizardImportExportRegisters_6);
    optionsGroup.setFont(parent.getFont());
    
    // A selection counts only when it is non-null and non-empty.
    boolean hasRegsSelected = (fSelection != null) && !fSelection.isEmpty();
    
    fRegistersAllButton = new Button(optionsGroup, SWT.RADIO);
    fRegistersAllButton.setFont(optionsGroup.getFont());
    fRegistersAllButton.setText(ImpExpRegistersMessages.WizardImportExportRegisters_4);
    // The all option is preselected only when nothing is selected.
    fRegistersAllButton.setSelection(!hasRegsSelected);
    
    if (fAllRegisterGroups.length > 0) {
      fRegistersAllButton.setEnabled(true);
    } else {
      fRegistersAllButton.setEnabled(false);
    }
    
    Button selectedRegsButton = new Button(optionsGroup, SWT.RADIO);
    selectedRegsButton.setFont(optionsGroup.getFont());
    selectedRegsButton.setText(ImpExpRegistersMessages.WizardImportExportRegisters_8);
    selectedRegsButton.setSelection(hasRegsSelected);

    // The selection option is usable only when groups exist and something is selected; both radios
    // share optionsGroup, so SWT keeps exactly one of them chosen.
    if (fAllRegisterGroups.length > 0 && hasRegsSelected) {
      selectedRegsButton.setEnabled(true);
    } else {
      selectedRegsButton.setEnabled(false);
    }
  }
  
  protected void createDestinationGroup(Composite parent) {
    Font font = parent.getFont();
    // destination specification group
    Label destinationLabel = new Label(parent, SWT.NONE);
    destinationLabel.setText(ImpExpRegistersMessages.WizardImportExportRegisters_9);

    GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
    data.horizontalSpan = 2;
    data.verticalIndent = 10;
    destinationLabel.setLayoutData(data);
    destinationLabel.setFont(font);

    // destination name entry field
    Composite destinationSelectionGroup = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.numColumns = 2;
    destinationSelectionGroup.setLayout(layout);
    data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
    data.horizontalSpan = 2;
    destinationSelectionGroup.setLayoutData(data);
    destinationSelectionGroup.setFont(font);

    fDestinationNameField = new Text(destinationSelectionGroup, SWT.BORDER);
    // The page itself is the listener; handleEvent routes events by source widget.
    fDestinationNameField.addListener(SWT.Modify, this);
    data = new GridData(GridData.FILL_HORIZONTAL);
    fDestinationNameField.setLayoutData(data);
    fDestinationNameField.setFont(font);

    // destination browse button
    fDestinationBrowseButton = new Button(destinationSelectionGroup, SWT.PUSH);
    fDestinationBrowseButton.setText(ImpExpRegistersMessages.WizardImportExportRegisters_10);
    fDestinationBrowseButton.addListener(SWT.Selection, this);
    fDestinationBrowseButton.setFont(font);
    setButtonLayoutData(fDestinationBrowseButton);
  }
  
  public boolean finish() {
    try {      
      IPath path = new Path(fDestinationNameField.getText().trim());

      // Example: "out" becomes "out.regs" and "out.txt" becomes "out.txt.regs", because
      // addFileExtension appends rather than replaces; a path already ending in .regs is left as
      // it is.
      if (path.getFileExtension() == null) {
        path = path.addFileExtension(IImportExportConstants.EXTENSION);
        fDestinationNameField.setText(path.toPortableString());
      } else if (!path.getFileExtension().equals(IImportExportConstants.EXTENSION)) {
        path = path.addFileExtension(IImportExportConstants.EXTENSION);
        fDestinationNameField.setText(path.toPortableString());
      }

      // Settings are saved before the prompts, so the choices are remembered even when the user
      // declines below.
      saveWidgetState();
      // The overwrite prompt appears only when the file exists and overwrite is unchecked;
      // returning false keeps the wizard open.
      if (path.toFile().exists() && !fOverwriteCheckBoxBtn.getSelection()) {        
        boolean ok = MessageDialog.openQuestion(
            null,
            ImpExpRegistersMessages.WizardImportExportRegisters_11,
            String.format(ImpExpRegistersMessages.WizardImportExportRegisters_12, path.toPortableString()));

        if (!ok)
          return false;
      }
      
      // The parent folder is created only after the user confirms; if mkdirs fails, finish returns
      // false without a message.
      File parentFolder = path.removeLastSegments(1).toFile();
      if (!parentFolder.exists()) {
        boolean ok = MessageDialog.openQuestion(
            null,
            ImpExpRegistersMessages.WizardExportRegistersPage_CreateFolderDialogTitle,
            String.format(ImpExpRegistersMessages.WizardExportRegistersPage_CreateFolderMessage, parentFolder.toString()));
        
        if (!ok)
          return false;
        
        if (!parentFolder.mkdirs())
          return false;
      }
      
      // Only the all radio is read: when it is off, the selection constructor is used.
      if (fRegistersAllButton.getSelection()) {
        // fork=true runs the export off the UI thread and cancelable=true enables the cancel
        // button; the exporter turns cancellation into InterruptedException.
        getContainer().run(
            true, true, 
            new RegistersExporter( 
                fAllRegisterGroups, 
                path.toOSString(),
                fSaveLocationCheckBoxBtn.getSelection(),
                fCancelOnErrCheckBoxBtn.getSelection()));
      } else {
        getContainer().run(
            true, true, 
            new RegistersExporter(
                fSelection,
                path.toOSString(),
                fSaveLocationCheckBoxBtn.getSelection(),
                fCancelOnErrCheckBoxBtn.getSelection()));      
      }
    } catch (InterruptedException iex) {
      // Both cancellation and failure leave the wizard open with an error message; failures are
      // also logged to the debug plug-in log.
      setMessage(ImpExpRegistersMessages.Wizard_ExportPageMsgExportCanceledByUser, WizardPage.ERROR);
      return false;
    } catch (InvocationTargetException itex) {
      DebugPlugin.log(itex);
      setMessage(ImpExpRegistersMessages.Wizard_ExportPageMsgExportFailed, WizardPage.ERROR);
      return false;
    }
    
    return true;
  }
  
  @Override
  public void handleEvent(Event event) {
    Widget source = event.widget;

    if (source == fDestinationBrowseButton)
      handleDestinationBrowseButtonPressed();
    else if (source == fDestinationNameField)
      handlePathTextModifiedEvent();
  }
  
  private void handlePathTextModifiedEvent() {       
     updatePageComplete();
  }
  
  private void handleDestinationBrowseButtonPressed() {
    // A save-style dialog with its filter set to regs files.
    FileDialog dialog = new FileDialog(getContainer().getShell(), SWT.SAVE);
    dialog.setFilterExtensions(new String[] {
        "*." + IImportExportConstants.EXTENSION });
    dialog.setText(ImpExpRegistersMessages.WizardImportExportRegisters_0);
    String textBoxPath = fDestinationNameField.getText().trim();
    // The typed text is used as the dialog's starting location only when it is not blank.
    if (!textBoxPath.equals("")) {
      dialog.setFilterPath(textBoxPath);
    }
    String file = dialog.open();
    if (file != null) {
      IPath path = new Path(file);
      if (path != null) {
        setErrorMessage(null);
        
        // This extension handling matches finish; setting the field's text fires Modify, which
        // updates page completion.
        if (path.getFileExtension() == null) {
          path = path.addFileExtension(IImportExportConstants.EXTENSION);
        } else if (!path.getFileExtension().equals(IImportExportConstants.EXTENSION)) {
          path = path.addFileExtension(IImportExportConstants.EXTENSION);
        } 
        
        fDestinationNameField.setText(path.toString());
      }
    }
  }
  
  private void updatePageComplete() {
    boolean complete = true;
    
    // Completion depends only on having register groups and a non-blank destination; the chosen
    // radio option is not checked.
    if (fAllRegisterGroups.length <= 0) {
      setMessage(ImpExpRegistersMessages.Wizard_ExportPageMsgNeedAtLeastOneRegSelected, WizardPage.ERROR);
      complete = false;     
    } else {
      setMessage(DEFAULT_PAGE_MESSAGE);
      complete = fDestinationNameField.getText().trim().length() > 0;            
    }
    
    
    setPageComplete(complete);
  }
  
  private void saveWidgetState() {
    IDialogSettings settings = getDialogSettings();
    if (settings != null) {
      settings.put(SAVE_LOCATION, this.fSaveLocationCheckBoxBtn.getSelection());
      settings.put(OVERWRITE_ALL_STATE, this.fOverwriteCheckBoxBtn.getSelection());
      settings.put(DESTINATION_FILE_NAME, fDestinationNameField.getText().trim());
      settings.put(IGNORE_ERROR_STATE, this.fCancelOnErrCheckBoxBtn.getSelection());
    }
  }

  private void restoreWidgetState() {
      IDialogSettings settings = getDialogSettings();
      if (settings != null) {
          // Boolean.valueOf(null) is false, so when nothing has been stored all three boxes start
          // unchecked; the file name is restored only if one was saved.
          this.fSaveLocationCheckBoxBtn.setSelection(Boolean.valueOf(settings.get(SAVE_LOCATION)));
          this.fOverwriteCheckBoxBtn.setSelection(Boolean.valueOf(settings.get(OVERWRITE_ALL_STATE)));
          this.fCancelOnErrCheckBoxBtn.setSelection(Boolean.valueOf(settings.get(IGNORE_ERROR_STATE)));
          String filename = settings.get(DESTINATION_FILE_NAME);
          if (filename != null) {
            fDestinationNameField.setText(filename);
          }          
      }
  }
}
