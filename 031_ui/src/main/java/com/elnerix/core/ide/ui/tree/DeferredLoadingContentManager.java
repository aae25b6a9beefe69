package com.elnerix.core.ide.ui.tree;

import com.elnerix.core.ide.ui.Messages;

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

public class DeferredLoadingContentManager {
	
	DeferredTreeViewer fTreeViewer;
	IWorkbenchSiteProgressService fProgressService;
	/**
	 * Keyed by parent; every access locks this table. A list can still hold cancelled processes
	 * until their job completes and removes them.
	 */
	Hashtable<Object,LinkedList<LoadingProcess>> loadingProcesses = new Hashtable<Object,LinkedList<LoadingProcess>>();
	private ICompletionListener updateCompleteListener;
	
	/**
	 * A counter rather than a flag, so nested structuralRefresh calls keep isInInternalRefresh
	 * true until the outermost one returns.
	 */
	private int inInternalRefresh = 0;
	/**
	 * Construct a new instance that schedules its fetch jobs through the
	 * progress service of the given site, if it has one.
	 * 
	 * @param viewer
	 * @param site
	 */
	public DeferredLoadingContentManager(DeferredTreeViewer viewer, IWorkbenchPartSite site) {
		this(viewer);
		// Without a progress service, fetch jobs are scheduled directly on the job manager.
		Object p = getAdapter(site, IWorkbenchSiteProgressService.class);
		if(p != null) fProgressService = (IWorkbenchSiteProgressService)p;
	}
	
	/**
	 * Construct a new instance of DeferredLoadingContentManager.
	 * 
	 * @param viewer Viewer to defer loading for.
	 */
	public DeferredLoadingContentManager(DeferredTreeViewer viewer) {
		super();
		fTreeViewer = viewer;
	}

	public boolean isInInternalRefresh() {
		if(inInternalRefresh > 0) return true;
		return false;
	}
	/**
	 * Return the current list of children for parent, starting a fetch job if necessary.
	 * 
	 * @param parent Parent to fetch children for.
	 * @return Object[]
	 */
	public Object[] getDeferredChildren(Object parent) {
		return getChildren(parent, true);
	}
	
	/**
	 * Return the current list of children for parent, starting a fetch job if necessary.
	 * 
	 * @param parent Parent to fetch children for.
	 * @return Object[]
	 */
	public Object[] getChildren(Object parent) {
		return getChildren(parent, false);
	}
	
	/**
	 * Return the current list of children for parent, starting a fetch job if necessary.
	 * 
	 * @param parent Parent to fetch children for.
	 * @return Object[]
	 */
	public Object[] getChildren(Object parent, boolean reload) {
		Object[] result = null;
		IDeferredLoading adapter = getDeferredAdapter(parent);
		
		if (adapter == null) {
			// Elements without an IDeferredLoading adapter get null, not an empty array.
			return null;
		}
		
		// A fetch is forced when the adapter is not loaded, or when the caller asks for a reload.
		boolean hasPending = !adapter.isLoaded();
		// Start a job to get the children
		
		LoadingProcess process = findLoadingProcesses(parent,(hasPending || reload));

		if (process != null)
			result = process.getObjects();

		return result;
	}

	/**
	 * Find the process for parent, or null if there isn't one. If spawn is true
	 * then create one if it doesn't exist.
	 * 
	 * @param parent
	 * 
	 * @param spawn
	 *            Create a new LoadingProcess if it is not found.
	 * @return LoadingProcess
	 */
	protected LoadingProcess findLoadingProcesses(Object parent, boolean spawn) {
		synchronized (loadingProcesses) {
			LinkedList<LoadingProcess> processes = loadingProcesses.get(parent);
			
			if (processes == null) {
				if (!spawn)
					return null;
				processes = new LinkedList<LoadingProcess>();
				loadingProcesses.put(parent,processes);
			}
			// The first process that is not cancelled is reused, so repeated getChildren calls for
			// one parent share a single fetch job.
			for (LoadingProcess process : processes)
				if (!process.isCancelled())
					return process;
			
			if(spawn){
				// The constructor registers itself in this list and starts its job while the table
				// lock is still held.
				return new LoadingProcess(parent, processes);
			}
			return null;
		}
	}

