/*
 * Shows a read-only text description of the selected register: its name and value in the chosen
 * format, its descriptive text, and one line per bit field with the field's value and any matching
 * value descriptions. generateDescriptionText builds the text: it refreshes the shared provider
 * with the selected register, reads the register details and gets the value through
 * getPendingOrActualValue. updateText builds the text when its job is created and puts it into the
 * document on the UI thread, then lays the section out again. Once addCustomUI has created the
 * viewer, update, pendingValueChanged and formatChanged all lead to updateText. getAction supplies
 * a find action bound to the viewer.
 */
package com.elnerix.debug.registerDetails.sections;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.RegisterDetailsInformation;
import com.elnerix.cdt.debug.cw.core.cdi.model.Register;
import com.elnerix.debug.registerDetails.RegisterDetailsMessages;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegister;
import org.eclipse.cdt.debug.internal.core.model.CRegister;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.ui.IDebugView;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.ui.progress.WorkbenchJob;

public class RegisterDetailsDescription extends RegisterDetailsBaseExtension implements SelectionListener, IRegisterDetailsFormatSubscriber {
    
    /**
     * Stays null until addCustomUI runs; update and formatChanged skip the text refresh while it
     * is null.
     */
    private TextViewer fTextWidget; 
    /**
     * Created on first request and then kept, so the viewer and every later text update use one
     * document.
     */
    private IDocument fDescriptionDoc;
    /**
     * Created in addCustomUI and returned by getAction for the find request.
     */
    private  FindReplaceAction fFindAction;
    
    public void widgetDefaultSelected(SelectionEvent e) {
    }

    public void widgetSelected(SelectionEvent e) {
    }
    
    /**
     * Rebuilds the text because getPendingOrActualValue prefers a pending value, so the new value
     * shows at once.
     */
    @Override
    public void pendingValueChanged() {
        update();
    }
    
    protected IDocument getDescriptionDocument() {
        if (fDescriptionDoc == null) {
            fDescriptionDoc = new Document();
        }

        return fDescriptionDoc;
    }

    private void updateText() {
        WorkbenchJob job = new WorkbenchJob("Update Description Section") { //$NON-NLS-1$

            String text;
            
            // generate the text when the job is created, before it runs in the UI thread
            {
                text = generateDescriptionText();
            }
            
            @Override
            public IStatus runInUIThread(IProgressMonitor monitor) {
                Composite compositeHost = fCompositeHost;
                // The host may be disposed between scheduling and running; then the document is
                // left alone.
                if (compositeHost != null && !compositeHost.isDisposed()) {
                    IDocument doc = getDescriptionDocument();
                    doc.set(text);
                    // The layout comes first so that sizeChanged reports the height that fits the
                    // new text.
                    compositeHost.layout(true);
                    sizeChanged();
                }

                return Status.OK_STATUS;
            }
        };
        job.setSystem(true);
        job.schedule(); 
    }
    
    // returns a value setting the length of the string prefix
    // (0x, 0b) which indicates the radix of the string
    private int getPrefixLength(String number) {
        // Example: "0X1f" gives 2 and "1234" gives 0.
        if (number.startsWith("0x") || number.startsWith("0X")
            || number.startsWith("0b") 
            || number.startsWith("0B")) {
            return 2;
        }

        return 0;
    }
    
    // remove 0x or 0b prefix from number
    private String stripPrefix(String number) {
        return number.substring(getPrefixLength(number));
    }
    
    // map the radix prefix of a value string (0x, 0b or none)
    // to the matching DDD format name - hex, binary or decimal
    private String getRadixString(String regVal) {
        // Decimal is the fallback for strings with no prefix, such as "42".
        String radix = RegisterDetailsInformation.FormatDecimal;

        if (regVal.startsWith("0x") || regVal.startsWith("0X")) {
            radix = RegisterDetailsInformation.FormatHex;
        } else if (regVal.startsWith("0b") || regVal.startsWith("0B")) {
            radix = RegisterDetailsInformation.FormatBinary;
        }
        
        return radix;
    }
    
