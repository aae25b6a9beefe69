/*
 * Represents a C++ reference value that holds the referenced address as bare hex digits.
 * referenceValue reads the component type of the reference type and builds a matching typed value,
 * while pointerValue turns the stored address into a number.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import com.elnerix.cdt.debug.cw.core.cdi.model.DerivedValue;
import com.elnerix.cdt.debug.cw.core.cdi.model.Value;
import com.elnerix.cdt.debug.cw.core.cdi.model.Variable;

import java.math.BigInteger;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIArrayType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIBoolType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDICharType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIDoubleType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIEnumType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIFloatType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIIntType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDILongLongType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDILongType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIPointerType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIReferenceType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIReferenceValue;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIShortType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIStructType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIType;

/**
 * ReferenceValue - C++
 * 
 */
public class ReferenceValue extends DerivedValue implements ICDIReferenceValue {

	/**
	 * Stored without a "0x" or "0X" prefix, since the constructor strips it.
	 */
	private String hexAddress;
	
	/**
	 * Constructor.
	 * 
	 * @param variable variable
	 * @throws CDIException on failure.
	 */
	public ReferenceValue(Variable variable, String hexadecimalAddress) throws CDIException {
		super(variable);
		// The prefix must go because BigInteger with radix 16 rejects it: "0x1F" becomes "1F",
		// which pointerValue parses as 31. A null address throws NullPointerException here.
		if (hexadecimalAddress.startsWith("0x") || hexadecimalAddress.startsWith("0X")) {
		    //Strip the hex prefix, the address is kept as bare hex digits
	        this.hexAddress = hexadecimalAddress.substring(2);
		}
		else {
		    this.hexAddress = hexadecimalAddress;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.type.ICDIReferenceValue#referenceValue()
	 */
	public ICDIValue referenceValue() throws CDIException {
		Value value = null;
		// The type of this value must be a reference type; any other type ends in
		// ClassCastException.
		ICDIReferenceType rt = (ICDIReferenceType)getType();
		ICDIType t = rt.getComponentType();
		// The tests run in this order, so the first interface the component type implements wins.
		// Every branch wraps the same variable, and only the array value also receives the
		// address.
		if (t instanceof ICDIBoolType) {
			value = new BoolValue(m_variable);
		} else if (t instanceof ICDICharType) {
			value = new CharValue(m_variable);
		} else if (t instanceof ICDIShortType) {
			value = new ShortValue(m_variable);
		} else if (t instanceof ICDIIntType) {
			value = new IntValue(m_variable);
		} else if (t instanceof ICDILongType) {
			value = new LongValue(m_variable);
		} else if (t instanceof ICDILongLongType) {
			value = new LongLongValue(m_variable);
		} else if (t instanceof ICDIEnumType) {
			value = new EnumValue(m_variable);
		} else if (t instanceof ICDIFloatType) {
			value = new FloatValue(m_variable);
		} else if (t instanceof ICDIDoubleType) {
			value = new DoubleValue(m_variable);
		} else if (t instanceof ICDIPointerType) {
			value = new PointerValue((Variable)m_variable);
		} else if (t instanceof ICDIArrayType) {
			value = new ArrayValue((Variable)m_variable, hexAddress);
		} else if (t instanceof ICDIStructType) {
			value = new StructValue((Variable)m_variable);
		} else {
			// A component type that matches none of the checks falls back to a plain Value.
			value = new Value(m_variable);
		}		
		return value;
	}

	public BigInteger pointerValue() throws CDIException {
	    // For example, "7ffe0010" yields 2147352592. Text that is not hex throws
	    // NumberFormatException.
	    return new BigInteger(hexAddress, 16);
	}
}
