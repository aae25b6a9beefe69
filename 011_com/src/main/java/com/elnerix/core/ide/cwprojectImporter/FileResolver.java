package com.elnerix.core.ide.cwprojectImporter;

import com.elnerix.core.ide.util.fs.Cache;
import com.elnerix.core.ide.util.fs.FileLocator;
import com.elnerix.core.ide.util.fs.JavaIOVfs;
import com.elnerix.core.ide.util.fs.ShieldedFolder;
import com.elnerix.core.ide.util.fs.ShieldedFolderFilter;
import com.elnerix.core.ide.util.fs.SourceTreeResolver;
import com.elnerix.core.ide.util.fs.Vfs;
import com.elnerix.core.ide.util.fs.VfsCache;

import java.util.Enumeration;

/**
 * Creates file locators and source tree resolvers that search files through
 * a cached virtual file system, skipping shielded folders.
 */
public class FileResolver {
	
	/**
	 * Shielded folders default.
	 * Different folders related to the Code Warrior project that shall be
	 * ignored during file searching process.
	 */
	ShieldedFolder m_shieldedFolder = new ShieldedFolder();
	
	/**
	 * Source tree should be used by macro resolver.
	 */
	SourceTreeTable m_sourceTreeTable = null;
	
	/**
	 * Instance of virtual file system used for searching files.
	 */
	VfsCache m_vfsCache = new VfsCache(new JavaIOVfs());	

	/**
	 * Initialize resolver by providing shielded folders.
	 * @param shieldedFolder vector of strings containing postfixes of
	 * 		shielded folder paths.
	 */
	public void setShieldedFolders (ShieldedFolder shieldedFolder) {
		m_shieldedFolder = shieldedFolder;
	}

	/**
	 * @return current shielded folders.
	 */
	public ShieldedFolder getShieldedFolders() {
		return m_shieldedFolder;
	}
	
	/**
	 * Initialize resolver by providing source trees.
	 * @param sourceTrees source trees to be used used by macro resolver.
	 */
	public void setSourceTrees (SourceTreeTable sourceTrees) {
		m_sourceTreeTable = sourceTrees;
	}
	
	/**
	 * Initialize resolver by providing virtual file system used for
	 * searching.
	 * @param vfsCache Virtual file system instance used for searching files. 
	 */
	public void setVfsCache(VfsCache vfsCache) {
		m_vfsCache = vfsCache;
	}
	
	/**
	 * Cache isn't reseted during several file searches.
	 * If any changes were made to the imported project, the cache should
	 * be explicitly reseted before next search.
	 */	
	public void resetVfsCache() {
		// Keeps the underlying Vfs but discards cached entries. Locators created earlier still
		// hold the old cache.
		Vfs vfs = m_vfsCache.getVfs();
		m_vfsCache = new VfsCache(vfs);
	}
	/**
	 * @return Generic locator for search in any location.
	 */
	public FileLocator getGenericLocator() {
		
		// The cache and the filter must share the same VfsCache instance, so a later setVfsCache
		// or resetVfsCache does not affect this locator.
		VfsCache vfsCache = m_vfsCache;
		
		Cache cache = new Cache();
		cache.setVirtualFS(vfsCache);
		cache.setFilter(new ShieldedFolderFilter(vfsCache, m_shieldedFolder));
		
		FileLocator locator = new FileLocator();
		locator.setFileSystemCache(cache);
		locator.setAlwaysSearchingUserPaths(true);
		
		return locator;
	}
	
	public SourceTreeResolver getMacroResolver(FileLocator locator, boolean useProjDirExist, boolean useProjDirPath) {
		SourceTreeResolver resolver = new SourceTreeResolver(locator);
		
		// Without a source tree table, only the "{Project}" entry is added.
		if (m_sourceTreeTable != null) {
			// Fill source tree table
			Enumeration elements = m_sourceTreeTable.elements();
			while (elements.hasMoreElements()) {
				SourceTree sourceTree = (SourceTree)elements.nextElement();
				// Each tree is registered through its CW variable, e.g. tree "Lib" pairs
				// "${CW_Lib}" with "{Lib}".
				resolver.addSourceTree("${CW_" + sourceTree.getName() + "}", "{"
						+ sourceTree.getName() + "}");
			}
		}			

		if (useProjDirExist)
		{
			// "{Project}" is tied either to ${ProjDirPath} itself or to its parent directory,
			// depending on useProjDirPath. Otherwise it falls back to the "${CW_Project}"
			// variable.
			resolver.addSourceTree(useProjDirPath ? "${ProjDirPath}" : "${ProjDirPath}/../",	"{" + "Project" + "}");
		}
		else
		{
			resolver.addSourceTree("${CW_Project}",	"{" + "Project" + "}");
		}
			
		
		
		return resolver;
	}
	
	public SourceTreeResolver getGenericResolver(FileLocator locator) {
		SourceTreeResolver resolver = new SourceTreeResolver(locator);
		
		if (m_sourceTreeTable != null) {
			// Fill source tree table
			Enumeration elements = m_sourceTreeTable.elements();
			while (elements.hasMoreElements()) {
				SourceTree sourceTree = (SourceTree)elements.nextElement();
				// Unlike getMacroResolver, this uses each tree's own value rather than a ${CW_...}
				// variable, and it adds no "{Project}" entry.
				resolver.addSourceTree(sourceTree.getValue(), "{"
						+ sourceTree.getName() + "}");
			}
		}			
		
		return resolver;
	}
	
}
