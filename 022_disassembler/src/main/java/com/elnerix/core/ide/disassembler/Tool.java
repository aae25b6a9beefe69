package com.elnerix.core.ide.disassembler;

import com.elnerix.core.ide.cdt.toolchain.ToolProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.content.IContentType;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

public class Tool
{
    
    /**
     * A tool counts as a disassembler only if it produces this file type.
     */
    static String s_assemblyFileExtension = "asm"; //$NON-NLS-1$

    /** A shared console that's used for output. */
    static MessageConsole sConsole = null;
    
    /**
     * Thread safe ways to display messages.
     */
    static void displayError (final String text)
    {
    	// MessageBox must be created on the UI thread, so the work is posted with asyncExec and
    	// this method returns before the box appears.
    	Runnable runnable = new Runnable ()
    	{
    		public void run()
    		{
    			MessageBox messageBox = new MessageBox (
    					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.ICON_ERROR);
    			messageBox.setMessage (text);
    			messageBox.open ();    			
    		}
    	};
		Display.getDefault ().asyncExec(runnable);
    }
        
    
    /**
     * Executes the disassembler on a resource.  May result in an error displayed
     * in a message box, an asm file started in an editor, or a beep.
     * @param resource
     */
    public static void execute (IResource resource)
    {
        DisassembleJob job = new DisassembleJob (resource);
        job.schedule ();
    }
    
    /**
     * Obtains the editor id for an IPath, using the Eclipse rules for choosing
     * the default editor. Returns the external editor for unknown files.
     * @param path IPath of the file we want to determine the editor for
     * @return String ID of editor to be launched
     */
    static String getEditorId(IPath path) {
      IEditorDescriptor desc = PlatformUI.getWorkbench().
                  getEditorRegistry().getDefaultEditor(path.lastSegment(),
                  getContentType(path));
      // A null descriptor means Eclipse has no default editor for this name and content type.
      if (desc != null) {
        return desc.getId();
      }
      return "org.eclipse.ui.systemExternalEditor"; //$NON-NLS-1$
    }
    
    /**
     * Obtains the IContentType for the file denoted by the given IPath.
     * @param localPath IPath to the file to get the content type for
     * @return IContentType for the path or null if it's not found
     */
    static IContentType getContentType(IPath localPath) {
        if (localPath == null) {
          return null;
        }
        InputStream stream = null;
        try {
          stream = new FileInputStream(localPath.toFile());
          // Content type is detected from the file's bytes as well as its name. Any IOException
          // gives null, and the stream is closed on every path.
          return Platform.getContentTypeManager().findContentTypeFor(stream,
                                                           localPath.lastSegment());
        } catch (IOException e) {
          //should really log this
         System.out.println(e);   
        } finally {
          try {
            if (stream != null)
              stream.close();
          } catch (IOException e) {
            //should really log this
           System.out.println(e); 
          }
        }
        return null;
      }

    /**
     * Gets a tool from the toolchain that will disassemble the given file type.
     * @param info
     * @param fileExtension
     */
    static ITool getToolChainDisassembler (IManagedBuildInfo info, String fileExtension)
    {
        // Only the default configuration is searched. The first tool that builds this type and
        // produces asm wins, so the order of the filtered tools decides between several.
        ITool [] tools = info.getDefaultConfiguration().getFilteredTools();
        for (int i = 0; i < tools.length; i++)
        {
            ITool tool = tools[i];
            if (tool.buildsFileType (fileExtension) &&
            		   tool.producesFileType (s_assemblyFileExtension))
            {
                return tool;
            }
        }
        return null;
    }
    
    /**
     * Gets a particular tool contributed from an extension based on extension ID.
     * We only search tools contributed from extensions.
     */
    @SuppressWarnings("unchecked")
    static ITool getToolByID (String toolId)
    {
        // Only tools in the extension tool map are found; an unknown id gives null.
        return (ITool) ManagedBuildManager.getExtensionToolMap ().get (toolId);
    }
    
