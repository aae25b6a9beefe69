/*
 * Shows a modal prompt after the debugger loses its target connection and records the user's
 * answer in a settings object shared with the caller. The constructor keeps the passed settings.
 * createMessageArea builds the text from their process and system names. createCustomArea adds a
 * reconnect question, a retry radio with an optional timeout field, a terminate radio and a
 * remember-choice box. Listeners keep the two radios exclusive, enable the timeout controls only
 * under retry, and disable OK while an active timeout is out of range. On OK, gui2fields writes
 * the chosen action, timeout and remember flag back into the settings, which getSettings then
 * returns.
 */
package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.TargetConnectionLostHandler;
import com.elnerix.cdt.debug.cw.core.ui.CWSwtUtils;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;

import java.text.MessageFormat;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TargetConnectionLostDialog extends MessageDialog
{
    /**
     * Left indent in pixels for the question, the terminate radio and the remember-choice box.
     */
    private static final int BASIC_INDENT = 10;
    /**
     * Exclusive upper bound for the timeout text; the lower check is also strict, so the modify
     * listener accepts only 2 to 999.
     */
    private static final int MAX_TIMEOUT = 1000; // in seconds
    private Button m_terminateConnectionRadio;
    private Button m_retryConnectionRadio;
    private Button m_retryWithTimeoutCheck;
    private Text m_timeoutSeconds;
    private Button m_rememberChoiceCheck;
    /**
     * Supplies the process and system names for the message and receives the user's choice in its
     * output fields; createMessageArea reads it without a null check, so it must be non-null when
     * the dialog opens.
     */
    private TargetConnectionLostHandler.TargetConnectionLostSettings m_settings;           // input settings

    public TargetConnectionLostDialog(Shell parentShell, TargetConnectionLostHandler.TargetConnectionLostSettings settings)
    {
        // The title is passed as the message too, and createMessageArea replaces it before the
        // label is built; there is a single OK button, at index 0, which is also the default.
        super(parentShell, DebuggerUIMessages.TargetConnectionLostDlg_Title,
            Display.getCurrent().getSystemImage(SWT.ICON_ERROR), DebuggerUIMessages.TargetConnectionLostDlg_Title,
            MessageDialog.WARNING, new String[] { IDialogConstants.OK_LABEL }, 0);

        m_settings = settings;
        // Clearing SWT.CLOSE removes the title-bar close button, leaving OK as the visible way to
        // dismiss the dialog.
        setShellStyle(getShellStyle() & ~SWT.CLOSE);
    }

    /**
     * Returns the settings object passed in; its output fields are filled only if OK was pressed.
     */
    public TargetConnectionLostHandler.TargetConnectionLostSettings getSettings()
    {
        return m_settings;
    }

    @Override
    protected void buttonPressed(int buttonId)
    {
        if (buttonId == IDialogConstants.OK_ID)
        {
            // Reads the widgets before super closes the dialog and disposes them.
            gui2fields();
        }

        super.buttonPressed(buttonId);
    }

    @Override
    protected Control createMessageArea(Composite composite)
    {
        String processName = m_settings.m_processName;
        String systemName = m_settings.m_systemName != null ? m_settings.m_systemName : "<unknown>";

        String message;
        // A null or empty process name selects the system-only message; otherwise both names are
        // formatted in, process first.
        if ((processName == null) || (processName.isEmpty()))
        {
            message = MessageFormat.format(DebuggerUIMessages.TargetConnectionLostDlg_MainMsg, new String[] { systemName });
        }
        else
        {
            message =
                MessageFormat.format(DebuggerUIMessages.TargetConnectionLostDlg_MainProcessMsg, new String[] { processName,
                    systemName });
        }
        // Set before super.createMessageArea, which builds the label from this field.
        this.message = message;

        return super.createMessageArea(composite);
    }

    @Override
    protected Control createCustomArea(Composite parent)
    {
        // Limit the message label width to the length of the remember-choice text.
        GridData gridDataMsg = new GridData();
        // The width is counted in average character widths, so a long message wraps at about the
        // width of the remember-choice line instead of widening the dialog.
        gridDataMsg.widthHint = convertWidthInCharsToPixels(DebuggerUIMessages.TargetConnectionLostDlg_RememberChoice.length());
        messageLabel.setLayoutData(gridDataMsg);

        Label questionText = new Label(parent, SWT.NONE);
        questionText.setText(DebuggerUIMessages.TargetConnectionLostDlg_ReconnectQst);
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        gridData.horizontalIndent = BASIC_INDENT;
        questionText.setLayoutData(gridData);

        m_retryConnectionRadio = new Button(parent, SWT.RADIO);
        m_retryConnectionRadio.setText(DebuggerUIMessages.TargetConnectionLostDlg_ReconnectYes);
        m_retryConnectionRadio.setSelection(false);
        gridData = new GridData(SWT.FILL, SWT.FILL, false, true);
        gridData.horizontalIndent = 10;
        gridData.verticalIndent = 5;
        m_retryConnectionRadio.setLayoutData(gridData);

        m_retryConnectionRadio.addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent e)
            {
                handleSelectionChange(m_retryConnectionRadio);
            }

            public void widgetDefaultSelected(SelectionEvent e)
            {
                handleSelectionChange(m_retryConnectionRadio);
            }
        });

        // Two-column composite that puts the timeout check box and the seconds field on one row.
        Composite timeoutComposite = CWSwtUtils.createTightGridComposite(parent, 2, false);
        gridData = new GridData(SWT.FILL, SWT.FILL, false, true);
        gridData.horizontalIndent = 5;
        gridData.verticalIndent = 0;
        timeoutComposite.setLayoutData(gridData);

        m_retryWithTimeoutCheck = new Button(timeoutComposite, SWT.CHECK);
        m_retryWithTimeoutCheck.setText(DebuggerUIMessages.TargetConnectionLostDlg_ReconnectTimeout);
        m_retryWithTimeoutCheck.setSelection(false);
        gridData = new GridData(SWT.FILL, SWT.FILL, false, true);
        gridData.horizontalIndent = 20;
        gridData.verticalIndent = 0;
        m_retryWithTimeoutCheck.setLayoutData(gridData);

        m_retryWithTimeoutCheck.addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent e)
            {
                // The check box is enabled only while retry is selected, so applying retry again
                // keeps it selected and recomputes the timeout field and the OK state.
                handleSelectionChange(m_retryConnectionRadio);

                Button okButton = getButton(IDialogConstants.OK_ID);

                // getButton returns null until the button bar exists.
                if (okButton != null)
                {
                    if (!m_retryWithTimeoutCheck.getSelection())
                    {
                        okButton.setEnabled(true);
                    }
                }
            }

            public void widgetDefaultSelected(SelectionEvent e)
            {
                handleSelectionChange(m_retryConnectionRadio);
            }
        });

        m_timeoutSeconds = new Text(timeoutComposite, SWT.BORDER);
        gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        gridData.widthHint = convertWidthInCharsToPixels(5);
        m_timeoutSeconds.setLayoutData(gridData);
        // Default of 20 seconds; it is set before the modify listener is attached, so it triggers
        // no validation.
        m_timeoutSeconds.setText(Integer.toString(20)); // in seconds

        m_timeoutSeconds.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e)
            {
                Button okButton = getButton(IDialogConstants.OK_ID);

                if (okButton != null)
                {
                    try
                    {
                        int inputValue = Integer.parseInt(m_timeoutSeconds.getText());

                        // Both bounds are strict: 20 enables OK, while 1, 1000, or text that does
                        // not parse (including text with spaces) disables it.
                        if ((1 < inputValue) && (inputValue < MAX_TIMEOUT))
                        {
                            okButton.setEnabled(true);
                        }
                        else
                        {
                            okButton.setEnabled(false);
                        }
                    }
                    catch (RuntimeException ex)
                    {
                        okButton.setEnabled(false);
                    }
                }
            }
        });

        m_terminateConnectionRadio = new Button(parent, SWT.RADIO);
        m_terminateConnectionRadio.setText(DebuggerUIMessages.TargetConnectionLostDlg_Terminate);
        m_terminateConnectionRadio.setSelection(false);
        gridData = new GridData(SWT.FILL, SWT.FILL, false, true);
        gridData.horizontalIndent = BASIC_INDENT;
        gridData.verticalIndent = 3;
        m_terminateConnectionRadio.setLayoutData(gridData);

        m_terminateConnectionRadio.addSelectionListener(new SelectionListener()
        {
            public void widgetSelected(SelectionEvent e)
            {
                handleSelectionChange(m_terminateConnectionRadio);
            }

            public void widgetDefaultSelected(SelectionEvent e)
            {
                handleSelectionChange(m_terminateConnectionRadio);
            }
        });

        m_rememberChoiceCheck = new Button(parent, SWT.CHECK);
        m_rememberChoiceCheck.setText(DebuggerUIMessages.TargetConnectionLostDlg_RememberChoice);
        gridData = new GridData(SWT.FILL, SWT.FILL, false, true);
        gridData.verticalIndent = 10;
        gridData.horizontalIndent = BASIC_INDENT;
        m_rememberChoiceCheck.setLayoutData(gridData);

        // Makes terminate the default choice with the timeout controls disabled; setSelection
        // raises no selection events, so no listener runs here.
        initializeControls();

        // The controls go straight into the parent, and the parent itself is returned as the
        // custom area.
        return parent;
    }

    /**
     * Selects the given radio button and deselects the other one, then enables or disables the timeout controls
     * according to the current selection.
     *
     * @param selected Button which was pressed.
     */
    private void handleSelectionChange(Button selected)
    {
        // Clears both radios and then selects the given one, so exactly one is selected whichever
        // control fired.
        m_terminateConnectionRadio.setSelection(false);
        m_retryConnectionRadio.setSelection(false);
        selected.setSelection(true);

        m_retryWithTimeoutCheck.setEnabled(m_retryConnectionRadio.getSelection());
        // The seconds field is usable only when the check box is enabled (that is, under retry)
        // and also ticked.
        m_timeoutSeconds.setEnabled(m_retryWithTimeoutCheck.getEnabled() && m_retryWithTimeoutCheck.getSelection());

        // OK follows the timeout text only while the timeout applies.
        Button okButton = getButton(IDialogConstants.OK_ID);
        if (m_timeoutSeconds.getEnabled())
        {
            // Fires the modify listener again so OK reflects the current text; for example,
            // returning to retry with an invalid value disables OK again, while switching to
            // terminate enables it.
            m_timeoutSeconds.notifyListeners(SWT.Modify, null);
        }
        else if (okButton != null)
        {
            okButton.setEnabled(true);
        }
    }

    /**
     * Resets every control to the terminate choice; it is called once, after all widgets exist.
     */
    private void initializeControls()
    {
        m_terminateConnectionRadio.setSelection(true);
        m_retryConnectionRadio.setSelection(false);
        m_retryWithTimeoutCheck.setSelection(false);
        m_retryWithTimeoutCheck.setEnabled(false);
        m_timeoutSeconds.setEnabled(false);
        m_rememberChoiceCheck.setSelection(false);
    }

    private void gui2fields()
    {
        // Creates a settings object when none is held, so the outputs below have a target.
        if (m_settings == null)
        {
            m_settings = new TargetConnectionLostHandler.TargetConnectionLostSettings();
        }

        if (m_terminateConnectionRadio.getSelection())
        {
            m_settings.m_outAction = TargetConnectionLostHandler.TargetConnectionLostSettings.eAction.TERMINATE_CONNECTION;
        }
        else if (m_retryConnectionRadio.getSelection())
        {
            // A timeout is stored only for the timed retry; the other actions leave m_outTimeout
            // as it was.
            if (m_retryWithTimeoutCheck.getSelection())
            {
                m_settings.m_outAction = TargetConnectionLostHandler.TargetConnectionLostSettings.eAction.RETRY_WITH_TIMEOUT;
                // Parses the trimmed text; OK stayed enabled only if the untrimmed text parsed to
                // a value from 2 to 999.
                m_settings.m_outTimeout = Integer.parseInt(m_timeoutSeconds.getText().trim());
            }
            else
            {
                m_settings.m_outAction = TargetConnectionLostHandler.TargetConnectionLostSettings.eAction.RETRY_CONNECTION;
            }
        }
        else
        {
            // Reached only if neither radio is selected; the action then keeps its previous value.
            CWExceptionLogger.logAssert(false, "No selection.");
        }

        // The remember flag is copied whichever action was chosen.
        m_settings.m_outRememberChioce = m_rememberChoiceCheck.getSelection();
    }
}
