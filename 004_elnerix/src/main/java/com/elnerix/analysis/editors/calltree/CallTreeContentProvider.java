/*
 * Feeds a JFace tree with Function nodes, loading each node's children on demand and stopping
 * repeated expansion of recursive functions. Its state lasts across calls: getChildren sets
 * hasChildrens and hasChildren reads it back, recFunctions remembers the names of recursive
 * functions already expanded, and hasRoot makes only the first getElements call return the input
 * itself.
 */
package com.elnerix.analysis.editors.calltree;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

class CallTreeContentProvider implements ITreeContentProvider  {

	boolean hasChildrens = true;
	List recFunctions = new ArrayList();
	boolean hasRoot = false;

	public Object[] getChildren(Object element) {

		Object[] funcs = null;
		boolean recursive = false;
		
		if(element != null) {
			 funcs = ((Function)element).getChildren(((Function)element).getId()).toArray();
			 // The recursive flag is set only by Function.getChildren, so it is checked after the
			 // children are loaded. The first expansion of a recursive name is allowed, and any
			 // later node with that name reports no children.
			 if(((Function)element).isRecursive()) {
				 if(recFunctions.contains(((Function)element).getName()) == false)
					 recFunctions.add(((Function)element).getName());
				 else
					 recursive = true;
			 } 

			 if(funcs.length > 0 && (recursive == false))
				 hasChildrens = true;
			 else
				 hasChildrens = false;
			
			return funcs;
		}
		
		hasChildrens = false;
		return null;
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {


		Object[] funcs = getChildren(element);
	
		return hasChildrens;
	}

	@Override
	public Object[] getElements(Object input) {

		if(input != null) {
			if(hasRoot == false) {
				hasRoot = true;

				List root = new ArrayList();
				((Function)input).changeName("<START>");
				root.add((Function)input);	  
			
				
				return root.toArray();
			} else {
				return ((Function)input).getChildren(((Function)input).getId()).toArray();
			}
		}

		return null;
	}

	public void dispose() {

	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

	}

}
