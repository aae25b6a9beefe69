/*
 * Bridges the analysis launch configurations, reached through the Morpho registrar, to Eclipse
 * debug launch configurations and workspace files. The name listing and the name lookup both build
 * on getLaunchConfigVector. getAppFileFromLaunchConfig turns a looked-up configuration into a file
 * on disk. getLaunchConfiguration and getProcessor work on the Eclipse side.
 */
package com.elnerix.sa;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.CWHostBareboard;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeProcessor;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.launch.cw.BaseLaunchDelegate;
import com.elnerix.morpho.core.Morpho;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchManager;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaLaunchConfig;
import org.mozilla.interfaces.IsaLaunchConfigVector;

public class LaunchConfigUtils {
	private static Logger log = Logger.getLogger(LaunchConfigUtils.class);
	
	/**
	 * Returns null when Morpho has no registrar. Otherwise it asks the registrar for an object by
	 * the given contract and interface identifiers and casts the result to the vector type.
	 */
	public static IsaLaunchConfigVector getLaunchConfigVector() {
		IsaLaunchConfigVector launchConfigVector = null;
		Morpho morpho = Morpho.getInstance();
		IcwRegistrar reg = morpho.getRegistrar();
		if (reg == null)
			return null;

		launchConfigVector = (IsaLaunchConfigVector) reg
				.createInstanceByContractID(
						"@elnerix.com/fsl.components.sa.launchconfig.vector;1", null, //$NON-NLS-1$
						"{1ce232c7-e8c2-40bb-9314-b804659ca63c}");//$NON-NLS-1$		
		return launchConfigVector;
	}

	/**
	 * Returns null, not an empty array, when no vector is available or the vector holds no
	 * entries. Otherwise the names follow the vector's index order.
	 */
	public static String[] getLaunchConfigNames() {
		IsaLaunchConfigVector launchConfigVector = null;
		launchConfigVector = getLaunchConfigVector();

		if (launchConfigVector == null || launchConfigVector.size() == 0)
			return null;
		String [] launchConfigNames = new String[launchConfigVector.size()];
		int s = launchConfigVector.size();

		for (int x = 0; x < s; x++) {
			IsaLaunchConfig launchConfig = launchConfigVector.get(x);
			launchConfigNames[x] = launchConfig.getName();
		}

		return launchConfigNames;
	}

	/**
	 * Scans by index and returns the first entry whose name equals the argument exactly, case
	 * included. A null name, a missing vector or no match yields null.
	 */
	public static IsaLaunchConfig getLaunchConfigByName(String launchConfigName) {
		IsaLaunchConfigVector launchConfigVector = null;
		launchConfigVector = getLaunchConfigVector();
		if (launchConfigName == null || launchConfigVector == null)
			return null;
		int s = launchConfigVector.size();

		for (int x = 0; x < s; x++) {
			if (launchConfigName
					.equals(launchConfigVector.get(x).getName()))
				return launchConfigVector.get(x);
		}

		return null;
	}

	/**
	 * Finds the Eclipse launch type by the analysis configuration's type identifier, then returns
	 * the first configuration of that type with the same name. A CoreException is logged and, like
	 * no match, gives null. saLaunchConfig must not be null.
	 */
	public static ILaunchConfiguration getLaunchConfiguration(
			IsaLaunchConfig saLaunchConfig) {
		String configName = saLaunchConfig.getName();
		ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();

		try {
			ILaunchConfigurationType launchType = manager
					.getLaunchConfigurationType(saLaunchConfig.getType());
			ILaunchConfiguration[] launchConfigs = manager
					.getLaunchConfigurations(launchType);
			for (ILaunchConfiguration launchConfig : launchConfigs) {
				if (launchConfig.getName().equals(configName))
					return launchConfig;
			}
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}

		return null;
	}
	
	/**
	 * The name must resolve through getLaunchConfigByName, since its result is used without a null
	 * check. For example, application name bin/app.elf in project P maps to the disk location of
	 * P's bin/app.elf if that workspace file exists. Otherwise it maps to bin/app.elf relative to
	 * the working directory. Null is returned when the chosen file is absent on disk.
	 */
	public static File getAppFileFromLaunchConfig(String inLaunchConfigName) {
		IsaLaunchConfig launchConfig;
		launchConfig = getLaunchConfigByName(inLaunchConfigName);

		String projName = launchConfig.getGeneralLaunchConfig()
				.getProjectName();
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IProject currentProject = workspaceRoot.getProject(projName);
		String appName = launchConfig.getGeneralLaunchConfig().getApplicationName();
		IFile appIFile = currentProject.getFile(appName);
		File appFile = null;
		if(appIFile.exists()){
			appFile = appIFile.getLocation().toFile();
		}else{
			appFile = new File(appName);
		}
		if(appFile.exists()) return appFile;
		return null;
	}

	public static ILaunchConfigurationType[] getCodewarriorTypes() {
		return BaseLaunchDelegate.getCWLaunchTypes();
	}

	public static ILaunchConfiguration[] getCodewarriorConfigs() {
		return BaseLaunchDelegate.getCWLaunchConfigs();
	}
	
	/**
	 * Gets first processor of the profile set.
	 * 
	 * @param config the launch configuration to inspect
	 * @return The name of the processor
	 */
	public static String getProcessor(ILaunchConfiguration config) {
		final CWHost host = CWHost.getHost(config);
		// Any host that is not bareboard, including a null host, returns an empty string rather
		// than null.
		if (!(host instanceof CWHostBareboard)) {
			log.warn("Launch configuration is refering to non bareboard system, processor unknown."); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		CWHostBareboard bareBoard = (CWHostBareboard) host;
		ISystemTypeRoot rootSystem = bareBoard.getSystemTypeRoot();
		if (rootSystem == null) {
			log.warn("Launch configuration is refering to non existing (deleted?) system, processor unknown."); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		
		// Collects processors in the iteration order of the system root. An empty list yields an
		// empty string, and when there are several, only the first is used after a warning.
		List<ISystemTypeProcessor> processorList = new ArrayList<ISystemTypeProcessor>();
		for(ISystemTypeComponent component : rootSystem) {
			if(component instanceof ISystemTypeProcessor) {
				processorList.add((ISystemTypeProcessor) component);
			}
		}
		
		if (processorList.size() == 0) {
			log.warn("Launch configuration is refering to system without processor."); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		
		if (processorList.size() > 1) {
			log.warn("Launch configuration is refering to system with multiple processors, using first one only for sa."); //$NON-NLS-1$
		}
		
		return processorList.get(0).getName();
	}
}
