/*
 * Operations side of the ETM data source. On top of the generic data-source and trace-point
 * operation sets, it declares fourteen accessors, one per configuration area, each returning that
 * area's config definition object.
 */
package com.elnerix.analysis.stubs.ARM_DataSourceM;

import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Counters_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_CtxIDComp_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_DataComps_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtInsSels_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ExtOuts_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_FIFOFULL_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Seq_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_TraceEnable_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_Trigger_ConfigDef;
import com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.MapFile_ConfigDef;
import com.elnerix.analysis.stubs.ConfigM.SourceFilePath_ConfigDef;
import com.elnerix.analysis.stubs.DataSourceM.DataSourceDefOperations;
import com.elnerix.analysis.stubs.DataSourceM.TracePointMixInDefOperations;

public interface ARM_ETM_DataSourceDefOperations extends DataSourceDefOperations, TracePointMixInDefOperations
{

  // getters for the individual config properties
  ARM_ETM_GeneralSettings_ConfigDef getGeneralSettingsConfig ();

  /**
   * This accessor and its neighbours through getSequencerConfig return ETM-specific types from
   * ARM_ConfigM.
   */
  ARM_ETM_TraceEnable_ConfigDef getTraceEnableConfig ();

  ARM_ETM_Trigger_ConfigDef getTriggerConfig ();

  ARM_ETM_AddrComps_ConfigDef getAddrCompsConfig ();

  ARM_ETM_DataComps_ConfigDef getDataCompsConfig ();

  ARM_ETM_CtxIDComp_ConfigDef getCtxIDCompConfig ();

  ARM_ETM_FIFOFULL_ConfigDef getFIFOFullConfig ();

  ARM_ETM_ViewData_ConfigDef getViewDataConfig ();

  ARM_ETM_ExtInsSels_ConfigDef getExtInsSelsConfig ();

  ARM_ETM_ExtOuts_ConfigDef getExtOutsConfig ();

  ARM_ETM_Counters_ConfigDef getCountersConfig ();

  /**
   * The returned config's nested types, such as Transition, live in ARM_ETM_Seq_ConfigDefPackage.
   */
  ARM_ETM_Seq_ConfigDef getSequencerConfig ();

  /**
   * The last two accessors return general ConfigM types, for source paths and the map file, rather
   * than ETM-specific ones.
   */
  SourceFilePath_ConfigDef getSourceFilePathConfig ();

  MapFile_ConfigDef getMapFileConfig ();
} // interface ARM_ETM_DataSourceDefOperations
