package com.elnerix.core.ide.projectsview.views;

import com.elnerix.core.ide.projectsview.deferred.DeferredTreeViewer;
import com.elnerix.core.ide.projectsview.engine.IColumn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.core.model.CModelException;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.IArchive;
import org.eclipse.cdt.core.model.IArchiveContainer;
import org.eclipse.cdt.core.model.IBinary;
import org.eclipse.cdt.core.model.IBinaryContainer;
import org.eclipse.cdt.core.model.IBinaryModule;
import org.eclipse.cdt.core.model.ICContainer;
import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.core.model.ICModel;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.core.model.IDeferredLoading;
import org.eclipse.cdt.core.model.IInclude;
import org.eclipse.cdt.core.model.INamespace;
import org.eclipse.cdt.core.model.IParent;
import org.eclipse.cdt.core.model.ISourceReference;
import org.eclipse.cdt.core.model.ISourceRoot;
import org.eclipse.cdt.core.model.ITranslationUnit;
import org.eclipse.cdt.core.model.IWorkingCopy;
import org.eclipse.cdt.internal.core.model.Binary;
import org.eclipse.cdt.internal.core.model.ExternalTranslationUnit;
import org.eclipse.cdt.internal.core.model.TranslationUnit;
import org.eclipse.cdt.ui.CElementGrouping;
import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.cdt.ui.IncludesGrouping;
import org.eclipse.cdt.ui.NamespacesGrouping;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IPersistableSourceLocator;
import org.eclipse.debug.core.model.ISourceLocator;
import org.eclipse.debug.core.sourcelookup.IPersistableSourceLocator2;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * Provides the children of C elements.
 *
 */
public class PVBaseCElementContentProvider implements ITreeContentProvider {
	protected static final Object[] NO_CHILDREN= new Object[0];
	
	protected boolean fProvideMembers= false;
	protected boolean fProvideBinaryMembers= false;
	protected boolean fProvideWorkingCopy= false;
	protected boolean fIncludesGrouping= false;
	protected boolean fNamespacesGrouping= false;
	
	protected DeferredTreeViewer fViewer = null;
	/**
	 * Keyed by the ICProject or IProject object; filled by getCachedWrapper.
	 */
	protected HashMap<Object, IProjectWrapper> fProjectWrapperCache = new HashMap<Object, IProjectWrapper>();
	Object currentInput = null;
	
	/**
	 * Creates a new content provider for C elements. It returns the top level C projects
	 * when it is used as getChildren.
	 */
	public PVBaseCElementContentProvider() {
		// Members, binary members and working copies are all off by default.
		this(false, false, false);
	}

	/**
	 * Creates a new content provider for c elements. The element <code>getChildren</code> method is 
	 * specified using the provideMembers parameter. If set C element working copies of translation
	 * units are provided.
	 */
	public PVBaseCElementContentProvider(boolean provideMembers, boolean provideBinaryMembers, boolean provideWorkingCopy) {
		fProvideMembers= provideMembers;
		fProvideBinaryMembers= provideBinaryMembers;
		fProvideWorkingCopy= provideWorkingCopy;
	}
	
	/**
	 * Returns <code>true</code> if the view is set to hierarchy mode
	 */
	protected boolean isHierarchyMode() {
		// subclasses override this method
		return true;
	}
	
	public boolean getProvideMembers() {
		return fProvideMembers;
	}
	
	public boolean getProvideBinaryMembers() {
		return fProvideBinaryMembers;
	}
	
	public void setProvideMembers(boolean provide){
		fProvideMembers= provide;
	}
	
	public void setProvideBinaryMembers(boolean provide){
		fProvideBinaryMembers= provide;
	}
	
	public void setProvideWorkingCopy(boolean provide){
		fProvideWorkingCopy= provide;
	}
	
	public boolean getProvideWorkingCopy(){
		return fProvideWorkingCopy;
	}
	
