/*
 * Extends a CDT problem tree viewer so that registered listeners are told before and after every
 * refresh, and so that a virtual tree can have a single child item replaced or a child count set
 * without a full refresh. fastReplace tries to rebind the item at a given index to a new element
 * right away. If that fails, it queues a ScheduleItem keyed by the element in fItemsToSchedule,
 * and a UIJob later drains the queue on the UI thread. The expansion overrides stop descending at
 * virtual items that have no data yet.
 */
package com.elnerix.core.ide.projectsview.deferred;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.cdt.internal.ui.util.ProblemTreeViewer;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.ILazyTreeContentProvider;
import org.eclipse.jface.viewers.ILazyTreePathContentProvider;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.progress.UIJob;

public class DeferredTreeViewer extends ProblemTreeViewer
{
	/**
	 * Notified in insertion order before and after each refresh overload; a null element means the
	 * whole tree is being refreshed.
	 */
	LinkedList<IRefreshListener> refreshListeners = new LinkedList<IRefreshListener> ();
	
	/**
	 * refreshing is called before the inherited refresh runs and refreshed after it; element is
	 * the refreshed element or null for the whole tree.
	 */
	public static interface IRefreshListener
	{
		void refreshing(Object element);
		void refreshed (Object element);
	}
	
	public DeferredTreeViewer(Composite parent)
	{
		super(parent);
	}

	public DeferredTreeViewer(Composite parent, int style)
	{
		super(parent, style);
	}

	/**
	 * Makes the inherited filter public without changing its result.
	 */
	public Object[] filter(Object[] elements)
	{
		return super.filter(elements);
	}
	
	public void addRefreshListener (IRefreshListener listener)
	{
		this.refreshListeners.add(listener);
	}
	
	public void refresh (Object element)
	{
		notifyListenerRefreshing(element);
		super.refresh(element);
		notifyListenerRefreshed(element);
	}
	
	/**
	 * Passes null to the listeners because no single element is being refreshed.
	 */
	public void refresh ()
	{
		notifyListenerRefreshing(null);
		super.refresh();
		notifyListenerRefreshed(null);
	}
	
	public void refresh (boolean updateLabels)
	{
		notifyListenerRefreshing(null);
		super.refresh(updateLabels);
		notifyListenerRefreshed(null);
	}
	
	public void refresh (Object element, boolean updateLabels)
	{
		notifyListenerRefreshing(element);
		super.refresh (element, updateLabels);
		notifyListenerRefreshed(element);
	}
	
	/**
	 * Iterates the listener list directly, so a listener must not add listeners from inside its
	 * callback.
	 */
	private void notifyListenerRefreshed (Object element)
	{
		Iterator<IRefreshListener> itr = this.refreshListeners.iterator();
		while (itr.hasNext ())
		{
			itr.next().refreshed(element);
		}
	}
	
	private void notifyListenerRefreshing (Object element)
	{
		Iterator<IRefreshListener> itr = this.refreshListeners.iterator();
		while (itr.hasNext ())
		{
			itr.next().refreshing(element);
		}
	}
	
	
	/**
	 * Set the current selection.  
	 * @param items the element(s) to select
	 */
	protected void setSelectionToWidget(List items, boolean reveal) {

		// A null list clears the selection instead of being treated as an error.
		if (items == null) {
			setSelection(new ArrayList(0));
			return;
		}

		int size = items.size();
		List itemsToSelect = new ArrayList(size);
		for (int i = 0; i < size; ++i) {
			Object element = items.get(i);
			// Only elements that already resolve to a widget are used; internalExpand with false
			// then builds the items down to the element without expanding it and returns that
			// element's item.
			Widget w = internalGetWidgetToSelect(element);
			if (w != null) {
				w = internalExpand(element, false);
				if (w instanceof Item)
					itemsToSelect.add(w);
				else if ((w == null) && (element instanceof TreePath)) {
					Object tmp = ((TreePath) element).getLastSegment();
					if (tmp != null) {
						tmp = internalExpand(tmp, false);
						if (tmp instanceof Item)
							itemsToSelect.add(tmp);
					}
				}
			}
		}
		// By default, just show first elem
		setSelection(itemsToSelect);
		// Only the first selected item is scrolled into view.
		if (reveal && itemsToSelect.size() > 0)
			showItem((Item) itemsToSelect.get(0));
	}
	
