package com.elnerix.core.ide.cwprojectImporter;

import org.w3c.dom.Element;

/**
 * A file the importer adds to the project when a variable names it
 * (<code>has-file-option fileVariable</code>).
 */
public class HasFileOption {

	public String fileVariable;

	public HasFileOption(Element e) {
		fileVariable = e.getAttribute("fileVariable"); //$NON-NLS-1$
	}
}