	/**
	 * Remove a LoadingProcess.
	 * 
	 * @param process
	 */
	protected void removeProcess(LoadingProcess process) {
		synchronized (loadingProcesses) {
			LinkedList<LoadingProcess> processes = loadingProcesses.get(process.getParent());
			if (processes != null) {
				int index = 0;
				for (LoadingProcess item : processes){
					// Matched by identity, not equals, so only this exact process is removed.
					if (process == item) {
						processes.remove(index);
						break;
					}
					index++;
				}
				// Empty lists are dropped, so inProgress sees no entry once the last process for a
				// parent is gone.
				if(processes.isEmpty())
					loadingProcesses.remove(process.getParent());
			}
		}
	}

	/**
	 * LoadingProcess is the object that is used to handle loading requests.
	 * 
	 */
	protected class LoadingProcess {

		private Object fParent;
		private volatile Object[] fTemporaryObjects;
		private volatile IProgressMonitor fMonitor = null;
		private volatile boolean fIsCancelled = false;
		private volatile int fIteration = 0;

		/**
		 * Construct a new instance of LoadingProcess for a given parent.
		 * Register this object as a loading process in loadingProcesses.
		 * 
		 * @param parent
		 */
		public LoadingProcess(Object parent, LinkedList<LoadingProcess> processes) {
			processes.add(this);
			fParent = parent;
			PendingUpdateAdapter pua = createPendingUpdateAdapter();
			// The viewer shows this placeholder as the only child until the first batch is merged.
			fTemporaryObjects = new Object[] {pua};
			startLoading();
		}

		/**
		 * Return the current objects.
		 * 
		 * @return Object[] Array containing the loading node, or the collected
		 *         children.
		 */
		public Object[] getObjects() {
			return fTemporaryObjects;
		}

		/**
		 * Cancel this process. Actual cancelling of the job must be done by
		 * the job itself.
		 * 
		 */
		public void cancel() {
			if (!fIsCancelled) {
				// Clearing the objects makes getChildren return null for this process and makes
				// queued append jobs skip the merge.
				fTemporaryObjects = null;
				if (fMonitor != null)
					fMonitor.setCanceled(true);
				fIsCancelled = true;
			}
		}

		/**
		 * Return whether or not this process has been cancelled.
		 * 
		 * @return boolean
		 */
		public boolean isCancelled() {
			return fIsCancelled;
		}

		/**
		 * Return whether or not the supplied object matches the one in this
		 * process.
		 * 
		 * @param object
		 * @return boolean
		 */
		public boolean matches(Object object) {
			return fParent.equals(object);
		}

		/**
		 * Start off the loading process.
		 * 
		 */
		protected void startLoading() {
			String jobName = getFetchJobName(fParent);
			IDeferredLoading.ICollector collector = createElementCollector(fParent);
			
			Job job = new Job(jobName) {
				/*
				 * (non-Javadoc)
				 * 
				 * @see org.eclipse.core.internal.jobs.InternalJob#run(org.eclipse.core.runtime.IProgressMonitor)
				 */
				public IStatus run(IProgressMonitor monitor) {
					fMonitor = monitor;
					Object[] oa = null;
					
					try {
						// Checked again inside the job. If the adapter is already loaded, nothing
						// is fetched and completeJob receives null.
						if (!getDeferredAdapter(fParent).isLoaded()) {
							oa = getDeferredAdapter(fParent).fetchDeferredChildren(fParent, collector, monitor);
						}
					} catch (Throwable t) {
						cancel();
					}
					completeJob(oa);
					if (monitor.isCanceled())
						return Status.CANCEL_STATUS;
					return Status.OK_STATUS;
				}
			};
			// The adapter's scheduling rule keeps conflicting fetches from running at the same
			// time.
			job.setRule(getDeferredAdapter(fParent).getRule(fParent));
			if (fProgressService == null)
				job.schedule();
			else
				fProgressService.schedule(job);
		}

