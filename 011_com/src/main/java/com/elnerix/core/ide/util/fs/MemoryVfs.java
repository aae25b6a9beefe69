/*
 * Keeps an in-memory tree of named nodes under an empty-named root and answers Vfs queries by
 * walking it. getNode turns an absolute path into a node: it splits on "/", skips ".", steps to
 * the parent on "..", and finds each child by name, adding missing ones when asked to create. The
 * tree is shared, so queries only see paths added earlier through create. concatToDirectory,
 * getFileName, getParentDirectory and isAbsolutePath work on the path text alone and never touch
 * the tree.
 */
package com.elnerix.core.ide.util.fs;

import java.util.LinkedList;

public class MemoryVfs implements Vfs{

	private static final String SEPARATOR="/";
	
	/**
	 * A node keeps its children in insertion order, and its type is a directory unless
	 * getChild(create, ...) sets it when making the node.
	 */
	static class Node{
		
		public static int TYPE_FILE=0;
		public static int TYPE_DIRECTORY=1;
		int type=TYPE_DIRECTORY;
		String name;
		LinkedList<Node> children=new LinkedList<Node>();
		Node parent;
		
		public boolean isDirectory()
		{
			if(type==TYPE_DIRECTORY)
			{
				return true;
			}
			return false;
		}
		public Node(String name,Node parent)
		{
			this.name=name;
			this.parent=parent;
		}
		
		/**
		 * Linear, case-sensitive search by name that returns the first match or null.
		 */
		public Node getChild(String name)
		{
			java.util.Iterator<Node> iChild=children.iterator();
			while(iChild.hasNext())
			{
				Node child=iChild.next();
				if(child.name.equals(name))
				{
					return child;
				}
			}
			return null;
		}

		/**
		 * If a child with this name already exists it is returned as is, even when its type
		 * differs from isDirectory; a new child is added only when create is true.
		 */
		public Node getChild(boolean create,String name,boolean isDirectory)
		{
			java.util.Iterator<Node> iChild=children.iterator();
			while(iChild.hasNext())
			{
				Node child=iChild.next();
				if(child.name.equals(name))
				{
					return child;
				}
			}
			if(create)
			{
				Node child=new Node(name, this);
				child.type=(isDirectory)?Node.TYPE_DIRECTORY:Node.TYPE_FILE;
				children.add(child);
				return child;
			}
			return null;
		}

		/**
		 * Builds the path by prepending names while walking up to the root, whose empty name is
		 * never added; for example b under a under the root gives "a/b", then "/a/b", and the root
		 * itself gives "/".
		 */
		public String getPath()
		{
			String path="";
			Node node=this;
			while(node.parent!=null)
			{
				if(path.length()>0)
				{
					path=SEPARATOR+path;
				}
				path=node.name+path;
				node=node.parent;
			}
			path=SEPARATOR+path;
			return path;
		}
	}
	
	Node m_root=new Node("",null);
	
	Node getNode(String name)
	{
		return getNode(false,name,false);
	}
	
	/**
	 * Only paths starting with "/" are resolved; any other path returns null. For example
	 * "/a/./b/" leaves "a/./b/", finds a, skips ".", finds b, and the empty remainder returns b.
	 */
	Node getNode(boolean create,String name, boolean isDirectory) {
		if(name.indexOf(SEPARATOR)==0)
		{
			Node node=m_root;
			String remain=name.substring(1, name.length());
			int slash=remain.indexOf(SEPARATOR);
			while(slash!=-1)
			{
				String element=remain.substring(0,slash);
				if(!element.equals("."))
				{
					if(element.equals(".."))
					{
						node=node.parent;
					}
					else
					{
						// Every element before the last is looked up or created as a directory;
						// without create, a missing element ends the walk with null.
						node=node.getChild(create,element,true);
					}
					// Also catches ".." above the root, because the root's parent is null.
					if(node==null)
					{
						return null;
					}
				}
				remain=remain.substring(slash+1);
				slash=remain.indexOf(SEPARATOR);
			}
			// An empty last element (trailing "/") or "." returns the node reached so far, and a
			// final ".." can return null from the root.
			if(remain.equals(".."))
			{
				node=node.parent;
			}
			else if(remain.length()>0 && !remain.equals("."))
			{
				node=node.getChild(create,remain,isDirectory);
			}
			return node;
		}
		return null;
	}

