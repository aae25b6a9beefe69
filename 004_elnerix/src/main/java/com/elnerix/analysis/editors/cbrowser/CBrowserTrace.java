package com.elnerix.analysis.editors.cbrowser;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.dialogs.ViewSourceFileMessageDialog;
import com.elnerix.analysis.stubs.CTCommonDef.SourceFileInfo;
import com.elnerix.analysis.utils.Address;
import com.elnerix.analysis.views.disassembly.AnalysisDisassemblyView;

import java.util.ArrayList;
import java.util.Observable;

import org.eclipse.cdt.internal.ui.editor.CEditor;
import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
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
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.AbstractTextEditor;

/**
 * This class provides
 * 1) linkage between the browser data and the source code window
 * 2) linkage between the browser data and the disassembly window
 */
public class CBrowserTrace implements IPartListener {
	private CBrowserServerInf information;
    protected String currFileName;
    protected IFile srcFile;
    protected String oldFileName;
	private AbstractTextEditor editor = null;
	private boolean editorActive = false;
	
	private IEditorPart fileStorageEditor = null;
	
	private AnalysisDisassemblyView disassemblyView = null;

	/* focus support */
	IMarker bookmark = null;

	private int gridIndex;
	protected SourceFileInfo sfInfo;
	private int lineCount;

	private int nameIdx = 0;

	protected boolean cksum = false;
	protected int beginLine = 0;  // the line number to start displaying

	private boolean noMessage = false;
	
	private IWorkbenchPage wbPage;
	
	private static String errSrcFile = "The source file does not exist or you don't have read access.";
	
	private static String CEditorID = "org.eclipse.cdt.ui.editor.CEditor";
	
	private static String DisassemblyViewID = "com.elnerix.analysis.views.disassembly.AnalysisDisassemblyView";


	/**
	 * Constructor for CBrowserTrace.
	 */
    public CBrowserTrace(CBrowserServerInf inf, IWorkbenchPage page) {
		information = inf;
		wbPage = page;
	}

