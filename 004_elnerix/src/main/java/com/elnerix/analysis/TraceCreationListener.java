/*
 * Handles creation of event-trace data objects in a data source that is not collecting. It picks a
 * folder beside the datasource file and finds an unused ".datafile" name there, then unregisters
 * itself from create notifications. For a folder parent, the folder named by
 * DataSourceRegistry.ANALYSIS_FOLDER is used if present, else the parent itself; for a project
 * parent, that folder is created when no member has that name.
 */
package com.elnerix.analysis;

import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefHelper;
import com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDef;
import com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDefHelper;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class TraceCreationListener implements IDataObjCreateListener {

	private IResource dsFile;
	/**
	 * Kept across calls, so suffixes only grow, and each name tried uses up one number even if
	 * that name is taken.
	 */
	private int datafileID = 0;
	
	/**
	 * Initializer
	 * 
	 * @param dsFile the datasource file
	 */
	public TraceCreationListener(IResource dsFile) {
		this.dsFile = dsFile;
	}
	
	@Override
	public void dataobjCreate(DataObjEvent doEvent) {

		DataObjDef dataObj = doEvent.getDataObj();
        // Other data object types return here and leave the listener registered.
        if (dataObj._is_a(EventTrace_DataObjDefHelper.id()) == false) {
        	return;
        }
		
		try { 
			SLI_DataSourceDef dataCollector = SLI_DataSourceDefHelper.narrow(doEvent.getDataSource());

			if (!dataCollector.isCollecting()) {
				IFolder dfFolder = null;
				IResource parent = dsFile.getParent();
				if (parent.getType() == IResource.FOLDER) {
					// IF the data source is in a folder, then see if there is also
					// a .analysis folder
					IFolder parentFolder = (IFolder)parent;
					IResource resource = parentFolder.findMember(DataSourceRegistry.ANALYSIS_FOLDER);
					if (resource != null && resource.getType() == IResource.FOLDER) {
						dfFolder = (IFolder)resource;
					}					
					if (dfFolder == null) dfFolder = parentFolder;	
				} else if (parent.getType() == IResource.PROJECT) {
					IProject parentProject = (IProject)parent;
					IResource resource = parentProject.findMember(DataSourceRegistry.ANALYSIS_FOLDER);
					if (resource != null && resource.getType() == IResource.FOLDER) {
						dfFolder = (IFolder)resource;
					}
					if (dfFolder == null && resource == null) {
						dfFolder = parentProject.getFolder(DataSourceRegistry.ANALYSIS_FOLDER);
						try {
							dfFolder.create(false, true, null);
						} catch (CoreException e) {
						}
					}
				}
				// generate a name for the datafile based on the datasource name
				String baseFilename = dsFile.getName(); 
				// Drops the ".datasource" extension, so "run.datasource" becomes "run".
				baseFilename = baseFilename.substring(0, baseFilename.lastIndexOf(".datasource"));
				String dfFilename = ""; 
				boolean filenameUnique = false;
				// Find a unique name for the .datafile to be created
				while (!filenameUnique) {
					// With base "run" and the counter at 0 this gives "run_0.datafile"; if that
					// exists, the next try is "run_1.datafile".
					String suffix = "_" + datafileID + ".datafile";
					dfFilename = baseFilename + suffix;
					datafileID++;
				
					// Existence is checked on the file system path, not through the workspace.
					String tmpFilePath = dfFolder.getLocation().toOSString() 
						+ File.separatorChar + dfFilename;
					File file = new File(tmpFilePath);
					if ((file != null) && (!file.exists()))
						filenameUnique = true;
					
				}
				IFile dfFile = dfFolder.getFile(dfFilename);
				dfFile.getLocation().toOSString();
		
				// we don't want any more notifications on this listening object
				DataSourceRegistry.getInstance().removeDataObjCreateListener(dataCollector, this);
			}
		} catch (Exception ex) {
			// Only the message is logged, and because removal was skipped the listener stays
			// registered.
			PluginLog.outputError(ex.getMessage());
		}
	}	
}
