/*
 * Flattens an RSE host into a map of string keys to string values, so a host can be cached,
 * compared and rebuilt. Base fields use "host.*" keys, property-set entries use
 * "propertySet.[set].key", and provider settings use "custom.[providerId].name", or
 * "hidden.custom.[providerId].name" when not user visible. The map round-trips through an XML
 * memento via serialize and loadFrom. It is turned back into a host by createHost or recreate, or
 * pushed onto an existing host by update. Registered providers both feed the map in copyFrom and
 * get their settings back in updateCustomSettings.
 */
package com.elnerix.core.ide.rseSettingsCache.internal;

import com.elnerix.core.ide.rseSettingsCache.IHostSettingsFormatter;
import com.elnerix.core.ide.rseSettingsCache.IHostSettingsFormatter.IFormattedSetting;
import com.elnerix.core.ide.rseSettingsCache.IHostSettingsProvider;
import com.elnerix.core.ide.rseSettingsCache.RSESettingsCachePlugin;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.IPropertySet;
import org.eclipse.rse.core.model.ISystemRegistry;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;

public class HostAbstract {

	/**
	 * Values are never null, because registerProperty stores "" in place of null; the key prefix
	 * alone tells which part of the host an entry came from.
	 */
	HashMap<String, String> properties;

	static final String HOST_NAME = "host.name";
	static final String HOST_TYPE = "host.type";
	static final String HOST_ADDRESS = "host.address";
	static final String HOST_DESCRIPTION = "host.description";
	static final String HOST_DEFAULT_USER = "host.defaultUser";
	static final String HOST_DEFAULT_ENCODING = "host.defaultEncoding";
	static final String HOST_PROMPTABLE = "host.promptable";
	static final String PROPERTY_SET = "propertySet.";
	/**
	 * HOST_ID and TIMESTAMP are property-set keys, so copyFrom(IHost) captures them and createHost
	 * writes them back like any other property set. Their name starts with "hidden.", so
	 * getExtendedDescription never shows them.
	 */
	static final String HOST_ID = buildPropertySet("cw.ide.settingscache", "hidden.HostID");
	static final String TIMESTAMP = buildPropertySet("cw.ide.settingscache", "hidden.TimeStamp");
	/**
	 * Applicator entries are stored as "hidden.applicator.<id>" with the id as value; both
	 * equality checks ignore them.
	 */
	static final String APPLICATOR_ID = "hidden.applicator.";
	static final String HIDDEN_PREFIX = "hidden.";
	static final String HIDDEN_CUSTOM_ID = HIDDEN_PREFIX + "custom.";
	static final String CUSTOM_ID = "custom.";

	public HostAbstract() {
		properties = new HashMap<String, String>();
	}

	public HostAbstract(IHost host) {
		this();
		copyFrom(host);
	}

	static final String TAG_HOST = "host";
	static final String TAG_PROPERTIES = "properties";
	static final String TAG_PROPERTY = "property";
	
	static final String TAG_KEY = "key";
	static final String TAG_VALUE = "value";
	
	
	/**
	 * The host-ID call's result is discarded; it runs before the property sets are read, so an ID
	 * it records on the host can be captured below under HOST_ID.
	 */
	public void copyFrom(IHost host){
		RSESettingsCachePlugin.getHostID(host);
		
		registerProperty(HOST_NAME, host.getAliasName());
		registerProperty(HOST_TYPE, host.getSystemType().getId());
		registerProperty(HOST_ADDRESS, host.getHostName());
		registerProperty(HOST_DESCRIPTION, host.getDescription());
		registerProperty(HOST_DEFAULT_USER, host.getDefaultUserId());
		registerProperty(HOST_DEFAULT_ENCODING, host.getDefaultEncoding(false));
		registerProperty(HOST_PROMPTABLE, Boolean.toString(host.isPromptable()));

		IPropertySet[] propertySets = host.getPropertySets();
		// Each set entry becomes one flat key, e.g. set "ssh" with key "port" gives
		// "propertySet.[ssh].port".
		if (propertySets != null && propertySets.length > 0) {
			for (int i = 0; i < propertySets.length; i++) {
				String[] propertyKeys = propertySets[i].getPropertyKeys();
				for (int j = 0; j < propertyKeys.length; j++) {
					registerProperty(buildPropertySet(propertySets[i].getName(),
							propertyKeys[j]), propertySets[i].getProperty(propertyKeys[j]).getValue());
				}
			}
		}
		
		// copy all values registered by other providers
		IHostSettingsProvider[] providers = HostSettingsRegistry.getInstance().getProviders();
		// A provider returning null contributes nothing; each setting is stored under a key built
		// from the provider id and the setting's visibility.
		for (IHostSettingsProvider provider: providers) {
			IHostSettingsProvider.Setting[] settings = provider.getSettings(host);
			if (settings != null) {
				for (IHostSettingsProvider.Setting setting: settings)
					registerProperty(buildCustomPropertyKey(provider, setting), setting.getValue());
			}
		}
	}

