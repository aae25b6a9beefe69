/*
 * Base for action delegates that run one IMulticoreOperation against the debug group of the
 * selected target. Each instance joins a static list and listens to MulticoreManager, so group or
 * all-mode changes refresh its enablement. doAction holds the list lock for the whole run, so only
 * one such operation runs at a time. It disables every registered action before the run and
 * restores each one afterwards. Selection changes during a run go into the saved enablement rather
 * than the live action. dispose removes the instance from both the list and the manager.
 */
package com.elnerix.cdt.debug.cw.core.ui.actions;

import com.elnerix.cdt.debug.cw.core.system.model.DebugGroup;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreManagerListener;
import com.elnerix.cdt.debug.cw.core.system.model.IMulticoreOperation;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.internal.core.model.CStackFrame;
import org.eclipse.cdt.debug.internal.core.model.CThread;
import org.eclipse.cdt.debug.internal.ui.actions.AbstractListenerActionDelegate;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;

public abstract class MulticoreAbstractActionDelegate extends AbstractListenerActionDelegate
{
	/**
	 * Every live delegate of every subclass. It is guarded by synchronizing on the list itself.
	 */
	private static List<MulticoreAbstractActionDelegate> these = new ArrayList<MulticoreAbstractActionDelegate>();
	/**
	 * True only while some delegate's operation is inside op.run in doAction. setContext reads it
	 * to decide where enablement goes.
	 */
	private static boolean opRunning = false;
	
	/**
	 * Enablement to put back in postRun once the running operation finishes.
	 */
	private boolean savedEnablement;
	private String errorDialogTitleKey;
	private String errorDialogContentKey;
	private IMulticoreManagerListener listener;
	
	private IMulticoreOperation op;
	
	public MulticoreAbstractActionDelegate( IMulticoreOperation op, String errorDialogTitleKey, String errorDialogContentKey )
	{
		this.op = op;
		this.errorDialogTitleKey = errorDialogTitleKey;
		this.errorDialogContentKey = errorDialogContentKey;
		// Group and all-mode changes re-evaluate enablement against the current selection. Issued
		// operations are ignored.
		listener = new IMulticoreManagerListener() {
			public void multicoreOperationIssued( IMulticoreOperation mcop ) { }
			public void groupsChanged()
			{
				MulticoreAbstractActionDelegate.this.update( getAction(), getSelection() );
			}
			public void allModeChanged( boolean enabled )
			{
				MulticoreAbstractActionDelegate.this.update( getAction(), getSelection() );
			}
		};
		MulticoreManager.getDefault().addListener( listener );
		synchronized( these ) {
			these.add( this );
		}
	}
	
	public void dispose() {
		super.dispose();
        // Clears the operation's group before the listener and list entry are dropped.
        op.setContext( null );
        MulticoreManager.getDefault().removeListener( listener );
		synchronized( these ) {
			these.remove( this );
		}
	}
	
	protected boolean isRunInBackground()
	{
		return true;
	}
	
	protected void doAction( Object element ) throws DebugException
	{
		// The lock is held across the whole run, so other delegates' doAction, construction and
		// dispose wait until it ends.
		synchronized( these ) {
			try {
				opRunning = true;
				// Every registered delegate, this one included, saves its enablement and is
				// disabled while the operation runs.
				for( MulticoreAbstractActionDelegate delegate : these )
					delegate.preRun( this );
				MultiStatus ms = op.run();
				// A non-OK status becomes a DebugException. The finally block still restores every
				// action.
				if ( !ms.isOK() )
					throw new DebugException( ms );
			} finally {
				// The flag is cleared before postRun, so setContext calls made after this point no
				// longer redirect enablement into savedEnablement.
				opRunning = false;
				for( MulticoreAbstractActionDelegate delegate : these )
					delegate.postRun();
			}
		}
	}
	
	private void preRun( MulticoreAbstractActionDelegate runningDelegate )
	{
		/* Disable the action and save the enablement value. */
		IAction action = getAction();
		// The delegate that started the run always comes back enabled. The others come back in
		// whatever state they had.
		savedEnablement = ( runningDelegate == this ) || action.isEnabled();
		action.setEnabled( false );
	}
	
	private void postRun()
	{
		getAction().setEnabled( savedEnablement );
	}
	
	protected String getErrorDialogMessage()
	{
		return errorDialogContentKey;
	}

	protected String getErrorDialogTitle()
	{
		return errorDialogTitleKey;
	}

	protected boolean getEnableStateForSelection( IStructuredSelection selection )
	{
		DebugGroup debugGroup = getContext( selection );
		boolean enableState = debugGroup != null;
		// Selecting a target also pushes its group into the operation. Null clears it and disables
		// the action.
		setContext( debugGroup, enableState );
		return enableState;
	}
	
	protected DebugGroup getContext( IStructuredSelection ss )
	{
		// Empty or multi-element selections have no single group.
		if ( ss.size() != 1 )
			return null;
		
		Object element = ss.getFirstElement();
		// A stack frame or thread is walked up to its debug target, so any element of a target
		// resolves to that target's group.
		if ( element instanceof CStackFrame )
			element = ((CStackFrame)element).getThread();
		if ( element instanceof CThread )
			element = ((CThread)element).getDebugTarget();
		if ( !(element instanceof IDebugTarget) )
			return null;
		
		IDebugTarget target = (IDebugTarget)element;
		if( target.isTerminated() ) {
			return null;
		}
		// The manager may find no group for the target, which leaves the action disabled.
		return MulticoreManager.getDefault().findContext( target );
	}
	
	protected void clearContext()
	{
		setContext( null, false );
	}
	
	protected void setContext( DebugGroup context, boolean e )
	{
		op.setContext( context );
		// During a run the action is held disabled, so the new state is kept for postRun to apply.
		if ( opRunning )
			savedEnablement = e;
	}
	
	protected IMulticoreOperation getOp() {
		return op;
	}
}
