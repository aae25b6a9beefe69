package com.elnerix.cdt.debug.cw.core.diagnostic;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the files the diagnostic information providers collect (engine crash dumps ...).
 */
public class FileUtils
{
	/** Selects the files searched for. */
	public interface IFileFilter
	{
		public boolean isSearchedFile( File file );
	}

	/**
	 * The files the filter accepts in the folder and, for a depth above 1, in its subfolders down
	 * to depth levels (1: the folder itself only).
	 *
	 * @return the files found; empty when the folder does not exist
	 */
	public static List<File> getFilteredFiles( String rootPath, IFileFilter filter, int depth )
	{
		List<File> result = new ArrayList<File>();
		collect( new File( rootPath ), filter, depth, result );
		return result;
	}

	private static void collect( File dir, IFileFilter filter, int depth, List<File> result )
	{
		if ( depth < 1 )
			return;
		File[] children = dir.listFiles();
		if ( children == null )
			return;
		for ( File f : children )
		{
			if ( f.isDirectory() )
				collect( f, filter, depth - 1, result );
			else if ( filter.isSearchedFile( f ) )
				result.add( f );
		}
	}
}