	public void registerApplicator(String id) {
		registerProperty(APPLICATOR_ID + id, id);
	}

	/**
	 * Order follows the HashMap, so callers get applicators in no fixed order.
	 */
	public String[] getApplicators() {
		List<String> ret = new LinkedList<String>();
		for (String key : properties.keySet())
			if (key.startsWith(APPLICATOR_ID))
				ret.add(properties.get(key));
		return ret.toArray(new String[0]);
	}

	/**
	 * Mirror of serialize(IMemento): reads each property child of the properties child, and does
	 * nothing when that child is missing. A missing value attribute ends up stored as "".
	 */
	public void copyFrom(IMemento memento) throws WorkbenchException {
		IMemento mPropertySets = memento.getChild(TAG_PROPERTIES);
		if (null != mPropertySets) {
			IMemento[] mProperties = mPropertySets.getChildren(TAG_PROPERTY);
			for (int j = 0; j < mProperties.length; j++)
				registerProperty(mProperties[j].getString(TAG_KEY), mProperties[j].getString(TAG_VALUE));
		}
	}
	
	/**
	 * Writes one property child per map entry, with key and value as attributes, so
	 * copyFrom(IMemento) can restore the map exactly.
	 */
	public void serialize(IMemento memento) {
		IMemento mProperties = memento.createChild(TAG_PROPERTIES);
		for (Map.Entry<String, String> entry : properties.entrySet()) {
			IMemento mProperty = mProperties.createChild(TAG_PROPERTY);
			mProperty.putString(TAG_KEY, entry.getKey());
			mProperty.putString(TAG_VALUE, entry.getValue());
		}
	}

	/**
	 * Returns null if no name was ever registered.
	 */
	public String toString() {
		return properties.get(HOST_NAME);
	}

	/**
	 * Builds a new host from the map: the system type must resolve or an Exception is thrown. The
	 * alias is made unique, and all property-set keys, including HOST_ID and TIMESTAMP, are
	 * recreated. Provider settings are handed back, and commit runs last so every change made
	 * above is persisted together.
	 */
	public IHost createHost() throws Exception {
		ISystemRegistry theSystemRegistry = RSECorePlugin.getTheSystemRegistry();

		String type = properties.get(HOST_TYPE);
		IRSESystemType systemType = RSECorePlugin.getTheCoreRegistry().getSystemTypeById(type);
		if (systemType == null)
			throw new Exception("System type \"" + type + "\" not found.");

		String name = properties.get(HOST_NAME);
		String hostName = properties.get(HOST_ADDRESS);
		String description = properties.get(HOST_DESCRIPTION);
		IHost host = theSystemRegistry.createHost(systemType, getUniqueAliasName(name), hostName, description);

		String defaultUser = properties.get(HOST_DEFAULT_USER);
		// An empty value means "not set" (null was stored as ""), so the host keeps its own
		// default user.
		if (defaultUser.length() > 0)
			host.setDefaultUserId(defaultUser);

		String encoding = properties.get(HOST_DEFAULT_ENCODING);
		if (encoding.length() > 0)
			host.setDefaultEncoding(encoding, false);

		host.setPromptable(Boolean.parseBoolean(properties.get(HOST_PROMPTABLE)));

		for (String key : properties.keySet()) {
			if (key.startsWith(PROPERTY_SET)) {
				createProperty(host, key);
			}
		}

		updateCustomSettings(host);

		host.commit();
		return host;
	}

