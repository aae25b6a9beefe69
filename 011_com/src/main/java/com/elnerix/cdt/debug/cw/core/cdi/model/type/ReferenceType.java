/*
 * Models a C++ reference type. Unlike the pointer type, it keeps the symbol type and dereferences
 * it only on the first getComponentType call; the result is then reused through derivedType.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import cwdbg.SymType;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIReferenceType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIType;

/**
 * ReferenceType - C++ Reference
 * 
 */
public class ReferenceType extends DerivedType implements ICDIReferenceType {

	private SymType m_cwSymType;
	
	/**
	 * Constructor.
	 * 
	 * @param target target
	 * @param name name
	 */
	public ReferenceType(ICDITarget target, String name, SymType cwSymType) {		
		super(target, name);
		m_cwSymType = cwSymType;
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.cdt.debug.cw.core.cdi.model.type.DerivedType#getComponentType()
	 */
	public ICDIType getComponentType() {		
		if (derivedType == null) {
		    int cwSymTypeID = m_cwSymType.Dereference();
		    // A Java assert runs only when assertions are enabled; otherwise a -1 id is passed on
		    // to setComponentType.
		    assert(cwSymTypeID != -1);
            setComponentType(cwSymTypeID);
		}
		return derivedType;
	}

}
