/*
 * Sorts the source file paths recorded in a binary into groups by the source-lookup container of a
 * launch configuration that resolves them, and edits those containers' path mappings. The
 * constructor runs initialize, which builds launch configurations with a parallel array of patched
 * source-lookup directors and selects the first. reloadContent reads the binary's file names once
 * into fContent, and sort turns them into fSortedContent, whose slot 0 is the unmapped group while
 * the rest follow the locator's container order. add, change, remove, moveUp and moveDown edit the
 * selected configuration's locator, or every one after selectAll, and save writes the locators
 * back as mementos.
 */
package com.elnerix.core.ide.pathMapping;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedList;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.model.CModelException;
import org.eclipse.cdt.core.model.IBinary;
import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.core.model.IDeferredLoading;
import org.eclipse.cdt.debug.core.sourcelookup.AbsolutePathSourceContainer;
import org.eclipse.cdt.debug.core.sourcelookup.MappingSourceContainer;
import org.eclipse.cdt.debug.internal.core.sourcelookup.MapEntrySourceContainer;
import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.sourcelookup.ISourceContainer;
import org.eclipse.debug.core.sourcelookup.ISourceLookupDirector;
import org.eclipse.debug.core.sourcelookup.containers.DefaultSourceContainer;
import org.eclipse.debug.core.sourcelookup.containers.LocalFileStorage;

@SuppressWarnings("restriction")
public class Optimizer {
	/**
	 * One source path from the binary, owned by one ContentGroup; its mapped path, display text
	 * and existence are worked out lazily through the group's container and then cached.
	 */
	public class ContentFile {
		public String fPath = null; 
		private String fMapppedPath = null; 
		private String fDisplay = null; 
		/**
		 * Null means not yet computed; once set it is never recomputed, so later file-system
		 * changes are not seen.
		 */
		private Boolean fExists = null; 
		private ContentGroup fGroup = null;
		
		/**
		 * Tests the mapped path when lookup produced one, otherwise the raw path; lazyInit must
		 * run first so the mapped path is known.
		 */
		public boolean exists() {
			lazyInit();
			if (fExists == null) {
				if (fMapppedPath != null) {
					fExists = new Boolean(new Path(fMapppedPath).toFile().exists());
				} else {
					fExists = new Boolean(new Path(fPath).toFile().exists());
				}
			}
			return fExists;
		}

		/**
		 * Overloads rather than overrides Object.equals, so it applies only when the argument's
		 * static type is ContentFile; like hashCode it compares fPath alone.
		 */
		public boolean equals(ContentFile file) {
			return file != null && fPath.equals(file.fPath);
		}

		public String getDisplay() {
			lazyInit();
			return fDisplay;
		}

	    public int hashCode() {
	    	return fPath.hashCode();
	    }

		/**
		 * Runs its body once, keyed on fDisplay being null; fDisplay is set to fPath first, so
		 * with no container, no local-file match or a lookup failure the display stays the raw
		 * path and fMapppedPath stays null. fGroup must already be set, which ContentGroup.add
		 * does before calling exists.
		 */
		protected void lazyInit() {
			if (fDisplay == null) {
				fDisplay = fPath;
				if (fGroup.fContainer != null) {
					try {
						// Only the first found element is used, and only when it is a local file.
						Object[] os = fGroup.fContainer.findSourceElements(fPath);
						if (os.length > 0 && os[0] instanceof LocalFileStorage) {
							// The canonical form resolves relative segments and links, so the
							// suffix comparison below works on the resolved path.
							fMapppedPath = ((LocalFileStorage)os[0]).getFile().getCanonicalPath();
							int i;
							// display the trailing part shared by the original and the mapped path
							StringBuffer sb = new StringBuffer();
							// Compares both strings from their ends; e.g. fPath "/build/src/a/b.c"
							// and mapped "/work/src/a/b.c" share "/src/a/b.c" and stop at 'd'
							// versus 'k'. Identical paths yield the whole path.
							for (i = 0; i < Math.min(fMapppedPath.length(), fPath.length()); i++) {
								char cPath = fPath.charAt(fPath.length() - i - 1);
								char cMapped = fMapppedPath.charAt(fMapppedPath.length() - i - 1);
								if (cPath == cMapped) {
									sb.insert(0, cPath);
								} else {
									break;
								}
							}
							// A shared suffix that starts with the separator loses it, so the
							// example shows "src/a/b.c"; with no shared characters the display
							// becomes empty.
							if (sb.length() > 0 && sb.charAt(0) == File.separatorChar) {
								fDisplay = sb.substring(1);
							} else {
								fDisplay = sb.toString();
							}
						}
					} catch (CoreException e) {
					} catch (IOException e) {
					}
				}
			}
		}

		/**
		 * Null when the group has no container, lookup found no local file, or lookup failed.
		 */
		public String getMappedPath() {
			lazyInit();
			return fMapppedPath;
		}
	}

