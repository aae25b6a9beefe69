/*
 * Builds and keeps a static tree of workspace projects, .datasource files, .datafile files and the
 * data objects inside them, and maps that tree to workspace resources. buildTree walks every
 * project through getDataSources. getDataSources first collects each datasource together with the
 * datafiles whose datasource GUID matches it, then lists the remaining datafiles as anonymous
 * entries beside them, telling the two apart with the temporary nonAnonymousDataFiles set. Each
 * node created along the way is indexed in static maps keyed by workspace full path and, for
 * datasources, by GUID; addItem, removeItem and the root operations update those maps as nodes
 * come and go. Changes are reported to a single IDeltaListener per node, and an item waiting for a
 * datasource GUID can register as a create listener so that addItem moves it under that datasource
 * once it is added.
 */
package com.elnerix.analysis.views.datasourceexplorer;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.ListenerList;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDefHelper;
import com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDefHelper;
import com.elnerix.analysis.views.etc.DeltaEvent;
import com.elnerix.analysis.views.etc.IDeltaListener;
import com.elnerix.analysis.views.etc.NullDeltaListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

public class DataSourceTreeItem implements IDataSourceTreeItemCreateListener
{
	/**
	 * Node kinds held in the type field. The constructor turns some of them into fixed display
	 * labels, and _getDataFiles picks them from a data object's type string; some strings yield
	 * two or three nodes of different kinds.
	 */
	public static final int ROOT = 0;
	public static final int PROJECT = 1;
	public static final int DATASOURCE = 2;
	public static final int ANONYMOUS_DATASOURCE = 3;
	public static final int DATAFILE = 4;
	public static final int EVENTTRACEOBJECT = 5;
	public static final int NEXUSTRACEOBJECT = 6;
	public static final int EDGEOBJECT = 7;
	public static final int PERFORMANCEOBJECT = 8;
	public static final int CALLPAIROBJECT = 9;
	public static final int COVERAGEOBJECT = 10;
	public static final int MEMORYOBJECT = 11;
	public static final int TASKOBJECT = 12;
	public static final int MEMORYERROROBJECT = 13;
	public static final int ABTIMEROBJECT = 14;
	public static final int VTBTRACEOBJECT = 15;
	public static final int ETMTRACEOBJECT = 16;
	public static final int GPIOTRACEOBJECT = 17;
	public static final int GPIOGRAPHTRACEOBJECT = 18;
	public static final int SIMTRACEOBJECT = 19;
	public static final int ALUAGUOBJECT = 20;
	public static final int CACHEUSAGEOBJECT = 21;
	public static final int STALLSOBJECT = 22;
	public static final int VTBCODEOBJECT = 23;
	public static final int HCS08TRACEOBJECT = 24;
	public static final int CFv1TRACEOBJECT = 25;
	public static final int CFv1FLATPROFILEROBJECT = 26;
	public static final int HCS08FLATPROFILEROBJECT = 27;
	public static final int LOGOBJECT = 28;
	
	/**
	 * Shared tree root, set by buildTree and reused by later calls until a forced rebuild.
	 * addRootItem and removeRootItem dereference it, so buildTree must run first.
	 */
	private static DataSourceTreeItem root = null;
	
	// instance variable
	private String label;
	private int type;
	/**
	 * GUID of the datasource, datafile or data object this node stands for; project nodes get an
	 * empty string and the root gets none.
	 */
	private String guid;
	/**
	 * GUID of the datasource this item waits for as a create listener; addItem compares it with
	 * the GUID of each newly added DATASOURCE node.
	 */
	private String listen2DSTreeItemGUID;
	/**
	 * Null for the root and for nodes not yet attached; addItem treats a non-null parent as
	 * already placed and ignores the item.
	 */
	private DataSourceTreeItem parent = null;
	/**
	 * Child nodes in display order. getChildren hands out this same list, so changes made through
	 * it alter the tree without firing events or updating the maps.
	 */
	private List children;
	/**
	 * Workspace resource behind the node. Its full path is the key in resource2TreeItemMappings,
	 * so every non-anonymous node passed to addItem, addRootItem or removeItem needs one.
	 */
	private IResource resource = null;
	
	// initialize listener to NullDeltaListener to denote no listener enabled;
	// otherwise listener would be null, which leads to a NullPointerException
	// when add/remove are called (e.g. in removeRootItem())
	private IDeltaListener listener = NullDeltaListener.getSoleInstance();
	
	/**
	 * Full paths of the datafiles already claimed by a datasource during one getDataSources call;
	 * the set exists only within that call and is null otherwise.
	 */
	private static HashSet nonAnonymousDataFiles = null;
	/**
	 * Maps a workspace full path string to its tree node, for projects, datasources and datafiles;
	 * getFromResource uses it to find the node for a resource.
	 */
	private static TreeMap resource2TreeItemMappings = new TreeMap();

	/**
	 * Maps a datasource GUID to its DATASOURCE node; changeGUID rekeys entries, and addItem adds
	 * entries before waking the waiting create listeners.
	 */
	private static TreeMap datasourceGuid2TreeItemMappings = new TreeMap();

