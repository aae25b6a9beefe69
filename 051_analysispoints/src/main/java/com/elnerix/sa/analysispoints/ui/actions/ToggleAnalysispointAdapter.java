package com.elnerix.sa.analysispoints.ui.actions;

import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.ui.dialogs.AnalysispointsSettingsDialog;

import java.net.URI;
import java.util.ArrayList;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.model.ITranslationUnit;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.internal.ui.CDebugUIUtils;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblyPart;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblySelection;
import org.eclipse.cdt.internal.ui.util.ExternalEditorInput;
import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPathEditorInput;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.editors.text.ILocationProvider;
import org.eclipse.ui.texteditor.IEditorStatusLine;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * The interface for trace point operational actions. Implementers interpret the selection
 * and perform the appropriate action.
 * 
 * This implementation allows to provide common operations for text editors and for debugger
 * disassembly view for doing trace point specific operations.
 * 
 */
public class ToggleAnalysispointAdapter implements IToggleAnalysispointTarget {
	/** Singleton object */
	private static ToggleAnalysispointAdapter ref = null;

	/**
	 * This inner class encapsulate all necessary elements for trace point operations that an Editor
	 * holds such as current editor input, the document that is associated with input and a project
	 * that expand the input.
	 * 
	 * Note: At this moment, the getEditorInputProject returns the expanded project, because for
	 * Trace point we have only one selected project that is holding the Trace point configuration
	 * file
	 * 
	 */
	class TextEditorAttributes {
		private ITextEditor m_TextEditor = null; // associated editor
		private IEditorInput m_Input = null; // editor input
		private IDocument m_Document = null; // document expanded by input
		private IProject m_Project = null; // project expanded by input
		private IResource m_Resource = null; // resource expanded by input

		public TextEditorAttributes() {
		}

		public TextEditorAttributes(ITextEditor textEditor) {
			m_TextEditor = textEditor;
		}

		public void setTextEditor(ITextEditor textEditor) {
			m_TextEditor = textEditor;
		}

		/**
		 * Expand the attributes
		 *
		 * @return Message
		 */
		public String computeAttributes(final AnalysispointsConstants.AnalysisPointType type) {
			// get editor input
			m_Input = m_TextEditor.getEditorInput();
			// An empty return means success. The first missing piece returns a localized message,
			// and the later fields are left unset.
			if (m_Input == null) {
				return AnalysispointsPlugin.getMessageResourceBundle().getString(
						"ToggleTracepointAdapter.Empty_editor_1"); //$NON-NLS-1$
			}

			// get document
			m_Document = m_TextEditor.getDocumentProvider().getDocument(m_Input);
			if (m_Document == null) {
				return AnalysispointsPlugin.getMessageResourceBundle().getString(
						"ToggleTracepointAdapter.Missing_document_1"); //$NON-NLS-1$
			}

			// For an external input the project is not resolved here. A settings dialog opens
			// instead and m_Project stays as it was, null for a new instance.
			if (m_Input instanceof ExternalEditorInput) {
				settigsDialog = new AnalysispointsSettingsDialog(m_TextEditor.getSite().getShell(), type);

				settigsDialog.open();
			} else {
				// get project
				m_Project = getProjectForInput(m_Input);
				
			}

			// get resource
			m_Resource = getResource(m_TextEditor);
			if (m_Resource == null) {
				return AnalysispointsPlugin.getMessageResourceBundle().getString(
						"ToggleTracepointAdapter.Missing_resource_1"); //$NON-NLS-1$
			}
			// getResource falls back to the workspace root when nothing matches. When a project is
			// known, the root is replaced by that project so callers get a project-scoped
			// resource.
			if (m_Resource.equals(ResourcesPlugin.getWorkspace().getRoot()) && (m_Project != null)) {
				m_Resource = m_Project;
			}

			// The empty string is what toggleAnalysispoints treats as success.
			return "";
		}

		/*
		 * Getters
		 */
		public IEditorInput getEditorInput() {
			return m_Input;
		}

		public IDocument getEditorDocument() {
			return m_Document;
		}

		public IProject getEditorInputProject() {
			return m_Project;
		}

		public IResource getEditorResource() {
			return m_Resource;
		}

