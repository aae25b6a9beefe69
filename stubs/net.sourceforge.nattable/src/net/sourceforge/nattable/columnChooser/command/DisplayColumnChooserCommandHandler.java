/* Stand-in for NatTable before Nebula (net.sourceforge.nattable), not served by Maven Central: only the members this project calls. */
package net.sourceforge.nattable.columnChooser.command;

import net.sourceforge.nattable.command.ILayerCommandHandler;
import net.sourceforge.nattable.grid.layer.ColumnHeaderLayer;
import net.sourceforge.nattable.grid.layer.DefaultColumnHeaderDataLayer;
import net.sourceforge.nattable.group.ColumnGroupHeaderLayer;
import net.sourceforge.nattable.group.ColumnGroupModel;
import net.sourceforge.nattable.hideshow.ColumnHideShowLayer;
import net.sourceforge.nattable.layer.ILayer;
import net.sourceforge.nattable.selection.SelectionLayer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Handles DisplayColumnChooserCommand: a dialog lists every column by its header label (with its
 * group), checked while shown; unchecking hides the column.
 */
public class DisplayColumnChooserCommandHandler implements ILayerCommandHandler<DisplayColumnChooserCommand> {

	private final ColumnHideShowLayer columnHideShowLayer;
	private final DefaultColumnHeaderDataLayer columnHeaderDataLayer;
	private final ColumnGroupModel columnGroupModel;

	/**
	 * The selection layer, column header layer and group header layer are accepted but ignored in
	 * this stub, while NatTable's handler keeps them for its chooser dialog.
	 */
	public DisplayColumnChooserCommandHandler(SelectionLayer selectionLayer, ColumnHideShowLayer columnHideShowLayer,
			ColumnHeaderLayer columnHeaderLayer, DefaultColumnHeaderDataLayer columnHeaderDataLayer,
			ColumnGroupHeaderLayer columnGroupHeaderLayer, ColumnGroupModel columnGroupModel) {
		this.columnHideShowLayer = columnHideShowLayer;
		this.columnHeaderDataLayer = columnHeaderDataLayer;
		this.columnGroupModel = columnGroupModel;
	}

	public Class<DisplayColumnChooserCommand> getCommandClass() {
		return DisplayColumnChooserCommand.class;
	}

	/**
	 * This stub's dialog is one checkbox list that only hides or shows columns, unlike NatTable's
	 * chooser, which lists available and selected columns and can also reorder them.
	 */
	public boolean doCommand(ILayer targetLayer, final DisplayColumnChooserCommand command) {
		final Shell shell = new Shell(command.getNatTable().getShell(), SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
		shell.setText("Choose columns");
		shell.setLayout(new GridLayout());
		final Table list = new Table(shell, SWT.CHECK | SWT.BORDER);
		list.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		for (int i = 0; i < columnHeaderDataLayer.getColumnCount(); i++) {
			TableItem item = new TableItem(list, SWT.NONE);
			String group = columnGroupModel.getColumnGroupName(i);
			Object label = columnHeaderDataLayer.getDataValueByPosition(i, 0);
			item.setText((group != null ? group + " / " : "") + label);
			item.setChecked(!columnHideShowLayer.isColumnIndexHidden(i));
		}
		list.addListener(SWT.Selection, e -> {
			if (e.detail == SWT.CHECK) {
				int index = list.indexOf((TableItem) e.item);
				if (((TableItem) e.item).getChecked()) {
					columnHideShowLayer.showColumnIndex(index);
				} else {
					columnHideShowLayer.hideColumnIndex(index);
				}
				command.getNatTable().redraw();
			}
		});
		Button close = new Button(shell, SWT.PUSH);
		close.setText("Close");
		close.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
		close.addListener(SWT.Selection, e -> shell.close());
		shell.setSize(300, 350);
		shell.open();
		return true;
	}
}
