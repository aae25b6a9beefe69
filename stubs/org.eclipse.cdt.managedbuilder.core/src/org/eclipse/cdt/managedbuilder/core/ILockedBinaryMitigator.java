/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

/** Asked before a build overwrites a binary that something holds open. */
public interface ILockedBinaryMitigator {
	boolean lockIsHeld(String[] files);
	boolean requiresMitigation(String[] files);
}
