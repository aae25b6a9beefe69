package com.elnerix.core.ide.applyToProject;

import java.util.Map;

import org.eclipse.core.resources.IProject;

/**
 * An applicator factory that can share a cache between calls: the map keeps, by launch
 * configuration name, the name of the project that holds the configuration.
 */
public interface IApplicatorFactory3 extends IApplicatorFactory2 {

	IApplicator[] getApplicators(Object relatedObject, IProject container,
			Map<String, String> launchName2ProjectName);
}