    /* (non-Javadoc)
     * @see org.eclipse.ui.IPartListener#partActivated(org.eclipse.ui.IWorkbenchPart)
     */
    public void partActivated(IWorkbenchPart part) {
        // Only the editor opened by showSource is tracked; other parts are ignored.
        if (part == editor) {
            editorActive = true;
        }
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.IPartListener#partBroughtToTop(org.eclipse.ui.IWorkbenchPart)
     */
    public void partBroughtToTop(IWorkbenchPart part) {
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IPartListener#partClosed(org.eclipse.ui.IWorkbenchPart)
     */
    public void partClosed(IWorkbenchPart part) {
        // After cleanup the editor is null, so the next showSource opens a new one.
        if (part == editor) {
            cleanup();
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IPartListener#partDeactivated(org.eclipse.ui.IWorkbenchPart)
     */
    public void partDeactivated(IWorkbenchPart part) {
        if (part == editor) {
            editorActive = false;
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.ui.IPartListener#partOpened(org.eclipse.ui.IWorkbenchPart)
     */
    public void partOpened(IWorkbenchPart part) {
    }
    
    /**
     * Shows line lineNo (1-based) of the file at the file system path filename. A workspace file
     * gets a CEditor and a bookmark; a file outside the workspace gets a file store editor with
     * the line highlighted. Exceptions are printed, not thrown.
     */
    public void showSource(String filename, int lineNo) {
        try {
            // clean up previous editor for fileStorage
            // Clean up the existing text selection
            if (fileStorageEditor != null && ((CEditor)fileStorageEditor).getViewer() != null 
                    && ((CEditor)fileStorageEditor).getViewer().getSelectedRange() != null) 
            {
                ((CEditor)fileStorageEditor).getViewer().setSelectedRange(-1, 0);
            }
            
            // Delete old bookmarks
            if (bookmark != null && bookmark.exists()) {
                bookmark.delete();
            }

            // Keeping the previous name lets the lookup and focus logic tell a new file from a
            // repeated request.
            oldFileName = currFileName;
            currFileName = filename;
            beginLine = lineNo;

            // A workspace file found earlier that has since vanished brings up the missing-file
            // dialog unless the user suppressed it. Clearing srcFile then sends the request to the
            // file store path below.
            if (srcFile != null && !srcFile.exists()) {
                String title = AnalysisPlugin.getUIResourceBundle().getString("viewsourcemessagedialog.title");
                if (!getNoMessage()) {
                    ViewSourceFileMessageDialog dialog = new ViewSourceFileMessageDialog(wbPage.getWorkbenchWindow().getShell(), 
                            title, null, errSrcFile, MessageDialog.INFORMATION, new String[] {IDialogConstants.OK_LABEL }, 0);    
                    dialog.open();
                    setNoMessage(dialog.getNoMessage());
                }
                srcFile = null;
            } else if (oldFileName == null || currFileName.compareTo(oldFileName) != 0 || srcFile == null) {
                srcFile = getSourceFile(currFileName);
            }
            
            // If an eclipse project resource is not available to 
            // open the file, use existing CDT facilities to open the file.  
            if (srcFile == null) { 
                // currFileName is taken as an absolute local file system path, not a workspace
                // path.
                IFileStore srcFileStore = EFS.getLocalFileSystem().getStore(new Path(currFileName));
                fileStorageEditor = IDE.openEditorOnFileStore(wbPage, srcFileStore);
                
                // Switch focus to the editor if it's first time open or reuse the existing editor
                if (oldFileName == null || currFileName == null || !oldFileName.equals(currFileName)) {
                    fileStorageEditor.setFocus();
                }
                fileStorageEditor.setFocus();
                fileStorageEditor.getSite().getPage().activate(fileStorageEditor.getSite().getPart());
                
                // highlight the source line
                int selectionStart = ((CEditor)fileStorageEditor).getViewer().getTextWidget().getOffsetAtLine(lineNo-1);
                int selectionEnd = ((CEditor)fileStorageEditor).getViewer().getTextWidget().getOffsetAtLine(lineNo);
                ((CEditor)fileStorageEditor).setHighlightRange(selectionStart, selectionEnd-selectionStart-1, true);
                
                // highlight current line
                ((CEditor)fileStorageEditor).getViewer().setSelectedRange(selectionStart, selectionEnd-selectionStart-1);
            }

            // Everything below needs a workspace IFile, because the bookmark is a marker on that
            // resource.
            if (srcFile == null) {
                return;
            }
            
            // Locate the source line in the workspace file through a bookmark.
            try {
            	// delete for linked files
            	if (bookmark != null && bookmark.exists()) {
            		bookmark.delete();
            	}
            	
            	// The bookmark carries the target line and the editor jumps to it through
            	// IGotoMarker. Deleting the previous one first keeps one bookmark per trace.
            	bookmark = srcFile.createMarker(IMarker.BOOKMARK);

            	if (bookmark.exists()) {
            		try {
            			bookmark.setAttribute(IMarker.LINE_NUMBER, beginLine);
            		} catch (CoreException ce) {
            		}
            	}
            	srcFile.refreshLocal(IResource.DEPTH_ONE, null);

            	FileEditorInput editorInput = new FileEditorInput(srcFile);

            	// The first call opens a CEditor and registers this listener, so its activation
            	// and closing update editorActive and call cleanup. Later calls reuse that editor
            	// by replacing its input.
            	if (editor == null) {
            		editor = (AbstractTextEditor) wbPage.openEditor(editorInput, CEditorID, true);
            		wbPage.addPartListener(this);
            		editorActive = (wbPage.getActivePart() == editor);
            	} else {
            		editor.setInput(editorInput);
            		editor.setFocus();
            		editor.getEditorSite().getPage().activate(editor.getEditorSite().getPart());
            	}

            	// goto the marker
            	if (bookmark != null && bookmark.exists()) {
            		try {
            			IGotoMarker gtm = editor.getAdapter(IGotoMarker.class);
            			gtm.gotoMarker(bookmark);
                    }  catch(Exception e)   {
                    }

            	}
            }catch(Exception e){
        		System.out.println(e.getMessage());
            }

		} catch (Exception pie) {
			pie.printStackTrace();
			System.out.println(pie.getMessage());
		}
	}
    
    public void showDisassembly(Object dataObj, Address address, String fileName) {
        // The view is shown again when it was never opened or is currently hidden.
        if (disassemblyView == null || !disassemblyView.isVisible()) {
            try {
                disassemblyView = (AnalysisDisassemblyView) wbPage.showView(CBrowserTrace.DisassemblyViewID);
            } catch (PartInitException e) {
            }
        }
        disassemblyView.showAnalysisSelection(dataObj, address, fileName);
    }
    
	/**
	 * This is only used when there is a possibility to have
	 * multiple resources referencing the same thing.
	 * Currently: only src files use this.
	 *
	 */
	private IFile[] filterNonExistentFiles(IFile[] files) {
		// A null array gives null. Otherwise the result is a new array of the existing entries in
		// their original order, possibly empty.
		if (files == null) {
			return null;
		}

		int length = files.length;
		ArrayList<IFile> existentFiles = new ArrayList<IFile>(length);

		for (int i = 0; i < length; i++) {
			if (files[i].exists()) {
				existentFiles.add(files[i]);
			}
		}

		return existentFiles.toArray(new IFile[existentFiles.size()]);
	}

	/**
	 * @param fileName File system location of the source file.
	 * @return Existent source file or <code>null</code>.
	 */
	private IFile getSourceFile(String fileName) {
		IWorkspace workspace= ResourcesPlugin.getWorkspace();

		// getFileForLocation gives null for a location outside the workspace; a handle whose file
		// does not exist is treated the same way.
		IFile srcFile = workspace.getRoot().getFileForLocation(new Path(fileName));
		if (srcFile != null && srcFile.exists()) {
			return srcFile;
		}
		return null;
	}

	/**
	 * set the flag that suppresses the missing source file message
	 * @param value noMessage flag
	 */
	private void setNoMessage(boolean value)
	{
		noMessage = value;
	}

	/**
	 * get the flag that suppresses the missing source file message
	 * @return noMessage flag
	 */
	private boolean getNoMessage()
	{
		return noMessage;
	}
	
    /**
     * return actual status of editor
     * 
     * @return true if the editor exists and is active
     */
    public boolean editorActive() {
        // Without an editor false is reported, whatever the flag holds.
        if (editor == null) {
            return false;
        }
        return editorActive;
    }
    /**
     * occurs when the editor is closed clean up all variables dependent on the editor
     */
    public void cleanup() {
        if (bookmark != null && bookmark.exists()) {
            try {
                bookmark.delete();
            } catch(Exception e) {
            }
        }

        // The listener is removed here and added again when showSource opens the next editor.
        wbPage.removePartListener(this);
    
        editor = null;
    }
    
    /**
     * Any notification drops the editor link, as closing the editor does.
     */
    public void update(Observable obv, Object argument) {
        cleanup();
    }
    
    /**
     * Return the existing IFolder of the project whose location matches the given path.
     * Folder names are tried as the last path segment, then with "_" and an increasing index.
     * Return null when no such folder exists.
     * 
     * @param proj
     * @param path
     * @return the matching folder or null
     */
    private IFolder getCorrespondingLinkedFolder(IProject proj, IPath path) {
        // For a path ending in "src" this tries folders src, src_1, src_2 and so on until a name
        // does not exist. On a match nameIdx goes back to 0; otherwise it keeps the first unused
        // index.
        String folderName = path.lastSegment();
        IFolder tmp = proj.getFolder(folderName);
        nameIdx=0;
        
        while (tmp.exists()) {
            IPath cp = tmp.getLocation();
            if (cp.equals(path)) {
                nameIdx = 0;
                return tmp;
            }
            nameIdx++;
            folderName = path.lastSegment() + "_" + nameIdx;
            tmp = proj.getFolder(folderName);
        }

        return null;
    }
    
    /**
     * Return a name that is not already used.
     * The name consists of the base path name with an "_" appended to an integer.
     */
    private String getAvailableName(IPath path) {
        // This relies on nameIdx from the last getCorrespondingLinkedFolder call: 0 gives "src", 2
        // gives "src_2".
        if (nameIdx == 0) {
            return path.lastSegment();
        } else {
            return path.lastSegment() + "_" + nameIdx;
        }
    }
}
