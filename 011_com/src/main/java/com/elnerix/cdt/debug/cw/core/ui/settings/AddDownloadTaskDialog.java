/*
 * Modal dialog that lets the user define one download task: either a task name picked from a
 * combo, or a debugger shell script path. The combo is filled from every class contributed to the
 * plugin's targetTaskSupplier extension point. One shared listener reacts to radio, combo and path
 * edits by re-checking the OK button and enabling only the input of the chosen mode. create()
 * builds the widgets and then fills them, and okPressed() copies the widget state into a
 * Download.DownloadTaskInfo, which callers read back with getDownloadTaskInfo() once the dialog
 * has closed.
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
import org.eclipse.core.runtime.IExtensionRegistry;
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

    /**
     * Holds the result only after OK. It is the object passed to setDownloadTaskInfo if one was
     * given, otherwise a new one built on OK, and it stays null after Cancel when nothing was set.
     */
    public Download.DownloadTaskInfo getDownloadTaskInfo() {
        return m_downloadTaskInfo;
    }

    /**
     * An object set here is updated in place on OK rather than replaced; its values are not shown
     * in the widgets, which start from the defaults in populateControls.
     */
    public void setDownloadTaskInfo(Download.DownloadTaskInfo downloadTaskInfo) {
        m_downloadTaskInfo = downloadTaskInfo;
    }

    @Override
    public void create() {
        // super.create() runs createDialogArea and builds the button bar, so the widgets that
        // populateControls touches exist only after this call.
        super.create();
        populateControls();
    }

    @Override
    protected void okPressed() {
        // Read the widgets first: super.okPressed() closes the dialog, and the widgets are
        // disposed with its shell.
        gui2fields();
        super.okPressed();
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite container = (Composite) super.createDialogArea(parent);

        GridLayout gl = new GridLayout(1, false);
        container.setLayout(gl);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

        // The two radios, the combo and the script block all report to fSelectionListener, so any
        // change to them re-runs handleSelectionChange.
        m_TargetTasksRadio = new Button(container, SWT.RADIO);
        m_TargetTasksRadio.setText(DebuggerUIMessages.AddDownloadTask_target_tasks_label);
        GridData gridData = new GridData(SWT.LEFT, SWT.TOP, false, false);
        gridData.horizontalIndent = HORIZONTAL_INDENT;
        m_TargetTasksRadio.setLayoutData(gridData);
        m_TargetTasksRadio.addSelectionListener(fSelectionListener);

        // Read-only, so the user can only pick one of the supplier task names.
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

        // Debugger Shell Script File
        m_debuggerShellScriptTxt = new InputFileSelectionBlock("", "", false, fSelectionListener, null);
        m_debuggerShellScriptTxt.createControl(container);

        m_initialLaunchCheck = new Button(container, SWT.CHECK);
        m_initialLaunchCheck.setText(DebuggerUIMessages.AddDownloadTask_initial_launch_check);
        gridData = new GridData(SWT.FILL, SWT.FILL, false, false);
        gridData.horizontalIndent = HORIZONTAL_INDENT;
        // Both run-condition check boxes start checked and are copied to the task info on OK in
        // either mode.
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

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(DebuggerUIMessages.AddDownloadTask_add_task_title);
    }

    /**
     * Selection, default selection and text modification events all run the same update, so radio
     * clicks, combo changes and path typing are handled alike.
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

        @Override
        public void modifyText(ModifyEvent e) {
            handleSelectionChange();
        }

        /**
         * Validation runs first and reads the shell radio's current state. After that, the target
         * radio's state drives everything: the shell radio is set to its opposite, and only the
         * input of the chosen mode stays enabled. For example, when the target radio reads
         * unselected, the combo is disabled and the path block is enabled.
         */
        private void handleSelectionChange() {
            validateScriptLocation();

            boolean bTargetTasksSelected = m_TargetTasksRadio.getSelection();
            m_TargetTasksRadio.setSelection(bTargetTasksSelected);
            m_TargetTasksCombo.setEnabled(bTargetTasksSelected);
            m_DebuggerShellRadio.setSelection(!bTargetTasksSelected);
            m_debuggerShellScriptTxt.setEnabled(!bTargetTasksSelected);
        }
    }

    private void safeSetText(InputFileSelectionBlock control, String value) {
        control.setFilePath(value != null ? value : "");
    }

    /**
     * Instantiates the class attribute of each configuration element of the plugin's
     * targetTaskSupplier extension point and keeps those that implement ITargetTaskSupplier. A new
     * list with new instances is built on every call. A CoreException shows an error box with its
     * message and returns the suppliers created before the failure. A missing extension point
     * yields an empty list.
     */
    private List<ITargetTaskSupplier> getTargetTaskSuppliersList() {

        List<ITargetTaskSupplier> suppliersList = new ArrayList<ITargetTaskSupplier>();
        try {
            IExtensionRegistry registry = Platform.getExtensionRegistry();
            IExtensionPoint extPoint = registry.getExtensionPoint(CWPlugin.getPluginId(), "targetTaskSupplier");

            if (extPoint != null) {
                IConfigurationElement[] elements = extPoint.getConfigurationElements();
                for (IConfigurationElement element : elements) {

                    Object obj = element.createExecutableExtension("class");
                    if (obj instanceof ITargetTaskSupplier) {
                        ITargetTaskSupplier supplier = (ITargetTaskSupplier) obj;
                        suppliersList.add(supplier);
                    }
                }
                return suppliersList;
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

    /**
     * Resets the dialog to target-task mode with an empty script path, then fills the combo.
     */
    private void populateControls() {
        // Configure radio button selection
        m_TargetTasksRadio.setSelection(true);
        m_TargetTasksCombo.setEnabled(true);

        m_DebuggerShellRadio.setSelection(false);
        m_debuggerShellScriptTxt.setEnabled(false);

        safeSetText(m_debuggerShellScriptTxt, "");

        // Populate the Task Target combo 
        List<ITargetTaskSupplier> suppliersList = getTargetTaskSuppliersList();
        // Task names are appended supplier by supplier in registry order, and duplicates are not
        // removed.
        for (int j = 0; j < suppliersList.size(); j++) {
            List<String> ttfTasksList = suppliersList.get(j).getCldeTargetTaskList();
            for (int i = 0; i < ttfTasksList.size(); i++) {
                m_TargetTasksCombo.add(ttfTasksList.get(i));
            }
        }

        // Preselects the first task name so that OK in target mode has a name to store.
        m_TargetTasksCombo.select(0);
    }

    /**
     * Creates the result object only if none was set. The script path and both check boxes are
     * stored whichever mode is chosen.
     */
    private void gui2fields() {
        if (m_downloadTaskInfo == null) {
            m_downloadTaskInfo = new Download.DownloadTaskInfo();
        }
        // Fill DownloadTaskInfo
        m_downloadTaskInfo.debuggerShellScript = m_debuggerShellScriptTxt.getFilePath();
        m_downloadTaskInfo.initialLunch = m_initialLaunchCheck.getSelection();
        m_downloadTaskInfo.successiveRuns = m_successiveRunsCheck.getSelection();
        if (m_TargetTasksRadio.getSelection()) {
            m_downloadTaskInfo.selectedTaskType = Download.ETaskType.targetTask;
            m_downloadTaskInfo.taskName = m_TargetTasksCombo.getText();
            // find provider that can handle this selected task.
            List<ITargetTaskSupplier> suppliersList = getTargetTaskSuppliersList();
            for (int j = 0; j < suppliersList.size(); j++) {
                String taskProvider = suppliersList.get(j).getProviderForTask(m_downloadTaskInfo.taskName);
                if (taskProvider != null) {
                    m_downloadTaskInfo.taskTypeName = taskProvider;
                    break;
                }
            }
        }
        else // debugger shell file
        {
            // In shell mode the script path doubles as the task name, and the shell-script label
            // text is stored as the type name.
            m_downloadTaskInfo.selectedTaskType = Download.ETaskType.debuggerShellScript;
            m_downloadTaskInfo.taskName = m_debuggerShellScriptTxt.getFilePath();
            m_downloadTaskInfo.taskTypeName = DebuggerUIMessages.AddDownloadTask_debugger_shell_script_label;
        }
    }

    /**
     * getButton gives null until the button bar exists, so events that arrive earlier leave OK
     * untouched. In shell mode OK needs a path with a non-space character: for example, "  " trims
     * to length 0 and disables OK. Target mode always enables OK.
     */
    private void validateScriptLocation() {
        Button okButton = super.getButton(Dialog.OK);
        if (okButton != null) {
            if (m_DebuggerShellRadio.getSelection()) {

                String txt = m_debuggerShellScriptTxt.getFilePath();
                okButton.setEnabled(txt != null && txt.trim().length() > 0);

            }
            else {
                okButton.setEnabled(true);
            }
        }
    }

    AddDownloadTaskSelectionListener fSelectionListener = new AddDownloadTaskSelectionListener();

    /**
     * Pixel indent for the target radio, the combo and both check boxes; the shell radio is not
     * indented.
     */
    private static final int HORIZONTAL_INDENT = 6;
    /**
     * Pixel width hint for the target task combo.
     */
    private static final int TARGET_TASK_COMBO_WIDTH = 200;
    private Button m_TargetTasksRadio;
    private Combo m_TargetTasksCombo;
    private Button m_DebuggerShellRadio;
    private InputFileSelectionBlock m_debuggerShellScriptTxt;
    private Button m_initialLaunchCheck;
    private Button m_successiveRunsCheck;

    private Download.DownloadTaskInfo m_downloadTaskInfo;

}
