/*
 * A toolbar control that shows the active editor's delta time in a label. editorChanged moves the
 * property listener from the old editor to the new one, and propertyChanged refreshes the label
 * when property 512 fires. A trace editor's viewer supplies the text, while a data file editor
 * blanks it. createControl builds the widgets once, or again after they are disposed. It starts
 * from the active trace editor's value, or else from a zero formatted into the
 * "trace.info.deltaTime" message.
 */
package com.elnerix.analysis.editors;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.editors.datafile.DataFileEditor;
import com.elnerix.analysis.editors.trace.ITraceEditor;

import java.text.DecimalFormat;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPropertyListener;

public class DeltaTimeContribution extends ControlContribution implements IPropertyListener{

	private Composite composite;
	private Label label;
	private IEditorPart activeEditor;
	
	public DeltaTimeContribution() {
		super("traceEditor.deltaTime");
	}
	
	protected Control createControl(Composite parent) { 
		if (composite == null || composite.isDisposed()){
			composite = new Composite(parent, SWT.BORDER);
			composite.setData(this);
			label = new Label(composite, SWT.NONE);
			label.setSize(200, 15);
			// Grouping with four decimal places, so zero is formatted as "0.0000".
			DecimalFormat format = new DecimalFormat(",##0.0000");			
			if (activeEditor instanceof ITraceEditor) {
				ITraceEditor editor = (ITraceEditor) activeEditor;
				label.setText(editor.getViewer().getDeltaTime());				
			}
			else {
				String deltaTime = AnalysisPlugin.getMessageResourceBundle().getFormatString("trace.info.deltaTime", new Object[]{format.format(0d)});	
				label.setText(deltaTime);
			}
			
		} 
		return composite; 
		}

	public void editorChanged(IEditorPart part) {
		// Detaching from the previous editor first means only the current editor updates the
		// label. Passing null detaches from all editors.
		if (activeEditor != null) activeEditor.removePropertyListener(this);
		activeEditor = part;
		if (activeEditor != null) activeEditor.addPropertyListener(this);		
	}
	
    public void propertyChanged(Object source, int propID) {
      // Any SWTException raised while updating the label is ignored, and the label keeps its old
      // text.
      try {
      // Notifications can arrive before createControl has made the label.
      if (label == null) return;
      // end of command execution
      if (propID == 512) {
    	  if (source instanceof DataFileEditor) {
    		  DataFileEditor editor =  (DataFileEditor) source;
    		  label.setText("");
    	  }
    	  else if (source instanceof ITraceEditor) {
    		  ITraceEditor editor =  (ITraceEditor) source;
    		  label.setText(editor.getViewer().getDeltaTime());
    	  }
      } 

      } catch (SWTException e)
      {
        
      }
    }
    
}
