package com.elnerix.targettaskframework.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

/**
 * Internal class that is the base class for all configurations of an ITargetTask 
 */
public class TaskConfiguration implements Cloneable, ITaskConfiguration
{
	/**
	 * Reference to the ITTask associated with this configuration
	 */
	private ITargetTask fTask = null;
	
	private static final long serialVersionUID = -4983572023789424017L;

	/**
	 * Properties that makeup this configuration.
	 */
	protected Properties fProperties;
	
	/**
	 * Default class constructor
	 */
	public TaskConfiguration()
	{
		fProperties = new Properties();
	}
	
	/**
	 * Returns a Collection of names of properties contained within this configuration
	 * @return Collection of property names (as Strings)
	 */
	public Collection<String> getPropertyNames()
	{
		// A new list on each call, so changing it does not touch the properties. Names from the
		// Properties defaults are included.
		Enumeration<?> e = fProperties.propertyNames();
		Collection<String> propertyNames = new ArrayList<String>(); 
		while(e.hasMoreElements())
		{
			propertyNames.add((String)e.nextElement());
		}
		
		return propertyNames;
	}
	
	/**
	 * Creates and returns a working copy of this object that can be used to 
	 * modify attribute values and then save changes.
	 * @return A working copy of this object
	 */
	public ITaskConfigurationWorkingCopy getWorkingCopy()
	{
		return new TaskConfigurationWorkingCopy(this);
	}
	
	/**
	 * Clones the TaskConfiguration and returns the clone
	 */
	public synchronized Object clone()
	{
		try
		{
			// super.clone is shallow: the copy shares fTask but gets its own Properties, so edits
			// on either side stay separate.
			TaskConfiguration copy = (TaskConfiguration)super.clone();
			copy.setProperties(cloneProperties(fProperties));
			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			// Should never happen!
			throw new InternalError();
		}
	}

	/**
	 * Duplicate properties
	 * @param original Properties to be duplicated
	 * @return Cloned instance
	 */
	public static Properties cloneProperties(Properties original)
	{
		// Properties.clone copies the table shallowly and keeps the same defaults; the loop then
		// puts new String objects in place of the values.
		Properties copy = (Properties)original.clone();
		Enumeration<Object> e = original.keys();
		while(e.hasMoreElements())
		{
			// Every key and value must be a String; any other key fails the cast, and any other
			// value makes getProperty return null.
			String key = new String((String)e.nextElement());
			String value = original.getProperty(key);
			String copyValue = new String(value);
			copy.setProperty(key, copyValue);
		}
		return copy;
	}
	
	/* (non-Javadoc)
	 * @see ITaskConfiguration.getProperty(java.lang.String)
	 */
	public String getProperty(String propertyName) 
	{
		return fProperties.getProperty(propertyName);
	}

	/* (non-Javadoc)
	 * @see ITaskConfiguration.loadFromXML(InputStream)
	 */
	public void loadFromXML(InputStream inStream)
		throws InvalidPropertiesFormatException, IOException
	{
		fProperties.loadFromXML(inStream);
	}

	/* (non-Javadoc)
	 * @see ITaskConfiguration.storeToXML(OutputStream, String)
	 */
	public void storeToXML(OutputStream outStream, String comments)
			throws IOException
	{
		fProperties.storeToXML(outStream, comments);
	}

	/**
	 * Returns the Properties of this TaskConfiguration
	 * @return The Properties that make up this TaskConfiguration
	 */
	public Properties getProperties() {
		// Returns the live object; changes made through it change this configuration.
		return fProperties;
	}

	/**
	 * Sets the Properties of this TaskConfiguration
	 * @param properties The Properties that make up this TaskConfiguration
	 */
	protected void setProperties(Properties properties) {
		this.fProperties = properties;
	}

	/**
	 * Returns a reference to the ITTask associated with this configuration
	 * @return A reference to the ITTask associated with this configuration
	 */
	public ITargetTask getTask() {
		return fTask;
	}

	/**
	 * Sets the reference to the ITTask associated with this configuration
	 * @param task Reference to the ITTask associated with this configuration
	 */
	public void setTask(ITargetTask task) {
		this.fTask = task;
	}
}
