/*
 * Wraps a loaded project and turns its targets into per-target caches that other importer code
 * queries by target index. The three-argument constructor calls initializeTargets, which collects
 * the project's targets, builds their display names and sizes the access-path, file-locator and
 * file-cache vectors to the target count; each slot stays null until first use. A target's locator
 * is built from the generic locator plus its access paths, after the extra paths and filters set
 * through setAccessPathModfiers have been applied. The file cache maps proper-cased full paths to
 * per-file flags and backs the membership, debugger-flag and regex search queries.
 */
package com.elnerix.core.ide.cwprojectImporter;

import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWAccessPath;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWProject;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWSubProject;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ICWTarget;
import com.elnerix.core.ide.cwprojectImporter.mcpReader.ProjectLoader;
import com.elnerix.core.ide.util.fs.FileLocator;
import com.elnerix.core.ide.util.fs.SourceTreeResolver;
import com.elnerix.core.ide.util.fs.Vfs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;

import org.eclipse.osgi.util.NLS;

public class Project {

	ICWProject m_project = null;
	/**
	 * Display names, kept parallel to m_targetList; a target owned by another project is shown as
	 * "(ProjectName).TargetName".
	 */
	Vector<String> m_targetStringList = new Vector<String>();
	Vector<ICWTarget> m_targetList = new Vector<ICWTarget>();
	/**
	 * Holds one slot per target, indexed like m_targetList, and each slot is null until
	 * getCachedTargetFileCache fills it.
	 */
	Vector<TargetFileCache> m_targetFileCache = new Vector<TargetFileCache>();
	Vector<Vector<CWAccessPath>> m_targetAccessPaths = new Vector<Vector<CWAccessPath>>();
	Vector<FileLocator> m_targetFileLocator = new Vector<FileLocator>();
	/**
	 * Stays -1 until setMainTarget is called, and getMainTargetObj indexes an array with it, so
	 * any method that uses the main target needs it set first.
	 */
	int m_mainTarget =  -1;
	/**
	 * When false, the next initializeTargetFileLocators call throws away every cached locator.
	 */
	boolean m_targetFileLocatorInitialized = false;
	/**
	 * Set only as a side effect of getTargetFileNotFounds.
	 */
	boolean m_containsWhiteSpaces = false;
	/**
	 * m_paths supplies extra paths placed ahead of the target's own paths, and m_pathFilters
	 * decides which of the target's own paths are kept; both are read when getStandardAccessPaths
	 * runs.
	 */
	Vector<AccessPath> m_paths = new Vector<AccessPath>();
	Vector<AccessPathFilter> m_pathFilters = new Vector<AccessPathFilter>();
	/**
	 * Passed to ConfigurationFile.convertProjectFileName to rename project file names; a null
	 * result from it drops the file.
	 */
	Vector<ConfigurationFile.Filter> m_filters = new Vector<ConfigurationFile.Filter>();
	
	/**
	 * Bit flags for getAccessPathsStrings that combine with OR, for example EXCLUDE_USER |
	 * EXCLUDE_RECURSIVE = 0x5; FLAG_ACCESS_PATH_ALL is zero, so it excludes nothing.
	 */
	public static int FLAG_ACCESS_PATH_EXCLUDE_USER = 0x0001;
	public static int FLAG_ACCESS_PATH_EXCLUDE_SYSTEM = 0x0002;
	public static int FLAG_ACCESS_PATH_EXCLUDE_RECURSIVE = 0x0004;
	public static int FLAG_ACCESS_PATH_EXCLUDE_NON_RECURSIVE = 0x0008;
	public static int FLAG_ACCESS_PATH_ALL = 0x000;

	/**
	 * A later call with the same relative path replaces the earlier full path; Hashtable rejects
	 * null keys and values with a NullPointerException.
	 */
	public void associate(String fullPath, String relativePath)
	{
		m_locateFileMapping.put(relativePath,fullPath);
	}
	
