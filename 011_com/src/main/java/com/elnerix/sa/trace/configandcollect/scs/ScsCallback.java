package com.elnerix.sa.trace.configandcollect.scs;

import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.cdi.Session;
import com.elnerix.cdt.debug.cw.core.cdi.model.Target;
import com.elnerix.sa.trace.configandcollect.TraceStreamManager;
import com.elnerix.sa.trace.configandcollect.model.ITraceStream;

import cwdbg.ClientCallbackScsPOA;
import cwdbg.ClientCallbackScsPackage.EDbgEngineEvent;
import cwdbg.ClientCallbackScsPackage.EProcEventReason;
import cwdbg.ClientCallbackScsPackage.EProcessEvent;
import cwdbg.Machine;
import cwdbg.ProcessScs;
import cwdbg.ProcessorInfoScsHolder;
import cwdbg.TargetInstanceScs;

import org.eclipse.cdt.debug.core.cdi.ICDISession;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IDebugTarget;
import org.omg.CORBA.SystemException;

/**
 * The ScsCallback class implements the callback interface that external clients of the debugger
 * engine need to have.
 * <p>
 * There are a number of events initiated within the debugger engine to which the trace components
 * need to respond.
 * 
 */
public class ScsCallback extends ClientCallbackScsPOA 
{

	/**
	 * The context argument is not kept; this callback holds no state of its own.
	 */
	public ScsCallback(ICorbaContext currentContext) {
		super();
	}

	/*********************************************************************
	
	Implementation of the functions called by the debugger engine.

	*********************************************************************/

	public boolean CausedStopEvent(EProcEventReason reason, ProcessScs process, TargetInstanceScs tinst)
	{
		ITraceStream stream = null;
		// Events for processes that match no launch here are not claimed, and the processor info
		// is never read.
		ILaunch launch = getLaunch( process ) ;
		if( launch == null )
		return false ;

		// Get the process info from the DE.
		ProcessorInfoScsHolder proc_info = new ProcessorInfoScsHolder();
		process.GetProcessorInfo(proc_info);
		
		stream = TraceStreamManager.getDefault().getTraceStream(launch);
		if (stream != null)
			return stream.causedStopEvent(proc_info);
		else
			return false;
	}

 	/**
 	 * Debugger engine events need no response from trace.
 	 */
 	public void DbgEngineEvent(EDbgEngineEvent event) 
 	{
 	}

 	/**
 	 * Uses the information available about a process (imported from the DE) to obtain a ILaunch object
 	 * for it through manipulation of some basic string data.
 	 * 
 	 * @param process - process event info from the DE.
 	 * @return - a handle to a ILaunch object for the process
 	 */
 	ILaunch getLaunch( ProcessScs process )
 	{		
 	    // A launch matches only when its configuration name, debug machine name and process ID all
 	    // equal those the engine reports for this process.
 	    long processId = process.GetPid() ;
		String machineName = process.GetMachineName() ;
		String launchConfigName = process.GetLaunchName() ;
		
		ILaunchManager lm = DebugPlugin.getDefault().getLaunchManager();
		for( ILaunch launch : lm.getLaunches())
		{	
		    ILaunchConfiguration lconfig = launch.getLaunchConfiguration();
		    if (lconfig == null) 
		    {
		        // Probably running post-mortem, so ignore this one.
				continue;
		    }
		    
		    String name = lconfig.getName();
		    if( !launchConfigName.equals(name))
		        continue;
		
		    // OK, we have the right launch configuration, so now see if we can find
	    	// the specific machine and process
		    for( IDebugTarget target : launch.getDebugTargets())
	    	{		    	
		        ICDITarget icdiTarget = target.getAdapter(ICDITarget.class);
		        // Only targets whose CDI adapter is a Target are checked; any other debug target
		        // is passed over.
		        if (icdiTarget instanceof Target) {
		        	Target internalTarget = (Target) icdiTarget;
		        	ICDISession iSession = internalTarget.getSession();
		        	// A session of another type trips the assertion when assertions are enabled;
		        	// otherwise the target is skipped.
		        	if (!((Object) iSession instanceof Session)) {
		        		assert false;
		        		continue;
		        	}
		        	
		        	Session session = (Session) (Object) iSession;
		        	
		        	Machine machine = session.getCWMachine();
		        	if (machine != null) {
		        		try {
		        			String cwMachineName = machine.GetName();
		        			if(!cwMachineName.equals(machineName))
		        				continue;
		        		} catch ( SystemException se ) {
							// We can safely consider this case as a no match.
		        			continue;
		        		}
		        		
		        		long processID = internalTarget.getProcessID();
		        		if (processID == processId)
		        			return target.getLaunch();
		        	}
		        }
	    	}
		}
		// Null when no launch has a matching configuration name, machine name and process ID.
		return null;
 	}
 	
	public void ProcessEvent(EProcessEvent event, EProcEventReason reason, ProcessScs process, TargetInstanceScs tinst) 
	{
		ITraceStream stream = null;
		ILaunch launch = getLaunch( process ) ;
		if( launch == null )
			return ;

		// Get the process info from the DE.
		ProcessorInfoScsHolder proc_info = new ProcessorInfoScsHolder();
		process.GetProcessorInfo(proc_info);
		
		// Event values other than 1, 2 and 7 do nothing, though the processor info has already
		// been fetched.
		if (event.value() == 1)
		{
			// stopping
			stream = TraceStreamManager.getDefault().getTraceStream(launch);
			if (stream != null)
			{
				stream.isStopping(proc_info);
			}			
		}
		else if (event.value() == 2)
		{
			// resuming
			stream = TraceStreamManager.getDefault().getTraceStream(launch);
			if (stream != null)
				stream.isResuming(proc_info, process);
		}
		else if (event.value() == 7)
		{
			// about to terminate
			stream = TraceStreamManager.getDefault().getTraceStream(launch);
			if (stream != null) {
				// The about-to-terminate flag is raised only around the isTerminating call and
				// lowered again after it returns.
				stream.setAboutToTerminate(true);
				stream.isTerminating(proc_info);
				stream.setAboutToTerminate(false);
			}
		}
	}

	public boolean ProcessStopEvent(EProcEventReason reason, ProcessScs process, TargetInstanceScs instance) 
	{
		ITraceStream stream =null;
		ILaunch launchConfig = getLaunch( process ) ;
		if( launchConfig == null )
			return false ;

		// Get the process info from the DE.
		ProcessorInfoScsHolder proc_info = new ProcessorInfoScsHolder();
		process.GetProcessorInfo(proc_info);
		
		stream = TraceStreamManager.getDefault().getTraceStream(launchConfig);
		if (stream != null)
			stream.processStopEvent(proc_info);

		// Returns true whenever a launch matched, even without a trace stream, unlike
		// CausedStopEvent, which passes on the stream's answer.
		return true;
	}

}