	/*
	 * key format: propertySet.[namespace].name
	 */
	private void createProperty(IHost host, String key) {
		// Example: "propertySet.[ssh].port" gives namespace "ssh" and name "port"; a key without
		// brackets yields nulls and is skipped. An existing set of that name is reused, otherwise
		// one is created.
		String namespace = getPropertyNamespace(key);
		String name = getPropertyName(key);

		if (namespace == null || name == null)
			return;

		IPropertySet propertySet = host.getPropertySet(namespace);
		if (propertySet == null)
			propertySet = host.createPropertySet(namespace);

		propertySet.addProperty(name, properties.get(key));
	}

	/**
	 * The generic format is: "prefix[providerId].name"<br> User visible settings use the prefix "custom.".<br> Hidden settings use the prefix "hidden.custom.".
	 */
	private static String buildCustomPropertyKey(IHostSettingsProvider provider, IHostSettingsProvider.Setting setting) {
		// Example: provider "p" with setting "x" gives "custom.[p].x" when visible and
		// "hidden.custom.[p].x" otherwise. Hidden keys therefore never match
		// startsWith(CUSTOM_ID).
		if (setting.isUserVisible())
			return buildComplexProperty(CUSTOM_ID, provider.getId(), setting.getName());
		else
			return buildComplexProperty(HIDDEN_CUSTOM_ID, provider.getId(), setting.getName());
	}

	private static String buildComplexProperty(String prefix, String namespace, String name) {
		return prefix + "[" + namespace + "]." + name;
	}

	private static String buildPropertySet(String namespace, String name) {
		return buildComplexProperty(PROPERTY_SET, namespace, name);
	}

	private static String getPropertyNamespace(String key) {
		// Returns the text between the first "[" and the next "]", e.g. "a.b" for
		// "custom.[a.b].c"; null when either bracket is absent.
		int index = key.indexOf("[");
		if (index != -1) {
			String restKey = key.substring(index + 1);
			int end = restKey.indexOf("]");
			if (end != -1)
				return restKey.substring(0, end);
		}
		return null;
	}

	private static String getPropertyName(String key) {
		int index = key.indexOf("[");
		if (index != -1) {
			String restKey = key.substring(index + 1);
			int end = restKey.indexOf("]");
			if (end != -1)
				return restKey.substring(end + 2);
		}
		return null;
	}

	/**
	 * Prefers the host mapped from the stored host ID. Otherwise it takes the first registry host
	 * with the same alias and system type, and returns null when neither exists.
	 */
	public IHost getMostSimilarHost() {
		IHost host = RSESettingsCachePlugin.getHost(properties.get(HOST_ID));
		if (host == null) {
			String name = properties.get(HOST_NAME);
			for (IHost h : RSECorePlugin.getTheSystemRegistry().getHosts())
				if (h.getAliasName().equals(name)
						&& h.getSystemType().getId().equals(properties.get(HOST_TYPE)))
					return h;
		}
		return host;
	}

	/**
	 * Compares in both directions so a key present on only one side fails: its get returns null,
	 * and a stored non-null value never equals null. Applicator keys and HOST_ID are skipped, so a
	 * copy of a host under a different ID still counts as equal.
	 */
	public boolean contentEquals(IHost host) {
		HostAbstract ha = new HostAbstract(host);
		for (String key : properties.keySet()) {
			if (!key.startsWith(APPLICATOR_ID) && !key.equals(HOST_ID))
				if (!properties.get(key).equals(ha.properties.get(key))) {
					return false;
				}
		}
		// other hosts has not setting to ours
		for (String key : ha.properties.keySet()) {
			if (!key.startsWith(APPLICATOR_ID) && !key.equals(HOST_ID))
				if (!ha.properties.get(key).equals(properties.get(key))) {
					return false;
				}
		}
		return true;
	}

	/**
	 * These overload rather than override Object.equals, so collections and equals(Object) callers
	 * do not use them.
	 */
	public boolean equals(IHost host) {
		return equals(new HostAbstract(host));
	}

	/**
	 * Like contentEquals but HOST_ID and TIMESTAMP are compared too, so only applicator keys are
	 * ignored.
	 */
	public boolean equals(HostAbstract ha) {
		for (String key : properties.keySet()) {
			if (!key.startsWith(APPLICATOR_ID))
				if (!properties.get(key).equals(ha.properties.get(key)))
					return false;
		}
		// other hosts has not setting to ours
		for (String key : ha.properties.keySet()) {
			if (!key.startsWith(APPLICATOR_ID))
				if (!ha.properties.get(key).equals(properties.get(key)))
					return false;
		}
		return true;
	}