	/**
	 * Builds the unlabelled ROOT node from the project nodes and points each one's parent back at
	 * it; the children list is used as given, not copied.
	 */
	private DataSourceTreeItem(List children)
	{
		this.type = DataSourceTreeItem.ROOT;
		this.children = children;
		Iterator iterator = children.iterator();
		while (iterator.hasNext())
		{
			DataSourceTreeItem treeItem = (DataSourceTreeItem)iterator.next();
			treeItem.parent = this;
		}
	}
	/**
	 * Stores the fields with an empty child list, then replaces the given label with a display
	 * label for datasource, datafile and several data-object kinds; kinds not handled below keep
	 * the label passed in.
	 */
	public DataSourceTreeItem(String label, int type, String guid, IResource resource)
	{
		this.label = label;
		this.type	= type;
		this.guid = guid;
		this.resource = resource;
		this.children = new ArrayList();

// Writes one line per created node to standard output.
System.out.println("treeitem: " + label + "; " + String.valueOf(type) + "; " + guid);
		
		// adjust label
		if (this.type == DataSourceTreeItem.DATASOURCE)
		{
			// The two known setup file names map to fixed titles; any other datasource name is
			// kept unless it starts with the VTB setup prefix.
			if (this.label.equals("analysis_simulator_setup.datasource"))
			{
				this.label = "Simulator Profile Results";		
			}
			else if (this.label.equals("analysis_vtb_setup.datasource"))
			{
				this.label = "VTB Profile Results";	
			}
			else if (this.label.startsWith("analysis_vtb_setup"))
			{
				// label is expected to be analysis_vtb_setup<projectName>.datasource
				if (this.label.length() > 30)
				{
					// Drops the first 19 characters and the 11-character ".datasource" suffix. For
					// example, "analysis_vtb_setup_Demo.datasource" has length 34, so
					// substring(19, 23) gives "Demo" and the label becomes "VTB Profile Results -
					// Demo". Names of 30 characters or fewer get the plain title.
					this.label = "VTB Profile Results - " + this.label.substring(19, this.label.length()-11);					
				}
				else
				{
					this.label = "VTB Profile Results";
				}
  		}			
		}
		else if (this.type == DataSourceTreeItem.DATAFILE)
		{
			// analysis_simulator_result0000.datafile
			String dfNumber = "";
			// Finds the run of digits just before the extension. For
			// "analysis_simulator_result0000.datafile", endIndex walks back from the last
			// character to the dot at index 29.
			int begIndex = 0, endIndex = this.label.length() - 1;
			if (endIndex > 0)
			{
				char c = this.label.charAt(endIndex);
				while (c != '.' && endIndex > 0)
				{
					endIndex--;
					c = this.label.charAt(endIndex);
				}
			}
			// endIndex points to the character before the dot
			endIndex--;
			// endIndex was just stepped back to 28, the last '0' in the example. With no dot,
			// endIndex stops at 0 and becomes -1, so the digit scan is skipped and dfNumber stays
			// empty.
			begIndex = endIndex;
			if (endIndex > 0 && endIndex < this.label.length())
			{
				char c = this.label.charAt(begIndex);
				while (c >= '0' && c <= '9' && begIndex > 0)
				{
					begIndex--;
					c = this.label.charAt(begIndex);
				}			
				// begIndex now sits on the first non-digit, index 24 ('t') in the example, so it
				// is moved up one and substring(25, 29) yields "0000". A name that is all digits
				// back to index 0 leaves dfNumber empty.
				if (begIndex > 0)
				{
					begIndex++;
					dfNumber = this.label.substring(begIndex, endIndex+1);				
				}
			}
			
			// The number 0000 marks the current run's results. Every other datafile, including one
			// whose number could not be read, is labelled by the local timestamp of its resource,
			// so DATAFILE nodes need a resource.
			if (dfNumber.equals("0000"))
			{
				this.label = "Current Results";
			}
			else
			{
				this.label = "Save - " + new java.util.Date(resource.getLocalTimeStamp()).toString();
			}
		}
		else if (this.type == DataSourceTreeItem.SIMTRACEOBJECT)
		{
			// Trace and critical-code kinds get generic labels; the data object's own name passed
			// in is discarded for them.
			this.label = "Trace";		
		}
		else if (this.type == DataSourceTreeItem.VTBTRACEOBJECT)
		{
			this.label = "Trace";
		}
		else if (this.type == DataSourceTreeItem.HCS08TRACEOBJECT)
		{
			this.label = "Trace";		
		}
		else if (this.type == DataSourceTreeItem.CFv1TRACEOBJECT)
		{
			this.label = "Trace";
		}
		else if (this.type == DataSourceTreeItem.EDGEOBJECT)
		{
			this.label = "Performance";
		}
		else if (this.type == DataSourceTreeItem.ALUAGUOBJECT)
		{
			this.label = "ALU-AGU";
		}
		else if (this.type == DataSourceTreeItem.CACHEUSAGEOBJECT)
		{
			this.label = "Cache Usage";
		}
		else if (this.type == DataSourceTreeItem.STALLSOBJECT)
		{
			this.label = "Critical Code";
		}
		else if (this.type == DataSourceTreeItem.VTBCODEOBJECT)
		{
			this.label = "Critical Code";
		}
		else if (this.type == DataSourceTreeItem.CFv1FLATPROFILEROBJECT)
		{
			this.label = "Critical Code";
		}
		else if (this.type == DataSourceTreeItem.HCS08FLATPROFILEROBJECT)
		{
			this.label = "Critical Code";
		}
		else if (this.type == DataSourceTreeItem.LOGOBJECT)
		{
			this.label = "Log";
		}
	}
	
