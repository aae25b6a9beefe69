package com.elnerix.sa.flatdata.utils;

import com.elnerix.morpho.core.CWException;
import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.SAPlugin;
import com.elnerix.sa.flatdata.FlatDataPlugin;
import com.elnerix.sa.flatdata.resources.UIResourceBundle;
import com.elnerix.sa.model.AnalysisManager;
import com.elnerix.sa.model.IAnalyzer;
import com.elnerix.sa.util.AttrNotFoundException;
import com.elnerix.sa.util.ConfigurationUtils;
import com.elnerix.sa.util.SourceFilesArchiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaArchivePlugin;
import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfigAttributeVector;
import org.mozilla.interfaces.IsaConfigBlock;
import org.mozilla.interfaces.IsaConfigBlockVector;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaFileAttribute;
import org.mozilla.interfaces.IsaPlugin;

public class StorageUtils 
{
	private static Logger LOGGER = Logger.getLogger(StorageUtils.class);
	
	private static final String FILE_NAME_ONLY_ATTR = "Target Image";
	/**
	 * Size in bytes of the buffer allocated on every copyFile call.
	 */
	private static int COPY_CHUNK_SIZE = 1000000;
	
	public static final class Pair<A, B> 
	{
		public A a = null;
		public B b = null;
		public Pair(A first, B second)
		{
			this.a = first;
			this.b = second;
		}
		
		public Pair()
		{
			
		}
	}
	
	/**
	 * Returns the path where analysis data is stored for this project.
	 * It does not assure that the path exists.
	 * @param iProject
	 * @return
	 */
	public static String getStorageDir(IProject iProject)
	{
		// The same fixed folder name is searched for by removeAllStorageFiles and deleteResults.
		String storageDir = ".Analysis Data";
		
		//construct the path for the storage directory
		String storagePath = iProject.getLocation().toPortableString() + '/' + storageDir;
		
		return storagePath;
	}
	
	/**
	 * Copies a file to a new location.
	 * @param src the source file location.
	 * @param dest the destination file location.
	 * @return true if successful, false otherwise
	 */
	public static boolean copyFile(File src, File dest)
	{
		// Any open, read, write or close failure is logged and gives false. Both streams are still
		// closed, even if closing one of them fails, and dest may be left partly written.
		boolean result = true;
		InputStream in = null;
		OutputStream out = null;
	    try 
	    {
	    	in = new FileInputStream(src);
	    	out = new FileOutputStream(dest);
	    	
	    	int len = 0;
	    	byte[] buffer = new byte[COPY_CHUNK_SIZE];
	    	
	    	// Copy the file content in bytes 
	    	while ((len = in.read(buffer)) != -1)
	    	{
	    		out.write(buffer, 0, len);
	    	}
	    }
	    catch(FileNotFoundException ex)
	    {
	    	SAPlugin.log(ex);
	    	result = false;
	    }
	    catch (IOException ex)
	    {
	    	SAPlugin.log(ex);
	    	result = false;
	    }
	    finally 
	    {
	    	try
	    	{
	    		if (in != null)
	    			in.close();
	    	}
	    	catch(IOException ex)
	    	{
	    		SAPlugin.log(ex);
	    		result = false;
	    	}
	    	
	    	try
	    	{
	    		
	    		if (out != null)
	    			out.close();
	    	}
	    	catch(IOException ex)
	    	{
	    		SAPlugin.log(ex);
	    		result = false;
	    	}
	    }
	    
		return result; //copy success/failure
	}
	
	/**
	 * Returns the IProject handle or null if it can't be found.
	 * @param projectName
	 * @return
	 */
	public static IProject getProject(String projectName)
	{
		IWorkspace root = ResourcesPlugin.getWorkspace();
		IProject projects[] = root.getRoot().getProjects();
		IProject crtProject = null;
		
		for (int i = 0; i < projects.length; ++i)
		{
			// The name must match exactly, case included; null is returned when no project
			// matches.
			if (projects[i].getName().equals(projectName))
			{
				crtProject = projects[i];
				break;
			}
		}
		
		return crtProject;
	}
	
