package com.elnerix.core.ide.applyToProject;

/**
 * Applies a related object (e.g. an RSE host) to one setting of a project, such as a launch
 * configuration of it.
 */
public interface IApplicator {

	/**
	 * @return the ID under which the application is remembered
	 */
	String getId();

	/**
	 * Applies the related object.
	 */
	void apply(Object relatedObject);

	/**
	 * @return <code>true</code> if the related object is applied already
	 */
	boolean isApplied(Object relatedObject);
}
