/*
 * Wraps another Vfs and stores fileExists, isDirectory and directory-listing results per path
 * string, while all other calls pass straight through. Nothing in the caches is ever removed, so
 * later changes in the wrapped Vfs are not seen for paths already asked about. Keys are exact
 * strings, so "/a" and "/a/" are cached separately.
 */
package com.elnerix.core.ide.util.fs;

import java.util.Hashtable;
import java.util.LinkedList;

public class VfsCache implements Vfs {

	protected Vfs m_vfs;
	Hashtable<String,Boolean> m_fileExistCache=new Hashtable<String,Boolean>();
	Hashtable<String,CachedDirectory > m_cachedIterator=new Hashtable<String,CachedDirectory>();
	Hashtable<String,Boolean> m_cachedIsDirectory=new Hashtable<String,Boolean>();
	
	class Entry
	{
		String path;
		boolean isDirectory=false;
	}
	
	/**
	 * Takes a snapshot of the listing once, when constructed, asking the wrapped iterator for
	 * every entry with the flag set to false.
	 */
	class CachedDirectory
	{
		public CachedDirectory(String path)
		{
			LinkedList<Entry> files=new LinkedList<Entry>();
			for(Iterator iterator=m_vfs.iterateDirectory(path);iterator.hasNext(false);)
			{
				Entry entry=new Entry();
				entry.path=iterator.next(false);
				// Calls the outer cached isDirectory, so each listed path also fills
				// m_cachedIsDirectory.
				entry.isDirectory=isDirectory(entry.path);
				files.add(entry);
			}
			m_list=new Entry[files.size()];
			files.toArray(m_list);
		}
		public Entry[] m_list;
	}
	
	/**
	 * Each iterateDirectory call gets its own cursor over the shared snapshot, so separate
	 * iterations don't disturb each other.
	 */
	class CachedIterator implements Iterator
	{
		CachedDirectory m_files;
		int m_index;
		
		public CachedIterator(CachedDirectory files)
		{
			m_files=files;
			m_index=0;
		}

		@Override
		public boolean hasNext(boolean onlyFiles) {
			// Looks ahead without moving m_index; with onlyFiles set it is true only if a
			// non-directory entry remains.
			for(int i=m_index;i<m_files.m_list.length; i++)
			{
				if(onlyFiles==false)
				{
					return true;
				}
				if(m_files.m_list[i].isDirectory==false)
				{
					return true;
				}
			}
			return false;
		}
		@Override
		public String next(boolean onlyFiles) {
		
			while(m_index < m_files.m_list.length)
			{
				int i=m_index;
				// The index moves before the check, so skipped directories are consumed; null is
				// returned at the end.
				m_index++;
				if(onlyFiles==false)
				{
					return m_files.m_list[i].path;
				}
				if(m_files.m_list[i].isDirectory==false)
				{
					return m_files.m_list[i].path;
				}
			}
			return null;
		}	
	}
	
	public VfsCache(Vfs vfs)
	{
		m_vfs=vfs;
	}
	
	public Vfs getVfs()
	{
		return m_vfs;
	}
	
	@Override
	public String concatToDirectory(String file, String dir) {
		return m_vfs.concatToDirectory(file, dir);
	}

	@Override
	public boolean fileExists(String path) {
		// A stored false is returned too, so a path that appears later still reports as missing.
		Boolean fileExists=m_fileExistCache.get(path);
		if(fileExists==null)
		{
			fileExists=new Boolean(m_vfs.fileExists(path));
			m_fileExistCache.put(path,fileExists);
		}
		return fileExists.booleanValue();
	}

	@Override
	public String getFileName(String path) {
		return m_vfs.getFileName(path);
	}

	@Override
	public String getFileSeperator() {
		return m_vfs.getFileSeperator();
	}

	@Override
	public boolean isRoot(String path) {
		return m_vfs.isRoot(path);
	}

	@Override
	public String getParentDirectory(String path) {
		return m_vfs.getParentDirectory(path);
	}

	@Override
	public boolean isAbsolutePath(String path) {
		return m_vfs.isAbsolutePath(path);
	}

	@Override
	public boolean isDirectory(String path) {
		Boolean isDirectory=m_cachedIsDirectory.get(path);
		if(isDirectory==null)
		{
			isDirectory=new Boolean(m_vfs.isDirectory(path));
			m_cachedIsDirectory.put(path,isDirectory);
		}
		return isDirectory.booleanValue();
	}

	@Override
	public Iterator iterateDirectory(String path) {
		// The listing for a path is built on the first request and reused after that.
		CachedDirectory files=m_cachedIterator.get(path);
		if(files==null)
		{
			files=new CachedDirectory(path);
			m_cachedIterator.put(path, files);
		}
		return new CachedIterator(files);
	}

	@Override
	public String getCanonicalPath(String path) {
		return m_vfs.getCanonicalPath(path);
	}
}
