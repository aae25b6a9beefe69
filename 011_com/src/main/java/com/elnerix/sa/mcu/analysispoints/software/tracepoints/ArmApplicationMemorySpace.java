package com.elnerix.sa.mcu.analysispoints.software.tracepoints;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.runtime.CoreException;

/**
 * The memory of an ARM application as its project's linker command file (the first *.lcf of the
 * project) declares it: the zones of the file's MEMORY block, in their order. The status is not OK
 * when the project has no such file or the file declares no zone.
 */
public class ArmApplicationMemorySpace {

	/** The linker command file's keywords. */
	public static final String[] COMMANDS = { "MEMORY", "SECTIONS", "KEEP_SECTION", "ORIGIN", "LENGTH", "AFTER", "ALIGN", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
			"GROUP", "WRITEW", "WRITEB", "WRITEH" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/** A zone line of the MEMORY block: name (attributes) : ORIGIN = ... */
	private static final Pattern ZONE = Pattern.compile("^\\s*([.\\w]+)\\s*\\([^)]*\\)\\s*:\\s*ORIGIN", Pattern.MULTILINE); //$NON-NLS-1$

	private File lcfFile;
	private ArrayList<MemoryZone> memoryZones = new ArrayList<MemoryZone>();
	private boolean statusOK;

	public ArmApplicationMemorySpace(IProject project) throws CoreException, IOException {
		final IResource[] found = new IResource[1];
		project.accept(new IResourceProxyVisitor() {
			public boolean visit(IResourceProxy proxy) {
				if (found[0] == null && proxy.getType() == IResource.FILE && proxy.getName().toLowerCase().endsWith(".lcf")) //$NON-NLS-1$
					found[0] = proxy.requestResource();
				return found[0] == null;
			}
		}, IResource.NONE);
		if (found[0] == null || found[0].getLocation() == null)
			return;
		lcfFile = found[0].getLocation().toFile();
		String text = new String(Files.readAllBytes(lcfFile.toPath()), Charset.defaultCharset());
		int memory = text.indexOf("MEMORY"); //$NON-NLS-1$
		int open = memory < 0 ? -1 : text.indexOf('{', memory);
		int close = open < 0 ? -1 : text.indexOf('}', open);
		if (close < 0)
			return;
		Matcher m = ZONE.matcher(text.substring(open + 1, close));
		while (m.find()) {
			final String name = m.group(1);
			memoryZones.add(new MemoryZone() {
				public Name getName() {
					return new Name() {
						public String getString() {
							return name;
						}
					};
				}
			});
		}
		statusOK = !memoryZones.isEmpty();
	}

	public File getLcfFile() {
		return lcfFile;
	}

	public ArrayList<MemoryZone> getMemoryZones() {
		return memoryZones;
	}

	public boolean isStatusOK() {
		return statusOK;
	}

	public void setStatusOK(boolean ok) {
		statusOK = ok;
	}
}
