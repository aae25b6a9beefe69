package com.elnerix.analysis.editors.cbrowser;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.dialogs.ViewSourceFileMessageDialog;
import com.elnerix.analysis.editors.IAnalysisEditorInput;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.utils.Address;
import com.elnerix.analysis.views.disassembly.AnalysisDisassemblyView;

import java.io.File;
import java.util.ArrayList;
import java.util.Observable;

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
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.AbstractTextEditor;

/**
 * Helper class that shows source files and the disassembly view
 * for the analysis editors.
 */
public class CBrowserAnalysis implements IPartListener
{
   // CBrowser stub.
   private CBrowserServerInf information;
   
   // For source view
   private AbstractTextEditor editor = null;
   /**
    * True while the source editor is the active part.
    * It is set when the editor is activated and cleared when it is deactivated.
    */
   private boolean  editorActive = false;

   // For disassembly view
   private AnalysisDisassemblyView disassemblyView = null;
   

   // The bookmark marking the line shown in the file
   IMarker bookmark = null;

   // Current source file info
   protected SourceFileInfo   sfInfo;
   /**
    * Path given to the latest showSource call. It is compared with the previous one to decide
    * whether the cached file has to be looked up again.
    */
   protected String currFileName;
   protected IFile srcFile;
   protected String oldFileName;
   /**
    * Suffix of the first free folder name found by getCorrespondingLinkedFolder. getAvailableName
    * reads it, so the two must be called in that order with no other search in between.
    */
   private int nameIdx = 0;
   
   //common representation of checksum error, number of lines, etc
   protected boolean  cksum = false;
   protected int  beginLine = 0;

   /**
    * Set from the dialog's "don't show again" choice. Once true, unreadable files are skipped
    * silently for the life of this object.
    */
   private boolean noMessage = false;
    
   /*
    * The current workbench page where the editor is resident.
    */
   private IWorkbenchPage  wbPage;
   
   // Error strings
   private static String errSrcFile = "The source file does not exist or you don't have read access.";
   
   // These are needed to create/open the standard CEditor::
   private static String CEditorID = "org.eclipse.cdt.ui.editor.CEditor";
   private static String  DisassemblyViewID = "com.elnerix.analysis.views.disassembly.AnalysisDisassemblyView";

    /**
     * Creates the helper for the given server stub and workbench page.
     */
    public CBrowserAnalysis(CBrowserServerInf inf, IWorkbenchPage page) 
    {
        super();
        information = inf;
        wbPage = page;
    }

    // Listeners are used to track the life cycle of the editor
    	/**
    	 * @see org.eclipse.ui.IPartListener#partActivated(org.eclipse.ui.IWorkbenchPart)
    	 */
    	public void partActivated(IWorkbenchPart part) {
    		// Compared by identity, so events for other parts on the page never change the flag.
    		if (part == editor) {
    			editorActive = true;
    		}
    	}

    	/**
    	 * @see org.eclipse.ui.IPartListener#partBroughtToTop(org.eclipse.ui.IWorkbenchPart)
    	 */
    	public void partBroughtToTop(IWorkbenchPart part) {
    	}

    	/**
    	 * @see org.eclipse.ui.IPartListener#partClosed(org.eclipse.ui.IWorkbenchPart)
    	 */
    	public void partClosed(IWorkbenchPart part) {
    		if (part == editor) {
    			// Closing the tracked editor drops the bookmark and the reference. The next
    			// showSource then opens a fresh editor and registers the listener again.
    			cleanup();
    		}
    	}

    	/**
    	 * @see org.eclipse.ui.IPartListener#partDeactivated(org.eclipse.ui.IWorkbenchPart)
    	 */
    	public void partDeactivated(IWorkbenchPart part) {
    		if (part == editor) {
    			editorActive = false;
    		}
    	}
    	
    	/**
    	 * @see org.eclipse.ui.IPartListener#partOpened(org.eclipse.ui.IWorkbenchPart)
    	 */
    	public void partOpened(IWorkbenchPart part) {
    	}

