package com.elnerix.sa.arm.targetconfig.settingsmanager;

import com.elnerix.sa.arm.targetconfig.nls.UI;
import com.elnerix.sa.arm.targetconfig.utils.ArmConfigurationUtils;
import com.elnerix.sa.arm.targetconfig.utils.CommonConstants;
import com.elnerix.sa.arm.targetconfig.utils.IndexRange;

import org.mozilla.interfaces.IsaConfiguration;

/**
 * Implements the common settings for ETM configuration including resources enables.
 */
public class EnableFunctionSetting {

	// Fields to save the UI settings
	/** Resource A Type */
	public String m_ResAType = ""; //$NLS-1$
	/** Resource A Index */
	public int m_ResAIndex = 0;
	/** Resource B Type */
	public String m_ResBType = ""; //$NLS-1$
	/** Resource B Index */
	public int m_ResBIndex = 0;
	/** Function for both resources */
	public String m_Function = ""; //$NLS-1$
	/** Default index */
	private final int m_DefaultIndex=0;
	
	/**
	 * Loads the common settings for ETM configuration including resources enables
	 * from configuration object
	 * 
	 * @param traceTargetConfig configuration object
	 * @param configBlockName name of the configuration block for this object
	 */
	public void loadConfigFromEngine(IsaConfiguration traceTargetConfig,
			String configBlockName) {
		
		String resType = ""; //$NLS-1$
		short resIndex = -1;
		IndexRange range = null;

		// ResourceA Type
		resType = ArmConfigurationUtils.getUiEnumAttrValue(traceTargetConfig, configBlockName + ConfigElementsNames.RESOURCE_A_CB_NAME
				+ ":" + ConfigElementsNames.RESOURCE_TYPE_ATTR_NAME); //$NLS-1$

		// Only an empty type counts as a load failure. Resource A then falls back to the
		// hard-wired input type with UI index 0, and its index attribute is not read at all. A
		// null type would throw here instead.
		if (resType.equalsIgnoreCase("")) //$NLS-1$
		{
			ArmConfigurationUtils.showWarningMessage("Error on loading ETM configuration ", //$NLS-1$
					"Error loading resource A for ETM triggers configuration: unknown resource type. A default configuration has been set."); //$NLS-1$
			m_ResAType = UI.arm_resource_type_hard_wired_input;
			m_ResAIndex = m_DefaultIndex;
		} else {
			m_ResAType = resType;

			// Resource A Index
			 resIndex = ArmConfigurationUtils.getShortAttrValue(traceTargetConfig, configBlockName + ConfigElementsNames.RESOURCE_A_CB_NAME
					+ ":" + ConfigElementsNames.RESOURCE_INDEX_ATTR_NAME); //$NLS-1$

			// Every non-empty type read from the engine must be a key of
			// RESOURCE_TYPES_INDEXES_MAP, because range is used without a null check.
			range = CommonConstants.RESOURCE_TYPES_INDEXES_MAP.get(m_ResAType);

			// Engine index -> UI index
			m_ResAIndex = range.uiComboIndex(resIndex);
		}

		// ResourceB Type
		resType = ArmConfigurationUtils.getUiEnumAttrValue(traceTargetConfig, configBlockName + ConfigElementsNames.RESOURCE_B_CB_NAME
				+ ":" + ConfigElementsNames.RESOURCE_TYPE_ATTR_NAME); //$NLS-1$

		// Resource B is loaded independently of A, so one resource can fall back while the other
		// keeps its stored values.
		if (resType.equalsIgnoreCase("")) //$NLS-1$
		{
			ArmConfigurationUtils.showWarningMessage("Error on loading ETM configuration ", //$NLS-1$
					"Error loading resource B for ETM triggers configuration: unknown resource type. A default configuration has been set."); //$NLS-1$
			m_ResBType = UI.arm_resource_type_hard_wired_input;
			m_ResBIndex = m_DefaultIndex;
		} else {
			m_ResBType = resType;

			// Resource B Index
			resIndex = ArmConfigurationUtils.getShortAttrValue(traceTargetConfig, configBlockName + ConfigElementsNames.RESOURCE_B_CB_NAME
					+ ":" + ConfigElementsNames.RESOURCE_INDEX_ATTR_NAME); //$NLS-1$

			range = CommonConstants.RESOURCE_TYPES_INDEXES_MAP.get(m_ResBType);

			// Engine index -> UI index
			m_ResBIndex = range.uiComboIndex(resIndex);
		}

		// Function
		m_Function = ArmConfigurationUtils.getUiEnumAttrValue(traceTargetConfig, configBlockName
				+ ConfigElementsNames.FUNCTION_ATTR_NAME);

		// The function is read directly after configBlockName, with no resource block or ':'
		// between them. An empty value falls back to function type A.
		if (m_Function.equalsIgnoreCase("")) //$NLS-1$
		{
			ArmConfigurationUtils.showWarningMessage("Error on loading ETM configuration ", //$NLS-1$
					"Error loading function for ETM triggers configuration: unknown function type. A default configuration has been set."); //$NLS-1$
			m_Function = UI.arm_resource_function_type_a;
		}
	}

