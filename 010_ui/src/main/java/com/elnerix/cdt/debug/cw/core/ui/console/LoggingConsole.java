/*
 * Message console that takes messages broadcast through ConsoleListeners and keeps only those
 * whose console title matches its own. It prints them to one message stream from a background
 * system job. messageReceived queues each message under the messageSync lock, and the job drains
 * the queue in batches; appendLine reschedules the job after each new message. The stream and the
 * job are created on the display thread only after init runs, so earlier messages stay queued
 * until the job first runs. Output limits follow the debug UI preference store, both at init and
 * on later preference changes.
 */
package com.elnerix.cdt.debug.cw.core.ui.console;

import com.elnerix.cdt.debug.cw.core.ConsoleListeners;
import com.elnerix.cdt.debug.cw.core.ICWConsoleListener;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.internal.ui.DebugUIPlugin;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleListener;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

/***********************************************************************
 *  Console that collects the messages sent to its title and prints
 *  them to its stream from a background job.
 ***********************************************************************/
public class LoggingConsole extends MessageConsole implements IConsoleListener, ICWConsoleListener, IPropertyChangeListener
{
	private MessageConsoleStream loggingStream;
	/**
	 * The string serves only as a lock object; new String gives an instance distinct from any
	 * interned literal.
	 */
	private String messageSync = new String("Just used for synchronization");
	private List<String> messages = new ArrayList<String>();
	private Job printJob;
	/**
	 * Once dispose clears this flag, shouldRun returns false, so the job's scheduled runs are
	 * skipped.
	 */
	private boolean isInit;
		
	private String m_consoleTitle = "";
	private boolean initialized = false;

	public LoggingConsole(String consoleTitle)
	{
		super(consoleTitle, null);
		m_consoleTitle = consoleTitle;
		// Registration happens at construction, so messages can arrive and queue before init has
		// created the stream.
		ConsoleListeners.getInstance().addListener(this);
	}

	@Override
	protected void init()
	{
		super.init();

		IPreferenceStore store = DebugUIPlugin.getDefault().getPreferenceStore();
		store.addPropertyChangeListener(this);

		if (store.getBoolean("Console.limitConsoleOutput"))
		{
			int highWater = store.getInt("Console.highWaterMark");
			int lowWater = store.getInt("Console.lowWaterMark");
			setWaterMarks(lowWater, highWater);
		}
		
		isInit = true;
				
		// Until this runnable runs on the display thread, printJob stays null and appendLine only
		// queues.
		CWDebugUIPlugin.getStandardDisplay().asyncExec(new Runnable()
		{
			public void run()
			{
				initializeStreams();
				createPrintJob();
			}
		});
	}
	
	private void createPrintJob()
	{
		printJob = new Job("Logging")
		{
			@Override
			protected IStatus run(IProgressMonitor monitor)
			{
				String[] messagesCopy;
				synchronized (messageSync)
				{
					// Copying and clearing under the lock lets the printing below happen outside
					// it, so appendLine never waits on stream output.
					messagesCopy = messages.toArray(new String[messages.size()]);
					messages.clear();
				}
				for (String text : messagesCopy)
				{
					loggingStream.print(text);
				}
				return Status.OK_STATUS;
			}

			@Override
			public boolean shouldRun()
			{
				return isInit;
			}
		};
		printJob.setSystem(true);
		printJob.schedule();
	}

	private void initializeStreams()
	{
		synchronized (messageSync)
		{
			// The guard keeps init from creating a second stream if it runs more than once.
			if (!initialized)
			{
				loggingStream = newMessageStream();
				initialized = true;
			}
		}
	}

	public void consolesAdded(IConsole[] consoles)
	{
		for (int i = 0; i < consoles.length; i++)
		{
			IConsole console = consoles[i];
			if (console == this)
				init();
		}
	}

	public void consolesRemoved(IConsole[] consoles)
	{
		for (int i = 0; i < consoles.length; i++)
		{
			IConsole console = consoles[i];
			if (console == this)
			{
				ConsolePlugin.getDefault().getConsoleManager().removeConsoleListener(this);
				dispose();
			}
		}
	}

	private void appendLine(String line)
	{
		synchronized (messageSync)
		{
			messages.add(line);
		}
		// Reading the field once into a local means dispose setting it to null cannot slip in
		// between the check and schedule.
		Job job = printJob;
		if (job != null)
		{
			job.schedule();
		}
	}

	@Override
	protected void dispose()
	{
		isInit = false;
		printJob = null;
		DebugUIPlugin.getDefault().getPreferenceStore().removePropertyChangeListener(this);
		synchronized (messageSync)
		{
			ConsoleListeners.getInstance().removeListener(this);
		}
	}

	public void shutdown()
	{
		// Calls MessageConsole's dispose directly, bypassing this class's override.
		super.dispose();
	}

	public void messageReceived(String consoleTitle, String msg)
	{
		// Titles must match exactly; for example, "Log" and "log" differ, so that message is
		// ignored.
		if (consoleTitle.compareTo(m_consoleTitle) == 0)
			appendLine(msg);
	}

	public String getTitle()
	{
		return m_consoleTitle;
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt)
	{
		String property = evt.getProperty();
		IPreferenceStore store = DebugUIPlugin.getDefault().getPreferenceStore();
		if (property.equals("Console.limitConsoleOutput")
				|| property.equals("Console.highWaterMark")
				|| property.equals("Console.lowWaterMark"))
		{
			boolean limitBufferSize = store.getBoolean("Console.limitConsoleOutput");
			if (limitBufferSize)
			{
				int highWater = store.getInt("Console.highWaterMark");
				int lowWater = store.getInt("Console.lowWaterMark");
				// New marks apply only when high exceeds low: low 8000 and high 80000 are applied,
				// while equal values leave the old marks in place.
				if (highWater > lowWater)
				{
					setWaterMarks(lowWater, highWater);
				}
			}
			else
			{
				// A low mark of -1 turns off the output limit.
				setWaterMarks(-1, -1);
			}
		}
	}
}
