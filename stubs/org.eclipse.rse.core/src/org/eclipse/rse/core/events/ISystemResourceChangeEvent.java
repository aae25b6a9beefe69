/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.events;

/** A change that a view of the RSE model shows: its type and the changed object. */
public interface ISystemResourceChangeEvent {

	int getType();

	Object getSource();
}