		/**
		 * Work is complete.
		 * 
		 * @param children
		 */
		public void completeJob(Object[] children) {
			
			// Without a running workbench nothing after this point runs, including removal from
			// loadingProcesses.
			if(!PlatformUI.isWorkbenchRunning()) return;
			
			//update the iteration count so that the next one will run
			synchronized (this) {
				// This also makes any append jobs still queued skip their refresh; the
				// completion's own UI job does the refresh instead.
				fIteration++;
			}
			
			// Removal happens before the refresh is queued, so a lookup during that refresh finds
			// no running process. getChildren then starts a new one only if the adapter still
			// reports not loaded, or a reload is asked for.
			removeProcess(this);
			
			if (!isCancelled()) {
				
				if(updateCompleteListener != null) {
					updateCompleteListener.completed(fParent, children);
				}
				
				WorkbenchJob job = new WorkbenchJob("Remove From View") {
					/*
					 * (non-Javadoc)
					 * 
					 * @see org.eclipse.ui.progress.UIJob#runInUIThread(org.eclipse.core.runtime.IProgressMonitor)
					 */
					public IStatus runInUIThread(IProgressMonitor monitor) {

						if(updateCompleteListener != null) updateCompleteListener.removeTemporary(fParent);
						
						simpleRefresh(fParent);						

						return Status.OK_STATUS;

					}
				};		
				job.setSystem(true);
				job.schedule();
			}
		}

		/**
		 * Add the children to the temporary collection.
		 * 
		 * @param children
		 * @param monitor
		 */
		public void appendChildren(final Object[] children, IProgressMonitor monitor) {
			
			//Cancel the operation if over 100 deferred elements
			if (fTemporaryObjects != null && fTemporaryObjects.length > 100)
				return;
			
			//Update the iteration count so only the last one will run
			synchronized (this) {
				fIteration++;
			}
			// Captured right after the increment. The UI job refreshes only if no later append or
			// completion has bumped fIteration since, so a burst of batches ends in a single
			// refresh.
			final int currentIteration = fIteration;
					
			WorkbenchJob job = new WorkbenchJob("Adding children") {
				public IStatus runInUIThread(IProgressMonitor monitor) {
					// The viewer may be disposed by the time this runs on the UI thread.
					if (fTreeViewer.getControl().isDisposed())
						return Status.CANCEL_STATUS;
					if (monitor.isCanceled())
						return Status.CANCEL_STATUS;
					// Read once; cancel() may null the field at any time, and then the batch is
					// not merged.
					Object[] current = fTemporaryObjects;
					
					if (current != null) {
						List<Object> newResults = new LinkedList<Object>();
						// If the array has 1 object in it and it is a pending adapter,
						// don't add it.
						if (!(current.length == 1 && (current[0] instanceof PendingUpdateAdapter)))
							newResults.addAll((Collection<? extends Object>) Arrays.asList(current));
						
						newResults.addAll((Collection<? extends Object>) Arrays.asList(children));
						
						newResults.toArray();
						fTemporaryObjects = newResults.toArray();						
					}
					
					if(currentIteration == fIteration) {
						
						if(updateCompleteListener != null) updateCompleteListener.removeTemporary(fParent);
						
						simpleRefresh(fParent);
					}
					return Status.OK_STATUS;
				}
			};
			job.setSystem(true);
			job.schedule();
		}

		/**
		 * Return the object associated with this process.
		 * 
		 * @return Object
		 */
		public Object getParent() {
			return fParent;
		}
	}
	
	/**
	 * Create a placeholder to use for pending updates.
	 * 
	 * @return PendingUpdateAdapter
	 */
	protected PendingUpdateAdapter createPendingUpdateAdapter() {
		return new PendingUpdateAdapter() {
			public String toString() {
				return getLabel(this);
			}
		};
	}

