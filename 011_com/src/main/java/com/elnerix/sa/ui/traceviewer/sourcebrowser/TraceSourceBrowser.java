package com.elnerix.sa.ui.traceviewer.sourcebrowser;

import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIResourceBundle;
import com.elnerix.sa.ui.traceviewer.disassembly.TraceDisassemblyView;
import com.elnerix.sa.ui.utils.Address;
import com.elnerix.sa.ui.utils.SaUiUtils;
import com.elnerix.sa.util.LaunchConfigUtils;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Observable;

import org.apache.log4j.Logger;
import org.eclipse.cdt.internal.ui.editor.CEditor;
import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.FileStoreEditorInput;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.texteditor.AbstractTextEditor;

/**
 * Whenever the editor part closes the bookmark will be cleaned up.
 */
public class TraceSourceBrowser implements IPartListener, ISASourceBrowser {
	
	private static Logger LOGGER = Logger.getLogger(TraceSourceBrowser.class);

	private static String errSrcFile = UIResourceBundle.TraceSourceBrowser_0;
	private static String CEditorID = "org.eclipse.cdt.ui.editor.CEditor"; //$NON-NLS-1$
	private static String DisassemblyViewID = "com.elnerix.sa.ui.traceviewer.disassembly.TraceDisassemblyView"; //$NON-NLS-1$
	/**
	 * Holds the name after lookupMappedSourceFilename, so comparisons and file lookups use the
	 * mapped name.
	 */
	protected String m_currFileName; // Name of file currently being browsed.
	protected IFile m_srcFile;
	private AbstractTextEditor editor = null; // active editor
	private boolean editorActive = false;   
	private IEditorPart m_fileStorageEditor=null;
	private TraceDisassemblyView disassemblyView = null;
	private String m_launchConfigName = null;
	private ILaunchConfiguration m_config = null;
	/**
	 * At most one bookmark exists at a time; it is deleted before a new one is created and again
	 * on cleanup.
	 */
	IMarker bookmark = null;
	protected int beginLine = 0;
    private boolean noMessage = false;
	private IWorkbenchPage wbPage;
	
	/**
	 * Maps a raw file name to its mapped name. resetSourceLookup does not clear it, so entries
	 * outlive a config reset.
	 */
	private HashMap<String,String> mappedFileNames = new HashMap<String,String>();

	/**
	 * Resolved lazily; a null result is looked up again on the next call.
	 */
	public ILaunchConfiguration getLaunchConfig() {
		if (m_config == null)
			m_config = SaUiUtils.getLaunchConfigFromPath(m_launchConfigName);
		return m_config;
	}
	
	public TraceSourceBrowser(IWorkbenchPage page, String launchConfigName) {
		super();
		this.wbPage = page;
		this.m_launchConfigName = launchConfigName;
	}
	
	/**
	 * Leaves the launch config name null; initSourceLookup then takes it from the trace content
	 * provider.
	 */
	public TraceSourceBrowser(IWorkbenchPage page) {
		super();
		this.wbPage = page;
	}

	/**
	 * Release all resources held.
	 */
	public void cleanup() {
		// Failure to delete the bookmark is ignored so that the part listener is still removed.
		if (bookmark != null && bookmark.exists()) {
			try {
				bookmark.delete();
			} catch (Exception e) {
			}
		}
		this.wbPage.removePartListener(this);
		resetSourceLookup();
		editor = null;
	}

	/**
	 * Indicate whether the source editor is active.
	 * 
	 * @return true or false
	 */
	public boolean editorActive() {
		// Returns false after cleanup even if the last activation left the flag set.
		if (editor == null) {
			return false;
		}

		return editorActive;
	}

	/**
	 * Get the noMessage attribute
	 * 
	 * @return flag
	 */
	private boolean getNoMessage() {
		return noMessage;
	}

