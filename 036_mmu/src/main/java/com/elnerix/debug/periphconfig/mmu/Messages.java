package com.elnerix.debug.periphconfig.mmu;

import org.eclipse.osgi.util.NLS;

/**
 * This class lists all compile time strings used in the mmu configuration plugin.
 * It uses the right localised messages_xx.properties file.
 *
 */
public class Messages extends NLS
{
    /**
     * Resolves to messages.properties, with messages_xx.properties variants, in this package.
     */
    private static final String BUNDLE_NAME        = "com.elnerix.debug.periphconfig.mmu.messages"; //$NON-NLS-1$

    private Messages()
    {
    }

    /**
     * Each public static String is filled from the property key of the same name, so field names
     * must match the keys exactly.
     */
    public static String        MmuWizardPage_Description;
    public static String        MmuWizardPage_Page_Title;

    public static String        MmuEditorActionBarContributor_Menu_Editor_Name;
    public static String        MmuEditorActionBarContributor_Configurator_Name;

    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

}
