package com.elnerix.core.ide.projectsview.deferred;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.cdt.core.model.IDeferredLoading;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IWorkbenchSiteProgressService;
import org.eclipse.ui.progress.PendingUpdateAdapter;
import org.eclipse.ui.progress.WorkbenchJob;

/**
 * Class that implements deferred loading of children from
 * a viewer content provider
 *
 */
public class DeferredLoadingContentManager {

	DeferredTreeViewer fTreeViewer;
	IWorkbenchSiteProgressService fProgressService;

	/**
	 * Maps each parent to its loading processes. Every access locks the map itself, and a parent's
	 * list is removed once it is empty.
	 */
	Hashtable<Object, LinkedList<LoadingProcess>> loadingProcesses = new Hashtable<Object, LinkedList<LoadingProcess>>();
	private ICompletionListener updateCompleteListener;
	/**
	 * This is a counter rather than a flag, so nested structural refreshes keep
	 * isInInternalRefresh() true until the outermost one ends.
	 */
	private int inInternalRefresh = 0;

	/**
	 * Create an instance with the given viewer and site
	 * @param viewer
	 * @param site
	 */
	public DeferredLoadingContentManager(DeferredTreeViewer viewer,
			IWorkbenchPartSite site) {
		this(viewer);

		// The progress service is optional. Without it, fetch jobs are scheduled directly rather
		// than through the site.
		Object adapter = getAdapter(site,
				IWorkbenchSiteProgressService.class);
		if (adapter != null) {
			fProgressService = (IWorkbenchSiteProgressService) adapter;
		}
	}

	/**
	 * Create an instance with the given viewer
	 * @param viewer
	 */
	public DeferredLoadingContentManager(DeferredTreeViewer viewer) {
		this.fTreeViewer = viewer;
	}

	/**
	 * @return true while a structural refresh started by the manager is running
	 */
	public boolean isInInternalRefresh(){
		if(inInternalRefresh > 0){
			return true;
		}
		return false;
	}

	/**
	 * Get deferred children of parent, starting a new loading
	 * process if none is running. Answers null if the parent
	 * is not deferred.
	 * @param parent
	 * @return
	 */
	public Object[] getDeferredChildren(Object parent) {
		return getChildren(parent, true);
	}

	/**
	 * Get children of parent.
	 * If the parent is not deferred, or if the children are
	 * loaded and no loading process is running, answer null.
	 * @param parent
	 * @return
	 */
	public Object[] getChildren(Object parent) {
		return getChildren(parent, false);
	}

	/**
	 * Answers null for non-deferred parents. A new process starts only when the adapter is not
	 * loaded or overwrite is set. Otherwise only a running process's objects are returned.
	 */
	public Object[] getChildren(Object parent, boolean overwrite) {
		IDeferredLoading adapter = getDeferredAdapter(parent);

		if (adapter == null) {
			return null;
		}

		LoadingProcess loadingProcesses2 = findLoadingProcesses(parent,
				(!adapter.isLoaded() || overwrite));

		if (loadingProcesses2 != null) {
			return loadingProcesses2.getObjects();
		}

		return null;
	}

	/**
	 * Find a loading process that will process <code>parent</code>.
	 * If no process is found and <code>create</code> is <code>true</code>
	 * then create a new process. If no process is found and
	 * <code>create</code> is <code>false</code> then answer <code>null</code>.
	 * @param parent
	 * @param create
	 * @return LoadingProcess
	 */
	protected LoadingProcess findLoadingProcesses(Object parent, boolean create) {
		// Same lock as removeProcess and cancelLoading, so finding or creating a process is atomic
		// for a parent.
		synchronized (loadingProcesses) {
			LinkedList<LoadingProcess> loadingList;
			loadingList = loadingProcesses.get(parent);
			if (loadingList == null) {
				if (!create) {
					return null;
				}

				loadingList = new LinkedList<LoadingProcess>();
				loadingProcesses.put(parent, loadingList);
			}

			// Cancelled processes stay listed until their job completes and calls removeProcess.
			// They are skipped here so a new load can start meanwhile.
			for (Iterator<LoadingProcess> iter = loadingList.iterator(); iter.hasNext();) {
				LoadingProcess process = iter.next();
				if (process.isCancelled()) {
					// skip cancelled processes
					continue;
				}
				return process;
			}

			if (create) {
				// The constructor adds itself to loadingList and schedules its job while the lock
				// is held, so a concurrent caller sees it and reuses it.
				return new LoadingProcess(parent, loadingList);
			}
		}

		return null;
	}

