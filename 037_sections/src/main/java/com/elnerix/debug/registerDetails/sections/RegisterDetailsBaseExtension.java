/*
 * Provides the shared base for register details sections: it builds a section's UI in the host
 * composite, tracks theme changes and the chosen output format, and reads, converts and writes the
 * selected register's value. initializeUi sets the layout, lets the subclass add its widgets and
 * apply its theme, registers for font and colour changes, subscribes to format changes from the
 * actions section, and schedules a background job that calls update. update hands the selected
 * register's CDI object to one static provider, which every instance shares. The value helpers
 * turn pending or target values into "0x" hex strings, with negative target values turned into
 * their two's complement form, and they parse hex, binary or decimal strings for comparison.
 * widgetDisposed removes the theme listeners that initializeUi added.
 */
package com.elnerix.debug.registerDetails.sections;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.RegisterDetailsInformation;
import com.elnerix.cdt.debug.cw.core.cdi.model.Register;
import com.elnerix.cdt.debug.cw.core.ui.details.AbstractDetailsSection;
import com.elnerix.cdt.debug.cw.core.ui.details.IDetailsSectionDelegate;
import com.elnerix.debug.dddRegisterDetailsDataProvider.BitSetUtilities;
import com.elnerix.debug.dddRegisterDetailsDataProvider.ChameleonRegisterDetailsDataProvider;

import java.math.BigInteger;
import java.util.BitSet;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegister;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDICharValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIIntValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDILongLongValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDILongValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIShortValue;
import org.eclipse.cdt.debug.core.model.ICRegister;
import org.eclipse.cdt.debug.core.model.IEnableDisableTarget;
import org.eclipse.cdt.debug.internal.core.model.CRegister;
import org.eclipse.cdt.debug.internal.core.model.CValue;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IValue;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Subclasses supply addCustomUI and applyTheme; initializeUi works on the inherited fCompositeHost
 * and fDataProvider, so both must be available before it is called.
 */
public abstract class RegisterDetailsBaseExtension extends AbstractDetailsSection implements IRegisterDetailsFormatSubscriber, IPropertyChangeListener, DisposeListener {

    /**
     * Held statically, so the data loaded by the last update call is shared by every section of
     * every subclass; subclasses reach it through getDddProvider.
     */
    private static ChameleonRegisterDetailsDataProvider s_DddProvider = new ChameleonRegisterDetailsDataProvider();
    /**
     * Starts as hex and changes only through formatChanged.
     */
    protected EFormat m_format = EFormat.hex;
    
    /**
     * Called once from initializeUi with the host composite, before applyTheme, so applyTheme can
     * style the widgets created here.
     */
    abstract public void addCustomUI(Composite parent);

    /**
     * Does nothing by default; a subclass overrides it to react to a new pending value.
     */
    public void pendingValueChanged() {
    }
    
    abstract protected void applyTheme();
    
    /**
     * The order matters: widgets are created by addCustomUI before applyTheme styles them, and the
     * registry listeners added here are removed again in widgetDisposed.
     */
    public void initializeUi() {
        fCompositeHost.setLayout(new GridLayout());
        fCompositeHost.addDisposeListener(this);

        addCustomUI(fCompositeHost);

        applyTheme();
        RegisterDetailsPlugin.getDefault().getThemeProvider().getFontRegistry().addListener(this);
        RegisterDetailsPlugin.getDefault().getThemeProvider().getColorRegistry().addListener(this);

        // make sure we listen for format changes from the actions window
        IDetailsSectionDelegate[] delegates = fDataProvider.getAllDelegates();
        if (delegates != null) {
            for (int i = 0; i < delegates.length; i++) {
                // Only the first actions section found is subscribed and the loop stops there;
                // when there are no delegates the format stays hex.
                if (delegates[i] instanceof RegisterDetailsActionsSectionExtension) {
                    ((RegisterDetailsActionsSectionExtension)delegates[i]).subscribeToFormatChangeNotification(this);
                    break;
                }
            }
        }

        // A system job keeps the first update out of the progress UI and off the calling thread.
        Job job = new Job("Update Details Pane Section") { //$NON-NLS-1$

            @Override
            protected IStatus run(IProgressMonitor monitor) {
                update();
                return Status.OK_STATUS;
            }
        };
        job.setSystem(true);
        job.schedule();
    }
    
    /**
     * Returns without touching the shared provider when the selection is not an ICRegister or has
     * no ICDIRegister adapter, so the provider keeps the data it had.
     */
    public void update() {
        IDebugElement dbgElement = fDataProvider.getSelection();

        if (!(dbgElement instanceof ICRegister)) 
            return;
        
        ICRegister register = (ICRegister)dbgElement;

        // we need this register to make 100% sure we have an CDIRegister, else out of luck
        ICDIRegister cdiobj = register.getAdapter(ICDIRegister.class);
        if (cdiobj == null)
            return;
        s_DddProvider.updateData(cdiobj);    
    }
    
