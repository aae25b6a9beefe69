package com.elnerix.cdt.debug.cw.core.cdi.model;

/**
 * The context a variable's qualified name carries: the name without it and the scope it names
 * (see VariableNameContextParser).
 */
public interface VariableNameContext
{
	/** The qualified name without the context. */
	public String getQualifiedName();

	/** The engine's id of the scope the name is declared in. */
	public int getScopeID();
}
