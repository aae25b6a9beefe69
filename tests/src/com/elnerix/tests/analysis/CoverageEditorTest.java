package com.elnerix.tests.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IEditorPart;
import org.junit.Test;

import com.elnerix.analysis.DataFileRegistry;
import com.elnerix.analysis.editors.coverage.CovEditor;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDef;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefHelper;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLevel;
import com.elnerix.analysis.stubs.ExceptionM.ExpSyntaxException;

/**
 * The code coverage data object of a data file, opened from the Data Source Explorer: the engine sums the basic
 * blocks that ran; the Code Coverage editor shows the statement coverage per function, and after the user picks
 * file mode and block level in its menu, the block coverage per file, in which Edit > Find selects the next file
 * that meets the find, and Edit > Filter keeps the files that meet the filter; a filter whose value is no number is
 * answered with the syntax fault, and the table stays as it was.
 */
public class CoverageEditorTest {

	@Test
	public void statementCoveragePerFunctionThenBlockCoveragePerFile() throws Exception {
		AnalysisUI.connectEngine();
		Object[] menus = AnalysisUI.addMenus();
		IFile file = AnalysisUI.dataFile(AnalysisUI.newProject("coverage"), "cov.datafile",
				"objects=1\nobject.0.type=Coverage\nobject.0.name=Coverage\nobject.0.guid=cov-0001\n"
						+ "object.0.block.0=main.c,main(),4,1\nobject.0.block.1=main.c,main(),2,0\n"
						+ "object.0.block.2=main.c,app::tick(int),3,5\nobject.0.block.3=io.c,io_put(char),5,0\n");
		IEditorPart editor = AnalysisUI.openFromExplorer(file, "Coverage");
		try {
			Table table = AnalysisUI.table(editor, "Function");
			assertEquals(3, table.getItemCount());
			assertEquals("main", table.getItem(0).getText(0));
			assertEquals("6", table.getItem(0).getText(1));
			assertEquals("66.67", table.getItem(0).getText(2));
			assertEquals("tick", table.getItem(1).getText(0));
			assertEquals("100.00", table.getItem(1).getText(2));
			assertEquals("0.00", table.getItem(2).getText(2));

			((CovEditor) editor).getViewer().handleCovModeFile();
			((CovEditor) editor).getViewer().handleCovLevelBlock();
			table = AnalysisUI.table(editor, "File");
			assertEquals("Blocks", table.getColumn(1).getText());
			assertEquals(2, table.getItemCount());
			assertEquals("main.c", table.getItem(0).getText(0));
			assertEquals("3", table.getItem(0).getText(1));
			assertEquals("66.67", table.getItem(0).getText(2));
			assertEquals("io.c", table.getItem(1).getText(0));
			assertEquals("0.00", table.getItem(1).getText(2));

			// Edit > Find, then Edit > Filter, in their dialogs
			AnalysisUI.editMenu(menus, "Find...", "Find", dialog -> {
				AnalysisUI.clause(dialog, "File", "LIKE", "io%");
				AnalysisUI.press(dialog, "Find");
				AnalysisUI.press(dialog, "Cancel");
			});
			assertEquals(1, table.getSelectionIndex());
			AnalysisUI.editMenu(menus, "Filter...", "Filter", dialog -> {
				AnalysisUI.clause(dialog, "% Coverage", ">", "50");
				AnalysisUI.press(dialog, "OK");
			});
			assertEquals(1, table.getItemCount());
			assertEquals("main.c", table.getItem(0).getText(0));

			// a value that is no number: the engine answers the filter with the syntax fault the viewer expects
			AnalysisUI.editMenu(menus, "Filter...", "Filter", dialog -> {
				AnalysisUI.clause(dialog, "% Coverage", ">", "abc");
				AnalysisUI.press(dialog, "OK");
			});
			assertEquals(1, table.getItemCount());
			Cov_DataObjDef cov = Cov_DataObjDefHelper.narrow(DataFileRegistry.getInstance().getDataFile(file.getFullPath().toString())
					.getDataObjectByGUID("cov-0001"));
			try {
				cov.getFileCovSummaryPageCount(CoverageLevel.SC_BLOCK_COVERAGE, "\"% Coverage\" > abc");
				fail("the filter was taken");
			} catch (ExpSyntaxException e) {
				assertEquals("not a number: abc", e.msg);
			}
		} finally {
			AnalysisUI.page().closeEditor(editor, false);
			AnalysisUI.removeMenus(menus);
		}
	}
}
