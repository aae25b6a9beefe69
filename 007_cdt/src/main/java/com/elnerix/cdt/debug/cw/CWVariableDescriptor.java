/*
 * Holds a debugger variable descriptor's name, qualified name, scope ID, variable ID, size and an
 * optional file path, together with the Target it belongs to. Hashing uses the qualified name,
 * scope ID and variable ID. Equality compares the same three fields and also requires both
 * descriptors to refer to the same or an equivalent target. getCwTarget adds a reference that the
 * caller must Release. dispose drops the target; after that the getters still work, but the
 * descriptor compares as having no target.
 */
package com.elnerix.cdt.debug.cw;

import cwdbg.Target;
import cwdbg.VariableDescriptor;

public class CWVariableDescriptor {
	
	protected int m_scopeID;
	protected int m_variableID;
	protected String m_name;
	protected String m_qualifiedName;
	protected int m_variableSize;
	protected String m_filePath;
    /**
     * Read and cleared only under this object's monitor, through getCwTarget and dispose; it is
     * null once dispose has run.
     */
    protected Target m_cwTarget;

	
	public CWVariableDescriptor(VariableDescriptor cwVarDescriptor, Target cwTarget) {
		
		assert(cwVarDescriptor != null && cwTarget != null);
		assert(cwVarDescriptor.name != null &&
			cwVarDescriptor.qualifiedName != null);

		m_name = cwVarDescriptor.name;
		m_scopeID = cwVarDescriptor.scopeID;
		m_variableID = cwVarDescriptor.variableID;
		m_qualifiedName = cwVarDescriptor.qualifiedName;
		m_variableSize = cwVarDescriptor.size;
        // The two-argument constructor records no file path; the three-argument constructor
        // overwrites this after delegating here.
        m_filePath = "";
		
        m_cwTarget = cwTarget;
	}

	
	public CWVariableDescriptor(VariableDescriptor cwVarDescriptor, String filePath, Target cwTarget) {
		
		this(cwVarDescriptor, cwTarget);
		m_filePath = filePath;
	}
	
	public String getName() {
		return m_name;
	}
	public int getScopeID() {
		return m_scopeID;
	}
	public int getVariableID() {
		return m_variableID;
	}
	public String getFilePath() {
		return m_filePath;
	}
	public String getQualifiedName() {
		return m_qualifiedName;
	}
	public int getSize() {
		return m_variableSize;
	}
	
	/**
	 * Mixes the three fields that equals compares first, so equal descriptors hash alike; the
	 * target is left out because equals also accepts distinct but equivalent targets. For example,
	 * a qualified-name hash of 5, scope 2 and variable 3 give 31*1+5 = 36, then 31*36+2 = 1118,
	 * then 31*1118+3 = 34661.
	 */
	public int hashCode() {
		
		final int prime = 31;
		int result = 1;
		result = prime * result + m_qualifiedName.hashCode();
		result = prime * result + m_scopeID;
		result = prime * result + m_variableID;
		return result;
	}
	
	public boolean equals(Object obj) {
		
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CWVariableDescriptor other = (CWVariableDescriptor) obj;
		
		// The cheap integer checks run before the string comparison and before the target check,
		// which takes references and may call _is_equivalent.
		if (m_variableID != other.m_variableID)
			return false;
		if (m_scopeID != other.m_scopeID)
			return false;
		if (!m_qualifiedName.equals(other.m_qualifiedName))
			return false;
        if (!equalsCwDescriptorTarget(other))
            return false;
		
		return true;
	}
	
	/**
	 * Takes a counted reference on each target through getCwTarget and releases both in the
	 * finally block on every exit path, so a comparison leaves reference counts unchanged.
	 */
	protected boolean equalsCwDescriptorTarget(CWVariableDescriptor other) {
        
        // Returns early when both descriptors hold the same target object,
        // including a pair of disposed descriptors (both null, treated as equal).
        Target thisCwTarget = null;
        Target otherCwTarget = null;
        try {
            thisCwTarget = getCwTarget();
            otherCwTarget = other.getCwTarget();
            if (thisCwTarget == otherCwTarget) {
                return true;
            }
            // only one of the two descriptors may already be disposed
            if (thisCwTarget == null) {
                if (otherCwTarget == null)
                    return true;
                return false;
            } else {
                if (otherCwTarget == null)
                    return false;
                // slower 'is equivalent' check
                if (thisCwTarget._is_equivalent(otherCwTarget))
                    return true;
            }
        } finally {
            if (thisCwTarget != null) {
                thisCwTarget.Release();
            }
            if (otherCwTarget != null) {
                otherCwTarget.Release();
            }
        }
        // Reached only when both targets exist and _is_equivalent reports them as different.
        return false;
	}
    
    /**
     * Each non-null return adds a reference, so the caller owes one Release per call, as
     * equalsCwDescriptorTarget does.
     */
    public synchronized Target getCwTarget() {
        if (m_cwTarget == null)
            return null;
        m_cwTarget.AddRef();
        return m_cwTarget;
    }
    
    /**
     * Later getCwTarget calls return null; a second dispose is reported through logAssert instead
     * of throwing.
     */
    public synchronized void dispose() {
        CWExceptionLogger.logAssert(m_cwTarget != null, "Disposing an already disposed variable");
        m_cwTarget = null;
    }
    
    /**
     * Produces text such as
     * CWVarDescriptor[name=x,qname=ns::x,scopeID=2,varID=3,path=p,varSize=4]; the target is not
     * included.
     */
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("CWVarDescriptor[").
            append("name=").append(m_name).append(',').
            append("qname=").append(m_qualifiedName).append(',').
            append("scopeID=").append(m_scopeID).append(',').
            append("varID=").append(m_variableID).append(',').
            append("path=").append(m_filePath).append(',').
            append("varSize=").append(m_variableSize).
            append(']');
        return result.toString();
    }
}
