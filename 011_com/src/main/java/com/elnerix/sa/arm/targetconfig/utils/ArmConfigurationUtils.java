package com.elnerix.sa.arm.targetconfig.utils;

import com.elnerix.sa.util.AttrNotFoundException;
import com.elnerix.sa.util.ConfigurationUtils;

import org.apache.log4j.Logger;
import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaEnumAttribute;
import org.mozilla.interfaces.IsaPlugin;
import org.mozilla.interfaces.IsaTraceTarget;
import org.mozilla.interfaces.IsaTraceTargetConfigArm;

/**
 * A set of utility methods for the ARM core (MCU)
 */
public class ArmConfigurationUtils extends ConfigurationUtils
{
	private static Logger LOGGER = Logger.getLogger(ArmConfigurationUtils.class);
	
	/**
	 * Utility method, sets an enum attribute of the configuration. The given
	 * UI value is converted to its Engine value first; if there is no special
	 * mapping for the attribute, the value is set as it is.
	 * 
	 * @param config the configuration where the enum attribute is located
	 * @param attrUniqueName the enum attribute name
	 * @param value the UI value to set
	 */
	public static void setEnumAttrValue(IsaConfiguration config, String attrUniqueName, String value)
	{
		String engineVal = getEngineEnumAttrValue(attrUniqueName, value);
		// An empty string means no branch in getEngineEnumAttrValue matched the attribute name, so
		// the UI value is passed to the engine unchanged.
		if (engineVal.equals(""))
		{
			// No special mapping for this attribute,
			// so take value as its coming from the UI
			engineVal = value;
		}
		IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		// The enum view is obtained by interface ID and cast, so the attribute must implement
		// IsaEnumAttribute for the cast to succeed.
		IsaEnumAttribute enumAttr = (IsaEnumAttribute) attr.queryInterface( "{310e0112-e803-4b30-bf0b-26385ab86e16}" );
		enumAttr.setValuesFromStr(engineVal);
	}
	
	/**
	 * Utility method, on getting the enum values from the launch configuration,
	 * we are getting the Engine value, and in order to display it on the UI, we
	 * need to retrieve the UI value
	 * 
	 * @param config the configuration where the enum attribute is located
	 * @param attrUniqueName the enum attribute name
	 * @return - the ui value of the attr (if exists), otherwise return an
	 *         empty string
	 * @throws AttrNotFoundException throw exception in case not found enum
	 *             value
	 */
	public static String getUiEnumAttrValue(IsaConfiguration config, String attrUniqueName)
			throws AttrNotFoundException
	{
		// The value read here is the engine value; an unknown attribute raises
		// AttrNotFoundException before any mapping is tried.
		String engineVal = getEnumAttrValue(config,attrUniqueName);

		// check if attribute exists in one of the uiEnumAttributeMap
		if (attrUniqueName.contains("Resource type"))
		{
			// First check whether we have the desired resource type in order to do the mappings
			if(CommonConstants.RESOURCE_TYPES_MAP.containsKey(engineVal))
			{
				return CommonConstants.RESOURCE_TYPES_MAP.get(engineVal);
			}

			LOGGER.error("[getUiEnumAttrValue]: Couldn't find engine value " + engineVal + " in the RESOURCE_TYPES_MAP");
			// An engine value missing from the map yields an empty string and an error log rather
			// than an exception, so callers must handle "".
			return "";
		}
		else if (attrUniqueName.contains("Function") && attrUniqueName.contains("ETM Config")) // ETM
		{
			if(CommonConstants.RESOURCE_FUNCTION_TYPES_MAP.containsKey(engineVal))
			{
				return CommonConstants.RESOURCE_FUNCTION_TYPES_MAP.get(engineVal);
			}

			LOGGER.error("[getUiEnumAttrValue]: Couldn't find engine value " + engineVal + " in the RESOURCE_FUNCTION_TYPES_MAP");
			return "";
		}
		else if (attrUniqueName.contains("Timestamp prescaler"))
		{
			if(CommonConstants.TS_PRESCALER_TYPES_MAP.containsKey(engineVal))
			{
				return CommonConstants.TS_PRESCALER_TYPES_MAP.get(engineVal);
			}

			LOGGER.error("[getUiEnumAttrValue]: Couldn't find engine value " + engineVal + " in the TS_PRESCALER_TYPES_MAP");
			return "";
		}
		else if (attrUniqueName.contains("Sync packet rate"))
		{
			if(CommonConstants.SYNC_PACKET_RATE_TYPES_MAP.containsKey(engineVal))
			{
				return CommonConstants.SYNC_PACKET_RATE_TYPES_MAP.get(engineVal);
			}

			LOGGER.error("[getUiEnumAttrValue]: Couldn't find engine value " + engineVal + " in the SYNC_PACKET_RATE_TYPES_MAP");
			return "";
		}
		else if(attrUniqueName.contains("Function") && attrUniqueName.contains("DWT Config")) // DWT
		{
			if(CommonConstants.DWT_COMP_FUNCTION_TYPES_MAP.containsKey(engineVal))
			{
				return CommonConstants.DWT_COMP_FUNCTION_TYPES_MAP.get(engineVal);
			}

			LOGGER.error("[getUiEnumAttrValue]: Couldn't find engine value " + engineVal + " in the DWT_COMP_FUNCTION_TYPES_MAP");
			return "";
		}
		else if(attrUniqueName.contains("Match Data Size")) // DWT
		{
			if(CommonConstants.DWT_MATCH_DATA_SIZE_MAP.containsKey(engineVal))
			{
				return CommonConstants.DWT_MATCH_DATA_SIZE_MAP.get(engineVal);
			}

			LOGGER.error("[getUiEnumAttrValue]: Couldn't find engine value " + engineVal + " in the DWT_MATCH_DATA_SIZE_MAP");
			return "";
		}
		else if(attrUniqueName.contains("Global timestamp frequency")) // ITM
		{
			if(CommonConstants.ITM_GLOBAL_TSTAMP_MAP.containsKey(engineVal))
			{
				return CommonConstants.ITM_GLOBAL_TSTAMP_MAP.get(engineVal);
			}

			LOGGER.error("[getUiEnumAttrValue]: Couldn't find engine value " + engineVal + " in the ITM_GLOBAL_TSTAMP_MAP");
			return "";
		}
		// Reached only when the name matches none of the mapped groups; the result is again an
		// empty string.
		LOGGER.error("[getUiEnumAttrValue]: Couldn't determine the type of the attribute - " + attrUniqueName);
		return "";
	}
	
