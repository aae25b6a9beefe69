/*
 * Defines 31 TaskType constants with codes 0 to 30 and maps a code back to its constant. The
 * constructor of each constant stores the instance in __array at its own code, so loading the
 * class fills every slot in order. from_int then indexes that array after a range check. Because
 * the static fields run top to bottom, __size and __array must be set before the first constant is
 * built.
 */
package com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefPackage;

public class TaskType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  /**
   * Must equal the number of constants. A new code equal to or above this bound would index past
   * __array while the class loads, and from_int rejects any code that is not below it.
   */
  private static int __size = 31;
  /**
   * Lookup table indexed by code; each slot is filled by the constructor of the constant with that
   * code.
   */
  private static TaskType[] __array = new TaskType [__size];

  /**
   * Each constant pairs an int code, used by value and from_int, with the shared instance built
   * from it. Codes must stay distinct and run contiguously from 0 so that each array slot holds
   * its listed constant.
   */
  public static final int _UNDEFINED = 0;
  public static final TaskType UNDEFINED = new TaskType(_UNDEFINED);
  public static final int _GET_CTX_ACTIVE_TASKS = 1;
  public static final TaskType GET_CTX_ACTIVE_TASKS = new TaskType(_GET_CTX_ACTIVE_TASKS);
  public static final int _GET_CTX_ISR_TASKS = 2;
  public static final TaskType GET_CTX_ISR_TASKS = new TaskType(_GET_CTX_ISR_TASKS);
  public static final int _GET_CTX_DEAD_TASKS = 3;
  public static final TaskType GET_CTX_DEAD_TASKS = new TaskType(_GET_CTX_DEAD_TASKS);
  public static final int _GET_CONT_CALL_PAIRS = 4;
  public static final TaskType GET_CONT_CALL_PAIRS = new TaskType(_GET_CONT_CALL_PAIRS);
  public static final int _GET_CONT_MEM_CALLS = 5;
  public static final TaskType GET_CONT_MEM_CALLS = new TaskType(_GET_CONT_MEM_CALLS);
  public static final int _GET_CONT_MEM_ERRS = 6;
  public static final TaskType GET_CONT_MEM_ERRS = new TaskType(_GET_CONT_MEM_ERRS);
  public static final int _GET_TRACE_DATA = 7;
  public static final TaskType GET_TRACE_DATA = new TaskType(_GET_TRACE_DATA);
  public static final int _GET_RAW_TRACE_DATA = 8;
  public static final TaskType GET_RAW_TRACE_DATA = new TaskType(_GET_RAW_TRACE_DATA);
  public static final int _GET_TPP_COV = 9;
  public static final TaskType GET_TPP_COV = new TaskType(_GET_TPP_COV);
  public static final int _READ_LOG_BUF = 10;
  public static final TaskType READ_LOG_BUF = new TaskType(_READ_LOG_BUF);
  public static final int _SET_TPP_CFG = 11;
  public static final TaskType SET_TPP_CFG = new TaskType(_SET_TPP_CFG);
  public static final int _SET_TPP_ROUTER = 12;
  public static final TaskType SET_TPP_ROUTER = new TaskType(_SET_TPP_ROUTER);
  public static final int _SET_TPP_LCA = 13;
  public static final TaskType SET_TPP_LCA = new TaskType(_SET_TPP_LCA);
  public static final int _SET_TPP_PAL = 14;
  public static final TaskType SET_TPP_PAL = new TaskType(_SET_TPP_PAL);
  public static final int _SET_TPP_TEST_TK_BUF = 15;
  public static final TaskType SET_TPP_TEST_TK_BUF = new TaskType(_SET_TPP_TEST_TK_BUF);
  public static final int _COLLECT_TRACE_DATA = 16;
  public static final TaskType COLLECT_TRACE_DATA = new TaskType(_COLLECT_TRACE_DATA);
  public static final int _COLLECT_EVENT_TRACE_DATA = 17;
  public static final TaskType COLLECT_EVENT_TRACE_DATA = new TaskType(_COLLECT_EVENT_TRACE_DATA);
  public static final int _COLLECT_PERFORMANCE_DATA = 18;
  public static final TaskType COLLECT_PERFORMANCE_DATA = new TaskType(_COLLECT_PERFORMANCE_DATA);
  public static final int _COLLECT_TASK_DATA = 19;
  public static final TaskType COLLECT_TASK_DATA = new TaskType(_COLLECT_TASK_DATA);
  public static final int _COLLECT_MEM_CALL_DATA = 20;
  public static final TaskType COLLECT_MEM_CALL_DATA = new TaskType(_COLLECT_MEM_CALL_DATA);
  public static final int _COLLECT_MEM_ERROR_DATA = 21;
  public static final TaskType COLLECT_MEM_ERROR_DATA = new TaskType(_COLLECT_MEM_ERROR_DATA);
  public static final int _COLLECT_COVERAGE_DATA = 22;
  public static final TaskType COLLECT_COVERAGE_DATA = new TaskType(_COLLECT_COVERAGE_DATA);
  public static final int _FILTER_DATA = 23;
  public static final TaskType FILTER_DATA = new TaskType(_FILTER_DATA);
  public static final int _FILTER_ORDER_DATA = 24;
  public static final TaskType FILTER_ORDER_DATA = new TaskType(_FILTER_ORDER_DATA);
  public static final int _SELECT_DATA = 25;
  public static final TaskType SELECT_DATA = new TaskType(_SELECT_DATA);
  public static final int _SELECT_ORDER_DATA = 26;
  public static final TaskType SELECT_ORDER_DATA = new TaskType(_SELECT_ORDER_DATA);
  public static final int _FIND_DATA = 27;
  public static final TaskType FIND_DATA = new TaskType(_FIND_DATA);
  public static final int _FIND_ORDER_DATA = 28;
  public static final TaskType FIND_ORDER_DATA = new TaskType(_FIND_ORDER_DATA);
  public static final int _GET_BOOKMARKS = 29;
  public static final TaskType GET_BOOKMARKS = new TaskType(_GET_BOOKMARKS);
  public static final int _POST_PROCESS_TRACE_DATA = 30;
  public static final TaskType POST_PROCESS_TRACE_DATA = new TaskType(_POST_PROCESS_TRACE_DATA);

  /**
   * Returns the code passed to the constructor, for example 30 for POST_PROCESS_TRACE_DATA.
   */
  public int value ()
  {
    return __value;
  }

  /**
   * Accepts codes 0 to 30: from_int(7) returns the shared GET_TRACE_DATA, while -1 or 31 fails the
   * range check and throws BAD_PARAM. Because the stored instances are returned, decoded values
   * can be compared with == against the constants.
   */
  public static TaskType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  /**
   * Records the code and registers this instance in __array under it. A code outside 0 to __size -
   * 1 throws ArrayIndexOutOfBoundsException here.
   */
  protected TaskType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
}
