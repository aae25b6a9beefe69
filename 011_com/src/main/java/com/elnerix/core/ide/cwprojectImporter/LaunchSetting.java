package com.elnerix.core.ide.cwprojectImporter;

import org.w3c.dom.Element;

/**
 * A launch configuration attribute the importer sets (<code>launch-setting</code>): the
 * attribute's key, the variable giving its value, and the value type (string, boolean, integer
 * or stringList).
 */
public class LaunchSetting extends Enableable {

	public String id;
	public String variable;
	public String type;

	public LaunchSetting(Element e) {
		super(e);
		id = e.getAttribute("id"); //$NON-NLS-1$
		variable = e.getAttribute("variable"); //$NON-NLS-1$
		type = e.hasAttribute("type") ? e.getAttribute("type") : "string"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
