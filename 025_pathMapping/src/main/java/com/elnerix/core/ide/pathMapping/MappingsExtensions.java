/*
 * Reads path-mapping contributions from the Eclipse extension registry into Descriptor objects and
 * copies their paths into a launch configuration's source lookup settings. Any getter first calls
 * lazyInitialize, which builds the shared descriptor array on first use. The filter methods then
 * pick descriptors by project type, by launch configuration type, or by having no project type at
 * all. Each Descriptor gathers its attributes and an optional IPathMapping class in its
 * constructor. Its addTo turns them into DirectorySourceContainer entries and
 * MappingSourceContainer map entries on the director from Util.getSourceLocator, storing the
 * director's memento on the working copy after each change.
 */
package com.elnerix.core.ide.pathMapping;

import com.elnerix.core.ide.cdt.toolchain.VariableRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

import org.eclipse.cdt.debug.core.sourcelookup.MappingSourceContainer;
import org.eclipse.cdt.debug.internal.core.sourcelookup.MapEntrySourceContainer;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.sourcelookup.ISourceContainer;
import org.eclipse.debug.core.sourcelookup.ISourceLookupDirector;
import org.eclipse.debug.core.sourcelookup.containers.DirectorySourceContainer;

/**
 * Loads every "mapping" element contributed to the com.elnerix.core.ide.pathMapping "mappings"
 * extension point once, and answers lookups by project type or launch configuration type.
 */
public class MappingsExtensions {
	
	/**
	 * One parsed "mapping" element; the fields are package-visible, are set only in the
	 * constructor, and the list getters hand out the field lists themselves.
	 */
	public static class Descriptor {
	
		private static final String ID = "id"; //$NON-NLS-1$
		private static final String PROJECT_TYPE = "projectType"; //$NON-NLS-1$
		private static final String LAUNCH_CONFIGURATION_TYPE = "launchConfigurationType"; //$NON-NLS-1$
	    private static final String LOCAL_PATH = "localPath"; //$NON-NLS-1$
	    private static final String COMPILATION_PATH = "compilationPath"; //$NON-NLS-1$
	    private static final String LINUX_COMPILATION_PATH = "linuxCompilationPath"; //$NON-NLS-1$
	    private static final String CLASS = "class"; //$NON-NLS-1$
	    private static final String DIRECTORY = "directory"; //$NON-NLS-1$
	    private static final String RECURSIVE = "recursive"; //$NON-NLS-1$	    
    
	    /**
	     * compilationPath and localPath form one backend-to-local pair, which addTo uses only when
	     * both are non-null.
	     */
	    String compilationPath = null;
	    String localPath = null;	    	    
	    /**
	     * directory and recursive describe one source directory; recursive stays false unless the
	     * attribute text equals "true" exactly, since String.equals is case-sensitive.
	     */
	    String directory = null;
	    boolean recursive = false;	    
	    /**
	     * Types come from both the attribute and child elements of the same name, so a list may
	     * hold duplicates, or null for a child without an id.
	     */
	    LinkedList<String> projectTypes = new LinkedList<String>();
	    LinkedList<String> launchConfigurationTypes = new LinkedList<String>();
	    IPathMapping pathMapping = null;
	    /**
	     * Set to the same object as pathMapping when the contributed class also implements
	     * IPathMapping2, otherwise left null.
	     */
	    IPathMapping2 pathMapping2 = null;

