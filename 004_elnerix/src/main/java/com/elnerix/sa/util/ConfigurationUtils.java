package com.elnerix.sa.util;

import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.nls.Messages;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaArchivableVector;
import org.mozilla.interfaces.IsaArchiveConfig;
import org.mozilla.interfaces.IsaBoolAttribute;
import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataConsumerReader;
import org.mozilla.interfaces.IsaDataConsumerVector;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaDataProducerReader;
import org.mozilla.interfaces.IsaDataProducerVector;
import org.mozilla.interfaces.IsaEnumAttribute;
import org.mozilla.interfaces.IsaEnumVector;
import org.mozilla.interfaces.IsaFileAttribute;
import org.mozilla.interfaces.IsaPlugin;
import org.mozilla.interfaces.IsaPluginClient;
import org.mozilla.interfaces.IsaPluginVector;
import org.mozilla.interfaces.IsaStringAttribute;
import org.mozilla.interfaces.IsaUInt32Attribute;
import org.mozilla.xpcom.XPCOMException;

/**
 * Static helpers over Morpho configuration attributes, data producers and plug-ins, plus a cache
 * of data producers per launch configuration.
 */
public class ConfigurationUtils {
	
	private static Logger LOGGER = Logger.getLogger(ConfigurationUtils.class);

	
	/**
	 * Keyed by launch configuration name. An entry is dropped by removeLaunchConfigFromMap, or by
	 * getDataProducer when its producer no longer answers getName. A null producer can be stored,
	 * and it is retried on the next lookup.
	 */
	public static Map<String, IsaDataProducer> launchConfigDataProducerMap = new HashMap<String, IsaDataProducer>();
	
	public static boolean getBoolAttrValue(IsaConfiguration config, String attrUniqueName){
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaBoolAttribute boolAttr = (IsaBoolAttribute)attr.queryInterface("{35f70b7e-83a8-4697-b7a0-cf8566dcac7f}");
		// Checked only when assertions are enabled; otherwise a failed query shows up at getValue.
		assert (boolAttr != null);
		return boolAttr.getValue();
	}
	
	public static void setBoolAttrValue(IsaConfiguration config, String attrUniqueName, boolean value){
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaBoolAttribute boolAttr = (IsaBoolAttribute)attr.queryInterface("{35f70b7e-83a8-4697-b7a0-cf8566dcac7f}");
		assert (boolAttr != null);
		
		boolAttr.setValue(value);
	}
	
	public static String getStringAttrValue(IsaConfiguration config, String attrUniqueName, boolean expandEnvVars){
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaStringAttribute stringAttr = (IsaStringAttribute)attr.queryInterface("{360eb1ff-3e4d-4c15-ac30-18479eb75c23}");
		return stringAttr.getValue(expandEnvVars);
	}

	public static String getEnumAttrValue(IsaConfiguration config, String attrUniqueName){
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaEnumAttribute enumAttr = (IsaEnumAttribute)attr.queryInterface("{310e0112-e803-4b30-bf0b-26385ab86e16}");
		IsaEnumVector enumVals = enumAttr.getValues();
		// Expects exactly one value. With assertions off and several values, the first one is
		// returned.
		assert (enumVals.size() == 1);
		return enumVals.get(0);

	}
	
	public static short getShortAttrValue(IsaConfiguration config, String attrUniqueName){
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaUInt32Attribute uInt32Attr = (IsaUInt32Attribute)attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		// Narrowing cast keeps the low 16 bits: a stored 70000 comes back as 4464.
		return (short) uInt32Attr.getValue();
	}

	public static void setShortAttrValue(IsaConfiguration config, String attrUniqueName, short val){
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaUInt32Attribute uInt32Attr = (IsaUInt32Attribute)attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		uInt32Attr.setValue(val);
	}
	
	public static long getLongAttrValue(IsaConfiguration config, String attrUniqueName){
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaUInt32Attribute uInt32Attr = (IsaUInt32Attribute)attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		return uInt32Attr.getValue();
	}
	
	public static void setLongAttrValue(IsaConfiguration config, String attrUniqueName, long val){
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaUInt32Attribute uInt32Attr = (IsaUInt32Attribute)attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		uInt32Attr.setValue(val);
	}
	
	public static int getIntAttrValue(IsaConfiguration config, String attrUniqueName){
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaUInt32Attribute uInt32Attr = (IsaUInt32Attribute)attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		// A stored value above 2147483647 comes back negative: 3000000000 becomes -1294967296.
		return (int) uInt32Attr.getValue();
	}

