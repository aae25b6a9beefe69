/*
 * Runs one CDT managed-build tool on a single input file and reports what it produced. The main
 * execute method works out the output name and working directory and takes flags from a
 * per-resource tool when one matches. It lets contributors change the flags, resolves build macros
 * in the command line, then starts the process. While the process runs, its stdout and stderr go
 * to a console stream and to error parsers that feed a MarkerGenerator, whose error count decides
 * whether the temp file given to the stdout reader becomes the output file. The other static
 * methods copy files, split command lines around quotes or backslashes, start processes and set
 * console limits. ParseState re-tokenizes a command line when Runtime.exec rejects it.
 */
package com.elnerix.core.ide.cdt.toolchain;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.ErrorParserManager;
import org.eclipse.cdt.core.IMarkerGenerator;
import org.eclipse.cdt.core.ProblemMarkerInfo;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedCommandLineGenerator;
import org.eclipse.cdt.managedbuilder.core.IOutputType;
import org.eclipse.cdt.managedbuilder.core.IResourceInfo;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.cdt.managedbuilder.internal.macros.FileContextData;
import org.eclipse.cdt.managedbuilder.macros.BuildMacroException;
import org.eclipse.cdt.managedbuilder.macros.IBuildMacroProvider;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.internal.ui.DebugUIPlugin;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

@SuppressWarnings("restriction")
public class ToolProxy {
    /**
     * Platform line separator, visible to subclasses; the static block falls back to "\n" when the
     * system property is absent.
     */
    protected static final String LINE_SEPARATOR;

    static {
        String s = System.getProperty("line.separator"); //$NON-NLS-1$
        LINE_SEPARATOR = s == null ? "\n" : s; //$NON-NLS-1$
    }

    /**
     * Shortest form: output and cwd are null, so the result lands beside the input, and the linux,
     * relative-path, cmdLine, extra-option and extension arguments are all off or null.
     */
    public static IPath execute(IProject project, ITool tool, IPath input, boolean forcecopy, ITool contextTool,
                                MessageConsoleStream outputStream, IProgressMonitor monitor) {
        return execute(project, tool, input, forcecopy, contextTool, outputStream, null, null, monitor);
    }

    /**
     * Goes through the 14-argument overload, so linux and relativePathArgs are false and
     * toolFlagsToExclude and toolFileExtension end up null.
     */
    public static IPath execute(IProject project, ITool tool, IPath input, boolean forcecopy, ITool contextTool,
                                MessageConsoleStream outputStream, String extraOption, String extension,
                                IProgressMonitor monitor) {
        return execute(project, tool, input, null, null, forcecopy, false, false, null, contextTool, outputStream,
                       extraOption, extension, monitor);
    }

    /**
     * Calls the main method directly with null output and cwd and relativePathArgs false, so the
     * output name still comes from getOutputExtension.
     */
    public static IPath execute(IProject project, ITool tool, IPath input, boolean forcecopy, boolean linux,
                                String cmdLine, ITool contextTool, MessageConsoleStream outputStream,
                                String extraOption, String toolFlagsToExclude, String extension,
                                IProgressMonitor monitor) {
        return execute(project, tool, input, null, null, forcecopy, linux, false, cmdLine, contextTool, outputStream,
                       extraOption, toolFlagsToExclude, extension, null, monitor);
    }

    /**
     * The boolean given here travels as the next overload's isFilenamingRelative argument, which
     * is the slot the main method reads as its linux flag.
     */
    public static IPath execute(IProject project, ITool tool, IPath input, boolean forcecopy, boolean linux,
                                String cmdLine, ITool contextTool, MessageConsoleStream outputStream,
                                String extraOption, String extension, IProgressMonitor monitor) {
        return execute(project, tool, input, null, null, forcecopy, linux, false, cmdLine, contextTool, outputStream,
                       extraOption, extension, monitor);
    }

    /**
     * Keeps the caller's output directory and cwd but forces the linux flag off.
     */
    public static IPath execute(IProject project, ITool tool, IPath input, IPath output, IPath cwd, boolean forceCopy,
                                boolean relativePathArgs, ITool contextTool, MessageConsoleStream outputStream,
                                String extraCommandLineArgument, String extension, IProgressMonitor monitor) {
        return execute(project, tool, input, output, cwd, forceCopy, false, relativePathArgs, null, contextTool,
                       outputStream, extraCommandLineArgument, extension, monitor);
    }