	public boolean isProjectRelativePathIncludedInTarget(int targetIndex, String projectRelativePath)
	{
		String fullPath = m_locateFileMapping.get(projectRelativePath);
		
		// A relative path that was never passed to associate counts as not included.
		if(fullPath == null) return false;
		
		return isFullPathIncludedInTarget(targetIndex, fullPath);
	}
	
	/**
	 * The lookup is converted the same way as the cache keys, but a cache key is converted only if
	 * its file could be located, so an unlocated file matches only by its raw name.
	 */
	public boolean isFullPathIncludedInTarget(int targetIndex, String fullPath)
	{
	  return getCachedTargetFileCache(targetIndex).contains(convertToProperCase(fullPath));
	}
	
	/**
	 * Tests bit 0 of the flags taken from target.getFileFlags(1): flags 3 gives true, flags 2
	 * gives false, and a file missing from the cache gives false.
	 */
	public boolean generatesDebuggerInformation(int targetIndex, String fullPath)
	{
	  Integer flags = getCachedTargetFileCache(targetIndex).m_cache.get(convertToProperCase(fullPath));
	  if (flags != null){
	    if ((flags & 0x1) != 0){
		    return true;
		  }
	  }else {
	    return false;
	  }
	  
	  return false;
	}
	
	/**
	 * Canonicalises through target 0's virtual file system and lowercases on a case-insensitive
	 * one, so that, for example, "Src/Main.c" and "src/main.c" give the same key; at least one
	 * target must exist.
	 */
	String convertToProperCase(String fileName)
	{
	  String properCaseFileName = getCachedFileLocator(0).getFileSystemCache().getVirtualFS().getCanonicalPath(fileName);
	  if (!getCachedFileLocator(0).getFileSystemCache().isCaseSensitive()){
	    return properCaseFileName.toLowerCase();
	  }
	    
	  return properCaseFileName; 
	  
	}
	
	/**
	 * Maps a project-relative path to a full path, filled only by associate.
	 */
	Hashtable<String, String> m_locateFileMapping = new Hashtable<String, String>();
	
	public String[] findAllTargetFiles(int targetIndex, String regex){
	  return findAllTargetFiles(targetIndex,regex,false);
	}
	
	/**
	 * Matches each cached file's name, after renaming through m_filters, against the whole regex
	 * (matches, not find); names renamed to null are skipped. Iteration follows Hashtable key
	 * order, which is unspecified, so stopOnFirst returns some match rather than a defined first
	 * one. The main target must be set, because getMainTargetObj is used for the renaming.
	 */
	public String[] findAllTargetFiles(int targetIndex, String regex, boolean stopOnFirst) {
	  ArrayList files = new ArrayList();
		TargetFileCache cache = getCachedTargetFileCache(targetIndex);
		Vfs vfs = m_fileResolver.m_vfsCache.getVfs();
		  Pattern p = Pattern.compile(regex);
		  Iterator iterator = cache.m_cache.keySet().iterator();
		  while(iterator.hasNext()){
		    String file = (String)iterator.next();
		    String fileName = vfs.getFileName(file);
		    fileName = ConfigurationFile.convertProjectFileName(getMainTargetObj(),m_filters,fileName);
			if (fileName != null && p.matcher(fileName).matches()) {
				// Returns the full path with the original file name swapped for the renamed one.
				String targetFile = file.replace(vfs.getFileName(file),fileName);
				if (stopOnFirst){ 
				  return new String[] {targetFile};
				}else {
				  files.add(targetFile);
				}
			}
		}
		return (String[]) files.toArray(new String[0]);
	}

	/**
	 * Returns the first file within the selected target matching the given
	 * pattern
	 */
	public String findTargetFile(int targetIndex, String regex) {
	    String[] results = findAllTargetFiles( targetIndex, regex,true);
		if (results.length > 0) {
			return results[0];
		}
		// Returns null when no cached file matches.
		return null;
	}
	
