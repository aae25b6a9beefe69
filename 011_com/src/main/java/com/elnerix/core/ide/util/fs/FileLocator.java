/*
 * Resolves include-style file references to concrete paths, using registered access paths and a
 * Cache. addAccessPath stores each access path with its split components and queues it in the
 * cache. locateFile decodes an optional user, system or path-id prefix and first tries direct
 * hits: a chosen access path, or a ".."-relative name against the including file's directory and
 * then each access path. Otherwise it asks the cache to search by bare name, and a
 * FileLocatorContext judges every candidate: it must lie under an accepted access path and, unless
 * that path is a framework, end with the requested components. A Cache with its Vfs must be set
 * before paths are added or located.
 */
package com.elnerix.core.ide.util.fs;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;

public class FileLocator {
	
	/**
	 * path is lowercased when the cache is case-insensitive and also serves as the key in
	 * m_accessPaths. entries holds its components from getPathEntries, which are compared against
	 * found files.
	 */
	class AccessPath {
		String path;
		LinkedList<String> entries;
		boolean recursive;
		boolean user;
		boolean framework;
		int id;
		
		public AccessPath() {
			entries = new LinkedList<String>();
			recursive = true;
			user = true;
			framework = false;
			id = 0;
		}
	}
	
	class FileLocatorContext implements Cache.Context {
		
		int m_includeType;
		FileLocator m_locator;
		LinkedList<String> m_fileEntries;
		
		public FileLocatorContext( FileLocator locator, int includeType, LinkedList<String> fileEntries ) {
			m_includeType = includeType;
			m_locator = locator;
			m_fileEntries = fileEntries;
		}
		
		/**
		 * Files outside every accepted access path only let the search continue. An accepted file
		 * stops the search when paths are assumed ordered; otherwise it is kept and the search
		 * goes on.
		 */
		public int getFileStatus( String path ) {
			if( !fileInAccessPaths( path ) ) {
				return Cache.STATUS_CONTINUE;
			}
			if( m_locator.m_assumingTheCachePathsAreOrdered )
				return Cache.STATUS_ADD;
			return Cache.STATUS_ADD_AND_CONTINUE;
		}
		
		/**
		 * Roots come from the cache's parent chain, so a file qualifies only through directories
		 * registered with addAccessPath.
		 */
		public boolean fileInAccessPaths( String path ) {
			LinkedList<String> roots = m_locator.m_cache.getRoots(path);

			String path_ = path;
			
			// Roots come back in their registered spelling while access path keys were lowercased,
			// so both sides are lowercased before comparing.
			if( !m_locator.m_cache.isCaseSensitive() ) {
				path_ = path_.toLowerCase();
				
				ListIterator<String> iter = roots.listIterator();
				while( iter.hasNext() ) {
					String tempPath = iter.next();
					tempPath = tempPath.toLowerCase();
					iter.set( tempPath );
				}
			}
			
			LinkedList<String> entries = m_locator.getPathEntries( path_ );
			
			ListIterator<String> iter_roots = roots.listIterator();
			while( iter_roots.hasNext() ) {
				String root = iter_roots.next();
				Iterator<AccessPath> iter_accessPaths = m_locator.m_accessPaths.values().iterator();
				while( iter_accessPaths.hasNext() ) {
					AccessPath accessPath = iter_accessPaths.next();
					
					boolean accept = root.equals(accessPath.path);
					
					// System includes skip user access paths unless always-search-user-paths is
					// set; user and unspecified types accept any access path.
					if( m_includeType != FileLocator.INCLUDE_TYPE_NOT_SPECIFIED ) {
						if( m_includeType == FileLocator.INCLUDE_TYPE_SYSTEM_INCLUDE ) {
							if( accessPath.user && !m_alwaysSearchUserPaths )
								accept = false;
						}
					}
					
					if( accept ) {
						// found the file in our cache under the correct access path - now check to see if this is the same file under a different include path
						// check for our roots equaling the root and finally the last entry
						LinkedList<String> postEntries = new LinkedList<String>();
						ListIterator<String> iter_accessEntries = accessPath.entries.listIterator();
						ListIterator<String> iter_fileSearched = entries.listIterator();
						
						// Walks the shared leading components, leaving the found file's iterator
						// just after the last one compared. Example: access path "/inc" gives
						// ["/","inc"] and found "/inc/sys/a.h" gives ["/","inc","sys","a.h"],
						// which leaves postEntries ["sys","a.h"].
						while( iter_accessEntries.hasNext() && iter_fileSearched.hasNext() ) {
							String pathRoot = iter_accessEntries.next();
							String pathSearched = iter_fileSearched.next();
							
							if( !pathRoot.equals( pathSearched ) ) {
								break;
							}
						}
						
						// continue using the current iterator to copy the entries to the post entries
						while( iter_fileSearched.hasNext() ) {
							postEntries.addLast( iter_fileSearched.next() );
						}
						
						// if this is not a framework then the post entries padded with the entries of the full path (from the end) should match equal
						if( !accessPath.framework ) {
							// Framework paths skip this check; for others, the requested
							// components must equal the tail of postEntries, compared from the
							// end.
							Object[] fileEntries = m_fileEntries.toArray();
							Object[] postEntriesArray = postEntries.toArray();
								
							// do a simple equals check, this assumes the files are in sync between all of the objects though
							// if there's a problem here it means that we might have an extra #include added
							int lengthOfPostEntries = postEntriesArray.length;
							int lengthOfFileEntries = fileEntries.length;
							
							int currentFileEntryIndex = lengthOfFileEntries-1;
							// Example against ["sys","a.h"]: the request "sys/a.h" matches fully
							// and is accepted. The request "a.h" runs out of components first,
							// which is accepted only for a recursive access path. The request
							// "x/sys/a.h" leaves a component unmatched and is rejected below.
							for( int entryIndex = lengthOfPostEntries - 1; entryIndex >= 0; --entryIndex) {
								if( currentFileEntryIndex < 0 ) {
									if( !accessPath.recursive ) {
										accept = false;
									}
									break;
								}
								if( !postEntriesArray[entryIndex].equals( fileEntries[currentFileEntryIndex] ) ) {
									accept = false;
									break;
								}
								--currentFileEntryIndex;
							}
							
							if( currentFileEntryIndex >= 0 ) {
								accept = false;
							}
						}
						
						if( accept ) {
							return true;
						}
					}
				}
			}
			
			return false;
		}
		
	}
	
