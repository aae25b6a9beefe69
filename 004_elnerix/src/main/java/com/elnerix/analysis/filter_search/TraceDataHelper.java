/*
 * Wraps a trace data manager and a repository to translate between the names shown in filter and
 * search lists and the numeric handles used underneath. Source descriptions come from the manager
 * and event type names from the repository. Each list is fetched lazily, kept as an array plus a
 * name-to-handle Hashtable, and dropped when the matching setter installs a new manager or
 * repository. Two labels from the UI resource bundle stand for 'any' (handle 32767) and 'no
 * trigger' (handle -1) in both directions of the mapping. createSymbolDefnMap turns an
 * EventTypeField plus source and type handles into a SymbolDefnMap, and a comparator lets
 * call-stack histories be binary-searched by event index.
 */
package com.elnerix.analysis.filter_search;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.stubs.CTRepositoryDef.CTRepository;
import com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeMap;
import com.elnerix.analysis.stubs.CTRepositoryDef.indexError;
import com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum;
import com.elnerix.analysis.stubs.EventSelectorDef.FieldDefn;
import com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum;
import com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefn;
import com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnComparison;
import com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnField;
import com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnMap;
import com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail;
import com.elnerix.analysis.stubs.TraceDataMgrModule.Mapping;
import com.elnerix.analysis.stubs.TraceDataMgrModule.TraceDataMgrDef;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;

import org.omg.CORBA.UNKNOWN;

public class TraceDataHelper {

	public TraceDataMgrDef traceMgr;
	public CTRepository ctRep;
	private Mapping[] srcMap;
	private Hashtable srcTable;
	private Hashtable typeTable;
	/**
	 * Static, so each constructor call overwrites, for every instance, both this label and
	 * NO_TRIGGER with the resource bundle text.
	 */
	public static String ANY_TYPE = "";
	public static String NO_TRIGGER = "";
	/**
	 * Event types loaded for the flag pair recorded in loadedTriggerEvents and
	 * loadedHwTriggerOnly; typeTable indexes the same array by name.
	 */
	EventTypeMap[] eventTypes;
	private boolean loadedTriggerEvents;
	private boolean loadedHwTriggerOnly;

	BinSearchComparator comparator;

	public TraceDataHelper(TraceDataMgrDef mgr, CTRepository rep) {
		setTraceDataMgr(mgr);
		setCtRepository(rep);
		ANY_TYPE = AnalysisPlugin.getUIResourceBundle().getString("trace.any.label");
		NO_TRIGGER = AnalysisPlugin.getUIResourceBundle().getString("trace.noTrigger.label");
		comparator = new BinSearchComparator();
	}
	
	public TraceDataHelper() {
		this(null, null);
	}

	public void setTraceDataMgr(TraceDataMgrDef mgr) {
		this.traceMgr = mgr;
		this.srcMap = null;
		this.srcTable = null;
	}
	
	public TraceDataMgrDef getTraceDataMgr() {
		return traceMgr;
	}

	public void setCtRepository(CTRepository rep) {
		this.ctRep = rep;
		this.eventTypes = null;
		this.typeTable = null;
	}
	
	public CTRepository getCTRepository() {
		return ctRep;
	}

	/**
	 * Fetches sources once per manager, and a non-null srcMap marks the cache as filled. An empty
	 * result leaves srcTable null, so lookups by description return -1. A null result leaves
	 * srcMap null, and the fetch is retried on the next call.
	 */
	private void updateEventSrcMap() {
		if (srcMap != null || traceMgr == null) {
			return;
		}
		srcMap = traceMgr.getSrcs();
		if (srcMap == null || srcMap.length < 1) {
			return;
		}
		srcTable = new Hashtable(srcMap.length + 1);
		for (int i = 0; i < srcMap.length; i++) {
			srcTable.put(srcMap[i].mapDesc, new Integer(srcMap[i].mapHandle));
		}
	}

