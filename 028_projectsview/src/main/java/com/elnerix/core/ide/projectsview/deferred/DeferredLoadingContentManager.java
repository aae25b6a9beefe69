package com.elnerix.core.ide.projectsview.deferred;

import java.util.Arrays;
import java.util.Collection;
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
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IWorkbenchSiteProgressService;
import org.eclipse.ui.progress.PendingUpdateAdapter;
import org.eclipse.ui.progress.WorkbenchJob;

/**
 * This object is used to manage load processes for deferred workbench content. Children of deferred elements are
 * fetched in background jobs and come into the viewer asynchronously.
 */
public class DeferredLoadingContentManager {
	DeferredTreeViewer fTreeViewer;

	IWorkbenchSiteProgressService fProgressService;

	// @GuardedBy(loadingProcesses)
	Hashtable<Object, LinkedList<LoadingProcess>> loadingProcesses = new Hashtable<Object, LinkedList<LoadingProcess>>();

	private ICompletionListener updateCompleteListener;

	private int inInternalRefresh = 0;

	/**
	 * @param viewer
	 * @param site
	 */
	public DeferredLoadingContentManager(DeferredTreeViewer viewer, IWorkbenchPartSite site) {
		this(viewer);
		Object progressService = getAdapter(site, IWorkbenchSiteProgressService.class);
		if (progressService != null) {
			fProgressService = (IWorkbenchSiteProgressService) progressService;
		}
	}

	/**
	 * @param tree
	 */
	public DeferredLoadingContentManager(DeferredTreeViewer tree) {
		super();
		this.fTreeViewer = tree;
	}

	/**
	 * @return true if we're in the middle of an internal refresh. (i.e. the tree's getting its children)
	 */
	public boolean isInInternalRefresh() {
		if (inInternalRefresh > 0)
			return true;
		return false;
	}

	/**
	 * Get the deferred children, starting a load if no loading process is running for the element, even if it was
	 * already loaded.
	 * 
	 * @return Object[] or <code>null</code> if it there was nothing deferred.
	 */
	public Object[] getDeferredChildren(Object object) {
		return getChildren(object, true);
	}

	/**
	 * Get the deferred children, loading them if they are not loaded yet. If we're loading, return the "loading..."
	 * node.
	 * 
	 * @return Object[] or <code>null</code> if it there was nothing deferred.
	 */
	public Object[] getChildren(Object object) {
		return getChildren(object, false);
	}

	public Object[] getChildren(Object parent, boolean forceLoad) {
		IDeferredLoading adapter = getDeferredAdapter(parent);
		if (adapter == null)
			return null;

		LoadingProcess process = findLoadingProcesses(parent,
				(!(((IDeferredLoading) (adapter)).isLoaded()) || forceLoad));

		if (process != null)
			return process.getObjects();

		return null;
	}

	/**
	 * Find the first not cancelled LoadingProcess for the given parent. If @param create is set to true, then this
	 * method will create and add the LoadingProcess.
	 * 
	 * @return the LoadingProcess or <code>null</code> if nothing was found (and create == <code>false</code>)
	 */
	protected LoadingProcess findLoadingProcesses(Object parent, boolean create) {
		synchronized (loadingProcesses) {
			LinkedList<LoadingProcess> loadingList = (LinkedList<LoadingProcess>) loadingProcesses.get(parent);
			if (loadingList == null) {
				if (!create)
					return null;

				loadingList = new LinkedList<LoadingProcess>();
				loadingProcesses.put(parent, loadingList);
			}

			Iterator iter = loadingList.iterator();
			while (iter.hasNext()) {
				LoadingProcess process = (LoadingProcess) iter.next();
				if (process.isCancelled())
					continue;
				return process;
			}

			if (create)
				return new LoadingProcess(parent, loadingList);
		}
		return null;
	}

	protected void removeProcess(LoadingProcess process) {
		synchronized (loadingProcesses) {
			LinkedList<LoadingProcess> loadingList = (LinkedList<LoadingProcess>) loadingProcesses
					.get(process.getParent());
			if (loadingList != null) {
				int i = 0;
				for (LoadingProcess match : loadingList) {
					if (process == match) {
						loadingList.remove(i);
						break;
					}
					i++;
				}
				if (loadingList.isEmpty())
					loadingProcesses.remove(process.getParent());
			}
		}
	}

	protected PendingUpdateAdapter createPendingUpdateAdapter() {
		return new PendingUpdateAdapter() {
			public String toString() {
				return getLabel(this);
			}
		};
	}

