/*
 * Stand-in for the native analysis runtime: what its components share. The installed data producers and
 * consumers are declared in the component directories' *.saplugins files,
 *   <saplugins><producer name=".." target=".." kind="collect|stored"><configuration ../>
 *     <plugin name=".."><configuration ../></plugin></producer>
 *   <consumer name=".." kind="bin|criticalcode|timeline|file"><configuration ../></consumer></saplugins>
 * (configurations as in ConfigFile); each lookup makes new instances of them.
 */
package org.mozilla.xpcom.standin.sa;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.mozilla.interfaces.nsISupports;
import org.mozilla.xpcom.standin.ComponentManager;
import org.mozilla.xpcom.standin.XPCOMErrors;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SaRuntime {

	private final ComponentManager mManager;

	SaRuntime(ComponentManager manager) {
		mManager = manager;
	}

	DataAccessor.Manager accessors() {
		return (DataAccessor.Manager) mManager.getServiceByContractID("@elnerix.com/fsl.components.sa.dataaccessor.manager;1", nsISupports.NS_ISUPPORTS_IID);
	}

	ComPluginManager plugins() {
		return (ComPluginManager) mManager.getServiceByContractID("@sa.elnerix.com/fsl.components.fsl.components.sa.compluginmanager;1", nsISupports.NS_ISUPPORTS_IID);
	}

	/** The producer and consumer declarations of all *.saplugins files. */
	List<Element> declarations(String tag) {
		List<Element> found = new ArrayList<Element>();
		for (File dir : mManager.componentDirs()) {
			File[] files = dir == null ? null : dir.listFiles();
			if (files == null)
				continue;
			for (File f : files) {
				if (!f.getName().endsWith(".saplugins"))
					continue;
				try {
					Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement();
					found.addAll(children(root, tag));
				} catch (Exception e) {
					throw XPCOMErrors.failure("Cannot read " + f + ": " + e, null);
				}
			}
		}
		return found;
	}

	static List<Element> children(Element e, String tag) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && ((Element) n).getTagName().equals(tag))
				list.add((Element) n);
		}
		return list;
	}

	private static Configuration config(Element e) {
		List<Element> c = children(e, "configuration");
		return c.isEmpty() ? new Configuration(e.getAttribute("name")) : ConfigFile.read(c.get(0));
	}

	/** A new producer as the element declares it; the plug-in manager keeps it by its UUID. */
	DataProducer producer(Element e) {
		List<Plugin> plugins = new ArrayList<Plugin>();
		for (Element p : children(e, "plugin"))
			plugins.add(new Plugin(p.getAttribute("name"), config(p)));
		DataProducer dp = DataProducer.create(this, e.getAttribute("kind"), e.getAttribute("target"), e.getAttribute("name"), config(e), plugins);
		plugins().register(dp);
		return dp;
	}

	DataConsumer consumer(Element e) {
		return DataConsumer.create(e.getAttribute("kind"), e.getAttribute("name"), config(e));
	}
}
