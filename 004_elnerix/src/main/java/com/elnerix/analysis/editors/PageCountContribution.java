package com.elnerix.analysis.editors;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.editors.datafile.DataFileEditor;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPropertyListener;

/**
 * Adapter for showing the current and maximum page number in the trace table.
 */
public class PageCountContribution
    extends ControlContribution
    implements IPropertyListener
{
	/** the composite */
    private Composite    composite;
    /** the label */
    private Label        label;
    /** the active editor */
    private IEditorPart  activeEditor;

    /**
     * Constructor.<br>
     */
    public PageCountContribution()
    {
        // ID under which this item is registered with its contribution manager.
        super("traceEditor.pageCount");
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.action.ControlContribution#createControl(org.eclipse.swt.widgets.Composite)
     */
    protected Control createControl(Composite parent)
    {
        // Reuse the existing composite while it is alive, so repeated createControl calls never
        // build a second label.
        if (composite != null && !composite.isDisposed()) {
            return composite;
        }

        composite = new Composite(parent, SWT.BORDER);
        // Stores this contribution on the widget so code holding only the composite can reach it.
        composite.setData(this);

        label = new Label(composite, SWT.NONE);
        label.setSize(100, 15);

        if (activeEditor != null && activeEditor instanceof IAnalysisEditor
            && ((IAnalysisEditor)activeEditor).getViewer() instanceof IAnalysisTableViewer) {
            IAnalysisEditor analysisEditor = (IAnalysisEditor)activeEditor;
            setPageInfo(analysisEditor);
        } else {
            // With no analysis editor active, the label reads as page 0 of 0.
            Object[] messageArgs = { new Integer(0).toString(),
                                     new Integer(0).toString() };
            String pageInfo = AnalysisPlugin.getMessageResourceBundle().getFormatString("trace.info.pageCount", messageArgs);
            label.setText(pageInfo);
        }

        return composite;
    }

    /**
     * Set the current and maximum page number in the trace table.
     * @param analysisEditor {@link IAnalysisEditor}
     */
    private void setPageInfo(IAnalysisEditor analysisEditor)
    {
        // The viewer's page index is zero-based, so index 2 of 5 pages shows as 3 and 5. The cast
        // requires getViewer() to return an IAnalysisTableViewer.
        Object[] messageArgs = { new Integer(((IAnalysisTableViewer)analysisEditor.getViewer())
        .getCurrentPage() + 1).toString(),
                                 new Integer(((IAnalysisTableViewer)analysisEditor.getViewer())
                                 .getPageCount()).toString() };
        String pageInfo = AnalysisPlugin.getMessageResourceBundle().getFormatString("trace.info.pageCount", messageArgs);
        
        // The label is null until createControl has run; the text is then computed but not shown.
        if (label != null) {
            label.setText(pageInfo);
        }
    }

    /**
     * Track the given editor as the active one, moving the property listener to it.
     * @param activeEditor the new active editor
     */
    public void editorChanged(IEditorPart activeEditor) 
    {
        // Detach from the previous editor so only the active one drives the label; a null argument
        // detaches from all.
        if (this.activeEditor != null) {
            // Remove listener from the previous editor
            this.activeEditor.removePropertyListener(this);
        }
        this.activeEditor = activeEditor;
        if (this.activeEditor != null) {
            // Add listener to the new editor
            this.activeEditor.addPropertyListener(this);
        }
    }

    /* (non-Java Doc)
     * @see org.eclipse.ui.IPropertyListener#propertyChanged(java.lang.Object, int)
     */
    public void propertyChanged(Object source, int propId) 
    {
        // 511: page changed
        if (propId == 511) {
            // An SWTException, such as one from a label that is already disposed, is swallowed so
            // the page event does nothing.
            try {
                if (label != null) {
                    // DataFileEditor is tested first, so it always gets a blank label even if it
                    // is also an IAnalysisEditor.
                    if (source instanceof DataFileEditor) {
                        DataFileEditor datafileEditor = (DataFileEditor)source;
                        label.setText("");
                    } else if (source instanceof IAnalysisEditor) {
                        IAnalysisEditor analysisEditor = (IAnalysisEditor)source;
                        setPageInfo(analysisEditor);
                    }
                }
            } catch (SWTException e) {
            }
        }
    }
}
