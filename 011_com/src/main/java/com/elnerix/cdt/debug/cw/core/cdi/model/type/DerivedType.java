package com.elnerix.cdt.debug.cw.core.cdi.model.type;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIDerivedType;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIType;

/**
 * A type built on another one (pointer, reference, array). Subclasses find the symbolics type id
 * of their component and call setComponentType, which fills {@link #derivedType}.
 */
public abstract class DerivedType extends Type implements ICDIDerivedType
{
	/** The component type, null until the subclass asked for it. */
	protected ICDIType derivedType;

	public DerivedType( ICDITarget t, String typeName )
	{
		super( t, typeName );
	}

	/**
	 * Sets the component type from a symbolics type id.
	 */
	protected void setComponentType( int cwSymTypeID )
	{
		setComponentType( cwSymTypeID, 0 );
	}

	/**
	 * Sets the component type from a symbolics type id; a nonzero arrayDimension names the
	 * dimension of a multi-dimensional array the component is.
	 */
	protected void setComponentType( int cwSymTypeID, int arrayDimension )
	{
		// The engine's symbolics give the component no name of its own; the type keeps its id.
		String name = "#" + cwSymTypeID; //$NON-NLS-1$
		if ( arrayDimension > 0 )
			name = name + "[]"; //$NON-NLS-1$
		derivedType = new Type( getTarget(), name );
	}
}