	/**
	 * The files one source container resolves; a null container marks the group of files no
	 * container claims. It also answers the deferred-loading calls, handing back its files as
	 * children.
	 */
	public class ContentGroup {
		public ISourceContainer fContainer = null;
		public LinkedList<ContentFile> fContent = new LinkedList<ContentFile>();	// ContentFile
		/**
		 * False only for a map entry whose local path is missing on disk, or for the
		 * container-less group built by the no-argument constructor.
		 */
		protected boolean fLocalPathExist = false;
		/**
		 * Set once any added file does not exist and never cleared; canOptimize reads it.
		 */
		protected boolean fContainErrors = false;

		public ContentGroup(ISourceContainer container) {
			fContainer = container;
			fLocalPathExist = true;
			// Only map entries check their local path; any other container counts as present.
			if (fContainer instanceof MapEntrySourceContainer) {
				fLocalPathExist = new Path(((MapEntrySourceContainer)fContainer).getLocalPath().toOSString()).toFile().exists();
			}
		}

		/**
		 * Leaves the container null and fLocalPathExist false, so exists returns false for this
		 * group.
		 */
		public ContentGroup() {
		}

		public boolean isAbsolute() {
			if (fContainer == null) {
				return true;
			}
			return false;
		}

		/**
		 * Hashes the name while equals compares name plus type; equal groups have equal names, so
		 * the two stay consistent.
		 */
		public int hashCode() {
			return getName().hashCode();
		}
		
		/**
		 * For a map entry the name is its backend path; the container-less group takes a localized
		 * label.
		 */
		public String getName() {
			if (fContainer != null) {
				if (fContainer instanceof MapEntrySourceContainer) {
					return ((MapEntrySourceContainer)fContainer).getBackendPath().toOSString();
				} else {
					return fContainer.getName();
				}
			} else {
				return Messages.Optimizer_FileNotMapped;
			}
		}
		
		/**
		 * Null for anything but a map entry, so toString then ends in " - null".
		 */
		public String getType() {
			if (fContainer != null && fContainer instanceof MapEntrySourceContainer) {
				return ((MapEntrySourceContainer)fContainer).getLocalPath().toOSString();
			}
			return null;
		}
		
		public String toString() {
			return getName()+" - "+getType(); //$NON-NLS-1$
		}

		/**
		 * Compares the printed name and type, so two distinct map entries with the same backend
		 * and local paths count as equal.
		 */
		public boolean equals(Object object) {
			if (object instanceof ContentGroup) {
				return ((ContentGroup)object).toString().equals(toString()); 
			} 
			return false;
		}

		/**
		 * A map entry claims a path that lies under its backend path and does not exist as
		 * written, without asking lookup; e.g. backend "/build" claims a missing "/build/src/a.c".
		 * Otherwise the container's lookup decides, and a lookup failure counts as not contained.
		 * The container-less group claims paths that exist on disk.
		 */
		public boolean contains(String path) {
			if (fContainer != null) {
				Path cPath = new Path(path);
				if (fContainer instanceof MapEntrySourceContainer && ((MapEntrySourceContainer)fContainer).getBackendPath().isPrefixOf(cPath) && !cPath.toFile().exists()) {
					return true;
				}
				try {
					Object[] os = fContainer.findSourceElements(path);
					if (os.length > 0) {
						return true;
					} else {
						return false;
					}
				} catch (CoreException e) {
					return false;
				}
			}
			return new Path(path).toFile().exists();
		}

		public ContentFile[] getFiles() {
			return fContent.toArray(new ContentFile[0]);
		}

		/**
		 * The path is stored in OS form, and fGroup is set before exists because exists calls
		 * lazyInit, which reads fGroup.fContainer; adding therefore triggers a lookup at once.
		 */
		public void add(String path) {
			ContentFile file = new ContentFile();
			file.fPath = new Path(path).toOSString();
			file.fGroup = this;
			fContainErrors |= !file.exists();
			fContent.add(file);
		}

		public boolean exists() {
			return fLocalPathExist;
		}

		public boolean isMapping() {
			if (fContainer != null && fContainer instanceof MapEntrySourceContainer) {
				return true;
			}
			return false;
		}

		public boolean containsErrors() {
			return fContainErrors;
		}

		/**
		 * Ignores the collector and monitor and returns every file at once, which is why isLoaded
		 * is always true.
		 */
		@SuppressWarnings("rawtypes")
		public Object[] fetchDeferredChildren(Object parent, IDeferredLoading.ICollector collector, IProgressMonitor monitor) {
			return getFiles();
		}

		public ISchedulingRule getRule(Object element) {
			return null;
		}

		public boolean isContainer() {
			return true;
		}

		public boolean isLoaded() {
			return true;
		}
		
	}
	