	/**
	 * Remove the old loading process from the map
	 * @param oldProcess
	 */
	protected void removeProcess(LoadingProcess oldProcess) {
		synchronized (loadingProcesses) {
			LinkedList<LoadingProcess> loadingList;
			loadingList = loadingProcesses.get(oldProcess.getParent());
			if (loadingList == null) {
				return;
			}

			// Matches by identity, not equals, so only this exact process is removed.
			int i = 0;
			for (Iterator<LoadingProcess> iter = loadingList.iterator(); iter.hasNext();) {
				LoadingProcess process = iter.next();
				if (oldProcess == process) {
					loadingList.remove(i);
					break;
				}

				i++;
			}

			// Dropping the empty list makes later lookups with create false answer null, which
			// inProgress relies on.
			if (loadingList.isEmpty()) {
				loadingProcesses.remove(oldProcess.getParent());
			}
		}
	}


	/**
	 * Create the placeholder that is shown while
	 * the children are being loaded.
	 * @return
	 */
	protected PendingUpdateAdapter createPendingUpdateAdapter() {
		// toString yields the adapter's own pending label, whatever the viewer's label provider
		// does.
		return new PendingUpdateAdapter() {
			@Override
			public String toString() {
				return getLabel(this);
			}
		};
	}

	protected IDeferredLoading getDeferredAdapter(Object element) {
		return (IDeferredLoading) getAdapter(element, IDeferredLoading.class);
	}

	/**
	 * Answer a new element collector configured for the receiver
	 *
	 * Subclasses may override if desired
	 * @param parent - the parent of element that will be filled by the collector
	 * @return
	 */
	protected IDeferredLoading.ICollector createElementCollector(final Object parent) {
		// Elements are passed to addChildren at most once per second. For example, batches
		// arriving at 0, 400 and 900 ms stay buffered, and one at 1000 ms flushes all of them
		// together. done() sends nothing, so elements buffered after the last flush are not passed
		// on here.
		return new IDeferredLoading.ICollector() {
			LinkedList<Object> buffer = new LinkedList<Object>();
			long lastTime = System.currentTimeMillis();

			public void add(Object element,
					IProgressMonitor monitor2) {
				add(new Object[]{element}, monitor2);
			}

			public void add(Object[] elements,
					final IProgressMonitor monitor2) {
				// buffer the elements and pass them on at most once per second
				for (int i = 0; i < elements.length; i++) {
					buffer.add(elements[i]);
				}

				long currentTime = System.currentTimeMillis();

				if (currentTime - lastTime >= 1000) {
					// addChildren drops the batch if no live process is registered for the parent.
					addChildren(parent, buffer.toArray(), monitor2);
					buffer.clear();
					lastTime = System.currentTimeMillis();
				}
			}

			public void done() {
			}
		};
	}

	/**
	 * Answer the name of the job used to fetch a deferred element
	 * pass it's parent.
	 *
	 * Subclasses may override
	 * @param element
	 * @return
	 */
	protected String getFetchJobName(Object element) {
		// The viewer's label provider must be an ILabelProvider or this cast fails.
		return NLS.bind(Messages.DeferredLoadingContentManager_2,
						((ILabelProvider) fTreeViewer.getLabelProvider())
								.getText(element));
	}

	/**
	 * Add the children given to the parent.
	 * @param parent
	 * @param children
	 */
	protected void addChildren(Object parent, Object[] children,
			IProgressMonitor monitor) {

		// create is false so that late batches never start a new loading process.
		LoadingProcess process = findLoadingProcesses(parent, false);

		if (process != null) {
			process.appendChildren(children, monitor);
		}

	}

	public boolean isDeferredAdapter(Object element) {
		if (getDeferredAdapter(element) != null) {
			return true;
		}
		return false;
	}


	/**
	 * Add a listener that will be notified when the
	 * update is complete
	 *
	 * @param listener
	 */
	public void addUpdateCompleteListener(ICompletionListener listener) {
		updateCompleteListener = listener;
	}

