package com.elnerix.analysis.launch;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.ConfigType;
import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.EngineServerRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.EngineServer.CoreInfo;
import com.elnerix.analysis.stubs.EngineServer.ObjectContainer;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.SC_DataSourceM.SC_Sim_DataSourceDef;
import com.elnerix.analysis.stubs.SC_DataSourceM.SC_Sim_DataSourceDefHelper;
import com.elnerix.analysis.stubs.SC_DataSourceM.SC_VTB_DataSourceDef;
import com.elnerix.analysis.stubs.SC_DataSourceM.SC_VTB_DataSourceDefHelper;
import com.elnerix.analysis.views.datasourceexplorer.DataSourceExplorer;

import java.io.InputStream;
import java.net.InetAddress;
import java.util.ArrayList;

import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceStatus;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.ui.PlatformUI;

/**
 * This class exists as a delegate (helper) class for LaunchHook.  It allows LaunchHook to copy this
 * class's contents in when modified by the Elnerix Analysis Team.  Any custom (or changes to this
 * class won't be tightly coupled to the LaunchHook.java file.
 *
 */
public class LaunchHook_Delegate
{
    // static reference to the singleton instance of this class
    // NOTE: The "synchronized(LaunchHook_Delegate.class)" expression is an alternative (all
    // lower case "synchronized" keyword) which doesn't allow multiple threads to enter the
    // block of code inside the block statement at the same time.  It requires that one thread
    // completely execute the contents of the block before another thread is allowed to enter it.
    // It also provides a memory barrier for the object (in this case the Class object of
    // LaunchHook_Delegate) specified - i.e., no cached changes to the variables from one thead
    // are kept only in this one thread.
    public static LaunchHook_Delegate ref;
    
    /**
     * These static lists outlive single launches and hold every SIM or VTB datasource launched so
     * far. Each GUID appears at most once.
     */
    private static ArrayList<SC_Sim_DataSourceDef> launchedDS_sim = new ArrayList<SC_Sim_DataSourceDef>();
    private static ArrayList<SC_VTB_DataSourceDef> launchedDS_hw = new ArrayList<SC_VTB_DataSourceDef>();


