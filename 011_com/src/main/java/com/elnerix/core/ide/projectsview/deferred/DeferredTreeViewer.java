/*
 * Extends the CDT problem tree viewer with refresh notifications and update paths aimed at lazy,
 * virtual trees. Every refresh overload calls refreshing on its listeners before the base refresh
 * and refreshed after it, with null standing for the whole tree. fastReplace and fastSetChildCount
 * update single items and counts in place, do nothing while the viewer is busy, and hand failed
 * replacements to a UI job that retries them per element. virtualLazyUpdateWidget lifts the busy
 * flag around its call to the content provider so those fast calls take effect, and it prefers the
 * widget-based IFastLazyTreePathContentProvider. Expansion helpers skip virtual items that have no
 * data yet, and a small list records elements whose next update should be aborted.
 */
package com.elnerix.core.ide.projectsview.deferred;

import java.util.ArrayList;
import java.util.Collection;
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

public class DeferredTreeViewer extends ProblemTreeViewer {

    /**
     * refreshing is sent before the viewer re-reads content and refreshed after it; a null element
     * means the whole tree.
     */
    public interface IRefreshListener {
        public void refreshing(Object element);

        public void refreshed(Object element);
    }

    LinkedList<IRefreshListener> refreshListeners = new LinkedList<IRefreshListener>();

    /**
     * Made public so a content provider can apply this viewer's filters when it sorts children
     * itself.
     */
    public Object[] filter(Object[] children) {
        return super.filter(children);
    }

    public DeferredTreeViewer(Composite parent, int style) {
        super(parent, style);
    }

    public DeferredTreeViewer(Composite parent) {
        super(parent);
    }

    public void addRefreshListener(IRefreshListener listener) {
        refreshListeners.add(listener);
    }

    /**
     * Listeners run first so they can drop cached children before the base refresh asks for them
     * again.
     */
    public void refresh(Object element) {
        notifyListenerRefreshing(element);
        super.refresh(element);
        notifyListenerRefreshed(element);

    }

