package com.elnerix.analysis.editors.cacheusage.sim;

import com.elnerix.analysis.PluginLog;
import com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.FieldInfo;
import com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDef;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.EditorPart;

/**
 * DCacheMemoryMapTable class is used to display the data cache memory map table
 * 
 * 
 */
public class DCacheMemoryMapTable extends MemoryMapTable {

	/**
	 * Cache usage data object
	 */
	private SimCacheUsage_DataObjDef cacheUsageObj = null;

	private EditorPart parentEditor = null;

	private MemoryMapViewer parentViewer = null;
	/**
	 * Ten widths and ten alignments, one per column in order. Both arrays must keep the same
	 * length as the table's column count.
	 */
	private final int[] COLUMN_WIDTHS = { 100, 100, 100, 100, 100, 125, 150,
			100, 125, 150 };
	private final int[] COLUMN_ALIGNMENTS = { SWT.LEFT, SWT.LEFT,
			SWT.LEFT, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER, SWT.CENTER,
			SWT.CENTER, SWT.CENTER };

	/**
	 * DCacheMemoryMapTable Constructor
	 * 
	 * @param parentEditor
	 *            - parent editor (MultiPage Editor)
	 * @param parentComposite
	 *            - parent composite
	 * @param parentViewer
	 *            - parent viewer (Memory Map Viewer to inherit common
	 *            functionality )
	 * @param cacheUsageObj
	 *            - Cache Usage Data Object
	 */
	public DCacheMemoryMapTable(EditorPart parentEditor,
			Composite parentComposite, MemoryMapViewer parentViewer,
			SimCacheUsage_DataObjDef cacheUsageObj) {
		super(parentEditor, parentComposite, parentViewer);
		this.cacheUsageObj = cacheUsageObj;
		this.parentEditor = parentEditor;
		this.parentViewer = parentViewer;

		// With no data object, only the superclass part is built and an error is logged.
		if (cacheUsageObj != null) {
			try {
				// The table is built, then listeners are added, then the page thread is started.
				// If a step throws, the steps after it are skipped and the error is logged.
				initGUI();
				initListeners();
				startPageThread();
			} catch (Exception e) {
				PluginLog.outputError("Error creating Memory Map Viewer"
						+ e.getMessage());
				PluginLog.printStackTrace(e);
			}
		} else {
			PluginLog.outputError("Error creating Memory Map Viewer");
		}
	}

	/**
	 * The fieldInfo argument is ignored, and the same array is returned every time. Changes a
	 * caller makes to it last for later calls.
	 */
	protected int[] getDefaultColumnWidths(FieldInfo[] fieldInfo) {
		return COLUMN_WIDTHS;
	}

	protected int[] getDefaultColumnAlignments(FieldInfo[] fieldInfo) {
		return COLUMN_ALIGNMENTS;
	}

	/**
	 * Initialize LabelProvider for the data cache TableViewer
	 * 
	 * @param tableViewer
	 */

	protected void initTableLabelProvider(TableViewer tableViewer) {
		// The label provider is given this table to read row data from.
		tableViewer
				.setLabelProvider(new SimDCacheUsageLabelProvider(this));
	}

}
