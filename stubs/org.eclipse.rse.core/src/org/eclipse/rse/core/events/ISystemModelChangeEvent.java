/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.events;

/** A change of the RSE model: what happened (getEventType) to which kind of resource (getResourceType). */
public interface ISystemModelChangeEvent {

	int SYSTEM_RESOURCE_ADDED = 1;
	int SYSTEM_RESOURCE_REMOVED = 2;
	int SYSTEM_RESOURCE_CHANGED = 4;
	int SYSTEM_RESOURCE_RENAMED = 8;

	int SYSTEM_RESOURCETYPE_HOST = 2;

	int getEventType();

	int getResourceType();

	Object getResource();

	/** The name before a rename, else null. */
	String getOldName();
}
