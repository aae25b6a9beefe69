package com.elnerix.configuration.model;

import org.eclipse.jface.util.IPropertyChangeListener;

/**
 * Enables or disables the editors of entries when the values of other entries change. Handlers
 * are contributed through the extension point
 * <code>com.elnerix.configuration.SideEffectHandler</code> and named by the entries'
 * sideEffectHandlerId; they see every value change of the profile pages.
 */
public interface ISideEffectHandler extends IPropertyChangeListener {

	/**
	 * The page that shows the editors of the entries.
	 */
	public interface IAffordanceController {
		public void updateAffordance(String entryId, boolean doEnable);
	}

	public void setAffordanceController(IAffordanceController controller);
}
