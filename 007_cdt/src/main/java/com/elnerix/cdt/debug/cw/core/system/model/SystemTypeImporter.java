/*
 * Imports a multicore system description file as an imported system type. importSystemType picks
 * an importer by the file's extension, resolves the path to a real file, and rejects a file that
 * was already imported by canonical path or by name. It then lets the importer parse processor
 * names from the opened file. The default createMultiprocessorSystem rebuilds each named processor
 * from the matching built-in type, numbering cores across the whole system and copying its sync
 * groups, and uses an unknown-family placeholder for names with no match. The nested
 * ImportException subclasses carry the user-facing reason an import failed.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.system.model.ISystem.Context;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeCore;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeRootImportedSystem;
import com.elnerix.cdt.debug.cw.internal.core.system.SystemTypeRootProcessor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacroProvider;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

/**
 * Each subclass passes its import type id, which the default createMultiprocessorSystem stamps on
 * every system it builds.
 */
public abstract class SystemTypeImporter implements ISystemTypeImporter
{
	/**
	 * A common checked base, so callers can catch any import failure in one clause; each subclass
	 * takes its message from CWMessages.
	 */
	public static abstract class ImportException extends Exception
	{
		private static final long serialVersionUID = 1L;
		protected ImportException(String message) { super(message); }
	}
	
	public static class FilenameNotUniqueException extends ImportException
	{
		private static final long serialVersionUID = 1L;
		public FilenameNotUniqueException() { super(CWMessages.ErrMulticoreTypesImportException_FilenameNotUnique); }
	}

	public static class AlreadyExistsException extends ImportException
	{
		private static final long serialVersionUID = 1L;
		/**
		 * The system already imported from the same canonical path, kept public so the caller can
		 * reach it.
		 */
		public ISystemTypeRootImportedSystem existingSystem;
		public AlreadyExistsException(ISystemTypeRootImportedSystem existingSystem) { super(CWMessages.ErrMulticoreTypesImportException_AlreadyExists); this.existingSystem = existingSystem; }
	}

	public static class UnknownFileExtensionException extends ImportException
	{
		private static final long serialVersionUID = 1L;
		/**
		 * The message is followed by a space and the extension, which is empty when the path has
		 * no dot.
		 */
		public UnknownFileExtensionException(String fileExt) { super(CWMessages.ErrMulticoreTypesImportException_UnknownFileExtension + " " + fileExt); }
	}

	public static class ParseException extends ImportException
	{
		private static final long serialVersionUID = 1L;
		public ParseException() { super(CWMessages.ErrMulticoreTypesImportException_ParseError); }
	}

	public static class UnsupportedProcessorException extends ImportException
	{
		private static final long serialVersionUID = 1L;
		public UnsupportedProcessorException(String processorName) { super(CWMessages.ErrMulticoreTypesImportException_UnsupportedProcessor + " " + processorName); }
	}

	/**
	 * Passed as importTypeId to SystemTypeImportedSystemFactory.create.
	 */
	private final String importTypeId;

	protected SystemTypeImporter(String importTypeId)
	{
		this.importTypeId = importTypeId;
	}

	public static ISystemTypeRootImportedSystem importSystemType(String path, List<ISystemTypeRoot> workingTypes, List<ISystemTypeRoot> types, List<ISystemTypeImporter> importers) throws IOException, ImportException
	{
		// Example: "cfg/board.mcs" gives the extension "*.mcs", which must equal an importer's
		// getFileExtension() exactly, case included.
		int pos = path.lastIndexOf(".");
		if (pos == -1) 	throw new UnknownFileExtensionException("");
		
		String extension = "*" + path.substring(pos);
		ISystemTypeImporter importer = null;
		// When several importers share an extension, the first in the list wins.
		for (ISystemTypeImporter curImporter : importers)
		{
			if (curImporter.getFileExtension().equals(extension))
			{
				importer = curImporter;
				break;
			}
		}
		if (importer == null) throw new UnknownFileExtensionException(extension);

		// Throws IOException if no lookup finds the file, before any file is opened.
		File file = resolveFile(path);
		RandomAccessFile rafile = null;
		try
		{
			// Make sure that the path or file name haven't already been imported
			synchronized (workingTypes)
			{
				// Canonical path is tested before file name for each entry. Re-importing /a/x.mcs
				// yields AlreadyExistsException carrying the existing system, while importing
				// /b/x.mcs next to an imported /a/x.mcs yields FilenameNotUniqueException.
				for (ISystemTypeComponent type : workingTypes)
				{
					if (type instanceof SystemTypeRootImportedSystem)
					{
						SystemTypeRootImportedSystem importedType = (SystemTypeRootImportedSystem)type;
						if (importedType == null) continue;

						String p = importedType.getCanonicalPath();
						if (p != null && p.equals(file.getCanonicalPath()))
						{
							throw new AlreadyExistsException(importedType);
						}
						
						String f = importedType.getFilename();
						if (f != null && f.equals(file.getName()))
						{
							throw new FilenameNotUniqueException();
						}
					}
				}
			}
			
			// The file is opened read-only only after the duplicate checks pass; the finally block
			// closes it whether parse succeeds or throws.
			rafile = new RandomAccessFile(file, "r");
			List<String> processorNames = importer.parse(rafile);
			// Built-in processors are looked up in types, not in workingTypes.
			return importer.createMultiprocessorSystem(file.getName(), types, file.getCanonicalPath(), processorNames);
		}
		finally
		{
			if (rafile != null)
			{
				// A close failure is logged rather than thrown, so it does not replace the
				// returned system or the exception already in flight.
				try { rafile.close(); } 
				catch (IOException e) { CWExceptionLogger.log(e); }
			}
		}
	}
	