	/**
	 * Built lazily once per target from the target's qualified files and the parallel flags from
	 * getFileFlags(1). accessPathChanged does not clear this cache, so it keeps the paths resolved
	 * by the locator that existed when it was first built.
	 */
	TargetFileCache getCachedTargetFileCache(int targetIndex){
	  TargetFileCache fileCache = m_targetFileCache.get(targetIndex);
	  if (fileCache == null){
	    ICWTarget target = getTarget(targetIndex);
	    String[] files = target.getQualifiedFiles();
	    int[] flags = target.getFileFlags(1);
	    //lets fix the case issue here.
	    FileLocator locator = getCachedFileLocator(targetIndex);//unfortunately not enough, we have to double-check all files
	    for(int i = 0; i < files.length; ++ i){
	      String filePath = files[i];
	      List result = locator.locateFile(filePath);
	      // A file the locator cannot find keeps its name as the target gives it and is not
	      // case-converted.
	      if (result.size() > 0){
	        String fullPath = (String)(result.get(0)); //by using the first one we are consistent with the other methods of Project		 
	        files[i] = convertToProperCase(fullPath);
	      }
	    }
	    
	    // The flags array must be at least as long as files, because the constructor reads
	    // flags[i] for every file.
	    fileCache = new TargetFileCache(files, flags);
	    m_targetFileCache.set(targetIndex, fileCache);
	  }
	  return fileCache;
	}
	
	FileResolver m_fileResolver;

	/**
	 * Reads the targets at once, so the project must be loaded before construction.
	 */
	public Project(FileResolver fileResolver, ICWProject project, ErrorReporter errorReporter) {
		
	    m_fileResolver = fileResolver;
		m_project = project;
		m_errorReporter = errorReporter;
		initializeTargets();
	}

	ErrorReporter m_errorReporter = null;
	/**
	 * Leaves m_project null and every per-target vector empty, so index-based queries have no
	 * slots until targets are initialised.
	 */
	public Project(FileResolver fileResolver, ErrorReporter errorReporter) {
	  m_fileResolver = fileResolver;
      m_errorReporter = errorReporter;
	}

	/**
	 * Cached locators and file caches built through the previous resolver stay in place.
	 */
	public void setResolver(FileResolver fileResolver){
	  m_fileResolver = fileResolver;
	}
	
	public ICWProject getProject() {
		return m_project;
	}

	public void setMainTarget(int main) {
		m_mainTarget = main;
	}

	public int getMainTarget() {
	  return m_mainTarget;
	}

	/**
	 * Only marks the locators stale; cached access-path lists and file caches are left as they
	 * are.
	 */
	public void accessPathChanged() {
		m_targetFileLocatorInitialized = false;
	}

	/**
	 * Replaces the locator vector with one null slot per target, so each locator is rebuilt on
	 * demand.
	 */
	void initializeTargetFileLocators() {
		if (!m_targetFileLocatorInitialized) {
			m_targetFileLocator = new Vector<FileLocator>();
			m_targetFileLocator.setSize(m_targetList.size());
			m_targetFileLocatorInitialized = true;
		}
	}

	public Vector<String> getTargetList() {
		return m_targetStringList;
	}

	public ICWTarget getTarget(int target) {
		return m_targetList.get(target);
	}

	public int getTargetIndex(ICWTarget target) {
		return m_targetList.indexOf(target);
	}

	/**
	 * Appends to targetList and does not clear it first.
	 */
	void buildTargetList(Vector<ICWTarget> targetList, ICWProject project) {
		ICWTarget[] targets = project.getTargets();
		for (int i = 0; i < targets.length; i++) {
			targetList.add(targets[i]);
		}
	}

	public SourceTreeResolver getGenericResolver(FileLocator genericLocator) {
		return m_fileResolver.getGenericResolver(genericLocator);
	}

