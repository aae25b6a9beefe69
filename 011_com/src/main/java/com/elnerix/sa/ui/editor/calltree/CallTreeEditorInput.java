/*
 * Wraps call-tree data and a display name as a workbench editor input with no image, no
 * persistence, no adapters and an empty tooltip. Editors read the data back through getDataInput.
 * equals decides whether two inputs refer to the same profiler file, and the workbench uses that
 * when matching an input to an editor that is already open.
 */
package com.elnerix.sa.ui.editor.calltree;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class CallTreeEditorInput implements IEditorInput {
	private final String m_name;
	private final CallTreeInput m_input;

	public CallTreeEditorInput(CallTreeInput input, String name) {
		m_input = input;
		m_name = name;
	}

	public CallTreeInput getDataInput() {
		return m_input;
	}

	@Override
	public boolean exists() {
		if (m_input != null)
			return true;
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return m_name;
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return "";
	}

	@Override
	public Object getAdapter(Class adapter) {
		return null;
	}
	
	/**
	 * When both sides have data, they are equal if their profilers' file names match, whatever
	 * their names. If this side has data and the other has none, they differ.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CallTreeEditorInput other = (CallTreeEditorInput) obj;
		if (m_input != null) {
			// Reads flatProfiler.m_fileName on both sides, so each non-null input must have a
			// profiler with a non-null file name.
			return other.m_input != null && getDataInput().flatProfiler.m_fileName.equals(other.getDataInput().flatProfiler.m_fileName);
		} else if (m_name != null) {
			return m_name.equals(other.m_name);
		} else if (other.m_name == null) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Every instance returns the same hash, so any two inputs that equals accepts also share a
		// hash code, whichever equals branch decided.
		return CallTreeEditorInput.class.getName().hashCode();
	}

	public void refresh() {
		// Requires a non-null data input, which exists() reports.
		m_input.refresh();
	}

}
