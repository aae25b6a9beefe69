/*
 * Keeps this disassembly annotation model in step with the analysis point manager. A tracepoint is
 * shown as a MarkerAnnotation when it has an entry for the active debug target's core and belongs
 * to that target's project. The annotation sits at the disassembly range that holds its address,
 * or else at its recorded disassembly line. connect fills the model from the manager before it
 * subscribes to manager and document events. The batch add, remove and change handlers run on the
 * SWT display thread, while the single-point callbacks act right away. Inserting text into the
 * document schedules a delayed rebuild that clears and re-creates every annotation.
 */
package com.elnerix.sa.analysispoints.ui;

import com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugComponent;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemDebugCore;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeCore;
import com.elnerix.cdt.debug.cw.core.system.model.MulticoreManager;
import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
import com.elnerix.sa.analysispoints.MessageResourceBundle;
import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.IAnalysispointListener;
import com.elnerix.sa.analysispoints.model.IAnalysispointManager;
import com.elnerix.sa.analysispoints.model.IDisassemblyAnalysispoint;
import com.elnerix.sa.analysispoints.model.ITracepoint;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.cdt.debug.core.model.ICDebugTarget;
import org.eclipse.cdt.debug.internal.ui.CDebugUIUtils;
import org.eclipse.cdt.debug.internal.ui.disassembly.dsf.AddressRangePosition;
import org.eclipse.cdt.debug.internal.ui.disassembly.dsf.DisassemblyPosition;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IProject;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.AnnotationModel;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.texteditor.MarkerAnnotation;
import org.eclipse.ui.texteditor.SimpleMarkerAnnotation;


/**
 * Every annotation added here wraps an analysis point's marker, and findAnnotation depends on that
 * when it casts each entry to SimpleMarkerAnnotation.
 */
@SuppressWarnings("restriction")
public class AnalysisDisassemblyAnnotationModel extends AnnotationModel implements IAnalysispointListener, IDocumentListener {

	/**
	 * The catch-up timer runnable that is waiting to run, or null when none is pending;
	 * documentChanged uses it to merge a burst of inserts into one rebuild.
	 */
	private Runnable fCatchup;

	/** the position category of the disassembly document */
	public static final String CATEGORY_DISASSEMBLY = "category_disassembly";

	@Override
	public void connect(IDocument document) {
		super.connect(document);
		// The existing analysis points are annotated before the listeners are registered, so the
		// model starts out filled rather than waiting for the first manager event.
		IAnalysispointManager tpMgr = AnalysispointsPlugin.getDefault().getAnalysispointManager();
		analysispointsAdded0(tpMgr.getAnalysispoints());
		tpMgr.addAnalysispointListener(this);
		document.addDocumentListener(this);
	}

	protected void analysispointsAdded(final IAnalysispoint[] analysispoints) {
		// Posted with asyncExec so the annotation work runs on the display thread; if no default
		// Display is found, the batch is dropped.
		asyncExec(new Runnable() {
			public void run() {
				analysispointsAdded0(analysispoints);
			}
		});
	}

	protected void analysispointsRemoved(final IAnalysispoint[] analysispoints) {
		asyncExec(new Runnable() {
			public void run() {
				analysispointsRemoved0(analysispoints);
			}
		});
	}

	protected void analysispointsChanged(final IAnalysispoint[] analysispoints) {
		asyncExec(new Runnable() {
			public void run() {
				analysispointsChanged0(analysispoints);
			}
		});
	}
	
