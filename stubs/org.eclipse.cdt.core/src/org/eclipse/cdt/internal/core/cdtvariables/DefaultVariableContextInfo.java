/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.internal.core.cdtvariables;

import org.eclipse.cdt.core.cdtvariables.ICoreVariableContextInfo;

public class DefaultVariableContextInfo implements ICoreVariableContextInfo {
	private final int type;
	private final Object data;

	public DefaultVariableContextInfo(int type, Object data) {
		this.type = type;
		this.data = data;
	}

	public int getContextType() {
		return type;
	}

	public Object getContextData() {
		return data;
	}
}
