package com.elnerix.flashprogrammer;

import com.elnerix.cdt.debug.cw.CWCorbaMgr;
import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CorbaListener;
import com.elnerix.cdt.debug.cw.ICorbaContext;
import com.elnerix.cdt.debug.cw.core.SystemExceptionUtils;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;

import cwdbg.CommandLine;
import cwdbg.CommandLinePackage.EStatus;
import cwdbg.DebuggerEngine;
import cwdbg.Observable;
import cwdbg.Observer;
import cwdbg.ObserverHelper;
import cwdbg.ObserverPOA;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;

/**
 * Job that runs one command through the debugger engine's command line and collects its output.
 * Output arrives on a CORBA observer callback, while run() polls a flag set by that callback.
 */
public class CommandLineCommunication extends Job {
    
    /**
     * Inner class implementation of the command line observer. When
     * the command line service produces output, or the command
     * completes, this is called.
     *
     */
    class InnerObserver extends ObserverPOA {
        
        /**
         * Called by the command line service on each change. Every call appends the current output
         * to fResults and wakes a thread waiting on that list.
         */
        public void Update(Observable theChangedSubject)   {
            StringHolder results = new StringHolder();
            try {                
                EStatus status = fCmdLine.GetStatus(results);
                synchronized (fResults)
                {
                	fResults.add(results.value);
                	fResults.notify();
                }
                // Status values 3 and 2 mean the command has ended
                if (status.value() == 3 || status.value() == 2){
                    // Read by the polling loop in run(), which then returns OK_STATUS.
                    fFinished = true;
                    // Detach comes before Dispose, so no further updates reach this observer for a
                    // disposed command line.
                    fCmdLine.Detach(fObserver);
                    fCmdLine.Dispose();
                }
            } catch (SystemException se){
                SystemExceptionUtils.dropException(se, fCorbaContext);
            }
        }
    }

    private Observer fObserver;
    private CommandLine fCmdLine;
    private boolean fFinished;
    private boolean fCancel;
    private ArrayList<String> fResults;
    private ICorbaContext fCorbaContext = null;
    private String fCommand;

    /**
	 * 
	 * Public constructor. The job executes the command and collects
	 * the command line output returned by DE until the command
	 * completes or the job is cancelled.
	 * 
	 * @param name Name to give to job
	 * @param command Command to execute
	 * @param results Results to use to store outputted text from DE
	 */
    public CommandLineCommunication(String name, String command, ArrayList<String> results) {
		// The caller's list is cleared here and receives all output, so the caller should not
		// reuse it while the job runs.
		super(name);
        // Only checked when assertions are enabled; otherwise a null list fails at clear().
        assert(results != null);
        fResults = results;
        fResults.clear();
        fCancel = false;        
        fCommand = command;
	}

    private CorbaListener corbaListener = new CorbaListener() {
		@Override
		public void disconnected() {
    		super.disconnected();
    		}
    	};

		
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	protected IStatus run(IProgressMonitor monitor) {
	    try {
	    	fCorbaContext = CWCorbaMgr.init(null);
	    	if (fCorbaContext == null)
            {
				// Without a connection to the debugger engine, the job ends with an error status
				// and executes nothing.
				return new Status(IStatus.ERROR, FlashProgrammerPlugin.getPluginId(), IStatus.ERROR, FlashProgrammerMessages.FP_FlashTask_Err_CCannotConnectToDE, null);
            }
	    	fCorbaContext.addListener(corbaListener);

	    	InnerObserver obs = new InnerObserver();
	    	CWCorbaMgr.getPOA(fCorbaContext).activate_object(obs);
	    	fObserver =  ObserverHelper.narrow(CWCorbaMgr.getPOA(fCorbaContext).servant_to_reference(obs));
	    	DebuggerEngine de = CWCorbaMgr.getDebuggerEngineInterface(fCorbaContext);
	    	fCmdLine = de.CreateCommandLine();
	    	// The observer is attached before Execute, so it also receives updates produced as
	    	// soon as the command starts.
	    	fCmdLine.Attach(fObserver);
	    	fCmdLine.SetUserVisible(false);

	    	fFinished = false;
	    	StringHolder results = new StringHolder();
	    	fCmdLine.Execute(fCommand, results);
	    	
            do
            {
            	// Finishing is checked before cancelling, so a command that has already ended
            	// reports OK even if doCancel was called.
            	if (fFinished)
            	{
            		return Status.OK_STATUS;
            	}
                // Polls every 20 ms until the observer reports completion or doCancel sets the
                // cancel flag.
                Thread.sleep(20);
            }while (!fCancel);
            
            fCmdLine.Cancel();
            return Status.CANCEL_STATUS;
		}
		catch (Exception e)
		{
			 // Any exception, including interruption of the sleep, is logged, and the job then
			 // returns an error status.
			 CWExceptionLogger.log(e);
			 return new Status(IStatus.ERROR, FlashProgrammerPlugin.getPluginId(), IStatus.ERROR, e.toString(), e);
		}
	}
	
	/**
	 * Takes effect at the next poll in run(), which then cancels the command and returns
	 * CANCEL_STATUS.
	 */
	public void doCancel()
	{
	    fCancel = true;
	}
    
}
