/* Stand-in for Eclipse CDT (org.eclipse.cdt.ui): only the members this project calls. */
package org.eclipse.cdt.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.model.CModelException;
import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.core.model.IInclude;
import org.eclipse.cdt.core.model.ITranslationUnit;

/** The include directives of a translation unit. */
public class IncludesGrouping extends CElementGrouping {
	private final ITranslationUnit tu;

	public IncludesGrouping(ITranslationUnit tu) {
		super(INCLUDES_GROUPING);
		this.tu = tu;
	}

	public ITranslationUnit getTranslationUnit() {
		return tu;
	}

	public Object[] getChildren(Object object) {
		List<ICElement> l = new ArrayList<ICElement>();
		try {
			for (ICElement e : tu.getChildren())
				if (e instanceof IInclude)
					l.add(e);
		} catch (CModelException e) {
		}
		return l.toArray();
	}

	public String getLabel(Object object) {
		return "include directives"; //$NON-NLS-1$
	}

	public Object getParent(Object object) {
		return tu;
	}

	public boolean equals(Object o) {
		return o instanceof IncludesGrouping && ((IncludesGrouping) o).tu.equals(tu);
	}

	public int hashCode() {
		return tu.hashCode();
	}
}
