/*
 * Provides an abstract multipage Eclipse editor that opens a peripheral state file, picks a
 * configurator plug-in for the target named at the start of that file, and hands that configurator
 * this editor so it can build its own pages. createPages reads the input, getDelegate resolves and
 * caches the configurator from the extension registry, and the configurator is then given the page
 * container to lay out its widgets. The editor offers addTabFolderPage, createMainEditorPage and
 * createSecondaryEditorPage for adding pages. The main page is a read-only text editor on the
 * state file, while optional C, ASM and TCL panes are styled text that fillEditorDoc fills and
 * saveEditorDoc writes out through a save dialog. A workspace listener added in the constructor
 * and removed in dispose closes the editor when its project closes, and subclasses supply the view
 * id used to match configurator contributions.
 */
package com.elnerix.debug.periphconfig.editors;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.debug.periphconfig.IPeripheralConfigurator;
import com.elnerix.debug.periphconfig.IPeripheralConfiguratorEditor;
import com.elnerix.debug.periphconfig.IPeripheralConfiguratorTargetProvider;
import com.elnerix.debug.periphconfig.Messages;
import com.elnerix.debug.periphconfig.PeripheralConfiguratorTargetProviders;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionBarContributor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPathEditorInput;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.help.IWorkbenchHelpSystem;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.texteditor.IDocumentProvider;

/***
 * 
 * Multipage peripheral configurator editor. This class is Plug-in generic, for use with Plug-in implementations which
 * provide their own configurator contributions. Each may contribute the widgets to display within the pages.
 * 
 */
