package com.elnerix.sa.analysispoints;

import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.sa.analysispoints.AnalysispointsConstants.TracePointType;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.IDisassemblyAnalysispoint;
import com.elnerix.sa.analysispoints.model.IDisassemblyCounterpoint;
import com.elnerix.sa.analysispoints.model.IDisassemblyTracepoint;
import com.elnerix.sa.analysispoints.model.ISourceLineAnalysispoint;
import com.elnerix.sa.analysispoints.model.ITracepoint;

import java.util.ArrayList;

import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Static helpers for analysispoint configuration files, paths and platform lookups. The
 * synchronized methods all lock the class object.
 */
public class AnalysispointManagerUtils {
				
	/**
	 * Returns the configuration files (*.apconfig) of the project the
	 * analysispoint belongs to, or null if the project cannot be determined.
	 * 
	 * @param analysispoint
	 */
	public static ArrayList<IFile> getConfigurationsForAnalysispoint(
			IAnalysispoint analysispoint) {
		ArrayList<IFile> result = null;
		if (analysispoint instanceof IDisassemblyAnalysispoint) {
			try {
				String module = "";
				if (analysispoint instanceof IDisassemblyTracepoint) {
					module = ((IDisassemblyTracepoint) analysispoint).getModule();
				} else if (analysispoint instanceof IDisassemblyCounterpoint) {
					module = ((IDisassemblyCounterpoint) analysispoint).getModule();					
				} else {
					// A disassembly point that is neither a tracepoint nor a counterpoint yields
					// null.
					return result;
				}
				IPath path = new Path(module);
				IProject proj = null;
				// A module path that is empty or invalid leaves proj null, and the method returns
				// null.
				if (path != null && !(path.isEmpty()) && path.isValidPath(module)) {
					// Get the files available for this location in the
					// workspace
					IFile[] files = ResourcesPlugin.getWorkspace().getRoot()
							.findFilesForLocationURI(URIUtil.toURI(path));		        
					// Linked resources can map one location to several workspace files; only the
					// first decides the project.
					if (files.length > 0) {
						// Use the first one to get the project
						proj = files[0].getProject();
					}
				}
				if (proj != null) {
					result = getAnalysispointsConfigInFolder(proj);
				}
			} catch (CoreException e) {
				AnalysispointsPlugin.log(e);
				return result;
			}
		} else if (analysispoint instanceof ISourceLineAnalysispoint) {
			ISourceLineAnalysispoint ap = (ISourceLineAnalysispoint) analysispoint;
			// A source-line point takes its project from its marker's resource.
			IResource resource = ap.getMarker().getResource();
			IProject proj = resource.getProject();
			result = getAnalysispointsConfigInFolder(proj);
		}
		return result;
	}

	/**
	 * Collects the Analysispoints configuration files in the folder and sub folders
	 * of a project.
	 * 
	 * @param folder - folder to search for configuration files
	 * @param dsList - list the found configuration files are added to
	 */
	public static void getAnalysispointsConfigInFolder(IFolder folder, ArrayList<IFile> dsList){
		try {
			IResource[] mbs = folder.members();
			for (int j=0; j < mbs.length; j++){
				if (mbs[j].getType() == IResource.FILE) {
					String ext = mbs[j].getFileExtension();
					if ((ext != null)
							&& (ext.equals("apconfig"))
							&& (mbs[j].getParent() != null)
							&& (mbs[j].getParent().getType() == IResource.PROJECT)) {
						IFile configFile = (IFile) mbs[j];
						dsList.add(configFile);
					}
				} else if (mbs[j].getType() == IResource.FOLDER) {
					IFolder subfolder = (IFolder) mbs[j];
					getAnalysispointsConfigInFolder(subfolder, dsList);
				}
			}	
		}
		catch (CoreException e){
			AnalysispointsPlugin.log(e);
		}
	}
	
