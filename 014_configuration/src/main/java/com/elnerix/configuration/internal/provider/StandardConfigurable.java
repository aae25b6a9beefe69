/*
 * Presents one JAXB Configuration element as an IConfigurable node. Entries, child configurations
 * and exclusive child configurations are each wrapped the first time they are requested, and the
 * wrappers are cached, so later calls return fresh arrays over the same objects. Each child node
 * gets this node as its parent and shares the same provider. Name, description, presentation and
 * choice values are read from the underlying element on every call.
 */
package com.elnerix.configuration.internal.provider;

import com.elnerix.configuration.model.IConfigurable;
import com.elnerix.configuration.model.IConfigurationProvider;
import com.elnerix.configuration.model.IEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * This class implements {@link IConfigurable} for XML configuration models
 *
 */
public class StandardConfigurable implements IConfigurable {

	/**
	 * The bound element this node reads; it is assigned only in the constructor.
	 */
	private Configuration xmlConfiguration;
	private IConfigurationProvider parentProvider;
	/**
	 * Null for the root node, which the provider builds with no parent.
	 */
	private IConfigurable parent;
	/**
	 * Each flag records that the matching out list has been built, and that list is only filled
	 * once its flag is set.
	 */
	private boolean xmlEntriesRead = false;
	private boolean xmlConfigsRead = false;
	private boolean xmlExlusiveConfigsRead = false;
	private List<IEntry> outEntries;
	private List<IConfigurable> outConfigs;
	private List<IConfigurable> outExclusiveConfigs;
	boolean xmlParsed = false;

	/**
	 * Constructor
	 * 
	 * @param xmlConfiguration
	 * @param parent
	 * @param parentProvider
	 */
	public StandardConfigurable(Configuration xmlConfiguration, IConfigurable parent, IConfigurationProvider parentProvider) {
		this.xmlConfiguration = xmlConfiguration;
		this.parent = parent;
		this.parentProvider = parentProvider;
	}
	
	
	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurable#getEntries()
	 */
	public IEntry[] getEntries() {
		// The flag is set and the list is filled only once, so the StandardEntry wrappers keep
		// their identity across calls.
		if (!xmlEntriesRead){
			xmlEntriesRead = true;
			outEntries = new ArrayList<IEntry>();
			List<Entry> entries = xmlConfiguration.getEntry();
			for (Entry entry : entries) {
				outEntries.add(new StandardEntry(entry, this));
			}
		}
		return outEntries.toArray(new IEntry[outEntries.size()]);
	}

	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurable#getConfigurations()
	 */
	public IConfigurable[] getConfigurations() {
		if (!xmlConfigsRead) {
			xmlConfigsRead = true;
			outConfigs = new ArrayList<IConfigurable>();
			List<Configuration> configs = xmlConfiguration.getConfiguration();
			for (Configuration config : configs) {
				// Children share parentProvider, so getProvider on any nested node returns the
				// same provider as the root.
				outConfigs.add(new StandardConfigurable(config, this, parentProvider));
			}
		}
		return outConfigs.toArray(new IConfigurable[outConfigs.size()]);
	}

	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurable#getDescription()
	 */
	public String getDescription() {
		return xmlConfiguration.getDescription();
	}

	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurable#getExclusiveConfigurations()
	 */
	public IConfigurable[] getExclusiveConfigurations() {
		if (!xmlExlusiveConfigsRead){
			xmlExlusiveConfigsRead = true;
			outExclusiveConfigs = new ArrayList<IConfigurable>();
			ExclusiveConfigurations exclConfs = xmlConfiguration.getExclusive();
			// Without an exclusive element, the cached list stays empty and an empty array is
			// returned.
			if (exclConfs!=null) {
				List<Configuration> configs = exclConfs.getConfiguration();
				for (Configuration config : configs) {
					outExclusiveConfigs.add(new StandardConfigurable(config, this, parentProvider));
				}
			}
		}
		return outExclusiveConfigs.toArray(new IConfigurable[outExclusiveConfigs.size()]);
	}

	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurable#getName()
	 */
	public String getName() {
		return xmlConfiguration.getName();
	}

	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurable#getParent()
	 */
	public IConfigurable getParent() {
		return parent;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurable#getProvider()
	 */
	public IConfigurationProvider getProvider() {
		return parentProvider;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurable#getPresentationPreference()
	 */
	public PresentationPreference getPresentationPreference() {
		// Null when the element has no presentation; otherwise each call builds a new preference
		// that copies the name and the raw presentation content.
		PresentationPreference ppref = null;
		Presentation presentation = xmlConfiguration.getPresentation();
		if (presentation!=null) {
			ppref = new PresentationPreference();
			ppref.name = presentation.getName();
			ppref.presentationXML = presentation.getAny();
		}
		return ppref;
	}

	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurable#getChoice()
	 */
	public int getChoice() {
		// Returns -1 when there is no exclusive group, and otherwise the group's current choice.
		if (xmlConfiguration.getExclusive()!=null){
			return xmlConfiguration.getExclusive().getCurrentChoice();
		} else {
			return -1;
		}
	}

	/* (non-Javadoc)
	 * @see com.elnerix.configuration.model.IConfigurable#getChoiceId()
	 */
	public String getChoiceId() {
		// Null when there is no exclusive group.
		if (xmlConfiguration.getExclusive()!=null){
			return xmlConfiguration.getExclusive().getChoiceId();
		} else {
			return null;
		}
		
	}

}
