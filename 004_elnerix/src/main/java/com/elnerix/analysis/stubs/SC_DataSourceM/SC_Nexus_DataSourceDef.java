/*
 * Remote interface type that joins the operations with the Nexus data-source and EOnCE mix-in
 * types.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDef;

public  interface  SC_Nexus_DataSourceDef extends SC_Nexus_DataSourceDefOperations,  Nexus_DataSourceDef,  EOnCEMixInDef
{
} // interface SC_Nexus_DataSourceDef
