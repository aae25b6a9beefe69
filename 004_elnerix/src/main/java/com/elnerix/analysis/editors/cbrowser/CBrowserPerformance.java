/*
 * Opens a given file path at a given line in the workbench source editor and marks that line with
 * a bookmark. showSource receives the path and line directly, and getSourceFile resolves the path
 * to a workspace IFile, linking the parent directory into the project of the active
 * PerfEditorInput or file editor when the file lies outside the workspace. The IFile, the editor
 * and the one bookmark are kept across calls, and update, registered as the editor's dispose
 * listener, deletes the bookmark.
 */
package com.elnerix.analysis.editors.cbrowser;

import com.elnerix.analysis.editors.SourceEditor;
import com.elnerix.analysis.editors.performance.PerfEditorInput;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.AbstractTextEditor;

/**
 * Shows a source file location from the performance data in the source editor.
 * 
 */

public class CBrowserPerformance implements Observer{
	private CBrowserServerInf information;
	protected String currFileName;
	protected IFile srcFile;
	/**
	 * Path of the previous call, compared with currFileName to decide whether the cached srcFile
	 * can be reused.
	 */
	protected String oldFileName;
	private AbstractTextEditor editor = null;
	IMarker bookmark = null;
	protected SourceFileInfo sfInfo;
	/**
	 * Set by getCorrespondingLinkedFolder and read by getAvailableName; 0 means the folder takes
	 * the bare directory name.
	 */
	private int nameIdx = 0;	
    protected int beginLine = 0;
    private IWorkbenchPage wbPage;
    private static String errSrcFile = "The source file does not exists or you don't have read access.";
    private static String CEditorID = "com.elnerix.analysis.editors.SourceEditor";
   
	public CBrowserPerformance(CBrowserServerInf inf, IWorkbenchPage page) {
		information = inf;
		wbPage = page;
	}

	/**
	 * Shows filename at line lineNo, reusing the cached file when the path is unchanged. Every
	 * Exception is caught here: ones from marker or editor work are printed, others also get a
	 * stack trace.
	 */
	public void showSource(String filename, int lineNo) {
		
		try {
			oldFileName = currFileName;
			currFileName = filename;
			beginLine = lineNo;
            
            if ( oldFileName == null || currFileName.compareTo(oldFileName) != 0  ||
            		srcFile == null || !srcFile.exists()) {   // Get srcFile only when source file name changed or the cached file is gone
            	srcFile = getSourceFile(currFileName);
            }

        	// A null file means it could not be reached; the old bookmark and editor then stay
        	// unchanged.
        	if (srcFile == null) return;
			
			try {
				
				// delete current source bookmark if already exist
				if (bookmark != null && bookmark.exists()) {
					bookmark.delete();
				} 
			
				// The new marker carries lineNo as its LINE_NUMBER, which gotoMarker below uses to
				// position the editor.
				bookmark = srcFile.createMarker(IMarker.BOOKMARK);
				if (bookmark.exists()) {
					try{
						bookmark.setAttribute(IMarker.LINE_NUMBER, beginLine);
					} catch (CoreException T){
					}
				}
			
				srcFile.refreshLocal(IResource.DEPTH_ONE, null);
	
				FileEditorInput editorInput = new FileEditorInput(srcFile);
				if ( editor == null) {
					// The first call opens a new editor; later calls reuse it while its source
					// view is open and otherwise open a new one.
					editor = (AbstractTextEditor) wbPage.openEditor(editorInput, CEditorID, true);
				} else {
					if ( editor instanceof SourceEditor){
						if ( ((SourceEditor) editor).isSourceViewOpen()){
		                    wbPage.reuseEditor(editor, editorInput);
		        			wbPage.bringToTop(editor);
		                    wbPage.activate(editor);
						} else {
							editor = (AbstractTextEditor) wbPage.openEditor(editorInput,CEditorID, true);
						}
							
					}
				} 
					
				((SourceEditor)editor).addDisposeListener(this);
				// The jump is best effort; if the adapter call fails the file stays open without
				// moving.
				if (bookmark != null && bookmark.exists()){
					try {
				        IGotoMarker gtm = editor.getAdapter(IGotoMarker.class);
                        gtm.gotoMarker(bookmark);				
					}catch(Exception ex){
					}
				}
				
				
			} catch (Exception ex) {	
				System.out.println(ex.getMessage());
			} 
			
        }  catch (Exception ex) {
        	ex.printStackTrace();
        	System.out.println(ex.getMessage());
        }
    } 

	private IFile[] filterNonExistentFiles(IFile[] files) {
		if (files == null)
			return null;

		int length = files.length;
		ArrayList<IFile> existentFiles = new ArrayList<IFile>(length);
		for (int i = 0; i < length; i++) {
			if (files[i].exists())
				existentFiles.add(files[i]);
		}
		return existentFiles.toArray(new IFile[existentFiles.size()]);
	}
	
