package com.elnerix.cdt.debug.cw.core.system.model;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;

/**
 * Contract for the class named by a connectionType extension's "class" attribute.
 * ConnectionTypeManager creates a new instance per lookup and calls initConfig before handing it
 * out.
 */
public interface IConnectionType
{
	final static String PROPERTY_SET_NAME = "cw.dbg.ct";
	
	/**
	 * The values this key takes are ATTR_CATEGORY_VALUE_HARDWARE and
	 * ATTR_CATEGORY_VALUE_SIMULATOR.
	 */
	static final String ATTR_CATEGORY_KEY = "category";
	
	/** Tag value used in the <tt>ATTR_CATEGORY_KEY</tt> attribute key for setting the target as hardware. */
	static final String ATTR_CATEGORY_VALUE_HARDWARE = "hardware";
	/** Tag value used in the <tt>ATTR_CATEGORY_KEY</tt> attribute key for setting the target as simulator. */
	static final String ATTR_CATEGORY_VALUE_SIMULATOR = "simulator";
	
	/**
	 * This derives from PROPERTY_SET_NAME, giving "cw.dbg.ct.targetConnLost", so renaming the
	 * parent set renames this one too.
	 */
	final static String PROPERTY_SET_NAME_TARGET_CONNECTION_LOST = PROPERTY_SET_NAME + ".targetConnLost";
	final static RsePropertyDefinition<Boolean> PROMPT_USER_ACTION = new RsePropertyDefinition<Boolean>(
			RseResources.TARGET_CONNECTION_LOST_PROMPT_USER_ACTION,
			RseResources.TARGET_CONNECTION_LOST_PROMPT_USER_ACTION_TIP, PROPERTY_SET_NAME_TARGET_CONNECTION_LOST,	"retryPromptUserActionOn", true);
	final static RsePropertyDefinition<Boolean> TERMINATE_CONNECTION = new RsePropertyDefinition<Boolean>(
			RseResources.TARGET_CONNECTION_LOST_TERMINATE_CONNECTION,
			RseResources.TARGET_CONNECTION_LOST_TERMINATE_CONNECTION_TIP, PROPERTY_SET_NAME_TARGET_CONNECTION_LOST, "TerminateConnectionOn", false);	
	final static RsePropertyDefinition<Boolean> RETRY_CONNECTION = new RsePropertyDefinition<Boolean>(
			RseResources.TARGET_CONNECTION_LOST_RETRY_CONNECTION,
			RseResources.TARGET_CONNECTION_LOST_RETRY_CONNECTION_TIP, PROPERTY_SET_NAME_TARGET_CONNECTION_LOST, "RetryConnectionOn", false);	
	final static RsePropertyDefinition<Boolean> RETRY_WITH_TIMEOUT  = new RsePropertyDefinition<Boolean>(
			RseResources.TARGET_CONNECTION_LOST_RETRY_WITH_TIMEOUT,
			RseResources.TARGET_CONNECTION_LOST_RETRY_WITH_TIMEOUT_TIP, PROPERTY_SET_NAME_TARGET_CONNECTION_LOST, "RetryWithTimeoutOn", false);	
	/**
	 * This reuses the label and tooltip of RETRY_WITH_TIMEOUT but stores its own integer, which
	 * defaults to 20.
	 */
	final static RsePropertyDefinition<Integer> RETRY_TIMEOUT = new RsePropertyDefinition<Integer>(
			RseResources.TARGET_CONNECTION_LOST_RETRY_WITH_TIMEOUT,
			RseResources.TARGET_CONNECTION_LOST_RETRY_WITH_TIMEOUT_TIP, PROPERTY_SET_NAME_TARGET_CONNECTION_LOST, "RetryTimeout", 20);	
	
	/**
	 * The connection type id stored on a host. The default "" means none is set, and
	 * ConnectionTypeManager.findConfiguration returns null for it.
	 */
	final static RsePropertyDefinition<String> ID = new RsePropertyDefinition<String>("RSE ID",
			"Internal RSE ID", PROPERTY_SET_NAME, "Connection Type", ""); //$NON-NLS-1$ //$NON-NLS-2$

	
	static final String CUSTOMIZATION_ENABLE_CONNECTION_TYPE = "customEnableConnectionType";


	/**
	 * Initialize connection type from configuration. 
	 */
	void initConfig(CWHost containerWithDefaults);

	
	public void performApply(IPropertySetContainer container, ILaunchConfigurationWorkingCopy config) throws CoreException;


	/**
	 * read the connection type specific attributes from a launch configuration and update RSE model
	 * 
	 * @param config
	 * @throws CoreException
	 */
	void reverseApply(ILaunchConfiguration config, IPropertySetContainer container) throws CoreException;

	
	/**
	 * @param config
	 * @param ext
	 * @return <code>true</code> iff it's possible to do reverse apply from given config and extension
	 */
	public boolean canDoReverseApply(ILaunchConfiguration config, ConnectionTypeConfigurationExtension ext) throws CoreException;
	
	/**
	 * @param first
	 * @param second
	 * @return <code>true</code> iff two launch configurations have identical settings for reverse applying
	 */
	public boolean isEquivalentForReverseApply(ILaunchConfiguration first, ILaunchConfiguration second);
	/**
	 * Same as the two-configuration form, but the first side's settings come from the host.
	 */
	public boolean isEquivalentForReverseApply(CWHost host, ILaunchConfiguration second);
	
	/**
	 * Replaces old connection type with this one
	 *  
	 * @param connectionTypeId - previous type id
	 */
	public void replace(String connectionTypeId, IPropertySetContainer container) throws CoreException;
	
	/**
	 * Checks compatibility of containers
	 * 
	 * @param first 
	 * @param second
	 * @return <code>null</code> if containers are compatible or <code>string</code> with incompatibility reason (string is user readable message)
	 */
	String disallowConnection(IPropertySetContainer first, IPropertySetContainer second);


	/**
	 * Checks whether debugger preferences needs update or not.
	 *  
	 * @param config - launch configuration
	 * 
	 * @return
	 */
	boolean needsPrefsUpdate(ILaunchConfiguration config);

	/**
	 * Updates debugger preferences.
	 *  
	 * @param config - launch configuration
	 * 
	 * @return
	 */
	boolean updatePrefs(ILaunchConfigurationWorkingCopy config);

}
