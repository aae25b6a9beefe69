package com.elnerix.core.ide.cwprojectImporter;

import org.w3c.dom.Element;

/**
 * A setting of an importer configuration that applies only when its <code>enabled</code>
 * variable is "true" (always, without one).
 */
public class Enableable {

	public String enabled;

	Enableable(Element e) {
		enabled = e.hasAttribute("enabled") ? e.getAttribute("enabled") : null; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
