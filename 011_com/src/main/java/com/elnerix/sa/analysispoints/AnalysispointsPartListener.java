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

/**
 * Attaches the analysis marker annotation model to text editors and disassembly parts as they
 * open, activate or come to the top. Closing and deactivating a part do nothing.
 */
public class AnalysispointsPartListener implements IPartListener {
	public void partActivated(IWorkbenchPart part) {
		// Activation takes the same path as opening, so registration is checked again
		// on each activation.
		partOpened(part);
	}

	public void partBroughtToTop(IWorkbenchPart part) {
		partOpened(part);
	}

	public void partClosed(IWorkbenchPart part) {
		if (part instanceof IEditorPart)
			editorClosed((IEditorPart)part);
	}

	public void partDeactivated(IWorkbenchPart part) {
	}

	public void partOpened(IWorkbenchPart part) {		
		// Failures are logged by message only and not rethrown, so one bad part does not break the
		// workbench's listener notification.
		try{
		if (part instanceof IEditorPart)
			editorOpened((IEditorPart)part);
		else if(part instanceof  IDisassemblyPart)
			disassemblyViewOpened((IDisassemblyPart)part);
		}catch (Exception e) {
			AnalysispointsPlugin.logErrorMessage(e.getMessage());
		}
	}

	/**
	 * Registers the analysis annotation model for the disassembly part
	 * when there is an active debug target with a launch configuration.
	 * @param disAsmPart
	 */
	private void disassemblyViewOpened(IDisassemblyPart disAsmPart) {
		try{
			ICDebugTarget currentDebugTarget =
				CDebugUIUtils.getActiveDebugTarget();
			// Registers only when a debug target with a launch configuration exists. Without an
			// active debug session this does nothing.
			if(currentDebugTarget != null
				&& currentDebugTarget.getLaunch() != null
				&& currentDebugTarget.getLaunch().getLaunchConfiguration() != null){
					// registering disassembly part here
				AnalysispointsPlugin.registerDisassemblyAnnotationModel(disAsmPart);
			}
		}catch (Exception e) {
			// The exception itself is discarded; only the fixed bundle message is logged.
			AnalysispointsPlugin.logErrorMessage(MessageResourceBundle.AnalysispointsPartListener_0);
		}		
		
	}
	
	/**
	 * Resolution order: workspace resource location, then the path editor input, then the URI.
	 * Returns null when none applies; getLocation can also return null for a resource without a
	 * local location.
	 */
	public synchronized static IPath getPathFromEditor(ITextEditor editor) {
		IPath path = null;
		IResource res = (IResource)editor.getEditorInput().getAdapter(IResource.class);
		if (res != null)
			path = res.getLocation();
		else if (editor.getEditorInput() instanceof IPathEditorInput)
			path = ((IPathEditorInput)editor.getEditorInput()).getPath();
		else if(editor.getEditorInput() instanceof IURIEditorInput){
			URI uri = ((IURIEditorInput)editor.getEditorInput()).getURI();
			// Only the path part of the URI is used; the scheme and the authority are dropped.
			path = new Path(uri.getPath());
		}

		return path;
	}

	public void editorOpened(IEditorPart editor){
		//assure this is an editor (this also gets fired for views)
		if (editor instanceof ITextEditor){	

			ITextEditor textEditor = (ITextEditor)editor;

			//register the annotation model of the text editor
			registerTextEditorAnnotationModel(textEditor);
		}
	}

	public void editorClosed(IEditorPart editor){
	}

	// Adds the analysis marker annotation model to the editor's
	// annotation model unless it is already attached
	private void registerTextEditorAnnotationModel(ITextEditor editor){

		IAnnotationModel model = null;

		IDocumentProvider provider = editor.getDocumentProvider();
		if (provider != null){
			model = provider.getAnnotationModel(editor.getEditorInput());
		}

		if (model instanceof IAnnotationModelExtension){

			//get the annotation model from document provider
			IAnnotationModelExtension annotationModel =
				(IAnnotationModelExtension) model;

			//get the full path to the source file open in this editor
			IPath fullPath = getPathFromEditor(editor);

			//if the full path is available, register the annotation
			if (fullPath != null) {
				File codeFile = new File(fullPath.toOSString());
				// Only files present on the local disk get the model. It is attached once under
				// the fixed key "AnalysispointsAnnotation".
				if(codeFile.exists()
						&& annotationModel.getAnnotationModel("AnalysispointsAnnotation") == null)
					annotationModel.addAnnotationModel (
							"AnalysispointsAnnotation",
							new AnalysisMarkerAnnotationModel(codeFile));
			}
		}
	}
}