	public static void setIntAttrValue(IsaConfiguration config, String attrUniqueName, int val){
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaUInt32Attribute uInt32Attr = (IsaUInt32Attribute)attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		uInt32Attr.setValue(val);
	}
	
	public static byte getByteAttrValue(IsaConfiguration config, String attrUniqueName){
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaUInt32Attribute uInt32Attr = (IsaUInt32Attribute)attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		// Keeps the low 8 bits: a stored 300 comes back as 44.
		return (byte) uInt32Attr.getValue();
	}
	
	public static void setByteAttrValue(IsaConfiguration config, String attrUniqueName, byte val){
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaUInt32Attribute uInt32Attr = (IsaUInt32Attribute)attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		uInt32Attr.setValue(val);
	}
	
	public static void setStringAttrValue(IsaConfiguration config, String attrUniqueName, String value){
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaStringAttribute stringAttr = (IsaStringAttribute)attr.queryInterface("{360eb1ff-3e4d-4c15-ac30-18479eb75c23}");
		stringAttr.setValue(value);
	}
	
	public static String getStringAttrValue(IsaConfiguration config, String attrUniqueName){
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaStringAttribute stringAttr = (IsaStringAttribute)attr.queryInterface("{360eb1ff-3e4d-4c15-ac30-18479eb75c23}");
		// Always expands environment variables; use the three-argument overload to get the raw
		// text.
		return stringAttr.getValue(true);
	}
	
	public static void setFileAttrValue(IsaConfiguration config, String attrUniqueName, String value){
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaFileAttribute fileAttr = (IsaFileAttribute)attr.queryInterface("{989f91b5-584a-4aac-900b-bf7edcfec8ff}");
		fileAttr.setValue(value);
	}
	
	public static String getFileAttrValue(IsaConfiguration config, String attrUniqueName){
		String fileAttrVal = "";
		
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		IsaFileAttribute fileAttr = (IsaFileAttribute)attr.queryInterface("{989f91b5-584a-4aac-900b-bf7edcfec8ff}");
		// Like getStringAttrValue, this always asks for environment variables to be expanded.
		fileAttrVal = fileAttr.getValue(true);
		
		return fileAttrVal;		
	}
	
	
	

	/**
	 * Get the ISA configuration from plug-in
	 * @param plugin - Morpho plug-in
	 * @return configuration of the plug-in
	 */
	public static IsaConfiguration getIsaConfigurationFromIsaPlugin(IsaPlugin plugin) {
		
		IsaConfigurable configurable = getTraceTargetConfigurable(plugin);
		IsaConfiguration configuration = configurable.getConfig();
		return configuration;
	}
	
