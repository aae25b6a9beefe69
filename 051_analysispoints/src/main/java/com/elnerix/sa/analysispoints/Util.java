package com.elnerix.sa.analysispoints;

import com.elnerix.sa.analysispoints.model.IAnalysispoint;
import com.elnerix.sa.analysispoints.model.IDisassemblyTracepoint;
import com.elnerix.sa.analysispoints.model.ITracepoint;

import java.io.File;
import java.math.BigInteger;
import java.net.URL;
import java.text.MessageFormat;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * This is a class with utility methods.
 */
public class Util {

    /** Highest 32-bit unsigned integer */
    final public static long MAX_UNSIGNED_INT = Long.valueOf("FFFFFFFF", 16); //$NON-NLS-1$

    /** MAX_UNSIGNED_INT + 1 */
    final private static long MAX_UNSIGNED_INT_PLUS_ONE = Long.valueOf("FFFFFFFF", 16) + 1; //$NON-NLS-1$

    private Util() {
	// utility class
    }

    /**
     * Returns the URL of a resource located relative to this class.
     * 
     * @param name
     * @return
     */
    public static URL getURL(String name) {
	// A name without a leading "/" is resolved relative to this class's package. The result is
	// null when no such resource exists.
	URL imgURL = Util.class.getResource(name);

	return imgURL;
    }

    /**
     * Return a File representing the current working directory.
     * 
     * @return A File representing the current working directory, null if unable to get it.
     */
    public static File getUserDir() {

	try {
	    String curDir = System.getProperty("user.dir"); //$NON-NLS-1$
	    // An empty user.dir value is treated the same as a missing one.
	    if ((curDir == null) || curDir.equals("")) { //$NON-NLS-1$
		return null;
	    }
	    return new File(curDir);
	} catch (NullPointerException e) {
	    return null;
	}
    }

    /**
     * if bytes == null return null otherwise, creates and returns an array of strings, converting each byte array into a string (the string class includes a
     * constructor to do this)
     * 
     * @param bytes
     * @return
     */
    public static String[] bytesArrayToStringArray(byte[][] bytes) {
	// A null input gives null here, while stringArrayToBytesArray turns null into an empty array.
	// Both directions use the platform default charset.
	if (bytes == null) {
	    return null;
	}

	String[] strs = new String[bytes.length];
	for (int i = 0; i < bytes.length; i++) {
	    strs[i] = new String(bytes[i]);
	}
	return strs;
    }

    /**
     * If strs == null return empty matrix otherwise, output a matrix containing the strings' characters each string instance has getBytes converter method.
     * 
     * @param strs
     * @return
     */
    public static byte[][] stringArrayToBytesArray(String[] strs) {

	if (strs == null) {
	    return new byte[0][0];
	}

	byte[][] bytes = new byte[strs.length][];
	for (int i = 0; i < strs.length; i++) {
	    bytes[i] = strs[i].getBytes();
	}
	return bytes;
    }

    /**
     * If val is within [0;0xFFFFFFFF] will truncate to an int otherwise will throw a NumberFormatException
     * 
     * @param val
     * @return
     * @throws NumberFormatException
     */
    public static int longToUnsignedInt(long val) throws NumberFormatException {
	// Accepted range is 0 to 4294967295 inclusive. Anything outside fails, with a message taken
	// from the plug-in bundle, instead of wrapping.
	if (val < 0 || val > Util.MAX_UNSIGNED_INT) {
	    String[] o = { Long.toString(val) };
	    throw new NumberFormatException(AnalysispointsPlugin.getMessageResourceBundle().getFormatString("error.probe.numFormatErr", o)); //$NON-NLS-1$
	} else {
	    // The cast keeps the low 32 bits, so values above 0x7FFFFFFF come back negative
	    // (0xFFFFFFFF gives -1). unsignedIntToLong reverses this.
	    return (int) val;
	}
    }

    /**
     * Converts a signed int representation of the unsigned int to the signed long of that unsigned int
     * 
     * @param val
     * @return
     */
    public static long unsignedIntToLong(int val) {
	if (val < 0) {
	    // A negative int here stands for an unsigned value above 0x7FFFFFFF, and adding 2^32
	    // recovers it. For example, -1 becomes 4294967296 - 1 = 4294967295 (0xFFFFFFFF), and
	    // Integer.MIN_VALUE becomes 2147483648.
	    return MAX_UNSIGNED_INT_PLUS_ONE + val;
	} else {
	    return val;
	}
    }