	/*
	 * serialize array of hosts
	 */
	public static String serialize(HostAbstract[] hosts) {
		// Produces one "host" child per entry under the root; an IOException while writing yields
		// null instead of partial text.
		XMLMemento memento = XMLMemento.createWriteRoot("APSC_Memento");
		for (HostAbstract host : hosts)
			host.serialize(memento.createChild(TAG_HOST));
		StringWriter sw = new StringWriter();
		try {
			memento.save(sw);
		} catch (IOException e) {
			return null;
		}
		return sw.toString();
	}

	/*
	 * serialize array of hosts
	 */
	public static String serialize(IHost[] hosts) {
		// Snapshots each live host first, then reuses the array overload.
		LinkedList<HostAbstract> abstracts = new LinkedList<HostAbstract>();
		for (IHost host : hosts)
			abstracts.add(new HostAbstract(host));
		return serialize(abstracts.toArray(new HostAbstract[0]));
	}

	/*
	 * load array of HostAbstracts from a string
	 */
	public static HostAbstract[] loadFrom(String str) throws WorkbenchException {

		LinkedList<HostAbstract> list = new LinkedList<HostAbstract>();

		// Unparseable text makes createReadRoot throw WorkbenchException; each "host" child
		// becomes one HostAbstract, in document order.
		XMLMemento root = XMLMemento.createReadRoot(new StringReader(str));
		for (IMemento m : root.getChildren(TAG_HOST)) {
			HostAbstract host = new HostAbstract();
			host.copyFrom(m);

			list.add(host);
		}

		return list.toArray(new HostAbstract[0]);
	}
	
	/**
	 * Three lines: name, system type label (left blank if the type is unknown), then note and
	 * address. A missing value is appended by StringBuilder as "null".
	 */
	public String getDescription() {
		StringBuilder str = new StringBuilder();
		str.append(properties.get(HostAbstract.HOST_NAME));
		str.append("\n\t");
		String type = properties.get(HostAbstract.HOST_TYPE);
		IRSESystemType systemType = RSECorePlugin.getTheCoreRegistry().getSystemTypeById(type);
		if (systemType != null)
			str.append(systemType.getLabel());

		String description = properties.get(HostAbstract.HOST_DESCRIPTION);

		str.append("\n\t");
		str.append(Messages.HostAbstract_Note);
		str.append(description);
		str.append("\n\t");
		str.append(Messages.HostAbstract_Address);
		str.append(properties.get(HostAbstract.HOST_ADDRESS));

		return str.toString();
	}

	/**
	 * Uses the first registered formatter whose supportsHost accepts the type, else
	 * DefaultFormatter. Any formatter may return null to drop a setting from the result.
	 */
	public SettingDescription[] getExtendedDescription() {
		ArrayList<SettingDescription> ret = new ArrayList<SettingDescription>();

		// find a formatter for this host type
		IHostSettingsFormatter formatter = new DefaultFormatter();
		IHostSettingsFormatter[] formatters = HostSettingsRegistry.getInstance().getFormatters();
		String type = properties.get(HostAbstract.HOST_TYPE);
		for (IHostSettingsFormatter f: formatters) {
			if (f.supportsHost(type)) {
				formatter = f;
				break;
			}
		}
		
		// format base properties
		for (String id: new String[] { HOST_NAME, HOST_TYPE, HOST_DESCRIPTION, HOST_ADDRESS, HOST_DEFAULT_USER, HOST_DEFAULT_ENCODING, HOST_PROMPTABLE }) {
			IFormattedSetting formatted = formatter.formatSetting(type, null, id, properties.get(id));
			if (formatted != null)
				ret.add(new SettingDescription(formatted, id));
		}

		// formatted thru property sets
		SortedSet<String> keys = new TreeSet<String>(properties.keySet());
		for (String key : keys) {
			if (key.startsWith(PROPERTY_SET)) {
				String namespace = getPropertyNamespace(key);
				String name = getPropertyName(key);
				
				// Property-set names starting with "hidden." are skipped, which hides HOST_ID and
				// TIMESTAMP.
				if (namespace != null && name != null && !name.startsWith(HIDDEN_PREFIX)) {
					IFormattedSetting formatted = formatter.formatSetting(type, namespace, name, properties.get(key));
					if (formatted != null)
						ret.add(new SettingDescription(formatted, namespace + '/' + name));
				}
			}
			
			// custom settings
			if (key.startsWith(CUSTOM_ID)) {
				String value = properties.get(key);
				// Namespace is passed as null, so DefaultFormatter shows just the setting name;
				// the id kept is the full custom key.
				IFormattedSetting formatted = formatter.formatSetting(type, null, getPropertyName(key), value);
				if (formatted != null) {
					ret.add(new SettingDescription(formatted, key));
				}
			}
		}

		return ret.toArray(new SettingDescription[0]);
	}

