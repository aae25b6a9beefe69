package com.elnerix.analysis.analysispoints.ui;

import com.elnerix.analysis.AIModel;
import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.analysispoints.model.IAddressTracepoint;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.analysispoints.model.IAnalysispointListener;
import com.elnerix.analysis.analysispoints.model.IAnalysispointManager;
import com.elnerix.analysis.analysispoints.model.ITracepoint;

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
import org.eclipse.core.resources.IResource;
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

/**
 * Shows address tracepoints as marker annotations in a disassembly document, placed by their
 * stored disassembly line or else by their address.
 */
public class AnalysisDisassemblyAnnotationModel extends AnnotationModel implements IAnalysispointListener, IDocumentListener
{
    /**
	 * Runnable used to asynchronously rebuild tracepoint annotations after the
	 * Disassembly View has injected disassembly into the source viewer.
	 */
	private Runnable fCatchup;
	public static final String CATEGORY_DISASSEMBLY = "category_disassembly";

	/**
	 * @see org.eclipse.jface.text.source.AnnotationModel#connect(org.eclipse.jface.text.IDocument)
	 */
	public void connect(IDocument document)
	{
		// Must run first: AnnotationModel.connect sets fDocument, which every position lookup
		// below reads.
		super.connect(document);
		IAnalysispointManager tpMgr = AnalysisPlugin.getInstance().getAnalysispointManager();
		// Builds annotations for existing points before listening, so later events only add to
		// them.
		analysispointsAdded0(tpMgr.getAnalysispoints());
		tpMgr.addAnalysispointListener(this);
		document.addDocumentListener(this);
	}

	/**
	 * Notification that analysispoints have been added to the target
	 */
	protected void analysispointsAdded(final IAnalysispoint[] analysispoints)
	{
		// Array updates are deferred to the UI thread; if there is no Display, the update is
		// dropped.
		asyncExec(new Runnable() {
			public void run() {
				analysispointsAdded0(analysispoints);
			}
		});
		
	}

	/**
	 * Notification that an analysispoints have been removed from the target
	 */
	protected void analysispointsRemoved(final IAnalysispoint[] analysispoints)
	{
		asyncExec(new Runnable() {
			public void run() {
				analysispointsRemoved0(analysispoints);
			}
		});
	}

	/**
	 * Notification that some analysispoints have changed in some way on the target
	 */
	protected void analysispointsChanged(final IAnalysispoint[] analysispoints)
	{
		asyncExec(new Runnable() {
			public void run() {
				analysispointsChanged0(analysispoints);
			}
		});
	}

	
	protected void analysispointsAdded0(IAnalysispoint[] analysispoints) {
		// With no active debug target the project stays null, and isApplicable then accepts every
		// point.
		ICDebugTarget target = CDebugUIUtils.getActiveDebugTarget();
		IProject project = null;
		if (target != null) {
			ILaunchConfiguration config = target.getLaunch().getLaunchConfiguration();
			project = AIModel.getProject(config);
		}		
		for (int i = 0; i < analysispoints.length; i++) {
			if (analysispoints[i] instanceof ITracepoint && isApplicable(analysispoints[i], project)) {
				addAnalysispointAnnotation(analysispoints[i]);		
			}
		}
		fireModelChanged();
	}
	

	protected void analysispointsRemoved0(IAnalysispoint[] analysispoints) {
		// Fires a model change; the removal is not marked as initiated by the model.
		removeAnnotations(findAnnotationsforAnalysispoints(analysispoints), true, false);	
		
	}
	protected void analysispointsChanged0(IAnalysispoint[] analysispoints) {
		List annotations = findAnnotationsforAnalysispoints(analysispoints);
		List markers = new ArrayList(annotations.size());
		Iterator it = annotations.iterator();
		while (it.hasNext()) {
			MarkerAnnotation ma = (MarkerAnnotation) it.next();
			markers.add(ma.getMarker());
			// Re-applies each existing annotation's current position.
			modifyAnnotationPosition(ma, getPosition(ma), false);
		}
		for (int i = 0; i < analysispoints.length; i++) {
			// Address tracepoints still without an annotation get another try, e.g. one whose
			// position could not be resolved before.
			if( (analysispoints[i] instanceof IAddressTracepoint) && !markers.contains(analysispoints[i].getMarker())){
				addAnalysispointAnnotation(analysispoints[i]);
			}
		}
		fireModelChanged();		
	}  
	private boolean isApplicable(IAnalysispoint analysispoint, IProject project) {
		if (project != null) {
			IResource resource = analysispoint.getMarker().getResource();
			if (resource != null) {
				IProject analysispointProject = resource.getProject();
				if (analysispointProject != null) {
					return analysispointProject.equals(project);
				}
			}
		}
		// Also true when the marker's resource or project is null, so such points are never
		// filtered out.
		return true;
	}
	