	/**
	 * Registers the directory that holds the project file as the "{Project}" source tree, so
	 * project-relative paths resolve against it; this requires m_project to be non-null.
	 */
	public SourceTreeResolver getProjectResolver(FileLocator genericLocator) {
		SourceTreeResolver resolver = m_fileResolver.getGenericResolver(genericLocator);

		String projectFilePath = m_project.getFilePath();
		resolver.addSourceTree(m_fileResolver.m_vfsCache.getParentDirectory(projectFilePath), "{Project}");
		return resolver;
	}

	public String getResolvedPath(String mappedFile) {
		return getProjectResolver(m_fileResolver.getGenericLocator()).getLocalFilePath(
				mappedFile);
	}

	/**
	 * Uses the target's raw access paths without m_paths or m_pathFilters, and keeps only paths
	 * that exist on disk according to java.io.File and are not a file-system root.
	 */
	FileLocator getInitialFileLocator(ICWTarget target) {
		FileLocator locator = m_fileResolver.getGenericLocator();
		SourceTreeResolver resolver = getProjectResolver(locator);
		locator.setAlwaysSearchingUserPaths(target
				.getAccessPathFlag(0));
		ICWAccessPath[] paths = target.getAccessPaths();
		for (int i = 0; i < paths.length; i++) {
			ICWAccessPath path = paths[i];
			CWAccessPath actualPath = new CWAccessPath(this,path);
			String normalizedPath = resolver.getLocalFilePath(actualPath.getPath());
			if (new File(normalizedPath).exists()
					&& !locator.getFileSystemCache().getVirtualFS()
							.isRoot(normalizedPath)) {
				// getFlag(1) is the same bit that getAccessPathsStrings tests for its recursive
				// exclusion flags.
				locator.addAccessPath(actualPath.getID(), normalizedPath, actualPath
						.getFlag(1), actualPath
						.isUser(), actualPath
						.getFlag(2));
			}
		}
		return locator;
	}

	/**
	 * Locates each subproject file through the locator of the subproject's own target, loads it
	 * and appends its targets; a file that is not found, or an IOException, is logged and the loop
	 * moves on to the next subproject.
	 */
	void buildTargetList(Vector<ICWTarget> targetList, ICWSubProject[] subProjects) {
		// Loads all targets and subprojects.
		for (int i = 0; i < subProjects.length; i++) {
			File projectFile = subProjects[i].getFile();
			try {
				List results = getInitialFileLocator(
						subProjects[i].getTarget()).locateFile(
						projectFile.getPath());
				if (results.size() > 0) {
					ICWProject project = ProjectLoader.load(new File((String)(results.get(0))));
					buildTargetList(targetList, project);				
				} else {
					m_errorReporter.logError(NLS.bind("", null)+projectFile.getPath());
				}
			} catch (IOException e) {
				m_errorReporter.logError(e);
			}
		}
	}

	/**
	 * Rebuilds the target and name lists; when m_project is null both stay empty.
	 */
	void initializeTargets() {
		m_targetList = new Vector<ICWTarget>();
		m_targetStringList = new Vector<String>();
		m_targetAccessPaths = new Vector<Vector<CWAccessPath>>(); 
		if (m_project != null) {
			buildTargetList(m_targetList, m_project);
		}

		Iterator iterator = m_targetList.iterator();
		while (iterator.hasNext()) {
			ICWTarget currentTarget = (ICWTarget) iterator.next();
			// Compares by identity, so only targets of this exact project object keep their bare
			// name.
			if (currentTarget.getProject() == m_project) {
				m_targetStringList.add(currentTarget.getName());
			} else {
				m_targetStringList.add("("
						+ currentTarget.getProject().getName() + ")."
						+ currentTarget.getName());
			}
		}
		// Vector.setSize keeps the existing elements and pads the rest with null up to the new
		// target count.
		m_targetAccessPaths.setSize(m_targetList.size());
		m_targetFileLocator.setSize(m_targetList.size());
		m_targetFileCache.setSize(m_targetList.size());
	}