	/**
	 * Only keys whose stored value differs from the live host are applied; keys the host has but
	 * this map lacks are left alone. Provider settings are always pushed, then commit persists
	 * everything.
	 */
	public void update(IHost host) {
		HostAbstract ha = new HostAbstract(host);
		for (String key : properties.keySet()) {
			if (!properties.get(key).equals(ha.properties.get(key)))
				update(key, host);
		}
		
		updateCustomSettings(host);

		host.commit();
	}
	
	/**
	 * Set the custom settings.
	 */
	private void updateCustomSettings(IHost host) {
		// For each provider, gathers visible and hidden custom keys whose bracketed namespace
		// equals its id, marking visibility from the prefix. A provider with no matching keys is
		// not called.
		IHostSettingsProvider[] providers = HostSettingsRegistry.getInstance().getProviders();
		for (IHostSettingsProvider provider: providers) {
			List<IHostSettingsProvider.Setting> settings = new LinkedList<IHostSettingsProvider.Setting>();
			for (String key: properties.keySet()) {
				if (key.startsWith(CUSTOM_ID) || key.startsWith(HIDDEN_CUSTOM_ID)) {
					String value = properties.get(key);
					String namespace = getPropertyNamespace(key);
					String name = getPropertyName(key);
					if (namespace.equals(provider.getId())) {
						settings.add(new ProviderSetting(name, value, key.startsWith(CUSTOM_ID)));
					}
				}
			}
			if (settings.size() > 0)
				provider.setSettings(host, settings.toArray(new IHostSettingsProvider.Setting[0]));
		}
	}

	/**
	 * Plain value holder handed to IHostSettingsProvider.setSettings.
	 */
	class ProviderSetting implements IHostSettingsProvider.Setting {

		String name, value;
		boolean visible;

		public ProviderSetting(String name, String value, boolean visible) {
			this.name = name;
			this.value = value;
			this.visible = visible;
		}

		public String getName() {
			return name;
		}
		public String getValue() {
			return value;
		}
		public boolean isUserVisible() {
			return visible;
		}
	}

	private void update(String key, IHost host) {
		// The host keeps its own ID, so update never overwrites it with the cached one.
		if (key.equals(HOST_ID))
			return;

		// TIMESTAMP and other property-set keys go through createProperty. Applicator and custom
		// keys match no branch here; custom ones are applied by updateCustomSettings.
		if (key.startsWith(PROPERTY_SET))
			createProperty(host, key);
		else
			if (key.equals(HOST_PROMPTABLE))
				host.setPromptable(Boolean.parseBoolean(properties.get(key)));
			else
				if (key.equals(HOST_DEFAULT_ENCODING))
					host.setDefaultEncoding(properties.get(key), false);
				else
					if (key.equals(HOST_DEFAULT_USER))
						host.setDefaultUserId(properties.get(key));
					else
						if (key.equals(HOST_DESCRIPTION))
							host.setDescription(properties.get(key));
						else
							if (key.equals(HOST_ADDRESS))
								host.setHostName(properties.get(key));
							else
								if (key.equals(HOST_NAME)) {
									// A renamed host is still made unique against every registered
									// host.
									host.setAliasName(getUniqueAliasName(properties.get(key)));
								} else
									if (key.equals(HOST_TYPE)) {
										String type = properties.get(HOST_TYPE);
										IRSESystemType systemType = RSECorePlugin.getTheCoreRegistry().getSystemTypeById(type);
										// An unknown system type id leaves the host's type
										// unchanged without error.
										if (systemType != null)
											host.setSystemType(systemType);
									}
	}

