/*
 * Shows source and disassembly locations for trace entries in the workbench. showSource maps the
 * raw filename through launch-configuration source lookup, caching the result. It then resolves
 * the name to a workspace file, or falls back to an editor on the local file. For workspace files
 * it places a single bookmark marker on the line and jumps the reused editor to it. The
 * part-listener methods track whether that editor is active. Closing the editor, or any observer
 * notification, runs cleanup, which removes the bookmark, unregisters the listener and drops the
 * editor so the next call opens a new one.
 */
package com.elnerix.sa.ui.traceviewer.sourcebrowser;

import com.elnerix.sa.SAPlugin;
import com.elnerix.sa.ui.traceviewer.disassembly.TraceDisassemblyView;
import com.elnerix.sa.ui.utils.Address;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Observable;

import org.eclipse.cdt.internal.core.model.ExternalTranslationUnit;
import org.eclipse.cdt.internal.ui.editor.CEditor;
import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IStorage;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IPersistableSourceLocator;
import org.eclipse.debug.core.sourcelookup.AbstractSourceLookupDirector;
import org.eclipse.debug.core.sourcelookup.ISourceLookupDirector;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.AbstractTextEditor;

public class TraceSourceBrowser implements IPartListener, ISASourceBrowser
{	
	/**
	 * Shown in the information dialog when a previously resolved workspace file no longer exists.
	 */
	private static String errSrcFile = "The source file does not exist or you don't have read access.";
	private static String CEditorID = "org.eclipse.cdt.ui.editor.CEditor";
	private static String DisassemblyViewID = "com.elnerix.sa.ui.traceviewer.disassembly.TraceDisassemblyView";
	/**
	 * The current and previous names let showSource skip re-resolving the file and resetting the
	 * editor input when the same file is requested again.
	 */
	protected String m_currFileName;
	protected IFile m_srcFile;
	protected String m_prevFileName;
	/**
	 * Single editor reused across calls; it is set only when the editor is opened, and the
	 * listener is registered right after that.
	 */
	private AbstractTextEditor editor = null;
	private boolean editorActive = false;
	/**
	 * Editor opened on a local file store when the file could not be resolved to a workspace file.
	 */
	private IEditorPart m_fileStorageEditor = null;
	private TraceDisassemblyView disassemblyView = null;
	/**
	 * At most one bookmark is kept; it is deleted before a new one is created and again on
	 * cleanup.
	 */
	IMarker bookmark = null;
	protected boolean cksum = false;
	protected int beginLine = 0;
	/**
	 * Once the user ticks the dialog checkbox, the missing-file dialog is suppressed for the rest
	 * of this browser's life.
	 */
	private boolean noMessage = false;
	private IWorkbenchPage wbPage;
	/**
	 * Cache from requested filename to mapped filename; failed lookups are stored as
	 * name-to-itself, so they are not repeated.
	 */
	private HashMap<String, String> mappedFileNames = new HashMap<String, String>();
	
	public TraceSourceBrowser(IWorkbenchPage page)
	{
		wbPage = page;
	}
	
	/**
	 * Failure to delete the bookmark is ignored so that the listener is still removed and the
	 * editor dropped.
	 */
	public void cleanup()
	{
		if (bookmark != null && bookmark.exists())
		{
			try
			{
				bookmark.delete();
			}
			catch(Exception ex)
			{
			}
		}

		wbPage.removePartListener(this);
		editor = null;
	}
	
	public boolean editorActive()
	{
		// Reports false when there is no editor, even if the flag still holds an old value.
		if(editor == null)
		{
			return false;
		}
		
		return editorActive;
	}
 	
	private boolean getNoMessage()
	{
		return noMessage;
	}
	
	/**
	 * Returns null when the location does not map into the workspace or the mapped file does not
	 * exist.
	 */
	private IFile getSourceFile(String fileName)
	{
		IWorkspace workspace = ResourcesPlugin.getWorkspace();  

		IFile srcFile = workspace.getRoot().getFileForLocation(new Path(fileName));  

		if (srcFile != null && srcFile.exists())
		{  
			return srcFile;
		}

		return null;		
	}

