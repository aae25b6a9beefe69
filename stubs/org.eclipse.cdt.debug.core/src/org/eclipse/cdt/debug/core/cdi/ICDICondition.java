/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.core): only the members this project calls. */
package org.eclipse.cdt.debug.core.cdi;

public interface ICDICondition {
	int getIgnoreCount();
	String getExpression();
	String[] getThreadIds();
	boolean equals(ICDICondition cond);
}