	/*
	 * @see ISystemTypeImporter#createMultiprocessorSystem(String, List, String, List)
	 */
	@Override
	public ISystemTypeRootImportedSystem createMultiprocessorSystem(String filename, List<ISystemTypeRoot> systemTypes, String canonicalPath, List<String> processorNames) throws IOException, ImportException
	{
		return createMultiprocessorSystemFromBuiltinTypes(filename, systemTypes, canonicalPath, importTypeId, processorNames);
	}
	
	protected static ISystemTypeRootImportedSystem createMultiprocessorSystemFromBuiltinTypes(String filename, List<ISystemTypeRoot> systemTypes, String canonicalPath, String importTypeId, List<String> processorNames) throws IOException, ImportException
	{
		List<ISystemTypeComponent> newProcessorTypes = new ArrayList<ISystemTypeComponent>(processorNames.size());
		int coreIndex = 0;
		
		// An empty parse result counts as a parse failure and is rejected before anything is
		// built.
		if (processorNames.size() == 0) throw new ParseException();
		
		// Every context gets an empty list up front, so after putAll the new system has a list for
		// each context even when no processor contributes to it.
		Map<Context, List<List<ISystemTypeCore>>> newSyncGroups = new HashMap<Context, List<List<ISystemTypeCore>>>();
		for (Context context : ISystem.Context.values())
		{
			newSyncGroups.put(context, new ArrayList<List<ISystemTypeCore>>());
		}
		// One Operations group shared by all processors. It is created at the first processor
		// whose type has Operations groups, and later processors append their cores to it.
		List<ISystemTypeCore> opsSyncGroup = null;
		for (String processorName : processorNames)
		{
			boolean found = false;
			synchronized (systemTypes)
			{
				for (ISystemTypeRoot curSystemType : systemTypes) 
				{
					// Imported systems are never used as a source. Names match case-insensitively,
					// and the break at the end stops at the first match.
					if (curSystemType instanceof ISystemTypeRootImportedSystem) continue; 
					if (curSystemType.getName().equalsIgnoreCase(processorName)) 
					{
						found = true;
						List<ISystemTypeComponent> newCoreTypes = new ArrayList<ISystemTypeComponent>(curSystemType.getChildren().size());
						// The casts assume every non-imported root here is a
						// SystemTypeRootProcessor whose children are SystemTypeCore; anything else
						// throws ClassCastException.
						SystemTypeRootProcessor curProcessorType = (SystemTypeRootProcessor)curSystemType;
						for (ISystemTypeComponent child : curProcessorType.getChildren())
						{
							SystemTypeCore coreType = (SystemTypeCore)child;
							// coreIndex keeps counting across processors. For names ["A","B"]
							// where A has 2 cores and B has 4, A's copies get 0 and 1 and B's get
							// 2 to 5.
							newCoreTypes.add(SystemTypeCoreFactory.createHomogeneousCore(coreType.getName(), coreType.getArchitecture(), coreType.getDebuggerId(), coreType.getPrefPanelName(), coreIndex++));
						}
						ISystemTypeProcessor newProcessorType = SystemTypeProcessorFactory.createImportedProcessor(curProcessorType, newCoreTypes);
						newProcessorTypes.add(newProcessorType);
						
						List<ISystemTypeComponent> newCores = newProcessorType.getChildren();
						List<ISystemTypeComponent> curCores = curProcessorType.getChildren();
						
						if (curSystemType.getSyncGroups().get(Context.Operations).size() > 0)
						{
							if (opsSyncGroup == null)
							{
								newSyncGroups.get(Context.Operations).add(new ArrayList<ISystemTypeCore>());
								opsSyncGroup = newSyncGroups.get(Context.Operations).get(0);
							}
							copySyncGroup(Context.Operations, curSystemType, curCores, newCores, opsSyncGroup);
						}

						// Unlike Operations, each halt context gets a separate group per
						// processor. All of that processor's source groups for the context are
						// flattened into it.
						for (Context context : ISystem.HALT_GROUP_CONTEXTS)
						{
							if (curSystemType.getSyncGroups().get(context).size() > 0)
							{
								List<ISystemTypeCore> newSyncGroup = new ArrayList<ISystemTypeCore>();
								copySyncGroup(context, curSystemType, curCores, newCores, newSyncGroup);
								newSyncGroups.get(context).add(newSyncGroup);
							}
						}
						
						break;
					}
				}
			}
			// An unmatched name becomes a coreless placeholder and uses up no core index.
			if (!found)
			{
				newProcessorTypes.add(SystemTypeProcessorFactory.createImportedUnknownProcessor(processorName));
			}
		}
		ISystemTypeRootImportedSystem newSystem = SystemTypeImportedSystemFactory.create(filename, true, canonicalPath, newProcessorTypes, null, importTypeId);
		// putAll replaces whatever lists the factory set for these contexts with the groups built
		// above.
		newSystem.getSyncGroups().putAll(newSyncGroups);
		return newSystem;
	}
	