	public boolean areIncludesGroup() {
		return fIncludesGrouping;
	}
	
	public void setIncludesGrouping(boolean isGrouping) {
		fIncludesGrouping = isGrouping;
	}
	
	public boolean areNamespacesGroup() {
		return fNamespacesGrouping;
	}

	public void setNamespacesGrouping(boolean isGrouping) {
		fNamespacesGrouping = isGrouping;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Remembered so shouldListDynamicBinaryContent can compare a binary with the current
		// input.
		currentInput = newInput;
		// Throws ClassCastException unless the viewer is a DeferredTreeViewer.
		if (this.fViewer != (DeferredTreeViewer)viewer) {
			this.fViewer = (DeferredTreeViewer)viewer;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */	
	public void dispose() {
	// do nothing
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object element) {
		// The viewer input's top-level elements go through the same path as any node's children.
		return getChildren(element);
	}
	
	/*
	 * Returns a flattened list of children
	 */
	Object[] flattenDirectories(Object[] children, IDeferredLoading.ICollector collector, IProgressMonitor monitor) throws CModelException {
		// A null input means the children are still loading, and null is passed back so the caller
		// can tell that apart from an empty list.
		if (children == null) {
			// if children are not ready
			return null;
		}
		LinkedList children1= new LinkedList();
		LinkedList currPos = new LinkedList();
		for( Object obj : children ) {
			currPos.add(obj);
		}
		// Breadth-first walk. Containers and folders are expanded but never emitted themselves;
		// only leaves reach the collector and the result. On cancel, the loop stops and the leaves
		// found so far are returned.
		while( currPos.size() > 0 && !monitor.isCanceled() ) {
			Object obj = currPos.getFirst();
			currPos.removeFirst();
			Object[] objs= null;
			if (obj instanceof ICContainer) {
				objs = getCResources((ICContainer)obj);
			}
			else if (obj instanceof IFolder) {
				objs = getResources((IFolder)obj);
			}
			else if (obj instanceof IBinary && shouldListBinaryContent((IBinary)obj)) {
				// Contents of binaries are considered virtual children
				objs = ((IBinary)obj).getChildren();
				// A listable binary is kept in the result as well as expanded, so it sits next to
				// its own members, for example [bin, f1, f2].
				if (shouldDisplay(obj))
					children1.add(obj);
			}
			if( objs != null ) {
				for( Object child : objs ) {
					currPos.add(child);	// add to unexplored
				}
			} else {
				if (shouldDisplay(obj)) {
					collector.add(obj, monitor);
					children1.add(obj);	// add to fully explored
				}
			}
		}
		return children1.toArray(new Object[] {});
	}
	
	/**
	 * Returns whether the given element should be displayed
	 */
	protected boolean shouldDisplay(Object obj) {
		// subclasses override this method
		return true;
	}
	
	Object[] finalizeObjects(Object []in, IDeferredLoading.ICollector collector, IProgressMonitor monitor) {
		if( isHierarchyMode() ) {
			return in;
		}
		// If flattening throws, 'in' was never reassigned, so the unflattened input is returned.
		try {
			in = flattenDirectories(in, collector, monitor);
		} catch(CModelException cme) {
			
		}
		return in;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object element) {
		// Only instances of the TranslationUnit class are wrapped, and they are replaced in place
		// in the array that getUnWrappedChildren returned, not in a copy.
		Object[] children = getUnWrappedChildren(element);
		if (children != null){
			for (int i = 0; i < children.length; i++) {
				if (children[i] instanceof TranslationUnit) {
					children[i] = new TranslationUnitWrapper((TranslationUnit)children[i], this.fViewer, this);
				}
			}
			return children;
		}
		return children;
	}

	public Object[] getUnWrappedChildren(Object element) {

		if (!exists(element)) {
			return NO_CHILDREN;
		}
		try {
			if (element instanceof ICModel)
				return getCProjects((ICModel)element);

			// Wrappers are tested before ICProject and IProject so that a cached wrapper answers
			// for its own project.
			if (element instanceof ProjectWrapper)
				return ((ProjectWrapper)element).getChildren();
			
			if (element instanceof CProjectWrapper) {
				return ((CProjectWrapper) element).getChildrenObjects();
			}
			
			if (element instanceof ICProject) {
				return getSourceRoots((ICProject)element);
			}

			if (element instanceof ICContainer)
				return getCResources((ICContainer)element);

			// A translation unit never reaches the later ISourceReference/IParent branch because
			// of the else-if chain. Without members enabled, or outside hierarchy mode, it gets
			// NO_CHILDREN.
			if (element instanceof ITranslationUnit) {
				if (fProvideMembers && isHierarchyMode()) {
					ITranslationUnit cunit= (ITranslationUnit)element;
					// Prefer the shared working copy so the tree shows the editor's unsaved
					// content; if none exists, the saved unit is used.
					if (fProvideWorkingCopy && !(element instanceof IWorkingCopy)) {
						IWorkingCopy workingCopy= cunit.findSharedWorkingCopy(CUIPlugin.getDefault().getBufferFactory());
						if (workingCopy != null)
							cunit= workingCopy;
					}
					return getTranslationUnitChildren(cunit);
				}
			} else if( element instanceof IBinary && shouldListDynamicBinaryContent(element) ) {
				return ((IBinary)element).getChildren();
			} else if (element instanceof IArchive && isHierarchyMode()) {
				// Contents of archives are provided in the same way as for binaries
				return ((IArchive)element).getChildren();
			} else if( element instanceof IBinaryModule ) {
				return ((IBinaryModule)element).getChildren();
			} else if( element instanceof ISourceReference && element instanceof IParent ) {
				return ((IParent)element).getChildren();
			} else if (element instanceof IProject)
				return getResources((IProject)element);
			else if (element instanceof IFolder)
				return getResources((IFolder)element);
			else if (element instanceof CElementGrouping)
			    return ((CElementGrouping)element).getChildren(element);
		} catch (CModelException e) {
			// ignore
		}
		return NO_CHILDREN;
	}
	
	/**
	 * Returns whether dynamic binary contents should be listed.   
	 * Should return true if we're not in hierarchy mode, and if the parent is equal to the input
	 * of the current viewer.
	 * @param element a binary (can be dynamic or static) container
	 * @return whether or not the dynamic binary contents should be listed in tree contents providers. 
	 */
	boolean shouldListDynamicBinaryContent(Object element) {
		// In flat mode a binary's dynamic content is listed only when that binary is the viewer's
		// input; in hierarchy mode it follows fProvideBinaryMembers.
		if (!isHierarchyMode()) {
			if ((currentInput != null && element.equals(currentInput))){
				return true;
			}
			return false;
		}
		return fProvideBinaryMembers;
	}

	boolean shouldListBinaryContent(IBinary bin) {
		if (!isHierarchyMode()) {
			// Assumes every IBinary is also IAdaptable. In flat mode content is listed only when
			// IColumn.getDefaultBuildConfiguration returns null for the binary's resource.
			IResource res = ((IAdaptable)bin).getAdapter(IResource.class);
			if (IColumn.getDefaultBuildConfiguration(res) == null) {
				return true;
			}
			return false;
		}
		return true;
	}
	
	boolean shouldPerformRemmaping(IBinary bin) {
		
		return false;
	}
	
	ISourceLocator getLocator(ILaunchConfiguration config) throws CoreException {
		// The launch configuration's own locator id wins over the default of its launch type; with
		// neither, null is returned.
		String id = config.getAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_ID, (String)null);
		if (id == null) {
			id = config.getType().getSourceLocatorId();
		}
		ISourceLocator curr = null;
		if (id != null) {
			// Assumes the launch manager returns a persistable locator for this id.
			IPersistableSourceLocator psl = DebugPlugin.getDefault().getLaunchManager().newSourceLocator(id);
			String memento = config.getAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_MEMENTO, (String)null);
			// Without a stored memento the locator starts from defaults.
			// IPersistableSourceLocator2 also receives the configuration when restoring.
			if (memento == null) {
				psl.initializeDefaults(config);
			} else if (psl instanceof IPersistableSourceLocator2) {
				((IPersistableSourceLocator2)psl).initializeFromMemento(memento, config);
			} else {
				psl.initializeFromMemento(memento);
			}		
			curr = psl;
		}
		return curr;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
        // Order matters: an external unit is a leaf even though it is also an ITranslationUnit.
        if (element instanceof ExternalTranslationUnit) {
        	return false;
        }
		if( element instanceof IBinary ) {
			// Binaries are answered from the flags alone so that their content is not loaded just
			// to draw an expand arrow.
			if( fProvideBinaryMembers && isHierarchyMode() ) {
				return true;
			}
			return false;
		}
		if (fProvideMembers && isHierarchyMode()) {
			if (element instanceof ITranslationUnit || element instanceof IArchive)
				return true;
		}
		else {
			// In flat mode or without members, units, binaries, archives and files are always
			// leaves.
			if (element instanceof ITranslationUnit || element instanceof IBinary || element instanceof IArchive || element instanceof IFile) {
				return false;
			}
		}
		if (element instanceof ICProject) {
			ICProject cp= (ICProject)element;
			IProject project= cp.getProject();
			// Open projects always report children without computing them; closed ones never do.
			if( !project.isOpen() )
			    return false;
			else
			    return true;
		}
		if (element instanceof IProject) {
			IProject project= (IProject)element;
			if (!project.isOpen()) {
			    return false;
			}else
			    return true;
		}
		if ((element instanceof IParent) && ((IParent)element).hasChildren())
			return true;
		// Last resort: computes the children, and wraps translation units, just to test for
		// emptiness.
		Object[] kids = getChildren(element);
		if(null != kids &&  kids.length > 0)
			return true;
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		if (!exists(element)) {
			return null;
		}
		return internalGetParent(element);
	}
	/*
	 * Note: This method is for internal use only. Clients should not call this method.
	 */ 
	public Object internalGetParent(Object element) {
		if (element instanceof IResource) {
			// The parent is given as a C element when the model has an existing one for it,
			// otherwise as the plain resource.
			IResource parent= ((IResource)element).getParent();
			if (parent != null && parent.isAccessible()) {
				ICElement modelElem = CoreModel.getDefault().create(parent);
				if (modelElem != null && modelElem.exists())
					return modelElem;
			}
			return parent;
		}

		Object parent = null;
		if (element instanceof ICElement) {
			parent= ((ICElement)element).getParent();
			// Report the original element so the parent matches the objects the tree actually
			// holds.
			if (parent instanceof IWorkingCopy)
				parent= ((IWorkingCopy)parent).getOriginalElement();
		} else if (element instanceof IWorkbenchAdapter) {
			parent= ((IWorkbenchAdapter)element).getParent(element);
		}

		if (parent instanceof ISourceRoot) {
			// A project-level source root is never shown (getSourceRoots replaces it by its
			// children), so the project stands in as the parent.
			if (isProjectSourceRoot(((ISourceRoot)parent))) {
				parent= ((ISourceRoot)parent).getCProject();
			}
		}
		else if (((parent instanceof IBinaryContainer) || (parent instanceof IArchiveContainer)) && (element instanceof ICElement)) {
			// Binary and archive containers are not nodes here; a binary or archive appears where
			// its file lives, so the parent is resolved from that resource.
			IResource r = ((ICElement)element).getResource();
			if (r != null) {
				parent= internalGetParent(r);
			}
		}

		if (element instanceof IInclude) {
			if (fIncludesGrouping) {
				// Includes hang under the grouping node when grouping is on, matching
				// getTranslationUnitChildren.
				parent= new IncludesGrouping(((IInclude)element).getTranslationUnit());
			}
		}

		return parent;
	}
	
