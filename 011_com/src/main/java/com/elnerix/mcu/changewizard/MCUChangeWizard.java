package com.elnerix.mcu.changewizard;

import com.elnerix.core.ide.changewizard.ChangeWizard;
import com.elnerix.core.ide.changewizard.SettingsContributor;

import java.io.File;
import java.util.Vector;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * MCU Change Wizard.
 */
public class MCUChangeWizard extends ChangeWizard 
{
	/**
	 * Environment variable naming the tools root. S08 device sources are listed under it at
	 * S08_SRC_LOC.
	 */
	static final String HOME_VAR = "MCU_TOOLS_HOME";
	static final String S08_SRC_LOC="lib/hc08c/device/src";

	// Files with these extensions are removed from the special file list.
	String[] peExts = {".pe" ,".ipe",".g_c"};
	
	/**
	 * Finds the files to change in the new project.
	 */
	@Override
	public void findUserFiles() 
	{
		// Select languages per a user's choice.
		setLanguage();
		
    	// Extra build options.
		setExtraBuildOptions();
		
		// Language and extra option selections are put on wizardUI before the base class collects
		// files.
		super.findUserFiles();
	}
	
	/**
	 * Utility to set language based on language selection.
	 */
	private void setLanguage() {
		// Select proper languages (1 = C++, 0 = C, 2 = assembly).
		if ( language == 1 ){
			wizardUI.addUISelection( IMCUWizardConstant.S08_CPP_ID, null );
			wizardUI.addUISelection( IMCUWizardConstant.CF_CPP_ID, null );
			wizardUI.addUISelection( IMCUWizardConstant.ARM_CPP_ID, null );
			wizardUI.addUISelection( IMCUWizardConstant.EPPC_CPP_ID, null );
	} else if( language == 0 ) {
			wizardUI.addUISelection( IMCUWizardConstant.S08_C_ID, null );
			wizardUI.addUISelection( IMCUWizardConstant.ARM_C_ID, null );
			wizardUI.addUISelection( IMCUWizardConstant.EPPC_C_ID, null );
			wizardUI.addUISelection( IMCUWizardConstant.DSC_C_ID, null );
			wizardUI.addUISelection( IMCUWizardConstant.S12Z_C_ID, null );
		} else if( language == 2 ) {
			wizardUI.addUISelection( IMCUWizardConstant.EPPC_C_ID, null );
			wizardUI.addUISelection( IMCUWizardConstant.ARM_ASM_ID, null );
			wizardUI.addUISelection( IMCUWizardConstant.DSC_ASM_ID, null );
			wizardUI.addUISelection( IMCUWizardConstant.S12Z_ASM_ID, null );

		    // The S08 assembly key depends on the original project. Absolute-assembly project
		    // types get the absolute key and all others the relocatable one. With no build info,
		    // neither key is added.
		    IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(origProj);
			if (info != null) {
			    String baseId=info.getManagedProject().getProjectType().getBaseId();
		    	if (IMCUWizardConstant.HCS08_ABS_ASM_PROJECT_ID.equals(baseId) ||
		    			IMCUWizardConstant.RS08_ABS_ASM_PROJECT_ID.equals(baseId)){		    		
		    		wizardUI.addUISelection( IMCUWizardConstant.S08_ABS_ASM_ID, null );
		    	}
		    	else{
		    		wizardUI.addUISelection( IMCUWizardConstant.S08_REL_ASM_ID, null );
		    	} 
			}
		}
	}
	
	/**
	 * Utility to set the other extra build options.
	 */
	private void setExtraBuildOptions() {
		// Now examine the original project build options.
	    IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(origProj);
		// Without build info no extra options are added.
		if (info != null) {
		    IManagedProject mProj = info.getManagedProject();
		    IProjectType projType = mProj.getProjectType();
		    String baseId = projType.getBaseId();
		    
			// Software floating point for PowerPC projects.
		    if (baseId.contains(IMCUWizardConstant.EPPC_TYPE)){
		    	wizardUI.addUISelection(IMCUWizardConstant.EPPC_FP_SW_ID, null);
		    }
		}
	}

	/**
	 * Utility to retrieve the original include paths.
	 * @param includePaths Vector to store paths into.
	 */
	@Override
	protected void retrieveOrigIncludePaths(Vector<SettingsContributor.IncludePathIdSet> includePaths) {
		// The includePaths argument is not used. The set is rebuilt from origProj's toolchain.
		super.retrieveOrigIncludePaths(WizardUtil.getIncludePathIDs((IProject)origProj));
	}
	
