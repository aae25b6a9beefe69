/* Stand-in for the debugger engine process (cwde): started by the IDE, it serves the engine's CORBA objects over a simulated target. */
package cwde;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The simulated board's flash, as the flash programmer's commands (fl::target, fl::device,
 * fl::image, fl::erase, fl::blankcheck, fl::write, fl::verify, fl::checksum, fl::disconnect) use
 * it: the devices set up lie in the board's memory, an erased byte reads 0xFF. A device's sectors
 * come from its description in the product data installed with the IDE (the debug database's
 * data: Flash/NAME.xml). Images are ELF files (their loadable segments) or raw binaries.
 */
class SimFlash {
	static final String[] COMMANDS = { "target", "device", "image", "erase", "blankcheck", "write", "verify", "checksum", "disconnect" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$

	private static class Device {
		String name;
		long start, end;
		final List<long[]> sectors = new ArrayList<long[]>();
	}

	private String processor;
	private final List<Device> devices = new ArrayList<Device>();
	private final Set<Integer> selected = new TreeSet<Integer>();
	private String imageFile;
	private String imageType = ""; //$NON-NLS-1$
	private long restrictStart = 0, restrictEnd = -1, offset = 0;

	/** Splits a command line into words; a word in quotes may hold blanks and \-escapes. */
	static List<String> words(String line) {
		List<String> out = new ArrayList<String>();
		int i = 0;
		while (i < line.length()) {
			char c = line.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
				continue;
			}
			StringBuilder w = new StringBuilder();
			if (c == '"') {
				for (i++; i < line.length() && line.charAt(i) != '"'; i++)
					w.append(line.charAt(i) == '\\' && i + 1 < line.length() ? line.charAt(++i) : line.charAt(i));
				i++;
			}
			else
				for (; i < line.length() && !Character.isWhitespace(line.charAt(i)); i++)
					w.append(line.charAt(i));
			out.add(w.toString());
		}
		return out;
	}

