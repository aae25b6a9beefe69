/* Stand-in for Eclipse RSE (org.eclipse.rse.core): only the members this project calls. */
package org.eclipse.rse.internal.core.model;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.rse.core.IRSESystemType;
import org.eclipse.rse.core.RSECorePlugin;
import org.eclipse.rse.core.events.ISystemModelChangeEvent;
import org.eclipse.rse.core.events.ISystemModelChangeListener;
import org.eclipse.rse.core.events.ISystemResourceChangeListener;
import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.IPropertySet;
import org.eclipse.rse.core.model.ISystemProfile;
import org.eclipse.rse.core.model.ISystemRegistry;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.core.subsystems.ISubSystemConfiguration;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The hosts of the workspace, saved as XML in one file: each host with its profile, system type,
 * names, user, encoding and property sets. A host whose system type is no longer contributed is
 * kept in the file as it was, but not offered.
 */
public class SystemRegistry implements ISystemRegistry {

	public static final String DEFAULT_PROFILE = "Default";

	private final File file;
	private final List<ISystemProfile> profiles = new CopyOnWriteArrayList<ISystemProfile>();
	private final List<IHost> hosts = new CopyOnWriteArrayList<IHost>();
	private final List<Element> unknownHosts = new ArrayList<Element>();
	private final List<ISystemModelChangeListener> modelListeners = new CopyOnWriteArrayList<ISystemModelChangeListener>();
	private final List<ISystemResourceChangeListener> resourceListeners = new CopyOnWriteArrayList<ISystemResourceChangeListener>();

	/** @param file where the hosts are kept; null keeps them in memory only */
	public SystemRegistry(File file) {
		this.file = file;
		profiles.add(new SystemProfile(DEFAULT_PROFILE));
	}

	public ISystemProfile getDefaultProfile() {
		return profiles.get(0);
	}

	public ISystemProfile[] getSystemProfiles() {
		return profiles.toArray(new ISystemProfile[0]);
	}

	private ISystemProfile profile(String name) {
		for (ISystemProfile p : profiles)
			if (p.getName().equals(name))
				return p;
		ISystemProfile p = new SystemProfile(name);
		profiles.add(p);
		return p;
	}

	public IHost[] getHosts() {
		return hosts.toArray(new IHost[0]);
	}

	public IHost createHost(IRSESystemType systemType, String aliasName, String hostName, String description) {
		IHost host = newHost(systemType, getDefaultProfile());
		host.setAliasName(aliasName);
		host.setHostName(hostName);
		host.setDescription(description);
		hosts.add(host);
		save();
		fireModelChangeEvent(ISystemModelChangeEvent.SYSTEM_RESOURCE_ADDED, ISystemModelChangeEvent.SYSTEM_RESOURCETYPE_HOST, host, null);
		return host;
	}

	private static IHost newHost(IRSESystemType systemType, ISystemProfile profile) {
		IHost host = systemType.createNewHostInstance(profile);
		host.setSystemType(systemType);
		return host;
	}

	public IHost copyHost(IHost source, ISystemProfile profile, String aliasName, IProgressMonitor monitor) {
		IHost host = newHost(source.getSystemType(), profile);
		host.setAliasName(aliasName);
		host.setHostName(source.getHostName());
		host.setDescription(source.getDescription());
		host.setDefaultUserId(source.getDefaultUserId());
		host.setDefaultEncoding(source.getDefaultEncoding(false), false);
		host.setPromptable(source.isPromptable());
		for (IPropertySet set : source.getPropertySets()) {
			IPropertySet copy = host.createPropertySet(set.getName());
			for (String key : set.getPropertyKeys())
				copy.addProperty(key, set.getPropertyValue(key));
		}
		hosts.add(host);
		save();
		fireModelChangeEvent(ISystemModelChangeEvent.SYSTEM_RESOURCE_ADDED, ISystemModelChangeEvent.SYSTEM_RESOURCETYPE_HOST, host, null);
		return host;
	}

	public void deleteHost(IHost host) {
		if (hosts.remove(host)) {
			save();
			fireModelChangeEvent(ISystemModelChangeEvent.SYSTEM_RESOURCE_REMOVED, ISystemModelChangeEvent.SYSTEM_RESOURCETYPE_HOST, host, null);
		}
	}

	/** The subsystems that the configurations named by the host's system type make for it. */
	public ISubSystem[] createSubSystems(IHost host) {
		List<ISubSystem> list = new ArrayList<ISubSystem>();
		RSECoreRegistry core = (RSECoreRegistry) RSECorePlugin.getTheCoreRegistry();
		for (String id : host.getSystemType().getSubsystemConfigurationIds()) {
			ISubSystemConfiguration configuration = core.getSubSystemConfiguration(id);
			ISubSystem subSystem = configuration == null ? null : configuration.createSubSystemInternal(host);
			if (subSystem != null)
				list.add(subSystem);
		}
		return list.toArray(new ISubSystem[list.size()]);
	}

