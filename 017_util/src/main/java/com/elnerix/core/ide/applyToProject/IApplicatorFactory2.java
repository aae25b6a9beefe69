package com.elnerix.core.ide.applyToProject;

import org.eclipse.core.resources.IProject;

/**
 * An applicator factory that offers the applicators of one project for a related object.
 */
public interface IApplicatorFactory2 extends IApplicatorFactory {

	/**
	 * @return the applicators that can apply the related object to the container project
	 */
	IApplicator[] getApplicators(Object relatedObject, IProject container);
}