		/**
		 * m_TextEditor is kept, so computeAttributes can be called again for the same editor.
		 */
		public void clearAttributes() {
			// clear
			m_Input = null;
			m_Document = null;
			m_Project = null;
			m_Resource = null;
		}
	} // TextEditorAttributes

	/**
	 * This inner class encapsulate all necessary elements for trace point operations in the
	 * debugger disassembly view, such as the disassembly part, the current selection, the
	 * selected line and address, and the source file and project of the selection.
	 * 
	 */
	class DebuggerDissasemblyViewAttributes {
		// variables
		private IDisassemblyPart m_part = null;
		private IProject m_Project = null; // project expanded by part
		private ISelection m_selection = null;
		private int m_lineNumber = 0;
		private IAddress   address = null; 
		private IFile      source  = null;
		
		IDisassemblySelection   disassem_selection = null;
		
		/**
		 * Constructor
		 * 
		 * @param part
		 *            the disassembler part
		 * @param selection
		 *            the current selection
		 */
		DebuggerDissasemblyViewAttributes(final IWorkbenchPart part, final ISelection selection) {
			// The part must be an IDisassemblyPart or this cast throws. toggleAnalysispoints only
			// builds this class after that instanceof check.
			m_part = (IDisassemblyPart) part;
			m_selection = selection;
		}

		public void setPart(final IWorkbenchPart part) {
			m_part = (IDisassemblyPart) part;
		}

		/**
		 * Expand the attributes
		 *
		 * @return Message
		 */
		public String computeAttributes() {
			// Get disassembly selection
			disassem_selection = CDebugUIUtils.getDisasemblySelection(m_part, m_selection);

			// The stored line is one more than the selection's start line; for example, 41 becomes
			// 42. clearAttributes resets it to 0.
			m_lineNumber = disassem_selection.getStartLine() + 1;
			address = disassem_selection.getStartAddress();
			
			// Without a source file, project and source keep their previous values, null for a new
			// instance.
			if(disassem_selection.getSourceFile() != null)
			{
				m_Project = disassem_selection.getSourceFile().getProject();
				source = disassem_selection.getSourceFile();
				
			}
			
			return "";
		}

		/**
		 * address, source and disassem_selection are not reset here.
		 */
		public void clearAttributes() {
			// clear
			m_part = null;
			m_Project = null;
			m_selection = null;
			m_lineNumber = 0;
		}

		public IProject getProject() {
			return m_Project;
		}

		public void setProject(final IProject project) {
			this.m_Project = project;
		}

		public ISelection getSelection() {
			return m_selection;
		}

		public void setSelection(final ISelection m_selection) {
			this.m_selection = m_selection;
		}

		public int getLineNumber() {
			return m_lineNumber;
		}

		public void setLineNumber(final int lineNumber) {
			this.m_lineNumber = lineNumber;
		}

		public IAddress getAddress() {
			return address;
		}

		public void setAddress(final IAddress address) {
			this.address = address;
		}

		public IFile getSource() {
			return source;
		}

		public void setSource(final IFile source) {
			this.source = source;
		}

		public IDisassemblyPart getPart() {
			return m_part;
		}

		public void setPart(final IDisassemblyPart m_part) {
			this.m_part = m_part;
		}

		public IDisassemblySelection getDisassemSelection() {
			return disassem_selection;
		}

		public void setDisassemSelection(final IDisassemblySelection disassemSelection) {
			this.disassem_selection = disassemSelection;
		}
	} // DebuggerDissasemblyViewAttributes

	/**
	 * Local document attributes
	 */
	protected static TextEditorAttributes textEditorAttributes = null;

	/**
	 * Both attribute holders are static, so they are shared by every caller. Each toggle replaces
	 * them with a new instance and clears it afterwards.
	 */
	protected static DebuggerDissasemblyViewAttributes dissasemblyViewAttributes = null;

	/**
	 * Marker instance for tracepoint location checking
	 */

	protected static final AnalysispointLocationVerifier LOCATION_VERIFIER = new AnalysispointLocationVerifier();

	/**
	 * Settings dialog shown for external editor inputs
	 */
	protected AnalysispointsSettingsDialog settigsDialog = null;