	/**
	 * Computed once per target and cached; later changes to the modifiers do not affect an entry
	 * that is already cached.
	 */
	public Vector<CWAccessPath> getTargetAccessPaths(int targetIndex) {
		Vector<CWAccessPath> aps = m_targetAccessPaths.get(targetIndex);
		if (aps == null) {
			aps = getStandardAccessPaths(targetIndex);
			m_targetAccessPaths.setElementAt(aps, targetIndex);
		}
		return aps;
	}

		
	/**
	 * Returns the m_paths entries first, skipping those whose createPath gives null, and then the
	 * target's own paths. With filters present, a path is kept if any filter accepts it; with no
	 * filters, all paths are kept. If the target reports null paths, the result is empty,
	 * including no m_paths entries.
	 */
	Vector<CWAccessPath> getStandardAccessPaths(int targetIndex) {
		ICWTarget target = getTarget(targetIndex);
		ICWAccessPath[] paths = target.getAccessPaths();
		Vector<CWAccessPath> filteredPaths = new Vector<CWAccessPath>();
		if (paths != null) {
			for (Iterator iterator = m_paths.iterator(); iterator.hasNext();){
			   AccessPath accessPath = (AccessPath)iterator.next();
			   CWAccessPath path = accessPath.createPath(this);
			   if (path != null){
			     filteredPaths.add(path);
			   }
			}
			for (int i = 0; i < paths.length; i++) {
				boolean isIncluded = true;
				CWAccessPath path = new CWAccessPath(this,paths[i]);
				
				if (m_pathFilters.size() > 0){
				  isIncluded = false;
				  for(Iterator iterator = m_pathFilters.iterator();iterator.hasNext(); ){
				    AccessPathFilter accessPathFilter = (AccessPathFilter)iterator.next();
				    isIncluded |= accessPathFilter.filter(target,path);
				  }
				}
				
				if (isIncluded) {
					filteredPaths.add(path);
				}
			}
		}
		return filteredPaths;
	}
	/**
	 * Clears and resizes the locator vector first when it has been marked stale, then builds the
	 * requested locator on demand.
	 */
	FileLocator getCachedFileLocator(int targetIndex) {
		initializeTargetFileLocators();
		Object cachedFileLocator = m_targetFileLocator.get(targetIndex);
		if (cachedFileLocator == null) {
			FileLocator fileLocator = getFileLocator(targetIndex);
			m_targetFileLocator.setElementAt(fileLocator, targetIndex);
			cachedFileLocator  = fileLocator;
		}
		return (FileLocator) cachedFileLocator;
	}

	/**
	 * Builds a new locator on every call and checks existence through the virtual file system
	 * rather than java.io.File; root paths are skipped.
	 */
	FileLocator getFileLocator(int targetIndex) {
		FileLocator locator = m_fileResolver.getGenericLocator();
		SourceTreeResolver resolver = getProjectResolver(locator);
		ICWTarget target = getTarget(targetIndex);
		locator.setAlwaysSearchingUserPaths(target
				.getAccessPathFlag(0));
		for (Iterator iterator = getTargetAccessPaths(targetIndex).iterator(); iterator.hasNext();) {
			CWAccessPath path = (CWAccessPath)iterator.next();
			String normalizedPath = resolver.getLocalFilePath(path
					.getPath());
			
			if (locator.getFileSystemCache().getVirtualFS().fileExists(normalizedPath)
					&& (!locator.getFileSystemCache().getVirtualFS()
						.isRoot(normalizedPath))) {
				locator.addAccessPath(path.getID(), normalizedPath, path
								.getFlag(1), path
								.isUser(), path
								.getFlag(2));
			}
		}
		return locator;
	}

