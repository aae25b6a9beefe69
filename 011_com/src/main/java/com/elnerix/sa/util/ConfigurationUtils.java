package com.elnerix.sa.util;

import com.elnerix.morpho.core.CWException;
import com.elnerix.morpho.core.Morpho;
import com.elnerix.sa.Messages;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.mozilla.interfaces.IcwRegistrar;
import org.mozilla.interfaces.IsaAddr32Attribute;
import org.mozilla.interfaces.IsaAddr64Attribute;
import org.mozilla.interfaces.IsaAddress32;
import org.mozilla.interfaces.IsaAddress64;
import org.mozilla.interfaces.IsaArchivable;
import org.mozilla.interfaces.IsaArchivableVector;
import org.mozilla.interfaces.IsaArchiveConfig;
import org.mozilla.interfaces.IsaArchivePlugin;
import org.mozilla.interfaces.IsaBoolAttribute;
import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfigAttributeFactory;
import org.mozilla.interfaces.IsaConfigAttributeVector;
import org.mozilla.interfaces.IsaConfigBlock;
import org.mozilla.interfaces.IsaConfigBlockFactory;
import org.mozilla.interfaces.IsaConfigBlockVector;
import org.mozilla.interfaces.IsaConfigurable;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataConsumer;
import org.mozilla.interfaces.IsaDataConsumerReader;
import org.mozilla.interfaces.IsaDataConsumerVector;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaDataProducerReader;
import org.mozilla.interfaces.IsaDoubleAttribute;
import org.mozilla.interfaces.IsaEnumAttribute;
import org.mozilla.interfaces.IsaEnumVector;
import org.mozilla.interfaces.IsaFileAttribute;
import org.mozilla.interfaces.IsaFloatAttribute;
import org.mozilla.interfaces.IsaInt32Attribute;
import org.mozilla.interfaces.IsaInt64Attribute;
import org.mozilla.interfaces.IsaMutableConfigBlock;
import org.mozilla.interfaces.IsaPathAttribute;
import org.mozilla.interfaces.IsaPlugin;
import org.mozilla.interfaces.IsaPluginClient;
import org.mozilla.interfaces.IsaPluginVector;
import org.mozilla.interfaces.IsaStringAttribute;
import org.mozilla.interfaces.IsaUInt32Attribute;
import org.mozilla.interfaces.IsaUInt64Attribute;
import org.mozilla.xpcom.XPCOMException;

public class ConfigurationUtils {
	/**
	 * This is used for cases where no dialog can be shown, and for debug notes during
	 * configuration copies.
	 */
	private static Logger LOGGER = Logger.getLogger(ConfigurationUtils.class);
	
	// Map for saving dataproducer with given launching configuration name
	// [k] = launch configuration name
	// [v] = data producer cached by launch config
	public static Map<String, IsaDataProducer> m_LaunchConfigDataProducerConfigMap = new HashMap<String, IsaDataProducer>();
	/**
	 * Same scheme as the map above, but for "Target Collect" producers. Both maps are public and
	 * mutated by getDataProducer.
	 */
	public static Map<String, IsaDataProducer> m_LaunchConfigDataProducerCollectMap = new HashMap<String, IsaDataProducer>();
	/**
	 * Producers cached by the four-argument getDataProducer (no target type), per launch
	 * configuration name.
	 */
	public static Map<String, IsaDataProducer> launchConfigDataProducerMap = new HashMap<String, IsaDataProducer>();

	/**
	 * This never returns normally. The return type exists only so callers can write "throw
	 * throwAttrNotFoundException(...)" and the compiler treats that branch as ending there.
	 * Callers that omit the throw still depend on it throwing, so that the following dereference
	 * of attr is never reached with null.
	 */
	private static AttrNotFoundException throwAttrNotFoundException(String attrName, String methodName, CWException ex) throws AttrNotFoundException 
	{
		AttrNotFoundException attrNotFoundException = new AttrNotFoundException(ConfigurationUtils.class.getName(),methodName, "Couldn't find attribute " + attrName, null);
		if (ex != null) {
			attrNotFoundException.initCause(ex);
		}
		throw attrNotFoundException;
	}
	
