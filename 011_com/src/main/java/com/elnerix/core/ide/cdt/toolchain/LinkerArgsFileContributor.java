/*
 * Builds the object and library part of a link command. It only acts when the tool, or any tool it
 * derives from, has the subclass's linker id. It reads the OBJS_QUOTED, USER_OBJS_QUOTED and LIBS
 * entries from the command macro map and rewrites each path to be relative, either to the
 * ProjDirPath variable or to the output directory. Each path is quoted and the list is wrapped in
 * the subclass prefix and suffix. The result is appended to the command's file arguments, and the
 * command line itself is returned unchanged.
 */
package com.elnerix.core.ide.cdt.toolchain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.cdt.managedbuilder.core.IOutputType;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.runtime.Path;

/**
 * Make the file objects portion of the link command
 * relative to the output directory
 *
 */
public abstract class LinkerArgsFileContributor implements IMakefileGeneratorContributor5
{
	public LinkerArgsFileContributor()
	{
	}

	@Override
	public String convertBuildCmd(ITool tool, String line, ArgumentFileBuilder.BuildCommand bcmd, HashMap cmdMacroMap, HashMap addInfo, CoreIDEMakefileGenerator generator) throws IMakefileGeneratorContributor.NotImplementedException 
	{
		String prjRootPath = generator.getProject().getLocation().toPortableString();
		// For a non-linker tool nothing is appended.
		if (isLinker(tool)) {
			String[] commands = new String[] { 
					"OBJS_QUOTED", 
					"USER_OBJS_QUOTED", 
					"LIBS"};
			StringBuilder sb = new StringBuilder();
			sb.append(getArgsPrefix());
			int argCount = 0;
			for (String command : commands) {
				// A macro missing from the map is skipped, so a link with no user objects still
				// produces the other entries.
				ArrayList ingredients = (ArrayList)cmdMacroMap.get(command);
				if (ingredients == null)
					continue;
				Iterator ing = ingredients.iterator();
				while (ing.hasNext()) {
					// argCount runs across all three macros, so a single space goes before every
					// entry except the very first one.
					if (argCount++ > 0)
						sb.append(" ");
					// Extract the filename argument(s)
					Object next = ing.next();
					String fileName = next.toString();
					// Text ahead of the opening quote is set aside so that only the path is
					// rewritten, and it is put back in front afterwards.
					String prefix = PathUtil.getPrefixBeforeQuotes(fileName);
					if (prefix != null)
						fileName = fileName.substring(prefix.length());
					// Make sure the file name is quoted
					boolean quoted = PathUtil.isQuoted(fileName);
					String relpath;
					// The macro conversion is given a quoted path, while the output-path
					// conversion needs a bare OS path for Path.fromOSString.
					if (shouldRelativizeToMacro()) {
						if (!quoted)
							fileName = PathUtil.quotePath(fileName);
						relpath = VariableRegistry.getDefault().convertToRelativeMakefileFormat(fileName, "ProjDirPath", prjRootPath);
					} else {
						if (quoted)
							fileName = PathUtil.removeQuotes(fileName);
						relpath = generator.getRelativeOutputPath(command, "", Path.fromOSString(fileName.toString()), true, false);
					}
					
					// The rewritten path is quoted again whichever branch made it.
					if (!PathUtil.isQuoted(relpath))
						relpath = PathUtil.quotePath(relpath);
					if (prefix != null)
						relpath = prefix + relpath;
					sb.append(relpath);
				}
			}
			sb.append(getArgsSuffix());
			// The leading space keeps this block apart from any file arguments already present.
			bcmd.fileArguments += " " + sb.toString();
		}

		return line;

	}

	@Override
	public IOutputType[] generateAllTarget(CoreIDEMakefileGenerator generator, StringBuffer buffer, String target, ITool tool) throws IMakefileGeneratorContributor.NotImplementedException 
	{
		throw new IMakefileGeneratorContributor.NotImplementedException();
	}

	protected abstract String getArgsSuffix();

	protected abstract String getArgsPrefix();

	protected abstract String getLinkerId();

	protected boolean shouldRelativizeToMacro()
	{
		return true;
	}

	/**
	 * Returns true if the tool or any ancestor in its getSuperClass chain has the id from
	 * getLinkerId, and false for a null tool.
	 */
	private boolean isLinker(ITool tool)
	{
		ITool curr = tool;
		while (curr != null) {
			if (curr.getId().equals(getLinkerId()))
				return true;
			curr = curr.getSuperClass();
		}
		return false;
	}

}
