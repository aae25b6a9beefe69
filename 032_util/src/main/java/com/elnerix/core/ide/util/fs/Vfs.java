/*
 * Declares file system access through string paths: parsing and joining paths, existence and
 * directory tests, root and canonical paths, and directory iteration whose hasNext and next take a
 * boolean files argument.
 */
package com.elnerix.core.ide.util.fs;

/**
 * VFS abstraction of file system access
 */
public interface Vfs
{
	interface Iterator
	{
		boolean hasNext(boolean files);
		String next(boolean files);
	}
	
	Iterator iterateDirectory(String path);
	
	String getFileName(String path);
	
	String getParentDirectory(String path);
	
	String concatToDirectory(String directory,String path);
	
	boolean isAbsolutePath(String path);
	
	boolean fileExists(String path);
	
	boolean isDirectory(String path);
	
	String getFileSeperator();
	
	boolean isRoot(String path);
	
	String getCanonicalPath(String path);
	
}
