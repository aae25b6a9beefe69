/*
 * A category is a leaf of the view: it has no children and no parent, is labelled by its name and
 * shows no image. It adapts to IWorkbenchAdapter by returning itself.
 */
package com.elnerix.analysis.analysispoints.ui;

import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * The category of the analysis points of the type with a name; categories with the same name
 * are equal.
 */
public class AnalysispointTypeCategory extends PlatformObject implements IAnalysispointTypeCategory, IWorkbenchAdapter {

	private String fName;

	public AnalysispointTypeCategory(String name) {
		fName = name;
	}

	@Override
	public boolean equals(Object object) {
		// Compares by name alone, so categories built in separate calls merge into one group. A
		// null name makes equals and hashCode throw.
		return object instanceof AnalysispointTypeCategory && ((AnalysispointTypeCategory) object).fName.equals(fName);
	}

	@Override
	public int hashCode() {
		return fName.hashCode();
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Object getAdapter(Class adapter) {
		// Returning itself here is how DefaultLabelProvider finds the category's label.
		if (adapter == IWorkbenchAdapter.class)
			return this;
		return super.getAdapter(adapter);
	}

	public Object[] getChildren(Object o) {
		return new Object[0];
	}

	public ImageDescriptor getImageDescriptor(Object object) {
		return null;
	}

	public String getLabel(Object o) {
		return fName;
	}

	public Object getParent(Object o) {
		return null;
	}
}