	/**
	 * This routine checks for any special files that the user wants the 
	 * plugin to add to the project.  Files are added based on special
	 * processing per the MCU tools.
	 * 
	 * @param userFiles 
	 * 		Files of the template project.
	 * @return
	 * 		the files with any special files added and PE files removed.
	 */
	protected Vector<ProjectFiles> checkSpecialFiles(Vector<ProjectFiles> userFiles){

	    IManagedProject mProj = null;
	    String baseId=null;
	    IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(origProj);
		if (info != null) {
		    mProj = info.getManagedProject();
		    baseId=mProj.getProjectType().getBaseId();
		}
		else{
			// With no build info the list is returned as given, and PE files are not filtered out.
			return userFiles;		
		}
		
		// Get the MCU name from the tools tree.
		if(baseId.contains(IMCUWizardConstant.CF_TYPE)){
			String mcu_name = null;
			IConfiguration configs[] = mProj.getConfigurations();
			// Only the first configuration's toolchain is read for the processor option.
			if(configs.length > 0){
				IOption option=null;
				IToolChain tc = configs[0].getToolChain();
			    option = tc.getOptionBySuperClassId("com.elnerix.coldfire.toolchain.sharedoption.processor");			
			    if(option != null){
					try {
						String value;
						value = option.getStringValue();
						if(value!=null){		
							// The MCU name is the text after the last dot, e.g. "x.y.cpu1" gives
							// "cpu1". With no dot, lastIndexOf gives -1, so the whole value is
							// kept.
							mcu_name = value.substring(value.lastIndexOf(".")+1);
							if(mcu_name!=null){//only search when we get an mcu_name
								//loop through list of files to see if anything from the tools we looked for
						        for(ProjectFiles userFile: (Vector<ProjectFiles>) (Vector) files){ 
						        	// Case-sensitive substring match against the full destination
						        	// path.
						        	if(userFile.destPath.contains(mcu_name)){	 
						        		// Files already in userFiles are not added twice.
						        		if (!userFiles.contains(userFile)){
						        			userFiles.add(userFile);				        		
						        		}       	   			
						        	}
						        }
							}
						}
					} catch (BuildException e) {
						// Processor option not readable; nothing to add.
					}
			    }
			}
		}
		else if(baseId.contains(IMCUWizardConstant.S08_TYPE)){
			
			//if we have a S08...add all matches
			String mcu_name;
			String home = System.getenv(HOME_VAR);
			
			File startDir = new File(home + "/" + S08_SRC_LOC);
			File[] dirFiles = startDir.listFiles();
			
			// listFiles returns null when the directory is missing or unreadable, and then nothing
			// is added.
			if(dirFiles != null)
			{
				//loop through all in dir to get mcu names
				for (File cFile : dirFiles) 
				{
					// Subdirectories are skipped. Each file name up to its first dot is taken as
					// an MCU name, e.g. "dev1.c" gives "dev1".
					if(cFile.isFile())
					{
						//get file's "base" name
						mcu_name = cFile.getName().substring(0,cFile.getName().indexOf("."));				
				        
						//loop through list of files to see if anything from the tools we looked for
				        for(ProjectFiles userFile: (Vector<ProjectFiles>) (Vector) files){ 
				        	// Case-insensitive match, and only against the last segment of the
				        	// destination path.
				        	String filename = ((IPath) new Path(userFile.destPath)).lastSegment().toUpperCase();
				        	if(filename.contains(mcu_name.toUpperCase())){
				        		if (!userFiles.contains(userFile)){
				        			userFiles.add(userFile);				        		
				        		}       	   			
				        	}
				        }
					}
				}//for cFile
			}
		}

		

		//handle files that should not be configured in tools 
		//eg. pe cpu sections files 
		Vector<ProjectFiles> removeTheseFiles = new Vector<ProjectFiles>();
		// Matches are collected first and removed afterwards, because removing from userFiles
		// while iterating it would throw ConcurrentModificationException.
		for(ProjectFiles userFile: userFiles){
			for(String ext: peExts){//look for any of the ext above		
				// A case-sensitive suffix test on the destination path.
				if(userFile.destPath.endsWith(ext)){  
					removeTheseFiles.add(userFile);					
				}
			}			
		}
		
		if(removeTheseFiles.size() > 0){
			for(ProjectFiles removeThisFile:removeTheseFiles){
				userFiles.remove(removeThisFile);			    		
			}
		}
		// userFiles is modified in place and also returned.
		return userFiles;
	}
	
}
