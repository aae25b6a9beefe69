/*
 * Shows one register's bitfields as a row of buttons, a combo box for choosing a field, and a text
 * viewer that holds that field's value in the current hex, decimal or binary format. Refreshes run
 * as a UI-thread job that rebuilds the buttons and combo when the selected register changes, and
 * otherwise only redraws the bit states. Text edits are filtered key by key, parsed in
 * textChanged, merged into the whole register value and published as a pending hex value. The
 * combo's selection index is the bitfield index used by every other method, and addCustomUI must
 * run first because the other methods use the widgets it creates.
 */
package com.elnerix.debug.registerDetails.sections;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.RegisterDetailsInformation;
import com.elnerix.cdt.debug.cw.core.RegisterDetailsInformation.RegisterBitfield;
import com.elnerix.cdt.debug.cw.core.RegisterDetailsInformation.RegisterBitfieldRange;
import com.elnerix.cdt.debug.cw.core.RegisterDetailsInformation.RegisterBitfieldValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.Register;
import com.elnerix.debug.dddRegisterDetailsDataProvider.BitSetUtilities;
import com.elnerix.debug.registerDetails.RegisterDetailsMessages;
import com.elnerix.debug.registerDetails.utilities.BitFieldButton;
import com.elnerix.debug.registerDetails.utilities.RegisterBitFieldContentAssistProcessor;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.BitSet;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegister;
import org.eclipse.cdt.debug.internal.core.model.CRegister;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextListener;
import org.eclipse.jface.text.TextEvent;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.contentassist.ContentAssistant;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.VerifyKeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.progress.WorkbenchJob;

/**
 * Serves as the selection listener for the bitfield combo and as the text listener for the value
 * viewer, so both kinds of event arrive at widgetSelected and textChanged.
 */
