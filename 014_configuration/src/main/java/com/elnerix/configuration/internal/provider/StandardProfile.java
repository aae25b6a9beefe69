/*
 * Holds a named profile of setting values kept in a ".profile" file in the ConfigurationManager's
 * profile location. A new profile either walks the provider's configurable tree and registers a
 * default for each entry, or copies defaults and changed values from a source profile. propertyIds
 * maps each registered id to a type code, and that code decides how values are stored, copied,
 * read back by getValue and checked by isValid. Renaming, reverting with changes, saving and
 * deleting a profile tell the provider about it.
 */
package com.elnerix.configuration.internal.provider;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.model.ConfigurationManager;
import com.elnerix.configuration.model.IConfigurable;
import com.elnerix.configuration.model.IConfigurationProvider;
import com.elnerix.configuration.model.IEntry;
import com.elnerix.configuration.model.IProfile;
import com.elnerix.configuration.model.IProfilePreferenceStore;
import com.elnerix.configuration.model.IValue;
import com.elnerix.configuration.ui.IBlockPresentation;
import com.elnerix.configuration.ui.presentation.PresentationManager;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.preference.IPreferenceStore;

public class StandardProfile implements IProfile {

	private String name;
	private StandardConfigurationProvider provider;
	private ProfilePreferenceStore preferences;

	private java.io.File profileFile;
	
	/**
	 * Field initializers run before this body, so propertyIds already exists when initialize fills
	 * it. The file is written at once, together with the provider and profile names stored under
	 * fixed reserved keys.
	 */
	public StandardProfile(String name, StandardConfigurationProvider provider, StandardProfile source) throws IOException {
		this.provider = provider;
		this.name = name;
		profileFile = new java.io.File(ConfigurationManager.getDefault().getProfileLocation(), name + "." + "profile"); //$NON-NLS-1$ //$NON-NLS-2$
		String fileName = profileFile.getAbsolutePath();
		if (source == null) {
			preferences = new ProfilePreferenceStore(fileName);
			
			IConfigurable configurable = provider.getConfigurable();
			initialize(configurable);
		}
		else {
			preferences = copyPreferences(source);
			preferences.setFilename(fileName);
			// The id-to-type map is copied so that the two profiles do not share it.
			propertyIds = new HashMap<String, Integer>(source.propertyIds);
		}
		
		
		preferences.putValue("_ProviderNameKey_{0C7B0047-B55E-4632-9A47-EC9910A3999F}", provider.getName()); //$NON-NLS-1$
		preferences.setValue("_ProfileNameKey_{170272F1-E6C9-4762-A890-56A8E2B77978}", name); //$NON-NLS-1$
		preferences.save();
	}

    /**
     * Wraps an already loaded store and registers defaults from the configurable tree; nothing is
     * saved here.
     */
    public StandardProfile(String name, StandardConfigurationProvider provider, ProfilePreferenceStore preferences, String filePath) {
    	this.provider = provider;
		this.name = name;
		this.preferences = preferences;
		profileFile = new java.io.File(filePath);
		
		initialize(provider.getConfigurable());
	}

    public void setName(String name) {
		// An unchanged name does nothing. The new name goes into the store, but the file is not
		// written until save.
		if (name.compareTo(this.name) != 0) {
			this.name = name;
			preferences.setValue("_ProfileNameKey_{170272F1-E6C9-4762-A890-56A8E2B77978}", name); //$NON-NLS-1$
			provider.notifyProfileChanged(this);
		}
	}
    
    public void apply() {
    	try {
    		provider.applyProfile(this);
    	}
    	catch (Exception e) {
    		// Any failure while applying is logged and not rethrown, so callers cannot tell that
    		// it failed.
    		Activator.logError("Failed to apply profile " + getName()); //$NON-NLS-1$
    	}
    }

    protected IProfile duplicate(String name) throws IOException {
        return new StandardProfile(name, provider, this);
    }

	public IConfigurationProvider getConfigurationProvider() {
		return provider;
	}

	public String getName() {
		return name;
	}
	
	public IProfilePreferenceStore getValues() {
		return preferences;
	}
	
