package com.elnerix.cdt.debug.cw.core.system.model;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;

/**
 * This member represents the <b>Connection Type</b> content item for local and
 * remote targets, from <b>RSE.</b> RSE plugin model, also used by the CodeWarrior plugin
 * for storing additional configuration data. 
 * <br />
 * The property set holding the additional data is named by the constant <code>PROPERTY_SET_NAME</code>
 */
public interface IConnectionType extends IRseComponent, ITemplatizableRseEntity {

	/**
	 * The name of the attribute repository
	 */
	public static final String PROPERTY_SET_NAME = "cw.dbg.ct"; //$NON-NLS-1$

	/**
	 * The key in the property set
	 */
	public final static String ATTR_CATEGORY_KEY = "category"; //$NON-NLS-1$
	/**
	 * Values stored under ATTR_CATEGORY_KEY in the PROPERTY_SET_NAME set.
	 */
	public final static String ATTR_CATEGORY_VALUE_HARDWARE = "hardware"; //$NON-NLS-1$
	public final static String ATTR_CATEGORY_VALUE_SIMULATOR = "simulator"; //$NON-NLS-1$
	
	// cw.dbg.ct.targetConnLost
	public static final String PROPERTY_SET_NAME_TARGET_CONNECTION_LOST = "cw.dbg.ct.targetConnLost"; //$NON-NLS-1$
	/**
	 * The connection-lost options live in their own property set, separate from PROPERTY_SET_NAME.
	 * The fourth argument is the key inside that set. Changing a key or a set name detaches values
	 * already stored under the old one.
	 */
	public static final RsePropertyDefinition<Boolean> PROMPT_USER_ACTION = new RsePropertyDefinition<Boolean>( RseResources.TARGET_CONNECTION_LOST_PROMPT_USER_ACTION,  RseResources.TARGET_CONNECTION_LOST_PROMPT_USER_ACTION_TIP, PROPERTY_SET_NAME_TARGET_CONNECTION_LOST,  "retryPromptUserActionOn", true); //$NON-NLS-1$
	/**
	 * Keys are case sensitive and mixed: this one and those below start with a capital, while the
	 * prompt key does not.
	 */
	public static final RsePropertyDefinition<Boolean> TERMINATE_CONNECTION = new RsePropertyDefinition<Boolean>( RseResources.TARGET_CONNECTION_LOST_TERMINATE_CONNECTION,  RseResources.TARGET_CONNECTION_LOST_TERMINATE_CONNECTION_TIP, PROPERTY_SET_NAME_TARGET_CONNECTION_LOST,  "TerminateConnectionOn", false); //$NON-NLS-1$
	public static final RsePropertyDefinition<Boolean> RETRY_CONNECTION = new RsePropertyDefinition<Boolean>( RseResources.TARGET_CONNECTION_LOST_RETRY_CONNECTION,  RseResources.TARGET_CONNECTION_LOST_RETRY_CONNECTION_TIP, PROPERTY_SET_NAME_TARGET_CONNECTION_LOST,  "RetryConnectionOn", false); //$NON-NLS-1$
	
	public static final RsePropertyDefinition<Boolean> RETRY_WITH_TIMEOUT = new RsePropertyDefinition<Boolean>( RseResources.TARGET_CONNECTION_LOST_RETRY_WITH_TIMEOUT,  RseResources.TARGET_CONNECTION_LOST_RETRY_WITH_TIMEOUT_TIP, PROPERTY_SET_NAME_TARGET_CONNECTION_LOST,  "RetryWithTimeoutOn", false); //$NON-NLS-1$
	/**
	 * Reuses the RETRY_WITH_TIMEOUT label and tip, but is stored under its own key, with an
	 * Integer value of 20 passed here.
	 */
	public static final RsePropertyDefinition<Integer> RETRY_TIMEOUT = new RsePropertyDefinition<Integer>( RseResources.TARGET_CONNECTION_LOST_RETRY_WITH_TIMEOUT,  RseResources.TARGET_CONNECTION_LOST_RETRY_WITH_TIMEOUT_TIP, PROPERTY_SET_NAME_TARGET_CONNECTION_LOST,  "RetryTimeout", 20); //$NON-NLS-1$
	

	/**
	 * Stored in PROPERTY_SET_NAME under the key "Connection Type", with an empty string passed as
	 * the value.
	 */
	public static final RsePropertyDefinition<String> ID = new RsePropertyDefinition<String>( "RSE ID",  "Internal RSE ID", PROPERTY_SET_NAME,  "Connection Type", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	
	/**
	 * A bare key string, not an RsePropertyDefinition like the entries above.
	 */
	public static final String CUSTOMIZATION_ENABLE_CONNECTION_TYPE = "customEnableConnectionType"; //$NON-NLS-1$
	
	public void initConfig(CWHost h);
	
	public void initConfig(ConnectionTypeConfigurationExtension ext);
	
	/**
	 * Copy fields values.
	 * 
	 * @param systemTypeId  New system type id. If null the system type id shall be preserved.
	 * @param o The object to copy field values from.
	 */
	public void replace(String systemTypeId, IPropertySetContainer o) throws CoreException;
	
	/**
	 * Compare two propertySetContainers to decide whether the new connection settings are allowed.
	 *  
	 * @param ps0 The propertySetContainer representing the current system settings.
	 * @param ps1 The propertySetContainer representing the new system settings.
	 * @return null if everything is fine, otherwise a suitable error message.
	 */
	public String disallowConnection(IPropertySetContainer ps0, IPropertySetContainer ps1);
	
	/**
	 * Checks whether the preferences of the given configuration need an update.
	 * 
	 * @param config
	 * @return true if an update is needed
	 */
	public boolean needsPrefsUpdate(ILaunchConfiguration config);
	
	/**
	 * Updates the preferences of the given configuration.
	 * 
	 * @param config
	 */
	public boolean updatePrefs(ILaunchConfigurationWorkingCopy config);
	
}