    	/**Display the source file with the filename and the line no.
    	 * A bookmark is placed on the line and the editor moves to it.
    	 * @param filename Full pathname of the file to be invoked
    	 * @param lineNo line no in the file to bring up
    	 */
    	public void showSource(String filename, int lineNo) 
    	{
    		try // to handle the filename/lineno provided by callbacks
             {
                // A null previous name marks the first call and forces a lookup below.
                oldFileName = currFileName;
                currFileName = filename;
                beginLine = lineNo;

                // Look the file up again if it changed or is gone
                if ((oldFileName == null) || 
                	(currFileName.compareTo(oldFileName) != 0) ||
                	(srcFile == null) || 
                	(!srcFile.exists()))
                {
                    // The cached file is reused only while the name is unchanged and the file
                    // still exists. A null filename throws in the compareTo test and ends in the
                    // outer catch.
                    srcFile = getSourceFile(currFileName);
                }
                
                // getSourceFile gives null for unreadable files, an unknown project or a failed
                // link. In each case the editor is left untouched.
                if (srcFile == null) // file not available
                   return;
               
                try
                {                
                    // Only one bookmark is kept. The previous one is removed before the new line
                    // is marked, so earlier lines do not keep bookmarks.
                    if (bookmark != null && bookmark.exists())
                    {
                        bookmark.delete();
                    }
                    bookmark = srcFile.createMarker(IMarker.BOOKMARK);
                    if (bookmark.exists())
                        try {
                            // If the line cannot be set, the error is ignored and the bookmark
                            // stays on the file without a line.
                            bookmark.setAttribute(IMarker.LINE_NUMBER, beginLine);
                        } catch(CoreException e) {
                        }
                                
                    // Brings the workspace copy in line with the file on disk before the editor
                    // reads it.
                    srcFile.refreshLocal(IResource.DEPTH_ONE, null);
                    FileEditorInput editorInput = new FileEditorInput(srcFile);
                    if (editor == null) {
                      // The listener is added only here, on first open. cleanup removes it and
                      // clears editor, so there is one registration per opened editor.
                      editor = (AbstractTextEditor)wbPage.openEditor(editorInput, CEditorID, true);                    
                      // Track the life cycle of the editor
                      wbPage.addPartListener(this);
                      editorActive = (wbPage.getActivePart() == editor);
                    } else if(!oldFileName.equals(currFileName)) {
                        // For the same file, the open editor keeps its input and is only moved to
                        // the new bookmark below.
                        editor.setInput(editorInput);
                        editor.setFocus();
                    }
                    
                    if (bookmark != null && bookmark.exists()) 
                    {
                      try 
                        {
                          // Errors from the adapter lookup or the jump are ignored, and the editor
                          // stays at its current position.
                          IGotoMarker gtm = editor.getAdapter(IGotoMarker.class);
                          gtm.gotoMarker(bookmark);
                        } catch (Exception ex) {
                        } 
                     }
                
                } catch (Exception ex)
                {
                    System.out.println(ex.getMessage());
                }
                
             }
             catch (Exception ex)
             {
            	// Failures are printed and not rethrown, so callers never see them.
            	ex.printStackTrace();
                System.out.println(ex.getMessage());
             }
    	}

