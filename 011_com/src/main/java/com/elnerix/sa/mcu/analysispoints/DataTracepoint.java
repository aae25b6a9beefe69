/*
 * Represents a data tracepoint whose settings are stored as attributes on its workspace marker.
 * Each getter reads one attribute from the marker returned by ensureMarker and falls back to 0,
 * false or an empty string when the attribute is absent. Each setter writes through the inherited
 * setAttribute. populateDataTracepoint copies values from an IsaAnalysispoint into the marker, and
 * populateIsaAnalysispoint copies them back. Both methods exchange the range and data-compare
 * fields only for the "Cfv1TracepointsManager" manager name.
 */
package com.elnerix.sa.mcu.analysispoints;

import com.elnerix.sa.analysispoints.Tracepoint;
import com.elnerix.sa.analysispoints.model.IDataTracepoint;

import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.mozilla.interfaces.IsaAnalysispoint;

public class DataTracepoint extends Tracepoint implements IDataTracepoint {

	@SuppressWarnings("rawtypes")
	public DataTracepoint(IResource res, Map<?, ?> attrs, boolean setAttributes) throws CoreException {
		// The wildcard map is cast to a raw Map before it is handed to the superclass constructor,
		// and the rawtypes suppression on this constructor covers that cast.
		super(res, (Map) attrs, setAttributes);
	}

	/** TRACEPOINT DETAILS ATTRIBUTES **/
	public static final String ACCESS_TYPE = "com.elnerix.sa.accessType"; // integer
	public static final String ACCESS_SIZE = "com.elnerix.sa.accessSize"; // integer
	public static final String ENABLE_RANGE = "com.elnerix.sa.enableRange"; // boolean
	public static final String RANGE = "com.elnerix.sa.range"; // integer
	public static final String OUTSIDE_RANGE = "com.elnerix.sa.outsideRange"; // boolean
	public static final String ENABLE_DATA_COMPARE = "com.elnerix.sa.enableDataCompare"; // boolean
	public static final String DATA_COMPARE_MODE = "com.elnerix.sa.dataCompareMode"; // integer
	public static final String DATA_COMPARE_VALUE = "com.elnerix.sa.dataCompareValue"; // integer
	public static final String DATA_COMPARE_MASK = "com.elnerix.sa.dataCompareMask"; // integer
	/**
	 * The description is the only string attribute, and both populate methods copy it whatever the
	 * manager name is.
	 */
	public static final String DESCRIPTION = "com.elnerix.sa.description"; // string


	// ACCESS_TYPE
	public int getAccessType() throws CoreException {
		// The 0 default is returned when the marker has no integer stored under this key, so an
		// unset access type reads the same as index 0.
		return ensureMarker().getAttribute(ACCESS_TYPE, 0);
	}
	
	public void setAccessType(int var) throws CoreException {
		setAttribute(ACCESS_TYPE, var);
	}
	
	// ACCESS_SIZE
	public int getAccessSize() throws CoreException {
		return ensureMarker().getAttribute(ACCESS_SIZE, 0);
	}
	
	public void setAccessSize(int var) throws CoreException {
		setAttribute(ACCESS_SIZE, var);
	}
	
	// ENABLE_RANGE
	public boolean getEnableRange() throws CoreException {
		// An unset range flag reads as false, so range matching is off until this attribute has
		// been written.
		return ensureMarker().getAttribute(ENABLE_RANGE, false);
	}
	
	public void setEnableRange(boolean var) throws CoreException {
		setAttribute(ENABLE_RANGE, var);	
	}
	
	// RANGE
	public int getRange() throws CoreException {
		return ensureMarker().getAttribute(RANGE, 0);
	}
	
	public void setRange(int var) throws CoreException {
		setAttribute(RANGE, var);
	}
	
	// OUTSIDE_RANGE
	public boolean getOutsideRange() throws CoreException {
		return ensureMarker().getAttribute(OUTSIDE_RANGE, false);
	}
	
	public void setOutsideRange(boolean var) throws CoreException {
		setAttribute(OUTSIDE_RANGE, var);	
	}
	
