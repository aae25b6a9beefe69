package com.elnerix.cdt.debug.cw.core.ui.actions;

import com.elnerix.cdt.debug.cw.core.system.model.DebugGroup;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreManagerListener;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreOperation;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.internal.ui.actions.AbstractListenerActionDelegate;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Handles enablement of an operation based on the current selection.
 */
@SuppressWarnings("restriction")
public abstract class MulticoreAbstractActionDelegate extends AbstractListenerActionDelegate
{
	/**
	 * This list holds every live delegate, so a running operation can disable all multicore
	 * actions at once. All access to it synchronizes on the list.
	 */
	private static List<MulticoreAbstractActionDelegate> these = new ArrayList<MulticoreAbstractActionDelegate>();
	/**
	 * This is true only while some delegate's operation is running.
	 */
	private static boolean opRunning = false;
	/**
	 * This is the enablement restored by postRun. preRun writes it, and setContext also writes it
	 * while an operation runs.
	 */
	private boolean savedEnablement;
	
	/** Key for error dialog title text */
	private String errorDialogTitleKey;
	/** Key for error dialog content text */
	private String errorDialogContentKey;
	/** Event listener */
	private IMulticoreManagerListener listener;
	/** Handled operation */
	private IMulticoreOperation op;

	/*
	 * @param op An implementation of the operation that this action
	 * enables/disables and invokes.
	 * @param errorDialogTitleKey The key (found in DebuggerUIMessages) of the title of the
	 * error dialog that is put up if there is a failure.
	 * @param errorDialogContentKey The key (found in DebuggerUIMessages) of the content of the
	 * error dialog that is put up if there is a failure.
	 */
	public MulticoreAbstractActionDelegate(IMulticoreOperation op, String errorDialogTitleKey, String errorDialogContentKey)
	{
		this.op = op;
		this.errorDialogTitleKey = errorDialogTitleKey;
		this.errorDialogContentKey = errorDialogContentKey;
		listener = new IMulticoreManagerListener()
		{
		    public void multicoreOperationIssued(IMulticoreOperation op) {}
		    /* (non-Javadoc)
             * @see com.elnerix.cdt.debug.cw.core.system.model.IMulticoreManagerListener#allModeChanged(boolean)
             */
            public void allModeChanged(boolean g) 
			{
    		    // Enablement is recomputed from the last action and selection whenever all-mode or
    		    // the groups change.
    		    update(getAction(), getSelection());
            }

            /* (non-Javadoc)
             * @see com.elnerix.cdt.debug.cw.core.system.model.IMulticoreManagerListener#groupsChanged()
             */
			public void groupsChanged() 
			{
		        update(getAction(), getSelection());
			}
		};
		
		// The listener and the list entry are removed only in dispose, so an undisposed delegate
		// stays registered in both.
		MulticoreManager.getUnsafeInstance().addListener(listener);
        synchronized (these)
        {
    		these.add(this);
        }
	}

	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#dispose()
	 */
	@Override
    public void dispose()
	{
		super.dispose();
		// Clearing the context drops the operation's reference to its debug group.
		op.setContext(null);
		MulticoreManager.getUnsafeInstance().removeListener(listener);
		synchronized (these)
		{
			these.remove(this);
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.cdt.debug.internal.ui.actions.AbstractListenerActionDelegate#doAction(java.lang.Object)
	 */
	protected void doAction(Object element)
			throws org.eclipse.debug.core.DebugException
	{
	    synchronized (these)
	    {
		    // Holding the lock for the whole run keeps delegates from being added or removed
		    // during iteration. It also serialises operations, and constructors block until the
		    // run ends.
		    try {
		    	opRunning = true;
		    	for(MulticoreAbstractActionDelegate delegate: these)
		    		delegate.preRun(this);
		    	MultiStatus ms = op.run();
		    	// A non-OK status from the operation is passed to the caller as a DebugException.
		    	if (!ms.isOK())
		    		throw new DebugException(ms);
		    }
		    finally {
		    	// Running this in finally restores every action even when op.run throws or returns
		    	// an error.
		    	opRunning = false;
		    	for(MulticoreAbstractActionDelegate delegate: these)
		    		delegate.postRun();
		    }
	    }
	}
	
	/* 
	 * Disable the action while an operation is running.
	 */
	private void preRun(MulticoreAbstractActionDelegate runningDelegate)
	{
		IAction action = getAction();
		// The running delegate gets re-enabled when the operation completes.
		savedEnablement = (runningDelegate == this) || action.isEnabled();
		action.setEnabled(false);
	}
	
	/*
	 * Restore the enablement saved by preRun.
	 */
	private void postRun()
	{
		getAction().setEnabled(savedEnablement);
	}

	/*
	 * @return A content string for the error dialog
	 */
	protected String getErrorDialogMessage()
	{
		return errorDialogContentKey;
	}
	
	/*
	 * @return A title for the error dialog 
	 */
	protected String getErrorDialogTitle()
	{
		return errorDialogTitleKey;
	}
	
	/*
	 * @return The enablement state, given a selection
	 */
	protected boolean getEnableStateForSelection(IStructuredSelection ss)
	{
		// Default implementation enables action if we have a DebugGroup
		// for the selection. But sub-classes may opt to override for
		// different selection mechanisms.
		DebugGroup dg = getContext(ss);
	    boolean enable = (dg != null);
		// Passing the enablement lets setContext record it as the value to restore if an operation
		// is running.
		setContext(dg, enable);
		return enable;
	}

	/*
	 * @return A DebugGroup that is associated with the IStructuredSelection
	 */
	protected DebugGroup getContext(IStructuredSelection ss)
	{
		IDebugTarget debugTarget = CWDebugUIUtils.getTargetForSelection(ss);
		// A terminated or missing target gives no context, which disables the action.
		if (debugTarget != null && !debugTarget.isTerminated())
		{
		    return MulticoreManager.getUnsafeInstance().findContext(debugTarget);
		}
		return null;
	}
	
	/*
	 * Clear the operation's context to null, and disable the action
	 */
	protected void clearContext()
	{
		setContext(null, false);
	}
	
	/*
	 * Set the operation's context to the provided DebugGroup. While an
	 * operation is running, the enablement to restore afterwards is updated.
	 * @param e The desired enablement.
	 */
	protected void setContext(DebugGroup context, boolean e)
	{
		op.setContext(context);
		// Without this, postRun would later overwrite an enablement computed during the run with
		// the stale value saved by preRun.
		if (opRunning)
			savedEnablement = e;
	}
	
	/*
	 * @return The operation
	 */
	protected IMulticoreOperation getOp()
	{
		return op;
	}
	
	/*
	 * The action runs in a background thread.
	 * @return Whether to run in the background.
	 */
	@Override
    protected boolean isRunInBackground()
	{
		// doAction therefore runs off the UI thread.
		return true;
	}
}