	/**
	 * Returns the C projects of the model, followed by its non-C resources,
	 * with projects replaced by their cached wrappers.
	 * @param model
	 * @return Object[]
	 */
	protected Object[] getCProjects(ICModel model) throws CModelException {
		Object[] cprojects= model.getCProjects();
		// Non-C resources can be included as children of ICModel
		// (for example plain projects), so they are returned as well
		try {
			Object[] resources= model.getNonCResources();
			if (resources.length > 0) {
				cprojects= concatenate(cprojects, resources);
			}
		} catch (CModelException e) {
		}
		// Projects are wrapped flat exactly when not in hierarchy mode. Non-C resources are
		// appended after the C projects, and a failure to read them is ignored.
		return wrapProjects(cprojects, !isHierarchyMode());
	}

	/**
	 * Returns the source roots of a project, replacing a project-level source root
	 * by its children, followed by the filtered non-C resources.
	 * @throws CModelException
	 */
	protected Object[] getSourceRoots(ICProject project) throws CModelException {
		if( !project.getProject().isOpen() )
			return NO_CHILDREN;			
		List list = new ArrayList();
		ICElement[] roots= project.getChildren();
		for (int i = 0; i < roots.length; i++) {
			ICElement root = roots[i];
			// A source root located at the project itself is replaced by its children, so no extra
			// level appears under the project.
			if (root instanceof ISourceRoot && root.getResource().getType() == IResource.PROJECT) {
				ICElement[] subRoots= ((ISourceRoot)root).getChildren();
				for (int j = 0; j < subRoots.length; j++) {
					list.add(subRoots[j]);
				}
			} else {
				list.add(root);
			}
		}
		
		Object[] allRoots= list.toArray();
		Object[] nonCResources= project.getNonCResources();
		if (nonCResources != null && nonCResources.length > 0) {
			allRoots= concatenate(allRoots, filterNonCResources(nonCResources, project));
		}
		
		return allRoots;
	}	


