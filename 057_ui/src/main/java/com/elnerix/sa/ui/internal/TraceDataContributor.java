/*
 * Builds trace data contributors from the traceDataContributor extension point of the
 * com.elnerix.sa.ui namespace, and keeps every contributor it builds in one shared static list.
 * The static lookups find a registry element by architecture label, by architecture id or by
 * contributor id. Each one builds a contributor from the element it finds and appends it to the
 * list, all while holding that list's lock. The constructor reads the contributor's providers,
 * icon, architectures and data columns once. Afterwards, readSectionDescriptors collects the
 * traceSections contributions whose contributorId matches this contributor and wraps each of their
 * section children in a SectionDescriptor.
 */
package com.elnerix.sa.ui.internal;

import com.elnerix.sa.ui.IActionProvider;
import com.elnerix.sa.ui.SAUIPlugin;
import com.elnerix.sa.ui.traceviewer.models.ITraceEventModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;

public class TraceDataContributor
{
	private static final String EXTPT_TRACE_DATA_CONTRIBUTOR = "traceDataContributor"; //$NON-NLS-1$
    private static final String EXTPT_SECTIONS = "traceSections"; //$NON-NLS-1$
	private static final String ELEMENT_SECTION = "traceDataSection"; //$NON-NLS-1$
	private static final String ELEMENT_ARCH = "architecture"; //$NON-NLS-1$
    private static final String ELEMENT_DATA_COLUMN = "traceDataColumn"; //$NON-NLS-1$
	private static final String ATT_ARCH_ID = "archId"; //$NON-NLS-1$
	private static final String ATT_ARCH_LABEL = "archLabel"; //$NON-NLS-1$
	private static final String ATT_ACTION_PROVIDER = "actionProvider"; //$NON-NLS-1$
	private static final String ATT_MODEL_PROVIDER = "modelProvider"; //$NON-NLS-1$
	public static final String ATT_TRACE_DATA_CONTRIBUTOR_ID = "contributorId"; //$NON-NLS-1$
	private static final String ATT_ID = "id"; //$NON-NLS-1$
	private static final String ATT_NAME = "name"; //$NON-NLS-1$
	private static final String ATT_ICON = "icon"; //$NON-NLS-1$
    private static final String ATT_COL_LABEL = "label"; //$NON-NLS-1$
    private static final String ATT_COL_WIDTH = "width"; //$NON-NLS-1$
	
    /** The unique Id for this contributor. */
    protected String m_traceDataContributorId;
	
    /**
     * The registry element this contributor was built from, kept as it was given to the
     * constructor.
     */
    protected IConfigurationElement m_contributorConfigurationElement;

    protected IActionProvider m_actionProvider;
    
    protected ITraceEventModel m_modelProvider;
    
    protected String m_name;
	
	protected ImageDescriptor m_icon;
	
	/**
	 * Architecture labels and ids are held in sets, so an architecture that the same contributor
	 * declares twice is stored only once.
	 */
	private Set<String> m_archsLabels = new HashSet<String>(3);
	
	private Set<Long> m_archsIds  = new HashSet<Long>(3);

	/**
	 * Shared by all lookups and used as their lock. The label and id lookups append a new entry on
	 * every match, so the list can hold several contributors built from the same element.
	 */
	private static List<TraceDataContributor> m_traceDataContributors = new ArrayList<TraceDataContributor>(5);
	
	/**
	 * Columns keep the order of their traceDataColumn elements in the extension.
	 */
	private List<TraceDataContributor.TraceDataColumn> m_dataColumns = new ArrayList<TraceDataContributor.TraceDataColumn>(10);
	
	/**
	 * One column declared by the extension: its header label and its width, parsed as a decimal
	 * integer.
	 */
	final class TraceDataColumn{
        public final String label;
        public final int width;
        
        TraceDataColumn(String label, int width){
            this.label = label;
            this.width = width;
        }
	}

	public String getName(){
	    return m_name;
	}
	
	public ImageDescriptor getIcon(){
	    return m_icon;
	}
	
	public IActionProvider getActionProvider(){
        return m_actionProvider;
	}
	
	public ITraceEventModel getModelProvider(){
        return m_modelProvider;
	}
	
	public String getId(){
	    return m_traceDataContributorId;
	}
	