	/**
	 * Get the workspace IFile for fileName, or null if no such file exists.
	 * 
	 * @param fileName
	 * @return IFile
	 */
	private IFile getSourceFile(String fileName) {
		// getFileForLocation yields null for locations outside the workspace; exists() also rules
		// out workspace files that are gone.
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IFile srcFile = workspace.getRoot().getFileForLocation(
				new Path(fileName));

		if (srcFile != null && srcFile.exists()) {
			return srcFile;
		}

		return null;

	}
	
	/**
	 * Map a source file name through the source lookup of the launch configuration,
	 * so that it can be opened by an editor. Results are cached; the given name is
	 * returned when no mapping is found.
	 *
	 * @param fileName
	 * @return filename
	 */
	@Override
	public String lookupMappedSourceFilename(String fileName) {
		if ( fileName == null ) {
			return null;
		}
		String mappedFileStr = mappedFileNames.get(fileName);
		if ( mappedFileStr != null ) {
			return mappedFileStr;
		}
		
		// A lookup is attempted only when no config is held yet.
		if ( m_config == null )
			initSourceLookup();
		
		if(m_config!=null)
		{
			IPath path = LaunchConfigUtils.mapSource(m_config, fileName) ;
			if ( path != null ) {
				mappedFileStr = path.toOSString();
			}
		}
		// Unmapped or empty results fall back to the input name and are cached as well, so that
		// name is never mapped again later.
		if ( mappedFileStr == null || mappedFileStr.isEmpty() ) {
			mappedFileStr = fileName;
		}
		mappedFileNames.put(fileName, mappedFileStr);
		return mappedFileStr;
	} 

	public void partActivated(IWorkbenchPart part) {
		// Identity comparison: only the single editor opened by this browser counts.
		if (part == editor) {
			editorActive = true;
		}
	}

	public void partBroughtToTop(IWorkbenchPart part) {
	}

	public void partClosed(IWorkbenchPart part) {
		if (part == editor) {
			cleanup();
		}

	}

	public void partDeactivated(IWorkbenchPart part) {
		if (part == editor) {
			editorActive = false;
		}
	}

	public void partOpened(IWorkbenchPart part) {
	}

	
	/**
	 * Set "No message" status
	 * @param noMessage
	 */
	private void setNoMessage(boolean noMessage) {
		this.noMessage = noMessage;
	}
	
	public void showDisassembly(Object dataObj, Address address, String fileName, int targetLineNo) {

		// With no page given, the active page of the active window is taken on first use.
		if (this.wbPage == null) {
			IWorkbench workBench = PlatformUI.getWorkbench();
			IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
			this.wbPage = wbWindow.getActivePage();
		}
		// The view is reopened when closed or hidden; a PartInitException keeps the previous
		// reference.
		if ((disassemblyView == null) || (!disassemblyView.isVisible())) {
			try {
				disassemblyView = (TraceDisassemblyView) wbPage.showView(DisassemblyViewID);
			} catch (PartInitException e) {
				// ignored
			}
		}

		if (disassemblyView != null) {
			disassemblyView.showAnalysisSelection(dataObj, address, fileName, targetLineNo);
		}
	
	}
	
	public void showSource(String filename, int lineNo) {
		showSource(filename, lineNo, true);
	}
	