	/**
	 * @param parent
	 * @return
	 */
	public boolean hasChildCountSet(Object parent){
		// Non-deferred elements always count as set. Deferred ones count only when loaded or while
		// a load is running.
		if (getDeferredAdapter(parent) != null){
			if (getDeferredAdapter(parent).isLoaded()){
				return true;
			}
			if (inProgress(parent)){
				return true;
			}
			return false;
		}
		return true;
	}


	private boolean inProgress(Object parent) {
		if(findLoadingProcesses(parent, false) != null){
			return true;
		}
		return false;
	}

	public boolean isDeferred(Object parent){
		if(getDeferredAdapter(parent) != null){
			return true;
		}
		return false;
	}

	/**
	 * Cancels loading of given parent.
	 *
	 * @param parent
	 */
	public void cancelLoading(Object parent) {
		// cancels running processes
		synchronized (loadingProcesses) {
			// A null parent cancels every process of every parent. Processes stay in the map until
			// their jobs complete.
			if (parent == null) {
				for (Iterator<LinkedList<LoadingProcess>> iter = loadingProcesses.values().iterator(); iter.hasNext();) {
					LinkedList<LoadingProcess> processList = iter.next();
					for (Iterator<LoadingProcess> iterator = processList.iterator(); iterator
							.hasNext();) {
						LoadingProcess process = iterator
								.next();

						process.cancel();
					}
				}
			}
			else {
				LinkedList<LoadingProcess> loadingList = loadingProcesses.get(parent);
				if (loadingList != null) {
					for (Iterator<LoadingProcess> iterator = loadingList.iterator(); iterator
							.hasNext();) {
						LoadingProcess process = iterator
								.next();

						process.cancel();
					}
				}
			}
		}

		// The listener is told even when nothing was running, and outside the lock.
		if(updateCompleteListener != null){
			updateCompleteListener.cancel(parent);
		}
	}

