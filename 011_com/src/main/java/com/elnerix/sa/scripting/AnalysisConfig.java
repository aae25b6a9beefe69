package com.elnerix.sa.scripting;

import com.elnerix.sa.analysispoints.AnalysispointManager;
import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.IAnalysispointManager;
import com.elnerix.sa.analysispoints.model.ITracepoint;

import java.io.File;
import java.util.Vector;

import org.eclipse.cdt.utils.Addr64;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;

/**
 * This class manages analysis points for analysing the application under test.
 */
public class AnalysisConfig {
	/**
	 * Project that owns the configuration. It stays null when no workspace project location is a
	 * prefix of the config path, and load() then throws.
	 */
	protected IProject mCrtProject = null;
	protected String mLaunchConfigName = null;
	

	/**	Constructor */
	protected AnalysisConfig() {
	}
	
	
	/** Constructor
	 * @param configPath - path to analysis configuration file
	 * @throws CoreException - when the config path is invalid or no project contains it
	 * */
	protected AnalysisConfig(String configPath) throws CoreException {
		// setProject must run before load, because load reads mCrtProject and throws while it is
		// still null.
		this.setProject(configPath);
		this.load();
	}

	
	protected AnalysisConfig(ILaunchConfiguration launchConfig) throws CoreException {
		this.setProject(launchConfig);
		this.load();
	}


