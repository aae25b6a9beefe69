package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.CWMessages;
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
 * Different importers exist for each different type of file format that can be imported.
 * They are responsible for parsing the data from the imported type and converting it to
 * something that can be used by the system definition. In cases where a file is imported
 * that contains types that are built-in those constructs are reused. However there is the
 * possibility that a specified type is not known internally and importers should handle
 * this situation by creating custom multicore compose blocks for such types (this is a
 * user defined multicore compose block by virtue of the fact it is created by the user
 * when loading the system definition).
 */
public abstract class SystemTypeImporter implements ISystemTypeImporter
{
	public static abstract class ImportException extends Exception
	{
		private static final long serialVersionUID = 1L;
		protected ImportException(String message)
		{
			super(message);
		}
	}
	
	public static class AlreadyExistsException extends ImportException
	{
		private static final long serialVersionUID = 1L;
		public ISystemTypeRootImportedSystem existingSystem;
		
		public AlreadyExistsException(ISystemTypeRootImportedSystem existingSystem)
		{
			super(CWMessages.ErrMulticoreTypesImportException_AlreadyExists);
			this.existingSystem = existingSystem;
		}	
	}
	public static class FilenameNotUniqueException extends ImportException
	{
		private static final long serialVersionUID = 1L;
		
		public FilenameNotUniqueException()
		{
			super(CWMessages.ErrMulticoreTypesImportException_FilenameNotUnique);
		}
	}
	public static class ParseException extends ImportException
	{
		private static final long serialVersionUID = 1L;
		
		public ParseException()
		{
			super(CWMessages.ErrMulticoreTypesImportException_ParseError);
		}
	}
	public static class UnknownFileExtensionException extends ImportException
	{
		private static final long serialVersionUID = 1L;
		
		public UnknownFileExtensionException(String extension)
		{
			super(CWMessages.ErrMulticoreTypesImportException_UnknownFileExtension + " " + extension);
		}
	}
	public static class UnsupportedProcessorException extends ImportException
	{
		private static final long serialVersionUID = 1L;
		
		public UnsupportedProcessorException(String processorName)
		{
			super(CWMessages.ErrMulticoreTypesImportException_UnsupportedProcessor + " " + processorName);
		}
	}

	private final String importTypeId;
	
	protected SystemTypeImporter(String importTypeId)
	{
		this.importTypeId = importTypeId;
	}
	
	/**
	 * The extension is "*" plus everything from the last dot, so "cfg/sys.xml" gives "*.xml". It
	 * must equal an importer's extension exactly, so case matters. A path with no dot throws with
	 * an empty extension. The first matching importer in list order is used.
	 */
	public static ISystemTypeRootImportedSystem importSystemType(String path, List<ISystemTypeRoot> workingTypes, List<ISystemTypeRoot> types, List<ISystemTypeImporter> importers) throws IOException, ImportException
	{
		// Find the name and extension of the provided path
		int pos = path.lastIndexOf(".");
		if (pos == -1)
			throw new UnknownFileExtensionException("");
		
		String extension = "*" + path.substring(pos);
		
		// Find an importer that can work with this extension
		ISystemTypeImporter importer = null;
		for (ISystemTypeImporter curImporter : importers)
		{
			if (curImporter.getFileExtension().equals(extension))
			{
				importer = curImporter;
				break;
			}
		}
		
		if (importer == null)
			throw new UnknownFileExtensionException(extension);

		// Find the file and open filestream
		File file = resolveFile(path);
		RandomAccessFile openFile = null;
		try
		{
			// Make sure file hasn't already been imported
		   // or a type with this filename exists (filename is used for default type name
			// and for grouping operations in groupchooser.
			synchronized (workingTypes)
			{
				// Held on workingTypes so the list cannot change during the scan. The same
				// canonical path throws AlreadyExistsException, which carries the existing system.
				// The same file name from another path throws FilenameNotUniqueException.
				for (ISystemTypeComponent type : workingTypes)
				{
					if (type instanceof SystemTypeRootImportedSystem)
					{
						SystemTypeRootImportedSystem importedType = (SystemTypeRootImportedSystem)type;
						
						// Reference check - path
						String p = importedType.getCanonicalPath();
						if (p != null && p.equals(file.getCanonicalPath()))
						{
							throw new AlreadyExistsException(importedType);
						}
									
						// Uniqueness test - filename
						String f = importedType.getFilename();
						if (f != null && f.equals(file.getName()))
						{
							throw new FilenameNotUniqueException();
						}
					}
				}
			}
			
			// Opened read-only. The finally block closes it and only logs a close failure, so that
			// failure cannot replace the result or the exception from parsing.
			openFile = new RandomAccessFile(file, "r");
			List<String> processorNames = importer.parse(openFile);
			
			// Create system type from parsed information. Support for types based from built in definitions and auto
			// generated types.
			return importer.createMultiprocessorSystem(file.getName(), types, file.getCanonicalPath(), processorNames);
		}
		finally
		{
			if (openFile != null)
			{
				try { openFile.close(); } catch (IOException e) { CWExceptionLogger.log(e); }
			}
		}
	}