    /**
     * Get the disassembler (if any) for the given build. If one cannot
     *  be found, return null.
     *  
     * @param info
     * @param fileExtension
     */
    static Disassembler getDisassembler (IManagedBuildInfo info, String fileExtension)
    {
        // Lookup runs in three stages: project type, then target tool, then any extension tool. If
        // the project-type stage finds a tool but the file extension is not listed, null is
        // returned at once and the later stages are never tried.
        Disassembler dasm = new Disassembler ();
        String projectType = getProjectTypeID (info);
        Extension ext = ExtensionMap.getInstance ().getExension (projectType);
        if (null != ext)
        {
            ITool [] tools = info.getDefaultConfiguration().getFilteredTools();
            for (int i = 0; i < tools.length; i++)
            {
                if (match (tools[i], ext.getDisassembler ()))
                {
                    dasm.tool = tools[i];
                    break;
                }
            }
            
            // If we can't find the tool in the build, try to get it from the extension map.
            if (null == dasm.tool)
            {
                dasm.tool = getToolByID (ext.getDisassembler ());
            }
            
            // Tool is now null if it couldn't be found anywhere. 
            if (null != dasm.tool)
            {
                if (ext.matchesExtension (fileExtension))
                {
                    if (ext.getType () == Extension.TYPE_STDOUT)
                    {
                        dasm.useStdout = true;
                    }
                    return dasm;
                }
                else
                {
                    // Null dasm indicates error.
                    return null;
                }
            }
        }

        // Not matched by project type, so try the target tool.
        IConfiguration [] configs = info.getManagedProject().getConfigurations();
        // Walks each configuration's target tool and its superclasses until some extension names
        // one of them. The first extension found ends the walk for that configuration even if its
        // disassembler id is not in the tool map. Unlike the first stage, the file extension is
        // not checked against the extension here.
        for (int i = 0; i < configs.length; i ++)
        {
            ITool targetTool = configs[i].getTargetTool();
            while (null != targetTool)
            {
                ext = ExtensionMap.getInstance ().getExensionByTargetTool (targetTool.getId());
                if (null != ext)
                {
                    dasm.tool = getToolByID (ext.getDisassembler ());
                    if (null != dasm.tool)
                    {
                        if (ext.getType () == Extension.TYPE_STDOUT)
                        {
                            dasm.useStdout = true;
                        }
                        return dasm;
                    }
                    break;
                }
                else
                {
                    targetTool = targetTool.getSuperClass ();
                }
            }
        }

        // Not matched by extension, so check build models.
        @SuppressWarnings("unchecked")
        Iterator<ITool> itr = ManagedBuildManager.getExtensionToolMap ().values ().iterator ();
        // Takes the first extension tool that builds this file type and produces asm, in the map's
        // iteration order. useStdout stays false in this stage.
        while (itr.hasNext ())
        {
            ITool tool = itr.next ();
            if (tool.buildsFileType (fileExtension) &&
                    tool.producesFileType (s_assemblyFileExtension))
            {
                dasm.tool = tool;
                return dasm; // non-null tool and useStdout == false.
            }
        }

        return null;
    }
    
    private static String getProjectTypeID (IManagedBuildInfo info)
    {
        // A project with no project type yields "" rather than null for the extension lookup.
        String projectType = ""; //$NON-NLS-1$
        IProjectType type = info.getManagedProject().getProjectType();
        if (null != type)
        {
            projectType = type.getId ();
        }
        return projectType;
    }
    
    /*
     * Thread-safe way to beep.
     */
    public static void beep ()
    {
        Runnable runnable = new Runnable ()
        {
            public void run ()
            {
                Display.getDefault ().beep ();
            }
        };
        // Same reasoning as displayError: beep runs on the UI thread through asyncExec.
        Display.getDefault ().asyncExec (runnable);
    }
    
    /**
     * Extracts the IResource from the IWorkbenchPartSelection.
     * @param selection The current selection in the Workbench.
     */
    public static IResource extractLocation (IWorkbenchWindow window, ISelection selection)
    {    
        // For a structured selection only the first element is used, either as a resource or
        // adapted to one. For a text selection the active editor's input is used. Anything else
        // gives null.
        Object location = null;
        if (selection instanceof IStructuredSelection)
        {
            IStructuredSelection ss = (IStructuredSelection) selection;
            if (ss.size () > 0)
            {
                Object el = ss.getFirstElement ();
                if (el instanceof IResource)
                {
                    location = el;
                }
                else if (el instanceof IAdaptable)
                {
                    IAdaptable ad = (IAdaptable) el;
                    Object tmp = ad.getAdapter (IResource.class);
                    if (tmp instanceof IResource)
                    {
                        location = tmp;
                    }
                }
            }
        }
        else if (selection instanceof ITextSelection)
        {
            // Without a window, text selections always give null.
            if (null != window)
            {
                IWorkbenchPart part = window.getPartService ().getActivePart ();
                if (part instanceof IEditorPart)
                {
                    IEditorPart editor = (IEditorPart) part;
                    IEditorInput input = editor.getEditorInput ();
                    Object tmp = input.getAdapter (IResource.class);
                    if (tmp instanceof IResource)
                    {
                        location = tmp;
                    }
                }
            }
        }
        if (null != location)
        {
            return (IResource) location;
        }
        return null;    
    }
    
