/*
 * Wraps a DeferredLoadingContentProvider and hands the viewer children that have been filtered and
 * sorted with the viewer's own filters and sorter, caching them per parent. Three tables hold
 * children at different stages. fTemporaryChildren holds interim children of a deferred parent
 * that is still loading. fBackgroundSortedChildren holds results sorted when the content manager
 * reports completion. fElementChildren holds the sorted arrays that are finally handed out.
 * getChildren moves a parent's entry from the background table into the final table the first time
 * it is asked for. Viewer refreshes reach refreshing, which drops cached subtrees and cancels
 * loading, and the lazy-tree update methods push counts and items back through the viewer's fast
 * update calls.
 */
package com.elnerix.core.ide.projectsview.deferred;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.jface.viewers.ILazyTreeContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Widget;

public class DeferredLoadingSortedContentProvider
		implements
			ITreeContentProvider, DeferredTreeViewer.IRefreshListener,
			ILazyTreeContentProvider,
			IFastLazyTreePathContentProvider {

	DeferredLoadingContentProvider fContentProvider;
	DeferredTreeViewer fViewer;
	Object fSite;
	
	
	/**
	 * Final sorted children per parent, read by every lookup method and emptied per subtree by
	 * refreshing.
	 */
	volatile Hashtable<Object, Object[]> fElementChildren;
	/**
	 * Written by the completion listener and read once by getChildren, after which the entry is
	 * removed; cancel replaces the whole table rather than clearing it.
	 */
	volatile Hashtable<Object, Object[]> fBackgroundSortedChildren;
	/**
	 * Interim children per deferred parent, served until the sorted result arrives and then
	 * discarded.
	 */
	volatile Hashtable<Object, Object[]> fTemporaryChildren;
	
	/**
	 * Guarded by synchronizing on the list itself, both when adding and while notifying.
	 */
	ArrayList<CompletionListener> fCompletionListeners = new ArrayList<CompletionListener>();
	
	public interface CompletionListener {
		public void contentLoaded(Object element);
	}
	
	
	/**
	 * Listeners are told about an element only after its sorted children are stored in the
	 * background table.
	 */
	public void addCompletionListener(CompletionListener listener) {
		synchronized(fCompletionListeners) {
			fCompletionListeners.add(listener);
		}
	}
	
	
	/*
	 * Creates the background sorter.
	 */
	public DeferredLoadingSortedContentProvider(DeferredLoadingContentProvider contentProvider, DeferredTreeViewer viewer) {
		
		fContentProvider = contentProvider;
		fViewer = viewer;
		fElementChildren = new Hashtable<Object, Object[]>();
		fBackgroundSortedChildren = new Hashtable<Object, Object[]>();
		fTemporaryChildren = new Hashtable<Object, Object[]>();
		// Registers for refresh notifications so refreshing runs before the viewer re-reads
		// content.
		fViewer.addRefreshListener(this);
		
		fContentProvider.getContentManager().addUpdateCompleteListener(new DeferredLoadingContentManager.ICompletionListener() {
			public void completed(Object element, Object[] children) {
				// Captures the current table so that the put below goes into the table that
				// existed when completion began; if cancel swaps in a new table meanwhile, this
				// result lands in the discarded one and is never read.
				Hashtable table = fBackgroundSortedChildren;
				// A completion without children falls back to the wrapped provider's children for
				// the element.
				if(children == null) {
					//get unsorted cache elements
					
					children = fContentProvider.getChildren(element);
				}
				if(children != null) { 
					// Sorting is done outside the lock, which is then held only for the put.
					Object[] sortedChildren = sort(children);
						synchronized(table) {
							table.put(element, sortedChildren);
						}
					// Notification comes after the put, so a listener calling getChildren(element)
					// finds the sorted array waiting.
					synchronized(fCompletionListeners) {
						for(Iterator<CompletionListener> iter = fCompletionListeners.iterator(); iter.hasNext(); ) {
							CompletionListener listener = iter.next();
							listener.contentLoaded(element);
						}
					}
					
					
				}
			}
			public void cancel(Object element) {
			
				if(element == null ) {
				// A new table is installed instead of clearing the old one, so in-flight
				// completions holding the old reference cannot repopulate it.
				fBackgroundSortedChildren = new Hashtable<Object, Object[]>();	
				synchronized(fTemporaryChildren) {
				fTemporaryChildren.clear();
				}
				} else {
					fBackgroundSortedChildren = new Hashtable<Object, Object[]>();	
					synchronized(fTemporaryChildren) {
					fTemporaryChildren.clear();
					}
				}
			}
			// Drops only this parent's interim children and leaves other parents and the sorted
			// tables untouched.
			public void removeTemporary(Object parent) {
				synchronized(fTemporaryChildren) {
				fTemporaryChildren.remove(parent);
				}
			}
			
		});
	
}
	
	/**
	 * Returns cached sorted children if present; otherwise, for a deferred parent, loads it
	 * synchronously through the content manager before delegating to getChildren, which then
	 * checks the background, temporary and base sources in turn.
	 */
	public Object[] getChildrenSynchronized(Object parent) {
		Object[] result = null;

		Object[] children = null;
		synchronized (fElementChildren) {
			children = fElementChildren.get(parent);
		}
		if (children == null) {
			if(fContentProvider.getContentManager().isDeferred(parent)) {
				fContentProvider.getContentManager().loadSynchronized(parent);
			}
			children = getChildren(parent);
		}

		return children;
	}
	
	/**
	 * Same lookup as getChildren, but it never starts loading or asks the wrapped provider; a
	 * non-deferred parent not yet cached yields null.
	 */
	public Object[] getCachedChildren(Object parent) {
		Object[] result = null;

		Object[] children = null;
		synchronized (fElementChildren) {
			children = fElementChildren.get(parent);
		}
		if (children == null) {
			if (fContentProvider.getContentManager()
					.isDeferred(parent)) {
				synchronized (fBackgroundSortedChildren) {
					children = fBackgroundSortedChildren.get(parent);
					if (children == null && fBackgroundSortedChildren.size() > 0)
						children = fBackgroundSortedChildren.get(parent);
					if (children != null)
						fBackgroundSortedChildren.remove(parent);
				}
				if (children != null) {
					synchronized (fTemporaryChildren) {
						fTemporaryChildren.remove(parent);
					}
					synchronized (fElementChildren) {
						fElementChildren.put(parent, children);
					}
				}

				if (children == null) {
					synchronized (fTemporaryChildren) {
						children = fTemporaryChildren.get(parent);
					}
				}

			}
		}
		return children;
	}
	
	

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parent) {
		// Lookup order: final cache, then for deferred parents the background result, interim
		// children, and finally getDeferredChildren. For example, asking for deferred P before
		// loading finishes stores and returns getDeferredChildren(P) as interim; after
		// completed(P, kids), the next call returns the sorted kids and moves them into
		// fElementChildren.
		Object[] result = null;

		Object[] children = null;
		synchronized (fElementChildren) {
			children = fElementChildren.get(parent);
		}
		if (children == null) {
			if (fContentProvider.getContentManager()
					.isDeferred(parent)) {
				synchronized (fBackgroundSortedChildren) {
					children = fBackgroundSortedChildren.get(parent);
					if (children == null && fBackgroundSortedChildren.size() > 0)
						children = fBackgroundSortedChildren.get(parent);
					// Removal makes the move into fElementChildren one-way, so the background
					// table holds only results not yet picked up.
					if (children != null)
						fBackgroundSortedChildren.remove(parent);
				}
				if (children != null) {
					synchronized (fTemporaryChildren) {
						fTemporaryChildren.remove(parent);
					}
					synchronized (fElementChildren) {
						fElementChildren.put(parent, children);
					}
				}

				if (children == null) {
					synchronized (fTemporaryChildren) {
						children = fTemporaryChildren.get(parent);
					}
				}

				// Caching the interim array means repeated calls return the same array until the
				// sorted result arrives.
				if (children == null) {
					children = fContentProvider
							.getDeferredChildren(parent);
					if (children != null) {
						synchronized (fTemporaryChildren) {
							fTemporaryChildren.put(parent, children);
						}
					}
				}
					
			} else {
				// Non-deferred parents are filtered, sorted and cached at once on first request.
				children = fContentProvider.getChildren(parent);
				if (children != null) {
					children = sort(children);
					synchronized (fElementChildren) {
						fElementChildren.put(parent, children);
					}
				}
			}
		}
		return children;
	}
	
	/**
	 * Goes through getChildren, so counting a deferred parent can start loading it; null children
	 * count as 0.
	 */
	public int getChildrenCount(Object parent) {
		Object[] children = getChildren(parent);
		if(children != null) 		
		return children.length;
		return 0;
	}
	
	/**
	 * Works on a copy because filter may hand back the same array it was given and the sorter
	 * reorders in place; the result can be shorter, e.g. five children with two filtered out give
	 * three sorted ones.
	 */
	private Object[] sort(Object[] elements) {
		Object[] copy = new Object[elements.length];
		System.arraycopy(elements, 0, copy, 0,  elements.length);
		Object[] filtered = fViewer.filter(copy);
		fViewer.getSorter().sort(fViewer, filtered);
	
		return filtered;
	}
		/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		return fContentProvider.getParent(element);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		return fContentProvider.hasChildren(element);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// The input's top-level elements are cached and sorted exactly like any parent's children.
		return getChildren(inputElement);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		fContentProvider.dispose();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Remembered so that refreshing treats a refresh of the input the same as a full refresh.
		fSite = newInput;
		fContentProvider.inputChanged(viewer, oldInput, newInput);
	}

	/**
	 * Acts only during an internal refresh of the content manager. Null or the input clears every
	 * cached entry and cancels all loading. Any other element cancels its loading and walks down
	 * through cached children: with A cached as [B, C], A's entry is removed and B and C are
	 * processed the same way.
	 */
	public void refreshing(Object element) {
	
		//Only refresh the sorter if it is an internal refresh
		if(fContentProvider.getContentManager().isInInternalRefresh()) {
			if(element == null || element == fSite) {
				fElementChildren.clear();
				//TODO: Fix this. This just cancels everything
				fContentProvider.getContentManager().cancelLoading(null);
			}
			else { 
				//Otherwise cancel loading and clear the cache of this subtree
				fContentProvider.getContentManager().cancelLoading(element);
				Object[] children = fElementChildren.get(element);
				if(children != null)
				{
				// Only subtrees that are still cached are visited, since recursion follows the
				// removed array.
				fElementChildren.remove(element);
				for(int i = 0; i < children.length; i++) {
					refreshing(children[i]);
				}
				}
			}
		}
		
	
	}

	/**
	 * Nothing to do after the refresh; all cache work happens beforehand in refreshing.
	 */
	public void refreshed(Object element) {
	}

	public ITreeContentProvider getBaseContentProvider() {
		// Reads the wrapped provider's field directly to expose the provider it delegates to.
		return fContentProvider.fContentProvider;
	}
	
	
	public DeferredLoadingContentManager getContentManager() {
		return fContentProvider.getContentManager();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILazyTreeContentProvider#updateChildCount(java.lang.Object, int)
	 */
	public void updateChildCount(Object element, int currentChildCount) {
		// The count the viewer passes in is ignored; the real count comes from getChildren, which
		// may start loading.
		if(hasChildren(element)) {
			fViewer.fastSetChildCount(element, getChildrenCount(element));
		}
		else {
			fViewer.fastSetChildCount(element, 0);

		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILazyTreeContentProvider#updateElement(java.lang.Object, int)
	 */
	public void updateElement(Object parent, int index) {
		// Indices at or beyond the current children length are ignored.
		Object[] elements = getElements(parent);
		if(index < elements.length) {
			fViewer.replace(parent, index, elements[index]);
			if(hasChildren(elements[index])) {
				if(fContentProvider.getContentManager().hasChildCountSet(elements[index]))
				{
					fViewer.fastSetChildCount(elements[index], getChildrenCount(elements[index]));
				}
				else {
					// A child that has children but no count set yet gets a count of 1, so it
					// shows as expandable without its children being loaded now.
					fViewer.fastSetChildCount(elements[index], 1);
				}
			} else {
				fViewer.fastSetChildCount(elements[index], 0);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see IFastLazyTreePathContentProvider#updateElement(org.eclipse.swt.widgets.Widget, java.lang.Object, int)
	 */
	public void updateElement(Widget widget, Object parent, int index) {		
		// Same as the index-based variant but goes through fastReplace with the widget, which
		// schedules a retry when the item cannot be updated yet.
		Object[] elements = getElements(parent);
		if(index < elements.length) {
			fViewer.fastReplace(widget, parent, index, elements[index]);
			if(hasChildren(elements[index])) {
				if(fContentProvider.getContentManager().hasChildCountSet(elements[index]))
				{
					fViewer.fastSetChildCount(elements[index], getChildrenCount(elements[index]));
				}
				else {
					fViewer.fastSetChildCount(elements[index], 1);
				}
			} else {
				fViewer.fastSetChildCount(elements[index], 0);
			}
		}
	}

	

}
