/*
 * Listens to workbench part events and attaches an extra annotation model to source editors and
 * disassembly views when the target platform supports tracepoints. Open, activate and bring-to-top
 * all run the same dispatch in partOpened. That dispatch sends text editors to a check on their
 * project and disassembly parts to a check on the active debug target's launch configuration. Text
 * editors get a nested AnalysisMarkerAnnotationModel for the file on disk, and disassembly views
 * are registered through the plug-in. Failures are logged rather than thrown back to the
 * workbench.
 */
package com.elnerix.sa.analysispoints;

import com.elnerix.sa.analysispoints.ui.AnalysisMarkerAnnotationModel;

import java.io.File;
import java.net.URI;

import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.internal.ui.CDebugUIUtils;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblyPart;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.IAnnotationModelExtension;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPathEditorInput;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ITextEditor;

public class AnalysispointsPartListener implements IPartListener
{

	/*
	 * @see IPartListener#partActivated(IWorkbenchPart)
	 */
	public void partActivated(IWorkbenchPart part)
	{
		// Activation and bring-to-top repeat the open logic; registration adds a model only once.
		partOpened(part);
	}

	/*
	 * @see IPartListener#partBroughtToTop(IWorkbenchPart)
	 */
	public void partBroughtToTop(IWorkbenchPart part)
	{
		partOpened(part);

	}

	/*
	 * @see IPartListener#partClosed(IWorkbenchPart)
	 */
	public void partClosed(IWorkbenchPart part)
	{
		if (part instanceof IEditorPart)
			editorClosed((IEditorPart) part);
	}

	/*
	 * @see IPartListener#partDeactivated(IWorkbenchPart)
	 */
	public void partDeactivated(IWorkbenchPart part) {}

	/*
	 * @see IPartListener#partOpened(IWorkbenchPart)
	 */
	public void partOpened(IWorkbenchPart part)
	{
		try
		{
			// Editors are tested first, so a part that is both an editor and a disassembly part
			// gets only the editor handling; any exception is logged with its message and not
			// rethrown.
			if (part instanceof IEditorPart)
				editorOpened((IEditorPart) part);
			else if (part instanceof IDisassemblyPart)
				disassemblyViewOpened((IDisassemblyPart) part);
		} catch(Exception ex)
		{
			AnalysispointsPlugin.logErrorMessage(ex.getMessage());
		}
	}

	private void disassemblyViewOpened(IDisassemblyPart part)
	{
		try {
				ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
				// Returns without registering unless there is an active debug target with a launch
				// and a launch configuration, and that configuration's platform has tracepoints.
				if (target == null || target.getLaunch() == null
						|| target.getLaunch().getLaunchConfiguration() == null
						|| !AnalysispointManagerUtils.platformHasTracepoints(target.getLaunch().getLaunchConfiguration()))
					return;
			
			AnalysispointsPlugin.registerDisassemblyAnnotationModel(part);
		} catch(Exception ex)
		{
			AnalysispointsPlugin.logErrorMessage("Fail to register AnalysispointsDisassemblyAnnotation model");
		}
	}

	/**
	 * Resolves the path in this order: the workspace resource's location, then a path editor
	 * input, then the path part of a URI input; it returns null when none applies.
	 */
	public static synchronized IPath getPathFromEditor(ITextEditor editor) {
		IPath path = null;
		IResource res = editor.getEditorInput().getAdapter(IResource.class);

		if (res != null) {
			path = res.getLocation();
		} else {
			if (editor.getEditorInput() instanceof IPathEditorInput) {
				path = ((IPathEditorInput) editor.getEditorInput()).getPath();
			} else if (editor.getEditorInput() instanceof IURIEditorInput) {
				URI uri = ((IURIEditorInput) editor.getEditorInput()).getURI();
				path = new Path(uri.getPath());
			}
		}
		return path;
	}

	public void editorOpened(IEditorPart part)
	{
		if (part instanceof ITextEditor)
		{
			ITextEditor textEditor = (ITextEditor) part;
			IResource res = textEditor.getEditorInput().getAdapter(IResource.class);
			// An editor gets no model if its input does not adapt to a workspace resource or its
			// project's platform lacks tracepoints.
			if(res!=null &&AnalysispointManagerUtils.platformHasTracepoints(res.getProject()))
				registerTextEditorAnnotationModel(textEditor);
		} 
	}

	public void editorClosed(IEditorPart part)
	{
	}

	private void registerTextEditorAnnotationModel(ITextEditor textEditor)
	{
		IAnnotationModel model = null;
		IDocumentProvider provider = textEditor.getDocumentProvider();
		if (provider != null)
			model = provider.getAnnotationModel(textEditor.getEditorInput());
		// Only an IAnnotationModelExtension can hold nested models; a missing document provider
		// leaves model null and skips registration.
		if (model instanceof IAnnotationModelExtension)
		{
			// The nested model is keyed by the file on disk and added once, only if that file exists.
			File osFile = new File(getPathFromEditor(textEditor).toOSString());
			if (osFile.exists() && ((IAnnotationModelExtension) model).getAnnotationModel("AnalysispointsAnnotation") == null)
				((IAnnotationModelExtension) model).addAnnotationModel("AnalysispointsAnnotation", new AnalysisMarkerAnnotationModel(osFile));
		}
	}
}