	/**
	 * Returns the children of a translation unit, optionally grouping
	 * includes and namespaces with the same name.
	 * @throws CModelException
	 */
	protected Object[] getTranslationUnitChildren(ITranslationUnit cunit) throws CModelException {
		Object[] children= cunit.getChildren();
		
		if (fIncludesGrouping) {
		    boolean found= false;
		    ArrayList list= new ArrayList(children.length);
			for (int i = 0; i < children.length; i++) {
				if (!(children[i] instanceof IInclude)) {
				    list.add(children[i]);
				}
				else {
				    found= true;
				}
			}
			if (found) {
			    // All includes are removed and replaced by a single grouping at index 0, and only
			    // if at least one include exists.
			    list.add(0, new IncludesGrouping(cunit));
			}
		    children= list.toArray();
		}
		if (fNamespacesGrouping) {
			List list= new ArrayList(children.length);
		    Map map= new HashMap();
			for (int i = 0; i < children.length; i++) {
				if (children[i] instanceof INamespace) {
					INamespace visited= (INamespace)children[i];
					// Namespaces with the same name are merged into one grouping at the position
					// of the first one, and later ones are skipped because the name is already in
					// the map. A name that occurs once stays a plain INamespace. Example: [ns A,
					// f, ns A, ns B] becomes [group A, f, ns B].
					NamespacesGrouping grouping= (NamespacesGrouping)map.get(visited.getElementName());
					if (grouping == null) {
					    // No group yet
					    // Create one only if we find two or more
					    for (int j = i + 1; j < children.length; j++) {
					        if (children[j] instanceof INamespace) {
							    INamespace namespace= (INamespace)children[j];
							    if (visited.getElementName().equals(namespace.getElementName())) {
							        if (grouping == null) {
							            grouping= new NamespacesGrouping(cunit, visited);
							            map.put(visited.getElementName(), grouping);							        								        
							        }
							        grouping.addNamespace(namespace);								        	
							    }
					        }
					    }
					    if (grouping == null) {
					        list.add(visited);
					    }
					    else {
						    list.add(grouping);		                
					    }
					}
				}
				else {
				    list.add(children[i]);
				}
			}
		    children= list.toArray();
		}
		return children;
	}

