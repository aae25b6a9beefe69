/*
 * Edits one OtherExecutables.OtherExecutableInfo: an executable path, whether to load its symbols,
 * whether to download it to the device, and the remote download path. create builds the controls,
 * copies the info into them with fields2gui and sets the OK state. A modify listener on the path
 * keeps OK enabled only while the path is non-blank. OK copies the widgets back with gui2fields
 * before closing, so callers read the result through getOtherExecutableInfo. The modified flag is
 * set only by callers through setModified and is cleared when the dialog is cancelled.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;
import com.elnerix.cdt.debug.cw.core.ui.InputFileSelectionBlock;
import com.elnerix.swt.widgets.CheckboxGroup;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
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

/** A modal dialog for adding or editing an additional executable entry in Other Executables launcher panel */
public class AdditionalExecutableDialog extends Dialog {

    /** The path of the selected executable and ancillary information */
    private Button m_loadSymbolsBTN;

    /**
     * Checkbox group whose check state is the download-to-device flag and whose inner group holds
     * the remote path field.
     */
    private CheckboxGroup m_downloadExecutableCBG;

    /**
     * Remote path on the device, stored exactly as typed, including an empty string.
     */
    private Text m_remoteDownloadTXT;

    private InputFileSelectionBlock m_executableLocationTXT;

    /** The info object */
    private OtherExecutables.OtherExecutableInfo otherExecutableInfo;

    /** Was the info modified */
    private boolean modified = false;

    public AdditionalExecutableDialog(Shell parentShell) {
        super(parentShell);
    }

    /**
     * Returns a flag indicating whether the executable data has been modified
     *
     * @return <code>true</code> if the config has been modified
     */
    public boolean isModified() {
        return modified;
    }

    /**
     * Set a flag indicating whether the executable data has been modified
     *
     * @param modified
     */
    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public OtherExecutables.OtherExecutableInfo getOtherExecutableInfo() {
        return otherExecutableInfo;
    }

    public void setOtherExecutableInfo(OtherExecutables.OtherExecutableInfo otherExecutableInfo) {
        this.otherExecutableInfo = otherExecutableInfo;
    }

    /**
     * Validates if the executable location is available
     */
    private void validateExecutableLocation() {
        // Null before the button bar exists. Example: a path of "   " trims to empty and disables
        // OK; any non-blank path enables it.
        Button okButton = super.getButton(IDialogConstants.OK_ID);
        if (okButton != null) {
            String txt = m_executableLocationTXT.getFilePath();
            okButton.setEnabled(txt != null && txt.trim().length() > 0);
        }
    }

    /**
     * A convenience method that sets a field of type Text with non-null value. It is the responsibility of the caller to
     * make sure that field != null
     */
    private void safeSetText(Text control, String value) {
        if (value == null) {
            value = "";
        }

        control.setText(value);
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

    /** Fill the dialog fields from the model*/
    private void fields2gui() {
        // With no info set, the controls keep their initial state.
        if (otherExecutableInfo == null) {
            return;
        }
        // The stored file location
        safeSetText(m_executableLocationTXT, otherExecutableInfo.executableFile);

        m_loadSymbolsBTN.setSelection(otherExecutableInfo.shouldLoadSymbols);

        m_downloadExecutableCBG.setSelection(otherExecutableInfo.shouldDownloadToDevice);

        safeSetText(m_remoteDownloadTXT, otherExecutableInfo.remoteDownloadPath);
    }

    /** Update the info model */
    private void gui2fields() {
        // Creates the info when none was set, so after OK getOtherExecutableInfo is never null; an
        // existing info is updated in place, not replaced.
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
        super.cancelPressed();
        // Cleared after the dialog closes. The info object is left unchanged because gui2fields is
        // not called on this path.
        modified = false;
    }

    @Override
    public void create() {
        super.create();
        // Filling runs after super.create, so validation sees the stored path and the OK button
        // already exists. The path set earlier in createDialogArea happens before OK exists and
        // cannot update it.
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
        // -------------------- Executable File Control Group begin--------------------
        Composite fileLocationGroup = new Composite(container, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        // Two columns: the label and the file selector span both, while the symbols checkbox
        // shares a row with an empty label.
        gridLayout.numColumns = 2;
        fileLocationGroup.setLayout(gridLayout);
        fileLocationGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        Label label = new Label(fileLocationGroup, SWT.NONE);
        label.setText(DebuggerUIMessages.AdditionalExecutableDialog_locationLabel);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, false, false);
        gridData.horizontalSpan = 2;
        label.setLayoutData(gridData);

        ModifyListener modifyListener = new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                validateExecutableLocation();
            }
        };

        // The file block sits in its own FillLayout composite so it stretches across both columns.
        Composite fileSelectorComposite = new Composite(fileLocationGroup, SWT.NONE);
        fileSelectorComposite.setLayout(new FillLayout());
        gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        gridData.horizontalSpan = 2;
        fileSelectorComposite.setLayoutData(gridData);
        m_executableLocationTXT = new InputFileSelectionBlock(
                DebuggerUIMessages.AdditionalExecutableDialog_additionalExecutable, "", false, modifyListener, null);
        m_executableLocationTXT.createControl(fileSelectorComposite);
        // The path is also filled here, but create fills it again through fields2gui once the
        // buttons exist.
        if (otherExecutableInfo != null) {
            safeSetText(m_executableLocationTXT, otherExecutableInfo.executableFile);
        }
        m_executableLocationTXT.setToolTipText(DebuggerUIMessages.AdditionalExecutableDialog_additionalExecutable_tooltip);

        // Load Symbols checkbox----------------------------------------------------------------------------------------
        m_loadSymbolsBTN = new Button(fileLocationGroup, SWT.CHECK);
        m_loadSymbolsBTN.setText(DebuggerUIMessages.AdditionalExecutableDialog_loadSymbolsButton);
        // Empty placeholder in the second column beside the checkbox, so the next widgets start on
        // a fresh row.
        @SuppressWarnings("unused")
        Label sep = new Label(fileLocationGroup, SWT.NONE);
        m_loadSymbolsBTN.setToolTipText(DebuggerUIMessages.AdditionalExecutableDialog_loadSymbolsButton_tooltip);

        // -------------------- Remote Path Control Group begin-----------------------------------------------------------
        m_downloadExecutableCBG = new CheckboxGroup(container, SWT.CHECK);
        m_downloadExecutableCBG.setLayout(new GridLayout());

        m_downloadExecutableCBG.setLayoutData(new GridData(GridData.FILL_BOTH));
        m_downloadExecutableCBG.setText(DebuggerUIMessages.AdditionalExecutableDialog_downloadToDeviceButton);
        m_downloadExecutableCBG.setToolTipText(DebuggerUIMessages.AdditionalExecutableDialog_downloadToDeviceButton_tooltip);

        Label remoteDownloadPathLabel = new Label(m_downloadExecutableCBG.getGroup(), SWT.NONE);
        remoteDownloadPathLabel.setText(DebuggerUIMessages.AdditionalExecutableDialog_remoteDownloadPathLabel);

        m_remoteDownloadTXT = new Text(m_downloadExecutableCBG.getGroup(), SWT.BORDER);
        m_remoteDownloadTXT.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        m_remoteDownloadTXT.setToolTipText(DebuggerUIMessages.AdditionalExecutableDialog_remoteDownloadPath_tooltip);

        // -------------------- Remote Path Control Group end------------------------------------------------------------

        return container;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // Only OK is created; the button bar shows no Cancel button.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    }

    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(DebuggerUIMessages.AdditionalExecutableDialog_dialogTitle);
    }
}
