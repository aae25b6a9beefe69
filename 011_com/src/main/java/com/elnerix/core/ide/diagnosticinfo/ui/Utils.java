package com.elnerix.core.ide.diagnosticinfo.ui;

import com.elnerix.core.ide.diagnosticinfo.core.DiagnosticInfoManager;

import java.util.List;
import java.util.Vector;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IDiagnosticInfoProvider;

/**
 * Various utilities used throughout the application
 */
public class Utils {

	/** shared instance of the error image */
	public static final Image ERROR_IMAGE = Activator.getImage("org.eclipse.ui", //$NON-NLS-1$
			"/icons/full/obj16/error_tsk.png"); //$NON-NLS-1$

	/** shared instance of the warn image */
	public static final Image WARN_IMAGE = Activator.getImage(
			"org.eclipse.ui.ide", "icons/full/elcl16/showwarn_tsk.png"); //$NON-NLS-1$ //$NON-NLS-2$

	/** shared instance of the info image */
	public static final Image INFO_IMAGE = Activator.getImage("org.eclipse.ui", //$NON-NLS-1$
			"/icons/full/obj16/info_tsk.png"); //$NON-NLS-1$

	/** a list containing all the providers that provide valid data */
	protected static Vector<IDiagnosticInfoProvider> providers = new Vector<IDiagnosticInfoProvider>();

	/**
	 * Returns the diagnostic information providers
	 * 
	 * @return all the diagnostic information providers
	 */
	public static Vector<IDiagnosticInfoProvider> getProviders() {
		// This returns the shared static Vector itself, so every tree and caller sees the same
		// list.
		return providers;
	}

	/**
	 * Loads the information (as information providers)
	 */
	private static void loadProviderInfo() {
		// The cast goes through a raw List. An element that is not an IDiagnosticInfoProvider
		// fails with ClassCastException in the loop.
		List<IDiagnosticInfoProvider> _providers = (List<IDiagnosticInfoProvider>) (List) DiagnosticInfoManager
				.getInstance().getProviders();
		for (IDiagnosticInfoProvider curProvider : _providers) {
			List<?> _tmp = curProvider.getData();
			// only providers that have data are added, each one once
			if (_tmp != null && !_tmp.isEmpty()) {
				// Entries are only ever added and never removed, so a provider whose data later
				// empties stays listed.
				if (!providers.contains(curProvider)) {
					providers.add(curProvider);
				}
			}
		}
	}

	/**
	 * A custom implementation of the content provider for the tree used to
	 * display the information providers
	 */
	static public class TreeContentProvider implements ITreeContentProvider {
		/**
		 * Implementation of the
		 * {@link ITreeContentProvider#inputChanged(Viewer, Object, Object)}
		 * method - does nothing on the implementation level
		 */
		public void inputChanged(Viewer v, Object oldInput, Object newInput) {
		}

		public void dispose() {
		}

		/**
		 * Overriding the method in order for it to return the data providers
		 * 
		 * @param arg0
		 *            The root object (unused)
		 * @return all the providers that have data
		 */
		public Object[] getElements(Object arg0) {
			// Each call reloads. Providers that have gained data are appended, and the list keeps
			// first-seen order.
			loadProviderInfo();
			return providers.toArray();
		}

		/**
		 * Implementation of the
		 * {@link ITreeContentProvider#getChildren(Object)} method
		 * 
		 * @param arg0
		 *            the parent object
		 * @return The data of the corresponding parameter (if provider)
		 */
		public Object[] getChildren(Object arg0) {
			if (arg0 instanceof IDiagnosticInfoProvider) {
				List<?> _data = ((IDiagnosticInfoProvider) arg0)
						.getData();
				// getData is assumed non-null here. It was non-empty when the provider was added,
				// but it is fetched again now.
				return _data.toArray();
			} else
				return null;
		}

		/**
		 * Overriding the appropriate method since objects can't have parents
		 * 
		 * @param element
		 *            the object to test
		 * @return null, since we view this structure as having no parents
		 */
		public Object getParent(Object element) {
			// Parents are not tracked, so a detail cannot be mapped back to its provider through
			// the viewer.
			return null;
		}

		/**
		 * Overriding the appropriate method
		 * 
		 * @param element
		 *            The parent object
		 * @return <code>true</code> if this element has children,
		 *         <code>false</code> otherwise
		 */
		public boolean hasChildren(Object element) {
			if (element instanceof IDiagnosticInfoProvider) {
				List<?> _data = ((IDiagnosticInfoProvider) element).getData();
				// Only providers with non-empty data are expandable. Details are always leaves.
				return _data.size() > 0 ? true : false;
			} else
				return false;
		}
	}
}