	/**
	 * Returns -1 when there is no active debug target, no MulticoreManager, no core whose target
	 * is the same object as the active one, or when any exception is thrown (that last case is
	 * logged).
	 */
	protected int getActiveTargetCoreIndex(){
		int coreIndex = -1;
		try{
			ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
			if (target == null) {
				return coreIndex;
			}
			MulticoreManager mc = MulticoreManager.getDefault();
			if(mc != null){
				// Walks every core under the root of the active target's system and compares
				// targets by identity; the first match supplies the 0-based core index.
				ISystemDebugComponent debugSystem = mc.findCore(target).getRoot();
				Iterator iterator = debugSystem.getAllCores().iterator();
				while (iterator.hasNext()) {
					ISystemDebugComponent node = (ISystemDebugComponent) iterator.next();
					ISystemDebugCore core = (ISystemDebugCore) node;
					IDebugTarget tg = core.getTarget();
					if(tg == target){
						coreIndex = ((ISystemTypeCore)node.getType()).getIndex();
						break;
					}
				}
			} else{
				AnalysispointsPlugin.logErrorMessage("[getActiveTargetCoreIndex] MulticoreManager is null.");
			}
		}catch(Exception ex) {
			AnalysispointsPlugin.logErrorMessage("[getActiveTargetCoreIndex] " + ex.getMessage());
		}
		return coreIndex;
	}

	/**
	 * The project and core index are worked out once for the batch, but addAnalysispointAnnotation
	 * works them out again for each point before it adds anything.
	 */
	protected void analysispointsAdded0(final IAnalysispoint[] analysispoints) {
		ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
		IProject project = null;
		
		int coreIndex = getActiveTargetCoreIndex();
		
		if (target != null) {
			ILaunchConfiguration config = target.getLaunch().getLaunchConfiguration();
			project = AnalysispointManagerUtils.getProject(config);
		}

		for (IAnalysispoint ap : analysispoints) {
			if (ap instanceof ITracepoint && isApplicable(ap, project, coreIndex)) {
				addAnalysispointAnnotation(ap);
			}
		}
		// A single model-changed event follows the whole batch.
		fireModelChanged();

	}

	protected void analysispointsRemoved0(final IAnalysispoint[] analysispoints) {
		// Removes the annotations whose markers match and fires one model change.
		removeAnnotations(findAnnotationsforAnalysispoints(analysispoints), true, false);
	}

	@SuppressWarnings("unchecked")
	protected void analysispointsChanged0(final IAnalysispoint[] analysispoints) {
		// Could optimize if we had a marker to break point map

		List annotations = findAnnotationsforAnalysispoints(analysispoints);
		List markers = new ArrayList(annotations.size());
		Iterator it = annotations.iterator();
		while (it.hasNext()) {
			MarkerAnnotation ma = (MarkerAnnotation) it.next();
			markers.add(ma.getMarker());
			// Each existing annotation gets its current position applied again without firing;
			// after the loop, one fireModelChanged covers all of them.
			modifyAnnotationPosition(ma, getPosition(ma), false);
		}
		for (int i = 0; i < analysispoints.length; i++) {
			// Changed disassembly points that have no annotation yet are added here, so a change
			// can also make an annotation appear.
			if (analysispoints[i] instanceof IDisassemblyAnalysispoint && !markers.contains(analysispoints[i].getMarker()))
				addAnalysispointAnnotation(analysispoints[i]);
		}
		fireModelChanged();
	}

	/**
	 * Check if the given analysis point is set on the given core and applicable to the same project as the
	 * current selected target.
	 * @param analysispoint
	 * @param project
	 * @param coreIndex
	 * @return
	 */
	private boolean isApplicable(IAnalysispoint analysispoint, IProject project, int coreIndex) {
		// A point with no entry for the active core is never shown. When no project is known (no
		// active target), the project check passes.
		if(analysispoint.getCoreAnalysispoint(coreIndex) == null){
			return false;
		}
		
		if (project != null) {
			return analysispoint.getMarker().getResource().getProject().equals(project);
		}
		return true;
	}