	/**
	 * Returns a singleton instance of the adapter
	 *
	 * @return instance of ToggleAnalysispointAdapter class
	 */
	public static synchronized ToggleAnalysispointAdapter getInstance() {
		// Lazy creation is synchronized so concurrent first calls still share one adapter.
		if (ref == null) {
			ref = new ToggleAnalysispointAdapter();
		}
		return ref;
	}

	@Override
	public void toggleAnalysispoints(final IWorkbenchPart part, final ISelection selection,
			final AnalysispointsConstants.AnalysisPointType type)
			throws CoreException {
		// The method returns normally only when the chosen path yields an empty message. Every
		// other outcome ends in the CoreException below, carrying that message.
		String errorMessage = null;
		// part is instance of ITextEditor
		// the operation should be done for text editors
		if (part instanceof ITextEditor) {

			ITextEditor textEditor = (ITextEditor) part;

			textEditorAttributes = new TextEditorAttributes(textEditor);
			String status = textEditorAttributes.computeAttributes(type);
			// The project comes from the resolved resource. Configuration lookup and creation
			// below run before status is checked, whenever a project is known, so they happen
			// even when computeAttributes reported a problem.
			IResource l_resource = textEditorAttributes.getEditorResource();
			IProject l_project = (l_resource != null) ? l_resource.getProject() : null;

			if (l_project != null) {
				// get configuration list into project folder
				ArrayList<IFile> configListTP = AnalysispointManagerUtils.getAnalysispointsConfigInFolder(l_project);

				/*
				 * Create system tracepoint configuration
				 */
				if (configListTP.isEmpty()) {
					// When the project folder holds no analysis point configuration, one is created at
					// the project location.
					AnalysispointsPlugin.createAnalysispointsConfiguration(l_project.getLocation().toPortableString());
				}
			}
			if (status.isEmpty()) {
				errorMessage = toggleAnalysispointsInTextEditor(selection);
			} else {
				errorMessage = status;
			}
			// Attributes are cleared on both the success and the failure path, before returning or
			// throwing.
			textEditorAttributes.clearAttributes();
			if (errorMessage.isEmpty()) {
				return;
			}
		} else if (part instanceof IDisassemblyPart) {
			// the operation should be done for disassembly view
			if (!(selection instanceof ITextSelection)) {
				errorMessage = AnalysispointsPlugin.getMessageResourceBundle().getString(
						"ToggleTracepointAdapter.Operation_is_not_supported_1"); //$NON-NLS-1$
			} else {

				dissasemblyViewAttributes = new DebuggerDissasemblyViewAttributes(part, selection);
				String status = dissasemblyViewAttributes.computeAttributes();

				if (status.isEmpty()) {
					errorMessage = toggleAnalysispointsInDebuggerDissasemblyView(selection, type);
				} else {
					errorMessage = status;
				}
				dissasemblyViewAttributes.clearAttributes();
				if (errorMessage.isEmpty()) {
					return;
				}
			}
		} else {
			errorMessage = AnalysispointsPlugin.getMessageResourceBundle().getString(
					"ToggleTracepointAdapter.Operation_is_not_supported_1"); //$NON-NLS-1$
		}

		// Failures always use error code 120, with the message gathered above.
		throw new CoreException(new Status(IStatus.ERROR, AnalysispointsPlugin.getPluginId(),
				120, errorMessage, null));
	}

	/**
	 * Toggle analysis points in text editor views.
	 *
	 * @param selection - the text selection
	 * @return empty string in case of success, otherwise a non-empty message
	 * @throws CoreException
	 */
	public String toggleAnalysispointsInTextEditor(final ISelection selection) throws CoreException {
		return "Toggle failed; couldn't determine analysis point type.";
	}

	/**
	 * Toggle analysis points in debugger disassembly views.<br/>
	 * This can be called only if other views except text editor can support trace points.<br/>
	 * In current implementation this method is a DUMMY and should be implemented if other views
	 * support analysis point operations.
	 *
	 * @param selection - the text selection
	 * @param type - {@link AnalysispointsConstants.AnalysisPointType}
	 * @return empty string in case of success, otherwise a non-empty message
	 * @throws CoreException
	 */
	public String toggleAnalysispointsInDebuggerDissasemblyView(final ISelection selection,
			final AnalysispointsConstants.AnalysisPointType type) throws CoreException {
		return "Toggle failed; couldn't determine analysis point type.";
	}

