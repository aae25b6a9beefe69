/*
 * Wraps a CDT debug register for the details pane. Reads, writes and editability checks go through
 * the register's ICDIRegister adapter, and the value comes back as hex text. getValue turns a
 * negative decimal string into its unsigned form, using the width of the CDI value type, before
 * passing it to BitSetUtilities.toHexFormat. getAdapter returns the register or this object for
 * known types and defers all other types to the platform adapter manager.
 */
package com.elnerix.cdt.debug.cw.core.ui.details;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.RegisterDetailsInformation;
import com.elnerix.cdt.debug.cw.core.cdi.model.Register;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIRegister;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDICharValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIIntValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDILongLongValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDILongValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIShortValue;
import org.eclipse.cdt.debug.core.model.ICRegister;
import org.eclipse.cdt.debug.core.model.IEnableDisableTarget;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IAdapterManager;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;

public class RegisterDetailsElement implements IDetailsElement,IRegisterDetailsProvider, IAdaptable {

	private ICRegister fRegister;
	
	public RegisterDetailsElement(ICRegister register) {
		this.fRegister = register;
	}
	
	public boolean isReadable(boolean casually) {
		try{
			// Cast to Register because isReadable(boolean) is called through that class; a
			// CDIException logs and yields false.
			Register r = (Register)DebugPlugin.getAdapter(fRegister, ICDIRegister.class);
			return r.isReadable(casually);
		}catch(CDIException e){
			CWExceptionLogger.log(e);
		}
		return false;
	}

    public String getValue() {
        String currentValue;
        try {
			ICDIValue cdivalue = (ICDIValue) DebugPlugin.getAdapter(fRegister.getValue(), ICDIValue.class);
			try {
				currentValue = cdivalue.getValueString();
			} catch (CDIException e) {
				// A failed read becomes "", and so do null and empty strings below; none of these
				// are logged.
				currentValue = ""; //use default values and continue
			}
			if (currentValue == null)
				return ""; //use default values
			else if (currentValue.length() <= 0)
				return ""; //use default values
		
			// Negative values are shown as unsigned by adding 2^width of the value type
	
			if (currentValue.charAt(0) == '-')
			{
				BigInteger offset;
				if (cdivalue instanceof ICDICharValue)
				{
					// Char is 8 bits: "-1" becomes 256 + (-1) = 255.
					offset = BigInteger.valueOf (1);
					offset = offset.shiftLeft (8);
				}
				else if (cdivalue instanceof ICDIShortValue)
				{
					offset = BigInteger.valueOf (1);
					offset = offset.shiftLeft (16);
				}
				else if (cdivalue instanceof ICDIIntValue ||
					     cdivalue instanceof ICDILongValue)
				{
					// Int and long are both taken as 32 bits: "-1" becomes 4294967296 - 1 =
					// 4294967295.
					offset = BigInteger.valueOf (1);
					offset = offset.shiftLeft (32);
				}
				else if (cdivalue instanceof ICDILongLongValue)
				{
					offset = BigInteger.valueOf (Long.MIN_VALUE);  //-0x8000000000000000ll
					// Long.MIN_VALUE times -2 is 2^64, done in BigInteger so nothing overflows:
					// "-1" becomes 18446744073709551615.
					offset = offset.multiply (BigInteger.valueOf (-2));
				}
				else
				{
					assert (false);
					// Any other value type keeps a zero offset, so the negative number passes on
					// unchanged.
					offset = BigInteger.ZERO;
				}
				try 
				{
					BigInteger value = offset;
					BigInteger numVal = new BigInteger(currentValue, 10);
					value = value.add (numVal); 
					currentValue = value.toString(10);
				}
				catch (NumberFormatException e )
				{
					// Negative text that is not valid decimal returns null, not "".
					return null;
				}
			}
          
			try {
				// Text that toHexFormat cannot parse gives "" rather than an exception.
				currentValue = BitSetUtilities.toHexFormat(currentValue);
			} catch (NumberFormatException e) {
				currentValue = ""; //use default values
			}
        } catch (DebugException e) {
        	CWExceptionLogger.log(e);
        	currentValue = "";
        }

        return currentValue;
    }


	public void setValue(String newValue) {
		try {
			ICDIRegister r = (ICDIRegister) DebugPlugin.getAdapter(fRegister, ICDIRegister.class);
			r.setValue(newValue);
		} catch (CDIException e) {
			CWExceptionLogger.log(e);
		}
	}
	
	public boolean isEditable() {
		try {
			ICDIRegister r = (ICDIRegister) DebugPlugin.getAdapter(fRegister, ICDIRegister.class);
			return r.isEditable();
		} catch (CDIException e) {
			CWExceptionLogger.log(e);
			return false;
		}
	}

	/**
	 * Both IEnableDisableTarget and ICRegister return the wrapped register;
	 * IRegisterDetailsProvider returns this wrapper.
	 */
	public Object getAdapter(Class adapter) {
		if ( IEnableDisableTarget.class.equals(adapter ) ) {
			return fRegister;
		}
		if (ICRegister.class.equals(adapter) ) {
			return fRegister;
		}
		if ( IRegisterDetailsProvider.class.equals(adapter)) {
			return this;
		}
		IAdapterManager am = Platform.getAdapterManager();
		return am.getAdapter(this, adapter);
	}

	public RegisterDetailsInformation getRegisterDetailInformation() {
		// Expects the register's CDI adapter to be a Register whose descriptor carries CW register
		// details.
		Register reg = (Register) DebugPlugin.getAdapter(fRegister, ICDIRegister.class);
		return reg.getRegisterDescriptor().getCWDescriptor().getRegisterDetails();
	}
}
