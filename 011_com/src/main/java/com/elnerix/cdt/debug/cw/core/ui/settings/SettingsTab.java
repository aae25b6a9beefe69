package com.elnerix.cdt.debug.cw.core.ui.settings;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;

import org.eclipse.swt.widgets.Composite;

/**
 * Top level interface for all tabs. Defines what operations the tab supports, and how the tab 
 * is related to other tabs. 
 */
public interface      SettingsTab
{
  /**
   * Create the tab display controls in the tab folder.
   * 
   * @param listener the launch configuration tab.
   * @param parent the parent tab folder.
   * @param style the control creation parameters.
   * 
   * @return the composite of the created controls.
   */
  public Composite createContent(ISettingsListener listener, Composite parent, int style);

  /**
   * Return settings data objects that this tab implements.
   * 
   * @return the array of data objects. A tab might not contain specific data of their own and
   *         just rely on data defined by other tabs, and hence can return null.
   */
  public ISettingsData []getSettingsData();

  /**
   * Return the user understandable name for the tab.
   * 
   * @return the user presentable display name.
   */
  public String getDisplayName();
  
}