	public void showSource(String filename, int lineNo, boolean focusSource) {
		
		// Mapping first makes the current name, the comparisons and the file lookup below all use
		// the mapped name.
		filename = lookupMappedSourceFilename(filename);
		

		if (this.wbPage == null) {
			IWorkbench workBench = PlatformUI.getWorkbench();
			IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
			this.wbPage = wbWindow.getActivePage();
		}
		
		String prevFileName = null;

		try {
			// Remove any existing bookmark.
			if (bookmark != null && bookmark.exists()) {
				bookmark.delete();
			}

			prevFileName = m_currFileName;
			m_currFileName = filename;

			beginLine = lineNo;

			// Determine if we can find the corresponding file which contains source.
			if (m_srcFile != null && !m_srcFile.exists()) {
				// Once the user ticks the dialog's check box, missing files are no longer reported
				// for the life of this browser.
				String title = UIResourceBundle.viewsourcemessagedialog_title;
				if (!getNoMessage()) {
					ViewSourceFileMessageDialog dialog = new ViewSourceFileMessageDialog(this.wbPage.getWorkbenchWindow()
							.getShell(), title, null, errSrcFile,
							MessageDialog.INFORMATION, new String[] { IDialogConstants.OK_LABEL },
							0);
					dialog.open();
					setNoMessage(dialog.getNoMessage());
				}
				m_srcFile = null;
			// For hyper reference to another file, this is to refresh it.
			} else if (prevFileName == null || m_currFileName.compareTo(prevFileName) != 0
					|| m_srcFile == null) {
				// Reached only when the file changed or none is cached; otherwise the cached IFile
				// is reused.
				m_srcFile = getSourceFile(m_currFileName);
			}

			// file is not in the workspace: try to open it via the file store.
			if ( m_srcFile == null  ) {
				try {
					// Opening and closing a reader only probes that the file can be read;
					// FileNotFoundException ends showSource silently.
					FileReader fileReader=new FileReader(m_currFileName);
					fileReader.close();
					IFileStore srcFileStore = EFS.getLocalFileSystem().getStore(
							new Path(m_currFileName));
					
					FileStoreEditorInput editorInput = constructFileStoreEditorInput(m_currFileName);

					
					// The kept editor is valid only while an editor for the previous file is still
					// open; otherwise a new one must be opened.
					if ( m_fileStorageEditor != null ) {
						FileStoreEditorInput prevEditorInput = constructFileStoreEditorInput(prevFileName);
						IEditorPart tracedEditorPart = SaUiUtils.findEditor(prevEditorInput);
						if ( tracedEditorPart == null ) {
							// the existing editor is manually closed by user ,
							// the old one cannot be used
							m_fileStorageEditor = null;
						}
							
					}
					
					// Without focus no new editor is opened, though an open one is still updated.
					if ( m_fileStorageEditor == null && !focusSource) {
						return;
					}
					// A non-CEditor is replaced by a freshly opened editor each time; a CEditor is
					// kept and only its input swapped when the file changed.
					if ( m_fileStorageEditor == null || !(m_fileStorageEditor instanceof CEditor) ) {
						m_fileStorageEditor = IDE.openEditorOnFileStore(this.wbPage, srcFileStore);
						if (prevFileName == null || m_currFileName == null || !prevFileName.equals(m_currFileName))
							m_fileStorageEditor.setFocus();
					} else {
						if (!prevFileName.equals(m_currFileName) ) {
							((CEditor)m_fileStorageEditor).setInput(editorInput);
						}
					}
					if ( m_fileStorageEditor != null  && m_fileStorageEditor instanceof CEditor) {
						selectLine(m_fileStorageEditor,lineNo);
						// focus from assembly to source view, set it active with cursor
						if ( focusSource ) {
							this.wbPage.activate(m_fileStorageEditor);
						}
					}
					
				} catch (PartInitException e) {
					// Swallow any exceptions
					
				} catch (IllegalArgumentException e) {
				} catch (FileNotFoundException e) {
					return;
				}
			
			} 

			// An exception occurred or we did not find the corresponding source file. Return.
			if (m_srcFile == null) {
				return;
			}

			// Create a resource type of bookmark so that when the bookmark is deleted, the
			// mark on the file
			// disappears or will "move" to another source file from which control flowed.
			try {
				if (bookmark != null && bookmark.exists()) {
					bookmark.delete();
				}

				// The marker is tied to the workspace file, so deleting it removes the mark from
				// that file.
				bookmark = m_srcFile.createMarker(IMarker.BOOKMARK);

				if (bookmark.exists()) {
					try {
						bookmark.setAttribute(IMarker.LINE_NUMBER, beginLine);

					} catch (CoreException e) {// Swallow exception
					}
				}


				m_srcFile.refreshLocal(IResource.DEPTH_ONE, null);

				// reuse target Editor only if the input is same
				TraceFileEditorInput editorInput = new TraceFileEditorInput(
						m_srcFile);
				// avoid found invalid editor
				if ( editor != null  ) { 
					// Every TraceFileEditorInput is equal, so this finds the trace editor whatever
					// file it shows; null means it was closed.
					IEditorPart tracedEditorPart = SaUiUtils.findEditor(editorInput);
					// probably source file is not opened as editor
					if ( tracedEditorPart == null ) {
						editor = null;
					}
				}
				// An editor is opened only when focus is requested; the listener lets partClosed
				// run cleanup when the user closes it.
				if (editor == null && focusSource) {
					editor = (AbstractTextEditor) this.wbPage.openEditor(
							editorInput, CEditorID, focusSource);
					this.wbPage.addPartListener(this);
				} else {
					if (!prevFileName.equals(m_currFileName))
						editor.setInput(editorInput);
				}

				if (null != editor) {
					if (bookmark != null && bookmark.exists()) {
						try {
							// Moves the editor to the bookmark line; errors such as a missing
							// IGotoMarker adapter are ignored.
							IGotoMarker gtm = editor
									.getAdapter(IGotoMarker.class);
							gtm.gotoMarker(bookmark);
						} catch (Exception e) {
							// The file displayed is not an editor.
						}
					}
				}
			} catch (Exception ex) {
				// Only the exception message is logged; the call returns normally.
				LOGGER.error(ex.getMessage());
			}
		} catch (Exception ex) {
			LOGGER.error(ex.getMessage());
		}
	}