    /**
     * Example: "0b101" gives 2, "0x1F" gives 16 and "17" gives 10.
     */
    private int getRadix(String regVal) {
        String radStr = getRadixString(regVal);
        
        if (radStr.equals(RegisterDetailsInformation.FormatHex))
            return 16;
        else if (radStr.equals(RegisterDetailsInformation.FormatBinary))
            return 2;
        
        // default to decimal base 10, if we get here
        return 10;
    }
    
    // convert a register value string (with or without a radix
    // prefix) to a BigInteger for later manipulation
    private BigInteger regValStringToBigInteger(String regVal) {
        BigInteger regValue;
        // based upon the radix of the input, we want to create a BigInteger
        
        // no checking here on the input string, it should be a valid
        // register value retrieved from the target
        int radix = getRadix(regVal);
        
        // Each branch strips the prefix first; a decimal string has none, so "-5" keeps its sign.
        // Example: "0x1F" is parsed from "1F" in base 16 as 31.
        if (radix == 16) {
            regValue = new BigInteger(stripPrefix(regVal), 16);
        } else if (radix == 2) {
            regValue = new BigInteger(stripPrefix(regVal), 2);
        } else {
            regValue = new BigInteger(stripPrefix(regVal), 10);
        }
        
        return regValue;
    }
    
    /**
     * Prints lowercase digits with no prefix or padding; 31 comes out as "1f", "11111" or "31" for
     * hex, binary and decimal.
     */
    private String bigIntegerToFormatString(BigInteger value, int size) {
        StringBuffer outStr = new StringBuffer();

        if (m_format.equals(EFormat.hex)) {
            outStr.append(value.toString(16));
        } else if (m_format.equals(EFormat.binary)) {
            outStr.append(value.toString(2));
        } else if (m_format.equals(EFormat.decimal)) {
            outStr.append(value.toString(10));
        } else {
            assert (false);
        }

        return outStr.toString();
    }
    
    /**
     * Builds a mask of range-size ones, shifts the register value right to the field's lowest bit
     * as placed by getLessSignificantValueBit within the register's range, and keeps the masked
     * bits. Example: a 4-bit field whose lowest bit is 4, in value 0xAB, gives mask 0xF, shift
     * result 0xA, field value 10.
     */
    private BigInteger getBitFieldValue(RegisterDetailsInformation.RegisterBitfield bitfield, RegisterDetailsInformation register, BigInteger regValue) {
        RegisterDetailsInformation.RegisterBitfieldRange range = bitfield.range;

        BigInteger mask =  BigInteger.ONE.shiftLeft(range.getSize()).subtract(BigInteger.valueOf(1));
        BigInteger fieldVal = regValue.shiftRight(range.getLessSignificantValueBit(register.m_range)).and(mask);
        return fieldVal;
    }
    
    /**
     * Appends spaces up to length; a name that is already long enough comes back unchanged.
     * Example: ("EN", 4) gives "EN" followed by two spaces.
     */
    private String padStringRight(String name, int length) {
        StringBuffer outStr = new StringBuffer(name);
        for (int i = name.length(); i < length; i++) {
            outStr.append(' ');
        }

        return outStr.toString();
    }

    /**
     * Prepends spaces so the text ends at length; ("7", 3) gives two spaces then "7", and a longer
     * name is unchanged.
     */
    private String padStringLeft(String name, int length) {
        StringBuffer outStr = new StringBuffer(length);
        for (int i = 0; i < length - name.length(); i++) {
            outStr.append(' ');
        }
        outStr.append(name);
        return outStr.toString();
    }
    
    private String getBitFieldValueString(RegisterDetailsInformation.RegisterBitfield bitfield, RegisterDetailsInformation register, BigInteger regValue) {
        return bigIntegerToFormatString(getBitFieldValue(bitfield, register, regValue), bitfield.range.getSize());
    }
    
