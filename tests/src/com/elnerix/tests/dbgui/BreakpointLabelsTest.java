/*
 * Checks the labels the Breakpoints view gives to line, function and address breakpoints set
 * through a scripting Session. The test makes a project with a four-line main.c, sets one
 * breakpoint of each kind, opens the view and polls its top-level tree items until all three
 * expected labels appear; extra items do not fail it. cleanUp removes every breakpoint of the CDT
 * debug model, not only these three, and then deletes the project.
 */
package com.elnerix.tests.dbgui;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IBreakpointManager;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.debug.ui.IDebugView;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.junit.After;
import org.junit.Test;

import com.elnerix.debug.scripting.Session;

/**
 * The Breakpoints view names the C breakpoints that a script sets (the debugger scripting API) as
 * CDT names them: by their file and line, their function, their address (and condition).
 */
public class BreakpointLabelsTest {
	private IProject project;

	@After
	public void cleanUp() throws Exception {
		IBreakpointManager manager = DebugPlugin.getDefault().getBreakpointManager();
		manager.removeBreakpoints(manager.getBreakpoints(CDIDebugModel.getPluginIdentifier()), true);
		if (project != null)
			project.delete(true, null);
	}

	@Test
	public void theBreakpointsViewNamesLineFunctionAndAddressBreakpoints() throws Exception {
		project = ResourcesPlugin.getWorkspace().getRoot().getProject("labels");
		project.create(null);
		project.open(null);
		project.getFile("main.c").create(new ByteArrayInputStream("int main(void)\n{\n\treturn 0;\n}\n".getBytes()), true, null);
		Session session = new Session();
		// Paths are workspace paths that start with the project name, so they resolve to the
		// main.c just created.
		session.bp.setLineBreakpoint(null, "/labels/main.c", 3, "", 0, 0);
		session.bp.setFunctionBreakpoint(null, "/labels/main.c", "main", "", 0, 0);
		// The expected label pads 0x400 to sixteen hex digits and appends the condition after
		// "if", giving the third expected string.
		session.bp.setAddressBreakpoint(null, BigInteger.valueOf(0x400), "R0 == 2", 0, 0);

		IDebugView view = (IDebugView) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
				.showView(IDebugUIConstants.ID_BREAKPOINT_VIEW);
		Tree tree = ((TreeViewer) view.getViewer()).getTree();
		List<String> expected = Arrays.asList("main.c [line: 3]", "main.c [function: main]",
				"[address: 0x0000000000000400] if R0 == 2");
		// The failure message is built once, before waiting, so it shows the labels as they were
		// at the start and not the last poll.
		Board.waitFor("the breakpoints are not named as CDT names them: " + labels(tree), () -> labels(tree).containsAll(expected));
	}

	/**
	 * Reads only root items; a breakpoint shown under a parent item would not be in this list.
	 */
	private static List<String> labels(Tree tree) {
		List<String> labels = new ArrayList<String>();
		for (TreeItem item : tree.getItems())
			labels.add(item.getText());
		return labels;
	}
}