	public void revert() {
		
		// Every registered id is reset, but the provider is notified only if at least one of them
		// held a value other than its default.
		Set<String> keys = propertyIds.keySet();
		boolean didChange = false;
		for(String id : keys) {
			if (!didChange && !preferences.isDefault(id))
				didChange = true;
			preferences.setToDefault(id);
		}
		
		if (didChange)
			provider.notifyProfileChanged(this);
	}
	

	public void save() throws IOException {
		// Saving and notifying happen only when the store reports unsaved changes.
		if (preferences.needsSaving()) {
			preferences.save();
			provider.notifyProfileChanged(this);
		}
	}


	// Data section: maps entry id to its stored type (0 = long/int, 1 = double, 2 = string, 3 = boolean)
	private Map<String, Integer> propertyIds = new HashMap<String, Integer>();
	
	public static final String CAN_ENABLEDISABLE = "CanEnableDisable"; //$NON-NLS-1$

	/**
	 * Registration order: presentation-supplied entries first, then this configurable's own
	 * entries, then its child configurations and exclusive configurations, each handled
	 * recursively in the same way.
	 */
	private void initialize(IConfigurable configurable) {
		IConfigurable.PresentationPreference pref = configurable.getPresentationPreference();
		
		if( pref != null ){
		    // Try to find the correct presentation
		    IBlockPresentation presentation = PresentationManager.getDefault().getPresentation(pref.name);
		    
		    if( presentation == null ){
		        Activator.logError("Presentation " + pref.name + " not found when initializing profile");
		    }
		    else {
		        // Each descriptor already carries its own type code and default, which saveEntry
		        // uses directly.
		        IBlockPresentation.EntryDescription [] descriptors = presentation.getEntryDescriptors(pref.presentationXML);
		        for( IBlockPresentation.EntryDescription descriptor : descriptors ){
		            saveEntry(descriptor.entryId, descriptor.entryType, descriptor.defaultValue); 
		        }
		    }
		}
		
		IEntry [] entries = configurable.getEntries();

		initialize(entries);

		IConfigurable [] configurables = configurable.getConfigurations();
		for (IConfigurable c : configurables) {
			initialize(c);
		}

		configurables = configurable.getExclusiveConfigurations();
		for (IConfigurable c : configurables) {
			initialize(c);
		}
	}

	private void initialize(IEntry[] entries) {
		for (IEntry entry : entries) {
			String id = entry.getId();
			// A duplicate is only logged; the later saveEntry call still replaces the earlier
			// default and type.
			if (propertyIds.containsKey(id)) {
				// two entries share same id, and that is wrong
				Activator.logError("Duplicate entry ID " + id); //$NON-NLS-1$
			}
			
			if (entry.isBoolVal()) {
				saveEntry(id, 3, entry.getBoolVal().value);
			}
			else if (entry.isIntVal()) {
				// Integer values are stored as strings, type 2, so getValue returns a String,
				// which is the type StandardEntry.isValid expects for int entries.
				saveEntry(id, 2, entry.getIntVal().value);
			}
			else if (entry.isFloatVal()) {
				saveEntry(id, 1, entry.getFloatVal().value);
			}
			else if (entry.isFileVal()) {
				saveEntry(id, 2, entry.getFileVal().fileName);
			}
			else if (entry.isPathListVal()) {
				saveEntry(id, 2, entry.getPathListVal().delimitedPathString);
			}
			else if (entry.isStringVal()) {
				saveEntry(id, 2, entry.getStringVal());
			}
			else if (entry.isIntRange()) {
				// A range stores its selected index as a Long (type 0), which getValue reads back
				// as an int.
				saveEntry(id, 0, (long)entry.getIntRange().currentIncrement);		
			}
			else if (entry.isFloatRange()) {
				saveEntry(id, 0, (long)entry.getFloatRange().currentIncrement);		
			}
			else if (entry.isChoiceVal()) {
				saveEntry(id, 2, entry.getChoiceName());		
			}
			else if (entry.isFontVal()) {
				saveEntry(id, 2, entry.getFontVal());		
			}
			else if (entry.isColorVal()) {
				saveEntry(id, 2, entry.getColor());		
			}
			else {
				assert(false);
			}
		
			// The extra flag is stored only when enabling and disabling is allowed, as a boolean
			// default of true under the entry id followed by CAN_ENABLEDISABLE.
			if (entry.isCanEnableDisabled()) {
				String _id = entry.getId() + CAN_ENABLEDISABLE;
				saveEntry(_id, 3, entry.isCanEnableDisabled());
			}
		}
	}
	
