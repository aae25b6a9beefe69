package com.elnerix.core.ide.cwprojectImporter;

import org.w3c.dom.Element;

/**
 * A build option the importer sets (<code>tool-option</code>, or <code>file-option</code> for
 * a file's own setting): the option's id, the variable giving its value, and the value type
 * (string, boolean or stringList).
 */
public class ToolOption extends Enableable {

	public String id;
	public String variable;
	public String type;

	public ToolOption(Element e) {
		super(e);
		id = e.getAttribute("id"); //$NON-NLS-1$
		variable = e.getAttribute("variable"); //$NON-NLS-1$
		type = e.hasAttribute("type") ? e.getAttribute("type") : "string"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
