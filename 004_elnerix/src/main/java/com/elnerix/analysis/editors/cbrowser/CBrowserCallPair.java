package com.elnerix.analysis.editors.cbrowser;

import com.elnerix.analysis.editors.SourceEditor;
import com.elnerix.analysis.editors.callpair.CallPairEditorInput;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.stubs.ExceptionM.FileNotFoundException;
import com.elnerix.analysis.stubs.TraceDataMgrModule.indexError;
import com.elnerix.analysis.stubs.TraceDataMgrModule.noSourceFileInfoError;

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
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.AbstractTextEditor;

/**
 * Helper class that shows the source file for a selected entry
 * of the Call Pair Browser.
 */
public class CBrowserCallPair implements Observer
{
   // CBrowser stub.
   private CBrowserServerInf information;
   
   // For source view
   private AbstractTextEditor editor = null;

   // The bookmark marking the line shown in the file
   IMarker bookmark = null;

   // Index of the selected entry in the view
   private int gridIndex;

   // Current source file info
   protected SourceFileInfo   sfInfo;
   private int lineCount;
   protected String currFileName;
   protected IFile srcFile;
   protected String oldFileName;
   /**
    * Suffix of the first free folder name found by getCorrespondingLinkedFolder. getAvailableName
    * relies on it right after that search.
    */
   private int nameIdx = 0;
   
   //common representation of checksum error, number of lines, etc
   protected boolean  cksum = false;
   protected int  beginLine = 0;
   
   /*
    * The current workbench page where the editor is resident.
    */
   private IWorkbenchPage  wbPage;
   
   // Error strings
   private static String errSrcFile = "The source file does not exists or you don't have read access.";
   
   // These are needed to create/open the SourceEditor::
   private static String CEditorID = "com.elnerix.analysis.editors.SourceEditor";

    /**
     * Creates the helper for the given server stub and workbench page.
     */
    public CBrowserCallPair(CBrowserServerInf inf, IWorkbenchPage page) 
    {
        super();
        information = inf;
        wbPage = page;
    }

    /**Display the source file corresponding to the view index
     * @param viewIndex  
     */
    public void showSource(int viewIndex) 
    {
        oldFileName = currFileName;
        // Cleared before the server call. If that call throws, the next call sees a null old name
        // and looks the file up again.
        currFileName = null;
        
        try // to handle the filename/lineno provided by the server
        {
            // getSourceFileInfo may throw FileNotFoundException, noSourceFileInfoError or
            // indexError. These are swallowed below and nothing is shown.
            gridIndex = viewIndex;
            
            // Get the source file info object
            sfInfo = information.getSourceFileInfo(gridIndex);
            
            // Determine the number of lines needed for the source
            lineCount = sfInfo.numLines + 1;
            
            // Remember file location and line number                        
            currFileName = sfInfo.sourceFile;
            // Line to bookmark, used as the server reports it.
            beginLine = sfInfo.beginLine;
            cksum = sfInfo.checksumError;

            // Look the file up again if it changed or is gone
            if ((oldFileName == null) || 
                (currFileName.compareTo(oldFileName) != 0) ||
                (srcFile == null) || 
                (!srcFile.exists()))
            {
                // The cached file is reused only while the name is unchanged and the file still
                // exists.
                srcFile = getSourceFile(currFileName);
            }
            
            // Null covers an unreadable file, an unknown project or a failed link, and the editor
            // is left untouched.
            if (srcFile == null) // file not available
               return;
           
            try
            {                
                // Only one bookmark is kept. The old one is removed before marking the new line.
                if (bookmark != null && bookmark.exists())
                {
                    bookmark.delete();
                }
                bookmark = srcFile.createMarker(IMarker.BOOKMARK);
                if (bookmark.exists())
                    try {
                        // If the line cannot be set, the error is ignored and the bookmark stays
                        // on the file.
                        bookmark.setAttribute(IMarker.LINE_NUMBER, beginLine);
                    } catch(CoreException e) {
                    }
                            
                // Brings the workspace copy in line with the file on disk before it is shown.
                srcFile.refreshLocal(IResource.DEPTH_ONE, null);
                FileEditorInput editorInput = new FileEditorInput(srcFile);

                //We need to reuse sourceView ONLY if it is already open and is visible.
                //It should be reusable even if the associated file has changed. 
                //If not open or open but not active we will open a new source view
                
                if(editor == null)
                {
                     editor = (AbstractTextEditor)wbPage.openEditor(editorInput, CEditorID, true);
                }
                else if(editor instanceof SourceEditor)
                {
					// An open source view is reused for the new input and brought forward. A
					// closed one is replaced by a newly opened editor.
					if (((SourceEditor) editor).isSourceViewOpen()) {
						wbPage.reuseEditor(editor, editorInput);
						wbPage.bringToTop(editor);
						wbPage.activate(editor);
					} else {
						editor = (AbstractTextEditor) wbPage.openEditor(editorInput,
								CEditorID, true);
					}
				}
                
                //Get notified when the source editor is disposed
                ((SourceEditor)editor).addDisposeListener(this);
                
                if (bookmark != null && bookmark.exists()) 
                {
                  try 
                    {
                      IGotoMarker gtm = editor.getAdapter(IGotoMarker.class);
                      // Errors from the adapter lookup or the jump are ignored, and the editor
                      // stays where it was.
                      gtm.gotoMarker(bookmark);
                    } catch (Exception ex) {
                    } 
                 }
            
            } catch (Exception ex) 
            {
                System.out.println(ex.getMessage());
            }
        }
        catch (FileNotFoundException ex)
        {
        }
        catch (noSourceFileInfoError ex)
        {
        }
        catch (indexError ex)
        {
        }
        catch (Exception ex)
        {
            // Other failures are printed and not rethrown.
            ex.printStackTrace();
            System.out.println(ex.getMessage());
        }
    }