	/**
	 * Any notification resets the browser as if its editor had closed.
	 */
	public void update(Observable obv, Object argument) {
		cleanup();
	}

	/**
	 * Reset any mapping information that has been retrieved.
	 */
	protected void resetSourceLookup() {
		// Clears only the config; mappedFileNames keeps its entries.
		m_config = null;
	}

	/**
	 * Initialize mapping of source filename for assembly instructions.
	 */
	public void initSourceLookup() {
		// The name is fetched once; source lookup runs only for a non-empty name.
		if (m_launchConfigName == null)
			m_launchConfigName = SAUIPlugin.getLaunchConfigFromTraceContentProvider();
		if (m_launchConfigName != null && !m_launchConfigName.isEmpty()) {
			getLaunchConfig();
		}
	}
	
	/**
	 * Construct a filestore editor input for file name
	 */
	public static FileStoreEditorInput constructFileStoreEditorInput(String fileName) {
		IFileStore srcFileStore = EFS.getLocalFileSystem().getStore(
				new Path(fileName));
		
		FileStoreEditorInput editorInput = new FileStoreEditorInput(srcFileStore);
		return editorInput;
	}
	
	/**
	 * Select a line in the text editor
	 */
	public static void selectLine(IEditorPart editor, int lineNo) {
		if ( editor instanceof CEditor ) {
			CEditor ced = (CEditor)editor;
			
			StyledText styledText = ced.getViewer().getTextWidget();
			// lineNo is 1-based and widget lines are 0-based, so lineNo must be at most the line
			// count minus one or getOffsetAtLine throws. If line 5 starts at 100 and line 6 at
			// 121, the range is 100 with length 20, leaving out one delimiter character.
			int selectionStart = styledText.getOffsetAtLine(lineNo -1 );
			int selectionEnd = styledText.getOffsetAtLine(lineNo); // This allows for the complete line to be highlighted.
			
			AbstractTextEditor absEditor = (AbstractTextEditor) editor;
			absEditor.setHighlightRange(selectionStart, selectionEnd - selectionStart - 1, true);
			absEditor.selectAndReveal(selectionStart, selectionEnd - selectionStart -1);
		}
	}
	
}
