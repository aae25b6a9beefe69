package com.elnerix.sa.ui.editor.calltree;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * hasRoot belongs to each provider. The first getElements call after it is cleared wraps the input
 * as a single renamed root; later calls return the input's children directly, which is what the
 * viewer asks for when the root item (the input itself) is expanded.
 */
class CallTreeContentProvider implements ITreeContentProvider {

	boolean hasChildrens = true;
	boolean hasRoot = false;	
	public Object[] getChildren(Object element) {
		Object[] funcs = null;
		Function root = (Function)element;
		if(element != null)
		{
			// Recursive nodes are shown as leaves, so expansion never goes below them.
			if (root.isRecursive() == true) 
			{
				hasChildrens = false;
				return null;
			}
			
			funcs = root.getChildren(root.getId()).toArray();
			hasChildrens = (funcs.length > 0);
			return funcs;
		}
		else {
			hasChildrens = false;
			return null;
		}
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		// Runs getChildren only for its side effect on hasChildrens. The flag reflects only the
		// element most recently passed to getChildren.
		getChildren(element);
		return hasChildrens;
	}

	public Object[] getElements(Object inputElement) {
		
		if(inputElement != null)
		{
			if(hasRoot == false)
			{
				hasRoot = true;
				List<Function> root = new ArrayList<Function>();
				Function rootElement = (Function)inputElement;
				// Renames the input object itself, so every holder of that Function sees the new
				// name.
				rootElement.changeName("<START>");
				root.add(rootElement);
				return root.toArray();
			}
			return ((Function)inputElement).getChildren(((Function)inputElement).getId()).toArray();
		}
		else {
			return null;
		}
		
	}

	public void dispose() {
		
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
	}

}