	public static boolean getBoolAttrValue(IsaConfiguration config, String attrUniqueName) 
	throws AttrNotFoundException 
	{
		/**
		 * Get value of boolean attribute.
		 * On success, return attribute's value.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			// Three different lookup failures all surface as AttrNotFoundException: getAttribute
			// throwing CWException (kept as the cause), getAttribute returning null, or the
			// attribute not supporting the requested interface.
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getBoolAttrValue", e);
		}
		
        if (attr == null) {
        	ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getBoolAttrValue", null);
        }
        
        // queryInterface is given the IID matching the cast. A null result means the attribute
        // exists but is of another type.
        IsaBoolAttribute boolAttr=(IsaBoolAttribute) attr.queryInterface("{35f70b7e-83a8-4697-b7a0-cf8566dcac7f}");
		if (boolAttr == null) {
			throwAttrNotFoundException(attrUniqueName, "getBoolAttrValue", null);
        }
        
        return boolAttr.getValue();
	}
	
	public static void setBoolAttrValue(IsaConfiguration config, String attrUniqueName, boolean value) 
	throws AttrNotFoundException 
	{
		/**
		 * Set boolean attribute value
		 * On successes, return void.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setBoolAttrValue", e);
		} 
		
		if (attr == null) {
			throwAttrNotFoundException(attrUniqueName, "setBoolAttrValue", null);
        }
		
		IsaBoolAttribute boolAttr=(IsaBoolAttribute) attr.queryInterface("{35f70b7e-83a8-4697-b7a0-cf8566dcac7f}");
		if (boolAttr == null) { 
			throwAttrNotFoundException(attrUniqueName, "setBoolAttrValue", null);
        }
		boolAttr.setValue(value);
	}
	
	public static String getStringAttrValue(IsaConfiguration config, String attrUniqueName, boolean expandEnvVars) 
	throws AttrNotFoundException 
	{
		/**
		 * Get value of String attribute.
		 * On success, return attribute's value with environment variables expended if expandEnvVars flag is true.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			throwAttrNotFoundException(attrUniqueName, "getStringAttrValue", e);
		}
		if (attr == null) {
			throwAttrNotFoundException(attrUniqueName, "getStringAttrValue", null);
        }
		
		IsaStringAttribute stringAttr=(IsaStringAttribute) attr.queryInterface("{360eb1ff-3e4d-4c15-ac30-18479eb75c23}");
		if (stringAttr == null) { 
			throwAttrNotFoundException(attrUniqueName, "getStringAttrValue", null);
        }
		return stringAttr.getValue(expandEnvVars);
	}

	public static String getEnumAttrValue(IsaConfiguration config, String attrUniqueName)
			throws AttrNotFoundException {
		/**
		 * Get value of Enum attribute. for cfg_cw_cat enum, just one string value is expected.
		 * On success, return first string in attribute's StringArray.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName,
					"getEnumAttrValue", e);
		}

		if (attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getEnumAttrValue",
					null);
		}

		IsaEnumAttribute enumAttr = (IsaEnumAttribute) attr
				.queryInterface("{310e0112-e803-4b30-bf0b-26385ab86e16}");
		if (enumAttr == null) {
			throwAttrNotFoundException(attrUniqueName, "getEnumAttrValue",
					null);
		}

		// for cfg_cw_cat enum, just one string value is expected
		IsaEnumVector enumVals = enumAttr.getValues();
		// This is only checked when assertions are enabled. Otherwise the first value is returned
		// whatever the vector's size.
		assert (enumVals.size()==1);
		return enumVals.get(0);
	}

	public static void setEnumAttrValue(IsaConfiguration config, String attrUniqueName, String value) 
	throws AttrNotFoundException 
	{
		/**
		 * Set enum attribute value. 
		 * On successes, return void.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setEnumAttrValue", e);
		}
		
		if (attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setEnumAttrValue", null);
		}

		IsaEnumAttribute enumAttr=(IsaEnumAttribute) attr.queryInterface("{310e0112-e803-4b30-bf0b-26385ab86e16}");
		if (enumAttr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setEnumAttrValue", null);
		}
		enumAttr.setValuesFromStr(value);			
	}

	public static short getShortAttrValue(IsaConfiguration config, String attrUniqueName) throws AttrNotFoundException {
		/**
		 * Get value of Short attribute.
		 * On success, return attribute's value.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getShortAttrValue", e);
		}
		
		if (attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getShortAttrValue", null);
		}
		
		IsaUInt32Attribute uInt32Attr=(IsaUInt32Attribute) attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		if (uInt32Attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getShortAttrValue", null);
		}
		
		// The unsigned 32-bit value is narrowed to short. Values above 32767 wrap, for example
		// 70000 comes back as 4464.
		return (short)uInt32Attr.getValue();
	}	

	public static void setShortAttrValue(IsaConfiguration config, String attrUniqueName, short val) 
	throws AttrNotFoundException 
	{
		/**
		 * Set short attribute value. 
		 * On successes, return void.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setShortAttrValue", e);
		} 
		
		if (attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setShortAttrValue", null);
		}
		
		IsaUInt32Attribute uInt32Attr=(IsaUInt32Attribute) attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		if (uInt32Attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setShortAttrValue", null);
		}
		uInt32Attr.setValue(val);
	}	
	
	public static long getLongAttrValue(IsaConfiguration config, String attrUniqueName) 
	throws AttrNotFoundException 
	{
		/**
		 * Get value of Long type attribute.
		 * On success, return attribute's value.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getLongAttrValue", e);
		}
		
		if (attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getLongAttrValue", null);
		}
		
		IsaUInt32Attribute uInt32Attr=(IsaUInt32Attribute) attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		if (uInt32Attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getLongAttrValue", null);
		}
		
		// The unsigned 32-bit value is returned without narrowing, so the full range is preserved.
		return uInt32Attr.getValue();
	}
	
	public static void setLongAttrValue(IsaConfiguration config, String attrUniqueName, long val) 
	throws AttrNotFoundException 
	{
		/**
		 * Set long attribute value. 
		 * On successes, return void.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setLongAttrValue", e);
		} 
		
		if (attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setLongAttrValue", null);
		}
		
		IsaUInt32Attribute uInt32Attr=(IsaUInt32Attribute) attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		if (uInt32Attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setLongAttrValue", null);
		}
		uInt32Attr.setValue(val);
	}
	
	public static int getIntAttrValue(IsaConfiguration config, String attrUniqueName) throws AttrNotFoundException 
	{
		/**
		 * Get value of int type attribute.
		 * On success, return attribute's value.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getIntAttrValue", e);
		}
		
		if (attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getIntAttrValue", null);
		}
		
		IsaUInt32Attribute uInt32Attr=(IsaUInt32Attribute) attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		if (uInt32Attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getIntAttrValue", null);
		}
		
		// Narrowing to int makes stored values above 2147483647 negative, for example 4294967295
		// comes back as -1.
		return (int)uInt32Attr.getValue();
	}
	
	public static void setIntAttrValue(IsaConfiguration config, String attrUniqueName, int val) 
	throws AttrNotFoundException 
	{
		/**
		 * Set int attribute value. 
		 * On successes, return void.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setIntAttrValue", e);
		} 
		
		if (attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setIntAttrValue", null);
		}
		
		IsaUInt32Attribute uInt32Attr=(IsaUInt32Attribute) attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		if (uInt32Attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setIntAttrValue", null);
		}
		uInt32Attr.setValue(val);
	}
	
	private static IsaAddr32Attribute getAddr32Attribute(IsaConfiguration config, String attrUniqueName) 
	{
		// No null check or exception conversion happens here, so lookup failures reach the caller
		// as whatever getAttribute throws.
		return (IsaAddr32Attribute)config.getAttribute(attrUniqueName).queryInterface("{49cabda0-6d27-453a-8379-0c05801f1964}");
	}
	
	public static IsaAddress32 getAddr32AttrValue(IsaConfiguration config, String attrUniqueName) {
		return getAddr32Attribute(config, attrUniqueName).getValue();
	}
	
	public static void setAddr32AttrValue(IsaConfiguration config, String attrUniqueName, int upper, int lower)
	throws AttrNotFoundException 
	{
		/**
		 * Set Address32 attribute value. 
		 * On successes, return void.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaAddr32Attribute addr32Attr = getAddr32Attribute(config, attrUniqueName);
		if (addr32Attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setAddr32AttrValue", null);
		}
		// This is a read-modify-write. The current address object is updated in place and then
		// written back, so the attribute changes only at setValue.
		IsaAddress32 value = addr32Attr.getValue();
		value.set(upper, lower);
		addr32Attr.setValue(value);
	}
	
	public static void setAddr32AttrValue(IsaConfiguration config, String attrUniqueName, IsaAddress32 value) {
		getAddr32Attribute(config, attrUniqueName).setValue(value);
	}
	
	private static IsaAddr64Attribute getAddr64Attribute(IsaConfiguration config, String attrUniqueName) 
	throws AttrNotFoundException 
	{
		/**
		 * Return the Addr64 attribute or throw an AttrNotFoundException if it doesn't exist
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getAddr64Attribute", e);
		}
		
		if (attr == null) { 
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getAddr64Attribute", null);
		}
		
		IsaAddr64Attribute addr64Attr = (IsaAddr64Attribute)attr.queryInterface("{5dc45c33-51f5-42f1-aec8-238665717e87}");
		if (addr64Attr == null) { 
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getAddr64Attribute", null);
		}
		
		return addr64Attr;
	}
	
	public static IsaAddress64 getAddr64AttrValue(IsaConfiguration config, String attrUniqueName) 
	throws AttrNotFoundException 
	{
		return getAddr64Attribute(config, attrUniqueName).getValue();
	}
	
	public static void setAddr64AttrValue(IsaConfiguration config, String attrUniqueName, long upper, long lower)
	throws AttrNotFoundException 
	{
		/**
		 * Set Address64 attribute value. 
		 * On successes, return void.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaAddr64Attribute addr64Attr = getAddr64Attribute(config, attrUniqueName);
		// Same read-modify-write as the 32-bit setter. getAddr64Attribute has already thrown if
		// the attribute is missing or of another type.
		IsaAddress64 value = addr64Attr.getValue();
		value.set(upper, lower);
		addr64Attr.setValue(value);
	}
	
	public static void setAddr64AttrValue(IsaConfiguration config, String attrUniqueName, IsaAddress32 addr32) 
	throws AttrNotFoundException 
	{
		/**
		 * Sets an address64 attribute value to the address32 - extends with zero page prefix
		 */
		long lower = (addr32.getUpper()<<16) | addr32.getLower();
		setAddr64AttrValue(config, attrUniqueName, 0, lower);
	}
	