	/**
	 * creates a new set of files in the storage dir using baseFileName as the new set's name
	 * @param storageDir - the location where the backup set will be created
	 * @param baseFileName - the name of the files in the new set
	 */
	public static String backupResults(String storageDir, String baseFileName)
		throws RuntimeException
	{
		final String configExtension = "config";
		
		IPath storagePath = new Path(storageDir);
		IPath crtConfigPath = storagePath.append(baseFileName + "." + configExtension);
		File crtConfigFile = crtConfigPath.toFile();
		// The current set must have a .config file because it is the one file rewritten for the
		// copy. Without it nothing is copied at all.
		if (!crtConfigFile.exists())
		{
			throw new RuntimeException(UIResourceBundle.StorageUtils_1 + crtConfigFile.toString()
					+ UIResourceBundle.StorageUtils_2);
		}
		
		// Backups are numbered with four zero-padded digits, and the first unused number wins. For
		// example, if "run.0000.config" and "run.0001.config" exist, the new set is "run.0002".
		// Above 9999 the number simply grows to five digits.
		int index = 0;	//index for backup results file
		String indexString = "0000";
		String newBaseFileName = baseFileName + "." + indexString;
		
		IPath newConfigPath = storagePath.append(newBaseFileName + "." + configExtension);
		File newConfigFile = newConfigPath.toFile();;
		
		// find the first index that is not used by an existing backup set
		while (newConfigFile != null && newConfigFile.exists())
		{
			++index;
			indexString = Integer.toString(index);
			while (indexString.length() < 4)
			{
				indexString = "0".concat(indexString);
			}
			
			newBaseFileName = baseFileName + "." + indexString;
			newConfigPath = storagePath.append(newBaseFileName + "." + configExtension);
			newConfigFile = newConfigPath.toFile();
			
		}
		
		File storageLocation = storagePath.toFile();	//this is the directory where all the stuff is stored
		File[] copyFiles = storageLocation.listFiles();
		
		//iterate the files in storage location and copy the ones with the right name to the new location
		for (File file : copyFiles)
		{
			if (file.isFile() && file.getName().lastIndexOf(".") >= 0)
			{
				String fileName = file.getName();
				String fileExt = fileName.substring(fileName.lastIndexOf(".") + 1);
				fileName = fileName.substring(0, fileName.lastIndexOf("."));
				
				if (fileName.equals(baseFileName) && !fileExt.equals(configExtension))
				{
					File outputFile = storagePath.append(
							newBaseFileName + "." + fileExt).toFile();
					if (!copyFile(file, outputFile))
						throw new RuntimeException(UIResourceBundle.StorageUtils_12 + file.getAbsolutePath());
				}
			}
		}
		
		/**
		 * now change the baseFileName and image attr values in the current config file
		 */
		
		//load the config to RAM
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
		IsaArchivePlugin  archivePlugin = (IsaArchivePlugin) registrar.createInstanceByContractID(
				"@elnerix.com/fsl.components.sa.archiveplugin;1", null, "{9901f73a-6380-4832-9d9a-c74ac8934df9}");
		// The config is changed only in memory and saved under the new name, so the current set's
		// .config on disk stays unchanged.
		IsaConfiguration config = archivePlugin.loadConfig(crtConfigFile.getAbsolutePath());
		
		if (config != null)
		{
			String outputStr = "Output";
			String baseStr = "Base File Name";
			
			//modify the base file name
			IsaConfigBlock outputCB = config.getConfigBlock(outputStr);
			IsaConfigAttributeVector outputAttributes = outputCB.getAttributes();
			// The index is kept after the loop: reaching size() means no usable "Base File Name"
			// attribute was found. The backup then aborts, but the files already copied stay in
			// place.
			int i = 0;
			for (; i < outputAttributes.size() ; ++i) 
			{
				IsaConfigAttribute attr = outputAttributes.get(i);
				if (attr.getName().equals(baseStr))
				{
					IsaFileAttribute strAttr = (IsaFileAttribute) attr
							.queryInterface("{989f91b5-584a-4aac-900b-bf7edcfec8ff}");
					assert(strAttr != null);
					if (strAttr != null)
					{
						strAttr.setValue(newBaseFileName);
						break;
					}
					else
					{
						SAPlugin.logMessage("Attribute " + outputCB.getName()
								+ ":" + attr.getName() + " is not a FileAttribute");
					}
				}
			}
			if (i == outputAttributes.size())
				throw new RuntimeException(UIResourceBundle.StorageUtils_16 + outputCB.getName());
			
			//copy the image files and remember the new image names
			String targetImages = "Target Images";
			String pathMappings = "Path Mappings";
			IsaConfigBlock targetImagesCB = config.getConfigBlock(targetImages);
			IsaConfigBlock pathMappingsCB = config.getConfigBlock(pathMappings);
			IsaConfigAttributeVector targetImageAttributes = targetImagesCB.getAttributes();
			String attrName = "Image";
			Vector<Pair<String, String>> mappingsVector = new Vector<Pair<String, String>>();
			// Every attribute whose name starts with "Image" is treated as a target image. An
			// image that exists in the storage dir is copied with the backup number before its
			// extension, so "app.elf" with "0003" becomes "app.0003.elf". Images missing on disk
			// are skipped and get no mapping.
			for (i = 0; i < targetImageAttributes.size(); ++i)
			{
				IsaConfigAttribute attr = targetImageAttributes.get(i);
				if (attr != null && attr.getName().startsWith(attrName))
				{
					IsaFileAttribute strAttr = null;
					strAttr = (IsaFileAttribute) attr.queryInterface("{989f91b5-584a-4aac-900b-bf7edcfec8ff}");
					if (strAttr == null)
					{
						SAPlugin.logMessage("Attribute " + targetImagesCB.getName() +
								":" + attr.getName() + " is not a FileAttribute");
						continue;
					}
					String imageName = strAttr.getValue(true);

					if (!imageName.isEmpty())
					{
						String fileExt = imageName.substring(imageName.lastIndexOf(".") + 1);
						String fileName = imageName.substring(0, imageName.lastIndexOf("."));
						
						String newImageName = fileName + "." + indexString;
						IPath imageFile = storagePath.append(imageName);
						if (!imageFile.toFile().exists())
						{
							LOGGER.debug("[backupResults]: Image file '" + imageFile + "' does not exist.");
							continue;
						}
						IPath newImagePath = storagePath.append(newImageName + "." + fileExt);
						if (!copyFile(imageFile.toFile(), newImagePath.toFile()))
							throw new RuntimeException(UIResourceBundle.StorageUtils_24 
									+ imageFile.toOSString());
												
						mappingsVector.add(new Pair<String, String>(imageName, newImageName + "." + fileExt));
					}
				}
			}
			
			//write the mappings from the original images to the copied ones into the config
			IsaConfigBlockVector pathMappingCBlocks = pathMappingsCB.getConfigBlocks();
			// Mapping i is written into Path Mappings block i, so the config must already have at
			// least as many blocks as there are copied images. This is checked before any block is
			// changed.
			if (pathMappingCBlocks.size() < mappingsVector.size())
				throw new IndexOutOfBoundsException(UIResourceBundle.StorageUtils_26);
			int size = mappingsVector.size();
			String srcStr = "Source";
			for (i = 0; i < size; ++i)
			{
				IsaConfigBlock block = pathMappingCBlocks.get(i);
				IsaConfigAttributeVector pathMappingAttributes = block.getAttributes();
				Pair<String, String> crtMapping = mappingsVector.get(i);
								
				// Each mapping block is handled as exactly two attributes. The one named "Source"
				// receives the original image name and the other receives the copied name.
				for (int j=0; j<2; ++j)
				{
					IsaConfigAttribute attr = pathMappingAttributes.get(j);
					//modify the mappings
					IsaFileAttribute strAttr = (IsaFileAttribute) attr
							.queryInterface("{989f91b5-584a-4aac-900b-bf7edcfec8ff}");
					if (strAttr.getName().equals(srcStr))
					{
						strAttr.setValue(crtMapping.a);
					}
					else
					{
						strAttr.setValue(crtMapping.b);
					}
				}//end of pathMappingAttributes
				
			}//end of pathMappingCBlock
			
			//save the modified config for the new set of results
			archivePlugin.saveConfig(newConfigFile.getAbsolutePath(), config);
			
		}
		
		// If the config fails to load, the data files are still copied but no new .config is
		// written for the returned name.
		return newBaseFileName;
	}
	
