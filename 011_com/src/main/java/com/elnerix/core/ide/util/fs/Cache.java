/*
 * Lazily indexes files under registered directories so that a bare file name can be resolved to
 * full paths. addPath queues a directory with a fresh id. searchFile answers from the
 * name-to-entries map first, and only while the search stays open does it take queued directories
 * one at a time, record them by name and id, list them through the Vfs, cache each file under its
 * name and push subdirectories to the queue head. Every entry keeps the ids of the directories it
 * came from, with 0 marking a registered root, and getRoots walks those ids back to the roots. A
 * Vfs must be set before searching, and initialize drops all state and restarts the ids.
 */
package com.elnerix.core.ide.util.fs;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

public class Cache {
	
	/**
	 * Bit flags a Context returns for each candidate path; ADD_AND_CONTINUE is 3, so the candidate
	 * is kept and the search goes on.
	 */
	static public int STATUS_ADD = 1;
	static public int STATUS_CONTINUE = 2;
	static public int STATUS_ERASE_ALREADY_FOUND = 4;
	static public int STATUS_ADD_AND_CONTINUE = (STATUS_ADD | STATUS_CONTINUE );

	/**
	 * Keyed by file name, lowercased unless case-sensitive; each list holds every path found under
	 * that name, in discovery order.
	 */
	Map<String, LinkedList<Entry>> m_cache = new TreeMap<String, LinkedList<Entry>>();
	/**
	 * Directories still to be listed, head first; m_unCachedIncludesMap indexes the same entries
	 * by path.
	 */
	LinkedList<Entry> m_unCachedIncludes = new LinkedList<Entry>();
	Map<String, Entry> m_unCachedIncludesMap = new TreeMap<String, Entry>();
	/**
	 * Directories already taken off the queue, keyed by their full path (lowercased unless
	 * case-sensitive); m_cachedDirectoriesByID holds the same entries by id for getRoots.
	 */
	Map<String, Entry> m_cachedDirectories = new TreeMap<String, Entry>();
	Map<Integer, Entry> m_cachedDirectoriesByID = new TreeMap<Integer, Entry>();
	
	Filter m_filter = new PassThroughFilter();
	Vfs m_vfs = null;
	
	boolean m_caseSensitive = false;
	/**
	 * Ids start at 1 so that 0 can mark a root's parent.
	 */
	int m_lastDirectoryID = 0;
	
	public interface Filter {
		public boolean shouldIterateDirectory( String path );
	}
	
	public interface Context {
		public int getFileStatus( String path );
	}
	
	public void setFilter( Filter filter ) {
		m_filter = filter;
	}
	
	public Filter getFilter() {
		return m_filter;
	}
	
	public void setVirtualFS( Vfs vfs ) {
		m_vfs = vfs;
	}
	
	public Vfs getVirtualFS() {
		return m_vfs;
	}
	
	public boolean isCaseSensitive() {
		return m_caseSensitive;
	}
	
	public void setCaseSensitive( boolean caseSensitive ) {
		m_caseSensitive = caseSensitive;
	}

	public void addPath( String path, boolean recursive ) {
		addPath( path, recursive, true, 0 );
	}
	
	public LinkedList<String> searchFile( String fileName ) {
		return searchFile( fileName, null );
	}
	
