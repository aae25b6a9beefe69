package com.elnerix.analysis.utils;

import com.elnerix.analysis.AnalysisPlugin;
import com.elnerix.analysis.ConfigType;
import com.elnerix.analysis.analysispoints.AddressTracepoint;
import com.elnerix.analysis.analysispoints.LineTracepoint;
import com.elnerix.analysis.analysispoints.Tracepoint;
import com.elnerix.analysis.analysispoints.model.IAddressTracepoint;
import com.elnerix.analysis.analysispoints.model.IAnalysispoint;
import com.elnerix.analysis.analysispoints.model.ILineTracepoint;
import com.elnerix.analysis.analysispoints.model.ITracepoint;
import com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryAccessType;

import java.io.File;
import java.math.BigInteger;
import java.net.URL;
import java.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Utility class to share different functions.
 */
public class Util
{
	
	/**
	 * 0xFFFFFFFF, or 4294967295, is the largest unsigned 32-bit value. MAX_UNSIGNED_INT1 below is
	 * 2^32 = 4294967296.
	 */
	public static final long MAX_UNSIGNED_INT = Long.valueOf("FFFFFFFF", 16);
	private static final long MAX_UNSIGNED_INT1 = Long.valueOf("FFFFFFFF", 16) + 1;
	
	private Util() {}

	/**
	 * Returns the URL of the given resource.
	 * @param name Name of the resource, relative to this class.
	 * @return URL of the resource, or <code>null</code> if not found.
	 */
	public static URL getURL(String name)
	{
		// A name without a leading "/" is resolved against this class's package. One with it is
		// resolved from the classpath root.
		URL imgURL = Util.class.getResource(name);
		return imgURL;		
	}
	
	/**
	 * Returns a file pointing to the directory from where Eclipse was 
	 * invoked.
	 * 
	 * @return Current Eclipse directory.
	 */
	public static File getUserDir()
	{
		try
		{
			String curDir = System.getProperty("user.dir");
			// An unset or empty property yields null rather than a File for an empty path.
			if(curDir == null || curDir.equals(""))
				return null;
			
			return new File(curDir);
		}
		catch(NullPointerException ex)
		{
			return null;
		}
	}

	/**
	 * Converts an array of byte[] to an array of String.
	 * 
	 * @param bytes Array of bytes to convert.
	 * @return Corresponding array of String equivalents.
	 */
	public static String[] bytesArrayToStringArray(byte[][] bytes)
	{
		// Null gives null here, while stringArrayToBytesArray turns null into an empty array. A
		// null element throws NullPointerException.
		if (bytes == null)
			return null;
		
		// Convert byte[] to String and return them.
		String[] strs = new String[bytes.length];
		for (int i = 0; i < bytes.length; i++)
		{
			// This uses the platform default charset, the same one getBytes uses in
			// stringArrayToBytesArray. A String to bytes to String round trip on one platform
			// keeps text that charset can encode.
			strs[i] = new String(bytes[i]);
		}
		return strs;
	}

	/**
	 * Converts an array of String to an array of byte[].
	 * 
	 * @param strs Array of Strings to convert.
	 * @return Corresponding array of byte[] equivalents.
	 */
	public static byte[][] stringArrayToBytesArray(String[] strs)
	{
		if (strs == null)
			return new byte[0][0];
		
		// Convert String to byte[] and return them.
		byte[][] bytes = new byte[strs.length][];
		for (int i = 0; i < strs.length; i++)
		{
			bytes[i] = strs[i].getBytes();
		}
		return bytes;
	}

	/**
	 * Converts a long integer value to the corresponding, unsigned
	 * integer value if it is in the valid range. Throws an exception 
	 * otherwise.
	 * 
	 * @param val Value to convert to unsigned integer.
	 * @throws NumberFormatException If val is not in valid range.
	 */
	public static int longToUnsignedInt(long val) throws NumberFormatException
	{
		// The cast keeps the low 32 bits: 4294967295 becomes -1 and 2147483648 becomes
		// Integer.MIN_VALUE. Negative values and values above MAX_UNSIGNED_INT throw.
		if(val >= 0 && val <= MAX_UNSIGNED_INT)
			return (int)val;
		
		String[] args = {""+val};
		throw new NumberFormatException(AnalysisPlugin.getMessageResourceBundle().getFormatString("error.probe.numFormatErr", args));
	}

