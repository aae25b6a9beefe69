/*
 * A toolbar label that shows whether the active analysis editor's table has a filter expression,
 * using the "trace.info.filtered" or "trace.info.notfiltered" message. It follows one editor at a
 * time through editorChanged, which moves its property listener to the new editor. It refreshes
 * when that editor fires property 511. createControl builds the widgets once, or again after
 * disposal, and takes the initial text from the current editor.
 */
package com.elnerix.analysis.editors;

import com.elnerix.analysis.AnalysisPlugin;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPropertyListener;

public class FilterIndicatorContribution extends ControlContribution implements IPropertyListener {

	private Composite composite;
	private Label label;
	
	private IEditorPart activeEditor;
	
	public FilterIndicatorContribution() {
		super("traceEditor.filterIndicator");
	}
	
	protected Control createControl(Composite parent) { 
		if (composite == null || composite.isDisposed()){
			composite = new Composite(parent, SWT.BORDER);
			composite.setData(this);
			label = new Label(composite, SWT.NONE);
			label.setSize(50, 15);
			// An editor that is not an IAnalysisEditor, a viewer that is null or not an
			// IAnalysisTableViewer, and an empty expression all show as not filtered.
			if (activeEditor != null && activeEditor instanceof IAnalysisEditor) {						
				IAnalysisEditor editor = (IAnalysisEditor) activeEditor;
				Object tbViewer = editor.getViewer();
				if (tbViewer != null && tbViewer instanceof IAnalysisTableViewer) {
					String filterExpr = ((IAnalysisTableViewer) tbViewer).getFilterExpr();
					// Only the expression's length decides the state: any non-empty text counts as
					// filtered.
					if (filterExpr.length() > 0 ) {
						label.setText(AnalysisPlugin.getMessageResourceBundle().getString("trace.info.filtered"));								
					}
					else {
						label.setText(AnalysisPlugin.getMessageResourceBundle().getString("trace.info.notfiltered"));			
					}
				}
				else {
					label.setText(AnalysisPlugin.getMessageResourceBundle().getString("trace.info.notfiltered"));			
				}
			}
			else {
				label.setText(AnalysisPlugin.getMessageResourceBundle().getString("trace.info.notfiltered"));			
			}
			
		} 
		return composite; 
		}

	/**
	 * Removing the listener from the old editor before adding it to the new one keeps only one
	 * editor feeding this label. A null part leaves the label attached to no editor.
	 */
	public void editorChanged(IEditorPart part) {
		if (activeEditor != null) activeEditor.removePropertyListener(this);
		activeEditor = part;
		if (activeEditor != null) activeEditor.addPropertyListener(this);		
	}
	
    public void propertyChanged(Object source, int propID) {
      // filter of the editor changed
      if (propID == 511) {
        try {
          // Property changes can arrive before createControl has made the label.
          if(label == null)
            return;
          if (source instanceof IAnalysisEditor) {
        	IAnalysisEditor editor = (IAnalysisEditor) source;
    		String filterExpr = ((IAnalysisTableViewer)editor.getViewer()).getFilterExpr();
    		// Returning right after the filtered text is set means the not-filtered text below
    		// applies only to an empty expression.
    		if (filterExpr.length() > 0) {
    			label.setText(AnalysisPlugin.getMessageResourceBundle().getString("trace.info.filtered"));	
    			return;
    		}
    		label.setText(AnalysisPlugin.getMessageResourceBundle().getString("trace.info.notfiltered"));		
          }
        } catch (SWTException e) {
          
        }    	
      }
    }
    

}