	/**
	 * Checks the target's raw file names, renamed through m_filters, and skips those renamed to
	 * null. A space in a renamed name or in its first located path sets m_containsWhiteSpaces,
	 * which this call first resets. Returns the renamed names that could not be located.
	 */
	public Vector<String> getTargetFileNotFounds(int targetIndex) {
		Vector<String> notFound = new Vector<String>();
		initializeTargetFileLocators();
		m_containsWhiteSpaces = false;
		FileLocator locator = getCachedFileLocator(targetIndex);
		notFound = new Vector<String>();
		String[] files = getCachedTargetFiles(targetIndex);
		for (int i = 0; i < files.length; i++) {
			String targetFile = files[i];
			targetFile = ConfigurationFile.convertProjectFileName(getMainTargetObj(),m_filters,targetFile);
			if (targetFile == null) continue;
			m_containsWhiteSpaces |=  targetFile.indexOf(" ") != -1;
			List results = locator.locateFile(targetFile);
			if (results.size() == 0) {
				notFound.add(targetFile);
			} else{
  			m_containsWhiteSpaces |=  ((String)results.get(0)).indexOf(" ") != -1;
			}
		}
		return notFound;
	}

	/**
	 * Reads the file list from the target on each call; nothing is stored here.
	 */
	private String[] getCachedTargetFiles(int targetIndex) {
		
		return getTarget(targetIndex).getFiles();
	}

	/**
	 * Indexes m_project.getTargets() directly, so the main-target index refers to this project's
	 * own targets, and an unset index of -1 throws ArrayIndexOutOfBoundsException.
	 */
	public ICWTarget getMainTargetObj() {
	    if (m_project != null) {		
			return m_project.getTargets()[getMainTarget()];
		} else {
			return null;
		}
	}

