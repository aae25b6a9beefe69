/*
 * Modal dialog for editing one extra executable: its file path, whether to load its symbols, and
 * whether and where to download it to the device. A caller may pass in an
 * OtherExecutables.OtherExecutableInfo before opening. create() copies it into the widgets and
 * sets the OK button, and path edits keep OK disabled while the path is blank. okPressed() writes
 * the widgets back into that object, creating one if none was given.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.InputFileSelectionBlock;
import com.elnerix.swt.widgets.CheckboxGroup;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class AdditionalExecutableDialog extends Dialog {

    public AdditionalExecutableDialog(Shell parentShell) {
        super(parentShell);

    }

    /**
     * Inside the dialog only cancelPressed changes this flag, clearing it; nothing here sets it
     * true.
     */
    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * Returns the object passed to setOtherExecutableInfo, updated in place after OK, or a new one
     * created on OK; it is null if none was set and the dialog was cancelled.
     */
    public OtherExecutables.OtherExecutableInfo getOtherExecutableInfo() {
        return otherExecutableInfo;
    }

    public void setOtherExecutableInfo(OtherExecutables.OtherExecutableInfo otherExecutableInfo) {
        this.otherExecutableInfo = otherExecutableInfo;
    }

    /**
     * A path of only spaces counts as empty and disables OK. getButton gives null until the button
     * bar exists, as when createDialogArea sets the path early.
     */
    private void validateExecutableLocation() {
        Button okButton = super.getButton(Dialog.OK);
        if (okButton != null) {
            String txt = m_executableLocationTXT.getFilePath();
            okButton.setEnabled(txt != null && txt.trim().length() > 0);
        }
    }

    /**
     * SWT Text rejects a null string, so null fields are shown as empty.
     */
    private void safeSetText(Text control, String value) {
        control.setText(value != null ? value : "");
    }

    private void safeSetText(InputFileSelectionBlock control, String value) {
        control.setFilePath(value != null ? value : "");
    }

    /**
     * Runs after createDialogArea and the button bar exist, so the symbols, download and remote
     * path widgets all take the info object's values.
     */
    private void fields2gui() {
        if (otherExecutableInfo == null) { // nothing to show yet
            return;
        }

        safeSetText(m_executableLocationTXT, otherExecutableInfo.executableFile);
        m_loadSymbolsBTN.setSelection(otherExecutableInfo.shouldLoadSymbols);
        m_downloadExecutableCBG.setSelection(otherExecutableInfo.shouldDownloadToDevice);
        safeSetText(m_remoteDownloadTXT, otherExecutableInfo.remoteDownloadPath);
    }

    /**
     * The remote path is saved even when the download group is unchecked, so it survives a later
     * re-check.
     */
    private void gui2fields() {
        if (otherExecutableInfo == null) {
            otherExecutableInfo = new OtherExecutables.OtherExecutableInfo();
        }
        otherExecutableInfo.executableFile = m_executableLocationTXT.getFilePath();
        otherExecutableInfo.shouldLoadSymbols = m_loadSymbolsBTN.getSelection();
        otherExecutableInfo.shouldDownloadToDevice = m_downloadExecutableCBG.getSelection();
        otherExecutableInfo.remoteDownloadPath = m_remoteDownloadTXT.getText();
    }

    @Override
    protected void cancelPressed() {

        // Clearing after super.cancelPressed() means a cancelled dialog reports no modification,
        // whatever the caller set.
        super.cancelPressed();
        modified = false;
    }

    @Override
    public void create() {
        super.create();
        // Fill first, then validate, so OK starts disabled when the given path is blank or no info
        // object was set.
        fields2gui();
        validateExecutableLocation();
    }

    @Override
    protected void okPressed() {
        gui2fields();
        super.okPressed();
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite container = (Composite) super.createDialogArea(parent);
        container.setLayout(new GridLayout());

        Composite fileLocationGroup = new Composite(container, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        // Two columns: the label and the file block span both, the symbols check box takes the
        // first column and a filler label the second.
        gridLayout.numColumns = 2;
        fileLocationGroup.setLayout(gridLayout);
        fileLocationGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

        Label label = new Label(fileLocationGroup, SWT.NONE);
        label.setText(DebuggerUIMessages.AdditionalExecutableDialog_locationLabel);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, false, false);
        gridData.horizontalSpan = 2;
        label.setLayoutData(gridData);

        // Create and insert the additional executable selection block section
        ModifyListener modifyListener = new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                validateExecutableLocation();
            }
        };
        Composite fileSelectorComposite = new Composite(fileLocationGroup, SWT.NONE);
        fileSelectorComposite.setLayout(new FillLayout());
        gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        gridData.horizontalSpan = 2;
        fileSelectorComposite.setLayoutData(gridData);

        // Each path edit re-runs validateExecutableLocation through modifyListener.
        m_executableLocationTXT = new InputFileSelectionBlock(DebuggerUIMessages.AdditionalExecutableDialog_additionalExecutable, "", false, modifyListener, null);
        m_executableLocationTXT.createControl(fileSelectorComposite);
        // The path is set here and again in fields2gui, which runs after the whole dialog is
        // built.
        if (otherExecutableInfo != null) {
            safeSetText(m_executableLocationTXT, otherExecutableInfo.executableFile);
        }
        m_executableLocationTXT.setToolTipText(DebuggerUIMessages.AdditionalExecutableDialog_additionalExecutable_tooltip);

        m_loadSymbolsBTN = new Button(fileLocationGroup, SWT.CHECK);
        m_loadSymbolsBTN.setText(DebuggerUIMessages.AdditionalExecutableDialog_loadSymbolsButton);
        // empty filler for the second grid column
        new Label(fileLocationGroup, SWT.NONE);
        m_loadSymbolsBTN.setToolTipText(DebuggerUIMessages.AdditionalExecutableDialog_loadSymbolsButton_tooltip);

        // The remote path label and text are placed inside the group's own composite, returned by
        // getGroup().
        m_downloadExecutableCBG = new CheckboxGroup(container, SWT.CHECK);
        m_downloadExecutableCBG.setLayout(new GridLayout());
        m_downloadExecutableCBG.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        m_downloadExecutableCBG.setText(DebuggerUIMessages.AdditionalExecutableDialog_downloadToDeviceButton);
        m_downloadExecutableCBG.setToolTipText(DebuggerUIMessages.AdditionalExecutableDialog_downloadToDeviceButton_tooltip);

        Label remoteDownloadPathLabel = new Label(m_downloadExecutableCBG.getGroup(), SWT.NONE);
        remoteDownloadPathLabel.setText(DebuggerUIMessages.AdditionalExecutableDialog_remoteDownloadPathLabel);
        m_remoteDownloadTXT = new Text(m_downloadExecutableCBG.getGroup(), SWT.BORDER);

        m_remoteDownloadTXT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        m_remoteDownloadTXT.setToolTipText(DebuggerUIMessages.AdditionalExecutableDialog_remoteDownloadPath_tooltip);

        return container;

    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);

        newShell.setText(DebuggerUIMessages.AdditionalExecutableDialog_dialogTitle);

    }

    private Button m_loadSymbolsBTN;
    private CheckboxGroup m_downloadExecutableCBG;
    private Text m_remoteDownloadTXT;
    private InputFileSelectionBlock m_executableLocationTXT;
    private OtherExecutables.OtherExecutableInfo otherExecutableInfo;
    private boolean modified = false;
}
