/*
 * Holds the type name given at construction and returns it from both getTypeName and
 * getDetailTypeName. The field is protected, so a subclass that replaces it changes both getters
 * at once.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import com.elnerix.cdt.debug.cw.core.cdi.model.CObject;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIType;

/**
 * Represents "any" type
 */
public class Type extends CObject implements ICDIType {

	public Type(ICDITarget t, String typeName) {
		super(t);
		m_typeName = typeName;
	}

	/*
	 *  (non-Javadoc)
	 * @see org.eclipse.cdt.debug.core.cdi.model.type.ICDIType#getTypeName()
	 */
	@Override
	public String getTypeName() {
		return m_typeName;
	}
	
	/**
	 * @return name of symbolic type
	 */
	public String getDetailTypeName() {
		return m_typeName;
	}
	
	protected String m_typeName;

}