	/**
	 * With a context, each cached hit's flags may clear the results, append to them or stop the
	 * search. Queued directories are loaded only when no hit stopped it, so a name never seen can
	 * list every pending directory.
	 */
	public LinkedList<String> searchFile( String fileName, Context context ) {
		LinkedList<String> rvstr = new LinkedList<String>();
		
		if( !m_caseSensitive )
			fileName = fileName.toLowerCase();
		
		LinkedList<Entry> entries = m_cache.get( fileName );
		if( entries != null ) {
			if( context != null ) {
				Iterator<Entry> iter = entries.iterator();
				while( iter.hasNext() ) {
					Entry entry = iter.next();
					int flags = context.getFileStatus( entry.path );
					if( (flags & STATUS_ERASE_ALREADY_FOUND) != 0 )
						rvstr.clear();
					if( (flags & STATUS_ADD) != 0 )
						rvstr.addLast( entry.path );
					if( (flags & STATUS_CONTINUE) == 0 )
						return rvstr;
				}
				// every cached match asked to continue, so keep searching the uncached directories
			} else {
				// Without a context, the first path ever cached under this name wins.
				rvstr.addLast( entries.iterator().next().path );
				return rvstr;
			}
		}
		
		// load some uncached includes in hopes of finding the file
		boolean done = false;
		// When shouldAbort ends loading early, the partial results are returned and the remaining
		// queue is kept for later searches.
		while( !done && !m_unCachedIncludes.isEmpty() && !shouldAbort() ) {
			idle();
			// get the include
			Entry currentEntry = m_unCachedIncludes.getFirst();
			m_unCachedIncludes.removeFirst();
			m_unCachedIncludesMap.remove( currentEntry.path );
			// The directory counts as cached before it is listed, so addPath treats it as done
			// even if the filter rejects it.
			m_cachedDirectories.put( currentEntry.name, currentEntry );
			m_cachedDirectoriesByID.put( new Integer(currentEntry.id), currentEntry );
			// A rejected directory stays recorded, but none of its files or subdirectories are
			// ever cached.
			if( m_filter.shouldIterateDirectory( currentEntry.path ) ) {
				// get directory iterator
				Vfs.Iterator iter = m_vfs.iterateDirectory( currentEntry.path );
				// iterate it
				while( iter.hasNext(false) && !shouldAbort() ) {
					// The inner loop ignores done, so after a match the rest of this directory is
					// still cached; only the outer loop stops.
					idle();
					String currentIteration = iter.next( false );
					if( m_vfs.isDirectory( currentIteration ) ) {
						// check current iteration for . or ..
						String fileComponent = m_vfs.getFileName( currentIteration );
						boolean hasFile = !fileComponent.equals(".") && !fileComponent.equals(".."); //$NON-NLS-1$ //$NON-NLS-2$
						boolean isAlreadyDirectory = false;
						// For a non-recursive directory, a subdirectory already waiting in the
						// queue is not queued a second time.
						if( hasFile && !currentEntry.recursive ) {
							boolean isAlreadyRoot = (m_unCachedIncludesMap.get( currentIteration ) != null);
							isAlreadyDirectory |= (isAlreadyRoot);
						}
						if( hasFile && !isAlreadyDirectory ) {
							// end=false puts the subdirectory at the queue head, ahead of earlier
							// directories, and this directory's id becomes its parent.
							addPath( currentIteration, currentEntry.recursive, false, currentEntry.id );
						}
					} else {
						// add file to cache
						Entry entry = new Entry();
						createInclude( entry, currentIteration, currentEntry );
						cache( entry );
						
						// check to see if this file is the one were looking for
						if( !done && entry.name.equals( fileName ) ) {
							if( context != null ) {
								int flags = context.getFileStatus( currentIteration );
								// The same flag handling as for cached hits, except that a stop
								// only sets done.
								if( (flags & STATUS_ERASE_ALREADY_FOUND) != 0 )
									rvstr.clear();
								if( (flags & STATUS_ADD) != 0 )
									rvstr.addLast( currentIteration );
								if( (flags & STATUS_CONTINUE) == 0 )
									done = true;
							} else {
								rvstr.addLast( currentIteration );
								done = true;
							}
						}
					}
				}
			}
		}
		
		return rvstr;
	}
	
	/**
	 * Same-named entries stay in the order found, and the same path is not filtered out if added
	 * twice.
	 */
	void cache( Entry entry ) {
		// find the LinkedList we store this under
		LinkedList<Entry> stored = m_cache.get( entry.name );
		
		// create it if need be
		if( stored == null ) {
			stored = new LinkedList<Entry>();
			m_cache.put( entry.name, stored );
		}
		
		stored.addLast( entry );
	}
	
	/**
	 * The filter, Vfs and case setting are kept.
	 */
	public void initialize() {
		m_cache.clear();
		m_unCachedIncludes.clear();
		m_unCachedIncludesMap.clear();
		m_cachedDirectories.clear();
		m_cachedDirectoriesByID.clear();
		m_lastDirectoryID = 0;
	}
	
	/**
	 * Breadth-first walk over parent ids starting from the file's directory. Each directory found
	 * by id adds its own path when one of its parents is 0; otherwise its unseen parent ids are
	 * queued. Example: root R (id 1, parents [0]) holds S (id 2, parents [1]), which holds f; f's
	 * parents [2] lead to S, which queues 1, and R yields its path. Paths come back as registered,
	 * not lowercased, and the list is empty for a file that was never cached.
	 */
	public LinkedList<String> getRoots( String file ) {
		LinkedList<String> rvstr = new LinkedList<String>();
		// look for the file in the dictionary and return a list of all the parents
		Entry entry = findEntry( file );
		if( entry != null ) {
			// first create our list of entry keys
			TreeMap<Integer, Integer> usedIDs = new TreeMap<Integer, Integer>();
			LinkedList<Integer> items = new LinkedList<Integer>();
			Iterator<Integer> iter = entry.parents.iterator();
			while( iter.hasNext() ) {
				Integer id = iter.next();
				items.addLast( id );
			}

			// process the tree of parents
			while( !items.isEmpty() ) {
				Integer entryID = items.getFirst();
				items.removeFirst();
				
				// mark them as processed
				usedIDs.put( entryID, entryID );
				
				// get the entry for the next parent
				Entry parent = m_cachedDirectoriesByID.get(entryID);
				
				// skip ids that have no cached directory
				if( parent != null ) {
					// add all the parents for this entry
					Iterator<Integer> iter2 = parent.parents.iterator();
					while( iter2.hasNext() ) {
						Integer parentID = iter2.next();
						
						// parents with an id of zero are root paths
						if( parentID.intValue() == 0 ) {
							rvstr.add( parent.path );
						} else {
							if( !usedIDs.containsKey(parentID) ) {
								items.addLast( parentID );
							}
						}
					}
				}
			}
		}
		
		return rvstr;
	}
	
