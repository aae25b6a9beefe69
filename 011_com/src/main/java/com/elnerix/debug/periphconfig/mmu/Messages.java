/*
 * Holds the localized strings for the MMU wizard, wizard page and editor menus, which Eclipse NLS
 * fills from a properties bundle when the class loads.
 */
package com.elnerix.debug.periphconfig.mmu;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS 
{
    private static final String BUNDLE_NAME = "com.elnerix.debug.periphconfig.mmu.messages"; //$NON-NLS-1$
    
    /**
     * NLS assigns each public static String by matching its field name to a key in the bundle, so
     * renaming a field needs the same key in the properties file.
     */
    public static String MmuWizardPage_Description;
    public static String MmuWizardPage_Page_Title;
    public static String MmuWizard_Window_Title;
    public static String MmuEditorActionBarContributor_Menu_Editor_Name;
    public static String MmuEditorActionBarContributor_Configurator_Name;
    
    private Messages() 
    {
    }

    static 
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }
}