	/**
	 * Returns an array of of Objects:
	 * <ul>
	 * <li><code>ICElement</code>. This denotes a child C element</li>
	 * <li><code>IResource</code>. This is a non-C resource which needs to be shown in the package explorer</li>
	 * </ul>
	 * @param container an <code>ICContainer</code> whose non-C resource children and c element children
	 * are needed
	 * @return an array of <code>IResource</code> and <code>ICElement</code> objects.
	 * @throws CModelException
	 */
	protected Object[] getCResources(ICContainer container) throws CModelException {
		Object[] resources= null;
		// Sometimes non-C resources can be children of ICContainers
		// (for example if the .cproject file is not yet updated, then the type
		// of the corresponding ICProject will be null and will
		// be treated as a non-c project -->it's children will be 
		// a mixture of ICElements and plain IResources).
		ICElement[] cresources = container.getChildren();
		try {
			// C children come first and filtered non-C resources after them; if the non-C
			// resources fail to load, only the C children are returned.
			resources= container.getNonCResources();
			// Filter resources (for example .cproject files etc) that should
			// not be shown in the package explorer
			if (resources.length > 0) {
				resources= filterNonCResources(resources, container.getCProject());
			}
		} catch (CModelException e) {
		}
		if( null != resources && resources.length != 0 ) {				
			return concatenate(cresources, resources);	
		} else
		    return cresources;
	}
	
