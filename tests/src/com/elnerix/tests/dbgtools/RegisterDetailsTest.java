package com.elnerix.tests.dbgtools;

import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.model.IRegister;
import org.eclipse.debug.core.model.IRegisterGroup;
import org.eclipse.debug.core.model.IStackFrame;
import org.eclipse.debug.ui.IDetailPane;
import org.eclipse.debug.ui.IDetailPaneFactory;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * Register details (037 job 1, fed by 034's data provider): for a register selected in the
 * Registers view, the details pane that the debug UI takes from the detail pane factories shows
 * the register's description and bit fields from the debug database, with its value from the
 * simulated board.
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

	@Test
	public void theDetailsPaneDescribesTheSelectedRegister() throws Exception {
		try (Board board = new Board("registerDetails")) {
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
			shell.setLayout(new FillLayout());
			shell.setSize(600, 500);
			try {
				pane.createControl(shell);
				shell.open();
				pane.display(selection);
				DebuggerShellTest.dispatchUntil("no description in " + texts(shell),
						() -> texts(shell).stream().anyMatch(t -> t.contains("Status register") && t.contains("bits[ 13:13 ]")));
			} finally {
				pane.dispose();
				shell.dispose();
			}
		}
	}
}