	private static String error(String message) {
		return "<e>" + message + "</e>\n"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String value(List<String> args, String option) {
		int i = args.indexOf(option);
		return i >= 0 && i + 1 < args.size() ? args.get(i + 1) : null;
	}

	synchronized String run(String command, List<String> args, SimProcess p) {
		if (command.equals("target")) //$NON-NLS-1$
			return target(args);
		if (command.equals("disconnect")) { //$NON-NLS-1$
			processor = null;
			return "disconnected\n"; //$NON-NLS-1$
		}
		if (command.equals("device")) //$NON-NLS-1$
			return device(args);
		if (command.equals("image")) //$NON-NLS-1$
			return image(args);
		if (p == null || !p.alive())
			return error("no target is being debugged"); //$NON-NLS-1$
		if (processor == null)
			return error("not connected: fl::target -p PROCESSOR first"); //$NON-NLS-1$
		if (devices.isEmpty())
			return error("no flash device: fl::device -d NAME first"); //$NON-NLS-1$
		Memory memory = p.machine.memory;
		String what = args.isEmpty() ? "" : args.get(0); //$NON-NLS-1$
		List<Image.Segment> image = command.equals("checksum") && !what.equals("-host") && what.length() > 0 //$NON-NLS-1$ //$NON-NLS-2$
				|| command.equals("erase") && !what.equals("image") || command.equals("blankcheck") ? null : imageData(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (image == null && (command.equals("write") || command.equals("verify") || what.equals("image") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				|| command.equals("checksum") && (what.length() == 0 || what.equals("-host")))) //$NON-NLS-1$ //$NON-NLS-2$
			return error("cannot read the image " + imageFile); //$NON-NLS-1$
		switch (command) {
		case "erase": //$NON-NLS-1$
		case "blankcheck": { //$NON-NLS-1$
			List<long[]> ranges = new ArrayList<long[]>();
			if (what.equals("all")) //$NON-NLS-1$
				for (Device d : devices)
					ranges.add(new long[] { d.start, d.end });
			else if (what.equals("list")) { //$NON-NLS-1$
				for (Integer i : selected)
					ranges.add(sector(i.intValue()));
			}
			else if (what.equals("image")) { //$NON-NLS-1$
				for (int i = 0; i < sectorCount(); i++)
					for (Image.Segment b : image)
						if (b.address <= sector(i)[1] && b.address + b.data.length > sector(i)[0] && !ranges.contains(sector(i)))
							ranges.add(sector(i));
			}
			else
				return error("usage: fl::" + command + " all | list | image"); //$NON-NLS-1$ //$NON-NLS-2$
			if (ranges.isEmpty())
				return error("no sectors selected"); //$NON-NLS-1$
			for (long[] r : ranges) {
				for (long a = r[0]; a <= r[1]; a += 4096) {
					byte[] data = command.equals("erase") ? new byte[(int)Math.min(4096, r[1] - a + 1)] : memory.read(a, (int)Math.min(4096, r[1] - a + 1)); //$NON-NLS-1$
					for (int i = 0; i < data.length; i++)
						if (command.equals("erase")) //$NON-NLS-1$
							data[i] = (byte)0xFF;
						else if (data[i] != (byte)0xFF)
							return error(String.format("blank check failed at 0x%x", Long.valueOf(a + i))); //$NON-NLS-1$
					if (command.equals("erase")) //$NON-NLS-1$
						memory.write(a, data);
				}
			}
			return command.equals("erase") ? "erased " + ranges.size() + " range(s)\n" : "blank check passed\n"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
		case "write": //$NON-NLS-1$
		case "verify": { //$NON-NLS-1$
			long count = 0;
			for (Image.Segment b : image) {
				if (command.equals("write")) //$NON-NLS-1$
					memory.write(b.address, b.data);
				else {
					byte[] flash = memory.read(b.address, b.data.length);
					for (int i = 0; i < flash.length; i++)
						if (flash[i] != b.data[i])
							return error(String.format("verify failed at 0x%x", Long.valueOf(b.address + i))); //$NON-NLS-1$
				}
				count += b.data.length;
			}
			return count + (command.equals("write") ? " bytes programmed\n" : " bytes verified\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		default: { // checksum [-host | -range START SIZE | -dev]
			List<long[]> ranges = new ArrayList<long[]>();
			if (what.equals("-range") && args.size() > 2) { //$NON-NLS-1$
				long start = Long.decode(args.get(1)).longValue();
				ranges.add(new long[] { start, start + Long.decode(args.get(2)).longValue() - 1 });
			}
			else if (what.equals("-dev")) //$NON-NLS-1$
				for (Device d : devices)
					ranges.add(new long[] { d.start, d.end });
			long sum = 0;
			if (image != null)
				for (Image.Segment b : image)
					for (byte v : what.equals("-host") ? b.data : memory.read(b.address, b.data.length)) //$NON-NLS-1$
						sum += v & 0xFF;
			for (long[] r : ranges)
				for (long a = r[0]; a <= r[1]; a += 4096)
					for (byte v : memory.read(a, (int)Math.min(4096, r[1] - a + 1)))
						sum += v & 0xFF;
			return String.format("checksum 0x%08x%n", Long.valueOf(sum & 0xFFFFFFFFL)); //$NON-NLS-1$
		}
		}
	}

	private String target(List<String> args) {
		String p = args.contains("-p") ? String.valueOf(value(args, "-p")) : null; //$NON-NLS-1$ //$NON-NLS-2$
		if (p != null)
			processor = p;
		String lc = value(args, "-lc"); //$NON-NLS-1$
		return lc != null ? "launch configuration " + lc + '\n' : p != null ? "connected to " + p + '\n' : ""; //$NON-NLS-1$ //$NON-NLS-2$
	}

	private String device(List<String> args) {
		if (args.contains("-sd")) { //$NON-NLS-1$
			selected.clear();
			return ""; //$NON-NLS-1$
		}
		int se = args.indexOf("-se"); //$NON-NLS-1$
		if (se >= 0) {
			for (String s : args.subList(se + 1, args.size())) {
				int i = Integer.parseInt(s);
				if (i < 0 || i >= sectorCount())
					return error("no such sector: " + s); //$NON-NLS-1$
				selected.add(Integer.valueOf(i));
			}
			return ""; //$NON-NLS-1$
		}
		if (args.contains("ls")) { //$NON-NLS-1$
			StringBuilder s = new StringBuilder();
			for (Device d : devices)
				s.append(String.format("%s 0x%x 0x%x%n", d.name, Long.valueOf(d.start), Long.valueOf(d.end))); //$NON-NLS-1$
			return s.toString();
		}
		String name = value(args, "-d"); //$NON-NLS-1$
		if (name == null || name.equals("-append")) //$NON-NLS-1$
			name = value(args, "-append"); //$NON-NLS-1$
		int a = args.indexOf("-a"); //$NON-NLS-1$
		String org = value(args, "-o"); //$NON-NLS-1$
		if (name == null || org == null || a < 0 || a + 2 >= args.size())
			return error("usage: fl::device -d [-append] NAME -o ORGANIZATION -a START END"); //$NON-NLS-1$
		Device d = new Device();
		d.name = name;
		d.start = Long.decode(args.get(a + 1)).longValue();
		d.end = Long.decode(args.get(a + 2)).longValue();
		if (!sectors(d, org))
			return error("unknown flash device " + name + " (" + org + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (!args.contains("-append")) //$NON-NLS-1$
			devices.clear();
		devices.add(d);
		selected.clear();
		return String.format("device %s at 0x%x-0x%x, %d sectors%n", name, Long.valueOf(d.start), Long.valueOf(d.end), Integer.valueOf(d.sectors.size())); //$NON-NLS-1$
	}

	/** Reads the device's sectors from its description in the product data (Flash/NAME.xml). */
	private static boolean sectors(Device d, String organization) {
		File file = find(new File(SimFlash.class.getProtectionDomain().getCodeSource().getLocation().getPath()).getParentFile().getParentFile(), d.name + ".xml"); //$NON-NLS-1$
		if (file == null)
			return false;
		String[] org = organization.split("x"); //$NON-NLS-1$
		long multiplier = org.length > 2 ? Long.parseLong(org[2]) : 1;
		try {
			Element sectors = (Element)DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("sectors").item(0); //$NON-NLS-1$
			long next = d.start, count = 0;
			for (Node n = sectors.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n.getNodeName().equals("sectorcount")) //$NON-NLS-1$
					count = Long.decode(n.getTextContent().trim()).longValue();
				else if (n.getNodeName().equals("sectorsize")) { //$NON-NLS-1$
					long size = Long.decode(n.getTextContent().trim()).longValue() * multiplier;
					for (long i = 0; i < count && next <= d.end; i++, next += size)
						d.sectors.add(new long[] { next, Math.min(next + size - 1, d.end) });
				}
			}
			return true;
		}
		catch (Exception e) {
			Engine.log("bad flash device description " + file + ": " + e); //$NON-NLS-1$ //$NON-NLS-2$
			return false;
		}
	}

	private static File find(File dir, String name) {
		File[] files = dir.listFiles();
		if (files == null)
			return null;
		for (File f : files) {
			File found = f.isDirectory() ? find(f, name) : f.getName().equals(name) && dir.getName().equals("Flash") ? f : null; //$NON-NLS-1$
			if (found != null)
				return found;
		}
		return null;
	}

	private int sectorCount() {
		int n = 0;
		for (Device d : devices)
			n += d.sectors.size();
		return n;
	}

	/** A sector of the device list, counted over all its devices. */
	private long[] sector(int index) {
		for (Device d : devices) {
			if (index < d.sectors.size())
				return d.sectors.get(index);
			index -= d.sectors.size();
		}
		return null;
	}

	private String image(List<String> args) {
		String f = value(args, "-f"); //$NON-NLS-1$
		if (f == null)
			return error("usage: fl::image -f FILE [-t TYPE] [-re on -r START END] [-oe on -o OFFSET]"); //$NON-NLS-1$
		imageFile = f;
		imageType = value(args, "-t") != null ? value(args, "-t") : ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		restrictStart = 0;
		restrictEnd = -1;
		if ("on".equals(value(args, "-re")) && args.indexOf("-r") >= 0) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			restrictStart = Long.decode(value(args, "-r")).longValue(); //$NON-NLS-1$
			restrictEnd = Long.decode(args.get(args.indexOf("-r") + 2)).longValue(); //$NON-NLS-1$
		}
		offset = "on".equals(value(args, "-oe")) ? Long.decode(value(args, "-o")).longValue() : 0; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return "image " + f + '\n'; //$NON-NLS-1$
	}

	/**
	 * The image's data (an ELF file's loadable segments, else the whole file from address 0), moved
	 * by the offset and cut to the restricted range and the devices; null when the file can't be read.
	 */
	private List<Image.Segment> imageData() {
		Image elf = imageType.equals("Binary/Raw Format") ? null : Image.read(new File(imageFile)); //$NON-NLS-1$
		List<Image.Segment> in = elf != null ? elf.segments : new ArrayList<Image.Segment>();
		if (in.isEmpty()) {
			try {
				in.add(new Image.Segment(0, Files.readAllBytes(new File(imageFile).toPath())));
			}
			catch (IOException | RuntimeException e) {
				return null;
			}
		}
		List<Image.Segment> out = new ArrayList<Image.Segment>();
		for (Image.Segment s : in)
			for (Device d : devices) {
				long from = Math.max(s.address + offset, restrictEnd < 0 ? d.start : Math.max(d.start, restrictStart));
				long to = Math.min(s.address + offset + s.data.length - 1, restrictEnd < 0 ? d.end : Math.min(d.end, restrictEnd));
				if (from <= to)
					out.add(new Image.Segment(from, java.util.Arrays.copyOfRange(s.data, (int)(from - s.address - offset), (int)(to - s.address - offset + 1))));
			}
		return out;
	}
}
