package com.elnerix.sa.analysispoints.model;

import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * IDataTracepointExtension is implemented by extensions that create data tracepoints.
 */
public interface IDataTracepointExtension {

	/**
	 * Creates a data tracepoint for the given resource and attributes.
	 * @param resource file that holds the tracepoint
	 * @param attributes
	 * @param external whether or not the tracepoint is external
	 * @return the created tracepoint
	 * @throws CoreException
	 */
	public IDataTracepoint createDataTracepoint(IResource resource, Map<?, ?> attributes, boolean external)
			throws CoreException;

	/**
	 * Read/write settings are passed as one string, not as an attribute map.
	 */
	public void changeRWAttribute(IDataTracepoint tracepoint, String attributes) throws CoreException;

	
}
