/*
 * Table viewer that loads a memory block input off the UI thread and then refreshes on the UI
 * thread. setInput(IMemoryBlock, Action) turns off redraw, marks a load as in progress and
 * schedules a system job that calls the inherited setInput. The inputChanged hook then refreshes,
 * packs the columns, clears the flag, turns redraw back on and runs the pending initial action
 * once, if the table is visible.
 */
package com.elnerix.cdt.debug.cw.core.ui.memoryrenderings;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.model.IMemoryBlock;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.progress.UIJob;

public class RenderingViewer extends TableViewer {

	/**
	 * True from the moment a load is scheduled until the finally block of the UI refresh; while it
	 * is set, further setInput calls are ignored and the initial action is held back.
	 */
	private boolean fSettingInput = false;

	private Action fInitialAddressAction;

	public RenderingViewer(Composite parent) {
		super(parent);
	}

	private synchronized void initialAddress() {
		if(fInitialAddressAction != null && !fSettingInput && getControl().isVisible())
		{
			Action action = fInitialAddressAction;
			// Cleared before running, so the action fires at most once per input.
			fInitialAddressAction = null;
			action.run();
		}
	}

	public final void setInput(final IMemoryBlock newInput,final Action initialAction)
	{
		if (fSettingInput || getInput()==newInput)
			return;
		//null the input
		if (newInput==null)
		{
			// The Object cast selects the inherited overload, so this call does not recurse into
			// this method.
			setInput((Object) null);
			if (fInitialAddressAction!=null)
			{
				synchronized(fInitialAddressAction)
				{
					fInitialAddressAction = null;
				}
			}
			return;
		}
		
		fSettingInput = true;
		fInitialAddressAction = initialAction;
		
		getControl().setRedraw(false);
		final Job job = new Job("Retrieving Mixed Source") { //$NON-NLS-1$
			protected IStatus run(IProgressMonitor monitor) {
				internalSetInput(newInput);
				return Status.OK_STATUS;
			}
		};
		job.setSystem(true);
		job.schedule();
	}

	private void internalSetInput(IMemoryBlock input) {
		setInput(input);
	}

	protected void inputChanged(Object newInput, Object oldInput)
	{
		final Runnable runnable = new Runnable()
		{
			public void run()
			{
				if (getTable().isDisposed())
					return;
				try {
					preservingSelection(new Runnable()
					{
						public void run()
						{
							internalRefresh(getRoot());
						}
					});
				} finally {

					pack();
					fSettingInput = false;
					getControl().setRedraw(true);
					initialAddress();
				}
			}
		};
		
		// refresh directly when on the UI thread, otherwise in a UI job
            if (Display.getCurrent() != null) {
                // Already on a display thread, so the refresh runs inline; a call from the job
                // thread is handed to a UI job instead.
                runnable.run();
            } else {
                UIJob uijob = new UIJob("Mixed Source Table Rendering UI Job") { //$NON-NLS-1$
                    public IStatus runInUIThread(IProgressMonitor monitor) {
                        runnable.run();
                        return Status.OK_STATUS;
                    }
                };
                uijob.setSystem(true);
                uijob.schedule();
            }
	}

	private void pack() {
		TableColumn[] columns = getTable().getColumns();
		for (int i=0; i<columns.length; i++)
		{
			columns[i].pack();
		}
	}
}
