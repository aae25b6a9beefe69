package com.elnerix.cdt.debug.cw.core.ui;

import com.elnerix.cdt.debug.cw.core.ui.publicintf.IRefreshable;

import org.eclipse.debug.core.model.IDebugElement;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.ui.IDebugView;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IWorkbenchPart;

/**
 * 	Refreshes a debugger view if it shows the given debug target.
 */
public class DebugAsyncViewRefresh implements IRefreshable {
	/**
	 * Refreshes of debugger view.
	 * @param view IDebugView that needs to be redrawn.
	 */
	@Override
	public void refresh( IWorkbenchPart view, IDebugTarget platformTarget ) {
		// Assumes the part is an IDebugView. Any other part makes the cast throw
		// ClassCastException.
		if ( hasSameDebugContext( (IDebugView)view, platformTarget ) ) {
			Viewer viewer = ((IDebugView)view).getViewer();
			viewer.refresh();
		}	
	}
	boolean hasSameDebugContext( IDebugView view, IDebugTarget target ) {
		Object current = view.getViewer().getInput();
		// Only the Variables view is filtered by target. Every other view is always refreshed.
		if ( view.getSite().getId().equals("org.eclipse.debug.ui.VariableView") )
		{
			// Input that is not a debug element, such as null, means no refresh.
			if ( current instanceof IDebugElement
					&& target.equals( ((IDebugElement)current).getDebugTarget() ) )
				return true;
			else
				return false;
		}
		return true;
	}
}