	@Override
	public String lookupMappedSourceFilename(String filename)
	{
		// A cache hit, including a cached identity mapping, returns without querying any launch
		// configuration.
		String mappedFileName = mappedFileNames.get(filename);
		
		if (mappedFileName != null)
		{
			return mappedFileName;
		}
		
		ILaunchManager launchManager = DebugPlugin.getDefault().getLaunchManager();
		
		try
		{
			ILaunchConfiguration[] launchConfigs = launchManager.getLaunchConfigurations();
			
			int numLaunchConfigs = launchConfigs.length;
			String srcLocMemento = null;
			String srcLocID = null;   
			IPersistableSourceLocator locator = null;
			ISourceLookupDirector srcLookupDirector = null;
			Object retobj = null;
			
			// Iterate through launch configs and ask each of them to map the filename
			// Return the successful mapped filename
			for (int i = 0; i < numLaunchConfigs; i++)
			{
				try
				{
					// Try to use new source locator
					srcLocMemento = launchConfigs[i].getAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_MEMENTO, (String)null);
					srcLocID = launchConfigs[i].getAttribute(ILaunchConfiguration.ATTR_SOURCE_LOCATOR_ID, (String)null);
					
					if (srcLocID != null)
					{
						locator = DebugPlugin.getDefault().getLaunchManager().newSourceLocator(srcLocID);
					}
				}
				catch (CoreException e)
				{
					e.printStackTrace();
				}
				
				try {
					// If using new locator, it must be a source lookup director instance
					// Else, fallback to using old method of source director/container instantiation
					if (srcLocID == null || !(locator instanceof AbstractSourceLookupDirector))
					{
						srcLocMemento = null;
						srcLocID = launchConfigs[i].getType().getSourceLocatorId();   
						
						if (srcLocID != null)
						{
							locator = DebugPlugin.getDefault().getLaunchManager().newSourceLocator(srcLocID);   
						}
					}
				
					// Get the source lookup director
					if (locator instanceof AbstractSourceLookupDirector)
					{
						// The director is disposed and then reinitialised, either from the stored
						// memento or from the configuration's defaults.
						srcLookupDirector = (AbstractSourceLookupDirector) locator;
						
						((AbstractSourceLookupDirector) locator).dispose();
					
						if (srcLocMemento == null)
						{
							srcLookupDirector.initializeDefaults(launchConfigs[i]);
						}
						else
						{
							srcLookupDirector.initializeFromMemento(srcLocMemento, launchConfigs[i]);
						}
					}
				
					// Attempt to get the source element for the filename
					if (srcLookupDirector != null)
					{
						retobj = srcLookupDirector.getSourceElement(filename);
					
						srcLookupDirector.dispose();
					
						if (retobj != null)
						{
							IPath mappedFilePath = null;
						
							// The kind of source element decides the path: the path for an
							// external translation unit, the raw location for a resource, or the
							// full path for storage. Any other kind yields no mapping.
							if (retobj instanceof ExternalTranslationUnit)
							{
								mappedFilePath = ((ExternalTranslationUnit)retobj).getPath();
							}
							else if (retobj instanceof IResource)
							{
								mappedFilePath = ((IResource)retobj).getRawLocation();
							}
							else if (retobj instanceof IStorage)
							{
								mappedFilePath = ((IStorage)retobj).getFullPath();
							}
						
							if (mappedFilePath != null)
							{
								mappedFileName = mappedFilePath.toOSString();
							
								// An empty path does not count as a match, so the loop goes on to
								// the next configuration.
								if (!mappedFileName.isEmpty())
								{
									mappedFileNames.put(filename, mappedFileName);
									
									return mappedFileName;
								}
							}
						}
					}
				}
				catch (CoreException e)
				{
					e.printStackTrace();
				}
			}
		}
		catch (CoreException e)
		{
			e.printStackTrace();
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}