	@Override
	public boolean isRoot(String path) {
		// True for "/", "/." or "/a/.." when a exists; create is false, so nothing is added.
		if(getNode(false,path,true)==m_root)
		{
			return true;
		}
		return false;
	}

	/**
	 * Creates missing directories along the way; an existing node with the same name keeps its
	 * type.
	 */
	public void create(String name,boolean isDirectory)
	{
		getNode(true,name,isDirectory);
	}
	
	@Override
	public String concatToDirectory(String file, String dir) {
		if(file.length()>0)
		{
			if(!dir.endsWith(SEPARATOR) && !file.startsWith(SEPARATOR))
			{
				if(dir.length()>0)
				{
					return dir+SEPARATOR+file;
				}
				return file;
			}
			else if(dir.endsWith(SEPARATOR) && file.startsWith(SEPARATOR))
			{
				return dir+file.substring(1);
			}
			return dir+file;
		}
		return dir;
	}

	@Override
	public boolean fileExists(String path) {
		if(getNode(path)!=null)
		{
			return true;
		}
		return false;
	}

	/**
	 * "/" is returned as is, "/a/b/" gives "b", and a name with no separator is returned whole.
	 */
	@Override
	public String getFileName(String path) {
		if(path.equals(SEPARATOR))
		{
			return path;
		}
		if(path.endsWith(SEPARATOR))
		{
			path=path.substring(0, path.length()-1);
		}
		int slash=path.lastIndexOf(SEPARATOR);
		String name=path;
		if(slash!=-1)
		{
			name=name.substring(slash+1);
		}
		return name;
	}

	@Override
	public String getParentDirectory(String path) {
		
		// The trailing separator is dropped first, so "/a/b/" gives "/a" and "/" becomes "" and
		// returns null.
		if(path.endsWith(SEPARATOR))
		{
			path=path.substring(0, path.length()-1);
		}
		int slash=path.lastIndexOf(SEPARATOR);
		if(slash==0)
		{
			return SEPARATOR; //ROOT node
		}
		else if(slash==-1)
		{
			return null; //Relative or empty string
		}
		return path.substring(0, slash);//Parent path
	}

	@Override
	public boolean isAbsolutePath(String path) {
		if(path.indexOf(SEPARATOR)==0)
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean isDirectory(String path) {
		// A path that doesn't resolve counts as not a directory.
		Node node=getNode(path);
		if(node==null)
		{
			return false;
		}
		if(node.type==Node.TYPE_DIRECTORY)
		{
			return true;
		}
		return false;
	}

	/**
	 * Walks a node's children by position with a cursor; when the flag is true, directory children
	 * are skipped.
	 */
	class MemoryIterator implements Iterator
	{
		Node node;
		int index;
		public MemoryIterator(Node node)
		{
			this.node=node;
			this.index=0;
		}
		
		@Override
		public boolean hasNext(boolean recurse) {
			
			// Looks ahead from index without moving it.
			for(int i=index;i<node.children.size();i++)
			{
				Node child=node.children.get(i);
				if(recurse==false)
				{
					return true;
				}
				if (!child.isDirectory())
					return true;
			}
			return false;
		}

		@Override
		public String next(boolean recurse) {
			while(index<node.children.size())
			{
				Node child=node.children.get(index);
				// The cursor advances before the type check, so skipped directories are consumed;
				// null is returned once the list is exhausted.
				index++;
				if(recurse==false)
				{
					// Returns the child's full absolute path, not just its name.
					return child.getPath();
				}
				if (!child.isDirectory())
					return child.getPath();
			}
			return null;
		}
	}
	
	@Override
	public Iterator iterateDirectory(String path) {
		
		Node node=getNode(path);
		// An unknown path yields an empty iterator rather than null.
		if(node==null)
		{
			return new Iterator()
			{
				@Override
				public boolean hasNext(boolean onlyFiles) { return false; }
				@Override
				public String next(boolean onlyFiles) { return null; }
			};
		}
		else
		{
			return new MemoryIterator(node);
		}
	}

	@Override
	public String getFileSeperator() {
		return SEPARATOR;
	}

	@Override
	public String getCanonicalPath(String path) {
		
		// Resolves "." and ".." through the tree, so "/a/./b/../c" gives "/a/c" when those nodes
		// exist; otherwise the input comes back unchanged.
		Node file=getNode(path);
		if(file!=null)
		{
			return file.getPath();
		}
		else
		{
			return path;
		}
	}

}
