/*
 * A lazy content provider that fetches each row from the CtTableViewer only when the table asks
 * for it. inputChanged stores the JFace viewer, so the viewer's input must be set before
 * updateElement runs.
 */
package com.elnerix.analysis.editors;

import com.elnerix.analysis.stubs.DataObjM.DataObjDef;

import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

public class CtTableContentProvider implements ILazyContentProvider {
  protected DataObjDef dataObj;

  private CtTableViewer dataObjTableViewer;

  private TableViewer tableViewer = null;
  private Object[] EMPTY_ARRAY = new Object[0];

  public CtTableContentProvider(CtTableViewer tableViewer, DataObjDef dataObj ) {
    super();
    this.dataObj = dataObj;

    dataObjTableViewer = tableViewer;
  }
  public void inputChanged(Viewer v, Object oldInput, Object newInput) {
    tableViewer = (TableViewer) v;
  }
  public void dispose() {

  }
  public void updateElement(int index) {

    Object dataRec = dataObjTableViewer.getRecord(index);

    // A null record leaves that row unfilled.
    if(dataRec != null) {
      tableViewer.replace(dataRec, index);
    }
  }
}
