package com.elnerix.sa.ui.editor.trace;

import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

/**
 * An IEditorInput for the SA Trace Editor which denotes an empty/non-initialized editor.
 * 
 */
public class NullEditorInput implements ITraceEditorInput, INullEditorInput {
	/**
	 * Always returns <code>false</code>.
	 * {@inheritDoc}
	 */
	@Override
	public boolean exists() {
		// false keeps this placeholder out of the workbench list of recent editors.
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ImageDescriptor getImageDescriptor() {
		// Uses the same icon as a real trace input, so an empty editor looks like the other trace
		// editors.
		return SAUIPlugin.getImageDescriptor(ITraceEditorInput.DEFAULT_ICON_PATH);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		return UIMessages.Editor_NullInput_Name;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IPersistableElement getPersistable() {
		// null means an empty editor is not restored when the workbench restarts.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getToolTipText() {
		return UIMessages.Editor_NullInput_Tooltip;
	}

	/**
	 * Always returns <code>null</code>.
	 * {@inheritDoc}
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public Object getAdapter(Class adapter) {
		return null;
	}

}
