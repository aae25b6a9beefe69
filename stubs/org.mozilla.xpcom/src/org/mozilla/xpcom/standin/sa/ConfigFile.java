/*
 * Stand-in for the native analysis configuration files: a configuration as XML,
 *   <configuration name=".." version=".."><block name=".."><attribute name=".." type=".." value="..">
 * with <option> children listing an enum attribute's available values.
 */
package org.mozilla.xpcom.standin.sa;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.mozilla.xpcom.standin.XPCOMErrors;

public class ConfigFile {

	public static Configuration read(File file) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
			return read(doc.getDocumentElement());
		} catch (Exception e) {
			throw XPCOMErrors.failure("Cannot read the configuration " + file + ": " + e.getMessage(), null);
		}
	}

	static Configuration read(Element root) {
		Configuration c = new Configuration(root.getAttribute("name"));
		c.mVersion = root.getAttribute("version");
		readBlock(root, c);
		return c;
	}

	private static void readBlock(Element e, ConfigBlock block) {
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element))
				continue;
			Element child = (Element) n;
			if (child.getTagName().equals("block")) {
				ConfigBlock b = new ConfigBlock(child.getAttribute("name"));
				readBlock(child, b);
				block.addConfigBlock(b);
			} else if (child.getTagName().equals("attribute")) {
				Attributes.Attribute a = Attributes.create(child.getAttribute("type"), child.getAttribute("name"));
				for (Node o = child.getFirstChild(); o != null; o = o.getNextSibling()) {
					if (o instanceof Element && ((Element) o).getTagName().equals("option"))
						a.options().add(o.getTextContent());
				}
				a.parse(child.getAttribute("value"));
				block.addAttribute(a);
			}
		}
	}

	public static void write(Configuration c, File file) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			doc.appendChild(element(doc, c));
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(doc), new StreamResult(file));
		} catch (Exception e) {
			throw XPCOMErrors.failure("Cannot write the configuration " + file + ": " + e.getMessage(), null);
		}
	}

	static Element element(Document doc, Configuration c) {
		Element root = doc.createElement("configuration");
		root.setAttribute("name", c.getName());
		root.setAttribute("version", c.getVersion());
		writeBlock(doc, root, c);
		return root;
	}

	private static void writeBlock(Document doc, Element e, ConfigBlock block) {
		synchronized (block) {
			for (Attributes.Attribute a : block.mAttributes) {
				Element x = doc.createElement("attribute");
				x.setAttribute("name", a.getName());
				x.setAttribute("type", a.type());
				x.setAttribute("value", a.text());
				for (String o : a.options()) {
					Element option = doc.createElement("option");
					option.setTextContent(o);
					x.appendChild(option);
				}
				e.appendChild(x);
			}
			for (ConfigBlock b : block.mBlocks) {
				Element x = doc.createElement("block");
				x.setAttribute("name", b.getName());
				writeBlock(doc, x, b);
				e.appendChild(x);
			}
		}
	}
}
