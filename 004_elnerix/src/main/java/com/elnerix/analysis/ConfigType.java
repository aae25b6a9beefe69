/*
 * Defines a fixed set of target platform types, each a shared instance with an integer code from 0
 * to 13, and a name taken from ConfigTypeStrings. Every constant registers itself in a static
 * array as it is built, and from_int looks codes up in that array. When the class loads, a static
 * block queries the debug database and product manager for each processor architecture. It fills
 * platformMap with processor name to platform type, and fills two sets of HCS08 processors grouped
 * by their debug module. All four collections are public static fields that callers read directly.
 */
package com.elnerix.analysis;

import com.elnerix.cdt.debug.cw.core.ddd.DDDException;
import com.elnerix.cdt.debug.cw.core.ddd.DataElement;
import com.elnerix.cdt.debug.cw.core.ddd.DataObject;
import com.elnerix.cdt.debug.cw.core.ddd.DebugContext;
import com.elnerix.cdt.debug.cw.core.ddd.DebugDatabase;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorDescription;
import com.elnerix.cdt.debug.cw.core.ddd.ProcessorIterator;
import com.elnerix.cdt.debug.cw.core.ddd.ProductManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.omg.CORBA.BAD_PARAM;

public class ConfigType {
   private int value = 0;
   /**
    * size must equal the number of codes and the length of ConfigTypeStrings. Static fields
    * initialize in textual order, so size and array are declared before the constants so that
    * array exists when each constant's constructor runs.
    */
   private static int size = 14;
   private static ConfigType[] array = new ConfigType[size];

   public static final int _TYPE_INVALID = 0;
   public static final int _TYPE_SC_SIM  = 1;
   public static final int _TYPE_SC_VTB  = 2;
   public static final int _TYPE_HCS08   = 3;
   public static final int _TYPE_RS08    = 4;
   public static final int _TYPE_ARM     = 5;
   public static final int _TYPE_PA      = 6;
   public static final int _TYPE_CFv1    = 7;
   public static final int _TYPE_CFv2    = 8;
   public static final int _TYPE_CFv3    = 9;
   public static final int _TYPE_CFv4    = 10;
   public static final int _TYPE_CFv4e   = 11;
   public static final int _TYPE_56xx    = 12;
   public static final int _TYPE_EPPC    = 13;

   /**
    * Indexed by code: entry n is what toString returns for code n, so the order must follow the
    * _TYPE_ constants.
    */
   public static final String[] ConfigTypeStrings = {"INVALID",
                                                     "SIM",
                                                     "VTB",
                                                     "HCS08",
                                                     "RS08",
                                                     "ARM",
                                                     "PA",
                                                     "CFv1",
                                                     "CFv2",
                                                     "CFv3",
                                                     "CFv4",
                                                     "CFv4e",
                                                     "56xx",
                                                     "EPPC"
                                                    };

   /**
    * Each construction stores the new instance in array under its code, and from_int returns that
    * stored instance.
    */
   public static final ConfigType TYPE_INVALID = new ConfigType(_TYPE_INVALID);
   public static final ConfigType TYPE_SC_SIM  = new ConfigType(_TYPE_SC_SIM);
   public static final ConfigType TYPE_SC_VTB  = new ConfigType(_TYPE_SC_VTB);
   public static final ConfigType TYPE_HCS08   = new ConfigType(_TYPE_HCS08);
   public static final ConfigType TYPE_RS08    = new ConfigType(_TYPE_RS08);
   public static final ConfigType TYPE_ARM     = new ConfigType(_TYPE_ARM);
   public static final ConfigType TYPE_PA      = new ConfigType(_TYPE_PA);
   public static final ConfigType TYPE_CFv1    = new ConfigType(_TYPE_CFv1);
   public static final ConfigType TYPE_CFv2    = new ConfigType(_TYPE_CFv2);
   public static final ConfigType TYPE_CFv3    = new ConfigType(_TYPE_CFv3);
   public static final ConfigType TYPE_CFv4    = new ConfigType(_TYPE_CFv4);
   public static final ConfigType TYPE_CFv4e   = new ConfigType(_TYPE_CFv4e);
   public static final ConfigType TYPE_56xx    = new ConfigType(_TYPE_56xx);
   public static final ConfigType TYPE_EPPC    = new ConfigType(_TYPE_EPPC);

   // Maps processor names to their platform type
   public static Map<String, ConfigType> platformMap = null;

