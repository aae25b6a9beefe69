/*
 * Drives a project-creation wizard that rebuilds an existing project. setOriginalProj must run
 * first: it records the original project, walks it to list its plain files into the shared files
 * vector, and picks a language from their extensions. addPages then seeds the name page with a
 * free name derived from the original folder. On finish, files matching the project's generated
 * file set (as narrowed by checkSpecialFiles) are dropped, registered contributors may rewrite the
 * list, and the rest becomes a file group and a user.files file set on the wizard info; doRun
 * builds the project through NewProjectCreator. The original project, file list and include paths
 * are static so static getters can read them, and performFinish clears them whatever happens.
 */
package com.elnerix.core.ide.changewizard;

import com.elnerix.core.ide.newprojectwizard.CWWizard;
import com.elnerix.core.ide.newprojectwizard.IContributor;
import com.elnerix.core.ide.newprojectwizard.IContributor2;
import com.elnerix.core.ide.newprojectwizard.NewProjectCreator;
import com.elnerix.core.ide.newprojectwizard.NewProjectWizardPlugin;
import com.elnerix.core.ide.newprojectwizard.ProjectNamePage;
import com.elnerix.core.ide.newprojectwizard.WizardInfo;
import com.elnerix.core.ide.util.WorkspaceUtil;
import com.elnerix.core.ide.wizard.ui.WizardUIPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacroProvider;
import org.eclipse.core.internal.utils.FileUtil;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;

public class ChangeWizard extends CWWizard {
	
	/**
	 * Id of the file set built from the copied files. createFileSet adds it to every configuration
	 * and cleanupWizardInfo removes it again.
	 */
	private final static String FILE_SET_ID_USER_FILES = "user.files";

	/**
	 * Set by setOriginalProj to a name not yet taken beside the original folder; addPages offers
	 * it as the initial project name.
	 */
	String projName = null;

	/**
	 * Static, like files and origIncludePaths, so the static getters can read it. This state
	 * outlives the instance until performFinish clears it; setOriginalProj empties files first.
	 */
	protected static IResource origProj = null;

	/**
	 * Why setOriginalProj could not list all the original project's files; doRun throws it, so no
	 * project is made without them.
	 */
	private CoreException origProjError = null;

	//The possible languages for the new project
	protected static final int C_LAN = 0;
	protected static final int CPP_LAN = 1;
	protected static final int ASM_LAN = 2;
    
	/**
	 * Left unchanged when no file has a recognised extension, so on a fresh instance it keeps 0,
	 * which is C_LAN.
	 */
	protected int language;
	
	
	/**
	 * Resources of the original project's generated file set, filled by findUserFiles.
	 */
	protected IResource[] possibleFiles;
	
	protected WizardInfo.FileGroup fileGroup=null;
    protected WizardInfo.FileSet fileSet=null;
  
	//All the files and include paths
	protected static Vector<ProjectFiles> files = new Vector<ProjectFiles>();
	/**
	 * Filled by retrieveOrigIncludePaths without duplicates, as judged by IncludePathSet.equals.
	 */
	protected static Vector<IncludePathSet> origIncludePaths = new Vector<IncludePathSet>();
	/**
	 * Filled by loadContributors during performFinish and emptied by cleanupWizardInfo.
	 */
	protected Vector<IWizardFileContributor> contributors = new Vector<IWizardFileContributor>();
	
	
	/**
	 * Suffixes of files that are not copied, matched with endsWith against each file's absolute
	 * location.
	 */
	String[] filterList = {".launch", ".project", ".cproject", ".cwGeneratedFileSetLog",
		".datasource", ".apconfig"};
	

	/**
	 * Folders whose last segment matches one of these names are not walked into, so their contents
	 * are not copied.
	 */
	final String TRACE_FOLDER = "Trace_Profile_Results";
	final String SETTINGS_FOLDER = ".settings";

