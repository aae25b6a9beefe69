/*
 * Event object carrying a data source and a short debug event code, with a readable name for the
 * code in toString.
 */
package com.elnerix.analysis;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;

public class DataSourceDbgEvent
{
   private DataSourceDef datasource;
   private short type = 0;

   public DataSourceDbgEvent(DataSourceDef ds, short et)
   {
      datasource = ds;
      type = et;
   }

   public DataSourceDef getDataSource()
   {
      return datasource;
   }

   public short getEventType()
   {
      return type;
   }

   public String toString()
   {
      String output;
      // 0x10, 0x08 and 0x18 are the only codes named here. DebugEventManager acts on 0x08 and
      // 0x18, and any other code prints as "Unknown".
      switch (type) {
         case 0x10: output = "DBG_CONT";break;
         case 0x08: output = "DBG_STOP";break;
         case 0x18: output = "DBG_TERM";break;
         default: output = "Unknown";
      }
      // Appends Object.toString, the class name plus hash code, so separate events with the same
      // code can be told apart in logs.
      output += " (" + super.toString() + ")";
      return output;
   }
}