	/**
	 * Closes editors associated with baseFileName.
	 * @param baseFileName
	 */
	public static void closeViews(final String baseFileName)
	{
		// syncExec runs on the UI thread and blocks until it finishes, so callers go on only after
		// the matching editors are closed.
		Display.getDefault().syncExec(
				new Runnable(){
					public void run()
					{
						try
						{
							IWorkbenchPage activePage = PlatformUI.getWorkbench().
								getActiveWorkbenchWindow().getActivePage();
							if (activePage != null)
							{
								// The array is copied so closing editors cannot disturb the loop.
								// getEditor(false) does not restore editors that were never
								// opened, so those references give null and are skipped. Editors
								// are closed without a save prompt.
								IEditorReference[] refs = activePage.
										getEditorReferences().clone();
								
								for(int i=0; i<refs.length; ++i)
								{
									IEditorPart editor = refs[i].getEditor(false);
									if (editor instanceof AbstractSaEditor)
									{
										AbstractSaEditor saEditor = (AbstractSaEditor) editor;
										if (saEditor.getBaseName().equals(baseFileName))
										{
											activePage.closeEditor(editor, false);
										}
									}
								}
							}
						}
						catch(Exception e)
						{
							LOGGER.error(e.getMessage());
						}
					}});
		
	}
	
