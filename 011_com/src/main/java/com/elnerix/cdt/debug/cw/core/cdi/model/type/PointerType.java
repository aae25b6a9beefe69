/*
 * Models a pointer type whose pointee comes from a debugger symbol type. The pointee's id is taken
 * at construction, and the component type is built from that id only when it is first requested.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import cwdbg.SymType;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIPointerType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIType;

public class PointerType extends DerivedType implements ICDIPointerType {
	private int m_cwSymTypeId;

	/**
	 * Constructor.
	 * 
	 * @param target target
	 * @param name name
	 */
	public PointerType(ICDITarget target, String name, SymType cwSymType) {
		super(target, name);
		// The id is read eagerly, so the SymType itself is not kept. An id of -1 marks a symbol
		// that cannot be dereferenced, and it is only logged, not rejected.
		m_cwSymTypeId = cwSymType.Dereference();
		CWExceptionLogger.logAssert(m_cwSymTypeId != -1, "Invalid SYMID for pointer type");
	}

	/* (non-Javadoc)
	 * @see com.elnerix.cdt.debug.cw.core.cdi.model.type.DerivedType#getComponentType()
	 */
	public ICDIType getComponentType() {		
	    // Later calls reuse derivedType once it has been set.
	    if (derivedType == null) {
	        setComponentType(m_cwSymTypeId);
	    }		
		return derivedType;
	}

}