	/**
	 * Runs the main constructor for label handling, then replaces its empty list with the given
	 * one and sets each child's parent to this node; the list is adopted, not copied.
	 */
	public DataSourceTreeItem(String label, int type, String guid, IResource resource, List children)
	{
		this(label, type, guid, resource);
		this.children = children;
		Iterator iterator = children.iterator();
		while (iterator.hasNext())
		{
			DataSourceTreeItem treeItem = (DataSourceTreeItem)iterator.next();
			treeItem.parent = this;
		}
	}
	
	public String getLabel()
	{
		return label;
	}
	
	public int getType()
	{
		return type;
	}

	public String getGUID()
	{
		return guid;
	}
	
	public IResource getResource()
	{
		return resource;
	}

	public void resourceChanged(IResourceChangeEvent event) {
	}
	
	public DataSourceTreeItem getParent()
	{
		return parent;
	}
	
	public List getChildren()
	{
		return children;
	}

	/**
	 * Takes over the GUID of a matching node, rekeying datasourceGuid2TreeItemMappings, and
	 * recurses into children paired by position. The other node must have at least as many
	 * children, in the same order, as this one.
	 */
	public void changeGUID(DataSourceTreeItem treeItem)
	{
		datasourceGuid2TreeItemMappings.remove(this.guid);		
		this.guid = treeItem.guid;
		datasourceGuid2TreeItemMappings.put(this.guid, this);

		// Each node in the subtree is rekeyed in the GUID map whatever its kind, so datafile and
		// data-object GUIDs also become keys there.
		for (int i=0; i<children.size(); i++)
		{
			DataSourceTreeItem item = (DataSourceTreeItem)children.get(i);
			DataSourceTreeItem newItem = (DataSourceTreeItem)treeItem.children.get(i);
			if (item != null)
			{
				item.changeGUID(newItem);
			}
		}
	}
	
	// this is a static operation to add a ROOT item to the treeroot, sorted by label
	public static void addRootItem(DataSourceTreeItem treeItem)
	{
		// Inserts before the first existing child whose label sorts after the new one; with
		// children "Alpha" and "Gamma", a "Beta" item goes between them.
		ListIterator iter = root.children.listIterator();
		while (iter.hasNext())
		{
			DataSourceTreeItem item = (DataSourceTreeItem)iter.next();
			if (item.label.compareTo(treeItem.label) > 0)
			{
				// Stepping back once places the cursor before the larger item, so the following
				// add puts the new item in front of it.
				iter.previous();
				iter.add(treeItem);
				break;
			}
			else if (iter.hasNext() == false)
			{
				// No larger label was found, so the item goes at the end; after this add hasNext
				// stays false and the loop ends.
				iter.add(treeItem);					
			}				
		}
		// the loop above does not run when the root has no children yet
		if (!root.children.contains(treeItem))
		{
			root.children.add(treeItem);
		}
		// The parent is set after insertion; unlike addItem, no check here stops the same item
		// from being added twice.
		treeItem.parent = root;
		// fire add event when adding a root item
		root.fireAdd(treeItem);
		
		// Only the path map is updated here; a root item's GUID is not entered in
		// datasourceGuid2TreeItemMappings.
		String fullPath = treeItem.resource.getFullPath().toString();
		resource2TreeItemMappings.put(fullPath, treeItem);
	}
	
	/**
	 * Appends treeItem as the last child, fires an add event on this node's listener, then
	 * registers the item in the maps. Items that already have a parent are ignored, which keeps an
	 * item from appearing under two nodes.
	 */
	public void addItem(DataSourceTreeItem treeItem)
	{
		// treeItem can be either 
		// a project (parent is root)
		// a datafile (parent is directly under project)
		// a eventTrRoot, performance, etc (parent is datafile)
		
		// DO NOT add duplicate
		if (treeItem.parent == null)
		{
			children.add(treeItem);
			treeItem.parent = this;

			// fire add event when adding a child item
			fireAdd(treeItem);

			// anonymous datasources are not put into the mapping tables
			if (treeItem.type != DataSourceTreeItem.ANONYMOUS_DATASOURCE)
			{
				// ANONYMOUS_DATASOURCE nodes skip this block and so have no map entries; the
				// project lookups below find them by scanning children instead.
				String fullPath = treeItem.resource.getFullPath().toString();
				resource2TreeItemMappings.put(fullPath, treeItem);
	
				if (treeItem.type == DataSourceTreeItem.DATASOURCE)
				{
					String dsGUID = treeItem.getGUID();
					datasourceGuid2TreeItemMappings.put(dsGUID, treeItem);
					
					// check to determine if there is any listener waiting for this
					// newly created DATASOURCE treeitem
					Object[] listeners = DataSourceTreeItem.getDataSourceTreeItemCreateListeners();
					// Requires createDataSourceTreeItemCreateListenersList to have run, and each
					// registered listener must have a non-null listen GUID, since equals is called
					// on it.
					for (int i=0;i<listeners.length;i++){
						IDataSourceTreeItemCreateListener listener = (IDataSourceTreeItemCreateListener)listeners[i];
						if ((listener.getListen2DSTreeItemGUID()).equals(treeItem.getGUID())){ 
							// A listener that is itself a tree item moves under treeItem and
							// deregisters within this call; see dataSourceTreeItemCreate.
							listener.dataSourceTreeItemCreate(treeItem);
							
						}
					}
				}
			}

		}
	}
	