	/**
	 * Converts an int value to the corresponding, unsigned long
	 * integer value.
	 * 
	 * @param val Value to convert to unsigned long integer.
	 */
	public static long unsignedIntToLong(int val)
	{
		// Undoes longToUnsignedInt: -1 gives 4294967296 - 1 = 4294967295, and Integer.MIN_VALUE
		// gives 2147483648. Non-negative values pass unchanged.
		if(val < 0)
			return MAX_UNSIGNED_INT1 + val;
		
		return val;
	}
	
	/**
	 * Returns a string summarizing the specified analysis point for 
	 * display purposes. The contents of the string are as follows:
	 * <ul>
	 * <li>The source position represented by the tracepoint.</li>
	 * <li>The line number or address where the tracepoint is installed.</li>
	 * <li>The trace action of the tracepoint.</li>
	 * <li>The memory access type (<code>RW</code>, <code>R</code> or <code>W</code>), 
	 *     if known.</li>
	 * </ul>
	 * Analysis points other than address or line tracepoints give an empty string.
	 * @param analysispoint The analysis point whose textual content to generate.
	 * @param qualified <code>true</code> if the source name is to be fully 
	 *     qualified, <code>false</code> if only the last segment is used.
	 * @throws CoreException
	 */
	public static String getAnalysispointText(IAnalysispoint analysispoint, boolean qualified) throws CoreException 
	{		
		if(analysispoint instanceof AddressTracepoint)
			return getAddressTracepointText((AddressTracepoint)analysispoint, qualified);

		if(analysispoint instanceof LineTracepoint)
			return getLineTracepointText((LineTracepoint)analysispoint, qualified);
		
		// Every other analysis point type gives an empty string, never null.
		return "";
	}

	
	/**
	 * Returns text describing the specified line tracepoint for display purposes. 
	 * 
	 * @param tracepoint tracepoint whose text to generate
	 * @param qualified <code>true</code> if the source name is to be fully qualified,
	 * <code>false</code> if not
	 */
	protected static String getLineTracepointText(ILineTracepoint tracepoint, boolean qualified) throws CoreException 
	{
		// The append order fixes the order of parts in the label. Every part after the source name
		// starts with a space. appendType, appendIgnoreCount and appendCondition add nothing as
		// written.
		StringBuffer label = new StringBuffer();
		appendSourceName(tracepoint, label, qualified);
		appendType(tracepoint, label);
		appendLineNumber(tracepoint, label);
		appendIgnoreCount(tracepoint, label);
		appendCondition(tracepoint, label);
		appendTraceAction(tracepoint, label);
		appendRWAction(tracepoint, label);
		return label.toString();
	}
	
	protected static String getAddressTracepointText(IAddressTracepoint tracepoint, boolean qualified) throws CoreException 
	{
		StringBuffer label = new StringBuffer();
		appendSourceName(tracepoint, label, qualified);
		appendType(tracepoint, label);
		appendAddress(tracepoint, label);
		appendIgnoreCount(tracepoint, label);
		appendCondition(tracepoint, label);
		appendTraceAction(tracepoint, label);
		appendRWAction(tracepoint, label);
		return label.toString();
	}
	
	protected static StringBuffer appendSourceName(ITracepoint analysispoint, StringBuffer label, boolean qualified) throws CoreException {
		String handle = analysispoint.getSourceHandle();
		if (!isEmpty(handle)) {
			IPath path = new Path(handle);
			// A handle that is not a valid path adds nothing. Qualified names use the OS-specific
			// full path, otherwise only the last segment.
			if (path.isValidPath(handle)) {
				label.append(qualified ? path.toOSString() : path.lastSegment());
			}
		}
		
		return label;
	}

	protected static StringBuffer appendLineNumber(ILineTracepoint analysispoint, StringBuffer label) throws CoreException {
		int lineNumber = analysispoint.getLineNumber();
		// Line numbers of zero or below are left out.
		if (lineNumber > 0) {
			label.append(' ');
			label.append(MessageFormat.format(
					AnalysisPlugin.getMessageResourceBundle().getString("UtilsAnalysispoint.0"),  //$NON-NLS-1$
					new String[] {Integer.toString(lineNumber)}
				)
			);
		}
		
		return label;
	}
	