	/**
	 * Include kinds carried through locateFile into the context; only SYSTEM_INCLUDE changes which
	 * access paths are accepted.
	 */
	public static int INCLUDE_TYPE_NOT_SPECIFIED = 0;
	public static int INCLUDE_TYPE_USER_INCLUDE = 1;
	public static int INCLUDE_TYPE_SYSTEM_INCLUDE = 2;
	
	/**
	 * Prefixes decoded by locateFile(String); a path id is written as "{ID:" digits "}://" before
	 * the file, e.g. "{ID:3}://a.h".
	 */
	public static final String USER_RELATIVE = "{user}://"; //$NON-NLS-1$
	public static final String SYSTEM_RELATIVE = "{system}://"; //$NON-NLS-1$
	public static final String PATH_ID_RELATIVE = "{ID:"; //$NON-NLS-1$
	public static final String PATH_ID_RELATIVE_END = "}://"; //$NON-NLS-1$

	// set if the file locator should interpret the alternate path separator
	boolean m_interpretingForeignPathSeparator = true;
	
	// set if the file locator should always use a user include path for system include files as well
	boolean m_alwaysSearchUserPaths = true;
	
	// set if the processing should assume that the cache paths are in an ordered form
	boolean m_assumingTheCachePathsAreOrdered = true;
	
	Cache m_cache;
	/**
	 * Sorted by the stored path string, so the ".." fallback tries access paths in that order
	 * rather than in the order they were added.
	 */
	TreeMap<String, AccessPath> m_accessPaths = new TreeMap<String, AccessPath>();
	
	public boolean isAlwaysSearchingUserPaths() {
		return m_alwaysSearchUserPaths;
	}
	
	public void setAlwaysSearchingUserPaths( boolean alwaysSearchUserPaths ) {
		m_alwaysSearchUserPaths = alwaysSearchUserPaths;
	}
	
	public boolean isInterpretingForeignPathSeparator() {
		return m_interpretingForeignPathSeparator;
	}
	
	public void setInterpretingForeignPathSeparator( boolean interpretingForeignPathSeparator ) {
		m_interpretingForeignPathSeparator = interpretingForeignPathSeparator;
	}
	
	public boolean ssAssumingTheCachePathsAreOrdered() {
		return m_assumingTheCachePathsAreOrdered;
	}
	
	public void setAssumingTheCachePathsAreOrdered( boolean assumingTheCachePathsAreOrdered ) {
		m_assumingTheCachePathsAreOrdered = assumingTheCachePathsAreOrdered;
	}
	
	public void setFileSystemCache( Cache fileSystemCache ) {
		m_cache = fileSystemCache;
	}
	
	public Cache getFileSystemCache() {
		return m_cache;
	}
	
