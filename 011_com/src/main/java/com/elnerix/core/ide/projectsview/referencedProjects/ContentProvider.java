/*
 * Supplies the tree of project references shown beneath each project. A project element gets a
 * single Group child when it has references or more than one C configuration. A Group lists one
 * ProjectNode per referenced project, and each ProjectNode lists ConfigurationNodes for the
 * referenced project's managed-build configurations. Nodes are built anew on each call from
 * workspace and build-manager state. inputChanged stores the viewer that Group and
 * ConfigurationNode return from getViewer, and ProjectNode and ConfigurationNode order their
 * siblings through compare.
 */
package com.elnerix.core.ide.projectsview.referencedProjects;

import com.elnerix.core.ide.projectsview.deferred.DeferredTreeViewer;
import com.elnerix.core.ide.projectsview.engine.IColumnObject;
import com.elnerix.core.ide.projectsview.views.IStaticSorter;
import com.elnerix.core.ide.util.WorkspaceUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.internal.core.settings.model.CProjectDescriptionManager;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ReferencedProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ContentProvider implements ITreeContentProvider {

	/**
	 * Shared contract that lets getParent(Object) and the fallback in getChildren(Object) treat
	 * every node kind alike.
	 */
	public interface Node extends IColumnObject{
		public Object getParent();
		public Object[] getChildren();
	}
	
	/*
	 * Top level node holding the project references of a project
	 */
	public class Group implements IAdaptable, Node{
		private IProject project;
		/**
		 * The element this group was created under, which is the project element passed to
		 * getChildren(Object).
		 */
		private Object parent;
		
		public Group(Object parent, IProject project) {
			this.parent = parent;
			this.project = project;
		}
		
		public IProject getProject() {
			return project;
		}
		
		public String toString() {
			return getLabel();
		}
		
		public DeferredTreeViewer getViewer(){
			return viewer; 
		}
		
		public Object[] getChildren() {
			//obtain all project references
			try {
				// If reading the references throws, the group shows no children at all, not even
				// the self reference.
				ReferencedProjectDescription[] refs = ReferencedProjectDescription.getReferencedProjectDescription(project);
				ArrayList chld = new ArrayList();
				for(int i = 0; i < refs.length; i++) 
					chld.add(new ProjectNode(this, refs[i]));
				
				// The self reference comes last and points at the group's own project, so
				// isContainerProjectReference is true for it.
				if(shouldDisplaySelfReference(project)){
					chld.add(new ProjectNode(this, new ReferencedProjectDescription(project)));
				}
				
				return chld.toArray(new ProjectNode[] {});
			} catch (CoreException e) {
				return new ProjectNode[0];
			}
		}

		/* (non-Javadoc)
		 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
		 */
		public Object getAdapter(Class adapter) {
			return null;
		}

		/* (non-Javadoc)
		 * @see com.elnerix.core.ide.projectsview.engine.IColumnObject#getLabel()
		 */
		public String getLabel() {
			return Messages.ContentProvider_1;
		}

		/* (non-Javadoc)
		 * @see com.elnerix.core.ide.projectsview.engine.IColumnObject#isSelected()
		 */
		public boolean isSelected() {
			// A project without managed build info reports true, so callers that need a real
			// setting also test isManagedBuild.
			IManagedBuildInfo bi = ManagedBuildManager.getBuildInfo(getProject());
			
			if(bi != null) {
				return bi.getDefaultConfiguration().shouldBuildReferences();
			}
			
			return true;
		}
	
		public Object getParent() {
			return parent;
		}

		public boolean isManagedBuild(){
			IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(getProject());
			if(buildInfo != null){
				return true; 
			}
			else{
				return false; 
			}
		}
	}

	/*
	 * Representation of project reference
	 */
	public class ProjectNode implements IAdaptable, Node, IStaticSorter {
		private Group group;
		private ReferencedProjectDescription description;
		
		public ProjectNode(Group group, ReferencedProjectDescription desc) {
			this.group = group;
			this.description = desc;
		}
		
		public Group getParent(){
			return group;
		}

		public String toString() {
			return description.getName();
		}

		public ReferencedProjectDescription getDescription() {
			return description;
		}
		
		public Object getAdapter(Class adapter) {	
			if(adapter.equals(IProject.class))
				return description.getProject();
			else
				return null;
		}

		public Object[] getChildren() {
			return getChildrenNodes();
		}
		
		public boolean isContainerProjectReference(){
			// The match is by name only: any reference named like the container counts as the self
			// reference.
			return  description.getName().equals(group.getProject().getName());
		}

		/**
		 * Configuration nodes of the referenced project. Unless this is the
		 * container project's own reference, a default node comes first.
		 */
		public ConfigurationNode[] getChildrenNodes(){
			IManagedBuildInfo refInfo = ManagedBuildManager.getBuildInfo(description.getProject());
			IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(group.getProject());
			// Both the referenced and the container project need managed build info; otherwise the
			// node has no configuration children.
			if(refInfo != null && info != null){
				ICConfigurationDescription descr = ManagedBuildManager.getDescriptionForConfiguration(info.getDefaultConfiguration());
				// rinfo is the container default configuration's reference entry for this project,
				// or null when it has none.
				ICConfigurationDescription.MultipleReferenceInfo rinfo = WorkspaceUtil.findReferenceInfo(descr.getMultipleReferenceInfo(), description.getProject().getName());
				IConfiguration configuration[] = refInfo.getManagedProject().getConfigurations();
				
				ArrayList results = new ArrayList(); 
				
				// Default is checked when no configuration IDs are recorded. For example, with
				// rinfo null every named node is unchecked and default is checked; with IDs
				// {cfg.1} only the node with id cfg.1 is checked. The self reference gets no
				// default node.
				if(!isContainerProjectReference())
					results.add(new ConfigurationNode(this, rinfo == null || rinfo.configurationIds.isEmpty()));
				
				for(IConfiguration config : configuration){
					String id = config.getId();
					results.add(new ConfigurationNode(this, config.getName(), id, rinfo != null && rinfo.configurationIds.contains(id)));
				}
				
				return (ConfigurationNode[]) results.toArray(new ConfigurationNode[0]);
			}
			
			return new ConfigurationNode[0];
		}

		/**
		 * Orders references by where their project name sits in the container default
		 * configuration's reference list. For example, with list [B, A], B gets 0 and A gets 1, so
		 * B sorts first. A name missing from the list gets 1. Both elements must be ProjectNodes
		 * and the container must have build info, otherwise the result is 0.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			if(e1 instanceof ProjectNode && e2 instanceof ProjectNode) {
				IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(group.getProject());
				if(info != null) {
					ICConfigurationDescription descr = ManagedBuildManager.getDescriptionForConfiguration(info.getDefaultConfiguration());
					@SuppressWarnings("unchecked")
					List<ICConfigurationDescription.MultipleReferenceInfo> refs = descr.getMultipleReferenceInfo();
					return getOrder(refs, (ProjectNode)e1) - getOrder(refs, (ProjectNode)e2);
				}					
			}
			return 0;
		}
		
		private int getOrder(List<ICConfigurationDescription.MultipleReferenceInfo> refs, ProjectNode node) {
			for(int i = 0; i < refs.size(); i++) {
				if(refs.get(i).projectName.equals(node.description.getName())) {
					return i;
				}
			}			
			return 1;
		}
		
		
	}
	
	/**
	 * Either a named configuration with its id, or the default entry, which has a null name.
	 * selected is taken from the reference info at creation, and setSelected changes only this
	 * object.
	 */
	public class ConfigurationNode implements IAdaptable, Node, IStaticSorter{
		private String name;
		private String id;
		private ProjectNode parent;
		private boolean selected;
		
		public ConfigurationNode(ProjectNode parent, String Name, String id, boolean selected){
			this.parent = parent;
			this.name = Name;
			this.id = id;
			this.selected  = selected; 
		}
		
		public DeferredTreeViewer getViewer(){
			return viewer; 
		}
		
		/**
		 * Constructor for the default ConfigurationNodes
		 * @param parent
		 */
		public ConfigurationNode(ProjectNode parent, boolean selected){
			this.parent = parent;
			// A null name is the marker isDefault tests, and it makes getLabel return ACTIVE.
			this.name = null; // Default configuration node
			this.id = new String(); 
			this.selected = selected; 
		}
		
		public String toString(){
			return getLabel();
		}
		
		public String getId(){
			return id; 
		}
		
		public ProjectNode getParent(){
			return parent;
		}
		
		public Object getAdapter(Class adapter) {	
			return null;
		}

		public Object[] getChildren() {
			return new Object[0];
		}

		public boolean isDefault(){
			if(name == null)
				return true; 
			return false;
		}

		public String getLabel(){
			if(!isDefault())
				return name;
			else 
				return ACTIVE;
		}

		public boolean isSelected() {
			return selected;
		}
		
		public IProject getContainerProject(){
			return getParent().getParent().getProject();
		}
	
		public void setSelected(boolean value){
			selected = value;
		}

		/**
		 * Ranks by position in the parent's child array, which is rebuilt on every comparison and
		 * matched by label, so the default node sorts first. For example, with [default, Debug,
		 * Release], Debug gets 1 and Release gets 2.
		 */
		public int compare(Viewer viewer, Object e1, Object e2) {
			if(e1 instanceof ConfigurationNode && e2 instanceof ConfigurationNode) {
				ConfigurationNode[] refs = parent.getChildrenNodes();
				return getOrder(refs, (ConfigurationNode)e1) - getOrder(refs, (ConfigurationNode)e2);
			}
			return 0;
		}
		
		private int getOrder(ConfigurationNode[] refs, ConfigurationNode node) {
			for(int i = 0; i < refs.length; i++) {
				if(refs[i].getLabel().equals(node.getLabel())) {
					return i;
				}
			}			
			return 1;
		}
		
		/**
		 * True only for a node under the self reference whose id equals the id of the container's
		 * default configuration description.
		 */
		public boolean isContainerDefaultConfiguration(){
			if(getParent().isContainerProjectReference()){
				IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(getParent().getParent().getProject());
				if(buildInfo != null){
					IConfiguration defaultConfig = buildInfo.getDefaultConfiguration();
					
					ICConfigurationDescription defaultConfigDescription = ManagedBuildManager.getDescriptionForConfiguration(defaultConfig);
					return defaultConfigDescription.getId().equals(id);
				}
			}
			return false; 
		}	
	}

	/**
	 * Set by inputChanged, and null unless the viewer is a DeferredTreeViewer; both
	 * Group.getViewer and ConfigurationNode.getViewer return it.
	 */
	DeferredTreeViewer viewer = null;

	
	public void dispose() {
		
	}

	protected boolean shouldDisplaySelfReference(IProject project){	
		ICProjectDescription description = CProjectDescriptionManager.getInstance().getProjectDescription(project, true);
		// A project without a C project description never shows a self reference.
		if(description != null){
			ICConfigurationDescription configs[] = description.getConfigurations();
			// For example, a project with Debug and Release configurations shows itself under its
			// references; a project with one configuration does not.
			if(configs.length>1) // if there is more than one configuration always display self
				return true;
		}
		
		return false; 
	}
	
	/**
	 * A project gets a references node when it displays a self reference
	 * or has project references
	 * @param project
	 */
	protected boolean shouldDisplayReferencedProjectNode(IProject project){
		try {
			// When the self-reference test passes, the references are not read. A CoreException
			// while reading them yields false.
			if(shouldDisplaySelfReference(project) || ReferencedProjectDescription.getReferencedProjectDescription(project).length > 0)
				return true;
		} catch (CoreException e) {
			
		}
		return false; 
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if(viewer instanceof DeferredTreeViewer)
			this.viewer = (DeferredTreeViewer)viewer;
		else
			this.viewer = null;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	/**
	 * Node types are tested before getProject because ProjectNode adapts to IProject and would
	 * otherwise get a nested Group.
	 */
	public Object[] getChildren(Object parentElement) {
		if(parentElement instanceof ProjectNode) {
			ProjectNode pNode = (ProjectNode)parentElement;
			return pNode.getChildren();
		} 

		if(parentElement instanceof ConfigurationNode){
			ConfigurationNode pNode = (ConfigurationNode)parentElement;
			return pNode.getChildren();
		}
				
		if(parentElement instanceof Group) {
			return ((Group)parentElement).getChildren();
		} 
		// Any other element that is, or adapts to, an IProject gets exactly one Group when
		// references or several configurations exist.
		IProject project = getProject(parentElement);
		if(project != null) {
			 if(shouldDisplayReferencedProjectNode(project))
				 return new Object[] {
						new Group(parentElement, project)}; 
		}
		
		
		// Reached by a project element that gets no Group, and by any other Node type not handled
		// above.
		if(parentElement instanceof Node)
			return ((Node)parentElement).getChildren();
		
		return new Object[0];
	}
	
	private IProject getProject(Object parent) {
		if(parent instanceof IProject)
			return (IProject)parent;
		if(parent instanceof IAdaptable)
			return ((IAdaptable)parent).getAdapter(IProject.class);
		return null;
	}

	public Object getParent(Object element) {
		if(element instanceof Node) {
			return ((Node)element).getParent();
		}
		
		return null;
	}

	public boolean hasChildren(Object element) {
		// Builds the full child array just to test for emptiness, so it costs as much as
		// getChildren.
		Object[] kids = getChildren(element);
		if(kids != null && kids.length > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Label used for every default ConfigurationNode.
	 */
	private static final String ACTIVE = Messages.ContentProvider_0;

}