    /**
     * Returns an analysispoint's text.
     * <P>
     * 
     * @param analysispoint
     *            the <code>IAnalysispoint</code> the text of which should be retrieved
     * @param qualified
     *            if <code>true</code>, the tracepoint's label will display all path segments; otherwise it will display only the last segment
     * @return the analysispoint's text, or an empty string if it is not a tracepoint
     * @exception CoreException
     *                if anything goes wrong
     */

    public static String getAnalysispointText(IAnalysispoint analysispoint, boolean qualified) throws CoreException {
	// IDisassemblyTracepoint is passed on as an ITracepoint below, so it is a subtype. It must be
	// tested first, or disassembly tracepoints would take the source-line branch.
	if (analysispoint instanceof IDisassemblyTracepoint) {
	    return getAddressTracepointText((IDisassemblyTracepoint) analysispoint, qualified);
	} else if (analysispoint instanceof ITracepoint) {
	    return getTracepointText((ITracepoint) analysispoint, qualified);
	}

	return ""; //$NON-NLS-1$
    }

    /**
     * Returns a tracepoint's text.
     * <P>
     * 
     * @param tracepoint
     *            the <code>ITracepoint</code> the text of which should be retrieved
     * @param qualified
     *            if <code>true</code>, the tracepoint's label will display all path segments; otherwise it will display only the last segment
     * @return the tracepoint's text
     * @exception CoreException
     *                if anything goes wrong
     */
    protected static String getTracepointText(ITracepoint tracepoint, boolean qualified) throws CoreException {
	// Label order is source name, type, address, line number, action. Every part after the source
	// name starts with one space, so a label without a source name begins with a space.
	StringBuffer label = new StringBuffer();
	appendSourceName(tracepoint, label, qualified);
	appendType(tracepoint, label);
	// The empty, "0" and "0x0" spellings are filtered out as text before parsing, because
	// decodeAddress throws NumberFormatException on an empty string. Other zero spellings such as
	// "0x00" are caught by the numeric check. A non-numeric address throws from here uncaught.
	if (!tracepoint.getAddress().equals("") && !tracepoint.getAddress().equals("0x0") && !tracepoint.getAddress().equals("0")) { //$NON-NLS-3$ //$NON-NLS-2$
	    BigInteger addr = decodeAddress(tracepoint.getAddress());
	    if (!addr.equals(BigInteger.valueOf(0))) {
		// The address is re-rendered as lowercase hex, so "4096" and "0x1000" both show as 0x1000.
		appendAddress(addr, label);
	    }
	}
	appendLineNumber(tracepoint, label);
	appendTraceAction(tracepoint, label);
	return label.toString();
    }

    /**
     * Returns a tracepoint's text.
     * <P>
     * 
     * @param tracepoint
     *            the <code>IDisassemblyTracepoint</code> the text of which should be retrieved
     * @param qualified
     *            if <code>true</code>, the tracepoint's label will display all path segments; otherwise it will display only the last segment
     * @return the tracepoint's text
     * @exception CoreException
     *                if anything goes wrong
     */
    protected static String getAddressTracepointText(IDisassemblyTracepoint tracepoint, boolean qualified) throws CoreException {
	StringBuffer label = new StringBuffer();
	appendSourceName(tracepoint, label, qualified);
	appendType(tracepoint, label);
	// Unlike the source-line form, the address string is shown as stored, without parsing, and no
	// line number is added.
	appendAddress(tracepoint, label);
	appendTraceAction(tracepoint, label);
	return label.toString();
    }

    /**
     * Appends the source name of the tracepoint which should be retrieved to the label buffer
     * 
     * @param analysispoint
     *            the tracepoint whose source name should be retrieved
     * @param label
     *            the label buffer to which the source name should be appended
     * @param qualified
     *            if <code>true</code>, the tracepoint's label will display all path segments; otherwise it will
     *            display only the last segment
     * @exception CoreException
     *                if anything goes wrong
     */
    protected static StringBuffer appendSourceName(ITracepoint analysispoint, StringBuffer label, boolean qualified) throws CoreException {
	String handle = analysispoint.getSourceHandle();
	if (!isEmpty(handle)) {
	    IPath path = new Path(handle);
	    // A handle that is not a valid path adds nothing. In qualified mode the full OS path is
	    // shown, otherwise only the last segment.
	    if (path.isValidPath(handle)) {
		label.append((qualified ? path.toOSString() : path.lastSegment()));
	    }
	}
	return label;
    }