	protected static StringBuffer appendAddress(IAddressTracepoint tracepoint, StringBuffer label) throws CoreException 
	{
		try 
		{
			// Unparsable addresses come back as null and add nothing. The value is shown in
			// lowercase hex whatever the input base: "4096" shows as 0x1000 and "0x1F" as 0x1f.
			BigInteger bAddress = decodeAddress(tracepoint.getAddress());
			if (bAddress != null)
			{
				label.append(' ');
				label.append(MessageFormat.format(
						AnalysisPlugin.getMessageResourceBundle().getString("UtilsAnalysispoint.1"),//$NON-NLS-1$
						new String[] { "0x" + bAddress.toString(16) }  //$NON-NLS-1$
				));
			}
		} 
		catch (NumberFormatException e) 
		{
			//cannot obtain breakpoint as address,
			// leave it as default
		}

		return label;
	}
	
	protected static StringBuffer appendAddress(BigInteger address, StringBuffer label) throws CoreException 
	{
		try 
		{
			label.append(' ');
			label.append(MessageFormat.format(
					AnalysisPlugin.getMessageResourceBundle().getString("UtilsAnalysispoint.1"),//$NON-NLS-1$
					"0x" + address.toString(16)  //$NON-NLS-1$
			));
		} 
		catch (NumberFormatException e) 
		{
			//cannot obtain breakpoint as address,
			// leave it as default
		}

		return label;
	}

	protected static StringBuffer appendIgnoreCount(ITracepoint analysispoint, StringBuffer label) throws CoreException {
		return label;
	}
	
	protected static void appendCondition(ITracepoint analysispoint, StringBuffer buffer) throws CoreException {
	}
	
	protected static void appendType(ILineTracepoint tracepoint, StringBuffer buffer) throws CoreException {
	}
	
	protected static void appendTraceAction(ILineTracepoint tracepoint, StringBuffer buffer) throws CoreException {
	
		String traceAction = tracepoint.getTraceAction();
		
		// Matching ignores case, and other actions are shown unchanged. The replacement texts
		// never match a later keyword, so at most one replacement applies.
		if (traceAction.equalsIgnoreCase("start"))
			traceAction = new String ("trigger A");
		if (traceAction.equalsIgnoreCase("stop"))
			traceAction = new String ("trigger B");
		if (traceAction.equalsIgnoreCase("mem"))
			traceAction = new String ("trigger C");
		buffer.append(' ');
		buffer.append(MessageFormat.format(
				AnalysisPlugin.getMessageResourceBundle().getString("UtilsAnalysispoint.6"),
					new String[] {traceAction}
				)
			);
	}
	
	protected static void appendRWAction(ITracepoint tracepoint, StringBuffer buffer) throws CoreException 
	{
		// Tracepoints of other classes get no access text.
		if(tracepoint instanceof Tracepoint)
		{
			Tracepoint tp = (Tracepoint)tracepoint;
		
			String accessString = null;
			
			// if HCS08 then let's assume its both - read and write
			if(tp.getConfigType() == ConfigType.TYPE_HCS08) accessString = "RW";
			
			if(tp.memoryAttributes != null)
			{
				if(tp.memoryAttributes.memoryAccess == MemoryAccessType.READ_WRITE) accessString = "RW";
				else if(tp.memoryAttributes.memoryAccess == MemoryAccessType.READ) accessString = "R";
				else if(tp.memoryAttributes.memoryAccess == MemoryAccessType.WRITE) accessString = "W";
			}
	
			if(accessString != null)
			{
				buffer.append(' ');
				buffer.append(MessageFormat.format(
						AnalysisPlugin.getMessageResourceBundle().getString("UtilsAnalysispoint.7"),
						new String[] {accessString}));
			}
		}
	}
		
	private static boolean isEmpty(String string) 
	{
		// Whitespace-only strings count as empty.
		return string == null || string.trim().length() == 0;
	}

	private static BigInteger decodeAddress(String string) 
	{
		try 
		{
			// Only a lowercase "0x" prefix means hexadecimal. "0X10" goes to the decimal parse,
			// fails and yields null, as does "0x" alone.
			if (string.startsWith("0x")) { //$NON-NLS-1$
				return new BigInteger(string.substring(2), 16);
			} 
			else 
			{
				// Empty input yields null here rather than reaching new BigInteger("").
				if (string.length() <= 0) {
					return null;
				}
				return new BigInteger(string);
			}
		} 
		catch (NumberFormatException nfe) 
		{
			return null;
		}
	}
	

}
