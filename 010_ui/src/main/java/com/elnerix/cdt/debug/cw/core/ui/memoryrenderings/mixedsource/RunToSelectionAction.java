/*
 * Runs the debugged program up to the instruction selected in a mixed source rendering. run()
 * takes the selected instruction from the rendering. When the instruction has a file name and line
 * number, it asks the current stack frame for an IRunToLine adapter. Otherwise, when the address
 * is zero or more, it asks for an IRunToAddress adapter. getElement finds that frame from the
 * Debug view selection, and a DebugException from the run request is reported to the user through
 * failed.
 */
package com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.mixedsource;

import com.elnerix.cdt.debug.cw.core.ui.memoryrenderings.Messages;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.debug.core.model.IRunToAddress;
import org.eclipse.cdt.debug.core.model.IRunToLine;
import org.eclipse.cdt.utils.Addr64Factory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.core.model.IThread;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * An action that executes a run to selection.
 */
public class RunToSelectionAction extends Action
{

	/**
	 * The associated rendering
	 */
	private MixedSourceRendering	fRendering;

	/**
	 * Constructor for RunToSelectionAction.
	 */
	RunToSelectionAction( MixedSourceRendering rendering )
	{
		fRendering = rendering;
		setText( Messages.getString( "RunToSelectionAction.0" ) ); //$NON-NLS-1$
	}

	public void run(
	)
	{
		try
		{
			MixedSourceContentProvider.Instruction instr =
					fRendering.getSelectedInstruction();
			// With no selected instruction there is nothing to run to, so the action quietly does
			// nothing.
			if ( instr == null )
				return;
			// The source location wins when both are present: a line number of 0 or more plus a
			// non-empty file name picks run-to-line, while a line of -1 falls through to the
			// address branch.
			if ( instr.getLineNumber() > -1 && !instr.getFileName().equals( "" ) ) //$NON-NLS-1$
			{
				IRunToLine run = getElement( IRunToLine.class );
				// A null here means either no frame is selected in the Debug view or the frame has
				// no IRunToLine adapter; in both cases nothing happens.
				if ( run != null )
					run
							.runToLine( instr.getFileName(), (int) instr
									.getLineNumber(), false );
			}
			else if ( instr.getAddress().compareTo( BigInteger.valueOf( -1 ) ) > 0 )
			{
				// Reached only when the line data is unusable and the address is greater than -1;
				// an address of -1 leaves the action doing nothing.
				IRunToAddress run = getElement( IRunToAddress.class );
				if ( run != null )
				{
					// The BigInteger address is wrapped as a 64-bit CDT IAddress before the run
					// request.
					Addr64Factory factory = new Addr64Factory();
					IAddress address =
							factory.createAddress( instr.getAddress() );
					run.runToAddress( address, false );
				}
			}
		}
		catch ( DebugException e )
		{
			// The user sees an error built by failed, and the trace is also printed.
			failed( e );
			e.printStackTrace();
		}
	}

	/**
	 * Adapts the stack frame selected in the Debug view (or the top frame of
	 * the selected thread) to the given type.
	 */
	private < T >T getElement(
		Class< T > type
	)
	{
		IStackFrame frame = null;
		try
		{
			IWorkbenchPage page =
					PlatformUI.getWorkbench().getActiveWorkbenchWindow()
							.getActivePage();
			if ( page != null )
			{
				ISelection s = page.getSelection( IDebugUIConstants.ID_DEBUG_VIEW );
				if ( s instanceof IStructuredSelection )
				{
					Object object =
							( (IStructuredSelection) s ).getFirstElement();
					if ( object != null )
					{
						// A selected thread stands for its top frame; any other kind of element
						// leaves frame null, so the caller gets null.
						if ( object instanceof IThread )
							frame = ( (IThread) object ).getTopStackFrame();
						else if ( object instanceof IStackFrame )
							frame = (IStackFrame) object;
					}
				}
			}
		}
		catch ( DebugException e )
		{
			// A failure reading the top frame is only printed; frame stays null and the method
			// returns null.
			e.printStackTrace();
		}
		if ( frame == null )
			return null;
		// The adapter, which may be null, is cast to T without a check.
		return (T) ( (IAdaptable) frame ).getAdapter( type );
	}

	protected void failed(
		Throwable e
	)
	{
		// The same code 10002 is used for the parent MultiStatus and the child error status, which
		// carries the exception and its message.
		MultiStatus ms =
				new MultiStatus( CDIDebugModel.getPluginIdentifier(), 10002,
								 Messages
										 .getString( "RunToSelectionAction.1" ), null ); //$NON-NLS-1$
		ms.add( new Status( IStatus.ERROR,
							CDIDebugModel.getPluginIdentifier(),
							10002,
							e.getMessage(),
							e ) );
		CDebugUtils.error( ms, this );
	}
}
