/*
 * Defines a fixed set of target platform kinds as number-backed singletons and, when the class
 * loads, builds tables from processor names to those kinds. The static initializer walks the
 * processor lists of six architectures from the product manager. For some of them it reads one
 * debug-database attribute per processor to pick the exact kind, and it sorts HCS08 processors
 * into two extra name sets by their debug module. Instances are fetched by number through from_int
 * and compared by number or by display name.
 */
package com.elnerix.sa.analysispoints;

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

public class PlatformType {
	private int value = 0;
	private static int size = 14;
	/**
	 * This must be declared, together with size, before the TYPE_ constants. Static fields
	 * initialize in textual order, and each constructor writes into this array, which would still
	 * be null if it came later.
	 */
	private static PlatformType[] instances = new PlatformType[size];
	
	public static final int _TYPE_INVALID = 0;
	public static final int _TYPE_SC_SIM = 1;
	public static final int _TYPE_SC_VTB = 2;
	public static final int _TYPE_HCS08 = 3;
	public static final int _TYPE_RS08 = 4;
	public static final int _TYPE_ARM = 5;
	public static final int _TYPE_PA = 6;
	public static final int _TYPE_CFv1 = 7;
	public static final int _TYPE_CFv2 = 8;
	public static final int _TYPE_CFv3 = 9;
	public static final int _TYPE_CFv4 = 10;
	public static final int _TYPE_CFv4e = 11;
	public static final int _TYPE_56xx = 12;
	public static final int _TYPE_EPPC = 13;
	
