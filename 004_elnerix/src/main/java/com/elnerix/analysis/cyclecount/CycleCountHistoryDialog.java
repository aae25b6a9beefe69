/*
 * Modal dialog that lists the cycle count history held by CycleCountRegistry in a three-column
 * table of launch config name, event type text and cycle value. open builds the shell, both
 * buttons and the table, asks the registry to append any new entries from its current datasource,
 * adds one row per entry, then runs its own event loop until the shell is disposed. Any exception
 * while building or running is printed, and open then returns.
 */
package com.elnerix.analysis.cyclecount;

import java.util.LinkedList;
import java.util.ListIterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class CycleCountHistoryDialog extends Dialog {

	private Object result;
	private Shell dialogShell;
	private Table histTable;
	private TableColumn histCycles;
	private TableColumn histEvent;
	private TableColumn histTableDataSource;
	private Button histClear;
	private Button histClose;

	public CycleCountHistoryDialog(Shell parent, int style) {
		super(parent, style);
	}

	public CycleCountHistoryDialog(Shell parent) {
		this(parent, 0);
	}

	public Object open() {
		try {
			Shell parent = getParent();
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM
					| SWT.APPLICATION_MODAL);
			dialogShell.setLayout(new FormLayout());
			dialogShell.layout();
			dialogShell.pack();
			dialogShell.setSize(472, 369);
			dialogShell.setText("Cycle Count History");
			{
				histClear = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				FormData histClearLData = new FormData();
				histClearLData.width = 95;
				histClearLData.height = 23;
				// The right edge sits at 871/1000 of the client width and the bottom edge 6 px
				// above the bottom.
				histClearLData.right = new FormAttachment(871, 1000, 0);
				histClearLData.bottom = new FormAttachment(1000, 1000, -6);
				histClear.setLayoutData(histClearLData);
				histClear.setText("Clear History");
				histClear.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						System.out.println("histClear.widgetSelected, event="
								+ evt);
						CycleCountRegistry ccReg = CycleCountRegistry
								.getInstance();
						// Empties the registry's stored list, so a later open shows only entries
						// appended after this click.
						ccReg.clearHistory();
						histTable.clearAll();
					}
				});
			}
			{
				histClose = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
				FormData histCloseLData = new FormData();
				histCloseLData.width = 89;
				histCloseLData.height = 23;
				// The left edge sits at 160/1000 of the client width, so the two buttons sit
				// toward opposite sides.
				histCloseLData.left = new FormAttachment(160, 1000, 0);
				histCloseLData.bottom = new FormAttachment(1000, 1000, -6);
				histClose.setLayoutData(histCloseLData);
				histClose.setText("Close");
				histClose.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						dialogShell.close();
					}
				});
			}
			{
				FormData histTableLData = new FormData();
				histTableLData.width = 424;
				histTableLData.height = 273;
				// The table is attached 12 px from the left, top and right edges and 41 px above
				// the bottom, which leaves room for the 23 px buttons set 6 px up; with both sides
				// attached, width and height act only as preferred sizes.
				histTableLData.left = new FormAttachment(0, 1000, 12);
				histTableLData.top = new FormAttachment(0, 1000, 12);
				histTableLData.bottom = new FormAttachment(1000, 1000, -41);
				histTableLData.right = new FormAttachment(1000, 1000, -12);
				histTable = new Table(dialogShell, SWT.SINGLE | SWT.BORDER);
				histTable.setLayoutData(histTableLData);
				histTable.setHeaderVisible(true);
				{
					// Columns are created in this order, which fixes the indices 0, 1 and 2 used
					// by setText below.
					histTableDataSource = new TableColumn(histTable, SWT.CENTER);
					histTableDataSource
							.setText("Debug Launch Config");
					histTableDataSource.setWidth(221);
				}
				{
					histEvent = new TableColumn(histTable, SWT.LEFT);
					histEvent.setText("Event");
					histEvent.setWidth(120);
				}
				{
					histCycles = new TableColumn(histTable, SWT.RIGHT);
					histCycles.setText("Cycles");
					histCycles.setWidth(90);
				}
				CycleCountRegistry ccReg = CycleCountRegistry.getInstance();
				// Does nothing when no datasource is registered; otherwise it pulls new entries
				// first, so the list read next includes them.
				ccReg.updateHistory();
				final LinkedList<CycleCountRegistry.HistoryItem> histList = ccReg.getHistory();
				for (ListIterator<CycleCountRegistry.HistoryItem> it = histList.listIterator(); it
						.hasNext();) {
					CycleCountRegistry.HistoryItem item = it.next();
					{
						TableItem ti = new TableItem(histTable, SWT.LEFT);
						ti.setText(0, item.launchConfigName);
						// The event type's numeric value indexes typeDescription, for example
						// value 4 shows "Running".
						ti.setText(1, CycleCountRegistry.typeDescription[item.type
								.value()]);
						ti.setText(2, String.valueOf(item.cycles));
					}
				}
			}
			// Offsets the dialog by 100,100 from the parent's origin, converted to display
			// coordinates.
			dialogShell.setLocation(getParent().toDisplay(100, 100));
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// Blocks the caller until Close or the window trim disposes the shell, sleeping
			// whenever no event is pending.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