	/**
	 * Utility method, on setting the enum values to the launch configuration,
	 * we are setting the Engine value, so in order to set it, we must set the
	 * Engine value.
	 * @param attrUniqueName The enum attribute name
	 * @param uiValue The UI value that needs to be converted to Engine value
	 * @return The Engine value which is mapped to the UI value, or an empty
	 *         string if the attribute has no special mapping
	 */
	public static String getEngineEnumAttrValue(String attrUniqueName, String uiValue)
	{
		// check if attribute exists in one of the uiEnumAttributeMap
		if ((attrUniqueName.contains("Resource type")))
		{
			// The result is whatever the reverse map holds for uiValue. Only a name that matches
			// no branch yields the empty string.
			return CommonConstants.RESOURCE_TYPES_REVERSE_MAP.get(uiValue);
		}
		else if ((attrUniqueName.contains("Function")) && (attrUniqueName.contains("ETM Config")))
		{
			return CommonConstants.RESOURCE_FUNCTION_TYPES_REVERSE_MAP.get(uiValue);
		}
		else if ((attrUniqueName.contains("Timestamp prescaler")))
		{
			return CommonConstants.TS_PRESCALER_TYPES_REVERSE_MAP.get(uiValue);
		}
		else if ((attrUniqueName.contains("Sync packet rate")))
		{
			return CommonConstants.SYNC_PACKET_RATE_TYPES_REVERSE_MAP.get(uiValue);
		}
		else if ((attrUniqueName.contains("Function")) && (attrUniqueName.contains("DWT Config")))
		{
			return CommonConstants.DWT_COMP_FUNCTION_TYPES_REVERSE_MAP.get(uiValue);
		}
		else if ((attrUniqueName.contains("Match Data Size")))
		{
			return CommonConstants.DWT_MATCH_DATA_SIZE_REVERSE_MAP.get(uiValue);
		}
		else if ((attrUniqueName.contains("Global timestamp frequency")))
		{
			return CommonConstants.ITM_GLOBAL_TSTAMP_REVERSE_MAP.get(uiValue);
		}
		
		LOGGER.debug("[getEngineEnumAttrValue]: Not special mapping for this type of attribute - set value as it is - " + attrUniqueName);
		return "";
	}
	
	/**
	 * Queries the ARM trace target config interface of the given plugin.
	 * The queried interface is not handed out.
	 * @param ttPlugin The trace target plugin
	 * @return always null
	 */
	public static IsaTraceTarget getArmTraceTargetConfig(IsaPlugin ttPlugin)
	{
		IsaTraceTargetConfigArm ttConfig = (IsaTraceTargetConfigArm) ttPlugin.queryInterface("{a855f04b-8549-453c-adf3-de392f8bdb64}");
		ttConfig = null;
		return (IsaTraceTarget) (Object) ttConfig;
	}
	
	/**
	 * Returns the data producer stored in the collect map for the given launch
	 * configuration, or null if there is none.
	 */
	public static IsaDataProducer getExistingCollectDataProducer(String launchConfigName)
	{
		// Yields null when no collect producer is stored under this launch configuration name.
		return m_LaunchConfigDataProducerCollectMap.get(launchConfigName);
	}

	/**
	 * Removes the launch configuration from both the config and the collect
	 * data producer maps.
	 **/
	public static void removeLaunchConfigFromMap (String launchConfigName)
	{
		// Both maps are cleared together so that no stale producer stays under this launch
		// configuration name.
		m_LaunchConfigDataProducerConfigMap.remove(launchConfigName);
		m_LaunchConfigDataProducerCollectMap.remove(launchConfigName);
	
	}
}