	/**
	 * Detaches a top-level item from the root, silences its listener, fires the remove event on
	 * the root's listener and drops its path entry. The item's parent field and its descendants'
	 * entries are left as they are.
	 */
	public static void removeRootItem(DataSourceTreeItem treeItem)
	{
		root.children.remove(treeItem);

		// remove all children listeners
		treeItem.addListener(NullDeltaListener.getSoleInstance());
	
		// fire event when a deletion to a treeitem occurs
		root.fireRemove(treeItem);
		
		// The path comes from the item's resource, so root items must have one, as in addRootItem.
		String fullPath = treeItem.resource.getFullPath().toString();
		if (resource2TreeItemMappings.containsKey(fullPath))
			resource2TreeItemMappings.remove(fullPath);
	}
	
	/**
	 * Removes a direct child and clears its parent so it can be added elsewhere. It then drops the
	 * path entries of the child and of the child's immediate children, and fires the remove event.
	 * Nothing happens when treeItem belongs to another parent.
	 */
	public void removeItem(DataSourceTreeItem treeItem)
	{
		if (treeItem.parent == this)
		{
			treeItem.parent = null;
			// The parent is cleared first; dataSourceTreeItemCreate relies on this so that the
			// following addItem accepts the item.
			children.remove(treeItem);

			// remove the resource mappings of the DataSourceTreeItem children
			if (treeItem.getChildren().size() != 0 &&
				treeItem.getChildren().get(0) instanceof DataSourceTreeItem)
			{
				try
				{
					// Only one level below treeItem is cleared, so removing a project drops its
					// datasource entries but leaves their datafile entries in the path map.
					List chList = treeItem.getChildren();
					Iterator chIter = chList.iterator();
					DataSourceTreeItem currCh;
					while (chIter.hasNext())
					{
						currCh = (DataSourceTreeItem)chIter.next();
						// Children of an anonymous datasource keep their path entries.
						if (treeItem.type != DataSourceTreeItem.ANONYMOUS_DATASOURCE)
						{
							String fullPath = currCh.resource.getFullPath().toString();
							resource2TreeItemMappings.remove(fullPath);
						}
					}		
				}
				catch(java.lang.ClassCastException e)
				{
					// children contain non-DataSourceTreeItem objects
				}
			}
		
		// remove all children listeners
		treeItem.addListener(NullDeltaListener.getSoleInstance());
		
		// fire event when a deletion to a treeitem occurs
       fireRemove(treeItem);

			// The removed item's own entries are dropped last. A DATASOURCE also loses its GUID
			// entry, so getFromDataSourceGUID no longer finds it.
			if (treeItem.type != DataSourceTreeItem.ANONYMOUS_DATASOURCE)
			{
				String fullPath = treeItem.resource.getFullPath().toString();
				resource2TreeItemMappings.remove(fullPath);

				if (treeItem.type == DataSourceTreeItem.DATASOURCE)
				{
					String dsGUID = treeItem.getGUID();
					datasourceGuid2TreeItemMappings.remove(dsGUID);
				}
			}				
		}
	}

	/**
	 * Sends to whichever listener is set; the default NullDeltaListener lets these calls run when
	 * no listener is attached.
	 */
	protected void fireAdd(Object added)
	{
		listener.add(new DeltaEvent(added));
	}
	    
	protected void fireRemove(Object removed)
	{
		listener.remove(new DeltaEvent(removed));
	}

	/**
	 * Replaces any previous listener, since a node holds only one. removeItem and removeRootItem
	 * pass the null listener here to silence the removed node.
	 */
	public void addListener(IDeltaListener listener)
	{
		this.listener = listener;
	}

	public IDeltaListener getListener()
	{
		return listener;
	}
	
	// the treeitem only supports a single listener
	public void removeListener(IDeltaListener listener)
	{
		// Resets to the null listener only when the given listener is the one currently set, so
		// removing an old listener leaves the current one attached.
		if (this.listener.equals(listener))
		{
			this.listener = NullDeltaListener.getSoleInstance();
		}
	}
	
	/**
	 * Looks up the resource's workspace full path string. Returns null for resources never mapped,
	 * which includes anonymous datasources and any resource added only as a data-object node.
	 */
	public static DataSourceTreeItem getFromResource(IResource resource)
	{
		String fullPath = resource.getFullPath().toString();

		if (resource2TreeItemMappings.containsKey(fullPath))
		{
			DataSourceTreeItem item = (DataSourceTreeItem)resource2TreeItemMappings.get(fullPath);

			return item;
		}
		else
			return null;
	}
	
	/**
	 * Returns null when no DATASOURCE node with that GUID was built or added.
	 */
	public static DataSourceTreeItem getFromDataSourceGUID(String dsGUID)
	{
		if (datasourceGuid2TreeItemMappings.containsKey(dsGUID))
		{
			Object o = datasourceGuid2TreeItemMappings.get(dsGUID);
			DataSourceTreeItem dsItem = (DataSourceTreeItem)o;
			return dsItem;
		}
		else
			return null;
	}
	