    /**
     * Appends the line number of the tracepoint which should be retrieved to the label buffer
     * 
     * @param analysispoint
     *            the tracepoint whose line number should be retrieved
     * @param label
     *            the label buffer to which the line number should be appended
     * @exception CoreException
     *                if anything goes wrong
     */
    protected static StringBuffer appendLineNumber(ITracepoint analysispoint, StringBuffer label) throws CoreException {
	int lineNumber = analysispoint.getLineNumber();
	// Zero or negative line numbers are left out of the label.
	if (lineNumber > 0) {
	    label.append(' ');
	    label.append(MessageFormat.format(AnalysispointsPlugin.getMessageResourceBundle().getString("UtilsAnalysispoint.0"), //$NON-NLS-1$
		    new Object[] { Integer.toString(lineNumber) }));
	}
	return label;
    }

    /**
     * Appends the address of the tracepoint which should be retrieved to the label buffer
     * 
     * @param analysispoint
     *            the tracepoint whose address should be retrieved
     * @param label
     *            the label buffer to which the address should be appended
     * @exception CoreException
     *                if anything goes wrong
     */
    protected static StringBuffer appendAddress(ITracepoint analysispoint, StringBuffer label) throws CoreException {
	try {
	    label.append(' ');
	    label.append(MessageFormat.format(AnalysispointsPlugin.getMessageResourceBundle().getString("UtilsAnalysispoint.1"), //$NON-NLS-1$
		    new Object[] { analysispoint.getAddress() }));
	} catch (NumberFormatException e) {
	    AnalysispointsPlugin.log(e);
	}
	return label;
    }

    /**
     * Appends the given address, in hexadecimal form, to the label buffer
     * 
     * @param address
     *            the address to append
     * @param label
     *            the label buffer to which the address should be appended
     * @exception CoreException
     *                if anything goes wrong
     */
    protected static StringBuffer appendAddress(BigInteger address, StringBuffer label) throws CoreException {
	try {
	    label.append(' ');
	    label.append(MessageFormat.format(AnalysispointsPlugin.getMessageResourceBundle().getString("UtilsAnalysispoint.1"), //$NON-NLS-1$
		    new Object[] { "0x" + address.toString(16) })); //$NON-NLS-1$
	} catch (NumberFormatException e) {
	    AnalysispointsPlugin.log(e);
	}
	return label;
    }

    /**
     * Appends the tracepoint type of the tracepoint which should be retrieved to the label buffer.
     * 
     * @param tracepoint
     *            the tracepoint whose type should be retrieved
     * @param buffer
     *            the label buffer to which the type should be appended
     * @exception CoreException
     *                if anything goes wrong
     */
    protected static void appendType(ITracepoint tracepoint, StringBuffer buffer) throws CoreException {
	String traceType = tracepoint.getTracepointType();
	String message = AnalysispointManagerUtils.getTypeAsString(traceType);

	buffer.append(' ');
	buffer.append(MessageFormat.format(AnalysispointsPlugin.getMessageResourceBundle().getString("UtilsAnalysispoint.5"), new Object[] { message })); //$NON-NLS-1$
    }

    /**
     * Appends the trace action of the tracepoint which should be retrieved to the label buffer
     * 
     * @param tracepoint
     *            the tracepoint whose trace action should be retrieved
     * @param buffer
     *            the label buffer to which the trace action should be appended
     * @exception CoreException
     *                if anything goes wrong
     */
    protected static void appendTraceAction(ITracepoint tracepoint, StringBuffer buffer) throws CoreException {
	final String traceAction = tracepoint.getTraceAction();
	buffer.append(' ');
	buffer.append(MessageFormat.format(AnalysispointsPlugin.getMessageResourceBundle().getString("UtilsAnalysispoint.6"), new Object[] { traceAction })); //$NON-NLS-1$
    }

    private static boolean isEmpty(String string) {
	// A string of only whitespace counts as empty.
	return (string == null || string.trim().length() == 0);
    }

    /**
     * Returns an IResource object in given folder (searched recursively) whose absolute or project-relative path equals filename
     */
    public synchronized static IResource getResourceFromFolder(IFolder folder, String filename) {
	IResource result = null;
	try {
	    // The search is depth-first in member order, and the first match wins. A file matches on
	    // either its absolute portable path or its path relative to its project's location.
	    IResource[] mbs = folder.members();
	    for (int j = 0; j < mbs.length; j++) {
		if (mbs[j].getType() == IResource.FILE) {
		    IPath absolutePath = mbs[j].getLocation();
		    if (absolutePath.toPortableString().equals(filename) || Util.getRelativePath(mbs[j].getProject().getLocation(), absolutePath).equals(filename)) {
			result = mbs[j];
			break;
		    }

		} else if (mbs[j].getType() == IResource.FOLDER) {
		    result = Util.getResourceFromFolder((IFolder) mbs[j], filename);
		    if (result != null) {
			break;
		    }
		}
	    }
	} catch (CoreException e) {
	    // On failure the error is logged and the result so far is returned, which is null unless a
	    // match was already found.
	    AnalysispointsPlugin.log(e);
	}
	return result;
    }

