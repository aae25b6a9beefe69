package com.elnerix.system.browser.ui;

import org.eclipse.cdt.debug.internal.core.model.CDebugElement;
import org.eclipse.cdt.debug.internal.core.model.CDebugTarget;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.progress.UIJob;

/*
 * Refreshes the viewer when it reappears if debug events arrived while it was
 * hidden.
 * 
 * If debug events arrive two or more times before the viewer shows up again, we only
 * force one update
 */
public abstract class ContentProviderAutoUpdater implements IDebugEventSetListener
{
	protected final Viewer fViewer;
	private boolean fViewerIsHidden;
	/**
	 * Starts true so the first show refreshes even when no event arrived while hidden.
	 */
	private boolean fRefreshPending = true;
	
	public ContentProviderAutoUpdater(Viewer viewer)
	{
		fViewer = viewer;
		
		// Stays registered until dispose; without it, events for this viewer keep arriving.
		DebugPlugin.getDefault().addDebugEventListener(this);
		
	}
	
	/**
	 * Only pass on events that look like they have to do directly with the thing we're
	 * looking at.
	 * @param events
	 */
	public void handleDebugEvents(final DebugEvent[] events)
	{
		for (final DebugEvent event : events)
		{
			// Only suspends raised by the debug target itself count; thread or frame suspends are
			// ignored.
			if (event.getKind() == DebugEvent.SUSPEND && event.getSource() instanceof CDebugTarget)
			{
				if (belongToSameDebugTarget(event.getSource(),fViewer.getInput()))
				{
					invalidate();
				}
			}
		}
	}

	/**
	 * Synchronized with show and hide so a visibility change can't land between the hidden check
	 * and setting the pending mark.
	 */
	protected synchronized void invalidate()
	{	
		if (fViewerIsHidden)
		{
			fRefreshPending = true;
		}
		else
		{
			// Viewer refresh must run on the UI thread, while debug events may arrive on another.
			UIJob job = new UIJob("update tasks table") {
				public IStatus runInUIThread(IProgressMonitor monitor) {
					fViewer.refresh();
					return Status.OK_STATUS;
				}
			};
			job.schedule();
		}
	}

	protected void elementsRequested()
	{
		fRefreshPending = false;
	}

	public void dispose()
	{
		DebugPlugin.getDefault().removeDebugEventListener(this);
	}
	
	public synchronized void viewerAboutToBeShown()
	{
		fViewerIsHidden = false;
		
		if (fRefreshPending)
		{
			// Called directly, so callers must already be on the UI thread.
			fViewer.refresh();
		}
	}
	
	public synchronized void viewerAboutToBeHidden()
	{
		fViewerIsHidden = true;
	}

	private boolean belongToSameDebugTarget(final Object obj1,final Object obj2)
	{
		if (obj1 instanceof CDebugElement && obj2 instanceof CDebugElement)
		{
			final IDebugTarget t1 = ((CDebugElement) obj1).getDebugTarget();
			final IDebugTarget t2 = ((CDebugElement) obj2).getDebugTarget();
			
			return t1.equals(t2);
		}
		
		return false;
	}
	
	
}