	public static void setAddr64AttrValue(IsaConfiguration config, String attrUniqueName, IsaAddress64 value) 
	throws AttrNotFoundException 
	{
		/**
		 * Set Address64 attribute value. 
		 * On successes, return void.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */ 
		getAddr64Attribute(config, attrUniqueName).setValue(value);
	}
	
	public static byte getByteAttrValue(IsaConfiguration config, String attrUniqueName) 
	throws AttrNotFoundException 
	{
		/**
		 * Get value of Byte attribute.
		 * On success, return attribute's value.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getByteAttrValue", e);
		}
		
		if (attr == null) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getByteAttrValue", null);
		}
		
		IsaUInt32Attribute uInt32Attr=(IsaUInt32Attribute) attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		
		if (uInt32Attr == null) { 
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getByteAttrValue", null);
		}
		
		// Narrowing to byte keeps only the low 8 bits, so 300 comes back as 44.
		return (byte)uInt32Attr.getValue();
	}

	public static void setByteAttrValue(IsaConfiguration config, String attrUniqueName, byte val) throws AttrNotFoundException {
		/**
		 * Set BYTE attribute value. 
		 * On successes, return void.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setByteAttrValue", e);
		} 
		
		if (attr == null) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setByteAttrValue", null);
		}
		IsaUInt32Attribute uInt32Attr=(IsaUInt32Attribute) attr.queryInterface("{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		if (uInt32Attr == null) { 
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setByteAttrValue", null);
		}
		uInt32Attr.setValue(val);
	}
	
	public static void setStringAttrValue(IsaConfiguration config, String attrUniqueName, String value) 
	throws AttrNotFoundException 
	{
		/**
		 * Set String attribute value. 
		 * On successes, return void.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setStringAttrValue", e);
		}
		
		if (attr == null) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setStringAttrValue", null);
		}
		
		IsaStringAttribute stringAttr=(IsaStringAttribute) attr.queryInterface("{360eb1ff-3e4d-4c15-ac30-18479eb75c23}");
		if (stringAttr == null) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setStringAttrValue", null);
		}
			
		stringAttr.setValue(value);
	}
	
	public static String getStringAttrValue(IsaConfiguration config, String attrUniqueName)
			throws AttrNotFoundException {
		/**
		 * Get String attribute value with environment variables expanded.
		 * On success, return attribute's value. On failure
		 * (attribute can not be found in config), throw
		 * AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			throw ConfigurationUtils.throwAttrNotFoundException(
					attrUniqueName, "getStringAttrValue", e);
		}

		if (attr == null) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName,
					"getStringAttrValue", null);
		}

		IsaStringAttribute stringAttr = (IsaStringAttribute) attr
				.queryInterface("{360eb1ff-3e4d-4c15-ac30-18479eb75c23}");
		if (stringAttr == null) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getStringAttrValue",
					null);
		}

		// This overload always expands environment variables. Use the three-argument form to get
		// the raw text.
		return stringAttr.getValue(true);
	}
	
	public static void setFileAttrValue(IsaConfiguration config, String attrUniqueName, String value) 
	throws AttrNotFoundException 
	{
		/**
		 * Set File attribute value. 
		 * On successes, return void.
		 * On failure (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setFileAttrValue", e);
		}
		
		if (attr == null) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setFileAttrValue", null);
		}
		
		IsaFileAttribute fileAttr=(IsaFileAttribute) attr.queryInterface("{989f91b5-584a-4aac-900b-bf7edcfec8ff}");
		if (fileAttr == null) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setFileAttrValue", null);
		}
			
		fileAttr.setValue(value);
	}

	public static String getFileAttrValue(IsaConfiguration config, String attrUniqueName) throws AttrNotFoundException 
	{
		/**
		 * Get File attribute value.
		 * On successes, return attribute value.
		 * On failure, (attribute can not be found in config), throw AttrNotFoundException.
		 */
		IsaConfigAttribute attr=null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getFileAttrValue", e);
		}
		if (attr == null) {
			ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getFileAttrValue", null);
		}
		IsaFileAttribute fileAttr = (IsaFileAttribute) attr.queryInterface("{989f91b5-584a-4aac-900b-bf7edcfec8ff}");	
		String fileAttrVal = fileAttr.getValue(true);		
		return fileAttrVal;
	}

	/**
	 * Set float attribute value. 
	 * On successes, return void.
	 * On failure (attribute can not be found in config), throw AttrNotFoundException.
	 */
	public static void setFloatAttrValue(IsaConfiguration config, String attrUniqueName, float value) 
	throws AttrNotFoundException {
		IsaConfigAttribute attr = null;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setFloatAttrValue", e);
		}
		
		if (attr == null) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setFloatAttrValue", null);
		}		

		IsaFloatAttribute floatAttr=(IsaFloatAttribute) attr.queryInterface("{6f77d7ea-b75c-4126-943c-157f2c03ae65}");
		if (floatAttr == null) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "setFloatAttrValue", null);
		}
			
		floatAttr.setValue(value);
	}

	/**
	 * Get float attribute value.
	 * On successes, return attribute value.
	 * On failure, (attribute can not be found in config), throw AttrNotFoundException.
	 */
	public static float getFloatAttrValue(IsaConfiguration config, String attrUniqueName) throws AttrNotFoundException 
	{
		IsaConfigAttribute attr=null;
		float floatAttrVal = -1;
		try {
			attr = config.getAttribute(attrUniqueName);
		} catch (CWException e) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getFloatAttrValue", e);
		}
		if (attr == null) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getFloatAttrValue", null);
		}
		IsaFloatAttribute floatAttr = (IsaFloatAttribute) attr.queryInterface("{6f77d7ea-b75c-4126-943c-157f2c03ae65}");
		if (floatAttr == null) {
			throw ConfigurationUtils.throwAttrNotFoundException(attrUniqueName, "getFloatAttrValue", null);
		}
		floatAttrVal = floatAttr.getValue();			
		return floatAttrVal;

	}

	public static IsaConfiguration getIsaConfigurationFromIsaPlugin(IsaPlugin plugin)
	{
		IsaConfigurable configurable = ConfigurationUtils.getTraceTargetConfigurable(plugin);
		IsaConfiguration configuration = configurable.getConfig();
		return configuration;
	}

	public static IsaConfigurable getTraceTargetConfigurable(IsaPlugin ttPlugin) {
		IsaConfigurable configurable=(IsaConfigurable)ttPlugin.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}");
		return configurable;
	}

	public static IsaDataConsumerVector getDataConsumers() {
		IcwRegistrar registrar=Morpho.getInstance().getRegistrar();
		// A new reader instance is created on every call.
		IsaDataConsumerReader dcReader=(IsaDataConsumerReader)registrar.createInstanceByContractID("@elnerix.com/fsl.components.sa.dataconsumer.reader;1",null,"{9f4870db-2450-4872-b23b-d1a9b4630ede}");
		IsaDataConsumerVector dcVector=dcReader.getDataConsumers();
		return dcVector;		
	}

	/**
	 * Shows a pop up error message with the specified details
	 * 
	 * @param errDescription error description to show
	 * @param errCause actual error to add details
	 */
	public static void showErrorMessage(String errDescription, String errCause) {
		// With no active shell the message goes to the log instead of a dialog.
		Shell shell = (Display.getCurrent() != null) ? Display.getCurrent().getActiveShell() : null;
		if (shell != null) {
			MessageDialog.openError(shell, errDescription, errCause);
		}
		else {
			LOGGER.error(errDescription + ":" + errCause);
		}
		
	}
	
	/**
	 * Shows a pop up warning message with the specified details
	 * 
	 * @param warnDescription warning description to show
	 * @param warnCause actual warning to add details
	 */
	public static void showWarningMessage(String warnDescription, String warnCause) {
		Shell shell = (Display.getCurrent() != null) ? Display.getCurrent().getActiveShell() : null;
		if (shell != null) {
			MessageDialog.openWarning(shell, warnDescription, warnCause);
		}
		else {
			// Warnings that cannot be shown are logged at error level, the same as errors.
			LOGGER.error(warnDescription + ":" + warnCause);
		}
	}

	public static String getExecutableNameFromPath(IPath exePath) {
		// Get the executable file name
		String exeName = exePath.removeFirstSegments(exePath.segmentCount()-1).removeFileExtension().lastSegment();
		return exeName;
	}
	
	public static IsaPlugin getPluginFromProducer(IsaDataProducer dp, String pluginName) {
		IsaPluginVector plugins = ConfigurationUtils.getPlugins(dp);
		for (int i = 0; i < plugins.size(); i++) {
			IsaPlugin plugin = plugins.get(i);
			// Plugin names are compared case-insensitively and the first match is returned. null
			// means no plugin has that name.
			if (plugin.getName().compareToIgnoreCase(pluginName) == 0) {
				return plugin;
			}
		}
		return null;
		
	}
	public static IsaConfiguration getConfiguration(IsaDataProducer dp, String pluginName) {
		
		IsaPlugin plugin = getPluginFromProducer(dp, pluginName);
		if (plugin == null) {
			return null;
		}
		IsaConfigurable configurable = (IsaConfigurable)plugin.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}");
		
		// null covers both a missing plugin and a plugin that is not configurable.
		return (configurable != null) ? configurable.getConfig() : null; 
		
	}
	
	public static IsaPluginVector getPlugins(IsaDataProducer dp) {
		IsaPluginClient pluginClient = (IsaPluginClient)dp.queryInterface("{78f89d0f-ac92-4548-99eb-3227ca0dead2}");
		IsaPluginVector plugins = pluginClient.getPlugins();
		return plugins;
	}	

	public static IsaDataProducer getDataProducerByName(String targetTypeName, String dataProducerName) {
		IsaDataProducer dp = null;
		IsaDataProducerReader dpReader=null;
		/* If project launch config is not found, or target config data producer is not found in 
		 * project, then search for desired data producer in the installed plugins 
		 */
		IcwRegistrar registrar=Morpho.getInstance().getRegistrar();
		
		try {
			// The reader is obtained as a service. If it cannot be obtained, the user is shown an
			// error and null is returned.
			dpReader = (IsaDataProducerReader)registrar.getServiceByContractID("@elnerix.com/fsl.components.sa.dataproducer.reader;1", "{6f25fba4-cdf0-4fbe-8428-5051607b5eb5}");
		} catch (XPCOMException e) {
			ConfigurationUtils.showErrorMessage(Messages.error_loading_data_producer_reader, e.toString());
			e.printStackTrace();
			
			return null;
		}

		// Get Data Producer By Name
		dp=dpReader.getDataProducerByName(targetTypeName, dataProducerName);
		if (dp==null) {	  
			// Not finding the producer is reported to the user here, so callers only see null.
			ConfigurationUtils.showErrorMessage(Messages.error_loading_data_producer, Messages.error_data_producer_not_in_list);
			return null;
		}
		return dp;

	}
	
	public static IsaDataConsumer getDataConsumerByName(IsaDataConsumerVector dcVector, String consumerName) {
		IsaDataConsumer consumer = null;
		if (dcVector != null) {
		
			for (int i = 0; i < dcVector.size(); i++) {
				// Consumer names are compared case-insensitively and the first match wins. If
				// nothing matches, null is returned without any message.
				if (dcVector.get(i).getName().compareToIgnoreCase(consumerName) == 0) {
					consumer = dcVector.get(i);
					break;
				}
			}
		}
		else {
			// Only a null vector reports an error. An empty vector simply returns null.
			ConfigurationUtils.showErrorMessage(Messages.error_loading_data_consumer, consumerName + Messages.error_data_consumer_not_in_list);
		}
	
		return consumer;
	}
	
	public static IsaPluginClient getPluginClient(IsaDataProducer dataProducer) 
	{
		IsaPluginClient pluginClient = (IsaPluginClient)dataProducer.queryInterface("{78f89d0f-ac92-4548-99eb-3227ca0dead2}");
		// Unlike getPlugins, this reports a missing plugin-client interface with an unchecked
		// RuntimeException instead of returning null.
		if (pluginClient == null) {
			throw new RuntimeException(Messages.error_getting_plugin_client);
		}
		return pluginClient;
	}
	
	public static IsaPluginVector getPluginVector(IsaPluginClient pluginClient) {
		IsaPluginVector pluginVector = pluginClient.getPlugins();
		// An empty plugin vector is treated as a failure just like a null one.
		if (pluginVector == null || pluginVector.size() == 0) {
			throw new RuntimeException(Messages.error_getting_plugin_vector);
		}
		return pluginVector;
	}
	
	public static void setFileAttribute(IsaConfigBlock parent, String name, String value) {
		IsaConfigAttribute execPathAttr = null;
		try {
			execPathAttr = parent.getAttribute(name);	
		}
		catch (CWException e) {
			// A CWException on lookup is taken to mean the attribute is missing. It is created as
			// a file attribute, added through the parent's mutable interface, then fetched again,
			// so the set below always acts on an attribute that belongs to parent.
			IcwRegistrar registrar=Morpho.getInstance().getRegistrar();
			IsaConfigAttributeFactory factory=(IsaConfigAttributeFactory)registrar.createInstanceByContractID("@elnerix.com/fsl.components.sa.configattribute.factory;1",null,"{02a9bd4d-7d6a-4b63-bf60-960e46043dc4}");
			IsaMutableConfigBlock mutableParent = (IsaMutableConfigBlock)parent.queryInterface("{ba262eee-b2d1-44d2-9547-f95781bbf946}");
			mutableParent.addAttribute(factory.createFileAttribute(name));
			execPathAttr = parent.getAttribute(name);
			
		}

		IsaFileAttribute fileAttr = (IsaFileAttribute)execPathAttr.queryInterface("{989f91b5-584a-4aac-900b-bf7edcfec8ff}");		
		fileAttr.setValue(value);
		
	}
	
	public static IsaConfigBlock getOrAddConfigBlock(IsaConfigBlock parent, String name) {
		
		try {
			return parent.getConfigBlock(name);
		}
		catch (CWException e) {
			// As in setFileAttribute, a CWException means the block is missing. It is created,
			// added to parent and then re-fetched from parent.
			IcwRegistrar registrar=Morpho.getInstance().getRegistrar();
			IsaConfigBlockFactory factory=(IsaConfigBlockFactory)registrar.getServiceByContractID("@elnerix.com/fsl.components.sa.configblock.factory;1","{47a14adc-2d04-4269-9756-2038f32da183}");
			IsaMutableConfigBlock mutableParent = (IsaMutableConfigBlock)parent.queryInterface("{ba262eee-b2d1-44d2-9547-f95781bbf946}");
			mutableParent.addConfigBlock(factory.createConfigBlock(name));
			return parent.getConfigBlock(name);
		}
	}

	public static Vector<IResource> getTargetConfigsInProject(IProject project)
	{
		Vector<IResource> traceCfgFiles = new Vector<IResource>();
		
		if (project.isOpen()) {
			try {
				// Only files directly under the project root are considered, and the extension is
				// matched case-insensitively. A closed project yields an empty vector.
				for (IResource resource : project.members()) {
					if (resource.getType() == IResource.FILE && resource.getParent() != null &&
						resource.getParent().getType() == IResource.PROJECT) {
						String ext = resource.getFileExtension();
						if (ext != null && ext.compareToIgnoreCase("traceConfig") == 0) {
							traceCfgFiles.add(resource);
						}
					}
				}
				
				// sync project with file system to detect external changes
				project.refreshLocal(IResource.DEPTH_ONE, null);
			}
			catch (CoreException ce) {
				ce.printStackTrace();
			}
			
		}
		
		return traceCfgFiles;
		
	}
	
	public static IFile getTargetConfigInProject(IProject project, String launchConfigName) {
		Vector<IResource> traceCfgFiles = getTargetConfigsInProject(project);
		
		for (IResource resource : traceCfgFiles) {
			IFile configFile = (IFile)resource;
			// The expected file name is "<launchConfigName>.traceConfig", compared
			// case-insensitively, so "Run1.TRACECONFIG" matches launch config "run1".
			if (configFile.getName().compareToIgnoreCase(launchConfigName + "." + "traceConfig") == 0) {
				return configFile;
			}
		}
		return null;
	}
	
	private static void copyConfigBlockVector(IsaConfigBlockVector configBlockVector, IsaConfiguration config) {
		for (int i =0; i < configBlockVector.size(); i++) {
			IsaConfigBlock configBlock = configBlockVector.get(i);
			
			// recursively process children config blocks 
			copyConfigBlockVector(configBlock.getConfigBlocks(), config);
			
			// copy each attribute in the config block to corresponding attribute in the target config
			IsaConfigAttributeVector attribVector = configBlock.getAttributes();
			for (int j =0; j < attribVector.size(); j++) {
				copyAttribute(attribVector.get(j), config);
			}
			
		}
		
	}
	
	private static void copyConfiguration(IsaConfiguration oldConfig, IsaConfiguration newConfig) {
		
		// copy each config block vector into corresponding block in the target config
		copyConfigBlockVector(oldConfig.getConfigBlocks(), newConfig);
		
	}
	
	public static void saveConfigurationToEngine(IsaDataProducer dp, String archiveFilePath) {
		
		// Both null checks only log and return, so the caller cannot tell that nothing was saved.
		if (dp == null) { // Data producer is null, log error and no need to continue with the rest
			LOGGER.error("Failed to save new target configuration version to " + archiveFilePath + "file because of null data producer.");
			return;
		}
		if (archiveFilePath == null) { // target configuration file is null, log error and no need to continue with the rest
			LOGGER.error("Failed to save new target configuration version because of null target configuration file.");
			return;
		}
		// get archive config reference
		IcwRegistrar registrar=Morpho.getInstance().getRegistrar();
		IsaArchiveConfig archiveCfg=(IsaArchiveConfig)registrar.createInstanceByContractID("@elnerix.com/fsl.components.sa.archiveconfig;1",null,"{a18c5ab4-f488-469f-866a-fbff3c9f2a76}");
		// The mode value 2 is the same one archiveDataProducer uses for writing.
		archiveCfg.open(archiveFilePath, (short)2);
		
		// write new data producer into the existing traceConfig file
		IsaArchivable dpArchivable=(IsaArchivable)dp.queryInterface("{528d0519-af96-4d18-900e-a8334636e6e6}");
		
		// A producer without the archivable interface leaves nothing written, although the archive
		// is still opened and closed.
		if (dpArchivable != null)
		{
			archiveCfg.write(dpArchivable);
		}	
		archiveCfg.close();
	}
	
	/**
	 * Check the version of the data producer, if it is an old version (i.e. its configuration version
	 * differs from the current template), this method pops up a message to warn the user and implicitly 
	 * copies the data producer's old configuration to the new data producer, saves the new data producer to target config
	 * and returns the newly converted data producer with configuration updated to the latest version.
	 * 
	 * @throws CoreException 
	 */
	private static IsaDataProducer checkVersion(Shell shell, String launchConfigName, String targetTypeName, String dataProducerName, IsaDataProducer dp, String targetConfigFilePath) throws CoreException {
		// A missing producer, or one without a "Trace Target" plugin, is returned unchanged with
		// no version check.
		if (dp == null) {
			return dp;
		}
		
		IsaConfiguration projectConfiguration = null;
		IsaPlugin ttPlugin = null;
		ttPlugin=ConfigurationUtils.getTraceTargetPluginFromProducer(dp);
		if (ttPlugin==null) {
			return dp;
		}
		projectConfiguration = ConfigurationUtils.getIsaConfigurationFromIsaPlugin(ttPlugin);		
		if (projectConfiguration == null) {
			String msg = MessageFormat.format(Messages.ConfigurationErrorMessage, launchConfigName);
			Status status = new Status(IStatus.ERROR, "com.elnerix.sa", 0, msg, null);
			throw new CoreException(status);
		}
		
		// load the default data producer from the installed plugins
		IsaDataProducer defaultDp = ConfigurationUtils.getDataProducerByName(targetTypeName, dataProducerName );
		
		// The default producer always comes from the installed list, whatever was read from the
		// project.
		ttPlugin = (defaultDp != null) ? ConfigurationUtils.getTraceTargetPluginFromProducer(defaultDp) : null;
		String msg = null;
		if (ttPlugin==null) { // Failed to load the Trace Target plugin
			msg = MessageFormat.format(Messages.TraceTargetErrorMessage, launchConfigName );
			Status status = new Status(IStatus.ERROR, "com.elnerix.sa", 0, msg, null);
			throw new CoreException(status);
		}
		
		IsaConfiguration templateConfiguration = ConfigurationUtils.getIsaConfigurationFromIsaPlugin(ttPlugin);		
		if (templateConfiguration == null) { // Failed to load default configuration
			msg = MessageFormat.format(Messages.ConfigurationErrorMessage, launchConfigName );
			Status status = new Status(IStatus.ERROR, "com.elnerix.sa", 0, msg, null);
			throw new CoreException(status);
		}
		
		// Versions are compared for plain string equality, so any difference triggers the
		// conversion, whichever side is newer.
		if (!projectConfiguration.getVersion().equals(templateConfiguration.getVersion())) {
			// Configuration version is not up to date, update it with lastest target config template
			// show message to user
			msg = MessageFormat.format(Messages.ConfigurationVersionConversionMessage, launchConfigName);
			// Without a shell no warning is shown, but the conversion and save still happen.
			if (shell != null) {
				MessageDialog.openWarning(shell, Messages.ConfigurationVersionConversionTitle, msg);
			}
			// From here on the freshly loaded default producer replaces the archived one. Its
			// template configuration receives the old values, and that producer is what gets saved
			// and returned.
			dp = defaultDp;
			// copy old configuration to the new configuration
			copyConfiguration(projectConfiguration, templateConfiguration);
			
			// save configuration to engine by overwriting the old configuration
			ConfigurationUtils.saveConfigurationToEngine(dp, targetConfigFilePath);
		}
		
		return dp;
	}
	
	private static IsaDataProducer getProducer(Shell shell, IProject project, String launchConfigName, String targetTypeName , String dataProducerName) {
		
		IsaDataProducer dp = null;
		// Check if the project is valid and initialized
		if (project != null) {
			
			// Check if target configuration exists
			IFile ttConfigFile = ConfigurationUtils.getTargetConfigInProject(project, launchConfigName);
			// With no matching traceConfig file in the project, the producer comes straight from
			// the installed list.
			if (ttConfigFile == null) {
				dp = ConfigurationUtils.getDataProducerByName(targetTypeName, dataProducerName);
			}
			else {
				// This is the absolute file-system location in portable form, as the archive
				// component expects a plain path.
				String traceConfigPath = ttConfigFile.getLocation().toPortableString();
				
				// reading project target config
				try {
					dp = ConfigurationUtils.getArchivedDataProducer(traceConfigPath, dataProducerName);
					
				} catch (XPCOMException e) {
					// shows error message
					String msg = MessageFormat.format(Messages.DataProducerReadErrorMessage, launchConfigName);
					LOGGER.error(msg, e);
					// The read error is always logged, but a dialog appears only when a shell was
					// supplied.
					if (shell != null) {
						Status status = new Status(IStatus.ERROR, "com.elnerix.sa", 0, msg, null);
						ErrorDialog.openError(shell, Messages.DataProducerReadErrorTitle, "", status);
					}
					
				}
				
				try {
					// If checkVersion throws, the assignment does not happen, so dp keeps the
					// producer read from the archive above. That unconverted producer is still
					// returned.
					dp = ConfigurationUtils.checkVersion(shell, launchConfigName, targetTypeName, dataProducerName ,dp, traceConfigPath);
				} catch (CoreException e) {
					// shows error message - version conversion error
					LOGGER.error(e.getMessage(), e);
					if (shell != null) {
						ErrorDialog.openError(shell, Messages.ConfigurationVersionConversionTitle, "", e.getStatus());
					}
				}

				// if data producer in the project was found but load or conversion is failed, try to load the
				// default data producer from the list.
				if (dp == null) {
					dp = ConfigurationUtils.getDataProducerByName(targetTypeName, dataProducerName);
				}
				
			}
		}
		else {
			// getting latest available data producer from data provider
			dp = ConfigurationUtils.getDataProducerByName(targetTypeName, dataProducerName);
		}
		
		return dp;
	}
	

	public static IsaDataProducer getDataProducer(Shell shell, IProject project, String launchConfigName, String targetTypeName , String dataProducerName ) {
		IsaDataProducer dp = null;

		Map<String,IsaDataProducer> tempMap=null;

		// Producer names are matched exactly and case-sensitively here, unlike the
		// case-insensitive plugin and consumer lookups.
		if( dataProducerName.equals("Target Config") ) {
		  tempMap=m_LaunchConfigDataProducerConfigMap;
		} else if( dataProducerName.equals("Target Collect") ) {
		  tempMap=m_LaunchConfigDataProducerCollectMap;
		}
		
		//search the corresponding data producer per launch configuration name
		if( (tempMap!=null) && tempMap.containsKey(launchConfigName) ) {
			dp = tempMap.get(launchConfigName);

			//the data producer is no longer valid -> remove it from the map
			if(!isDataProducerValid(dp)) {
			  tempMap.remove(launchConfigName);

			// the data producer is valid -> return it to the caller
			} else {
			  return dp;
			}
		}

		//if it doesn't exist create the instance and register it in the map
		dp=getProducer(shell,project,launchConfigName,targetTypeName,dataProducerName); 
		if( tempMap!=null ) {
		  // A null producer is stored as well. On the next call isDataProducerValid rejects it,
		  // removes the entry and tries to build the producer again.
		  tempMap.put(launchConfigName,dp);
		}

		return dp;
	}

	static boolean isDataProducerValid(IsaDataProducer dp) {

		if ( dp==null ) {
			return false;
		} 

		try {
			// getName is only a liveness probe. Any exception from the underlying component marks
			// the cached producer as stale.
			dp.getName();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

    public static IsaDataProducer getArchivedDataProducer(String archiveLocation, String dataProducerName) {
		 IsaDataProducer dp = null;
		 IcwRegistrar registrar=Morpho.getInstance().getRegistrar();
		 IsaArchivableVector archivables = null;
	
		 IsaArchiveConfig archiveCfg=(IsaArchiveConfig)registrar.createInstanceByContractID("@elnerix.com/fsl.components.sa.archiveconfig;1",null,"{a18c5ab4-f488-469f-866a-fbff3c9f2a76}");
		 // This opens with a different mode value from the writers below, which all pass 2.
		 archiveCfg.open(archiveLocation, (short)1);
		 archivables = archiveCfg.read();
		 // The archive is closed straight after reading. The loop below only works on the objects
		 // read() already returned.
		 archiveCfg.close();
	
		 for(int i = 0 ; i<archivables.size() ; i++){
			IsaDataProducer aDp=(IsaDataProducer)archivables.get(i).queryInterface("{3a48a1ea-e99b-4810-bdfb-aa3342cd0ddd}");
			//searching for unknown data producer (i.e. dataProducerName=="")
			//or skip the data producer that does not match with the passed name
			if ( aDp!=null && ( dataProducerName.isEmpty() ||
				aDp.getName().compareToIgnoreCase(dataProducerName)==0 ) ) {
					dp = aDp;
					break;
			}
		 }
	
		 return dp;
    }

    /**
     * Write the input data producer in an archive
     */
    public static void archiveDataProducer(IsaDataProducer dp, String archivePath){
		 // get archive config reference
		 IcwRegistrar registrar=Morpho.getInstance().getRegistrar();
		 IsaArchiveConfig archiveCfg=(IsaArchiveConfig)registrar.createInstanceByContractID("@elnerix.com/fsl.components.sa.archiveconfig;1",null,"{a18c5ab4-f488-469f-866a-fbff3c9f2a76}");
		 // This uses the same open-write-close sequence as saveConfigurationToEngine, but does not
		 // check dp or archivePath for null first.
		 archiveCfg.open(archivePath, (short)2);
	
		 // write the data producer into the archive
		 IsaArchivable dpArchivable=(IsaArchivable)dp.queryInterface("{528d0519-af96-4d18-900e-a8334636e6e6}");
		
		 if (dpArchivable != null)
		 {
			 archiveCfg.write(dpArchivable);
		 }	
		 archiveCfg.close();
    }
    
    /**
     * Write the input configuration in an archive
     */
    public static void archiveConfig(IsaConfiguration config, String archivePath){
       // Use ArchivePlugin to save the config
		 IcwRegistrar registrar=Morpho.getInstance().getRegistrar();
		 IsaArchivePlugin archiveCfg=(IsaArchivePlugin)registrar.createInstanceByContractID("@elnerix.com/fsl.components.sa.archiveplugin;1",null,"{9901f73a-6380-4832-9d9a-c74ac8934df9}");
		 // This goes through a separate archive-plugin component that saves the configuration
		 // object itself, not a whole producer.
		 archiveCfg.saveConfig(archivePath, config);
    }

	public static IsaPlugin getTraceTargetPluginFromProducer(IsaDataProducer dp) {

		return getPluginFromProducer(dp, "Trace Target");
	}
	
	public static IsaPlugin getTraceProbePluginFromProducer(IsaDataProducer dp) {
		
		return getPluginFromProducer(dp, "Trace Probe");
	}
	
	public static IsaPlugin getTraceDecoderPluginFromProducer(IsaDataProducer dp) {
		
		return getPluginFromProducer(dp, "Trace Decoder");
	}
	
	/**
	 * This holds the old and new views of one attribute, both cast to the same attribute
	 * interface.
	 */
	private static class AttributePair<T> {
		private T mOldAttrib;
		private T mNewAttrib;
		
		public AttributePair(T oldAttrib, T newAttrib){
			mOldAttrib = oldAttrib;
			mNewAttrib = newAttrib;
		}
		
		public T getOld() {
			return mOldAttrib;
		}
		
		public T getNew() {
			return mNewAttrib;
		}
	}
	
	/**
	 * This returns null when either queryInterface call throws XPCOMException or when the new
	 * attribute lacks the interface. The cast to T is unchecked, so the IID passed in must match
	 * T.
	 */
	private static <T> AttributePair<T> checkAttribute(IsaConfigAttribute oldAttrib, IsaConfigAttribute newAttrib, String attribIID){
		T tAttrib = null, newTAttrib = null;
		try {
			tAttrib=(T)oldAttrib.queryInterface(attribIID);
			try {
				newTAttrib=(T)newAttrib.queryInterface(attribIID);
				if (newTAttrib == null) { // new data producer does not have the respective attribute, just skip it
					return null;
				}
			}
			catch (XPCOMException e) {
				return null;
			}
			
		}
		catch (XPCOMException e) {
			return null;
		}
		AttributePair<T> pair = new AttributePair<T>(tAttrib, newTAttrib);
		return pair;
	}
	
	private static void copyAttribute(IsaConfigAttribute attribute, IsaConfiguration config) {
		String uniqueName = attribute.getUniqueName();
		IsaConfigAttribute newAttrib = null;
		try {
			// Everything up to and including the first '.' of the unique name is dropped before
			// the lookup in the target config, so "a.b:c" is looked up as "b:c". A name without
			// '.' gives indexOf -1, so the whole name is used.
			newAttrib = config.getAttribute(uniqueName.substring(uniqueName.indexOf(".")+1));
		}
		catch (XPCOMException e) {
			// new data producer does not have the respective attribute, just skip it
			LOGGER.debug("Attribute " + uniqueName + " that is to be copied does not exists in current CW build.");
		}
		
		// The attribute is skipped when the lookup throws XPCOMException or returns null. Lookup
		// errors of other types propagate to the caller.
		if (newAttrib == null) {
			return;
		}

		// check if the attribute is IsaAddr32Attribute
		AttributePair<IsaAddr32Attribute> addr32Pair = checkAttribute(attribute, newAttrib, "{49cabda0-6d27-453a-8379-0c05801f1964}");
		if (addr32Pair != null) {
			addr32Pair.getNew().setValue(addr32Pair.getOld().getValue());
			return;
		}
		// check if the attribute is IsaAddr64Attribute
		AttributePair<IsaAddr64Attribute> addr64Pair = checkAttribute(attribute, newAttrib, "{5dc45c33-51f5-42f1-aec8-238665717e87}");
		if (addr64Pair != null) {
			addr64Pair.getNew().setValue(addr64Pair.getOld().getValue());
			return;
		}
		// check if the attribute is IsaBoolAttribute
		AttributePair<IsaBoolAttribute> boolPair = checkAttribute(attribute, newAttrib, "{35f70b7e-83a8-4697-b7a0-cf8566dcac7f}");
		if (boolPair != null) {
			boolPair.getNew().setValue(boolPair.getOld().getValue());
			return;
		}
		// check if the attribute is IsaDoubleAttribute
		AttributePair<IsaDoubleAttribute> doublePair = checkAttribute(attribute, newAttrib, "{259411d9-a21e-4260-91cb-445e103d0ece}");
		if (doublePair != null) {
			doublePair.getNew().setValue(doublePair.getOld().getValue());
			return;
		}
		// check if the attribute is IsaEnumAttribute
		AttributePair<IsaEnumAttribute> enumPair = checkAttribute(attribute, newAttrib, "{310e0112-e803-4b30-bf0b-26385ab86e16}");
		if (enumPair != null) {
			// Enum attributes copy their whole value vector, not just the first entry.
			enumPair.getNew().setValues(enumPair.getOld().getValues());
			return;
		}		
		// check if the attribute is IsaFileAttribute
		AttributePair<IsaFileAttribute> filePair = checkAttribute(attribute, newAttrib, "{989f91b5-584a-4aac-900b-bf7edcfec8ff}");
		if (filePair != null) {
			// false is passed so the raw text is copied, keeping any environment variable
			// references unexpanded in the new configuration. The path and string cases below do
			// the same.
			filePair.getNew().setValue(filePair.getOld().getValue(false));
			return;
		}
		// check if the attribute is IsaFloatAttribute
		AttributePair<IsaFloatAttribute> floatPair = checkAttribute(attribute, newAttrib, "{6f77d7ea-b75c-4126-943c-157f2c03ae65}");
		if (floatPair != null) {
			floatPair.getNew().setValue(floatPair.getOld().getValue());
			return;
		}
		//check if the attribute is IsaInt32Attribute
		AttributePair<IsaInt32Attribute> int32Pair = checkAttribute(attribute, newAttrib, "{15cf60c9-a2a5-4442-890f-f146c0158595}");
		if(int32Pair != null){
			int32Pair.getNew().setValue(int32Pair.getOld().getValue());		
			return;
		}		
		//check if the attribute is IsaInt64Attribute
		AttributePair<IsaInt64Attribute> int64Pair = checkAttribute(attribute, newAttrib, "{4362557f-631f-4fa2-a04a-7fb6149ffcf8}");
		if(int64Pair != null){
			int64Pair.getNew().setValue(int64Pair.getOld().getValue());
			return;
		}
		// check if the attribute is IsaPathAttribute
		AttributePair<IsaPathAttribute> pathPair = checkAttribute(attribute, newAttrib, "{d0046462-a5b6-48ef-8b24-80b84f1eebc9}");
		if (pathPair != null) {
			pathPair.getNew().setValue(pathPair.getOld().getValue(false));
			return;
		}
		// check if the attribute is IsaStringAttribute
		AttributePair<IsaStringAttribute> stringPair = checkAttribute(attribute, newAttrib, "{360eb1ff-3e4d-4c15-ac30-18479eb75c23}");
		if (stringPair != null) {
			stringPair.getNew().setValue(stringPair.getOld().getValue(false));
			return;
		}
		// check if the attribute is IsaUInt32Attribute
		AttributePair<IsaUInt32Attribute> uint32Pair = checkAttribute(attribute, newAttrib, "{dd970ba2-7e59-4ebd-8a60-8522baeae16e}");
		if (uint32Pair != null) {
			uint32Pair.getNew().setValue(uint32Pair.getOld().getValue());
			return;
		}
		//check if the attribute is IsaUInt64Attribute
		AttributePair<IsaUInt64Attribute> uint64Pair = checkAttribute(attribute, newAttrib, "{d9de66a9-a87d-401e-a96a-4e2652cb0dcb}");
		if(uint64Pair != null){
			uint64Pair.getNew().setValue(uint64Pair.getOld().getValue());			
			return;
		}
		
	}
	
	public static synchronized String getArchIdFromRawTraceConfig(String rawTraceConfigPath) {
		String archId = "Any";
	
		IsaConfiguration rawTraceConfig = ConfigurationUtils.getProducerConfig(rawTraceConfigPath);
		if (rawTraceConfig == null) {
			LOGGER.error("[getArchIdFromRawTraceConfig]: couldn't read the raw trace config file.");
			return archId;
		}
		try {
			archId = ConfigurationUtils.getEnumAttrValue(rawTraceConfig, "General Config:Target Name");
		} catch (AttrNotFoundException e) {
			// The trace config file could not have an archID enum in the General
			// Config. -> PA to be compatible.
			archId = "PA";
			LOGGER.debug("[getArchIdFromRawTraceConfig]: couldn't find archID in the raw trace config file.");
		}
		return archId;
	}
	
    /**
     * This method is synchronized on the class, like getArchIdFromRawTraceConfig, which calls it
     * while holding the same lock. Java monitors are reentrant, so that nested call does not
     * block.
     */
    public static synchronized IsaConfiguration getProducerConfig(String configFilePath){
		IsaConfiguration config=null;

		try{
			// Only paths ending in "dpconfig" are read. For any other path this method returns
			// null.
			if ( configFilePath.endsWith("dpconfig") ){
			    //the archive config isn't a configurable object. Read the data producer before.
				IsaDataProducer dp = ConfigurationUtils.getArchivedDataProducer(configFilePath, "");
				if (dp!=null) {
					IsaConfigurable cfgProducer = (IsaConfigurable)dp.queryInterface("{45aa29a2-51ef-4cf2-a5c6-77a2d823689a}");
					if( cfgProducer!=null ){
						config=cfgProducer.getConfig();
					} else {
						LOGGER.error("[getTargetConfig]: the producer is not configurable.");
					}
				} else {
					LOGGER.error("[getProducerConfig]: null data producer for archive "+configFilePath);
				}
			} 
		} catch(Exception e){
			e.printStackTrace();
		}

		return config;
    }

	/**
	 * Returns the cached producer for launchConfigName if it still responds. Otherwise it loads a
	 * new one - the producer of that name archived in the project's target configuration, else
	 * the installed one - and caches it, even when the result is null.
	 */
	public static IsaDataProducer getDataProducer(Shell shell, IProject project, String launchConfigName, String dataProducerName){
		IsaDataProducer dp = null;
		if(launchConfigDataProducerMap.containsKey(launchConfigName)){
			dp = launchConfigDataProducerMap.get(launchConfigName);
			if(isDataProducerValid(dp)){
				return dp;
			}
			launchConfigDataProducerMap.remove(launchConfigName);
		}
		dp = getProducerFromConfig(shell, project, launchConfigName, dataProducerName);
		launchConfigDataProducerMap.put(launchConfigName, dp);
		return dp;
	}

	/**
	 * The project's target configuration file for the launch configuration, when there is one,
	 * gives the producer (the first archived one of that name, ignoring case; null if none).
	 * Otherwise the installed producer of that name is used.
	 */
	private static IsaDataProducer getProducerFromConfig(Shell shell, IProject project, String launchConfigName, String dataProducerName) {
		if(project != null){
			IFile ttConfigFile = getTargetConfigInProject(project, launchConfigName);
			if(ttConfigFile != null){
				return getArchivedDataProducer(ttConfigFile.getLocation().toPortableString(), dataProducerName);
			}
		}
		return getDefaultDataProducer(shell, dataProducerName);
	}

	/**
	 * Finds the installed data producer named dpName (ignoring case; the last match wins).
	 * Used as the default data producer, if data producer configuration file does not exist.
	 * Shows an error and returns null when the reader or the producer cannot be found.
	 */
	public static IsaDataProducer getDefaultDataProducer(Shell shell, String dpName) {
		IsaDataProducer armDp = null;
		IsaDataProducerReader dpReader = null;
		IcwRegistrar registrar = Morpho.getInstance().getRegistrar();
		try{
			dpReader = (IsaDataProducerReader)registrar.getServiceByContractID("@elnerix.com/fsl.components.sa.dataproducer.reader;1", "{6f25fba4-cdf0-4fbe-8428-5051607b5eb5}");
		} catch(XPCOMException e){
			showErrorMessage(Messages.error_loading_data_producer_reader, e.toString());
			LOGGER.error(e.getMessage(), e);
			return null;
		}
		org.mozilla.interfaces.IsaDataProducerVector dpVector = dpReader.getDataProducers();
		for (int i = 0; i < dpVector.size(); i++) {
			IsaDataProducer dp = dpVector.get(i);
			if (dpName.compareToIgnoreCase(dp.getName()) == 0) {
				armDp = dp;
			}
		}
		if (armDp == null) {
			showErrorMessage(Messages.error_loading_data_producer, "Arm data producer was not found in the list of available producers");
		}
		return armDp;
	}

	/**
	 * Removes the cached data producers of the given launch configuration, so the next
	 * getDataProducer call for this name reloads them.
	 *
	 * @param launchConfigName - launch configuration name
	 */
	public static void removeLaunchConfigFromMap(String launchConfigName) {
		launchConfigDataProducerMap.remove(launchConfigName);
		m_LaunchConfigDataProducerConfigMap.remove(launchConfigName);
		m_LaunchConfigDataProducerCollectMap.remove(launchConfigName);
	}

}