	/**
	 * Returns the workspace file for an absolute path, or null when the project cannot be found or
	 * refreshed, the file is missing or unreadable on disk, or linking fails or lacks the file.
	 */
	private IFile getSourceFile(String fileName){
		
        // Convert absolute path to workspace path
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IFile srcFile = workspace.getRoot().getFileForLocation(new Path(fileName));
		if ( srcFile != null) return srcFile;
		
		// Source file is outside workspace so create a linked resource
		File fileOnDisk = new File(fileName);
		
		// Get the project of current active editor
        IEditorInput ei = wbPage.getActiveEditor().getEditorInput();
        IProject prj;
        // A PerfEditorInput yields its file's project; other inputs are cast to FileEditorInput,
        // and a failure there returns null.
        if (ei instanceof PerfEditorInput) {
        	prj = ((PerfEditorInput)ei).getFile().getProject();
        } else {
           	try {
        		prj = ((FileEditorInput)ei).getFile().getProject();
           	} catch (Exception ex){
           		return null;
           	}	
        }

        // Refresh the project; give up if that fails
        try{
        	prj.refreshLocal(IResource.DEPTH_INFINITE, null);
        } catch (Exception ex){
        	return null;
        }
        
	    try {
	    
            if(!fileOnDisk.exists() || !fileOnDisk.canRead()){
                MessageBox msg = new MessageBox(wbPage.getWorkbenchWindow().getShell(), SWT.ICON_ERROR | SWT.OK);
                msg.setMessage(errSrcFile);
                msg.open();
                return null;
            }
            
	        // folder to hold the file resolves to the directory on the disk
	        // Check if current project has corresponding linked resource
		    IPath srcPath = new Path(fileOnDisk.getParent());
		    // Looks for a folder in the project already linked to the parent directory.
		    IFolder srcFolder = getCorrespondingLinkedFolder(prj, srcPath);
		    
		    if (srcFolder != null){
		    	srcFile = srcFolder.getFile(fileOnDisk.getName());
		    	if (srcFile == null || !srcFile.exists())
		    		return null;
		    } else {
			    srcFolder = prj.getFolder(getAvailableName(srcPath));
			    // When the workspace refuses this link location, nothing is created and null is
			    // returned.
			    if( !workspace.validateLinkLocation(srcFolder, srcPath).isOK() ){
			    	return null;
			    } else {
			        // After createLink the folder maps to srcPath, so the file is looked up under
			        // it by its plain name.
			        srcFolder.createLink(srcPath, IResource.NONE, null);
		
			        srcFile = srcFolder.getFile(fileOnDisk.getName());
			        if (srcFile == null || !srcFile.exists())
			        	return null;
			    }
		    }
		    return srcFile;
	    } catch (Exception ex){
	    	ex.printStackTrace();
	    	return null;
	    }
	}

	public boolean editorActive() {
		if (editor == null) {
			return false;
		} else {
			if ( editor instanceof SourceEditor) {
				return ((SourceEditor) editor).isSourceViewOpen();
			} else {
				return false;
			}
		}
	}

    /**
     * Deletes the current bookmark if it still exists; failures are ignored.
     */
    public void cleanup(){
 		if (bookmark != null && bookmark.exists()){
            try{
                bookmark.delete();
            } catch(Exception ex){
            }
		}
    }

    @Override
    public void update( Observable obv, Object argument){
    	// Delete the bookmark when the editor has been disposed
        cleanup();
    }

	
    /**
     * Tries name, name_1, name_2 and so on; an existing folder located at path is returned and
     * nameIdx reset to 0. On a miss nameIdx stays at the first unused suffix, for example 2 when
     * src and src_1 point elsewhere.
     */
    private IFolder getCorrespondingLinkedFolder(IProject proj, IPath path) {
    	
    	// first of all, search in the project itself
    	String folderName = path.lastSegment();
    	IFolder tmp = proj.getFolder(folderName); 
    	
    	nameIdx = 0;
    	while(tmp.exists()) {
    		IPath cp = tmp.getLocation();
    		if (cp.equals(path)) {
    			nameIdx = 0;
    			return tmp;
    		}
    		folderName = path.lastSegment() + "_" + (++nameIdx);
    		tmp = proj.getFolder(folderName); 
    	}
    
    	return null;
    }
    
    /**
     * Must follow getCorrespondingLinkedFolder, whose nameIdx it reads.
     */
    private String getAvailableName(IPath path){
    	if (nameIdx == 0)
    		return path.lastSegment();
    	else
    		return path.lastSegment() + "_" + nameIdx;
    }	
}
