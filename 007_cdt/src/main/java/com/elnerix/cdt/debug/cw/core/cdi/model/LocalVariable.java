package com.elnerix.cdt.debug.cw.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.model.ICDILocalVariable;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;

/**
 * A local variable of a stack frame (StackFrame.getLocalVariableDescriptors); it is its own
 * descriptor. Its value and location are cached in the frame's thread, which drops them when the
 * thread resumes.
 */
public class LocalVariable extends Variable implements ICDILocalVariable
{
	public LocalVariable( ICDITarget target, cwdbg.Variable cwVariable, boolean passOwnership )
	{
		super( target, cwVariable, passOwnership );
	}

	/**
	 * Children of a local (members, elements) are local variables of the same frame.
	 */
	@Override
	protected Variable createChildVariable( VariableDescriptor parent, int index, cwdbg.Variable cwVariable, boolean passOwnership )
	{
		Variable var = new LocalVariable( parent.getTarget(), cwVariable, passOwnership );
		var.markAsChildOf( parent, index );
		return var;
	}
}