	/**
	 * Rebinds the child at index under parent to element, covering three cases: parent is a
	 * TreeItem, parent is the input or an empty path (top-level rows), or parent items are looked
	 * up by element or path. If the viewer is busy, it returns without scheduling anything. If no
	 * item was rebound because index was past the item count or an exception was caught, the same
	 * call is retried later through scheduleUpdate.
	 */
	public void fastReplace (final Widget parent, Object parentElementOrTreePath,
			final int index, final Object element)
	{
		boolean replaced = false;
		if (isBusy ())
		{
			return;
		}
		try
		{
			if (parent instanceof TreeItem)
			{
				// SWT throws IllegalArgumentException for an index out of range; the catch below
				// turns that into a scheduled retry.
				TreeItem ti = ((TreeItem)parent).getItem(index);
				Object data = ti.getData ();
				updateItem(ti, element);
				// Compares with the viewer's element equality; when the item used to show a
				// different element, its children are cleared so the virtual tree asks for them
				// again.
				if (!super.equals(data, element))
				{
					ti.clearAll(true);
				}
				replaced = true;
			}
			else
			{
				Widget[] all;
				// For a path parent, the item is looked up by the full child path so that only
				// that occurrence is matched.
				if (parentElementOrTreePath instanceof TreePath) {
					TreePath path = ((TreePath) parentElementOrTreePath)
							.createChildPath(element);
					all = internalFindItems(path);
				} else {
					all = internalFindItems(element);
				}
				Widget[] parentWidget = null;
				if (internalIsInputOrEmptyPath(parentElementOrTreePath))
				{
					// If index is past the top-level item count, replaced stays false and the
					// update is scheduled.
					if (index<this.getTree ().getItemCount ())
					{
						TreeItem ti = this.getTree().getItem(index);
						for (int i2=0; i2<all.length; i2++)
						{
							if (all [i2] instanceof TreeItem)
							{
								TreeItem ti2 = (TreeItem)all[i2];
								// Any other top-level row already showing element is unmapped and
								// cleared so the element is bound to one row only; for example, if
								// element sits at row 5 and is replaced into row 2, row 5 is
								// cleared and row 2 is updated.
								if (ti2!=ti && ti2.getParentItem () == null)
								{
									int ndx2 = this.getTree ().indexOf (ti2);
									disassociate(ti2);
									this.getTree ().clear (ndx2, true);
								}
							}
						}
						Object data = ti.getData ();
						updateItem (ti, element);
						if (!super.equals(data, element))
						{
							ti.clearAll(true);
						}
						replaced = true;
					}
				}
				else
				{
					// The parent element may appear in several places, and the child at index is
					// rebound under each of them.
					parentWidget = internalFindItems(parentElementOrTreePath);
					for (int i2=0; i2<parentWidget.length; i2++)
					{
						// Items found in this viewer's tree are TreeItems, so the cast holds.
						TreeItem tiPar = (TreeItem)parentWidget[i2];
						if (index<tiPar.getItemCount ())
						{
							TreeItem ti = tiPar.getItem(index);
							for (int i3=0; i3<all.length; i3++)
							{
								if (all [i3] instanceof TreeItem)
								{
									TreeItem ti2 = (TreeItem)all[i3];
									if (ti2!=ti && ti2.getParentItem () == tiPar)
									{
										int ndx2 = tiPar.indexOf (ti2);
										disassociate(ti2);
										tiPar.clear(ndx2, true);
									}
								}
							}
							Object data = ti.getData ();
							updateItem (ti, element);
							if (!super.equals(data, element))
							{
								ti.clearAll(true);
							}
							replaced = true;
						}
					}
				}
			}
		}
		catch (IllegalArgumentException ex)
		{
			// busy
		}
		catch (ArrayIndexOutOfBoundsException ex)
		{
			// no problem
		}
		// Runs after the catches too, so a failed attempt becomes a deferred retry.
		if (!replaced)
		{
			scheduleUpdate(parent, parentElementOrTreePath, index, element);
		}
	}

	/**
	 * Holds the arguments of one deferred fastReplace call until the UI job runs it.
	 */
	class ScheduleItem
	{
		Widget parentWidget;
		Object parentElementOrTreePath;
		int index;
		Object element;
		public ScheduleItem (Widget parentWidget, Object parentElementOrTreePath,
			 int index, Object element)
		{
			this.parentWidget = parentWidget;
			this.parentElementOrTreePath = parentElementOrTreePath;
			this.index = index;
			this.element = element;
		}
		