	    public Descriptor(IExtension extension, IConfigurationElement configElement) {
	        // Build description from the extension

	        if (!Platform.getOS().equals(Platform.OS_WIN32)) { //we give priority to linux specific stuff
	            // On non-Windows hosts linuxCompilationPath wins and compilationPath is only the
	            // fallback; on Windows linuxCompilationPath is never read. Example: on Linux with
	            // both attributes set, the field takes the linuxCompilationPath value.
	            compilationPath = configElement.getAttribute(LINUX_COMPILATION_PATH);
	            if (compilationPath == null) {
	                compilationPath = configElement.getAttribute(COMPILATION_PATH);
	            }
	        } else {
	            compilationPath = configElement.getAttribute(COMPILATION_PATH);
	        }
	        
	        localPath = configElement.getAttribute(LOCAL_PATH);
	        
	        directory = configElement.getAttribute(DIRECTORY);
	        String attr = configElement.getAttribute(RECURSIVE);
	        if (attr != null) {
	            recursive = attr.equals(Boolean.TRUE.toString());	            
	        }
	        
	        // If the class cannot be created, pathMapping and pathMapping2 stay null and the
	        // descriptor still carries its plain attributes.
	        if (configElement.getAttribute(CLASS) != null) {
	            try {
	                pathMapping = (IPathMapping)configElement.createExecutableExtension(CLASS);
	                if (pathMapping instanceof IPathMapping2) {
	                    pathMapping2 = (IPathMapping2)pathMapping;
	                }
	            } catch (CoreException e) {
	                // it's better to ignore buggy and unstable plug-ins
	                // and not stop the session!
	            }
	        }
	        
	        if (configElement.getAttribute(PROJECT_TYPE) != null) {
	            projectTypes.add(configElement.getAttribute(PROJECT_TYPE));
	        }
	        
	        if (configElement.getAttribute(LAUNCH_CONFIGURATION_TYPE) != null) {
	            launchConfigurationTypes.add(configElement.getAttribute(LAUNCH_CONFIGURATION_TYPE));
	        }
	        
	        // Child elements add types on top of any attribute value; each child is checked
	        // against both names, and other children are ignored.
	        for (IConfigurationElement element : configElement.getChildren()) {
	            if (element.getName().equals(PROJECT_TYPE)) {
	                projectTypes.add(element.getAttribute(ID));
	            }
	            if (element.getName().equals(LAUNCH_CONFIGURATION_TYPE)) {
	                launchConfigurationTypes.add(element.getAttribute(ID));
	            }
	        }
	    }
	    	    
	    
	    public String getCompilationPath() {
            return compilationPath;
        }


        public String getLocalPath() {
            return localPath;
        }


        public String getDirectory() {
            return directory;
        }

	    
	    public LinkedList<String> getProjectTypes() {
	        return projectTypes;
	    }


        public LinkedList<String> getLaunchConfigurationTypes() {
            return launchConfigurationTypes;
        }