	/**
	 * Scans only the direct children of the project node found by path; returns false when the
	 * project has no node.
	 */
	public static boolean hasAnonymousDataSource(IProject project)
	{
		String fullPath = project.getFullPath().toString();

		if (resource2TreeItemMappings.containsKey(fullPath))
		{
			DataSourceTreeItem projectItem = (DataSourceTreeItem)resource2TreeItemMappings.get(fullPath);
			
			Iterator iterator = projectItem.children.iterator();
			while (iterator.hasNext())
			{
				DataSourceTreeItem treeItem = (DataSourceTreeItem)iterator.next();
				if (treeItem.type == DataSourceTreeItem.ANONYMOUS_DATASOURCE)
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns the first anonymous datasource child of the project node, or null when the project
	 * has no node or no such child.
	 */
	public static DataSourceTreeItem getAnonymousDataSource(IProject project)
	{
		String fullPath = project.getFullPath().toString();

		if (resource2TreeItemMappings.containsKey(fullPath))
		{
			DataSourceTreeItem projectItem = (DataSourceTreeItem)resource2TreeItemMappings.get(fullPath);
			
			Iterator iterator = projectItem.children.iterator();
			while (iterator.hasNext())
			{
				DataSourceTreeItem treeItem = (DataSourceTreeItem)iterator.next();
				if (treeItem.type == DataSourceTreeItem.ANONYMOUS_DATASOURCE)
				{
					return treeItem;
				}
			}
		}
		return null;
	}	

	// dsGUID - the guid of confirmed (non-anonymous) datasource
	public static List _getDataFiles(IResource[] resources, String dsGUID)
	{
		// Walks the resources recursively and returns DATAFILE nodes, each with its data-object
		// children, for datafiles whose recorded datasource GUID equals dsGUID. Must run while
		// getDataSources holds nonAnonymousDataFiles, since each match is added to that set.
		List dfList = new ArrayList();
		for (int i=0;i<resources.length;i++)
		{
			if (resources[i].getType() == IResource.FILE)  // check to determine
															// if this is a file and not a folder
			{
				String filename = resources[i].getName();
				if (filename.endsWith(".datafile"))
				{
					IFile dfFile = (IFile)resources[i];
					String dfFullPath = dfFile.getFullPath().toString();
					
					String dfFilePath = dfFile.getLocation().toPortableString();
					File f = new File(dfFilePath);
					
					// Files whose location does not exist on disk are skipped, even when the
					// workspace still lists them.
					if (true == f.exists())
					{
						DataFileDef dataFile;
						// Reuses a datafile already in the registry and loads it otherwise; a null
						// result skips the file.
						if (DataFileRegistry.getInstance().contains(dfFullPath))
						{
							dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
						}
						else
						{
							dataFile = DataFileRegistry.getInstance().loadDataFile((IFile)resources[i]);
						}

						try
						{
							if (dataFile != null)
							{
								String dfCollectorGUID = dataFile.getDataSourceGUID();
								// Datafiles of other datasources are left out here;
								// _getAnonymousDataFiles picks them up later if no datasource
								// claims them.
								if (dsGUID.equals(dfCollectorGUID))
								{					
						
									DataObjDef[] dataObjs = dataFile.getDataObjs();
									List doList = new ArrayList();	
									for (int j=0;j<dataObjs.length;j++)
									{
										String doGUID = dataObjs[j].getGUID();
										
										DataSourceTreeItem dobj = null;
										
										String doType = dataObjs[j].getType();
										// Type strings not listed below produce no node, so a
										// datafile holding only unknown types becomes a DATAFILE
										// node without children.
										if (doType.equals("EventTrace"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.EVENTTRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("NexusTrace"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.NEXUSTRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("VTBTrace"))
										{
											// One data object can yield several nodes sharing its
											// GUID. VTB traces give a trace view and a
											// critical-code view, and HCS08 and CFv1 traces add a
											// log view as well.
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.VTBTRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.VTBCODEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("HCS08Trace"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.HCS08TRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.HCS08FLATPROFILEROBJECT, doGUID, dfFile);
											doList.add(dobj);
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.LOGOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("CFv1Trace"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.CFv1TRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.CFv1FLATPROFILEROBJECT, doGUID, dfFile);
											doList.add(dobj);
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.LOGOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("SimTrace"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.SIMTRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("ETMTrace"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.ETMTRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("GPIOTrace"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.GPIOTRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.GPIOGRAPHTRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("Stalls"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.STALLSOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("AluAgu"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.ALUAGUOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("Performance"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.PERFORMANCEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("CallPair"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.CALLPAIROBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("Coverage"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.COVERAGEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("Memory"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.MEMORYOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("Task"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.TASKOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("MemoryErrors"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.MEMORYERROROBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("ABTimer"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.ABTIMEROBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("SimCacheUsage"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.CACHEUSAGEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										
									}																									
									DataSourceTreeItem df;
									// Both constructors give the DATAFILE node a "Current Results"
									// or timestamp label derived from its file name.
									if (doList.size() > 0)
									{
										df = new DataSourceTreeItem(dfFile.getName(),DataSourceTreeItem.DATAFILE,dataFile.getGUID(), dfFile, doList);
									}
									else
									{
										df = new DataSourceTreeItem(dfFile.getName(), DataSourceTreeItem.DATAFILE,dataFile.getGUID(), dfFile);
									}
									dfList.add(df);
									
									// Records the claim so the anonymous pass skips this file,
									// then maps its path; the data-object nodes themselves get no
									// map entries.
									nonAnonymousDataFiles.add(dfFullPath);
									// put the datafile into the resource2treeitem map
									resource2TreeItemMappings.put(dfFullPath, df);
								}
							}
						}
						catch (DataException exc)
						{
							exc.printStackTrace();
						}
					}
				}
			}
			else if (resources[i].getType() == IResource.FOLDER)
			{
				IFolder subFolder = (IFolder)resources[i];
				IResource subResources[] = null;
				try
				{
					subResources = subFolder.members();
				}
				catch (org.eclipse.core.runtime.CoreException exc)
				{}
				if (subResources == null)
				{
					// A folder whose members cannot be read ends this level with an empty list,
					// which also discards the datafiles gathered before it at this level.
					return new ArrayList(); 
				}
				// Results from the subfolder are appended after those found so far, so the order
				// follows the workspace member order, depth first.
				List datafileItems = _getDataFiles(subResources, dsGUID);
	
				Iterator iterator = datafileItems.iterator();
				while (iterator.hasNext())
				{
					DataSourceTreeItem treeItem = (DataSourceTreeItem)iterator.next();
					dfList.add(treeItem);
				}			
			}
		}
		return dfList;
	}
	
	public static List _getAnonymousDataFiles(IResource[] resources)
	{
		// Performs the same walk and node building as _getDataFiles, but keeps only the datafiles
		// whose path is absent from nonAnonymousDataFiles. getDataSources calls it after
		// _getDataSources so that the set is complete.
		Vector dfList = new Vector();
		for (int i=0;i<resources.length;i++)
		{
			int resType = resources[i].getType();
			if (resType == IResource.FILE)  // check to determine
													// if this is a file and not a folder
			{
				String filename = resources[i].getName();
				if (filename.endsWith(".datafile"))
				{
					IFile dfFile = (IFile)resources[i];
					String dfFullPath = dfFile.getFullPath().toString();
					
					String dfFilePath = dfFile.getLocation().toPortableString();
					File f = new File(dfFilePath);
					
					if (true == f.exists())
					{
						DataFileDef dataFile;
						if (DataFileRegistry.getInstance().contains(dfFullPath))
						{
							dataFile = DataFileRegistry.getInstance().getDataFile(dfFullPath);
						}
						else
						{
							dataFile = DataFileRegistry.getInstance().loadDataFile((IFile)resources[i]);
						}

						try
						{
							if (dataFile != null)
							{
								dataFile.getDataSourceGUID();
								
								// dataFiles that have corresponding DataSources are non-anonymous;
								// datafiles that do not have any corresponding DataSources are treated as 
								// anonymous data files
								if (!nonAnonymousDataFiles.contains(dfFullPath))
								{
									// Datafiles left unclaimed are listed beside the datasources
									// rather than under one.
									DataObjDef[] dataObjs = dataFile.getDataObjs();
									List doList = new ArrayList();
									for (int j=0;j<dataObjs.length;j++)
									{
										String doGUID = dataObjs[j].getGUID();
										
										DataSourceTreeItem dobj = null;
										
										String doType = dataObjs[j].getType();
										if (doType.equals("EventTrace"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.EVENTTRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("NexusTrace"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.NEXUSTRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("VTBTrace"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.VTBTRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.VTBCODEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("HCS08Trace"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.HCS08TRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.HCS08FLATPROFILEROBJECT, doGUID, dfFile);
											doList.add(dobj);
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.LOGOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("CFv1Trace"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.CFv1TRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.CFv1FLATPROFILEROBJECT, doGUID, dfFile);
											doList.add(dobj);
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.LOGOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("SimTrace"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.SIMTRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("ETMTrace"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.ETMTRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("GPIOTrace"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.GPIOTRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.GPIOGRAPHTRACEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("Stalls"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.STALLSOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("AluAgu"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.ALUAGUOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("Performance"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.PERFORMANCEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("CallPair"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.CALLPAIROBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("Coverage"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.COVERAGEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("Memory"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.MEMORYOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("Task"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.TASKOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("MemoryErrors"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.MEMORYERROROBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("ABTimer"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.ABTIMEROBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										else if (doType.equals("SimCacheUsage"))
										{
											dobj = new DataSourceTreeItem(dataObjs[j].getName(), DataSourceTreeItem.CACHEUSAGEOBJECT, doGUID, dfFile);
											doList.add(dobj);
										}
										
									}
									DataSourceTreeItem df;
									if (doList.size() > 0)
									{
										df = new DataSourceTreeItem(dfFile.getName(), DataSourceTreeItem.DATAFILE,dataFile.getGUID(), dfFile, doList);
									}
									else
									{
										df = new DataSourceTreeItem(dfFile.getName(), DataSourceTreeItem.DATAFILE,dataFile.getGUID(), dfFile);
									}
									// The DATAFILE node goes straight into the result, which
									// getDataSources appends after the project's datasource nodes.
									dfList.add(df);
									// put the datafile into the resource2treeitem map
									resource2TreeItemMappings.put(dfFullPath, df);
								}
							}
						}
						catch (DataException exc)
						{
							exc.printStackTrace();
						}
					}
				}
			}
			else if (resType == IResource.FOLDER)
			{
				IFolder subFolder = (IFolder)resources[i];
				IResource subResources[] = null;
				try
				{
					subResources = subFolder.members();
				}
				catch (org.eclipse.core.runtime.CoreException exc)
				{}
				if (subResources == null)
				{
					// As in _getDataFiles, an unreadable folder empties the result for this level.
					return new ArrayList(); 
				}
				List datafileItems = _getAnonymousDataFiles(subResources);
	
				Iterator iterator = datafileItems.iterator();
				while (iterator.hasNext())
				{
					DataSourceTreeItem treeItem = (DataSourceTreeItem)iterator.next();
					dfList.add(treeItem);
				}			
			}
		}
		return dfList;
	}
	
	public static List _getDataSources(IResource[] resources)
	{
		// Walks the resources recursively and returns a DATASOURCE node for each existing
		// .datasource file. Each node has as children the datafiles of its project that carry its
		// GUID, and each is recorded in both static maps.
		List dsList = new ArrayList();
		for (int i=0;i<resources.length;i++)
		{
			if (resources[i].getType() == IResource.FILE)  // check to determine
															// if this is a file and not a folder
			{
				String filename = resources[i].getName();
				if (filename.endsWith(".datasource"))
				{
					IFile dsFile = (IFile)resources[i];
					String dsFilePath = dsFile.getLocation().toPortableString();
					File f = new File(dsFilePath);

					if (true == f.exists())
					{
						String dsName = dsFile.getName();

						String dsFullPath = dsFile.getFullPath().toString();						
						
						// Loads the datasource into the registry on first sight so the lookup
						// below can find it by full path.
						if (!DataSourceRegistry.getInstance().containsByFilePath(dsFullPath))
						{
							DataSourceRegistry.getInstance().loadDataSource(dsFile);
						}
						DataSourceDef datasource = DataSourceRegistry.getInstance().getDataSourceFromFullPath(dsFullPath);
							
							String dsType;
							dsType = null;
							
							
							// HWIC and SWIC datasources get their kind appended to the label, for
							// example "board.datasource(HWIC)".
							if (datasource._is_a(SLI_HWIC_DataSourceDefHelper.id()))
							{
								dsType = "HWIC";
							}
							else if (datasource._is_a(SLI_SWIC_DataSourceDefHelper.id()))
							{
								dsType = "SWIC";
							}
							
							String dsGUID;					
							DataSourceTreeItem ds;
							dsGUID = datasource.getGUID();
								
							if (dsType != null)
								dsName = dsName + "(" + dsType + ")";

							IProject parentProject = dsFile.getProject();
							
							List datafileItems = null;
							try
							{
								// Datafiles are searched across the whole project, not only the
								// folder holding the datasource, so a datasource in a subfolder
								// still finds datafiles at the project top.
								IResource[] projectResources = parentProject.members();
								if (projectResources != null)
								{
									datafileItems = _getDataFiles(projectResources, dsGUID); //datafileItems will contain only non-Anonymous datafiles
								}
							}
							catch (org.eclipse.core.runtime.CoreException exc)
							{}
							// A failed member listing, or no matching datafile, gives a datasource
							// node without children.
							if (datafileItems != null && datafileItems.size() > 0)
							{
								ds = new DataSourceTreeItem(dsName, DataSourceTreeItem.DATASOURCE, datasource.getGUID(), dsFile, datafileItems);
							}
							else
							{
								ds = new DataSourceTreeItem(dsName, DataSourceTreeItem.DATASOURCE, datasource.getGUID(), dsFile);
							}
							// Nodes are mapped here directly, not through addItem, so no events
							// fire and no create listeners are notified.
							dsList.add(ds);
							
							// put the datasource into the resource2treeitem map
							resource2TreeItemMappings.put(dsFullPath, ds);
							// put the datasource into the datasource guid2treeitem map
							datasourceGuid2TreeItemMappings.put(dsGUID, ds);
						}
					}
			}
			else if (resources[i].getType() == IResource.FOLDER)
			{
				IFolder subFolder = (IFolder)resources[i];
				IResource subResources[] = null;
				try
				{
					subResources = subFolder.members();
				}
				catch (org.eclipse.core.runtime.CoreException exc)
				{}
				if (subResources == null)
				{
					// An unreadable subfolder ends this level with an empty list, dropping the
					// datasources already found at it.
					return new ArrayList(); 
				}
				List datasourceItems = _getDataSources(subResources);
	
				Iterator iterator = datasourceItems.iterator();
				while (iterator.hasNext())
				{
					DataSourceTreeItem treeItem = (DataSourceTreeItem)iterator.next();
					dsList.add(treeItem);
				}			
			}
		}
		return dsList;
	}

	public static List getDataSources(IProject project)
	{
		// Returns the project's datasource nodes followed by its anonymous datafile nodes, or an
		// empty list when the project members cannot be read.
		IResource[] resources = null;
		try
		{
			resources = project.members();
		}
		catch (org.eclipse.core.runtime.CoreException exc)
		{}
		if (resources == null)
		{
			return new ArrayList(); 
		}
		// collect all non-anonymous datafiles while the datasources are gathered
		nonAnonymousDataFiles = new HashSet();
		// Datasources must be gathered first, since this call fills nonAnonymousDataFiles with
		// every datafile they claim.
		List datasourceItems = _getDataSources(resources);
		// For example, with one datasource of GUID G and datafiles a (GUID G) and b (GUID H), the
		// list is the datasource node holding a, followed by a DATAFILE node for b.
		datasourceItems.addAll(_getAnonymousDataFiles(resources));
		// Cleared so the set lives only for the duration of this call.
		nonAnonymousDataFiles = null;
		
		return datasourceItems;
	}

	/**
	 * Builds the tree once and returns the cached root on later calls unless forceRebuild is true;
	 * being synchronized, only one thread builds at a time. Every workspace project gets a node,
	 * whether or not it has datasources.
	 */
	public synchronized static DataSourceTreeItem buildTree(boolean forceRebuild)
	{
		// return the existing tree unless a rebuild is forced
		if (forceRebuild == false && root != null)
		{
			// A rebuild does not clear the static maps: paths found again overwrite their entries,
			// and entries for resources gone from the workspace remain.
			return root;
		}
		
		System.out.println("DataSourceTreeItem::buildTree");
		
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IProject[] projects = workspaceRoot.getProjects();
		ArrayList projectItems = new ArrayList(projects.length);
		for (int i=0; i<projects.length; i++)
		{
			List datasourceItems = getDataSources(projects[i]);
			DataSourceTreeItem projectItem = null;
			if (datasourceItems.size() > 0)
			{
				// Project nodes carry an empty GUID and hold their resource, which the path map
				// uses.
				projectItem = new DataSourceTreeItem(projects[i].getName(), DataSourceTreeItem.PROJECT, "", projects[i], datasourceItems);
			}
			else
			{
				projectItem = new DataSourceTreeItem(projects[i].getName(), DataSourceTreeItem.PROJECT, "", projects[i]);			
			}
			projectItems.add(projectItem);
			// put the project into the resource2treeitem map
			String projFullPath = projects[i].getFullPath().toString();
			resource2TreeItemMappings.put(projFullPath, projectItem);
		}
		// The root is replaced only after all project nodes exist. The new root starts with the
		// null listener, so a listener set on the previous root must be set again.
		root = new DataSourceTreeItem(projectItems);
		return root;
	}
	
	/**
	 * Returns the display label, which is null for the root.
	 */
	public String toString()
	{
		return label;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	//							Event Listeners									//
    //////////////////////////////////////////////////////////////////////////////

	// the list of all listeners
	private static ListenerList dsTreeItemCreateListeners;

    /**
     * Must be called before any create listener is added and before addItem adds a DATASOURCE
     * node, since both use this list.
     */
    public static void createDataSourceTreeItemCreateListenersList() {
		dsTreeItemCreateListeners = new ListenerList(1);
    }
	
    /**
     * Empties and drops the list; adding, removing or getting listeners afterwards requires a new
     * list first.
     */
    public static void disposeDataSourceTreeItemCreateListenersList() {
		dsTreeItemCreateListeners.removeAll();
		dsTreeItemCreateListeners = null;
    }

	// this is a static operation for anybody interested in items created, use this static method.
	public static void addDataSourceTreeItemCreateListener(IDataSourceTreeItemCreateListener listener) {
		// Listeners receive dataSourceTreeItemCreate when addItem adds a DATASOURCE node whose
		// GUID equals their listen GUID.
		dsTreeItemCreateListeners.add(listener);
	}
	public static void removeDataSourceTreeItemCreateListener(IDataSourceTreeItemCreateListener listener) {
		dsTreeItemCreateListeners.remove(listener);
    }
	/**
	 * Returns the listeners as an array; addItem walks it and casts each entry to
	 * IDataSourceTreeItemCreateListener.
	 */
	public static Object[] getDataSourceTreeItemCreateListeners() {
		return dsTreeItemCreateListeners.getListeners();
    }
	
	/**
	 * Moves this item from its current parent under the newly added datasource node, then
	 * deregisters itself so it is not called for later datasources. This item must have a parent,
	 * and removeItem must come before addItem because addItem ignores items whose parent is set.
	 */
	public void dataSourceTreeItemCreate(DataSourceTreeItem dataSourceTreeItem) {
		// change the item as a child of datasource item
		this.parent.removeItem(this);
		// addItem fires the add event on the datasource node and, unless this item is anonymous,
		// maps its path again after removeItem dropped it.
		dataSourceTreeItem.addItem(this);
		// now remove the anonymous itself from the list, because its no longer needed.
		removeDataSourceTreeItemCreateListener((IDataSourceTreeItemCreateListener)this);
	}
	
	public String getListen2DSTreeItemGUID() {
		return this.listen2DSTreeItemGUID;
	}
	
	/**
	 * Must be set before registering as a create listener, since addItem compares against this
	 * value.
	 */
	public void setListen2DSTreeItemGUID(String dsTreeItemGUID) {
		this.listen2DSTreeItemGUID = dsTreeItemGUID;
	}
}