	private void addAnalysispointAnnotation(IAnalysispoint analysispoint) {
		if(analysispoint instanceof ITracepoint) {
			Position position = createAnalysispointPosition(analysispoint);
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
	 * Creates and returns a position in the editor based on the location of the analysispoint
	 * @param analysispoint
	 * @return position of the analysispoint annotation in the editor
	 */
	private Position createAnalysispointPosition(IAnalysispoint analysispoint) {
		Position pos = null;
		try {
			// Only address tracepoints get a position; other tracepoints produce no annotation.
			if( !(analysispoint instanceof IAddressTracepoint) ) {
				return null;
			}
			int disLine=0;
				IAddressTracepoint tp = (IAddressTracepoint) analysispoint;
				disLine = analysispoint.getMarker().getAttribute(IAddressTracepoint.DISLINE_NUMBER,0);
				// Both 0 (not yet tied to a line) and -1 count as unset and fall back to the
				// address.
				if ((disLine == 0) || (disLine == -1)) {				
					pos = createPositionFromAddress(decodeAddress(tp.getAddress())); 
					if(pos==null)
						return null;
				} else {
					pos = createAnalysispointPositionFromDisLine(disLine);
				}
		} catch (Exception e) {
			// Any failure leaves pos null, so no annotation is added for this point.
			AnalysisPlugin.logErrorMessage("Fail to create position for address analysispoint");
		}
		return pos;
	}


	/**
	 * Maps an address to the position of the disassembly line containing it.
	 * @param address
	 * @return the position, or <code>null</code> if none is found
	 */
	private Position createPositionFromAddress(BigInteger address) {
		if (address != null) {
			Position p = getDisassemblyPosition(address);
			// Only a valid AddressRangePosition is accepted; any other match yields null.
			if ((p != null) && (p instanceof AddressRangePosition)) {
				AddressRangePosition addrPos = (AddressRangePosition) p;
				if ((addrPos != null) && (addrPos.fValid == true)) {
					return new Position(addrPos.offset, addrPos.length);
				}
			}
		}
		return null;
	}
	
	private Position getDisassemblyPosition(BigInteger address) {
		try {			
			if (fDocument != null) {
				// Throws BadPositionCategoryException if the category is not registered; the catch
				// turns that into null. The first position containing the address wins.
				Position[] vectPos = fDocument.getPositions(CATEGORY_DISASSEMBLY);
				for (Position currPos : vectPos){					
			    	if (currPos instanceof DisassemblyPosition){
			    		DisassemblyPosition dis = (DisassemblyPosition)currPos;
		    			if (dis.containsAddress(address)){		    				
		    				return currPos;
		    			}		    				    		
			    	}
		        }
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return null;
		
	}

	/**
	 * Creates and returns a marker annotation for the given analysispoint
	 * @param analysispoint
	 * @return marker annotation for the analysispoint
	 */
	private MarkerAnnotation createMarkerAnnotation(IAnalysispoint analysispoint) {
		return new MarkerAnnotation(analysispoint.getMarker());
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.text.source.AnnotationModel#doUpdateAnnotations(org.eclipse.jface.text.IDocument)
	 */
	protected void doUpdateAnnotations(IDocument doc) {
		IAnalysispointManager tpMgr = AnalysisPlugin.getInstance().getAnalysispointManager();
		analysispointsAdded0(tpMgr.getAnalysispoints());
	}
	
	/**
	 * This method collects all the annotations that match analysispoints
	 * @param analysispoints
	 * @return annotations
	 */
	private List findAnnotationsforAnalysispoints(IAnalysispoint[] analysispoints) {
    	List annotations = new LinkedList();
		Iterator it = getAnnotationIterator();
    	while (it.hasNext()) {
			Annotation ann = (Annotation)it.next();
			if (ann instanceof MarkerAnnotation) {
				IMarker marker = ((MarkerAnnotation)ann).getMarker();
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
		Display display = Display.getDefault();
    	if (display != null) {
    		display.asyncExec(r);
    	}
    }

	private Position createAnalysispointPositionFromDisLine(int disassemblyLineNumber) {
		int start = -1;

		try {
			if (fDocument == null) {
				return null;
			}
			// The stored line number is 1-based and document lines are 0-based: line 5 reads index
			// 4.
			start = fDocument.getLineOffset(disassemblyLineNumber-1);
			if (start <= -1) {
				return null;
			}
			int lineLen = fDocument.getLineLength(disassemblyLineNumber-1);
			/*
			 * Catch the scenario where we have a zero based offset.  Need to
			 * place the position somewhere which is not outside of the document.
			 */
			if (start == 0) {
				start++;
				lineLen--;
			}
			/*
			 * Keep the position from reaching the end of the document.
			 */
			if (start + lineLen == fDocument.getLength()) {
				lineLen--;
			}
			// Example: a 10-character first line that fills a 10-character document becomes
			// Position(1, 8).
			return new Position(start, lineLen);
		} catch (BadLocationException e) {
			return null;
		}
	}

	/**
	 * Decodes given string and returns address as <code>BigInteger</code>
	 * @param string
	 * @return address as <code>BigInteger</code> or <code>null</code> if String is not an address
	 */
    private static BigInteger decodeAddress(String string) {
        try {
            // "0x1F" and "31" both give 31. Only a lowercase prefix selects hex, empty or
            // unparsable text gives null, and a null string throws.
            if (string.startsWith("0x")) {
                return new BigInteger(string.substring(2), 16);
            }
            else if (string.length()>0) {
                return new BigInteger(string);
            }
            else {
            	return null;
            }
        }
        catch (NumberFormatException nfe){
        	return null;
        }
    }

	/**
	 * Unlike the array variants, the single-point callbacks run on the calling thread.
	 */
	public void analysispointAdded(IAnalysispoint analysispoint) {
		addAnalysispointAnnotation(analysispoint);
	}

	public void analysispointChanged(IAnalysispoint analysispoint,IMarkerDelta delta){
		Annotation annotation = findAnnotation(analysispoint.getMarker());
		if (annotation != null) {		
			if(annotation instanceof SimpleMarkerAnnotation) {
									((SimpleMarkerAnnotation)annotation).update();
			}			
			// The change is recorded under the model lock, and the event fires outside it.
			synchronized (getLockObject()) {
				getAnnotationModelEvent().annotationChanged(annotation);
			}
			fireModelChanged();
		} else {
			// A changed point with no annotation yet may now resolve a position, so it is tried
			// again.
			addAnalysispointAnnotation(analysispoint);
		}
	}

	
	
	public void analysispointRemoved(IAnalysispoint analysispoint, IMarkerDelta delta) {
		Annotation annotation = findAnnotation(analysispoint.getMarker());
		if (annotation != null) {
			removeAnnotation(annotation, true);
		}
	}

	private Annotation findAnnotation(IMarker marker) {
		// Looks only at this model's own annotations, not those of attached models.
		Iterator it = getAnnotationIterator(false);
		while ( it.hasNext() ) {
			// Assumes every annotation here is a SimpleMarkerAnnotation; another type would throw
			// ClassCastException.
			SimpleMarkerAnnotation annotation = (SimpleMarkerAnnotation)it.next();
			if (annotation.getMarker().equals(marker)) {
				return annotation;
			}
		}
		return null;
	}	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.text.IDocumentListener#documentAboutToBeChanged(org.eclipse.jface.text.DocumentEvent)
	 */
	public void documentAboutToBeChanged(DocumentEvent event) {
		// Ignore this event
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.text.IDocumentListener#documentChanged(org.eclipse.jface.text.DocumentEvent)
	 */
	public void documentChanged(DocumentEvent event) {
		
		// If we get a change event where the text is not-empty, then the Disassembly View is injecting
		// disassembly into the source viewer.  Our attempt to map the location of the tracepoint annotations
		// breaks down during this period of time.  To work around this problem, we will catch up with the
		// annotations by means of asynchronous code after the injection of disassembly is complete. 
		if (fCatchup == null && event.fText != null && event.fText.length() > 0) {
			
			fCatchup = new Runnable() {
				public void run() {
					// Only the runnable still registered does the rebuild, so at most one catch-up
					// runs per pending injection.
					if (fCatchup == this) {
						catchupWithAnalysispoints();
						// Clearing the field lets the next non-empty change schedule a new
						// catch-up.
						fCatchup = null;
					}
				}
			};
			
			// Needs the UI thread: Display.getCurrent() is null anywhere else.
			Display.getCurrent().timerExec(50, fCatchup);
		}
	}
	
	protected void catchupWithAnalysispoints() {
		// Clears without firing; analysispointsAdded0 fires a single model change after re-adding
		// everything.
		removeAllAnnotations(false);
		IAnalysispointManager tpMgr = AnalysisPlugin.getInstance().getAnalysispointManager();
		analysispointsAdded0(tpMgr.getAnalysispoints());		
	}
	
 
}
