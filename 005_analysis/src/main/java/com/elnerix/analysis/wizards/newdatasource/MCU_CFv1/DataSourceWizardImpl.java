package com.elnerix.analysis.wizards.newdatasource.MCU_CFv1;

import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.MCU_CFv1Plugin;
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
 * Class encapsulates behavior for the DataSource New Wizard
 *
 */
public class DataSourceWizardImpl implements IDataSourceWizard {
	
	private NewDataSourceWizard dsWizard = null;
	
	private CFv1SettingsPage  cfv1SettingsPage  = null;

	/**
	 * @param wizard  the DataSource parent wizard
	 * @see com.elnerix.analysis.wizards.newdatasource.IDataSourceWizard#setParentWizard(com.elnerix.analysis.wizards.newdatasource.NewDataSourceWizard)
	 */
	public void setParentWizard(NewDataSourceWizard wizard) {
		dsWizard = wizard;
	}

	/**
	 * @return array of datasource wizard pages
	 */
	public IDataSourceWizardPage[]  getPages() {

		ArrayList<IDataSourceWizardPage> pages = new ArrayList<IDataSourceWizardPage>();

		cfv1SettingsPage  = new CFv1SettingsPage(CFv1SettingsPage.ID);

		pages.add( cfv1SettingsPage );

		return pages.toArray(new IDataSourceWizardPage[0]);
	}

	/**
	 * @param datasource  the datasource to apply settings to
	 */
	public void applySettings(DataSourceDef datasource) {
		cfv1SettingsPage.applySettings(datasource);
	}

	/**
	 * Attempt to create and save the new datasource.
	 * 
	 * @return true if successful, false otherwise
	 */
	public boolean performFinish() {
		boolean result = false;
		
		try {
			// Create the datasource
			ObjectContainer factoryObject = dsWizard.getFactoryObject();
			String dsType = dsWizard.getDataSourceType();
			String dsFilename = dsWizard.getDataSourceFile();
			String dsConfiguration = dsWizard.getBaseConfiguration();
			CoreInfo[] coreInfo = dsWizard.getCoreInfo();
			CoreInfo dsCore = null;
			// With exactly one core, that core is used. With several, the first is used and a
			// warning is logged. With none, a default CFv1 core is built.
			if(coreInfo.length == 1){
				dsCore = coreInfo[0];
			} else if(coreInfo.length > 1) {
				dsCore = coreInfo[0];
				String warningMsg = MCU_CFv1Plugin.getMessageResourceBundle().getString("wizards.newdatasource.performfinish.coreinfo.warning");
				PluginLog.outputWarning(warningMsg);
			} else {
				dsCore = new CoreInfo("CFv1","cpu68K");
			}
			// The datasource is created first, so the settings, the registry and the data file
			// path can all be applied to it before it is saved.
			DataSourceDef datasource = factoryObject.createDataSource(dsType,dsConfiguration,dsCore,dsFilename);

			/*
			 * Apply the settings from each of the pages.
			 * These pages may be dirty or not dirty, however
			 * currently all settings from all pages will be
			 * applied regardless.
			 */
			applySettings(datasource);

			// Add the new file to the project
			// The folder name was initialized on page 1 and cached in the wizard object
			IPath dsPath = dsWizard.getDataSourceFilePage().getProjectFolder();
			// The filename was also initialized on page 1 and cached in wizard object,
			// we combine them to have the full project path
			String dsFullPath = "/" + dsPath.toString() + "/" + dsFilename; 
			// register the datasource
			DataSourceRegistry.getInstance().registerDataSource(dsWizard.getEngineKey(), dsFullPath, datasource);

			// update the config filename to be fully qualified and create the new file
			IFile dsFile = dsWizard.createNewFile(dsPath, dsFilename);
			// save the config file
			String dsFilePath = dsFile.getLocation().toPortableString();
			
			
			
			// DATAFILE CREATED UNDER datafiles FOLDER
			try {
				// The datafiles folder sits next to the datasource file, whether the parent is a
				// folder or the project root. With any other parent type, dfFolder stays null and
				// no data file is set.
				IResource parent = dsFile.getParent();

				IFolder dfFolder = null;

				// Parent is a folder
				if (parent.getType() == IResource.FOLDER) {
					IFolder dsFolder = (IFolder) dsFile.getParent();
					dfFolder = dsFolder.getFolder("datafiles");
				}
				// Parent is the project root
				else if (parent.getType() == IResource.PROJECT) {
					IProject dsProject = (IProject) dsFile.getParent();
					dfFolder = dsProject.getFolder("datafiles");
				}
				if (dfFolder != null) {
					// Create the folder if it does not exist
					if (!dfFolder.exists()) {
						// The folder is created without force, locally, and with no progress
						// monitor. A CoreException skips setting the data file, but the datasource
						// is still saved below.
						dfFolder.create(false, true,
								null);
					}
					// Get the full path
					String dfPath =(dfFolder.getLocation().addTrailingSeparator()).toString();

					// Create the path to the data file depending upon the same filename without extension.
					String  datafileName = datasource.getName();
					int     extensionIndex;
					// Only a trailing ".datasource" is stripped. For example, "run1.datasource"
					// gives "run1", while "run1" is kept as it is.
					if (datafileName.endsWith(".datasource")) {
						extensionIndex = datafileName.lastIndexOf(".datasource");
						datafileName = datafileName.substring(0,extensionIndex);
					}
					// dfPath already ends with a separator, so "run1" becomes
					// ".../datafiles/run1.datafile".
					datafileName = dfPath + datafileName + ".datafile";
					datasource.setDataFile(datafileName);
				}
			} catch (CoreException e) {
				PluginLog.outputError("CoreException, \"datafiles\" folder couldn't be created or already exist.");
			}

			// The save happens after the data file path is set, to the file's local filesystem
			// location.
			result = datasource.save(dsFilePath);
			
			if (result) {
				// Only the file itself is refreshed, so the workspace picks up content that was
				// written outside the resource API.
				dsFile.refreshLocal(IResource.DEPTH_ZERO, null);
			}

		} catch (DataException e) {
			PluginLog.outputError("DataException trying to save config file");
		} catch (CreateObjectException e) {
			PluginLog.outputError("CreateObjectException trying to create datasource");
		} catch (Exception e) {
			PluginLog.outputError("Unhandled exception creating new datasource");
			PluginLog.printStackTrace(e);
		}
		
		return result;
	}

	/**
	 * @see com.elnerix.analysis.wizards.newdatasource.IDataSourceWizard#getBaseConfiguration()
	 */
	public String getBaseConfiguration() {
		return "CFv1 Program Trace";
	}
}
