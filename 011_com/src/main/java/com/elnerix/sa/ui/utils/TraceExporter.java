package com.elnerix.sa.ui.utils;

import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableCellConfiguration;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableCellData;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableData;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableRecordConfiguration;
import com.elnerix.sa.flatdata.editors.FlatDataProvider.TableRecordData;
import com.elnerix.sa.ui.FlatProfilerFileInput;
import com.elnerix.sa.ui.NLSUtils;
import com.elnerix.sa.ui.traceviewer.models.TraceEventData;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public class TraceExporter {
	/**
	 * Every field, including the last one, is followed by the separator, so each row ends with a
	 * comma.
	 */
	static String exportSeparator = ",";

	public static void writeColumnNames(BufferedWriter out) throws IOException {
		// Header:
		out.write("Index" + exportSeparator);
		out.write("Event Source" + exportSeparator);
		out.write("Description" + exportSeparator);
		out.write("Source Name" + exportSeparator);
		out.write("Target Name" + exportSeparator);
		out.write("Type" + exportSeparator);
		out.write("Timestamp" + exportSeparator);
		out.write('\n');
	}

	public static void writeTraceEvent(BufferedWriter out, String index, TraceEventData eventData) throws IOException {
		out.write(index + exportSeparator);
		out.write(eventData.getSource() + exportSeparator);
		// The description is wrapped in double quotes so that commas inside it stay in one field.
		out.write("\"" + eventData.getDesc() + "\"" + exportSeparator);
		out.write(eventData.getSrcFuncname() + exportSeparator);
		out.write(eventData.getTargetFuncname() + exportSeparator);
		out.write(eventData.getLabel() + exportSeparator);
		out.write(eventData.getTimestamp() + exportSeparator);
		out.write('\n');		
	}
	
	/**
	 * The header holds the configuration's cell names as the editors show them. Each data row holds its record's own cells
	 * in order, so the row width follows the record rather than the header.
	 */
	public static void writeProfileTable(BufferedWriter out, TableData tableData, 
			TableRecordConfiguration tableConfiguration) throws IOException {
		// Header:
		for (TableCellConfiguration cell : tableConfiguration.cells)
			out.write(NLSUtils.getTranslatedString(cell.name) + exportSeparator);
		out.write('\n');
		
		// Data:
		for (TableRecordData record : tableData.records) {
			for (TableCellData cell : record.cells)
				out.write(cell.value + exportSeparator);
			out.write('\n');
		}
	}
	
	/**
	 * initializeConfiguration runs before getTableData. Table 0 is the main table. IOExceptions
	 * are only printed.
	 */
	public static void writeMainProfileTable(String filePath, FlatProfilerFileInput fileInput, String configurationName) {
		// Get data of the standard profile table:
		fileInput.initializeConfiguration();
		TableData tableData = fileInput.getTableData(0);
		TableRecordConfiguration tableConfiguration = 
			fileInput.tableRecordsConfigurations.get(configurationName);

		// Write to the file:
		BufferedWriter out;
		try {
			out = new BufferedWriter(new FileWriter(filePath));
			writeProfileTable(out, tableData, tableConfiguration);
			// Close the output stream
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	
	public static void writeFunctionProfileTable(String filePath, FlatProfilerFileInput fileInput, 
			String configurationName, String functionName) {
		// Get data of the standard profile table:
		fileInput.initializeConfiguration();
		TableData tableData = fileInput.getTableData(0);
		TableRecordConfiguration tableConfiguration; 
		
		// Find exactly specified function:
		int i = 0;
		// Looks for an exact match on the first cell's value. If there is none, the method returns
		// without creating the file.
		while (i < tableData.records.size() && !tableData.records
				.elementAt(i).cells.elementAt(0).value.equals(functionName)) 
			++i;
		if (i >= tableData.records.size())
			return;
		// The first cell's link gives the index of this function's own table.
		int linkToAnotherTable = tableData.records.elementAt(i).cells.elementAt(0).linkToAnotherTable;

		// Get data for appropriate function profile table:
		tableData = fileInput.getTableData(linkToAnotherTable);
		tableConfiguration = fileInput.tableRecordsConfigurations.get(configurationName);
		
		// Write to the file:
		BufferedWriter out;
		try {
			out = new BufferedWriter(new FileWriter(filePath));
			writeProfileTable(out, tableData, tableConfiguration);
			// Close the output stream
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