    /**
     * Gives an empty string when the selection is not a register, and also when the group lookup
     * throws, after logging the exception.
     */
    public String getRegisterGroupName(){
        try {
            IDebugElement dbgElement = fDataProvider.getSelection();

            if (!(dbgElement instanceof ICRegister)) 
                return "";
            
            ICRegister register = (ICRegister)dbgElement;
            
            IRegisterGroup regGroup = register.getRegisterGroup();
            return regGroup.getName();
        } catch (DebugException exc) {
            CWExceptionLogger.log(exc);
            return "";
        }
    }
    
    /**
     * Example: a field whose first bit is 7 and last bit is 4 gives "[7:4]".
     */
    static protected String getBitFieldRangeAsString(RegisterDetailsInformation.RegisterBitfield bitfield) {
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        builder.append(bitfield.range.getFirstBit());
        builder.append(':');
        builder.append(bitfield.range.getLastBit());
        builder.append(']');
        return builder.toString();
    }
    
    /**
     * Strings longer than two characters that start with lowercase "0x" are returned unchanged;
     * other strings that start with "0b" are read as binary, and any other string is read as
     * decimal, then printed in hex behind "0x". For example, "0b1010" is read as ten and comes
     * back as a hex string.
     */
    static protected String toHexFormat(String currentValue) {
        if ((currentValue.length()<=2) || !currentValue.substring(0, 2).equals("0x")) {
            if ((currentValue.length()>2) && currentValue.substring(0, 2).equals("0b")) {
                BitSet bitset = BitSetUtilities.binaryString2BitSet(currentValue.substring(2), null);
                currentValue = "0x" + BitSetUtilities.bitSet2HexString(bitset);
            }
            else {
                // Assume value is decimal.
                BitSet bitset = BitSetUtilities.decimalString2BitSet(currentValue, null);
                currentValue = "0x" + BitSetUtilities.bitSet2HexString(bitset);
            }
        }
        return currentValue;
    }
    
    /**
     * A pending value from fDataProvider wins over the register's value on the target. Null means
     * the pending value could not be converted, nothing is selected, or a negative target value
     * could not be parsed. An empty string means the target gave no value text or its value could
     * not be turned into hex.
     */
    protected final String getPendingOrActualValue() {
        String currentValue = null;

        currentValue = fDataProvider.getPendingValue();
        
        if (currentValue != null) {
            try {
                currentValue = toHexFormat(currentValue);
            }
            catch (NumberFormatException e) {
                return null;
            }
        }
        else {
            
            IDebugElement dbgElement = fDataProvider.getSelection();
            if (dbgElement == null)
                return null;
            
            if (dbgElement instanceof ICRegister) {
                ICRegister register = (ICRegister)dbgElement;
                
                // value AND type are from underlying Register value       
                try {
                    IValue ivalue = register.getValue();
                    // The register's value must be a CValue for this cast; both the text and the
                    // width used below come from its underlying CDI value.
                    ICDIValue cdivalue = ((CValue)ivalue).getUnderlyingValue();
                    currentValue = cdivalue.getValueString();
                    if (currentValue == null)
                    {
                        currentValue = "";
                    }
                    else if (currentValue.length() > 0) {
                        // The modulo is 2 to the power of the value's width, chosen by CDI type: 8
                        // bits for char, 16 for short, 32 for int and long, 64 for long long. For
                        // example, a short "-1" becomes 65536 - 1 = 65535, which toHexFormat
                        // prints as ffff.
                        if (currentValue.charAt(0) == '-') {
                            // A signed value must be converted to an unsigned value
                            // that shows its 2s complement representation.
                            BigInteger modulo;
                            if (cdivalue instanceof ICDICharValue) {
                                modulo = BigInteger.valueOf(((long)1) << 8);
                            }
                            else if (cdivalue instanceof ICDIShortValue) {
                                modulo = BigInteger.valueOf(((long)1) << 16);
                            }
                            else if (   cdivalue instanceof ICDIIntValue
                                     || cdivalue instanceof ICDILongValue) {
                                modulo = BigInteger.valueOf(((long)1) << 32);
                            }
                            else if (cdivalue instanceof ICDILongLongValue) {
                                // 2^64 does not fit in a long, so 2^63 is formed by negating
                                // Long.MIN_VALUE as a BigInteger and is then doubled.
                                modulo = BigInteger.valueOf(Long.MIN_VALUE).negate();
                                modulo = modulo.multiply(BigInteger.valueOf(2));
                            }
                            else {
                                assert(false);
                                modulo = BigInteger.ZERO;
                            }
                            try {
                                currentValue = modulo.add(new BigInteger(currentValue, 10)).toString(10);
                            }
                            catch (NumberFormatException e) {
                                return null;
                            }
                        }
                        
                        try {
                            // Positive and converted values both pass through here; a failure
                            // gives "" rather than null.
                            currentValue = toHexFormat(currentValue);
                        }
                        catch (NumberFormatException e) {
                            return "";
                        }
                    }
                } catch (DebugException exc) {
                    // On either exception the error is logged and the value read so far is
                    // returned.
                    CWExceptionLogger.log(exc);
                } catch (CDIException exc) {
                    CWExceptionLogger.log(exc);
                }
            }
        }

        assert((currentValue.length() == 0) || currentValue.startsWith("0x"));
        
        return currentValue;
    }
    
