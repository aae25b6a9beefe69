/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.settings.model;

import org.eclipse.core.resources.IProject;

public class CProjectDescriptionEvent {
	public static final int LOADED = 1;
	public static final int ABOUT_TO_APPLY = 2;
	public static final int APPLIED = 4;

	private final int type;
	private final ICProjectDescription description;

	public CProjectDescriptionEvent(int type, ICProjectDescription description) {
		this.type = type;
		this.description = description;
	}

	public int getEventType() {
		return type;
	}

	public ICProjectDescription getNewCProjectDescription() {
		return description;
	}

	/**
	 * Throws on a null description; CDT's event also keeps the old one.
	 */
	public IProject getProject() {
		return description.getProject();
	}
}