	/**
	 * Return the non c element resources that are members of a project
	 * @param project
	 * @return Object[]
	 */
	protected Object[] getResources(IProject project) {
		try {
			return project.members();
		} catch (CoreException e) {
			return NO_CHILDREN;
		}
	}

	/**
	 * Return the non c element resources that are members of a folder
	 * @param folder
	 * @return Object[]
	 * @throws CModelException
	 */
	protected Object[] getResources(IFolder folder) throws CModelException {
		ICProject cproject= CoreModel.getDefault().create(folder.getProject());
		// Filter resources (for example .cproject files etc) that should
		// not be shown in the package explorer
		Object[] members= null;
		try {
			// If members cannot be read, the folder shows as empty.
			members= folder.members();
		} catch (CoreException e) {
			// folder.members() may throw exceptions
		}
		if( null != members && members.length != 0 ) {				
			return filterNonCResources(members, cproject);	
		} else
		    return NO_CHILDREN;
	}

	/**
	 * Filters out those resources which are already referenced as
	 * c element children. For example the resources corresponding to
	 * source roots (if they are folders) appear in the non-C resources
	 * array. Files that correspond to binaries or archives are replaced
	 * by those elements.
	 * 
	 * @return an array of objects whose elements can be <code>IResource instances</code>
	 * and <code>ICElement</code> instances
	 */ 
	private Object[] filterNonCResources(Object[] resources, ICProject parent) throws CModelException {

		// If the corresponding IResource is a binary or an archive,
		// use the c element instead of the resource. Otherwise it is
		// a non-c resource, which will need to be displayed.
		ICElement[] binaries= null;
		ICElement[] archives= null;
		try {
			binaries= getBinaries(parent);
			archives= getArchives(parent);
		} catch (CModelException e) {
			// If binaries or archives cannot be read, none are substituted and every file stays a
			// plain resource.
			binaries= new ICElement[0];
			archives= new ICElement[0];
		}
		ISourceRoot[] allRoots= null;
		try {
			allRoots= parent.getSourceRoots();
		} catch (CModelException e) {
			allRoots= new ISourceRoot[0];
		}

		List list= new ArrayList(resources.length);		
		for (int i = 0; i < resources.length; i++) {
			Object obj = resources[i];
			// Folders that are source roots already appear as C elements, so they are dropped
			// here.
			if (obj instanceof IFolder) { 
				IFolder folder= (IFolder)obj;
				// Filter out source roots
				boolean sourceRoot= false;
				for (int k = 0; k < allRoots.length; k++) {
					if (allRoots[k].getPath().equals(folder.getFullPath())) {
						sourceRoot= true;
						break;
					}
				}
				if (sourceRoot)
					continue;
			} else if (obj instanceof IFile) {
				// For example, *.o and *.a are considered resources
				// These are now available as children of the binary container
				IFile file= (IFile)obj;
				boolean alreadyAdded= false;
				// A file that is a known binary or archive is replaced by that C element, binaries
				// checked first. Each file is a linear search over both lists.
				for (int j = 0; j < binaries.length; j++) {
					if (file.equals(binaries[j].getResource())) {
						obj= (Object)binaries[j];
						alreadyAdded=true;
						break;
					}
				}
				if(!alreadyAdded) {
					for (int j = 0; j < archives.length; j++) {
						if (file.equals(archives[j].getResource())) {
							obj= (Object)archives[j];
							break;
						}
					}
				}
			}
			
			list.add(obj);
		}
		
		return list.toArray();
	}
	
