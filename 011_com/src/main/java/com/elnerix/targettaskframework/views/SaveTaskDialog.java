/*
 * Asks where a task should be saved: in the framework, or to an existing folder together with an
 * open workspace project. The constructor restores the last save option and path text from the
 * plugin's dialog settings. createDialogArea builds the controls, and createContents then seeds
 * the path block and runs the first validation once the OK button exists. Each path or project
 * edit, and each switch of the save option, reruns validateSaveToFileSection, which sets the error
 * and OK state. OK writes the option and raw path back to the settings, and callers read the
 * getters afterwards.
 */
package com.elnerix.targettaskframework.views;

import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.variables.IStringVariableManager;
import org.eclipse.core.variables.VariablesPlugin;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class SaveTaskDialog extends TitleAreaDialog {
    // Constants for saving dialog settings
    private static final String SETTINGS_SECTION_NAME = "SAVE_TASK_DIALOG_SETTINGS_SECTION"; //$NON-NLS-1$
    private static final String SAVE_OPTION = "save_option"; //$NON-NLS-1$
    private static final String SAVE_LOCATION = "save_location"; //$NON-NLS-1$

    /**
     * Path text as typed, possibly holding string variables; this unexpanded form is what gets
     * persisted and restored.
     */
    private String fFilePathText;

    /**
     * The path after variable substitution, which is the one checked as a directory and returned
     * by getPath.
     */
    private String fFilePath;

    /**
     * Only changes when the check box is clicked while the dialog is valid.
     */
    private boolean fDontAskForFile;

    private boolean fSaveToFile;

    private TTPathSelectionBlock fSelectionBlock;

    private Combo fProjectCombo;

    private String fProjectName;

    private Label fProjectLabel;

    private Button fSaveToFrameworkButton;

    private Button fSaveToFileButton;

    private Button fAskFileBtn;

    /**
     * Result of the last validation; it decides whether a click on the check box is recorded or
     * instead disables OK.
     */
    private boolean fValidDialog = false;

    private class PathChangedListener implements ModifyListener {
        /*
         * (non-Javadoc)
         *
         * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
         */
        public void modifyText(ModifyEvent e) {
            // Fires for edits in both the path block and the project combo, so either change
            // revalidates the file section.
            validateSaveToFileSection();
        }
    }

    public SaveTaskDialog(Shell parent) {
        super(parent);

        // Runs before any control exists, so the restored values only seed the initial selections
        // built later.
        restoreDialogSettings();
    }

    protected Control createContents(Composite parent) {
        // super.createContents creates the dialog area and the button bar, so after this call the
        // OK button exists and validation can really run.
        Control contents = super.createContents(parent);
        setTitle(TTFViewMessages.SaveTaskDialog_Title);
        getShell().setText(TTFViewMessages.TargetTaskJob_SaveResourceDlg);
        setMessage(TTFViewMessages.SaveTaskDialog_Msg_ConfirmExternalFile);

        // Null when no location was ever saved, because settings.get returns null for a missing
        // key; the block then keeps its empty initial path.
        if (fFilePathText != null) {
            fSelectionBlock.initialize(fFilePathText, false, new String[] { DebuggerUIMessages.Initialization_all_files },
                    new String[] { "*.*" }); //$NON-NLS-1$
        }

        // Enables or greys out the file controls to match the restored option and runs the first
        // full validation.
        enableSaveToFileSection(fSaveToFile);

        return contents;
    }

    protected Control createDialogArea(Composite parent) {
        Composite composite = (Composite) super.createDialogArea(parent);

        fSaveToFrameworkButton = new Button(composite, SWT.RADIO);
        fSaveToFrameworkButton.setText(TTFViewMessages.SaveTaskDialog_Btn_SaveToFramework);
        // Only the file button has a listener; selecting this radio deselects the file button,
        // which fires its selection event and sets fSaveToFile to false.
        fSaveToFrameworkButton.setSelection(!fSaveToFile);

        fSaveToFileButton = new Button(composite, SWT.RADIO);
        fSaveToFileButton.setText(TTFViewMessages.SaveTaskDialog_Btn_SaveToFile);
        fSaveToFileButton.setSelection(fSaveToFile);
        fSaveToFileButton.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                fSaveToFile = fSaveToFileButton.getSelection();

                enableSaveToFileSection(fSaveToFile);
            }
        });

        PathChangedListener listener = new PathChangedListener();
        fSelectionBlock = new TTPathSelectionBlock(TTFViewMessages.SaveTaskDialog_SelectionBlockTitle, "", false, //$NON-NLS-1$
                listener, null);

        fSelectionBlock.createControl(composite);

        Composite projectSelectionComposite = new Composite(composite, SWT.NONE);
        GridLayout layout = new GridLayout(3, false);
        GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
        projectSelectionComposite.setLayout(layout);
        projectSelectionComposite.setLayoutData(data);

        fProjectLabel = new Label(projectSelectionComposite, SWT.NONE);
        fProjectLabel.setText(TTFViewMessages.SaveTaskDialog_Lbl_Project);
        fProjectLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));

        fProjectCombo = new Combo(projectSelectionComposite, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN);
        data = new GridData(SWT.FILL, SWT.CENTER, true, false);

        // Only open projects are offered, so the combo can be empty when none are open.
        IProject projects[] = ResourcesPlugin.getWorkspace().getRoot().getProjects();
        for (IProject project : projects) {
            if (project.isOpen()) {
                fProjectCombo.add(project.getName());
            }
        }

        // Preselects the first project, so a file save is never blocked just because nothing was
        // chosen yet. This happens before the modify listener is added, so it triggers no
        // validation.
        if (fProjectCombo.getItemCount() > 0) {
            fProjectCombo.select(0);
        }

        fProjectCombo.addModifyListener(listener);
        fProjectCombo.setLayoutData(data);

        fAskFileBtn = new Button(composite, SWT.CHECK);
        fAskFileBtn.setText(TTFViewMessages.SaveTaskDialog_Btn_DoNotAsk);
        fAskFileBtn.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                // For example, if the restored path is not an existing folder, clicking the check
                // box leaves fDontAskForFile unchanged and keeps OK disabled.
                if (fValidDialog) {
                    fDontAskForFile = fAskFileBtn.getSelection();
                } else {
                    // The initial state of the dialog was invalid. User must select a file/folder for it to be valid.
                    Button okButton = getButton(Window.OK);
                    okButton.setEnabled(false);
                }
            }
        });

        projectSelectionComposite.pack();
        composite.pack();

        return composite;
    }

    public void handleEvent(Event event) {
    }

    public String getPath() {
        return fFilePath;
    }

    public boolean getDontAskForFile() {
        return fDontAskForFile;
    }

    public boolean getSaveToFile() {
        return fSaveToFile;
    }

    public String getProjectName() {
        return fProjectName;
    }

    private void enableSaveToFileSection(boolean selection) {
        fSelectionBlock.setEnabled(selection);
        fProjectLabel.setEnabled(selection);
        fProjectCombo.setEnabled(selection);

        // Revalidates on every toggle, so OK reflects the newly chosen option at once.
        validateSaveToFileSection();
    }

    private void validateSaveToFileSection() {
        // Clears any earlier error first, so only the failure found in this pass is shown.
        setErrorMessage(null);

        Button okButton = getButton(Window.OK);
        // OK is null while the dialog area is still being built; validation waits until
        // createContents calls it again.
        if (okButton == null) {
            return;
        }

        if (fSaveToFile) {
            // No project selected makes the dialog invalid but sets no error text.
            if (fProjectCombo.getSelectionIndex() < 0) {
                fValidDialog = false;

                okButton.setEnabled(fValidDialog);

                return;
            }

            // Assumed valid from here; the checks below can only turn it false.
            fValidDialog = true;

            // save the project name.
            fProjectName = fProjectCombo.getText();

            IStringVariableManager varMgr = VariablesPlugin.getDefault().getStringVariableManager();

            try {
                fFilePathText = fSelectionBlock.getFilePath();
                // Substitution makes the directory check see the resolved path. A failure is
                // reported with the same message as a missing folder.
                fFilePath = varMgr.performStringSubstitution(fFilePathText);
            } catch (CoreException e) {
                setErrorMessage(TTFViewMessages.SaveTaskDialog_Err_FolderDoesNotExist);
                fValidDialog = false;
                okButton.setEnabled(fValidDialog);
                return;
            }

            // An empty result, whether typed or produced by substitution, is reported as an empty
            // path.
            if (fFilePath.equals("")) { //$NON-NLS-1$
                setErrorMessage(TTFViewMessages.SaveTaskDialog_Err_EmptyPath);
                fValidDialog = false;
            } else {
                File file = new File(fFilePath);

                // Any path that is not an existing directory fails, including a path to a regular
                // file.
                if (!file.isDirectory()) {
                    setErrorMessage(TTFViewMessages.SaveTaskDialog_Err_FolderDoesNotExist);
                    fValidDialog = false;
                }
            }
        } else {
            // A framework save needs no path or project, so it is always valid.
            fValidDialog = true;
            okButton.setEnabled(true);
        }

        okButton.setEnabled(fValidDialog);
    }

    /**
     * Creates the section the first time it is used, so later reads and writes always have a
     * section to use.
     */
    private IDialogSettings getSettingsSection() {
        IDialogSettings workbenchSettings = CWDebugUIPlugin.getDefault().getDialogSettings();
        IDialogSettings section = workbenchSettings.getSection(SETTINGS_SECTION_NAME);
        if (section == null) {
            section = workbenchSettings.addNewSection(SETTINGS_SECTION_NAME);
        }

        return section;
    }

    private void saveDialogSettings() {
        IDialogSettings settings = getSettingsSection();

        if (settings != null) {
            // Stores the raw path text, not the substituted path, so variables survive to the next
            // opening.
            settings.put(SAVE_OPTION, fSaveToFile);
            settings.put(SAVE_LOCATION, fFilePathText);
        }
    }

    private void restoreDialogSettings() {
        IDialogSettings settings = getSettingsSection();

        if (settings != null) {
            // Boolean.valueOf(null) is false, so with no saved value the dialog starts on the
            // framework option.
            fSaveToFile = Boolean.valueOf(settings.get(SAVE_OPTION));
            fFilePathText = settings.get(SAVE_LOCATION);
        }
    }

    @Override
    protected void okPressed() {
        // Settings are stored only on OK, so cancelling leaves the previous choice for the next
        // opening.
        saveDialogSettings();

        super.okPressed();
    }
}
