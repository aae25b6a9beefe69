/*
 * Marshals the TaskType enum as a 32-bit integer and describes it with an enum TypeCode. insert
 * and extract reuse read and write for Any values, and type builds the TypeCode once, under
 * synchronization.
 */
package com.elnerix.analysis.stubs.ProgressMonitorM.ProgressMonitorDefPackage;

/**
 * Generated from IDL enum "TaskType"
*/
abstract public class TaskTypeHelper
{
   private static String  _id = "IDL:ProgressMonitorM/ProgressMonitorDef/TaskType:1.0";

   public static void insert (org.omg.CORBA.Any a, TaskType that)
   {
      org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
      a.type (type ());
      write (out, that);
      a.read_value (out.create_input_stream (), type ());
   }

   public static TaskType extract (org.omg.CORBA.Any a)
   {
      return read (a.create_input_stream ());
   }

   private static org.omg.CORBA.TypeCode __typeCode = null;

   synchronized public static org.omg.CORBA.TypeCode type ()
   {
      if (__typeCode == null)
      {
         // In a CORBA enum TypeCode, the position of each name is its wire value, so UNDEFINED is
         // 0 and GET_CTX_ACTIVE_TASKS is 1. This order must agree with the values that
         // TaskType.value and from_int use.
         __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (TaskTypeHelper.id (), 
            "TaskType",
            new String [] 
            {"UNDEFINED","GET_CTX_ACTIVE_TASKS","GET_CTX_ISR_TASKS","GET_CTX_DEAD_TASKS","GET_CONT_CALL_PAIRS","GET_CONT_MEM_CALLS","GET_CONT_MEM_ERRS","GET_TRACE_DATA","GET_RAW_TRACE_DATA","GET_TPP_COV","READ_LOG_BUF","SET_TPP_CFG","SET_TPP_ROUTER","SET_TPP_LCA","SET_TPP_PAL","SET_TPP_TEST_TK_BUF",
            "COLLECT_TRACE_DATA","COLLECT_EVENT_TRACE_DATA","COLLECT_PERFORMANCE_DATA","COLLECT_TASK_DATA","COLLECT_MEM_CALL_DATA","COLLECT_MEM_ERROR_DATA","COLLECT_COVERAGE_DATA","FILTER_DATA","FILTER_ORDER_DATA","SELECT_DATA","SELECT_ORDER_DATA",
            "FIND_DATA","FIND_ORDER_DATA","GET_BOOKMARKS",
            "POST_PROCESS_TRACE_DATA"});
      }

      return __typeCode;
   }

   public static String id ()
   {
      return _id;
   }

   public static TaskType read (org.omg.CORBA.portable.InputStream istream)
   {
      // Both read and write use an IDL long, as the enum encoding requires, so the two stay
      // symmetric.
      return TaskType.from_int(istream.read_long ());
   }

   public static void write (org.omg.CORBA.portable.OutputStream ostream, TaskType value)
   {
      ostream.write_long (value.value ());
   }

}