    /**
     * Returns a message when nothing is selected or no details exist, and "" when the CDI object
     * is not a register, the readability check throws, or getPendingOrActualValue gives null; a
     * selection that is not a CRegister yields empty text.
     */
    private String generateDescriptionText() {
        IDebugElement dbgElement = fDataProvider.getSelection();
        StringBuffer description = new StringBuffer();

        if (dbgElement == null) {
            return RegisterDetailsMessages.Description_Err_MustSelectRegister;
        }
        
        if (dbgElement instanceof CRegister) {
            ICDIObject cdiObj = ((CRegister)dbgElement).getCdiObject();
            if (!(cdiObj instanceof ICDIRegister)) {
                return "";
            }
            
            Register register = (Register)cdiObj;
            
            // update the ddd for this register
            getDddProvider().updateData(register);

            // get the DDD description for this register
            RegisterDetailsInformation info = getDddProvider().getRegisterDetailInformation();
            if (info == null)
                return RegisterDetailsMessages.Description_NoDetails;

            // get the current register value
            String valStr;
            try {
                // An unreadable or disabled register gets an empty value string. The name and
                // description are still shown, but the value and the bit field lines are left out.
                if (!register.isReadable(true) || !selectedRegisterEnabled()) {
                    valStr = "";
                } else {
                    valStr = getPendingOrActualValue();

                    if (valStr == null) {                       
                        return "";
                    }
                }
            } catch (CDIException e) {
                CWExceptionLogger.log(e);
                return "";
            }

            BigInteger regValue = null;

            description.append(info.registerName);

            // don't report values for registers that are not 
            // readable or in the case of pending write-only register
            if (valStr.length() != 0) {
                regValue = regValStringToBigInteger(valStr);
                // The whole register value is printed in the current format, so the heading and
                // every field use the same radix.
                description.append(" = " + (bigIntegerToFormatString(regValue, info.m_range.getSize())));
            }

            // %n gives the platform line separator, so the description sits between blank lines.
            description.append(String.format("%n%n") + info.description + (String.format("%n%n")));

            // if we were able to read values, show them
            if (!valStr.equals("")) {
                // Passing the message through String.format expands any format specifiers in it,
                // such as %n.
                description.append(String.format(RegisterDetailsMessages.Description_BitFieldValues));

                for (int i = 0; i < info.bitFields.size(); i++) {
                    RegisterDetailsInformation.RegisterBitfield bitfield = info.bitFields.get(i);

                    // get string representation of bit field value
                    String bitFieldValStr = getBitFieldValueString(bitfield, info, regValue);

                    // Each line holds a tab, the name padded to 10, "bits", the first bit
                    // right-aligned in 3 and the last bit left-aligned in 3, then the value.
                    // Example: field EN, bits 7 to 4, value 10 in hex gives "EN" plus eight
                    // spaces, then "bits[  7:4  ] = a".
                    description.append(String.format("\t%10s%4s[%-3s:%3s] = %s",
                        padStringRight(bitfield.name != null ? bitfield.name : "", 10), "bits",
                        padStringLeft(Integer.toString(bitfield.range.getFirstBit()), 3),
                        padStringRight(Integer.toString(bitfield.range.getLastBit()), 3), bitFieldValStr));

                    // longValue keeps the low 64 bits, which are compared with each value entry
                    // below.
                    long fieldValue = getBitFieldValue(bitfield, info, regValue).longValue();

                    // now lookup the associated value description, adding it if found
                    for (int j = 0; j < bitfield.values.size(); j++) {
                        RegisterDetailsInformation.RegisterBitfieldValue valObj = bitfield.values.get(j);

                        long fieldValJ=0;
                        boolean hasDontCare = false;
                        // At first every bit takes part in the comparison; each don't-care digit
                        // clears its own bit.
                        long mask = 0xFFFFFFFFFFFFFFFFl;
                        if ((valObj.value.startsWith("0b") || valObj.value.startsWith("0B"))) {
                            String tempString = valObj.value.substring(2);
                            // '-' digits are don't-care bits: replace them by 0 and clear them in the mask
                            if(tempString.indexOf('-') != -1){
                                hasDontCare = true;
                                while(true){
                                    int dontCareIndex = tempString.indexOf('-');
                                    if(dontCareIndex == -1) break;
                                    tempString = tempString.replaceFirst("-", "0");
                                    // The bit position counts from the right end of the digits.
                                    // Example: "0b1-0" becomes "100", and the '-' at index 1 of
                                    // three digits clears bit 1, so both 0b100 and 0b110 match
                                    // value 4.
                                    mask &= ~(1 << (tempString.length()-dontCareIndex-1));
                                }
                            }

                            fieldValJ= Long.parseLong(tempString , 2);
                        } else {
                            Long l = Long.decode(valObj.value);
                            if (l != null) {
                                fieldValJ = l;
                            }
                            else {
                                continue;
                            }
                        }

                        // The exact match is tried first, then the masked match for entries with
                        // don't-care digits; continue keeps an entry from being appended twice.
                        if (fieldValue == fieldValJ) {
                            description.append("\t" + valObj.description);
                            continue;
                        }
                        
                        if(hasDontCare && ((fieldValue & mask) == fieldValJ)){
                            description.append("\t" + valObj.description);
                            continue;
                        }
                        
                    }

                    // The line ends only after all matching value descriptions.
                    description.append(String.format("%n"));
                }
            }
        }

        return description.toString();
    }

