/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.cdtvariables;

public class CdtVariable implements ICdtVariable {
	protected String fName;
	protected int fType;
	protected String fStringValue;

	public CdtVariable() {
	}

	public CdtVariable(String name, int type, String value) {
		fName = name;
		fType = type;
		fStringValue = value;
	}

	public String getName() {
		return fName;
	}

	public int getValueType() {
		return fType;
	}

	public String getStringValue() throws CdtVariableException {
		return fStringValue;
	}
}