   // Set of HCS08 processors with DBGV3 debug module (subset of platformMap)
   public static Set<String> dbgV3Set = null;

   // Set of HCS08 processors with a DBGV3 debug module other than DBGV3NOMMU (subset of dbgV3Set)
   public static Set<String> dbgFxSet = null;

   /**
    * A code outside 0..size-1 leaves value at 0, so such an instance takes slot 0 of array and
    * reports itself as INVALID.
    */
   protected ConfigType(int val)
   {
      if (val < 0 || val >= size) {
         // Do nothing
      } else {
         value = val;
      }
      array[value] = this;
   }

   /**
    * Throws CORBA BAD_PARAM for codes outside 0..13; for example, from_int(5) returns TYPE_ARM.
    */
   public static ConfigType from_int(int value)
   {
      if (value < 0 || value >= size) {
         throw new BAD_PARAM();
      }
      return array[value];
   }

   public String toString()
   {
      // The constructor keeps value within 0..13 and the table has 14 entries, so null is returned
      // only if the table and size stop matching.
      if (value < 0 || value >= ConfigTypeStrings.length) {
         return null;
      }
      return ConfigTypeStrings[value];
   }

   /**
    * These overload rather than override equals(Object), so HashMap, HashSet and Object-typed
    * calls still compare by identity.
    */
   public boolean equals(ConfigType ct)
   {
      if (ct == null) {
         return false;
      }
      return (value == ct.value);
   }

   public boolean equals(int i)
   {
      return (value == i);
   }

   // Compares against the type name, e.g. "HCS08"
   public boolean equals(String s)
   {
      if (s == null) {
         return false;
      }
      // Exact, case-sensitive match on the table name: TYPE_CFv4e.equals("CFv4e") is true, and
      // equals("cfv4e") is false.
      return toString().equals(s);
   }

   public int value()
   {
      return (value);
   }

   private static String DBG_ATTR = "DBG";
   private static String DBGV3_ATTR = "DBGV3";
   private static String DBGV3NOMMU_ATTR = "DBGV3NOMMU";
   private static String V1_ATTR = "v1";
   private static String V2_ATTR = "v2";
   private static String V3_ATTR = "v3";
   private static String V4_ATTR = "v4";
   private static String V4E_ATTR = "v4e";
   private static String PPC56XX_ATTR = "56xx";
   private static String SC_VTB_ATTR = "hardware";
   /**
    * Reads an attribute of a processor module from the debug database.
    * @return the attribute value, or an empty string if it is not available
    */
   private static String getAttributeName(DebugDatabase db, DataObject procObj, String dbgProcName, String moduleName, String attribute) {
      // Starts as "" and is returned unchanged if the debug context, the module object or the
      // attribute is missing, or if the read throws, so callers can apply startsWith/equals
      // without a null check.
      String familyName = "";
      DebugContext dbgContext = db.createDebugContext(dbgProcName);
      if(dbgContext == null){
          return familyName;
      }

      DataObject eppcProcessorData = db.getDataObject(dbgContext, moduleName);
      // The context is needed only to look up the module object and is released right after,
      // before the attribute is read from that object.
      dbgContext.release();
      if(eppcProcessorData == null){
      	return familyName;
      }
      try {
			// make sure the attribute exists before reading its value
			DataElement hwIDObj = db.queryKeyComplex(eppcProcessorData , attribute);
			// queryKeyComplex works as an existence probe: only when the attribute is present is
			// its string value read, and the probe element is released first.
			if(hwIDObj != null){
				hwIDObj.release();
				familyName = db.queryKeyValueString(eppcProcessorData,attribute);
			}
		} catch (Exception e) {
			AnalysisPlugin.log( e );
		}
      return familyName;
   }

