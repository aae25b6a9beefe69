package com.elnerix.analysis.analysispoints;

import com.elnerix.analysis.AnalysisPlugin;

import java.net.URI;

import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.internal.ui.CDebugUIUtils;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblyPart;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPathEditorInput;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Gives the editors (and disassembly views) that open the annotation models that show the
 * analysis points.
 */
public class AnalysispointsPartListener implements IPartListener {

	public void partActivated(IWorkbenchPart part) {
	}

	public void partBroughtToTop(IWorkbenchPart part) {
	}

	public void partClosed(IWorkbenchPart part) {
	}

	public void partDeactivated(IWorkbenchPart part) {
	}

	public void partOpened(IWorkbenchPart part) {
		try {
			if (part instanceof IEditorPart)
				AnalysisPlugin.getInstance().updateAnnotationModel((IEditorPart) part);
			else if (part instanceof IDisassemblyPart) {
				// The disassembly shows tracepoints only while a target whose platform has
				// trigger points is debugged.
				ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
				if (target != null && target.getLaunch() != null && target.getLaunch().getLaunchConfiguration() != null
						&& AnalysisPlugin.platformHasTriggerPoints(target.getLaunch().getLaunchConfiguration()))
					AnalysisPlugin.registerDisassemblyAnnotationModel((IDisassemblyPart) part);
			}
		} catch (Exception ex) {
			AnalysisPlugin.logErrorMessage(ex.getMessage());
		}
	}

	/**
	 * The file an editor shows: the location of its workspace resource, or the path or URI of
	 * its input; null when it has none.
	 */
	public static synchronized IPath getPathFromEditor(ITextEditor editor) {
		IPath path = null;
		IResource res = editor.getEditorInput().getAdapter(IResource.class);
		if (res != null) {
			path = res.getLocation();
		} else if (editor.getEditorInput() instanceof IPathEditorInput) {
			path = ((IPathEditorInput) editor.getEditorInput()).getPath();
		} else if (editor.getEditorInput() instanceof IURIEditorInput) {
			URI uri = ((IURIEditorInput) editor.getEditorInput()).getURI();
			path = new Path(uri.getPath());
		}
		return path;
	}
}