    /**
     * Constructor. Reads the contributor id, name, providers, icon,
     * architectures and data columns from the configuration element.
     **/
	protected TraceDataContributor(IConfigurationElement configurationElement){ 
		m_contributorConfigurationElement = configurationElement;
		
        // get contributor Id
        m_traceDataContributorId = configurationElement.getAttribute(ATT_TRACE_DATA_CONTRIBUTOR_ID);
        
        //get trace data contributor name
        m_name = configurationElement.getAttribute(ATT_NAME);
        
        // Each provider is created only when its attribute is present. Both are created in one try
        // block, so a CoreException from the model provider also leaves the action provider unset.
        // Either provider stays null when its attribute is absent or its creation fails.
        try {
            if (configurationElement.getAttribute(ATT_MODEL_PROVIDER) != null)
                m_modelProvider = (ITraceEventModel)configurationElement.createExecutableExtension(ATT_MODEL_PROVIDER);
            if (configurationElement.getAttribute(ATT_ACTION_PROVIDER) != null)
                m_actionProvider = (IActionProvider)configurationElement.createExecutableExtension(ATT_ACTION_PROVIDER);
        } catch(CoreException e){
            
        }
        
        String iconStr = configurationElement.getAttribute(ATT_ICON);
        // The icon path is resolved inside the plugin that declared the extension, not inside this
        // plugin.
        if (iconStr != null){
            IExtension extension = configurationElement.getDeclaringExtension();
            m_icon = SAUIPlugin.imageDescriptorFromPlugin(extension.getNamespaceIdentifier(), iconStr);
        }
        
        IConfigurationElement archs[] = configurationElement.getChildren(ELEMENT_ARCH);
        for (IConfigurationElement arch : archs){
            String archId = arch.getAttribute(ATT_ARCH_ID);
            if (archId != null){
                // The id is read as hexadecimal, starting after the first x if there is one, so
                // 0x1F and 1F both become 31. Text that does not parse leaves the id at 0, and
                // that 0 is still added to the set.
                int hexPrefix = archId.indexOf("x"); //$NON-NLS-1$
                Long thisArchId = 0L;
                try{
                    thisArchId = Long.parseLong(archId.substring(hexPrefix != -1? hexPrefix + 1: 0), 16);
                } catch(NumberFormatException e){}
                m_archsIds.add(thisArchId);
            }
            String archLabel = arch.getAttribute(ATT_ARCH_LABEL);
            if (archLabel != null)
                m_archsLabels.add(archLabel);
        }
        
        // A column needs both a label and a width, and an entry missing either one is skipped. A
        // width that is not a decimal integer makes Integer.valueOf throw a NumberFormatException
        // out of the constructor.
        IConfigurationElement dataCols[] = configurationElement.getChildren(ELEMENT_DATA_COLUMN);
        for (IConfigurationElement dataColEntry : dataCols){
            String label = dataColEntry.getAttribute(ATT_COL_LABEL);
            String width = dataColEntry.getAttribute(ATT_COL_WIDTH);
            
            if (label != null && width != null)
                m_dataColumns.add(new TraceDataColumn(label, Integer.valueOf(width)));
        }
	}


	
	/**
	 * Return a trace data contributor for specified architecture label,
	 * assuming xml extension point contains that data
	 */
	public static TraceDataContributor getTraceDataContributorForArch(String archLabel) {
		// Scans every contributor and each of its architecture children in registry order. It
		// returns the first contributor with an archLabel exactly equal to the argument, and a
		// null argument never matches.
		synchronized(m_traceDataContributors) {
			IExtensionPoint extPoint = Platform.getExtensionRegistry().getExtensionPoint("com.elnerix.sa.ui", EXTPT_TRACE_DATA_CONTRIBUTOR); //$NON-NLS-1$
		
			if (extPoint != null) {
				try {
					IConfigurationElement contribs[] = extPoint.getConfigurationElements();
					for (IConfigurationElement contributor : contribs) {
					    IConfigurationElement architectures[] = contributor.getChildren(ELEMENT_ARCH);
						for (IConfigurationElement architecture : architectures) {
							String thisArchLabel = architecture.getAttribute(ATT_ARCH_LABEL);
							if ((thisArchLabel != null) && (thisArchLabel.equals(archLabel))) {
								TraceDataContributor traceContr = new TraceDataContributor(contributor);
								m_traceDataContributors.add(traceContr);
								
								return traceContr;
							}
						}
					}
				} catch (InvalidRegistryObjectException iroe) 
				{
				}
			}
		}
		
		// Reached when the extension point is missing, when nothing matches, or when the registry
		// reports a stale element.
		return null;
	}
	