	/**
	 * Return the IDeferredLoading adapter for the given object if it exists. If it
	 * does not, return null.
	 * 
	 * @param element
	 * @return IDeferredLoading
	 */
	protected IDeferredLoading getDeferredAdapter(Object element) {
		return (IDeferredLoading) getAdapter(element, IDeferredLoading.class);
	}

	/**
	 * Create a collector to handle incoming elements and add them to the tree.
	 * 
	 * This implementation adds elements each second
	 * 
	 * @param parent
	 * @return IDeferredLoading.ICollector
	 */
	protected IDeferredLoading.ICollector createElementCollector(final Object parent) {
		return new IDeferredLoading.ICollector() {
			LinkedList<Object> buffer = new LinkedList<Object>();
			long lastTime = System.currentTimeMillis();
			
			/* (non-Javadoc)
			 * @see org.eclipse.cdt.core.model.IDeferredLoading.ICollector#add(java.lang.Object, org.eclipse.core.runtime.IProgressMonitor)
			 */
			public void add(Object element, IProgressMonitor monitor) {
				add(new Object[] {element},monitor);
			}
			/* (non-Javadoc)
			 * @see org.eclipse.cdt.core.model.IDeferredLoading.ICollector#add(java.lang.Object[], org.eclipse.core.runtime.IProgressMonitor)
			 */
			public void add(Object[] elements, IProgressMonitor monitor) {
				for(int i = 0; i < elements.length; i++) {
					buffer.add(elements[i]);
				}

				// Elements added within 1000 ms of the previous flush stay buffered until a later
				// add. done() does not flush the buffer.
				if((System.currentTimeMillis() - lastTime) >= 1000){
					addChildren(parent, buffer.toArray(), monitor);
					buffer.clear();
					lastTime = System.currentTimeMillis();
				}
			}
			/* (non-Javadoc)
			 * @see org.eclipse.cdt.core.model.IDeferredLoading.ICollector#done()
			 */
			public void done() {
				
			}
		};
	}

	/**
	 * Get the fetch job name for the job responsible for getting the
	 * information.
	 * 
	 * @param parent
	 * @return String
	 */
	protected String getFetchJobName(Object parent) {
		// The job name uses the label provider's text when it is an ILabelProvider, otherwise an
		// empty name in the message.
		if (fTreeViewer.getLabelProvider() instanceof ILabelProvider)
			return NLS.bind(Messages.DeferredLoadingContentManager_fetchingChildren,((ILabelProvider)fTreeViewer.getLabelProvider()).getText(parent));
		
		return NLS.bind(Messages.DeferredLoadingContentManager_fetchingChildren, "");
	}

	/**
	 * Add the children to the parent in the viewer.
	 * 
	 * @param parent
	 * @param children
	 */
	protected void addChildren(Object parent, Object[] children, IProgressMonitor monitor) {
		LoadingProcess process = findLoadingProcesses(parent, false);
		if (process != null) {
			process.appendChildren(children, monitor);
		}
	}

	/**
	 * Return whether or not the element has an IDeferredLoading adapter.
	 * 
	 * @param element
	 * @return boolean
	 */
	public boolean isDeferredAdapter(Object element) {
		if(getDeferredAdapter(element) != null) return true;
		return false;
	}

	/**
	 * Set the update complete listener.
	 */
	public void addUpdateCompleteListener(ICompletionListener listener) {
		this.updateCompleteListener = listener;
	}