	/**
	 * Report message for IWorkbenchPart
	 *
	 * @param message
	 *            message to report on statusline
	 * @param part
	 *            of class IWorkbenchPart
	 */
	protected void report(final String message, final IWorkbenchPart part) {
		// get part's status line
		IEditorStatusLine statusLine = part.getAdapter(IEditorStatusLine.class);

		// report status line
		if (statusLine != null) {
			// A null message clears the status line message; only a non-null message triggers the
			// beep below.
			if (message != null) {
				statusLine.setMessage(true, message, null);
			} else {
				statusLine.setMessage(true, null, null);
			}
		}
		// report shell status
		if (message != null && AnalysispointsPlugin.getActiveWorkbenchShell() != null) {
			AnalysispointsPlugin.getActiveWorkbenchShell().getDisplay().beep();
		}
	}

	/**
	 * Get resource for IWorkbenchPart
	 *
	 * @param part
	 *            of class IWorkbenchPart
	 */
	protected static IResource getResource(final IWorkbenchPart part) {
		// The workspace root is the fallback for every input that cannot be mapped to a file.
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		
		if (part instanceof IEditorPart) {
			
			IEditorInput editorInput = ((IEditorPart) part).getEditorInput();
			if (editorInput instanceof IFileEditorInput) {
				return ((IFileEditorInput) editorInput).getFile();
			} else if (editorInput instanceof ExternalEditorInput) {
				return ((ExternalEditorInput) editorInput).getMarkerResource();
			} else {
				ILocationProvider provider = editorInput
						.getAdapter(ILocationProvider.class);
				if (provider != null) {
					IPath location = provider.getPath(editorInput);
					// findFilesForLocationURI may return several files for one location; the first
					// one is used.
					IFile[] files = new IFile[0];
					URI locationURI = URIUtil.toURI(location);
					files = root.findFilesForLocationURI(locationURI);
					if (files.length > 0) {
						return files[0];
					}
				}
			}
		}

		return root;
	}