    /**
     * The instance is created lazily. The synchronized method stops two threads from both seeing
     * null and creating two instances.
     */
    public static synchronized LaunchHook_Delegate getInstance()
    {
        if (ref == null)
        {
            ref = new LaunchHook_Delegate();
        }
        return ref;
    }
    

    
    /**
     * Method to do any kind of work (additional loading, help from other loaded java objects & plugins,
     * etc. on the java side.  Interactions with the registered Engine may be performed from this
     * method.
     *
     */
    public static void launchh(ICProject project, IPath exePath, boolean applyTgtConfig,
    		                   boolean tgtConfigFirstRunOnly, boolean overwrite, String dfPath,
		                       boolean startMeasurement, boolean startMeasurementFirstRunOnly,
		                       boolean backupEld, boolean excludeInternalLibs, boolean separateInterrupts,
		                       boolean autoPerformance, DataSourceDef datasource, String dsType,
		                       String dsConfiguration, CoreInfo dsCore, String dsFilename, String processorName,
                               ILaunchConfiguration config, String dsFullPath, IProgressMonitor monitor, IBinaryParser.IBinaryObject exeFile) throws CoreException
    {
    	// Order: resolve or create the datasource, tell earlier datasources not to reconfigure,
    	// record the current one, then launch. Exceptions in the first step are only printed, so
    	// the later steps still run with whatever datasource is set.
    	try
    	{
            // The dsFullPath argument is replaced by the workspace path, e.g.
            // "/proj/x.datasource". This is the value passed to launchAnalysisTarget.
            dsFullPath = project.getPath().toString() + '/' + dsFilename;
            if ((project.getProject().getFile(dsFilename)).exists())
            {
                DataSourceRegistry dsRegInstance = DataSourceRegistry.getInstance();
                // A datasource registered under its workspace path is reused. Otherwise it is
                // loaded from the file-system location of the project plus the file name.
                if(DataSourceRegistry.getInstance().containsByFilePath(dsFullPath))
                {
                    datasource = dsRegInstance.getDataSourceFromFullPath(dsFullPath);
                }
                else
                {
                	datasource = DataSourceRegistry.getInstance().loadDataSource(dsFullPath,
                			project.getResource().getLocation().toPortableString() + '/'
                			+ dsFilename);
                }
                String datafileName = datasource.getDataFile();
                IFile dfFile = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(datafileName));
                String datafilePath = dfFile.getFullPath().toString();
                // Closing editors is UI work, so it is queued to the display thread.
                if (DataFileRegistry.getInstance().contains(datafilePath))
                {
                     final DataFileDef dataFile = DataFileRegistry.getInstance().loadDataFile(dfFile);
                     PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                        public void run()
                        {
                            DataSourceExplorer.closeEditorsOfDatafile(dataFile, dfFile);
                        }
                     });
                }
            }
            else
            {
            	// Key format is lowercase canonical host name, "::", then lowercase user name,
            	// e.g. "myhost::user". It must equal the key under which the engine factory was
            	// registered.
            	String engineKeyTemp = java.net.InetAddress.getLocalHost().getCanonicalHostName().toLowerCase() + "::" + System.getProperty("user.name").toLowerCase();
                ObjectContainer factoryObject = EngineServerRegistry.getInstance().getFactoryObject(engineKeyTemp);
            	datasource = factoryObject.createDataSource(dsType, dsConfiguration, dsCore, dsFilename);
                
                // don't think of this function as throwing an exception unless it's really an unexpected
                // exception.  If it's something the user can correct or is at all expected, we should
                // just increase the error count (PluginLog.outputError() method call in the exception
                // handlers below, or maybe a different error handling mechanism such as popping up a
                // message dialog).
                try
                {
                	// The datasource is registered before its file exists. The file is created
                	// just below.
                	DataSourceRegistry.getInstance().registerDataSource(engineKeyTemp, project.getPath().toString() + '/' + dsFilename, datasource);
                    //If the *.datasource file does not exists, we create it before saving to it
                    IPath newFilePath = project.getPath().append(dsFilename);
                    IFile newFileHandle = ResourcesPlugin.getWorkspace().getRoot().getFile(newFilePath);
                    InputStream initialContents = null;
                        
                    try
                    {
                    	IPath path = newFileHandle.getFullPath();
                    	IWorkspaceRoot root= ResourcesPlugin.getWorkspace().getRoot();
                    	int numSegments= path.segmentCount();
                    	// With more than two segments the file is not directly in the project.
                    	// Parents are created top-down. For "/p/a/b/x.datasource" (4 segments),
                    	// i=2 gives "/p/a" and i=1 gives "/p/a/b".
                    	if (numSegments > 2 && !root.getFolder(path.removeLastSegments(1)).exists()) {
                    		// If the direct parent of the path doesn't exist, try to create the
                    		// necessary directories.
                    		for (int i= numSegments - 2; i > 0; i--) {
                    			IFolder folder= root.getFolder(path.removeLastSegments(i));
                    			if (!folder.exists()) {
                    				folder.create(false, true, null);
                    			}
                    		}
                    	}
                        // Null contents create an empty file, which the save below then fills.
                        newFileHandle.create(initialContents, false, monitor);
                    }
                        
                    catch(CoreException e)
                    {
                    	// PATH_OCCUPIED is tolerated: the file handle is refreshed instead
                    	if (e.getStatus().getCode() == IResourceStatus.PATH_OCCUPIED)
                    	{
                    		newFileHandle.refreshLocal(IResource.DEPTH_ZERO, null);
                    	}
                    	else
                    	{
                    		throw e;
                    	}
                    }
                    IFile dsFile = newFileHandle;
                    
                    // This is the absolute file-system path used by save().
                    String dsFilePath = dsFile.getLocation().toPortableString();
                    try
                    {
                    	IResource parent = dsFile.getParent();
                    	IFolder dfFolder = null;
                    	// The datafile folder ANALYSIS_FOLDER sits under the datasource's parent,
                    	// whether that is a folder or the project. Any other parent leaves
                    	// dfFolder null and no datafile is set.
                    	if (parent.getType() == IResource.FOLDER)
                    	{
                    		IFolder dsFolder = (IFolder) dsFile.getParent();
                    		dfFolder = dsFolder.getFolder(DataSourceRegistry.ANALYSIS_FOLDER);
                    	}
                    	else if (parent.getType() == IResource.PROJECT)
                    	{
                    		IProject dsProject = (IProject) dsFile.getParent();
                    		dfFolder = dsProject.getFolder(DataSourceRegistry.ANALYSIS_FOLDER);
                    	}
                    	
                    	
                        if (dfFolder != null)
                        {	
                        	if (!dfFolder.exists())
                        	{
                        		dfFolder.create(false, true, null);
                        	}
                        		
                        	String dfFolderPath = dfFolder.getLocation().addTrailingSeparator().toString();
                        	String datafileName = datasource.getName();
                        	// "board.datasource" becomes "<folder>/board.datafile". A name without
                        	// the suffix just gets ".datafile" appended.
                        	if(datafileName.endsWith(".datasource")) datafileName = datafileName.substring(0,datafileName.lastIndexOf(".datasource"));
                        	datafileName = dfFolderPath + datafileName + ".datafile";
                        	datasource.setDataFile(datafileName);
                        }
                    }
                    catch (CoreException e)
                    {
					 // A folder failure is only logged. The datasource is still saved, without a
					 // datafile path.
					 PluginLog.outputError("CoreException, \"datafiles\" folder couldn't be created or already exist.");
                    }
                    // The trace flag is copied from the launch configuration before saving,
                    // defaulting to false.
                    boolean traceEnable= config.getAttribute(IAnalysisConstants.ATTR_ENABLE_ANALYSIS, IAnalysisConstants.ENABLE_ANALYSIS);
                    datasource.setTraceEnabled(traceEnable);
                    
                    // save the config file
                    if (datasource.save(dsFilePath))
                    {
                        // Force the eclipse IFS to refresh this file in the view
                        dsFile.refreshLocal(IResource.DEPTH_ZERO, null);
                    }
                    
                }
                catch(DataException e1)
                {
                    PluginLog.outputError("DataException trying to save config file");
                }
                catch(Exception e2)
                {
                    PluginLog.outputError("Unhandled exception creating new datasource");
                    PluginLog.printStackTrace(e2);
                }
            }
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
    	
    	// Every datasource launched earlier is told not to reconfigure. An entry whose call throws
    	// is dropped from the list.
    	if (!launchedDS_sim.isEmpty())
    	{
    		for (int idx = 0; idx < launchedDS_sim.size(); idx++)
    		{
    			try
    			{
    				launchedDS_sim.get(idx).setSimNoConfigure();
    			}
    			catch(Exception e)
    			{
    				launchedDS_sim.remove(idx);
    			}
    		}

        }
    	
    	if (!launchedDS_hw.isEmpty())
    	{
    		for (int idx = 0; idx < launchedDS_hw.size(); idx++)
    		{
    			try
    			{
    				launchedDS_hw.get(idx).setVTBNoConfigure();
    			}
    			catch(Exception e)
    			{
    				launchedDS_hw.remove(idx);
    			}
    		}
        }
    	
    	//SET CONFIGURATION SETTING
		ConfigType platform = AIModel.getInstance().checkProcessor(processorName);
		// Only SC_SIM and SC_VTB processors are tracked. Every other platform goes straight to
		// launchAnalysisTarget.
		if (platform == ConfigType.TYPE_SC_SIM)
		{
			try
			{
				int is_in_list = 0;
				// If narrowing or the GUID lookup throws, the error is only logged and the launch
				// below still happens.
				SC_Sim_DataSourceDef dsSIM = SC_Sim_DataSourceDefHelper.narrow(datasource);
				if (!launchedDS_sim.isEmpty())
				{
					for (int idx = 0; idx < launchedDS_sim.size(); idx++)
					{
						// Matching is by GUID, so relaunching the same datasource does not add a
						// second entry.
						if (launchedDS_sim.get(idx).getGUID().equals(dsSIM.getGUID()))
						{
							is_in_list = 1;
							break;
						}
	    		    }
				}
				if (is_in_list == 0)
				{
					launchedDS_sim.add(dsSIM);
				}
			}
			catch (Exception e)
			{
				PluginLog.outputError("Unhandled exception applying SIM settings to the datasource");
				PluginLog.printStackTrace(e);
			}
		}
		else if (platform == ConfigType.TYPE_SC_VTB)
		{
			try
			{
				int is_in_list = 0;
				SC_VTB_DataSourceDef dsVTB = SC_VTB_DataSourceDefHelper.narrow(datasource);
				if (!launchedDS_hw.isEmpty())
				{
					for (int idx = 0; idx < launchedDS_hw.size(); idx++)
					{
						if (launchedDS_hw.get(idx).getGUID().equals(dsVTB.getGUID()))
						{
							is_in_list = 1;
							break;
						}
	    		    }
				}
				if (is_in_list == 0)
				{
					launchedDS_hw.add(dsVTB);
				}
			}
			catch (Exception e)
			{
				PluginLog.outputError("Unhandled exception applying VTB settings to the datasource");
				PluginLog.printStackTrace(e);
			}
		}

        // This is always reached, even when creating or loading the datasource failed above.
        AIModel.getInstance().launchAnalysisTarget(dsFullPath, processorName, overwrite, dfPath, applyTgtConfig,
		     tgtConfigFirstRunOnly, startMeasurement, startMeasurementFirstRunOnly,
		     backupEld , excludeInternalLibs, separateInterrupts,
		     autoPerformance, exeFile, project, config, monitor);
    }
    
    
}
