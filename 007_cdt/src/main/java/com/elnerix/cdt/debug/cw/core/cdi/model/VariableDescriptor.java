package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWHostData;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.CWVariableDescriptor;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.cdi.model.type.Type;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.model.ICDIGlobalVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariable;
import org.eclipse.cdt.debug.core.cdi.model.ICDIVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.type.ICDIType;
import org.omg.CORBA.SystemException;

/**
 * Base of the CDI variable descriptors and variables: wraps a cwdbg.Variable of the engine, or
 * only its CWVariableDescriptor until a subclass creates the variable (global variable
 * descriptors).
 * <p>
 * The engine reference is counted: every access takes it with getCheckedCWVariable, which counts
 * one use, and gives it back with decrementCwVariableUse. descriptorDispose releases it at once
 * when no use is pending, else when the last use ends.
 */
public abstract class VariableDescriptor extends CObject implements ICDIVariableDescriptor
{
	/** The engine variable; null until set for descriptors built from a CWVariableDescriptor. */
	protected cwdbg.Variable m_cwVariable;

	/** The engine's description of the variable; built from m_cwVariable when first asked. */
	protected CWVariableDescriptor m_cwVariableDescriptor;

	/** Uses of m_cwVariable not given back yet. Guarded by this. */
	private int m_cwVariableUses;

	/** Set by descriptorDispose; the variable is released when m_cwVariableUses drops to 0. */
	private boolean m_disposed;

	/** The frame a local variable was read in; null for globals and registers of the target. */
	private ICDIStackFrame m_stackFrame;

	/** For children of structures and arrays: the parent and the index in it. */
	protected VariableDescriptor m_parent;
	protected int m_childIndex = -1;

	private String m_name;
	private String m_qualifiedName;
	private String m_typeName;
	private Type m_type;

	/**
	 * @param passOwnership true when the caller hands over its reference to cwVariable, false when
	 *        it keeps it (the descriptor then takes one of its own)
	 */
	public VariableDescriptor( ICDITarget target, cwdbg.Variable cwVariable, boolean passOwnership )
	{
		super( target );
		if ( cwVariable != null )
		{
			setCWVariable( cwVariable, passOwnership );
		}
	}

	public VariableDescriptor( ICDITarget target, CWVariableDescriptor cwVariableDescriptor )
	{
		super( target );
		m_cwVariableDescriptor = cwVariableDescriptor;
	}

	/**
	 * @return whether an engine variable was given to this descriptor (it may be released since)
	 */
	protected synchronized boolean hasBeenGivenCWVariable()
	{
		return m_cwVariable != null;
	}

	/**
	 * Gives the descriptor its engine variable. The host data of the variable points back to this
	 * object, so the engine's VariableChanged notification finds it.
	 */
	protected void setCWVariable( cwdbg.Variable cwVariable, boolean passOwnership )
	{
		if ( !passOwnership )
		{
			cwVariable.AddRef();
		}
		cwdbg.Variable old;
		synchronized ( this )
		{
			old = m_cwVariable;
			m_cwVariable = cwVariable;
		}
		if ( old != null && old != cwVariable )
		{
			releaseCWVariable( old );
		}
		ICorbaContext context = getTarget() instanceof Target ? ( (Target)getTarget() ).getCorbaContext() : null;
		if ( context != null && this instanceof ICDIVariable )
		{
			try
			{
				cwVariable.SetHostData( CWHostData.createHostData( context, this ) );
			}
			catch ( SystemException e )
			{
				SystemExceptionUtils.dropException( e, context );
			}
		}
	}

	/**
	 * Takes the engine variable for one use; the caller gives it back with decrementCwVariableUse.
	 */
	protected cwdbg.Variable getCheckedCWVariable() throws CDIException
	{
		synchronized ( this )
		{
			if ( m_cwVariable == null || m_disposed )
			{
				throw new CDIException( CWMessages.ErrVariableDisposed );
			}
			incrementCwVariableUse();
			return m_cwVariable;
		}
	}

	protected synchronized void incrementCwVariableUse()
	{
		m_cwVariableUses++;
	}

	protected void decrementCwVariableUse()
	{
		cwdbg.Variable toRelease = null;
		synchronized ( this )
		{
			CWExceptionLogger.logAssert( m_cwVariableUses > 0, "variable use count below zero" ); //$NON-NLS-1$
			if ( m_cwVariableUses > 0 )
			{
				m_cwVariableUses--;
			}
			if ( m_cwVariableUses == 0 && m_disposed )
			{
				toRelease = m_cwVariable;
				m_cwVariable = null;
			}
		}
		if ( toRelease != null )
		{
			releaseCWVariable( toRelease );
		}
	}

