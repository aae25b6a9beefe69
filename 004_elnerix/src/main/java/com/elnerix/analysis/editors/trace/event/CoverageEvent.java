package com.elnerix.analysis.editors.trace.event;

import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.CoverageEventDetail;
import com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.EventTraceRec;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * This class represents the Coverage Event.     
 */
public class CoverageEvent extends TraceEvent
{

  private CoverageEventDetail eventDetail = null;

  /**
   * Class constructor
   * 
   * @param traceRec the event record
   * @param detailRec the event detail record
   */
  public CoverageEvent(EventTraceRec traceRec, CoverageEventDetail detailRec)
  {
    super(traceRec);
    eventDetail = detailRec;
  }

  /**
   * @see com.elnerix.analysis.editors.trace.event.TraceEvent#getEventDetailDesc()
   */
  public String getEventDetailDesc()
  {
    // For example, function f in a.c at line 12 gives "f: a.c ln.12". The constructor stores
    // detailRec as given, so it must be non-null for this call.
    String result = eventDetail.shortFuncName + ": " + eventDetail.filename + " ln." + eventDetail.lineNo;
    return result;
  }

  /**
   * @see com.elnerix.analysis.editors.trace.event.TraceEvent#getColor()
   */
  public Color getColor()
  {
    // The system color belongs to the display and is not disposed here. Display.getCurrent() needs
    // the UI thread.
    return Display.getCurrent().getSystemColor(SWT.COLOR_DARK_MAGENTA);
  }

}
