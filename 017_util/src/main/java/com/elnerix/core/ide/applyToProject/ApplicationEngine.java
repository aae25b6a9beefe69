package com.elnerix.core.ide.applyToProject;

import com.elnerix.core.ide.applyToProject.internal.ApplicatorRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;

/**
 * Collects the applicators of the registered factories for a related object and a project.
 */
public class ApplicationEngine {

	/** Launch configuration name to project name, shared by the calls of one engine. */
	private final Map<String, String> cache;

	/**
	 * The registered factories, taken when the engine is made: the first engine makes them, and a
	 * factory that listens for changes (a launch configuration saved with a host) hears them from then on.
	 */
	private final IApplicatorFactory[] factories = ApplicatorRegistry.getInstance().getFactories();

	/**
	 * @param useCache <code>true</code> to remember between calls which project holds which
	 * launch configuration: an engine made so is a working set for one pass over the workspace.
	 */
	public ApplicationEngine(boolean useCache) {
		cache = useCache ? new HashMap<String, String>() : null;
	}

	public IApplicator[] getApplicators(Object relatedObject, IProject project) {
		List<IApplicator> result = new ArrayList<IApplicator>();
		for (IApplicatorFactory factory : factories) {
			IApplicator[] applicators = null;
			if (factory instanceof IApplicatorFactory3) {
				applicators = ((IApplicatorFactory3) factory).getApplicators(relatedObject, project, cache);
			} else if (factory instanceof IApplicatorFactory2) {
				applicators = ((IApplicatorFactory2) factory).getApplicators(relatedObject, project);
			}
			if (applicators != null) {
				for (IApplicator applicator : applicators)
					result.add(applicator);
			}
		}
		return result.toArray(new IApplicator[result.size()]);
	}

	/**
	 * @return the open projects for which some factory has an applicator of the related object
	 */
	public IProject[] getApplicableProjects(Object relatedObject) {
		List<IProject> result = new ArrayList<IProject>();
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			if (project.isOpen() && getApplicators(relatedObject, project).length > 0)
				result.add(project);
		}
		return result.toArray(new IProject[result.size()]);
	}
}