	/**
	 * Releases the engine variable, now or when its last use ends. Called for variables by their
	 * dispose() and for descriptors by the owner that created them.
	 */
	public void descriptorDispose()
	{
		cwdbg.Variable toRelease = null;
		synchronized ( this )
		{
			if ( m_disposed )
			{
				return;
			}
			m_disposed = true;
			if ( m_cwVariableUses == 0 )
			{
				toRelease = m_cwVariable;
				m_cwVariable = null;
			}
		}
		if ( toRelease != null )
		{
			releaseCWVariable( toRelease );
		}
	}

	protected synchronized boolean isDisposed()
	{
		return m_disposed;
	}

	private void releaseCWVariable( cwdbg.Variable cwVariable )
	{
		ICorbaContext context = getTarget() instanceof Target ? ( (Target)getTarget() ).getCorbaContext() : null;
		if ( context != null && !context.isConnectionOk() )
		{
			// the engine is gone: nothing to release there
			return;
		}
		try
		{
			if ( this instanceof ICDIVariable )
			{
				cwVariable.SetHostData( null );
			}
			cwVariable.Release();
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.dropException( e, context );
		}
	}

	/**
	 * The engine's description of the variable: its names, scope, id and size.
	 */
	public CWVariableDescriptor getCWVariableDescriptor()
	{
		synchronized ( this )
		{
			if ( m_cwVariableDescriptor != null || m_cwVariable == null || m_disposed )
			{
				return m_cwVariableDescriptor;
			}
		}
		cwdbg.VariableDescriptor desc;
		try
		{
			cwdbg.Variable cwVar = getCheckedCWVariable();
			try
			{
				desc = cwVar.GetDescriptor();
			}
			finally
			{
				decrementCwVariableUse();
			}
		}
		catch ( CDIException e )
		{
			return null;
		}
		catch ( SystemException e )
		{
			SystemExceptionUtils.dropException( e, getTarget() instanceof Target ? ( (Target)getTarget() ).getCorbaContext() : null );
			return null;
		}
		cwdbg.Target cwTarget = getTarget() instanceof Target ? ( (Target)getTarget() ).getCwdbgTarget() : null;
		try
		{
			synchronized ( this )
			{
				if ( m_cwVariableDescriptor == null )
				{
					m_cwVariableDescriptor = new CWVariableDescriptor( desc, cwTarget );
				}
				return m_cwVariableDescriptor;
			}
		}
		finally
		{
			// The descriptor only compares with the target; it holds no reference of its own.
			if ( cwTarget != null )
			{
				cwTarget.Release();
			}
		}
	}

	/**
	 * The engine's scope id of the variable, -1 when unknown.
	 */
	public int getScopeID()
	{
		CWVariableDescriptor desc = getCWVariableDescriptor();
		return desc != null ? desc.getScopeID() : -1;
	}

	public ICDIStackFrame getStackFrame() throws CDIException
	{
		if ( m_stackFrame == null && m_parent != null )
		{
			return m_parent.getStackFrame();
		}
		return m_stackFrame;
	}

	public void setStackFrame( ICDIStackFrame stackFrame )
	{
		m_stackFrame = stackFrame;
	}

	/**
	 * Makes this variable the index-th child of parent (a member of a structure or an element of
	 * an array); it shares the parent's frame.
	 */
	public void markAsChildOf( VariableDescriptor parent, int index )
	{
		m_parent = parent;
		m_childIndex = index;
	}

	public VariableDescriptor getParent()
	{
		return m_parent;
	}

	/**
	 * Creates the variable object of the index-th child; its kind follows this variable's kind.
	 */
	protected abstract Variable createChildVariable( VariableDescriptor parent, int index, cwdbg.Variable cwVariable, boolean passOwnership );

	/**
	 * The number of children (members of a structure, elements of an array, the pointed-to object
	 * of a pointer).
	 */
	public int getChildrenNumber() throws CDIException
	{
		cwdbg.Variable cwVar = getCheckedCWVariable();
		try
		{
			return cwVar.GetChildCount();
		}
		catch ( SystemException ex )
		{
			SystemExceptionUtils.packageToCDIException( ex, this );
			return 0;
		}
		finally
		{
			decrementCwVariableUse();
		}
	}

	/**
	 * The children as variables; each call creates new objects that the caller disposes.
	 */
	public ICDIVariable[] getVariables() throws CDIException
	{
		cwdbg.Variable cwVar = getCheckedCWVariable();
		try
		{
			int count = cwVar.GetChildCount();
			ICDIVariable[] children = new ICDIVariable[Math.max( count, 0 )];
			for ( int i = 0; i < children.length; i++ )
			{
				cwdbg.Variable cwChild = cwVar.GetChild( i );
				children[i] = createChildVariable( this, i, cwChild, true );
			}
			return children;
		}
		catch ( SystemException ex )
		{
			SystemExceptionUtils.packageToCDIException( ex, this );
			return new ICDIVariable[0];
		}
		finally
		{
			decrementCwVariableUse();
		}
	}