public class RegisterDetailsBitFieldSectionExtension extends RegisterDetailsBaseExtension implements SelectionListener,
        ITextListener {
    /**
     * Entries are added in the order of regDetailsInfo.bitFields, so a selection index here is
     * also an index into bitFields and m_bitfieldButtons.
     */
    private Combo m_bitFieldCombo;
    private TextViewer m_bitFieldTextViewer;
    private ContentAssistant m_bitFieldContentAssistant;
    private Text m_messageText;
    /**
     * Holds one button per bitfield, in bitFields order; it is null until createBitButtons runs
     * for a register and is rebuilt whenever the selected register changes.
     */
    private BitFieldButton[] m_bitfieldButtons;
    /**
     * Element shown by the last refresh, compared by identity in updateContent to choose between
     * redrawing the existing buttons and rebuilding them.
     */
    private IDebugElement m_lastSelectedDebugElement;
    /**
     * Created once when the class loads and shared by every instance.
     */
    private static Image s_valueAssistIcon = RegisterDetailsPlugin.getImageDescriptor("icons/valueassist.gif") //$NON-NLS-1$
            .createImage();
    /**
     * Set by textChanged when the entered text is rejected; the next updateContent run shows the
     * invalid-value message once and clears the flag.
     */
    private boolean m_illegalFieldValue = false;

    private Composite m_bitButtonsParent;
    private Composite m_sectionComposite;
    /**
     * Normal background of the editable value control, captured in addCustomUI so synchTextField
     * can restore it after graying the control out.
     */
    private Color m_textControlBackgroundColor;

    /**
     * True when the latest pending value came from textChanged; the next updateContent then skips
     * synchTextField so the text being typed is not overwritten.
     */
    boolean m_updateOriginatedFromTextField;

    /**
     * button for invoking the content assistant
     */
    private Button m_valueAssistButton;

    /**
     * This is the cutoff length of the tooltip for the bitfield "blowups".
     */
    private static final int MAX_TOOLTIP_WIDTH = 50;

    /**
     * Number of bit columns in a row of bitfield buttons.
     */
    private static final int BITS_PER_ROW = 32;

    private Label m_fieldNameLabel;

    private Label m_fieldEqualLabel;

    /**
     * Creates the bitfield buttons, the bitfield combo box and the bitfield value text box.
     * 
     * @param parent
     *            The parent composite.
     */
    public void addCustomUI(Composite parent) {
        // Root of the section: a vertical row layout that stacks the top area (bit buttons and
        // message) above the bottom area (field label, combo, "=", assist button, value viewer).
        m_sectionComposite = new Composite(parent, SWT.NONE);

        RowLayout rowLayout = new RowLayout(SWT.VERTICAL);
        rowLayout.wrap = false;
        rowLayout.fill = true;
        m_sectionComposite.setLayout(rowLayout);

        Composite topArea = new Composite(m_sectionComposite, SWT.NONE);
        RowLayout bitLayout = new RowLayout(SWT.HORIZONTAL);
        topArea.setLayout(bitLayout);
        rowLayout.wrap = false;
        // Create the "bitfield buttons"
        m_bitButtonsParent = new Composite(topArea, SWT.NONE);
        // Zero margins and spacing let adjacent bitfield buttons touch; since each button spans as
        // many columns as its field has bits, fields totalling 32 bits fill exactly one row.
        GridLayout gridLayout = new GridLayout();
        gridLayout.marginHeight = 0;
        gridLayout.marginWidth = 0;
        gridLayout.horizontalSpacing = 0;
        gridLayout.numColumns = BITS_PER_ROW;
        m_bitButtonsParent.setLayout(gridLayout);

        // Read-only line where updateContent shows disabled, unreadable, side-effect and
        // invalid-value messages.
        m_messageText = new Text(topArea, SWT.NONE);
        m_messageText.setEditable(false);

        Composite bottomArea = new Composite(m_sectionComposite, SWT.NONE);
        gridLayout = new GridLayout();
        // Five columns, one for each control created below, so the label, combo, "=", assist
        // button and viewer sit on one row.
        gridLayout.numColumns = 5;
        bottomArea.setLayout(gridLayout);

        m_fieldNameLabel = new Label(bottomArea, SWT.NONE);
        m_fieldNameLabel.setText(RegisterDetailsMessages.BitField_FieldName);
        m_fieldNameLabel.setLayoutData(new GridData());

        m_bitFieldCombo = new Combo(bottomArea, SWT.DROP_DOWN | SWT.READ_ONLY);
        // Combo changes reach widgetSelected, which moves the button highlight, the value text and
        // the proposals to the newly chosen field.
        m_bitFieldCombo.addSelectionListener(this);
        m_bitFieldCombo.setLayoutData(new GridData());

        m_fieldEqualLabel = new Label(bottomArea, SWT.NONE);
        m_fieldEqualLabel.setText("="); //$NON-NLS-1$
        m_fieldEqualLabel.setLayoutData(new GridData());

        m_valueAssistButton = new Button(bottomArea, SWT.PUSH);
        m_valueAssistButton.setImage(s_valueAssistIcon);
        m_valueAssistButton.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent e) {
            }

            // Focus moves to the viewer first so that the proposal popup opens against it and an
            // accepted proposal is inserted there.
            public void widgetSelected(SelectionEvent e) {
                m_bitFieldTextViewer.getControl().setFocus();
                m_bitFieldContentAssistant.showPossibleCompletions();
            }
        });
        m_valueAssistButton.setLayoutData(new GridData());

        m_bitFieldTextViewer = new TextViewer(bottomArea, 2053);
        // Starts empty; synchTextField later replaces the content while the text listener is
        // detached.
        m_bitFieldTextViewer.setDocument(new Document());
        // Every document change, typed or set in code, reaches textChanged, which is why
        // synchTextField detaches this listener while it sets text.
        m_bitFieldTextViewer.addTextListener(this);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        // The GC reads the widget's font metrics; with an average character width of 7 pixels the
        // minimum width is (32 + 1) * 7 = 231, room for 32 binary digits plus one more. The GC is
        // disposed immediately because it holds a native resource.
        GC gc = new GC(m_bitFieldTextViewer.getTextWidget());
        FontMetrics fm = gc.getFontMetrics();
        gridData.minimumWidth = (BITS_PER_ROW + 1) * fm.getAverageCharWidth();
        gc.dispose();
        m_bitFieldTextViewer.getTextWidget().setLayoutData(gridData);
        // Captured before anything grays the control, so it holds the normal editable background.
        m_textControlBackgroundColor = m_bitFieldTextViewer.getControl().getBackground();
        m_bitFieldTextViewer.appendVerifyKeyListener(new VerifyKeyListener() {

            /*
             * @see VerifyKeyListener#verifyKey(VerifyEvent)
             */
            public void verifyKey(VerifyEvent event) {
                // Control characters such as backspace and delete skip every check and stay
                // allowed; only printable characters are filtered.
                event.doit = true;
                char c = event.character;
                if (!Character.isISOControl(c)) {
                    // First check is a per-format character whitelist; 'x' in hex and 'b' in
                    // binary are allowed so that a radix prefix can be typed.
                    switch (m_format) {
                    case hex:
                        event.doit = Character.isDigit(c) || ('a' <= c && c <= 'f') || ('A' <= c && c <= 'F')
                                || c == 'x' || c == 'X';
                        break;
                    case decimal:
                        event.doit = Character.isDigit(c);
                        break;
                    case binary:
                        event.doit = c == '0' || c == '1' || c == 'b' || c == 'B';
                        break;
                    default:
                        assert false;
                        break;
                    }
                    // If the field is valid at this point, we also need to
                    // validate the number of bits in the field. If this
                    // validation fails, the key is rejected.
                    if (event.doit) {
                        // Builds the text as it would read after this key, replacing any
                        // selection; with "1f", the caret at 2 and nothing selected, typing 'a'
                        // gives "1fa".
                        String value = m_bitFieldTextViewer.getDocument().get();
                        int x = m_bitFieldTextViewer.getSelectedRange().x;
                        int selected_length = m_bitFieldTextViewer.getSelectedRange().y;
                        int y = x + selected_length;
                        value = value.substring(0, x) + c + value.substring(y);
                        RegisterDetailsInformation regDetailsInfo = getDddProvider().getRegisterDetailInformation();
                        // Range of the field currently chosen in the combo; its size is the field
                        // width in bits and bounds the value below.
                        RegisterBitfieldRange range =
                                regDetailsInfo.bitFields.get(m_bitFieldCombo.getSelectionIndex()).range;
                        int range_size = range.getSize();
                        // strip off prefix
                        if (value.length() >= 2) {
                            if ((m_format == EFormat.hex && value.substring(0, 2).equalsIgnoreCase("0x")) //$NON-NLS-1$
                                    || (m_format == EFormat.binary && value.substring(0, 2).equalsIgnoreCase("0b"))) { //$NON-NLS-1$
                                if (value.length() == 2) {
                                    // only the prefix is left; event.doit stays true
                                    return;
                                }
                                value = value.substring(2);
                            }
                        }
                        int radix = m_format == EFormat.hex ? 16 : (m_format == EFormat.decimal ? 10 : 2);
                        try {
                            // Rejects values that need more bits than the field has: for a 4-bit
                            // field hex "f" has bitLength 4 and passes, while "10" has bitLength 5
                            // and is refused. A stray 'x' or 'b' among the digits throws
                            // NumberFormatException and refuses the key.
                            BigInteger bi = new BigInteger(value, radix);
                            event.doit = bi.bitLength() <= range_size;
                        } catch (NumberFormatException nfe) {
                            event.doit = false;
                        }
                        if (event.doit) {
                            // The digit cap also blocks extra leading zeros, which bitLength
                            // ignores: binary allows one digit per bit and hex allows (size + 3) /
                            // 4 digits, so a 5-bit field takes at most 2 hex digits.
                            int maxdigits;
                            if (radix == 2) {
                                maxdigits = range_size;
                            } else if (radix == 16) {
                                maxdigits = (range_size + 3) / 4;
                            } else {
                                // The max value for a bitfield of a given size
                                // is (2**number of bits - 1). To keep the
                                // calculation specific to the bitfield size, we
                                // calculate (2**bitfield size).
                                BigInteger maxValue = BigInteger.ZERO;
                                // For an 8-bit field 2^8 = 256 has three digits, so at most three
                                // decimal digits are allowed; "255" passes both checks, while
                                // "256" was already refused by the bitLength check.
                                maxValue = maxValue.setBit(range_size);
                                String maxString = maxValue.toString(10);
                                maxdigits = maxString.length();
                            }
                            if (value.length() > maxdigits) {
                                event.doit = false;
                            }
                        }
                    }
                }
            }
        });

        //
        // Set up the content assistant that shows the possible "magic" values.
        //
        m_bitFieldContentAssistant = new ContentAssistant();
        // The processor is registered for the default content type; populateContentAssist fetches
        // it back by that same type to replace its proposals.
        m_bitFieldContentAssistant.setContentAssistProcessor(new RegisterBitFieldContentAssistProcessor(parent
                .getDisplay()), IDocument.DEFAULT_CONTENT_TYPE);
        m_bitFieldContentAssistant.install(m_bitFieldTextViewer);

        //
        // perform an initial layout
        //
        m_sectionComposite.layout(true, true);

        // Schedules the first fill of buttons, combo and text now that every widget exists.
        updateContent();
    }

    /**
     * Create the "bit buttons" that allow us to set individual bits in the register.
     */
    private void createBitButtons(Composite parent) {

        // Without register details nothing can be drawn, and this return comes before disposal, so
        // any earlier buttons stay in place.
        RegisterDetailsInformation regDetailsInfo = getDddProvider().getRegisterDetailInformation();
        if (regDetailsInfo == null) {
            return;
        }

        // Clean them if need to
        //
        if (m_bitfieldButtons != null) {
            for (BitFieldButton button : m_bitfieldButtons) {
                if (button != null && !button.isDisposed()) {
                    button.dispose();
                }
            }
            m_bitfieldButtons = null;
        }

        // For a selection that is not a register the array stays null, which updateBitButtons and
        // selectBitFieldButton treat as nothing to do.
        if (!selectionIsRegister()) {
            return;
        }

        // Get initial register value
        String value = getStartingValue();

        assert value.substring(0, 2).equals("0x"); //$NON-NLS-1$
        // Only the characters after the two-character prefix are parsed, and the one resulting
        // BitSet is passed to every button.
        BitSet bitset = BitSetUtilities.hexString2BitSet(value.substring(2), null);

        // Create all "buttons"
        m_bitfieldButtons = new BitFieldButton[regDetailsInfo.bitFields.size()];
        int i = 0;
        for (RegisterBitfield bitfield : regDetailsInfo.bitFields) {
            m_bitfieldButtons[i] = new BitFieldButton(this, regDetailsInfo, bitfield, bitset, parent, "group"); //$NON-NLS-1$
            m_bitfieldButtons[i].setFont(RegisterDetailsPlugin.getDefault().getThemeProvider().getFontRegistry().get(
                    "com.elnerix.debug.registerDetails.bf.font")); //$NON-NLS-1$
            GridData gd = new GridData();
            // The button spans one grid column per bit in its field, so each button's width is
            // proportional to its field's width.
            gd.horizontalSpan = bitfield.range.getSize();
            m_bitfieldButtons[i].setLayoutData(gd);
            // The tooltip starts as the range text and, when the field has a description, both are
            // combined through the message pattern.
            String tooltip = getBitFieldRangeAsString(bitfield);
            if (bitfield.description != null) {
                tooltip = MessageFormat.format(RegisterDetailsMessages.BitField_Tooltip, tooltip, bitfield.description);
            }
            // Long tooltips are split at the first space at or after index 50; with 120 characters
            // and spaces at 55 and 108, the pieces are 0–54, 55–107 and 108–119, each later piece
            // beginning with the space it was cut at. When no space follows index 50, the rest
            // stays whole on one line.
            if (tooltip != null && tooltip.length() > MAX_TOOLTIP_WIDTH) {
                ArrayList<String> array = new ArrayList<String>();
                while (tooltip.length() > MAX_TOOLTIP_WIDTH) {
                    int idx = tooltip.indexOf(" ", MAX_TOOLTIP_WIDTH); //$NON-NLS-1$
                    if (idx < 0) {
                        break;
                    }
                    array.add(tooltip.substring(0, idx));
                    tooltip = tooltip.substring(idx);
                }
                array.add(tooltip);
                tooltip = ""; //$NON-NLS-1$
                for (int j = 0; j < array.size(); j++) {
                    tooltip += array.get(j) + '\n';
                }
                // Removes the newline appended after the last piece.
                tooltip = tooltip.substring(0, tooltip.length() - 1);
            }
            m_bitfieldButtons[i].setToolTipText(tooltip);
            i++;
        }
    }


    /**
     * Supplies the register value that bits are drawn from: "0x0" for a disabled register,
     * otherwise the pending or actual value, falling back to the reset value in hex and then to
     * "0x0" when nothing could be read. Every caller drops the first two characters as the prefix.
     */
    private String getStartingValue() {
        // If the register is not enabled, always return 0x0.
        if (!selectedRegisterEnabled()) {
            return "0x0";
        }

        String value = getPendingOrActualValue();
        if (value == null || value.length() == 0) {
            // Could not read from debugger
            value = "0x0";
            // See if we have a resetValue instead
            RegisterDetailsInformation info = getDddProvider().getRegisterDetailInformation();
            if (info != null) {
                if (info.resetValue != null && info.resetValue.length() > 0) {
                    value = RegisterDetailsBaseExtension.toHexFormat(info.resetValue);
                }
            }
        }
        return value;
    }

    /**
     * Redraws existing buttons in place when the register has not changed; it does nothing when no
     * buttons have been created yet.
     */
    private void updateBitButtons() {
        if (m_bitfieldButtons == null) {
            return;
        }

        if (selectedRegisterEnabled()) {
            // Get starting reg value
            String value = getStartingValue();

            // reenable bit buttons in case they were disabled
            m_bitButtonsParent.setEnabled(true);
            m_bitButtonsParent.redraw();

            // Do work
            assert value.substring(0, 2).equals("0x"); //$NON-NLS-1$
            // One BitSet holding the whole register is handed to every button, and each button
            // draws its own field from it.
            BitSet bitset = BitSetUtilities.hexString2BitSet(value.substring(2), null);
            int i = 0;
            for (BitFieldButton button : m_bitfieldButtons) {
                button.setRegisterBitSet(bitset);
                button.redraw();
                i++;
            }
        } else {
            // Register has no valid value
            m_bitButtonsParent.setEnabled(false);
        }
    }

    private void populateBitFieldComboBox() {
        // Even without a combo, the text viewer is still synchronized.
        if (m_bitFieldCombo == null) {
            synchTextField();
            return;
        }
        // Cleared before any early return so entries from the previous register never remain.
        m_bitFieldCombo.removeAll();
        if (!selectionIsRegister()) {
            // If we aren't currently selecting a register in the debug view,
            // then do not populate the bitfield combo box
            synchTextField();
            return;
        }

        RegisterDetailsInformation regDetailsInfo = getDddProvider().getRegisterDetailInformation();
        if (regDetailsInfo == null) {
            return;
        }

        // Each entry is the field name, or empty when there is none, followed by its range text,
        // and entry i matches bitFields.get(i).
        for (int i = 0; i < regDetailsInfo.bitFields.size(); i++) {
            RegisterBitfield bitfield = regDetailsInfo.bitFields.get(i);
            String str = bitfield.name != null ? bitfield.name : ""; //$NON-NLS-1$

            // Add the text specifying the bitfield range to the description.
            str += getBitFieldRangeAsString(bitfield);
            m_bitFieldCombo.add(str);
        }
        // The first field becomes current, and the text, the proposals and the button highlight
        // are all then set for index 0 so that the views agree.
        m_bitFieldCombo.select(0);
        // Resizes the combo to its widest entry and lays out its parent so the neighbouring
        // controls shift to fit.
        m_bitFieldCombo.pack(true);
        m_bitFieldCombo.getParent().layout();

        // Update the selected text of the register value text box.
        synchTextField();

        populateContentAssist(0);

        selectBitFieldButton(0);
    }

    private final void updateContent() {
        // Work is handed to a WorkbenchJob that runs on the UI thread; disposal is checked both
        // before scheduling and when the job runs, because the section can be disposed in between.
        if (m_sectionComposite != null && !m_sectionComposite.isDisposed()) {
            WorkbenchJob wJob = new WorkbenchJob(m_sectionComposite.getDisplay(), "Update Details Pane Section") { //$NON-NLS-1$
                public IStatus runInUIThread(IProgressMonitor monitor) {
                    if (m_sectionComposite != null && !m_sectionComposite.isDisposed()) {
                        // Only a CRegister whose CDI object is an ICDIRegister is handled; any
                        // other selection goes straight to the final layout call.
                        Object input = fDataProvider.getSelection();
                        if (input instanceof CRegister) {
                            ICDIObject cdiObj = ((CRegister) input).getCdiObject();
                            if (cdiObj instanceof ICDIRegister) {
                                Register register = (Register) cdiObj;
                                try {
                                    // A disabled register gets its message and has the buttons and
                                    // combo disabled; the rebuild-or-redraw step below still runs.
                                    if (!selectedRegisterEnabled()) {
                                        m_messageText.setText(RegisterDetailsMessages.BitField_DisabledRegister);
                                        m_bitButtonsParent.setEnabled(false);
                                        m_bitFieldCombo.setEnabled(false);
                                    } else {
                                        // Message precedence: read errors and the side-effect
                                        // warning take priority over the invalid-value message,
                                        // and the invalid-value flag is cleared only when its
                                        // message is actually shown.
                                        if (!register.isReadable(true)) {
                                            // Don't allow us to read the value because it's a failure
                                            if (register.isReadable(false)) {
                                                // Reading it non-aggressive will work - must be side-effect warning
                                                m_messageText.setText(RegisterDetailsMessages.BitField_SideEffectWarning);
                                            } else {
                                                m_messageText.setText(RegisterDetailsMessages.BitField_CannotReadErr);
                                            }
                                        } else if (m_illegalFieldValue) {
                                            m_messageText.setText(RegisterDetailsMessages.BitField_InvalidValue);
                                            m_illegalFieldValue = false;
                                        } else {
                                            m_messageText.setText(""); //$NON-NLS-1$
                                        }
                                        // Buttons and combo are enabled for any enabled register,
                                        // even one that cannot be read.
                                        m_bitButtonsParent.setEnabled(true);
                                        m_bitFieldCombo.setEnabled(true);
                                    }

                                    // If we're still displaying a bitfield for the same register, just update the bit
                                    // buttons.
                                    if (m_lastSelectedDebugElement == input && m_bitfieldButtons != null) {
                                        updateBitButtons();
                                    } else {
                                        // We changed registers. "Blow away" the bitfield buttons
                                        createBitButtons(m_bitButtonsParent);
                                        populateBitFieldComboBox();
                                    }
                                    if (!m_updateOriginatedFromTextField) {
                                        // The change did not come from the text box, so its text has to be
                                        // refreshed.
                                        synchTextField();
                                    }
                                    // Reset on every run, so only the single refresh that follows
                                    // a text edit skips the text update.
                                    m_updateOriginatedFromTextField = false;
                                } catch (CDIException e) {
                                    CWExceptionLogger.log(e);
                                }
                                // Recorded after the try block, so a run that hit a CDIException
                                // still counts the element as seen.
                                m_lastSelectedDebugElement = (IDebugElement) input;
                            }
                        }
                        // Lays out from three levels above the section so that size changes to the
                        // combo and buttons reach the enclosing pane.
                        m_sectionComposite.getParent().getParent().getParent().layout(true, true);
                    }
                    return Status.OK_STATUS;
                }
            };
            // A system job does not appear in the progress views.
            wJob.setSystem(true);
            wJob.schedule();
        }
    }

    @Override
    public void update() {
        // Base update runs first, then this section schedules its own refresh.
        super.update();
        updateContent();
    }

    @Override
    public void pendingValueChanged() {
        // Only schedules the refresh, so the base handling below runs before the refresh job does.
        updateContent();
        super.pendingValueChanged();
    }

    /**
     * Clears every highlight and then marks the button at the given index, which must be a valid
     * combo index since the arrays share order.
     */
    private void selectBitFieldButton(int bitfieldIndex) {
        if (m_bitfieldButtons != null) {

            for (BitFieldButton button : m_bitfieldButtons) {
                button.setSelected(false);
            }

            // On a disabled register every highlight stays cleared.
            if (selectedRegisterEnabled()) {
                // only mark field as selected if the register is enabled
                m_bitfieldButtons[bitfieldIndex].setSelected(true);
            }
        }

    }

    @Override
    public void formatChanged(EFormat newFormat) {
        // After the base class records the new format, the value text and the proposal strings are
        // regenerated in the new radix; nothing is regenerated when no field is selected (index
        // -1).
        super.formatChanged(newFormat);
        if (m_bitFieldCombo != null) {
            if (m_bitFieldCombo.getSelectionIndex() != -1) {
                synchTextField();
                populateContentAssist(m_bitFieldCombo.getSelectionIndex());
            }
        }
    }

    /**
     * This routine accepts a value with a "0b", "0x" or no (decimal) prefix and translates it into the current format.
     */
    private String massageValueToCurrentFormat(String value) {
        BigInteger bigInt = null;

        // Convert to bigInt
        if (value.length() > 2 && value.charAt(0) == '0' && value.charAt(1) == 'b') {
            bigInt = new BigInteger(value.substring(2), 2);
        } else if (value.length() > 2 && value.charAt(0) == '0' && value.charAt(1) == 'x') {
            bigInt = new BigInteger(value.substring(2), 16);
        } else {
            bigInt = new BigInteger(value, 10);
        }

        // Convert BigInt if necessary
        switch (m_format) {
        case hex:
            return bigInt.toString(16);
        case decimal:
            return bigInt.toString(10);
        case binary:
            return bigInt.toString(2);
        default:
            break;
        }
        assert (false);
        return "0";

    }

    /**
     * The index must be valid in bitFields; with no register details the existing proposals are
     * left unchanged.
     */
    void populateContentAssist(int bitfieldIndex) {
        RegisterDetailsInformation regDetailsInfo = getDddProvider().getRegisterDetailInformation();
        if (regDetailsInfo == null) {
            return;
        }

        RegisterBitfield bitfield = regDetailsInfo.bitFields.get(bitfieldIndex);
        RegisterBitFieldContentAssistProcessor caprocessor = (RegisterBitFieldContentAssistProcessor) m_bitFieldContentAssistant
                .getContentAssistProcessor(IDocument.DEFAULT_CONTENT_TYPE);

        // A field with no predefined values gets no proposal list, and its assist button is
        // disabled.
        if (!bitfield.values.isEmpty()) {
            String[] proposals = new String[bitfield.values.size()];
            int i = 0;

            // Populate the list of content assist.
            for (RegisterBitfieldValue value : bitfield.values) {
                try {
                    // The index is advanced before the value is converted, so a value that fails
                    // to parse is logged, leaves a null slot and does not shift the later
                    // proposals.
                    proposals[i++] = MessageFormat.format(RegisterDetailsMessages.BitField_ValueProposal,
                            massageValueToCurrentFormat(value.value), value.description);
                } catch (NumberFormatException exc) {
                    CWExceptionLogger.log(exc);
                }
            }

            caprocessor.setProposalList(proposals);
            m_valueAssistButton.setEnabled(true);
        } else {
            caprocessor.setProposalList(null);
            m_valueAssistButton.setEnabled(false);
        }

    }

    public void widgetDefaultSelected(SelectionEvent e) {

    }

    public void widgetSelected(SelectionEvent e) {
        // Only combo events are handled here; the assist button has its own anonymous listener.
        if (e.widget == m_bitFieldCombo) {
            RegisterDetailsInformation regDetailsInfo = getDddProvider().getRegisterDetailInformation();
            if (regDetailsInfo == null) {
                return;
            }

            int index = m_bitFieldCombo.getSelectionIndex();
            selectBitFieldButton(index);

            // Update the selected text of the register value text box.
            synchTextField();

            // Update the values of the content assist
            populateContentAssist(index);
        }

    }

    /**
     * Turns the edited field text into a whole-register value: it parses the text in the current
     * radix, writes those bits over the field's span of the current register value, and publishes
     * the result as a "0x" hex pending value. Each path that publishes sets
     * m_updateOriginatedFromTextField first, so the refresh that follows leaves the text alone.
     */
    public void textChanged(TextEvent event) {
        if (m_bitFieldCombo.getSelectionIndex() == -1) {
            return;
        }

        // Get the bitfield details
        RegisterDetailsInformation regDetailsInfo = getDddProvider().getRegisterDetailInformation();
        if (regDetailsInfo == null) {
            return;
        }

        // Make sure the value makes sense before we set it.
        BitSet changedBitSet = new BitSet();
        String value = m_bitFieldTextViewer.getDocument().get();
        //
        // See if the text contains a radix prefix, and if so, strip it off.
        //
        if (value.length() >= 2) {
            // Prefix handling matches verifyKey: case-insensitive and only for the current
            // format's prefix.
            if ((m_format == EFormat.hex && value.substring(0, 2).equalsIgnoreCase("0x")) //$NON-NLS-1$
                    || (m_format == EFormat.binary && value.substring(0, 2).equalsIgnoreCase("0b"))) { //$NON-NLS-1$
                value = value.substring(2);
            }
        }
        // Empty text, including a prefix with no digits, publishes null instead of a value and is
        // not flagged as invalid.
        if (value.length() == 0) {
            m_updateOriginatedFromTextField = true;
            fValuePublisher.setPendingValue(null);
            return;
        }
        try {
            switch (m_format) {
            case hex:
                BitSetUtilities.hexString2BitSet(value, changedBitSet);
                break;
            case decimal:
                BitSetUtilities.decimalString2BitSet(value, changedBitSet);
                break;
            case binary:
                BitSetUtilities.binaryString2BitSet(value, changedBitSet);
                break;
            default:
                break;
            }
        } catch (NumberFormatException nfe) {
            // A parse failure sets the invalid flag, so the next updateContent run shows the
            // invalid-value message.
            m_illegalFieldValue = true;
            m_updateOriginatedFromTextField = true;

            // Calling setPendingValue with null will correctly refresh the UI.
            fValuePublisher.setPendingValue(null);
            return;
        }

        // Get the current register value
        String regvalue = getStartingValue();
        assert regvalue.substring(0, 2).equals("0x"); //$NON-NLS-1$

        // Bits of the whole register, taken from the same starting value that the buttons display.
        BitSet bitsetEntireRegister = BitSetUtilities.hexString2BitSet(regvalue.substring(2), null);

        // Set only the bits corresponding to the currently-selected field.
        RegisterBitfieldRange range = regDetailsInfo.bitFields.get(m_bitFieldCombo.getSelectionIndex()).range;
        // Field bit positions come from the field range relative to the register range in m_range.
        int lsb = range.getLessSignificantValueBit(regDetailsInfo.m_range);
        int msb = range.getMostSignificantValueBit(regDetailsInfo.m_range);
        int changedIndex = 0;
        // Copies parsed bits from bit 0 upward into lsb..msb and clears positions past the parsed
        // value's length, because BitSet length ends at the highest set bit. Example: a field at
        // bits 4..7 with hex text "3" sets bits 4 and 5 and clears 6 and 7, so 0x0f becomes 0x3f.
        for (int i = lsb; i <= msb; i++) {
            if (changedIndex < changedBitSet.length()) {
                bitsetEntireRegister.set(i, changedBitSet.get(changedIndex));
            } else {
                bitsetEntireRegister.clear(i);
            }
            changedIndex++;
        }
        String newValue = BitSetUtilities.bitSet2HexString(bitsetEntireRegister);

        // Validate the field length. If necessary, reject the new value.
        int radix = m_format == EFormat.hex ? 16 : (m_format == EFormat.decimal ? 10 : 2);
        BigInteger maxFieldValue = BigInteger.ZERO;
        int range_size = range.getSize();
        maxFieldValue.setBit(range_size);
        int maxdigits;
        if (radix == 2) {
            maxdigits = range_size;
        } else if (radix == 16) {
            maxdigits = (range_size + 3) / 4;
        } else {
            // The max value for a bitfield of a given size is (2**number of bits - 1). To keep the calculation specific
            // to the bitfield size, we calculate (2**bitfield size).
            BigInteger maxValue = BigInteger.ZERO;
            maxValue = maxValue.setBit(range_size);
            String maxString = maxValue.toString(10);
            maxdigits = maxString.length();
        }

        // Only the digit count of the text, after any prefix was stripped, is compared here.
        if (value.length() > maxdigits) {
            m_illegalFieldValue = true;
            m_updateOriginatedFromTextField = true;

            // Calling setPendingValue with null will correctly refresh the UI.
            fValuePublisher.setPendingValue(null);
            return;
        }

        // Now update the register with the new value.
        m_updateOriginatedFromTextField = true;
        fValuePublisher.setPendingValue("0x" + newValue); //$NON-NLS-1$
    }

    /**
     * Routine for calling context to change combo selection to another bitfield.
     * 
     * @param bitfield
     *            the bitfield to select
     */
    public void setBitFieldComboSelection(RegisterBitfield bitfield) {
        // Fields are matched by identity, and when none matches nothing changes; the combo, text
        // and proposals move to the field, while the button highlight is left as it is.
        RegisterDetailsInformation regDetailsInfo = getDddProvider().getRegisterDetailInformation();

        int i = 0;
        for (RegisterBitfield field : regDetailsInfo.bitFields) {
            if (field == bitfield) {
                // select the matching combo box item
                m_bitFieldCombo.select(i);

                // Update the selected text of the register value text box.
                synchTextField();

                // Update the values of the content assist
                populateContentAssist(i);
                return;
            }
            i++;
        }

    }

    /**
     * Routine used to synchronize the bit field text box with the value of the currently selected bitfield.
     */
    void synchTextField() {
        // Readability and writability are read only from a CRegister whose CDI object is an
        // ICDIRegister; otherwise both stay false and the unreadable branch below handles the
        // control.
        String newText = ""; //$NON-NLS-1$
        boolean regIsWritable = false;
        boolean regIsReadable = false;
        Register register = null;

        Object debugElement = fDataProvider.getSelection();
        if (debugElement instanceof CRegister) {
            ICDIObject cdiObj = ((CRegister) debugElement).getCdiObject();
            if (cdiObj instanceof ICDIRegister) {
                register = (Register) cdiObj;
                try {
                    regIsReadable = register.isReadable(true);
                    regIsWritable = register.isEditable();
                } catch (CDIException e) {
                    CWExceptionLogger.log(e);
                }
            }
        }

        // If the register can be read, then compute the bitfield value.
        if (regIsReadable) {

            // Get the current register value
            RegisterDetailsInformation regDetailsInfo = getDddProvider().getRegisterDetailInformation();
            if (regDetailsInfo != null) {
                // Uses the field at the combo's current index, so a field must be selected.
                RegisterBitfield bitfield = regDetailsInfo.bitFields.get(m_bitFieldCombo.getSelectionIndex());

                // A field that cannot be read gets an empty value and so follows the grayed-out
                // path below.
                String value = bitfield.canRead() ? getStartingValue() : ""; //$NON-NLS-1$
                if(value == null) value = "";
                if (value.length() == 0 || (!bitfield.canRead() && !bitfield.canWrite())) {
                    // If there is no value, clear the Text Viewer and make sure it's grayed out.
                    m_bitFieldTextViewer.setEditable(false);
                    m_valueAssistButton.setEnabled(false);
                    m_bitFieldTextViewer.getControl().setBackground(m_bitFieldTextViewer.getControl().getParent().getBackground());
                } else {
                    // The viewer is editable only when both the register and the field can be
                    // written; otherwise it shows the value grayed out.
                    if(regIsWritable && bitfield.canWrite()) {
                        m_bitFieldTextViewer.setEditable(true);
                        m_bitFieldTextViewer.getControl().setBackground(m_textControlBackgroundColor);
                    } else {
                        m_bitFieldTextViewer.setEditable(false);
                        m_bitFieldTextViewer.getControl().setBackground(m_bitFieldTextViewer.getControl().getParent().getBackground());
                    }
                    assert value.substring(0, 2).equals("0x"); //$NON-NLS-1$
                    // Bits of the whole register; the field's bits are taken out of this below.
                    BitSet bitset = BitSetUtilities.hexString2BitSet(value.substring(2), null);

                    int lsb, msb;
                    // A range lookup failure is logged and the method returns before the document
                    // is set, so the previous text stays.
                    try {
                        lsb = bitfield.range.getLessSignificantValueBit(regDetailsInfo.m_range);
                        msb = bitfield.range.getMostSignificantValueBit(regDetailsInfo.m_range);
                    } catch (IllegalArgumentException iae) {
                        CWExceptionLogger.log(iae);
                        return;
                    }
                    // BitSet.get takes an exclusive end, hence msb + 1, and re-indexes from 0; for
                    // bits 4..7 of 0x3f the result holds bits 0 and 1, which reads "3" in hex.
                    BitSet subBitset = bitset.get(lsb, msb + 1);

                    // Without a format the document is left unchanged.
                    if (m_format == null) {
                        return;
                    }
                    switch (m_format) {
                    case hex:
                        newText = BitSetUtilities.bitSet2HexString(subBitset);
                        break;
                    case decimal:
                        newText = BitSetUtilities.bitSet2DecimalString(subBitset);
                        break;
                    case binary:
                        newText = BitSetUtilities.bitSet2BinaryString(subBitset);
                        break;
                    default:
                        assert false;
                        break;
                    }
                }
            }
        } else {
            // If we can't read register, at least enable text box if we think we can write
            if(regIsWritable) {
                // A writable register that cannot be read still gets an editable viewer, with
                // empty text.
                m_bitFieldTextViewer.setEditable(true);
            } else {
                // gray out text box if the register can be neither read nor written
                m_bitFieldTextViewer.setEditable(false);
                m_valueAssistButton.setEnabled(false);
                m_bitFieldTextViewer.getControl().setBackground(m_bitFieldTextViewer.getControl().getParent().getBackground());
            }
        }

        // The listener is detached while the text is set in code, so this update does not reach
        // textChanged and publish a new pending value.
        m_bitFieldTextViewer.removeTextListener(this);
        m_bitFieldTextViewer.getDocument().set(newText);
        m_bitFieldTextViewer.addTextListener(this);

    }

    /* (non-Javadoc)
     * @see com.elnerix.debug.registerDetails.sections.RegisterDetailsBaseExtension#applyTheme()
     */
    @Override
    protected void applyTheme() {
        // Proposal popup colors and the message background come from the theme color registry.
        m_bitFieldContentAssistant.setProposalSelectorBackground(RegisterDetailsPlugin.getDefault().getThemeProvider()
                .getColorRegistry().get("com.elnerix.debug.registerDetails.contentlAssist.colorBackground")); //$NON-NLS-1$
        m_bitFieldContentAssistant.setProposalSelectorForeground(RegisterDetailsPlugin.getDefault().getThemeProvider()
                .getColorRegistry().get("com.elnerix.debug.registerDetails.contentlAssist.colorForeground")); //$NON-NLS-1$
        Color parentBackground =
                RegisterDetailsPlugin.getDefault().getThemeProvider().getColorRegistry().get(
                        "com.elnerix.debug.registerDetails.detailsSection.backgroundColor"); //$NON-NLS-1$
        m_messageText.setBackground(parentBackground);
        if(!m_bitFieldTextViewer.isEditable()) {
            m_bitFieldTextViewer.getControl().setBackground(m_textControlBackgroundColor);
        }
        // One theme font is used for the labels, combo, viewer and every bit button so that the
        // parts line up.
        Font font =RegisterDetailsPlugin.getDefault().getThemeProvider().getFontRegistry().get(
                "com.elnerix.debug.registerDetails.bf.font"); //$NON-NLS-1$
        m_fieldNameLabel.setFont(font);
        m_fieldEqualLabel.setFont(font);
        m_bitFieldCombo.setFont(font);
        m_bitFieldTextViewer.getTextWidget().setFont(font);
        // Buttons exist only after a register has been shown, so the array can be null here.
        if (m_bitfieldButtons != null) {
            for (BitFieldButton button : m_bitfieldButtons) {
                button.setFont(font);
            }
        }
    }
}