	/** Sets the workspace project whose location contains <b>configPath</b>
	 * @param configPath - path to analysis configuration file
	 * @throws CoreException - when the configuration file does not exist
	 */
	protected void setProject(String configPath) throws CoreException {
		File file = new File(configPath);
		if (!file.exists())
			throw new CoreException(
				new Status(IStatus.ERROR,"com.elnerix.sa.scripting",120, Messages.Scripting_Error_InvalidConfigPath, null));
		
		Path path = new Path(configPath);
        // The first project whose location is a path prefix wins, and later matches are ignored.
        // With no match, mCrtProject keeps its previous value.
        for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
				if (project.getLocation().isPrefixOf(path)) {

					mCrtProject = project;
					break;
				}
        }
	}

	/**
	 * Same prefix match as setProject(String), but on the launch configuration's location. A null
	 * configuration is rejected before getName is called.
	 */
	protected void setProject(ILaunchConfiguration launchConfig) throws CoreException {
		if(launchConfig==null)
			throw new CoreException(
				new Status(IStatus.ERROR,"com.elnerix.sa.scripting",120, Messages.Scripting_Error_InvalidLaunchConfig, null));

		mLaunchConfigName = launchConfig.getName();
		
		IPath path = launchConfig.getLocation();
        for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
            	if (project.getLocation().isPrefixOf(path)) {

					mCrtProject = project;
					break;
				}
        }
		
	}

	
	protected void load() throws CoreException {
		if(mCrtProject!=null) {
			IAnalysispointManager aman = AnalysispointsPlugin.getInstance().getAnalysispointManager();
			// Analysis points are loaded only when the manager is the concrete
			// AnalysispointManager. Any other implementation skips loading without an error.
			if(	aman instanceof AnalysispointManager) {
				AnalysispointManager ammpanmgr = (AnalysispointManager)aman;
				ammpanmgr.loadAnalysispoints(mCrtProject,false);
			}
		}
		else
		throw new CoreException(
				new Status(IStatus.ERROR,"com.elnerix.sa.scripting",120,Messages.Scripting_Error_InvalidProjectPath, null));
	}
	
	/**
	 * Add a trace point
	 * @param fileName - name of the file containing the trace point
	 * @param lineNumber - file line number associated with the trace point
	 * @param action - trace record action: start trace event, end trace event or instant event
	 * @param type - trace point type
	 * @return  trace point
	 */
	public TracePoint addSrcLineTracePoint(String fileName, int lineNumber, 
								     int action, int type) {
		ITracepoint tp = null;
		try {
			// Any exception from lookup, creation or registration is logged and the method returns
			// null, so callers must check the result. A null mCrtProject ends up here too.
			String mgrName = AnalysispointManagerUtils.getManagerName(mCrtProject);
			// The full path is the project location followed directly by fileName, with no
			// separator added. For example, "/ws/app" + "/src/main.c" gives "/ws/app/src/main.c",
			// so fileName needs its own leading separator.
			tp = AnalysispointsPlugin.createLineTracepoint(fileName,
					mCrtProject.getLocation().toOSString() + fileName, mCrtProject, lineNumber, true, action, true,
					AnalysispointsConstants.IntToTracePointType.get(type), mgrName);
			// Registration runs only after creation succeeds, so a failed creation registers
			// nothing.
			AnalysispointsPlugin.addTpToXPCOMManager(tp, mCrtProject);
		} catch (Exception e) {
			AnalysisErrors.log(e);
		}
		if (tp==null)
			return null;
		else
			return new TracePoint(tp);
	}
	
	
	/**
	 * Returns null when creation or registration fails. The failure is only logged. disLineNumber
	 * is passed to the creator ahead of lineNumber.
	 */
	public TracePoint addAddressTracePoint(String fileName, long address, int action, AnalysispointsConstants.TracePointType type, int lineNumber, int disLineNumber) {
		ITracepoint ret = null;
		try {
			String mgrName = AnalysispointManagerUtils.getManagerName(mCrtProject);
			String canFilename = mCrtProject.getLocation().toOSString() + fileName;
			// Starting from ZERO converts the raw long into an Addr64. For example, address 0x1000
			// gives Addr64 0x1000.
			Addr64 addr64 = Addr64.ZERO;
			// Addr64 is immutable; add() returns the offset address
			addr64 = (Addr64) addr64.add(address);
			ret = AnalysispointsPlugin.createAddressTracepoint(fileName, canFilename, mCrtProject, disLineNumber, lineNumber,
														addr64, true, action, canFilename, true, type, mgrName);
			AnalysispointsPlugin.addTpToXPCOMManager(ret, mCrtProject);
		} catch (Exception e) {
			AnalysisErrors.log(e);
		}
		if (ret==null)
			return null;
		else
			return new TracePoint(ret);
	}	
	
	/**
	 * Removes specific trace point.
	 * @param tp - trace point
	 */
	public int removeTracePoint(TracePoint tp) {
		try {
			IAnalysispointManager mgr = AnalysispointsPlugin.getInstance().getAnalysispointManager();
			
			// Only CoreException is caught, so a null tp throws NullPointerException to the
			// caller.
			mgr.removeAnalysispoint(tp.getITracepoint(), true);
			return AnalysisErrors.STATUS_OK;
		} catch (CoreException e) {
			AnalysisErrors.log(e);
			return AnalysisErrors.STATUS_ERROR;
		}
	}
	
	/**
	 * @return Vector of all trace points known to the analysis point manager.
	 */
	public Vector<TracePoint> getTracePoints() {
		IAnalysispoint[] tps = AnalysispointsPlugin.getInstance().getAnalysispointManager().getAnalysispoints();
		Vector<TracePoint> ret = new Vector<TracePoint>();
		
		// Analysis points that are not tracepoints are skipped. An empty manager yields an empty
		// vector.
		for (IAnalysispoint tp : tps) {
			if (tp instanceof ITracepoint) {
                tp.getMarker().getResource().equals(mCrtProject);
                ret.add(new TracePoint((ITracepoint)tp));				
			}
		}
		
		return ret;
		
	}
	
	/**
	 * @param ignoreAll - if <b>true</b> all traces points are disabled, 
	 * otherwise all trace points are enabled;
	 *  
	 */
	public void setIgnoreAllTracePoints(boolean ignoreAll) {
		// The switch acts on the whole manager, so ignoreAll=true maps to setEnabled(false).
		AnalysispointsPlugin.getInstance().getAnalysispointManager().setEnabled(!ignoreAll);
	}
	
	/**
	 * @return <b>true</b> if all trace points are disabled, otherwise <b>false</b>.
	 */
	public boolean getIgnoreAllTracePoints() {
		return !AnalysispointsPlugin.getInstance().getAnalysispointManager().isEnabled();
	}
	
	/**
	 * Returns STATUS_OK, or STATUS_ERROR after logging the CoreException.
	 */
	public int removeAllTracePoints(){
		IAnalysispointManager mgr = AnalysispointsPlugin.getInstance().getAnalysispointManager();
		
		IAnalysispoint[] tpArray = mgr.getAnalysispoints();
		Vector<IAnalysispoint> tp = new Vector<IAnalysispoint>();
		for (IAnalysispoint analysispoint : tpArray) {
			if (analysispoint instanceof ITracepoint) {
				analysispoint.getMarker().getResource().equals(mCrtProject);
				tp.add(analysispoint);
			}
		}
		
		try {
			// All tracepoints go in one batch call. An empty array is still passed when none
			// exist.
			mgr.removeAnalysispoints(tp.toArray(new IAnalysispoint[tp.size()]),true);
			return AnalysisErrors.STATUS_OK;
		} catch (CoreException e) {
			AnalysisErrors.log(e);
			return AnalysisErrors.STATUS_ERROR;
		}
	}
}