	/**
	 * Delete storage files for given iProject.
	 * @param iProject the project whose storage files are deleted
	 * @param launchConfigName the base name of the files to delete
	 * @throws CoreException
	 */
	public static void removeAllStorageFiles(IProject iProject, final String launchConfigName) throws CoreException
	{
		// delete all the files in the analysis data folder
		//delete the files one by one
		String storageDirName = ".Analysis Data";

		// get all folders of the project that have the same name as defined in storageDirName
		IResource[] resources = iProject.members();
		for(IResource res : resources) 
		{
			// The folder name is matched ignoring case, unlike the exact name built by
			// getStorageDir.
			if(res.getType() == IResource.FOLDER && res.getName().equalsIgnoreCase(storageDirName)) 
			{
				// get all files in the folder whose name starts with launchConfigName
				IResource[] subResources = ((IFolder) res).members();
				for(IResource f : subResources) 
				{
					// startsWith only narrows the choice; the name up to the last dot must match
					// exactly. For example, for "run", "run.config" is deleted but "run2.config"
					// and "run.0001.trace" are kept. Names without an extension never reach the
					// substring call.
					if(f.getType() == IResource.FILE && f.getFileExtension() != null
							&& f.getName().startsWith(launchConfigName)) 
					{
						try
						{
							// if the name without extension is the same as launchConfigName, delete it
							String fileName = f.getName().toString();
							fileName = fileName.substring(0, fileName.lastIndexOf("."));
							if (fileName.equals(launchConfigName))
								f.delete(true, null);
						}
						catch(Exception e)
						{
							LOGGER.error("Could not delete storage files", e);
						}
					}
				}
				// Brings the folder back in sync with the file system once its files are handled.
				res.refreshLocal(IResource.DEPTH_INFINITE, null);
			}
		}
	}
	
	/**
	 * deletes the files and directories from storageDir whose name without extension is baseFileName
	 * closes any views associated with any of the files 
	 * @param storageDir
	 * @param baseFileName
	 */
	public static void deleteResults(final String storageDir, final String baseFileName)
	{
		// Editors are closed first so that none is left open on files that are about to be
		// deleted.
		closeViews(baseFileName);
				
		//test if exists the expected files in the storage dir for required baseFileName
		IPath storagePath = new Path(storageDir);
		final String configExtension = "config";
		IPath decodedTraceConfigPath = storagePath.append(baseFileName + "." + configExtension);
		final String rawTraceConfigExtension = "dpconfig";
		IPath rawTraceConfigPath = storagePath.append(baseFileName + "." + rawTraceConfigExtension);
		
		// A decoded set (.config) takes precedence, and .dpconfig is read only when no .config
		// exists. Referenced images are removed before the loop below, which deletes these config
		// files.
		if (decodedTraceConfigPath.toFile().exists())
		{
			deleteExecutablesForDecodedTrace(decodedTraceConfigPath, storagePath);
		}
		else if (rawTraceConfigPath.toFile().exists())
		{
			deleteExecutablesForRawTrace(rawTraceConfigPath, storagePath);
		}
		
		File storageLocation = storagePath.toFile();
		File[] deleteFiles = storageLocation.listFiles();
		
		String fileName;
		// Files are matched by their name up to the last dot and directories by their full name.
		// For example, deleting "run" keeps "run.0001.trace".
		for (File file : deleteFiles)
		{
			fileName = file.getName();
			if (file.isFile() && fileName.lastIndexOf(".") >= 0)
				fileName = fileName.substring(0, fileName.lastIndexOf("."));
			if (fileName.equals(baseFileName))
			{
				if (file.isFile())
					file.delete();
				else if (file.isDirectory())
					deleteDirectory(file);
			}
		}
		//also delete the archived sources, if they exist
		File saveSourcesLocation = new File(SourceFilesArchiver.changeArchiveName(storagePath.toOSString()
				+ '/' + baseFileName));
		if (saveSourcesLocation.exists()) {
			if (saveSourcesLocation.isFile())
				saveSourcesLocation.delete();
			else if (saveSourcesLocation.isDirectory())
				deleteDirectory(saveSourcesLocation);
		}
	}