	protected IDeferredLoading getDeferredAdapter(Object element) {
		return (IDeferredLoading) getAdapter(element, IDeferredLoading.class);
	}

	/**
	 * Create and return a collector for the reciever.
	 * 
	 * Collected children are buffered and passed on to the loading process of the parent at most once per second.
	 * 
	 * @return IDeferredLoading.ICollector
	 */
	protected IDeferredLoading.ICollector createElementCollector(final Object parent) {
		return new IDeferredLoading.ICollector() {
			LinkedList<Object> buffer = new LinkedList<Object>();

			long lastTime = System.currentTimeMillis();

			public void add(Object element, IProgressMonitor monitor) {
				add(new Object[] { element }, monitor);
			}

			public void add(Object[] elements, IProgressMonitor monitor) {
				for (int i = 0; i < elements.length; i++)
					buffer.add(elements[i]);

				if (System.currentTimeMillis() - lastTime >= 1000) {
					// send batch of elements
					addChildren(parent, buffer.toArray(), monitor);
					buffer.clear();
					lastTime = System.currentTimeMillis();
				}

			}

			public void done() {
			}
		};
	}

	/**
	 * Returns the job name used for the {@link LoadingProcess}.
	 */
	protected String getFetchJobName(Object parent) {
		return NLS.bind("Fetching children of {0}", ((ILabelProvider) fTreeViewer.getLabelProvider()).getText(parent));
	}

	protected void addChildren(Object parent, Object[] children, IProgressMonitor monitor) {
		LoadingProcess process = findLoadingProcesses(parent, false);
		if (process != null)
			process.appendChildren(children, monitor);
	}

	/**
	 * Returns whether the element has a deferred loading adapter.
	 */
	public boolean isDeferredAdapter(Object element) {
		if (getDeferredAdapter(element) != null)
			return true;
		return false;
	}

	/**
	 * Register a completion listener.
	 */
	public void addUpdateCompleteListener(ICompletionListener completionListener) {
		updateCompleteListener = completionListener;
	}

	/**
	 * This method should be called to determine if we should issue a "View.refresh(element, updateLabels)" or a
	 * "View.refresh(element)". Only issue the updateLabel Refresh if the element is either NOT deferred, or it is
	 * deferred, but already loaded or being loaded.
	 */
	public boolean hasChildCountSet(Object element) {
		if (getDeferredAdapter(element) != null) {
			if (getDeferredAdapter(element).isLoaded())
				return true;
			if (inProgress(element))
				return true;
			return false;
		}

		return true;
	}

	/**
	 * @return whether or not we are currently inProgress. Will only return true if there is an load running for the
	 *         exact specified element. If you want to know if obj is in a loading sub-tree, you must manually iterate
	 *         up it's parents.
	 */
	private boolean inProgress(Object element) {
		if (findLoadingProcesses(element, false) != null)
			return true;

		return false;
	}

	/*
	 * Return whether the element is deferred or not.
	 */
	public boolean isDeferred(Object element) {
		if (getDeferredAdapter(element) != null)
			return true;

		return false;
	}

	/**
	 * Cancels all {@link LoadingProcess} for the given input object. If the input object is <code>null</code> then all
	 * loading jobs are being cancelled.
	 * 
	 * @param element
	 *            an input element or null
	 */
	public void cancelLoading(Object element) {
		synchronized (loadingProcesses) {
			if (element == null) {
				for (Iterator iterator = loadingProcesses.values().iterator(); iterator.hasNext();) {
					LinkedList<LoadingProcess> list = (LinkedList<LoadingProcess>) iterator.next();
					for (LoadingProcess process : list) {
						process.cancel();
					}
				}
			} else {
				LinkedList<LoadingProcess> list = (LinkedList<LoadingProcess>) loadingProcesses.get(element);
				if (list != null) {
					for (LoadingProcess process : list) {
						process.cancel();
					}
				}
			}
		}

		if (updateCompleteListener != null)
			updateCompleteListener.cancel(element);
	}

	/**
	 * Gets the adapter for the given element.
	 * 
	 * @param element
	 *            the element
	 * @param type
	 *            the class of the desired adapter
	 * @return the desired adapter, or <code>null</code> if none
	 */
	public static Object getAdapter(Object element, Class type) {
		Assert.isNotNull(type);
		if (element == null)
			return null;

		if (type.isInstance(element))
			return element;

		// If the object cannot provide the requested type, check
		// to see if it implements IAdaptable and if so delegate.
		if (element instanceof IAdaptable) {
			IAdaptable a = (IAdaptable) element;
			Object adapter = a.getAdapter(type);
			if (adapter != null) {
				Assert.isTrue(type.isInstance(adapter));
				return adapter;
			}
		}

		// If the runtime did not supply the request adapter
		// try to use the AdapterManager to load an adapter from
		// a plugin. Don't do this if the object defines its
		// own adapters.
		if (!(element instanceof PlatformObject)) {
			Object adapter = Platform.getAdapterManager().getAdapter(element, type);
			if (adapter != null)
				return adapter;

		}

		return null;
	}