    public void refresh() {
        notifyListenerRefreshing(null);
        super.refresh();
        notifyListenerRefreshed(null);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.viewers.StructuredViewer#refresh(boolean)
     */
    public void refresh(boolean updateLabels) {
        notifyListenerRefreshing(null);
        super.refresh(updateLabels);
        notifyListenerRefreshed(null);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * org.eclipse.jface.viewers.StructuredViewer#refresh(java.lang.Object,
     * boolean)
     */
    public void refresh(Object element, boolean updateLabels) {
        notifyListenerRefreshing(element);
        super.refresh(element, updateLabels);
        notifyListenerRefreshed(element);
    }

    private void notifyListenerRefreshed(Object element) {
        for (IRefreshListener listener : refreshListeners) {
            listener.refreshed(element);
        }
    }

    private void notifyListenerRefreshing(Object element) {
        for (IRefreshListener listener : refreshListeners) {
            listener.refreshing(element);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.viewers.StructuredViewer#setSelectionToWidget(java.util.List,
     * boolean)
     */
    protected void setSelectionToWidget(List ele, boolean reveal) {
        // A null list clears the selection.
        if (ele == null) {
            setSelection(new ArrayList(0));
            return;
        }

        int count = ele.size();
        List selectedObjects = new ArrayList(count);
        for (int i = 0; i < count; ++i) {
            Object o = ele.get(i);
            // Only elements with a selectable widget are considered; internalExpand with false
            // creates the item for o without expanding it.
            if (internalGetWidgetToSelect(o) != null) {
                Widget item = internalExpand(o, false);
                if (item instanceof Item)
                    selectedObjects.add(item);
                else if (item == null && o instanceof TreePath) {
                    Object toExpand = ((TreePath) o).getLastSegment();
                    if (toExpand != null) {
                        item = internalExpand(toExpand, false);
                        if (item instanceof Item)
                            selectedObjects.add(item);
                    }
                }
            }
        }
        setSelection(selectedObjects);

        // Only the first selected item is scrolled into view.
        if (reveal && selectedObjects.size() > 0) {
            showItem((Item) selectedObjects.get(0));
        }
    }

    /*
     * Non-disruptive updating.
     */
    public void fastReplace(Widget parent, Object parentElementOrTreePath, int position, Object element) {
        // Replaces the element at a position in place. A TreeItem parent updates its child
        // directly; otherwise other items showing the element under the same parent are
        // disassociated and cleared before the item at the position is updated. A range or
        // argument exception leaves finished false, so the update is retried later; a busy viewer
        // drops the request without a retry.
        boolean finished = false;

        // Ignore update requests while the viewer is busy.
        if (isBusy())
            return;

        try {
            if (parent instanceof TreeItem) {
                TreeItem item = ((TreeItem) parent).getItem(position);
                Object old = item.getData();
                updateItem(item, element);
                // super.equals compares via the viewer's comparer; a changed element clears the
                // item's children so they are requested again.
                if (!super.equals(old, element))
                    item.clearAll(true);

                finished = true;
            } else {
                // Find and update all items. Find them all since the update
                // call may result in multiple items referring to the same
                // element to
                // be removed.
                Widget[] items;
                if (parentElementOrTreePath instanceof TreePath) {
                    items = internalFindItems(((TreePath) parentElementOrTreePath).createChildPath(element));
                } else {
                    items = internalFindItems(element);
                }
                // Root elements have no parent item, so the tree's own top-level items are used
                // instead.
                if (!internalIsInputOrEmptyPath(parentElementOrTreePath)) {
                    Widget[] parents = internalFindItems(parentElementOrTreePath);

                    for (int i = 0; i < parents.length; i++) {
                        TreeItem parentItem = (TreeItem) parents[i];
                        // Parent items with fewer children than the position are skipped; if none
                        // qualifies, the update is retried.
                        if (position < parentItem.getItemCount()) {
                            TreeItem childItem = parentItem.getItem(position);
                            for (int j = 0; j < items.length; j++) {
                                if (items[j] instanceof TreeItem) {
                                    TreeItem item2 = (TreeItem) items[j];
                                    // Only stale siblings under this same parent are cleared,
                                    // leaving copies of the element elsewhere in the tree intact.
                                    if (item2 != childItem && item2.getParentItem() == parentItem) {
                                        int index = parentItem.indexOf(item2);
                                        disassociate(item2);
                                        parentItem.clear(index, true);
                                    }
                                }
                            }
                            Object old = childItem.getData();
                            updateItem(childItem, element);
                            if (!super.equals(old, element))
                                childItem.clearAll(true);
                            finished = true;
                        }
                    }
                } else {
                    // Handle root elements
                    if (position < getTree().getItemCount()) {
                        TreeItem childItem = getTree().getItem(position);
                        for (int j = 0; j < items.length; j++) {
                            if (items[j] instanceof TreeItem) {
                                TreeItem item2 = (TreeItem) items[j];
                                if (item2 != childItem && item2.getParentItem() == null) {
                                    int index = getTree().indexOf(item2);
                                    disassociate(item2);
                                    getTree().clear(index, true);
                                }
                            }
                        }
                        Object old = childItem.getData();
                        updateItem(childItem, element);
                        if (!super.equals(old, element))
                            childItem.clearAll(true);
                        finished = true;
                    }

                }
            }
        } catch (IllegalArgumentException iae) {
        } catch (ArrayIndexOutOfBoundsException ae) {
        }

        // Any outcome that did not reach an update, including a caught exception, queues a retry.
        if (!finished) {
            scheduleUpdate(parent, parentElementOrTreePath, position, element);
        }
    }

    /**
     * At most one pending retry per element; a new request for an element already pending is
     * dropped, keeping the first parent and position.
     */
    Hashtable<Object, ScheduleItem> fItemsToSchedule = new Hashtable<Object, ScheduleItem>();
    /**
     * Elements whose next update is to be aborted, added by abortRefresh and taken out by
     * prepareToUpdate.
     */
    ArrayList<Object> elementsToAbortRefresh = new ArrayList<Object>();

    class ScheduleItem {
        Widget parentWidget;
        Object parentElementOrTreePath;
        int index;
        Object element;

        public ScheduleItem(Widget parentWidget, Object parentElementOrTreePath, int index, Object element) {
            super();
            this.parentWidget = parentWidget;
            this.parentElementOrTreePath = parentElementOrTreePath;
            this.index = index;
            this.element = element;
        }

        /**
         * Retries the replacement and then refreshes the element, which also notifies refresh
         * listeners.
         */
        public void perform() {
            fastReplace(parentWidget, parentElementOrTreePath, index, element);
            refresh(element);
        }
    }

    /**
     * A job is scheduled only when the element was not already pending. If requests for A and then
     * B arrive before any job runs, two jobs are scheduled; the first drains both entries and the
     * second finds the table empty.
     */
    private void scheduleUpdate(final Widget parent, Object parentElementOrTreePath, int position, Object element) {
        boolean shouldSchedule = false;
        Object scheduledItem = null;
        synchronized (fItemsToSchedule) {
            if (!fItemsToSchedule.containsKey(element)) {
                shouldSchedule = true;
                scheduledItem = new ScheduleItem(parent, parentElementOrTreePath, position, element);
                fItemsToSchedule.put(element, (ScheduleItem) scheduledItem);
            }
        }

        // Have to have a single thread doing this
        if (shouldSchedule) {
            Job updateJob = new UIJob("Updating...") {
                public IStatus runInUIThread(IProgressMonitor monitor) {
                    // On a disposed tree the job ends without draining, leaving pending entries in
                    // place.
                    if (getTree().isDisposed())
                        return Status.OK_STATUS;
                    Hashtable fToUpdate;
                    synchronized (fItemsToSchedule) {
                        // The snapshot is taken and the table emptied under the lock, so perform
                        // runs without the lock and new requests can queue meanwhile.
                        fToUpdate = (Hashtable) fItemsToSchedule.clone();
                        fItemsToSchedule.clear();
                    }
                    Collection<ScheduleItem> coll = fToUpdate.values();
                    for (Iterator<ScheduleItem> iter = coll.iterator(); iter.hasNext();) {
                        ScheduleItem item = iter.next();
                        item.perform();
                    }
                    // Retries queued by perform for the same elements are dropped, so an update
                    // that still fails is tried only once more; requests for other elements stay.
                    synchronized (fItemsToSchedule) {
                        fItemsToSchedule.keySet().removeAll(fToUpdate.keySet());
                    }

                    return Status.OK_STATUS;
                }
            };
            updateJob.schedule();
        }
    }

    /**
     * Ignored while busy. The input or an empty path sets the tree's top-level count; otherwise
     * every item showing the element gets the count.
     */
    public void fastSetChildCount(final Object element, int count) {
        // Ignore update requests while the viewer is busy.
        if (isBusy())
            return;

        if (internalIsInputOrEmptyPath(element)) {
            getTree().setItemCount(count);
            return;
        }

        Widget[] items = internalFindItems(element);

        for (int i = 0; i < items.length; i++) {
            ((TreeItem) items[i]).setItemCount(count);
        }

    }

    /**
     * Exposes the protected findItems to callers outside the viewer hierarchy.
     */
    public Widget[] findItemsPublic(Object element) {
        return findItems(element);
    }

    /*
     * Dispatches the lazy update to the content provider, preferring the
     * widget-based fast lazy path provider.
     */
    protected void virtualLazyUpdateWidget(Widget widget, int index) {
        // The busy flag is cleared for the duration so that fastReplace and fastSetChildCount
        // calls made by the provider are not ignored, and it is restored in finally even if the
        // provider throws.
        boolean virtualManagementOld = isBusy();
        setBusy(false);
        try {
            if (getContentProvider() instanceof IFastLazyTreePathContentProvider) {
                IFastLazyTreePathContentProvider inputProvider = (IFastLazyTreePathContentProvider) getContentProvider();
                inputProvider.updateElement(widget, widget.getData(), index);
            } else if (getContentProvider() instanceof ILazyTreePathContentProvider) {
                ILazyTreePathContentProvider provider = (ILazyTreePathContentProvider) getContentProvider();
                TreePath parentPath;
                if (widget instanceof Item) {
                    Object parentElement = widget.getData();
                    // An item without data has no known element yet, so no update is made for it.
                    if (parentElement == null)
                        return;
                    Item item = (Item) widget;
                    parentPath = getTreePathFromItem(item);
                } else {
                    // if there is no data the widget is the invisble root item
                    // so we need to return an empty tree path;
                    parentPath = TreePath.EMPTY;
                }
                provider.updateElement(parentPath, index);
            } else {
                ILazyTreeContentProvider provider = (ILazyTreeContentProvider) getContentProvider();
                Object data = widget.getData();
                // no null check on data here; it prevents loading of some viewers
                provider.updateElement(data, index);
            }
        } finally {
            setBusy(virtualManagementOld);
        }
    }

    /**
     * True when at least one widget currently shows the element.
     */
    public boolean existInView(Object element) {
        Widget[] items = internalFindItems(element);
        if (items != null && items.length > 0)
            return true;

        return false;
    }

    /**
     * Returns an array of all elements in this tree which are not under
     * collapsed elements.
     * <p>
     * NOTE: Tree:getItems() returns all elements, whether expanded or not.
     */

    public Object[] getExpandedElements() {
        // Items whose data is null are left out, so only elements that have been set on items are
        // returned.
        ArrayList setOfElements = new ArrayList();

        internalCollectExpandedItemsFIX(setOfElements, getControl());

        ArrayList list = new ArrayList(setOfElements.size());
        Iterator i = setOfElements.iterator();

        while (i.hasNext()) {
            Item item = (Item) i.next();
            Object element = item.getData();
            if (element != null)
                list.add(element);
        }
        return list.toArray();
    }

    protected void internalCollectExpandedItemsFIX(List collect, Widget parent) {
        // In a virtual tree, an item without data is not descended into, so nothing below it is
        // visited or collected.
        if ((getTree().getStyle() & SWT.VIRTUAL) != 0 && parent instanceof TreeItem
                && ((TreeItem) parent).getData() == null)
            return;

        Item[] parentChildren = getChildren(parent);

        for (int i = 0; i < parentChildren.length; i++) {
            Item child = parentChildren[i];
            // Recursion continues below collapsed items too, so an expanded item beneath a
            // collapsed one is still collected.
            if (getExpanded(child))
                collect.add(child);
            internalCollectExpandedItemsFIX(collect, child);
        }
    }

    /**
     * Level drops by one per depth unless it is ALL_LEVELS: with level 2, w and its child items
     * are collapsed and recursion stops there. Virtual items without data are collapsed but not
     * descended into.
     */
    protected void internalCollapseToLevel(Widget w, int level) {
        if (level == ALL_LEVELS || level > 0) {
            if (w instanceof Item)
                setExpanded((Item) w, false);

            if (level == ALL_LEVELS || level > 1) {
                if ((getTree().getStyle() & SWT.VIRTUAL) != 0 && w instanceof TreeItem
                        && ((TreeItem) w).getData() == null)
                    return;

                Item[] items = getChildren(w);
                if (items != null) {
                    int newLevel = level == ALL_LEVELS ? ALL_LEVELS : level - 1;
                    for (int i = 0; i < items.length; i++) {
                        internalCollapseToLevel(items[i], newLevel);
                    }
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.viewers.AbstractTreeViewer#setExpandedElements(java.lang.Object[])
     */
    public void setExpandedElements(Object[] elements) {
        // Ignored while busy. Each element's item is created first with internalExpand, without
        // expanding, so that findItem can locate it; elements not listed keep their current state.
        assertElementsNotNull(elements);
        if (isBusy())
            return;
        for (int i = 0; i < elements.length; ++i) {
            internalExpand(elements[i], false);
        }

        internalSetExpanded(elements);
    }

    private void internalSetExpanded(Object[] elements) {
        for (int i = 0; i < elements.length; ++i) {
            Widget w = findItem(elements[i]);
            if (w != null && w instanceof Item) {
                setExpanded((Item) w, true);
            }
        }
    }

    /**
     * Consumes one abort flag: after abortRefresh(X), even when called twice, prepareToUpdate(X)
     * returns false once and then true again.
     */
    public boolean prepareToUpdate(Object element) {
        if (elementsToAbortRefresh.contains(element)) {
            elementsToAbortRefresh.remove(element);
            return false;
        }
        return true;
    }

    public void abortRefresh(Object element) {
        // Duplicates are not added, so repeated aborts before the next prepareToUpdate count as
        // one.
        if (!elementsToAbortRefresh.contains(element)) {
            elementsToAbortRefresh.add(element);
        }
    }

    /**
     * Stops refreshing and refreshed notifications to this listener.
     */
    public void removeRefreshListener(IRefreshListener listener) {
        refreshListeners.remove(listener);
    }

}