   private static void addProcsFromArchitecture (String architecture, ConfigType type)
   {
      DebugDatabase db=null;
      ProductManager pm=null;
      String family;
      try
      {
          // If either lookup throws DDDException, the error is logged and this architecture adds
          // no processors.
          db = DebugDatabase.getDefault();
          pm = ProductManager.createInstance();
      }
      catch (DDDException e)
      {
          AnalysisPlugin.log(e);
          e.printStackTrace();
          return;
      }
      //iterate on procs list
      ProcessorIterator iter = pm.getProcessorIterator (architecture);
      // A null iterator means the product manager knows no processors for this architecture, so
      // nothing is added.
      if (iter == null){
          return;
      }
      while(iter.hasNext()) {
    	  ProcessorDescription curProc = iter.next();
    	  String procName = curProc.getName();
    	  // HCS08 processors are kept only if their hc08_processor debug_module starts with "DBG".
    	  // "DBGV3" goes into platformMap, dbgV3Set and dbgFxSet. "DBGV3NOMMU" goes into
    	  // platformMap and dbgV3Set only. An empty attribute adds the processor nowhere.
    	  if (type == TYPE_HCS08) {
    		  String dbgModule = getAttributeName(db, curProc.getDataObject(), procName, "hc08_processor", "debug_module");
    		  if (dbgModule.startsWith(DBG_ATTR)) {
    			  platformMap.put(procName, type);
    		  }
    		  if (dbgModule.startsWith(DBGV3_ATTR)) {
    			  dbgV3Set.add(procName);
    			  if (!dbgModule.equals(DBGV3NOMMU_ATTR)) {
    				  dbgFxSet.add(procName);
    			  }
    		  }
    	  } else
    	  if (type == TYPE_CFv1) {
    		  // ColdFire processors are split by exact processor-core name: "v4e" matches only
    		  // V4E_ATTR, not "v4". Any other name, including "", leaves the processor out of
    		  // platformMap.
    		  family = getAttributeName(db, curProc.getDataObject(), procName, "processor-core", "name");
 			  if (family.equals(V1_ATTR)) {
 				  platformMap.put(procName, TYPE_CFv1);
 			  } else
 			  if (family.equals(V2_ATTR)) {
 				  platformMap.put(procName, TYPE_CFv2);
 			  } else
 			  if (family.equals(V3_ATTR)) {
 				  platformMap.put(procName, TYPE_CFv3);
 			  } else
 			  if (family.equals(V4_ATTR)) {
 				  platformMap.put(procName, TYPE_CFv4);
 			  } else
 			  if (family.equals(V4E_ATTR)) {
 				  platformMap.put(procName, TYPE_CFv4e);
 			  }
    	  } else
    	  if (type == TYPE_56xx) {
    		  family = getAttributeName(db, curProc.getDataObject(), procName, "eppc_processor", "processor-family");
 			  // EPPC processors whose processor-family is "56xx" become TYPE_56xx. All others,
 			  // including those whose attribute could not be read, become TYPE_EPPC.
 			  if (family.equals(PPC56XX_ATTR)) {
 				  platformMap.put(procName, type);
 			  } else {
 				  platformMap.put(procName, TYPE_EPPC);
 			  }
    	  } else
   		  if (type == TYPE_SC_VTB) {
   		  		  family = getAttributeName(db, curProc.getDataObject(), procName, "starcore-processor", "type");
   		 			  // StarCore processors whose type is "hardware" become TYPE_SC_VTB. Every
   		 			  // other value, including "", becomes TYPE_SC_SIM.
   		 			  if (family.equals(SC_VTB_ATTR)) {
   		 				  platformMap.put(procName, TYPE_SC_VTB);
   		 			  } else {
   		 				  platformMap.put(procName, TYPE_SC_SIM);
   		 			  }
    	  } else {
    		  // RS08 and ARM need no attribute lookup; every processor of the architecture gets
    		  // the passed type. A name already present from an earlier architecture is
    		  // overwritten by put.
    		  platformMap.put(procName, type);
    	  }
      }
   }

   // Build the platform map
   static
   {
      // This block sits after all other static fields, so the constants and attribute strings are
      // already set when it runs. Any exception is logged so the class still loads, and the
      // collections keep whatever was added before the failure.
      try
      {
         platformMap = new HashMap<String,ConfigType>();
         dbgV3Set = new HashSet<String>();  // Subset of processors with DBGV3 debug module
         dbgFxSet = new HashSet<String>();  // Subset of dbgV3Set without DBGV3NOMMU

         addProcsFromArchitecture ("HC08", TYPE_HCS08);
         addProcsFromArchitecture ("RS08", TYPE_RS08);
         addProcsFromArchitecture ("ARM", TYPE_ARM);
         addProcsFromArchitecture ("ColdFire", TYPE_CFv1);
         addProcsFromArchitecture ("EPPC", TYPE_56xx);
         addProcsFromArchitecture ("SC", TYPE_SC_VTB);
      } catch (Exception e) {
         AnalysisPlugin.log( e );
         e.printStackTrace();
      }
   }
}