		// Could not find mapping, return the filename passed in as a fail-safe.
		mappedFileNames.put(filename, filename);
		
		return filename;
	}
	
	@Override
	public void partActivated(IWorkbenchPart part) 
	{
		if(part == editor)
		{
			editorActive = true;
		}
	}

	@Override
	public void partBroughtToTop(IWorkbenchPart part) 
	{
	}

	@Override
	public void partClosed(IWorkbenchPart part) 
	{
		// Closing the tracked editor releases the bookmark and the listener.
		if(part == editor)
		{
			cleanup();
		}
	}

	@Override
	public void partDeactivated(IWorkbenchPart part) 
	{
		if(part == editor)
		{
			editorActive = false;
		}
	}

	@Override
	public void partOpened(IWorkbenchPart part) 
	{
	}
	
	private void setNoMessage(boolean noMessage)
	{
		this.noMessage = noMessage;
	}
	
	public void showDisassembly(Object dataObj, Address address, String fileName, int targetLineNo) 
	{
		// The page is taken from the active window lazily when none was supplied.
		if(wbPage == null)
		{
			IWorkbench  workBench = PlatformUI.getWorkbench();  
			IWorkbenchWindow  wbWindow = workBench.getActiveWorkbenchWindow();

			wbPage = wbWindow.getActivePage();
		}
		
		// The view is reopened when it was never shown or is no longer visible. A
		// PartInitException leaves the old reference in place, which may be null, in which case
		// nothing is shown.
		if (disassemblyView == null || !disassemblyView.isVisible())
		{
			try
			{
				disassemblyView = (TraceDisassemblyView)wbPage.showView(DisassemblyViewID);
			}
			catch(PartInitException e)
			{ 
			}
		}
		
		if (disassemblyView != null)
		{
			disassemblyView.showAnalysisSelection(dataObj, address, fileName, targetLineNo);
		}
	}
	
	public void showSource(String filename, int lineNo) 
	{
		filename = lookupMappedSourceFilename(filename);
		
		if(wbPage == null)
		{
			IWorkbench  workBench = PlatformUI.getWorkbench();  
			IWorkbenchWindow  wbWindow = workBench.getActiveWorkbenchWindow();

			wbPage = wbWindow.getActivePage();
		}
		
		try
		{
			// The old bookmark is removed before the file state changes, so a stale marker never
			// survives a switch of file.
			if (bookmark != null && bookmark.exists()) 
		    {
				bookmark.delete();
		    }

		    m_prevFileName = m_currFileName;
		    m_currFileName = filename;
		    beginLine = lineNo;

		    // A previously resolved file that has since been deleted triggers the dialog unless it
		    // is suppressed. Clearing m_srcFile then lets the local-file fallback below try the
		    // path.
		    if (m_srcFile != null && !m_srcFile.exists())
		    {  
		    	String title = SAPlugin.getUIResourceBundle().getString("viewsourcemessagedialog.title"); 

		    	if (!getNoMessage())
		    	{
		    		ViewSourceFileMessageDialog dialog = new ViewSourceFileMessageDialog(wbPage.getWorkbenchWindow().getShell(), title, null, errSrcFile, MessageDialog.INFORMATION, new String[] {IDialogConstants.OK_LABEL}, 0);

		    		dialog.open();  
		    		
		    		// Remember whether the user asked not to see this message again
		    		setNoMessage(dialog.getNoMessage());
		    	}
		    	
		    	m_srcFile = null;
		    }
		    else if (m_prevFileName == null || m_currFileName.compareTo(m_prevFileName) != 0 || m_srcFile == null)
		    {  
		    	m_srcFile = getSourceFile(m_currFileName);		    	
		    } 

		    if (m_srcFile == null) 
		    {
		    	try
		    	{
					// Check that the file exists and is readable
					new FileReader(m_currFileName).close();  
					
					IFileStore srcFileStore = EFS.getLocalFileSystem().getStore(new Path(m_currFileName)); 
					
					m_fileStorageEditor = IDE.openEditorOnFileStore(wbPage, srcFileStore);

					// Focus moves only when the file changed, so repeated lines in one file do not
					// steal focus.
					if (m_prevFileName == null || m_currFileName == null || !m_prevFileName.equals(m_currFileName)) 
			        {
			        	m_fileStorageEditor.setFocus();
			        }
					
			        if (m_fileStorageEditor != null) 
			        {
			        	int selectionStart = ((CEditor)m_fileStorageEditor).getViewer().getTextWidget().getOffsetAtLine(lineNo-1);  
				        int selectionEnd   = ((CEditor)m_fileStorageEditor).getViewer().getTextWidget().getOffsetAtLine(lineNo); 

				        // Set highlighting, and make source visible
				        ((AbstractTextEditor)m_fileStorageEditor).setHighlightRange(selectionStart, selectionEnd-selectionStart-1, true);
				        ((AbstractTextEditor)m_fileStorageEditor).selectAndReveal(selectionStart, selectionEnd-selectionStart-1);
			        }
				} 
		    	catch (PartInitException e) 
				{
					
				} 
		    	catch (IllegalArgumentException e) 
			    {
			    	  // do nothing. If the file does not exist, we'll catch it later
			    }
		    	catch (FileNotFoundException e)
		    	{
		    		return;
		    	}
		    }

		    // A file outside the workspace gets no marker or bookmark navigation; the call ends
		    // after opening the file-store editor.
		    if (m_srcFile == null)
		    {
		    	return; 
		    }

		    try 
		    {
		    	if (bookmark != null && bookmark.exists()) 
		    	{
		    		bookmark.delete();
		    	}
		    	
		    	// The marker's line attribute is 1-based like lineNo. If setting it fails, the
		    	// marker is left without a line.
		    	bookmark = m_srcFile.createMarker(IMarker.BOOKMARK); 
		    	
		    	if (bookmark.exists()) 
		    	{
		    		try
		    		{
		    			bookmark.setAttribute(IMarker.LINE_NUMBER, beginLine);
		    		}
		    		catch(CoreException e)
		    		{ 
		    		}
		    	}

		        // The refresh keeps the workspace in step with the file on disk before the editor
		        // input is built from it.
		        m_srcFile.refreshLocal(IResource.DEPTH_ONE, null);  

		        FileEditorInput editorInput = new FileEditorInput(m_srcFile); 

		        // The first call opens the editor and registers this listener. Later calls replace
		        // the input only when the filename changed.
		        if (editor == null) 
		        {
		        	editor = (AbstractTextEditor) wbPage.openEditor(editorInput, CEditorID, true);  

		        	wbPage.addPartListener(this);
		        }
		        else if (!m_prevFileName.equals(m_currFileName))
		        {
		        	editor.setInput(editorInput);

		        	editor.setFocus();  
		        }
		        
		        if (bookmark != null && bookmark.exists()) 
		        { 
		        	try
		        	{    
		        		// Jumping to the marker scrolls the editor to the bookmarked line. A
		        		// missing adapter or a failed jump is ignored.
		        		IGotoMarker gtm = (IGotoMarker) editor.getAdapter(IGotoMarker.class);
		        		gtm.gotoMarker(bookmark);       
		        	}
		        	catch(Exception ex)
		        	{
		        	}
		        }
		    } 
		    catch (Exception ex) 
		    {
		    	System.out.println(ex.getMessage());
		    }
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
			System.out.println(ex.getMessage());
		}
	}
	
	/**
	 * Any notification from the observed object tears down the bookmark and the editor tracking.
	 */
	@Override
	public void update(Observable obv, Object argument) 
	{
		cleanup();
	}
}
