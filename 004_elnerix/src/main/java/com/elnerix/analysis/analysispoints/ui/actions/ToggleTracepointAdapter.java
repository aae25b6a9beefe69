/*
 * Sets, retypes and removes trace start, stop and mem points for the line or address selected in a
 * source editor or in one of three disassembly views. toggleLineTracepoints branches on the kind
 * of workbench part and resolves a project, a resource, a source handle and a line or address for
 * the selection. It then asks AIModel whether a point already exists there. An existing point with
 * the same action is removed and one with a different action is retyped; otherwise a new line or
 * address point is created. In most branches, before a point is retyped or created, every analysis
 * point of the project is scanned so that an older start or stop point is removed after the user
 * confirms and an older mem point is removed silently. Failures leave a localized text in
 * errorMessage, which ends as a CoreException with code 120, while the disassembly-part branch
 * passes its selection data through the static dissasemblyViewAttributes object, built and cleared
 * on each call.
 */
package com.elnerix.analysis.analysispoints.ui.actions;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.DataSourceRegistry;
import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.analysispoints.Tracepoint;
import com.elnerix.analysis.analysispoints.model.IAddressTracepoint;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.analysispoints.model.ILineTracepoint;
import com.elnerix.analysis.analysispoints.model.ITracepoint;
import com.elnerix.analysis.analysispoints.ui.dialogs.AnalysispointsSettingsDialog;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TracepointMemoryAttributesRec;
import com.elnerix.analysis.utils.Address;
import com.elnerix.analysis.utils.CommonConstants;
import com.elnerix.analysis.views.disassembly.AnalysisDisassemblyEditorInput;
import com.elnerix.analysis.views.disassembly.AnalysisDisassemblyView;

import java.net.URI;
import java.util.ArrayList;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.IBinaryParser;
import org.eclipse.cdt.core.model.ITranslationUnit;
import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.internal.ui.CDebugUIUtils;
import org.eclipse.cdt.debug.internal.ui.views.disassembly.DisassemblyEditorInput;
import org.eclipse.cdt.debug.internal.ui.views.disassembly.DisassemblyView;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblyPart;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblySelection;
import org.eclipse.cdt.internal.ui.util.ExternalEditorInput;
import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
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
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPathEditorInput;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.editors.text.ILocationProvider;
import org.eclipse.ui.texteditor.IEditorStatusLine;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Implements IToggleTracepointTarget. It adds actions for set/clear Tracepoints and for set/clear Memory Tracing points
 * in source editors and disassembly views.
 */
