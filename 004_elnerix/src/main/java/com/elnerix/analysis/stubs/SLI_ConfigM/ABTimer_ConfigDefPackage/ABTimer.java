package com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage;

import com.elnerix.analysis.stubs.EventSelectorDef.EventExpr;

/**
* id             - identifier of the timer
* status         - runtime status of the timer
* name           - user defined name of the timer
* startEvent     - description of the start event to be used
*                     to determine when to start the timer
* startEventDesc - user defined description of the start event
* stopEvent      - event that should cause the timer to stop
* stopEventDesc  - user defined description of the stop event
* timerTask      - function to be called when timer pops
* timerTaskDesc  - user defined description of the timer task
*/
public final class ABTimer implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Fields are declared in the order ABTimerHelper reads and writes them. After the no-argument
   * constructor, every reference field is null until it is assigned.
   */
  public int id = (int)0;
  public ABTimerStatus status = null;
  public String name = null;
  public EventExpr startEvent = null;
  public String startEventDesc = null;
  public EventExpr stopEvent = null;
  public String stopEventDesc = null;
  public String timerTask = null;
  public String timerTaskDesc = null;

  public ABTimer ()
  {
  } // ctor

  /**
   * Arguments are stored as given, with no checks. Their order matches the nine struct members in
   * ABTimerHelper.type().
   */
  public ABTimer (int _id, ABTimerStatus _status, String _name, EventExpr _startEvent, String _startEventDesc, EventExpr _stopEvent, String _stopEventDesc, String _timerTask, String _timerTaskDesc)
  {
    id = _id;
    status = _status;
    name = _name;
    startEvent = _startEvent;
    startEventDesc = _startEventDesc;
    stopEvent = _stopEvent;
    stopEventDesc = _stopEventDesc;
    timerTask = _timerTask;
    timerTaskDesc = _timerTaskDesc;
  } // ctor

} // class ABTimer
