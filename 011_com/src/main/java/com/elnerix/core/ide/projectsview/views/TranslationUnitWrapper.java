package com.elnerix.core.ide.projectsview.views;

import com.elnerix.core.ide.projectsview.deferred.DeferredTreeViewer;

import org.eclipse.cdt.internal.core.model.TranslationUnit;
import org.eclipse.core.runtime.PlatformObject;

/**
 * A translation unit in the Projects view: it adapts to the unit and what the unit adapts to.
 */
public class TranslationUnitWrapper extends PlatformObject {

	TranslationUnit fUnit;

	public TranslationUnitWrapper(TranslationUnit unit, DeferredTreeViewer viewer, PVBaseCElementContentProvider provider) {
		fUnit = unit;
	}

	public Object getAdapter(Class adapter) {
		if (adapter.isInstance(fUnit))
			return fUnit;
		return fUnit.getAdapter(adapter);
	}

	public boolean equals(Object obj) {
		return obj instanceof TranslationUnitWrapper && ((TranslationUnitWrapper) obj).fUnit.equals(fUnit);
	}

	public int hashCode() {
		return fUnit.hashCode();
	}

	public String toString() {
		return fUnit.getElementName();
	}
}
