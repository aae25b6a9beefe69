/*
 * Adds two accessors to the inherited data source operations: one returns the collection
 * configuration and the other the NTB configuration.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import com.elnerix.analysis.stubs.SC_ConfigM.NTB_ConfigDef;
import com.elnerix.analysis.stubs.SC_ConfigM.SC_Nexus_Collection_ConfigDef;

public interface SC_Nexus_NTB_DataSourceDefOperations  extends SC_Nexus_DataSourceDefOperations
{

        public SC_Nexus_Collection_ConfigDef getCollectionConfig();
          
          public NTB_ConfigDef getNTBConfig();
  }
