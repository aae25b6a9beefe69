package com.elnerix.sa.model;

import com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData;
import com.elnerix.sa.SAPlugin;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchManager;

/**
 * <br>
 * All accesses should be through getPlatformType() interface to avoid string
 * comparison at incidental sites.
 * 
 *<br>
 * Classes for different port type may be defined to access different hardware
 * register sets.
 * 
 * 
 */
public class PlatformType {
	/**
	 * The value represented by this instance.
	 */
	private int __value = _TYPE_INVALID;

	/**
	 * Declare an array to hold references to all enumerated constants, sized to
	 * hold the maximum possible enumerated constants.
	 */
	private static int __size = 17;
	/**
	 * __size and __array must stay declared above the TYPE_* constants, because each constructor
	 * stores itself here during static initialization. __size (17) is one more than the highest
	 * _TYPE_ value (16). A new type needs a larger __size and a matching ConfigTypeStrings entry
	 * at the same index.
	 */
	private static PlatformType[] __array = new PlatformType[__size];

	/**
	 * Unknown.
	 */
	public final static int _TYPE_INVALID = 0;

	/**
	 * SIM-based Layerscape.
	 */
	public final static int _TYPE_SC_SIM = 1;

	/**
	 * VTB based Layerscape.
	 */
	public final static int _TYPE_SC_VTB = 2;

	/**
	 * HCS08 core designs.
	 */
	public final static int _TYPE_HCS08 = 3;

	/**
	 * RS08 core designs.
	 */
	public final static int _TYPE_RS08 = 4;

	/**
	 * ARM core designs.
	 */
	public final static int _TYPE_ARM = 5;

	/**
	 * PA core designs.
	 */
	public final static int _TYPE_PA = 6;

	/**
	 * ColdFire V1 core designs.
	 */
	public final static int _TYPE_CFv1 = 7;

	/**
	 * ColdFire V2 core designs.
	 */
	public final static int _TYPE_CFv2 = 8;

	/**
	 * ColdFire V3 core designs.
	 */
	public final static int _TYPE_CFv3 = 9;

	/**
	 * ColdFire V4 core designs.
	 */
	public final static int _TYPE_CFv4 = 10;

	/**
	 * ColdFire V4e core designs. This number is defined as different to V4. The
	 * V4 and V4e aren't compatible with each other in hardware register
	 * accessing.
	 */
	public final static int _TYPE_CFv4e = 11;

	/**
	 * 56800 core designs.
	 */
	public final static int _TYPE_56xx = 12;

	/**
	 * ST e200 core designs. They are commonly called EPPC for now.
	 */
	public final static int _TYPE_EPPC = 13;

	/**
	 * DSC designs.
	 */
	public final static int _TYPE_DSC = 14;

	/**
	 * HC12 core designs.
	 */
	public final static int _TYPE_S12Z = 15;

	/**
	 * For ARM using ITM
	 */
	public static final int _TYPE_ARM_ITM_ONLY = 16;

	/**
	 * The string equivalents of the platform types.
	 */
	public final static String[] ConfigTypeStrings = { "INVALID", "SIM", "VTB",
			"HCS08", "RS08", "Kinetis",
			"PA", "CFv1", "CFv2", "CFv3", "CFv4", "CFv4e", "56xx", "EPPC",
			"DSC", "S12Z", "KinetisItmOnly" };

	/**
	 * Public constant for an invalid type.
	 */
	public final static PlatformType TYPE_INVALID = new PlatformType(
			_TYPE_INVALID);

	/**
	 * Public constant for an TYPE_SC_SIM SIM based Layerscape.
	 */
	public final static PlatformType TYPE_SC_SIM = new PlatformType(
			_TYPE_SC_SIM);

	/**
	 * Public constant for an TYPE_SC_VTB VTB based Layerscape.
	 */
	public final static PlatformType TYPE_SC_VTB = new PlatformType(
			_TYPE_SC_VTB);

	/**
	 * Public constant for HCS08 core designs.
	 */
	public final static PlatformType TYPE_HCS08 = new PlatformType(_TYPE_HCS08);

	/**
	 * Public constant for RS08 core designs.
	 */
	public final static PlatformType TYPE_RS08 = new PlatformType(_TYPE_RS08);

	/**
	 * Public constant for ARM core designs.
	 */
	public final static PlatformType TYPE_ARM = new PlatformType(_TYPE_ARM);

	/**
	 * Public constant for an TYPE_PA PA core designs.
	 */
	public final static PlatformType TYPE_PA = new PlatformType(_TYPE_PA);

	/**
	 * Public constant for ColdFire V1 core designs.
	 */
	public final static PlatformType TYPE_CFv1 = new PlatformType(_TYPE_CFv1);

	/**
	 * Public constant for ColdFire V2 core designs.
	 */
	public final static PlatformType TYPE_CFv2 = new PlatformType(_TYPE_CFv2);

	/**
	 * Public constant for ColdFire V3 core designs.
	 */
	public final static PlatformType TYPE_CFv3 = new PlatformType(_TYPE_CFv3);

