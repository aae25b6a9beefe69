/*
 * Event object pairing a data source definition with one of its data objects, both passed in at
 * construction and returned unchanged.
 */
package com.elnerix.analysis;

import com.elnerix.analysis.stubs.DataObjM.DataObjDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDef;

public class DataObjEvent
{
   private DataSourceDef datasource;
   private DataObjDef dataobj;

   public DataObjEvent(DataSourceDef ds, DataObjDef dobj)
   {
      datasource = ds;
      dataobj = dobj;
   }

   public DataSourceDef getDataSource()
   {
      return datasource;
   }

   public DataObjDef getDataObj()
   {
      return dataobj;
   }
}