	/**
	 * Returns the adapter for the specified type.  If these is no store
	 * for the desired type, returns null.
	 *
	 * @param adaptable
	 * @param adapterType the type of adapter to retrieve
	 * @return the adapter or null if no adapter is available for the given
	 *         type
	 */
	public static Object getAdapter(Object adaptable, Class adapterType) {
		// Lookup order: the object itself, then its own getAdapter, then the adapter manager.
		// PlatformObject already delegates to the adapter manager, so it is not asked twice.
		Assert.isNotNull(adapterType);
		if (adaptable == null) {
			return null;
		}
		if (adapterType.isInstance(adaptable)) {
			return adaptable;
		}
		if (adaptable instanceof IAdaptable) {
			Object result = ((IAdaptable) adaptable).getAdapter(adapterType);
			if (result != null) {
				// Sanity-check
				Assert.isTrue(adapterType.isInstance(result));
				return result;
			}
		}
		if (!(adaptable instanceof PlatformObject)) {
			Object result = Platform.getAdapterManager().getAdapter(adaptable,
					adapterType);
			if (result != null) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Get the update complete listener
	 *
	 * @return
	 */
	public ICompletionListener getUpdateCompleteListener() {
		return updateCompleteListener;
	}

	/**
	 * Refresh the source item, or the whole viewer if it is null
	 *
	 * @param source
	 *            the item to refresh
	 */
	protected void simpleRefresh(Object source) {
		try {
			if (source != null) {
				fTreeViewer.refresh(source);
			} else {
				fTreeViewer.refresh();
			}
		} catch (Exception e) {
			// that's ok - may be out of sync
		}
	}

	/**
	 * Refresh the source item, or the whole viewer if it is null,
	 * marking the refresh as internal
	 *
	 * @param source
	 *            the item to refresh
	 */
	public void structuralRefresh(Object source) {
		// Incremented before the try and decremented in finally, so the count stays balanced even
		// if refresh throws.
		inInternalRefresh++;
		try {
			if (source != null) {
				fTreeViewer.refresh(source);
			} else {
				fTreeViewer.refresh();
			}
		} catch (Exception e) {
			// that's ok - may be out of sync
		} finally {
			inInternalRefresh--;
		}
	}

	/**
	 * Refresh the source item, or the whole viewer if it is null,
	 * marking the refresh as internal
	 *
	 * @param source
	 *            the item to refresh
	 */
	public void structuralRefresh(Object source, boolean updateLabels) {
		inInternalRefresh++;
		try {
			if (source != null) {
				fTreeViewer.refresh(source, updateLabels);
			} else {
				fTreeViewer.refresh(updateLabels);
			}
		} catch (Exception e) {
			// that's ok - may be out of sync
		} finally {
			inInternalRefresh--;
		}
	}

	/**
	 * Loads synchronously children of given parent. Should not be used from within UI thread!
	 *
	 * @param parent
	 */
	public void loadSynchronized(Object parent){
		// The private list keeps this process out of the map. getChildren cannot see it and
		// cancelLoading cannot cancel it. Loading runs on the caller's thread with no UI refresh
		// job.
		LinkedList<LoadingProcess> loadingProcesses2 = new LinkedList<LoadingProcess>();
		LoadingProcess loadingProcess = new LoadingProcess(parent, loadingProcesses2, false);
		loadingProcess.runInJob(createElementCollector(parent), new NullProgressMonitor(), false);
	}

	public interface ICompletionListener {
		/**
		 * The given parent is updated with the children
		 * provided
		 * @param parent
		 * @param children
		 */
		public void completed(Object parent, Object children[]);

		/**
		 * The pendingCues objects have been removed from the
		 * given parent
		 * @param parent
		 */
		public void removeTemporary(Object parent);

		/**
		 * The update of the given parent has been canceled.
		 * @param parent
		 */
		public void cancel(Object parent);

	}

	/**
	 * A object that controls a process in fetching
	 * children of a parent object.
	 */
	protected class LoadingProcess {

		/**
		 * Fields are written by the fetch job and read in the UI thread, hence volatile.
		 * fIteration is also incremented under the process lock because ++ is not atomic.
		 */
		private Object fParent;
		private volatile Object[] fTemporaryObjects;
		private volatile IProgressMonitor fMonitor = null;
		private volatile boolean fIsCancelled = false;
		private volatile int fIteration = 0;

		/**
		 * Create a new instance of the receiver that
		 * loads the children of parent.
		 * @param parent
		 * @param loadingProcessesList
		 */
		public LoadingProcess(Object parent,
				LinkedList<LoadingProcess> loadingProcessesList) {
			this(parent, loadingProcessesList, true);
		}

		/**
		 * Create a new instance of the receiver that
		 * loads the children of parent.
		 * @param parent
		 * @param loadingProcessesList
		 * @param startLoading
		 */
		public LoadingProcess(Object parent,
				LinkedList<LoadingProcess> loadingProcessesList,
				boolean startLoading) {
			// Registers itself before starting the job, so completeJob's removeProcess always
			// finds it.
			loadingProcessesList.add(this);

			fParent = parent;
			PendingUpdateAdapter pendingUpdateAdapter = createPendingUpdateAdapter();
			// Until the first batch arrives, the only child is a pending placeholder.
			fTemporaryObjects = new Object[]{pendingUpdateAdapter};

			if (startLoading) {
				startLoading();
			}
		}

		/**
		 * Get the elements in the process.
		 * @return Object[]
		 */
		public Object[] getObjects() {
			return fTemporaryObjects;
		}

		/**
		 * Cancel the loading process.
		 */
		public void cancel() {
			if (fIsCancelled) {
				return;
			}

			// Null objects make getChildren answer null, so the provider falls back to the wrapped
			// content provider.
			fTemporaryObjects = null;
			if(fMonitor != null){
				fMonitor.setCanceled(true);
			}
			fIsCancelled = true;
		}

		public boolean isCancelled() {
			return fIsCancelled;
		}

		public boolean matches(Object o) {
			return fParent.equals(o);
		}

		/**
		 * Start the loading process on the object
		 * to be processed.
		 */
		protected void startLoading() {

			String fetchJobName = getFetchJobName(fParent);

			final IDeferredLoading.ICollector elementCollector = createElementCollector(fParent);

			final Job job = new Job(fetchJobName) {
				public IStatus run(IProgressMonitor monitor) {
					return runInJob(elementCollector, monitor, true);
				}
			};

			// The adapter's scheduling rule serializes this job with others whose rules conflict.
			job.setRule(getDeferredAdapter(fParent).getRule(fParent));
			if (fProgressService == null) {
				job.schedule();
			} else {
				fProgressService.schedule(job);
			}
		}

		public IStatus runInJob(IDeferredLoading.ICollector elementCollector, IProgressMonitor monitor, boolean refreshUI) {
			// Kept so cancel() can stop the running fetch.
			fMonitor = monitor;
			Object[] result = null;
			try {
				//Get the children from the adapter
				result = getDeferredAdapter(fParent).fetchDeferredChildren(
						fParent, elementCollector, monitor);
			} catch (Throwable t) {
				// Any failure cancels the process, so completeJob only removes it and
				// CANCEL_STATUS is returned.
				cancel();
			}
			finally{
				System.gc();
			}

			completeJob(result, refreshUI);

			if (monitor.isCanceled()) {
				return Status.CANCEL_STATUS;
			}
			return Status.OK_STATUS;
		}

		public void completeJob(Object[] result, boolean refreshUI) {
			// Without a running workbench nothing is done, not even removing the process from the
			// map.
			if(!PlatformUI.isWorkbenchRunning()){
				return;
			}
			synchronized (this) {
				// Bumping the iteration makes earlier appendChildren UI jobs skip their refresh.
				// The completion job refreshes instead.
				++fIteration;
			}

			// remove loading process
			removeProcess(this);

			// A cancelled process is removed, but the listener gets no completed call.
			if(isCancelled()){
				return;
			}

			if(updateCompleteListener != null){
				updateCompleteListener.completed(fParent, result);
			}

            if (refreshUI) {
                // Add the elements in the UI-thread.
                final WorkbenchJob replacer = new WorkbenchJob(Messages.DeferredLoadingContentManager_0) {
                    public IStatus runInUIThread(IProgressMonitor monitor) {

                        if(updateCompleteListener != null){
                            updateCompleteListener.removeTemporary(fParent);
                        }
                        simpleRefresh(fParent);

                        return Status.OK_STATUS;
                    }

                    // Runs only from the top-level event loop, not from nested loops such as modal
                    // dialogs.
                    protected boolean shouldBeRunInTopLevelLoopsOnly() {
                        return true;
                    }

                };
                replacer.setSystem(true);
                replacer.schedule();
            }
        }

		/**
		 * Append appendedObjects to this process
		 * @param appendedObjects
		 * @param monitor2
		 */
		public void appendChildren(final Object[] appendedObjects,
				final IProgressMonitor monitor2) {
			// to prevent memory overhead
			if (fTemporaryObjects != null && fTemporaryObjects.length > 100) {
				// Once more than 100 objects are held, further batches are dropped until
				// completion refreshes.
				return;
			}

			synchronized (this) {
				++fIteration;
			}
			// Only the most recently scheduled append job refreshes the viewer. Earlier ones just
			// merge their objects.
			final int currentIteration = fIteration;

			// Add the elements in the UI-thread.
			final WorkbenchJob replacer = new WorkbenchJob(Messages.DeferredLoadingContentManager_1) {
				public IStatus runInUIThread(IProgressMonitor monitor) {
					if (fTreeViewer.getControl().isDisposed()) {
						return Status.CANCEL_STATUS;
					}

					if (monitor.isCanceled()) {
						return Status.CANCEL_STATUS;
					}

					// append children to this process
					Object[] temporaryObjects = fTemporaryObjects;
					// Null means the process was cancelled, so nothing is merged.
					if (temporaryObjects != null) {
						List<Object> objects = new LinkedList<Object>();
						// The first real batch replaces the lone placeholder. For example,
						// [pending] plus [a, b] gives [a, b], and [a, b] plus [c] gives [a, b, c].
						if (temporaryObjects.length != 1
								|| !(temporaryObjects[0] instanceof PendingUpdateAdapter)) {
							objects.addAll(Arrays.asList(temporaryObjects));
						}
						objects.addAll(Arrays.asList(appendedObjects));

						objects.toArray();
						fTemporaryObjects = objects.toArray();
					}

					if (currentIteration == fIteration) {
						if (updateCompleteListener != null) {
							updateCompleteListener.removeTemporary(fParent);
						}
						simpleRefresh(fParent);
					}

					return Status.OK_STATUS;
				}

				protected boolean shouldBeRunInTopLevelLoopsOnly() {
					return true;
				}

			};
			replacer.setSystem(true);
			replacer.schedule();
		}

		/**
		 * @return the parent of process
		 */
		public Object getParent() {
			return fParent;
		}
	}
}