	/**
	 * Returns a list of all Analysispoints configuration files in a IProject  
	 * @param project
	 * @return list of all Analysispoints configuration files in a IProject
	 */
	public static ArrayList<IFile> getAnalysispointsConfigInFolder(IProject project) {
		ArrayList<IFile> dsList = new ArrayList<IFile>();
		try {
			// A closed project gives an empty list, not null.
			if (!project.isOpen())
				return dsList;
			
			IResource[] mbs = project.members();
			for (int j=0; j < mbs.length; j++) {				
				if (mbs[j].getType() == IResource.FILE) {
					String ext = mbs[j].getFileExtension();
					// Only files whose direct parent is the project pass this check.
					if ((ext != null) && (ext.equals("apconfig"))
							&& (mbs[j].getParent() != null) && (mbs[j].getParent().getType() == IResource.PROJECT)) {
						IFile configFile = (IFile) mbs[j];
						dsList.add(configFile);
					}
				}
				else if (mbs[j].getType() == IResource.FOLDER) {
					IFolder folder = (IFolder) mbs[j];
					getAnalysispointsConfigInFolder(folder, dsList);					
				}
			}
			// The refresh, depth one, comes after the scan, so the list reflects the state before
			// it.
			project.refreshLocal(IResource.DEPTH_ONE,null);
			return dsList;
		}
		catch (CoreException e){
			AnalysispointsPlugin.log(e);
		}
		return dsList;
	}
	
	/**
	 * returns IResource corresponding to the unique name (full path, or relative path for file in project)
	 * @param resource - resource to search within
	 * @param filename - filename to find
	 * @return resource
	 */
	public static IResource getResourceForFilename(IResource resource, String filename) {
		IResource result = null;
		try {
			IResource[] mbs = resource.getProject().members();
			for (int j=0; j < mbs.length; j++){				
				if (mbs[j].getType() == IResource.FILE){	
					IPath absolutePath = mbs[j].getLocation();
					// The filename may match as the absolute portable path or as a path relative
					// to the project location. The first match in member order wins, with folders
					// searched depth-first.
					if (absolutePath.toPortableString().equals(filename)) {
						//TODO decide if we need to support full path
						result = mbs[j];
						break;
					} else if (getRelativePath(mbs[j].getProject().getLocation(), absolutePath).equals(filename)) {
						// relative path to file in project
						result = mbs[j];
						break;
					}
				} else if (mbs[j].getType() == IResource.FOLDER) {
					result = getResourceFromFolder((IFolder) mbs[j], filename);
					if (result != null) {
						break;
					}
				}
			}
		} catch (CoreException e){
			AnalysispointsPlugin.log(e);
		}
		return result;
	}
	
	/**
	 * Recursively search through the folder and its sub folders for the file
	 * @param folder - the folder to search in
	 * @param filename - the filename to search for
	 * @return the file resource (or null if not found)
	 */
	public static IResource getResourceFromFolder(IFolder folder, String filename) {
		IResource result = null;
		try {
			IResource[] mbs = folder.members();
			for (int j=0; j < mbs.length; j++){				
				if (mbs[j].getType() == IResource.FILE){					
					IPath absolutePath = mbs[j].getLocation();
					if (absolutePath.toPortableString().equals(filename)) {
						result = mbs[j];
						break;
					} else if (getRelativePath(mbs[j].getProject().getLocation(), absolutePath).equals(filename)) {
						// relative path to file in project
						result = mbs[j];
						break;
					}
				} else if (mbs[j].getType() == IResource.FOLDER) {
					result = getResourceFromFolder((IFolder) mbs[j], filename);
					if (result != null) {
						break;
					}
				}
			}
		} catch (CoreException e){
			AnalysispointsPlugin.log(e);
		}
		return result;
	}
	
	/**
	 * Compares two paths and returns the relative path 
	 * For eg: if home is "/home/user/someFile.c"
	 * 		   absolutePath is "/home/user/dir1/dir2/someOtherFile.c" 
	 * 		   then relativePath is "../dir1/dir2/someOtherfile.c" 
	 * @param home - The path to use to determine relative path
	 * @param absolutePath - Absolute path to the file in question
	 * @return String of the relative path
	 */
	public static String getRelativePath(IPath home, IPath absolutePath) {
		// Worked example: home "/a/b/c" and absolutePath "/a/b/d/e.c" share 2 segments. Home has
		// 3, so one "../" is added, then "d/e.c", giving "../d/e.c".
		int commonSegs = home.matchingFirstSegments(absolutePath);
		
		if(commonSegs > 0) {
			String relativePath = "";
			//Points to start of different directory in absolutePath
			if (commonSegs < home.segmentCount()) {
				for (int i = 0; i < home.segmentCount() - commonSegs; i++)
					relativePath += "../";
			}
			// The device is dropped, so a relative result never carries a drive letter.
			relativePath += absolutePath.removeFirstSegments(commonSegs).setDevice(null).toPortableString();
			return relativePath;	
		}
			
		//else there is no common part, so absPath is the relative path itself
		return absolutePath.toPortableString();
	}
	
