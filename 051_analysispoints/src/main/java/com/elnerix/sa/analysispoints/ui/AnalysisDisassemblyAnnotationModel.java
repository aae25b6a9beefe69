package com.elnerix.sa.analysispoints.ui;

import com.elnerix.sa.analysispoints.AnalysispointManagerUtils;
import com.elnerix.sa.analysispoints.AnalysispointsPlugin;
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

public class AnalysisDisassemblyAnnotationModel extends AnnotationModel implements IAnalysispointListener, IDocumentListener {

	private Runnable fCatchup;

	public static final String CATEGORY_DISASSEMBLY = "category_disassembly";
	/*
	 * @see org.eclipse.jface.text.source.AnnotationModel#connect(org.eclipse.jface.text.IDocument)
	 */
	public void connect(IDocument document) {
		// super.connect must come first so fDocument is set before positions are computed. Initial
		// annotations are added before the listeners are registered.
		super.connect(document);
		IAnalysispointManager tpMgr = AnalysispointsPlugin.getDefault().getAnalysispointManager();
		analysispointsAdded0(tpMgr.getAnalysispoints());
		tpMgr.addAnalysispointListener(this);
		document.addDocumentListener(this);
	}

	/**
	 * Adds the analysispoints to the source for the given analysispoints if not already present.
	 *
	 * @param analysispoints the analysispoints for which to add annotations
	 */
	protected void analysispointsAdded(final IAnalysispoint[] analysispoints) {
		// Manager notifications are passed to the display thread. If there is no default display,
		// the work is dropped.
		asyncExec(new Runnable() {
			public void run() {
				analysispointsAdded0(analysispoints);
			}
		});
	}

	/**
	 * Removes the annotations for the given analysispoints from the source.
	 *
	 * @param analysispoints the analysispoints for which to remove annotations
	 */
	protected void analysispointsRemoved(final IAnalysispoint[] analysispoints) {
		asyncExec(new Runnable() {
			public void run() {
				analysispointsRemoved0(analysispoints);
			}
		});
	}

	/**
	 * Notifies the annotation model that annotations for the given source have
	 * changed. The model sends add/remove notification for the corresponding
	 * annotations or, if the analysispoints already has corresponding annotations,
	 * it fires a model changed notification.
	 *
	 * @param analysispoints the analysispoints for which the annotations changed
	 */
	protected void analysispointsChanged(final IAnalysispoint[] analysispoints) {
		asyncExec(new Runnable() {
			public void run() {
				analysispointsChanged0(analysispoints);
			}
		});
	}

	protected void analysispointsAdded0(IAnalysispoint[] analysispoints) {
		ICDebugTarget target= CDebugUIUtils.getActiveDebugTarget();
		IProject project = null;
		// Without an active debug target the project stays null, and isApplicable then accepts
		// every tracepoint.
		if(target != null){		
			ILaunchConfiguration config = target.getLaunch().getLaunchConfiguration();
			project = AnalysispointManagerUtils.getProject(config);
		}
		for (int i = 0; i < analysispoints.length; i++) {
			if(analysispoints[i] instanceof ITracepoint) {
				if(isApplicable(analysispoints[i],project)){
					addAnalysispointAnnotation(analysispoints[i]);
				}
			}
		}
		fireModelChanged();
	}

	protected void analysispointsRemoved0(IAnalysispoint[] analysispoints) {
		removeAnnotations(findAnnotationsforAnalysispoints(analysispoints), true, false);
	}

	protected void analysispointsChanged0(IAnalysispoint[] analysispoints) {
		List annotations = findAnnotationsforAnalysispoints(analysispoints);
		List markers = new ArrayList(annotations.size());
		Iterator it = annotations.iterator();
		while (it.hasNext()) {
			MarkerAnnotation ma = (MarkerAnnotation) it.next();
			markers.add(ma.getMarker());
			// Re-setting each annotation to its current position records a change without firing
			// yet. One event is fired at the end.
			modifyAnnotationPosition(ma, getPosition(ma), false);
		}

		for (int i = 0; i < analysispoints.length; i++) {
			// After a change, only disassembly analysispoints that still lack an annotation get a
			// new one.
			if(analysispoints[i] instanceof IDisassemblyAnalysispoint) {
				if (!markers.contains(analysispoints[i].getMarker())){
					addAnalysispointAnnotation(analysispoints[i]);
				}
			}
		}
		fireModelChanged();
	}
	