		public void perform ()
		{
			fastReplace(parentWidget, parentElementOrTreePath, index, element);
			// refresh here also notifies the refresh listeners.
			refresh(element); // to set icon, label and color.
		}
	}
	/**
	 * Pending updates keyed by element, so at most one is queued per element; while one is
	 * pending, later requests for the same element are dropped and the first arguments win. It is
	 * shared with the UI job and always accessed while synchronized on itself.
	 */
	Hashtable<Object, ScheduleItem> fItemsToSchedule = new Hashtable<Object, ScheduleItem> ();
	
	/**
	 * Only the call that adds a new entry schedules a job, and each job drains every pending
	 * entry, so a later job may find the table already empty.
	 */
	private void scheduleUpdate (final Widget parent, Object parentElementOrTreePath,
			final int index, final Object element)
	{
		boolean added = false;
		ScheduleItem si = null;
		synchronized (fItemsToSchedule)
		{
			if (!fItemsToSchedule.containsKey (element))
			{
				added = true;
				si = new ScheduleItem (parent, parentElementOrTreePath, index, element);
				fItemsToSchedule.put(element, si);
			}
		}
		if (added)
		{
			Job job= new UIJob("Updating...") {
			
				public IStatus runInUIThread(IProgressMonitor monitor) {
					
					// When the tree is disposed, queued entries are left in the table and nothing
					// runs.
					if (!getTree().isDisposed()) {
						Hashtable<Object, ScheduleItem> itemsToSchedule = null;
						synchronized (fItemsToSchedule)
						{
							// The batch is copied and the table cleared under the lock, and
							// perform runs outside it, so perform can queue new entries through
							// fastReplace without deadlocking or being lost.
							itemsToSchedule = (Hashtable<Object, ScheduleItem>)fItemsToSchedule.clone ();
							fItemsToSchedule.clear ();
						}
						Iterator<ScheduleItem> itr = itemsToSchedule.values ().iterator ();
						while (itr.hasNext ())
						{
							ScheduleItem si = itr.next ();
							si.perform ();
						}
						synchronized (fItemsToSchedule)
						{
							// Drops any entries queued again for the same elements while this
							// batch ran, so the jobs scheduled for them skip those elements.
							fItemsToSchedule.keySet ().removeAll (itemsToSchedule.keySet ());
						}
					}
					return Status.OK_STATUS;
				}
			};
			job.schedule(); // start immediately
		}
	}
	
	
	
	/**
	 * Sets the child count directly on the widgets: the root count for the input or an empty path,
	 * otherwise on every item showing ep. If the viewer is busy, the call is dropped, not
	 * deferred.
	 */
	public void fastSetChildCount(Object ep,int count)	
	{
		if (isBusy ())
		{
			return;
		}
		if (super.internalIsInputOrEmptyPath(ep))
		{
			this.getTree ().setItemCount(count);
			return;
		}
		Widget[] widgets = super.internalFindItems(ep);
		for (int i2=0; i2<widgets.length; i2++)
		{
			TreeItem ti = (TreeItem)widgets[i2];

			ti.setItemCount(count);
		}
	}
	
	/**
	 * Clears busy for the duration of the content provider callback because fastReplace,
	 * fastSetChildCount and setExpandedElements return early while busy; the finally block
	 * restores the saved flag even if the provider throws.
	 */
	protected void virtualLazyUpdateWidget(Widget widget, int index) {
		boolean saveBusy = this.busy;
		this.busy=false;
		try
		{
			// The fast provider receives the widget itself, which it can pass back to fastReplace;
			// the tree path provider gets a path and the plain lazy provider gets the parent
			// element.
			if (this.getContentProvider () instanceof IFastLazyTreePathContentProvider)
			{
				((IFastLazyTreePathContentProvider)this.getContentProvider ()).
				updateElement(widget, widget.getData (), index);
			}
			else if (this.getContentProvider () instanceof ILazyTreePathContentProvider)
			{
				TreePath path;
				if (widget instanceof Item) {

					if (widget.getData() == null) {
						// already disposed
						return;
					}

					path = getTreePathFromItem((Item) widget);
				} else {
					// The tree itself stands for the root, so the empty path is used.
					path = TreePath.EMPTY;
				}
				((ILazyTreePathContentProvider) this.getContentProvider()).updateElement(
						path, index);
			}
			else
			{
				((ILazyTreeContentProvider)this.getContentProvider ()).
				updateElement(widget.getData (), index);
			}
		}
		finally
		{
			this.busy = saveBusy;
		}
	}
	
