package com.elnerix.tests.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorPart;
import org.junit.Test;

import com.elnerix.analysis.editors.cacheusage.sim.SimCacheUsageViewer;


/**
 * The ALU/AGU usage data object of a simulator run, opened from the Data Source Explorer: per
 * function the ALU-AGU editor shows the execution sets the simulator ran, how many ALUs and AGUs a set
 * used on average, and each ALU/AGU combination's share of the sets.
 */
public class AluAguEditorTest {

	@Test
	public void usagePerFunction() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IFile file = AnalysisUI.dataFile(AnalysisUI.newProject("aluagu"), "sim.datafile",
				"objects=1\nobject.0.type=AluAgu\nobject.0.name=ALU-AGU\nobject.0.guid=alu-0001\n" + "object.0.vles.0=main,2,1\nobject.0.vles.1=isr,0,0\n"
						+ "object.0.vles.2=main,2,1\nobject.0.vles.3=main,1,0\nobject.0.vles.4=main,4,2\n");
		IEditorPart editor = AnalysisUI.openFromExplorer(file, "ALU-AGU");
		try {
			Table table = AnalysisUI.table(editor, "Function");
			assertEquals(2, table.getItemCount());
			assertEquals("main", table.getItem(0).getText(0));
			assertEquals("4", table.getItem(0).getText(1));
			assertEquals("2.25", table.getItem(0).getText(2));
			assertEquals("1.00", table.getItem(0).getText(3));
			assertEquals("25.00% / 1 VLES", table.getItem(0).getText(4));
			assertEquals("50.00% / 2 VLES", table.getItem(0).getText(11));
			assertEquals("0.00% / 0 VLES", table.getItem(0).getText(18));
			assertEquals("100.00% / 1 VLES", table.getItem(1).getText(18));
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}

	/** A simulator cache usage viewer built without a data object takes no focus and closes without error. */
	@Test
	public void aCacheUsageViewerWithoutDataCloses() throws Exception {
		Shell shell = new Shell(Display.getCurrent());
		try {
			SimCacheUsageViewer viewer = new SimCacheUsageViewer(null, shell, null);
			assertFalse(viewer.setFocus());
			viewer.dispose();
		} finally {
			shell.dispose();
		}
	}
}