        /**
         * Builds two pairs of parallel lists: cpaths with hpaths, and dpaths with rpaths, indexed
         * together. The plain attributes go in first, then the contributed class's paths;
         * directories are merged into the source locator before mappings. A CoreException stops
         * all later additions after printing the stack trace, while mementos already set on wc
         * remain.
         */
        public void addTo(ILaunchConfigurationWorkingCopy wc) {
    	    try {
                ArrayList<IPath> cpaths = new ArrayList<IPath>();
                ArrayList<IPath> hpaths = new ArrayList<IPath>();
                ArrayList<IPath> dpaths = new ArrayList<IPath>();
                ArrayList<Boolean> rpaths = new ArrayList<Boolean>();
                
                // A pair is added only when both ends exist, which keeps cpaths and hpaths the
                // same length.
                if (compilationPath != null && localPath != null) {
                    cpaths.add(new Path(VariableRegistry.getDefault().resolveValue(compilationPath)));
                    hpaths.add(new Path(VariableRegistry.getDefault().resolveValue(localPath)));
                }
                if (directory != null) {
                    dpaths.add(new Path(VariableRegistry.getDefault().resolveValue(directory)));
                    rpaths.add(recursive);
                }
                
                if (pathMapping != null) {
                    for (IPath cpath : pathMapping.getCompilationPaths()) {
                        IPath hpath = pathMapping.getLocalPath(cpath);
                        // A null path on either side drops the whole pair, again keeping the two
                        // lists aligned.
                        if (hpath != null && cpath != null) {
                            cpaths.add(cpath);
                            hpaths.add(hpath);
                        }
                    }
                }
                
                if (pathMapping2 != null) {
                    for (IPath dpath : pathMapping2.getDirectories()) {
                        if (dpath != null) {
                            dpaths.add(dpath);
                            rpaths.add(pathMapping2.isRecursive(dpath));
                        }
                    }
                }
                
                // add remaining paths to the source locator
                IPath[] p0 = dpaths.toArray(new IPath[0]);
                Boolean[] p1 = rpaths.toArray(new Boolean[0]);
                for (int i = 0; i < p0.length; i++) {
                    // The director is requested anew on every pass; when it is null, that path is
                    // skipped without error.
                    ISourceLookupDirector director0 = Util.getSourceLocator(wc);
                    if (director0 != null) {
                        ISourceContainer[] array = new ISourceContainer[0];    
                        boolean exist = false;
                        array = director0.getSourceContainers();
                        for (ISourceContainer entry : array) {
                            if (entry instanceof DirectorySourceContainer) {
                                DirectorySourceContainer sourceContainer = (DirectorySourceContainer)entry;
                                // A directory counts as present only if both its OS path string
                                // and its recursive flag match. Example: an existing non-recursive
                                // /src plus a recursive /src entry leaves two containers.
                                if (sourceContainer.getDirectory().getPath().equals(p0[i].toOSString()) && sourceContainer.isComposite() == (boolean)p1[i]) {
                                    exist = true;
                                }
                            }
                        }
                        
                        if (!exist) {
                            DirectorySourceContainer srcCont = new DirectorySourceContainer(p0[i], p1[i]);
                            LinkedList<ISourceContainer> lst = new LinkedList<ISourceContainer>();
                            lst.addAll(Arrays.asList(array));
                            lst.add(srcCont);
                            // The new container is appended after the existing ones, and the
                            // memento is stored on wc at once.
                            director0.setSourceContainers(lst.toArray(new ISourceContainer[0]));
                            String m = director0.getMemento();
                            wc.setAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_MEMENTO, m);                            
                        }
                    }                     
                }
                
                // and again: add remaining paths to the source locator
                p0 = cpaths.toArray(new IPath[0]);
                IPath[] p2 = hpaths.toArray(new IPath[0]);
                // Second pass, for compilation-path mappings, reading c and h at the same index.
                for (int i = 0; i < p0.length; i++) {
                    IPath c = p0[i];
                    IPath h = p2[i];
                    ISourceLookupDirector director = Util.getSourceLocator(wc);
                    if (director != null) {
                        boolean exist = false;
                        ISourceContainer[] array = director.getSourceContainers();
                                                
                        // Ends as the last MappingSourceContainer in the list; new map entries go
                        // there, and only when none exists is a container named "New Mapping"
                        // appended.
                        MappingSourceContainer mappingSourceContainer = null;
                        for (ISourceContainer entry : array) {
                            if (entry instanceof MappingSourceContainer) {
                                mappingSourceContainer = (MappingSourceContainer)entry;
                                for (MapEntrySourceContainer mapEntrySourceContainer : (MapEntrySourceContainer [])mappingSourceContainer.getSourceContainers()) {
                                    // An entry with the same backend path but another local path
                                    // is removed, so the backend path ends with the new local
                                    // path. Example: an existing /build -> C:/old with the pair
                                    // /build -> C:/new removes the old entry and adds the new one;
                                    // an exact match changes nothing.
                                    if (mapEntrySourceContainer.getBackendPath().equals(c)) {
                                        if (mapEntrySourceContainer.getLocalPath().equals(h)) {
                                            exist = true;
                                        }
                                        else {
                                            mappingSourceContainer.removeMapEntry(mapEntrySourceContainer);
                                        }
                                    }
                                }
                                                                
                            }
                        }
                        if (!exist) {
                            if (mappingSourceContainer == null) {
                                mappingSourceContainer = new MappingSourceContainer("New Mapping"); //$NON-NLS-1$
                                LinkedList<ISourceContainer> lst = new LinkedList<ISourceContainer>();
                                lst.addAll(Arrays.asList(array));
                                lst.add(mappingSourceContainer);
                                director.setSourceContainers(lst.toArray(new ISourceContainer[0]));
                            }
                            mappingSourceContainer.addMapEntry(new MapEntrySourceContainer(c, h));
                            // The memento is written only when an entry was added, which also
                            // saves any removal made in the same pass.
                            String m = director.getMemento();
                            wc.setAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_MEMENTO, m);
                        }
                    }
                }
            } catch (CoreException e) {
                e.printStackTrace();
            }
        }
    }
    
	/**
	 * Singleton created on the first getDefault call, under the class lock.
	 */
	private static MappingsExtensions instance;

    public static synchronized MappingsExtensions getDefault() {
    	if (instance == null) {    	    
    		instance = new MappingsExtensions();
    	}
    	return instance;
    }
	
    /**
     * Static, so every instance shares it; null until lazyInitialize has run.
     */
    private static Descriptor[] descriptors;

	/**
	 * Returns the shared array itself, not a copy.
	 */
	public Descriptor[] getDescriptors() {
	    lazyInitialize();
	    return descriptors;
	}

    /**
     * Matching uses List.contains, so it relies on equals; the result is a new array, empty when
     * nothing matches. A null projectType matches descriptors whose list holds null.
     */
    public Descriptor[] getDescriptors(String projectType) {
        lazyInitialize();
        LinkedList<Descriptor> ds = new LinkedList<Descriptor>();
        for (Descriptor descriptor : descriptors) {
            if (descriptor.getProjectTypes().contains(projectType)) {
                ds.add(descriptor);
            }
        }
        return ds.toArray(new Descriptor[ds.size()]);
    }
	
	/**
	 * Scans the registry only once: any non-null array, even an empty one, stops later scans.
	 * Element names are compared ignoring case, so "Mapping" also counts.
	 */
	protected void lazyInitialize() {
	    if (descriptors != null) {
	        return;
	    }
	    
	    IExtensionRegistry registry = Platform.getExtensionRegistry();        
        IExtensionPoint extensionPoint = registry.getExtensionPoint("com.elnerix.core.ide.pathMapping", "mappings"); //$NON-NLS-1$ //$NON-NLS-2$
        
        IExtension[] extensions = extensionPoint.getExtensions();
        LinkedList<Descriptor> ds = new LinkedList<Descriptor>();
        for (int ext = 0; ext < extensions.length; ++ext) {
            IConfigurationElement[] elements = extensions[ext].getConfigurationElements();
            for (IConfigurationElement element : elements) {                
                String name = element.getName();
                if (name.equalsIgnoreCase("mapping")) { //$NON-NLS-1$
	                Descriptor descriptor = new Descriptor(extensions[ext], element);
	                if (descriptor != null) {
	                    ds.add(descriptor);
	                }
                }
            }                    
        }
        
        descriptors = ds.toArray(new Descriptor[0]);	    
	}
	
	/**
	 * Orphans are descriptors with an empty project type list; they may still name launch
	 * configuration types.
	 */
	public Descriptor[] getOrphanDescriptors() {
	    lazyInitialize();
	    
	    LinkedList<Descriptor> ds = new LinkedList<Descriptor>();
	    for (Descriptor descriptor : descriptors) {
            if (descriptor.getProjectTypes().isEmpty()) {
                ds.add(descriptor);
            }
        }	    
	    
	    return ds.toArray(new Descriptor[ds.size()]);
    }

    /**
     * Same filtering as by project type, but over the launch configuration type ids.
     */
    public Descriptor[] getDescriptorsByLaunchConfigurationType(
            String id) {
        lazyInitialize();
        LinkedList<Descriptor> ds = new LinkedList<Descriptor>();
        for (Descriptor descriptor : descriptors) {
            if (descriptor.getLaunchConfigurationTypes().contains(id)) {
                ds.add(descriptor);
            }
        }
        return ds.toArray(new Descriptor[ds.size()]);
    }	
}