    /**
     * Returns true if this resource could be disassembled. This is affected by not
     * only extensions, but the actual extension map or builtins.
     *
     * @param resource A IResource to be disassembled.
     * @return true if the resource can be disassembled by some tool.
     */
    public static boolean hasDisassembler (IResource resource)
    {
        String fileExtension = resource.getFileExtension();
        // Files without an extension, such as "Makefile", are never offered for disassembly.
        if (null == fileExtension)
        {
            return false;
        }

        // File does not exist.
        if (null == resource.getLocation())
        {
            return false;
        }
                
        IProject project = resource.getProject ();
    	if (!ManagedBuildManager.manages (project))
    	{
    		return false;    			
    	}
    	
    	IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo (project);
    	if (null == buildInfo)
    	{
    	    return false;
    	}
    	
    	// The type of our resource is one the build system directly recognizes.
        Disassembler dasm = getDisassembler (buildInfo, fileExtension);
        if (null != dasm)
        {
            return true;
        }
        
        // If this resource is not a binary file, then we check for it's associated tool
        // and if the output of that tool has a disassembler.
        ITool tool = buildInfo.getToolFromInputExtension (fileExtension);
        if (null == tool)
        {
            return false;
        }
        String fileType = ToolProxy.getOutputExtension (tool, resource.getLocation ());
        if (null == fileType)
        {
            // Tool fails? Unlikely, but it could happen. We return false.
            return false;
        }
        // Sometimes this isn't really a filetype, it actually looks like a fully-formed 
        // filename. So we strip off everything up to and including a period. If there are
        // no periods, we'll end up doing a useless operation.
        String tmp = fileType;
        // Strips a full file name down to its extension, so "main.elf" becomes "elf"; "elf" is
        // left unchanged.
        int lastPeriod = tmp.lastIndexOf ("."); //$NON-NLS-1$
        if (-1 != lastPeriod)
        {
            tmp = tmp.substring (lastPeriod + 1);
        }
        dasm = getDisassembler (buildInfo, tmp);

        // The tool output file type has a disassembler.
        if (null == dasm)
        {
            return false;
        }
        return true;
    }
    
    /*
     * Helper wrapper for obtaining assembler options
     */
    static boolean getNeedCmdArray( ITool tool) {
        Extension ext = getDisassembler( tool);
        if (null != ext) {
            return ext.isCmdArrayNeeded();
        }
        return false;
    }
    
    /*
     * Helper wrapper for obtaining assembler options
     */
    static String getFlagForTool( ITool tool) {
        Extension ext = getDisassembler( tool);
        if (null != ext) {
            return ext.getExtraFlag();
        }
        return null;
    }
    
    /**
	 * Helper function. Return the extension for a type of tool, or null.
     * @param tool
     */
    static Extension getDisassembler (ITool tool)
    {
        // The first extension whose disassembler id prefixes a supertype's base id wins, so the
        // order of getExtensions decides between several. This searches ExtensionManager, not
        // ExtensionMap.
        Extension [] exts = ExtensionManager.getInstance ().getExtensions ();
        for (int i = 0; i < exts.length; i ++)
        {
            if (match (tool, exts[i].getDisassembler ()))
            {
                return exts[i];
            }
        }
        return null;        
    }
    
    /*
     * Return true if the tool in question inherits from a tool with the given baseId.
     */
    private static boolean match (ITool tool, String baseId)
    {
    	// Starts at the superclass, so the tool's own base id is never compared. The prefix test
    	// means a baseId of "a.b" also matches a supertype with base id "a.bc".
    	ITool curr = tool.getSuperClass ();
        while (null != curr)
        {
            if (curr.getBaseId().startsWith (baseId))
            {
                return true;
            }
            curr = curr.getSuperClass ();
        }
        return false;
    }
    
    /*
     * A simple data class to hold all the information we need for the disassembler.
     */
    static class Disassembler
    {
        /**
         * A null tool means no disassembler was found; useStdout is set only for TYPE_STDOUT
         * extensions.
         */
        ITool tool = null;
        boolean useStdout = false;
    }
    
    /**
     * This job executes disassembly in the background, so the user
     * can continue to use Eclipse meanwhile.
     *
     */
    static class DisassembleJob extends Job
    {
        IResource path;
        
