package com.elnerix.sa.ui.internal;

import com.elnerix.sa.ui.traceviewer.models.ILowPowerModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;

/**
 * Wraps one timelineContributor configuration element and exposes its contributor id, architecture
 * name and optional low power model.
 */
public class TimelineContributor
{
	private static final String EXTPT_TIMELINE_CONTRIBUTOR = "timelineContributor"; //$NON-NLS-1$
	/** The id attribute. */
	public static final String ATT_TIMELINE_CONTRIBUTOR_ID = "contributorId"; //$NON-NLS-1$
	/** The architecture name attribute. */
	private static final String ATT_ARCH_NAME = "archName"; //$NON-NLS-1$
	private static final String ELEMENT_LOW_POWER_MODEL_PROVIDER = "lowPower"; //$NON-NLS-1$
	
    /** The unique Id for this contributor. */
    protected String m_TimelineContributorId = null;
    
	protected String m_ArchName = null;

    protected IConfigurationElement m_ContributorConfigurationElement = null;
    protected ILowPowerModel m_lowPowerModelProvider = null;


	private static List<TimelineContributor> m_timelineContributors = new ArrayList<TimelineContributor>(5);

	
	/**
	 * The logger object.
	 **/
	private static Logger LOGGER = Logger.getLogger(TimelineContributor.class);

	

	
    /**
     * Constructor. Reads the contributor id, the architecture name and the
     * optional low power model provider from the configuration element.
     **/
	protected TimelineContributor(IConfigurationElement configurationElement) 
	{
		m_ContributorConfigurationElement = configurationElement;
		
        // get contributor Id
        m_TimelineContributorId = configurationElement.getAttribute(ATT_TIMELINE_CONTRIBUTOR_ID);
        
        m_ArchName = configurationElement.getAttribute(ATT_ARCH_NAME);
        
        try
		{
	        // The low power provider is optional. Any CoreException is logged at info level and
	        // leaves the provider null, so getLowPowerModelProvider may return null.
	        m_lowPowerModelProvider = (ILowPowerModel) configurationElement.createExecutableExtension(ELEMENT_LOW_POWER_MODEL_PROVIDER);
		}
		catch(CoreException e)
		{
		    LOGGER.info("[TimelineContributor]: " + m_TimelineContributorId + " doesn't have low power support"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

    
	public String getId()
	{
		return m_TimelineContributorId;
	}
	
	/**
	 * Return a timeline contributor for specified architecture,
	 * assuming xml extension point contains that data
	 */
	public static TimelineContributor getTimelineContributorForArch( String archName ) 
	{
		// Every call re-reads the registry, builds a new contributor for the first element whose
		// archName matches, and adds it to the list.
		synchronized(m_timelineContributors) 
		{
			IExtensionPoint extPoint = Platform.getExtensionRegistry().getExtensionPoint("com.elnerix.sa.ui", EXTPT_TIMELINE_CONTRIBUTOR); //$NON-NLS-1$
		
			if( extPoint != null ) 
			{
				try 
				{
					IConfigurationElement contribs[] = extPoint.getConfigurationElements();
					for (IConfigurationElement contributor : contribs) 
					{
						String thisArchName = contributor.getAttribute(ATT_ARCH_NAME);
						// An element without archName never matches, and a null archName argument
						// matches nothing.
						if ((thisArchName != null) && (thisArchName.equals(archName))) 
						{
							TimelineContributor traceContr = new TimelineContributor(contributor);
							m_timelineContributors.add(traceContr);
							
							return traceContr;
						}
					}
					// Returns null when no element matches. The result is also null when the
					// registry object is invalid or the extension point is absent.
					return null;
				} catch (InvalidRegistryObjectException iroe) 
				{
					iroe.printStackTrace();
					
					LOGGER.error("[getTimelineContributorForArch]: Error getting contributor for arch " + archName, iroe); //$NON-NLS-1$
					return null;
				}
			}
			
			// the extension point is missing, so log an error
			LOGGER.error("[getTimelineContributorForArch]: Error getting contributor for arch " + archName + ": " + "null extension point"); //$NON-NLS-1$
		}
		
		return null;
	}

    /**
     * Returns the architecture name of this contributor.
     */
	public String archName()
	{
		return m_ArchName;
	}

	/**
	 * Null when the element declares no usable lowPower class.
	 */
	public ILowPowerModel getLowPowerModelProvider()
	{
		return m_lowPowerModelProvider;
	}
    
}
