/*
 * Writes an Eclipse resource change event to standard output as readable text. dumpEvent prints a
 * header with the event's resource, source and type name, then hands the root delta to
 * printResourceDelta, which prints one block per delta and recurses into the affected children,
 * indenting three more spaces per level. The small converters turn the kind and flag bit masks
 * into names joined by '|'. They use addDelimiter so the first name carries no leading bar. No
 * state is kept between calls.
 */
package com.elnerix.startup;

import java.util.Formatter;

import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.IPath;

public final class ResChangeEventDumper 
{
	/**
	 * Adds a bar only after text already present, so two set bits read "ADDED|CHANGED" with no
	 * leading bar.
	 */
	private static void addDelimiter(StringBuffer str)
	{
		if (str.length()>0) str.append('|');
	}
	
	/**
	 * Kind values are bits that can combine. NO_CHANGE is returned by name first because no bit
	 * test below would match it, and a value with only unlisted bits gives an empty string.
	 */
	private static String deltaKindToString(int kind)
	{
		if (kind == IResourceDelta.NO_CHANGE) return "NO_CHANGE";
		StringBuffer str = new StringBuffer();
		if ((kind & IResourceDelta.ADDED) != 0){str.append("ADDED");}
		if ((kind & IResourceDelta.REMOVED) != 0) {addDelimiter(str); str.append("REMOVED");}
		if ((kind & IResourceDelta.CHANGED) != 0) {addDelimiter(str); str.append("CHANGED");}
		if ((kind & IResourceDelta.ADDED_PHANTOM) != 0) {addDelimiter(str); str.append("ADDED_PHANTOM");}
		if ((kind & IResourceDelta.REMOVED_PHANTOM) != 0){addDelimiter(str); str.append("REMOVED_PHANTOM");}

		return str.toString();
	}
	
	private static String changeTypeToString(int type)
	{
		// An unknown type fails the assertion only when assertions are enabled; otherwise the
		// header shows an empty type name.
		switch (type)
		{
		case IResourceChangeEvent.POST_CHANGE: return "POST_CHANGE";
		case IResourceChangeEvent.PRE_CLOSE: return "PRE_CLOSE";
		case IResourceChangeEvent.PRE_DELETE:	return "PRE_DELETE";
		case IResourceChangeEvent.PRE_BUILD: return "PRE_BUILD";
		case IResourceChangeEvent.POST_BUILD: return "POST_BUILD";
		}
		assert (false) : "unexpected resource change evebt type";
		return "";
	}
	
	/**
	 * Zero flags, or only bits not listed here, give an empty string in the block's flags line.
	 */
	private static String deltaFlagsToString(int flags)
	{
		StringBuffer str = new StringBuffer();
		if ((flags & IResourceDelta.CONTENT) != 0) {str.append("CONTENT");}
		if ((flags & IResourceDelta.DESCRIPTION) != 0) {addDelimiter(str); str.append("DESCRIPTION");}
		if ((flags & IResourceDelta.ENCODING) != 0) {addDelimiter(str); str.append("ENCODING");}
		if ((flags & IResourceDelta.OPEN) != 0) {addDelimiter(str); str.append("OPEN");}
		if ((flags & IResourceDelta.MOVED_TO) != 0) {addDelimiter(str); str.append("MOVED_TO");}
		if ((flags & IResourceDelta.MOVED_FROM) != 0) {addDelimiter(str); str.append("MOVED_FROM");}
		if ((flags & IResourceDelta.TYPE) != 0) {addDelimiter(str); str.append("TYPE");}
		if ((flags & IResourceDelta.SYNC) != 0) {addDelimiter(str); str.append("SYNC");}
		if ((flags & IResourceDelta.MARKERS) != 0) {addDelimiter(str); str.append("MARKERS");}
		if ((flags & IResourceDelta.REPLACED) != 0) {addDelimiter(str); str.append("REPLACED");}
		return str.toString();
	}
	
	private static void printResourceDelta(IResourceDelta delta, int depth)
	{
		// The Formatter has no destination, so it builds its text in memory and toString returns
		// that text for the println below.
		Formatter fmt = new Formatter();
		StringBuffer indent = new StringBuffer();
		// Example: depth 2 gives six spaces before every line of this delta's block, so children
		// sit under their parent.
		for (int i=0; i<depth; ++i) indent.append("   ");
		IResourceDelta children[] = delta.getAffectedChildren();
		IResource resource = delta.getResource();
		
		String flags = ResChangeEventDumper.deltaFlagsToString(delta.getFlags());
		IPath fullpath = delta.getFullPath();
		String kind = deltaKindToString(delta.getKind());		
		IMarkerDelta[] markerDeltas = delta.getMarkerDeltas();
		IPath relpath = delta.getProjectRelativePath();
		String movedStr = "";
		// MOVED_FROM is checked first, so it wins when both move bits are set. The extra line
		// starts with a newline and the indent so it lines up with the block.
		if ((delta.getFlags() & IResourceDelta.MOVED_FROM) != 0)
			movedStr = "\n" + indent + "movedFrom = " + delta.getMovedFromPath();
		else
			if ((delta.getFlags() & IResourceDelta.MOVED_TO) != 0)
				movedStr = "\n" + indent + "movedTo = " + delta.getMovedToPath();
			
		fmt = fmt.format( indent + "--------------------------\n"
						+ indent +	"resource = %s\n"
						+ indent +	"flags = %s\n"
						+ indent +	"kind = %s\n"
						+ indent +	"fullpath = %s\n"
						+ indent +	"relpath = %s\n"
						+ indent +	"marerDeltas size = %d %s",
						resource, flags, kind, fullpath, relpath, markerDeltas.length, movedStr);
		System.out.println(fmt.toString());
		// Children are printed after the parent's block, giving a depth-first listing whose
		// recursion depth matches the tree depth.
		for (IResourceDelta child : children)
		{
			printResourceDelta(child, depth + 1);
		}
	}
	
	
	
	public static void dumpEvent(IResourceChangeEvent event)
	{
		Formatter fmt = new Formatter();		
		fmt = fmt.format("=================================\n" +
				"Resource change. resource = %s, source = %s, type = %s\n" +
				"Deltas:",
				event.getResource(),
				event.getSource(),
				ResChangeEventDumper.changeTypeToString(event.getType()));
		System.out.println(fmt.toString());
		
		//start from the root
		IResourceDelta delta = event.getDelta();
		// A null delta prints only the header.
		if (delta != null) ResChangeEventDumper.printResourceDelta(delta, 0);
		return;
	}
}