	/**
	 * Public constant for ColdFire V4 core designs. The V4 and V4e
	 * aren't compatible with each other in hardware register accessing.
	 */
	public final static PlatformType TYPE_CFv4 = new PlatformType(_TYPE_CFv4);

	/**
	 * Public constant for ColdFire V4e core designs. The V4 and V4e
	 * aren't compatible with each other in hardware register accessing.
	 */
	public final static PlatformType TYPE_CFv4e = new PlatformType(_TYPE_CFv4e);

	/**
	 * Public constant for 56800 core designs.
	 */
	public final static PlatformType TYPE_56xx = new PlatformType(_TYPE_56xx);

	/**
	 * Public constant for ST e200 core designs. They are commonly
	 * called EPPC for now.
	 */
	public final static PlatformType TYPE_EPPC = new PlatformType(_TYPE_EPPC);

	/**
	 * Public constant for DSC designs.
	 */
	public final static PlatformType TYPE_DSC = new PlatformType(_TYPE_DSC);

	/**
	 * Public constant for HC12 core designs.
	 */
	public final static PlatformType TYPE_S12Z = new PlatformType(_TYPE_S12Z);

	/**
	 * For ARM running with ITM debug protocol
	 */
	public final static PlatformType TYPE_ARM_ITM_ONLY = new PlatformType(_TYPE_ARM_ITM_ONLY);

	/**
	 * These fields sit above the static block, so their null initializers run first and the block
	 * then replaces them. Declared below it, they would be reset to null.
	 */
	public static java.util.Map<String, PlatformType> platformMap = null;
	public static java.util.Set<String> dbgV3Set = null;
	public static java.util.Set<String> dbgFxSet = null;

	private static Properties platformTypeProperties = null;

	/**
	 * A property value equal to one of these attributes is not a platform string. It marks a
	 * debug-module variant, and the processor maps to TYPE_HCS08.
	 */
	public static final String DBGV3_ATTR = "DBGV3";
	public static final String DBGFX_ATTR = "DBGFX";
	// populate the Map
	static {
		// If an exception is thrown before the collections are created, platformMap and the sets
		// stay null. A failed properties read leaves them empty instead.
		try {
			loadPlatformTypeProperties();
			Iterator iter = platformTypeProperties.entrySet().iterator();
			Map.Entry entry;
			String procName;
			String type;
			platformMap = new java.util.HashMap<String, PlatformType>();
			dbgV3Set = new java.util.HashSet<String>();
			dbgFxSet = new java.util.HashSet<String>();
			while (iter.hasNext()) {
				entry = (Map.Entry) iter.next();
				procName = (String) entry.getKey();
				type = (String) entry.getValue();
				if (type.equals(DBGV3_ATTR)) {
					dbgV3Set.add(procName);
					platformMap.put(procName, TYPE_HCS08);
				} else if (type.equals(DBGFX_ATTR)) {
					dbgFxSet.add(procName);
					// A DBGFX entry also counts as DBGV3, so isDbgVer3 is true for it.
					dbgV3Set.add(procName); /* This is implicit ..*/
					platformMap.put(procName, TYPE_HCS08);
				} else {
					// Any other value must equal a ConfigTypeStrings entry, for example "Kinetis"
					// maps to TYPE_ARM. A value matching none is logged, and the processor is left
					// out of platformMap.
					boolean placed = false;
					// This relies on the TYPE_* constants above having already filled __array.
					for (int i = 0; i < __size; i++) {
						PlatformType platformType = from_int(i);
						if (platformType.toString().equals(type)) {
							placed = true;
							platformMap.put(procName, platformType);
						}
					}
					if (!placed) {
						Status status = new Status(Status.ERROR,
								SAPlugin.getUniqueIdentifier(),
								"PlatformType error!");
						SAPlugin.log(status);
					}
				}
			}
		} catch (Exception e) {
			SAPlugin.log(e);
			e.printStackTrace();
		}
	}

	/**
	 * The first launch configuration whose project attribute equals the project name decides the
	 * result. A CoreException gives TYPE_INVALID.
	 */
	public static synchronized PlatformType getPlatformType(IProject project) {
		if (project == null)
			return TYPE_INVALID;
		ILaunchConfiguration crLa;
		ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
		try {
			for (ILaunchConfiguration crLaArray : manager
					.getLaunchConfigurations()) {
				crLa = crLaArray;
				if (crLa.getAttribute("org.eclipse.cdt.launch.PROJECT_ATTR", "").equals(project.getName())) {
					return getPlatformType(getProcessorName(crLa));
				}
			}
		} catch (CoreException e) {
			return TYPE_INVALID;
		}
		return TYPE_INVALID;
	}

	public static PlatformType getPlatformType(String processorName) {
		// The exact lookup runs first, and only a miss falls back to the case-insensitive scan. A
		// null name also misses and ends as TYPE_INVALID, so this never returns null.
		PlatformType type = platformMap.get(processorName);
		if (type == null) {
			type = matchPlatformType(processorName);
		}
		return type;
	}