	public ICompletionListener getUpdateCompleteListener() {
		return updateCompleteListener;
	}

	/**
	 * Refreshes the tree viewer and ignores <code>Exception</code>s thrown.
	 * 
	 * @param element
	 */
	protected void simpleRefresh(Object element) {
		try {
			if (element != null)
				fTreeViewer.refresh(element);
			else
				fTreeViewer.refresh();
		} catch (Exception e) {
			// ignore error as it may have been disposed
		}
	}

	/**
	 * Refreshes a tree starting at the given element, marking the refresh as internal while it runs.
	 * 
	 * @param element
	 *            the element to start at
	 */
	public void structuralRefresh(Object element) {
		inInternalRefresh++;
		try {
			if (element != null)
				fTreeViewer.refresh(element);
			else
				fTreeViewer.refresh();
		} catch (Exception e) {
			// ignore error as it may have been disposed
		} finally {
			inInternalRefresh--;
		}
	}

	/**
	 * Refreshes a tree starting at the given element, marking the refresh as internal while it runs.
	 * 
	 * @param element
	 *            then element to start at
	 * @param updateLabels
	 */
	public void structuralRefresh(Object element, boolean updateLabels) {
		inInternalRefresh++;
		try {
			if (element != null)
				fTreeViewer.refresh(element, updateLabels);
			else
				fTreeViewer.refresh(updateLabels);
		} catch (Exception e) {
			// ignore error as it may have been disposed
		} finally {
			inInternalRefresh--;
		}
	}

	/**
	 * Suppress update. Populate the data under the parent element synchronously.
	 * 
	 * @param parent
	 *            parent element to fetch data from
	 */
	public void loadSynchronized(Object parent) {
		LinkedList<LoadingProcess> list = new LinkedList<LoadingProcess>();
		LoadingProcess job = new LoadingProcess(parent, list, false);
		job.runInJob(createElementCollector(parent), new NullProgressMonitor(), false);
	}

	/**
	 * Interface for listener that will fire when progress is completed.
	 */
	public interface ICompletionListener {
		/**
		 * Notify the listener that the job has completed.
		 * 
		 * @param parent
		 * @param children
		 */
		public void completed(Object parent, Object[] children);

		/**
		 * Remove the pending placeholder object.
		 * 
		 * @param parent
		 */
		public void removeTemporary(Object parent);

		/**
		 * Cancel pending UI updates
		 * 
		 * @param parent
		 */
		public void cancel(Object parent);
	}

	/**
	 * A single deferred request for the children of a parent element. It holds the placeholder or the children
	 * fetched so far and can be cancelled.
	 */
	protected class LoadingProcess {
		private Object fParent;
		private volatile Object[] fTemporaryObjects;
		private volatile IProgressMonitor fMonitor = null;
		private volatile boolean fIsCancelled = false;
		private volatile int fIteration = 0;

		/**
		 * Creates a loading process and starts it immediately.
		 */
		public LoadingProcess(Object parent, LinkedList<LoadingProcess> loadingList) {
			this(parent, loadingList, true);
		}

		/**
		 * User can opt to create a loading process without actually running it.
		 * 
		 * @param start
		 *            should the loading process be started immediately (true) or not started (false)?
		 */
		public LoadingProcess(Object parent, LinkedList<LoadingProcess> loadingList, boolean start) {
			loadingList.add(this);
			this.fParent = parent;
			PendingUpdateAdapter placeHolder = createPendingUpdateAdapter();
			this.fTemporaryObjects = new Object[] { placeHolder };
			if (start) {
				startLoading();
			}
		}

		/**
		 * return the parent element's temporary object list (ie.- the "Loading..." placeholder) or the cumulative list
		 * of all children fetched so far.
		 */
		public Object[] getObjects() {
			return fTemporaryObjects;
		}

		/**
		 * Cancel our load monitor and clear out any temporary nodes.
		 */
		public void cancel() {
			if (!fIsCancelled) {
				fTemporaryObjects = null;
				if (fMonitor != null)
					fMonitor.setCanceled(true);

				fIsCancelled = true;
			}
		}