	/**
	 * Frameworks are always recursive. The map stores the lowercased path, but the cache gets the
	 * original spelling, which is what getRoots later reports. Adding the same path again replaces
	 * its map entry.
	 */
	public void addAccessPath( int pathID, String accessPath, boolean recursive, boolean user, boolean framework )
	{
		String accessPath_ = accessPath;
		
		if( !m_cache.isCaseSensitive() ) {
			accessPath_ = accessPath_.toLowerCase();
		}
		
		AccessPath path = new AccessPath();
		path.id = pathID;
		path.path = accessPath_;
		path.user = user;
		path.recursive = recursive | framework;
		path.framework = framework;
		path.entries = getPathEntries( accessPath_ );
		m_accessPaths.put( path.path, path );
		
		m_cache.addPath( accessPath, path.recursive );
	}
	
	/**
	 * Example: "{ID:3}://a.h" searches for "a.h" with path id 3. Without "}://" the id stays 0 and
	 * the whole remainder is the file name. A non-numeric id makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public List<String> locateFile( String file ) {
		if( file.startsWith( USER_RELATIVE ) ) {
			return locateFile( file.substring( USER_RELATIVE.length() ), INCLUDE_TYPE_USER_INCLUDE );
		} else
		if( file.startsWith( SYSTEM_RELATIVE ) ) {
			return locateFile( file.substring( SYSTEM_RELATIVE.length() ), INCLUDE_TYPE_SYSTEM_INCLUDE );
		} else
		if( file.startsWith( PATH_ID_RELATIVE ) ) {
			String pathID_ = file.substring( PATH_ID_RELATIVE.length() );
			int pathID = 0;
			
			int id = pathID_.indexOf( PATH_ID_RELATIVE_END );
			if( id != -1 ) {
				pathID = Integer.parseInt( pathID_.substring( 0, id ) );
				pathID_ = pathID_.substring( id + PATH_ID_RELATIVE_END.length() );
			}
			
			return locateFile( pathID_, INCLUDE_TYPE_NOT_SPECIFIED, pathID );
		}
		
		// The null selects the String overload, so unprefixed names have no including-file
		// directory for ".." resolution.
		return locateFile( file, INCLUDE_TYPE_NOT_SPECIFIED, null );
	}
	
	public List<String> locateFile( String file, int includeType ) {
		return locateFile( file, includeType, (String)null );
	}
	
	/**
	 * Absolute names are returned without an existence check. Otherwise the lowercased name is
	 * split into components: its last component is the cache key, and the full list goes to the
	 * context for the tail check. Returns null when the name has no components.
	 */
	protected LinkedList<String> _locateFile( String file, int includeType ) {
		LinkedList<String> rv = new LinkedList<String>();
		
		// check for an absolute file name
		if( m_cache.getVirtualFS().isAbsolutePath(file) ) {
			rv.add(file);
			return rv;
		}
		
		String file_ = file;
		
		if( !m_cache.isCaseSensitive() )
			file_ = file_.toLowerCase();
		
		LinkedList<String> fileEntries = getPathEntries( file_ );
		
		if( fileEntries.isEmpty() )
			return null;

		file_ = fileEntries.getLast();
		FileLocatorContext context = new FileLocatorContext( this, includeType, fileEntries );
		LinkedList<String> rvstr = m_cache.searchFile( file_, context );
		return rvstr;
	}
	
	/**
	 * A matching non-zero id is tried first by joining the file onto that access path's stored
	 * path. If no path has the id or the joined file does not exist, the normal search runs with
	 * the given include type.
	 */
	public List<String> locateFile( String file, int includeType, int pathID ) {
		// a non-zero pathID refers to a specific access path
		if( pathID != 0 ) {
			Iterator<AccessPath> iter = m_accessPaths.values().iterator();
			while( iter.hasNext() ) {
				AccessPath path = iter.next();
				if( path.id == pathID ) {
					// this is the access path wanted
					String fullName = path.path;
					fullName = m_cache.getVirtualFS().concatToDirectory( file, fullName );
					if( m_cache.getVirtualFS().fileExists( fullName ) ) {
						LinkedList<String> rvstr = new LinkedList<String>();
						rvstr.add( fullName );
						return rvstr;
					}
					break;
				}
			}
		}
		LinkedList<String> rv = _locateFile( file, includeType );
		if( rv == null ) {
			return new LinkedList<String>();
		} else {
			// Only the first hit is returned, even when the context collected several.
			if( (!rv.isEmpty()) && (rv.size() > 0) ) {
				String first = rv.getFirst();
				rv.clear();
				rv.add( first );
				return rv;
			} else {
				return rv;
			}
		}
	}
	
