/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core;

/** The system types known to RSE. */
public interface IRSECoreRegistry {

	IRSESystemType[] getSystemTypes();

	/** The system type with this id, or null. */
	IRSESystemType getSystemTypeById(String id);
}
