/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

public interface IBuildObject {
	String getId();
	String getName();
	String getBaseId();
}