	/**
	 * Saves the resources and function settings to configuration object
	 * 
	 * @param traceTargetConfig configuration object
	 * @param configBlockName name of the configuration block
	 */
	public void saveConfigToEngine(IsaConfiguration traceTargetConfig,
			String configBlockName) {
		
		// Each of the three parts is checked and written on its own. An empty field only shows an
		// error and skips that write, so the other parts are still saved. The engine can then hold
		// a mix of new and earlier values.
		short resIndex = -1;
		IndexRange range = null;

		if (m_ResAType.equalsIgnoreCase("")) //$NLS-1$
		{
			ArmConfigurationUtils.showErrorMessage("ETM configuration", //$NLS-1$
					"Error saving resource A for ETM triggers configuration: unknown resource type. Please check the settings."); //$NLS-1$
		} else {
			// configBlockName must end with its own separator, because it is joined to "Resource
			// A" without one. For "Trigger Control:" the path is "Trigger Control:Resource
			// A:Resource type".
			ArmConfigurationUtils.setEnumAttrValue(traceTargetConfig, configBlockName + ConfigElementsNames.RESOURCE_A_CB_NAME
					+ ":" + ConfigElementsNames.RESOURCE_TYPE_ATTR_NAME, m_ResAType); //$NLS-1$

			range = CommonConstants.RESOURCE_TYPES_INDEXES_MAP.get(m_ResAType);

			// UI index -> engine index
			resIndex = (short) (range.engineHwIndex(m_ResAIndex));
			
			// The index from engineHwIndex is narrowed to short, so only values in -32768..32767
			// are stored unchanged.
			ArmConfigurationUtils.setShortAttrValue(traceTargetConfig, configBlockName + ConfigElementsNames.RESOURCE_A_CB_NAME
					+ ":" + ConfigElementsNames.RESOURCE_INDEX_ATTR_NAME, resIndex); //$NLS-1$
		}

		if (m_ResBType.equalsIgnoreCase("")) //$NLS-1$
		{
			ArmConfigurationUtils.showErrorMessage("ETM configuration", //$NLS-1$
					"Error saving resource B for ETM triggers configuration: unknown resource type. Please check the settings."); //$NLS-1$
		} else {
			ArmConfigurationUtils.setEnumAttrValue(traceTargetConfig, configBlockName + ConfigElementsNames.RESOURCE_B_CB_NAME
					+ ":" + ConfigElementsNames.RESOURCE_TYPE_ATTR_NAME, m_ResBType); //$NLS-1$

			range = CommonConstants.RESOURCE_TYPES_INDEXES_MAP.get(m_ResBType);

			// UI index -> engine index
			resIndex = (short) (range.engineHwIndex(m_ResBIndex));

			ArmConfigurationUtils.setShortAttrValue(traceTargetConfig, configBlockName + ConfigElementsNames.RESOURCE_B_CB_NAME
					+ ":" + ConfigElementsNames.RESOURCE_INDEX_ATTR_NAME, resIndex); //$NLS-1$
		}

		if (m_Function.equalsIgnoreCase("")) //$NLS-1$
		{
			ArmConfigurationUtils.showErrorMessage("ETM configuration", //$NLS-1$
					"Error saving function for ETM triggers configuration: unknown function type. Please check the settings."); //$NLS-1$
		} else {
			ArmConfigurationUtils.setEnumAttrValue(traceTargetConfig, configBlockName
					+ ConfigElementsNames.FUNCTION_ATTR_NAME, m_Function);
		}
	}

}
