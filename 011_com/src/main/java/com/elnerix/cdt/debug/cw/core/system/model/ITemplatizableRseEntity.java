package com.elnerix.cdt.debug.cw.core.system.model;

import org.eclipse.rse.core.model.IPropertySetContainer;

/**
 * An RSE model entity that can be refreshed from a template.
 * <br />
 */
public interface ITemplatizableRseEntity {

	/**
	 * Updates the target from the specified template. The behavior of this
	 * method depends completely on the implementation.
	 * 
	 * @param target
	 *            The target which will be refreshed from the specified template
	 * @param template
	 *            The template the target is refreshed from.
	 */
	void updateFromTemplate(IPropertySetContainer target, IPropertySetContainer template);
}