	/**
	 * @param analysispoint
	 * @param project 
	 * @return whether the analysispoint belongs to the given project, or <code>true</code> if no project is given
	 */
	private boolean isApplicable(IAnalysispoint analysispoint, IProject project) {
		if(project != null){
			return analysispoint.getMarker().getResource().getProject().equals(project);
		}else{
			return true;
		}
	}

	private void addAnalysispointAnnotation(IAnalysispoint analysispoint) {
		if(analysispoint instanceof ITracepoint) {
				Position position= createAnalysispointPosition(analysispoint);
				if (position != null) {
					try{
						addAnnotation(createMarkerAnnotation(analysispoint), position, true);
					}catch(BadLocationException e){
						e.printStackTrace();
					}
				}
		}
	}

	private Position createAnalysispointPosition(IAnalysispoint analysispoint) {
		try{
			if(!(analysispoint instanceof ITracepoint))
				return null;
			
			Position pos = null;
			ITracepoint tp = (ITracepoint)analysispoint;
			// The position is looked up by address among the disassembly positions first. If that
			// fails, the marker's "com.elnerix.analysis.disLineNumber" attribute is used, where
			// 0 means unset. Any exception leaves the tracepoint without an annotation.
			pos = createPositionFromAddress(decodeAddress(tp.getAddress()));
			if(pos!=null)
				return pos;
			int disLine = analysispoint.getMarker().getAttribute("com.elnerix.analysis.disLineNumber", 0);
			if (disLine == 0)
				return null;
			pos = createAnalysispointPositionFromDisLine(disLine);
			return pos;
		}
		catch(Exception e){
			AnalysispointsPlugin.logErrorMessage("Fail to create position for address analysispoint");
			return null;
		}
	}
	
	private Position createPositionFromAddress(BigInteger address){
		if(address!=null ){
			Position p = getDisassemblyPosition(address);
			if(p instanceof AddressRangePosition){
				AddressRangePosition addrPos = (AddressRangePosition)p;
				// Address ranges not marked valid are skipped, so the line-number fallback
				// applies.
				if(addrPos!=null && addrPos.fValid){
					return new Position(addrPos.offset,addrPos.length);
				}
			}
		}
		return null;
	}
	