    /**
     * Passes isFilenamingRelative into the main method's linux position, with no flags to exclude
     * and no fixed output name.
     */
    public static IPath execute(IProject project, ITool tool, IPath input, IPath output, IPath cwd, boolean forceCopy,
                                boolean isFilenamingRelative, boolean relativePathArgs, String cmdLine, ITool contextTool,
                                MessageConsoleStream outputStream, String extraCommandLineArgument, String extension,
                                IProgressMonitor monitor) {
        return execute(project, tool, input, output, cwd, forceCopy, isFilenamingRelative, relativePathArgs, cmdLine,
                       contextTool, outputStream, extraCommandLineArgument, null, extension, null, monitor);
    }

    /**
     * Like the previous overload, but the caller can fix the output file name through
     * toolFileExtension.
     */
    public static IPath execute(IProject project, ITool tool, IPath input, IPath output, IPath cwd, boolean forceCopy,
                                boolean isFilenamingRelative, boolean relativePathArgs, String cmdLine, ITool contextTool,
                                MessageConsoleStream outputStream, String extraCommandLineArgument, String extension,
                                String toolFileExtension, IProgressMonitor monitor) {
        return execute(project, tool, input, output, cwd, forceCopy, isFilenamingRelative, relativePathArgs, cmdLine,
                       contextTool, outputStream, extraCommandLineArgument, null, extension, toolFileExtension, monitor);
    }

