/*
 * Copies the fields of a debugger VariableDescriptor into an object tied to one debug target,
 * optionally with a source file path. Identity for equals and hashCode rests on qualified name,
 * scope ID, variable ID and target ID, while name, size and path take no part in it. dispose
 * resets every field, and isDisposed then reports true because the target ID is back at
 * INVALID_ID.
 */
package com.elnerix.cdt.debug.cw;

import cwdbg.VariableDescriptor;

public class CWVariableDescriptor {
	protected int m_variableID;
	protected String m_name;
	protected int m_scopeID;
	protected String m_qualifiedName;
	protected int m_variableSize;
	protected String m_filePath;


	/**
	 * Doubles as the disposed flag, because INVALID_ID here means dispose has run.
	 */
	protected int m_cwTargetID;


	public static final int INVALID_ID = -1;


	/**
	 * Resets to empty strings and INVALID_ID rather than null, so getters, hashCode and equals
	 * keep working on a disposed object.
	 */
	private void uninitialize() {

		m_name = ""; //$NON-NLS-1$
		m_scopeID = INVALID_ID;
		m_variableID = INVALID_ID;
		m_qualifiedName = ""; //$NON-NLS-1$
		m_variableSize = 0;
		m_filePath = ""; //$NON-NLS-1$
		m_cwTargetID = INVALID_ID;

	}


	public CWVariableDescriptor(VariableDescriptor cwVarDescriptor,
								int cwTargetID) {

		assert cwVarDescriptor != null;
		assert cwVarDescriptor.name != null && cwVarDescriptor.qualifiedName != null;
		// A valid target ID is required because INVALID_ID in this field would make the new object
		// read as already disposed.
		assert cwTargetID != INVALID_ID;

		m_name = cwVarDescriptor.name;
		m_scopeID = cwVarDescriptor.scopeID;
		m_variableID = cwVarDescriptor.variableID;
		m_qualifiedName = cwVarDescriptor.qualifiedName;
		m_variableSize = cwVarDescriptor.size;
		m_filePath = ""; // only filled in an overloaded constructor. //$NON-NLS-1$
		m_cwTargetID = cwTargetID;
	}

	public CWVariableDescriptor(VariableDescriptor cwVarDescriptor, String filePath,
								int cwTargetID) {

		// Chaining runs the asserts and copies first, then this assignment replaces the empty path
		// set there.
		this(cwVarDescriptor, cwTargetID); // a 'constructor chain' extension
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
	 * The value changes after dispose because all four of its inputs are reset, so take a
	 * descriptor out of hashed collections before disposing it.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ m_qualifiedName.hashCode();
		result = prime * result + m_scopeID;
		result = prime * result + m_variableID;
		result = prime * result + m_cwTargetID;
		return result;
	}


	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;

		final CWVariableDescriptor other = (CWVariableDescriptor) obj;

		if (this.m_variableID != other.m_variableID)
			return false;
	    if (this.m_scopeID != other.m_scopeID)
	        return false;
	    // by construction, this.m_qualifiedName is not null
	    if (!this.m_qualifiedName.equals(other.m_qualifiedName))
	        return false;
	    // Two disposed descriptors compare equal, since both hold an empty qualified name and
	    // INVALID_ID in all three ID fields.
	    if (this.m_cwTargetID != other.getCwTargetID())
	        return false;
	    return true;
	}


	public int getCwTargetID() {
		return m_cwTargetID;
	}


	@Override
	public String toString() {
		final StringBuilder result = new StringBuilder();
		result.append("CWVarDescriptor[") //$NON-NLS-1$
		.append("name=").append(m_name).append(',') //$NON-NLS-1$
		.append("qname=").append(m_qualifiedName).append(',') //$NON-NLS-1$
		.append("scopeID=").append(m_scopeID).append(',') //$NON-NLS-1$
		.append("varID=").append(m_variableID).append(',') //$NON-NLS-1$
		.append("path=").append(m_filePath).append(',') //$NON-NLS-1$
		.append("varSize=").append(m_variableSize).append(']'); //$NON-NLS-1$
		return result.toString();
	}


	public synchronized void dispose() {

		uninitialize();
	}

	public synchronized boolean isDisposed() {

		if (m_cwTargetID == CWVariableDescriptor.INVALID_ID)
			return true;

		return false;

	}

}