	/**
	 * When true, every edit applies to all launch configurations; select clears it.
	 */
	boolean fSelectAll = false;
	IBinary fBinary = null;
	/**
	 * Raw file names from the binary, read once by reloadContent and reused by later reloads and
	 * by collectFilesNotFound.
	 */
	String[] fContent = null;
	ILaunchConfiguration[] fDefaultLaunchConfigurations = null;
	ILaunchConfiguration[] fLaunchConfigurations = null;
	/**
	 * Parallel to fLaunchConfigurations by index, which getSourceLocator relies on; a slot is null
	 * when a configuration has no locator.
	 */
	ISourceLookupDirector[] fSourceLookupDirectors = null;
	ILaunchConfiguration fSelectedLaunchConfiguration;
	LinkedList<MapEntrySourceContainer>[] fPathMappings = null;
	/**
	 * Slot 0 holds the unmapped group; then one group per container in locator order, with each
	 * mapping container flattened into its entries. Null before loading, after eraseContent, and
	 * when sort is canceled or fails.
	 */
	ContentGroup[] fSortedContent = null;
	@SuppressWarnings("rawtypes")
	Hashtable fFileExistCache = new Hashtable();
	
	public ContentGroup[] getGroups() {
		return fSortedContent;
	}
	
	/**
	 * With defaultLaunchConfigurations given, edits go into working copies of them; with null,
	 * configurations for the binary are looked up instead.
	 */
	public Optimizer(IBinary binary, ILaunchConfiguration[] defaultLaunchConfigurations) {
		fBinary = binary;
		fDefaultLaunchConfigurations = defaultLaunchConfigurations;
		initialize();
	}
	
	@SuppressWarnings({
		"unchecked", "rawtypes", "synthetic-access"
	})
  public void reloadContent(IProgressMonitor monitor) {
		// Two units of work: reading the binary's file names, which is skipped once cached, and
		// sorting.
		monitor.beginTask(Messages.Optimizer_LoadingBinaryContent, 2);
		try {
			if (fContent == null) {
				// The preference is switched on so the binary's children include its source file
				// names, and the previous value is put back after reading.
				boolean reset = CCorePlugin.getDefault().getPluginPreferences().getBoolean("org.eclipse.cdt.core.showSourceFilesInBinaries"); //$NON-NLS-1$
				CCorePlugin.getDefault().getPluginPreferences().setValue("org.eclipse.cdt.core.showSourceFilesInBinaries", true); //$NON-NLS-1$
				ICElement[] children = null;
				if (fBinary instanceof IDeferredLoading) {
					SubMonitor localMonitor = SubMonitor.convert(monitor, 100);
					// The collector ignores the callbacks; the returned array is what gets used.
					children = (ICElement[]) ((IDeferredLoading)fBinary).fetchDeferredChildren(fBinary, new IDeferredLoading.ICollector() {
						@SuppressWarnings("synthetic-access")
            public void add(Object child, IProgressMonitor monitor) {}
						public void add(Object[] children, IProgressMonitor monitor) {}
						public void done() {}
					}, localMonitor);
				} else {
					children = fBinary.getChildren();
				}
				CCorePlugin.getDefault().getPluginPreferences().setValue("org.eclipse.cdt.core.showSourceFilesInBinaries", reset); //$NON-NLS-1$
				monitor.worked(1);
				String[] content = new String[children.length];
				for (int i = 0; i < children.length; i++) {
					content[i] = children[i].getElementName();
					
					// Names given as file URIs become OS paths; a malformed URI leaves the name
					// unchanged.
					if (content[i].startsWith("file:/")) { //$NON-NLS-1$
						try {
							content[i] = URIUtil.toPath(new URI(content[i])).toOSString();
						} catch (URISyntaxException e) {
						}
					}
				}
				fContent = content;
			}
			// Sorting reruns on every call, so a reload after edits regroups the cached names by
			// the current containers; a cancel leaves fSortedContent null.
			fSortedContent = sort(fContent, monitor);
			monitor.worked(1);
		} catch (CModelException e) {
			e.printStackTrace();
			return;
		} finally {
			monitor.done();
		}
	}

	/**
	 * Builds the configuration and locator arrays and the selection afresh; restoreDefaults reuses
	 * it, so any locator edits made so far are replaced.
	 */
	protected void initialize() {
		if (fDefaultLaunchConfigurations != null) {
			fLaunchConfigurations = new ILaunchConfiguration[fDefaultLaunchConfigurations.length];
			for (int i = 0; i < fLaunchConfigurations.length; i++) {
				try {
					// A configuration whose working copy cannot be made leaves a null slot.
					fLaunchConfigurations[i] = fDefaultLaunchConfigurations[i].getWorkingCopy();
				} catch (CoreException e) {
				}
			}
		} else {
			fLaunchConfigurations = Util.getLaunchConfigurationsFor(fBinary);
		}
		
		if (fLaunchConfigurations != null && fLaunchConfigurations.length > 0) {
			fSelectedLaunchConfiguration = fLaunchConfigurations[0];
			fSourceLookupDirectors = new ISourceLookupDirector[fLaunchConfigurations.length];
			for (int i = 0; i < fLaunchConfigurations.length; i++) {
				// Each locator is patched so absolute-path lookups check the file system.
				fSourceLookupDirectors[i] = Util.getSourceLocator(fLaunchConfigurations[i]);
				if (fSourceLookupDirectors[i] != null) {
					patchLocator(fSourceLookupDirectors[i]);
				}
			}
		} else {
			// With no configurations the arrays are empty, so loops over them do nothing and sort
			// returns null because nothing is selected.
			fLaunchConfigurations = new ILaunchConfiguration[0];
			fSourceLookupDirectors = new ISourceLookupDirector[0];
			fSelectedLaunchConfiguration = null;
		}
		
	}

