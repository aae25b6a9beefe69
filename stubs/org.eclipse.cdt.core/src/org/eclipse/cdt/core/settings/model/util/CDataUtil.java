/* Stand-in for Eclipse CDT (org.eclipse.cdt.core): only the members this project calls. */
package org.eclipse.cdt.core.settings.model.util;

import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.core.runtime.IPath;

public class CDataUtil {
	/** Whether the project-relative path lies outside every entry or under one of an entry's exclusions. */
	public static boolean isExcluded(IPath path, ICSourceEntry[] entries) {
		if (entries == null)
			return false;
		for (ICSourceEntry e : entries) {
			IPath root = e.getFullPath().removeFirstSegments(1);
			if (!root.isPrefixOf(path))
				continue;
			IPath rel = path.removeFirstSegments(root.segmentCount());
			boolean excluded = false;
			for (IPath x : e.getExclusionPatterns())
				if (x.isPrefixOf(rel))
					excluded = true;
			if (!excluded)
				return false;
		}
		return true;
	}
}