	/**
	 * returns the absolute path given any arbitrary ref (i.e. relative or absolute)
	 * @param home - the path the relative path is resolved against
	 * @param relativePath - any relative, or absolute path
	 * @return absolute path of the file in question
	 */
	public static String getFullPath(IPath home, IPath relativePath) {
		if (relativePath.isAbsolute())
			return relativePath.toPortableString();
		String[] segments = relativePath.setDevice(null).segments();
		int j = 0;
		// Each leading ".." drops one trailing segment of home. With home "/a/b", "../../x" leaves
		// home empty after two steps. A further ".." returns "".
		while (j < segments.length && segments[j].equals("..")) {
			//move up the home path
			if(home.segmentCount() > 0){
				home = home.removeLastSegments(1);
				j++;
			}else{
				return ""; //if not of a valid path
			}
		}
		String result = home.toPortableString() 
				+ relativePath.setDevice(null).makeAbsolute().toPortableString();
		return result;
	}
	
	/**
	 * Converts applicable configuration to a PlatformType
	 * @param config ILaunchConfiguration to check
	 * @return PlatformType value
	 */
	public static PlatformType checkConfig(ILaunchConfiguration config) {
		return checkProcessor(getProcessorName(config));
	}
	
	/**
	 * Checks whether the processor string returned from calling getProcessorName() on a
	 * ILaunchConfiguration belongs to a definite PlatformType.
	 * @param processorName processor string to check
	 * @return PlatformType to which the processor type ultimately maps
	 */
	public static PlatformType checkProcessor(String processorName) {
		if (processorName == null)
			return PlatformType.TYPE_INVALID;
		
	    // Any name containing "P40" maps to TYPE_PA before the map is consulted, so map entries
	    // for such names never apply.
	    if (processorName.indexOf("P40") >= 0) {
	    	return PlatformType.TYPE_PA;
	    }
	    
	    PlatformType type = PlatformType.platformMap.get(processorName);
	    if (type != null)
	    	return type;
	    
	    return PlatformType.TYPE_INVALID;	    	    
	}
	
	/**
	 * Determines whether the provided processor string is identifiable as
	 * using the new third-generation dbgcmd commands rather
	 * than the old second-generation dbgcmds.
	 * @param processorName - the processor string to check
	 * @return true if the cmdline should use the new dbgcmds, otherwise false
	 */
	public static boolean isDbgVer3(String processorName) {
		return PlatformType.dbgV3Set.contains(processorName);
	}
	
	/**
	 * Determines whether the provided processor string is part of the set 
	 * recognized as supporting dbgFx usage.
	 * @param processorName - the processor string to check
	 * @return true if the processor supports dbgFx
	 */
	public static boolean hasDbgFx(String processorName) {
		return PlatformType.dbgFxSet.contains(processorName);
	}
	
	public synchronized static String getProcessorName(ILaunchConfiguration config) {
		String newProcessorName = null;
		try {
			// Any exception is printed and yields null, which checkProcessor turns into
			// TYPE_INVALID.
			newProcessorName = DebuggerCommonData.getProcessorName(config);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return newProcessorName;
	}
	
	/**
	 * @param config launch configuration
	 * @return the project referenced by the launch configuration, or null on error
	 */
	public synchronized static IProject getProject(ILaunchConfiguration config) {
		String project_name	= "";
		IProject proj = null;
		try {
			project_name = config.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "");	
			proj = ResourcesPlugin.getWorkspace().getRoot().getProject(project_name);
		} catch (Exception e) {
			AnalysispointsPlugin.logErrorMessage(e.getMessage());
		}
		return proj;
	}
	
	/**
	 * Returns the PlatformType of the first launch configuration of the given project
	 */
	public synchronized static PlatformType getPlatformType(IProject project) {
		if (project == null)
			return PlatformType.TYPE_INVALID;
		
		ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
		try {
			// Only the first launch configuration naming the project decides, in the order the
			// launch manager returns them.
			for (ILaunchConfiguration crLa : manager.getLaunchConfigurations()) {
				if (crLa.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR","")
						.equals(project.getName())) {
					return checkProcessor(getProcessorName(crLa));
				}
			}
		} catch (CoreException e) {
			return PlatformType.TYPE_INVALID;
		}
		return PlatformType.TYPE_INVALID;
	}
	
	/**
	 * @param project
	 * @return true if the platform of the project supports tracepoints
	 */
	public synchronized static boolean platformHasTracepoints(IProject project) {
		PlatformType plat = getPlatformType(project);
	    // TYPE_INVALID, including a project without a launch configuration, counts as having
	    // tracepoints.
	    if (plat == PlatformType.TYPE_CFv1 || plat == PlatformType.TYPE_HCS08) {
	    	return false;
	    }
	    return true;
	}
	