    /**
     * The string goes to the register unchanged; a non-register selection is ignored and a
     * DebugException is only logged.
     */
    protected final void setRegisterValue(String newValue) {
        IDebugElement dbgElement = fDataProvider.getSelection();

        if (!(dbgElement instanceof ICRegister)) 
            return;
        
        ICRegister register = (ICRegister)dbgElement;
        
        try {
            register.setValue(newValue);
        } catch (DebugException exc) {
            CWExceptionLogger.log(exc);
        }

    }
    
    /**
     * Compares by numeric value, so a different radix or leading zeros still match: "0x1F", "31"
     * and "0b11111" are all equal. A string that cannot be parsed is logged and makes the result
     * false.
     */
    static public boolean registerValuesAreEqual(final String val1, final String val2) {
        
        // convert the string to BigInt, then use compareTo
        BigInteger bi1;
        BigInteger bi2;
        try {
            bi1 = registerValueStrToBigInt(val1);
            bi2 = registerValueStrToBigInt(val2);
            
            if(bi1.compareTo(bi2) == 0) {
                return true;
            }
            
        } catch (NumberFormatException exc) {
            CWExceptionLogger.log(exc);
        }

        return false;
    }
    
    /**
     * Only a lowercase "0x" prefix marks hex; anything else is parsed as a signed decimal long. A
     * hex value above Long.MAX_VALUE, such as "0xFFFFFFFFFFFFFFFF", throws NumberFormatException.
     */
    static protected final long registerValueStrToNum(final String strVal) throws NumberFormatException {
        long num = 0;
        if (strVal.length() > 2 && strVal.charAt(0) == '0' && strVal.charAt(1) == 'x') {
            num = Long.valueOf(strVal.substring(2), 16);
        } else {
            num = Long.valueOf(strVal);
        }
        
        return num;
    }
    
    /**
     * Accepts lowercase "0x" hex, lowercase "0b" binary or plain decimal, with no size limit; a
     * bare "0x" or "0b" falls to the decimal branch and throws NumberFormatException.
     */
    static protected final BigInteger registerValueStrToBigInt(final String strVal) throws NumberFormatException {
        BigInteger bigint = null;
        if (strVal.length() > 2 && strVal.charAt(0) == '0' && strVal.charAt(1) == 'x') {
            bigint = new BigInteger(strVal.substring(2), 16);
        } 
        
        else if (strVal.length() > 2 && strVal.charAt(0) == '0' && strVal.charAt(1) == 'b') {
            bigint = new BigInteger(strVal.substring(2), 2);
        } 
        
        else {
            bigint = new BigInteger(strVal);
        }
        
        return bigint;
    }

    /**
     * Only stores the format; nothing is redrawn here.
     */
    @Override
    public void formatChanged(EFormat newFormat) {
        m_format = newFormat;
    }
    
    protected boolean selectionIsRegister() {
        IDebugElement dbgElementRevert = fDataProvider.getSelection();
        if (!(dbgElementRevert instanceof ICRegister))
            return false;

        return true;
    }
    
    static public ChameleonRegisterDetailsDataProvider getDddProvider() {
        return s_DddProvider;
    }

    
    /**
     * A selection that is not an IEnableDisableTarget counts as enabled; only a target that
     * reports itself disabled gives false.
     */
    protected boolean selectedRegisterEnabled() {
        IDebugElement selection = fDataProvider.getSelection();
        if(selection instanceof IEnableDisableTarget)
        {
            IEnableDisableTarget regTarget = (IEnableDisableTarget)selection;
            if (!regTarget.isEnabled())
                return false;
        }
        return true;   
    }
    
    /**
     * True only for a CRegister whose CDI object is a register that reports itself editable; a
     * CDIException counts as not writable.
     */
    protected boolean selectedRegisterIsWritable() {
        IDebugElement selection = fDataProvider.getSelection();

        if (selection instanceof CRegister) {
            ICDIObject cdiObj = ((CRegister)selection).getCdiObject();
            if (cdiObj instanceof ICDIRegister) {
                try {
                    return ((Register)cdiObj).isEditable();
                } catch (CDIException e) {
                    return false;
                }
            }
        }
        
        return false;
    }

    /**
     * Runs for both font and colour registry changes; layout(true, true) recomputes all
     * descendants before sizeChanged reports the new size.
     */
    @Override
    public void propertyChange(PropertyChangeEvent event) {
        applyTheme();
        fCompositeHost.layout(true, true);
        sizeChanged();
    }

    /**
     * Undoes the listener registration from initializeUi, so the theme registries no longer call
     * back into a disposed section.
     */
    @Override
    public void widgetDisposed(DisposeEvent e) {
        RegisterDetailsPlugin.getDefault().getThemeProvider().getFontRegistry().removeListener(this);
        RegisterDetailsPlugin.getDefault().getThemeProvider().getColorRegistry().removeListener(this);
    }
}
