package com.elnerix.targettaskframework.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.InvalidPropertiesFormatException;

/**
 * The settings of a target task, as named string properties.
 */
public interface ITaskConfiguration
{
	Collection<String> getPropertyNames();

	String getProperty(String propertyName);

	/**
	 * The task the configuration belongs to.
	 */
	ITargetTask getTask();

	/**
	 * A copy to change the properties on, saved back with doSave().
	 */
	ITaskConfigurationWorkingCopy getWorkingCopy();

	void loadFromXML(InputStream inStream) throws InvalidPropertiesFormatException, IOException;

	void storeToXML(OutputStream outStream, String comments) throws IOException;
}
