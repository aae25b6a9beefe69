/*
 * Runs a build tool's preprocessor on a workspace resource and opens the output in an editor.
 * extractLocation turns a workbench selection into a resource, hasPreprocessor decides whether
 * that resource qualifies, and execute schedules a PreprocessJob. The job finds the managed-build
 * tool for the file's extension, matches a registered Extension by walking the tool's superclass
 * chain, builds command flags, runs the preprocessor through ToolProxy, and hands the output file
 * to the UI thread, which moves it to a temp file and opens it. One console, held in a static
 * field, is created on the first run and reused by every later job.
 */
package com.elnerix.core.ide.preprocessor;

import com.elnerix.core.ide.cdt.toolchain.CoreIDEMakefileGenerator;
import com.elnerix.core.ide.cdt.toolchain.IMakefileGeneratorContributor;
import com.elnerix.core.ide.cdt.toolchain.IMakefileGeneratorContributor3;
import com.elnerix.core.ide.cdt.toolchain.ToolProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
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
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

public class Tool {
	static String s_assemblyFileExtension = "asm";  //$NON-NLS-1$
	
	/**
	 * Created lazily by the first PreprocessJob run and registered with the console manager once;
	 * later runs clear and reuse it.
	 */
	static MessageConsole sConsole = null;

