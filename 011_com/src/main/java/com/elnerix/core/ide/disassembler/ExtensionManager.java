/*
 * Gathers every "tool" element contributed to the "com.elnerix.core.ide.disassembler.Tool"
 * extension point into an array of Extension objects. The shared instance builds this array when
 * it is created, and getExtensions hands it out.
 */
package com.elnerix.core.ide.disassembler;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

class ExtensionManager {
	Extension m_extensionList[];

	static ExtensionManager s_instance = null;

	/**
	 * The instance is created on the first call, so the registry is read only when first needed,
	 * and later calls reuse the same array.
	 */
	public static ExtensionManager getInstance() {
		if (s_instance == null)
			s_instance = new ExtensionManager();

		return s_instance;
	}

	ExtensionManager() {
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry()
				.getExtensionPoint(
						"com.elnerix.core.ide.disassembler.Tool"); //$NON-NLS-1$
		IExtension extensions[] = extensionPoint.getExtensions();
		if (extensions != null) {
			// Elements are collected in a list first because the number of "tool" elements is
			// known only after every extension has been scanned.
			List list = new LinkedList();
			Extension extension;
			for (int index1 = 0; index1 < extensions.length; index1++) {
				// Get the list of configuration elements for the given
				// extension
				IConfigurationElement configurationElements[] = extensions[index1]
						.getConfigurationElements();
				for (int index2 = 0; index2 < configurationElements.length; index2++) {
					// Only elements named "tool" become Extension objects; other child elements
					// are skipped.
					if (configurationElements[index2].getName().equals("tool")) { //$NON-NLS-1$
						extension = new Extension(configurationElements[index2]);
						list.add(extension);
					}
				}
			}
			// The list is copied into the array in the order the registry reported the extensions.
			m_extensionList = new Extension[list.size()];
			Iterator iterator = list.iterator();
			int index = 0;
			while (iterator.hasNext()) {
				extension = (Extension) iterator.next();
				m_extensionList[index++] = extension;
			}
		}
	}

	/**
	 * Returns null if the registry gave no extensions array.
	 */
	Extension[] getExtensions() {
		return m_extensionList;
	}
}