	/**
	 * Uses an exact, case-sensitive name match and returns 0 when nothing matches, so an unknown
	 * configuration selects the first target.
	 */
	public int getTargetForConfig(String config) {
		for (int i = 0; i < m_targetList.size(); i++) {
			ICWTarget target = m_targetList.get(i);
			if (target.getName().equals(config)) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Returns null when the target has no access paths, and an empty string when the flags exclude
	 * every path. Each kept path is quoted, and paths are separated by newlines; with
	 * quoteRecursive, each recursive path is followed by its flattened subdirectories. For
	 * example, one user recursive path with FLAG_ACCESS_PATH_EXCLUDE_SYSTEM gives "\"C:/p/src\""
	 * plus one quoted line for each subdirectory.
	 */
	public String getAccessPathsStrings(int targetIndex, SourceTreeResolver resolver,
			boolean quoteRecursive, int flags) {
		Vector paths = getTargetAccessPaths(targetIndex);
		if (paths.size() == 0) {
			return null;
		}
		StringBuffer resolvedPathBuffer = new StringBuffer();
		SourceTreeResolver projectResolver = getProjectResolver(m_fileResolver
				.getGenericLocator());
		if (resolver == null) {
			resolver = projectResolver;
		}
		int i = 0;
		for (Iterator iterator = paths.iterator(); iterator.hasNext(); i++) {
			CWAccessPath path = (CWAccessPath) iterator.next();
			if (((flags & FLAG_ACCESS_PATH_EXCLUDE_SYSTEM) != 0 && path
					.isSystem())
					|| ((flags & FLAG_ACCESS_PATH_EXCLUDE_USER) != 0 && path
							.isUser())
					|| ((flags & FLAG_ACCESS_PATH_EXCLUDE_RECURSIVE) != 0 && path
							.getFlag(1))
					|| ((flags & FLAG_ACCESS_PATH_EXCLUDE_NON_RECURSIVE) != 0 && (!path
							.getFlag(1)))) {
				continue;
			}
			String mappedPath = resolver.getLocalFilePath(path.getPath());
			if (resolvedPathBuffer.length() > 0) {
				resolvedPathBuffer.append("\n");
			}
			resolvedPathBuffer.append("\"" + mappedPath + "\"");
			if (quoteRecursive && path.getFlag(1)) {
				// The subdirectories are found through the project resolver, while their printed
				// form uses the caller's resolver.
				Vector flatten = path.flatten(projectResolver);

				for (Iterator iterator2 = flatten.iterator(); iterator2
						.hasNext();) {
					CWAccessPath path2 = (CWAccessPath) iterator2.next();
					String mappedPath2 = resolver.getLocalFilePath(path2
							.getPath());
					resolvedPathBuffer.append("\n");
					resolvedPathBuffer.append("\"" + mappedPath2 + "\"");
				}
			}
		}

		return resolvedPathBuffer.toString();
	}

	/**
	 * Gives the project resolver, the same one for every target.
	 */
	public SourceTreeResolver getTargetSourceTreeResolver(int targetIndex) {
		SourceTreeResolver resolver = getProjectResolver(m_fileResolver
				.getGenericLocator());
		return resolver;
	}

	

	/**
	 * Reflects the most recent getTargetFileNotFounds call and is false before any call.
	 */
	public boolean containsFilesWithSpaces() {
		return m_containsWhiteSpaces;
	}

	/**
	 * The suffix check is case-sensitive, so "main.CPP" does not count.
	 */
	public boolean isCppProject() {
		String[] files = getCachedTargetFiles(getMainTarget());
		String[] extensions = new String[] { ".cp", ".cpp", ".cc", ".c++" };
		for (int i = 0; i < files.length; i++) {
			for (int k = 0; k < extensions.length; k++) {
				if (files[i].endsWith(extensions[k]))
					return true;
			}
		}
		return false;
	}

	public FileLocator getGenericLocator() {
		return m_fileResolver.getGenericLocator();
	}

	public SourceTreeResolver getMacroResolver(FileLocator genericLocator,
			boolean directValue, boolean entryPoint) {
		return m_fileResolver.getMacroResolver(genericLocator,directValue,entryPoint);
	}

	/**
	 * Builds a new locator for each of the project's own targets; index lines up with m_targetList
	 * because buildTargetList adds these targets first and in the same order. Duplicates are
	 * removed by located path, and first-seen order is kept; m_project must be non-null.
	 */
	public List<String> getSubProjects() {
		LinkedList<String> subProjects = new LinkedList<String>();
		ICWTarget[] targets = m_project.getTargets();
		int index = 0;
		for(ICWTarget target : targets){
			FileLocator locator = this.getFileLocator(index++);
			if (target.getSubProjects() != null) {
				ICWSubProject[] projects = target.getSubProjects();
				for (ICWSubProject project : projects){
					List results = locator.locateFile(project.getName());
					if (results.size() > 0) {
					  String file = (String)(results.get(0)); 
					  if (!subProjects.contains(file)){					    
					     subProjects.add(file);
					  }
					}
				}
			}
		}
		return subProjects;
	}

	/**
	 * Only affects access-path lists that have not been cached yet.
	 */
	public void setAccessPathModfiers(Vector<AccessPath> paths, Vector<AccessPathFilter> pathFilters) {
	  m_paths = paths;
	  m_pathFilters = pathFilters;
	}

	public void setFileFilters(Vector<ConfigurationFile.Filter> filters) {
	  m_filters = filters;
	}
  
  /**
   * Maps each target file's full path, proper-cased when it was located, to its flag bits.
   */
  class TargetFileCache {
    
    Hashtable<String,Integer> m_cache = new Hashtable<String,Integer>();
    
    public TargetFileCache(String[] files, int[] flags){
      for (int i = 0; i < files.length;++i){
        String key = files[i];
        m_cache.put(key,new Integer(flags[i]));
      }
    }
    
    public boolean contains(String fullPath){
      return m_cache.containsKey(fullPath);
    }
    
    /**
     * Writes each key immediately followed by its flag value with no separator, one entry per
     * line.
     */
    public String toString(){
      StringBuilder result = new StringBuilder();
      for(Iterator iterator = m_cache.entrySet().iterator(); iterator.hasNext();){
        Map.Entry key = (Map.Entry)iterator.next();
        
        result.append((String) key.getKey() + key.getValue() + "\n");
      }
      return result.toString();
    }
  }
}
