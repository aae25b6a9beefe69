package com.elnerix.cdt.debug.cw;

import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.cdt.debug.cw.core.TargetConnectionLostHandler;
import com.elnerix.cdt.debug.cw.core.cdi.MemoryManager;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.MemoryBlock;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.cdt.debug.cw.core.cdi.model.VariableNameContext;
import com.elnerix.cdt.debug.cw.core.cdi.model.VariableNameContextParser;
import com.elnerix.cdt.debug.cw.core.utils.AddressUtils;
import com.elnerix.cdt.debug.cw.core.utils.CWBigIntUtils;

import cwdbg.Address;
import cwdbg.Machine;
import cwdbg.ProcessNotificationPOA;
import cwdbg.Variable;
import cwdbg.VariableDescriptor;

import java.math.BigInteger;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.debug.core.cdi.model.ICDIGlobalVariable;
import org.eclipse.cdt.debug.core.cdi.model.ICDILocalVariable;
import org.eclipse.cdt.debug.core.cdi.model.ICDILocalVariableDescriptor;
import org.eclipse.cdt.debug.core.cdi.model.ICDIMemoryBlock;
import org.eclipse.cdt.debug.core.cdi.model.ICDIStackFrame;
import org.eclipse.cdt.debug.core.cdi.model.ICDIThread;
import org.eclipse.debug.core.DebugPlugin;
import org.omg.CORBA.SystemException;

/**
 * This class implements the ProcessNotification CORBA interface.
 * The class is a CORBA servant object on which the CodeWarrior engine will call methods.
 */

public class CWProcessNotification extends ProcessNotificationPOA 
{
		// ProcessNotification CORBA interface methods
	
		/** Inovked by CW engine when a new process/target is created. */
	public void ProcessCreated( cwdbg.Process process )
	{
		// The timer only records entry and exit points; this callback has nothing to forward.
		CWTimer timer = new CWTimer( "CWProcessNotification.ProcessCreated" );
		timer.timerPoint("ENTER");
		
		// nothing needs to be done when the CW engine creates a new process
		
		timer.timerPoint("EXIT");
	}

	/** Inovked by CW engine when a new process/target has been untargeted. */
	public void ProcessUntargeted( cwdbg.Process process )
	{
		CWTimer timer = new CWTimer( "CWProcessNotification.ProcessUntargeted" );
		timer.timerPoint("ENTER");
		
		// nothing needs to be done when the CW engine untargets a process
		
		timer.timerPoint("EXIT");
	}

	/** Inovked by CW engine when the program about to be debugged has started to exec. */
	public void ProcessExec( cwdbg.Process process )
	{
		CWTimer timer = new CWTimer( "CWProcessNotification.ProcessExec" );
		timer.timerPoint("ENTER");

		// nothing needs to be done when the program starts executing
		
		timer.timerPoint("EXIT");
	}
	
		/** Invoked by CW engine when debug event notification is about to be sent (process about to die). */
	public void ProcessAboutToDie( cwdbg.Process process )
	{
		CWTimer timer = new CWTimer( "CWProcessNotification.ProcessAboutToDie" );
		timer.timerPoint("ENTER");

		// The assert flags a null process when assertions are on; the return below keeps release
		// builds from failing on it.
		assert (process != null);
		if (process == null) return;

		// Every failure is logged here rather than thrown, so no exception goes back to the engine
		// through this CORBA call.
		try 
		{
	 		// retrieve target from process
	 		
	 		Target target = Target.getTargetForcwProcess( m_Context, process );
	 		
	 		// forward message to target object
	 		
	 		if (target != null) {
	 			target.processAboutToDie();
	 		}
		}
		catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
		
		timer.timerPoint("EXIT");
	}

	/** Invoked by CW engine when debug event notification is sent (process died). */
	public void ProcessDied( cwdbg.Process process )
	{
		CWTimer timer = new CWTimer( "CWProcessNotification.ProcessDied" );
		timer.timerPoint("ENTER");
		
		assert (process != null);
		if (process == null) return;
		
		try 
		{
	 		// retrieve target from process
	 		
	 		Target target = Target.getTargetForcwProcess( m_Context, process );
	 		
	 		// forward message to target object

	 		if (target != null) 
	 			target.processDied();
			 
		}
		catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}

