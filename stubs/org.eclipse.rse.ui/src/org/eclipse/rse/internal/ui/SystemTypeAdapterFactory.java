/* Stand-in for Eclipse RSE (org.eclipse.rse.ui): only the members this project calls. */
package org.eclipse.rse.internal.ui;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.ui.RSESystemTypeAdapter;

/** Adapts system types to RSESystemTypeAdapter (registered in plugin.xml). */
public class SystemTypeAdapterFactory implements IAdapterFactory {

	private final RSESystemTypeAdapter adapter = new RSESystemTypeAdapter();

	public <T> T getAdapter(Object adaptableObject, Class<T> adapterType) {
		if (adaptableObject instanceof IRSESystemType && adapterType == RSESystemTypeAdapter.class)
			return adapterType.cast(adapter);
		return null;
	}

	public Class<?>[] getAdapterList() {
		return new Class<?>[] { RSESystemTypeAdapter.class };
	}
}
