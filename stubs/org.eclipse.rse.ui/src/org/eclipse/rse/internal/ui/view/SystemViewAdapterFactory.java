/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.internal.ui.view;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.ui.model.IWorkbenchAdapter;
import org.eclipse.ui.model.WorkbenchAdapter;

/**
 * Adapts hosts to IWorkbenchAdapter (registered in plugin.xml), labelled with their alias name, as
 * the platform's dialogs name them (the title of a host's Properties dialog).
 */
public class SystemViewAdapterFactory implements IAdapterFactory {

	private final IWorkbenchAdapter adapter = new WorkbenchAdapter() {
		public String getLabel(Object element) {
			return ((IHost) element).getAliasName();
		}
	};

	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		if (adaptableObject instanceof IHost && adapterType == IWorkbenchAdapter.class)
			return adapterType.cast(adapter);
		return null;
	}

	public Class<?>[] getAdapterList() {
		return new Class<?>[] { IWorkbenchAdapter.class };
	}
}
