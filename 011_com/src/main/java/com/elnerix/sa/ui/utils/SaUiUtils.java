/*
 * Static helpers for the analysis UI: refreshing every workspace project, deriving base names from
 * trace config file names, reading the target architecture or the whole configuration stored
 * beside a trace, trimming paths to bare file names, and looking up launch configurations and open
 * editors. The config readers share one rule: a name ending in dpconfig is a raw trace config,
 * otherwise one ending in config is a decoded config. The dpconfig test must come first because
 * such names also end in config. getArchId and getStorageConfig are synchronized on the class, so
 * they never run at the same time.
 */
package com.elnerix.sa.ui.utils;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.ui.editor.trace.IStorageEditorInput;
import com.elnerix.sa.util.ConfigurationUtils;
import com.elnerix.sa.util.LaunchConfigUtils;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaArchivePlugin;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaPlugin;

public class SaUiUtils {
	
	private static Logger LOGGER = Logger.getLogger(SaUiUtils.class);
	
	/**
	 * Refreshes each project in turn to the given depth; a CoreException from one project
	 * propagates at once and leaves the later projects unrefreshed.
	 */
	public static void refreshWorkspace( int depth, IProgressMonitor progressMonitor) throws CoreException {
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IProject [] projects  = workspaceRoot.getProjects();

		for (int i = 0; i < projects.length; i++) 
			projects[i].refreshLocal(depth, progressMonitor);
	}
	
	/**
	 * Strips a trailing .dpconfig or .config, e.g. "run.dpconfig" gives "run"; a name with neither
	 * suffix gives null. A name that ends in the suffix without the dot, such as "xconfig", comes
	 * back unchanged because the regex needs the dot.
	 */
	public static String getBaseNameFromConfig(String configFile) 
	{
		String baseName = null;

		if (configFile.endsWith("dpconfig"))
			baseName = configFile.replaceAll("\\.dpconfig$", "");
		else if (configFile.endsWith("config"))
			baseName = configFile.replaceAll("\\.config$", "");

		return baseName;
	}
	
	/**
	 * Returns the target name for a stored trace by trying, in order, the decoded <base>.config in
	 * the storage directory, the raw <base>.dpconfig, and finally "Any".
	 */
	public static synchronized String getArchId(IStorageEditorInput input) {
        String archId = null;
        IsaConfiguration storageConfiguration = null;
        IsaArchivePlugin  archivePlugin = null;
        String storageDir = null;
        String decodedTraceConfigFileName = null;
        String rawTraceConfigFileName = null;
        IcwRegistrar registrar = null;

		storageDir = input.getStorageDirectory();
		
		decodedTraceConfigFileName = input.getBaseFileName()+"."+"config";
		rawTraceConfigFileName = input.getBaseFileName()+"."+"dpconfig";
		
		// without a decoded config, fall back to the raw trace config or to the default target
		if (!(new File(storageDir+File.separatorChar+decodedTraceConfigFileName)).exists()) {
			if ((new File(storageDir+File.separatorChar+rawTraceConfigFileName)).exists()) {
				archId = ConfigurationUtils.getArchIdFromRawTraceConfig(storageDir+File.separatorChar+rawTraceConfigFileName);
			}
			else {
				archId = "Any";
			}
			return archId;
		}
		// The decoded config is read through a newly created archive plugin; any failure in
		// creating it, loading the file or reading the Target Name attribute yields "Any" instead
		// of an exception.
		try {
			registrar = Morpho.getInstance().getRegistrar();
			archivePlugin = (IsaArchivePlugin)registrar.createInstanceByContractID("@elnerix.com/fsl.components.sa.archiveplugin;1",
						null,"{9901f73a-6380-4832-9d9a-c74ac8934df9}");

			storageConfiguration = archivePlugin.loadConfig(storageDir+File.separatorChar+decodedTraceConfigFileName);
			
			archId = ConfigurationUtils.getEnumAttrValue(storageConfiguration, "General Config:Target Name");
		} catch (Exception e) {
			e.printStackTrace();
			LOGGER.error("Couldn't get target type from the storage configuration; a default will be used", e);
			archId = "Any";
		}

		return archId;
	}
	