	private void addAnalysispointAnnotation(IAnalysispoint analysispoint) {
		if (analysispoint instanceof ITracepoint) {
			
			// isApplicable below repeats the core check, so a point missing the core entry leaves
			// at the first test.
			int coreIndex = getActiveTargetCoreIndex();
			if(analysispoint.getCoreAnalysispoint(coreIndex) == null){
				return;
			}			
			IProject project = null;
			
			ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
			if (target != null) {
				ILaunchConfiguration config = target.getLaunch().getLaunchConfiguration();
				project = AnalysispointManagerUtils.getProject(config);
			}
			
			if (!isApplicable(analysispoint, project, coreIndex)) {
				return;
			}
			Position position = createAnalysispointPosition(analysispoint);
			// A point that cannot be placed in the current document is skipped without error; it
			// can show up later after a catch-up rebuild.
			if (position != null) {
				try {
					addAnnotation(createMarkerAnnotation(analysispoint), position, true);
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The address is tried first. If it does not fall inside a valid disassembly range, the
	 * marker's disLineNumber attribute is used, where 0 means not recorded. Any exception is
	 * logged and gives null.
	 */
	private Position createAnalysispointPosition(IAnalysispoint analysispoint) {
		try {
			if (!(analysispoint instanceof ITracepoint))
				return null;

			ITracepoint tp = (ITracepoint) analysispoint;
			Position pos = null;
			pos = createPositionFromAddress(decodeAddress(tp.getAddress()));
			if (pos != null)
				return pos;

			int disLine = analysispoint.getMarker().getAttribute("com.elnerix.analysis.disLineNumber", 0); //$NON-NLS-1$
			if (disLine == 0)
				return null;

			pos = createAnalysispointPositionFromDisLine(disLine);
			return pos;
		} catch (Exception e) {
			AnalysispointsPlugin.logErrorMessage(MessageResourceBundle.AnalysisDisassemblyAnnotationModel_0);
			return null;
		}
	}

	private Position createPositionFromAddress(BigInteger address) {
		AddressRangePosition addrPos;
		if (address != null) {
			Position p = getDisassemblyPosition(address);
			if (p instanceof AddressRangePosition) {
				addrPos = (AddressRangePosition) p;
				if (addrPos != null && addrPos.fValid) {
					// The offset and length are copied into a new Position, so the annotation does
					// not share the document's own position object.
					return new Position(addrPos.offset, addrPos.length);
				}
			}
		}
		return null;
	}

	/**
	 * Finds the disassembly position of the document that contains the given address.
	 * @param address
	 * @return
	 */
	private Position getDisassemblyPosition(BigInteger address) {
		// This is a linear scan of the category that returns the first DisassemblyPosition
		// containing the address. If there is no document, or the category is missing (the
		// exception is caught), it returns null.
		try {
			if (fDocument != null) {
				Position vectPos[] = fDocument.getPositions(CATEGORY_DISASSEMBLY);
				Position currPos;
				for (Position pos : vectPos) {
					currPos = pos;
					if (currPos instanceof DisassemblyPosition) {
						DisassemblyPosition dis = (DisassemblyPosition) currPos;
						if (dis.containsAddress(address))
							return currPos;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private MarkerAnnotation createMarkerAnnotation(IAnalysispoint analysispoint) {
		return new MarkerAnnotation(analysispoint.getMarker());
	}

	protected void doUpdateAnnotations(IDocument document) {
		analysispointsAdded0(AnalysispointsPlugin.getInstance().getAnalysispointManager().getAnalysispoints());
	}

	@SuppressWarnings("unchecked")
	private List findAnnotationsforAnalysispoints(IAnalysispoint[] analysispoints) {
		List<Annotation> annotations = new LinkedList<Annotation>();
		Iterator it = getAnnotationIterator();
		while (it.hasNext()) {
			Annotation ann = (Annotation) it.next();
			if (ann instanceof MarkerAnnotation) {
				IMarker marker = ((MarkerAnnotation) ann).getMarker();
				if (marker != null) {
					for (int i = 0; i < analysispoints.length; i++) {
						if (marker.equals(analysispoints[i].getMarker()))
							annotations.add(ann);
					}
				}
			}
		}
		return annotations;
	}

	private void asyncExec(Runnable r) {
		Display display;
		display = Display.getDefault();
		if (display != null)
			display.asyncExec(r);
	}

	private Position createAnalysispointPositionFromDisLine(int disassemblyLineNumber) {
		int start = -1;
		try {
			if(fDocument == null)
				return null;
			start = fDocument.getLineOffset(disassemblyLineNumber - 1);
			if (start > -1) {
				int lineLen;
				lineLen = fDocument.getLineLength(disassemblyLineNumber - 1);
				if (start == 0) {
					start += 1;
					lineLen -= 1;
				}
				if (start + lineLen == fDocument.getLength())
					lineLen -= 1;
				return new Position(start, lineLen);
			}
		} catch (BadLocationException e) {}
		return null;
	}

	/**
	 * A "0x" prefix means hexadecimal and anything else is read as decimal: "0x1A" gives 26 and
	 * "4096" gives 4096. An empty string or an unparsable value gives null.
	 */
	private static BigInteger decodeAddress(String text) {
		try {
			if (text.startsWith("0x")) //$NON-NLS-1$
				return new BigInteger(text.substring(2), 16);
			else if (text.length() > 0)
				return new BigInteger(text);
		} catch (NumberFormatException e) {}
		return null;
	}

	public void analysispointAdded(IAnalysispoint analysispoint) {
		addAnalysispointAnnotation(analysispoint);
	}

	/**
	 * An existing annotation is refreshed from its marker and recorded in the pending model event
	 * under the model lock before firing. If there is no annotation, the point is tried as a new
	 * one, in case it now applies.
	 */
	public void analysispointChanged(IAnalysispoint analysispoint, IMarkerDelta delta) {
		Annotation annotation = findAnnotation(analysispoint.getMarker());
		if (annotation != null) {
			if (annotation instanceof SimpleMarkerAnnotation)
				((SimpleMarkerAnnotation) annotation).update();
			synchronized (getLockObject()) {
				getAnnotationModelEvent().annotationChanged(annotation);
			}
			fireModelChanged();
		}
		else
			addAnalysispointAnnotation(analysispoint);
	}

	public void analysispointRemoved(IAnalysispoint analysispoint, IMarkerDelta delta) {
		Annotation annotation = findAnnotation(analysispoint.getMarker());
		if (annotation != null)
			removeAnnotation(annotation, true);
	}

	@SuppressWarnings("unchecked")
	private Annotation findAnnotation(IMarker marker) {
		// Iterates without the cleanup pass and compares markers by equals, returning the first
		// match.
		Iterator it = getAnnotationIterator(false);
		while (it.hasNext()) {
			SimpleMarkerAnnotation annotation = (SimpleMarkerAnnotation) it.next();
			if (annotation.getMarker().equals(marker))
				return annotation;
		}
		return null;
	}

	public void documentAboutToBeChanged(DocumentEvent event) {}

	/**
	 * Only non-empty inserted text schedules a rebuild. Display.getCurrent() is only non-null on
	 * the UI thread, so document changes must arrive there.
	 */
	public void documentChanged(DocumentEvent event) {
		// Re-syncs the annotations shortly after text was inserted, once per burst of changes
		if (fCatchup == null && event.fText != null && event.fText.length() > 0) {
			fCatchup = new Runnable() {
				public void run() {
					// The identity check ensures that only the runnable still stored in fCatchup
					// does the rebuild; clearing the field afterwards lets the next insert
					// schedule a new one.
					if (fCatchup == this) {
						catchupWithAnalysispoints();
						fCatchup = null;
					}
				}
			};
			Display.getCurrent().timerExec(50, fCatchup);
		}
	}

	protected void catchupWithAnalysispoints() {
		// Annotations are cleared without firing; the add pass that follows fires one model change
		// for the rebuilt set.
		removeAllAnnotations(false);
		IAnalysispointManager tpMgr = AnalysispointsPlugin.getDefault().getAnalysispointManager();
		analysispointsAdded0(tpMgr.getAnalysispoints());
	}
}
