/*
 * Lets the user define one download task: either a target task offered by targetTaskSupplier
 * extensions or a debugger shell script file, plus whether it runs on the initial launch and on
 * successive runs. create builds the controls and then fills them. One shared listener keeps the
 * two radio choices exclusive, enables the matching input and re-checks the OK button. On OK,
 * gui2fields copies the widget state into a Download.DownloadTaskInfo, which callers read back
 * with getDownloadTaskInfo after the dialog closes. Supplier extensions are created afresh each
 * time the list is needed.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.CWPlugin;
import com.elnerix.cdt.debug.cw.core.ITargetTaskSupplier;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.InputFileSelectionBlock;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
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
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class AddDownloadTaskDialog extends Dialog {
    public AddDownloadTaskDialog(Shell parentShell) {
        super(parentShell);
    }

    public Download.DownloadTaskInfo getDownloadTaskInfo() {
        return m_downloadTaskInfo;
    }

    /**
     * An info set here is updated in place by okPressed rather than replaced. The dialog never
     * reads it to fill the controls.
     */
    public void setDownloadTaskInfo(Download.DownloadTaskInfo downloadTaskInfo) {
        m_downloadTaskInfo = downloadTaskInfo;
    }

    @Override
    public void create() {
        // super.create builds the dialog area and the button bar first, so populateControls can
        // rely on every widget existing.
        super.create();
        populateControls();
    }

    @Override
    protected void okPressed() {

        // Fields are copied before super.okPressed closes the dialog and disposes the widgets they
        // are read from.
        gui2fields();
        super.okPressed();

    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite container = (Composite) super.createDialogArea(parent);

        GridLayout gl = new GridLayout(1, false);
        container.setLayout(gl);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

        // ---------------------------------------Target Task Group
        // begin-------------------------------------------------------
        m_TargetTasksRadio = new Button(container, SWT.RADIO);
        // One column, top to bottom: task radio, task combo, script radio, script file block, then
        // the two run checkboxes, both checked by default.
        m_TargetTasksRadio.setText(DebuggerUIMessages.AddDownloadTask_target_tasks_label);
        GridData gridData = new GridData(SWT.BEGINNING, SWT.TOP, false, false);
        gridData.horizontalIndent = HORIZONTAL_INDENT;
        m_TargetTasksRadio.setLayoutData(gridData);
        m_TargetTasksRadio.addSelectionListener(fSelectionListener);

        // Read-only, so the task name can only be one of the supplied entries; each change re-runs
        // validation.
        m_TargetTasksCombo = new Combo(container, SWT.READ_ONLY);
        m_TargetTasksCombo.addModifyListener(fSelectionListener);
        gridData = new GridData();
        gridData.horizontalIndent = HORIZONTAL_INDENT;
        gridData.widthHint = TARGET_TASK_COMBO_WIDTH;
        m_TargetTasksCombo.setLayoutData(gridData);

        m_DebuggerShellRadio = new Button(container, SWT.RADIO);
        m_DebuggerShellRadio.setText(DebuggerUIMessages.AddDownloadTask_debugger_shell_script_label);
        gridData = new GridData(SWT.FILL, SWT.FILL, false, false);
        m_DebuggerShellRadio.addSelectionListener(fSelectionListener);
        m_DebuggerShellRadio.setLayoutData(gridData);

        // The script file block starts with no label and no path and receives the shared listener.
        m_debuggerShellScriptTxt = new InputFileSelectionBlock("", "", false, fSelectionListener, null);
        m_debuggerShellScriptTxt.createControl(container);

        m_initialLaunchCheck = new Button(container, SWT.CHECK);
        m_initialLaunchCheck.setText(DebuggerUIMessages.AddDownloadTask_initial_launch_check);
        gridData = new GridData(SWT.FILL, SWT.FILL, false, false);
        gridData.horizontalIndent = HORIZONTAL_INDENT;
        m_initialLaunchCheck.setSelection(true);
        m_initialLaunchCheck.setLayoutData(gridData);

        m_successiveRunsCheck = new Button(container, SWT.CHECK);
        m_successiveRunsCheck.setText(DebuggerUIMessages.AddDownloadTask_successive_runs_check);
        gridData = new GridData(SWT.FILL, SWT.FILL, false, false);
        gridData.horizontalIndent = HORIZONTAL_INDENT;
        m_successiveRunsCheck.setSelection(true);
        m_successiveRunsCheck.setLayoutData(gridData);

        return container;
    }

    protected void createButtonsForButtonBar(Composite parent) {
        // create OK and Cancel buttons by default
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(DebuggerUIMessages.AddDownloadTask_add_task_title);
    }

    /**
     * Selection listener that is used to enable or disable the selection of option depending on the value of the other
     * field.
     */
    class AddDownloadTaskSelectionListener implements SelectionListener, ModifyListener {
        @Override
        public void widgetSelected(SelectionEvent e) {
            handleSelectionChange();
        }

        @Override
        public void widgetDefaultSelected(SelectionEvent e) {
            handleSelectionChange();
        }

        /**
         * Text changes only re-validate; they never switch the radio state.
         */
        @Override
        public void modifyText(ModifyEvent e) {
            validateScriptLocation();
        }

        /**
         * Handles the selection change of radio buttons
         */
        private void handleSelectionChange() {
            // Validation runs before the radios are re-synchronized. The target radio decides
            // everything: the script radio is forced to its opposite, and each input is enabled
            // only with its own radio, so exactly one option stays active.
            validateScriptLocation();

            boolean bTargetTasksSelected = m_TargetTasksRadio.getSelection();

            m_TargetTasksRadio.setSelection(bTargetTasksSelected);
            m_TargetTasksCombo.setEnabled(bTargetTasksSelected);

            m_DebuggerShellRadio.setSelection(!bTargetTasksSelected);
            m_debuggerShellScriptTxt.setEnabled(!bTargetTasksSelected);

        }
    }

    /**
     * A convenience method that sets the file path of an InputFileSelectionBlock with non-null value. It is the
     * responsibility of the caller to make sure that field != null
     */
    private void safeSetText(InputFileSelectionBlock control, String value) {
        if (value == null) {
            value = "";
        }

        control.setFilePath(value);
    }

    /**
     * Gets the list of supplied tasks
     */
    private List<ITargetTaskSupplier> getTargetTaskSuppliersList() {
        // Creates every object registered under the plug-in's targetTaskSupplier extension point
        // and keeps only those that implement ITargetTaskSupplier, in registry order. A
        // CoreException from any element shows an error box and returns the suppliers created
        // before it. A missing extension point gives an empty list.
        List<ITargetTaskSupplier> suppliersList = new ArrayList<ITargetTaskSupplier>();

        try {
            IExtensionPoint extPoint = Platform.getExtensionRegistry().getExtensionPoint(CWPlugin.getPluginId(),
                    "targetTaskSupplier");
            if (extPoint != null) {

                for (IConfigurationElement configElem : extPoint.getConfigurationElements()) {
                    Object obj = configElem.createExecutableExtension("class");

                    if (obj instanceof ITargetTaskSupplier) {
                        ITargetTaskSupplier supplier = (ITargetTaskSupplier) obj;
                        suppliersList.add(supplier);
                    }
                }
            }
        } catch (CoreException e) {
            int style = SWT.ICON_ERROR | SWT.OK;
            MessageBox mb = new MessageBox(getShell(), style);
            mb.setText(DebuggerUIMessages.AddDownloadTask_task_supplier_exeception);
            mb.setMessage(e.getMessage());
            mb.open();
        }
        return suppliersList;
    }

    private void populateControls() {
        // Controls always start in target-task mode with an empty script path, whatever info
        // object was set.
        m_TargetTasksRadio.setSelection(true);
        m_TargetTasksCombo.setEnabled(true);
        m_DebuggerShellRadio.setSelection(false);
        m_debuggerShellScriptTxt.setEnabled(false);
        safeSetText(m_debuggerShellScriptTxt, "");

        List<ITargetTaskSupplier> suppliersList = getTargetTaskSuppliersList();
        // Tasks from all suppliers are appended in supplier order without removing duplicates; if
        // two suppliers both list the same name, it appears twice.
        for (int j = 0; j < suppliersList.size(); j++) {
            List<String> ttfTasksList = suppliersList.get(j).getCldeTargetTaskList();

            for (int i = 0; i < ttfTasksList.size(); i++) {
                m_TargetTasksCombo.add(ttfTasksList.get(i));
            }
        }

        // Preselects the first task; with no supplied tasks the combo stays empty.
        m_TargetTasksCombo.select(0);
    }

    private void gui2fields() {
        // Creates the info on the first OK when none was set, so getDownloadTaskInfo is non-null
        // after OK.
        if (m_downloadTaskInfo == null) {
            m_downloadTaskInfo = new Download.DownloadTaskInfo();
        }

        // The script path and the two run flags are stored whichever option is selected.
        m_downloadTaskInfo.debuggerShellScript = m_debuggerShellScriptTxt.getFilePath();
        m_downloadTaskInfo.initialLunch = m_initialLaunchCheck.getSelection();
        m_downloadTaskInfo.successiveRuns = m_successiveRunsCheck.getSelection();

        if (m_TargetTasksRadio.getSelection()) {
            m_downloadTaskInfo.selectedTaskType = Download.ETaskType.targetTask;
            m_downloadTaskInfo.taskName = m_TargetTasksCombo.getText();

            // The provider is found by asking a newly created supplier list which supplier claims
            // the task name; the first non-null answer wins. If none claims it, taskTypeName keeps
            // its earlier value.
            List<ITargetTaskSupplier> suppliersList = getTargetTaskSuppliersList();
            for (int j = 0; j < suppliersList.size(); j++) {
                String taskProvider = suppliersList.get(j).getProviderForTask(m_downloadTaskInfo.taskName);
                if (taskProvider != null) {
                    m_downloadTaskInfo.taskTypeName = taskProvider;
                    break;
                }
            }
        } else {
            m_downloadTaskInfo.selectedTaskType = Download.ETaskType.debuggerShellScript;
            m_downloadTaskInfo.taskName = m_debuggerShellScriptTxt.getFilePath();
            // For scripts, the type name is the localized radio label and the task name is the
            // script path.
            m_downloadTaskInfo.taskTypeName = DebuggerUIMessages.AddDownloadTask_debugger_shell_script_label;
        }
    }

    /**
     * Enables the OK button unless the debugger shell script option is selected without a script location
     */
    private void validateScriptLocation() {
        // The OK button is null until the button bar exists, so checks run before then do nothing.
        // Example: with the script option selected, a path of "  " trims to length 0 and disables
        // OK; switching back to target tasks re-enables OK whatever the path holds.
        Button okButton = super.getButton(IDialogConstants.OK_ID);
        if (okButton != null) {
            if (m_DebuggerShellRadio.getSelection()) {
                String txt = m_debuggerShellScriptTxt.getFilePath();
                okButton.setEnabled(txt != null && txt.trim().length() > 0);
            } else {
                okButton.setEnabled(true);
            }
        }
    }

    // ---------------------------------------Data
    // start-------------------------------------------------------
    AddDownloadTaskSelectionListener fSelectionListener = new AddDownloadTaskSelectionListener();

    /**
     * Indent in pixels for the first radio, the combo and both checkboxes.
     */
    private static final int HORIZONTAL_INDENT = 6;

    private static final int TARGET_TASK_COMBO_WIDTH = 200;

    private Button m_TargetTasksRadio;

    private Combo m_TargetTasksCombo;

    private Button m_DebuggerShellRadio;

    private InputFileSelectionBlock m_debuggerShellScriptTxt;

    private Button m_initialLaunchCheck;

    private Button m_successiveRunsCheck;

    /**
     * Result object; gui2fields creates it if none was supplied.
     */
    private Download.DownloadTaskInfo m_downloadTaskInfo;
    // ---------------------------------------Data
    // end-------------------------------------------------------
}
