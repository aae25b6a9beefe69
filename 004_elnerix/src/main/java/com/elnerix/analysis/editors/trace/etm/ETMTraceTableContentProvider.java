/*
 * Supplies rows to a lazy JFace table one index at a time: the table calls updateElement for each
 * row it needs to show, the provider asks the owning ETMTraceTableViewer for the record at that
 * index and passes it back through replace. inputChanged must run before updateElement, because it
 * captures the TableViewer that replace is called on.
 */
package com.elnerix.analysis.editors.trace.etm;

import com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.ETMTraceRec;

import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class extends from ILazyContentProvider and defines content provider
 * for lazy content of ETM trace table
 */
class ETMTraceTableContentProvider implements ILazyContentProvider {
  
  protected ETMTrace_DataObjDef traceObj;
  private TableViewer tableViewer =  null;
  private ETMTraceTableViewer traceTableViewer;
  
  private Object [] EMPTY_ARRAY = new Object[0];
  
  /**
   * Constructor
   */
  public ETMTraceTableContentProvider(ETMTraceTableViewer traceView, ETMTrace_DataObjDef traceObj) {
    this.traceObj = traceObj;
    this.traceTableViewer = traceView;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.viewers.IContentProvider#dispose()
   */
  public void dispose() { }

  /**
   * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
   */
  public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) 
  {
    // Only the viewer is kept; the input objects are ignored because records are fetched from
    // traceTableViewer by index.
    tableViewer = (TableViewer)viewer;
  }
  
  /**
   * @see org.eclipse.jface.viewers.ILazyContentProvider#updateElement(int)
   */
  public void updateElement(int index) 
  {
    ETMTraceRec traceRec = traceTableViewer.getTraceEvent(index);
    // A null record leaves the row unfilled instead of replacing it with null.
    if (traceRec != null) {
      tableViewer.replace(traceRec, index);
    }
  }
  
}
