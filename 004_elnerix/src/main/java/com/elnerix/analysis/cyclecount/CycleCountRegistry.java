package com.elnerix.analysis.cyclecount;

import com.elnerix.analysis.DataSourceDbgEvent;
import com.elnerix.analysis.DebugEventManager;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.CycleHistItem;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefPackage.EvtType;
import com.elnerix.analysis.stubs.SC_DataSourceM.SC_Sim_DataSourceDefHelper;

import java.util.LinkedList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;

/*
 * Singleton keeping the cycle count state and history of the simulator debug session
 */
public class CycleCountRegistry {

	// actual instance needed for singleton
	private static CycleCountRegistry ref = null;
	// control element of the registry
	private CycleCount ccControl = null;
	// datasource managed by this registry
	private DataSourceDef datasource = null;
	private String launchConfig = null;
	private long cycles = 0;
	private Job job = null;
	private boolean started = false;

	// aux class to keep the cycle history
	public class HistoryItem {
		public String launchConfigName;
		public EvtType type;
		public long cycles;

		public HistoryItem(String launch, EvtType tp, long cc) {
			launchConfigName = launch;
			type = tp;
			cycles = cc;
		}
	}

	/**
	 * Indexed by EvtType.value(), so the entries must stay in the enum's order.
	 */
	public static final String[] typeDescription = new String[]{
			"NotReady",
			"StartMeasurement",
			"StopMeasurement",
			"Debug",
			"Running",
			"Terminated",
			"Other",
			"Error"
	};
	/**
	 * Events from every session accumulate here in fetch order until clearHistory is called.
	 */
	private LinkedList<HistoryItem> cycleHistory = new LinkedList<HistoryItem> ();

	/* Only one instance per workbench */
	public static synchronized CycleCountRegistry getInstance() {
		if (null == ref) {
			ref = new CycleCountRegistry();
		}
		return ref;
	}

	/* Register the control to the registry */
	public void setControl(CycleCount cc) {
		ccControl = cc;
	}

	/* Set the current cycle value */
	private void setCycles(long cc) {
		cycles = cc;
	}

	public void setDataSource (DataSourceDef ds) {
		datasource = ds;
	}

	/* Return the registered control. */
	public CycleCount getControl() {
		return ccControl;
	}

	public String getDataSourceName() {
		if (null != datasource) {
			return datasource.getName();
		} else {
			return "";
		}
	}

	public String getLaunchConfigName() {
		if (null != launchConfig) {
			return launchConfig;
		} else {
			return "";
		}
	}

	public long getCycles () {
		return cycles;
	}