	//  get handle and desc pairs
	private void getEventTypes(boolean triggerEvents, boolean hwTriggerOnly)
	throws indexError {
		// The loaded list is reused while later calls pass the same flags, until
		// setCtRepository clears it.
		if (ctRep == null || (eventTypes != null && loadedTriggerEvents == triggerEvents
				&& loadedHwTriggerOnly == hwTriggerOnly)) {
			return;
		}
		// Cleared first so that an empty reload leaves no names from the previous flag pair.
		typeTable = null;
		loadedTriggerEvents = triggerEvents;
		loadedHwTriggerOnly = hwTriggerOnly;
		if (triggerEvents) {
			eventTypes = ctRep.getTriggerEventTypes(hwTriggerOnly);
		} else {
			eventTypes = ctRep.getEventTypes();
		}
		if (eventTypes == null || eventTypes.length <= 0) {
			return;
		}
		typeTable = new Hashtable(eventTypes.length + 1);
		for (int i = 0; i < eventTypes.length; i++) {
			typeTable.put(eventTypes[i].eventTypeName, new Integer(eventTypes[i].eventTypeHandle));
		}
	}

	//  returns srcDesc for index, or index as string otherwise
	public String getEventSrcDesc(short srcIndex) {
		// Linear scan of the source array; an unknown index falls back to its decimal text, e.g. 7
		// gives '7'.
		updateEventSrcMap();
		if (srcMap != null) {
			for (int i = 0; i < srcMap.length; i++) {
				if (srcMap[i].mapHandle == srcIndex) {
					return srcMap[i].mapDesc;
				}
			}
		}
		return "" + srcIndex;
	}

	//  returns array of srcDesc, or null otherwise
	//  if addAnyType set to true, add in ANY_TYPE entry at beginning
	public String[] getEventSrcDescs(boolean addAnyType) {

		String[] srcs = null;
		int offset = 0;

		updateEventSrcMap();
		if (srcMap != null && srcMap.length > 0) {
			// With three sources and addAnyType the result is [ANY_TYPE, d0, d1, d2]. With no
			// sources it is [ANY_TYPE], or null when addAnyType is false.
			srcs = new String[srcMap.length + (addAnyType ? 1 : 0)];
		}

		if (addAnyType) {
			if (srcs == null) {
				srcs = new String[1];
			}
			srcs[0] = ANY_TYPE;
			offset = 1;
		}

		for (int i = 0; srcMap != null && i < srcMap.length; i++) {
			srcs[i+offset] = srcMap[i].mapDesc;
		}
		return srcs;
	}

	//  returns srcHandle for description
	//  search is case sensitive
	public short getEventSrcHandleByDesc(String desc) {

		if (desc == null) {
			return -1;
		}
		updateEventSrcMap();
		if (srcTable == null) {
			return -1;
		}
		// This check comes after the srcTable check, so with no sources loaded even ANY_TYPE maps
		// to -1.
		if (desc.equals(TraceDataHelper.ANY_TYPE)) {
			return 32767;
		}
		Integer val = (Integer) srcTable.get(desc);
		if (val != null) {
			return val.shortValue();
		} else {
			return -1;
		}
	}
	
	//  search for eventIndex in the array call stack detail for that index
	//  history should already be sorted by call stack event handle
	//	uses java.util.Arrays.binarySearch
	public int getIndexByEventHandle(CallStackDetail[] history, int eIndex) {
		if (history == null || history.length <= 0) {
			return -1;
		}
		// The key is compared with each element's eventIndex by BinSearchComparator. The array
		// must be sorted ascending by eventIndex, and a miss returns the usual negative insertion
		// code from Arrays.binarySearch.
		Integer key = new Integer(eIndex);
		return Arrays.binarySearch(history, key, comparator);
	}

	public String getShortFuncNameByEventHandle(int eventIndex) {
		return getFuncNameByEventHandle(eventIndex, false);
	}
	
	public String getLongFuncNameByEventHandle(int eventIndex) {
		return getFuncNameByEventHandle(eventIndex, true);
	}
	
	
	public String getFuncNameByEventHandle(int eventIndex, boolean longName) {
		if (eventIndex < 0) {
			return null;
		}
		return null;
	}

	public String getShortFuncNameByFuncId(int funcId) {
		return getFuncNameByFuncId(funcId, false);
	}
	
	public String getLongFuncNameByFuncId(int funcId) {
		return getFuncNameByFuncId(funcId, true);
	}

	public String getFuncNameByFuncId(int funcId, boolean longName) {
		if (ctRep == null) {
			return "" + funcId;
		}
		// Falls back to the decimal ID text when there is no repository, when the repository
		// throws indexError, or when the remote call raises CORBA UNKNOWN.
		try {
			return ctRep.getFunctionName(funcId, longName);
		} catch(indexError ex) {
			return "" + funcId;
		} catch (UNKNOWN ex) {
			return "" + funcId;
		}
	}