        public DisassembleJob (IResource path)
        {
            super (Messages.getString ("Tool_dasmJob", null)); //$NON-NLS-1$
            // Marks this as a user-initiated job, so the workbench shows its progress to the user.
            setUser (true);
            this.path = path;
        }

        public IStatus run (IProgressMonitor monitor)
        {
        	// Two work units in total: one after compiling, which only happens when a compile step
        	// runs, and one after disassembly.
        	monitor.beginTask (Messages.getString ("Tool_disassembling", new Object [] { path.getName () }), 2); //$NON-NLS-1$

            // Retrieve the console, or create a new one
            if (null == sConsole)
            {
                // One console is created lazily and shared by all later jobs.
                sConsole = new MessageConsole (Messages.getString ("Tool_disassembler", new Object [] {}), null); //$NON-NLS-1$
                ConsolePlugin.getDefault ().getConsoleManager ().addConsoles (new IConsole [] { sConsole});
            }
            // Each run wipes the previous run's output.
            sConsole.clearConsole ();

            // Display to the console output stream
            final MessageConsoleStream stream = sConsole.newMessageStream ();
            stream.println (Messages.getString ("Tool_disassembling", new Object [] { path.getName () })); //$NON-NLS-1$

            // To ensure that the console gets cleaned up in success and exception cases
            // use a try/finally block.
            try
            {
            	boolean needCmdArray;
            	String pathName;
            	
                // Find a disassembler
                IProject project = path.getProject ();
                IManagedBuildInfo info = ManagedBuildManager.getBuildInfo (project);
                if (null == info)
                {
                	// No build info ends the job quietly with no message box; the finally block
                	// still closes the stream.
                	return Status.OK_STATUS;
                }
                String projectType = getProjectTypeID(info);
                Extension ext = ExtensionMap.getInstance ().getExension (projectType);
                // Both of these come from the project-type extension. The command-array flag
                // applies to the compile and disassemble steps, but the console filter applies
                // only to disassembly.
                needCmdArray = null != ext && ext.isCmdArrayNeeded();
                pathName = null != ext ? ext.getConsoleFilterTxt() : null;
                IPath location = path.getLocation ();
                IPath tmpLocation = null; // No temp location so far.
                ITool tool;
                
	            // When the file's own type has no disassembler, it is first compiled with the tool
	            // that takes its extension. The disassembler is then looked up by the output
	            // file's extension.
	            Disassembler dasm = getDisassembler (info, path.getFileExtension ());
	            if (null == dasm)
	            {
	                tool = info.getToolFromInputExtension (path.getFileExtension ());
	                if (null != tool)
	                {
	                    // The executable file needs to be compiled before we can disassemble.
	                	monitor.subTask (Messages.getString ("Tool_compiling", new Object [] { path.getName () })); //$NON-NLS-1$
	                    location = ToolProxy.execute (	
	                            project,		// For preference location
	                    		tool,			// Tool to use for compilation
	                    		path.getLocation (),		// Input file
	                    		false,			// Whether to use stdout as source.
	                    		needCmdArray, // custom arguments requirement
	                            null,		    // Console filter text
	                            tool,			// Tool to query for output extension.
	                            stream,			// AsmStream
	                            getFlagForTool( tool),    // custom options
	                            null,
	                            monitor
	                            );					// Progress monitor
	                    if (null != location && location.toFile ().exists ())
	                    {
	                        monitor.worked (1);
	                    	
	                    	// Now check for disassembler with this new file extension.
	                        tmpLocation = location;
	                        dasm = getDisassembler (info, location.getFileExtension ());
	                        if (null == dasm)
	                        {
	                        	// Clean up the file
	                        	location.toFile ().delete ();
	                        	displayError (Messages.getString ("Tool_noDasmTool", null)); //$NON-NLS-1$
	                        	return Status.OK_STATUS;
	                        }
	                    }
	                    else
	                    {
	                        // Compile failure or a missing output file shows no message box; only
	                        // what was written to the console stream remains.
	                        return Status.OK_STATUS;
	                    }
	                }
	                else
	                {
	                	displayError (Messages.getString ("Tool_errorCompiler", null)); //$NON-NLS-1$
	                    return Status.OK_STATUS;                
	                }
	            }
	            else
	            {
	                tool = dasm.tool;
	            }
	            
	            // Now disassemble the code.
                monitor.subTask (Messages.getString ("Tool_disassembling", new Object [] { location.lastSegment () })); //$NON-NLS-1$
	            // This local path hides the field holding the input resource from here to the end
	            // of the block.
	            IPath path = ToolProxy.execute (	
	            		project,		// For preference location
	            		dasm.tool,		// Tool to use for disassembly
	            		location,		// Input file (original file or temp file)
	                    dasm.useStdout, // Whether to use stdout as source for output.
	                    needCmdArray, // custom arguments requirement 
	                    pathName,
	            		tool,		    // Tool to query for output extension.
	                    stream,			// Console stream to write progress
	                    getFlagForTool( dasm.tool), // custom options
	                    null,
	                    monitor        
	                    );					// Progress monitor
	            
	            // A missing result deletes any compiled temp file before the error is shown.
	            if (null == path || !path.toFile ().exists ())
	            {
	            	if (null != tmpLocation)
	            	{
	            		tmpLocation.toFile ().delete ();
	            	}
	            	displayError (Messages.getString ("Tool_noDasmResult", null)); //$NON-NLS-1$
	            	return Status.OK_STATUS;
	            }

            	if (null != tmpLocation)
            	{
                    // Delete temporary file. Ignore result since only way it would 
                    // fail if file did not exist.
                	tmpLocation.toFile ().delete ();
            	}
            	monitor.worked (1);
            	
	            // The anonymous Runnable can only capture a final local.
	            final IPath finalPath = path;
	            // Opening the editor has to happen on the UI thread. The job returns OK_STATUS
	            // before the editor is open.
	            Display.getDefault ().asyncExec (new Runnable ()
	            {
	               public void run ()
	               {
	                   try
	                   {
	                       // Obtain editor id and set file name prefix for renaming the result file.
	                       String editorId = Tool.getEditorId (finalPath);
	                       String prefix = finalPath.lastSegment ();
	                       // The prefix is the name up to the first period, so "main.elf.asm"
	                       // gives "main". A name that starts with a period keeps its whole name.
	                       if (prefix.indexOf (".") > 0) //$NON-NLS-1$
	                       {
	                           prefix = prefix.substring (0, prefix.indexOf ("."));  //$NON-NLS-1$
	                       }
	                       
	                       // Create a unique file name to avoid collision with other editors
	                       // that might be open with the same file name.
	                       File location = new File (Platform.getLocation ().toOSString ());
	                       // Creates a uniquely named empty file in the workspace root with the
	                       // result's extension, for example "main1234.asm". It is deleted at once
	                       // so only its name is kept, and the rename below moves the result onto
	                       // that name.
	                       File file = File.createTempFile (createAppropriateTempFilePrefix (prefix), new StringBuilder().append(".").append(finalPath.getFileExtension()).toString(), location); //$NON-NLS-1$
	                       file.delete ();
	                       
	                       // Rename the file in order to change it's file name in the resulting ExternalFileEditorInput
	                       if (finalPath.toFile ().renameTo (file))
	                       {
               
		                       ExternalFileEditorInput input = new ExternalFileEditorInput (file);
		                       IWorkbenchWindow window = PlatformUI.getWorkbench ().getActiveWorkbenchWindow ();
		                       IWorkbenchPage page = window.getActivePage ();
		                       
		                       try
		                       {
		                           page.openEditor (input, editorId);
		                       }
		                       catch (PartInitException e)
		                       {
		                       	e.printStackTrace ();
		                       }
		                   }
		                   else
		                   {
		                   		finalPath.toFile().delete();
                   				Tool.displayError (Messages.getString ("Tool_errorAsmResult", null));	                            	                   	
		                   }
	                   }
	                   catch (IOException e)
	                   {
	                       finalPath.toFile().delete();
	                       Tool.displayError (Messages.getString ("Tool_errorAsmResult", null)); //$NON-NLS-1$
	                   }
	                   // Beeps after every attempt, whether the editor opened or an error was
	                   // shown.
	                   Display.getDefault ().beep ();
	               }
	               
	               // Temp file prefixes must be at least three characters long.
	               private String createAppropriateTempFilePrefix ( String prefix)
	               {
	            	   // File.createTempFile rejects prefixes shorter than three characters, so
	            	   // for example "a" becomes "a___".
	            	   if( 2 < prefix.length())
	            		   return prefix;
	            	   
	            	   return new StringBuilder().append(prefix).append("___").toString(); //$NON-NLS-1$
	               }
	            });	            
            }
            finally
            {
                // Always close the console. If an exception rips through
                // this code, we will not spew to the console.
                try
                {
                    // Runs on every return path, including the early returns above.
                    stream.flush ();
                    stream.close ();
                }
                catch (IOException e)
                {
                    // do nothing
                }
            }
            
            return Status.OK_STATUS;
        }
    }
}
