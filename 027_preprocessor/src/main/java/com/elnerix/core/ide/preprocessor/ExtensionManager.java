/*
 * Reads the "tool" elements of the preprocessor extension point into Extension objects on first
 * use, then hands the same array to every caller.
 */
package com.elnerix.core.ide.preprocessor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/** The "tool" elements contributed to the extension point com.elnerix.core.ide.preprocessor.Tool. */
class ExtensionManager {
	private static ExtensionManager s_instance;

	private final Extension[] m_extensions;

	static ExtensionManager getInstance() {
		if (s_instance == null)
			s_instance = new ExtensionManager();
		return s_instance;
	}

	private ExtensionManager() {
		List<Extension> list = new ArrayList<Extension>();
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor("com.elnerix.core.ide.preprocessor.Tool")) { //$NON-NLS-1$
			// Elements with any other name in the extension point are skipped.
			if (e.getName().equals("tool")) //$NON-NLS-1$
				list.add(new Extension(e));
		}
		m_extensions = list.toArray(new Extension[list.size()]);
	}

	Extension[] getExtensions() {
		// Returns the stored array itself, so a change a caller makes to it is seen by every later
		// caller.
		return m_extensions;
	}
}
