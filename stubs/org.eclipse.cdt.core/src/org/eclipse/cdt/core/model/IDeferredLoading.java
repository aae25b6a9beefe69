/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.model;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.ISchedulingRule;

/** A model element whose children are fetched in the background. */
public interface IDeferredLoading {
	interface ICollector {
		void add(Object child, IProgressMonitor monitor);
		void add(Object[] children, IProgressMonitor monitor);
		void done();
	}

	boolean isLoaded();
	Object[] fetchDeferredChildren(Object parent, ICollector collector, IProgressMonitor monitor) throws CModelException;
	ISchedulingRule getRule(Object parent);
}