	public ISystemTypeRootImportedSystem createMultiprocessorSystem(String filename, List<ISystemTypeRoot> systemTypes, String canonicalPath, List<String> processorNames) throws IOException, ImportException
	{
		return createMultiprocessorSystemFromBuiltinTypes(filename, systemTypes, canonicalPath, importTypeId, processorNames);
	}
	
	/**
	 * An empty name list throws ParseException. Names with no built-in match become placeholder
	 * processors. Core indexes run across the whole file per debugger id: a two-core processor on
	 * debugger d followed by a one-core one on d gives 0, 1, 2.
	 */
	protected static ISystemTypeRootImportedSystem createMultiprocessorSystemFromBuiltinTypes(String filename, List<ISystemTypeRoot> systemTypes, String canonicalPath, String importTypeId, List<String> processorNames) throws IOException, ImportException
	{
  	List<ISystemTypeComponent> newProcessorTypes = new ArrayList<ISystemTypeComponent>(processorNames.size());
  	
  	if (processorNames.size() == 0)
  		throw new ParseException();
  	
  	Map< ISystem.Context, List< List<ISystemTypeCore> > > newSyncGroups = new HashMap<ISystem.Context, List<List<ISystemTypeCore>>>();
  	// Every context gets a list, so putAll on the new system replaces each context's entry,
  	// including empty ones.
  	for (ISystem.Context context : ISystem.Context.values())
  		newSyncGroups.put(context, new ArrayList< List<ISystemTypeCore> >());  	

  	Map <String, Integer> coreIndexes = new HashMap<String, Integer>();
  	
  	// For each processorName, see if we can find a parallel built-in processor. If the built in cannot be found then
  	// create an imported type.
  	for (String processorName : processorNames)
  	{
  		boolean found = false;
  		
  		// Since we reference the system types hierarchy each time we want to find a processor here we need to
  		// ensure that the entire loop is locked so that we don't have to worry about concurrency locks.
  		synchronized (systemTypes)
  		{
  		  List<ISystemTypeCore> opsSyncGroup = null;

  		  for (ISystemTypeRoot curSystemType : systemTypes)
  		  {
    			// We check each built-in processor's name against the one specified in the external type. Here the
  			  // first match is returned as it is expected that built-in types have unique names.
  			  if (!(curSystemType instanceof ISystemTypeRootImportedSystem) && curSystemType.getName().equalsIgnoreCase(processorName))
    			{
  					found = true;
  					
    				// Create a list of cores from the library processor but index the core numbers for ones that share the same debugger ID
    				List<ISystemTypeComponent> newCoreTypes = new ArrayList<ISystemTypeComponent>(curSystemType.getChildren().size());
    				// Every non-imported root matched here must be a SystemTypeRootProcessor whose
    				// children are SystemTypeCore, or the casts throw ClassCastException.
    				SystemTypeRootProcessor curProcessorType = (SystemTypeRootProcessor)curSystemType;
    				for (ISystemTypeComponent child : curProcessorType.getChildren())
    				{
    					SystemTypeCore coreType = (SystemTypeCore)child;
    					
    					String debuggerId = coreType.getDebuggerId();
    					int coreIndex = 0;
    					if (coreIndexes.containsKey(debuggerId))
    					{
    						coreIndex = coreIndexes.get(debuggerId);
    					}
   						newCoreTypes.add(SystemTypeCoreFactory.createCore(coreType.getName(), coreType.getArchitecture(), coreType.getDebuggerId(), coreType.getPrefPanelName(), coreIndex));

    					coreIndex++;
    					coreIndexes.put(debuggerId, coreIndex);
    				}
    				
    				// Create the new processor type from the built-in type we found but add the
    				// newly numbered set of cores that comprise it
  				  ISystemTypeProcessor newProcessorType = SystemTypeProcessorFactory.createImportedProcessor(curProcessorType, newCoreTypes);
  	  			newProcessorTypes.add(newProcessorType);

  	  			// Now build a mapping from the sync groups in the built-in type and alias them since
  	  			// we refer to the cores by ISystemTypeComponent index and not ID. Therefore both core lists
  	  			// need to be walked and the index dereferenced from the old processor type's children.
    				List<ISystemTypeComponent> newCores = newProcessorType.getChildren();
    				List<ISystemTypeComponent> curCores = curProcessorType.getChildren();
    	  		// Operations cores from every matched processor are collected into the first
    	  		// operations group.
    	  		if (curSystemType.getSyncGroups().get(ISystem.Context.Operations).size() > 0)
    	  		{
    	  			if (newSyncGroups.get(ISystem.Context.Operations).isEmpty())
    	  				newSyncGroups.get(ISystem.Context.Operations).add(new ArrayList<ISystemTypeCore>());
    	  			opsSyncGroup = newSyncGroups.get(ISystem.Context.Operations).get(0);
    	  			copySyncGroup(ISystem.Context.Operations, curSystemType, curCores, newCores, opsSyncGroup);
    	  		}
    	  		// Halt contexts instead get one new group per matched processor.
    	  		for (ISystem.Context context : ISystem.HALT_GROUP_CONTEXTS)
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

  		// If we could not find a built in type with this name then add a placeholder type
  		if (!found)
  			newProcessorTypes.add(SystemTypeProcessorFactory.createImportedUnknownProcessor(processorName));
  	}
  	
  	// Generate a new system from the collected processor types
  	ISystemTypeRootImportedSystem newSystem = SystemTypeImportedSystemFactory.create(filename, true, canonicalPath, newProcessorTypes, null, importTypeId);
  	
  	// Associate the previously built new sync groups with our new imported system type
  	newSystem.getSyncGroups().putAll(newSyncGroups);
  	
  	return newSystem;
	}
	
	/**
	 * Cores are mapped by position: the core at index i of srcCores becomes destCores.get(i), so
	 * both lists must be in the same order. A core missing from srcCores gives index -1 and
	 * throws. All source groups of the context are merged into one destination list.
	 */
	private static void copySyncGroup(ISystem.Context context, ISystemTypeRoot srcRootType, List<ISystemTypeComponent> srcCores, List<ISystemTypeComponent> destCores, List<ISystemTypeCore> destSyncGroup)
	{
		for (List<ISystemTypeCore> srcSyncGroup : srcRootType.getSyncGroups().get(context))
		{
			for (ISystemTypeCore srcCoreType : srcSyncGroup)
				destSyncGroup.add((ISystemTypeCore) destCores.get(srcCores.indexOf(srcCoreType)));
		}		
	}

  /**
   * The name is trimmed, then tried in order: as a file path, as a workspace member, and then
   * macro-resolved against each managed project's default build configuration. The first existing
   * file wins. Otherwise IOException is thrown.
   */
  protected static File resolveFile(String filename) throws IOException
  {
    String filepath = filename.trim();
	  File file = new File(filepath);
	  
	  // Simple case where the filename is fully qualified and works.
	  if (file.exists())
		  return file;
	  
	  // Filename may be a workspace file (no need to check if it's a project as well as a project's
	  // full file path is fully qualified).
	  IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
    IResource resource = root.findMember(filepath);
	  if (resource != null)
	  {
			IPath path = resource.getLocation();
			if (path != null)
				return path.toFile();
	  }
	  
	  // Filename is a relative file path. Realism or feasibility suggests that opened
	  // files will be contained in an existing (and openable) project. By testing each
	  // build configuration we know that we have tested the openable location which we
	  // can now try appending the relative path to.
	  for (IProject proj : root.getProjects())
    {
	    IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(proj);
	    if (buildInfo != null)
	    {
	    	IConfiguration buildconfig = buildInfo.getDefaultConfiguration();
	    	if (buildconfig != null)
	    	{
	    		IBuildMacroProvider provider = ManagedBuildManager.getBuildMacroProvider();
	    		String absFilePath;
	    		try {
	    			// Resolve macros in the path against the build configuration
	    			absFilePath = provider.resolveValue(filepath, "", null, 3, buildconfig);
	    		} catch (CoreException exc) {
	    			// Skip over problematic project instead of failing
	    			CWExceptionLogger.log(exc);
	    			continue;
	    		}
    			file = new File(absFilePath);
    			if (file.exists())
    				return file;
	    	}
	    }
    }
	  
	  throw new IOException(CWMessages.ErrMulticoreTypesImportException_UnknownFile + " " + filename);
	}
}
