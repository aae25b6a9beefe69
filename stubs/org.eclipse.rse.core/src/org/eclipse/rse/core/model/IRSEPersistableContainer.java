/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.model;

/** Part of the RSE model that is saved in the workspace. */
public interface IRSEPersistableContainer {

	IRSEPersistableContainer[] NO_CHILDREN = new IRSEPersistableContainer[0];

	/** Saves this element; false if nothing was saved. */
	boolean commit();

	IRSEPersistableContainer getPersistableParent();

	IRSEPersistableContainer[] getPersistableChildren();
}