	private void patchLocator(ISourceLookupDirector locator) {
	  try {
	  	for (ISourceContainer s : locator.getSourceContainers()) {
	  		if (s instanceof DefaultSourceContainer) {
	  			ISourceContainer[] children = ((DefaultSourceContainer)s).getSourceContainers();
	  			for (int i = 0, j = children.length; i < j; i++) {
	  				if (children[i] instanceof AbsolutePathSourceContainer) {
	  					// Replace each absolute-path container inside the default container with
	  					// one whose existence test checks the file system directly. The replacement
	  					// is written into the array returned by getSourceContainers.
	  					AbsolutePathSourceContainer absolute = new AbsolutePathSourceContainer() {
	  						public boolean isValidAbsoluteFilePath(File file) {
	  							Path filePath = new Path(file.getAbsolutePath());
	  							// Accepts a path only when it is absolute, exists and is a regular
	  							// file.
	  							if (file.isAbsolute() && filePath.toFile().exists() && file.isFile()) {
	  								return true;
	  							} 
	  							return false;
	    					}
	  					};
	  					// The replacement is initialized with the same director before it takes
	  					// the old container's slot.
	  					absolute.init(locator);
	  					children[i] = absolute;
	  				}
	  			}
	  		}
	  	}
    } catch (CoreException e) {
    }
  }

	@SuppressWarnings("synthetic-access")
  protected ContentGroup[] sort(String[] pathnames, IProgressMonitor monitor) {
		if (fSelectedLaunchConfiguration != null && pathnames != null) {
			ISourceLookupDirector locator = getSourceLocator(fSelectedLaunchConfiguration);
			if (locator != null) {
				try {
					ISourceContainer[] containers = locator.getSourceContainers();
					LinkedList<ContentGroup> result = new LinkedList<ContentGroup>();
					ContentGroup nomap = new ContentGroup(); // not mapped
					result.add(nomap);
					for (ISourceContainer container : containers) {
						if (container instanceof MappingSourceContainer) {
							for (ISourceContainer child : container.getSourceContainers()) {
								ContentGroup group = new ContentGroup(child); 
								result.add(group);
							}
						} else {
							ContentGroup group = new ContentGroup(container);
							result.add(group);
						}
					}

					for (String pathname : pathnames) {
						if (monitor.isCanceled()) {
							// Canceling returns null and drops the partial grouping.
							return null;
						}
						// sort
						boolean found = false;
						for (ContentGroup group : result) {
							if (group.contains(pathname)) {
								group.add(pathname);
								found = true;
								break;
							}
						}
						if (!found) {
							nomap.add(pathname);
						}
					}
					ContentGroup[] array = result.toArray(new ContentGroup[0]);
					return array;
				} catch (CoreException e) {
					return null;
				}
			}
		}
		return null;
	}

	public ILaunchConfiguration[] getLaunchConfigurations() {
		return fLaunchConfigurations;
	}