    /**
     * Returns an IResource object in the resource's project whose absolute or project-relative path equals filename
     */
    public synchronized static IResource getResourceForFilename(IResource resource, String filename) {
	IResource result = null;
	try {
	    // The resource argument is only used to reach its project. The search starts at the
	    // project's top-level members and recurses into folders.
	    IResource[] mbs = resource.getProject().members();
	    for (int j = 0; j < mbs.length; j++) {
		if (mbs[j].getType() == IResource.FILE) {
		    IPath absolutePath = mbs[j].getLocation();
		    if (absolutePath.toPortableString().equals(filename) || Util.getRelativePath(mbs[j].getProject().getLocation(), absolutePath).equals(filename)) {
			result = mbs[j];
			break;
		    }

		} else if (mbs[j].getType() == IResource.FOLDER) {
		    result = Util.getResourceFromFolder((IFolder) mbs[j], filename);
		    if (result != null) {
			break;
		    }
		}
	    }
	} catch (CoreException e) {
	    AnalysispointsPlugin.log(e);
	}
	return result;
    }

    /**
     * Calculate relative path from absolutePath especially against home path
     * 
     * @param home
     *            - used to calculate common path
     * @param absolutePath
     * @return
     */
    public synchronized static String getRelativePath(IPath home, IPath absolutePath) {
	// Example: home /a/b/c and path /a/b/d/f.c share 2 segments. Home has one segment left over,
	// so one "../" is prepended, giving "../d/f.c". With no shared segment the absolute path is
	// returned unchanged.
	int commonSegs = home.matchingFirstSegments(absolutePath);
	if (commonSegs > 0) {
	    String relativePath = ""; //$NON-NLS-1$
	    if (commonSegs < home.segmentCount()) {
		for (int i = 0; i < home.segmentCount() - commonSegs; i++) {
		    relativePath += "../"; //$NON-NLS-1$
		}
	    }
	    // The device is dropped from the remainder so a drive letter cannot end up after "../".
	    relativePath += absolutePath.removeFirstSegments(commonSegs).setDevice(null).toPortableString();
	    return relativePath;
	} else {
	    return absolutePath.toPortableString();
	}
    }

    /**
     * Calculate absolute path using home path
     * 
     * @param home
     *            - containing also root path
     * @param relativePath
     * @return
     */
    public synchronized static String getFullPath(IPath home, IPath relativePath) {
	String[] segments = relativePath.setDevice(null).segments();
	int i = 0;
	// Each leading ".." removes one trailing segment from home. If home runs out of segments
	// first, the result is "".
	while (segments[i].equals("..")) //$NON-NLS-1$
	{
	    if (home.segmentCount() <= 0)
		return ""; //$NON-NLS-1$
	    home = home.removeLastSegments(1);
	    i++;
	}
	String result = home.toPortableString() + relativePath.setDevice(null).makeAbsolute().toPortableString();
	return result;
    }

    /**
     * Convert a string to a BigInteger.
     * 
     * @param string
     * @return
     */
    public synchronized static BigInteger decodeAddress(String string) {
	// Only a lowercase "0x" prefix selects hex: "0x1F" gives 31, while "0X1F" goes to the decimal
	// parse and throws NumberFormatException. A null string throws NullPointerException.
	if (string.startsWith("0x")) { //$NON-NLS-1$
	    return new BigInteger(string.substring(2), 16);
	}
	return new BigInteger(string);

    }

    /**
     * Get the description of the available address analysispoints.
     * 
     * @return
     */
    public synchronized static String[] getAvailableAddressAnalysispoints() {
	final String typeArray[] = { AnalysispointsPlugin.getUIResourceBundle().getString("analysispoints.type.address.software.tracepoint"), //$NON-NLS-1$
		AnalysispointsPlugin.getUIResourceBundle().getString("analysispoints.type.address.hardware.tracepoint") }; //$NON-NLS-1$

	return typeArray;
    }

    /**
     * Get the description of the available analysispoints actions.
     * 
     * @return
     */
    public synchronized static String[] getAvailableAnalysispointsActions() {
	final String typeArray[] = { AnalysispointsPlugin.getUIResourceBundle().getString("analysispoints.action.tracepoint.start"), //$NON-NLS-1$
		AnalysispointsPlugin.getUIResourceBundle().getString("analysispoints.action.tracepoint.stop") }; //$NON-NLS-1$

	return typeArray;
    }

}
