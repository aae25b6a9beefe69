package com.elnerix.analysis.utils;

import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.editors.cbrowser.CBrowserServerInf;
import com.elnerix.analysis.editors.cbrowser.CBrowserTrace;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.SourceLocation;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import org.eclipse.core.runtime.Path;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This class consists of various utility functions on an SWT table.
 */

public class TableUtils 
{
	
	// Private constructor, TableUtils is not instantiated. 
	// It consists of static functions only. 
	private TableUtils(){}

	
	/**
	 * Replaces "\"" with "\"\"". If the input String has ",", "\n" or "\"" 
	 * characters it is enclosed in quotes, as required by the CSV format.
	 * 
	 * @param inValue input String.
	 * @return output String handled in CSV format.
	 */
	public static String formatForCSV (String inValue) 
	{
		//replace " with ""
		inValue = inValue.replaceAll("\"", "\"\"");

		//enclose the value in "
		if ((inValue.contains(",")) || (inValue.contains("\n")) || (inValue.contains("\"")))
		{
			// Quotes are doubled first, so a value that had a quote still contains one and is
			// always enclosed: a"b becomes "a""b".
			inValue = "\"" + inValue + "\"";
		}
		return inValue;
	}
	
	
	/**
	 * Copies the selected row of the given table to the 
	 * clipboard.
	 * 
	 * @param table The table whose selected row to copy to the 
	 * clipboard.
	 */
	public static void copyLineAction(Table table) 
	{
		//copy the entire selected line to clipboard
		String line = null;
		TableItem[] items = table.getSelection();
		if (items.length > 0) 
		{
			// Only the first selected row is copied, even when several are selected.
			for (int i = 0; i < table.getColumnCount(); i++)
			{
				// Columns of zero width are treated as hidden and left out of the copied line.
				// Kept cells are joined by tabs.
				if (table.getColumn(table.getColumnOrder()[i]).getWidth()>0)
					line = (line == null ? "" : line + '\t') + items[0].getText(table.getColumnOrder()[i]);
			}
			StringSelection sel = new StringSelection(line == null ? "" : line);
			Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();		
			clipboard.setContents(sel, new ClipboardOwner() 
			{			
				/* (non-Javadoc)
				 * @see java.awt.datatransfer.ClipboardOwner#lostOwnership(java.awt.datatransfer.Clipboard, java.awt.datatransfer.Transferable)
				 */
				@Override
				public void lostOwnership(Clipboard lostClipboard, Transferable contents) {
					// Empty
				}
			});
		}
	}
	
	/**
	 * Asks the user for a user file with a file dialog.
	 * @return The selected file name, or <code>null</code> if canceled.
	 */
	private static String getExportFileName(Shell shell) 
	{
		String fileName = null;
		FileDialog exportDialog = new FileDialog(shell, SWT.SAVE);
		exportDialog.setText("Export CFv1 Trace Data to CSV");
		exportDialog.setFilterExtensions(new String[] { "*.csv" });

		exportDialog.setFilterPath("");

		boolean done = false;
		// Declining to overwrite an existing file reopens the dialog. A cancel ends the loop with
		// null.
		while (!done) 
		{
			fileName = exportDialog.open();
			if (fileName != null) 
			{
				File file = new File(fileName);
				if (file.exists()) 
				{
					MessageBox mb = new MessageBox(exportDialog.getParent(), SWT.ICON_WARNING | SWT.YES | SWT.NO);
					mb.setMessage(fileName + " already exists. Do you want to replace it?");
					done = mb.open() == SWT.YES;
				} else 
				{
					done = true;
				}
			} else 
			{
				done = true;
			}
		}
		return fileName;
	}
	