	/**
	 * Names starting with ".." are tried against the including file's directory first, then
	 * against each access path in map order, and the first existing file wins without consulting
	 * the cache. All other names, and relative names not found this way, go to the cache search.
	 */
	public List<String> locateFile( String file, int includeType, String filePath )
	{
		// check to see if this is a relative file
		if( isRelativePath(file) ) {
			// this file path starts with ..
			
			LinkedList<String> fileEntries = getPathEntries( file );
			if( filePath != null ) {
				String parentDirectory = m_cache.getVirtualFS().getParentDirectory( filePath );
				if( parentDirectory != null && parentDirectory.length() > 0 ) {
					// get our current location
					String currentDirectory = mergeRelativePath( parentDirectory, fileEntries );
					if( m_cache.getVirtualFS().fileExists( currentDirectory ) ) {
						// found the file
						return buidStringList(currentDirectory);
					}
				}
			}

			// check with the access paths
			Iterator<AccessPath> iter_accessPaths = m_accessPaths.values().iterator();
			while( iter_accessPaths.hasNext() ) {
				AccessPath accessPath = iter_accessPaths.next();
				String pathName = accessPath.path;
				// simply add the relative path to the access path and if it exists then fulfil the request
				pathName = mergeRelativePath( pathName, fileEntries);
				
				if( m_cache.getVirtualFS().fileExists( pathName ) ) {
					// found the file
					return buidStringList(pathName);
				}
			}
		}
		
		LinkedList<String> rv = _locateFile( file, includeType );
		if( rv == null ) {
			return new LinkedList<String>();
		} else {
			if( (!rv.isEmpty()) && (rv.size() > 0) ) {
				String first = rv.getFirst();
				rv.clear();
				rv.add( first );
				return rv;
			} else {
				return rv;
			}
		}
	}
	
	private List<String> buidStringList(String value) {
		LinkedList<String> result = new LinkedList<String>();
		result.add( value );
		return result;
	}

	/**
	 * Drops one trailing directory per leading "..", then appends the rest. Example with
	 * JavaIOVfs: "/a/b" gives ["/","a","b"], and entries ["..","x.h"] leave ["/","a","x.h"],
	 * flattened to "/a/x.h". More leading ".." than directory components makes removeLast throw
	 * NoSuchElementException.
	 */
	private String mergeRelativePath(String filePath, LinkedList<String> fileEntries) {
		LinkedList<String> entries = new LinkedList<String>(fileEntries);
		LinkedList<String> currentDirectoryEntries = getPathEntries( filePath );
		while( entries.size() > 0 ) {
			String entry = entries.getFirst();
			if( !entry.equals(PARENT_DIRECTORY) ) {
				// stop at the first non dir entry
				break;
			} else {
				currentDirectoryEntries.removeLast();
				entries.removeFirst();
			}
		}
		currentDirectoryEntries.addAll(entries);
		String resultingFilePath = flattenEntries( currentDirectoryEntries );
		return resultingFilePath;
	}

	private boolean isRelativePath(String file) {
		return file.startsWith(PARENT_DIRECTORY);
	}
	
	public void initialize() {
		// nothing to initialize
	}
	
	private static final String PARENT_DIRECTORY = ".."; //$NON-NLS-1$
	/**
	 * Builds components from the end by taking getFileName and then moving to getParentDirectory
	 * until it returns null. Example with JavaIOVfs: "/a/b" yields "b", then "a", then "/" (a
	 * root's name is the whole path), giving ["/","a","b"]; "sys/a.h" gives ["sys","a.h"]. An
	 * empty path gives an empty list.
	 */
	public LinkedList<String> getPathEntries( String path )
	{
		LinkedList<String> fileEntries = new LinkedList<String>();
		
		while( path.length() > 0 ) {
			String fileName = m_cache.getVirtualFS().getFileName( path );
			int slashIndex = fileName.lastIndexOf( m_cache.getVirtualFS().getFileSeperator() );
			
			// A name that still contains the separator is split further, but one ending in the
			// separator, such as a root, stays whole.
			while( (slashIndex != -1) && (slashIndex < fileName.length()-1) ) {
				String file = fileName.substring( slashIndex+1 );
				fileEntries.addFirst( file );
				fileName = fileName.substring( 0, slashIndex );
				slashIndex = fileName.lastIndexOf( m_cache.getVirtualFS().getFileSeperator() );
			}
			
			if( fileName.length() > 0 ) {
				fileEntries.addFirst( fileName );
			}
			
			path = m_cache.getVirtualFS().getParentDirectory(path);
			
			if( path == null ) {
				break;
			}
		}
		
		return fileEntries;
	}
	
	/**
	 * Inverse of getPathEntries: joins components left to right with concatToDirectory, starting
	 * from an empty directory so that the first component is taken as it is.
	 */
	public String flattenEntries( List<String> entries )
	{
		String result = new String();
		
		ListIterator<String> iter = entries.listIterator();
		while( iter.hasNext() ) {
			String value = iter.next();
			result = m_cache.getVirtualFS().concatToDirectory( value, result );
		}
		
		return result;
	}
	
}
