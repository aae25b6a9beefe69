/*
 * Watches timing reports and, once a project's recent timings run high, offers to turn off costly
 * configurators. reportPerformance feeds each type-1 event's elapsed time into a per-project
 * Record, whose median over the last five samples is compared with 50. When the median exceeds it
 * and the display preference is on, a UI job filters the configurators and shows
 * PerformanceWarningDialog. The ranOnce flag keeps this to one dialog per reporter, except in
 * debug mode or when no workbench window exists.
 */
package com.elnerix.core.ide.performanceAnalysis.internal;

import com.elnerix.core.ide.performanceAnalysis.Activator;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.TreeMap;

import org.eclipse.core.resources.IPerformanceReporter;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;

public class PerformanceReporter implements IPerformanceReporter {


	/**
	 * Set before the job is scheduled, so reports arriving while the dialog is pending or shown
	 * return at once.
	 */
	boolean ranOnce = false;

	private static final int RECORD_SIZE = 5;

	static class Record {
		long[] data = new long[RECORD_SIZE];

		int count = 0;

		/**
		 * Returns -1 until five samples exist, then the median of the five slots. For example,
		 * after samples 10, 80, 60, 90 and 70 it sorts them to 10, 60, 70, 80, 90 and returns 70.
		 */
		public long normalize(long sample) {
			int j = count++ % RECORD_SIZE;
			data[j] = sample;
			if (count >= RECORD_SIZE)
				data[j] = sample;
			else
				return -1;
			Arrays.sort(data);
			return data[RECORD_SIZE / 2];
		}
	}

	TreeMap<String, Record> statistics = new TreeMap<String, Record>();

	public void reportPerformance(final int eventType, final IResource changedResource, 
			long timeElapsed, final IConfigurator[] configuratorsStructure) {
		if (ranOnce)
			return;
		// The preference is read only when the median is over the threshold, because && stops at
		// the first false.
		if ((isOverThreshold(changedResource, eventType, timeElapsed)) && Activator.getDefault().getPreferenceStore().getBoolean("displayPerofmrnaceAnalyser")) {
			ranOnce = true;
			 // The dialog must be built on the UI thread, while reports can come from other
			 // threads.
			 Job job = new UIJob("") {
				public IStatus runInUIThread(IProgressMonitor monitor) {
					try {
						IConfigurator[] configurators = getEnabledConfigurators(changedResource, configuratorsStructure);
						if( configurators.length > 0 ) {
							showWarningDialog(changedResource,configurators);
						}
						return Status.OK_STATUS;
					} finally {
						// We reset this only if we are debugging.
						if( isDebug() ) {
							ranOnce = false;
						}
					}
				}
			};
			job.schedule();
		}
	}

	private boolean isDebug() {
		String debugStr = Platform.getDebugOption(Activator.getDefault().getBundle().getSymbolicName() + "/debug");
		if( debugStr != null && debugStr.equalsIgnoreCase("TRUE") ) {
			return true;
		}
		return false;
	}

	/**
	 * Returns an empty array when no enabled configurator is active for the resource, so there is
	 * nothing to turn off. Otherwise it returns all enabled ones, active or not.
	 */
	private IConfigurator[] getEnabledConfigurators(IResource changedResource, IConfigurator[] configuratorsStructure) {
		LinkedList l = new LinkedList();
		boolean found = false;
		for( int i = 0; i < configuratorsStructure.length; i++ ) {
			if( configuratorsStructure[i].isEnabled(changedResource) ) {
				// One active configurator is enough: with enabled A (active) and B (inactive),
				// found is true and both are returned.
				found |= configuratorsStructure[i].isActive(changedResource);
				l.add(configuratorsStructure[i]);
			}
		}
		if( !found ) {
			return new IConfigurator[0];
		} else {
			return (IConfigurator[]) l.toArray(new IConfigurator[0]);
		}
	}

	private boolean isOverThreshold(IResource changedResource, long eventType, long timeElapsed) {
		// Only event type 1 is measured, so other event types never add samples to a Record.
		if (eventType == 1) {
			long actual = getNormalized(changedResource, timeElapsed);
			if (actual > 50)
				return true;
		}
		return false;
	}

	private long getNormalized(IResource changedResource, long timeElapsed) {
		Record data = getRecord(changedResource);
		long normalized = data.normalize(timeElapsed);
		return normalized;
	}

	private synchronized Record getRecord(IResource changedResource) {
		// Samples are pooled per project, keyed by its location, so every resource in one project
		// shares one median.
		String projectName = changedResource.getProject().getLocation().toPortableString();
		Record rec = statistics.get(projectName);
		if (rec == null) {
			rec = new Record();
			statistics.put(projectName, rec);
		}
		return rec;
	}

	private void showWarningDialog(final IResource changedResource,final IConfigurator[] configurators) {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window == null) {
			// No active window to parent the dialog; allow a later report to try again.
			ranOnce = false;
			return;
		}
		PerformanceWarningDialog d = new PerformanceWarningDialog(window
				.getShell(), changedResource, configurators);
		d.open();
		// OK is button index 0 in the dialog, which equals Window.OK. Cancel or closing the dialog
		// leaves every configurator unchanged.
		if (d.getReturnCode() == Window.OK) {
			d.performOK();
		}
	}

}
