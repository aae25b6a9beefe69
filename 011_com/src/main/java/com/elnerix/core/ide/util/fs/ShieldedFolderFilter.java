/*
 * Tells the caller whether to descend into a directory. Directories whose last name element
 * matches a shielded pattern are refused, unless the exact path string was added as an override.
 */
package com.elnerix.core.ide.util.fs;

import java.util.TreeMap;

public class ShieldedFolderFilter implements Cache.Filter {

	Vfs m_virtualFS;
	TreeMap<String,String> m_overrides=new TreeMap<String,String>();
	ShieldedFolder m_shieldedFolder;
	
	public ShieldedFolderFilter(Vfs vfs,ShieldedFolder shieldedFolder)
	{
		m_virtualFS=vfs;
		m_shieldedFolder=shieldedFolder;
	}
	
	
	@Override
	public boolean shouldIterateDirectory(String directory) {
		// Overrides are compared as exact strings, so "/a/b" and "/a/b/" are different keys.
		if(m_overrides.containsKey(directory))
		{
			return true;
		}
		String dirname=m_virtualFS.getFileName(directory);
		if(m_shieldedFolder.MatchFolder(dirname)==false)
		{
			return true;
		}
		return false;
	}


	public void addOverride(String directory) {
		m_overrides.put(directory, directory);
	}

}