    public void addPages() {    	
        setWindowTitle(Messages.getString("CWWizard_windowTitle",null)); //$NON-NLS-1$
        
        //Add name page
        namePage = new ProjectNamePage( Messages.getString("CWWizard_pageTitle",null),  //$NON-NLS-1$
        	Messages.getString("CWWizard_pageDescription",null),null);  //$NON-NLS-1$
	    addPage(namePage);
	        
	    // Without wizard info only the name page is shown, with its default titles and no initial
	    // name.
	    if (wizardInfo != null){
	    	String s = wizardInfo.getDialogTitle();
	        if (s != null)
	            setWindowTitle(s);
	        s = wizardInfo.getNewProjectNamePageHeading();
	        if (s != null)
	            namePage.setTitle(s);
	        if (projName != null)
	            namePage.setInitialProjectName(projName);
	        // The UI extension adds its own pages and is handed the original project, which is why
	        // setOriginalProj must have run before the dialog builds its pages. Contributors
	        // implementing IContributor2 are then told the wizard is about to open.
	        wizardUI = WizardUIPlugin.createWizardUI(wizardInfo.getUIExtensionID());
	        if (wizardUI != null){
	            wizardUI.addPages(this);
	            wizardUI.setOriginalProject(origProj);
	        }
	        IContributor[] contributors = wizardInfo.getContributors(wizardUI);
	        for (IContributor i : contributors){
	        	if (i instanceof IContributor2){
	        		((IContributor2)i).wizardAboutToLaunch(this);
	        	}
	        }
	    }
    }

	/**
	 * Appends _1, _2 and so on to the original project's location until no such file or folder
	 * exists on disk, then returns only the last segment. For a project at /ws/Foo with /ws/Foo_1
	 * already present, it returns Foo_2.
	 */
	private String getUniqueName(IResource res2Name) {
		boolean isDone=true;
		int ending=1;
		String baseLoc=res2Name.getLocation().toString();
		File f=new File(baseLoc);
		while(isDone){			
			f=new File(baseLoc+"_"+ending); //$NON-NLS-1$
			if(f.exists())
				ending++;
			else 
				isDone=false;
		}
		return f.getName();
	}

    /**
     * Must run before addPages and performFinish. A failure while walking the project is kept in
     * origProjError rather than thrown, so the wizard can still open.
     */
    public void setOriginalProj(IResource origProj) {
        this.origProj = origProj;
        files.clear();
        origProjError = null;
        //get the project name for storing the old project settings
        if(this.origProj.getName()!=null){
        	projName = getUniqueName(this.origProj);
        }
		
		//add all project files into the Orig Files Vector
		try{
			// The visitor returns true to descend into a resource's members and false to skip
			// them.
			this.origProj.accept(new IResourceVisitor() {
				public boolean visit(IResource resource) {		
					boolean isJunk=false;
					String path;
					
					//a file, just to make sure
					if(resource.getType()==IResource.FILE&&!resource.isDerived()){
						path = resource.getLocation().toString();
						for(String item : filterList){
							if (path.endsWith(item)){ 
								isJunk=true;
								break;
							}
						}
						if(!isJunk){
							//need to get it relative to the project
							String projPath = resource.getProjectRelativePath().toString();
							
							// Each entry keeps the project-relative path as its destination and
							// the absolute location as its source, and is marked as a linked
							// resource.
							files.add(new ProjectFiles(projPath,path,ProjectFiles.TYPE_LINKED_RESOURCE));
						}
					}
					
					// Don't descend into the "Trace_Profile_Results" and ".settings" folders
					if (resource.isDerived())
						return false;
					else if (resource.isVirtual())
						return true;
					else if ((resource.getType() == IResource.FOLDER)
							&& (resource.getLocation().lastSegment().equals(TRACE_FOLDER)
								|| resource.getLocation().lastSegment().equals(SETTINGS_FOLDER))
								)
						return false;
					
					// Check for Build dir conflict
					else if(resource.getType()==IResource.FOLDER){
						// Reached only for folders that are neither derived, virtual nor the trace
						// or settings folder. A folder whose canonical location equals some
						// configuration's build location is skipped so that build output is not
						// copied; for a linked folder, its parent location is compared instead.
						IManagedBuildInfo buildInfo=ManagedBuildManager.getBuildInfo(origProj);
						IConfiguration[] configs=buildInfo!=null?buildInfo.getManagedProject().getConfigurations():new IConfiguration[0];
						if(configs.length>0){
							Vector<IPath> paths=new Vector<IPath>();
							for(int x=0;x<configs.length;x++){
								paths.add(configs[x].getBuilder().getBuildLocation());
							}
							IPath resPath = resource.getLocation();
							if (resource.getType() == IResource.FOLDER && resource.isLinked())
								resPath = resource.getLocation().removeLastSegments(1);
						
							Iterator<IPath> pathItr = paths.iterator();
							while(pathItr.hasNext()){
								if(FileUtil.canonicalPath(pathItr.next()).equals(FileUtil.canonicalPath(resPath))){
									return false;
								}
							}
						}						
					}					
					return true;
				}
			});
		}catch(CoreException e){
			origProjError = e;
		}
		
		// A language is chosen only when at least one file was found; otherwise language keeps its
		// earlier value.
		if(files.size()>0)
			findLanguage();
    }

