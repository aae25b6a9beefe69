/*
 * Wraps a profiler data provider and a name as an editor input; the name serves as both title and
 * tooltip.
 */
package com.elnerix.analysis.editors.simpleprof;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of the profiler data editor: the data of a profiler file, under a name.
 */
public class ProfilerDataEditorInput implements IEditorInput {

	private ProfilerDataProvider dataInput;
	private String name;

	public ProfilerDataEditorInput(ProfilerDataProvider dataInput, String name) {
		this.dataInput = dataInput;
		this.name = name;
	}

	public ProfilerDataProvider getDataInput() {
		return dataInput;
	}

	/**
	 * False keeps the input out of the workbench's list of recently opened editors.
	 */
	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return ImageDescriptor.getMissingImageDescriptor();
	}

	public String getName() {
		return name;
	}

	/**
	 * Null means the editor is not saved and restored with the workbench.
	 */
	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return name;
	}

	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		return null;
	}
}
