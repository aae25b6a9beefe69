package com.elnerix.sa.mcu.analysispoints;

import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.IAnalysispointsListener;
import com.elnerix.sa.analysispoints.model.ITracepoint;
import com.elnerix.sa.mcu.analysispoints.software.tracepoints.ArmApplicationMemorySpace;
import com.elnerix.sa.mcu.analysispoints.software.tracepoints.SettingsDialog;
import com.elnerix.sa.model.PlatformType;

import java.util.ArrayList;

import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.BundleContext;

public class McuAnalysispointsPlugin extends Plugin implements IAnalysispointsListener {

	private static McuAnalysispointsPlugin plugin;
	public static final String PLUGIN_ID = "com.elnerix.sa.analysispoints.mcu"; //$NON-NLS-1$

	// ArrayList to hold projects that have analysis points providing SWTP support
	private ArrayList<String> swtpProjects = new ArrayList<String>();

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start succeeds. getDefault() returns null before start and after
		// stop.
		plugin = this;


		// TODO Move somewhere else
		McuTracepointConstants.init();

		AnalysispointsPlugin.getInstance().getAnalysispointManager().addAnalysispointsListener(this);

		//Get preferences project names
		Preferences prefs = this.getPluginPreferences();
		String projects = prefs.getString(swtpPrefsKey);
		// The stored form is each name followed by ";". For example, "a;b;" splits to [a, b],
		// because split drops trailing empty strings. An empty preference yields [""], which the
		// check below skips. Project names must not contain ";".
		String[] projectVect = projects.split(DELIM);

		for (String proj : projectVect) {
			if (!proj.equals(""))
				swtpProjects.add(proj);
		}
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		// Preferences are saved after plugin is cleared, so getDefault() returns null while
		// saving.
		plugin = null;
		super.stop(context);

		// Store the swtpProjects list as a String in plug-in preferences
		saveSwtpProjectsToPreferences();
	}

	/**
	 * Returns the default plugin object.
	 * 
	 * @return the default plugin object.
	 */
	public static McuAnalysispointsPlugin getDefault() {
		return plugin;
	}

	//getter to return arrayList of project names
	public synchronized ArrayList<String> getProjectsWithSwtpSupport() {
		// Returns the live list, not a copy. Caller changes are persisted on the next save.
		return swtpProjects;
	}
	
	private static final String DELIM = ";"; //used to separate the project names from the String object projects
	private static final String swtpPrefsKey = "swtpProjects";

	public void analysispointsAdded(IAnalysispoint[] analysispoints) {
		//Check if project has associated analysis points that provide SWTP support
		for (IAnalysispoint ap : analysispoints) {
			if (ap instanceof ITracepoint) {
				ITracepoint tp = (ITracepoint) ap;
				int noExistingSwtp = 0;
				try {
					String type = tp.getTracepointType();

					if (type.equals(AnalysispointsConstants.TracePointType.SOFTWARE_TP.toString())
							|| type.equals(AnalysispointsConstants.TracePointType.ADDR_SOFTWARE_TP
									.toString())) {
						//This is a software tracepoint tracepoint

						IProject proj = tp.getMarker().getResource().getProject();
						String projName = proj.getName();
						//Only ARM projects that are not already in the list are handled
						if (!PlatformType.TYPE_ARM.equals(PlatformType.getPlatformType(proj)) || swtpProjects.contains(projName)) {
							continue; 
						}

						//count the software tracepoints that belong to this project
						for (IAnalysispoint apc : AnalysispointsPlugin.getInstance().getAnalysispointManager().getAnalysispoints()){
							if (apc instanceof ITracepoint) {
								ITracepoint tpc = (ITracepoint) apc;
								String typec = tpc.getTracepointType();

								if (typec.equals(AnalysispointsConstants.TracePointType.SOFTWARE_TP.toString())
										|| typec.equals(AnalysispointsConstants.TracePointType.ADDR_SOFTWARE_TP.toString())) {

									// Other points are null-checked here, but the added point's
									// marker is not. A failure there is printed by the catch
									// below, and the loop moves on to the next point.
									if (apc.getMarker() != null){
										if (apc.getMarker().getResource() != null) {
											IProject cproj=apc.getMarker().getResource().getProject();
											if (cproj != null)
												if (cproj.getName().equals(projName))
													noExistingSwtp++;
										}
									}

								}
							}
						}

						if (noExistingSwtp != 0) //if SWTPs exist for this project, ask the user to set up SWTP support
						{
							// The project is listed before the dialog opens, so it is not asked
							// about again even if the dialog is dismissed.
							swtpProjects.add(proj.getName());

							showAddSWTPSupportDialog(proj);
						}
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void showAddSWTPSupportDialog(IProject proj) {
		ArmApplicationMemorySpace app;
		try {
			app = new ArmApplicationMemorySpace(proj);

			// With no active workbench window this call throws and is caught below. The project
			// stays in swtpProjects unsaved until stop writes it.
			if (getActiveWorkbenchWindow().getShell() != null) {
				SettingsDialog dialog = new SettingsDialog(getActiveWorkbenchWindow().getShell(), app, proj, SettingsDialog.ActionType.ADD);

				// Open the SWTP settings dialog
				dialog.open();
				dialog.close();

				//Save the values added in swtpProjects into the preference field swtpProjects
				saveSwtpProjectsToPreferences();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void analysispointsChanged(IAnalysispoint[] analysispoints, IMarkerDelta[] deltas) {
	}
	public void analysispointsRemoved(IAnalysispoint[] analysispoints, IMarkerDelta[] deltas) {
	}


	/**
	 *  Save swtpProjects in Preferences as a String for future use
	 *  Store the swtpProjects list as a String in plug-in preferences
	 */
	public void saveSwtpProjectsToPreferences() {
		String projects = "";
		for (String proj : swtpProjects) {
			// For example, [a, b] becomes "a;b;" and an empty list becomes "". This is the format
			// start() splits.
			projects += proj + DELIM;
		}
		Preferences prefs = this.getPluginPreferences();
		prefs.setValue(swtpPrefsKey, projects);
		this.savePluginPreferences();
	}

	/**
	 * @return the active workbench window
	 */
	public static IWorkbenchWindow getActiveWorkbenchWindow(){
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	}
}