    /**
     * For each option id in the sets, looks in every tool of every configuration of the original
     * project. It resolves build macros in each listed path against the default configuration and
     * keeps the path with its recursive flag unless an equal pair is already stored. Null or empty
     * input changes nothing, and an option whose value cannot be read is passed over.
     */
    protected void retrieveOrigIncludePaths(Vector<SettingsContributor.IncludePathIdSet> includePathIdSets){
    	if(includePathIdSets!=null&&includePathIdSets.size()>0){
    		if(origIncludePaths==null){
    			origIncludePaths=new Vector<IncludePathSet>();
    		}
    		IManagedBuildInfo buildInfo= ManagedBuildManager.getBuildInfo(origProj);
    		if(buildInfo!=null){
    			IConfiguration[] configs = buildInfo.getManagedProject().getConfigurations();
    			for(SettingsContributor.IncludePathIdSet item:includePathIdSets){
    				for(IConfiguration config:configs){
    					ITool[] tools=config.getTools();
    					for(ITool tool:tools){
    						IOption option=tool.getOptionBySuperClassId(item.pathID);
    						if(option!=null)
								try{
									String[] paths=option.getBasicStringListValue();
									if(paths.length>0){
										for(String path:paths){
											path=ManagedBuildManager.getBuildMacroProvider().resolveValueToMakefileFormat(path,"", " ", IBuildMacroProvider.CONTEXT_CONFIGURATION,buildInfo.getDefaultConfiguration());									
											IncludePathSet pathSet=new IncludePathSet(path,item.isRecursive);
											if(!origIncludePaths.contains(pathSet)){
												origIncludePaths.add(pathSet);
											}								
										}
									}								
								}catch(Exception e){
									//can't get the paths....just go with it
									
								}
    					}
    				}    					
    			}
    		}
    	}
    }
    
    /**
     * C++ takes precedence over C, and C over assembly. Example: Sources/start.s plus lib/util.c
     * gives sourcesS 1 and sourcesC 0, so c turns false and the project becomes ASM_LAN. Adding
     * Sources/main.c keeps it C_LAN.
     */
    private void findLanguage(){
		boolean c,cpp,asmFile;
		c=cpp=asmFile=false;
		int sourcesC = 0, sourcesS = 0;
		
		for(ProjectFiles file : files){
			if(file.destPath.endsWith(".cpp")){
				cpp=true;				
			}
			else if(file.destPath.endsWith(".asm")){
				asmFile=true;
			}
			else if(file.destPath.endsWith(".c")){
				c=true;
				if (file.destPath.toUpperCase().startsWith("SOURCES"))
					sourcesC=1;
			}
			else if(file.destPath.endsWith(".s") && file.destPath.toUpperCase().startsWith("SOURCES")){
				sourcesS=1;
			}
		}
		
		//.s files in the sources folder without any .c file there make it an asm project
		if(sourcesS!=0 && sourcesC==0){
			c=false; asmFile=true;
		}
		if(cpp)
			this.language=CPP_LAN;
		else if(c)
			this.language=C_LAN;
		else if(asmFile)
			this.language=ASM_LAN;
	}
    
	public static Vector<IncludePathSet> getOriginalIncludePaths(){
		return origIncludePaths;
	}
	