	/**
	 * Updates the registered status control on the UI thread.
	 */
	public void UpdateControl () {
		// Callers include the polling job thread, and SWT labels may only be touched on the UI
		// thread. ccControl is checked when the runnable runs, not when it is queued.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (ccControl != null) {
					ccControl.update();
				}
			}
		});
	}

	/* start cycle counting */
	public void start () {
		// The counter was stopped externally
		if (null == datasource) return;

		started = true;
		System.out.println ("started");
		// The name is captured here, so history rows fetched later carry it.
		this.launchConfig = DebugEventManager.getLaunchConfigName (datasource.getGUID());
		CycleHistItem crtCycleEvent = null;

		// retrieve some info before registering the job
		crtCycleEvent = datasource.getCycleCount();
		setCycles(crtCycleEvent.cycles);
		System.out.println ("cycles event: " + typeDescription[crtCycleEvent.type.value()] + " ; value: " + String.valueOf (crtCycleEvent.cycles));

		UpdateControl ();
		// The job polls once right away and reschedules itself every 1000 ms only while the event
		// is Running. Any other event ends polling until start is called again.
		this.job = new Job ("Cycle Counter") {
		    @Override
		    protected IStatus run(IProgressMonitor monitor) {
		    	CycleHistItem crtCycleEvent = null;

		    	// suspend and stop clear started, so a run already scheduled does nothing
		    	// afterwards.
		    	if (started && CycleCountRegistry.this.job == this) {
		    		if (null == datasource) return Status.OK_STATUS;
		    		try {
		    			crtCycleEvent = datasource.getCycleCount();
		    			System.out.println ("cycles event: " + typeDescription[crtCycleEvent.type.value()] + " ; value: " + String.valueOf (crtCycleEvent.cycles));

		    			// Terminated or Error ends the session; stop records the history and
		    			// resets all state.
		    			if (crtCycleEvent.type == EvtType.EvtTerminated || crtCycleEvent.type == EvtType.EvtError) {
		    				stop ();
		    			} else {
		    				setCycles(crtCycleEvent.cycles);
		    				UpdateControl ();
		    				// keep polling while the target is running
		    				if (crtCycleEvent.type == EvtType.EvtRunning) {
		    					this.schedule(1000);
		    				}
		    			}
		    		} catch (Exception e) {
		    			return Status.OK_STATUS;
		    		}
		    	}
		    	return Status.OK_STATUS;
		    }
		};
		job.setSystem(true);
		job.schedule();
	}

	/* Handle debugging events */
	public void handleDbgEvent (DataSourceDbgEvent event) {
		DataSourceDef newDs = event.getDataSource();
		// Events from data sources that are not the simulator type are ignored.
		if (!newDs._is_a(SC_Sim_DataSourceDefHelper.id())) return;
		CycleHistItem crtCycleEvent = null;

		switch (event.getEventType()) {
			// Codes are handled as the logs say: 8 suspends, 24 stops and 16 resumes. All other
			// codes are ignored.
			case 8:
				System.out.println("debug stop");
				// After a stop, the first event adopts its own data source and launch config.
				if (datasource == null) {
					datasource = newDs;
					this.launchConfig = DebugEventManager.getLaunchConfigName (datasource.getGUID());
				}
				crtCycleEvent = datasource.getCycleCount();
				setCycles(crtCycleEvent.cycles);
				suspend ();
				break;

			case 24:
				System.out.println("debug terminate");
				stop ();
				break;

			case 16:
				System.out.println("debug continue");
				if (datasource == null) {
					datasource = newDs;
					this.launchConfig = DebugEventManager.getLaunchConfigName (datasource.getGUID());
				}
				System.out.println("debug stop");
				crtCycleEvent = datasource.getCycleCount();
				setCycles(crtCycleEvent.cycles);
				UpdateControl ();
				start ();
				break;

			default:
				break;
		}
	}

	/* stop cycle counting */
	public void stop () {
		// History must be fetched before datasource is cleared, because updateHistory reads
		// nothing once it is null.
		updateHistory ();
		datasource = null;
		launchConfig = null;
		cycles = 0;
		started = false;
		UpdateControl ();
		System.out.println("terminated");
	}

	/* pause cycle counting; waits for start event */
	public void suspend () {
		updateHistory ();
		// Unlike stop, this keeps datasource and launchConfig, so a later start continues the same
		// session.
		started = false;
		UpdateControl ();
		System.out.println("suspended");
	}

	/* update history information with events that have occurred since last update */
	public void updateHistory () {
		if (null != datasource) {
			// Each call appends whatever the data source returns, tagged with the current
			// launchConfig.
			CycleHistItem[] newHist = datasource.getCycleHistory();
			for (int i=0; i<newHist.length; i++) {
				HistoryItem histItem = new HistoryItem (launchConfig, newHist[i].type, newHist[i].cycles);
				cycleHistory.add(histItem);
			}
		}
	}

	/* return complete history; call following an updateHistory call */
	public LinkedList<HistoryItem> getHistory () {
		// The live list is returned, so clearHistory and later updates change what the caller
		// holds.
		return cycleHistory;
	}

	/* clear history information */
	public void clearHistory () {
		cycleHistory.clear();
	}
}