public abstract class PeripheralConfiguratorEditor extends MultiPageEditorPart implements IResourceChangeListener,
		IPeripheralConfiguratorEditor {
	/**
	 * Configurator resolved in createPages; it stays null when no contribution matches the target,
	 * and page changes, page creation and saves all go through it.
	 */
	private IPeripheralConfigurator m_dev;

	/***
	 * A wrapper for TextEditor to change editable property
	 */
	private class TextEditor2 extends TextEditor {
		/**
		 * Returning false keeps the state page read-only for typing; its text changes only when
		 * fillEditorDoc sets the document.
		 */
		public boolean isEditable() {

			return false;
		}
	}

	/**
	 * Created in the constructor but only shown once createMainEditorPage adds it as a page; its
	 * document provider supplies the state contents.
	 */
	private TextEditor2 m_stateFileEditor = null;
	/**
	 * Each pane is created only when createSecondaryEditorPage receives its key, and until then it
	 * is null.
	 */
	private StyledText m_cEditor = null;
	private StyledText m_asmEditor = null;
	private StyledText m_tclEditor = null;
	/**
	 * Index returned by addPage for the state page, used by save, save-as and gotoMarker; it is 0
	 * until createMainEditorPage runs.
	 */
	private int m_editorPage = 0;

	/**
	 * Creates the editor and registers it for workspace resource changes.
	 */
	public PeripheralConfiguratorEditor() {
		super();
		// This registration is paired with the removal in dispose, so the workspace stops
		// notifying the editor once it is gone.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this);
		m_stateFileEditor = new TextEditor2();

	}

	@Override
	protected void pageChange(int newPageIndex) {
		// On every page change the action bar contributor is given this editor's configurator, so
		// its actions work on the configurator of the active editor.
		IEditorActionBarContributor contributor = this.getEditorSite().getActionBarContributor();
		if (contributor != null) {
			if (contributor instanceof PeripheralConfiguratorActionBarContributor) {
				((PeripheralConfiguratorActionBarContributor) contributor).setConfigurator(m_dev);
			}
		}
		super.pageChange(newPageIndex);
	}

	@Override
	public boolean parentIsViewpart() {
		return false;
	}

	/**
	 * Reads the editor input, finds the configurator for the target named in it and lets it lay out its pages.
	 */
	protected void createPages() {
		// Starting with an empty string means a failed read still leaves a string to split rather
		// than null.
		String contents = "";
		IEditorInput ie = getEditorInput();
		if (ie instanceof IFileEditorInput) {
			IFile ifile = ((IFileEditorInput) ie).getFile();

			InputStream is = null;
			BufferedReader in = null;
			InputStreamReader ir = null;
			// For workspace files only the first line is read; the reader, then the stream reader,
			// then the raw stream are closed afterwards.
			try {
				is = ifile.getContents();
				if (is != null) {
					ir = new InputStreamReader(is);
					if (ir != null) {
						in = new BufferedReader(ir);
					}
				}
			} catch (org.eclipse.core.runtime.CoreException e) {
				CWExceptionLogger.log(e);
			}

			try {

				if (in != null) {
					// readLine returns null for an empty file; it is replaced so the split below
					// has a string to work on.
					contents = in.readLine();
					if (contents == null)
						contents = "";
					in.close();
				}
				if (ir != null)
					ir.close();
				if (is != null)
					is.close();
			} catch (IOException e) {
				CWExceptionLogger.log(e);
			}
		} else if ((ie instanceof IPathEditorInput) || (ie instanceof IURIEditorInput)) {
			// Path and URI inputs are read whole as bytes in the platform charset, so later lines
			// come along, but only the text before the first comma becomes the target.
			File inFile = null;

			if (ie instanceof IPathEditorInput)
				inFile = new File(((IPathEditorInput) ie).getPath().toString());
			else
				inFile = new File(((IURIEditorInput) ie).getURI().getPath());

			try {
				FileInputStream fis = new FileInputStream(inFile);
				BufferedInputStream bis = new BufferedInputStream(fis);
				DataInputStream dis = new DataInputStream(bis);
				int filelength;
				// The buffer is sized from the file length, and the string is built from only as
				// many bytes as the single read returned.
				byte[] buffer = new byte[(int) inFile.length()];

				filelength = dis.read(buffer);
				contents = new String(buffer, 0, filelength);

				if (dis != null)
					dis.close();
				if (bis != null)
					bis.close();
				if (fis != null)
					fis.close();
			} catch (FileNotFoundException fne) {
				CWExceptionLogger.log(fne);
			} catch (IOException ioe) {
				CWExceptionLogger.log(ioe);
			}
		} else {
			// Any other input type gets no pages at all.
			return;
		}

		// Fields are separated by a comma and optional whitespace
		String[] parsed_contents = contents.split(",[\\s]*");

		// [0] is Target
		String target_devnum = parsed_contents[0];

		// Example: a first line "ABC12, mode=1" splits into ["ABC12", "mode=1"], and "ABC12" is
		// the name used for the lookup and for building the widget list.
		try {
			m_dev = getDelegate(target_devnum);

			if (m_dev != null) {
				// The editor is set first, so the configurator has it before it builds its widget
				// list and lays out widgets in the page container.
				m_dev.setEditor(this);
				m_dev.createWidgetList(target_devnum);
				Composite parent = getContainer();
				m_dev.layoutWidgets(parent);

				// The configurator's help context is attached to the container, so a help request
				// from these pages opens its topic.
				String context_help = m_dev.getEditorHelpContext();
				IWorkbenchHelpSystem helpsys = PlatformUI.getWorkbench().getHelpSystem();
				helpsys.setHelp(parent, context_help);
			}
		} catch (WorkbenchException e) {
			CWExceptionLogger.log(e);
		}
	}

	/**
	 * Cache of configurators keyed by architecture name; null results are stored too, so a failed
	 * lookup is not repeated.
	 */
	private Map<String, IPeripheralConfigurator> m_delegateMap = new HashMap<String, IPeripheralConfigurator>();
	/**
	 * Workspace path of the last file saved by doSaveAs2 that lies inside the workspace; its
	 * parent folder is where the next save dialog starts.
	 */
	private IPath m_lastPath;

	/**
	 * Locates the configurator delegate for a given architecture. Results are cached; if none is cached, the
	 * extension registry is searched for a configurator contributed for this editor's view whose provider supports
	 * the architecture.
	 * 
	 * @throws WorkbenchException
	 * 
	 * @returns The delegate instance, or null if none was found.
	 */
	private IPeripheralConfigurator getDelegate(final String architectureName) throws WorkbenchException {
		// containsKey is used instead of a null check on get because null delegates are cached as
		// well.
		if (m_delegateMap.containsKey(architectureName)) {
			return m_delegateMap.get(architectureName);
		}

		IPeripheralConfigurator delegate = null;
		final IExtensionRegistry registry = Platform.getExtensionRegistry();
		final IExtensionPoint extensionPoint = registry.getExtensionPoint(IPeripheralConfigurator.EXTENSION_POINT_PERIPHERAL_CONFIGURATOR);
		final IConfigurationElement[] elements = extensionPoint.getConfigurationElements();
		// Only "configurator" elements whose view attribute equals the subclass's view id are
		// considered, and the first whose provider supports the architecture ends the search, even
		// if creating it returned null.
		for (final IConfigurationElement element1 : elements) {
			final IConfigurationElement element = element1;
			if (element.getName().equals("configurator")) {
				final String viewid = element.getAttribute("view");
				if (viewid != null && viewid.equals(getConfiguratorViewId())) {
					final IPeripheralConfiguratorTargetProvider provider =
							PeripheralConfiguratorTargetProviders.getInstance().getProvider(element);
					if (provider.hasArchitecture(architectureName)) {
						delegate = getDelegate(element);
						if (delegate != null)
							delegate.setProvider(provider);
						break;
					}
				}
			}
		}
		m_delegateMap.put(architectureName, delegate);
		return delegate;
	}

	/**
	 * Internal helper method uses an IConfigurationElement to instantiate a delegate implementation.
	 * 
	 * @param element
	 *            A non-null configuration element.
	 * 
	 * @returns A valid IPeripheralConfigurator implementation or null.
	 */
	private final IPeripheralConfigurator getDelegate(final IConfigurationElement element) {
		// The "class" attribute is instantiated; an object of the wrong type is logged with both
		// class names and gives null, and Errors are caught too, so one broken contribution does
		// not stop the editor from opening.
		IPeripheralConfigurator delegate = null;
		try {
			final Object callback = element.createExecutableExtension("class");
			if (!(callback instanceof IPeripheralConfigurator)) {
				final String message = MessageFormat.format(Messages.Err_Invalid_Delegate, callback.getClass()
						.getName(), IPeripheralConfigurator.class.getCanonicalName());
				final Exception exc = new Exception(message);
				CWExceptionLogger.log(exc);
			}
			else {
				delegate = (IPeripheralConfigurator) callback;
			}
		}
		catch (final CoreException ex) {
			CWExceptionLogger.log(ex);
		}
		catch (final Error err) {
			// If an error is thrown creating an extension then continue but log the error
			CWExceptionLogger.log(err);
		}
		return delegate;
	}

	/**
	 * Stops listening to workspace resource changes.
	 */
	@Override
	public void dispose() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
		super.dispose();
	}

	public void doSave(IProgressMonitor monitor) {
		// The state page is saved first, then the configurator is told through
		// finishSaveOperation.
		getEditor(m_editorPage).doSave(monitor);
		m_dev.finishSaveOperation();
	}

	public void doSaveAs() {
		IEditorPart editor = getEditor(m_editorPage);
		editor.doSaveAs();
		editor.isDirty();
		// After save-as, the page title and this editor's input are taken from the state editor,
		// so the tab and input follow the new file.
		setPageText(m_editorPage, editor.getTitle());
		setInput(editor.getEditorInput());
		m_dev.finishSaveOperation();
	}

	/**
	 * Returns the first workspace file at the given file system location, or null.
	 */
	private IFile fileToIFile(IWorkspaceRoot iwr, File file) {
		// A location can map to several workspace resources, for example through linked folders;
		// the first one is used, and null means the file lies outside the workspace.
		IFile[] files = iwr.findFilesForLocationURI(file.toURI());
		if (files != null && files.length != 0) {
			return files[0];
		}
		return null;
	}

	/**
	 * Save-as is programmatically handled to ensure file suffix.
	 */
	private void doSaveAs2(String[] sufx, StyledText ed, final String orig_filename) {
		// Writes a pane's text straight to a chosen file, apart from the state editor; most of the
		// work is choosing the folder the dialog starts in.
		Shell s = getSite().getShell();
		FileDialog fileDialog = new FileDialog(s, SWT.SAVE);
		fileDialog.setOverwrite(true);
		fileDialog.setText(Messages.Editor_SaveDialogTitle);
		fileDialog.setFileName(orig_filename);

		IWorkspaceRoot iwr = ResourcesPlugin.getWorkspace().getRoot();

		String ws_string = null;
		// Folder order: the parent of the last saved workspace path, for example "/Proj/out" for
		// "/Proj/out/a.c"; otherwise the folder of a path or URI input; otherwise the workspace
		// location joined with the folder from the editor tooltip.
		if (m_lastPath != null) {
			ws_string = m_lastPath.removeLastSegments(1).toString();
		}
		else {

			// "c:\WORKSPACE"
			ws_string = iwr.getLocation().toString();
			IEditorPart ep = getEditor(m_editorPage);
			// Full Eclipse path "/HelloWorld/rsrc/er.state"
			String ep_full_path = ep.getTitleToolTip();
			IEditorInput ein = getEditorInput();
			if (ein instanceof IPathEditorInput && !(ein instanceof IFileEditorInput)) {
				ws_string = ((IPathEditorInput) ein).getPath().removeLastSegments(1).toString();
			}
			else if (ein instanceof IURIEditorInput && !(ein instanceof IFileEditorInput)) {
				String parent = new File(((IURIEditorInput) ein).getURI().getPath()).getParent();
				if (parent != null)
					ws_string = parent;
			}
			else if (ep_full_path.lastIndexOf('/') >= 0) {
				// "c:\WORKSPACE" + "/HelloWorld/rsrc"
				ws_string = ws_string + "/" + ep_full_path.substring(0, ep_full_path.lastIndexOf('/'));
			}
		}

		fileDialog.setFilterPath(ws_string);

		String[] filterExt = sufx;
		fileDialog.setFilterExtensions(filterExt);
		// open returns null when the dialog is cancelled, and then nothing is written.
		String selected = fileDialog.open();
		if (selected == null)
			return;

		// File selection stage over-- prepare to write the file.
		File file = new File(selected);
		try {
			// FileWriter replaces any existing file and uses the platform encoding; the dialog
			// already asked before overwriting.
			FileWriter fileWriter = new FileWriter(file);
			// Save result here.
			fileWriter.write(ed.getText());
			fileWriter.close();

			IFile ifile = fileToIFile(iwr, file);

			if (ifile != null) {
				Exception err = null;
				try {
					// The refresh lets the workspace see a file written through java.io, and only
					// after it succeeds is the path kept, so saves outside the workspace leave the
					// next start folder as it was.
					ifile.refreshLocal(IResource.DEPTH_ZERO, null);
					// Keep this for next time.
					m_lastPath = ifile.getFullPath();
				}
				catch (final CoreException e1) {
					err = e1;
					CWExceptionLogger.log(err);
				}
			}
		}
		catch (IOException ioE) {
			// A write failure is reported to the user in a message box instead of being logged.
			MessageBox messageBox = new MessageBox(s, SWT.ICON_ERROR | SWT.OK);
			messageBox.setMessage(Messages.Editor_Err_IOErrorMsg);
			messageBox.setText(Messages.Editor_ErrorBoxTitle);
			messageBox.open();
		}
	}

	public void gotoMarker(IMarker marker) {
		// Switches to the state page first, so the marker is shown in the page that holds the
		// file.
		setActivePage(m_editorPage);
		IDE.gotoMarker(getEditor(m_editorPage), marker);
	}

	@Override
	public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {
		super.init(site, editorInput);
	}

	public boolean isSaveAsAllowed() {
		return true;
	}

	@Override
	public void addTabFolderPage(Composite control, String text) {
		// The configurator's composite becomes a new tab, and the returned index is used to set
		// its label.
		int rv = this.addPage(control);
		this.setPageText(rv, text);
	}

	@Override
	public void createSecondaryEditorPage(String key, Composite control) {
		// Keys are matched without regard to case, and unknown keys are ignored; a pane is always
		// created and given placeholder text, but it gets its own tab only when isEditorVisible
		// allows it.
		if ("C".equalsIgnoreCase(key)) {
			m_cEditor = new StyledText(control, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);

			m_cEditor.setEditable(true);
			if (isEditorVisible("C")) {
				int edit2 = this.addPage(control);
				this.setPageText(edit2, "C");
			}
			m_cEditor.setText(Messages.Editor_GenerateC);
		}
		else if ("ASM".equalsIgnoreCase(key)) {
			m_asmEditor = new StyledText(control, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
			m_asmEditor.setEditable(true);
			if (isEditorVisible("ASM")) {
				int edit3 = this.addPage(control);
				this.setPageText(edit3, "ASM");
			}
			m_asmEditor.setText(Messages.Editor_GenerateAsm);
		}
		else if ("TCL".equalsIgnoreCase(key)) {
			m_tclEditor = new StyledText(control, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
			m_tclEditor.setEditable(true);
			if (isEditorVisible("TCL")) {
				int edit4 = this.addPage(control);
				this.setPageText(edit4, "TCL");
			}
			m_tclEditor.setText(Messages.Editor_GenerateTcl);
		}
	}

	@Override
	public void createMainEditorPage(String page_name) {
		try {
			// page_name is not used, and the tab label comes from the state editor; addPage first
			// sets the editor up with the input, after which its document provider holds the
			// file's document that is passed to the configurator.
			m_editorPage = addPage(m_stateFileEditor, getEditorInput());
			this.setPageText(m_editorPage, m_stateFileEditor.getTitle());

			// Grab the Editor document, initialize the UI variables.
			IDocumentProvider dp = m_stateFileEditor.getDocumentProvider();
			IDocument doc = dp.getDocument(m_stateFileEditor.getEditorInput());
			String contents = doc.get();
			m_dev.initFromFileContents(contents);
		}
		catch (PartInitException e) {
			// If the state editor cannot be created, the status is shown in an error dialog and
			// the configurator is not set up from the file.
			ErrorDialog.openError(getSite().getShell(), Messages.Editor_Err_CreateEditor, null, e.getStatus());
		}
	}

	@Override
	public void fillEditorDoc(String key, String content) {
		// STATE replaces the state document, which is what doSave later writes; the other keys
		// replace pane text, and unknown keys are ignored.
		if ("STATE".equalsIgnoreCase(key)) {
			IDocumentProvider dp = m_stateFileEditor.getDocumentProvider();
			IDocument doc = dp.getDocument(m_stateFileEditor.getEditorInput());
			doc.set(content);
		}
		else if ("C".equalsIgnoreCase(key)) {
			m_cEditor.setText(content);
		}
		else if ("ASM".equalsIgnoreCase(key)) {
			m_asmEditor.setText(content);
		}
		else if ("TCL".equalsIgnoreCase(key)) {
			m_tclEditor.setText(content);
		}
	}

	@Override
	public void saveEditorDoc(String key, String[] suffix, String default_filename) {
		// The state pane is saved only through doSave and doSaveAs; the C, ASM and TCL panes go
		// through the save dialog with the given suffix filters and default file name.
		if ("STATE".equalsIgnoreCase(key)) {
			// The state pane is not saved from here.
		}
		else if ("C".equalsIgnoreCase(key)) {
			doSaveAs2(suffix, m_cEditor, default_filename);
		}
		else if ("ASM".equalsIgnoreCase(key)) {
			doSaveAs2(suffix, m_asmEditor, default_filename);
		}
		else if ("TCL".equalsIgnoreCase(key)) {
			doSaveAs2(suffix, m_tclEditor, default_filename);
		}
	}

	/**
	 * Closes this editor when the project owning its state file is about to be closed.
	 */
	public void resourceChanged(final IResourceChangeEvent event) {
		// Only PRE_CLOSE is handled, and its resource is the project being closed; the work runs
		// through asyncExec because resource events can arrive off the UI thread, while editors
		// must be closed on it.
		if (event.getType() == IResourceChangeEvent.PRE_CLOSE) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					// Every page of the window is checked; input that is not a workspace file has
					// no project and is skipped, and a matching editor is closed with the user
					// asked to save any changes.
					IWorkbenchPage[] pages = getSite().getWorkbenchWindow().getPages();
					// iterate through all pages
					for (int i = 0; i < pages.length; i++) {
						// determine the editor that was opened on this file
						if (!(m_stateFileEditor.getEditorInput() instanceof IFileEditorInput))
							continue;
						IFileEditorInput ip = (IFileEditorInput) m_stateFileEditor.getEditorInput();
						if (ip.getFile().getProject().equals(event.getResource())) {
							// retrieve the found editor.
							IEditorPart editorPart = pages[i].findEditor(m_stateFileEditor.getEditorInput());
							pages[i].closeEditor(editorPart, true);
						}
					}
				}
			});
		}
	}

	/***
	 * A safe way to obtain the parent shell of the Configurator editor.
	 * 
	 * @return Configurator editor's shell.
	 */
	@Override
	public Shell getParentErrorShell() {
		// Comes from the editor site, so error dialogs are parented to the window that holds this
		// editor.
		Shell rv = getSite().getShell();
		return rv;
	}

	/**
	 * Compared with the "view" attribute of configurator contributions in getDelegate.
	 */
	public abstract String getConfiguratorViewId();

	/**
	 * Subclasses can return false to keep a C, ASM or TCL pane off the tabs; its text can still be
	 * set and saved.
	 */
	protected boolean isEditorVisible(String key) {
		return true;
	}

	@Override
	public void changeTitle(String newTitle) {
		// Sets the part name, which is the label shown on the editor tab.
		setPartName(newTitle);
	}
}