	@Override
	public boolean performFinish() {
		// Order matters here: generated files are removed before contributors see the list, and
		// the file group is built from the final list before the base class finishes.
		try{
			findUserFiles();
			
			loadContributors();
			
			if(contributors.size()>0){
				for(IWizardFileContributor contributor:contributors){
					// Each contributor receives the list returned by the previous one, and its
					// result replaces the shared vector.
					files = contributor.massageFileTypes(files);
				}
			}
			if(files.size()>0){
				createFileGroup();
			}
			
			return super.performFinish();
		} finally{
	    	// Runs in finally because the file list, include paths and original project are static
	    	// and would otherwise carry over into the next wizard. It also strips the group, the
	    	// set and the file-set id from the wizard info.
	    	cleanupWizardInfo();
		    origProj = null;
		    if (files != null && files.size() > 0)
		    	files.removeAllElements();
		    if (origIncludePaths != null && origIncludePaths.size() > 0)
		    	origIncludePaths.removeAllElements();		    
		}
	}
		
	/**
	 * A file counts as generated when its project-relative path contains, as a substring, the path
	 * of any resource in the original project's generated file set. checkSpecialFiles then picks
	 * which of those to drop from files, and by default it drops them all.
	 */
	public void findUserFiles(){
		Vector<ProjectFiles> userFiles=new Vector<ProjectFiles>();
		
		possibleFiles=NewProjectWizardPlugin.getDefault().getGeneratedFileSet(
				origProj.getProject());
		
		if(possibleFiles!=null&&possibleFiles.length>0){
			for(IResource possibleFile:possibleFiles){
				String fileName=possibleFile.getProjectRelativePath().toString();
				for(ProjectFiles file:files){
					if(file.destPath.contains(fileName)){
						userFiles.add(file);
					}
				}
			}
		}
		Vector<ProjectFiles> specilFiles=checkSpecialFiles(userFiles);
		
		if(specilFiles!=null&&specilFiles.size()>0){
			for(ProjectFiles file:specilFiles){
				if(files.contains(file))
					files.remove(file);
			}
		}
		retrieveOrigIncludePaths(null);
	}

	/**
	 * Returns the absolute source locations of the current shared file list, in order.
	 */
	public static Vector<String> getUserFiles(){
		Vector<String> paths = new Vector<String>();
		for(ProjectFiles file : files){
			paths.add(file.srcPath);
		}
		return paths;
	}
	
	
	public IResource getOrigProject(){
	    return origProj;
	}
	
	/**
	 * Reads the static field, so it reflects the most recent setOriginalProj until performFinish
	 * clears it.
	 */
	public static IPath getOrigProjectPath(){
	    return origProj.getLocation();
	}
	
	
	
	/*
	 * Subwizards override this to pick out their special files
	 */
	protected Vector<ProjectFiles> checkSpecialFiles(Vector<ProjectFiles> files){
	    return files;
	}
	
	/**
	 * An include path with its recursive flag, as stored by retrieveOrigIncludePaths. Two sets are
	 * equal when both the path and the flag match, which the contains check there relies on.
	 */
	public static class IncludePathSet{
	    public String includePath=null;    
	    public boolean isRecursive=false;
	    
	    public IncludePathSet(String path,boolean isRecursive){
	      this.includePath=path;
	      this.isRecursive=isRecursive;
	    }
	    public IncludePathSet(){
		      
		}
	    
	    @Override
	    public boolean equals(Object obj){
	      if(obj==this)
	        return true;
	      if(obj instanceof IncludePathSet){
	        if(this.includePath.equals(((IncludePathSet)obj).includePath)&&this.isRecursive==((IncludePathSet)obj).isRecursive)
	          return true;
	        else
	          return false;
	      }
	      else
	        return false;
	    }
	}
	


	
	/**
	 * One file to bring into the new project: destPath is relative to the project root, srcPath is
	 * the absolute location on disk, and fileType is one of the TYPE constants.
	 */
	public static class ProjectFiles{		
		public String destPath;
		public String srcPath;
		public int fileType;
		
		public static int TYPE_LINKED_RESOURCE=0;
		public static int TYPE_LOCAL_RESOURCE=1;
		
		public ProjectFiles(String dest, String src, int fileType){
			this.destPath=dest;
			this.srcPath=src;
			this.fileType=fileType;
		}


	}
	
