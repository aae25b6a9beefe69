package com.elnerix.analysis.wizards.exportprobeconfig;

import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDefHelper;
import com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDefHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

/**
 * An implementation of the extended datasource tree items.
 */
public class DataSourceTreeItem {

	/* The possible types of datasource tree items */
	public static final int ROOT = 0;
	/**
	 * Values for type. ROOT is used only by the private constructor.
	 */
	public static final int PROJECT = 1;
	public static final int DATASOURCE = 2;

	/** The root of the project resources being viewed. */
	private static DataSourceTreeItem root = null;

	/** The text label visible in the project explorer. */
	private String label;

	/** The node type of this data source tree item. */
	private int type;

	/** The parent tree item. */
	private DataSourceTreeItem parent = null;

	/** The children tree items  of this tree item. */
	private List children;

	/** The underlying resource. */
	private IResource resource = null;

	/** The listener to tree item changes. */
	private IDeltaListener listener = NullDeltaListener.getSoleInstance();

	/** The non anonymous data file set. */
	private static HashSet nonAnonymousDataFiles = null;
	
	/** The resource to tree item mappings map. */
	private static TreeMap resource2TreeItemMappings = new TreeMap();
	
	/** The datasource GUID to tree item mappings map. */
	private static TreeMap datasourceGuid2TreeItemMappings = new TreeMap();

	/**
	 * Instantiates a new data source tree item.
	 * 
	 * @param children the child tree items
	 */
	private DataSourceTreeItem(List children) {
		// The root has no label, resource or parent, so toString returns null for it.
		this.type = this.ROOT;
		this.children = children;
		Iterator iterator = children.iterator();
		while (iterator.hasNext())
		{
			DataSourceTreeItem treeItem = (DataSourceTreeItem) iterator.next();
			// The list is adopted, not copied, and each child is re-parented to the root.
			treeItem.parent = this; 
		}	    
	}

	/**
	 * Instantiates a new data source tree item.
	 * 
	 * @param label the text label visible in the project explorer view
	 * @param type the type of tree item
	 * @param resource the IResource represented by the tree item
	 */
	public DataSourceTreeItem(String label, int type, IResource resource) {
		this.label = label;
		this.type = type;
		this.resource = resource;
		this.children = new ArrayList();
	}

	/**
	 * Instantiates a new data source tree item.
	 * 
	 * @param label the text label visible in the project explorer view
	 * @param type the type of tree item
	 * @param resource the IResource represented by the tree item
	 * @param children the child tree items
	 */
	public DataSourceTreeItem(String label, int type, IResource resource, List children)
	{
		this(label, type, resource);
		// This replaces the empty list set by the other constructor with the caller's list, which
		// is then shared with the caller.
		this.children = children;
		Iterator iterator = children.iterator();
		while (iterator.hasNext())
		{
			DataSourceTreeItem treeItem = (DataSourceTreeItem) iterator.next();
			treeItem.parent = this; 
		}
	}

	/**
	 * Gets the label.
	 * 
	 * @return the text label visible in the project explorer view
	 */
	public String getLabel()
	{
	    return label;
	}

	/**
	 * Gets the type.
	 * 
	 * @return the type of tree item
	 */
	public int getType()
	{
	    return type;
	}

	/**
	 * Gets the resource.
	 * 
	 * @return the underlying IResource
	 */
	public IResource getResource()
	{
	    return resource;
	}

	/**
	 * Resource changed.
	 * 
	 * @param event the resource change event
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		//TODO: use the IResourceChangeEvent to catch Resource create/move/delete events.
	}

	/**
	 * Gets the parent.
	 * 
	 * @return the parent tree item
	 */
	public DataSourceTreeItem getParent() {
		return parent;
	}

	/**
	 * Gets the children.
	 * 
	 * @return the children tree items
	 */
	public List getChildren() {
		return children;
	}

	/**
	 * Adds the root item.
	 * 
	 * @param treeItem the tree item
	 */
	public static void addRootItem(DataSourceTreeItem treeItem) {
		// Requires buildTree to have run, because root is null before that. The item must have a
		// resource, since it is keyed by full path.
		root.children.add(treeItem);
		treeItem.parent = root;
		root.fireAdd(treeItem);
		String fullPath = treeItem.resource.getFullPath().toString();
		resource2TreeItemMappings.put(fullPath, treeItem);
	}