	private static void deleteExecutablesForRawTrace(IPath rawTraceConfigPath,
			IPath storagePath)
	{
		//find out the architecture Id
		String archId = ConfigurationUtils.getArchIdFromRawTraceConfig(
				rawTraceConfigPath.toOSString());
		if (archId == "Any")
			return;
		IAnalyzer an = null;
		try
		{
			an = AnalysisManager.getDefault().getAnalyzer(archId);
		} catch (CoreException e)
		{
			e.printStackTrace();
			return;
		}
		if (an == null)
			return;
		String decoderName = an.getDecoderPluginName(archId);
		IsaConfiguration config = null;
		
		//get the config
		try
		{
			IsaDataProducer dp = ConfigurationUtils.getArchivedDataProducer(
					rawTraceConfigPath.toOSString(), "");
			
			IsaPlugin decoder = ConfigurationUtils.getPluginFromProducer(dp, decoderName);
			IsaConfigurable configurable = (IsaConfigurable) decoder.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}");
			config = configurable.getConfig();
		}
		catch(Exception e)
		{
			LOGGER.error("[deleteExecutablesForRawTrace]: error obtaining decoder config.", e);
			e.printStackTrace();
			return;
		}
		
		try
		{
			MultiStatus ms = new MultiStatus(FlatDataPlugin.getPluginId(),
					IStatus.OK, UIResourceBundle.StorageUtils_DeleteResultsFailed, null);
			//get the number of cores
			int n = an.getCoreCount(archId);
			// One image per core is read from "Core <i>:Target Image", for example "Core 0:Target
			// Image". Only images under the storage dir are deleted, and images elsewhere are left
			// alone. Every failed delete becomes a warning, and all of them are shown together in
			// one dialog.
			for (int i=0; i<n; ++i)
			{
				String targetImage = ConfigurationUtils.getFileAttrValue(
						config, "Core " + i + ':' + FILE_NAME_ONLY_ATTR);
				if (targetImage == null)
					continue;	//no target image for core i
				
				IPath targetImagePath = new Path(targetImage);
				if (!storagePath.isPrefixOf(targetImagePath))
					//the target image is not in the storage directory
					continue;
				
				File targetImageFile = targetImagePath.toFile();
				if (targetImageFile.exists())
				{
					if (!targetImageFile.delete())
					{
						ms.add(new Status(IStatus.WARNING, FlatDataPlugin.getPluginId(), 
								targetImagePath.toOSString()));
						LOGGER.error("[deleteExecutablesForRawTrace]: Couldn't delete file " 
								+ targetImagePath);
					}
				}
			}
			
			//check mutlistatus for failures and display dialog if case
			if (ms.getChildren().length > 0)
			{
				ErrorDialog.openError(PlatformUI.getWorkbench().getDisplay().
						getActiveShell(), null, null, ms,
						IStatus.WARNING);
			}
			
		} catch (AttrNotFoundException e)
		{
			LOGGER.error("[deleteExecutablesForRawTrace]: could't find Target Images attribute", e);
			e.printStackTrace();
		}
		
	}

	private static void deleteExecutablesForDecodedTrace(IPath decodedTraceConfigPath,
			IPath storagePath)
	{
		
		try
		{
			IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
			IsaArchivePlugin  archivePlugin = (IsaArchivePlugin) registrar
					.createInstanceByContractID(
					"@elnerix.com/fsl.components.sa.archiveplugin;1", null, 
					"{9901f73a-6380-4832-9d9a-c74ac8934df9}");
			IsaConfiguration config = archivePlugin.loadConfig(decodedTraceConfigPath.
					toOSString());
			if (config != null)
			{
				//collect the target images
				String targetImages = "Target Images";
				String pathMappings = "Path Mappings";
				IsaConfigBlock targetImagesCB = config.getConfigBlock(targetImages);
				IsaConfigBlock pathMappingsCB = config.getConfigBlock(pathMappings);
				IsaConfigAttributeVector targetImageAttributes = targetImagesCB.getAttributes();
				String imageAttrName = "Image";
				Vector<String> imageVector = new Vector<String>();
				HashMap<String, String> fileToPathMap = new HashMap<String, String>();
				int i=0;
				// When the "Filename Only" attribute is missing, the value stays true.
				boolean fileNameOnly = true;
				try
				{
					fileNameOnly = 
							ConfigurationUtils.getBoolAttrValue(config, 
									targetImages + ":Filename Only");
				} catch (AttrNotFoundException e1)
				{
					LOGGER.error("Couldn't find attribute Filename Only", e1);
					e1.printStackTrace();
				}
				for (; i<targetImageAttributes.size(); ++i)
				{
					IsaConfigAttribute attr = targetImageAttributes.get(i);
					if (attr.getName().startsWith(imageAttrName))
					{
						IsaFileAttribute strAttr = null;
						try
						{
							strAttr = (IsaFileAttribute) attr.queryInterface("{989f91b5-584a-4aac-900b-bf7edcfec8ff}");
						}
						catch(CWException ex)
						{
							SAPlugin.logMessage("Attribute " + targetImagesCB.getName() +
									":" + attr.getName() + " is not a FileAttribute", ex);
							continue;
						}
						String imageName = strAttr.getValue(false);

						if (!imageName.isEmpty())
						{
							imageVector.add(imageName);
						}
						
					}
				}
				//get path mappings (hash to map the targets to paths; there may not 
				//be paths for all of them)
				IsaConfigBlockVector pathMappingCBlocks = pathMappingsCB.getConfigBlocks();
				// Any mapping block with an empty value is dropped. The map goes from an original
				// image name to its copied name inside the storage dir.
				long size = pathMappingCBlocks.size();
				String srcStr = "Source";
				for (i=0; i<size; ++i)
				{
					IsaConfigBlock block = pathMappingCBlocks.get(i);
					IsaConfigAttributeVector pathMappingAttributes = block.getAttributes();
					
					Pair<String, String> crtMapping =  new Pair<String, String>();
								
					for (int j=0; j<2; ++j)
					{
						IsaConfigAttribute attr = pathMappingAttributes.get(j);
						IsaFileAttribute strAttr = (IsaFileAttribute) attr
								.queryInterface("{989f91b5-584a-4aac-900b-bf7edcfec8ff}");
						String value = strAttr.getValue(true);
						// if the attr does not have a value, the mapping is skipped
						if(value.isEmpty())
						{
							crtMapping = null;
							break;
						}
						if (strAttr.getName().equals(srcStr))
						{
							crtMapping.a = value;
						}
						else
						{
							crtMapping.b = value;
						}
					}//end of pathMappingAttributes
					// if mapping is valid, insert it into the map
					if(crtMapping != null)
						fileToPathMap.put(crtMapping.a, crtMapping.b);
					
				}//end of pathMappingCBlock
				
				//delete the files
				for (i = 0; i<imageVector.size(); ++i)
				{
					// If any mapping exists, only mapped images are deleted, under their mapped
					// name, and unmapped images are kept. With no mappings, each image is looked
					// up by name in the storage dir when "Filename Only" is set, and otherwise as
					// a path of its own.
					if(fileToPathMap.size() > 0)
					{
						if (fileToPathMap.containsKey(imageVector.get(i)))
						{
							IPath imagePath = storagePath.append(fileToPathMap.get(imageVector.get(i)));
							File file = imagePath.toFile();
							if(file.exists()) 
								file.delete();
						}
						continue;
					}
					else
					{
						IPath imagePath;
						if(fileNameOnly) {
							imagePath = storagePath.append(imageVector.get(i));
						} 
						else
						{
							imagePath = new Path(imageVector.get(i));
						}
						File file = imagePath.toFile();
						if(file.exists()) 
							file.delete();
					}
				}
			}
		} catch (NullPointerException ex)
		{
			SAPlugin.log(ex);
		}
		
	}

	/**
	 * Children are deleted before their parent, because File.delete fails on a non-empty
	 * directory. Only the top-level delete is reported, and a path that does not exist returns
	 * false.
	 */
	public static boolean deleteDirectory(File path) 
	{
		if(path.exists()) 
		{
			File[] files = path.listFiles();
			if(files != null) 
			{
				for(int i=0; i<files.length; i++) 
				{
					if(files[i].isDirectory()) 
					{
						deleteDirectory(files[i]);
					} 
					else 
					{
						files[i].delete();
					}
				}
			}
		}
		return path.delete();
	}
	
}
