package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;

import cwdbg.DebuggerEngine;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIGlobalVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.model.IVariablesFilter;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.omg.CORBA.SystemException;

/**
 * The global variable descriptors of a target's executables (main and other ones), loaded from the
 * engine on request and kept per executable. Subclasses load all globals (GlobalVariablesInfo) or
 * the static ones per source file (StaticGlobalVariablesInfo).
 */
public abstract class AbstractGlobalVariablesInfo
{
	protected final ICDITarget m_cdiTarget;

	/** The other executables of the target, each with a reference of this object's. */
	protected final List<cwdbg.Target> m_otherTargetedExecutables = new ArrayList<cwdbg.Target>();

	protected AbstractGlobalVariablesInfo( ICDITarget cdiTarget )
	{
		m_cdiTarget = cdiTarget;
	}

	/**
	 * The engine target of the main executable; the caller releases it. Null when the target has
	 * none.
	 */
	protected cwdbg.Target getCwMainTarget()
	{
		return ( (Target)m_cdiTarget ).getCwdbgHostTarget();
	}

	/**
	 * An executable the engine targeted beside the main one: its globals are loaded with the
	 * others from now on.
	 */
	public void additionalExecutableTargeted( cwdbg.Target cwTarget )
	{
		synchronized ( m_otherTargetedExecutables )
		{
			for ( cwdbg.Target t : m_otherTargetedExecutables )
			{
				if ( CWCorbaMgr.is_equivalent( t, cwTarget ) )
				{
					return;
				}
			}
			cwTarget.AddRef();
			m_otherTargetedExecutables.add( cwTarget );
		}
	}

	/**
	 * The engine untargeted an executable; subclasses drop its descriptors first.
	 *
	 * @return whether it was one of the other executables
	 */
	public boolean additionalExecutableUntargeted( cwdbg.Target cwTarget )
	{
		cwdbg.Target found = null;
		synchronized ( m_otherTargetedExecutables )
		{
			for ( cwdbg.Target t : m_otherTargetedExecutables )
			{
				if ( CWCorbaMgr.is_equivalent( t, cwTarget ) )
				{
					found = t;
					break;
				}
			}
			if ( found != null )
			{
				m_otherTargetedExecutables.remove( found );
			}
		}
		if ( found != null )
		{
			found.Release();
			return true;
		}
		return false;
	}

	/**
	 * Releases the other executables; subclasses dispose their descriptors first.
	 */
	public void dispose()
	{
		List<cwdbg.Target> targets;
		synchronized ( m_otherTargetedExecutables )
		{
			targets = new ArrayList<cwdbg.Target>( m_otherTargetedExecutables );
			m_otherTargetedExecutables.clear();
		}
		for ( cwdbg.Target t : targets )
		{
			try
			{
				t.Release();
			}
			catch ( SystemException e )
			{
				SystemExceptionUtils.dropException( e, ( (Target)m_cdiTarget ).getCorbaContext() );
			}
		}
	}

	/**
	 * Adds to varDescs the descriptors of the executables (all, or the one named exeNameFilter)
	 * and source files sourceFilesFilter accepts (null: all), loading those not loaded yet.
	 */
	public abstract IStatus getDescriptors( IProgressMonitor monitor, String exeNameFilter, IVariablesFilter sourceFilesFilter,
			List<ICDIGlobalVariableDescriptor> varDescs ) throws CDIException;

	/**
	 * Binds the engine variables of the loaded descriptors to the target's (new) process.
	 */
	public abstract void rebindVariables();

	/**
	 * Binds the engine variables created for the descriptors to the process, so they read its
	 * memory.
	 */
	protected void rebindVariables( cwdbg.Process cwProcess, ICorbaContext corbaContext, List<ICDIGlobalVariableDescriptor> descriptors )
	{
		DebuggerEngine de = CWCorbaMgr.getDebuggerEngineInterface( corbaContext );
		if ( de == null )
		{
			return;
		}
		List<cwdbg.Variable> variables = new ArrayList<cwdbg.Variable>();
		for ( ICDIGlobalVariableDescriptor d : descriptors )
		{
			if ( d instanceof VariableDescriptor )
			{
				VariableDescriptor vd = (VariableDescriptor)d;
				synchronized ( vd )
				{
					if ( vd.m_cwVariable != null )
					{
						variables.add( vd.m_cwVariable );
					}
				}
			}
		}
		if ( variables.isEmpty() )
		{
			return;
		}
		try
		{
			de.BindGlobalVariablesToProcess( cwProcess, variables.toArray( new cwdbg.Variable[variables.size()] ) );
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.dropException( e, corbaContext );
		}
	}

	/**
	 * The number of descriptors loaded so far.
	 */
	public abstract long getNumberOfLoadedDescriptors();
}
