/*
 * Collects the contributed organizers once into a lazily built shared instance, wrapping each
 * contribution in an OrganizerExtension that reads its id, label, icon and others label straight
 * from the contribution. Callers such as AnalysispointContainer use the wrappers through
 * getCategories and getOthersLabel, and shutdown releases whatever delegates were created.
 */
package com.elnerix.analysis.views.analysispoints;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.analysispoints.ui.IAnalysispointOrganizerDelegate;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The analysis point organizers contributed to the extension point
 * <code>com.elnerix.analysis.analysispointOrganizers</code> (elements
 * <code>analysispointOrganizer</code> with id, class, label, icon and othersLabel). Each
 * organizer's class is loaded when it is first asked for categories.
 */
public class AnalysispointOrganizerManager {

	private static AnalysispointOrganizerManager fgDefault;

	private List<IAnalysispointOrganizer> fOrganizers = new ArrayList<IAnalysispointOrganizer>();

	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized AnalysispointOrganizerManager getDefault() {
		if (fgDefault == null)
			fgDefault = new AnalysispointOrganizerManager();
		return fgDefault;
	}

	private AnalysispointOrganizerManager() {
		IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint(AnalysisPlugin.ID,
				"analysispointOrganizers"); //$NON-NLS-1$
		// Without the extension point the manager simply has no organizers.
		if (point == null)
			return;
		IConfigurationElement[] elements = point.getConfigurationElements();
		for (int i = 0; i < elements.length; i++) {
			// Contributions lacking an id or a class attribute are skipped, so every kept
			// organizer has a non-null identifier for getOrganizer.
			if (elements[i].getAttribute("id") != null && elements[i].getAttribute("class") != null) //$NON-NLS-1$ //$NON-NLS-2$
				fOrganizers.add(new OrganizerExtension(elements[i]));
		}
	}

	public IAnalysispointOrganizer[] getOrganizers() {
		return fOrganizers.toArray(new IAnalysispointOrganizer[fOrganizers.size()]);
	}

	public IAnalysispointOrganizer getOrganizer(String id) {
		for (IAnalysispointOrganizer organizer : fOrganizers) {
			// Linear search by identifier; a null or unknown id finds nothing and yields null.
			if (organizer.getIdentifier().equals(id))
				return organizer;
		}
		return null;
	}

	/**
	 * Disposes the organizers that were loaded.
	 */
	public void shutdown() {
		// Disposing only releases loaded delegates; the wrappers stay listed and load a delegate
		// again on their next getCategories call.
		for (IAnalysispointOrganizer organizer : fOrganizers)
			organizer.dispose();
	}

	private static class OrganizerExtension implements IAnalysispointOrganizer {

		private IConfigurationElement fElement;
		private IAnalysispointOrganizerDelegate fDelegate;

		OrganizerExtension(IConfigurationElement element) {
			fElement = element;
		}

		private IAnalysispointOrganizerDelegate getDelegate() {
			if (fDelegate == null) {
				try {
					// createExecutableExtension instantiates the class named by the class
					// attribute; if that fails the error is logged, fDelegate stays null and the
					// next call tries again.
					fDelegate = (IAnalysispointOrganizerDelegate) fElement.createExecutableExtension("class"); //$NON-NLS-1$
				} catch (CoreException e) {
					AnalysisPlugin.log(e);
				}
			}
			return fDelegate;
		}

		public IAdaptable[] getCategories(IAnalysispoint analysispoint) {
			IAnalysispointOrganizerDelegate delegate = getDelegate();
			// Null here leads AnalysispointContainer to place the point in the others group.
			return delegate == null ? null : delegate.getCategories(analysispoint);
		}

		public void dispose() {
			if (fDelegate != null)
				fDelegate.dispose();
			fDelegate = null;
		}

		public String getLabel() {
			return fElement.getAttribute("label"); //$NON-NLS-1$
		}

		public ImageDescriptor getImageDescriptor() {
			String icon = fElement.getAttribute("icon"); //$NON-NLS-1$
			// The icon path is resolved inside the plug-in that made the contribution.
			return icon == null ? null
					: AbstractUIPlugin.imageDescriptorFromPlugin(fElement.getContributor().getName(), icon);
		}

		public String getIdentifier() {
			return fElement.getAttribute("id"); //$NON-NLS-1$
		}

		public String getOthersLabel() {
			String label = fElement.getAttribute("othersLabel"); //$NON-NLS-1$
			return label == null ? "Others" : label; //$NON-NLS-1$
		}
	}
}
