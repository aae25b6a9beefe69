/*
 * Finds a disassembler for a selected resource in a CDT managed-build project and runs it as a
 * user-visible background job, writing progress to one shared message console. execute schedules a
 * DisassembleJob. If the resource does not exist, the job first copies it out of its archive into
 * a temporary file. It then asks getDisassembler for a tool that accepts the file's extension.
 * When none does, the file is first compiled with the tool that accepts its extension, and the
 * disassembler is looked up again for the compiler output's extension. The assembly result is
 * moved into the workspace location under a temporary name and opened in an editor on the UI
 * thread, while hasDisassembler answers, without running anything, whether either lookup would
 * succeed.
 */
package com.elnerix.core.ide.disassembler;

import com.elnerix.core.ide.cdt.toolchain.ToolProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Iterator;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.model.CModelException;
import org.eclipse.cdt.core.model.IArchive;
import org.eclipse.cdt.core.model.IArchiveContainer;
import org.eclipse.cdt.core.model.IBinary;
import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.core.settings.model.util.CDataUtil;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IProjectType;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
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
     * The file type a tool must produce to count as a disassembler in the last-resort search of
     * getDisassembler and in getToolChainDisassembler.
     */
    static String s_assemblyFileExtension = "asm";
    /**
     * Created by the first job that runs and reused by every later job; each run clears it before
     * writing.
     */
    static MessageConsole sConsole = null;

    /**
     * Uses asyncExec so the job's worker thread can call it; the method returns before the box is
     * shown.
     */
    static void displayError(final String text_)
    {
        Display.getDefault().asyncExec(new Runnable()
        {
            public void run()
            {
                MessageBox box = new MessageBox(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.ICON_ERROR);
                box.setMessage(text_);
                box.open();
            }
        });
    }

    public static void execute(IResource resource)
    {
        new DisassembleJob(resource).schedule();
    }

    /**
     * Asks the registry for the default editor by file name and sniffed content type; when no
     * editor is registered, it falls back to the system external editor id.
     */
    static String getEditorId(IPath path)
    {
        IEditorDescriptor d = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor(path.lastSegment(), getContentType(path));
        if (d != null)
        {
            return d.getId();
        }
        return "org.eclipse.ui.systemExternalEditor"; //$NON-NLS-1$
    }

    /**
     * Reads the file's content along with its name to pick a content type. It returns null for a
     * null path or when the file cannot be opened or read, and the finally block closes the stream
     * on every path.
     */
    static IContentType getContentType(IPath path)
    {
        if (path == null)
        {
            return null;
        }
        InputStream input = null;
        try
        {
            input = new FileInputStream(path.toFile());
            return Platform.getContentTypeManager().findContentTypeFor(input, path.lastSegment());
        }
        catch (IOException e)
        {
            System.out.println(e);
        }
        finally
        {
            try
            {
                if (input != null)
                {
                    input.close();
                }
            }
            catch (IOException e)
            {
                System.out.println(e);
            }
        }
        return null;
    }

    /**
     * Returns the first filtered tool of the default configuration that accepts the given input
     * extension and produces asm files, or null if there is none.
     */
    static ITool getToolChainDisassembler(IManagedBuildInfo info_, String extension)
    {
        ITool[] tools = info_.getDefaultConfiguration().getFilteredTools();

        for (int i = 0; i < tools.length; i++)
        {
            ITool tool = tools[i];
            if (tool.buildsFileType(extension) && tool.producesFileType(Tool.s_assemblyFileExtension))
            {
                return tool;
            }
        }

        return null;
    }

    /**
     * Returns whatever the extension tool map holds under this exact id, which is null when the id
     * is absent.
     */
    static ITool getToolByID(String ID)
    {
        return ManagedBuildManager.getExtensionToolMap().get(ID);
    }

    /**
     * Tries up to three stages and returns at the first hit: the Extension registered for the
     * project type, then an Extension registered for a configuration's target tool or one of its
     * super classes, then any extension-defined tool that turns this file extension into asm.
     * useStdout becomes true only when the matching Extension's type is 1.
     */
    static Disassembler getDisassembler(IManagedBuildInfo info_, String extension)
    {
        Disassembler ret = new Disassembler();
        String projType = getProjectTypeID(info_);
        Extension soc = ExtensionMap.getInstance().getExension(projType);

        if (soc != null)
        {
            // A tool of the default configuration whose super-class chain matches the configured
            // disassembler id is preferred over the generic extension tool with that id.
            ITool[] tools = info_.getDefaultConfiguration().getFilteredTools();
            for (int i = 0; i < tools.length; i++)
            {
                if (match(tools[i], soc.getDisassembler()))
                {
                    ret.tool = tools[i];
                    break;
                }
            }

            if (ret.tool == null)
            {
                ret.tool = getToolByID(soc.getDisassembler());
            }

            if (ret.tool != null)
            {
                // Once a project-type Extension yields a tool, its extension filter is final: a
                // non-matching extension returns null without trying the later stages.
                if (soc.matchesExtension(extension))
                {
                    if (soc.getType() == 1)
                    {
                        ret.useStdout = true;
                    }
                    return ret;
                }
                return null;
            }
        }

        // check whether the target tool or one of its super classes has an extension
        IConfiguration[] configs = info_.getManagedProject().getConfigurations();
        for (int i = 0; i < configs.length; i++)
        {
            ITool targetTool = configs[i].getTargetTool();
            // Walks up the super-class chain until some id has a registered Extension. That first
            // Extension decides for this configuration: if its disassembler id resolves to no
            // tool, break moves on to the next configuration. This stage does not check the file
            // extension.
            while (targetTool != null)
            {
                Extension extObj = ExtensionMap.getInstance().getExensionByTargetTool(targetTool.getId());
                if (extObj == null) // try checking its super class
                {
                    targetTool = targetTool.getSuperClass();
                    continue;
                }

                ret.tool = getToolByID(extObj.getDisassembler());
                if (ret.tool != null)
                {
                    if (extObj.getType() == 1)
                    {
                        ret.useStdout = true;
                    }
                    return ret;
                }
                break;
            }
        }

        // Last resort: the first tool, in the map's iteration order, that accepts the extension
        // and produces asm. useStdout stays false here.
        Iterator iter = ManagedBuildManager.getExtensionToolMap().values().iterator();
        while (iter.hasNext())
        {
            ITool tool = (ITool) iter.next();
            if (tool.buildsFileType(extension) && tool.producesFileType(s_assemblyFileExtension))
            {
                ret.tool = tool;
                return ret;
            }
        }

        return null;
    }

    /**
     * Yields "" when the project has no project type. hasDisassembler rejects "", while
     * getDisassembler and the job still query ExtensionMap with it.
     */
    private static String getProjectTypeID(IManagedBuildInfo info_)
    {
        IProjectType type = info_.getManagedProject().getProjectType();
        if (type != null)
        {
            return type.getId();
        }
        else
        {
            return "";
        }
    }

    public static void beep()
    {
        // Runs the beep on the UI thread, so it can be called from a background thread.
        Display.getDefault().asyncExec(new Runnable()
        {
            public void run()
            {
                Display.getDefault().beep();
            }
        });
    }

    /**
     * Only the first element of a structured selection is used, either directly or through its
     * IResource adapter. For a text selection, the window's active part must be an editor whose
     * input adapts to IResource. An empty selection, a null window or any other selection type
     * yields null.
     */
    public static IResource extractLocation(final IWorkbenchWindow window_, ISelection selection)
    {
        Object result = null;

        if (selection instanceof IStructuredSelection)
        {
            IStructuredSelection ss = (IStructuredSelection) selection;
            if (ss.size() > 0)
            {
                Object first = ss.getFirstElement();
                if (first instanceof IResource)
                {
                    result = first;
                }
                else if (first instanceof IAdaptable)
                {
                    Object adapted = ((IAdaptable) first).getAdapter(IResource.class);
                    if (adapted instanceof IResource)
                    {
                        result = adapted;
                    }
                }
            }
        }
        else if (selection instanceof ITextSelection)
        {
            if (window_ != null)
            {
                IWorkbenchPart part = window_.getPartService().getActivePart();
                if (part instanceof IEditorPart)
                {
                    IEditorPart editorPart = (IEditorPart) part;
                    Object adapted = editorPart.getEditorInput().getAdapter(IResource.class);
                    if (adapted instanceof IResource)
                    {
                        result = adapted;
                    }
                }
            }
        }

        if (result != null)
        {
            return (IResource) result;
        }
        return null;
    }

    /**
     * Extracts the content of the resource.
     * 
     * @param resource_
     *            The resource to extract.
     * @return The content of the resource.
     * @throws CModelException
     * @throws IOException
     */
    private static InputStream getEmbeddedFileContent(IResource resource_) throws CModelException, IOException
    {
        if (resource_ != null)
        {
            ICProject cProject = CCorePlugin.getDefault().getCoreModel().create(resource_.getProject());
            IArchiveContainer archives = cProject.getArchiveContainer();
            if (archives != null)
            {
                ICElement[] elements = archives.getChildren();
                for (int i = 0; i < elements.length; i++)
                {
                    ICElement element = elements[i];
                    IResource currentResource = element.getResource();
                    // IPath.isPrefixOf compares whole segments, so an archive at /p/lib.a matches
                    // a resource at /p/lib.a/foo.o. An archive that matches but has no equal
                    // binary does not stop the loop.
                    if ((currentResource != null) && (currentResource.getLocation().isPrefixOf(resource_.getLocation())))
                    {
                        if (element instanceof IArchive)
                        {
                            // We found the archive that contains the resource.
                            // Find the binary (object)
                            // that is the resource.
                            IBinary[] binaries = ((IArchive) element).getBinaries();
                            for (IBinary bin : binaries)
                            {
                                if (resource_.equals(bin.getResource()))
                                {
                                    // The caller owns this stream; getTempExtractedFromArchive
                                    // closes it in its finally block.
                                    return bin.getInputStream();
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Extracts the content of the resource into a temporary file
     * 
     * @param resource_
     *            The resource to extract.
     * @return The path of the temporary file.
     */
    private static IPath getTempExtractedFromArchive(IResource resource_)
    {
        IPath tempFilePath = null;
        InputStream stream = null;
        RandomAccessFile file = null;

        if (resource_ != null)
        {
            // If 'resource_' doesn't exist, extract the resource from an
            // archive.
            boolean resourceExist = resource_.exists();
            // An existing resource is read from its own location, so only resources missing from
            // disk, such as archive members, are extracted.
            if (resourceExist)
            {
                return null;
            }
            try
            {
                stream = getEmbeddedFileContent(resource_);
                if (stream != null)
                {
                    // Open a new temporary file to write the extracted
                    // resource.
                    File tempFile = File.createTempFile(resource_.getName(), resource_.getFileExtension());
                    tempFilePath = new Path(tempFile.getAbsolutePath());
                    file = new RandomAccessFile(tempFilePath.toOSString(), "rw");
                    // Copies the stream in 512-byte chunks until read returns -1.
                    byte[] buffer = new byte[512];
                    int read = 0;
                    while ((read = stream.read(buffer, 0, buffer.length)) != -1)
                    {
                        file.write(buffer, 0, read);
                    }
                }
            }
            catch (Exception e) // CoreException, IOException
            {
                e.printStackTrace();
                DisassemblerPlugin.getDefault()
                        .getLog()
                        .log(new Status(IStatus.ERROR, "com.elnerix.core.ide.disassembler",
                                Messages.getString("Tool_errorExtractingFile", new Object[] { resource_.getLocation().toPortableString() })));
                // A failed extraction returns null, so the job falls back to the resource's own
                // location.
                tempFilePath = null;
            }
            finally
            {
                try
                {
                    if (file != null)
                    {
                        file.close();
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                try
                {
                    if (stream != null)
                    {
                        stream.close();
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return tempFilePath;
    }
    
    /**
     * Returns false at the first missing prerequisite: an extension, a location, managed build,
     * build info, a default configuration, inclusion in its source entries, and a project type id.
     * It then checks for a disassembler of the file itself, and after that for one of the output
     * of the tool that accepts the file.
     */
    public static boolean hasDisassembler(IResource resource)
    {
        if (resource.getFileExtension() == null)
        {
            return false;
        }
        if (resource.getLocation() == null)
        {
            return false;
        }

        IProject project = resource.getProject();
        if (!ManagedBuildManager.manages(project))
        {
            return false;
        }
        
        IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project);
        if (info == null)
        {
            return false;
        }

        IConfiguration config = info.getDefaultConfiguration();
        if (config == null)
        {
            return false;
        }

        // Files excluded from the default configuration's source entries are never offered for
        // disassembly.
        if (CDataUtil.isExcluded(resource.getProjectRelativePath(), config.getSourceEntries()))
        {
            return false;
        }

        String projType = getProjectTypeID(info);
        if (projType.equals(""))
        {
            return false;
        }
        
        // if it is directly a disassembler
        Disassembler disasm = getDisassembler(info, resource.getFileExtension());
        if (disasm != null)
        {
            return true;
        }

        // get tool for that file type
        ITool tool = info.getToolFromInputExtension(resource.getFileExtension());
        if (tool == null)
        {
            return false;
        }

        // see if any disassembler is there for the output of the tool
        String ext = ToolProxy.getOutputExtension(tool, resource.getLocation());
        if (ext == null)
        {
            return false;
        }

        // Keeps only the text after the last dot: ".o" gives "o", "a.b" gives "b", and "o" stays
        // unchanged.
        ext = ext.lastIndexOf(".") == -1 ? ext : ext.substring(ext.lastIndexOf(".") + 1);
        if ((disasm = getDisassembler(info, ext)) == null)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    
    /**
     * Uses the Extension whose disassembler id matches the tool's ancestry and returns false when
     * there is none.
     */
    static boolean getNeedCmdArray(ITool tool_)
    {
        Extension ext = getDisassembler(tool_);
        if (ext != null)
        {
            return ext.isCmdArrayNeeded();
        }
        return false;
    }

    /**
     * Returns null when no Extension matches the tool.
     */
    static String getFlagForTool(ITool tool_)
    {
        Extension ext = getDisassembler(tool_);
        if (ext != null)
        {
            return ext.getExtraFlag();
        }
        return null;
    }

    /**
     * When no Extension matches the tool, it falls back to def_, which in the job is the
     * project-type Extension; it returns null when both are absent.
     */
    static String getRemoveFlagForTool(Extension def_, ITool tool_)
    {
        Extension ext = getDisassembler(tool_);
        if (ext != null)
        {
            return ext.getRemoveFlag();
        }
        return def_ != null ? def_.getRemoveFlag() : null;
    }

    /**
     * Returns the first ExtensionManager Extension, in array order, whose disassembler id matches
     * the tool, or null.
     */
    static Extension getDisassembler(ITool tool_)
    {
        Extension[] defs = ExtensionManager.getInstance().getExtensions();
        for (int i = 0; i < defs.length; i++)
        {
            if (match(tool_, defs[i].getDisassembler()))
            {
                return defs[i];
            }
        }
        return null;
    }

    /**
     * Comparison starts at the super class, so the tool's own base id is never tested. The test is
     * a prefix match: the id "x.dis" matches the base id "x.dis.gnu".
     */
    private static boolean match(ITool tool_, String disassembler)
    {
        tool_ = tool_.getSuperClass();

        while (tool_ != null)
        {
            if (tool_.getBaseId().startsWith(disassembler))
            {
                return true;
            }
            tool_ = tool_.getSuperClass();
        }
        return false;
    }

    static class DisassembleJob extends Job
    {
        IResource path;

        /**
         * setUser(true) marks the job as user-initiated, so the platform shows its progress to the
         * user.
         */
        public DisassembleJob(IResource path_)
        {
            super(Messages.getString("Tool_dasmJob", null));
            setUser(true);
            path = path_;
        }

        public IStatus run(IProgressMonitor monitor)
        {
            String extension = path.getFileExtension();
            String name = path.getName();
            IPath _path = path.getLocation();
            // When extraction happened, the temporary file replaces the resource location for
            // compiling and disassembling, and it is deleted in the finally block.
            IPath tempExtractedFile = getTempExtractedFromArchive(path);
            if (tempExtractedFile != null)
            {
                _path = tempExtractedFile;
            }
            // Two units of work: one for compiling, reported only when compiling happens, and one
            // for disassembling.
            monitor.beginTask(Messages.getString("Tool_disassembling", new Object[] { name }), 2);

            if (sConsole == null)
            {
                sConsole = new MessageConsole(Messages.getString("Tool_disassembler", new Object[0]), null);
                ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[] { sConsole });
            }
            // Cleared so that each run shows only its own output.
            sConsole.clearConsole();
            ToolProxy.configureConsole(sConsole);

            MessageConsoleStream stream = sConsole.newMessageStream();
            stream.println(Messages.getString("Tool_disassembling", new Object[] { name }));

            try
            {
                // check if the project is managed by managedbuild, if not we don't
                // handle it
                IProject project = path.getProject();

                IManagedBuildInfo info = ManagedBuildManager.getBuildInfo(project);
                // Projects without managed build info end quietly with an OK status and no error
                // box.
                if (info == null)
                {
                    return Status.OK_STATUS;
                }

                String projType = getProjectTypeID(info);

                Extension obj = ExtensionMap.getInstance().getExension(projType);

                Disassembler disasm = null;

                boolean cmdArray = false;
                String filterText = null;

                // The flags, the console filter and the direct lookup come only from a
                // project-type Extension. Without one, disasm stays null and the job always
                // compiles first.
                if (obj != null)
                {
                    cmdArray = obj.isCmdArrayNeeded();
                    filterText = obj.getConsoleFilterTxt();
                    disasm = getDisassembler(info, extension);
                }

                ITool toolToEnableFlag = null;
                IPath dest = _path;
                boolean nest = false;
                // nest marks dest as an intermediate compiler output that is deleted once assembly
                // exists.
                if (disasm == null)
                {
                    // need to compile the source first before applying disassembler
                    nest = true;

                    ITool tool = info.getToolFromInputExtension(extension);
                    if (tool == null)
                    {
                        displayError(Messages.getString("Tool_errorCompiler", null));
                        return Status.OK_STATUS;
                    }

                    toolToEnableFlag = tool;

                    monitor.subTask(Messages.getString("Tool_compiling", new Object[] { name }));

                    // Compiles the input with the tool that accepts its extension. A null result,
                    // or one whose file does not exist, ends the job with OK status and no error
                    // box.
                    dest = ToolProxy.execute(project, tool, _path, false, cmdArray, null, tool, stream,
                            getFlagForTool(tool), getRemoveFlagForTool(obj, tool), null, monitor);
                    if (dest == null || !dest.toFile().exists())
                    {
                        // failed
                        return Status.OK_STATUS;
                    }

                    monitor.worked(1);

                    // Looks up the disassembler again, this time by the compiled output's
                    // extension. If there is none, the intermediate file is deleted before the
                    // error is shown.
                    disasm = getDisassembler(info, dest.getFileExtension());
                    if (disasm == null)
                    {
                        dest.toFile().delete();
                        displayError(Messages.getString("Tool_noDasmTool", null));
                        return Status.OK_STATUS;
                    }
                }
                else
                {
                    // found disassembler
                    toolToEnableFlag = disasm.tool;
                }

                monitor.subTask(Messages.getString("Tool_disassembling", new Object[] { dest.lastSegment() }));

                // getFlagForTool uses the disassembler tool, while the remove flag is computed for
                // toolToEnableFlag. That is the compiler when nesting and the disassembler itself
                // otherwise.
                final IPath asm = ToolProxy.execute(project, disasm.tool, dest, disasm.useStdout, cmdArray, filterText,
                        toolToEnableFlag, stream, getFlagForTool(disasm.tool), getRemoveFlagForTool(obj, toolToEnableFlag), 
                        null, monitor);

                if (asm == null || !asm.toFile().exists())
                {
                    dest.toFile().delete();
                    displayError(Messages.getString("Tool_noDasmResult", null));
                    return Status.OK_STATUS;
                }

                // The intermediate compiler output is removed only after the assembly file is
                // confirmed to exist.
                if (nest)
                {
                    dest.toFile().delete();
                }
                monitor.worked(1);

                // Opening an editor must happen on the UI thread, so the rest of the work is
                // posted there and the job returns at once.
                Display.getDefault().asyncExec(new Runnable()
                {
                    public void run()
                    {
                        try
                        {
                            String id = getEditorId(asm);
                            String asm_name = asm.lastSegment();
                            // Cuts the name at its first dot: "main.o.asm" becomes "main". A name
                            // that starts with a dot is kept whole because indexOf returns 0.
                            if (asm_name.indexOf(".") > 0)
                            {
                                asm_name = asm_name.substring(0, asm_name.indexOf("."));
                            }

                            File workspaceFolder = new File(Platform.getLocation().toOSString());

                            /* temp file prefixes must be 3 characters or more */
                            String tempFilePrefix = createAppropriateTempFilePrefix(asm_name);

                            File tempFile = File.createTempFile(tempFilePrefix, "." + asm.getFileExtension(), workspaceFolder);
                            // Reserves a unique name in the workspace folder and then deletes that
                            // file, so renameTo can move the assembly file onto the free name.
                            tempFile.delete();

                            // If renameTo fails, for instance across file systems, the assembly
                            // file is deleted and an error is shown.
                            if (asm.toFile().renameTo(tempFile))
                            {
                                ExternalFileEditorInput input = new ExternalFileEditorInput(tempFile);
                                IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                                try
                                {
                                    page.openEditor(input, id);
                                }
                                catch (PartInitException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            else
                            {
                                asm.toFile().delete();
                                displayError(Messages.getString("Tool_errorAsmResult", null));
                            }
                        }
                        catch (IOException e)
                        {
                            asm.toFile().delete();
                            displayError(Messages.getString("Tool_errorAsmResult", null));
                        }

                        // Refreshes the selected resource's parent folder one level deep in a
                        // separate job, so files written beside it become visible in the
                        // workspace. This happens even after an error above, and CoreException is
                        // ignored.
                        new Job("")
                        {
                            protected IStatus run(IProgressMonitor monitor)
                            {
                                try
                                {
                                    path.getParent().refreshLocal(IProject.DEPTH_ONE, monitor);
                                }
                                catch (CoreException e)
                                {
                                }
                                return Status.OK_STATUS;
                            }
                        }.schedule();

                        // The beep marks the end of the run, including when the editor could not
                        // be opened.
                        Display.getDefault().beep();
                    }
                    
                    // Pads short names: "ab" becomes "ab___" and "" becomes "___"; names of three
                    // or more characters are kept.
                    private String createAppropriateTempFilePrefix(String asm_name)
                    {
                        if (asm_name.length() > 2)
                        {
                            return asm_name;
                        }
                        else
                        {
                            return asm_name + "___";
                        }
                    }
                });
            }
            finally
            {
                try
                {
                    // Flushes and closes the console stream on every exit, including the early
                    // returns above.
                    stream.flush();
                    stream.close();
                }
                catch (IOException e)
                {
                }
                try
                {
                    // The extracted archive member is removed on every exit; failures while
                    // deleting it are ignored.
                    if (tempExtractedFile != null)
                    {
                        tempExtractedFile.toFile().delete();
                    }
                }
                catch (Exception e)
                {
                }
            }

            return Status.OK_STATUS;
        }
    }

    /**
     * Holds the lookup result: the tool to run, and whether its output is read from stdout, which
     * is set when the matching Extension's type is 1.
     */
    static class Disassembler
    {
        ITool tool = null;
        boolean useStdout = false;
    }
}