	/**
	 * Return whether or not the count of children for an object has been set.
	 * @param element
	 * @return boolean
	 */
	public boolean hasChildCountSet(Object element) {
		// Elements without a deferred adapter always count as set. Deferred ones count only once
		// loaded or while a process is registered for them.
		if(getDeferredAdapter(element) != null) {
			if(getDeferredAdapter(element).isLoaded()) return true;
			if(inProgress(element)) return true;
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Return whether or not there is a load in progress or in a table for the
	 * argument object. 
	 * 
	 * @param object
	 * @return boolean
	 */
	private boolean inProgress(Object object) {
		if(findLoadingProcesses(object, false) != null) return true;
		return false;
	}

	/**
	 * Return whether or not the element is a deferred one.
	 * @param element
	 * @return boolean
	 */
	public boolean isDeferred(Object element) {
		if(getDeferredAdapter(element) != null) return true;
		return false;
	}

	/**
	 * Cancels loading in progress for element. Pass in null to cancel all loading.
	 * @param element
	 */
	public void cancelLoading(Object element) {
		
		synchronized (loadingProcesses) {
			if(element == null){
				Collection<LinkedList<LoadingProcess>> processes = loadingProcesses.values();
				Iterator<LinkedList<LoadingProcess>> procIter = processes.iterator();
				while (procIter.hasNext()) {
					for (LoadingProcess process : procIter.next())
						process.cancel();
				}
				
			}else{
				LinkedList<LoadingProcess> processes = loadingProcesses.get(element);
				if (processes != null)
					for (LoadingProcess process : processes)
						process.cancel();
			}
		}
	
		// Called outside the lock, and also with a null element when all loading is cancelled.
		if(updateCompleteListener != null) {
			updateCompleteListener.cancel(element);
		}
	}

	/**
	 * Gets the adapter for the specified adaptable object. Returns
	 * <code>null</code> if such an adapter can not be found. The result is
	 * only guaranteed to be of type Object. The caller of this method should
	 * cast it to the expected type.
	 * 
	 * @param adaptable
	 *            The source of the adaptation request; <code>null</code>
	 *            yields <code>null</code>
	 * @param adapterType
	 *            The type of adapter to look up, must not be <code>null</code>
	 * @return the adapter or <code>null</code>
	 */
	public static Object getAdapter(Object adaptable, Class adapterType) {
		Assert.isNotNull(adapterType);
		if (adaptable == null) {
			return null;
		}
		// Lookup order: the object itself, then its own IAdaptable answer, then the adapter
		// manager.
		if (adapterType.isInstance(adaptable)) {
			return adaptable;
		}

		Object result = null;
		if (adaptable instanceof IAdaptable) {
			result = ((IAdaptable) adaptable).getAdapter(adapterType);
			if (result != null) {
				// Sanity-check
				Assert.isTrue(adapterType.isInstance(result));
				return result;
			}
		}

		// PlatformObject.getAdapter already consults the adapter manager, so asking it again is
		// skipped.
		if (!(adaptable instanceof PlatformObject)) {
			result = Platform.getAdapterManager().getAdapter(adaptable, adapterType);
			if (result != null) {
				return result;
			}
		}
		return null;
	}
	
	/**
	 * Return the update complete listener.
	 * 
	 * @return ICompletionListener
	 */
	public ICompletionListener getUpdateCompleteListener() {
		return updateCompleteListener;
	}

	protected void simpleRefresh(Object element) {
		
		try {
			if(element != null) {
				fTreeViewer.refresh(element);
			} else {
				fTreeViewer.refresh();
			}
		} catch(Exception e) {
			//Swallow the protected refresh exception
		}
	}
	
	public void structuralRefresh(Object element) {
		// The counter goes up before the refresh and down in finally, so a thrown refresh cannot
		// leave it raised.
		inInternalRefresh++;
		try {
			if(element != null) {
				fTreeViewer.refresh(element);
			} else {
				fTreeViewer.refresh();
			}
		} catch(Exception e) {
			//Swallow the protected refresh exception
		} finally {
			inInternalRefresh--;
		}
	}

	public void structuralRefresh(Object element, boolean updateLabels) {
		inInternalRefresh++;
		try {
			if(element != null) {
				fTreeViewer.refresh(element, updateLabels);
			} else {
				fTreeViewer.refresh(updateLabels);
			}
		} catch(Exception e) {
			//Swallow the protected refresh exception
		} finally {
			inInternalRefresh--;
		}
	}

	public interface ICompletionListener {
		void completed(Object parent, Object[] children);
		void removeTemporary(Object parent);
		void cancel(Object element);
	}
	
}