	/**
	 * Get source handle from input in form that can be used in mark-ups.
	 *
	 * <p>
	 * The source handle is relative to directory where config is located. Therefore we need
	 * analysis point configuration project.
	 *
	 * @return the source handle associated with <code>input</code>, or an empty string if there is
	 *         no mechanism for mapping <code>input</code> to a source handle
	 */
	protected String getCfgRelativeSourceHandle(final IEditorInput input) throws CoreException {

		// Project lookup can return null for non-file inputs; each branch below handles that
		// except the IFileEditorInput one.
		IProject proj = this.getProjectForInput(input);

		// case when we have a project represented by IFileEditorInput
		if (input instanceof IFileEditorInput) {
			IPath home = proj.getLocation();
			IPath filePath = ((IFileEditorInput) input).getFile().getLocation();
			return this.getRelativePath(home, filePath);
		}

		// case when we have a project represented by IStorageEditorInput
		if (input instanceof IStorageEditorInput) {
			if (proj != null) {
				IPath home = proj.getLocation();
				IPath filePath = ((IStorageEditorInput) input).getStorage().getFullPath();
				return this.getRelativePath(home, filePath);
			}
			// Without a project, the storage's full path is returned as it is, in portable form.
			return ((IStorageEditorInput) input).getStorage().getFullPath().toPortableString();
		}
		if (input instanceof IPathEditorInput) {
			if (proj != null) {
				IPath home = proj.getLocation();
				IPath filePath = ((IPathEditorInput) input).getPath();
				return this.getRelativePath(home, filePath);
			}
			// Without a project this returns OS-specific separators, unlike the portable relative
			// form.
			return ((IPathEditorInput) input).getPath().toOSString();
		}
		if (input instanceof IURIEditorInput) {
			if (proj != null) {
				IPath home = proj.getLocation();
				IPath uriPath = URIUtil.toPath(((IURIEditorInput) input).getURI());
				if (uriPath != null) {
					return this.getRelativePath(home, uriPath);
				}
			}
			// Reached when there is no project or the URI gives no path for the relative form.
			IPath uriPath = URIUtil.toPath(((IURIEditorInput) input).getURI());
			return uriPath.toOSString();
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Get source handle from input in form that can be used in mark-ups.
	 *
	 * <p>
	 * The source handle is relative to directory where config is located. Therefore we need
	 * analysis point configuration project.
	 *
	 * @return the source handle associated with <code>input</code>, or an empty string if there is
	 *         no mechanism for mapping <code>input</code> to a source handle
	 */
	protected String getCfgRelativeSourceHandle(final IEditorInput input, final IProject proj)
			throws CoreException {

		// This overload uses the given project and only handles URI inputs; all others yield "".
		if (input instanceof IURIEditorInput) {
			if (proj != null) {
				IPath home = proj.getLocation();
				IPath uriPath = URIUtil.toPath(((IURIEditorInput) input).getURI());
				if (uriPath != null) {
					return this.getRelativePath(home, uriPath);
				}
			}
			IPath uriPath = URIUtil.toPath(((IURIEditorInput) input).getURI());
			return uriPath.toOSString();
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Get source handle from input in form that can be used in marker-ups
	 *
	 * @param input
	 *            contains the reference to source file for which marker-ups should be placed
	 *
	 * @return the source handle associated with <code>input</code>, or an empty string if there is
	 *         no mechanism for mapping <code>input</code> to a source handle
	 */
	protected String getSourceHandle(final IEditorInput input) throws CoreException {

		// Unlike getCfgRelativeSourceHandle, these handles are absolute and not relative to the
		// configuration project.
		if (input instanceof IFileEditorInput) {
			return ((IFileEditorInput) input).getFile().getLocation().toPortableString();
		}
		if (input instanceof IStorageEditorInput) {
			return ((IStorageEditorInput) input).getStorage().getFullPath().toPortableString();
		}
		if (input instanceof IPathEditorInput) {
			return ((IPathEditorInput) input).getPath().toPortableString();
		}
		if (input instanceof IURIEditorInput) {
			IPath uriPath = URIUtil.toPath(((IURIEditorInput) input).getURI());
			if (uriPath != null) {
				return uriPath.toOSString();
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * For non-file inputs the project is found by the C project name of the current debug
	 * process's first thread's top stack frame. Any exception along that chain yields null.
	 */
	protected IProject getProjectForInput(final IEditorInput input) {
		if (input instanceof IFileEditorInput) {
			return ((IFileEditorInput) input).getFile().getProject();
		} else {

			String proj_name_expected = null;

			try {
				proj_name_expected = ((ITranslationUnit) DebugUITools.getCurrentProcess().getLaunch()
						.getSourceLocator().getSourceElement(DebugUITools.getCurrentProcess()
								.getLaunch().getDebugTarget().getThreads()[0].getTopStackFrame()))
						.getCProject().getElementName();
			} catch (Exception e) {
				return null;
			}

			final IProject[] projs = ResourcesPlugin.getWorkspace().getRoot().getProjects();

			// The name is matched against workspace projects; no match yields null.
			for (int j = 0; j < projs.length; j++) {
				if (proj_name_expected.equals(projs[j].getName())) {
					return projs[j];
				}
			}
		}
		return null;
	}

	/**
	 * Get relative path
	 *
	 * @param home
	 * 			origin path
	 * @param absolutePath
	 * 			path that will be converted in relative path
	 * @return relative path in form ../../../folder1/folder2/file.ext
	 */
	private String getRelativePath(final IPath home, final IPath absolutePath) {

		// Example: home /ws/proj and file /ws/src/a.c share 1 segment, and home has 2. That gives
		// one "../" plus "src/a.c", so "../src/a.c".
		int commonSegs = home.matchingFirstSegments(absolutePath);
		if (commonSegs > 0) {
			String relativePath = "";
			if (commonSegs < home.segmentCount()) {
				for (int i = 0; i < home.segmentCount() - commonSegs; i++) {
					relativePath += "../";
				}
			}
			// The device is dropped so the relative part carries no drive prefix.
			relativePath += absolutePath.removeFirstSegments(commonSegs).setDevice(null)
					.toPortableString();
			return relativePath;
		} else {
			// With no common leading segment the path is returned unchanged, in portable form.
			return absolutePath.toPortableString();
		}
	}
	
	/**
	 * Convert file path to resource path
	 * 
	 * @param fileName
	 *            file path
	 * @return path to resource
	 */
	public IResource getAddressAnalysispointResource(final String fileName) {

		// A null, invalid or unmatched name yields the workspace root, so this never returns null.
		if (fileName != null) {
			IPath path = new Path(fileName);
			if (path.isValidPath(fileName)) {
				URI pathURI = URIUtil.toURI(path);
				IFile files[] = ResourcesPlugin.getWorkspace().getRoot()
						.findFilesForLocationURI(pathURI);
				if (files.length > 0) {
					return files[0];
				}
			}
		}
		return ResourcesPlugin.getWorkspace().getRoot();
	}

	@Override
	/**
	 * This method is used for context menu action enabling. Returns true only if the platform
	 * of the selected source's project (or of the active debug launch configuration) supports
	 * trace points.
	 */
	public boolean canToggleAnalysispoints(final IWorkbenchPart part, final ISelection selection) {

		// part is instance of IDisassembyPart
		// the operation should be done for disassembly view
		if (part instanceof IDisassemblyPart) {

			// In disassembly, the source file's project decides. Without a source file the active
			// debug target's launch configuration decides, and false otherwise.
			IDisassemblySelection disSel = CDebugUIUtils.getDisasemblySelection(
					(IDisassemblyPart) part, selection);
			if (disSel == null) {
				return false;
			}

			if (disSel.getSourceFile() != null) {
				IProject proj = disSel.getSourceFile().getProject();
				return AnalysispointManagerUtils.platformHasTracepoints(proj);
			} 
			ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
			if ((target != null) && (target.getLaunch() != null)
					&& (target.getLaunch().getLaunchConfiguration() != null)) {
				return AnalysispointManagerUtils.platformHasTracepoints(target.getLaunch()
						.getLaunchConfiguration());
			}
			
		} else if (part instanceof IEditorPart && selection != null) {

			// Only text editors with a non-null selection and a resolvable project can be enabled.
			if (part instanceof ITextEditor) {
				IProject proj = AnalysispointManagerUtils
						.getProjectFromEditor((ITextEditor) part);
				if (proj != null) {
					return AnalysispointManagerUtils.platformHasTracepoints(proj);
				}
			}
		}
		return false;
	}
	
	/**
	 * A null project or one with no configuration shows an information dialog and returns false.
	 * Otherwise it returns true with no dialog.
	 */
	public boolean validProject(final IProject proj, Shell parentShell) {
		boolean isValid = true;

		if (proj != null) {
			// get configuration list into project folder
			ArrayList<IFile> configList = AnalysispointManagerUtils.getAnalysispointsConfigInFolder(proj);

			/*
			 * No analysis point configuration in the project
			 */
			if (configList.size() == 0) {
				String title = AnalysispointsPlugin.getUIResourceBundle().getString(
						"analysispoints.dialog.error.toggle.title"); //$NON-NLS-1$
				String message = AnalysispointsPlugin.getUIResourceBundle().getString(
						"analysispoints.dialog.error.toggle.nodatasource.message"); //$NON-NLS-1$
				MessageDialog dialog = new MessageDialog(parentShell, title, null,
						message, MessageDialog.INFORMATION, new String[] {IDialogConstants.OK_LABEL}, 0);
				dialog.open();

				isValid = false;
			}
		} else {
			String title = AnalysispointsPlugin.getUIResourceBundle().getString(
					"analysispoints.dialog.error.toggle.title"); //$NON-NLS-1$
			String message = AnalysispointsPlugin.getUIResourceBundle().getString(
					"analysispoints.dialog.error.disassembly.toggle.noproject.message"); //$NON-NLS-1$
			MessageDialog dialog = new MessageDialog(parentShell, title, null,
					message, MessageDialog.INFORMATION, new String[] {IDialogConstants.OK_LABEL}, 0);
			dialog.open();

			isValid = false;
		}
		return isValid;
	}
}
