/*
 * Translates ARM trace configuration enum attributes between the values stored in the engine
 * configuration and the labels shown in the UI, picking the lookup table from substrings of the
 * attribute's unique name. getUiEnumAttrValue reads the stored value through the inherited
 * getEnumAttrValue and maps it forward. setEnumAttrValue maps a UI label back through
 * getEngineEnumAttrValue and writes the result onto the attribute's enum interface. The remaining
 * methods find trace probe and decoder plugins on a data producer through the inherited
 * getPluginFromProducer, and look up a data consumer in a vector by name.
 */
package com.elnerix.sa.arm.targetconfig.utils;

import com.elnerix.sa.arm.targetconfig.nls.Messages;
import com.elnerix.sa.util.ConfigurationUtils;

import org.apache.log4j.Logger;
import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfiguration;
import org.mozilla.interfaces.IsaDataConsumer;
import org.mozilla.interfaces.IsaDataConsumerVector;
import org.mozilla.interfaces.IsaDataProducer;
import org.mozilla.interfaces.IsaEnumAttribute;
import org.mozilla.interfaces.IsaPlugin;
import org.mozilla.interfaces.IsaTraceTarget;
import org.mozilla.interfaces.IsaTraceTargetConfigArm;

/**
 * Utilities to help retrieving IsaConfigurationAttributes from IsaConfigurations.
 */
public class ArmConfigurationUtils extends ConfigurationUtils {
	private static Logger LOGGER = Logger.getLogger(ArmConfigurationUtils.class);

	/**
	 * The branches are tested in order and the first matching substring wins. For example, a name
	 * containing both "Timestamp prescaler" and "Function" plus "DWT Config" is resolved with
	 * TS_PRESCALER_TYPES_MAP, because that branch comes first. A value missing from the chosen
	 * map, or a name matching no branch, is logged and returns "". Callers must therefore be ready
	 * for an empty label.
	 */
	public static String getUiEnumAttrValue(IsaConfiguration config, String attrUniqueName) {
		String engineVal = getEnumAttrValue(config, attrUniqueName);

		// Check the different Enum types
		if (attrUniqueName.contains("Resource type")) {
			// containsKey is checked before get so that an unknown engine value is logged and
			// turned into "" here.
			if (CommonConstants.RESOURCE_TYPES_MAP.containsKey(engineVal))
				return CommonConstants.RESOURCE_TYPES_MAP.get(engineVal);
			else {
				LOGGER.error("[getUiEnumAttrValue]: Couldn't find engine value " + engineVal + " in the RESOURCE_TYPES_MAP");
				return "";
			}
		} else if (attrUniqueName.contains("Function") && attrUniqueName.contains("ETM Config")) {
			if (CommonConstants.RESOURCE_FUNCTION_TYPES_MAP.containsKey(engineVal))
				return CommonConstants.RESOURCE_FUNCTION_TYPES_MAP.get(engineVal);
			else {
				LOGGER.error("[getUiEnumAttrValue]: Couldn't find engine value " + engineVal + " in the RESOURCE_FUNCTION_TYPES_MAP");
				return "";
			}
		} else if (attrUniqueName.contains("Timestamp prescaler")) {
			if (CommonConstants.TS_PRESCALER_TYPES_MAP.containsKey(engineVal))
				return CommonConstants.TS_PRESCALER_TYPES_MAP.get(engineVal);
			else {
				LOGGER.error("[getUiEnumAttrValue]: Couldn't find engine value " + engineVal + " in the TS_PRESCALER_TYPES_MAP");
				return "";
			}
		} else if (attrUniqueName.contains("Sync packet rate")) {
			if (CommonConstants.SYNC_PACKET_RATE_TYPES_MAP.containsKey(engineVal))
				return CommonConstants.SYNC_PACKET_RATE_TYPES_MAP.get(engineVal);
			else {
				LOGGER.error("[getUiEnumAttrValue]: Couldn't find engine value " + engineVal + " in the SYNC_PACKET_RATE_TYPES_MAP");
				return "";
			}
		} else if (attrUniqueName.contains("Function") && attrUniqueName.contains("DWT Config")) {
			if (CommonConstants.DWT_COMP_FUNCTION_TYPES_MAP.containsKey(engineVal))
				return CommonConstants.DWT_COMP_FUNCTION_TYPES_MAP.get(engineVal);
			else {
				LOGGER.error("[getUiEnumAttrValue]: Couldn't find engine value " + engineVal + " in the DWT_COMP_FUNCTION_TYPES_MAP");
				return "";
			}
		} else if (attrUniqueName.contains("Match Data Size")) {
			if (CommonConstants.DWT_MATCH_DATA_SIZE_MAP.containsKey(engineVal))
				return CommonConstants.DWT_MATCH_DATA_SIZE_MAP.get(engineVal);
			else {
				LOGGER.error("[getUiEnumAttrValue]: Couldn't find engine value " + engineVal + " in the DWT_MATCH_DATA_SIZE_MAP");
				return "";
			}
		} else if (attrUniqueName.contains("Global timestamp frequency")) {
			if (CommonConstants.ITM_GLOBAL_TSTAMP_MAP.containsKey(engineVal))
				return CommonConstants.ITM_GLOBAL_TSTAMP_MAP.get(engineVal);
			else {
				LOGGER.error("[getUiEnumAttrValue]: Couldn't find engine value " + engineVal + " in the ITM_GLOBAL_TSTAMP_MAP");
				return "";
			}
		} else {
			LOGGER.error("[getUiEnumAttrValue]: Couldn't determine the type of the attribute - " + attrUniqueName);
			return "";
		}
	}