	/**
	 * Return a trace data contributor for specified architecture id,
	 * assuming xml extension point contains that data
	 */
	public static TraceDataContributor getTraceDataContributorForArch(Long archId) {
		synchronized(m_traceDataContributors) {
		    // As for an architecture label, each match builds a new contributor (and its model), so
		    // each editor has a model of its own.
			IExtensionPoint extPoint = Platform.getExtensionRegistry().getExtensionPoint("com.elnerix.sa.ui", EXTPT_TRACE_DATA_CONTRIBUTOR); //$NON-NLS-1$
			if (extPoint != null) {
				try {
					IConfigurationElement contribs[] = extPoint.getConfigurationElements();
					for (IConfigurationElement contributor : contribs) {
				        IConfigurationElement architectures[] = contributor.getChildren(ELEMENT_ARCH);
						for (IConfigurationElement architecture : architectures) {
							String thisArch = architecture.getAttribute(ATT_ARCH_ID);
							// the archId attribute is optional
							if (thisArch == null)
								continue;
							// Uses the same hex parsing as the constructor, so an attribute of
							// 0x10 matches an archId of 16L. An unparsable attribute becomes 0 and
							// can therefore match an argument of 0.
							int hexPrefix = thisArch.indexOf("x"); //$NON-NLS-1$
			                Long thisArchId = 0L;
			                try
			                {
			                    thisArchId = Long.parseLong(thisArch.substring(hexPrefix != -1? hexPrefix + 1: 0), 16);
			                } catch (NumberFormatException e) {}
	                        if ((thisArchId != null) && (thisArchId.equals(archId))) 
	                        {
	                            TraceDataContributor traceContr = new TraceDataContributor(contributor);
	                            m_traceDataContributors.add(traceContr);
	                            
	                            return traceContr;
	                        }
						}
					}
				} catch (InvalidRegistryObjectException iroe)
				{
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Return a trace data contributor with the specified id,
	 * assuming xml extension point contains that data
	 */
	public static TraceDataContributor getTraceDataContributor(String id){
		// Unlike the label and id lookups, this one first searches the contributors already built,
		// so asking again for the same id returns the cached instance instead of building a new
		// one.
		synchronized(m_traceDataContributors) 
		{
	        Iterator<TraceDataContributor> iterator = m_traceDataContributors.iterator();
		        
		        
	        while (iterator.hasNext()) {
	            TraceDataContributor system = iterator.next();
                if (system.getId().equals(id)) {
                    return system;
                }
            }
			// On a cache miss, registry elements are matched on their id attribute, and the first
			// match is built, cached and returned.
			IConfigurationElement systems[] = Platform.getExtensionRegistry().getExtensionPoint("com.elnerix.sa.ui", EXTPT_TRACE_DATA_CONTRIBUTOR).getConfigurationElements(); //$NON-NLS-1$
			for(IConfigurationElement sysElement: systems){
				String traceDataContributorId = sysElement.getAttribute(ATT_ID);
				if((traceDataContributorId != null) && (traceDataContributorId.equals(id))){
					TraceDataContributor syscontr = new TraceDataContributor(sysElement);
					m_traceDataContributors.add(syscontr);
					return syscontr;	
				}
			}
		}	
		return null;
	}

	
	
    
    /**
     * Returns the elements of the named extension point whose element name equals the point name
     * and whose contributorId equals this contributor's id. Elements without a contributorId are
     * left out.
     */
    protected IConfigurationElement[] getAssociatedExtensions(String extensionPointName)
    {
        /* get the extension point */
        IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint("com.elnerix.sa.ui", extensionPointName); //$NON-NLS-1$

        IConfigurationElement[] extensions = point.getConfigurationElements();

        List<IConfigurationElement> elements = new ArrayList<IConfigurationElement>(extensions.length);
        for (IConfigurationElement extension : extensions) {
            if (extension.getName().equals(extensionPointName)) {
                // get traceContributorId defined by extension element
                String traceContributorId = extension.getAttribute(ATT_TRACE_DATA_CONTRIBUTOR_ID);
                // if traceContributorId exists, then compare it to this contributor's id
                if (traceContributorId != null && m_traceDataContributorId.equals(traceContributorId)) {
                    elements.add(extension);
                }
            }
        }

        return elements.toArray(new IConfigurationElement[elements.size()]);
    }
    
    /**
     * Each matching traceSections element may hold several traceDataSection children. Every child
     * becomes its own SectionDescriptor, in registry order, and a child with no id is still
     * included after its error is logged.
     */
    public ISectionDescriptor[] readSectionDescriptors()
    {
        List<ISectionDescriptor> result = new ArrayList<ISectionDescriptor>();
        IConfigurationElement[] sectionGroups = getAssociatedExtensions(EXTPT_SECTIONS); 
        for (IConfigurationElement group : sectionGroups) {
            IConfigurationElement[] sections = group.getChildren(ELEMENT_SECTION);
            for (IConfigurationElement section : sections) {
                result.add(new SectionDescriptor(section));
            }
        }
        return result.toArray(new ISectionDescriptor[result.size()]);
        
    }

    
}