	/**
	 * Adds a tree item.
	 * 
	 * @param treeItem the tree item
	 */
	public void addItem(DataSourceTreeItem treeItem) {
		// The child is linked and its parent is set before the event fires, because listeners read
		// the parent from the event's receiver.
		children.add(treeItem);
		treeItem.parent = this;
		fireAdd(treeItem);
		String fullPath = treeItem.resource.getFullPath().toString();
		resource2TreeItemMappings.put(fullPath, treeItem);
		
		// If this treeItem is a datasource, then add a mapping to the guid->treeItem mapping
        if (treeItem.type == DataSourceTreeItem.DATASOURCE)
        {
			// The GUID mapping is made only if the registry already holds this file. Nothing is
			// loaded here.
			if(DataSourceRegistry.getInstance().containsByFilePath(fullPath))
			{
				DataSourceDef datasource = DataSourceRegistry.getInstance().getDataSourceFromFullPath(fullPath);
				if(datasource != null)
				{
					String dsGUID = datasource.getGUID();
					datasourceGuid2TreeItemMappings.put(dsGUID, treeItem);
				}
			}
        }
	}

	/**
	 * Removes a root item.
	 * 
	 * @param treeItem the tree item
	 */
	public static void removeRootItem(DataSourceTreeItem treeItem) {
		root.children.remove(treeItem);
		// Only this item's listener is replaced. Its descendants keep theirs.
		treeItem.addListener(NullDeltaListener.getSoleInstance());
		// The removed item's parent field is left pointing here.
		root.fireRemove(treeItem);
		String fullPath = treeItem.resource.getFullPath().toString();
		if(resource2TreeItemMappings.containsKey(fullPath))
		{
			resource2TreeItemMappings.remove(fullPath);
		}
	}
	
	/**
	 * Removes a tree item.
	 * 
	 * @param treeItem the tree item
	 */
	public void removeItem(DataSourceTreeItem treeItem) {    
		children.remove(treeItem);
		treeItem.addListener(NullDeltaListener.getSoleInstance());
		fireRemove(treeItem);
		String fullPath = treeItem.resource.getFullPath().toString();
		resource2TreeItemMappings.remove(fullPath);
		
		// If this treeItem is a datasource, then it must be removed from the guid->treeItem mapping
        if (treeItem.type == DataSourceTreeItem.DATASOURCE)
        {
			if(DataSourceRegistry.getInstance().containsByFilePath(fullPath))
			{
				DataSourceDef datasource = DataSourceRegistry.getInstance().getDataSourceFromFullPath(fullPath);
				if(datasource != null)
				{
					String dsGUID = datasource.getGUID();
					datasourceGuid2TreeItemMappings.remove(dsGUID);
				}
			}
        }
	}

	/**
	 * Fire add.
	 * 
	 * @param added the added tree item
	 */
	protected void fireAdd(Object added) {
		listener.add(new DeltaEvent(added));
	}

	/**
	 * Fire remove.
	 * 
	 * @param removed the removed tree item
	 */
	protected void fireRemove(Object removed) {
		listener.remove(new DeltaEvent(removed));
	}

	/**
	 * Adds a delta listener.
	 * 
	 * @param listener the delta listener
	 */
	public void addListener(IDeltaListener listener) {		
		// Only one listener is kept, and adding one replaces the previous listener.
		this.listener = listener;		
	}

	/**
	 * Removes a delta listener.
	 * 
	 * @param listener the delta listener
	 */
	public void removeListener(IDeltaListener listener) {
		// This clears the listener only if the given one is the current listener. Any other
		// listener is left in place.
		if (this.listener.equals(listener)) {
			this.listener = NullDeltaListener.getSoleInstance();
		}		
	}

	/**
	 * Gets a tree item from a resource.
	 * 
	 * @param resource the IResource of the tree item to look up
	 * 
	 * @return the matching data source tree item
	 */
	public static DataSourceTreeItem getFromResource(IResource resource)
	{
		// Returns null when no item has been mapped for this path.
		String fullPath = resource.getFullPath().toString();
		
		if(resource2TreeItemMappings.containsKey(fullPath))
		{
			return (DataSourceTreeItem) resource2TreeItemMappings.get(fullPath);
		}
		
		return null;
	}

	/**
	 * Gets a tree item from a datasource GUID.
	 * 
	 * @param dsGUID the data source GUID of the tree item to look up
	 * 
	 * @return the matching data source tree item
	 */
	public static DataSourceTreeItem getFromDataSourceGUID(String dsGUID)
	{
		// Returns null for an unknown GUID.
		if(datasourceGuid2TreeItemMappings.containsKey(dsGUID))
		{
			Object o = datasourceGuid2TreeItemMappings.get(dsGUID);
			return (DataSourceTreeItem) o;
		}
		
		return null;
	}

