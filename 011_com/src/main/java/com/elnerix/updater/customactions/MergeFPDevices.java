package com.elnerix.updater.customactions;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Merges a list of flash programmer devices into the installed one: a device of the extra list
 * replaces the device of the same name in the base list, the others are added.
 */
public class MergeFPDevices {

	public static void mergeXMLFiles(File base, File extra) {
		try {
			Document baseDoc = Util.parse(base);
			Element baseRoot = baseDoc.getDocumentElement();
			for (Node device = Util.parse(extra).getDocumentElement().getFirstChild(); device != null; device = device.getNextSibling()) {
				if (device.getNodeType() != Node.ELEMENT_NODE) {
					continue;
				}
				Node imported = baseDoc.importNode(device, true);
				Element old = find(baseRoot, (Element) device);
				if (old != null) {
					baseRoot.replaceChild(imported, old);
				} else {
					baseRoot.appendChild(imported);
				}
			}
			Util.write(baseDoc, base);
		} catch (Exception e) {
			Util.logError(base + ": " + e.getMessage()); //$NON-NLS-1$
		}
	}

	private static Element find(Element root, Element device) {
		String name = device.getAttribute("name"); //$NON-NLS-1$
		for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element && child.getNodeName().equals(device.getNodeName())
					&& ((Element) child).getAttribute("name").equals(name)) { //$NON-NLS-1$
				return (Element) child;
			}
		}
		return null;
	}
}