    /**
     * The array is indexed by the _TYPE_ values, so TYPE_SC_SIM (1) prints as SIM, not SC_SIM.
     */
    public static final String[] ConfigTypeStrings = {
          "INVALID",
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
     * Platform types
     */
    public static final PlatformType TYPE_INVALID = new PlatformType(_TYPE_INVALID);
    public static final PlatformType TYPE_SC_SIM = new PlatformType(_TYPE_SC_SIM);
    public static final PlatformType TYPE_SC_VTB = new PlatformType(_TYPE_SC_VTB);
    public static final PlatformType TYPE_HCS08 = new PlatformType(_TYPE_HCS08);
    public static final PlatformType TYPE_RS08 = new PlatformType(_TYPE_RS08);
    public static final PlatformType TYPE_ARM = new PlatformType(_TYPE_ARM);
    public static final PlatformType TYPE_PA = new PlatformType(_TYPE_PA);
    public static final PlatformType TYPE_CFv1 = new PlatformType(_TYPE_CFv1);
    public static final PlatformType TYPE_CFv2 = new PlatformType(_TYPE_CFv2);
    public static final PlatformType TYPE_CFv3 = new PlatformType(_TYPE_CFv3);
    public static final PlatformType TYPE_CFv4 = new PlatformType(_TYPE_CFv4);
    public static final PlatformType TYPE_CFv4e = new PlatformType(_TYPE_CFv4e);
    public static final PlatformType TYPE_56xx = new PlatformType(_TYPE_56xx);
    public static final PlatformType TYPE_EPPC = new PlatformType(_TYPE_EPPC);
    
    /**
     * The static block fills these; a processor name found under more than one architecture keeps
     * the kind from the last put.
     */
    public static Map<String, PlatformType> platformMap = null;
    public static Set<String> dbgV3Set = null;
    public static Set<String> dbgFxSet = null;
    
    /**
     * These are declared before the static block, which runs after them in textual order and reads
     * them through addProcsFromArchitecture.
     */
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

    static{
	    // The tables are created before any lookup, so after an exception they stay non-null but
	    // may hold only the architectures processed so far.
	    try {
		    platformMap = new HashMap<String, PlatformType>();
		    dbgV3Set = new HashSet<String>();
		    dbgFxSet = new HashSet<String>();
		    addProcsFromArchitecture("HC08", TYPE_HCS08);
		    addProcsFromArchitecture("RS08", TYPE_RS08);
		    addProcsFromArchitecture("ARM", TYPE_ARM);	    
		    addProcsFromArchitecture("ColdFire", TYPE_CFv1);
		    addProcsFromArchitecture("EPPC", TYPE_56xx);
		    addProcsFromArchitecture("SC", TYPE_SC_VTB);
	    } catch (Exception e) {
		    AnalysispointsPlugin.log(e);
			e.printStackTrace();
	    }
    }

    /**
     * Opens a debug context for the processor name, fetches the module object, releases the
     * context, then reads the attribute as a string. A missing context, module or key, or any
     * query exception, yields an empty string.
     */
    static private String getAttributeName(DebugDatabase db, DataObject procObj, String dbgProcName, String moduleName, String attribute) {
		DebugContext dbgContext = db.createDebugContext(dbgProcName);
		if (dbgContext == null)
			return "";
		DataObject eppcProcessorData = db.getDataObject(dbgContext, moduleName);
		dbgContext.release();
		if (eppcProcessorData == null)
			return "";
		String familyName = "";
		try {
			// Make sure this is the right entry
			DataElement hwIDObj;
			// queryKeyComplex only tests for presence; its element is released before the value is
			// read.
			hwIDObj = db.queryKeyComplex(eppcProcessorData, attribute);
			if (hwIDObj != null) {
				hwIDObj.release();
				familyName = db.queryKeyValueString(eppcProcessorData, attribute);
			}
		} catch (Exception e) {
			AnalysispointsPlugin.log(e);
		}
		return familyName;
    }
    
    private static void addProcsFromArchitecture(String architecture, PlatformType type) {
    	DebugDatabase db = null;
    	ProductManager pm = null;
    	// If the database or product manager cannot be obtained, the failure is logged and this
    	// architecture adds nothing.
    	try {
			db = DebugDatabase.getDefault();
			pm = ProductManager.createInstance();
		} catch (DDDException e) {
		    AnalysispointsPlugin.log(e);
			e.printStackTrace();
			return;
		} 
		ProcessorIterator iter = pm.getProcessorIterator(architecture);
		if (iter == null)
			return;
		while (iter.hasNext()) {
			ProcessorDescription curProc = iter.next();
			String procName = curProc.getName();
			if (type == TYPE_HCS08) {
				String dbgModule = getAttributeName(db, curProc.getDataObject(), procName, "hc08_processor", "debug_module");
				// Example: DBGV3 puts the name in platformMap, dbgV3Set and dbgFxSet, while
				// DBGV3NOMMU puts it in platformMap and dbgV3Set only. A module not starting with
				// DBG, including the empty string, leaves the processor unmapped.
				if (dbgModule.startsWith(DBG_ATTR))
					platformMap.put(procName, type);
				if (dbgModule.startsWith(DBGV3_ATTR)) {
					dbgV3Set.add(procName);
					if (!dbgModule.equals(DBGV3NOMMU_ATTR))
						dbgFxSet.add(procName);
				}
			} else if (type == TYPE_CFv1) {
				String family = getAttributeName(db, curProc.getDataObject(), procName, "processor-core", "name");
				// Matches are exact, so v4e never lands in v4; any other family, including empty,
				// leaves the processor unmapped.
				if (family.equals(V1_ATTR))
					platformMap.put(procName, TYPE_CFv1);
				else if (family.equals(V2_ATTR))
					platformMap.put(procName, TYPE_CFv2);
				else if (family.equals(V3_ATTR))
					platformMap.put(procName, TYPE_CFv3);
				else if (family.equals(V4_ATTR))
					platformMap.put(procName, TYPE_CFv4);
				else if (family.equals(V4E_ATTR))
					platformMap.put(procName, TYPE_CFv4e);
			}
			else if (type == TYPE_56xx) {
				String family = getAttributeName(db, curProc.getDataObject(), procName, "eppc_processor", "processor-family");
				// Any family other than 56xx, including an empty result, maps to TYPE_EPPC.
				if (family.equals(PPC56XX_ATTR))
					platformMap.put(procName, type);
				else
					platformMap.put(procName, TYPE_EPPC);
			}
			else if (type == TYPE_SC_VTB) {
				String family = getAttributeName(db, curProc.getDataObject(), procName, "starcore-processor", "type");
				// The value hardware selects TYPE_SC_VTB; anything else, including empty, falls
				// back to TYPE_SC_SIM.
				if (family.equals(SC_VTB_ATTR))
					platformMap.put(procName, TYPE_SC_VTB);
				else
					platformMap.put(procName, TYPE_SC_SIM);
			}
			else
				platformMap.put(procName, type);
		}
	}


    /**
     * Registers itself in instances under its value, so from_int returns the same object the
     * matching TYPE_ constant holds.
     */
    protected PlatformType(int val) {
        if(val>=0 && val < size)
        	value = val;
        instances[value] = this;
    }
    
    
    /**
     * Example: from_int(5) returns TYPE_ARM, while -1 or 14 throws IndexOutOfBoundsException
     * rather than returning null.
     */
    public static PlatformType from_int(int value) {
        if(value>=0 && value < size)
        {
                return instances[value];
        }
        throw new IndexOutOfBoundsException();
    }
    
    @Override
    public String toString(){
    	if(value>=0 && value < ConfigTypeStrings.length)
    		return ConfigTypeStrings[value];
    	return null;
    }
    
    /**
     * Compares by number, so any two instances with the same value are equal.
     */
    public boolean equals(PlatformType ct){
    	if(ct==null)
    		return false;
    	else if(this.value==ct.value)
    		return true;
    	else
    		return false;
    }
    
    public boolean equals(int i){
    	if(this.value==i)
    		return true;
    	else
    		return false;
    }
    
    /**
     * Matches against the display name from toString: TYPE_SC_SIM.equals("SIM") is true but
     * equals("SC_SIM") is false, and null gives false.
     */
    public boolean equals(String s){
    	if(s==null)
    		return false;
    	else if(s.equals(this.toString()))
    		return true;
    	else
    		return false;
    }
    
    public int value() {return this.value;}
	
	
}