    /**Get the valid IFiles and filter-out non-existent files.
     * @param files Input IFile array that may contain nonexistent IFile objs
     * @return a filtered valid IFile array or null
     */
    private IFile[] filterNonExistentFiles(IFile[] files)
    {
        if (files == null)
            return null;

        int length = files.length;
        ArrayList<IFile> existentFiles = new ArrayList<IFile>(length);

        for (int i = 0; i < length; i++)
            if (files[i].exists()) existentFiles.add(files[i]);
        return existentFiles.toArray(new IFile[existentFiles.size()]);
    }


    /**Return a file object corresponding to a path name.  If the file is external
     * (not in the workspace) it will be treated as a linked resource.
     * 
     * Linked resources are created only when needed, i.e. lazily. These link are
     * created in the project of the currently active editor.
     * 
     * @param fileName Name of the source file (full path)
     * @return A file that represents the source to be displayed
     */
    private IFile getSourceFile(String fileName)
    {
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        IFile srcFile;
        
        // Search the workspace for the path
        srcFile = workspace.getRoot().getFileForLocation(new Path(fileName));
                        
        // getFileForLocation gives null only for paths outside every project. Those go through a
        // linked folder.
        if (srcFile != null)
        {
             return srcFile;
        }

        // The filename is outside the current workspace - linked-resource
        
        //Create the File obj for the file on disk
        File fileOnDisk = new File(fileName);
        
        //Get the project where currently active editor is located
        IEditorInput   ei = wbPage.getActiveEditor().getEditorInput();
        // The project comes from the active editor. Inputs other than CallPairEditorInput or
        // FileEditorInput fail the cast and give null.
        IProject prj;
        if(ei instanceof CallPairEditorInput) {
        	prj = ((CallPairEditorInput)ei).getFile().getProject();
        } else {
        	try {
            	prj = ((FileEditorInput)ei).getFile().getProject();
            } catch (Exception ex) {
                return null;
            }
        }
        
        /* The project is refreshed to sync with the resources -
         * folders created outside Eclipse need to be reflected in the workspace
         * model.
         */
        try
        {
            // A full-depth refresh lets the folder search see folders made outside Eclipse.
            prj.refreshLocal(IResource.DEPTH_INFINITE, null);        
        }
        catch (Exception ex)
        {
            return null;
        }                                      

        try {               
            // Checked before linking, so no folder is linked for a file that cannot be shown. The
            // error box appears each time.
            if (!fileOnDisk.exists() || !fileOnDisk.canRead()) // Missing file or no read access
            {
                // Tell the user the file cannot be read.
                
                MessageBox msg = new MessageBox(wbPage.getWorkbenchWindow().getShell(), SWT.ICON_ERROR | SWT.OK);
                msg.setMessage(errSrcFile);
                msg.open();   
                return null;
            }
            
            // Create/locate corresponding virtual folder for the source file
            // First get the directory of the source file as a path obj.
            IPath srcPath = new Path(fileOnDisk.getParent());
            
            //Search for the corresponding source folder amongst the projects linked folders
            IFolder srcFolder = getCorrespondingLinkedFolder(prj, srcPath);
            
            // Non-null only when a project folder already resolves to this directory, so it is
            // reused.
            if(srcFolder != null)
            {
            	//Get the source file (instance) from the linked folder
            	srcFile = srcFolder.getFile(fileOnDisk.getName());
            	//Don't return un-existent files
            	if(srcFile == null || !srcFile.exists())
            	{
            		return null;
            	}
            	//Have a valid source file so return it
            	return srcFile;
            }
            else //couldn't find the folder so make a new one
            {
            	
                // Create a folder(resource) in the workspace for the linked folder 
            	srcFolder = prj.getFolder(getAvailableName(srcPath));
                //Link must be validated first since it must within a project
                IStatus lstat = workspace.validateLinkLocation(srcFolder, srcPath);
                // Bail out immediately if we can't link the file path to the workspace
                if(!lstat.isOK())
                {
                    // An invalid link location ends the lookup before any folder is created.
                    return null;                
                }
                //Create the linked folder
                srcFolder.createLink(srcPath, IResource.NONE, null);

                //Get the source file (instance) from the linked folder
                srcFile = srcFolder.getFile(fileOnDisk.getName());
                //Don't return un-existent files
                if(srcFile == null || !srcFile.exists())
                {
                    return null;
                }
                //Have a valid source file so return it
                return srcFile;            
            }
            	            
        } catch (Exception ex) {
            // Failures while linking or creating the folder are printed and end in null.
            ex.printStackTrace();
            return null;
        }

    }