	/**
	 * @param config
	 * @return true if the platform of the launch configuration supports tracepoints
	 */
	public synchronized static boolean platformHasTracepoints(ILaunchConfiguration config) {
		PlatformType plat = checkProcessor(getProcessorName(config));
	    
	    if (plat == PlatformType.TYPE_CFv1 || plat == PlatformType.TYPE_HCS08) {
	    	return false;
	    }
	    
	    return true;
	}
	
	/**
	 * Indicates whether analysis point triggers are available for the given
	 * launch configuration.
	 * @param config
	 * @return true if the platform has analysispoint triggers
	 */
	public synchronized static boolean platformHasTriggerPoints(ILaunchConfiguration config) {
		// This is the exact inverse of platformHasTracepoints: only CFv1 and HCS08 have trigger
		// points.
		PlatformType plat = checkProcessor(getProcessorName(config));
	    if (plat == PlatformType.TYPE_CFv1 || plat == PlatformType.TYPE_HCS08) {
	    	return true;
	    }
	    else { 
	    	return false;
	    }
		
	}
	
	/**
	 * @param editor
	 * @return the project of the editor input, or null
	 */
	public synchronized static IProject getProjectFromEditor(ITextEditor editor) {
		// An editor input that does not adapt to a resource yields null.
		IResource res = editor.getEditorInput().getAdapter(IResource.class);
		if (res != null)
			return res.getProject();
		return null;
	}
	
	/**
	 * @param traceType
	 * @return display name of the trace type, or "" if unknown
	 */
	public synchronized static String getTypeAsString(String traceType) {
		// A null or unknown traceType gives "".
		if (AnalysispointsConstants.TracePointType.HARDWARE_TP.toString().equals(traceType))
			return "Hardware";
		else if (AnalysispointsConstants.TracePointType.SOFTWARE_TP.toString().equals(traceType))
			return "Software";
		else if (AnalysispointsConstants.TracePointType.ADDR_HARDWARE_TP.toString().equals(traceType))
			return "Address Hardware";
		else if (AnalysispointsConstants.TracePointType.ADDR_SOFTWARE_TP.toString().equals(traceType))
			return "Address Software";
		else if (AnalysispointsConstants.TracePointType.DATA_TP.toString().equals(traceType))
			return "Data";
		else if (AnalysispointsConstants.TracePointType.REG_TP.toString().equals(traceType))
			return "Register";
		else
			return "";
	}
	
	/**
	 * @param traceType
	 * @return the TracePointType for the numeric trace type
	 */
	public synchronized static TracePointType getTypeAsJavaType(int traceType) {
		// Codes 1, 2, 5 and 6 are mapped. Any other code falls back to HARDWARE_TP.
		if (traceType == 1)
			return TracePointType.SOFTWARE_TP;
		else if (traceType == 2)
			return TracePointType.HARDWARE_TP;
		else if (traceType == 6)
			return TracePointType.ADDR_HARDWARE_TP;
		else if (traceType == 5)
			return TracePointType.ADDR_SOFTWARE_TP;
		else 
			return TracePointType.HARDWARE_TP;
	}
	
	/**
	 * @param traceType
	 * @return the numeric trace type for the TracePointType name
	 */
	public synchronized static int getTypeAsXPCOMType(String traceType) {
		// traceType must not be null. This is the inverse of getTypeAsJavaType, and an unknown
		// name falls back to 2, the hardware code.
		if (traceType.equals(TracePointType.SOFTWARE_TP.toString()))
			return 1;
		else if (traceType.equals(TracePointType.HARDWARE_TP.toString()))
			return 2;
		else if (traceType.equals(TracePointType.ADDR_HARDWARE_TP.toString()))
			return 6;
		else if (traceType.equals(TracePointType.ADDR_SOFTWARE_TP.toString()))
			return 5;
		else return 2;
	}