	    /**Open the disassembly view on selection (if not already open)
	     * @param dataObj: the selected data record
	     * @param address: starting address
	     * @param fileName: name of the source file
	     */
	    public void showDisassembly(Object dataObj, Address address, String fileName)
	    {
	    	//Open disassembly view (if not already open) and make sure the view is visible
	    	if(disassemblyView == null || !disassemblyView.isVisible())
	    	{
	    		try
	    		{
	    			// showView creates the view if needed and brings it to the front, which also
	    			// makes a hidden view visible again.
	    			disassemblyView = (AnalysisDisassemblyView)wbPage.showView(DisassemblyViewID);
	    		}
	    		catch(PartInitException partInitException)
	    		{
	    			//ignored
	    		}
	    	}
	    	disassemblyView.showAnalysisSelection(dataObj, address, fileName);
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

        // Keeps the order of the existing files. A null array gives null rather than an empty
        // array.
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
                        
        // getFileForLocation gives null when the path lies outside every project. Only then is the
        // linked-folder branch taken.
        if (srcFile != null)
        {
             return srcFile;
        }

        // The filename is outside the current workspace - linked-resource
        
        //Create the File obj for the file on disk
        File fileOnDisk = new File(fileName);
        
        //Get the project where currently active editor is located
        IEditorInput   ei = wbPage.getActiveEditor().getEditorInput();
        // The project comes from the active editor. Inputs other than IAnalysisEditorInput or
        // FileEditorInput fail the cast and give null.
        IProject prj;
        if(ei instanceof IAnalysisEditorInput) {
        	prj = ((IAnalysisEditorInput)ei).getFile().getProject();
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
            // A full-depth refresh lets the exists checks in getCorrespondingLinkedFolder see
            // folders made outside Eclipse.
            prj.refreshLocal(IResource.DEPTH_INFINITE, null);        
        }
        catch (Exception ex)
        {
            return null;
        }                                      

        try {               
            // Checked before any folder is linked, so no link is made for a file that cannot be
            // shown.
            if (!fileOnDisk.exists() || !fileOnDisk.canRead()) // Missing file or no read access
            {
                // Tell the user the file cannot be read, unless they chose
                // not to see this message again.
                
            	String title = AnalysisPlugin.getUIResourceBundle().getString("viewsourcemessagedialog.title");
            	if(!getNoMessage())
            	{
            		ViewSourceFileMessageDialog dialog = new ViewSourceFileMessageDialog(
            			wbPage.getWorkbenchWindow().getShell(), title, null, errSrcFile,
            			MessageDialog.INFORMATION, new String[] {IDialogConstants.OK_LABEL}, 0);         
            		dialog.open();
            		// Stores the checkbox state, so a later unreadable file does not raise the
            		// dialog again.
            		setNoMessage(dialog.getNoMessage());
            	}
                return null;
            }
            
            // Create/locate corresponding virtual folder for the source file
            // First get the directory of the source file as a path obj.
            IPath srcPath = new Path(fileOnDisk.getParent());
            
            //Search for the corresponding source folder amongst the projects linked folders
            IFolder srcFolder = getCorrespondingLinkedFolder(prj, srcPath);
            
            // Non-null only when a project folder already resolves to this directory. It is reused
            // instead of being linked a second time.
            if(srcFolder != null)
            {
            	//Get the source file (instance) from the linked folder
            	srcFile = srcFolder.getFile(fileOnDisk.getName());
            	//Don't return un-existent files
            	if(srcFile == null || !srcFile.exists())
            	{
            		// The folder matches, but the file may not be present in it. Null is returned
            		// in that case.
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
                    return null;                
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
            // Failures while linking, validating or creating the folder are printed and end in
            // null.
            ex.printStackTrace();
            return null;
        }

    }
    
	/**
     * @param noMessage the noMessage to set
     */
    private void setNoMessage(boolean noMessage) {
        this.noMessage = noMessage;
    }
    
	/**
     * @return the noMessage
     */
    private boolean getNoMessage() {
        return noMessage;
    }

    /**Checks if source view exists and is the active part.
     * @return true if source view exists and is active, false otherwise
     */
    public boolean editorActive()
    {
    	// Checking editor first makes the result false after cleanup, whatever the flag still
    	// holds.
    	if(editor == null)
    	{
    		return false;
    	}
    	
  		return editorActive;
    }
    
    /**
     * Removes the bookmark, stops listening to the page and forgets the editor.
     */
    public void cleanup()
    {            
        if (bookmark != null && bookmark.exists())
        {
            try {
                bookmark.delete();
            } catch (Exception ex) {
            }
        }
        // Stops part events for an editor no longer tracked. A later showSource adds the listener
        // again when it reopens.
        wbPage.removePartListener(this);
        editor = null;
    }

   
   // This is the method when the observable notifies us
   public void update(Observable obv, Object argument) 
   {
      // Any notification, whatever its argument, clears the bookmark and the editor reference.
      cleanup();
   }

    
    // --- Virtual Folder handling    
    private IFolder getCorrespondingLinkedFolder(IProject proj, IPath path)
    {
        // Start with local name for the folder
        String folderName = path.lastSegment();
        
        IFolder tmp = proj.getFolder(folderName);
        // Reset on every search, so getAvailableName never sees a suffix left from an earlier
        // call.
        nameIdx = 0;
        // Tries dir, dir_1, dir_2 and so on until a name is free or one already points at this
        // directory. Example: if "src" and "src_1" link elsewhere, the loop stops at "src_2" with
        // nameIdx 2.
        while (tmp.exists())
        {
            IPath cp = tmp.getLocation();
            //check for same path to tell if we found the same folder
            if(cp.equals(path))
            {
            	//Reset index in case we found a match
            	nameIdx = 0;
            	// A match means no new name is needed, so the suffix is cleared.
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
        // 0 means the plain directory name was free. Otherwise the suffix left by the last search
        // is used, e.g. "src_2".
        if (nameIdx  == 0)
            return path.lastSegment();
        
        return path.lastSegment() + "_" + (nameIdx);
    }

}