	public boolean isAnySubSystemConnected(IHost host) {
		for (ISubSystem subSystem : host.getSubSystems())
			if (subSystem.isConnected())
				return true;
		return false;
	}

	public void fireModelChangeEvent(int eventType, int resourceType, Object resource, String oldName) {
		ISystemModelChangeEvent event = new SystemModelChangeEvent(eventType, resourceType, resource, oldName);
		for (ISystemModelChangeListener listener : modelListeners)
			listener.systemModelResourceChanged(event);
	}

	public void addSystemModelChangeListener(ISystemModelChangeListener listener) {
		modelListeners.add(listener);
	}

	public void removeSystemModelChangeListener(ISystemModelChangeListener listener) {
		modelListeners.remove(listener);
	}

	public void addSystemResourceChangeListener(ISystemResourceChangeListener listener) {
		resourceListeners.add(listener);
	}

	public void removeSystemResourceChangeListener(ISystemResourceChangeListener listener) {
		resourceListeners.remove(listener);
	}

	/** Saves the hosts; true if the host is one of them. */
	public boolean commit(IHost host) {
		save();
		return hosts.contains(host);
	}

	// ---- the file ----

	public synchronized void load() {
		if (file == null || !file.isFile())
			return;
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
			NodeList list = doc.getDocumentElement().getElementsByTagName("host");
			for (int i = 0; i < list.getLength(); i++) {
				Element e = (Element) list.item(i);
				IRSESystemType type = RSECorePlugin.getTheCoreRegistry().getSystemTypeById(e.getAttribute("type"));
				if (type == null) {
					unknownHosts.add(e);
					RSECoreRegistry.log(null, "Host " + e.getAttribute("alias") + ": system type " + e.getAttribute("type") + " is not contributed");
					continue;
				}
				IHost host = newHost(type, profile(e.getAttribute("profile")));
				host.setAliasName(e.getAttribute("alias"));
				host.setHostName(attribute(e, "hostName"));
				host.setDescription(attribute(e, "description"));
				host.setDefaultUserId(attribute(e, "user"));
				host.setDefaultEncoding(attribute(e, "encoding"), false);
				host.setPromptable(Boolean.parseBoolean(e.getAttribute("promptable")));
				for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
					if (!(n instanceof Element) || !n.getNodeName().equals("propertySet"))
						continue;
					IPropertySet set = host.createPropertySet(((Element) n).getAttribute("name"));
					for (Node p = n.getFirstChild(); p != null; p = p.getNextSibling())
						if (p instanceof Element && p.getNodeName().equals("property"))
							set.addProperty(((Element) p).getAttribute("key"), attribute((Element) p, "value"));
				}
				hosts.add(host);
			}
		} catch (Exception e) {
			RSECoreRegistry.log(e, "Could not read the hosts from " + file);
		}
	}

	/** An attribute that is not there reads as null. */
	private static String attribute(Element e, String name) {
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	private static void set(Element e, String name, String value) {
		if (value != null)
			e.setAttribute(name, value);
	}

	/**
	 * Here every host of every profile is written to one XML file, whereas RSE saves each profile
	 * through its own persistence providers.
	 */
	public synchronized void save() {
		if (file == null)
			return;
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("hosts");
			doc.appendChild(root);
			for (IHost host : hosts) {
				Element e = doc.createElement("host");
				e.setAttribute("profile", host.getSystemProfile().getName());
				e.setAttribute("type", host.getSystemType().getId());
				set(e, "alias", host.getAliasName());
				set(e, "hostName", host.getHostName());
				set(e, "description", host.getDescription());
				set(e, "user", host.getDefaultUserId());
				set(e, "encoding", host.getDefaultEncoding(false));
				e.setAttribute("promptable", Boolean.toString(host.isPromptable()));
				for (IPropertySet set : host.getPropertySets()) {
					Element s = doc.createElement("propertySet");
					s.setAttribute("name", set.getName());
					for (String key : set.getPropertyKeys()) {
						Element p = doc.createElement("property");
						p.setAttribute("key", key);
						set(p, "value", set.getPropertyValue(key));
						s.appendChild(p);
					}
					e.appendChild(s);
				}
				root.appendChild(e);
			}
			for (Element e : unknownHosts)
				root.appendChild(doc.importNode(e, true));
			file.getParentFile().mkdirs();
			File tmp = new File(file.getPath() + ".new");
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(doc), new StreamResult(tmp));
			Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (Exception e) {
			RSECoreRegistry.log(e, "Could not save the hosts to " + file);
		}
	}
}