    /**
     * Returns the output path when that file exists after the run, and null otherwise. It also
     * returns null, without starting any process, when reading the tool's flags throws
     * BuildException.
     */
    public static IPath execute(IProject project, ITool tool, IPath input, IPath output, IPath cwd, boolean forceCopy,
                                boolean linux, boolean relativePathArgs, String cmdLine, ITool contextTool,
                                MessageConsoleStream outputStream, String extraCommandLineArgument,
                                String toolFlagsToExclude, String extension, String toolFileExtension,
                                IProgressMonitor monitor) {
        String[] command = null;
        IManagedCommandLineGenerator gen = tool.getCommandLineGenerator();

        IPath filePath = input;

        IPath inputPath = filePath;
        IPath outputPath;
        boolean createDir = false;

        // toolFileExtension is really an output file name, since getOutputExtension returns a
        // whole last segment: for /p/src/main.c with output extension "o" it gives "main.o". When
        // the caller supplies the name instead, it may contain folders, so createDir makes sure
        // they exist.
        if (toolFileExtension == null) {
            toolFileExtension = ToolProxy.getOutputExtension(tool, filePath);
        } else {
            createDir = true;
        }

        if ((output != null) && (!output.isEmpty())) {
            outputPath = output.append(toolFileExtension);
        } else {
            outputPath = filePath.removeLastSegments(1).append(toolFileExtension);
        }

        // Replaces only the final extension: main.o with extension "s" becomes main.s.
        if (extension != null) {
            outputPath = outputPath.removeFileExtension();
            outputPath = outputPath.addFileExtension(extension);
        }

        IPath workingDirectory;
        if ((cwd != null) && (!cwd.isEmpty())) {
            workingDirectory = cwd;
        } else {
            workingDirectory = filePath.removeLastSegments(1);
        }
        File workingDirectoryFile = workingDirectory.toFile();

        // Both paths are rewritten relative to the working directory, so the tool sees, for
        // example, main.c and main.o when cwd is /p/src.
        inputPath = inputPath.makeRelativeTo(workingDirectory);
        outputPath = outputPath.makeRelativeTo(workingDirectory);

        // Only needed for caller-named outputs; the directory is resolved against the working
        // directory because outputPath is now relative.
        if (createDir) {
            ToolProxy.createIfDirDoesNotExist(outputPath, workingDirectory);
        }

        String[] flags = null;
        try {
            // Per-resource flags are looked for only when the tool hangs directly under a tool
            // chain. The input location must map to a workspace file in this same project, not one
            // in another project that shares the location.
            if ((tool.getParent() != null) && (tool.getParent() instanceof IToolChain)) {
                IFile inputFile = null;
                IFile[] projectFiles = project.getWorkspace().getRoot()
                        .findFilesForLocation(input);
                for (IFile pFile : projectFiles) {
                    if (pFile.getProject().equals(project)) {
                        inputFile = pFile;
                        break;
                    }
                }

                if (inputFile != null) {
                    IConfiguration cfg = ((IToolChain) tool.getParent()).getParent();
                    // A tool chain without a configuration falls back to the project's default
                    // configuration.
                    if (cfg == null) {
                        IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
                        cfg = buildInfo.getDefaultConfiguration();
                    }
                    // It tries the resource configuration keyed by the file's full path first,
                    // then the resource info for the project-relative path.
                    IResourceInfo resConf = cfg
                            .getResourceConfiguration(inputFile.getFullPath().toString());
                    if (resConf == null) {
                        resConf = cfg.getResourceInfo(
                                inputFile.getFullPath().removeFirstSegments(1), false);
                    }
                    if (resConf != null) {
                        String toolID = getExtensionElementID(tool);
                        // Resource tools are matched by the id of their nearest extension-element
                        // ancestor, so a per-file copy derived from the same tool definition is
                        // found. The first match wins.
                        for (ITool t : resConf.getTools()) {
                            if (getExtensionElementID(t).equals(toolID)) {
                                flags = t.getToolCommandFlags(inputPath, outputPath);
                                break;
                            }
                        }

                    }

                }

            }
            // Used when no per-resource tool matched or the tool is not under a tool chain.
            if (flags == null) {
                flags = tool.getToolCommandFlags(inputPath, outputPath);
            }

        } catch (BuildException e) {
            e.printStackTrace();
            return null;
        }

        // add the extra argument in front of the arguments
        if (extraCommandLineArgument != null) {
            // Puts the extra argument first: flags [-c, -g] with "-DX" become [-DX, -c, -g].
            String[] extFlags = new String[flags.length + 1];
            extFlags[0] = extraCommandLineArgument;
            System.arraycopy(flags, 0, extFlags, 1, flags.length);
            flags = extFlags;
        }

        // The exclusion list is split on single spaces and each flag must match a listed entry
        // exactly. So "-g -O2" removes every "-g" and "-O2" but keeps "-g3".
        if ((toolFlagsToExclude != null) && (toolFlagsToExclude.length() > 0)) {
            String[] excludeFlags = toolFlagsToExclude.split(" ");
            ArrayList<String> al = new ArrayList<String>();
            for (int i = 0; i < flags.length; i++) {
                boolean exclude = false;
                for (String exclFlag : excludeFlags) {
                    if (flags[i].equals(exclFlag)) {
                        exclude = true;
                    }
                }
                if (!exclude) {
                    al.add(flags[i]);
                }
            }

            flags = al.toArray(new String[0]);
        }

        // Only contributors that implement IMakefileGeneratorContributor3 may rewrite the flags.
        // They run in array order, each receiving the previous one's result.
        IMakefileGeneratorContributor[] contributors = CoreIDEMakefileGenerator.getContributors(project, tool);
        if ((contributors != null) && (contributors.length > 0)) {
            for (IMakefileGeneratorContributor c : contributors) {
                if ((c == null) || (!(c instanceof IMakefileGeneratorContributor3))) continue;
                flags = ((IMakefileGeneratorContributor3)c).massageToolCommandFlags(flags);
            }
        }

        // Whatever build commands this builder collects are echoed, written into the working
        // directory before launch, and deleted once the output has been handled.
        ArgumentFileBuilder argFileBuilder = new ArgumentFileBuilder();
        argFileBuilder.enable();

        if (flags.length > 0) {
            flags = argFileBuilder.convertFlags("", inputPath, tool, outputPath, true, flags, inputPath.toOSString(),
                                               workingDirectory, false, false);
        }
        String outputFlag = tool.getOutputFlag();
        String outputPrefix = tool.getOutputPrefix();
        String toolCmd = tool.getToolCommand();
        String commandLinePattern = tool.getCommandLinePattern();

        // The generator fills the tool's command-line pattern with the command, flags, output
        // settings and the single relative input.
        String commandLine = gen.generateCommandLineInfo(tool, toolCmd, flags,
                outputFlag, outputPrefix, toolFileExtension,
                new String[] { inputPath.toOSString() }, commandLinePattern).getCommandLine();

        ErrorParserManager epmStdout = null;
        ErrorParserManager epmStderr = null;
        String[] parsers = ToolProxy.getErrorParsers(project);
        MarkerGenerator markerGen = new MarkerGenerator(input);
        IBuildMacroProvider provider = ManagedBuildManager.getBuildMacroProvider();
        // Macros are resolved in the file context of this input and output. If resolution throws
        // or yields only whitespace, the unresolved command line is kept.
        String cmdLineNoEnvVars = "";
        try {
            cmdLineNoEnvVars = provider.resolveValueToMakefileFormat(commandLine, new String(), " ",
                                                                     IBuildMacroProvider.CONTEXT_FILE,
                                                                     new FileContextData(inputPath, outputPath, null,
                                                                                         contextTool));
        } catch (BuildMacroException e) {
        }
        cmdLineNoEnvVars = cmdLineNoEnvVars.trim();
        if (cmdLineNoEnvVars.length() > 0) {
            commandLine = cmdLineNoEnvVars;
        }

        ToolOutputReader stdOutputRead;
        ToolOutputReader errOutputRead;

        // Stderr is parsed whenever the default configuration lists error parsers, but stdout only
        // when relativePathArgs is true. Each manager left null means that stream is not parsed.
        if ((parsers != null) && (parsers.length > 0)) {
            if (relativePathArgs) {
                epmStdout = new ErrorParserManager(project, markerGen, parsers);
            }
            epmStderr = new ErrorParserManager(project, markerGen, parsers);
        }

        try {
            outputStream.println(commandLine);

            for (ArgumentFileBuilder.BuildCommand buildCmd : argFileBuilder.fBuildCommand) {
                outputStream.println(buildCmd.fileName + " : " + buildCmd.fileArguments);
            }
            argFileBuilder.writeExternalBuildCommands(workingDirectory, workingDirectory);

            Process proc = null;
            // With the linux flag on a Linux host, the command becomes an argument array with
            // quotes removed. Otherwise it stays one string, and on Linux quoted words get their
            // spaces escaped.
            if ((linux) && (Platform.getOS().equals("linux"))) {
                command = massageCmdLineArray(commandLine);
                proc = createProcess(command, workingDirectoryFile);
            } else {
                commandLine = massageCmdLine(commandLine);
                proc = createProcess(commandLine, workingDirectoryFile);
            }
            // File.createTempFile uses the suffix as given, so the name ends in "txt" with no
            // extra dot.
            File fileTemp = File.createTempFile(outputPath.lastSegment(), "txt");
            FileOutputStream fos = new FileOutputStream(fileTemp);
            try {
                // Both streams are echoed to the same console; only the stdout reader also
                // receives the temp file stream.
                stdOutputRead = new ToolOutputReader(proc.getInputStream(), outputStream, epmStdout, cmdLine);

                errOutputRead = new ToolOutputReader(proc.getErrorStream(), outputStream, epmStderr, cmdLine);

                stdOutputRead.setDataOuputStream(fos);
                // Returns once both readers end or the monitor is cancelled; the process is
                // destroyed either way.
                readProcessOutput(stdOutputRead, errOutputRead, outputStream, monitor);
                proc.destroy();
                fos.flush();
                // The output is handled only if the marker generator counted no errors and the run
                // was not cancelled. Warnings do not block it.
                if ((markerGen.getErrorCount() == 0) && (!monitor.isCanceled())) {
                    // Made absolute so the existence checks and the returned path do not depend on
                    // the JVM's current directory.
                    if (!outputPath.isAbsolute()) {
                        outputPath = workingDirectory.append(outputPath);
                    }

                    // Closed and nulled before the rename so the finally block does not close it a
                    // second time.
                    fos.close();
                    fos = null;
                    // The temp file becomes the output when the tool printed its result to stdout
                    // and wrote no file itself, or when forceCopy is set. Even then an existing
                    // target is never replaced. A rename is tried first, with copy-and-delete as
                    // the fallback, for example across file systems.
                    if (((fileTemp.exists()) && (fileTemp.length() > 0L) && (!outputPath.toFile().exists()))
                        || (forceCopy)) {
                        File target = outputPath.toFile();
                        if (!target.exists()) {
                          if (!fileTemp.renameTo(outputPath.toFile()))
                          {
                            copyFile(fileTemp, target);
                            fileTemp.delete();
                          }
                        }
                    } else if ((!outputPath.toFile().exists()) && (errOutputRead.hasOutput())) {
                        String s = errOutputRead.getString();
                        String error = Messages.getString("Tool_execError", new Object[] { cmdLineNoEnvVars, s });
                        ToolProxy.displayError(error);
                    }

                }
                argFileBuilder.deleteBuildCommandsFiles(workingDirectory, workingDirectory);
            } finally {
                if (fos != null)
                    fos.close();
            }
        } catch (IOException e) {
          String error = Messages.getString("Tool_execExcept", new Object[] {
              commandLine, workingDirectoryFile.getAbsolutePath(), e.getLocalizedMessage() });
          displayError(error);
          e.printStackTrace();
        } catch (CoreException e) {
          String error = Messages.getString("Tool_execExcept", new Object[] {
              commandLine, workingDirectoryFile.getAbsolutePath(), e.getLocalizedMessage() });
          displayError(error);
          e.printStackTrace();
        }
        // Existence alone decides the result, so an output file left from an earlier run is also
        // returned.
        if (outputPath.toFile().exists()) {
            return outputPath;
        }
        return null;
    }

