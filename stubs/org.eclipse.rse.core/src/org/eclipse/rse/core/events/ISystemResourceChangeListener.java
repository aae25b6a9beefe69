/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.core.events;

public interface ISystemResourceChangeListener {

	void systemResourceChanged(ISystemResourceChangeEvent event);
}
