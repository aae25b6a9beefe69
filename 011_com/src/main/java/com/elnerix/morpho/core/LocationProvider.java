/*
 * Tells XPCOM where its directories are, based on one required binary directory plus an ordered
 * list of extra component directories. The constructor rejects a path that is not an existing
 * directory by throwing `FileNotFoundException`.
 */
package com.elnerix.morpho.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.mozilla.xpcom.IAppFileLocProvider;

public class LocationProvider implements IAppFileLocProvider
{
	private File mXPCOMBinaryDir;
	private List<File> mComponentDirectories = new LinkedList<File>();

	public LocationProvider(File xpcomPath) throws IOException
	{
		mXPCOMBinaryDir = xpcomPath;
		if (!mXPCOMBinaryDir.exists() || !mXPCOMBinaryDir.isDirectory())
		{
			throw new FileNotFoundException("xpcom binary directory specified is not valid: " + mXPCOMBinaryDir.getAbsolutePath());
		}
	}

	public void addComponentDirectories(List<String> componentDirs)
	{
		for (String dir : componentDirs)
		{
			addComponentDirectory(new File(dir));
		}
	}

	public void addComponentDirectory(File dir)
	{
		// Duplicates are detected by `File.equals`, which compares path strings. A relative path
		// and an absolute path to the same directory are therefore both kept.
		if (!(mComponentDirectories.contains(dir)))
		{
			mComponentDirectories.add(dir);
		}
	}

	public File getFile(String aProp, boolean[] aPersistent)
	{
		File file = null;
		// `GreComsD` and `ComsD` map to the `components` subdirectory; for example, `/opt/x` gives
		// `/opt/x/components`. Unknown keys return null, and `aPersistent` is never written.
		if (aProp.equals("GreComsD") || aProp.equals("ComsD"))
		{
			file = new File(mXPCOMBinaryDir, "components");
		}
		else if (aProp.equals("GreD") 
				|| aProp.equals("MozBinD") 
				|| aProp.equals("CurProcD"))
		{		   
			file = mXPCOMBinaryDir;
		}
		return file;
	}

	public File[] getFiles(String aProp)
	{
		// Any key other than `ComsDL` yields an empty array rather than null.
		File[] files = new File[0];
		if (aProp.equals("ComsDL"))
		{
			files = mComponentDirectories.toArray(new File[mComponentDirectories.size()]);
		}
		return files;
	}
}
