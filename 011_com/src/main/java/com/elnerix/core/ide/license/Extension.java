/*
 * Wraps one license element of a plug-in extension: its feature attributes and its setting
 * children are read once in the constructor, then the license model class named by the type
 * attribute is loaded, instantiated and initialized with this object. Callers reach the model
 * through getLicenseModel, settings through getSetting or getAllSettings, and a localized status
 * line through getStatusText, which asks the model for its status on each call.
 */
package com.elnerix.core.ide.license;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class Extension {

	IExtension  m_extension;
	ILicenseModel m_licenseModel;
	String m_featureId;
	String m_featureName;
	String m_featureVersion;
	String m_type;
	/**
	 * m_settings keeps every setting in document order, repeats included, while m_settingsMap
	 * keeps one value per name, the last one read; two settings named url with values a then b
	 * give getSetting("url") = b and getAllSettings("url") = [a, b].
	 */
	LinkedList <Setting> m_settings = new LinkedList<Setting>();
	Hashtable<String, String> m_settingsMap = new Hashtable<String, String>();
	
	class Setting {
		String key;
		String value;
	}
	
	/**
	 * Settings are parsed before the model is created, so the model's initialize, which receives
	 * this object, can already read them.
	 */
	public Extension(IExtension extension, IConfigurationElement configurationElement) {
		this.m_extension = extension;
		m_featureId      = configurationElement.getAttribute("featureID");
		m_featureName    = configurationElement.getAttribute("featureName");
		m_featureVersion = configurationElement.getAttribute("featureVersion");
		m_type           = configurationElement.getAttribute("type");
		
		IConfigurationElement[] elements = configurationElement.getChildren();
		for(int i=0; i<elements.length; i++) {
			// Children other than setting elements are ignored.
			if (!elements[i].getName().equals("setting")) {
				continue;
			}
			Setting setting = new Setting();
			setting.key = elements[i].getAttribute("name");
			setting.value = elements[i].getAttribute("value");
			m_settings.add(setting);
			m_settingsMap.put(setting.key, setting.value);
		}
		m_licenseModel = loadLicenseModel();
		if (m_licenseModel != null) {
			m_licenseModel.initialize(this);
		}
	}
	
	public Bundle getBundle() {
		return Platform.getBundle(m_extension.getNamespace());
	}
	
	/**
	 * Looks the class up in three places in turn, going on only while it is still not found: the
	 * bundle that contributed the extension, the bundle whose symbolic name matches this package,
	 * then the system class loader; a ClassNotFoundException at one step just moves on to the
	 * next.
	 */
	public ILicenseModel loadLicenseModel() {
		Bundle bundle= Platform.getBundle(m_extension.getNamespace());
		Class clazz = null;
		try {
			clazz = bundle.loadClass(m_type);
		} catch (ClassNotFoundException e) {
		}
		if (clazz == null) {
			bundle = Platform.getBundle("com.elnerix.core.ide.license");
			try {
				clazz = bundle.loadClass(m_type);
			} catch(ClassNotFoundException e) {
			}
		}
		if (clazz == null) {
			try {
				clazz = ClassLoader.getSystemClassLoader().loadClass(m_type);
			} catch(ClassNotFoundException e) {
			}
		}
		ILicenseModel model = null;
		try {
			// Instantiation uses the class's no-argument constructor; if that cannot be
			// instantiated or accessed, null is returned and the constructor then skips
			// initialize.
			model = (ILicenseModel)clazz.newInstance();
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}
		return model;
	}
	
	public IExtension  getExtension() {
		return m_extension;
	}
	
	public ILicenseModel getLicenseModel() {
		return m_licenseModel;
	}

	public String getFeatureId() {
		return m_featureId;
	}
	public String getFeatureName() {
		return m_featureName;
	}
	
	public String getFeatureVersion() {
		return m_featureVersion;
	}
	
	public String getSetting(String key) {
		return m_settingsMap.get(key);
	}

	/**
	 * Collects the values of every setting with this name, in document order; an unknown name
	 * gives an empty list.
	 */
	public List<String> getAllSettings(String key) {
		List<String> result = new LinkedList<String>();
		for(Setting setting  : m_settings) {
			if (setting.key.equals(key)) {
				result.add(setting.value);
			}
		}
		return result;
	}
	
	public Iterator getSettingsList() {
		return m_settings.iterator();
	}
	
	/**
	 * Status 1 and any value other than 3, 0 or 2 get the expiring text, filled with the model's
	 * remaining evaluation days.
	 */
	public String getStatusText() {
		int status = m_licenseModel.getStatus();
		// 3 = initialization error, 0 = activated, 2 = evaluation expired
		if (status == 3) {
			return Messages.getString("Extension_initError", new Object[] { m_licenseModel.getErrorString()});
		} else if (status == 0) {
			return Messages.getString("Extension_activated", null);			
		} else if (status == 2) {
			return Messages.getString("Extension_licenseExpired", null);
		} else {
			return Messages.getString("Extension_licenseExpiring", new Object[] { m_licenseModel.getEvaluationDays() });
		} 			
	}	
}