@SuppressWarnings("restriction")
public class ToggleTracepointAdapter
	implements IToggleTracepointTarget
{
	int has_exception=0;
	 /**
	  * Single shared instance, created on the first getInstance call and kept for the life of the
	  * class.
	  */
	 private  static ToggleTracepointAdapter ref;
	 /**
	  * Object of the Debuger Disassembly view attributes. 
	  */
     protected static DebuggerDissasemblyViewAttributes dissasemblyViewAttributes = null;
     
	/**
	 * Sets a Trace start Point on the current caret line in the
	 * case IWorkbenchPart is an editor.
	 * @param part The IWorkbenchPart object.
	 * @param selection The ISelection object.
	 * @throws CoreException is thrown when the tracepoint cannot be toggled.
	 */
	public void toggleTraceStartPoint(IWorkbenchPart part, ISelection selection)
			throws CoreException {
		// Delegates with action "start", so a second call on a line that already holds a start
		// point removes it instead of adding another.
		toggleLineTracepoints(part, selection, "start");

	}

	/**
	 * Sets a Trace stop Point on the current caret line in the
	 * case IWorkbenchPart is an editor.
	 * @param part The IWorkbenchPart object.
	 * @param selection The ISelection object.
	 * @throws CoreException is thrown when the tracepoint cannot be toggled.
	 */
	public void toggleTraceStopPoint(IWorkbenchPart part, ISelection selection)
			throws CoreException {
		// Delegates with action "stop"; the same toggle rule applies, so repeating the call on the
		// same line removes the stop point.
		toggleLineTracepoints(part, selection, "stop");

	}

	/**
	 * Sets a Trace Mem Point. This is the initial call.
	 * @param part The IWorkbenchPart object.
	 * @param address The IAddress object to be statrt tracing from.
	 * @param proj The possible Project.
	 * @param attr The TracepointMemoryAttributesRec object with the memory tracing parameters.
	 * @throws CoreException The used methods could throw Core Exceptions.
	 */
	public void toggleTraceMemPoint(IWorkbenchPart part, IAddress address,
			IProject proj, TracepointMemoryAttributesRec attr, String type)
			throws CoreException {
		// Receives the point that was retyped or created, or null when an existing point with the
		// same action was removed or the user declined a replacement.
		ITracepoint tp = null;

		tp = toggleDisassemblyOrMemTracepoint(address, part, null,
				proj, 0, type, false);
		// The cast runs before the null check, so a null tp raises an exception here that is
		// caught and printed, and the check below then skips the manager call.
		try {
			((Tracepoint) tp).memoryAttributes = attr;
		}
		catch(Exception e) {
			System.out.println(e.getStackTrace());
		}
		// The memory attributes reach the tracepoint manager only when a point survived the toggle
		// and attributes were supplied.
		if ((tp != null) && (attr != null))	{
			AnalysisPlugin.getInstance().getTracepointManager()
					.setTracepointMemoryProperties(tp, attr);
		}
	}
	
	/**
	 * Sets a new Trace Mem Point. This function does nothing more then the {@link #toggleTraceMemPoint}.
	 * @param part
	 * @param address
	 * @param proj
	 * @param attr
	 * @param type
	 * @throws CoreException
	 */
	
	public  void setNewTraceMemPoint(IWorkbenchPart part, IAddress address,
			IProject proj, TracepointMemoryAttributesRec attr, String type)
			throws CoreException {
		// Receives the retyped or created point, or null when the toggle removed a point or was
		// declined.
		ITracepoint tp = null;

		// setNewMarker is false here as well, so an existing point at the address with the same
		// action is removed rather than a second point being added.
		tp = toggleDisassemblyOrMemTracepoint(address, part, null,
				proj, 0, type, false);
		// A null tp makes the cast fail; the exception is caught and printed, and the null check
		// below skips the manager.
		try {
			((Tracepoint) tp).memoryAttributes = attr;
		}
		catch(Exception e) {
			System.out.println(e.getStackTrace());
		}
		// Properties are forwarded only for a real point with non-null attributes.
		if ((tp != null) && (attr != null))	{
			AnalysisPlugin.getInstance().getTracepointManager()
					.setTracepointMemoryProperties(tp, attr);
		}
	}
	
	/**
	 * Searches the currently installed trace points to see if any trace point 
	 * with "mem" attribute exists in the given project space.
	 * @param proj The IProject object.
	 * @return Returns the address, in the string format, of an existing trace 
	 * 		   point with a "mem" traceaction in the given project or null if 
	 * 		   trace point with "mem" traceaction does not exist.
	 * @throws CoreException
	 */
	public String projectHasTraceMemPoint(IProject proj) throws CoreException {
		IAnalysispoint[] tpa = null;

		// Reads every analysis point registered under this plugin's identifier, across all
		// projects.
		tpa = AnalysisPlugin.getInstance().getAnalysispointManager()
				.getAnalysispoints(AIModel.getPluginIdentifier());
		// The scan stops at the first match in the order the manager returns them, so with several
		// mem points only the first one's address is reported.
		for (int i = 0; i < tpa.length; i++) {
			// Address points and line points are checked the same way; any element that is not an
			// IAddressTracepoint is cast to ILineTracepoint, and another kind would fail that cast
			// with a ClassCastException.
			if (tpa[i] instanceof IAddressTracepoint) {
				IAddressTracepoint tp = (IAddressTracepoint) tpa[i];
				IProject tp_proj = tp.getMarker().getResource().getProject();
				// Projects are compared by reference, and the action "mem" is matched without
				// regard to case, so "MEM" also counts.
				if ((tp_proj == proj)
						&& (tp.getTraceAction().equalsIgnoreCase("mem")))
					return tp.getAddress();
			} else {
				// Every element that is not an address point takes this cast.
				ILineTracepoint tp = (ILineTracepoint) tpa[i];
				IProject tp_proj = tp.getMarker().getResource().getProject();
				if ((tp_proj == proj)
						&& (tp.getTraceAction().equalsIgnoreCase("mem")))
					return tp.getAddress();
			}
		}
		// Reached when no point in the project has the mem action, including when the manager
		// holds no points at all.
		return null;
	}

	/**
	 * Set on each toggle from a text editor and read for dialog shells in that branch; it keeps
	 * the last editor between calls.
	 */
	ITextEditor textEditor= null;
	
	/**
	 *@return The shared instance object of the Toggle Tracepoint Adapter. 
	 */
	public synchronized static ToggleTracepointAdapter getInstance(){
	      // The method is synchronized on the class, so concurrent first calls still create only
	      // one instance.
	      if(ref == null){
	         ref = new ToggleTracepointAdapter();
	      }
	      return ref;
	   
	}
	

	/**
	 * Each successful branch returns early, and each branch that ends in an info dialog also
	 * returns; only the branches that set errorMessage fall through to the throw at the end. The
	 * selection is cast to ITextSelection in the editor and disassembly view branches without a
	 * type check, so callers must pass a text selection there.
	 */
	@Override
	public void toggleLineTracepoints(IWorkbenchPart part,	ISelection selection, String traceAction) throws CoreException {
		IDocument document;
		IProject proj;
		// Starts empty; a failing branch replaces it with a localized text from the message bundle
		// before control reaches the throw.
		String errorMessage = "";
		
		// Source editors come first, so a part that is both a text editor and a disassembly part
		// is handled as an editor.
		if (part instanceof ITextEditor) {
			textEditor= (ITextEditor)part;
			IEditorInput input = textEditor.getEditorInput();
			// A file opened from outside the workspace has no project, so the user picks one or
			// more projects in the settings dialog and the toggle runs once for each chosen
			// project.
			if(input instanceof ExternalEditorInput){
				AnalysispointsSettingsDialog settigsDialog = new AnalysispointsSettingsDialog(textEditor.getSite().
						getShell(), CommonConstants.AnalysisPointType.ANALYSIS_POINT_TP);
				settigsDialog.open();
				IProject[] projects = settigsDialog.getResult();
				// A null result means the dialog was cancelled; nothing is changed.
				if(projects == null){
					return;
				}
				// Projects are handled in the order the dialog returns them, and a return inside
				// the loop leaves the remaining projects untouched while keeping changes already
				// made to earlier ones.
				for(int i=0; i<projects.length; i++){
					// A null entry stops the whole loop with an info dialog; projects handled
					// before it keep their changes.
					if(projects[i] == null){
						String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.title");
						String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.noproject.message");
						MessageDialog dialog = new MessageDialog(textEditor.getSite().getShell(), title, null, message, MessageDialog.INFORMATION,
								new String[] { IDialogConstants.OK_LABEL }, 0);
						dialog.open();
						return;
					}
					{
						// A project counts as usable when any file with the extension "datasource"
						// exists in its folder tree; in this branch the data source's
						// trace-enabled flag is not read.
						int dsCount = getDataSourcesInProject(projects[i]).size();
						if(dsCount == 0){
							// The project name in brackets tells the user which of the chosen
							// projects failed.
							String title = "[" + projects[i].getName().toString() + "] " +
							AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.title");
							String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.nodatasource.message");
							MessageDialog dialog = new MessageDialog(textEditor.getSite().getShell(), title, null, message, MessageDialog.INFORMATION,
									new String[] { IDialogConstants.OK_LABEL }, 0);
							dialog.open();
							return;
						}
					}
					if (input == null) {
						errorMessage = AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Empty_editor_1");
					} else{
						// The document is needed by the location verifier to judge whether the
						// caret line can hold a tracepoint.
						document =textEditor.getDocumentProvider().getDocument(input);
						if (document == null)	{
							errorMessage = AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Missing_document_1");
						} else {
										
							/*
							 * The selected line must be a valid tracepoint location,
							 * otherwise an "Invalid line" error is set.
							 */
							TracepointLocationVerifier bv = new TracepointLocationVerifier();
							
							// The verifier receives the selection's start line, and a result of -1
							// is treated as an invalid location.
							int lineNumber = bv.getValidLineTracepointLocation(document, ((ITextSelection) selection).getStartLine());
							if (lineNumber == -1) {
								errorMessage = AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Invalid_line_1");
							} else {
								// For external inputs the handle is the absolute portable path of
								// the file, for example "C:/src/a.c".
								String sourceHandle = getSourceHandle(input);
								// Existing points are looked up by handle, project and line, so
								// the same file line can hold separate points in different
								// projects.
								ILineTracepoint tracepoint = AIModel.lineTracepointExists(sourceHandle,projects[i], lineNumber);
								if (tracepoint != null) {
									// The actions are compared exactly here, while the conflict
									// scan below ignores case.
									if (tracepoint.getTraceAction().equals(traceAction)) {
										// Same action on the same line: the toggle turns the point
										// off.
										AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint, true);
									} else {
										// Different action: the existing point is retyped, but
										// first the project's other points holding the new action
										// are cleared.
										IAnalysispoint[] tpa = AnalysisPlugin.getInstance().getAnalysispointManager()
												.getAnalysispoints(AIModel.getPluginIdentifier());

										// Counters for each action in this project; the tmp_
										// variables keep the last matching point seen, which is
										// the one offered for removal.
										int tp_start_count = 0;
										int tp_stop_count = 0;
										int tp_mem_count = 0;
										ILineTracepoint tmp_tp_start = null;
										ILineTracepoint tmp_tp_stop = null;
										ILineTracepoint tmp_tp_mem = null;
										// Address points and line points are both counted, so one
										// start point per project is kept across source and
										// disassembly locations.
										for (int j = 0; j < tpa.length; j++) {
											if (tpa[j] instanceof IAddressTracepoint) {
												IAddressTracepoint tp = (IAddressTracepoint) tpa[j];
												IProject tp_proj = tp.getMarker().getResource().getProject();
												if (tp_proj == projects[i]) {
													if (tp.getTraceAction().equalsIgnoreCase("start")) {
														tp_start_count++;
														tmp_tp_start = tp;
													}
													if (tp.getTraceAction().equalsIgnoreCase("stop")) {
														tp_stop_count++;
														tmp_tp_stop = tp;
													}
													if (tp.getTraceAction().equalsIgnoreCase("mem")) {
														tp_mem_count++;
														tmp_tp_mem = tp;
													}
												}
											} else {
												ILineTracepoint tp = (ILineTracepoint) tpa[j];
												IProject tp_proj = tp.getMarker().getResource().getProject();
												if (tp_proj == projects[i]) {
													if (tp.getTraceAction().equalsIgnoreCase("start")) {
														tp_start_count++;
														tmp_tp_start = tp;
													}
													if (tp.getTraceAction().equalsIgnoreCase("stop")) {
														tp_stop_count++;
														tmp_tp_stop = tp;
													}
													if (tp.getTraceAction().equalsIgnoreCase("mem")) {
														tp_mem_count++;
														tmp_tp_mem = tp;
													}
												}
											}
										}
										// Example: asking for "start" while another line already
										// holds a start point shows a question dialog; button
										// index 0 (OK) removes the old start point, and any other
										// result ends the method with nothing changed.
										if ((traceAction.equalsIgnoreCase("start")) && (tp_start_count > 0)) {
											String title = "[" + projects[i].getName().toString() + "] "+AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggleA.title");
											String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.alreadyinstalledA.message");
											MessageDialog dialog = new MessageDialog(textEditor.getSite().getShell(), title, null, message, MessageDialog.QUESTION,
													new String[] { IDialogConstants.OK_LABEL, IDialogConstants.NO_LABEL }, 0);
											int idx = dialog.open();
											if (idx != 0) return;
											AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tmp_tp_start, true);
										}
										// Same confirmation for an existing stop point, using the
										// second pair of resource keys.
										if ((traceAction.equalsIgnoreCase("stop")) && (tp_stop_count > 0)) {
											String title = "[" + projects[i].getName().toString() + "] "+AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggleB.title");
											String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.alreadyinstalledB.message");
											MessageDialog dialog = new MessageDialog(textEditor.getSite().getShell(), title, null, message, MessageDialog.QUESTION,
													new String[] { IDialogConstants.OK_LABEL, IDialogConstants.NO_LABEL }, 0);
											int idx = dialog.open();
											if (idx != 0) return;
											AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tmp_tp_stop, true);
										}
										// An older mem point is removed without asking.
										if ((traceAction.equalsIgnoreCase("mem")) && (tp_mem_count > 0)) {
											AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tmp_tp_mem, true);
										}
										// Retyping keeps the point's location and only changes its
										// action.
										tracepoint.setTraceAction(traceAction);
									}
								} else {
									/*
									 * Only one start, stop and mem tracepoint
									 * is kept per project
									 */
									IAnalysispoint[] tpa = AnalysisPlugin.getInstance().getAnalysispointManager()
											.getAnalysispoints(AIModel.getPluginIdentifier());

									// Counters and last-seen points per action for the chosen
									// project.
									int tp_start_count = 0;
									int tp_stop_count = 0;
									int tp_mem_count = 0;
									ILineTracepoint tmp_tp_start = null;
									ILineTracepoint tmp_tp_stop = null;
									ILineTracepoint tmp_tp_mem = null;
									for (int j = 0; j < tpa.length; j++) {
										if (tpa[j] instanceof IAddressTracepoint) {
											IAddressTracepoint tp = (IAddressTracepoint) tpa[j];
											IProject tp_proj = tp.getMarker().getResource().getProject();
											if (tp_proj == projects[i]) {
												if (tp.getTraceAction().equalsIgnoreCase("start")) {
													tp_start_count++;
													tmp_tp_start = tp;
												}
												if (tp.getTraceAction().equalsIgnoreCase("stop")) {
													tp_stop_count++;
													tmp_tp_stop = tp;
												}
												if (tp.getTraceAction().equalsIgnoreCase("mem")) {
													tp_mem_count++;
													tmp_tp_mem = tp;
												}
											}
										} else {
											ILineTracepoint tp = (ILineTracepoint) tpa[j];
											IProject tp_proj = tp.getMarker().getResource().getProject();
											if (tp_proj == projects[i]) {
												if (tp.getTraceAction().equalsIgnoreCase("start")) {
													tp_start_count++;
													tmp_tp_start = tp;
												}
												if (tp.getTraceAction().equalsIgnoreCase("stop")) {
													tp_stop_count++;
													tmp_tp_stop = tp;
												}
												if (tp.getTraceAction().equalsIgnoreCase("mem")) {
													tp_mem_count++;
													tmp_tp_mem = tp;
												}
											}
										}
									}
									// Declining the replacement of a start point returns before
									// the new point is created, and also skips the remaining
									// chosen projects.
									if ((traceAction.equalsIgnoreCase("start")) && (tp_start_count > 0)) {
										String title = "[" + projects[i].getName().toString() + "] "+AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggleA.title");
										String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.alreadyinstalledA.message");
										MessageDialog dialog = new MessageDialog(textEditor.getSite().getShell(), title, null, message, MessageDialog.QUESTION,
												new String[] { IDialogConstants.OK_LABEL, IDialogConstants.NO_LABEL }, 0);
										int idx = dialog.open();
										if (idx != 0) return;
										AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tmp_tp_start, true);
									}
									// Same for a stop point: OK removes the old one, any other
									// button leaves everything as it is.
									if ((traceAction.equalsIgnoreCase("stop")) && (tp_stop_count > 0)) {
										String title = "[" + projects[i].getName().toString() + "] "+AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggleB.title");
										String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.alreadyinstalledB.message");
										MessageDialog dialog = new MessageDialog(textEditor.getSite().getShell(), title, null, message, MessageDialog.QUESTION,
												new String[] { IDialogConstants.OK_LABEL, IDialogConstants.NO_LABEL }, 0);
										int idx = dialog.open();
										if (idx != 0) return;
										AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tmp_tp_stop, true);
									}
									// A mem point is replaced silently.
									if ((traceAction.equalsIgnoreCase("mem")) && (tp_mem_count > 0)) {
										AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tmp_tp_mem, true);
									}

									// For an external file the full path is the same absolute path
									// used as the source handle.
									String fullPath = ((ExternalEditorInput) input).getPath().toPortableString(); 
									AIModel.createLineTracepoint(sourceHandle, fullPath, projects[i], lineNumber, true, traceAction, true);
								}
							}
						}
					}
				}
				// The external-input branch ends here; the code below deals with inputs whose
				// project can be resolved.
				return;
			}
			// File inputs give their own project, disassembly inputs the project of the matching
			// workspace file, and other inputs the project of the current debug process's top
			// stack frame; null means none could be found.
			proj = getProjectForInput(input);
			if(proj == null){
				String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.title");
				String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.noproject.message");
				MessageDialog dialog = new MessageDialog(textEditor.getSite().getShell(), title, null, message, MessageDialog.INFORMATION,
						new String[] { IDialogConstants.OK_LABEL }, 0);
				dialog.open();
				return;
			}
			{
				// Two checks must pass: the project must contain at least one data source file,
				// and at least one of those must be trace enabled in the registry.
				int dsCount = getDataSourcesInProject(proj).size();
				if(dsCount == 0){
					String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.title");
					String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.nodatasource.message");
					MessageDialog dialog = new MessageDialog(textEditor.getSite().getShell(), title, null, message, MessageDialog.INFORMATION,
							new String[] { IDialogConstants.OK_LABEL }, 0);
					dialog.open();
					return;
				} else {
					boolean boTraceProfileEnabled = false;
					DataSourceDef datasource = null;
					// The project tree is scanned again to get the file list itself.
					ArrayList<IFile> dsFiles = getDataSourcesInProject(proj);
					// The loop stops at the first data source whose registry entry has tracing
					// enabled.
					for(int loopCnt = 0; loopCnt <  dsCount; loopCnt++){
						String dsFullPath = dsFiles.get(loopCnt).getFullPath().toPortableString();
						DataSourceRegistry dsRegInstance =DataSourceRegistry.getInstance();
						// The registry is keyed by the data source's full workspace path in
						// portable form.
						datasource = dsRegInstance.getDataSourceFromFullPath(dsFullPath);
						if(datasource.getTraceEnabled() == true) {
							boTraceProfileEnabled = true;
							break;
						}
					}
					// When no data source is trace enabled, the same "no data source" message is
					// shown as when there are none.
					if(!boTraceProfileEnabled) {
						String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.title");
						String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.nodatasource.message");
						MessageDialog dialog = new MessageDialog(textEditor.getSite().getShell(), title, null, message, MessageDialog.INFORMATION,
								new String[] { IDialogConstants.OK_LABEL }, 0);
						dialog.open();
						return;						
					} 
				}
			}			

			if (input == null)
				errorMessage =  AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Empty_editor_1");
			else {
				// The document lets the verifier check the caret line.
				document = textEditor.getDocumentProvider().getDocument(input);
				if (document == null)
					errorMessage =  AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Missing_document_1");
				else {
					// Gives the editor's workspace file, the marker resource of an external input,
					// or the workspace root when nothing matches.
					IResource resource = getResource(textEditor);

					// Workspace level tracepoints are attached to the project instead
					if (resource.equals(ResourcesPlugin.getWorkspace().getRoot()))
						if (proj != null)
							resource =proj;
					if (resource == null)
						errorMessage = AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Missing_resource_1");
					else {
						/*
						 * The selected line must be a valid tracepoint location,
						 * otherwise an "Invalid line" error is set.
						 */
						TracepointLocationVerifier bv = new TracepointLocationVerifier();
						// Starts at -1, the value the code treats as an invalid line.
						int lineNumber = -1;
						lineNumber = bv.getValidLineTracepointLocation(document,((ITextSelection) selection).getStartLine());
						if (lineNumber == -1)
							errorMessage = AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Invalid_line_1");
						else {
							// Workspace inputs use a handle relative to the project location, for
							// example "src/a.c" for /ws/p/src/a.c in a project located at /ws/p.
							String sourceHandle = "";
							if(input instanceof ExternalEditorInput){
								sourceHandle = getSourceHandle(input); 
							}else {
								sourceHandle = getDSRelativeSourceHandle(input);
							}
							// The lookup uses the resolved resource (a file, or the project in
							// place of the workspace root) instead of the project.
							ILineTracepoint tracepoint = AIModel
									.lineTracepointExists(sourceHandle,
											resource, lineNumber);
							if (tracepoint != null) {
								// Same action: the point is switched off.
								if (tracepoint.getTraceAction().equals(
										traceAction))
									AnalysisPlugin
											.getInstance()
											.getAnalysispointManager()
											.removeAnalysispoint(
													tracepoint,
													true);
								else {
									/*
									 * Only one start, stop and mem tracepoint
									 * is kept per project
									 */
									IAnalysispoint[] tpa = AnalysisPlugin.getInstance().getAnalysispointManager()
											.getAnalysispoints(AIModel.getPluginIdentifier());

									// The conflict scan compares each point's project with proj,
									// not with the resource the new point hangs on.
									int tp_start_count = 0;
									int tp_stop_count = 0;
									int tp_mem_count = 0;
									ILineTracepoint tmp_tp_start = null;
									ILineTracepoint tmp_tp_stop = null;
									ILineTracepoint tmp_tp_mem = null;
									// Same counting of start, stop and mem points as in the other
									// branches.
									for (int i = 0; i < tpa.length; i++) {
										if (tpa[i] instanceof IAddressTracepoint) {
											IAddressTracepoint tp = (IAddressTracepoint) tpa[i];
											IProject tp_proj = tp.getMarker()
													.getResource().getProject();
											if (tp_proj == proj) {
												if (tp.getTraceAction()
														.equalsIgnoreCase(
																"start")) {
													tp_start_count++;
													tmp_tp_start = tp;
												}
												if (tp.getTraceAction()
														.equalsIgnoreCase(
																"stop")) {
													tp_stop_count++;
													tmp_tp_stop = tp;
												}
												if (tp.getTraceAction()
														.equalsIgnoreCase("mem")) {
													tp_mem_count++;
													tmp_tp_mem = tp;
												}
											}
										} else {
											ILineTracepoint tp = (ILineTracepoint) tpa[i];
											IProject tp_proj = tp.getMarker()
													.getResource().getProject();
											if (tp_proj == proj) {
												if (tp.getTraceAction()
														.equalsIgnoreCase(
																"start")) {
													tp_start_count++;
													tmp_tp_start = tp;
												}
												if (tp.getTraceAction()
														.equalsIgnoreCase(
																"stop")) {
													tp_stop_count++;
													tmp_tp_stop = tp;
												}
												if (tp.getTraceAction()
														.equalsIgnoreCase("mem")) {
													tp_mem_count++;
													tmp_tp_mem = tp;
												}
											}
										}
									}
									// In this branch the dialog title has no project prefix, since
									// only one project is involved.
									if ((traceAction
											.equalsIgnoreCase("start"))
											&& (tp_start_count > 0)) {
										
										String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggleA.title");
										String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.alreadyinstalledA.message");
										MessageDialog dialog = new MessageDialog(textEditor.getSite().getShell(), title,
												null, message, MessageDialog.QUESTION,
												new String[] {IDialogConstants.OK_LABEL, IDialogConstants.NO_LABEL},
												0);
										int idx = dialog.open();
										if (idx != 0)
											return;
										// Reached only after the user chose OK.
										AnalysisPlugin
												.getInstance()
												.getAnalysispointManager()
												.removeAnalysispoint(
														tmp_tp_start, true);
									}
									if ((traceAction
											.equalsIgnoreCase("stop"))
											&& (tp_stop_count > 0)) {
										String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggleB.title");
										String message = AnalysisPlugin
												.getUIResourceBundle()
												.getString("analysispoints.dialog.error.toggle.alreadyinstalledB.message");
										MessageDialog dialog = new MessageDialog(
												textEditor.getSite().getShell(), title,
												null, message,
												MessageDialog.QUESTION,
												new String[] { IDialogConstants.OK_LABEL, IDialogConstants.NO_LABEL },
												0);
										int idx = dialog.open();
										if (idx != 0)
											return;
										AnalysisPlugin
												.getInstance()
												.getAnalysispointManager()
												.removeAnalysispoint(
														tmp_tp_stop, true);
									}
									// Older mem points of the project are removed without a
									// question.
									if ((traceAction.equalsIgnoreCase("mem"))
											&& (tp_mem_count > 0)) {
										AnalysisPlugin
												.getInstance()
												.getAnalysispointManager()
												.removeAnalysispoint(
														tmp_tp_mem, true);
									}

									// The point stays on its line and takes the new action.
									tracepoint.setTraceAction(traceAction);
								}
							} else {
								// No existing point: run the conflict scan, then create the new
								// line point.
								IAnalysispoint[] tpa = AnalysisPlugin
										.getInstance().getAnalysispointManager()
										.getAnalysispoints(AIModel.getPluginIdentifier());

								int tp_start_count = 0;
								int tp_stop_count = 0;
								int tp_mem_count = 0;
								ILineTracepoint tmp_tp_start = null;
								ILineTracepoint tmp_tp_stop = null;
								ILineTracepoint tmp_tp_mem = null;
								// Counts this project's points by action and keeps the last one of
								// each.
								for (int i = 0; i < tpa.length; i++) {
									if (tpa[i] instanceof IAddressTracepoint) {
										IAddressTracepoint tp = (IAddressTracepoint) tpa[i];
										IProject tp_proj = tp.getMarker()
												.getResource().getProject();
										if (tp_proj == proj) {
											if (tp.getTraceAction()
													.equalsIgnoreCase("start")) {
												tp_start_count++;
												tmp_tp_start = tp;
											}
											if (tp.getTraceAction()
													.equalsIgnoreCase("stop")) {
												tp_stop_count++;
												tmp_tp_stop = tp;
											}
											if (tp.getTraceAction()
													.equalsIgnoreCase("mem")) {
												tp_mem_count++;
												tmp_tp_mem = tp;
											}
										}
									} else {
										ILineTracepoint tp = (ILineTracepoint) tpa[i];
										IProject tp_proj = tp.getMarker()
												.getResource().getProject();
										if (tp_proj == proj) {
											if (tp.getTraceAction()
													.equalsIgnoreCase("start")) {
												tp_start_count++;
												tmp_tp_start = tp;
											}
											if (tp.getTraceAction()
													.equalsIgnoreCase("stop")) {
												tp_stop_count++;
												tmp_tp_stop = tp;
											}
											if (tp.getTraceAction()
													.equalsIgnoreCase("mem")) {
												tp_mem_count++;
												tmp_tp_mem = tp;
											}
										}
									}
								}
								if ((traceAction.equalsIgnoreCase("start"))
										&& (tp_start_count > 0)) {
									String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggleA.title");
									String message = AnalysisPlugin
											.getUIResourceBundle()
											.getString("analysispoints.dialog.error.toggle.alreadyinstalledA.message");
									MessageDialog dialog = new MessageDialog(
											textEditor.getSite().getShell(), title,
											null, message,
											MessageDialog.QUESTION,
											new String[] {IDialogConstants.OK_LABEL, IDialogConstants.NO_LABEL},
											0);
									int idx = dialog.open();
									if (idx != 0)
										return;
									AnalysisPlugin
											.getInstance()
											.getAnalysispointManager()
											.removeAnalysispoint(tmp_tp_start,
													true);
								}
								// Same confirmation for stop points.
								if ((traceAction.equalsIgnoreCase("stop"))
										&& (tp_stop_count > 0)) {
									String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggleB.title");
									String message = AnalysisPlugin
											.getUIResourceBundle()
											.getString("analysispoints.dialog.error.toggle.alreadyinstalledB.message");
									MessageDialog dialog = new MessageDialog(
											textEditor.getSite().getShell(), title,
											null, message,
											MessageDialog.QUESTION,
											new String[] { IDialogConstants.OK_LABEL, IDialogConstants.NO_LABEL },
											0);
									int idx = dialog.open();
									if (idx != 0)
										return;
									AnalysisPlugin
											.getInstance()
											.getAnalysispointManager()
											.removeAnalysispoint(tmp_tp_stop,
													true);
								}
								// Mem points are replaced without asking.
								if ((traceAction.equalsIgnoreCase("mem"))
										&& (tp_mem_count > 0)) {
									AnalysisPlugin.getInstance()
											.getAnalysispointManager()
											.removeAnalysispoint(tmp_tp_mem,
													true);
								}

								// The full path is the absolute location, while the source handle
								// above is project relative.
								String fullPath = "";
								if(input instanceof ExternalEditorInput){
									fullPath = ((ExternalEditorInput)input).getPath().toPortableString(); 
								}else{
									fullPath = getSourceHandle(input);
								}
								// The new point is attached to the resolved resource at the
								// verified line.
								AIModel.createLineTracepoint(sourceHandle, fullPath,
										resource, lineNumber, true, traceAction,
										true);
							}
							// The toggle is done, so the throw at the end is skipped.
							return;
						}
					}
				}
			}
		}else if(part instanceof  AnalysisDisassemblyView){
			// The analysis disassembly view skips the project and data source checks used for
			// editors.
			IEditorInput input = ((AnalysisDisassemblyView)part).getInput();
			if(!(input instanceof AnalysisDisassemblyEditorInput))
				errorMessage = AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Empty_editor_1");
			else
			{
				AnalysisDisassemblyEditorInput adEditorInput = (AnalysisDisassemblyEditorInput)input;
				TracepointLocationVerifier bv = new TracepointLocationVerifier();
				// No document is passed; the verifier works from the start line alone.
				int lineNumber = bv.getValidAddressTracepointLocation(null, ((ITextSelection) selection).getStartLine());
				
				if(lineNumber == -1)
					errorMessage = AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Invalid_line_1");
				else
				{
					// Maps the verified disassembly line to a code address; null means the line
					// holds no address.
					Address address = adEditorInput.getLongAddress(lineNumber);
					if(address != null)
					{
						// Lookup is by address only; this branch runs no per-project conflict scan
						// before retyping or creating.
						ILineTracepoint tracepoint = AIModel.lineTracepointExists(address);
						if(tracepoint != null)
						{
							// Same action removes the point; a different action only retypes it.
							if (tracepoint.getTraceAction().equals(traceAction)) 
							{
								AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint, true);
								
							} 
							else 
							{
								tracepoint.setTraceAction(traceAction);
							}
						}
						else
						{
							// The module file of the disassembly input becomes the new point's
							// module.
							String module = adEditorInput.getModuleFile();
							// The resource is the workspace file at the input's source file
							// location, or the workspace root when no file matches.
							IResource resource = getAddressTracepointResource(((DisassemblyEditorInput)input).getSourceFile());
							String sourceHandle = getDSRelativeSourceHandle(input);
							String fullPath = getSourceHandle(input);
							// The disassembly line is stored next to the source line that the
							// input maps it to.
							AIModel.createAddressTracepoint(sourceHandle,fullPath,resource, lineNumber, ((DisassemblyEditorInput)input).getSourceLine(lineNumber), address, true, traceAction, module, true, null);
						}
						return;
					}
					else{
						// A line with no address is reported as an invalid line.
						errorMessage = AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Invalid_line_1");
					}
				}
				
			}
		}else if(part instanceof DisassemblyView)
		{
			IEditorInput input = ((DisassemblyView)part).getInput();
			// The project is resolved before the input type is checked; for a non-disassembly
			// input the result is not used.
			proj = getProjectForInput(input);
			if (! (input instanceof DisassemblyEditorInput))
				errorMessage = AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Empty_editor_1");
			else
			{
				{
					// A project and at least one data source file are needed here; the
					// trace-enabled flag is not read in this branch.
					if(proj == null){
						String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.title");
						String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.disassembly.toggle.noproject.message");
						MessageDialog dialog = new MessageDialog(part.getSite().getShell(), title, null, message, MessageDialog.INFORMATION,
								new String[] { IDialogConstants.OK_LABEL }, 0);
						dialog.open();
						return;
					}
					int dsCount = getDataSourcesInProject(proj).size();
					if(dsCount == 0){
						String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.title");
						String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.nodatasource.message");
						MessageDialog dialog = new MessageDialog(part.getSite().getShell(), title, null, message, MessageDialog.INFORMATION,
								new String[] { IDialogConstants.OK_LABEL }, 0);
						dialog.open();
						return;
					}
				}
				TracepointLocationVerifier bv = new TracepointLocationVerifier();
				// No document is passed; the verifier sees only the selection's start line.
				int lineNumber = bv.getValidAddressTracepointLocation(null, ((ITextSelection) selection).getStartLine());
				
				if(lineNumber == -1)
					errorMessage = AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Invalid_line_1");
				else
				{
					// The input maps the disassembly line to an address; a null address makes the
					// next call throw.
					IAddress address = ((DisassemblyEditorInput)input).getAddress(lineNumber);
					// Conflict handling, retyping and creation all happen in
					// toggleDisassemblyOrMemTracepoint; its returned point is not needed here.
					toggleDisassemblyOrMemTracepoint(address, part, input, proj, lineNumber, traceAction, false);
					return;
				}
			}
		}
		else if (part instanceof IDisassemblyPart) {

			// The DSF disassembly part needs a text selection to work out the selected line and
			// address.
			if (!(selection instanceof ITextSelection)) {
				errorMessage = AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Operation_is_not_supported_1");
			} else {
				// The attributes are rebuilt on every call and kept in the static field so the
				// helper below can read them.
				dissasemblyViewAttributes = new DebuggerDissasemblyViewAttributes(
						part, selection);
				// computeAttributes as written returns an empty string, so the helper runs on
				// every pass through this path.
				String status = dissasemblyViewAttributes.computeAttributes();

				if (status.isEmpty()) {
					errorMessage = toggleAnalysispointsInDebuggerDissasemblyView(
							selection, traceAction);
				} else {
					errorMessage = status;
				}
				// Clears part, project, selection and line number; the address, source file and
				// selection object stay set until the next call replaces the object.
				dissasemblyViewAttributes.clearAttributes();
				// An empty message means success; the helper's Invalid_line text falls through to
				// the throw.
				if (errorMessage.isEmpty())
					return;
			}
		}else {
			errorMessage =  AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Operation_is_not_supported_1");
		}
	
		// Single exit for failures, built with the plugin id and status code 120.
		throw new CoreException(new Status(IStatus.ERROR, AnalysisPlugin.getPluginId(),
													120, errorMessage, null));
	
	}
	
	/**
	 * Toggle Analysis Points in Debugger Disassembly View
	 */
	private String toggleAnalysispointsInDebuggerDissasemblyView(	ISelection selection, String traceAction) {
		// Any exception in the body is logged and the method returns an empty string, which the
		// caller treats as success.
		try {
			/*
			 * The source line starts counting from zero. So
			 * we need to add 1 to this number to get the actual line
			 */
			int srcLine = dissasemblyViewAttributes.getDisassemSelection().getSourceLine() + 1;
			if (srcLine == -1)
				return AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Invalid_line_1");
			// The start address comes from the disassembly selection read in computeAttributes.
			IAddress address = dissasemblyViewAttributes.getAddress();
			if (address == null)
				return AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Invalid_line_1");
	
			/*
			 * Resolves the project of the active debug target
			 */
			ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
			// The project comes from the active debug target's launch configuration, not from the
			// selection's source file; without an active target the call fails and the catch below
			// logs it.
			IProject proj = AnalysisPlugin.getProject(target.getLaunch().getLaunchConfiguration());
			// The part provides the shell for the confirmation dialogs.
			IDisassemblyPart part = dissasemblyViewAttributes.getPart();
	
			/*
			 * An existing tracepoint with the same action at this address
			 * is removed.
			 */
			ILineTracepoint tracepoint = AIModel.lineTracepointExists(address);
	
			// When the existing point has a different action it is left in place, and execution
			// goes on to create a new address point at the same address.
			if (tracepoint != null) {
				if (tracepoint.getTraceAction().equals(traceAction)) {
					AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint, true);
					return "";
				}
			}
	
			// Scans every analysis point for start, stop and mem points of the launch's project.
			IAnalysispoint[] tpa = AnalysisPlugin.getInstance().getAnalysispointManager()
					.getAnalysispoints(AIModel.getPluginIdentifier());
	
			int tp_start_count = 0;
			int tp_stop_count = 0;
			int tp_mem_count = 0;
			ILineTracepoint tmp_tp_start = null;
			ILineTracepoint tmp_tp_stop = null;
			ILineTracepoint tmp_tp_mem = null;
			// Address and line points are counted alike; the last one found for each action is the
			// one removed.
			for (int i = 0; i < tpa.length; i++) {
				if (tpa[i] instanceof IAddressTracepoint) {
					IAddressTracepoint tp = (IAddressTracepoint) tpa[i];
					IProject tp_proj = tp.getMarker().getResource().getProject();
					if (tp_proj == proj) {
						if (tp.getTraceAction().equalsIgnoreCase("start")) {
							tp_start_count++;
							tmp_tp_start = tp;
						}
						if (tp.getTraceAction().equalsIgnoreCase("stop")) {
							tp_stop_count++;
							tmp_tp_stop = tp;
						}
						if (tp.getTraceAction().equalsIgnoreCase("mem")) {
							tp_mem_count++;
							tmp_tp_mem = tp;
						}
					}
				} else {
					ILineTracepoint tp = (ILineTracepoint) tpa[i];
					IProject tp_proj = tp.getMarker().getResource().getProject();
					if (tp_proj == proj) {
						if (tp.getTraceAction().equalsIgnoreCase("start")) {
							tp_start_count++;
							tmp_tp_start = tp;
						}
						if (tp.getTraceAction().equalsIgnoreCase("stop")) {
							tp_stop_count++;
							tmp_tp_stop = tp;
						}
						if (tp.getTraceAction().equalsIgnoreCase("mem")) {
							tp_mem_count++;
							tmp_tp_mem = tp;
						}
					}
				}
			}
			// Example: a second "start" in the same project asks first; OK removes the old start
			// point, and any other button returns "" with nothing changed.
			if ((traceAction.equalsIgnoreCase("start")) && (tp_start_count > 0)) {
				String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggleA.title");
				String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.alreadyinstalledA.message");
				MessageDialog dialog = new MessageDialog(part.getSite().getShell(), title, null, message,
						MessageDialog.QUESTION, new String[] {
								IDialogConstants.OK_LABEL,
								IDialogConstants.NO_LABEL }, 0);
				int idx = dialog.open();
				// Declining returns an empty string, so the caller raises no error.
				if (idx != 0) return "";
				AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tmp_tp_start, true);
			}
			// Same confirmation for stop points.
			if ((traceAction.equalsIgnoreCase("stop")) && (tp_stop_count > 0)) {

				String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggleB.title");
				String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.alreadyinstalledB.message");

				MessageDialog dialog = new MessageDialog(part.getSite().getShell(), title, null, message,
						MessageDialog.QUESTION, new String[] {
								IDialogConstants.OK_LABEL,
								IDialogConstants.NO_LABEL }, 0);
				int idx = dialog.open();
				if (idx != 0) return "";

				AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tmp_tp_stop, true);
			}
			// Mem points are replaced silently.
			if ((traceAction.equalsIgnoreCase("mem")) && (tp_mem_count > 0)) {

				AnalysisPlugin.getInstance().getAnalysispointManager()
						.removeAnalysispoint(tmp_tp_mem, true);
			}

			String module;
			String sourceHandle;
			String fullPath;
			// Defaults used when neither the executable nor a workspace source file is known.
			int sourceLine = 0;
			int lineNumber = 0;
			module = ""; 
			sourceHandle = ""; 
			fullPath = "";

			// The module is first the executable's path in OS form, if the target has one.
			if (target != null) {
				IBinaryParser.IBinaryObject binary = target.getExecFile();
				if (binary != null) {
					IPath path = binary.getPath();
					if (path != null) {
						module = path.toOSString();
					}
				}
			}
			// A workspace source file overrides the module with its full workspace path and gives
			// a project-relative handle and a 1-based source line.
			if(dissasemblyViewAttributes.getSource() != null)
			{
				module = dissasemblyViewAttributes.getSource().getFullPath().toPortableString();
				sourceHandle = dissasemblyViewAttributes.getSource().getProjectRelativePath().toString();
				sourceLine = dissasemblyViewAttributes.getDisassemSelection().getSourceLine() + 1;
			}
			// The resource tries the source file first, then the launch's project, and finally the
			// workspace root.
			IResource resource =dissasemblyViewAttributes.getSource();
			if(resource == null)
				resource = AnalysisPlugin.getProject(target.getLaunch().getLaunchConfiguration()); 
			if(resource == null)
			{
				// With only the workspace root, the handle becomes the source file's absolute OS
				// path from its URI, or an empty string when there is no URI.
				resource = ResourcesPlugin.getWorkspace().getRoot();
				URI fileUri = dissasemblyViewAttributes.getDisassemSelection().getSourceLocationURI(); 
				sourceHandle = fileUri!=null? URIUtil.toPath(fileUri).toOSString(): "";
			}
			// The full path stored is the same string as the module.
			fullPath = module;
			// The 1-based disassembly line from computeAttributes.
			lineNumber = dissasemblyViewAttributes.getLineNumber();
		
			// The created point is not returned; success is signalled by the empty string below.
			AIModel.createAddressTracepoint(sourceHandle,fullPath,resource, lineNumber, sourceLine, address, true,traceAction, module, true, null);
			
		} catch (Exception e) {
			AnalysisPlugin.logErrorMessage(e.getMessage());
		}
		return "";
	}
	
	/**
	 * class DebuggerDissasemblyViewAttributes.
	 * The class is related to Analysis Points in the Debugger Dissasembly View.
	 * Using this class, the {@link ToggleTracepointAdapter} could get an attributes or 
	 * a selected text from the dissasembly view.
	 */
	class DebuggerDissasemblyViewAttributes
	{
		/**
		 * Held as an IDisassemblyPart; the constructor and setPart casts fail with a
		 * ClassCastException for any other part.
		 */
		private IDisassemblyPart m_part = null;
		private IProject m_Project = null;
		private ISelection m_selection = null;
		/**
		 * 1-based start line of the selection, 0 after clearAttributes.
		 */
		private int m_lineNumber = 0;
		private IAddress address = null;
		private IFile source = null;
	
		/**
		 * Set by computeAttributes and read by the toggle helper for the source line and source
		 * location.
		 */
		IDisassemblySelection disassem_selection = null;
		
		/**
		 * The Class Constructor
		 * @param part The IWorkbenchPart object, which must be a disassembly part.
		 * @param selection The ISelection Object.
		 */
		DebuggerDissasemblyViewAttributes(IWorkbenchPart part, ISelection selection)
		{
			// Only built in the IDisassemblyPart branch, so this cast matches the part there.
			this.m_part = (IDisassemblyPart)part;
			this.m_selection = selection;
		}
		
		/**
		 * Set the part for the current disassembly part.
		 * @param part The IWorkbenchPart object.
		 */
		public void setPart(IWorkbenchPart part) {
			// An argument whose static type is IDisassemblyPart selects the other setPart overload
			// below instead.
			this.m_part = (IDisassemblyPart)part;
		}
		
		/**
		 * Computes the attributes and set them in the 
		 * DebuggerDissasemblyViewAttributes class instance object. 
		 * @return An empty string.
		 */
		public String computeAttributes(){
			
			// Turns the part and raw selection into a disassembly selection that gives line,
			// address and source file.
			disassem_selection = CDebugUIUtils.getDisasemblySelection(m_part, m_selection);
			
			// Stored as start line plus one, so a start line of 9 is kept as 10.
			m_lineNumber = this.disassem_selection.getStartLine()+1;
				
			address = disassem_selection.getStartAddress();
				
			// Project and source file are set only when the selection maps to a workspace file;
			// otherwise they keep their previous values, which are null on a freshly built object.
			if (disassem_selection.getSourceFile() != null){
				m_Project = disassem_selection.getSourceFile().getProject();
				source = disassem_selection.getSourceFile();
			}
			// Always returns an empty string; the caller treats a non-empty result as an error
			// message.
			return "";
		}
	
		/**
		 * Clears the part, project, selection and line number from the
		 * DebuggerDissasemblyViewAttributes class instance object.
		 */
		public void clearAttributes() {
			// Does not reset address, source or the disassembly selection.
			m_part = null; m_Project = null; 
			m_selection = null; 
			m_lineNumber = 0; 
			}
	
		public IProject getProject() {
			return m_Project;
		}

		public void setProject(IProject project) {
			this.m_Project = project;
		}

		public ISelection getSelection() {
			return m_selection;
		}

		public void setSelection(ISelection m_selection) {
			this.m_selection = m_selection;
		}

		public int getLineNumber() {
			return m_lineNumber;
		}

		public void setLineNumber(int number) {
			this.m_lineNumber = number;
		}

		public IAddress getAddress() {
			return address;
		}

		public void setAddress(IAddress address) {
			this.address = address;
		}

		public IFile getSource() {
			return source;
		}

		public void setSource(IFile source) {
			this.source = source;
		}

		public IDisassemblyPart getPart(){
			return m_part;
		}

		public void setPart(IDisassemblyPart m_part) {
			this.m_part = m_part;
		}

		public IDisassemblySelection getDisassemSelection(){
			return disassem_selection;
		}
		
		public void setDisassemSelection(IDisassemblySelection disassem_selection){
			this.disassem_selection = disassem_selection;
		}
	}	
	
	/**
	 * Returns the retyped point, the newly created point, or null when a same-action point was
	 * removed or the user declined to replace a start or stop point. With setNewMarker true an
	 * existing point at the address is neither removed nor retyped, and a new one is always
	 * created after the conflict scan. The part supplies the dialog shell, input may be null for
	 * mem-point calls, and proj limits the conflict scan to one project.
	 */
	protected ITracepoint toggleDisassemblyOrMemTracepoint(IAddress address, IWorkbenchPart part, 
															IEditorInput input, IProject proj, int lineNumber, 
															String traceAction, boolean setNewMarker) throws CoreException{
		String errorMessage = null;
		// Without an address nothing can be toggled, so the caller gets a CoreException with code
		// 120.
		if(address == null)
		{
			errorMessage = AnalysisPlugin.getMessageResourceBundle().getString("ToggleTracepointAdapter.Invalid_line_1");
			throw new CoreException(new Status(IStatus.ERROR, AnalysisPlugin.getPluginId(),
					120, errorMessage, null));
		}
		
		// Existing points are found by address alone.
		ILineTracepoint tracepoint = AIModel.lineTracepointExists(address);

		if (tracepoint != null && !setNewMarker) {
			// Same action toggles the point off, and null tells callers no point remains.
			if (tracepoint.getTraceAction().equals(traceAction)) {
				AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tracepoint, true);
				return null;
			}

			// A different action: clear the project's other points holding it, then retype this
			// one.
			IAnalysispoint[] tpa = AnalysisPlugin.getInstance().getAnalysispointManager().getAnalysispoints(AIModel.getPluginIdentifier());

			int tp_start_count = 0;
			int tp_stop_count = 0;
			int tp_mem_count = 0;
			ILineTracepoint tmp_tp_start = null;
			ILineTracepoint tmp_tp_stop = null;
			ILineTracepoint tmp_tp_mem = null;
			// Counts points by action for proj and keeps the last one of each.
			for (int i = 0; i < tpa.length; i++) {
				if (tpa[i] instanceof IAddressTracepoint) {
					IAddressTracepoint tp = (IAddressTracepoint) tpa[i];
					IProject tp_proj = tp.getMarker().getResource().getProject();
					if (tp_proj == proj) {
						if (tp.getTraceAction().equalsIgnoreCase("start")) {
							tp_start_count++;
							tmp_tp_start = tp;
						}
						if (tp.getTraceAction().equalsIgnoreCase("stop")) {
							tp_stop_count++;
							tmp_tp_stop = tp;
						}
						if (tp.getTraceAction().equalsIgnoreCase("mem")) {
							tp_mem_count++;
							tmp_tp_mem = tp;
						}
					}
				} else {
					ILineTracepoint tp = (ILineTracepoint) tpa[i];
					IProject tp_proj = tp.getMarker().getResource().getProject();
					if (tp_proj == proj) {
						if (tp.getTraceAction().equalsIgnoreCase("start")) {
							tp_start_count++;
							tmp_tp_start = tp;
						}
						if (tp.getTraceAction().equalsIgnoreCase("stop")) {
							tp_stop_count++;
							tmp_tp_stop = tp;
						}
						if (tp.getTraceAction().equalsIgnoreCase("mem")) {
							tp_mem_count++;
							tmp_tp_mem = tp;
						}
					}
				}
			}
			// Start conflicts need confirmation; any answer but OK returns null and leaves the
			// existing point's action as it was.
			if ((traceAction.equalsIgnoreCase("start")) && (tp_start_count > 0)) {
				String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggleA.title");
				String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.alreadyinstalledA.message");
				MessageDialog dialog = new MessageDialog(part.getSite().getShell(), title, null, message, MessageDialog.QUESTION,
						new String[] { IDialogConstants.OK_LABEL,IDialogConstants.NO_LABEL }, 0);
				int idx = dialog.open();
				if (idx != 0) return null;
				AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tmp_tp_start, true);
			}
			// Same confirmation for stop conflicts.
			if ((traceAction.equalsIgnoreCase("stop")) && (tp_stop_count > 0)) {
				String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggleB.title");
				String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.alreadyinstalledB.message");

				MessageDialog dialog = new MessageDialog(part.getSite().getShell(), title, null, message, MessageDialog.QUESTION,
						new String[] {IDialogConstants.OK_LABEL,IDialogConstants.NO_LABEL },0);
				int idx = dialog.open();
				if (idx != 0) return null;

				AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tmp_tp_stop, true);
			}
			// Mem conflicts are removed without asking.
			if ((traceAction.equalsIgnoreCase("mem")) && (tp_mem_count > 0)) {
				AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tmp_tp_mem, true);
			}
			// The point keeps its address and only its action changes.
			tracepoint.setTraceAction(traceAction);
			return tracepoint;
		} else {
			// Creation path: the same per-project scan runs before the new point is made.
			IAnalysispoint[] tpa = AnalysisPlugin.getInstance().getAnalysispointManager().getAnalysispoints(AIModel.getPluginIdentifier());

			int tp_start_count = 0;
			int tp_stop_count = 0;
			int tp_mem_count = 0;
			ILineTracepoint tmp_tp_start = null;
			ILineTracepoint tmp_tp_stop = null;
			ILineTracepoint tmp_tp_mem = null;
			// Counts start, stop and mem points of proj, keeping the last of each.
			for (int i = 0; i < tpa.length; i++) {
				if (tpa[i] instanceof IAddressTracepoint) {
					IAddressTracepoint tp = (IAddressTracepoint) tpa[i];
					IProject tp_proj = tp.getMarker()
							.getResource().getProject();
					if (tp_proj == proj) {
						if (tp.getTraceAction().equalsIgnoreCase("start")) {
							tp_start_count++;
							tmp_tp_start = tp;
						}
						if (tp.getTraceAction().equalsIgnoreCase("stop")) {
							tp_stop_count++;
							tmp_tp_stop = tp;
						}
						if (tp.getTraceAction().equalsIgnoreCase("mem")) {
							tp_mem_count++;
							tmp_tp_mem = tp;
						}
					}
				} else {
					ILineTracepoint tp = (ILineTracepoint) tpa[i];
					IProject tp_proj = tp.getMarker().getResource().getProject();
					if (tp_proj == proj) {
						if (tp.getTraceAction().equalsIgnoreCase("start")) {
							tp_start_count++;
							tmp_tp_start = tp;
						}
						if (tp.getTraceAction().equalsIgnoreCase("stop")) {
							tp_stop_count++;
							tmp_tp_stop = tp;
						}
						if (tp.getTraceAction().equalsIgnoreCase("mem")) {
							tp_mem_count++;
							tmp_tp_mem = tp;
						}
					}
				}
			}
			// Declining the start replacement returns null and creates nothing.
			if ((traceAction.equalsIgnoreCase("start")) && (tp_start_count > 0)) {
				String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggleA.title");
				String message = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggle.alreadyinstalledA.message");
				MessageDialog dialog = new MessageDialog(part.getSite().getShell(), title,
						null, message,MessageDialog.QUESTION,
						new String[] { IDialogConstants.OK_LABEL, IDialogConstants.NO_LABEL}, 0);
				int idx = dialog.open();
				if (idx != 0)
					return null;
				AnalysisPlugin
						.getInstance()
						.getAnalysispointManager()
						.removeAnalysispoint(tmp_tp_start, true);
			}
			// Same for stop: OK removes the older point, any other answer returns null.
			if ((traceAction.equalsIgnoreCase("stop"))
					&& (tp_stop_count > 0)) {
				String title = AnalysisPlugin.getUIResourceBundle().getString("analysispoints.dialog.error.toggleB.title");
				String message = AnalysisPlugin
						.getUIResourceBundle()
						.getString("analysispoints.dialog.error.toggle.alreadyinstalledB.message");
				MessageDialog dialog = new MessageDialog(part.getSite().getShell(), title,
						null, message,MessageDialog.QUESTION,
						new String[] { IDialogConstants.OK_LABEL, IDialogConstants.NO_LABEL },
						0);
				int idx = dialog.open();
				if (idx != 0) return null;

				AnalysisPlugin.getInstance().getAnalysispointManager().removeAnalysispoint(tmp_tp_stop, true);
			}
			// An older mem point is removed without a dialog.
			if ((traceAction.equalsIgnoreCase("mem"))
					&& (tp_mem_count > 0)) {
				AnalysisPlugin.getInstance().getAnalysispointManager()
						.removeAnalysispoint(tmp_tp_mem, true);
			}


			String module;
			IResource resource; 
			String sourceHandle; 
			String fullPath;
			int sourceLine;
			
			// A non-null input comes from the disassembly view and must be a
			// DisassemblyEditorInput; a null input comes from the memory-point methods.
			if(input != null)
			{
				module = ((DisassemblyEditorInput)input).getModuleFile();
				module = ((DisassemblyEditorInput)input).getModuleFile();
				// The workspace file at the input's source location, or the workspace root when
				// none matches.
				resource = getAddressTracepointResource(((DisassemblyEditorInput)input).getSourceFile());
				// A point that would hang on the workspace root is attached to the project
				// instead, when there is one.
				if (resource.equals(ResourcesPlugin.getWorkspace().getRoot()))
					if (proj != null)
						resource = proj;
					
				// The handle is relative to the project location, and the full path is the raw
				// source file string.
				sourceHandle = getDSRelativeSourceHandle(input);
				fullPath = getSourceHandle(input);
				// Maps the disassembly line to its source line for the new point.
				sourceLine = ((DisassemblyEditorInput)input).getSourceLine(lineNumber);
			
			}else{
				module = ""; 
				resource = proj; 
				sourceHandle = ""; 
				fullPath = ""; 
				sourceLine = 0;
				
			}
			// The created point is returned so memory properties can be attached to it.
			return AIModel.createAddressTracepoint(sourceHandle,fullPath,resource, lineNumber, sourceLine, address, true, traceAction, module, true, null);
		}

	}

	/**
	 * Shows the given message in the status line of the part and beeps.
	 *
	 * @param message error message for why the breakpoint is not installable
	 * @param part the current part
	 */
	protected void report(String message, IWorkbenchPart part){
		// Editors that expose a status line show the message as an error; a null message clears
		// it.
		IEditorStatusLine statusLine = part.getAdapter(IEditorStatusLine.class);
		if (statusLine != null){
			if (message != null){
				statusLine.setMessage(true, message, null);
			}else {
				statusLine.setMessage(true, null, null);
			}
		}
		// The beep happens only for a real message and only when an active workbench shell exists.
		if (message != null && AnalysisPlugin.getActiveWorkbenchShell() != null) {
			AnalysisPlugin.getActiveWorkbenchShell().getDisplay().beep();
		}
	}

	/**
	 * Tries, in order, an external input's marker resource, the file of a file input, and the
	 * first workspace file at the location given by an ILocationProvider adapter. Anything else,
	 * including parts that are not editors, gives the workspace root, so callers can compare the
	 * result with the root to spot a file outside the workspace.
	 */
	protected static IResource getResource(IWorkbenchPart part) {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		if (part instanceof IEditorPart) {
			IEditorInput editorInput = ((IEditorPart) part).getEditorInput();
			if (editorInput instanceof ExternalEditorInput){
				return ((ExternalEditorInput) editorInput).getMarkerResource();
			}
			if (editorInput instanceof IFileEditorInput) {
				return ((IFileEditorInput) editorInput).getFile();
			}
			ILocationProvider provider = editorInput.getAdapter(ILocationProvider.class);
			if (provider != null) {
				IPath location = provider.getPath(editorInput);
				// A location can map to several workspace files through linked resources; the
				// first one is used.
				IFile[] files = root.findFilesForLocation(location);
				if (files.length > 0) {
					return files[0];
				}
			}

		}
		return root;

	}
	
	/**
	 * Builds a handle relative to the project's location through getRelativePath, or falls back to
	 * an absolute path when no project is known. File inputs are tested before storage and path
	 * inputs because one input object can implement several of these interfaces.
	 */
	private String getDSRelativeSourceHandle(IEditorInput input) throws CoreException {
		IProject proj = getProjectForInput(input);
		
		if(input instanceof ExternalEditorInput){
			// External and file inputs use the project location without a null check, so they need
			// a resolvable project.
			IPath home = proj.getLocation();
			IPath filePath = ((ExternalEditorInput)input).getPath();
			return getRelativePath(home, filePath);
		}
		
		if(input instanceof IFileEditorInput){
			IPath home = proj.getLocation();
			IPath filePath = ((IFileEditorInput)input).getFile().getLocation();
			return getRelativePath(home, filePath);				
		}
		
		if (input instanceof IStorageEditorInput) {
			if (proj != null) {
				IPath home = proj.getLocation();
				IPath filePath = ((IStorageEditorInput)input).getStorage().getFullPath();
				return getRelativePath(home, filePath);
			}
			// Without a project, a storage input gives its full path in portable form.
			return ((IStorageEditorInput)input).getStorage().getFullPath().toPortableString();
		}

		if (input instanceof IPathEditorInput) {
			if (proj != null) {
				IPath home = proj.getLocation();
				IPath filePath = ((IPathEditorInput)input).getPath();
				return getRelativePath(home, filePath);
			}
			// Without a project, a path input gives its path in OS form rather than portable form.
			return ((IPathEditorInput)input).getPath().toOSString();
		}
		
		if ( input instanceof DisassemblyEditorInput ) {
			if (proj != null) {
				IPath home = proj.getLocation();
				// The disassembly input's source file string is parsed into a path before the
				// relative form is computed.
				IPath filePath = new Path (((DisassemblyEditorInput)input).getSourceFile());
				return getRelativePath(home, filePath);
			}
			// Without a project, a disassembly input gives its module file instead of a source
			// path.
			return ((DisassemblyEditorInput)input).getModuleFile();
		}
		// Other input kinds get an empty handle.
		return "";
	}
	
	
	/**
	 * Gives an absolute form of the input's file: the file system location for workspace files,
	 * the storage full path, the path of path inputs, or the disassembly input's source file
	 * string as given, and an empty string for anything else.
	 */
	private String getSourceHandle(IEditorInput input) throws CoreException {
		if(input instanceof ExternalEditorInput){
			return ((ExternalEditorInput)input).getPath().toPortableString();
		}
		if (input instanceof IFileEditorInput) {
			return ((IFileEditorInput) input).getFile().getLocation().toPortableString();
		}
		if (input instanceof IStorageEditorInput) {
			return ((IStorageEditorInput)input).getStorage().getFullPath().toPortableString();
		}

		if (input instanceof IPathEditorInput) {
			return ((IPathEditorInput)input).getPath().toPortableString();
		}
		if ( input instanceof DisassemblyEditorInput ) {
			return ((DisassemblyEditorInput)input).getSourceFile();
		}
		return "";
	}
	/**
	 * Resolves a project from the input itself first and only then from the debugger.
	 */
	private IProject getProjectForInput(IEditorInput input) {
		if (input instanceof IFileEditorInput) {
			return ((IFileEditorInput) input).getFile().getProject();
		}
		
		if ( input instanceof DisassemblyEditorInput )
		{
			String fileName = ((DisassemblyEditorInput)input).getSourceFile();
			if(fileName != null)
			{
				// Workspace files at the source file's location are checked for an exact match of
				// their portable location, and the first match's project is returned.
				IFile[] matches = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocation(new Path(fileName));

				for(IFile file : matches)
					if (file.getLocation().toPortableString().equals(Path.fromOSString(fileName).toPortableString()))
						return file.getProject();
			}
		}

		String proj_name_expected = null;

		// Fallback: the project of the C translation unit shown for the top frame of the current
		// process's first thread; any failure along the chain, such as no process or a non-C
		// element, is logged and gives null.
		try {
			proj_name_expected = ((ITranslationUnit) DebugUITools.getCurrentProcess().getLaunch().getSourceLocator()
							.getSourceElement(DebugUITools.getCurrentProcess().getLaunch().getDebugTarget().getThreads()[0]
									.getTopStackFrame())).getCProject().getElementName();
		} catch (Exception e) {
			PluginLog.printStackTrace(e);
			return null;
		}
		IProject[] projs = ResourcesPlugin.getWorkspace().getRoot().getProjects();

		// Projects are matched by exact name against the expected C project name.
		for (int j = 0; j < projs.length; j++) {
			if (proj_name_expected.equals(projs[j].getName()))
				return projs[j];
		}

		// No open workspace project has that name.
		return null;
	}
	/**
	 * Example: home /ws/p with /ws/p/src/a.c shares two segments and gives "src/a.c"; with
	 * /ws/q/a.c it shares one, adds one "../" for the extra home segment and gives "../q/a.c".
	 */
	private String getRelativePath(IPath home, IPath absolutePath){
		
		int commonSegs = home.matchingFirstSegments(absolutePath);
		// With no common first segment the absolute path is returned in portable form.
		if(commonSegs > 0) {
			String relativePath = "";
			if (commonSegs < home.segmentCount()) {
				for (int i = 0; i < (home.segmentCount() - commonSegs); i++) {
					relativePath += "../";
				}
			}
			// The device is dropped so a drive letter never appears inside the relative part.
			relativePath += absolutePath.removeFirstSegments(commonSegs).setDevice(null).toPortableString();
			return relativePath;
		}
		return absolutePath.toPortableString();		
		}

	/**
	 * Adds every file with the exact, case-sensitive extension "datasource" in the folder and its
	 * subfolders, depth first, to dsList; a failure to read a folder is logged and files already
	 * added stay in the list.
	 */
	private void getDataSourcesInFolder(IFolder folder, ArrayList<IFile> dsList) {

		try {
			IResource[] mbs = folder.members();
			for (int j = 0; j < mbs.length; j++) {
				if (mbs[j].getType() == IResource.FILE) {
					String ext = mbs[j].getFileExtension();
					if ((ext != null) && ext.equals("datasource")) {
						IFile dsFile = (IFile) mbs[j];
						dsList.add(dsFile);
					}
				} else {
					if (mbs[j].getType() == IResource.FOLDER) {
						IFolder subfolder = (IFolder) mbs[j];
						getDataSourcesInFolder(subfolder, dsList);
					}
				}
			}
		} catch (CoreException e) {
			PluginLog.printStackTrace(e);
		}
	}

	/**
	 * Scans the project's top level the same way and recurses into folders; the list is always a
	 * new one and is empty when nothing is found or the project cannot be read.
	 */
	private ArrayList<IFile> getDataSourcesInProject(IProject project) {
		ArrayList<IFile> dsList = new ArrayList<IFile>();

		try {
			IResource[] mbs = project.members();
			for (int j = 0; j < mbs.length; j++) {
				if (mbs[j].getType() == IResource.FILE) {
					String ext = mbs[j].getFileExtension();
					if ((ext != null) && ext.equals("datasource")) {
						IFile dsFile = (IFile) mbs[j];
						dsList.add(dsFile);
					}
				} else {
					if (mbs[j].getType() == IResource.FOLDER) {
						IFolder folder = (IFolder) mbs[j];
						getDataSourcesInFolder(folder, dsList);
					}
				}
			}
		} catch (CoreException e) {
			PluginLog.printStackTrace(e);
		}
		return dsList;
	}

	/**
	 * Gets an address Tracepoint resource using the given file name. If no resource is found
	 * (file is outside workspace) then the root resource is returned.
	 *
	 * @param fileName The Source File name.
	 * @return resource the resource to attach the address Tracepoint to
	 **/
	public IResource getAddressTracepointResource(String fileName) {
		// A null or syntactically invalid name skips the lookup and falls through to the workspace
		// root.
		if(fileName != null) {
			IPath path = new Path(fileName);
			if(path.isValidPath(fileName)) {
				// The first workspace file at that location is used when several match.
				IFile[] files =ResourcesPlugin.getWorkspace().getRoot().findFilesForLocation(path);
				if (files.length > 0)
				    return files[0];
			}
		}
		return ResourcesPlugin.getWorkspace().getRoot();
	}
	
	/**
	 * The disassembly view is disabled when it shows no disassembly input or the shared empty
	 * input. For an IDisassemblyPart the result depends on platformHasTriggerPoints, asked for the
	 * selected source file's project or else the active launch configuration, and is false when
	 * neither exists. Every other part only needs a text selection.
	 */
	@Override
	public boolean canToggleLineTracepoints(IWorkbenchPart part, ISelection selection, String traceAction){
		if(part instanceof DisassemblyView){
			IEditorInput input = ((DisassemblyView)part).getInput();
			if ( (!(input instanceof DisassemblyEditorInput)) || ((DisassemblyEditorInput)input).equals(DisassemblyEditorInput.EMPTY_EDITOR_INPUT) )
				return false;
		}
		if(part instanceof IDisassemblyPart){
			IDisassemblySelection disSel = CDebugUIUtils.getDisasemblySelection((IDisassemblyPart)part, selection);
			if (disSel != null){
				if (disSel.getSourceFile() != null){
					IProject proj = disSel.getSourceFile().getProject();
					return AnalysisPlugin.platformHasTriggerPoints(proj);
				}
				// Without a workspace source file, the active debug target's launch configuration
				// decides, provided the target, launch and configuration are all present.
				ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
				if (target != null &&
						target.getLaunch() != null &&
						target.getLaunch().getLaunchConfiguration() != null)
					return AnalysisPlugin.platformHasTriggerPoints(target.getLaunch().getLaunchConfiguration());
			}
			return false;
		}
		// Reached by editors, by the disassembly view once it passes the check above, and by any
		// other part.
		return (selection instanceof ITextSelection);
	}
}
