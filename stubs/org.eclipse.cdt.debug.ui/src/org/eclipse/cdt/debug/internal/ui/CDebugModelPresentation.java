/* Stand-in for Eclipse CDT (org.eclipse.cdt.debug.ui): the C debug model's presentation. */
package org.eclipse.cdt.debug.internal.ui;

import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICFunctionBreakpoint;
import org.eclipse.cdt.debug.core.model.ICLineBreakpoint;
import org.eclipse.cdt.debug.core.model.ICWatchpoint;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.core.model.IValue;
import org.eclipse.debug.internal.ui.DebugUIPlugin;
import org.eclipse.debug.ui.IDebugModelPresentation;
import org.eclipse.debug.ui.IValueDetailListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorInput;

/**
 * The labels of the C debug model's elements (registered in plugin.xml under the model's identifier):
 * a C breakpoint is named by its source file and line, its function, its address or its watched
 * expression, then its ignore count and condition; the other elements keep the platform's labels
 * (null text and image) and details.
 */
public class CDebugModelPresentation extends LabelProvider implements IDebugModelPresentation {

	public void setAttribute(String attribute, Object value) {
	}

	public Image getImage(Object element) {
		return null;
	}

	public String getText(Object element) {
		IBreakpoint breakpoint = element instanceof IMarker
				? DebugPlugin.getDefault().getBreakpointManager().getBreakpoint((IMarker) element)
				: element instanceof IBreakpoint ? (IBreakpoint) element : null;
		if (breakpoint instanceof ICBreakpoint) {
			try {
				return getBreakpointText((ICBreakpoint) breakpoint);
			} catch (CoreException e) {
				DebugUIPlugin.log(e);
			}
		}
		return null;
	}

	private static String getBreakpointText(ICBreakpoint breakpoint) throws CoreException {
		StringBuilder label = new StringBuilder();
		String handle = breakpoint.getSourceHandle();
		if (handle != null && handle.length() > 0)
			label.append(new Path(handle).lastSegment());
		else if (breakpoint.getMarker().getResource() instanceof IFile)
			label.append(breakpoint.getMarker().getResource().getName());
		if (breakpoint instanceof ICAddressBreakpoint)
			append(label, "[address: " + ((ICAddressBreakpoint) breakpoint).getAddress() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
		else if (breakpoint instanceof ICFunctionBreakpoint)
			append(label, "[function: " + ((ICFunctionBreakpoint) breakpoint).getFunction() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
		else if (breakpoint instanceof ICWatchpoint)
			append(label, "at '" + ((ICWatchpoint) breakpoint).getExpression() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
		else if (breakpoint instanceof ICLineBreakpoint)
			append(label, "[line: " + ((ICLineBreakpoint) breakpoint).getLineNumber() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
		if (breakpoint.getIgnoreCount() > 0)
			append(label, "[ignore count: " + breakpoint.getIgnoreCount() + "]"); //$NON-NLS-1$ //$NON-NLS-2$
		String condition = breakpoint.getCondition();
		if (condition != null && condition.length() > 0)
			append(label, "if " + condition); //$NON-NLS-1$
		return label.toString();
	}

	private static void append(StringBuilder label, String part) {
		if (label.length() > 0)
			label.append(' ');
		label.append(part);
	}

	public void computeDetail(IValue value, IValueDetailListener listener) {
		listener.detailComputed(value, DebugUIPlugin.getDefaultLabelProvider().getText(value));
	}

	public IEditorInput getEditorInput(Object element) {
		return null;
	}

	public String getEditorId(IEditorInput input, Object element) {
		return null;
	}
}
