package com.elnerix.sa.ui.internal;

import com.elnerix.sa.ui.ISection;
import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.UIMessages;
import com.ibm.icu.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * ISectionDescriptor implementation. Provides the id, the ISection implementations and the targetSectionID.
 * Every ISectionDescriptor publishes one ISection 
 * 
 * Sections are contributed through the traceSections extension point.
 * @see com.elnerix.sa.ui.ISection
 *
 */

public class SectionDescriptor implements ISectionDescriptor  {
    /**
     * The translated string for this class.
     */
    private static final String SECTION_ERROR            = UIMessages.SectionDescriptor_Section_Error;

    private static final String ATT_ID = "id"; //$NON-NLS-1$
    private static final String ATT_ALIGNMENT = "alignment"; //$NON-NLS-1$
    private static final String ATT_AFTER_SECTION = "afterSection"; //$NON-NLS-1$
	private static final String ATT_CLASS = "class"; //$NON-NLS-1$


    /**
     * TOP marks a section with no afterSection target; V_ALIGN and H_ALIGN are the alignment
     * values.
     */
    private static final String TOP = "TOP";
    private static final String V_ALIGN = "V_ALIGN";
    private static final String H_ALIGN = "H_ALIGN";

	// the descripted section id
	private String m_id;

    // the descripted section alignment
	private String m_alignment;

	// the descripted section id of the target section
	private String m_afterSection;

	// the Extension for the section
    private IConfigurationElement fConfigurationElement;

	
	/**
	 * Constructor.
	 * @param configurationElement	The configuration element containing information about the section extension.
	 **/
	protected SectionDescriptor(IConfigurationElement configurationElement) {
		fConfigurationElement = configurationElement;
		
		// A missing id is logged against the declaring plug-in, but the descriptor is still built,
		// so getId and toString then return null.
		m_id = fConfigurationElement.getAttribute(ATT_ID);
		if (m_id == null)
		{
	    	handleSectionError(null);			
		}

		// afterSection falls back to TOP below, so getAfterSection never returns null.
		m_afterSection = fConfigurationElement.getAttribute(ATT_AFTER_SECTION);
		m_alignment = V_ALIGN; // sections default to a vertical alignment

		if( m_afterSection == null)
		{
			// section with no target => add as first element
			m_afterSection = TOP;
		}
		else
		{
			// there is a target section. The alignment could be specified.
			m_alignment = fConfigurationElement.getAttribute(ATT_ALIGNMENT);
		}

		// a missing or unknown alignment ends up as V_ALIGN here
		if((m_alignment == null) || ((!V_ALIGN.equals(m_alignment)) && (!H_ALIGN.equals(m_alignment)))) 
			m_alignment = V_ALIGN;
	}

	/**
     * Convenience method to handle an unexpected exception
     * @param exception the exception that was raised during operation
     */
    private void handleSectionError(CoreException exception) {
        // The status carries the contributing plug-in's id, not this plug-in's, so the log entry
        // names the plug-in that declared the faulty section.
        String id = fConfigurationElement.getDeclaringExtension().getNamespaceIdentifier();
        String message = MessageFormat.format(SECTION_ERROR, new Object[] { id });

        IStatus status = new Status(IStatus.ERROR, id, 0, message, exception);
        SAUIPlugin.getDefault().getLog().log(status);
    }

    /**
	 * Returns the id of the descripted section
	 * @return The id of the descripted section
	 */
	@Override
	public String getId() {
		return m_id;
	}
	
    /**
     * Returns the alignment of the descripted section
     * @return The alignment of the descripted section
     */
    @Override
    public String getAlignment() {
        return m_alignment;
    }
	
	/**
	 * Returns the id of the target section
	 * @return The id of the target section
	 */
	@Override
	public String getAfterSection() {
		return m_afterSection;
	}
	
	/**
	 * Returns a descripted instance of an ISection implementation
	 * @return A descripted instance of an ISection implementation
	 */
	@Override
	public ISection getSection() {
        ISection section = null;
        
        try {
            // Each call creates a new ISection instance. If creation throws a CoreException, the
            // error is logged and null is returned, so callers must handle a null section.
            section = (ISection)fConfigurationElement.createExecutableExtension(ATT_CLASS);
        } catch (CoreException exception) {
        	handleSectionError(exception);
        }
        return section;
	}
  
    /**
     * @see com.elnerix.sa.ui.internal.ISectionDescriptor#toString()
     * @return the string representation of this object.
     */
    @Override
    public String toString() {
        return getId();
    }
}
