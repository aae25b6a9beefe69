package com.elnerix.analysis.wizards.newdatasource.MCU_HCS08;

import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.MCU_HCS08Plugin;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.EngineServer.CoreInfo;
import com.elnerix.analysis.stubs.EngineServer.ObjectContainer;
import com.elnerix.analysis.stubs.ExceptionM.CreateObjectException;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.wizards.newdatasource.IDataSourceWizard;
import com.elnerix.analysis.wizards.newdatasource.IDataSourceWizardPage;
import com.elnerix.analysis.wizards.newdatasource.NewDataSourceWizard;

import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

/**
 * Supplies the HCS08 settings page and, on finish, creates the datasource, registers it, sets its
 * data file path and saves it.
 */
public class DataSourceWizardImpl implements IDataSourceWizard 
{
   private NewDataSourceWizard dsWizard = null;
   private HCS08SettingsPage hcs08SettingsPage = null;
   
   public void setParentWizard(NewDataSourceWizard wizard)
   {
      this.dsWizard = wizard;
   }

   public IDataSourceWizardPage[] getPages()
   {
      // Return an array of wizard pages
      ArrayList<IDataSourceWizardPage> pages = new ArrayList<IDataSourceWizardPage>(); 

      // Each call builds a new page and replaces the field, so applySettings only reads the page
      // from the latest call.
      hcs08SettingsPage = new HCS08SettingsPage(HCS08SettingsPage.ID);
      pages.add(hcs08SettingsPage);
      
      return pages.toArray(new IDataSourceWizardPage[0]);
   }

   /**
    * Apply the HCS08 settings specified in the wizard pages to
    * the datasource configuration
    */
   public void applySettings(DataSourceDef datasource)
   {
      // Requires getPages to have run first. Otherwise the field is null, and the resulting
      // exception is caught by the generic handler in performFinish.
      hcs08SettingsPage.applySettings(datasource);
   }

   public boolean performFinish()
   {
      // Only the save result below changes this value. The catch blocks leave it as it was.
      boolean result = false;
      try 
      {
         // Get details from the wizard needed to 
         // create the datasource and write it to file
         
         // Create the datasource based on the type and 
         // configuration specified.  Note this may throw
         // an exception.
         ObjectContainer factoryObject = dsWizard.getFactoryObject();
         String dsType = dsWizard.getDataSourceType();
         String dsFilename = dsWizard.getDataSourceFile();
         String dsConfiguration = dsWizard.getBaseConfiguration();
         CoreInfo [] coreInfo = dsWizard.getCoreInfo();
         CoreInfo dsCore = null;
         // One core uses that core. Several cores use the first one and log a warning. An empty
         // array falls back to a fixed core.
         if (coreInfo.length == 1)
         {
             dsCore = coreInfo[0];
         }
         else if (coreInfo.length > 1)
         {
            // For now - if the datasource supports multiple cores,
            // we pick the first core in the list.
            dsCore = coreInfo[0];
            String warningMsg = MCU_HCS08Plugin.getMessageResourceBundle().getString("wizards.newdatasource.performfinish.coreinfo.warning");
            PluginLog.outputWarning(warningMsg);
         }
         else 
         {
            dsCore = new CoreInfo("StarCore DSP", "cpuSC");
         }  
         DataSourceDef datasource = factoryObject.createDataSource(dsType, dsConfiguration, dsCore, dsFilename);
         
         // Got our datasource, apply applySettings:
         applySettings(datasource);
         
         // Now we have applied our settings, register the DataSource
         // with the data source registry, using the path + '/' + filename as the key
         IPath dsPath = dsWizard.getDataSourceFilePage().getProjectFolder();       
         // For example, folder "proj/traces" and file "a.datasource" give the key
         // "/proj/traces/a.datasource". Registration happens before the file is created and saved.
         String dsFullPath = '/' + dsPath.toString() + '/' + dsFilename;
         DataSourceRegistry.getInstance().registerDataSource(dsWizard.getEngineKey(), dsFullPath, datasource);
         
         // Create the new file resource
         IFile dsFile = dsWizard.createNewFile(dsPath, dsFilename);
         
         // Set the location of the datafile (binary info will be written to this)
         String dsFilePath = dsFile.getLocation().toPortableString();
         
         // A CoreException here is only logged. The datasource is still saved below, without a
         // data file path.
         try 
         {
            IResource parent = dsFile.getParent();
            IFolder dfFolder = null;
            // If the parent is a folder, create the datafile in a sibling "datafiles" folder
            if (parent.getType() == IResource.FOLDER)
            {
               IFolder dsFolder = (IFolder) dsFile.getParent();
               dfFolder = dsFolder.getFolder("datafiles");
            }
            // If the parent is a project, create the datafile in the "datafiles" folder in the project root
            else if (parent.getType() == IResource.PROJECT)
            {
               IProject dsProject = (IProject) dsFile.getParent();
               dfFolder = dsProject.getFolder("datafiles");            
            }
            // If the parent is neither a folder nor a project, no data file path is set.
            if (dfFolder != null)
            {
               // If the "datafile" folder doesn't exist, create it.
               if (!dfFolder.exists())
               {
                  dfFolder.create(false,true,null);
               }            
               // Calculate the new datafile_path - trailing "/" 
               // added so that the datafile_path can be concatenated 
               // directly to the datafile_filename
               String dfPath = dfFolder.getLocation().addTrailingSeparator().toString();
               String datafileName = datasource.getName();

               // For example, name "trace.datasource" with dfPath "/ws/proj/datafiles/" gives
               // "/ws/proj/datafiles/trace.datafile". A name without the suffix is kept whole, so
               // "trace" gives "trace.datafile".
               if (datafileName.endsWith(".datasource")) 
               {
                   datafileName = datafileName.substring(0, datafileName.lastIndexOf(".datasource"));
               }         
               datafileName = dfPath + datafileName + ".datafile";      
               datasource.setDataFile(datafileName);
            } 
         } 
         catch (CoreException poe) 
         {
            PluginLog.outputError("CoreException, \"datafiles\" folder couldn't be created or already exist.");
         }         
         
         // Saves to the file's file-system location, not its workspace path.
         result = datasource.save(dsFilePath);
         
         // Update the file to "refresh" the file resource
         if (result)
         {
            // The save writes outside the workspace API, so the file resource is refreshed at
            // depth zero to make the workspace see the new contents.
            dsFile.refreshLocal(IResource.DEPTH_ZERO, null);
         }
      } 
      catch (DataException ex) 
      {
         PluginLog.outputError("DataException trying to save config file");
      } 
      catch (CreateObjectException e) 
      {
         PluginLog.outputError("CreateObjectException trying to create datasource");
      } 
      catch (Exception e) 
      {
         PluginLog.outputError("Unhandled exception creating new datasource");
         PluginLog.printStackTrace(e);  
      }
      return result;
   }

   /**
    * Name of the configuration to be used when creating the datasource.
    */
   public String getBaseConfiguration()
   {
      return "HCS08 Program Trace";
   }
}
