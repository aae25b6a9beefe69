/*
 * A Variable whose cached value and location are stored in the owning Target, keyed by the
 * variable, rather than in the variable itself. Each cache method casts the target to Target, so
 * it needs a target of that class. Children are also GlobalVariables, and dispose unregisters the
 * variable from the Target before the base cleanup runs.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIGlobalVariable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObjectLocation;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;

public class GlobalVariable extends Variable implements ICDIGlobalVariable
{
    public GlobalVariable(ICDITarget target, cwdbg.Variable cwVariable, boolean passOwnership)
    {
        super(target, cwVariable, passOwnership);
    }

    /**
     * Children inherit the parent's target and are linked to the parent at the given index.
     */
    protected Variable createChildVariable(VariableDescriptor parent, int index, cwdbg.Variable cwVariable, boolean passOwnership)
    {
        Variable var = new GlobalVariable(parent.getTarget(), cwVariable, passOwnership);
        var.markAsChildOf(parent, index);
        return var;
    }

    /**
     * Unregisters from the Target first, then runs the base cleanup.
     */
    public void dispose() throws CDIException
    {
        ((Target)getTarget()).unregisterGlobalVariable(this);
        super.dispose();
    }

    protected void cacheVariable(String value, ICDIObjectLocation location)
        throws CDIException
    {
        ((Target)m_target).cacheVariableInfo(this, value, location);
    }

    protected String getCachedValue() throws CDIException
    {
        return ((Target)m_target).getCachedVariableValue(this);
    }
    
    protected ICDIObjectLocation getCachedLocation() throws CDIException
    {
        return ((Target)m_target).getCachedVariableLocation(this);
    }
    
    /**
     * Passes a null value to the Target's cache together with the new location.
     */
    protected void cacheLocation(ICDIObjectLocation location)
        throws CDIException
    {
        ((Target)m_target).cacheVariableInfo(this, null, location);
    }
    
    protected void uncacheVariable() throws CDIException
    {
        ((Target)m_target).uncacheVariableInfo(this);
    }
}
