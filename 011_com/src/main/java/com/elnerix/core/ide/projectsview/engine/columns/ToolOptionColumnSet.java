package com.elnerix.core.ide.projectsview.engine.columns;

import java.util.LinkedList;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.core.runtime.CoreException;

import com.elnerix.core.ide.projectsview.engine.Column;
import com.elnerix.core.ide.projectsview.engine.IColumn;

/**
 * Several columns of one alias that apply to the same build configuration (the same setting in
 * several tools): a value reads from the first column that has one for the element, and writes
 * to every column.
 */
public class ToolOptionColumnSet extends IColumn
{
	private final LinkedList<IColumn> m_columns = new LinkedList<IColumn>();

	public void add(Column column)
	{
		m_columns.add(column.getColumn());
	}

	public Boolean getBoolean(IConfiguration buildConfiguration, Object resource)
	{
		for (IColumn column : m_columns) {
			Boolean value = column.getBoolean(buildConfiguration, resource);
			if (value != null)
				return value;
		}
		return null;
	}

	public String getString(IConfiguration buildConfiguration, Object resource)
	{
		for (IColumn column : m_columns) {
			String value = column.getString(buildConfiguration, resource);
			if (value != null)
				return value;
		}
		return null;
	}

	public String[] getStringEnums(IConfiguration buildConfiguration, Object resource)
	{
		for (IColumn column : m_columns) {
			String[] values = column.getStringEnums(buildConfiguration, resource);
			if (values != null)
				return values;
		}
		return null;
	}

	public void setBoolean(IConfiguration buildConfiguration, Object resource, boolean value) throws CoreException
	{
		for (IColumn column : m_columns)
			column.setBoolean(buildConfiguration, resource, value);
	}

	public void setString(IConfiguration buildConfiguration, Object resource, String value) throws CoreException
	{
		for (IColumn column : m_columns)
			column.setString(buildConfiguration, resource, value);
	}
}