	/**
	 * Whether the project has an enabled tracepoint that is enabled on the given core. A tracepoint
	 * not yet given to the analysis points service (no per-core entries) counts for every core.
	 *
	 * @param coreIndex the core of the target
	 * @param projectName the name of the project
	 */
	public static boolean hasActiveAnalsyispoints(short coreIndex, String projectName) {
		IAnalysispoint[] points = AnalysispointsPlugin.getInstance().getAnalysispointManager().getAnalysispoints();
		for (IAnalysispoint point : points) {
			if (!(point instanceof ITracepoint))
				continue;
			try {
				if (!point.isEnabled() || point.getMarker() == null)
					continue;
				IProject project = point.getMarker().getResource().getProject();
				if (project == null || !project.getName().equals(projectName))
					continue;
				if (!(point instanceof Analysispoint) || ((Analysispoint) point).getCoreList().isEmpty())
					return true;
				for (CoreAnalysispoint core : ((Analysispoint) point).getCoreList()) {
					if (core.getCoreId() == coreIndex && core.isEnabled())
						return true;
				}
			} catch (CoreException e) {
				handleApException(e);
			}
		}
		return false;
	}

	/**
	 * Reports a failure of the analysis points service or of an analysis point's marker: it goes
	 * to the plug-in's log, and the caller goes on with the next point or core.
	 */
	public static void handleApException(Exception e) {
		AnalysispointsPlugin.log(e);
	}

	/**
	 * The trace action of a tracepoint as the analysis engine codes it: "start" is 1, "stop" 0;
	 * the data and register visualization triggers go by their labels (TRG_LABELS, codes DV and
	 * RV); an action given as a number (the other triggers) is that number; -1 for anything else.
	 */
	public static int traceActionCode(String action) {
		if ("start".equals(action)) //$NON-NLS-1$
			return 1;
		if ("stop".equals(action)) //$NON-NLS-1$
			return 0;
		for (int code = AnalysispointsConstants.DV; code <= AnalysispointsConstants.RV; code++)
			if (AnalysispointsConstants.TRG_LABELS[code].equals(action))
				return code;
		try {
			return Integer.parseInt(action);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * The inverse of traceActionCode: 1 is "start", 0 "stop", DV and RV their trigger labels, any
	 * other code its number.
	 */
	public static String traceActionName(int code) {
		if (code == 1)
			return "start"; //$NON-NLS-1$
		if (code == 0)
			return "stop"; //$NON-NLS-1$
		if (code == AnalysispointsConstants.DV || code == AnalysispointsConstants.RV)
			return AnalysispointsConstants.TRG_LABELS[code];
		return Integer.toString(code);
	}

	/**
	 * The tracepoints of the project with the given trace action (coded as traceActionCode does).
	 */
	public static ITracepoint[] getTracepoints(IProject project, int traceAction) throws CoreException {
		ArrayList<ITracepoint> tracepoints = new ArrayList<ITracepoint>();
		for (IAnalysispoint point : AnalysispointsPlugin.getInstance().getAnalysispointManager().getAnalysispoints()) {
			if (!(point instanceof ITracepoint) || point.getMarker() == null)
				continue;
			if (project != null && !project.equals(point.getMarker().getResource().getProject()))
				continue;
			if (traceActionCode(((ITracepoint) point).getTraceAction()) == traceAction)
				tracepoints.add((ITracepoint) point);
		}
		return tracepoints.toArray(new ITracepoint[tracepoints.size()]);
	}

	/**
	 * The analysis points manager of the project's target family (the platform of its launch
	 * configurations): ARM, Power Architecture, HCS08, ColdFire V1, DSC or S12Z; null for others.
	 */
	public static String getManagerName(IProject project) {
		com.elnerix.sa.model.PlatformType type = com.elnerix.sa.model.PlatformType.getPlatformType(project);
		if (type == com.elnerix.sa.model.PlatformType.TYPE_ARM)
			return AnalysispointsConstants.ARM_ANALYSISPOINTS_MANAGER_NAME;
		if (type == com.elnerix.sa.model.PlatformType.TYPE_PA)
			return AnalysispointsConstants.PA_ANALYSISPOINTS_MANAGER_NAME;
		if (type == com.elnerix.sa.model.PlatformType.TYPE_HCS08)
			return AnalysispointsConstants.HCS08_ANALYSISPOINTS_MANAGER_NAME;
		if (type == com.elnerix.sa.model.PlatformType.TYPE_CFv1)
			return AnalysispointsConstants.CFV1_ANALYSISPOINTS_MANAGER_NAME;
		if (type == com.elnerix.sa.model.PlatformType.TYPE_DSC)
			return AnalysispointsConstants.DSC_ANALYSISPOINTS_MANAGER_NAME;
		if (type == com.elnerix.sa.model.PlatformType.TYPE_S12Z)
			return AnalysispointsConstants.S12_ANALYSISPOINTS_MANAGER_NAME;
		return null;
	}
}
