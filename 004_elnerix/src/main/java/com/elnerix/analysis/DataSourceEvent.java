/*
 * Event object carrying one data source definition, set at construction and returned unchanged.
 */
package com.elnerix.analysis;

import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;

public class DataSourceEvent
{
   private DataSourceDef datasource;

   public DataSourceEvent(DataSourceDef ds)
   {
      datasource = ds;
   }

   public DataSourceDef getDataSource()
   {
      return datasource;
   }
}