	/**
	 * Returns the configuration for a file path, or null when the path has neither suffix or any
	 * step fails. For a dpconfig the archived data producer is opened and the config comes from
	 * its trace target plugin, but only if that plugin offers the configurable interface; each
	 * missing link is logged and leaves null.
	 */
	public static synchronized IsaConfiguration getStorageConfig(String configFilePath) {
		IsaConfiguration config = null;
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();

		try {
			if (configFilePath.endsWith("dpconfig")) {
				IsaDataProducer dp = ConfigurationUtils.getArchivedDataProducer(configFilePath,"");
				if (dp != null){
					IsaPlugin targetPlugin = ConfigurationUtils.getTraceTargetPluginFromProducer(dp);
					if (targetPlugin != null) {
						IsaConfigurable cfgTarget = (IsaConfigurable)targetPlugin.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}");
						if (cfgTarget != null)
							config = cfgTarget.getConfig();
						else LOGGER.error("[getTargetConfig]: the target is not configurable.");
					}
					else
						LOGGER.error("[getTargetConfig]: couldn't get target plugin from the producer.");
				}
				else 
					LOGGER.error("[getTargetConfig]: null data producer.");

			}
			else if (configFilePath.endsWith("config")) {
				
				// A decoded config is loaded directly by a new archive plugin instance.
				IsaArchivePlugin archivePlugin = (IsaArchivePlugin)registrar.createInstanceByContractID("@elnerix.com/fsl.components.sa.archiveplugin;1",
						null,"{9901f73a-6380-4832-9d9a-c74ac8934df9}");
				config = archivePlugin.loadConfig(configFilePath);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return config;
	}

	
	/**
	 * This routine returns a "neat" version of a filename.
	 * @param fullName the file name, possibly with a path.
	 * @param keepExtension should be true if the name is to retain the last extension.
	 * @return the filename without the path to the file.
	 */
	public static String simplifiedFileName(final String fullName, boolean keepExtension) {
		// Whichever of '/' or '\' occurs last ends the path, and only the last dot-extension is
		// removed: "C:\dir/a.b.txt" gives "a.b.txt", or "a.b" without the extension. A name with
		// no separator or no dot passes through unchanged.
		if ( fullName == null)
			return null;
		int lastFwSlash = fullName.lastIndexOf('\\');
		int lastBackSlash = fullName.lastIndexOf('/');
		int lastSlash = Math.max(lastFwSlash, lastBackSlash);

		String simpleName = fullName;
		if (lastSlash >= 0) {
			simpleName = fullName.substring(lastSlash + 1);
		}
		if (keepExtension)
			return simpleName;

		int last = simpleName.lastIndexOf('.');
		if (last >= 0) {
			simpleName = simpleName.substring(0, last);
		}
		return simpleName;
	}
	
	/**
	 * Looks up a launch configuration by the file name stripped of one extension, then, if none
	 * matches, of a second one: "dir/run.launch.dpconfig" tries "run.launch" and then "run".
	 * Returns null if both miss.
	 */
	public static ILaunchConfiguration getLaunchConfigFromPath(String configPath) {
			String configName = simplifiedFileName(configPath, false);
			ILaunchConfiguration config = LaunchConfigUtils.getLaunchConfigByName(configName);

		if (config == null) {
			configName = simplifiedFileName(configName, false);
			config = LaunchConfigUtils.getLaunchConfigByName(configName);
		}
		return config;
	}
	
	/**
	 * Helps to find an Editor object based on input
	 * @param editorInput
	 * @return the editor for the input in the active page, or null if none
	 */
	public static IEditorPart findEditor(IEditorInput editorInput) {
		// Only the active page of the active window is searched, so an editor open in another
		// window is not found.
		IWorkbenchWindow window = PlatformUI.getWorkbench()
                .getActiveWorkbenchWindow();
		IWorkbenchPage page;
		IEditorPart searchEditor = null;
		
		if (window != null) {
			page = window.getActivePage();
			if(page != null) {
				searchEditor = page.findEditor(editorInput);
			}
		}
		return searchEditor;
	}
	
}
