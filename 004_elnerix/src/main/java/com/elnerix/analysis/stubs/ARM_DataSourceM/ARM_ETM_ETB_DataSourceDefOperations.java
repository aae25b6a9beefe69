package com.elnerix.analysis.stubs.ARM_DataSourceM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Collection_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ETB_ConfigDef;

/** The ETM_ETB DataSource defines the default configuration 
  * and the publically available operations.
  */

public interface ARM_ETM_ETB_DataSourceDefOperations extends ARM_ETM_DataSourceDefOperations {

  /** Get configuration information of the Collection
    * interface.
    * @return the collection configuration. 
    */
  ARM_ETM_Collection_ConfigDef getCollectionConfig();

  /** Get configuration information of the ETB.
    * @return the ETB configuration. 
    */
  ARM_ETM_ETB_ConfigDef getETBConfig();

}
