/*
 * Asks the debugger engine to flush cached target data for the debug targets behind the selection,
 * and runs in the background. Debug elements, launches and processes are resolved to a platform
 * debug target and then, through adapters, to this plugin's CDI Target. The action is enabled only
 * for elements that resolve. getSelection collapses a multi-element selection into distinct
 * platform targets, and selectionChanged reads the Debug view's selection after initialisation.
 */
package com.elnerix.cdt.debug.cw.core.ui.actions;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.ui.DebuggerUIMessages;

import cwdbg.DebuggerEngine;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.internal.ui.actions.AbstractListenerActionDelegate;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;

/*
 * Action delegate for refreshing (flushing) all target data.
 * 
 * It sends the "FlushCachedTargetData" command to the debugger 
 * engine for every debug target represented by the selected debug model element
 */

public class RefreshAllAction extends AbstractListenerActionDelegate 
{
	protected void doAction( Object element ) throws DebugException
	{
		Target target = getTargetFromElement( element );
		if ( target != null ) {
			// The engine is found through the target's CORBA context. With no engine, nothing is
			// flushed and no error is raised.
			DebuggerEngine de = CWCorbaMgr.getDebuggerEngineInterface( target.getCorbaContext() );
			if( de == null ) {
				return;
			}
			de.FlushCachedTargetData( target.getCwdbgProcess() );
			// Re-enables the action after a successful flush.
			getAction().setEnabled( true );
		}
	}
	
	private static Target getTargetFromElement( Object element )
	{
		IDebugTarget platformTarget = null;
		// Checked in order: a debug element's own target, a launch's target, then a process
		// adapted to a debug target. Anything else gives null.
		if ( element instanceof IDebugElement )
			platformTarget = ((IDebugElement)element).getDebugTarget();
		else if ( element instanceof ILaunch )
			platformTarget = ((ILaunch)element).getDebugTarget();		
		else if ( element instanceof IProcess )
			platformTarget = ((IProcess)element).getAdapter( IDebugTarget.class );
		Target target = null;
		if ( platformTarget != null ) {
			ICDITarget cdiTarget = platformTarget.getAdapter( ICDITarget.class );
			// Only this plugin's Target is accepted. Other CDI targets give null and leave the
			// action disabled.
			if ( cdiTarget != null )
				target = cdiTarget instanceof Target ? (Target)cdiTarget : null;
		}
		return target;
	}
	
	protected boolean isEnabledFor( Object element )
	{
		return getTargetFromElement( element ) != null;
	}
	
	protected IStructuredSelection getSelection()
	{
		IStructuredSelection selection = super.getSelection();
		// Null, empty and single-element selections are returned unchanged.
		if ( selection != null && !selection.isEmpty() && selection.size() != 1 ) {
			List<Object> elements = new LinkedList<Object>();
			for( Iterator<?> it = selection.iterator(); it.hasNext(); ) {
				Target target = getTargetFromElement( it.next() );
				// Several elements of the same target yield that target's platform model target
				// once. Elements that don't resolve are dropped.
				if ( target != null && !elements.contains( target.getPlatformModelTarget() ) )
					elements.add( target.getPlatformModelTarget() );
			}
			return new StructuredSelection( elements );
		}
		return selection;
	}
	
	protected String getErrorDialogMessage()
	{
		return DebuggerUIMessages.RefreshAllAction_error_msg;
	}

	protected String getErrorDialogTitle()
	{
		return DebuggerUIMessages.RefreshAllAction_error_dlg_title;
	}

	@Override
	protected boolean isRunInBackground() {
		return true;
	}

	@Override
	public void selectionChanged(IAction action, ISelection s) {
		// Before initialisation the superclass handles the selection as given.
		if ( !isInitialized() )
			super.selectionChanged( action, s );
		else {
			IWorkbenchWindow window = getWindow();
			// The window and its shell are checked before the active page is asked for the Debug
			// view selection.
			if( window != null && window.getShell() != null && !window.getShell().isDisposed() ) {
				IWorkbenchPage page = window.getActivePage();
				if ( page != null )
					s = page.getSelection( IDebugUIConstants.ID_DEBUG_VIEW );
			}
			update( action, s );
		}		
	}
}
