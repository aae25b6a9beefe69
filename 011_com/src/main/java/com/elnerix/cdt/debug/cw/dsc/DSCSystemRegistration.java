/*
 * Registers DSC processors for system integration. It passes the system-type list through from
 * DSCProcessors and answers per-processor questions. Reset options are given only for names that
 * DSCProcessors recognises, and every processor reports the single DSC core architecture.
 */
package com.elnerix.cdt.debug.cw.dsc;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;
import com.elnerix.cdt.debug.cw.core.settings.CoreResetOptions;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemRegistration;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeImporter;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;

/**
 * Registration class to provide processors data for RSE integration
 */
public class DSCSystemRegistration implements ISystemRegistration 
{
    /**
     * A shared one-element array that getDefaultResetOptions fills on first need. Every DSC
     * processor gets this same array instance, so a caller that changes it changes what later
     * callers receive.
     */
    public static final CoreResetOptions[] s_resetOptions = new CoreResetOptions[1];

    /**
     * @see com.elnerix.cdt.debug.cw.core.system.model.ISystemRegistration#getSystemTypes()
     */
    public ISystemTypeRoot[] getSystemTypes()
    {
        return DSCProcessors.getSystemTypes();
    }

    /**
     * @see com.elnerix.cdt.debug.cw.core.system.model.ISystemRegistration#getDefaultResetOptions(java.lang.String)
     */
    public CoreResetOptions[] getDefaultResetOptions( String processorName )
    {
        if( DSCProcessors.isDSCProcessor( processorName ) )
        {
            if( s_resetOptions[0] == null )
            {
                s_resetOptions[0] = new CoreResetOptions( "0", true, false );
            }
            return s_resetOptions;
        }
        // A processor that is not recognised gets an empty array rather than null.
        return new CoreResetOptions[0];
    }

    /**
     * @see com.elnerix.cdt.debug.cw.core.system.model.ISystemRegistration#getSystemTypeImporters()
     */
    public ISystemTypeImporter[] getSystemTypeImporters()
    {
        return new ISystemTypeImporter[0];
    }

    /**
     * @see com.elnerix.cdt.debug.cw.core.system.model.ISystemRegistration#getCoreArchitectures(java.lang.String)
     */
    public ECoreArchitecture [] getCoreArchitectures( String processorName )
    {
        // processorName is not consulted, so the answer is the same for any name.
        return new ECoreArchitecture[] {ECoreArchitecture.DSC};
    }
}
