/*
 * Implements Vfs with java.io.File: names, parents, joining, existence and type checks map to File
 * calls, and directory listing uses a snapshot iterator that can skip subdirectories.
 */
package com.elnerix.core.ide.util.fs;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.Path;

public class JavaIOVfs implements Vfs {
	
	/**
	 * A path whose canonical form has no parent is a root, and a path that cannot be canonicalized
	 * is treated as a root too.
	 */
	public boolean isRoot( String path ) {
		try {
			if( new File(path).getCanonicalFile().getParent() == null )
				return true;
			else
				return false;
		} catch( IOException e ) {
			return true;
		}
	}

	public Iterator iterateDirectory( String directory ) {
		return new JavaIOIterator( directory );
	}
	
	/**
	 * File.getName is empty for a root such as "/", so the whole path is returned and non-empty
	 * input always yields a non-empty name.
	 */
	public String getFileName( String path )
	{
		String name = new File(path).getName();
		if( name.length() == 0 ) {
			return path;
		}
		return name;
	}
	
	public String getParentDirectory( String path )
	{
		return new File(path).getParent();
	}
	
	/**
	 * An empty directory returns the file alone, which flattenEntries relies on for its first
	 * component.
	 */
	public String concatToDirectory( String fileOrDirectory, String directory )
	{
		File file = null;
		
		if( directory.length() > 0 ) {
			File dir = new File(directory);
			file = new File( dir, fileOrDirectory );
		} else {
			file = new File( fileOrDirectory );
		}
		
		return file.getPath();
	}
	
	public boolean isAbsolutePath( String path )
	{
		return new File(path).isAbsolute();
	}
	
	public boolean fileExists( String path )
	{
		return new File(path).exists();
	}
	
	public boolean isDirectory( String path )
	{
		return new File(path).isDirectory();
	}
	
	public String getFileSeperator() {
		return File.separator;
	}
	
	/**
	 * Converts through the Eclipse Path class to the platform string form, without consulting the
	 * file system.
	 */
	public String getCanonicalPath( String path )
	{
		return new Path(path).toOSString();
	}
	
	/**
	 * Lists the directory once, at construction; listFiles gives null when the path is not a
	 * readable directory, and hasNext then reports nothing.
	 */
	class JavaIOIterator implements Iterator {
		
		File[] m_files;
		int m_index;
		
		public JavaIOIterator( String directory ) {
			m_files = new File(directory).listFiles();
			m_index = 0;
		}
		
		/**
		 * Looks ahead from m_index without consuming anything; with filesOnly, directories are
		 * skipped.
		 */
		public boolean hasNext( boolean filesOnly ) {
			if( m_files == null )
				return false;
			
			for( int ii = m_index; ii < m_files.length; ++ii ) {
				if( !filesOnly )
					return true;
				
				if( !m_files[ii].isDirectory() ) {
					return true;
				}
			}
			
			return false;
		}

		/**
		 * Moves past skipped directories and returns null once the snapshot is used up.
		 */
		public String next( boolean filesOnly ) {
			while( true ) {
				if( m_index >= m_files.length )
					return null;
	
				int index = m_index++;
				
				if( !filesOnly )
					return m_files[index].getPath();
				if( !m_files[index].isDirectory() ) {
					return m_files[index].getPath();
				}
			}
		}
	}
	
}