	public String[] getEventTypeDescs(boolean addAnyType, boolean addNoTrigger)
	throws indexError {
		return genericGetEventTypeDescs(addAnyType, addNoTrigger, false, false);
	}

	public String[] getTriggerEventTypeDescs(boolean addAnyType, boolean addNoTrigger)
	throws indexError {
		return genericGetEventTypeDescs(addAnyType, addNoTrigger, true, false);
	}

	public String[] getHWTriggerEventTypeDescs(boolean addAnyType, boolean addNoTrigger)
	throws indexError {
		return genericGetEventTypeDescs(addAnyType, addNoTrigger, true, true);
	}

	/**
	 * offset counts the label entries placed ahead of the event type names. Both flags with two
	 * types give [ANY_TYPE, NO_TRIGGER, t0, t1]; no types and no flags return null.
	 */
	private String[] genericGetEventTypeDescs(boolean addAnyType, boolean addNoTrigger, boolean triggerEvent, boolean hwTriggerOnly)
	throws indexError {

		String[] types = null;
		int offset = 0;

		getEventTypes(triggerEvent, hwTriggerOnly);
		if (addAnyType) {
			offset++;
		}
		if (addNoTrigger) {
			offset++;
		}
		if (eventTypes != null && eventTypes.length > 0) {
			types = new String[eventTypes.length+offset];
		} else if (offset > 0) {
			types = new String[offset];
		}
		if (addAnyType) {
			types[0] = ANY_TYPE;
			if (addNoTrigger) {
				types[1] = NO_TRIGGER;
			}
		} else if (addNoTrigger) {
			types[0] = NO_TRIGGER;
		}

		for (int i = 0; eventTypes != null && i < eventTypes.length; i++) {
			types[i+offset] = eventTypes[i].eventTypeName;
		}
		return types;
	}

	//  search is case sensitive
	public short getEventTypeHandleByDesc(String desc)
	throws indexError {
		return genericGetEventTypeHandleByDesc(desc, false, false);
	}

	//  search is case sensitive
	public short getTriggerEventTypeHandleByDesc(String desc)
	throws indexError {
		return genericGetEventTypeHandleByDesc(desc, true, false);
	}

	//  search is case sensitive
	public short getHWTriggerEventTypeHandleByDesc(String desc)
	throws indexError {
		return genericGetEventTypeHandleByDesc(desc, true, true);
	}

	//  search is case sensitive
	//  desc == NO_TRIGGER will return -1 to signify no trigger event
	//  desc == ANY_TYPE will return 32767 to signify any event is valid
	private short genericGetEventTypeHandleByDesc(String desc, boolean triggerEvents, boolean hwTriggerOnly)
	throws indexError {
		if (desc == null) {
			return -1;
		}
		// The two labels are tested before loading, so they resolve without a repository. ANY_TYPE
		// is tested first, so it wins if both labels hold the same text.
		if (desc.equals(ANY_TYPE)) {
			return 32767;
		}
		if (desc.equals(NO_TRIGGER)) {
			return -1;
		}
		getEventTypes(triggerEvents, hwTriggerOnly);
		// No repository, or an empty type list, leaves typeTable null, and the name resolves to
		// -1, the same code as NO_TRIGGER.
		if (typeTable == null) {
			return -1;
		}
		Integer val = (Integer)typeTable.get(desc);
		if (val != null) {
			return val.shortValue();
		} else {
			return -1;
		}
	}

	//  returns ANY_TYPE for handle 32767 or an unknown handle
	//  returns NO_TRIGGER for -1 handle, null without a repository
	public String getEventTypeDescByHandle(short handle)
	throws indexError {
		// Mirrors the handle lookup for the two labels. A handle the repository rejects is shown
		// as ANY_TYPE rather than raising indexError.
		if (handle == 32767) {
			return ANY_TYPE;
		}
		if (handle == -1) {
			return NO_TRIGGER;
		}
		if (ctRep == null) {
			return null;
		}
		String returnString;
		try {
			returnString = ctRep.getEventTypeDesc(handle);
		} catch (indexError ex) {
			returnString = ANY_TYPE;
		}
		return returnString;
	}

	//  get the field definitions for the event type, or null otherwise
	public FieldDefn[] getFieldsByEventType(String type)
	throws indexError {

		if (ctRep == null) {
			return null;
		}
		if (type == null) {
			return null;
		}
		// The name is resolved against the full non-trigger type list, which reloads the cache if
		// it was last filled for trigger types; an unknown name passes -1 to getEventFields.
		short handle = getEventTypeHandleByDesc(type);
		return ctRep.getEventFields(handle);
	}

