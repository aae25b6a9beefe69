package com.elnerix.jython;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Loads the classes of the bundles added to it (for example, those contributing to an extension
 * point), after its parent's.
 */
public class ExtensionPointClassLoader extends ClassLoader {
	private final List<Bundle> mBundles = new ArrayList<Bundle>();

	public ExtensionPointClassLoader(ClassLoader parent) {
		super(parent);
	}

	/** Adds the bundle of that symbolic name; false when there is none. */
	public synchronized boolean addBundle(String symbolicName) {
		Bundle bundle = Platform.getBundle(symbolicName);
		if (bundle == null)
			return false;
		if (!mBundles.contains(bundle))
			mBundles.add(bundle);
		return true;
	}

	/** Adds the bundles contributing to the extension point. */
	public void addBundlesForExtensionPoint(String extensionPointId) {
		IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint(extensionPointId);
		if (point == null)
			return;
		for (IExtension extension : point.getExtensions())
			addBundle(extension.getContributor().getName());
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		List<Bundle> bundles;
		synchronized (this) {
			bundles = new ArrayList<Bundle>(mBundles);
		}
		for (Bundle bundle : bundles) {
			try {
				return bundle.loadClass(name);
			} catch (ClassNotFoundException e) {
				// try the next bundle
			}
		}
		throw new ClassNotFoundException(name);
	}
}