	/**
	 * Hooks for subclasses: idle runs before each queued directory and each listed item, and
	 * shouldAbort is polled by both loading loops of searchFile.
	 */
	public void idle() {
		// intentionally empty
	}
	
	public boolean shouldAbort() {
		return false;
	}
	
	int getNextDirectoryID() {
		m_lastDirectoryID += 1;
		return m_lastDirectoryID;
	}
	
	/**
	 * The list is found by the name part, lowercased when needed, but the full path must match
	 * exactly as the Vfs listed it.
	 */
	Entry findEntry( String file ) {
		String fileName = m_vfs.getFileName( file );
		if( !m_caseSensitive )
			fileName = fileName.toLowerCase();
		LinkedList<Entry> list = m_cache.get(fileName);
		if( list != null ) {
			Iterator<Entry> iter = list.iterator();
			while( iter.hasNext() ) {
				Entry entry = iter.next();
				if( entry.path.equals(file) ) {
					return entry;
				}
			}
		}
		return null;
	}
	
	void prependAccessPath( String accessPath, Entry entry ) {
		// intentionally empty
	}
	
	void createInclude( Entry entry, String path, Entry parent ) {
		entry.name = m_vfs.getFileName( path );
		entry.path = path;
		entry.parents.addLast( new Integer(parent.id) );
		
		if( !m_caseSensitive ) {
			entry.name = entry.name.toLowerCase();
		}
		
		entry.recursive = parent.recursive;
	}
	
	/**
	 * The public overload passes end=true and parent 0 to append a root. searchFile passes
	 * end=false and the scanning directory's id. Only directories already taken off the queue are
	 * checked here.
	 */
	void addPath( String path, boolean recursive, boolean end, int parentID ) {
		Entry entry = new Entry();
		entry.name = path;
		entry.path = path;
		entry.parents.addLast( new Integer(parentID) );
		if( !m_caseSensitive )
			entry.name = entry.name.toLowerCase();
		entry.recursive = recursive;
		
		Entry previousEntry = m_cachedDirectories.get(entry.name);
		if( previousEntry != null ) {
			// An already cached directory only gains the new parent id, unless the new request is
			// recursive and the old one was not; in that case it is queued again under a new id
			// with the recursive flag.
			if( previousEntry.recursive || !entry.recursive ) {
				previousEntry.parents.addLast( new Integer(parentID) );
				
				Entry entryUsedForRoot = m_cachedDirectoriesByID.get( new Integer(previousEntry.id) );
				if( entryUsedForRoot != null ) {
					entryUsedForRoot.parents.addLast( new Integer(parentID) );
				}
			} else {
				entry.id = getNextDirectoryID();
				if( end )
					m_unCachedIncludes.addLast(entry);
				else
					m_unCachedIncludes.addFirst(entry);
				m_unCachedIncludesMap.put( entry.path, entry );
			}
		} else {
			entry.id = getNextDirectoryID();
			if( end )
				m_unCachedIncludes.addLast(entry);
			else
				m_unCachedIncludes.addFirst(entry);
			m_unCachedIncludesMap.put( entry.path, entry );
		}
	}
	
	/**
	 * name is the map key: the bare file name for files and the whole path for directories,
	 * lowercased unless case-sensitive. parents holds directory ids, with 0 meaning a registered
	 * root.
	 */
	class Entry {
		public String name;
		public String path;
		boolean recursive;
		LinkedList<Integer> parents;
		int id;
		
		public Entry() {
			recursive = false;
			parents = new LinkedList<Integer>();
			id = 0;
		}
	}
	
	class PassThroughFilter implements Filter {
		public boolean shouldIterateDirectory( String path ) {
			return true;
		}
	}

}
