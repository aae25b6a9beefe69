/*
 * Identifies a trace opened in the event trace editor by its data file plus a data-object GUID
 * string, and builds the tab name and tooltip from that file. equals compares only the file, so
 * two inputs for the same file with different GUIDs count as equal.
 */
package com.elnerix.analysis.editors.trace.event;

import com.elnerix.analysis.editors.trace.ITraceEditorInput;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

public final class EventTraceEditorInput implements ITraceEditorInput
{
	private IFile dfFile;
	private String doGUID;

	public EventTraceEditorInput(IFile dfFile, String doGUID)
	{
		this.dfFile = dfFile;
		this.doGUID = doGUID;
	}

	public boolean exists()
	{
		return dfFile.exists();
	}

	public ImageDescriptor getImageDescriptor()
	{
		return null;
	}

	public String getName()
	{
		// give the tab a distinctive suffix
		return dfFile.getName()+" Trace";
	}

	public IFile getFile()
	{
		return dfFile;
	}

	public String getDataObjGUID()
	{
		return doGUID;
	}

	public IPersistableElement getPersistable()
	{
		// A null persistable means this input is not saved, so the editor is not reopened across
		// workbench restarts.
		return null;
	}

	public String getToolTipText()
	{
		return "Trace Data from the file "+dfFile.getFullPath().toString();
	}

	public Object getAdapter(Class adapter)
	{ return null; }

	public boolean equals(Object obj)
	{
		if(obj == this)
			return true;

		if(obj instanceof EventTraceEditorInput)
			return dfFile.equals(((EventTraceEditorInput)obj).dfFile); 

		return false;
	}
}