	protected boolean isProjectSourceRoot(ISourceRoot root) {
		if( root.getResource() instanceof IProject ){
			return true;
		}
		return false;
	}
	
	protected boolean exists(Object element) {
		if (element == null)
			return false;
		if (element instanceof IResource) 
			return ((IResource)element).exists();
		if (element instanceof ICElement)
			return ((ICElement)element).exists();
		return true;
	}
	
	protected IBinary[] getBinaries(ICProject project) throws CModelException {
		return getBinaries(project.getBinaryContainer());
	}

	/**
	 * Keeps only the IBinary children of the container, in their original order.
	 */
	protected IBinary[] getBinaries(IBinaryContainer container) throws CModelException {
		ArrayList files;
		ICElement[] elements = container.getChildren();
		int n = elements.length;
		files = new ArrayList(n);
		for (int i = 0; i < n; i++) {
			if (elements[i] instanceof IBinary) {
				files.add((IBinary)elements[i]);
			}
		}
		IBinary[] headers = new IBinary[files.size()];
		files.toArray(headers);
		return headers;
	}

	protected IArchive[] getArchives(ICProject project) throws CModelException {
		return getArchives(project.getArchiveContainer());
	}

	protected IArchive[] getArchives(IArchiveContainer container) throws CModelException {
		ArrayList files;
		ICElement[] elements = container.getChildren();
		int n = elements.length;
		files = new ArrayList(n);
		for (int i = 0; i < n; i++) {
			if (elements[i] instanceof IArchive) {
				files.add((IArchive)elements[i]);
			}
		}
		IArchive[] headers = new IArchive[files.size()];
		files.toArray(headers);
		return headers;
	}

	protected static Object[] concatenate(Object[] a1, Object[] a2) {
		// With a null side the other array itself is returned, not a copy. Example: lengths 2 and
		// 3 give a new array of 5, a1 first.
		if (a1==null)
			return a2;
		if (a2== null)
			return a1;			
		int a1Len= a1.length;
		int a2Len= a2.length;
		Object[] res= new Object[a1Len + a2Len];
		System.arraycopy(a1, 0, res, 0, a1Len);
		System.arraycopy(a2, 0, res, a1Len, a2Len);
		return res;
	}
	
	Object[] wrapProjects( Object[] in, boolean flat ) {
		Object wrapped[] = new Object[in.length];
		for( int i = 0; i < in.length; i++ ) {
			wrapped[i] = getCachedWrapper(in[i], flat);
		}
		return wrapped;
	}
	