	/**
	 * The variable of this descriptor: the object itself for variables, a new variable on the
	 * engine variable otherwise (global descriptors create theirs on first use). Globals are
	 * registered with the target, so the engine's change notifications reach them.
	 */
	public ICDIVariable createVariable() throws CDIException
	{
		if ( this instanceof ICDIVariable )
		{
			return (ICDIVariable)this;
		}
		cwdbg.Variable cwVar = getCheckedCWVariable();
		try
		{
			Variable var;
			if ( this instanceof ICDIGlobalVariableDescriptor )
			{
				var = new GlobalVariable( getTarget(), cwVar, false );
				( (Target)getTarget() ).registerGlobalVariable( (ICDIGlobalVariableDescriptor)this, (GlobalVariable)var );
			}
			else
			{
				var = new LocalVariable( getTarget(), cwVar, false );
				var.setStackFrame( m_stackFrame );
			}
			if ( m_parent != null )
			{
				var.markAsChildOf( m_parent, m_childIndex );
			}
			return var;
		}
		finally
		{
			decrementCwVariableUse();
		}
	}

	/**
	 * A string that names this variable among all variables of the target: its qualified name and
	 * scope, the index path of a child below its parent, and the frame of a local variable. Values
	 * read are kept under it to tell when they change.
	 */
	public String getUniqueIdentifierString() throws CDIException
	{
		StringBuilder id = new StringBuilder();
		if ( m_parent != null )
		{
			id.append( m_parent.getUniqueIdentifierString() ).append( '/' ).append( m_childIndex );
		}
		else
		{
			id.append( getQualifiedName() ).append( '@' ).append( getScopeID() );
			ICDIStackFrame frame = getStackFrame();
			if ( frame != null )
			{
				id.append( "#" ).append( frame.getLevel() ); //$NON-NLS-1$
				if ( frame.getThread() instanceof Thread )
				{
					id.append( ':' ).append( ( (Thread)frame.getThread() ).getThreadID() );
				}
			}
		}
		return id.toString();
	}

	@Override
	public String getName()
	{
		if ( m_name == null )
		{
			CWVariableDescriptor desc = getCWVariableDescriptor();
			m_name = desc != null ? desc.getName() : ""; //$NON-NLS-1$
		}
		return m_name;
	}

	@Override
	public String getQualifiedName() throws CDIException
	{
		if ( m_qualifiedName == null )
		{
			CWVariableDescriptor desc = getCWVariableDescriptor();
			if ( desc != null )
			{
				m_qualifiedName = desc.getQualifiedName();
			}
			else
			{
				cwdbg.Variable cwVar = getCheckedCWVariable();
				try
				{
					m_qualifiedName = cwVar.GetQualifiedName();
				}
				catch ( SystemException ex )
				{
					SystemExceptionUtils.packageToCDIException( ex, this );
				}
				finally
				{
					decrementCwVariableUse();
				}
			}
		}
		return m_qualifiedName;
	}

	@Override
	public String getTypeName() throws CDIException
	{
		if ( m_typeName == null )
		{
			cwdbg.Variable cwVar = getCheckedCWVariable();
			try
			{
				m_typeName = cwVar.GetTypeName();
			}
			catch ( SystemException ex )
			{
				SystemExceptionUtils.packageToCDIException( ex, this );
			}
			finally
			{
				decrementCwVariableUse();
			}
		}
		return m_typeName;
	}

	@Override
	public ICDIType getType() throws CDIException
	{
		if ( m_type == null )
		{
			m_type = new Type( getTarget(), getTypeName() );
		}
		return m_type;
	}

	/**
	 * The size of the variable in bytes.
	 */
	@Override
	public int sizeof() throws CDIException
	{
		CWVariableDescriptor desc = getCWVariableDescriptor();
		if ( desc == null )
		{
			throw new CDIException( CWMessages.ErrVariableDisposed );
		}
		return desc.getSize();
	}

	/**
	 * Two descriptors are equal when they stand for the same engine variable: same descriptor
	 * (names, scope, id, executable), same parent path and same frame.
	 */
	@Override
	public boolean equals( ICDIVariableDescriptor varDesc )
	{
		if ( varDesc == this )
		{
			return true;
		}
		if ( !( varDesc instanceof VariableDescriptor ) )
		{
			return false;
		}
		VariableDescriptor other = (VariableDescriptor)varDesc;
		if ( other.getTarget() != getTarget() )
		{
			return false;
		}
		try
		{
			return getUniqueIdentifierString().equals( other.getUniqueIdentifierString() );
		}
		catch ( CDIException e )
		{
			return false;
		}
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "[" + getName() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
