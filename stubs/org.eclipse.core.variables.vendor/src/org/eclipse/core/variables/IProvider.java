/* Stand-in for the vendor-patched Eclipse platform (org.eclipse.core.variables): only the members this project calls. */
package org.eclipse.core.variables;

/**
 * Supplies string variables that are not contributed one by one.
 */
public interface IProvider {

	IStringVariable[] getVariables();
}
