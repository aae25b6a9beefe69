package com.elnerix.cdt.debug.ddd;

import java.io.File;
import java.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.variables.IDynamicVariable;
import org.eclipse.core.variables.IStringVariableManager;
import org.eclipse.core.variables.VariablesPlugin;
import org.osgi.framework.BundleContext;

/**
 * The instance is set by the constructor and cleared in stop, so getDefault returns null outside
 * that span.
 */
public class DDDPlugin extends Plugin {

	private static DDDPlugin plugin;

	/**
	 * Returns the default plugin object 
	 */
	public static DDDPlugin getDefault() {
		return plugin;
	}

	public DDDPlugin() {
		super();
		plugin = this;
	}

	@Override
	public void start(BundleContext bundleContext) throws Exception {
		super.start(bundleContext);
	}
	
	@Override
	public void stop(BundleContext bundleContext) throws Exception {
		// Cleared first, so getDefault already returns null while super.stop runs.
		plugin = null;
		super.stop(bundleContext);
	}
	
	
	/**
	 * Logs the given exception for
	 * later reference. The logging is safe to call from any thread.
	 *
	 * @param ex exception to log
	 */
	public void logException(Throwable ex) {
		ILog log = getLog();
		String id= getBundle().getSymbolicName();
		// Every exception is logged with ERROR severity, code 0 and the same fixed message; the
		// detail travels in ex.
		IStatus status= new Status(IStatus.ERROR, id, 0, "Unexpected exception", ex); //$NON-NLS-1$
		log.log(status);
	}

	/**
	 * Logs the given message for later reference. The logging is safe to call from any thread.
	 */
	public void logMessage(String msg) {
		ILog log = getLog();
		String id= getBundle().getSymbolicName();
		IStatus status= new Status(IStatus.INFO, id, msg);
		log.log(status);
	}	
	
	/**
	 * Get CW binary exe path. There is difference in getting path from
	 * runtime workbench and loading from eclipse bin exe directory
	 * @throws CoreException
	 */
    public String getCWBinPath() throws CoreException{
    	IStringVariableManager varMgr = VariablesPlugin.getDefault().getStringVariableManager();
    	
    	if(inRuntimeWorkbench()){
    		//when running from main IDE, runtime Workbench is started and path should be retrieved from workspace_loc
    		IDynamicVariable val = varMgr.getDynamicVariable("workspace_loc"); //$NON-NLS-1$
    		// Builds <workspace_loc>/../../ide/Output/IDEDebug, relative to the runtime workspace.
    		StringBuilder path = new StringBuilder();
    		path.append(val.getValue(null));
    		path.append(File.separatorChar);
    		path.append("..");//$NON-NLS-1$ 
    		path.append(File.separatorChar);
    		path.append("..");//$NON-NLS-1$ 
    		path.append(File.separatorChar);
    		path.append("ide");//$NON-NLS-1$ 
    		path.append(File.separatorChar);
    		path.append("Output");//$NON-NLS-1$
    		path.append(File.separatorChar);
    		path.append("IDEDebug");//$NON-NLS-1$
    		return path.toString();
    	}else{
    		//running plugin from CW directory structure we should look at relative directory from eclipse home
    		return getRuntimePath();
    	}
    }
    
    /**
	 * Answer if current workbench was started as a runtime workbench from development IDE
	 * 
	 * @throws CoreException
	 */
    public boolean inRuntimeWorkbench() throws CoreException {
		// Decided only by whether the runtime path exists on disk, so a missing installation
		// directory is also treated as a runtime workbench.
		String path = getRuntimePath();
		File dir = new File(path);
		return !dir.exists();
	}

    /**
     * Return base eclipse directory with loader executable. Path is computed as {eclipse_home}/{getCWBinRelativePath}
     * @return eclipse executable directory
     * @throws CoreException
     */
    protected String getRuntimePath() throws CoreException {
		IStringVariableManager varMgr = VariablesPlugin.getDefault().getStringVariableManager();
    	IDynamicVariable val = varMgr.getDynamicVariable("system");//$NON-NLS-1$
		StringBuilder path = new StringBuilder();
		// Resolves the system variable ECLIPSE_HOME; e.g. <eclipse home>/../CW/bin on Windows or
		// <eclipse home>/../CW/CodeWarrior on Linux.
		path.append(val.getValue("ECLIPSE_HOME"));//$NON-NLS-1$
		path.append(File.separatorChar);
		path.append(getCWBinRelativePath());
		return path.toString();
	}
    
    /**
     * Get relative path to CW bin directory from running eclipse exe directory (use cw.binRelativePath property if specified)
     * @return relative path to CW eclipse exe directory
     */
    private String getCWBinRelativePath(){
    	String cwBinRelPath = "";//$NON-NLS-1$
    	// The cw.binRelativePath system property replaces the default on every OS and is used as
    	// given.
    	String binRelativePathProperty = System.getProperty("cw.binRelativePath");//$NON-NLS-1$
    	
    	if("linux".equals(Platform.getOS())){//$NON-NLS-1$
    		//for Linux support
    		cwBinRelPath = (null != binRelativePathProperty ? binRelativePathProperty :
    			".." + File.separatorChar + "CW" + File.separatorChar + "CodeWarrior");//$NON-NLS-1$
    	}else{
    		//relative path to main bin directory of CW installation
    		//it is located one directory up eclipse installation folder
    		cwBinRelPath = (null != binRelativePathProperty ? binRelativePathProperty : 
    				".." + File.separatorChar + "CW" + File.separatorChar + "bin");//$NON-NLS-1$
    	}
    	return cwBinRelPath;
    }
    
    /**
     * Get plugin folder path
     * @return plugin folder path
     */
	public String getCWPluginFolderPath() throws CoreException {
    	// Appends CodeWarrior_Plugins on Linux and plugins elsewhere; an unrecognised OS is logged
    	// but still gets plugins.
    	StringBuilder result = new StringBuilder(getCWBinPath());
		result.append(File.separatorChar);
    	if("linux".equals(Platform.getOS())){//$NON-NLS-1$
    		result.append("CodeWarrior_Plugins");//$NON-NLS-1$
    	}else if ("win32".equals(Platform.getOS())){//$NON-NLS-1$
    		result.append("plugins");//$NON-NLS-1$
    	}else{
    		result.append("plugins");//$NON-NLS-1$
			logMessage(MessageFormat.format("Not supported OS ({0})", Platform.getOS())); //$NON-NLS-1$
    	}
    	return result.toString();
	}
    
}
