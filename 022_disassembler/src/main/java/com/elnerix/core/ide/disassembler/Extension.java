/*
 * Holds one disassembler description read from a configuration element's attributes and exposes it
 * through getters. The only derived values are the comma-split extension list used by
 * matchesExtension, and the output type, which becomes TYPE_STDOUT only when the type attribute is
 * exactly "stdout".
 */
package com.elnerix.core.ide.disassembler;

import org.eclipse.core.runtime.IConfigurationElement;

class Extension
{
    String m_projectType;
    String m_disassembler;
    String m_targetTool = null;
    /**
     * Null means no extension attribute was given, and then matchesExtension accepts any file
     * extension.
     */
    String [] extensions = null;
    String m_extraFlag = null;
    String m_needCmdArray = null;
    
    private String m_consoleFilterTxt;

    
    static final int TYPE_NORMAL = 0;
    static final int TYPE_STDOUT = 1;
    /**
     * Stays TYPE_NORMAL when the type attribute is absent or is neither "normal" nor "stdout".
     */
    int m_type = TYPE_NORMAL;

    public Extension (IConfigurationElement element)
    {
        m_projectType = element.getAttribute ("projectType");
        m_disassembler = element.getAttribute ("disassembler");
        m_targetTool = element.getAttribute ("targetTool");
        m_extraFlag = element.getAttribute ("extraArgs");
        m_needCmdArray = element.getAttribute ("needCmdArray");
        m_consoleFilterTxt = element.getAttribute("consoleFilterTxt");

        String typeStr = element.getAttribute ("type");
        String extensionString = element.getAttribute ("extension");
        if (extensionString != null)
        {
            // Pieces are not trimmed, so "c, s" yields "c" and " s", and " s" will not match "s".
            extensions = extensionString.split (",");
        }

        if ("normal".equals (typeStr))
        {
            m_type = TYPE_NORMAL;
        }
        else if ("stdout".equals (typeStr))
        {
            m_type = TYPE_STDOUT;
        }
    }

    public boolean matchesExtension (String ext)
    {
        if (extensions != null)
        {
            for (int i = 0; i < extensions.length; i ++)
            {
                // Case is ignored here, so "ASM" matches a listed "asm".
                if (0 == extensions[i].compareToIgnoreCase (ext))
                {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    public boolean isCmdArrayNeeded()
    {
        if( null != m_needCmdArray){
            // Only the exact, case-sensitive "true" enables this, so "TRUE" or "yes" give false.
            return m_needCmdArray.equals( "true") ? true : false;
        }
        return false;
    }
    
    public String getExtraFlag()
    {
        return m_extraFlag;
    }
    
    public String getProjectType ()
    {
        return m_projectType;
    }

    public String getTargetTool ()
    {
        return m_targetTool;
    }
    
    public String getDisassembler ()
    {
        return m_disassembler;
    }
    
    public int getType()
    {
        return m_type;
    }

    public String getConsoleFilterTxt()
    {
        return m_consoleFilterTxt;
    }
}