	/**
	 * The boxed default must match the type code (Long, Double, String or Boolean), or the cast
	 * throws a ClassCastException.
	 */
	private void saveEntry(String id, int type, Object defaultVal) {
		switch(type) {
		case 0:
			preferences.setDefault(id, ((Long)defaultVal).longValue());
			propertyIds.put(id, 0);
			break;
		case 1:
			preferences.setDefault(id, ((Double)defaultVal).doubleValue());
			propertyIds.put(id, 1);
			break;
		case 2:
			preferences.setDefault(id, (String)defaultVal);
			propertyIds.put(id, 2);
			break;
		case 3:
			preferences.setDefault(id, ((Boolean)defaultVal).booleanValue());
			propertyIds.put(id, 3);
			break;
		default:
			assert(false);
			break;
		}
	}
	
	private static ProfilePreferenceStore copyPreferences(StandardProfile profile) {
		ProfilePreferenceStore outStore = new ProfilePreferenceStore();
		Set<String> keys = profile.propertyIds.keySet();
		for(String id : keys) {
			int TYPE = profile.propertyIds.get(id);
			switch(TYPE) {
			case 0:
			case 2:
				// Type 0 and type 2 values are both copied as strings; a value is set only when it
				// differs from the default, so an unchanged setting stays marked as default in the
				// copy.
				outStore.setDefault(id, profile.preferences.getDefaultString(id));
				if (!profile.preferences.isDefault(id))
					outStore.setValue(id,profile.preferences.getString(id));
				break;
			case 1:
				outStore.setDefault(id, profile.preferences.getDefaultDouble(id));
				if (!profile.preferences.isDefault(id))
					outStore.setValue(id,profile.preferences.getDouble(id));
				break;
			case 3:
				outStore.setDefault(id, profile.preferences.getDefaultBoolean(id));
				if (!profile.preferences.isDefault(id))
					outStore.setValue(id,profile.preferences.getBoolean(id));
				break;
			default:
				assert(false);
			}
		}
		
		return outStore;
	}

	public void delete() {
		// The provider forgets the profile only when a file existed and a delete was attempted.
		if (profileFile.exists()) {
			profileFile.delete();
			provider.forgetProfile(this);
		}
	}

	public boolean isValid(OutputStream stream) throws IOException {
		boolean result = true;
		Set<String> keys = propertyIds.keySet();
		// Every id is checked even after a failure, so all messages are written. An id that the
		// provider no longer knows is logged and skipped without making the result false.
		for(String id : keys) {
			IValue entry = provider.getEntry(id);
			if (entry == null) {
				String msg = MessageFormat.format(Messages.getString("StandardProfile.0"), id, provider.getName()); //$NON-NLS-1$
				Activator.logError(msg);
				continue;
			}
			
			Object value = getValue(id);
			// a missing value is not treated as an error
			if( value == null)
			    continue;
			result &= ((StandardEntry)entry).isValid(stream, value);
		}
		
		return result;
	}

	public Object getValue(String entryId) {
		if (!propertyIds.containsKey(entryId))
			return null;
		
		// Type 0 is read as an int and type 1 as a double, so ranges yield the Integer and floats
		// the Double that StandardEntry.isValid casts to.
		int TYPE = propertyIds.get(entryId);
		Object value = null;
		IPreferenceStore store = getValues();
		
		switch(TYPE) {
		case 0:
			value = store.getInt(entryId);
			break;
		case 1:
			value = store.getDouble(entryId);
			break;
		case 2:
			value = store.getString(entryId);
			break;
		case 3:
			value = store.getBoolean(entryId);
			break;
		default:
			break;
		}
		
		return value;
	}
}
