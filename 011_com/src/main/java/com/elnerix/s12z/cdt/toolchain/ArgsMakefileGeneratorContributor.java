/*
 * Adds linker file arguments to the makefile build command and declines to produce the all target.
 * When the tool is the linker base tool or derives from it, convertBuildCmd takes the object,
 * user-object and library entries from featureListMap. It turns each entry into a quoted path in
 * makefile format relative to the project, wraps them all in one -Add(...) clause and appends that
 * clause to the command's file arguments. The build tool string comes back unchanged in both
 * branches.
 */
package com.elnerix.s12z.cdt.toolchain;

import com.elnerix.core.ide.cdt.toolchain.ArgumentFileBuilder;
import com.elnerix.core.ide.cdt.toolchain.CoreIDEMakefileGenerator;
import com.elnerix.core.ide.cdt.toolchain.IMakefileGeneratorContributor;
import com.elnerix.core.ide.cdt.toolchain.IMakefileGeneratorContributor5;
import com.elnerix.core.ide.cdt.toolchain.PathUtil;
import com.elnerix.core.ide.cdt.toolchain.VariableRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.cdt.managedbuilder.core.IOutputType;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class ArgsMakefileGeneratorContributor  implements IMakefileGeneratorContributor5 {

    @Override
    public IOutputType[] generateAllTarget(CoreIDEMakefileGenerator generator, StringBuffer buffer, String binName, ITool tool) throws IMakefileGeneratorContributor.NotImplementedException {
	    // Throws on every call, so this contributor never supplies content for the all target.
	    throw new IMakefileGeneratorContributor.NotImplementedException();
    }

    @Override
	public String convertBuildCmd(ITool tool, String buildTool, ArgumentFileBuilder.BuildCommand cmd, HashMap featureListMap, HashMap resultListMap, CoreIDEMakefileGenerator gen) throws IMakefileGeneratorContributor.NotImplementedException {
        // The project's absolute location is the base used when each input path is made relative
        // under ProjDirPath.
        String projectLocation = gen.getProject().getLocation().toPortableString();

	    if (isLinker(tool)) {
            // The order of these ids sets the order inside -Add: objects first, then user objects,
            // then libraries.
            String[] ids = new String[] {"OBJS_QUOTED", "USER_OBJS_QUOTED", "LIBS"};
            StringBuilder params = new StringBuilder("-Add(");
            // The count runs across all three lists, so a space goes only between entries: two
            // objects and one library give -Add("a" "b" "c").
            int pathCnt = 0;
            for (String tmpId : ids) {
                ArrayList flags = (ArrayList) featureListMap.get(tmpId);
                // An absent list is skipped, and if all three are absent the empty clause -Add()
                // is still appended.
                if (flags == null) {
                    continue;
                }
                Iterator iter = flags.iterator();
                while (iter.hasNext()) {
                    if (pathCnt > 0) {
                        params.append(" ");
                    }
                    Object next = iter.next();
                    // Entries that are not paths are treated as strings that may be quoted, and
                    // the quotes are stripped before parsing so they don't end up inside the path.
                    if (!(next instanceof IPath)) {
                        next = PathUtil.removeQuotes(next.toString());
                        next = Path.fromOSString(next.toString());
                    }
                    String srcRelative = VariableRegistry.getDefault().convertToRelativeMakefileFormat(((IPath) next).toPortableString(), "ProjDirPath", projectLocation);
                    params.append("\"" + srcRelative + "\"");
                    pathCnt++;
                }
            }
            params.append(")");
            // The clause is appended after a space to the existing file arguments, so it follows
            // whatever the command already holds.
            cmd.fileArguments = cmd.fileArguments + " " + params.toString();
            return buildTool;
        }
        return buildTool;
	}

    /**
     * Walks up the superclass chain until it runs out, so a tool derived from the linker base id
     * also counts as a linker.
     */
    private boolean isLinker(ITool tool) {
        while (null != tool) {
            if (tool.getId().equals("com.elnerix.s12z.toolchain.linker.base")) {
                return true;
            }
            tool = tool.getSuperClass();
        }
        return false;
    }

}
