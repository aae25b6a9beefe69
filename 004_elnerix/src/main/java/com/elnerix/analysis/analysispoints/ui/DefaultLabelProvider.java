/*
 * Labels an analysis point with text from Util and with a shared ResourceManager image picked by
 * its enabled state. Any other element, such as a category, is labelled through an
 * IWorkbenchAdapter, taken from the element itself or by adapting it. Images for those elements
 * come from the plug-in's descriptor registry, and only when the adapter gives a descriptor.
 */
package com.elnerix.analysis.analysispoints.ui;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ResourceManager;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.utils.Util;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * Labels analysis points (their description and an enabled or disabled tracepoint image) and
 * the categories they are grouped in.
 */
public class DefaultLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof IAnalysispoint) {
			try {
				return Util.getAnalysispointText((IAnalysispoint) element, false);
			} catch (CoreException e) {
				// A point whose marker can't be read shows empty text, so the viewer gets no
				// exception.
				return ""; //$NON-NLS-1$
			}
		}
		IWorkbenchAdapter adapter = getWorkbenchAdapter(element);
		// With no adapter the text falls back to toString; a null element reads "null".
		return adapter != null ? adapter.getLabel(element) : String.valueOf(element);
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof IAnalysispoint) {
			boolean enabled = false;
			try {
				enabled = ((IAnalysispoint) element).isEnabled();
			} catch (CoreException e) {
				// shown as disabled
			}
			// One of two UI resource keys names the icon path; when ResourceManager finds no image
			// there, the point has none.
			return ResourceManager.getImage(AnalysisPlugin.getUIResourceBundle().getPath(
					enabled ? "analysispoints.tracepoint.enabled.iconfile" : "analysispoints.tracepoint.disabled.iconfile")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		IWorkbenchAdapter adapter = getWorkbenchAdapter(element);
		// AnalysispointTypeCategory returns a null descriptor, so its categories get no image.
		if (adapter != null && adapter.getImageDescriptor(element) != null)
			return AnalysisPlugin.getImageDescriptorRegistry().get(adapter.getImageDescriptor(element));
		return null;
	}

	private IWorkbenchAdapter getWorkbenchAdapter(Object element) {
		if (element instanceof IWorkbenchAdapter)
			return (IWorkbenchAdapter) element;
		// Covers PlatformObject-based elements, whose adapter is looked up rather than implemented
		// directly.
		if (element instanceof IAdaptable)
			return ((IAdaptable) element).getAdapter(IWorkbenchAdapter.class);
		return null;
	}
}