    /**
     * Copy content of one file to another file.
     * @param src source file
     * @param dest destination file
     * @throws IOException
     */
    public static void copyFile(File src, File dest) throws IOException {
        // Creates dest if it is missing. FileOutputStream truncates an existing dest, and one
        // transferFrom call copies source.size() bytes from offset 0.
        if (!dest.exists()) {
            dest.createNewFile();
        }
        FileChannel source = null;
        FileChannel destination = null;

        try {
            FileInputStream fisIn = new FileInputStream(src);
            source = fisIn.getChannel();
            FileOutputStream fosOut = new FileOutputStream(dest);
            destination = fosOut.getChannel();
            destination.transferFrom(source, 0, source.size());
        } finally {
            // Closing each channel also closes the stream it came from.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Walks up the superclass chain until it reaches an extension element or a tool with no
     * superclass, and returns that tool's id.
     */
    private static String getExtensionElementID(ITool t) {
        while ((t.getSuperClass() != null) && (!t.isExtensionElement())) {
            t = t.getSuperClass();
        }
        return t.getId();
    }

    private static void createIfDirDoesNotExist(IPath file, IPath workingDirectory) {

        // The directory created is the parent of workingDirectory/file, so for obj/main.o under
        // /p/src it is /p/src/obj.
        File outputdir = workingDirectory.append(file).removeLastSegments(1).toFile();
        if (!outputdir.exists()) {
            boolean success = outputdir.mkdirs();
            // A failed mkdirs is only logged as a warning, and the tool still runs.
            if (!success) {

                Activator.getDefault().getLog()
                        .log(new Status(IStatus.WARNING, "com.elnerix.core.ide.cdt.toolchain", Messages
                                .getString("ToolProxy.log.cannot.create.output.dir",
                                           new Object[] { outputdir.toString() })));
            }
        }
    }

    /**
     * Starts both readers and polls them in turn with 100 ms joins, so reading stdout cannot stall
     * stderr. Cancelling stops the wait even while the readers are still alive.
     */
    public static void readProcessOutput(ToolOutputReader stdOutputRead, ToolOutputReader errOutputRead,
                                         MessageConsoleStream errorStream, IProgressMonitor monitor) {
        stdOutputRead.start();
        errOutputRead.start();
        while (((stdOutputRead.isAlive()) || (errOutputRead.isAlive())) && (!monitor.isCanceled())) {
            try {
                stdOutputRead.join(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                errOutputRead.join(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Leftover stderr text is printed only after a run that was not cancelled.
        if (!monitor.isCanceled()) {
            String errorData = errOutputRead.getPendingText();
            if (errorData.length() > 0) {
                errorStream.println(errorData);
            }
        }
    }

    static void displayError(final String error) {
        // asyncExec returns at once; the dialog opens later on the UI thread, parented to the
        // active workbench window.
        Display.getDefault().asyncExec(new Runnable() {
            @Override
            public void run() {
                MessageBox messageBox = new MessageBox(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                                                       SWT.ICON_ERROR);
                messageBox.setMessage(error);
                messageBox.open();
            }

        });
    }

    // retrieves the output extension from mbs tool chains. If it fails it returns the input file name
    // with no extension
    public static String getOutputExtension(ITool tool, IPath inputPath) {
        // Takes the first extension of the primary output type, then of the first output type,
        // then of the tool's full output list. If none exists it returns the bare name. For main.c
        // with "o" the result is "main.o"; with no extensions it is "main".
        String result = null;

        // strip off any existing file extension
        IPath outputPath = inputPath.removeFileExtension();

        // drop a trailing dot left on the file name
        if (outputPath.lastSegment().endsWith(".")) {
            // A name such as "main." is cut at its last dot, giving "main".
            String noFileName = outputPath.lastSegment();
            outputPath = outputPath.removeLastSegments(1).append(noFileName.substring(0, noFileName.lastIndexOf(".")));
        }

        // attempt to retrieve the file extension from the primaryOutputType
        IOutputType type = tool.getPrimaryOutputType();
        if ((type != null) && (type.getOutputExtensionsAttribute() != null)
            && (type.getOutputExtensionsAttribute().length > 0)) {
            result = outputPath.addFileExtension(type.getOutputExtensionsAttribute()[0]).lastSegment();
        }

        if (result == null) {
            // attempt to retrieve the file extension from the outputTypes
            IOutputType[] outTypes = tool.getOutputTypes();
            if ((outTypes != null) && (outTypes.length > 0) && (outTypes[0].getOutputExtensionsAttribute() != null)
                && (outTypes[0].getOutputExtensionsAttribute().length > 0)) {
                result = outputPath.addFileExtension(outTypes[0].getOutputExtensionsAttribute()[0]).lastSegment();
            }
        }

        if (result == null) {
            // attempt to retrieve the file extension from the outputs
            String[] exts = tool.getAllOutputExtensions();
            if ((exts != null) && (exts.length > 0)) {
                result = outputPath.addFileExtension(exts[0]).lastSegment();
            }
        }

        if (result == null) {
            // give up
            result = outputPath.lastSegment();
        }
        return result;
    }

    private static String[] massageCmdLineArray(String data) {
        // Splits on every single whitespace character, so repeated spaces leave empty entries,
        // then rejoins quoted pieces.
        String[] command = mergeLinesWithQuotes(data.split("\\s"));
        for (int i = 0; i < command.length; i++) {
            // A fully quoted token loses its outer quotes.
            if ((command[i].startsWith("\"")) && (command[i].endsWith("\""))) {
                command[i] = command[i].substring(1, command[i].length() - 1);
            } else if ((command[i].endsWith("\"")) && (command[i].indexOf("\"") < command[i].length() - 1)) {
                int spaceIndex = command[i].indexOf("\"");
                command[i] = (command[i].substring(0, spaceIndex) + command[i].substring(spaceIndex + 1,
                                                                                        command[i].length() - 1));
            }

        }

        return command;
    }

    private static String massageCmdLine(String source) {
        // Only Linux commands are rewritten: "my dir/x" becomes my\ dir/x. Every token is followed
        // by a space, including the last one.
        if (Platform.getOS().equals("linux")) {
            StringBuilder sb = new StringBuilder();
            String[] command = mergeLinesWithQuotes(source.split("\\s"));
            for (int i = 0; i < command.length; i++) {
                if ((command[i].startsWith("\"")) && (command[i].endsWith("\""))) {
                    command[i] = command[i].substring(1, command[i].length() - 1);
                    command[i] = command[i].replace(" ", "\\ ");
                }
                sb.append(command[i]);
                sb.append(" ");
            }
            return sb.toString();
        }
        return source;
    }

    /**
     * A token with exactly one quote opens a group. The following tokens are joined with single
     * spaces up to and including the next token that contains a quote, so ["\"a", "b\"", "c"]
     * gives ["\"a b\"", "c"].
     */
    public static String[] mergeLinesWithQuotes(String[] lines) {
        LinkedList<String> mergedLines = new LinkedList<String>();
        String trailing = null;

        for (int i = 0; i < lines.length; i++) {
            if (trailing != null) {
                trailing += " " + lines[i];
                if (lines[i].indexOf("\"") != -1) {
                    mergedLines.addLast(trailing);
                    trailing = null;
                }
            } else {
                if ((lines[i].indexOf("\"") != -1) && (lines[i].lastIndexOf("\"") == lines[i].indexOf("\""))) {
                    trailing = lines[i];
                } else {
                    mergedLines.add(lines[i]);
                }
            }
        }
        return mergedLines.toArray(new String[0]);
    }

    /**
     * Joins tokens that end in a backslash with the next token, dropping the backslash. ["a\\",
     * "b\\", "c"] gives "a" then "a b" then ["a b c"].
     */
    public static String[] mergeLinesWithEscape(String[] lines) {
        LinkedList<String> mergedLines = new LinkedList<String>();
        String trailing = null;

        for (int i = 0; i < lines.length; i++) {
            if (trailing != null) {
                String tmp = trailing + " " + lines[i];
                if (!lines[i].endsWith("\\")) {
                    mergedLines.addLast(tmp);
                    trailing = null;
                    continue;
                }
                trailing = tmp.substring(0, tmp.length() - 1);
            } else { // trailing = null
                if (lines[i].endsWith("\\")) {
                    trailing = lines[i].substring(0, lines[i].length() - 1);
                } else
                    mergedLines.add(lines[i]);
            }
        }
        return mergedLines.toArray(new String[0]);
    }

    /**
     * Returns null for a project without managed build info; otherwise the default configuration's
     * error parser ids.
     */
    static String[] getErrorParsers(IProject project) {
        IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
        if (buildInfo == null) {
            return null;
        }

        return buildInfo.getDefaultConfiguration().getErrorParserList();
    }

    static Process createProcess(String[] command, File dir) throws IOException {
        // Both checks raise IOException with a localized message before any launch is attempted.
        if (!dir.exists()) {
            throw new IOException(Messages.getString("Tool_workingDirNotExist", new Object[] { dir.getAbsolutePath() }));
        }
        if (!dir.isDirectory()) {
            throw new IOException(Messages.getString("Tool_workingDirNotDir", new Object[] { dir.getAbsolutePath() }));
        }

        Process proc = null;
        try {
            // If Runtime.exec fails, the same arguments are tried once more through
            // ProcessBuilder. A second failure propagates to the caller.
            proc = Runtime.getRuntime().exec(command, null, dir);
        } catch (IOException e) {
            List<String> tmp = Arrays.asList(command);
            ProcessBuilder pb = new ProcessBuilder(tmp);

            pb.directory(dir);
            proc = pb.start();
        }

        return proc;
    }

    static Process createProcess(String commandline, File dir) throws IOException {
        if (!dir.exists()) {
            throw new IOException(Messages.getString("Tool_workingDirNotExist", new Object[] { dir.getAbsolutePath() }));
        }
        if (!dir.isDirectory()) {
            throw new IOException(Messages.getString("Tool_workingDirNotDir", new Object[] { dir.getAbsolutePath() }));
        }

        Process proc = null;
        try {
            // Runtime.exec splits the string on whitespace itself. The fallback instead splits it
            // with ParseState, which keeps quoted spaces inside an argument.
            proc = Runtime.getRuntime().exec(commandline, null, dir);
        } catch (IOException e) {
            List<String> commandList = new LinkedList<String>();

            ToolProxy.ParseState parseState = new ToolProxy.ParseState(commandline);
            // Each getNext call advances index, so the loop ends once the whole string has been
            // consumed.
            while (parseState.index < commandline.length()) {
                commandList.add(parseState.getNext());
            }

            ProcessBuilder pb = new ProcessBuilder(commandList);

            pb.directory(dir);
            proc = pb.start();
        }

        return proc;
    }

    /**
     * Applies the debug console output limit preferences to the given console.
     * @param console - the console to configure
     */
    public static void configureConsole(MessageConsole console) {
        // Copies the debug console limit settings. Water marks are applied only when high is above
        // low, so otherwise the console keeps its current limits; when limiting is off, -1 and -1
        // remove the limit.
        IPreferenceStore store = DebugUIPlugin.getDefault().getPreferenceStore();
        if (store.getBoolean("Console.limitConsoleOutput")) {
            int highWater = store.getInt("Console.highWaterMark");
            int lowWater = store.getInt("Console.lowWaterMark");
            if (highWater > lowWater) {
                console.setWaterMarks(lowWater, highWater);
            }
        } else {
            console.setWaterMarks(-1, -1);
        }
    }

    /**
     * Counts error-level problems reported by the error parsers and turns them into CDT problem
     * markers.
     */
    static class MarkerGenerator implements IMarkerGenerator {
        int m_errorCount = 0;
        IResource m_fallbackResource = null;

        public MarkerGenerator(IPath target) {
            // Resolve path
            IFile[] wsTarget = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocation(target);
            // The first workspace file for the input becomes the fallback resource, and its old
            // CDT problem markers are deleted so each run starts clean. With no workspace file no
            // markers are made, but errors are still counted.
            if (wsTarget.length > 0) {
                // Get the first selection resolved to the input target (usually only zero or one in number)
                m_fallbackResource = wsTarget[0];
                try {
                    m_fallbackResource.deleteMarkers("org.eclipse.cdt.core.problem", true, IResource.DEPTH_INFINITE);
                } catch (CoreException ce) {
                    // Do nothing
                }
            }
        }

        public int getErrorCount() {
            return m_errorCount;
        }

        @Override
        public void addMarker(ProblemMarkerInfo problemMarkerInfo) {
            try {
                if (m_fallbackResource != null) {
                    IMarker marker = null;

                    // Problems that name a file are marked on that file at the reported line; the
                    // others go on the input file.
                    if (problemMarkerInfo.file != null) {
                        marker = problemMarkerInfo.file.createMarker("org.eclipse.cdt.core.problem");
                        marker.setAttribute(IMarker.LOCATION, problemMarkerInfo.lineNumber);
                        marker.setAttribute(IMarker.LINE_NUMBER, problemMarkerInfo.lineNumber);
                        marker.setAttribute(IMarker.CHAR_START, -1);
                        marker.setAttribute(IMarker.CHAR_END, -1);
                    } else {
                        marker = m_fallbackResource.createMarker("org.eclipse.cdt.core.problem");
                    }

                    marker.setAttribute(IMarker.MESSAGE, problemMarkerInfo.description);
                    marker.setAttribute(IMarker.SEVERITY, mapMarkerSeverity(problemMarkerInfo.severity));

                    if (problemMarkerInfo.variableName != null) {
                        marker.setAttribute("problem.variable", problemMarkerInfo.variableName);
                    }
                }

                // Severities 2 and 3 are CDT's resource and build error levels. They are counted
                // even when no marker could be created, and this count is what blocks the output
                // copy in execute.
                if ((problemMarkerInfo.severity == 3) || (problemMarkerInfo.severity == 2)) {
                    ++m_errorCount;
                }
            } catch (CoreException e) {
                CCorePlugin.log(e.getStatus());
            }
        }

        /**
         * Maps CDT severities to IMarker info (0), warning (1) and error (2); build errors and
         * unknown values all become errors.
         */
        int mapMarkerSeverity(int severity) {
            switch (severity) {
                case 0:
                   return 0;
                case 1:
                    return 1;
                case 3:
                case 2:
                    return 2;
                default:
                  return 2;
            }
        }

        @Override
        public void addMarker(IResource resource, int lineNumber, String message, int severity, String variableName) {
            addMarker(new ProblemMarkerInfo(resource, lineNumber, message, severity, variableName));
        }
    }

    /**
     * Cursor over one command line; index is shared across getNext calls, so tokens must be read
     * in order.
     */
    static class ParseState {
        public String commandLine = null;
        public int index = 0;

        public ParseState(String commandLine) {
            this.commandLine = commandLine;
        }

        /**
         * Spaces outside quotes end a token; when the next non-space character arrives, it is
         * pushed back for the following call. A quote at the start of a token is dropped, while a
         * quote after other text is kept along with its partner. So `"my file.c"` yields my
         * file.c, and -DA="x y" stays -DA="x y".
         */
        public String getNext() {
            StringBuilder sb = new StringBuilder();
            boolean inQuotes = false;
            boolean done = false;
            boolean pendingSpace = false;
            boolean pendingQuote = false;
            while ((this.index < this.commandLine.length()) && (!done)) {
                char ch = get();
                if (ch != ' ') {
                    if (pendingSpace) {
                        // Leading spaces only clear the pending flag, because the token is still
                        // empty.
                        if (sb.length() > 0) {
                            push();
                            done = true;
                            continue;
                        }
                        pendingSpace = false;
                    }
                    if (ch == '"') {
                        if ((sb.length() > 0) && ((!inQuotes) || (pendingQuote))) {
                            pendingQuote = !pendingQuote;
                            sb.append(ch);
                        }
                        inQuotes = !inQuotes;
                        continue;
                    }
                    sb.append(ch);
                    continue;
                }

                if (!inQuotes) {
                    pendingSpace = true;
                } else {
                    sb.append(ch);
                }
            }

            return sb.toString();
        }

        char get() {
            return this.commandLine.charAt(this.index++);
        }

        /**
         * Steps back one character so the character that ended the token is read again by the next
         * getNext.
         */
        void push() {
            this.index -= 1;
        }
    }
}