	// Case-insensitive lookup of the processor name
	public static PlatformType matchPlatformType(String processorName) {
		if (processorName != null) {
			// When keys differ only by case, which one matches depends on HashMap iteration order.
			Iterator iterator = platformMap.keySet().iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				if (processorName.equalsIgnoreCase(key)) {
					return platformMap.get(key);
				}
			}
		}
		return TYPE_INVALID;
	}

	public static PlatformType getPlatformType(ILaunchConfiguration config) {
		return getPlatformType(getProcessorName(config));
	}

	public static synchronized String getProcessorName(ILaunchConfiguration config){
		String newProcessorName = null;
		try {
			// Any failure reading the processor yields null, which getPlatformType turns into
			// TYPE_INVALID.
			newProcessorName = DebuggerCommonData.getProcessorName(config);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newProcessorName;
	}

	public static boolean hasDbgFx(String processorName) {
		return dbgFxSet.contains(processorName);
	}
	
	public static boolean isDbgVer3(String processorName) {
		return dbgV3Set.contains(processorName);
	}

	// Returns the platform type of the processor configured in the given
	// launch configuration, or TYPE_INVALID if it is unknown.
	public static PlatformType checkConfig(ILaunchConfiguration config) {
		return getPlatformType(getProcessorName(config));
	}

	private static synchronized void loadPlatformTypeProperties() {
		// The file is loaded at most once. A failed read leaves the Properties empty rather than
		// null, so it is not retried.
		if (platformTypeProperties == null) {
			platformTypeProperties = new Properties();
			URL url = FileLocator.find(SAPlugin.getDefault().getBundle(),
					new Path("platforms/PlatformType.properties"), null);
			try {
				platformTypeProperties.load(url.openStream());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @param val
	 *            Integer to assign to new constant.
	 */
	protected PlatformType(int val) {
		// A value outside 0..16 leaves __value at _TYPE_INVALID, so the instance takes slot 0. A
		// later instance with an existing value replaces the earlier one in __array.
		if (val >= _TYPE_INVALID && val < __size)
			__value = val;
		__array[__value] = this;
	}

	/**
	 * Conversion factory to create a new <code>PlatformType</code> from an
	 * <code>int</code>.
	 * 
	 * @param value
	 *            <code>int</code> value to be converted.
	 * @return new <code>PlatformType</code> instance.
	 * @throws IndexOutOfBoundsException
	 *             if the int value is out of range.
	 */
	public static PlatformType from_int(int value) {
		if (value < _TYPE_INVALID || value >= __size)
			throw new IndexOutOfBoundsException();

		// Returns the instance last registered for this value, not a new object.
		return __array[value];
	}

	/**
	 * Converts the value represented by this instance into its equivalent
	 * string representation.
	 * 
	 * @return A string containing the string representation of this object.
	 */
	public String toString() {
		// Values 0..16 index ConfigTypeStrings, so TYPE_ARM prints as "Kinetis".
		if (__value < _TYPE_INVALID || __value >= ConfigTypeStrings.length)
			return super.toString();

		return ConfigTypeStrings[__value];
	}

	/**
	 * Compares the specified object with this object for equality.
	 * 
	 * @param ct
	 *            The PlatformType object to compare with.
	 * @return true if the objects are the same; false otherwise.
	 */
	public boolean equals(PlatformType ct) {
		if (ct == null)
			return false;
		// Equality is by value only, matching hashCode.
		if (this.__value == ct.__value)
			return true;
		else
			return false;
	}

	/**
	 * Compares the specified integer with this PlatformType value for equality.
	 * 
	 * @param i
	 *            The integer object to compare with.
	 * @return true if the objects are the same; false otherwise.
	 */
	public boolean equals(int i) {
		if (this.__value == i)
			return true;
		else
			return false;
	}

	/**
	 * Compares the specified string with this PlatformType value for equality.
	 * 
	 * @param s
	 *            The string object to compare with.
	 * @return true if the objects are the same; false otherwise.
	 */
	public boolean equals(String s) {
		if (s == null)
			return false;
		// This compares against the display string: TYPE_ARM.equals("Kinetis") is true, and
		// TYPE_ARM.equals("ARM") is false.
		return toString().equals(s);
	}

	/**
	 * Compares the specified object with this object for equality.
	 * 
	 * @param ct
	 *            The object to compare with.
	 * @return true if the objects are the same; false otherwise.
	 */
	public boolean equals(Object ct) {
		// A String or Integer passed as Object lands here and yields false, even when
		// equals(String) or equals(int) would return true.
		if (ct instanceof PlatformType)
			return this.equals((PlatformType) ct);
		else
			return false;
	}

	/**
	 * Returns a hash code value for the object.
	 * 
	 * @return the integer representation of this PlatformType.
	 */
	public int hashCode() {
		return this.__value;
	}

	/**
	 * Returns the value for this PlatformType.
	 * 
	 * @return the value of integer representation.
	 */
	public int value() {
		return this.__value;
	}
}
