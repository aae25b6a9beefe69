/* Stand-in for Eclipse CDT (org.eclipse.cdt.ui): only the members this project calls. */
package org.eclipse.cdt.ui;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.eclipse.ui.model.WorkbenchAdapter;

/** A node of the C outline that groups elements of a translation unit. */
public abstract class CElementGrouping extends WorkbenchAdapter implements IAdaptable {
	public static final int INCLUDES_GROUPING = 0x00001;
	public static final int NAMESPACE_GROUPING = 0x00010;

	private final int type;

	public CElementGrouping(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		return adapter == IWorkbenchAdapter.class ? (T) this : null;
	}
}