	Object getCachedWrapper( Object obj, boolean flat ) {
    	if (obj instanceof ICProject || obj instanceof IProject) {
			// One wrapper per project object is kept, so the viewer always sees the same instance
			// for a project. On reuse only its flatten mode is updated.
			IProjectWrapper convWrapper = fProjectWrapperCache.get(obj);
    		if( convWrapper == null) {
    			if( obj instanceof ICProject )
    				convWrapper = new CProjectWrapper(this.fViewer, this, obj, flat);
    			else
    				convWrapper = new ProjectWrapper(this.fViewer, this, obj, flat);
    			fProjectWrapperCache.put(obj, convWrapper);
    		} else {
    			convWrapper.setFlatten(flat);
    		}
    		return convWrapper;
		} else {
			return obj;
		}
	}
	
	/*
	 * Returns elements accepting only leaf nodes
	 */	
	public Object[] getFlattenChildren( Object root, IDeferredLoading.ICollector collector, IProgressMonitor monitor) {
		
		if (!exists(root)) {
		// Same dispatch as getUnWrappedChildren, but containers, projects, folders and binaries go
		// through finalizeObjects, and translation units are not wrapped here.
		return NO_CHILDREN;
		}
		try {
			if (root instanceof ICModel)
				return getCProjects((ICModel)root);

			if (root instanceof ProjectWrapper )
				return ((ProjectWrapper)root).getChildren();
			
			if (root instanceof CProjectWrapper) {
				return ((CProjectWrapper) root).getChildrenObjects();
			}
			
			if (root instanceof ICProject) {
				return finalizeObjects(getSourceRoots((ICProject)root), collector, monitor);
			}

			if (root instanceof ICContainer)
				return finalizeObjects(getCResources((ICContainer)root), collector, monitor);

			if (root instanceof ITranslationUnit) {
				if (fProvideMembers && isHierarchyMode()) {
					ITranslationUnit cunit= (ITranslationUnit)root;
					if (fProvideWorkingCopy && !(root instanceof IWorkingCopy)) {
						IWorkingCopy workingCopy= cunit.findSharedWorkingCopy(CUIPlugin.getDefault().getBufferFactory());
						if (workingCopy != null)
							cunit= workingCopy;
					}
					return getTranslationUnitChildren(cunit);
				}
			}
			else if (root instanceof Binary && shouldListDynamicBinaryContent(root)) {
				Binary binary = (Binary) root;
				if (!binary.isLoaded()){
					// Load the binary's children, discarding the notifications
					binary.fetchDeferredChildren(root, new IDeferredLoading.ICollector() {
						public void add(Object elements, IProgressMonitor monitor) {
						
						}
									
						public void add(Object[] elements, IProgressMonitor monitor) {
						
						}
									
						public void done() {
						}
							
					}, monitor);
				}
				// If loading was cancelled the binary yields no children at all rather than a
				// partial list.
				if(!monitor.isCanceled()){
					return finalizeObjects(((IBinary)root).getChildren(), collector, monitor);
				}

			} else if (root instanceof IArchive && isHierarchyMode()) {
				// Contents of archives are provided in the same way as for binaries
				return ((IArchive)root).getChildren();
			} else if( root instanceof IBinaryModule ) {
				return ((IBinaryModule)root).getChildren();
			} else if( root instanceof ISourceReference && root instanceof IParent ) {
				return ((IParent)root).getChildren();
			} else if (root instanceof IProject) {
				return finalizeObjects(getResources((IProject)root), collector, monitor);
			} else if (root instanceof IFolder) {
				return finalizeObjects(getResources((IFolder)root), collector, monitor);
			} else if (root instanceof CElementGrouping) {
			    return ((CElementGrouping)root).getChildren(root);
			}
		} catch (CModelException e) {
			// ignore
		}
		return NO_CHILDREN;
	}
}
