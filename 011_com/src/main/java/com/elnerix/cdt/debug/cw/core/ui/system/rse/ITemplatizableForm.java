package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.CWHost;

import org.eclipse.rse.core.IRSETemplate;
import org.eclipse.swt.graphics.Color;

/**
 * Interface for a System Connection form that supports templating.
 *
 */
public interface ITemplatizableForm
{
	/**
	 * Returns the selected template.
	 */
    IRSETemplate getSelectedTemplate();

    /**
     * Returns true if the user has selected a template, false otherwise.
     */
    boolean templateSelected();
	
	/**
	 * Returns the color used to denote an input row that has been altered from
	 * the template.
	 */
	Color getTemplateConflictColor();
	
	/**
	 * Returns true if we are editing a new connection, false if we are editing
	 * an existing one.
	 */
	boolean editNewHost();
	
	/**
	 * Returns the host being edited by this form.
	 */
	CWHost getHost();
}