	/**
	 * Posts the message box to the UI thread with asyncExec, so it can be called from the job's
	 * background thread; the caller does not wait for the box.
	 */
	static void displayError(final String text_) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				MessageBox box = 
				new MessageBox( PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.ICON_ERROR );
				box.setMessage( text_ );
				box.open();
			}
		});
		
	}
	
	
    /**
     * Background job for one resource; setUser(true) marks it as user-initiated so the workbench
     * reports its progress to the user.
     */
    static class PreprocessJob extends Job {
	    
        IResource path;
    
        public PreprocessJob(IResource path) {
            super(Messages.getString("Tool_prepJob", null)); //$NON-NLS-1$
            setUser(true);
            this.path = path;
        }
    
        /**
         * Returns OK_STATUS on each return path, including failures; problems reach the user
         * through displayError instead of the job status.
         */
        public IStatus run(IProgressMonitor monitor) {
        	monitor.beginTask(Messages.getString("Tool_preprocessing", new Object[] { this.path.getName() }), 2);//$NON-NLS-1$

        	if (sConsole == null) {
        		sConsole = new MessageConsole(Messages.getString("Tool_preprocessor", new Object[]{} ),null); //$NON-NLS-1$
                IConsoleManager manager = 
                    ConsolePlugin.getDefault().getConsoleManager();
                manager.addConsoles(new IConsole [] {sConsole});
            }
        	// Clearing means the console shows only the current run's output; the stream opened
        	// next is closed in the finally block.
        	sConsole.clearConsole();
            MessageConsoleStream stream = 
                sConsole.newMessageStream();
        	stream.println(Messages.getString("Tool_preprocessing", new Object[] { this.path.getName() })); //$NON-NLS-1$


        	try {
	        	IProject project = this.path.getProject();
	            IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
	            
	            if (buildInfo == null) {
	            	return Status.OK_STATUS;
	            }
	
	        	ITool tool = buildInfo.getToolFromInputExtension(this.path.getFileExtension());
	        	
	        	if (tool == null) {
	        		displayError(Messages.getString("Tool_noPrepResult", null)); //$NON-NLS-1$
	        		return Status.OK_STATUS;
	        	}
	        	Extension preprocessor = getPreprocessor(tool);

	        	// The command-array flag and console filter text come from the matched Extension
	        	// and are passed through unchanged to ToolProxy.execute.
	        	boolean isCmdArrayNeeded = preprocessor.isCmdArrayNeeded();
	        	String filter = preprocessor.getConsoleFilterTxt();

	    		// Two different tools are involved: assemTool is the configuration tool derived
	    		// from the Extension's preprocessor id, while the flags are built for the tool
	    		// matching the Extension's tool id.
	    		ITool assemTool = getPreprocessor(this.path, tool);
	    		String flags = getFlagForTool(this.path, tool);
	        	monitor.subTask(Messages.getString("Tool_preprocessing", new Object[] { this.path.getName() }));//$NON-NLS-1$
	            // The ".c" argument matches the extension generateToolFlags uses when it builds
	            // the output path for the flags.
	            IPath newPath = ToolProxy.execute(project, assemTool, this.path.getLocation(), true, isCmdArrayNeeded, filter, tool, stream, flags, ".c", monitor);//$NON-NLS-1$
	            // Without an output file there is nothing to show, so the job ends without a
	            // message.
	            if (newPath == null || !newPath.toFile().exists()) {
	            	return Status.OK_STATUS;
	            }
	            
	            String newExtension = ToolProxy.getOutputExtension(assemTool, newPath);
	            // tmpPath is a sibling of newPath whose last segment is the value from
	            // getOutputExtension. When that file exists, it replaces newPath's file by
	            // delete-then-rename. On rename failure it is deleted and an error is shown, but
	            // the job still continues.
	            IPath tmpPath = newPath.removeLastSegments(1).append(newExtension);
	            if (tmpPath.toFile().exists()) {
		            File sourceFile = newPath.toFile();
		            sourceFile.delete();
		            if (!tmpPath.toFile().renameTo(sourceFile)) {
		            	tmpPath.toFile().delete();
	        	        displayError(Messages.getString("Tool_errorPreprocessorResult", null)); //$NON-NLS-1$

		            }
	            }
	            monitor.worked(1);
	            // Final copy so the anonymous Runnable can capture the output path.
	            final IPath path = newPath;
	            // Editor work must run on the UI thread. The runnable may run after the finally
	            // block has closed the console stream, which it never touches.
	            Display.getDefault().asyncExec(new Runnable() {
	            	public void run(){ 
	            		try {
	            			String editorId = Tool.getEditorId(path);
	            			String originalName = path.lastSegment();
	            			// Keeps only the text before the first dot, e.g. "main.pp.c" gives
	            			// "main". A name starting with a dot (index 0) is kept whole.
	            			if (originalName.indexOf(".") > 0) { //$NON-NLS-1$
	            				originalName = originalName.substring(0, originalName.indexOf(".")); //$NON-NLS-1$
	            			}
	            			File tmpDir = new File(Platform.getLocation().toOSString());
	            			// createTempFile reserves a unique name in the workspace root
	            			// directory. The empty file is deleted at once so renameTo can move
	            			// the output onto that name.
	            			File tmpFile = File.createTempFile(createAppropriateTempFilePrefix(originalName), "." + path.getFileExtension(), tmpDir); //$NON-NLS-1$
	            			tmpFile.delete();
	            			
	            			// Moving the output out of the project means it is opened as an
	            			// external file. If the move fails, the output is deleted and an error
	            			// is shown.
	            			if (path.toFile().renameTo(tmpFile)) {
	            				ExternalFileEditorInput fileInput = new ExternalFileEditorInput(tmpFile);
	            				IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	            				try {
	            					page.openEditor(fileInput, editorId);
	            				}
	            				catch (PartInitException e) {
	            					e.printStackTrace();
	            				}
	            			}
	            			else {
	            				path.toFile().delete();
	            				displayError(Messages.getString("Tool_errorPreprocessorResult", null)); //$NON-NLS-1$
	            			}
	            			
	            		} catch (IOException e) {
	            			path.toFile().delete();
	            			displayError(Messages.getString("Tool_errorPreprocessorResult", null)); //$NON-NLS-1$
	            		}            		
	            		// Beeps after every outcome, whether the editor opened or an error was
	            		// shown.
	            		Display.getDefault().beep();
	            	}
	            	// The prefix has to be three characters in length or greater.
	            	// So we'll make sure that it is.
					private String createAppropriateTempFilePrefix(
							String originalName) {
						// For example, "ab" becomes "ab___" and an empty name becomes "___"; names
						// of three or more characters are used as they are.
						if (originalName.length() > 2) {
							return originalName;
						}
						return originalName + "___";
					}
	            });
        	}
        	finally {
				// Runs for every return, including the early ones, so the console stream is always
				// flushed and closed; a close failure is ignored.
				try {
					stream.flush();
					stream.close();
				} catch (IOException e) {
				}
        	}
            return Status.OK_STATUS;
        }
    
    }
    
	/**
	 * Asks the editor registry for the default editor for the file name and its sniffed content
	 * type, and falls back to the system external editor when none is registered.
	 */
	static String getEditorId(IPath path) {
		IEditorDescriptor ed = 
			PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor(path.lastSegment(), getContentType(path));
		if (ed != null) {
			return ed.getId();
		}
		return "org.eclipse.ui.systemExternalEditor"; //$NON-NLS-1$
	}

	/**
	 * Detects the type from the file's contents, with the name as a hint. Returns null for a null
	 * path or when the file cannot be read, printing the exception; the stream is closed in every
	 * case.
	 */
	static IContentType getContentType(IPath path) {
        if (path == null)
            return null;
        InputStream stream = null;
        try {
            stream = new FileInputStream(path.toFile());
            return Platform.getContentTypeManager().findContentTypeFor(stream, path.lastSegment());
        } catch (IOException e) {
        	System.out.println(e);
        } finally {
            try {
				if (stream != null) stream.close();
			} catch (IOException e) {
				System.out.println(e);
			}
        }
        return null;
	}

	/**
	 * Uses asyncExec so the beep can be requested from any thread.
	 */
	public static void beep() {
		Display.getDefault().asyncExec(new Runnable() {
			public void run(){
				Display.getDefault().beep();				
			}
		});
	}
	
	/**
	 * Returns as soon as the job is scheduled; the preprocessing runs in the background.
	 */
	public static void execute(IResource file) {
	    PreprocessJob job = new PreprocessJob(file);
	    job.schedule();
	}
	
	/**
	 * For a structured selection only the first element is used, either directly or through its
	 * IResource adapter. For a text selection the active editor's input is adapted instead. An
	 * empty selection, another selection type, a null window or a failed adaptation gives null.
	 */
	public static IResource extractLocation(IWorkbenchWindow activeWorkbenchWindow_, ISelection selection) {
		Object target = null;

	    if (selection instanceof IStructuredSelection)
	    {
	        IStructuredSelection iSeln = (IStructuredSelection) selection;
	        if (iSeln.size() > 0) {
	        	Object element = iSeln.getFirstElement();
	        	if (element instanceof IResource) {
	        		target = element;
	        	}
	        	else if (element instanceof IAdaptable){
	                Object targetResource = ((IAdaptable)element).getAdapter(IResource.class);
	                if(targetResource instanceof IResource) {
	                    target = targetResource;
	                }	        		
	        	}
	        }
	    }
	    else if (selection instanceof ITextSelection) {
			IWorkbenchWindow activeWindow = activeWorkbenchWindow_;
	    	if (activeWindow != null) {
		    	IWorkbenchPart activepart = activeWindow.getPartService().getActivePart();
		    	if (activepart instanceof IEditorPart) {
		    		IEditorPart editor = (IEditorPart)activepart;
		    		Object targetResource = editor.getEditorInput().getAdapter(IResource.class);
		            if(targetResource instanceof IResource) {
		                target = targetResource;
		            }
		    	}        		
	    	}
	    }
	    if (target != null) {
	    	return (IResource) target;
	    }
		return null;
	}
	
	/**
	 * Checks run in order and stop at the first failure: file extension, local location,
	 * managed-build project, build info, a tool for the extension, and finally a registered
	 * Extension for that tool.
	 */
	public static boolean hasPreprocessor(IResource path) {
	    
	    if (path.getFileExtension() == null  ) return false;
	    if (path.getLocation() == null ) return false;
	    IProject project = path.getProject();

	    if (!ManagedBuildManager.manages(project)) return false;
	    
        IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(project);
        if (buildInfo == null) return false;
        
    	ITool tool = buildInfo.getToolFromInputExtension(path.getFileExtension());
    	if (tool == null) return false;
    	
    	return hasPreprocessor(tool);

	}

	static boolean hasPreprocessor(ITool tool) {
    	Extension preprocessor = getPreprocessor(tool);
    	if (preprocessor != null) {
    		return true;
    	}
    	return false;
	}
	
	/**
	 * Starts at the tool's superclass, not the tool itself, so the nearest matching ancestor wins.
	 * For each ancestor, the first Extension in registry order whose tool id is a prefix of the
	 * ancestor's base id is returned; for example, base id "a.b.c" matches tool id "a.b". Returns
	 * null when no ancestor matches.
	 */
	static Extension getPreprocessor(ITool tool) {
	   	Extension[] preprocessors = ExtensionManager.getInstance().getExtensions();
    	
    	// Walk up the super-classes looking for a registered preprocessor
    	ITool workingTool = tool.getSuperClass();
    	while(workingTool != null) {
    		String superClassId = workingTool.getBaseId();
    		
    		for (int i = 0; i < preprocessors.length; i++) {
    			if (superClassId.startsWith(preprocessors[i].getToolId())) {
    				return preprocessors[i];
    			}
    		}
    		workingTool = workingTool.getSuperClass();
    	}

    	return null;
	}
	
	/**
	 * Flags are built for the tool whose superclass id is the Extension's tool id. Returns null
	 * when no Extension matches.
	 */
	static String getFlagForTool(IResource path, ITool tool) {
		Extension preprocessor = Tool.getPreprocessor(tool);
		if (preprocessor != null) {
			return generateToolFlags(path, preprocessor.getToolId());
		}
		return null;
	}
	
	/**
	 * Returns the first default-configuration tool whose superclass id equals the Extension's
	 * preprocessor id. Returns null when there is no Extension, no build info or no such tool.
	 */
	static ITool getPreprocessor(IResource path, ITool tool) {
		Extension preprocessor = Tool.getPreprocessor(tool);
	    if (preprocessor != null) {
	        // is a prepro so get the prepro tool
	        IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(path.getProject());
	        if (buildInfo == null) return null;
	        ITool[] preProcessorTool = 
	        	buildInfo.getDefaultConfiguration().getToolsBySuperClassId(preprocessor.getPreprocessorId());
	        if (preProcessorTool == null || preProcessorTool.length == 0) return null;
	        return preProcessorTool[0];
	    }
		return null;
	}	

	/*
	 * Builds the command line flags of the tool with the given super-class id,
	 * as massaged by the makefile generator contributors.
	 */
	private static String generateToolFlags(IResource path, String toolId) {
		IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo(path.getProject());
	    if (buildInfo == null) return null;
	    
	    ITool[] preProcessorTool = 
	    	buildInfo.getDefaultConfiguration().getToolsBySuperClassId(toolId);
	    if (preProcessorTool == null || preProcessorTool.length == 0) return null;


	    IPath inputFile = path.getLocation();
	    // The output path swaps the input's extension for "c", e.g. "src/start.s" gives
	    // "src/start.c".
	    IPath sourceFile = inputFile.removeFileExtension().addFileExtension("c"); //$NON-NLS-1$
	    String[] options = (String[])null;
	    try {
	        options = preProcessorTool[0].getToolCommandFlags(inputFile, sourceFile);
	    } catch (BuildException e) {
	        e.printStackTrace();
	    }
	    // Contributors run in array order, each receiving the flags returned by the previous one;
	    // only IMakefileGeneratorContributor3 instances change them, and others are skipped.
	    IMakefileGeneratorContributor mg[] = 
	        CoreIDEMakefileGenerator.getContributors(preProcessorTool[0]);
	    if (mg != null && mg.length > 0) {
	        //Modify the options with the Makefile Generator contributors
	        for (IMakefileGeneratorContributor contributor : mg) {
	            if(contributor != null){
	                if (contributor instanceof IMakefileGeneratorContributor3) {
	                    options = ((IMakefileGeneratorContributor3)contributor).massageToolCommandFlags(options);
	                }
	            }
	        }
	    }
	        
	    // Joins the flags with single spaces, e.g. {"-I", "inc"} gives "-I inc"; an empty array
	    // gives "".
	    StringBuffer sb = new StringBuffer();
	    for (int i = 0; i < options.length; i++) {
	    	if (i > 0) { sb.append(" "); } //$NON-NLS-1$
	        sb.append(options[i]);
	    }
	    return sb.toString();
	}
	
}
