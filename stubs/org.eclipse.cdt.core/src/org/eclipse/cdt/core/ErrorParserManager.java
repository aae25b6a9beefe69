/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;

/**
 * Takes a build tool's output line by line and hands each line to the error parsers named, in
 * order, until one takes it; the parsers report problems back through the marker generator.
 */
public class ErrorParserManager extends OutputStream {
	private final IProject project;
	private final IMarkerGenerator markerGenerator;
	private final List<IErrorParser> parsers = new ArrayList<IErrorParser>();
	private final StringBuilder line = new StringBuilder();
	private final StringBuilder errorMsg = new StringBuilder();
	private boolean errorMsgComplete;
	private Map<String, List<IFile>> filesByName;

	public ErrorParserManager(IProject project, IMarkerGenerator markerGenerator, String[] parsersIDs) {
		this.project = project;
		this.markerGenerator = markerGenerator;
		for (String id : parsersIDs) {
			IErrorParser p = createErrorParser(id);
			if (p != null)
				parsers.add(p);
		}
	}

	/** Creates the error parser contributed to org.eclipse.cdt.core.ErrorParser under the id. */
	public static IErrorParser createErrorParser(String id) {
		IExtension ext = Platform.getExtensionRegistry().getExtension(CCorePlugin.PLUGIN_ID, CCorePlugin.ERROR_PARSER_SIMPLE_ID, id);
		if (ext == null)
			return null;
		for (IConfigurationElement e : ext.getConfigurationElements()) {
			try {
				return (IErrorParser) e.createExecutableExtension("class"); //$NON-NLS-1$
			} catch (CoreException ex) {
				CCorePlugin.log(ex.getStatus());
			}
		}
		return null;
	}

	public IProject getProject() {
		return project;
	}

	public synchronized void write(int b) throws IOException {
		if (b == '\n') {
			processLine(line.toString());
			line.setLength(0);
		} else if (b != '\r') {
			line.append((char) b);
		}
	}

	public synchronized void write(byte[] b, int off, int len) throws IOException {
		String s = new String(b, off, len);
		for (int i = 0; i < s.length(); i++)
			write(s.charAt(i));
	}

	/** Hands the line to each parser in turn until one takes it. */
	public void processLine(String l) {
		for (IErrorParser p : parsers)
			if (p.processLine(l, this))
				return;
	}

	public synchronized void close() throws IOException {
		if (line.length() > 0) {
			processLine(line.toString());
			line.setLength(0);
		}
		for (IErrorParser p : parsers)
			if (p instanceof IErrorParser3)
				((IErrorParser3) p).flush(this);
	}

	/** The project's file of this name; with several, the first one found (see isConflictingName). */
	public IFile findFileName(String fileName) {
		List<IFile> l = files().get(new Path(fileName).lastSegment());
		if (l == null)
			return null;
		IPath p = new Path(fileName);
		for (IFile f : l)
			if (f.getProjectRelativePath().toString().endsWith(p.toString()))
				return f;
		return p.segmentCount() > 1 ? null : l.get(0);
	}

	/** Whether the project holds several files of this name. */
	public boolean isConflictingName(String fileName) {
		List<IFile> l = files().get(new Path(fileName).lastSegment());
		return l != null && l.size() > 1;
	}

	/** The workspace file at this path, absolute or relative to the project. */
	public IFile findFilePath(String filePath) {
		IPath p = new Path(filePath);
		if (!p.isAbsolute() && project.getLocation() != null)
			p = project.getLocation().append(p);
		IFile f = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(p);
		return f != null && f.exists() ? f : null;
	}

	public void generateMarker(IResource file, int lineNumber, String desc, int severity, String varName) {
		generateExternalMarker(file, lineNumber, desc, severity, varName, null);
	}

	public void generateExternalMarker(IResource file, int lineNumber, String desc, int severity, String varName,
			IPath externalPath) {
		markerGenerator.addMarker(new ProblemMarkerInfo(file != null ? file : project, lineNumber, desc, severity, varName,
				externalPath));
	}

	/** Keeps a line of the message being read, for parsers that read a message over several lines. */
	public void addErrorMsgLine(String msgLine) {
		if (errorMsgComplete) {
			errorMsg.setLength(0);
			errorMsgComplete = false;
		}
		errorMsg.append(msgLine).append('\n');
	}

	public void setErrorMsgComplete(boolean complete) {
		errorMsgComplete = complete;
	}

	public String getErrorMsg() {
		return errorMsg.toString();
	}

	private synchronized Map<String, List<IFile>> files() {
		if (filesByName == null) {
			final Map<String, List<IFile>> m = new HashMap<String, List<IFile>>();
			try {
				project.accept(new IResourceProxyVisitor() {
					public boolean visit(IResourceProxy proxy) {
						if (proxy.getType() == IResource.FILE) {
							List<IFile> l = m.get(proxy.getName());
							if (l == null)
								m.put(proxy.getName(), l = new ArrayList<IFile>());
							l.add((IFile) proxy.requestResource());
						}
						return true;
					}
				}, IResource.NONE);
			} catch (CoreException e) {
				CCorePlugin.log(e.getStatus());
			}
			filesByName = m;
		}
		return filesByName;
	}
}