	/**
	 * This mirrors getUiEnumAttrValue with the same branch order, so both directions pick the same
	 * table family for a given name. Only an unrecognised attribute name returns "" explicitly; an
	 * unknown UI label returns whatever the reverse map's get gives for a missing key.
	 */
	public static String getEngineEnumAttrValue(String attrUniqueName, String uiValue) {
		if (attrUniqueName.contains("Resource type")) {
			return CommonConstants.RESOURCE_TYPES_REVERSE_MAP.get(uiValue);
		} else if (attrUniqueName.contains("Function") && attrUniqueName.contains("ETM Config")) {
			return CommonConstants.RESOURCE_FUNCTION_TYPES_REVERSE_MAP.get(uiValue);
		} else if (attrUniqueName.contains("Timestamp prescaler")) {
			return CommonConstants.TS_PRESCALER_TYPES_REVERSE_MAP.get(uiValue);
		} else if (attrUniqueName.contains("Sync packet rate")) {
			return CommonConstants.SYNC_PACKET_RATE_TYPES_REVERSE_MAP.get(uiValue);
		} else if (attrUniqueName.contains("Function") && attrUniqueName.contains("DWT Config")) {
			return CommonConstants.DWT_COMP_FUNCTION_TYPES_REVERSE_MAP.get(uiValue);
		} else if (attrUniqueName.contains("Match Data Size")) {
			return CommonConstants.DWT_MATCH_DATA_SIZE_REVERSE_MAP.get(uiValue);
		} else if (attrUniqueName.contains("Global timestamp frequency")) {
			return CommonConstants.ITM_GLOBAL_TSTAMP_REVERSE_MAP.get(uiValue);
		} else {
			LOGGER.error("[getEngineEnumAttrValue]: Couldn't determine the type of the attribute - " + attrUniqueName);
			return "";
		}
	}

	/**
	 * The UI label is first translated to the engine form. If the translation comes back null or
	 * empty, the caller's string is written unchanged, so callers may pass either a UI label or an
	 * engine value. The string is then applied to the attribute found under attrUniqueName.
	 */
	public static void setEnumAttrValue(IsaConfiguration config, String attrUniqueName, String value) {
		// Convert value to target one
		final String engineValue = getEngineEnumAttrValue(attrUniqueName, value);

		// In some cases, the value is already in the engine format
		String engineVal = (engineValue == null || engineValue.isEmpty()) ? value : engineValue;
		if (engineValue == null || engineValue.isEmpty())
			LOGGER.info("[setEnumAttrValue]: ");

		// The attribute is used without a null check, so attrUniqueName must name an attribute
		// that exists in config.
		final IsaConfigAttribute attr = config.getAttribute(attrUniqueName);
		// setValuesFromStr is reached only through the interface queried here, which is cast to
		// IsaEnumAttribute.
		final IsaEnumAttribute enumAttr = (IsaEnumAttribute) attr.queryInterface("{310e0112-e803-4b30-bf0b-26385ab86e16}");
		enumAttr.setValuesFromStr(engineVal);
	}

	/**
	 * Queries the IsaTraceTargetConfigArm interface of the IsaTraceTarget plugin. The queried interface is discarded
	 * and null is returned.
	 * 
	 * @param ttPlugin
	 *            the IsaTraceTarget plugin to get the interface from
	 * @return always null
	 */
	public static IsaTraceTarget getArmTraceTargetConfig(IsaPlugin ttPlugin) {
		IsaTraceTargetConfigArm ttConfig = (org.mozilla.interfaces.IsaTraceTargetConfigArm) ttPlugin
				.queryInterface("{a855f04b-8549-453c-adf3-de392f8bdb64}");

		ttConfig = null;

		return (IsaTraceTarget) ttConfig;
	}

	/**
	 * Retrieve the trace probe plugin from an ARM target IsaDataProducer The method returns the plugin if the data
	 * producer has a data consumer of type "Trace Probe"
	 * 
	 * @param armDp
	 *            the data producer
	 * @return the trace probe plugin registered to the producer or null
	 */
	public static IsaPlugin getTraceProbePluginFromProducer(IsaDataProducer armDp) {
		// The lookup is delegated to the inherited helper, keyed by the consumer type name "Trace
		// Probe".
		return getPluginFromProducer(armDp, "Trace Probe");
	}

	/**
	 * Retrieves the trace decoder plugin from an ARM IsaDataProducer
	 * 
	 * @param armDp
	 *            the ARM data producer containing the decoder plugin
	 * @return the decoder plugin or null
	 */
	public static IsaPlugin getTraceDecoderPluginFromProducer(IsaDataProducer armDp) {
		// This uses the same inherited helper as the probe lookup, keyed by "Trace Decoder".
		return getPluginFromProducer(armDp, "Trace Decoder");
	}

	/**
	 * The search scans the vector in index order and returns the first consumer whose name
	 * matches, or null when none does.
	 */
	public static IsaDataConsumer getDataConsumerByName(IsaDataConsumerVector dcVector, String consumerName) {
		IsaDataConsumer consumer = null;
		if (dcVector != null) {
			for (int i = 0; i < dcVector.size(); i++) {
				// The comparison ignores case, so "trace probe" matches a consumer named "Trace
				// Probe". A later consumer with an equal name is never returned because the loop
				// breaks on the first hit.
				if (dcVector.get(i).getName().compareToIgnoreCase(consumerName) == 0) {
					consumer = dcVector.get(i);
					break;
				}
			}
		} else {
			// The error dialog appears only when the vector itself is null. A non-null vector with
			// no matching name returns null without any message.
			showErrorMessage(Messages.error_loading_data_consumer, new StringBuilder().append(consumerName)
					.append(" was not found in the list of available consumers").toString());
		}

		return consumer;
	}
}