	private Position getDisassemblyPosition(BigInteger address) {		
		try {
			if(fDocument!= null){
				// Only positions in this category are searched, and the first one containing the
				// address is used.
				Position vectPos[] = fDocument.getPositions(CATEGORY_DISASSEMBLY);				
				for(Position currPos: vectPos){		
					if(currPos instanceof DisassemblyPosition){
						DisassemblyPosition dis = (DisassemblyPosition) currPos; 
						if ( dis.containsAddress(address))
								return currPos;
					}
				}
				return null;
			}
			else return null;
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return null;
	}
	
	private MarkerAnnotation createMarkerAnnotation(IAnalysispoint analysispoint) {
		return new MarkerAnnotation(analysispoint.getMarker());
	}

	protected void doUpdateAnnotations(IDocument document) {
		IAnalysispoint[] tracepoints = AnalysispointsPlugin.getInstance().getAnalysispointManager().getAnalysispoints();
		analysispointsAdded0(tracepoints);
	}

	/**
	 * Returns all marker annotations for the given analysispoints in this document model.
	 *
	 * @param analysispoints the analysispoints for which the annotations are returned
	 * @return all annotations for the given analysispoints in this model
	 */
	private List findAnnotationsforAnalysispoints(IAnalysispoint[] analysispoints) {
		List annotations= new LinkedList();
		Iterator it= getAnnotationIterator();
		while (it.hasNext()) {
			Annotation ann = (Annotation)it.next(); 
			if(ann instanceof MarkerAnnotation){
				IMarker marker = ((MarkerAnnotation)ann).getMarker();
				if (marker != null)
					for(int i = 0; i < analysispoints.length ;i++)
						if(marker.equals(analysispoints[i].getMarker()))
							annotations.add(ann);
			}
		}
		return annotations;
	}

	/**
	 * Executes the runnable asynchronously in the display thread.
	 *
	 * @param r the runnable to execute in the display thread
	 */
	private void asyncExec(Runnable r) {
		Display display = Display.getDefault();
		if(display != null) {
			display.asyncExec(r);
		}
	}
	
	private Position createAnalysispointPositionFromDisLine(int disassemblyLineNumber) {
		try {
			int start= -1;
			if (fDocument == null)
				return null;
			// Disassembly line numbers are 1-based and document lines are 0-based, hence the -1.
			start = fDocument.getLineOffset(disassemblyLineNumber -1);//line num startswith 0
			if (start > -1){
				int lineLen = fDocument.getLineLength(disassemblyLineNumber-1);
				// NOTE: Compensate for line delimiter of previous line
				if(start == 0){
					// On the first line the range starts one character in and is one shorter. For
					// example, a 20-character line 1 gives Position(1, 19).
					start+=1;
					lineLen-=1;
				}
				// A line that reaches the end of the document loses its last character. For
				// example, offset 80 with length 20 in a 100-character document gives Position(80,
				// 19).
				if (start + lineLen == fDocument.getLength())
					lineLen -= 1;
				return new Position(start,lineLen);
			}
		} catch (BadLocationException e) {
			return null;
		}		
		return null;
	}

	/**
	 * Unlike Util.decodeAddress, an empty or malformed string gives null instead of throwing, so
	 * the caller can fall back to the line attribute. For example, "0x" yields null.
	 */
	private static BigInteger decodeAddress(String string) {
		try {
			if (string.startsWith("0x")) { //$NON-NLS-1$
				return new BigInteger(string.substring(2), 16);
			}
			else{
				if(string.length()<=0)
					return null;
				else
					return new BigInteger(string);
			}
		}
		catch(NumberFormatException e) {
			return null;
		}
	}
	
	/*
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointListener#analysispointAdded(com.elnerix.sa.analysispoints.model.IAnalysispoint)
	 */
	public void analysispointAdded(IAnalysispoint analysispoint) {
		// These listener callbacks act directly on the calling thread, unlike the asyncExec-based
		// methods above.
		addAnalysispointAnnotation(analysispoint);		
	}

	/*
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointListener#analysispointChanged(com.elnerix.sa.analysispoints.model.IAnalysispoint, org.eclipse.core.resources.IMarkerDelta)
	 */
	public void analysispointChanged(IAnalysispoint analysispoint, IMarkerDelta delta) {
		Annotation a = findAnnotation(analysispoint.getMarker());
		if (a != null) {
			if (a instanceof SimpleMarkerAnnotation)
				((SimpleMarkerAnnotation)a).update();
			// The change is recorded under the model lock before the event is fired.
			synchronized(getLockObject()) {
				getAnnotationModelEvent().annotationChanged(a);
			}
			fireModelChanged();
		} else {
			addAnalysispointAnnotation(analysispoint);
		}
	}

	/*
	 * @see com.elnerix.sa.analysispoints.model.IAnalysispointListener#analysispointRemoved(com.elnerix.sa.analysispoints.model.IAnalysispoint, org.eclipse.core.resources.IMarkerDelta)
	 */
	public void analysispointRemoved(IAnalysispoint analysispoint, IMarkerDelta delta) {
		Annotation a = findAnnotation(analysispoint.getMarker());
		if (a != null)
			removeAnnotation(a, true);
	}

	/**
	 * Returns the annotation for the given marker or <code>null</code> if none
	 * can be found.
	 *
	 * @param marker the marker for which to return the annotation
	 * @return the annotation for the given marker is such an annotation has been found, or <code>null</code> otherwise
	 */
	private Annotation findAnnotation(IMarker marker) {
		Iterator it= getAnnotationIterator(false);
		while (it.hasNext()) {
			// This class only adds MarkerAnnotation instances, which are SimpleMarkerAnnotations,
			// so the cast holds for them.
			SimpleMarkerAnnotation a= (SimpleMarkerAnnotation) it.next();
			if (a.getMarker().equals(marker))
				return a;
		}
		return null;
	}
	/*
	 * @see org.eclipse.jface.text.IDocumentListener#documentAboutToBeChanged(org.eclipse.jface.text.DocumentEvent)
	 */
	public void documentAboutToBeChanged(DocumentEvent event) {}

	/*
	 * @see org.eclipse.jface.text.IDocumentListener#documentChanged(org.eclipse.jface.text.DocumentEvent)
	 */
	public void documentChanged(DocumentEvent event) {
		// Only one catch-up is pending at a time, and only changes that insert text schedule one.
		// Pure deletions do not. Display.getCurrent() is null off the UI thread, so this must run
		// on it.
		if (fCatchup == null && event.fText != null && event.fText.length() > 0) {
			fCatchup = new Runnable() {
				public void run() {
					// The identity check makes a runnable do nothing once fCatchup no longer
					// refers to it.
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
		// Annotations are cleared without an event, then all are rebuilt. analysispointsAdded0
		// fires a single model change at the end.
		removeAllAnnotations(false);
		IAnalysispointManager tpMgr = AnalysispointsPlugin.getDefault().getAnalysispointManager();
		analysispointsAdded0(tpMgr.getAnalysispoints());
	}
	
}
