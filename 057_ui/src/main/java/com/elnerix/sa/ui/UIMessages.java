/*
 * Holds user-interface message texts as public static String fields, which NLS fills in once, when
 * the class is first initialized, from the properties bundle named by the class's canonical name.
 * Each field takes the value of the key with its exact name.
 */
package com.elnerix.sa.ui;

import org.eclipse.osgi.util.NLS;

/**
 * This class provides access to the user interface messages that
 * are displayed.
 *
 */

public class UIMessages extends NLS {
  /**
   * Renaming a field changes the key it is looked up by, so the matching properties entry must be
   * renamed with it.
   */
  public static String SectionDescriptor_Section_Error;
  public static String Section_DefaultSection_Text;
  public static String Editor_PartInit_Error;
  public static String Editor_PartDefault_Name;
  public static String Editor_TraceForm_Caption;
  public static String Editor_NullInput_Name;
  public static String Editor_NullInput_Tooltip;
  public static String Editor_Input_Tooltip;
  public static String Editor_FileInput_Tooltip;
  public static String Editor_OpenAction_Name;
  public static String Editor_OpenAction_Tooltip;
  public static String Editor_OpenFileAction_Name;
  public static String Editor_OpenFileAction_Tooltip;
  public static String Editor_OpenFileDialog_Name;
  public static String Dialog_SelectFile_Title;
  public static String Editor_OpenFileDialog_Error1;
  public static String Editor_OpenFileDialog_Error2;

  static {
    // Initialize resource with default messages when class is initialized
    NLS.initializeMessages(UIMessages.class.getCanonicalName(), UIMessages.class);
  }
}