		/**
		 * Return whether the receiver has been cancelled.
		 * 
		 * @return whether this process has been cancelled
		 */
		public boolean isCancelled() {
			return fIsCancelled;
		}

		/**
		 * Returns whether the receiver loads children of the given element.
		 * 
		 * @param element
		 *            the element to check
		 * @return whether this process loads children of the given element
		 */
		public boolean matches(Object element) {
			return fParent.equals(element);
		}

		protected void startLoading() {

			String jobName = getFetchJobName(fParent);

			final IDeferredLoading.ICollector collector = createElementCollector(fParent);

			final Job job = new Job(jobName) {
				public IStatus run(IProgressMonitor monitor) {
					return runInJob(collector, monitor, true);
				}
			};
			IDeferredLoading adapter = getDeferredAdapter(fParent);
			ISchedulingRule rule = adapter.getRule(fParent);
			job.setRule(rule);
			if (fProgressService == null) {
				job.schedule();
			} else {
				fProgressService.schedule(job);
			}
		}

		/**
		 * Fetches the deferred children of the parent and completes the process.
		 * 
		 * @param collector
		 *            the collector to recieve results
		 * @param monitor
		 *            the monitor to display job progress
		 * @param recursive
		 *            whether to schedule a view update after completion
		 * @return the finished status of the job
		 */
		public IStatus runInJob(final IDeferredLoading.ICollector collector, IProgressMonitor monitor,
				boolean recursive) {
			fMonitor = monitor;

			Object[] result = null;
			try {
				result = getDeferredAdapter(fParent).fetchDeferredChildren(fParent, collector, monitor);
			} catch (Throwable t) {
				cancel();
			}

			completeJob(result, recursive);

			if (monitor.isCanceled())
				return Status.CANCEL_STATUS;

			return Status.OK_STATUS;
		}

		public void completeJob(Object[] result, boolean recursive) {
			if (!PlatformUI.isWorkbenchRunning())
				return;

			// only need to synchronize minor update to internal state - not whole method.
			synchronized (this) {
				fIteration++;
			}
			removeProcess(this);

			if (isCancelled()) {
				// this process has already been cancelled, so it does nothing more.
				return;
			}

			if (updateCompleteListener != null) {
				updateCompleteListener.completed(fParent, result);
			}

			if (recursive) {
				// update the view
				WorkbenchJob updateJob = new WorkbenchJob("Remove From View") { //$NON-NLS-1$
					public IStatus runInUIThread(IProgressMonitor updateMonitor) {
						if (updateCompleteListener != null)
							updateCompleteListener.removeTemporary(fParent);
						simpleRefresh(fParent);
						return Status.OK_STATUS;
					}

				};
				updateJob.setSystem(true);
				updateJob.schedule();
			}

		}

		/**
		 * Schedules a UI job that adds the children to the temporary objects of the parent and, if no newer update
		 * came in meanwhile, refreshes the parent.
		 */
		public void appendChildren(final Object[] children, final IProgressMonitor monitor) {
			// if too many elements have already come in, then let's not bother with the update until we're done
			if (fTemporaryObjects != null && fTemporaryObjects.length > 100)
				return;

			// only need to synchronize minor update to internal state - not whole method.
			synchronized (this) {
				fIteration++;
			}
			final int currentIteration = fIteration;

			WorkbenchJob appendJob = new WorkbenchJob("Adding children") { //$NON-NLS-1$
				public IStatus runInUIThread(IProgressMonitor updateMonitor) {
					if (fTreeViewer.getControl().isDisposed() || updateMonitor.isCanceled()) {
						return Status.CANCEL_STATUS;
					}
					Object[] objects = fTemporaryObjects;
					if (objects != null) {
						LinkedList<Object> all = new LinkedList<Object>();

						// strip out the pending dummy object unless it was the only thing there
						if (!(objects.length == 1 && objects[0] instanceof PendingUpdateAdapter))
							all.addAll(Arrays.asList(objects));

						all.addAll(Arrays.asList(children));

						all.toArray();

						fTemporaryObjects = all.toArray();
					}

					if (currentIteration == fIteration) {
						if (updateCompleteListener != null)
							updateCompleteListener.removeTemporary(fParent);

						simpleRefresh(fParent);
					}

					return Status.OK_STATUS;
				}
			};
			appendJob.setSystem(true);
			appendJob.schedule();
		}

		public Object getParent() {
			return fParent;
		}
	}
}