	//  create the symbol table entry for the node
	//  may throw NumberFormatException
	public SymbolDefnMap createSymbolDefnMap(String expr, short srcHandle, short typeHandle, EventTypeField value)
	throws NumberFormatException {

		SymbolDefnMap symMap = null;
		SymbolDefnField symField = new SymbolDefnField();
		SymbolDefnComparison comp = null;

		// The field stays unspecified unless there is a field definition and non-empty text;
		// getIntValue may then throw NumberFormatException.
		if (value == null) {
			symField.fieldUnspecified(true);
		} else {
			FieldDefn fieldDef = value.getField();
			if (fieldDef == null || value.getValue() == null || value.getValue().length() < 1) {
				symField.fieldUnspecified(true);
			} else {
				symField.fieldUnspecified(false);
				int intValue = value.getIntValue();
				String strValue = value.getStrValue();
				if (strValue == null) {
					strValue = "";
				}
				// User-defined IDs keep negative integers, so a comparison is built for any
				// numeric value and for non-empty strings. The alias flag is always passed as
				// false in this method.
				if (fieldDef.fieldDataGroup == DataGroupEnum.DG_USER_DEF_ID_E) {
					if (fieldDef.fieldType == FieldTypesEnum.FT_STRING_E && strValue.length() < 1) {
						symField.fieldUnspecified(true);
					} else {
						symField.fieldUnspecified(false);
						comp = new SymbolDefnComparison(fieldDef, value.getOperator(), intValue, strValue, false);
						symField.fieldComparison(comp);
					}
				} else if (intValue < 0 && strValue.length() < 1) {
					symField.fieldUnspecified(true);
				} else if ((fieldDef.fieldType != FieldTypesEnum.FT_SHORT_E && fieldDef.fieldType != FieldTypesEnum.FT_INT_E) || intValue >= 0) {
					if (fieldDef.fieldType == FieldTypesEnum.FT_STRING_E && strValue.length() < 1) {
						symField.fieldUnspecified(true);
					} else {
						symField.fieldUnspecified(false);
						comp = new SymbolDefnComparison(fieldDef, value.getOperator(), intValue, strValue, false);
						symField.fieldComparison(comp);
					}
				} else {
					symField.fieldUnspecified(true);
				}
			}
		}
		// The source and type handles are taken as given, so 32767 for any type passes straight
		// into the definition.
		SymbolDefn symbolDef = new SymbolDefn(srcHandle, typeHandle, symField);
		symMap = new SymbolDefnMap(expr, symbolDef);
		return symMap;
	}


	/**
	 * Lets Arrays.binarySearch compare CallStackDetail elements with an Integer key by reducing
	 * either kind to its int event index. Anything else, including null, raises
	 * ClassCastException.
	 */
	private class BinSearchComparator implements Comparator {
		public int compare(Object o1, Object o2)
		throws ClassCastException {
			int i1;
			int i2;

			if (o1 == null) {
				throw new ClassCastException(o1 + "is not an instance of CallStackDetail or Integer.");
			} else if (o1 instanceof CallStackDetail) {
				i1 = ((CallStackDetail) o1).eventIndex;
			} else if (o1 instanceof Integer) {
				i1 = (Integer) o1;
			} else {
				throw new ClassCastException(o1 + "is not an instance of CallStackDetail or Integer.");
			}
			if (o2 == null) {
				throw new ClassCastException(o2 + "is not an instance of CallStackDetail or Integer.");
			} else if (o2 instanceof CallStackDetail) {
				i2 = ((CallStackDetail) o2).eventIndex;
			} else if (o2 instanceof Integer) {
				i2 = (Integer) o2;
			} else {
				throw new ClassCastException(o2 + "is not an instance of CallStackDetail or Integer.");
			}

			// Explicit comparisons rather than subtraction, so indexes far apart with opposite
			// signs cannot overflow into the wrong sign.
			if (i1 > i2) {
				return 1;
			} else if (i1 < i2) {
				return -1;
			}
			return 0;
		}

		/**
		 * All instances compare equal, since the comparator has no fields.
		 */
		public boolean equals(Object obj) {
			if (obj instanceof BinSearchComparator) {
				return true;
			} else {
				return false;
			}
		}
	}

}