	/*
	 * Returns unique alias for new host
	 */
	String getUniqueAliasName(String name) {
		// Rescans all hosts after every append, e.g. if "a" and "a" + copy suffix both exist, the
		// result carries the suffix twice.
		boolean recurse = true;
		while (recurse) {
			recurse = false;
			for (IHost host : RSECorePlugin.getTheSystemRegistry().getHosts())
				if (host.getAliasName().equals(name)) {
					recurse = true;
					break;
				}
			if (recurse)
				name += Messages.HostAbstract_Copy;
		}
		return name;
	}

	public IHost recreate() throws Exception {
		// If the cached ID still maps to a live host, it is dropped from this map so createHost
		// does not copy that ID onto the new host. This removal is permanent for this object.
		IHost host = RSESettingsCachePlugin.getHost(properties.get(HOST_ID));
		if (host != null) {
			properties.remove(HOST_ID);
		}

		host = createHost();

		if (host != null) // did we create it successfully?
			// create HostID
			RSESettingsCachePlugin.getHostID(host);
		return host;
	}

	/**
	 * Storing "" instead of null keeps every value comparable with equals and lets createHost test
	 * length.
	 */
	private void registerProperty(String key, String value) {
		if (value != null)
			properties.put(key, value);
		else properties.put(key, "");
	}
	
	/**
	 * Returns null only when the key was never registered.
	 */
	public Object getProperty(String key){
		return properties.get(key);
	}

	/**
	 *
	 * @return the stored time stamp, or 0 if none is stored
	 */
	public long timeStamp() {
		// The text must parse as a decimal long; Long.parseLong throws NumberFormatException
		// otherwise, including for "".
		String timeStamp = properties.get(TIMESTAMP);
		if (timeStamp != null)
			return Long.parseLong(timeStamp);
		return 0;
	}

	/**
	 * A simple formatter used as default in case no suitable formatter can be found.
	 */
	static class DefaultFormatter implements IHostSettingsFormatter {

		/**
		 * Accepts any type, which is why getExtendedDescription can fall back to it
		 * unconditionally.
		 */
		public boolean supportsHost(String hostType) {
			return true;
		}

		/**
		 * Base keys map to localized labels; other names without a namespace are shown as-is, and
		 * names with one become "namespace/name".
		 */
		public IFormattedSetting formatSetting(String hostType, String namespace, String name, String value) {
			if (namespace == null)
				if (name.equals(HOST_NAME)) return new FormattedSetting(Messages.HostAbstract_Name, value);
				else if (name.equals(HOST_TYPE)) return new FormattedSetting(Messages.HostAbstract_Type, value);
				else if (name.equals(HOST_DESCRIPTION)) return new FormattedSetting(Messages.HostAbstract_Description, value);
				else if (name.equals(HOST_ADDRESS)) return new FormattedSetting(Messages.HostAbstract_Address, value);
				else if (name.equals(HOST_DEFAULT_USER)) return new FormattedSetting(Messages.HostAbstract_User, value);
				else if (name.equals(HOST_DEFAULT_ENCODING)) return new FormattedSetting(Messages.HostAbstract_Encoding, value);
				else if (name.equals(HOST_PROMPTABLE)) return new FormattedSetting(Messages.HostAbstract_Promptable, value); 
				else return new FormattedSetting(name, value);
			return new FormattedSetting(namespace + '/' + name, value);
		}
		
		/**
		 * Carries only a label and value; getDescription is always null.
		 */
		class FormattedSetting implements IFormattedSetting {
			String name, value;
			public FormattedSetting(String name, String value) {
				this.name = name;
				this.value = value;
			}
			public String getDescription() {
				return null;
			}
			public String getName() {
				return name;
			}
			public String getValue() {
				return value;
			}
		}
	}

	/**
	 * The id is a base "host.*" key, "namespace/name" for property sets, or the full custom key.
	 */
	public static class SettingDescription {
		
		private IFormattedSetting setting;
		private String id;
		
		public SettingDescription(IFormattedSetting setting, String id) {
			this.setting = setting;
			this.id = id;
		}

		public IFormattedSetting getFormattedSetting() {
			return setting;
		}

		public String getId() {
			return id;
		}

	}
}