	/**
	 * Maps cores by position: a source core's index in srcCores picks the core at the same index
	 * in destCores, so both lists must be in the same order. A core missing from srcCores gives
	 * index -1, and get then throws IndexOutOfBoundsException.
	 */
	private static void copySyncGroup(Context context, ISystemTypeRoot srcRootType, List<ISystemTypeComponent> srcCores, List<ISystemTypeComponent> destCores, List<ISystemTypeCore> destSyncGroup)
	{
		for (List<ISystemTypeCore> srcSyncGroup : srcRootType.getSyncGroups().get(context))
		{
			for (ISystemTypeCore srcCoreType : srcSyncGroup)
			{
				destSyncGroup.add((ISystemTypeCore)destCores.get(srcCores.indexOf(srcCoreType)));
			}
		}
	}
	
	/**
	 * Tries three lookups in order and returns the first existing file: the trimmed string as a
	 * plain path, then as a workspace member's local location, then with build macros resolved
	 * against each managed-build project's default configuration. If all fail it throws
	 * IOException.
	 */
	protected static File resolveFile(String filename) throws IOException
	{
		String filepath = filename.trim();
		
		// See if it's an absolute path name
		File file = new File(filepath);
		// A relative path here is resolved against the process working directory, not the
		// workspace.
		if (file.exists())
		{
			return file;
		}
				
		// See if it's in the workspace.
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IResource resource = root.findMember(filepath);
		if (resource != null)
		{
			IPath path = resource.getLocation();
            // getLocation returns null for a resource with no local file system location, so the
            // search falls through to the project macros.
            if (path != null)
            {
    			return path.toFile();
            }
		}

		// Search each project and try to resolve macros in the path
		IProject[] projects = root.getProjects();
		for (IProject proj : projects)
		{
			IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(proj);
			if (buildInfo == null) continue;

			IConfiguration buildconfig = buildInfo.getDefaultConfiguration();
			if (buildconfig == null) continue;
			
			IBuildMacroProvider provider = ManagedBuildManager.getBuildMacroProvider();
			
			String absFilePath;
			// If one project's macros fail to resolve, the error is logged and the search moves on
			// to the next project.
			try { absFilePath = provider.resolveValue(filepath, "", null, IBuildMacroProvider.CONTEXT_CONFIGURATION, buildconfig); }
			catch (CoreException exc) { CWExceptionLogger.log(exc); continue; }
			
			file = new File(absFilePath);
			if (file.exists())
			{
				return file;
			}
		}
		
		// The message shows the filename as passed in, untrimmed.
		throw new IOException(CWMessages.ErrMulticoreTypesImportException_UnknownFile + " " + filename);
	}
}
