/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core;

/** Hands system types to the core registry; contributed through the extension point org.eclipse.rse.core.systemTypeProviders. */
public interface IRSESystemTypeProvider {

	IRSESystemType[] getSystemTypesForRegistration();
}