	/**
	 * Compares each configuration with the first, so zero or one configuration counts as
	 * identical.
	 */
	public boolean hasIdenticalLaunchConfigurations() {
		for (int i = 1; i < fLaunchConfigurations.length; i++) {
			if (!isIdentical(fLaunchConfigurations[i], fLaunchConfigurations[0])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Containers are compared position by position; a mapping container on both sides is compared
	 * entry by entry, any other pair with equals. A missing locator on either side or a lookup
	 * failure gives false.
	 */
	boolean isIdentical(ILaunchConfiguration config1, ILaunchConfiguration config2) {
		ISourceLookupDirector lookupDirector1 = getSourceLocator(config1);
		ISourceLookupDirector lookupDirector2 = getSourceLocator(config2);
				
		try {
			if(lookupDirector1 != null && lookupDirector2 != null) {
				ISourceContainer[] containers1 = lookupDirector1.getSourceContainers();
				ISourceContainer[] containers2 = lookupDirector2.getSourceContainers();
				if(containers1.length != containers2.length) {
					return false;
				}
				
				for (int i = 0; i < containers1.length; i++) {
					if (containers1[i] instanceof MappingSourceContainer && containers2[i] instanceof MappingSourceContainer) { // mapping
						ISourceContainer[] containerList1 = containers1[i].getSourceContainers();
						ISourceContainer[] containerList2 = containers2[i].getSourceContainers();

						if (containerList1.length != containerList2.length) {
							return false;
						}
						
						for (int j = 0; j < containerList1.length; j++) {
							if (!containerList1[j].equals(containerList2[j])) {
								return false;
							}
						}
					} else if (!containers1[i].equals(containers2[i])) { // plain entry 
						return false;
					}
				}
				return true;
			}
		} catch (CoreException e) {
			return false;
		}
		return false;
	}

	/**
	 * Always leaves select-all mode; it does not regroup content, which needs reloadContent.
	 */
	public void select(ILaunchConfiguration config) {
		if (fSelectedLaunchConfiguration != config) {
			fSelectedLaunchConfiguration = config;
		}
		fSelectAll = false;
	}

	public void selectAll() {
		fSelectAll = true;
	}
	
	/**
	 * Matches by identity; -1 when nothing is selected or the selection is not in the list.
	 */
	public int getLaunchConfigurationSelectionIndex() {
		for (int i = 0; i < fLaunchConfigurations.length; i++) {
			if (fLaunchConfigurations[i] == fSelectedLaunchConfiguration) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Copies the locator memento of the configuration at index into every other configuration,
	 * saves each, then rebuilds and patches their locators; the configuration at index is not
	 * saved here.
	 */
	public void synchronizeLaunchConfigurations(int index) {
		ISourceLookupDirector locator = getSourceLocator(fLaunchConfigurations[index]);
		if (locator != null) {
			try {
				String newContent = locator.getMemento();
				
				for (int i = 0; i < fLaunchConfigurations.length; i++) {
					if (i != index) {
						if (fDefaultLaunchConfigurations != null) {
							((ILaunchConfigurationWorkingCopy)fLaunchConfigurations[i]).setAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_MEMENTO, newContent);
							((ILaunchConfigurationWorkingCopy)fLaunchConfigurations[i]).doSave();
						} else {
							ILaunchConfigurationWorkingCopy wc = fLaunchConfigurations[i].getWorkingCopy();
							wc.setAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_MEMENTO, newContent);
							wc.doSave();
						}
						fSourceLookupDirectors[i] = Util.getSourceLocator(fLaunchConfigurations[i]);
						patchLocator(fSourceLookupDirectors[i]);
					}
				}
			} catch (CoreException e) {
			}
		}
	}

	/**
	 * Keeps fContent, so the next reloadContent only re-sorts.
	 */
	public void eraseContent() {
		fSortedContent = null;
	}

	@SuppressWarnings("synthetic-access")
  public void remove(ContentGroup group) {
		LinkedList<ILaunchConfiguration> configs = new LinkedList<ILaunchConfiguration>();
		if (fSelectAll) {
			configs.addAll(Arrays.asList(fLaunchConfigurations));
		} else {
			configs.add(fSelectedLaunchConfiguration);
		}
		
		int startGroup = -1;
		for (int i = 0; i < fSortedContent.length; i++) {
			if (fSortedContent[i] == group) {
				startGroup = i;
			}
		}
		if (startGroup != -1) {
			for (ILaunchConfiguration config : configs) {
				ISourceLookupDirector locator = getSourceLocator(config);
				if (locator != null) {
					try {
						LinkedList<ISourceContainer> children = new LinkedList<ISourceContainer>();
						int index = 1;
						ISourceContainer[] containers = locator.getSourceContainers();
						for (int c = 0; c < containers.length; c++) {
							ISourceContainer container = containers[c];
							if (container instanceof MappingSourceContainer) {						
								ISourceContainer[] mappings = container.getSourceContainers();
								for (ISourceContainer mapping : mappings) {
									// Any mapping container drops an entry equal to the group's
									// container, whatever the index.
									if (mapping.equals(group.fContainer)) {
										((MappingSourceContainer)container).removeMapEntry((MapEntrySourceContainer)mapping);
										break;
									}
								}							
								index += mappings.length;
							} else {
								if (index == startGroup) {
									// The containers after the matched one are appended and the
									// list is rebuilt without it; the current container is skipped
									// because children.add below is not reached.
									for (int i = c + 1; i < containers.length; i++) {
										children.add(containers[i]);
									}
									locator.setSourceContainers(children.toArray(new ISourceContainer[0]));
									break;
								}
								index++;
							}
							children.add(container);
						}
					} catch (CoreException e) {
					}
				}
			}
		}
	}

	@SuppressWarnings("synthetic-access")
  public void change(ContentGroup contentGroup, MapEntrySourceContainer newContainer) {
		LinkedList<ILaunchConfiguration> configs = new LinkedList<ILaunchConfiguration>();
		if (fSelectAll) {
			configs.addAll(Arrays.asList(fLaunchConfigurations));
		} else {
			configs.add(fSelectedLaunchConfiguration);
		}
		
		for (ILaunchConfiguration config : configs) {
			ISourceLookupDirector locator = getSourceLocator(config);
			if (locator != null) {
				try {
					for (ISourceContainer container : locator.getSourceContainers()) {
						if (container instanceof MappingSourceContainer) {						
							ISourceContainer[] list = container.getSourceContainers();
							((MappingSourceContainer)container).removeMapEntries((MapEntrySourceContainer[])list);
							for (int i = 0; i < list.length; i++) {
								if (list[i].equals(contentGroup.fContainer)) {
									list[i] = newContainer;
								}
							}
							((MappingSourceContainer)container).addMapEntries((MapEntrySourceContainer[])list);
						}
					}
				} catch (CoreException e) {
				}
			}
		}
	}

	/**
	 * Writes each non-null locator's memento into its configuration; the given defaults' kept
	 * working copies are saved in place, otherwise a new working copy is made for each
	 * configuration. An exception stops the remaining saves.
	 */
	public void save() {
		try {
			if (fDefaultLaunchConfigurations != null) {
				// save and update configurations
				for (int i = 0; i < fLaunchConfigurations.length; i++) {
					if (fSourceLookupDirectors[i] == null) {
						continue;
					}
					String memento = fSourceLookupDirectors[i].getMemento();
					((ILaunchConfigurationWorkingCopy)fLaunchConfigurations[i]).setAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_MEMENTO, memento);
					((ILaunchConfigurationWorkingCopy)fLaunchConfigurations[i]).doSave();
				}
			} else {
				for (int i = 0; i < fLaunchConfigurations.length; i++) {
					if (fSourceLookupDirectors[i] == null) {
						continue;
					}
					String memento = fSourceLookupDirectors[i].getMemento();
					ILaunchConfigurationWorkingCopy wc = fLaunchConfigurations[i].getWorkingCopy();
					wc.setAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_MEMENTO, memento);
					wc.doSave();
				}
			}
		} catch (CoreException e) {
		}
	}

	/**
	 * Matches by identity; a null or unknown configuration gives null.
	 */
	public ISourceLookupDirector getSourceLocator(ILaunchConfiguration config) {
		for (int i = 0; i < fLaunchConfigurations.length; i++) {
			if (fLaunchConfigurations[i] == config) {
				return fSourceLookupDirectors[i];
			}
		}
		return null;
	}

	@SuppressWarnings("synthetic-access")
  public void add(MapEntrySourceContainer newContainer) {
		LinkedList<ILaunchConfiguration> configs = new LinkedList<ILaunchConfiguration>();
		if (fSelectAll) {
			configs.addAll(Arrays.asList(fLaunchConfigurations));
		} else {
			configs.add(fSelectedLaunchConfiguration);
		}
		
		try {
			for (ILaunchConfiguration config : configs) {
				ISourceLookupDirector locator = getSourceLocator(config);
				if (locator != null) {
					boolean entryAdded = false;
					ISourceContainer[] containers = locator.getSourceContainers();
					for (ISourceContainer container : containers) {
						if (container instanceof MappingSourceContainer) {
							ISourceContainer[] list = ((MappingSourceContainer)container).getSourceContainers();
							((MappingSourceContainer)container).removeMapEntries((MapEntrySourceContainer[])list);							
							LinkedList<ISourceContainer> newList = new LinkedList<ISourceContainer>();
							newList.add(newContainer); // new element first
							newList.addAll(Arrays.asList(list));
							((MappingSourceContainer)container).addMapEntries(newList.toArray(new MapEntrySourceContainer[0]));
							entryAdded = true;
							break;
						} 
					}
					if (!entryAdded) {
						LinkedList<ISourceContainer> list = new LinkedList<ISourceContainer>(Arrays.asList(containers));
						MappingSourceContainer newContainer1 = new MappingSourceContainer("New Mapping"); //$NON-NLS-1$
						newContainer1.addMapEntry(newContainer);
						list.add(newContainer1);
						locator.setSourceContainers(list.toArray(new ISourceContainer[0]));
					}
				}
			}
		} catch (CoreException e) {
		}		
	}

	/**
	 * Narrows the first path to the leading segments every path shares; e.g. "/a/b/c.c" and
	 * "/a/b/d/e.c" give "/a/b". A single file gives its own path; no files, or a file sharing no
	 * first segment, gives null.
	 */
	public String calculateCommonRoot(ContentFile[] files) {
		if (files.length > 0) {
			IPath root = new Path(files[0].fPath);
			for (int i = 1; i < files.length; i++) {
				IPath path = new Path(files[i].fPath);
				int segments = path.matchingFirstSegments(root);
				if (segments > 0) {
					root = root.removeLastSegments(root.segmentCount() - segments); 
				} else {
					return null;
				}
			}
			return root.toOSString();
		}
		return null;
	}

	public void restoreDefaults() {
		initialize();
	}
	
	/**
	 * Clusters the missing files greedily: it takes the first, absorbs every later file sharing at
	 * least one leading segment and shrinks the common prefix as it goes. E.g. "/b/x/a.c",
	 * "/b/x/y/c.c" and "/c/d.c" give prefixes "/b/x" and "/c/d.c". Each prefix is added as an
	 * entry mapping the path onto itself; true means missing files were found.
	 */
	public boolean optimize(IProgressMonitor monitor) {
		monitor.beginTask(Messages.Optimizer_OptimizingPathMappings, 2);
		ContentFile[] filesNotFound = collectFilesNotFound(monitor);
		monitor.worked(1);
		if (filesNotFound.length > 0) {
			SubProgressMonitor localMonitor = new SubProgressMonitor(monitor, 1);
			localMonitor.beginTask(Messages.Optimizer_CalculatingFileGroups, filesNotFound.length);
			LinkedList<ContentFile> collect = new LinkedList<ContentFile>(Arrays.asList(filesNotFound));
			while (!collect.isEmpty()) {
				ContentFile file = collect.getFirst();
				collect.removeFirst();
				localMonitor.worked(1);
				IPath commonBackend = new Path(file.fPath);
				for (ContentFile f : collect.toArray(new ContentFile[0])) {
					int segments = new Path(f.fPath).matchingFirstSegments(commonBackend);
					if (segments > 0) {
						commonBackend = commonBackend.removeLastSegments(commonBackend.segmentCount() - segments);
						collect.remove(f);
						localMonitor.worked(1);
					}
				}
				MapEntrySourceContainer newEntry = new MapEntrySourceContainer(commonBackend, commonBackend);
				// Compares backend paths only against groups from the last sort.
				if (!entryExists(newEntry)) {
					add(newEntry);
				}
			}
			localMonitor.done();
			monitor.done();
			return true;
		}
		monitor.done();
		return false;
	}

	protected boolean entryExists(MapEntrySourceContainer entry) {
		if (fSortedContent != null) {
			for (ContentGroup mapping : fSortedContent) {
				if (mapping.fContainer instanceof MapEntrySourceContainer) {
					if (((MapEntrySourceContainer)mapping.fContainer).getBackendPath().equals(entry.getBackendPath())) {
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Needs loaded and sorted content; every group, including the unmapped one, is scanned, and
	 * each file's cached existence check decides. The sub-task is sized by fContent's length and
	 * ticks once per file visited.
	 */
	protected ContentFile[] collectFilesNotFound(IProgressMonitor monitor) {
		LinkedList<ContentFile> paths = new LinkedList<ContentFile>();
		SubProgressMonitor localMonitor = new SubProgressMonitor(monitor, 1);
		if (fContent != null) {
			localMonitor.beginTask(Messages.Optimizer_CalculatingFilesNotFound, fContent.length);
			if (fSortedContent != null) {
				for (ContentGroup mapping : fSortedContent) {
					for (ContentFile path : mapping.fContent) {
						localMonitor.worked(1);
						if (!path.exists()) {
							paths.add(path);
						}
					}
				}
			}
		}
		localMonitor.done();
		return paths.toArray(new ContentFile[0]);

	}
	
	@SuppressWarnings({
		"unused", "rawtypes"
	})
  public Object[] fetchDeferredChildren(Object parent, IDeferredLoading.ICollector collector,
			IProgressMonitor monitor) {
		// Hands the sorted groups to a deferred-loading caller; null before content is loaded.
		return getGroups();
	}
	
	@SuppressWarnings("unused")
  public ISchedulingRule getRule(Object parent) {
		return null;
	}
	
	public boolean isContainer() {
		return false;
	}
	
	public boolean isLoaded() {
		return true;
	}
	
	/**
	 * Slot 1 is checked because slot 0 is the unmapped group, so this is the first container
	 * group.
	 */
	public boolean isFirst(ContentGroup group) {
		if (fSortedContent != null && fSortedContent.length > 1) {
			if (fSortedContent[1] == group) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	public boolean isLast(ContentGroup group) {
		if (fSortedContent != null && fSortedContent.length > 1) {
			if (fSortedContent[fSortedContent.length - 1] == group) {
				return true;
			}
			return false;
		}
		return false;
	}
	
	@SuppressWarnings("synthetic-access")
  public void moveUp(ContentGroup group) {
		LinkedList<ILaunchConfiguration> configs = new LinkedList<ILaunchConfiguration>();
		if (fSelectAll) {
			configs.addAll(Arrays.asList(fLaunchConfigurations));
		} else {
			configs.add(fSelectedLaunchConfiguration);
		}
		
		try {
			for (ILaunchConfiguration config : configs) {
				if (group.isMapping()) {
					for (int j = 2; j < fSortedContent.length; j++) {
						if (fSortedContent[j] == group) {
							if (fSortedContent[j-1].isMapping()) {
								int index = 0;
								// E.g. groups [unmapped, e1, e2] and moving e2 (j = 2): slot 0 is
								// not a mapping, so index stays 0 and e1 and e2 swap.
								while ((j - index > 1) && fSortedContent[j - index - 2].isMapping()) {
									index++;
								}
								
								ISourceLookupDirector locator = getSourceLocator(config);
								if (locator != null) {
									for (ISourceContainer container : locator.getSourceContainers()) {
										if (container instanceof MappingSourceContainer) {						
											ISourceContainer[] list = container.getSourceContainers();
											((MappingSourceContainer)container).removeMapEntries((MapEntrySourceContainer[])list);
											ISourceContainer tmp = list[index];
											list[index] = list[index+1];
											list[index+1] = tmp;
											((MappingSourceContainer)container).addMapEntries((MapEntrySourceContainer[])list);
										}
									}
								}
								break;
							} else {
								ISourceLookupDirector locator = getSourceLocator(config);
								if (locator != null) {
									ISourceContainer[] list = locator.getSourceContainers();
									for (int i = 0; i < list.length; i++) {
										if (list[i+1] instanceof MappingSourceContainer) {
											ISourceContainer tmp = list[i];
											list[i] = list[i+1];
											list[i+1] = tmp;
											locator.setSourceContainers(list);
											break;
										}
									}
								}
								break;
							}
						}
					}
				} else {
					for (int j = 2; j < fSortedContent.length; j++) {
						if (fSortedContent[j] == group) {
							// Steps back over a run of mapping slots and subtracts one for the
							// unmapped slot; e.g. groups [unmapped, e1, e2, P, D] and moving P
							// gives index 0 and lifts P above the mapping container, while moving
							// D gives 2.
							int index = j-1;
							while ((index > 1) && fSortedContent[index].isMapping() && fSortedContent[index - 1].isMapping()) {
								index--;
							}
							index--;
							
							ISourceLookupDirector locator = getSourceLocator(config);
							if (locator != null) {
								ISourceContainer[] list = locator.getSourceContainers();
								// start converts a group slot into a container position: each
								// mapping container adds entries minus one. With containers [M(2),
								// P, D] and index 2, start becomes 1 at M, so D and P swap at
								// positions 1 and 2.
								int start = 0;
								for (int i = 0; i < list.length; i++) {
									if (i == (index - start)) {
										ISourceContainer tmp = list[i];
										list[i] = list[i+1];
										list[i+1] = tmp;
										locator.setSourceContainers(list);
										break;
									} else if (list[i] instanceof MappingSourceContainer) {
										start += list[i].getSourceContainers().length - 1;
									}
								}
							}
							break;
						}
					}
				}
			}
		} catch (CoreException e) {
		}		
	}

	@SuppressWarnings("synthetic-access")
  public void moveDown(ContentGroup group) {
		LinkedList<ILaunchConfiguration> configs = new LinkedList<ILaunchConfiguration>();
		if (fSelectAll) {
			configs.addAll(Arrays.asList(fLaunchConfigurations));
		} else {
			configs.add(fSelectedLaunchConfiguration);
		}
		
		try {
			for (ILaunchConfiguration config : configs) {
				if (group.isMapping()) {
					for (int j = 1; j < fSortedContent.length - 1; j++) {
						if (fSortedContent[j] == group) {
							if (fSortedContent[j+1].isMapping()) {
								int index = 0;
								// index counts the mapping slots directly above the group, giving
								// its position within the mapping run; e.g. e1 at slot 1 gives 0.
								while ((j - index > 1) && fSortedContent[j - index - 1].isMapping()) {
									index++;
								}
								
								ISourceLookupDirector locator = getSourceLocator(config);
								if (locator != null) {
									for (ISourceContainer container : locator.getSourceContainers()) {
										if (container instanceof MappingSourceContainer) {						
											ISourceContainer[] list = container.getSourceContainers();
											((MappingSourceContainer)container).removeMapEntries((MapEntrySourceContainer[])list);
											ISourceContainer tmp = list[index];
											list[index] = list[index+1];
											list[index+1] = tmp;
											((MappingSourceContainer)container).addMapEntries((MapEntrySourceContainer[])list);
										}
									}
								}
								break;
							} else {
								ISourceLookupDirector locator = getSourceLocator(config);
								if (locator != null) {
									ISourceContainer[] list = locator.getSourceContainers();
									for (int i = 0; i < list.length; i++) {
										if (list[i] instanceof MappingSourceContainer) {
											ISourceContainer tmp = list[i];
											list[i] = list[i+1];
											list[i+1] = tmp;
											locator.setSourceContainers(list);
											break;
										}
									}
								}
								break;
							}
						}
					}
				} else {
					for (int j = 1; j < fSortedContent.length; j++) {
						if (fSortedContent[j] == group) {
							// Unlike moveUp there is no stepping back over mapping slots; the
							// group's slot minus one is converted to a container position with the
							// same start bookkeeping. With containers [P, M], moving P (slot 1)
							// swaps positions 0 and 1.
							int index = j-1;
							
							ISourceLookupDirector locator = getSourceLocator(config);
							if (locator != null) {
								ISourceContainer[] list = locator.getSourceContainers();
								int start = 0;
								for (int i = 0; i < list.length; i++) {
									if (i == (index - start)) {
										ISourceContainer tmp = list[i];
										list[i] = list[i+1];
										list[i+1] = tmp;
										locator.setSourceContainers(list);
										break;
									} else if (list[i] instanceof MappingSourceContainer) {
										start += list[i].getSourceContainers().length - 1;
									}
								}
							}
							break;
						}
					}
				}
			}
		} catch (CoreException e) {
		}		
	}

	/**
	 * True when any group, the unmapped one included, holds a file whose existence check failed
	 * when it was added.
	 */
	public boolean canOptimize() {
		if (fSortedContent != null) {
			for (ContentGroup group : fSortedContent) {
				if (group.containsErrors()) {
					return true;
				}
			}
		}
		return false;
	}
}
