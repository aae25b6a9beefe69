/* Stand-in for Eclipse CDT (org.eclipse.cdt.ui): only the members this project calls. */
package org.eclipse.cdt.internal.ui.actions;

import org.eclipse.jface.action.Action;

/** The "Link with Editor" toggle of a view. */
public abstract class AbstractToggleLinkingAction extends Action {
	public AbstractToggleLinkingAction() {
		super("Link with Editor", AS_CHECK_BOX); //$NON-NLS-1$
	}

	public abstract void run();
}