		timer.timerPoint("EXIT");
	}
	
	/** Invoked by CW engine when process/target initially loads and when downloading target resources. */
	public void ProcessInitialized( cwdbg.Process process )
	{
		CWTimer timer = new CWTimer( "CWProcessNotification.ProcessInitialized" );
		timer.timerPoint("ENTER");
		
		assert (process != null);
		if (process == null) return;
		
		try 
		{		// retrieve target from process
					
				// The target is looked up through Session here, whereas the other callbacks use
				// Target.getTargetForcwProcess.
				Target target = Session.getTargetForCwProcess( m_Context, process );
				
				// forward message to target object

				if (target != null) 
					target.setInitialized( true );
			}
			catch (Throwable exc) {
				CWExceptionLogger.log(exc);
			}
		

		timer.timerPoint("EXIT");
	}
	
	/** Invoked by CW engine when process/target is if being removed. */
	public void ProcessUnInitialized( cwdbg.Process process )
	{
		CWTimer timer = new CWTimer( "CWProcessNotification.ProcessInitialized" );
		timer.timerPoint("ENTER");

		assert (process != null);
		if (process == null) return;
		
		// This notification is processed so that the target can be marked as "NOT Initialized"

		try 
		{
			// retrieve target from process
					
				Target target = Target.getTargetForcwProcess( m_Context, process );
				
				// forward message to target object

				if (target != null) 
					target.setInitialized( false );
			}
			catch (Throwable exc) {
				CWExceptionLogger.log(exc);
			}
		
		timer.timerPoint("EXIT");
	}
	
	/** Invoked by CW engine when contents of memory allocated to process/target have been changed. */
	public void MemoryChanged( cwdbg.Process process, Address addr, int nSize )
	{
		CWTimer timer = new CWTimer( "CWProcessNotification.MemoryChanged" );
		timer.timerPoint("ENTER");

		try
		{
			// retrieve target from process
	 		
	 		Target target = Target.getTargetForcwProcess( m_Context, process );
	 		// With nSize == -1 the whole memory is invalid and no range is used; otherwise cdtAddr
	 		// is the first changed byte of an nSize-byte range.
	 		IAddress cdtAddr =  AddressUtils.getAddress( addr , target );

	 		// if size is -1, the entire memory range is being invalidated
	 		// otherwise, only the given subrange is invalidated
	 		if (nSize == -1) {
	 		        // invalidate the global variables cache
	 				target.clearGlobalVariableCache();
	 		}
	 		else
		 		// invalidate global variable cache in given memory range
	 			target.uncacheVariableValuesInMemoryRange( cdtAddr, nSize );
	 		
	        Session session = (Session)target.getSession();
	        MemoryManager memoryManager = session.getMemoryManager();
	        ICDIMemoryBlock[] memoryBlocks = memoryManager.getMemoryBlocks();
	        
	        boolean memoryChangedEventFired = false;
	        if ( nSize == -1 )
	        {
	 			// Whole-memory change: every cache is dropped and every memory block is reloaded,
	 			// whatever target the block belongs to.
	 			target.markDisassemblyCacheDirty();
	 			
	 			ICDIThread[] threads = target.getThreads();
	 			for ( ICDIThread iThread : threads )
	 			{
					com.elnerix.cdt.debug.cw.core.cdi.model.Thread thread = 
						(com.elnerix.cdt.debug.cw.core.cdi.model.Thread)iThread;
					thread.updateAllRegisters();
	 				thread.clearLocalVariableCache();
	 			}

	 			// refresh all memory blocks
	 			for ( ICDIMemoryBlock iBlock : memoryBlocks )
	 			{
	 				MemoryBlock block = (MemoryBlock)iBlock;

	 				block.refresh();
	 			}
	        }
	        else
	        {
	 			target.markDisassemblyCacheDirty( cdtAddr );

	 			ICDIThread[] threads = target.getThreads();
	 			for ( ICDIThread iThread : threads )
	 			{
					com.elnerix.cdt.debug.cw.core.cdi.model.Thread thread = 
						(com.elnerix.cdt.debug.cw.core.cdi.model.Thread)iThread;
	 				thread.uncacheVariableValuesInMemoryRange( cdtAddr, nSize );
	 				thread.updateRegistersInMemoryRange( cdtAddr, nSize );
	 			}
	        	
 				// The range is inclusive; for example, begin 0x1000 and nSize 16 give changeEnd
 				// 0x100F.
 				BigInteger changeBegin = cdtAddr.getValue();	// first affected byte in target memspace
	    	    BigInteger changeEnd = changeBegin.add( BigInteger.valueOf( nSize - 1 ) );	// last affected byte in target memspace
    	    
	    		for ( ICDIMemoryBlock iBlock : memoryBlocks )
	    		{
	    			// filter block by process
	    			MemoryBlock block = (MemoryBlock)iBlock;
	    			// Only blocks of the target that reported the change are refreshed.
	    			if (!block.getTarget().equals( target ))
	    				continue;
	    			
	    			// case 1: memory block and target affect the same physical memory
	    			if (block.getNumericMemorySpaceID() == addr.nMemSpace) {
		    			// check if target and block overlap
		    			BigInteger blockBegin = block.getStartAddress();
		    			// The block range is inclusive too; for example, start 0x1008 and length
		    			// 32 give blockEnd 0x1027.
		    			BigInteger blockEnd = blockBegin.add( BigInteger.valueOf( block.getLength() - 1 ) );
		    			
		    			if (CWBigIntUtils.overlaps(changeBegin, changeEnd, blockBegin, blockEnd)) {
		    	    		// The refresh is clipped to the overlap and turned into a
		    	    		// block-relative offset. With the ranges above, start 0x1008 and end
		    	    		// 0x100F give length 8 and offset 0.
		    	    		int startRefresh = Math.max( changeBegin.intValue(), blockBegin.intValue() );
		    	    		int endRefresh = Math.min( changeEnd.intValue(), blockEnd.intValue() );
		    	    		int length = endRefresh - startRefresh + 1;
		    	    		int offset = startRefresh - blockBegin.intValue();
		    	    		
		    	    		block.refreshCache( offset, length );	    			
			    			// Only this partial refresh counts as having signalled the change; the
			    			// full refreshes do not.
			    			memoryChangedEventFired = true;
		    			}
	    			}	    			
	    			
	    			// case 2: memory block is specified on a virtual memory space, and target
	    			// changes a (different) physical memory space which is represented in the 
	    			// memory block
	    			else if (block.overlapsMemSpace( addr.nMemSpace ))
	    				block.refresh( );
	    		}
	        }
	        
	        // If we have not fired a memory event yet then fire one for the changed address
	        if (!memoryChangedEventFired)
	        {
	        	// This fallback event carries only the start address. It fires for the
	        	// whole-memory case, for the case-2 refreshes and when no block overlaps.
	        	target.fireMemoryChangedEvents( addr.nMemSpace, 
	        			new BigInteger[] { cdtAddr.getValue( ) } );
	        }
		}
		catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}

		timer.timerPoint("EXIT");
	}

	public void ProcessDebuggingStopped( Machine machine, long nPID )
	{
		CWTimer timer = new CWTimer( "CWProcessNotification.ProcessDebuggingStopped" );
		timer.timerPoint("ENTER");
		
		try
		{
			// retrieve Session instance from CORBA machine
			Session session = Session.getSessionForMachine( m_Context, machine );
			// A SystemException is caught before Throwable so that CORBA failures go to
			// dropException with the context, while all other errors are only logged.
			assert (session != null);
			
			if (session != null) {
				// retrieve target by process id
				Target target = session.getTargetByProcessID( nPID );
				
		 		if (target != null) 
		 			target.debuggingStopped( false );
			}
		}
		catch (SystemException ex) {
			SystemExceptionUtils.dropException( ex, m_Context );
		}
		catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
		
		timer.timerPoint("EXIT");
	}
	
	/** Invoked by CW engine when writing to input/output text console attached to process/target. */
	public void IOConsoleWrite( cwdbg.Process process,
            String buffer )
	{
		CWTimer timer = new CWTimer( "CWProcessNotification.IOConsoleWrite" );
		timer.timerPoint("ENTER");
		
		try 
		{
			// Host data on the process may be something other than a Target; in that case the
			// buffer is dropped.
			Object obj = CWHostData.extractObject( m_Context, process );
	        
			// check if process is a target
			if (obj instanceof Target) 
			{
				// push data to the input stream of the process/target
				Target target = (Target)obj;
				// Engine console output is delivered as input to the process object that the
				// target exposes.
				target.getJavaLangProcess().pushOntoInputStream( buffer );
			}

		}
		catch (Throwable exc) { CWExceptionLogger.log(exc); }
		
		timer.timerPoint("EXIT");
	}

	
	
	/** Invoked when the value of a watched variable cwdbg.Variable changes. */
	public void VariableChanged( final cwdbg.Process p,
   		                  	   		final Variable v )
		{
		CWTimer timer = new CWTimer( "CWVariableNotification.VariableChanged" );
		timer.timerPoint("ENTER");

		try 
		{

			// The handler runs later on another thread, so this call returns to the engine without
			// waiting for the event handling.
			final Variable finalv = v;
			final cwdbg.Process finalp = p;
			// keep the variable alive until the asynchronous handler releases it
			finalv.AddRef();
			
			DebugPlugin.getDefault().asyncExec( new Runnable() 
			{
				public void run() 
				{
					try
					{
						// A variable with no CDI object attached is matched by name against the
						// target's globals and locals instead.
						Object obj = CWHostData.extractObject( m_Context, finalv );
						if( obj == null ) // not backed by a CDI variable
				 		{
							unknownVariableChanged(finalv,finalp);
				 		}
						else if( obj instanceof com.elnerix.cdt.debug.cw.core.cdi.model.Variable )
						{
							com.elnerix.cdt.debug.cw.core.cdi.model.Variable cdiVariable = (com.elnerix.cdt.debug.cw.core.cdi.model.Variable) obj;
							cdiVariable.variableChanged();
						}
						else
							assert (false);
					} 
					catch (Throwable e)
					{
						CWExceptionLogger.log(e);
					}
					// Release sits after the catch, so the reference taken by AddRef is dropped
					// even when handling fails.
					finalv.Release();
				}
			});
		}
		catch (Throwable exc) { CWExceptionLogger.log(exc); }
		timer.timerPoint("EXIT");
	}

	private void unknownVariableChanged(Variable v, cwdbg.Process p) throws Throwable {
		Target cditgt = Target.getTargetForcwProcess( m_Context, p);
		if (cditgt == null)
		{
			assert (false);
			return;
		}
		int scopeID;
		VariableDescriptor cwVarDesc = v.GetDescriptor();
		// A qualified name that carries a parsable context supplies both the name and the scope
		// ID. Otherwise the descriptor's own scope ID is used.
		String cwVarQualName =cwVarDesc.qualifiedName;
		VariableNameContext varContext = VariableNameContextParser
		.parseContext(  cwVarQualName );
		if( varContext != null )
		{
			cwVarQualName = varContext.getQualifiedName();
			scopeID = varContext.getScopeID();
		}
		else
		{
			scopeID = cwVarDesc.scopeID;
		}
		
		ICDIGlobalVariable[] gvars  = cditgt.getGlobalVariables(cwVarQualName);
		// Every global with this name gets a change event, because the one actually modified
		// cannot be told apart.
		for (ICDIGlobalVariable foundGlobalVar : gvars)
		{

			/* No reliable way to find the real parent.
			 * We merely know than one of the global var is modified
			 */
			{
				Session sess = (Session) cditgt.getSession();
				sess.fireChangedEvent( foundGlobalVar );
			}
		}
		
		
		ICDIThread[] threads = cditgt.getThreads();
		for (ICDIThread thread : threads)
		{
			for (ICDIStackFrame frame : thread.getStackFrames())
			{
				for (ICDILocalVariableDescriptor desc : frame.getLocalVariableDescriptors())
				{
					// A local must match on both qualified name and scope ID. Equal names in
					// different scopes are different variables.
					if (desc.getQualifiedName().equals(cwVarQualName) 
							&& ((com.elnerix.cdt.debug.cw.core.cdi.model.VariableDescriptor)desc).getScopeID() == scopeID)
					{
						if (desc instanceof ICDILocalVariable)
						{
							Session sess = (Session) cditgt.getSession();
							sess.fireChangedEvent( desc );
							
						}
						else
							CWExceptionLogger.logAssert(false, "unexpected cast failure");
						// The search ends at the first matching descriptor, even when it is not a
						// local variable, so at most one local event is fired.
						return;
					}
				}
			}
		}
	}

	// CORBA context
	
	ICorbaContext m_Context;
	
	/** Initializes the servant with the CORBA context. */
	void init(ICorbaContext context)
	{
		// Every callback resolves targets and sessions through this context, so it must be set
		// before the servant receives calls.
		m_Context = context;
	}

	public void ProcessLowPowerModeChanged( cwdbg.Process process, String debugReason ) {
		CWTimer timer = new CWTimer( "CWProcessNotification.ProcessLowPowerModeChanged" );
		timer.timerPoint("ENTER");
		
		assert (process != null);
		if (process == null) return;
		
		try 
		{
	 		// retrieve target from process
	 		
	 		Target target = Target.getTargetForcwProcess( m_Context, process );
	 		
	 		// forward message to target object

	 		if (target != null) 
	 			target.setLowPowerMode( debugReason );
			 
		}
		catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}

		timer.timerPoint("EXIT");
	}

	public void ProcessConnectionLost(cwdbg.Process process ) {
		CWTimer timer = new CWTimer( "CWProcessNotification.ProcessConnectionLost" );
		timer.timerPoint("ENTER");
		
		assert (process != null);
		if (process == null) return;
		
		try 
		{
	 		// retrieve target from process	 		
	 		Target target = Target.getTargetForcwProcess( m_Context, process );
	 		
	 		// forward message to target object
	 		if (target != null) 
	 		{
	 			// The target is marked as disconnected before the handler starts, so the handler
	 			// sees the lost state.
	 			target.setConnectionLost(true);
	 			TargetConnectionLostHandler newConnLostHandler = new TargetConnectionLostHandler(target);
	 			// The handler is stored on the target so that ProcessConnectionEstablished can
	 			// finish this same action.
	 			target.setTargetConnectionLostHandler(newConnLostHandler);
	 			newConnLostHandler.startAsyncAction();
	 		}
		}
		catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
		timer.timerPoint("EXIT");
	}
	
	public void ProcessConnectionEstablished(cwdbg.Process process ) {
		CWTimer timer = new CWTimer( "CWProcessNotification.ProcessConnectionEstablished" );
		timer.timerPoint("ENTER");
		
		assert (process != null);
		if (process == null) return;
		
		try 
		{
	 		// retrieve target from process
	 		
	 		Target target = Target.getTargetForcwProcess( m_Context, process );
	 		
	 		// forward message to target object
	 		if (target != null) 
	 		{
	 			// The lost flag is cleared before the pending handler is finished.
	 			target.setConnectionLost(false);
	 			
	 			TargetConnectionLostHandler existingConnLostHandler = target.getTargetConnectionLostHandler();
	 			assert (existingConnLostHandler != null);
	 			if (existingConnLostHandler != null)
	 				existingConnLostHandler.finishAsyncAction();
	 		}
		}
		catch (Throwable exc) {
			CWExceptionLogger.log(exc);
		}
		timer.timerPoint("EXIT");
	}
}
