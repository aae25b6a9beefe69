/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.internal.core.model;

import org.eclipse.rse.core.events.ISystemModelChangeEvent;

public class SystemModelChangeEvent implements ISystemModelChangeEvent {

	private final int eventType;
	private final int resourceType;
	private final Object resource;
	private final String oldName;

	public SystemModelChangeEvent(int eventType, int resourceType, Object resource, String oldName) {
		this.eventType = eventType;
		this.resourceType = resourceType;
		this.resource = resource;
		this.oldName = oldName;
	}

	public int getEventType() {
		return eventType;
	}

	public int getResourceType() {
		return resourceType;
	}

	public Object getResource() {
		return resource;
	}

	public String getOldName() {
		return oldName;
	}
}