    /**Checks if source view exists and is visible (opened).
     * @return true if source view exists and is visible, false otherwise
     */
    public boolean editorActive()
    {
    	if(editor == null)
    	{
    		return false;
    	}
    	
    	if(editor instanceof SourceEditor)
    	{
    		// Reports whether the source view is open, not whether it has focus.
    		return ((SourceEditor)editor).isSourceViewOpen();
    	}
  		return false;
    }
    
    /**
     * Removes the bookmark from the source file.
     */
    public void cleanup()
    {            
        // editor is kept, so editorActive still reflects the view's state after cleanup.
        if (bookmark != null && bookmark.exists())
        {
            try {
                bookmark.delete();
            } catch (Exception ex) {
            }
        }
    }

   
   // This is the method when the observable notifies us
   public void update(Observable obv, Object argument) 
   {
      // Called when the source editor is disposed. It only removes the bookmark.
      cleanup();
   }

    
    // --- Virtual Folder handling    
    private IFolder getCorrespondingLinkedFolder(IProject proj, IPath path)
    {
        // Start with local name for the folder
        String folderName = path.lastSegment();
        
        IFolder tmp = proj.getFolder(folderName);
        // Reset on every search, so getAvailableName never sees a stale suffix.
        nameIdx = 0;
        // Tries dir, dir_1, dir_2 and so on until a name is free or already points here. Example:
        // with "src" taken elsewhere, the loop stops at "src_1" with nameIdx 1.
        while (tmp.exists())
        {
            IPath cp = tmp.getLocation();
            //check for same path to tell if we found the same folder
            if(cp.equals(path))
            {
            	//Reset index in case we found a match
            	nameIdx = 0;
            	return tmp;              
            }
            //Make a new name (by appending i) for the folder then
            //recreate the temp folder with same name
            folderName = path.lastSegment() + "_" + (++nameIdx);
            tmp = proj.getFolder(folderName);
        }
        //don't have that location or even a folder of that name
        return null;
    }

    /** Return a new(unmade) folder name candidate. To be accurate it has to perform
     * new name validation for the folder name that is legal to Eclipse such as
     * not exceeding the limit of chars, etc. 
     * @param path the Path corresponding to a folder
     * @return a new folder candidate name
     */
    private String getAvailableName(IPath path)
    {
        // 0 means the plain directory name was free.
        if (nameIdx  == 0)
            return path.lastSegment();
        
        return path.lastSegment() + "_" + (nameIdx);
    }

}
