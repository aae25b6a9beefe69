/*
 * Writes the source line information of a data file to a CSV file as three tables separated by
 * blank lines: functions with their start address, source files with their function lists, and
 * source lines with passes and instruction counts. export2Excel asks for the name through
 * getFileName, runs export and logs the outcome. Cancelling the dialog ends with a log line and no
 * file. The statistic columns come from the engine's descriptions, and statisticsHeader and
 * statistics skip the same hidden entries, so headers and values stay aligned.
 */
package com.elnerix.analysis.editors.hierarchicalperf;

import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataFileM.DataFileDef;
import com.elnerix.analysis.stubs.ExceptionM.DataException;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDef;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.FuncInfoS;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceFileInfoS;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoS;
import com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.StatisticsInfoS;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks for a CSV file name and writes the source line information of a data file there, for a
 * spreadsheet: the functions, the source files with their functions, and the source lines, each
 * with the statistics the engine describes (hidden ones left out).
 */
public class SourceLineInfoExporter {
	/**
	 * A child shell of the caller's, with the same style, placed at 300, 200; it parents the file
	 * dialog and the overwrite question.
	 */
	private Shell dialogShell;
	/**
	 * The folder the file dialog opens in.
	 */
	private String filterPath;
	private DataFileDef dataFile;

	public SourceLineInfoExporter(Shell parentShell, String path, DataFileDef dataFile) {
		dialogShell = new Shell(parentShell, parentShell.getStyle());
		dialogShell.setLocation(300, 200);
		filterPath = path;
		this.dataFile = dataFile;
	}

	public void export2Excel() {
		String fileName = getFileName();
		// A null name means the dialog was cancelled, so nothing is written.
		if (fileName == null) {
			PluginLog.outputInfo("Export Source Line Info to CSV - operation canceled\n");
			return;
		}
		try {
			export(fileName);
			PluginLog.outputInfo("Source Line Info exported to file: " + fileName + "\n");
		} catch (DataException e) {
			// DataException carries its text in the msg field.
			PluginLog.outputError("Export Source Line Info to CSV failed: " + e.msg + "\n");
		} catch (IOException e) {
			PluginLog.outputError("Export Source Line Info to CSV failed: " + e.getMessage() + "\n");
		}
	}

	/**
	 * Writes the three tables of the source line information to the file.
	 */
	void export(String fileName) throws DataException, IOException {
		SourceLineInfoDef sli = dataFile.getSourceLineInfoObj();
		StatisticsInfoS[] stats = sli.getStatisticsDescription();
		FuncInfoS[] functions = sli.getFunctionsInfo();
		SourceFileInfoS[] files = sli.getSourceFilesInfo();
		SourceLineInfoS[] lines = sli.getSourceLinesInfo();
		// Each array is sorted in place with its comparator before writing, so rows come out in
		// the comparators' order rather than the engine's.
		Arrays.sort(functions, new FunctionsComparator());
		Arrays.sort(files, new SourceFilesComparator());
		Arrays.sort(lines, new SourceLinesComparator());

		// FileWriter creates or truncates the file; if it cannot be opened, the IOException leaves
		// before the try and there is nothing to close.
		PrintWriter out = new PrintWriter(new FileWriter(fileName));
		try {
			out.println("Function,Start Address" + statisticsHeader(stats));
			for (int i = 0; i < functions.length; i++)
				out.println(quote(functions[i].funcName) + "," + functions[i].startAddr + statistics(stats, functions[i].statistics));
			out.println();
			out.println("Source File,Functions");
			for (int i = 0; i < files.length; i++) {
				// The function names of a file are joined with single spaces and then quoted as
				// one cell, so main and init become main init.
				StringBuffer list = new StringBuffer();
				for (int j = 0; j < files[i].funcList.length; j++)
					list.append(j > 0 ? " " : "").append(files[i].funcList[j]);
				out.println(quote(files[i].sourceFileName) + "," + quote(list.toString()));
			}
			out.println();
			out.println("Function,Line,Passes,Instructions" + statisticsHeader(stats));
			for (int i = 0; i < lines.length; i++)
				out.println(quote(lines[i].funcName) + "," + lines[i].lineNo + "," + lines[i].linePasses + ","
						+ lines[i].instrCount + statistics(stats, lines[i].statistics));
		} finally {
			out.close();
		}
	}

	private static String statisticsHeader(StatisticsInfoS[] stats) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < stats.length; i++) {
			if (!stats[i].hidden)
				b.append(',').append(quote(stats[i].name));
		}
		return b.toString();
	}

	/**
	 * Index i of stats matches index i of values; a null or too short values array gives an empty
	 * cell. Example: stats A, B (hidden) and C with values 5 and 7 give ,5, because C's index 2 is
	 * past the end.
	 */
	private static String statistics(StatisticsInfoS[] stats, int[] values) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < stats.length; i++) {
			if (!stats[i].hidden)
				b.append(',').append(values != null && i < values.length ? String.valueOf(values[i]) : "");
		}
		return b.toString();
	}

	/**
	 * CSV quoting: null gives an empty cell and text without a comma or quote is left as it is.
	 * Anything else is wrapped in quotes with inner quotes doubled, so a"b,c becomes "a""b,c".
	 */
	private static String quote(String s) {
		if (s == null)
			return "";
		if (s.indexOf(',') < 0 && s.indexOf('"') < 0)
			return s;
		return '"' + s.replace("\"", "\"\"") + '"';
	}

	/**
	 * Reopens the save dialog until the user cancels, picks a file that does not exist or agrees
	 * to replace one; answering No shows the dialog again. Returns null on cancel.
	 */
	private String getFileName() {
		String fileName = null;
		FileDialog exportDialog = new FileDialog(dialogShell, SWT.SAVE);
		exportDialog.setText("Export Source Line Info to CSV");
		exportDialog.setFilterExtensions(new String[] {"*.csv"});
		exportDialog.setFilterPath(filterPath);
		boolean done = false;
		while (!done) {
			fileName = exportDialog.open();
			if (fileName != null && new File(fileName).exists()) {
				MessageBox mb = new MessageBox(exportDialog.getParent(), SWT.YES | SWT.NO | SWT.ICON_WARNING);
				mb.setMessage(fileName + " already exists. Do you want to replace it?");
				done = mb.open() == SWT.YES;
			} else {
				done = true;
			}
		}
		return fileName;
	}
}