	/**
	 * Instantiates the class attribute of every element contributed to the wizardFilesContributor
	 * extension point. Objects that do not implement IWizardFileContributor are ignored, one that
	 * fails to load is reported and skipped, and an object already in the list by equals is not
	 * added twice.
	 */
	private void loadContributors(){
		IExtensionPoint ep = Platform.getExtensionRegistry().getExtensionPoint("com.elnerix.core.ide.changewizard.wizardFilesContributor");
		if(ep!=null){
			IExtension[] extensions = ep.getExtensions();
			if(extensions!=null){
				for(IExtension extension:extensions){
					IConfigurationElement[] configurationElements=extension.getConfigurationElements();
					for(IConfigurationElement configurationElement:configurationElements){
						try{
							Object obj = configurationElement.createExecutableExtension("class");
							if(obj instanceof IWizardFileContributor){		
								if(!contributors.contains((IWizardFileContributor)obj))
									contributors.add((IWizardFileContributor)obj);
							}
						}catch (CoreException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
	
	 /**
	  * Maps each file's source location to ./destPath, linking it when its type is
	  * TYPE_LINKED_RESOURCE, and collects the same ./ paths into the user.files set. The group and
	  * set are kept in fields so cleanupWizardInfo can remove them.
	  */
	 private void createFileGroup(){
		 fileGroup=new WizardInfo.FileGroup();

		 Iterator<ProjectFiles> userfiles_iterator = files.iterator();
		 Vector<String> pathVector = new Vector<String>();
		 while(userfiles_iterator.hasNext()){
			 ProjectFiles file = userfiles_iterator.next();
			 fileGroup.addFileOps(file.srcPath, "./"+file.destPath, //$NON-NLS-1$
					 file.fileType==ProjectFiles.TYPE_LINKED_RESOURCE);	
			 pathVector.add("./" + file.destPath);
		 }
		 wizardInfo.addFileGroup(fileGroup);
		 
		 if (pathVector.size() > 0) 
			 createFileSet(pathVector);
	 }
	 
	 private void cleanupWizardInfo(){
		 if(fileGroup!=null) wizardInfo.removeFileGroup(fileGroup);
		 if(fileSet!=null) wizardInfo.removeConfigurationFileSet(fileSet);
		 contributors.clear();
		 WizardInfo.CWConfiguration[] configs = wizardInfo.getConfigurations();
		 for (WizardInfo.CWConfiguration config : configs) 
			 config.removeFileSetID(FILE_SET_ID_USER_FILES);
		 
	 }
	 
	 /**
	  * Every configuration gets the set's id before the set itself is added to the wizard info.
	  */
	 private void createFileSet(Vector<String> pathVector){
		 WizardInfo.CWConfiguration[] configs = wizardInfo.getConfigurations();
		 fileSet= new WizardInfo.FileSet(FILE_SET_ID_USER_FILES, pathVector);
		 for (WizardInfo.CWConfiguration config : configs)
			 config.addFileSetID(FILE_SET_ID_USER_FILES);
		 wizardInfo.addConfigurationFileSet(fileSet);
	 }
	 
	 /**
	  * Returns the project-relative paths of the original project's file set log, or null when the
	  * log is missing or empty so that doRun leaves the creator's log unset.
	  */
	 private List<String> getExistingFileSetLog() {
		IResource[] files = WorkspaceUtil.readFileSetLog(origProj.getProject());
		if (files != null && files.length > 0) {
			List<String> list = new ArrayList<String>();
			for (IResource file : files)
				list.add(file.getProjectRelativePath().toString());
			return list;
		}
		return null;
	 }
	 
	 protected void doRun(IProgressMonitor monitor) throws CoreException {
		 if (origProjError != null)
			 throw origProjError;
		 // A null monitor is replaced so the creator always gets one to report to.
		 if (monitor == null)
			 monitor = new NullProgressMonitor();
		  NewProjectCreator creator = new NewProjectCreator(this, wizardInfo);
		  // Retrieve the file set log from the original project
		  List<String> fileSetLog = getExistingFileSetLog();
		  if (fileSetLog != null)
			  creator.setExistingFileSetLog(fileSetLog);
		  newProjects = creator.createProjects(monitor);
	  }
}