	/**
	 * Gets the data sources as tree items based on a list of file resources.
	 * 
	 * @param resources the list of file resource 
	 * 
	 * @return the list of data sources as tree items
	 */
	public static List _getDataSources(IResource[] resources) {
		// This walks folders recursively and considers only files ending in ".datasource". Each
		// file is loaded into the registry if it is absent. Items are mapped by path and GUID
		// here, before they are attached to any parent.
		List dsList = new ArrayList();
		
		for (int i = 0; i< resources.length; i++) {
			if(resources[i].getType() == IResource.FILE) {
				String filename = resources[i].getName();
				if(filename.endsWith(".datasource"))
		        {
					IFile dsFile = (IFile) resources[i];
					String dsName = dsFile.getName();
					String dsFullPath = dsFile.getFullPath().toString();
					String dsOSPath = dsFile.getLocation().toOSString();

					if(!DataSourceRegistry.getInstance().containsByFilePath(dsFullPath))
					{
						DataSourceRegistry.getInstance().loadDataSource(dsFile);
					}
					DataSourceDef datasource = DataSourceRegistry.getInstance().getDataSourceFromFullPath(dsFullPath);

					// This stays null for data sources that are neither HWIC nor SWIC, and the
					// label is then left without a suffix.
					String dsType = null;
					if (datasource._is_a(SLI_HWIC_DataSourceDefHelper.id()))
					{
						dsType = "HWIC";
					}
					else if (datasource._is_a(SLI_SWIC_DataSourceDefHelper.id()))
					{
						dsType = "SWIC";
					}
					
					String dsGUID = datasource.getGUID();
					
					if(dsType != null)
		        	{
		        		// For example, "a.datasource" becomes "a.datasource(HWIC)".
		        		dsName = dsName + "(" + dsType + ")";
		        	}

		        	IProject proj = dsFile.getProject();
		            // Only HWIC data sources become tree items. SWIC and other files are loaded
		            // and labelled but not returned.
		            if ("HWIC".equals(dsType))
		            {
			        	DataSourceTreeItem ds = new DataSourceTreeItem(dsName, DataSourceTreeItem.DATASOURCE, dsFile);
			        	dsList.add(ds);
						resource2TreeItemMappings.put(dsFullPath, ds);
						datasourceGuid2TreeItemMappings.put(dsGUID, ds);
		            }
		        }
			} else if (resources[i].getType() == IResource.FOLDER) {
				IFolder subFolder = (IFolder) resources[i];
				
				IResource[] subResources = null;
				try {
					subResources = subFolder.members();
				} catch (CoreException e) {
					// ignored, handled by the null check below
				}
				
				if (subResources == null) {
					return new ArrayList();
				}
				
				List datasourceItems = _getDataSources(subResources);

				Iterator iterator = datasourceItems.iterator();
				while (iterator.hasNext())
				{	    
					DataSourceTreeItem treeItem = (DataSourceTreeItem) iterator.next();
					dsList.add(treeItem);
				}
			}
		}
		
		return dsList;
	}

	/**
	 * Gets the data sources as tree items based on a project resource.
	 * 
	 * @param project the IProject resource given
	 * 
	 * @return the data sources as tree items
	 */
	public static List getDataSources(IProject project) {
		IResource[] resources = null;
	    try {
	    	resources = project.members();
	    } catch (CoreException e) {
	    	// ignored, handled by the null check below
	    }
	    
	    // If the project's members cannot be read, it gets no data source children.
	    if(resources == null) {
	    	return new ArrayList();
	    }
	    
	    nonAnonymousDataFiles = new HashSet();
	    List datasourceItems = DataSourceTreeItem._getDataSources(resources);
	    
	    return datasourceItems;
	}

	/**
	 * Builds the tree of tree items.
	 * 
	 * @return the root data source tree item
	 */
	public static DataSourceTreeItem buildTree() {
		// The static mappings are not cleared here, so entries from an earlier build stay until
		// they are overwritten or removed. Every project gets an item, even one with no data
		// sources.
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		IProject[] projects = workspaceRoot.getProjects();
		ArrayList projectItems = new ArrayList(projects.length);
		
		for (int i = 0; i < projects.length; ++i) {
			List datasourceItems = DataSourceTreeItem.getDataSources(projects[i]);
			DataSourceTreeItem projectItem = null;
			
			if (datasourceItems.size() > 0) {
				projectItem = new DataSourceTreeItem(projects[i].getName(), DataSourceTreeItem.PROJECT, projects[i], datasourceItems);
			}
			else {
				projectItem = new DataSourceTreeItem(projects[i].getName(), DataSourceTreeItem.PROJECT, projects[i]);
			}
			projectItems.add(projectItem);
			String projFullPath = projects[i].getFullPath().toString();
			resource2TreeItemMappings.put(projFullPath, projectItem);
		}
		
		// The root is replaced, and every project item is re-parented to the new root.
		root = new DataSourceTreeItem(projectItems);
		return root;
	}
	
	/**
	 * To string.
	 * 
	 * @return the label
	 */
	public String toString() {
		return label;
	}
}