    /**
     * The base class refreshes the shared provider first; the text is rebuilt only once the viewer
     * exists.
     */
    @Override
    public void update() {
        super.update();

        if (fTextWidget != null) {
            updateText();
        }
    }
    
    /**
     * Gives the single child, the text viewer, the whole client area of the composite.
     */
    private class DescriptionLayout extends Layout {

        @Override
        public void layout(Composite composite, boolean flushCache) {
            Rectangle rect = composite.getClientArea();

            // there should be only one child
            Control[] children = composite.getChildren();
            assert (children.length == 1);
            Control textView = children[0];
            
            textView.setSize(rect.width, rect.height);

        }

        /**
         * The Point comes from getSize but both coordinates are replaced, so only the viewer's
         * computed height carries through.
         */
        @Override
        public Point computeSize(Composite composite, int wHint, int hHint, boolean flushCache) {
            Point size = composite.getSize();

            // the height follows the text viewer, the only child
            Control[] children = composite.getChildren();
            assert (children.length == 1);

            Control textView = children[0];
            Point textViewSize = textView.computeSize(wHint, hHint, flushCache);
            size.y = textViewSize.y;

            // the width is ignored, just choose whatever
            size.x = 100;

            return size;
        }
    }

    /**
     * Called from initializeUi before applyTheme. The composite fills its grid cell, and the
     * viewer is read-only and wraps. The viewer is bound to the shared document, so text set
     * before or after this call is shown.
     */
    @Override
    public void addCustomUI(Composite parent) {
        
        Composite comp = new Composite(parent, SWT.NONE);
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        gd.verticalIndent = 0;
        comp.setLayoutData(gd);
        comp.setLayout(new DescriptionLayout());

        fTextWidget = new TextViewer(comp, SWT.MULTI | SWT.WRAP);
        fTextWidget.setEditable(false);
        fTextWidget.setDocument(getDescriptionDocument());
        fFindAction = new FindReplaceAction(fTextWidget);
    }

    /**
     * Font and background come from the theme registries. One style range across the text present
     * at this call sets the text colour, and propertyChange calls this method again on each theme
     * change.
     */
    @Override
    protected void applyTheme() {
        fTextWidget.getTextWidget().setFont(RegisterDetailsPlugin.getDefault().getThemeProvider().getFontRegistry().get("com.elnerix.debug.registerDetails.detailsText.font"));

        Control control = fTextWidget.getControl();
        control.setBackground(RegisterDetailsPlugin.getDefault().getThemeProvider().getColorRegistry().get("com.elnerix.debug.registerDetails.detailsText.backgroundColor"));
        
        StyleRange range = new StyleRange(0, fTextWidget.getTextWidget().getCharCount(), RegisterDetailsPlugin.getDefault().getThemeProvider().getColorRegistry().get("com.elnerix.debug.registerDetails.detailsSection.textColor"), RegisterDetailsPlugin.getDefault().getThemeProvider().getColorRegistry().get("com.elnerix.debug.registerDetails.detailsText.backgroundColor"));
        fTextWidget.getTextWidget().setStyleRanges(new StyleRange[] { range });
    }
    
    /**
     * After storing the format, the text is rebuilt so the value and the bit fields show in the
     * new radix.
     */
    @Override
    public void formatChanged(EFormat newFormat) {
        super.formatChanged(newFormat);
        if (fTextWidget != null) {
            updateText();
        }
    }

    /**
     * Only the debug view's find action id is served; any other id returns null.
     */
    public IAction getAction(String action) {
        if (IDebugView.FIND_ACTION.equals(action)) {
            return fFindAction;            
        }

        return null;
    }
    
}
