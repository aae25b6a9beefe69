package com.elnerix.core.ide.util.fs;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public class SourceTreeResolver {

	class SourceTree
	{
		public LinkedList<String> path;
		public String name;
		
		/**
		 * @param path1 path to compare to the source tree path
		 * @param path2 receives the remaining path after the source tree path
		 * @param caseSensitive should path compare be case sensitive
		 * @return true if the source tree path is a prefix of path1
		 */
		public boolean getRemainingPath(LinkedList<String> path1,LinkedList<String> path2,boolean caseSensitive)
		{
			ListIterator<String> iPath1=path.listIterator();
			ListIterator<String> iPath2=path1.listIterator();
			while(iPath1.hasNext() && iPath2.hasNext())
			{
				String name1=iPath1.next();
				String name2=iPath2.next();
				//Relative source tree is a prefix of the path
				if((caseSensitive && !name1.equals(name2)) || (!caseSensitive && !name1.equalsIgnoreCase(name2)))
				{
					return false;
				}
			}
			//Whole source tree path matched
			if(!iPath1.hasNext())
			{
				//Append remaining path after source tree
				while (iPath2.hasNext())
				{
					String name2=iPath2.next();
					path2.addLast(name2);
				}
				return true;
			}
			return false;
		}
	}
	
	LinkedList<SourceTree> m_sourceTrees=new LinkedList<SourceTree>();
	FileLocator m_fileLocator;
	
	public SourceTreeResolver(FileLocator locator)
	{
		m_fileLocator=locator;
	}
	
	public void addSourceTree(String path,String name)
	{
		SourceTree tree=new SourceTree();
		tree.name=name;
		tree.path=m_fileLocator.getPathEntries(path);
		m_sourceTrees.addLast(tree);
	}

	public String getPersistentFilePath(String file)
	{
		String projectPath=file;
		LinkedList<String> filePath=m_fileLocator.getPathEntries(file);
		Iterator<SourceTree> iSourceTree=m_sourceTrees.iterator();
		while (iSourceTree.hasNext())
		{
			SourceTree sourceTree=iSourceTree.next();
			LinkedList<String> remainingPath=new LinkedList<String>();
			// The first added tree that is a prefix wins, so a more specific tree must be added
			// before any tree containing it. With no match the file comes back unchanged.
			if(sourceTree.getRemainingPath(filePath,remainingPath,m_fileLocator.getFileSystemCache().isCaseSensitive()))
			{
				//Append source tree name
				String sourceTreePath=sourceTree.name;
				//Append remaining tree
				sourceTreePath=m_fileLocator.getFileSystemCache().getVirtualFS().concatToDirectory(m_fileLocator.flattenEntries(remainingPath), sourceTreePath);
				projectPath=sourceTreePath;
				break;
			}
		}
		return projectPath;
	}
	
	public String getLocalFilePath(String file)
	{
		LinkedList<String> projectPath=m_fileLocator.getPathEntries(file);
		String filePath=file;
		if(!projectPath.isEmpty())
		{
			// The first entry is taken as a tree name and always compared case-sensitively, unlike
			// the prefix match above. With no matching tree the input comes back unchanged.
			String sourceTreeName=projectPath.getFirst();
			Iterator<SourceTree> iSourceTree=m_sourceTrees.iterator();
			while (iSourceTree.hasNext())
			{
				SourceTree sourceTree=iSourceTree.next();
				if(sourceTree.name.equals(sourceTreeName))
				{
					String treePath=m_fileLocator.flattenEntries(sourceTree.path);
					//Append source tree path
					String remainingPath=treePath;
					//Append remaining tree
					projectPath.removeFirst();
					remainingPath=m_fileLocator.getFileSystemCache().getVirtualFS().concatToDirectory(m_fileLocator.flattenEntries(projectPath), remainingPath);
					filePath=remainingPath;
					break;
				}
			}
		}
		return filePath;
	}

	public FileLocator getFileLocator() {
		return m_fileLocator;
	}
}
