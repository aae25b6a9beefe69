/*
 * Supplies the cell text and text colour for a coverage summary table. It reads the coverage mode
 * and level from the owning CovTableViewer on every call. In function mode each row is a
 * FuncCovSummaryRec; otherwise it is a FileCovSummaryRec. Column 0 shows the name, column 1 shows
 * a count or a percentage depending on the level, and column 2 always shows the percentage.
 */
package com.elnerix.analysis.editors.coverage;

import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLevel;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageMode;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FileCovSummaryRec;
import com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.FuncCovSummaryRec;

import java.text.DecimalFormat;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class CovLabelProvider extends LabelProvider implements
		ITableLabelProvider, ITableColorProvider {
	/**
	 * Grouped whole-number pattern, so 12345 formats as "12,345" with the default locale's
	 * separators.
	 */
	protected static DecimalFormat formatNumb = new DecimalFormat(",##0"); //$NON-NLS-1$
	/**
	 * Two-decimal pattern for percentages, so 87.5 formats as "87.50".
	 */
	protected static DecimalFormat format = new DecimalFormat(",##0.00"); //$NON-NLS-1$
	private CovTableViewer covTableViewer;

	public CovLabelProvider(CovTableViewer tableViewer) {
		covTableViewer = tableViewer;
	}

	/**
	 * Mode and level are read on each call, so the text follows the viewer's current settings.
	 * Column indexes other than 0 to 2 yield null.
	 */
	public String getColumnText(Object element, int columnIndex) {
		String result = null;
		CoverageLevel covLevel = covTableViewer.getCoverageLevel();

		if (covTableViewer.getCoverageMode() == CoverageMode.FUNCTION_COVERAGE) {
			// In this mode every element must be a FuncCovSummaryRec, or the cast throws
			// ClassCastException.
			FuncCovSummaryRec funcCovRec = (FuncCovSummaryRec) element;
    		switch (columnIndex) {
    		case 0:
    			if (covTableViewer.usingLongFuncNames()) {
    				result = funcCovRec.funcLongName;
    			} else {
    				result = funcCovRec.funcShortName;
    			}
    			break;
    		case 1:
    			if (covLevel == CoverageLevel.SC_STATEMENT_COVERAGE) {
    				result = formatNumb.format(funcCovRec.statements);
    			} else if (covLevel == CoverageLevel.SC_BLOCK_COVERAGE) {
    				result = formatNumb.format(funcCovRec.blocks);
    			} else {
    				result = format.format(funcCovRec.pctCoverage);
    			}
    			break;
    		case 2:
    			result = format.format(funcCovRec.pctCoverage);
    			break;
    		default:
    			break;
    		}
		} else {
			FileCovSummaryRec fileCovRec = (FileCovSummaryRec) element;
			switch (columnIndex) {
			case 0:
				result = fileCovRec.filename;
				break;
			case 1:
				if (covLevel == CoverageLevel.SC_STATEMENT_COVERAGE) {
					result = formatNumb.format(fileCovRec.statements);
				} else if (covLevel == CoverageLevel.SC_BLOCK_COVERAGE) {
					result = formatNumb.format(fileCovRec.blocks);
				} else {
					result = format.format(fileCovRec.pctCoverage);
				}
				break;
			case 2:
				result = format.format(fileCovRec.pctCoverage);
				break;
			default:
				break;
			}
		}

		return result;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public Color getForeground(Object element, int columnIndex) {
		// Display.getCurrent() is non-null only on a UI thread, so this must run there.
		return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
	}

	public Color getBackground(Object element, int columnIndex) {
		// Returning null leaves each cell on the table's default background.
		return null;
	}
}