	/**
	 * A function that takes a table (with headers) as it's argument and exports the entire 
	 * table to a CSV file. The filename and filepath is taken from the getExportFileName() function.
	 * @param table
	 */
	public static void export2CSV(Table table) 
	{
		int tempCountVisibleColumns = 0;
		int columnOrder[] = new int[table.getColumnCount()];
		
		// Asking for the file first means a cancel leaves no file created or truncated.
		String fileName = getExportFileName(table.getShell());
		if (fileName == null) {
			return;
		}
		
		//go through the columns and fill in the order of the visible ones
		for (int i = 0; i < table.getColumnCount(); i++) 
		{
			// For each i this finds the index j whose column order entry equals i. Column j is
			// kept only when its width is above zero, so zero-width columns count as hidden and
			// are left out of the header and rows alike.
			for (int j = 0; j < table.getColumnCount(); j++)
			{
				//if the column order and i are the same
				if (table.getColumnOrder()[j] == i)
				{
					//if it is visible
					if (table.getColumn(j).getWidth()>0)
					{
						columnOrder[tempCountVisibleColumns] = j;
						tempCountVisibleColumns++;
					}
					break;
				}
			}
		}
		// The number of columnOrder entries actually filled. The rest of the array stays unused.
		int countVisibleColumns = tempCountVisibleColumns;
		try 
		{
			FileWriter fstream = new FileWriter(fileName);
			BufferedWriter out = new BufferedWriter(fstream);

			//Headers
			for (int j = 0; j < countVisibleColumns; j++) 
			{
				out.write(formatForCSV(table.getColumn(columnOrder[j]).getText()));
				if (j+1 < countVisibleColumns)
				{
					out.write(",");
				}
			}
			// Rows end with "\n" on every platform, and FileWriter uses the platform default
			// charset.
			out.write("\n");

			// Table Content
			for (int i = 0; i < table.getItemCount(); i++) 
			{
				for (int j = 0; j < countVisibleColumns; j++) 
				{
					out.write(formatForCSV(table.getItem(i).getText(columnOrder[j])));
					if (j+1 < countVisibleColumns)
					{
						out.write(",");
					}
				}
				out.write("\n");
			}

			out.close();
		} 
		catch (Exception e) //Catch exception if any
		{
			// Any write error is printed and shown to the user in a dialog.
			System.err.println("Error: " + e.getMessage());
			MessageBox mb = new MessageBox(table.getShell(), SWT.ICON_ERROR | SWT.OK);
			mb.setText("Export Error");
			mb.setMessage("Could not export to " + fileName + ": " + e.getMessage());
			mb.open();
		}
	}
	
	/**
	 * Shows the source for the given location. If the source file does not 
	 * exist, the user is asked to select it.
	 * 
	 * @param location The location information about the line of source code to show.
	 * @param srcCodeBrowser The CBrowserTrace browserTrace.
	 * @param shell The parent shell for the dialogs.
	 * @param inf The CBrowserServerInf inf information for the CBrowser.
	 * @return The directory of the file selected by the user, or <code>null</code>.
	 */
	public static Path syncToSource(SourceLocation location, CBrowserTrace srcCodeBrowser,
			Shell shell, CBrowserServerInf inf) 
	{
		File file = null;
		Path newPath = null;
		if (!"".equals(location.fileName)) {
			file = new File(location.fileName);
		}
		if ("".equals(location.fileName)) {
			MessageBox mb = new MessageBox(shell, SWT.ICON_WARNING | SWT.OK);
			mb.setText("Warning Message");
			mb.setMessage("No source file information for this function!");
			mb.open();
			return null;
		}
		// file is null only for an empty name, which already returned above. So this asks for a
		// file only when the named one does not exist on disk. An existing file leads to a null
		// return.
		if (file == null || !file.exists()) {
			FileDialog fd = new FileDialog(shell, SWT.OPEN);
			
			Path p = new Path(location.fileName);

			fd.setText("File not found: ".concat(location.fileName));
			// Filter using the name first before showing all possible .c and .cpp files
			String[] filterExt = { p.lastSegment(), "*.c", "*.cpp", "*" };
			fd.setFilterExtensions(filterExt);
			String selected = fd.open();
			if (selected == null) {
				// User canceled; show nothing
				return null;
			}
			// Only the directory of the chosen file is returned to the caller. showSource below
			// still receives location.fileName.
			newPath = new Path(selected);
			newPath = (Path) newPath.removeLastSegments(1);
		}
		
		try 
		{
			if (srcCodeBrowser == null)
			{
				// Any exception here, such as no active workbench window, is only logged.
				// srcCodeBrowser then stays null and no source is shown.
				IWorkbench workBench = PlatformUI.getWorkbench();
				IWorkbenchWindow wbWindow = workBench.getActiveWorkbenchWindow();
				IWorkbenchPage wbPage = wbWindow.getActivePage();
				srcCodeBrowser = new CBrowserTrace(inf, wbPage);
			}
		} catch (Exception e)
		{
			PluginLog.printStackTrace(e);
		}
		
		//check fileName and lineNumber parameters before showing source
		if (srcCodeBrowser != null && location.fileName != null && location.fileName.length() > 0 &&
				location.lineNumber > 0) 
			
			srcCodeBrowser.showSource(location.fileName, location.lineNumber);
		return newPath;
	}
}
