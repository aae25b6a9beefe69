/*
 * Supplies tree children for a lazy viewer by wrapping another tree content provider and sending
 * deferred elements through a DeferredLoadingContentManager first. While a background job fetches
 * children, the manager answers a pending placeholder or the children buffered so far; otherwise
 * the wrapped provider answers. getElements is the same as getChildren, so child counts and
 * replaced elements follow the same path. inputChanged and dispose cancel every loading process
 * before delegating.
 */
package com.elnerix.core.ide.projectsview.deferred;

import org.eclipse.jface.viewers.ILazyTreeContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IWorkbenchPartSite;

public class DeferredLoadingContentProvider implements ITreeContentProvider,
		ILazyTreeContentProvider {

	private DeferredLoadingContentManager fManager;
	IWorkbenchPartSite fSite;
	ITreeContentProvider fContentProvider;
	DeferredTreeViewer fViewer;

	public DeferredLoadingContentProvider(DeferredTreeViewer viewer,
			ITreeContentProvider contentProvider, IWorkbenchPartSite site) {
		this.fManager = new DeferredLoadingContentManager(viewer, site);
		this.fSite = site;
		fContentProvider = contentProvider;
		fViewer = viewer;
	}

	public DeferredLoadingContentManager getContentManager(){
		return fManager;
	}

	@Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		//cancel all current jobs
		if(fManager != null){
			fManager.cancelLoading(null);
		}
		if(viewer instanceof DeferredTreeViewer){
			DeferredLoadingContentManager.ICompletionListener updateCompleteListener = null;
			if(fManager != null) {
			    updateCompleteListener = fManager.getUpdateCompleteListener();
            }
			// A fresh manager has an empty process map, so the processes cancelled above are
			// dropped; the completion listener is carried over so callbacks keep reaching the same
			// listener.
			fManager = new DeferredLoadingContentManager((DeferredTreeViewer) viewer, fSite);
			fManager.addUpdateCompleteListener(updateCompleteListener);
		}
		fContentProvider.inputChanged(viewer, oldInput, newInput);
	}

	@Override
    public void dispose() {
		//cancel all current jobs
		if(fManager != null){
			fManager.cancelLoading(null);
		}
		fContentProvider.dispose();
	}

	@Override
    public Object getParent(Object element) {
		return fContentProvider.getParent(element);
	}

	public Object[] getDeferredChildren(Object element){
		if (fManager.isDeferred(element)) {
			Object[] children;
			// Passing overwrite true makes the manager start a new load even when the adapter
			// reports loaded; a null answer falls back to the wrapped provider.
			children = fManager.getDeferredChildren(element);
			if (children != null) {
				return children;
			}
		}
		Object[] contentProviderChildren = fContentProvider.getChildren(element);


		return contentProviderChildren;
	}


	@Override
    public Object[] getChildren(Object element) {
		if (fManager.isDeferred(element)) {
			Object[] children;
			// Null here means the element is loaded and no process runs, so the wrapped provider
			// gives the real children.
			children = fManager.getChildren(element);
			if (children != null) {
				return children;
			}
		}
		Object[] contentProviderChildren = fContentProvider.getChildren(element);


		return contentProviderChildren;
	}

	String getString(Object objects[]) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("["); //$NON-NLS-1$
		for (int i =0 ;i < objects.length; i++) {
			buffer.append(objects[i].toString());
			if (i < (objects.length -1)) {
				buffer.append(", "); //$NON-NLS-1$
			}
		}
		buffer.append("]");//$NON-NLS-1$
		return buffer.toString();
	}
	@Override
    public boolean hasChildren(Object element) {
		return fContentProvider.hasChildren(element);
	}
	@Override
    public void updateChildCount(Object element, int currentChildCount) {
		if (hasChildren(element)) {
			// For a deferred element that is not loaded, this starts a fetch and the count is 1,
			// for the placeholder.
			Object[] children = getElements(element);
			fViewer.setChildCount(element, children.length);
		}
		else {
			fViewer.setChildCount(element, 0);
		}
	}
	@Override
    public void updateElement(Object parent, int index) {
		Object[] elements = getElements(parent);
		// The child list may have shrunk since the viewer asked, so an out-of-range index is
		// ignored.
		if (index < elements.length) {
			fViewer.replace(parent, index, elements[index]);
			// Counting children of an element that is neither loaded nor loading would start its
			// fetch; reporting 1 just keeps it expandable.
			if(fManager.hasChildCountSet(elements[index])){
				fViewer.setChildCount(elements[index], hasChildren(elements[index]) ? getChildren(elements[index]).length : 0 );
			}
			else{
				fViewer.setChildCount(elements[index], hasChildren(elements[index]) ? 1 : 0 );
			}
		}
	}

	public Object[] getElements(Object inputElement) {
// We should return the real root, not the top project itself
		return getChildren(inputElement);
	}

}
