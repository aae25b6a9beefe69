/*
 * Each getValue call asks the engine to evaluate the text again in the chosen frame. It keeps only
 * the newest resulting variable, and dispose drops it. Both methods are synchronized, so they
 * never interleave over m_variable.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.core.DebugErrorUtils;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;

import cwdbg.DebugError;
import cwdbg.VariableHolder;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIExpression;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.cdt.debug.core.cdi.model.ICDIValue;
import org.omg.CORBA.SystemException;

/**
 * An expression of the target (Target.createExpression), evaluated in a frame by the engine as an
 * expression variable (DebuggerEngine.CreateExpressionVariable).
 */
public class Expression extends CObject implements ICDIExpression
{
	private final String m_text;
	/**
	 * Variable of the latest evaluation; null before the first getValue and after dispose.
	 */
	private LocalVariable m_variable;

	public Expression( Target target, String text )
	{
		super( target );
		m_text = text;
	}

	@Override
	public String getExpressionText()
	{
		return m_text;
	}

	/**
	 * The value in the frame (null: the top frame of the current thread).
	 */
	@Override
	public synchronized ICDIValue getValue( ICDIStackFrame context ) throws CDIException
	{
		Target target = (Target)getTarget();
		ICDIThread thread = context != null ? context.getThread() : target.getCurrentThread();
		if ( !( thread instanceof Thread ) )
		{
			throw new CDIException( com.elnerix.cdt.debug.cw.CWMessages.ThreadAlreadyTerminated );
		}
		// The code treats frame level 1 as the engine's index 0, so level 3 becomes index 2; with
		// no frame, the top frame 0 is used.
		short frameIndex = (short)( context != null ? context.getLevel() - 1 : 0 );
		cwdbg.Target cwTarget = target.getCwdbgHostTarget();
		try
		{
			VariableHolder var = new VariableHolder();
			DebugError err = CWCorbaMgr.getCheckedDebuggerEngineInterface( target.getCorbaContext() ).CreateExpressionVariable( cwTarget, ( (Thread)thread ).getCwdbgThread(), frameIndex, m_text, var );
			DebugErrorUtils.handleDebugError( err );
			// If the engine call or the error check throws, this line is never reached and the
			// previous variable stays.
			disposeVariable();
			m_variable = new LocalVariable( target, var.value, true );
			m_variable.setStackFrame( context );
			return m_variable.getValue();
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.packageToCDIException( e, this );
			return null;
		}
		finally
		{
			if ( cwTarget != null )
			{
				// Released on every path because getCwdbgHostTarget hands the caller a reference;
				// null when the target has none.
				cwTarget.Release();
			}
		}
	}

	private void disposeVariable() throws CDIException
	{
		if ( m_variable != null )
		{
			m_variable.dispose();
			m_variable = null;
		}
	}

	@Override
	public synchronized void dispose() throws CDIException
	{
		disposeVariable();
	}
}
