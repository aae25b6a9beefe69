package com.elnerix.analysis.views.scripting;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.IEngineStdOutListener;
import com.elnerix.analysis.PluginLog;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

/**
 * The Class <code>ScriptingView</code> provides a command line view on which
 * engine commands can be typed in order to perform actions on the engine.  The
 * engine's responses to these actions will be displayed in this view as well.
 */
public class ScriptingView extends ViewPart implements IEngineStdOutListener
{
	
	/** The Output message type. */
	final static  String Output = "OUTPUT";
	
	/** The Error message type. */
	final static  String Error = "ERROR";
	
	/** The command line control. */
	private CLIControl cliControl;

	/** The analysis engine server hostname. */
	private String serverHostname;

	/** The memento. */
	private IMemento memento;
	
	/**
	 * Instantiates a new scripting view.
	 */
	public ScriptingView()
	{
		super();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#init(org.eclipse.ui.IViewSite)
	 */
	public void init(IViewSite site) throws PartInitException
	{
		super.init(site);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#init(org.eclipse.ui.IViewSite, org.eclipse.ui.IMemento)
	 */
	public void init(IViewSite site, IMemento memento) throws PartInitException
	{
		init(site);
		this.memento = memento;		
	}
	
	/* (non-Javadoc)
	 * @see com.elnerix.analysis.IEngineStdOutListener#engineOutput(java.lang.String)
	 */
	public void engineOutput(String data)
	{
		// Output that arrives before createPartControl has built the control is dropped. asyncExec
		// is needed because the engine may report output from a non-UI thread, and SWT widgets may
		// only be touched on the UI thread.
		if(cliControl != null)
		{
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					cliControl.output(data);
				}
			});
		}
	}
	
	/**
	 * Hook to the engine output.
	 */
	private void hookToEngineOutput()
	{
		// Set up connection to engine stdin
		cliControl.addCLIListener(new CLIListener() {
			public void commandEntered(CLIControl cliControl, String command)
			{
				// The process is looked up again on every command. If the registry has no process
				// for this host, the command is silently discarded.
				Process engineProcess = EngineServerRegistry.getInstance().getEngineProcess(serverHostname); 
				if (engineProcess != null)
				{
			    	OutputStream engineStdIn = engineProcess.getOutputStream();
			    	// The writer is flushed but never closed, because closing it would also close
			    	// the engine's stdin and end any further commands.
			    	PrintWriter pw = new PrintWriter(engineStdIn);
				    pw.println(command);
				    pw.flush();
				}
			}
		});

	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent)
	{
		/* jobListener is a listener for when the Engine Connect job finishes */
		IJobChangeListener jobListener = new JobChangeAdapter()
		{
		    public void done(IJobChangeEvent event)
		    {
				// The connect job can finish with an error. Commands are wired to the engine only
				// when it succeeds.
				if(event.getResult().isOK()) {
					hookToEngineOutput();
				} else {
					PluginLog.outputError("Failed to start Analysis Engine");
				}
		    }
		};
		
		cliControl = new CLIControl(parent, SWT.NONE);
		
		byte[] buffer = new byte[256];
			
		try {
			InetAddress localHostAddr = InetAddress.getLocalHost();
			// The hostname and user are lowercased so the registry key matches whatever case the
			// resolver returns, e.g. "pc1::user1".
			serverHostname = localHostAddr.getCanonicalHostName().toLowerCase();
			String startingUser = System.getProperty("user.name").toLowerCase();			
			String engineKey = serverHostname + "::" + startingUser;
			
			// If no engine is registered for this key, one is connected asynchronously and hooked
			// once its job finishes. Otherwise it is hooked at once. The stdout listener is added
			// in both cases.
			if (!EngineServerRegistry.getInstance().contains(engineKey)) {
				EngineServerRegistry.getInstance().connectEngine(false, serverHostname, startingUser, jobListener);
			}
			else {
				hookToEngineOutput();
			}
			EngineServerRegistry.getInstance().addEngineStdoutListener(this);
   		}
		catch (UnknownHostException e)
		{
			PluginLog.outputError("UnknownHostException trying to get localhost address");
		}
		catch (Exception e)
		{	    		
    		PluginLog.outputError("Unhandled exception running script.");
    		PluginLog.printStackTrace(e);
    	}
		
		// Help is attached even when the engine connection failed, because the control already
		// exists.
		String contextID = AnalysisPlugin.getHelpResourceBundle().getContextID("views.scripting.commandline");
		getSite().getWorkbenchWindow().getWorkbench().getHelpSystem().setHelp(cliControl,contextID);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	public void dispose() {
		//remove listener when view closes
		EngineServerRegistry.getInstance().removeEngineStdoutListener(this);
		// The listener is removed first, so no engine output is forwarded to a disposed control.
		super.dispose();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus()
	{
		// This assumes createPartControl has already built the control.
		cliControl.setFocus();
	}
}