	/**
	 * Get the configurable object from Morph plug-in
	 * @param ttPlugin - morph plug-in
	 * @return configurable - ISA Configuration object
	 */
	public static IsaConfigurable getTraceTargetConfigurable(IsaPlugin ttPlugin){
		IsaConfigurable configurable = (IsaConfigurable)ttPlugin.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}");
		return configurable;
	}

	/**
	 * Returns the set of all existing Data Consumers
	 * @return set of data consumer objects
	 */
	public static IsaDataConsumerVector getDataConsumers() {

		// Get the component registrar
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
		
		// Create Data Consumer Reader.
		IsaDataConsumerReader dcReader = (IsaDataConsumerReader)registrar.createInstanceByContractID("@elnerix.com/fsl.components.sa.dataconsumer.reader;1", null, "{9f4870db-2450-4872-b23b-d1a9b4630ede}");

		IsaDataConsumerVector dcVector = dcReader.getDataConsumers();
		return dcVector;
	}

	
	/**
	 * Returns the cached producer for launchConfigName if it still responds. Otherwise it loads a
	 * new one and caches it, even when the result is null.
	 */
	public static IsaDataProducer getDataProducer(Shell shell, IProject project, String launchConfigName, String dataProducerName){
		
		IsaDataProducer dp = null;
		if(launchConfigDataProducerMap.containsKey(launchConfigName)){
			dp = launchConfigDataProducerMap.get(launchConfigName);
			// A producer that throws on getName is treated as stale. It is evicted so a fresh one
			// is loaded below.
			if(isDataProducerValid(dp) == true){
				return dp;
			} else{
				launchConfigDataProducerMap.remove(launchConfigName);
			}
		}
		
		dp = getProducerFromConfig(shell, project, launchConfigName, dataProducerName);
		launchConfigDataProducerMap.put(launchConfigName, dp);

		return dp;
	}
	
	/**
	 * The getName call is only a liveness probe; any exception, including a runtime one, counts as
	 * invalid.
	 */
	private static boolean isDataProducerValid(IsaDataProducer dp) {
		if(dp == null){
			return false;
		}
		
		try{
			dp.getName();
		} catch(Exception e){
			e.printStackTrace();
			return false;
		}
		
		return true;
	}

	/**
	 * Looks for data producer config file in the selected project.
	 * If this file exists, loads it and returns the data producer.
	 * @param project -  project currently selected in Project Explorer.
	 * @param dataProducerName - default data producer. Returned in case if the configuration file is not found.
	 * @return data producer
	 */
	private static IsaDataProducer getProducerFromConfig(Shell shell, IProject project, String launchConfigName, String dataProducerName) {
		// Project config file found: only its matching producer is returned. If none matches, the
		// result is null and the default producer is not tried.
		IsaDataProducer dataProducer = null;
		
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();

		// if project is selected - try to find config file in it.
		if(project != null){
			// look for data producer config file in selected project
			IFile ttConfigFile = getTargetConfigInProject(project, launchConfigName);
			if(ttConfigFile != null){
				// read data producer from file and return it
				IsaArchivableVector archivables = null;
				IsaArchiveConfig archiveCfg = (IsaArchiveConfig)registrar.
				createInstanceByContractID("@elnerix.com/fsl.components.sa.archiveconfig;1", null, "{a18c5ab4-f488-469f-866a-fbff3c9f2a76}");
				// The archive is fully read and closed before its entries are searched.
				archiveCfg.open(ttConfigFile.getLocation().toPortableString(), ((short)0x01));
				archivables = archiveCfg.read();
				archiveCfg.close();
			
				for (int i = 0; i < archivables.size(); i++) {
					IsaDataProducer dp = (IsaDataProducer) archivables.get(i).queryInterface("{3a48a1ea-e99b-4810-bdfb-aa3342cd0ddd}");
					if (dp != null) {
						// The first archived producer whose name equals dataProducerName, ignoring
						// case, wins.
						if (dp.getName().compareToIgnoreCase(dataProducerName) == 0) {
							dataProducer = dp;
							return dataProducer;
						}
					}
				}
			}else{
				// if file was not found - get the default one.
				dataProducer = getDefaultDataProducer(shell, dataProducerName);
			}
		}else{
			// if no project is selected - get the default data producer
			dataProducer = getDefaultDataProducer(shell, dataProducerName);
		}
		return dataProducer;
	}


	/**
	 * Looks for data producer config file in the project
	 * @param project -  project currently selected
	 * @return dataProducerConfigurationFile (null if an error occurs or if the configuration file doesn't exist)
	 */
	public static IFile getTargetConfigInProject(IProject project, String launchConfigName) {
		// Returns the top-level project file named "<launchConfigName>.traceConfig", matched
		// case-insensitively. Returns null when it is not found or when listing the members fails.
		IFile ttCfgFile = null;
		try {
			IResource[] projMembers = project.members();
			for(int j = 0 ; j < projMembers.length; j++ ){
				if(projMembers[j].getType() == IResource.FILE){
					String ext = projMembers[j].getFileExtension();
					if((ext != null)&& (ext.compareToIgnoreCase(CommonConstants.DP_ARCHIVE_EXT) == 0)){
						if(projMembers[j].getParent() != null && projMembers[j].getParent().getType() == IResource.PROJECT){
							IFile configFile = (IFile)projMembers[j];
							if(configFile.getName().compareToIgnoreCase(launchConfigName + "." + CommonConstants.DP_ARCHIVE_EXT) == 0){
								return configFile;
							}
						}
					}
				}
			}
			// Reached only when no match was found. The refresh brings in files created on disk
			// outside the workspace, so the next call can see them.
			project.refreshLocal(IResource.DEPTH_ONE, null);
		} catch (CoreException e) {
			e.printStackTrace();
		}
		
		return ttCfgFile;
	}

	/**
	 * Finds the original FSL ARM data producer.
	 * Used as the default data producer, if data producer configuration file does not exist
	 */
	public static IsaDataProducer getDefaultDataProducer(Shell shell, String dpName) {

		// Returns null after showing an error dialog, either if the reader service cannot be
		// obtained or if no producer matches dpName.
		IsaDataProducer armDp = null;
		IsaDataProducerReader dpReader = null;
		IsaDataProducerVector dpVector = null;
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
		try{
			dpReader = (IsaDataProducerReader)registrar.getServiceByContractID("@elnerix.com/fsl.components.sa.dataproducer.reader;1", "{6f25fba4-cdf0-4fbe-8428-5051607b5eb5}");
		} catch(XPCOMException e){
			showErrorMessage(Messages.error_loading_data_producer_reader, e.toString());
			e.printStackTrace();
			return null;
		}
		
		dpVector = dpReader.getDataProducers();
		
		for (int i = 0; i < dpVector.size(); i++) {
			IsaDataProducer dp = dpVector.get(i);

			// No break here: when several producers match ignoring case, the last one is kept.
			if (dpName.compareToIgnoreCase(dp.getName()) == 0) {
				armDp = dp;
			}
		}
		
		if (armDp == null) {
			showErrorMessage(Messages.error_loading_data_producer, "Arm data producer was not found in the list of available producers");
			return null;
		}
		
		return armDp;
		
	}

	/**
	 * Get the trace target plug-in from data producer
	 * @param dp - data producer
	 * @return morpho plug-in (ISA)
	 */
	public static IsaPlugin getTraceTargetPluginFromProducer(IsaDataProducer dp) {
		return getPluginFromProducer(dp, CommonConstants.TRACE_TARGET_ENGINE_PLUGIN_ID);
	}
	
	/**
	 * Get ISA plug-in from data producer by plug-in name 
	 * @param dp - ISA Data Producer
	 * @param pluginName - unique names of the requested plug-in
	 * @return ISA plug-in
	 */
	public static IsaPlugin getPluginFromProducer(IsaDataProducer dp, String pluginName){

		// Returns the first plug-in whose name matches pluginName ignoring case, or null if none
		// does.
		IsaPlugin ttPlugin = null;
		IsaPlugin plugin = null;
		
		IsaPluginClient armDpClient = (IsaPluginClient)dp.queryInterface("{78f89d0f-ac92-4548-99eb-3227ca0dead2}");
		IsaPluginVector vect = armDpClient.getPlugins();
		for(int i = 0 ; i < vect.size(); i++ ){
			plugin = vect.get(i);
			plugin.getName();
			if(plugin.getName().compareToIgnoreCase(pluginName) == 0){
				ttPlugin = plugin;
				break;
			}
		}
		return ttPlugin;
	}
	
	
	/**
	 * Show error message
	 * @param errDescription - error title
	 * @param errCause - error description
	 */
	public static void showErrorMessage(String errDescription, String errCause)
	{
		// The Shell is used for the message box
		Shell shell = (Display.getCurrent() != null) ? Display.getCurrent().getActiveShell() : null;
		// Off the SWT UI thread Display.getCurrent() is null. With no display or no active shell
		// the message only goes to the log.
		if (shell != null)
			MessageDialog.openError(shell, errDescription, errCause);
		else LOGGER.error(errDescription + ":" + errCause);
	}
	
	/**
	 * Show warning error message
	 * @param warnDescription - warning title
	 * @param warnCause - warning description
	 */
	public static void showWarningMessage(String warnDescription, String warnCause)
	{
		// The Shell is used for the message box
		Shell shell = (Display.getCurrent() != null) ? Display.getCurrent().getActiveShell() : null;
		// Same threading rule as showErrorMessage; without a shell the warning is logged at error
		// level.
		if (shell != null)
			MessageDialog.openWarning(shell, warnDescription, warnCause);
		else LOGGER.error(warnDescription + ":" + warnCause);
	}
	
	/**
	 * get the name of the executable from its path, i.e. exclude the file extension
	 * @param exePath - executable's path
	 * @return - executable's name
	 */
	public static String getExecutableNameFromPath(IPath exePath){

		// remove all path segments except the last one, which is the file's name, and all the postfix starting with '.'
		String exeName = exePath.removeFirstSegments(exePath.segmentCount()-1).removeFileExtension().lastSegment();
		// Only the last extension is removed: "bin/app.v2.elf" gives "app.v2".
		return exeName;
	}
	
	/**
	 * Removes the cached data producer of the given launch configuration
	 * 
	 * @param launchConfigName - launch configuration name
	 */
	public static void removeLaunchConfigFromMap(String launchConfigName) {
		// The next getDataProducer call for this name reloads the producer.
		launchConfigDataProducerMap.remove(launchConfigName);
	
		
	}
}