	// ENABLE_DATA_COMPARE
	public boolean getEnableDataCompare() throws CoreException {
		return ensureMarker().getAttribute(ENABLE_DATA_COMPARE, false);
	}
	
	public void setEnableDataCompare(boolean var) throws CoreException {
		setAttribute(ENABLE_DATA_COMPARE, var);
	}
	
	// DATA_COMPARE_MODE
	public int getDataCompareMode() throws CoreException {
		return ensureMarker().getAttribute(DATA_COMPARE_MODE, 0);
	}
	
	public void setDataCompareMode(int var) throws CoreException {
		setAttribute(DATA_COMPARE_MODE, var);
	}
	
	// DATA_COMPARE_VALUE
	public int getDataCompareValue() throws CoreException {
		return ensureMarker().getAttribute(DATA_COMPARE_VALUE, 0);
	}
	
	public void setDataCompareValue(int var) throws CoreException {
		setAttribute(DATA_COMPARE_VALUE, var);
	}
	
	// DATA_COMPARE_MASK
	public int getDataCompareMask() throws CoreException {
		return ensureMarker().getAttribute(DATA_COMPARE_MASK, 0);
	}
	
	public void setDataCompareMask(int var) throws CoreException {
		setAttribute(DATA_COMPARE_MASK, var);
	}
	/*************************** DETAILS *****************************/
	
	/**
	 * Populates this element with the values of a corresponding IsaAnalysispoint
	 * @param isaAp
	 * @throws CoreException 
	 */
	public void populateDataTracepoint(IsaAnalysispoint isaAp, String managerName) throws CoreException {
		// Access type, access size and description are written for every manager, before the
		// manager-specific block below.
		setAccessType(isaAp.getAccess());
		setAccessSize(isaAp.getAccessSize());
		setDescription(isaAp.getDescription());


		// Only this manager's tracepoints take the range and data-compare values, and the name is
		// compared exactly, case included. For any other name those attributes keep whatever the
		// marker already holds, so the getters may still return the 0 or false defaults.
		if (managerName.equals("Cfv1TracepointsManager"))
		{
			setEnableRange(isaAp.getEnableRange());
   			setRange(isaAp.getRange());
   			setOutsideRange(isaAp.getOutsideRange());
   			setEnableDataCompare(isaAp.getEnableDataCompare());
   			setDataCompareMode(isaAp.getDataCompareMode());
   			setDataCompareValue(isaAp.getDataCompareValue());
   			setDataCompareMask(isaAp.getDataCompareMask());
		}
	}
	
	/**
	 * Populates the values of this model to a corresponding IsaAnalysispoint
	 * @param isaAp
	 * @throws CoreException 
	 */
	public void populateIsaAnalysispoint(IsaAnalysispoint isaAp) throws CoreException {
		isaAp.setAccess(getAccessType());
		isaAp.setAccessSize(getAccessSize());
		isaAp.setDescription(getDescription());


		// Unlike populateDataTracepoint, which receives the manager name from its caller, this
		// method reads the name from the tracepoint itself. A tracepoint stored under a different
		// manager name therefore sends no range or compare settings back to isaAp, even if those
		// attributes are set on the marker.
		String managerName = getManagerName();

		if (managerName.equals("Cfv1TracepointsManager"))
		{
			isaAp.setEnableRange(getEnableRange());
				isaAp.setRange(getRange());
				isaAp.setOutsideRange(getOutsideRange());
				isaAp.setEnableDataCompare(getEnableDataCompare());
				isaAp.setDataCompareMode(getDataCompareMode());
				isaAp.setDataCompareValue(getDataCompareValue());
				isaAp.setDataCompareMask(getDataCompareMask());
		}
	}
	
	@Override
	public String getDescription() throws CoreException {
		// An empty string is returned when no description attribute has been stored on the marker.
		return ensureMarker().getAttribute(DESCRIPTION,"");
	}

	public void setDescription(String var) throws CoreException {
		setAttribute(DESCRIPTION, var);
	}
}
