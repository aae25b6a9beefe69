/* Stand-in for Eclipse RSE (org.eclipse.rse.services): only the members this project calls. */
package org.eclipse.rse.services.clientserver.messages;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The messages of an XML message file:
 * <pre>
 * &lt;MessageFile&gt;
 *   &lt;Message ID="ABC1001" Indicator="E"&gt;
 *     &lt;LevelOne&gt;%1 is not set.&lt;/LevelOne&gt;
 *     &lt;LevelTwo&gt;Enter a value for %1.&lt;/LevelTwo&gt;
 *   &lt;/Message&gt;
 * &lt;/MessageFile&gt;
 * </pre>
 */
public class SystemMessageFile {

	private final String name;
	private final Map<String, Element> messages = new HashMap<String, Element>();

	public SystemMessageFile(String name, InputStream in) throws Exception {
		this.name = name;
		NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("Message");
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			messages.put(e.getAttribute("ID"), e);
		}
	}

	public String getName() {
		return name;
	}

	/** A new message with this id, to be filled by makeSubstitution; null if the file has none. */
	public SystemMessage getMessage(String id) {
		Element e = messages.get(id);
		if (e == null)
			return null;
		String indicator = e.getAttribute("Indicator");
		return new SystemMessage(id, indicator.isEmpty() ? SystemMessage.ERROR : indicator.charAt(0), text(e, "LevelOne"), text(e, "LevelTwo"));
	}

	private static String text(Element e, String tag) {
		NodeList list = e.getElementsByTagName(tag);
		return list.getLength() == 0 ? null : list.item(0).getTextContent().trim();
	}
}
