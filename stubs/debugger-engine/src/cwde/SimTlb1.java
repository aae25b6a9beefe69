/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.omg.CORBA.StringHolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import cwdbg.AddressHolder;
import cwdbg.DebugError;
import cwdbg.LaunchConfiguration;
import cwdbg.ObjectLocation;
import cwdbg.ObjectLocationHolder;
import cwdbg.VariableDescriptor;

/**
 * The TLB1 of a simulated Power Architecture core, the register group regPPCTLB1. A board gets one
 * when the processor that its launch configuration names is, in the debug database's product data
 * (the folder Support/Products/ProductData/Processors of the engine's plug-ins folder), an EPPC
 * processor whose eppc_processor mmu-description has the type mmuE200z4 (16 entries) or mmuE200Z7
 * (64 entries). Entry N is the 128-bit register TLB1ENTN, zero (not valid) at first; its value is
 * 0x and 32 hex digits.
 */
class SimTlb1 {
	static final String GROUP = "regPPCTLB1"; //$NON-NLS-1$
	private static final String PREFIX = "TLB1ENT"; //$NON-NLS-1$
	/** The launch configuration attribute naming the attribute that holds the processor's name. */
	private static final String PROCESSOR_ATTR = "com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Processor Attr Name"; //$NON-NLS-1$

	private final BigInteger[] entries;

	private SimTlb1(int size) {
		entries = new BigInteger[size];
		for (int i = 0; i < size; i++)
			entries[i] = BigInteger.ZERO;
	}

	/** The TLB1 of the processor of the launch configuration, or null when it has none. */
	static SimTlb1 forLaunchConfig(LaunchConfiguration config) {
		if (config == null)
			return null;
		String attr = config.GetAttributeString(PROCESSOR_ATTR, ""); //$NON-NLS-1$
		String processor = attr.length() > 0 ? config.GetAttributeString(attr, "") : ""; //$NON-NLS-1$ //$NON-NLS-2$
		if (processor.length() == 0)
			return null;
		File[] folders = new File(System.getProperty("cwde.bin", ".")).listFiles(); //$NON-NLS-1$ //$NON-NLS-2$
		for (File folder : folders != null ? folders : new File[0]) {
			for (File file : xmlFiles(new File(folder, "Support/Products/ProductData/Processors"), new ArrayList<File>())) { //$NON-NLS-1$
				try {
					Element p = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
					if (!p.getTagName().equals("processor") || !"EPPC".equals(p.getAttribute("architecture")) || !names(p).contains(processor.toUpperCase())) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						continue;
					NodeList types = p.getElementsByTagName("type"); //$NON-NLS-1$
					for (int i = 0; i < types.getLength(); i++) {
						String type = types.item(i).getTextContent().trim();
						if (!((Element)types.item(i).getParentNode()).getTagName().equals("mmu-description")) //$NON-NLS-1$
							continue;
						if (type.equalsIgnoreCase("mmuE200z4")) //$NON-NLS-1$
							return new SimTlb1(16);
						if (type.equalsIgnoreCase("mmuE200Z7")) //$NON-NLS-1$
							return new SimTlb1(64);
					}
					return null;
				}
				catch (Exception e) {
					Engine.log("cannot read " + file + ": " + e); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
		return null;
	}

	private static List<File> xmlFiles(File dir, List<File> found) {
		File[] files = dir.listFiles();
		for (File f : files != null ? files : new File[0])
			if (f.isDirectory())
				xmlFiles(f, found);
			else if (f.getName().endsWith(".xml")) //$NON-NLS-1$
				found.add(f);
		return found;
	}

	/** The processor's name and name aliases, in upper case. */
	private static List<String> names(Element processor) {
		List<String> names = new ArrayList<String>();
		names.add(processor.getAttribute("name").toUpperCase()); //$NON-NLS-1$
		NodeList aliases = processor.getElementsByTagName("name-alias"); //$NON-NLS-1$
		for (int i = 0; i < aliases.getLength(); i++)
			names.add(aliases.item(i).getTextContent().trim().toUpperCase());
		return names;
	}

	String[] names() {
		String[] names = new String[entries.length];
		for (int i = 0; i < names.length; i++)
			names[i] = PREFIX + i;
		return names;
	}

	/** The entry of a register name, or -1. */
	int entry(String name) {
		String n = name.trim().toUpperCase();
		if (!n.startsWith(PREFIX))
			return -1;
		try {
			int i = Integer.parseInt(n.substring(PREFIX.length()));
			return i >= 0 && i < entries.length && n.equals(PREFIX + i) ? i : -1;
		}
		catch (NumberFormatException e) {
			return -1;
		}
	}

	synchronized String value(int entry) {
		String hex = entries[entry].toString(16).toUpperCase();
		while (hex.length() < 32)
			hex = "0" + hex; //$NON-NLS-1$
		return "0x" + hex; //$NON-NLS-1$
	}

	/** Takes a number (0x hex or decimal) of at most 128 bits. */
	synchronized boolean set(int entry, String text) {
		String t = text.trim();
		try {
			BigInteger v = t.startsWith("0x") || t.startsWith("0X") ? new BigInteger(t.substring(2), 16) : new BigInteger(t); //$NON-NLS-1$ //$NON-NLS-2$
			if (v.signum() < 0 || v.bitLength() > 128)
				return false;
			entries[entry] = v;
			return true;
		}
		catch (NumberFormatException e) {
			return false;
		}
	}

	/** The register of one entry: a value of the simulated board that lives in the TLB, not in memory or the core registers. */
	static class Entry extends SimVariable {
		private final Engine engine;
		private final SimTlb1 tlb;
		private final int entry;

		Entry(Engine engine, SimTlb1 tlb, int entry) {
			super(engine, null, PREFIX + entry);
			this.engine = engine;
			this.tlb = tlb;
			this.entry = entry;
		}

		public VariableDescriptor GetDescriptor() {
			return new VariableDescriptor(PREFIX + entry, PREFIX + entry, 0, 0, 16);
		}

		public DebugError GetValue(StringHolder value) {
			value.value = tlb.value(entry);
			return null;
		}

		public DebugError SetValue(String text) {
			return tlb.set(entry, text) ? null : engine.error("Not a 128-bit number: " + text); //$NON-NLS-1$
		}

		public DebugError GetAddressValue(AddressHolder value) {
			return engine.error(PREFIX + entry + " is no address"); //$NON-NLS-1$
		}

		public DebugError GetLocation(ObjectLocationHolder location) {
			location.value = new ObjectLocation();
			location.value.registerLocation(PREFIX + entry);
			return null;
		}

		public String GetTypeName() {
			return "unsigned __int128"; //$NON-NLS-1$
		}
	}
}
