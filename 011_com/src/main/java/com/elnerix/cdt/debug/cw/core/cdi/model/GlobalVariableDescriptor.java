/*
 * Descriptor for global variables that obtains its engine variable lazily from the target and
 * creates GlobalVariable children. getCheckedCWVariable asks the target for a new global variable
 * from the stored descriptor only when none has been given yet, and stores it. Then, under this
 * object's lock, it increments the use count and returns the stored variable. getFile reads the
 * source path from the engine descriptor, while getFunction always returns null.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWVariableDescriptor;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIGlobalVariableDescriptor2;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;

/**
 * implementation of ICDIGlobalVariableDescriptor2
 * 
 */
public class GlobalVariableDescriptor extends VariableDescriptor implements
		ICDIGlobalVariableDescriptor2 
{
    public GlobalVariableDescriptor(ICDITarget target, cwdbg.Variable cwVariable, boolean passOwnership)
    {
    	super(target, cwVariable, passOwnership);
	}

    public GlobalVariableDescriptor(ICDITarget target, CWVariableDescriptor cwVarDesc)
    {
    	super(target, cwVarDesc);
	}

    protected cwdbg.Variable getCheckedCWVariable() throws CDIException
    {
    	cwdbg.Variable cwVariable = null;
    	if (!hasBeenGivenCWVariable())
    	{
    		cwVariable = ((Target)m_target).createCWGlobalVariable(m_cwVariableDescriptor);
    		// The true flag is passed along with the newly created variable.
    		setCWVariable(cwVariable, true);
    	}
    	// The count increment and the read of m_cwVariable happen under one lock, so the returned
    	// variable is the one whose use was counted.
    	synchronized(this)
    	{
    		incrementCwVariableUse();
    		cwVariable = m_cwVariable;
    	}
    	return cwVariable;
    }

	protected Variable createChildVariable(VariableDescriptor parent, int index,
			cwdbg.Variable cwVariable, boolean passOwnership)
	{
		// Children are GlobalVariable objects tied to their parent and index through
		// markAsChildOf.
		Variable var = new GlobalVariable(parent.getTarget(), cwVariable, passOwnership);
		var.markAsChildOf(parent, index);
		return var;
	}

	public String getFile() {
		return getCWVariableDescriptor().getFilePath();
	}

	public String getFunction() 
	{
		return null;
	}
}
