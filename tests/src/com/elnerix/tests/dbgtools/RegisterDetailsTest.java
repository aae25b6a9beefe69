package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.ui.IDetailPane;
import org.eclipse.debug.ui.IDetailPaneFactory;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * Register details (fed by 034's data provider): for a register selected in the
 * Registers view, the details pane that the debug UI takes from the detail pane factories shows
 * the register's description and bit fields from the debug database, with its value from the
 * simulated board; a value typed for one bit field changes only that field's bits of the value
 * being edited.
 */
public class RegisterDetailsTest {

	private static List<String> texts(Composite parent) {
		List<String> texts = new ArrayList<String>();
		for (Control c : parent.getChildren()) {
			if (c instanceof StyledText)
				texts.add(((StyledText) c).getText());
			if (c instanceof Composite)
				texts.addAll(texts((Composite) c));
		}
		return texts;
	}

	private interface PaneCheck {
		void check(Shell shell) throws Exception;
	}

	/** Shows the SR register of the simulated board in the register details pane, then runs the check. */
	private static void withSrDetails(String name, PaneCheck check) throws Exception {
		try (Board board = new Board(name)) {
			IStackFrame frame = board.target.getThreads()[0].getTopStackFrame();
			IRegister sr = null;
			for (IRegisterGroup g : frame.getRegisterGroups())
				for (IRegister r : g.getRegisters())
					if (r.getName().equals("SR"))
						sr = r;
			assertNotNull("no SR register", sr);
			StructuredSelection selection = new StructuredSelection(sr);

			IDetailPaneFactory factory = null;
			for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.debug.ui.detailPaneFactories"))
				if (e.getAttribute("id").equals("com.elnerix.debug.registerDetails.detailPaneFactory"))
					factory = (IDetailPaneFactory) e.createExecutableExtension("class");
			assertNotNull("no register details factory", factory);
			IDetailPane pane = factory.createDetailPane(factory.getDefaultDetailPane(selection));
			Shell shell = new Shell();
			// as the debug views' details area lays its pane out
			GridLayout area = new GridLayout();
			area.marginWidth = area.marginHeight = 0;
			shell.setLayout(area);
			shell.setSize(600, 500);
			try {
				pane.createControl(shell);
				shell.open();
				pane.display(selection);
				DebuggerShellTest.dispatchUntil("no description in " + texts(shell),
						() -> texts(shell).stream().anyMatch(t -> t.contains("Status register") && t.contains("bits[ 13:13 ]")));
				check.check(shell);
			} finally {
				pane.dispose();
				shell.dispose();
			}
		}
	}

	@Test
	public void theDetailsPaneDescribesTheSelectedRegister() throws Exception {
		withSrDetails("registerDetails", shell -> {
			assertEquals("the pane does not fill its area", shell.getClientArea().width, shell.getChildren()[0].getSize().x);
			List<Control> combos = new ArrayList<Control>();
			find(shell, Combo.class, combos);
			List<Control> styled = new ArrayList<Control>();
			find(shell, StyledText.class, styled);
			DebuggerShellTest.dispatchUntil("the description and the bit fields do not show",
					() -> shows(styled.get(0), shell) && shows(combos.get(0), shell));
		});
	}

	/** The value that the description shows for SR, as the pending value when there is one. */
	private static long srValue(Shell shell) {
		for (String t : texts(shell)) {
			Matcher m = Pattern.compile("^SR = ([0-9a-f]+)", Pattern.MULTILINE).matcher(t);
			if (m.find())
				return Long.parseLong(m.group(1), 16);
		}
		return -1;
	}

	@Test
	public void anEditedBitFieldChangesOnlyItsBitsOfTheValue() throws Exception {
		withSrDetails("bitFields", shell -> {
			long before = srValue(shell);
			assertTrue("no SR value in " + texts(shell), before >= 0);
			List<Control> combos = new ArrayList<Control>();
			find(shell, Combo.class, combos);
			Combo fields = (Combo) combos.get(0);
			DebuggerShellTest.dispatchUntil("no interrupt mask field in " + Arrays.toString(fields.getItems()),
					() -> Arrays.asList(fields.getItems()).contains("I[10:8]"));
			fields.select(Arrays.asList(fields.getItems()).indexOf("I[10:8]"));
			fields.notifyListeners(SWT.Selection, new Event());
			List<Control> styled = new ArrayList<Control>();
			find(fields.getParent(), StyledText.class, styled);
			((StyledText) styled.get(0)).setText("5");
			long expected = before & ~0x700L | 0x500L;
			DebuggerShellTest.dispatchUntil("SR is not " + Long.toHexString(expected) + " in " + texts(shell),
					() -> srValue(shell) == expected);
		});
	}

	/** Whether the control and its ancestors below the top have a size and lie within their parents. */
	private static boolean shows(Control c, Composite top) {
		for (; c != top; c = c.getParent())
			if (c.getSize().x <= 0 || c.getSize().y <= 0 || c.getLocation().y + c.getSize().y > c.getParent().getSize().y)
				return false;
		return true;
	}

	private static void find(Composite parent, Class<?> type, List<Control> found) {
		for (Control c : parent.getChildren()) {
			if (type.isInstance(c))
				found.add(c);
			if (c instanceof Composite)
				find((Composite) c, type, found);
		}
	}
}
