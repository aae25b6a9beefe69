/*
 * Event object that identifies a deleted data source only by its GUID string.
 */
package com.elnerix.analysis;

public class DataSourceDeleteEvent
{
   private String dsGuid;

   public DataSourceDeleteEvent(String dsGuid)
   {
      this.dsGuid = dsGuid;
   }

   public String getDataSourceGUID()
   {
      return dsGuid;
   }
}