	/**
	 * True when at least one widget currently maps to element.
	 */
	public boolean existInView (Object element)
	{
		Widget[] widgets = super.internalFindItems(element);
		if (widgets!=null && widgets.length>0) return true;
		return false;
	}
	

	  /**
	   * Walks items with the override below and returns the data of each expanded item, skipping
	   * items whose data is null.
	   */
	  public Object[] getExpandedElements() {
	      ArrayList elements = new ArrayList();
	      // Collect the visible expanded items.
	      internalCollectExpandedItemsFIX(elements, getControl());
	      ArrayList res = new ArrayList(elements.size());
	      Iterator itr = elements.iterator(); 
	      while (itr.hasNext())
	      {
	    	  Item next = (Item)itr.next();
	    	  
	    	  Object data = next.getData();
	    	  
	    	  if (data != null) res.add(data);
	      }
	      return res.toArray();
	      
	  }
	  
	  /**
	   * In a virtual tree, an item with no data is not descended into. Otherwise each expanded
	   * item is added before its subtree is visited, giving a pre-order list.
	   */
	  protected void internalCollectExpandedItemsFIX(List collection, Widget widget) {
		  if ((this.getTree ().getStyle () & SWT.VIRTUAL)!=0)
		  {
			  if (widget instanceof TreeItem)
			  {
				  TreeItem ti = (TreeItem)widget;
				  if (ti.getData () == null)
				  {
					  return;
				  }
			  }
		  }
	      Item[] itemArray = getChildren(widget);
	      for (int i = 0; i < itemArray.length; i++) {
	          Item item = itemArray[i];
	          if (getExpanded(item)) {
	              collection.add(item);
	          }
	          internalCollectExpandedItemsFIX(collection, item);
	      }
	  }
	  
	  /**
	   * Level 1 collapses only w; a higher level recurses with level minus 1, and ALL_LEVELS is
	   * passed unchanged. For example, level 2 collapses w and its direct children. Virtual items
	   * with no data are not descended into.
	   */
	  protected void internalCollapseToLevel(Widget w, int level) {
	      if (level == ALL_LEVELS || level > 0) {
	          if (w instanceof Item)
	          {
	        	  this.setExpanded((Item)w, false);
	          }
	          if (level == ALL_LEVELS || level > 1) {
	    		  if ((this.getTree ().getStyle () & SWT.VIRTUAL)!=0)
	    		  {
	    			  if (w instanceof TreeItem)
	    			  {
	    				  TreeItem ti = (TreeItem)w;
	    				  if (ti.getData () == null)
	    				  {
	    					  return;
	    				  }
	    			  }
	    		  }
	              Item[] items = getChildren(w);
	              if (items != null) {
	                  int newLevel = (level == ALL_LEVELS) ? ALL_LEVELS
	                          : level - 1;
	                  for (int i = 0; i < items.length; i++) {
	                      internalCollapseToLevel(items[i], newLevel);
	                  }
	              }
	          }
	      }
	  }
	  
	  /**
	   * Ignored while the viewer is busy. The first loop builds items for every element and its
	   * parents, so the second pass can find them and expand them.
	   */
	  @Override
	  public void setExpandedElements(Object[] elementsArray) {
	      assertElementsNotNull(elementsArray);
	      if (isBusy ())
	      {
	    	  return;
	      }
		  for (int i = 0; i < elementsArray.length; i++) {
			  ((DeferredTreeViewer)this).internalExpand(elementsArray[i], false);
		  }
		  ((DeferredTreeViewer)this).internalSetExpanded(elementsArray);
	  }
	  
	  /**
	   * Elements that still have no Item are skipped silently.
	   */
	  private void internalSetExpanded(Object[] elements) {
	      for (int i = 0; i < elements.length; i++) {
	          Widget widget = this.findItem (elements [i]);
	          if (widget != null && widget instanceof Item) {
	              this.setExpanded((Item) widget, true);
	          }
	      }
	  }
}
