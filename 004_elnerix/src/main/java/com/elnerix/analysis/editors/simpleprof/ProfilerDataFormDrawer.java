/*
 * Shows a profiler data provider's tables as an Eclipse Forms page holding a multi-column tree,
 * with a popup menu for switching views, clickable link cells and a CSV export action. drawForm
 * creates the toolkit and form, registers this object as the provider's change listener and builds
 * table 0. The home action, the menu items, link clicks and provider change events all call
 * setTableViewerData, which throws away the old tree and rebuilds its columns, fonts, menu and
 * links. treeChanged re-creates the link widgets after every expand or collapse. drawForm must run
 * before any of this, since the toolkit and form are null until then.
 */
package com.elnerix.analysis.editors.simpleprof;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IColorProvider;
import org.eclipse.jface.viewers.IFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

import com.elnerix.analysis.editors.simpleprof.ProfilerDataProvider.TableCellData;
import com.elnerix.analysis.editors.simpleprof.ProfilerDataProvider.TableData;
import com.elnerix.analysis.editors.simpleprof.ProfilerDataProvider.TableRecordConfiguration;
import com.elnerix.analysis.editors.simpleprof.ProfilerDataProvider.TableRecordData;

/**
 * 
 *         Class draws SWT form for profiler data.<br>
 *         Form contained drop down menu with commands for: <br>
 *         - export to file where data is write in CSV file form<br>
 *         - visualize back profiler data when forward profiler link are used<br>
 *         Form also configure methods for layout widgets and fill their listeners
 *         ProfilerDataFormDrawer gets profiler data from ProfilerDataProvider
 */

public class ProfilerDataFormDrawer implements ChangeListener {

	private FormToolkit toolkit;
	private ScrolledForm form;
	private TreeViewer dataTableViewer;
	private Tree dataTable;
	/**
	 * boldFont, italicFont and lightBlueColor are created again on each rebuild from the tree's
	 * current font. They are released by disposeWidgets and handed out by ViewLabelProvider.
	 */
	private Font boldFont = null;
	private Font italicFont = null;
	private Color lightBlueColor = null;
	
	private Action homeAction;
	private Action exportAction;
	
	private ProfilerDataProvider dataProvider = null;
	/**
	 * Lets the anonymous dispose listener in drawForm pass this drawer to removeListener.
	 */
	private ProfilerDataFormDrawer me = null;

	/**
	 * Parallel to links: element i of treeEditors places element i of links in its cell, and both
	 * are disposed pairwise by index, so the two vectors must stay the same length.
	 */
	private Vector<TreeEditor> treeEditors;
	private Vector<Link> links;

	Menu menu = null;
	MenuItem viewFlat = null;
	MenuItem viewDetailed = null;
	MenuItem viewClass = null;
	
	/**
	 * Index of the view chosen from the popup menu: 0 flat, 1 detailed, 2 class. It decides which
	 * check item is ticked and whether the expand/collapse item appears. Link clicks do not change
	 * it.
	 */
	int selectedMenuItem;
	
	/**
	 * @param dataProvider
	 */
	public ProfilerDataFormDrawer(ProfilerDataProvider dataProvider) {
		me = this;
		this.dataProvider = dataProvider;
		makeActions();
	}
	
	public ScrolledForm getForm() {
		return form;
	}

	/**
	 *  configure actions when new profiler is loaded
	 * @param e
	 */
	@Override
	public void stateChanged(ChangeEvent e) {
		// The configuration is read again before table 0 is fetched, because setTableViewerData
		// looks up record configurations by name in the provider's map.
		this.dataProvider.initializeConfiguration();
		this.setTableViewerData(this.dataProvider.getTableData(0));		
	}
	
	/**
	 *  Disposes all widget used in this form
	 */
	private void disposeWidgets() {
		// Each resource is null until the first rebuild, so any of them may be absent here.
		if (boldFont != null) {
			boldFont.dispose();
		}
		if (italicFont != null) {
			italicFont.dispose();
		}
		if (lightBlueColor != null) {
			lightBlueColor.dispose();
		}
	}
	
	/**
	 * @param parent
	 * @param name
	 */
	public void drawForm(Composite parent, String name) {
		
		// The toolkit is also used by setTableViewerData to create each new tree, so that method
		// cannot run before this point.
		this.toolkit = new FormToolkit(parent.getDisplay());
		this.form = toolkit.createScrolledForm(parent);
		this.form.setText(name);
		this.toolkit.decorateFormHeading(this.form.getForm());
		
		// Both actions already exist because the constructor called makeActions.
		this.form.getToolBarManager().add(homeAction);
		this.form.getToolBarManager().add(exportAction);
		this.form.getToolBarManager().update(true);

		GridLayout layout = new GridLayout();
		this.form.getBody().setLayout(layout);
		
		// Runs when the page closes. It releases the fonts and colour, closes the provider,
		// unregisters this listener and disposes the toolkit.
		this.form.getBody().addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				disposeWidgets();
				dataProvider.closeProvider();
				dataProvider.removeListener(me);
				toolkit.dispose();
			}
		});

		// Register first, then build table 0; this first setTableViewerData call creates the tree.
		dataProvider.addListener(this);
		this.dataProvider.initializeConfiguration();
		this.setTableViewerData(this.dataProvider.getTableData(0));

		selectedMenuItem = 0;
	}

	/**
	 * @param text
	 * @return
	 */
	private static String formatForCSV(String text) {
		// Quotes are doubled first, then the field is wrapped if it holds a comma, newline or
		// quote, or has leading or trailing space or tab. Example: a"b,c becomes a""b,c and then
		// "a""b,c".
		text = text.replaceAll("\"", "\"\"");
		if (text.contains(",") || text.contains("\n") || text.contains("\"")
				|| text.startsWith(" ") || text.startsWith("\t")
				|| text.endsWith(" ") || text.endsWith("\t")) {
			text = "\"" + text + "\"";
		}

		return text;
	}

	private void makeActions() {
		this.homeAction = new Action() {
			public void run() {
				selectedMenuItem = 0;
				setTableViewerData(dataProvider.getTableData(0));
			}
		};
		
		this.homeAction.setText(Messages.profiler_data_form_action_home);
		this.homeAction.setToolTipText(Messages.profiler_data_form_action_home_tooltip);
		this.homeAction.setImageDescriptor(PlatformUI.getWorkbench()
				.getSharedImages().getImageDescriptor("IMG_ETOOL_HOME_NAV"));
		
		this.exportAction = new Action() {
			public void run() {
				int response = SWT.NO;
				int filterIndex = 0;
				String selected = null;
				// The dialog repeats while the user answers No to overwriting. Yes or a new file
				// name sets response to YES and leaves the loop, and Cancel or closing the dialog
				// returns. filterIndex carries the chosen filter into the next dialog.
				while (response == SWT.NO) {
					response = SWT.YES;
					FileDialog fileDialog = new FileDialog(
					     	dataTable.getShell(), SWT.SAVE);
					fileDialog
							.setText(Messages.profiler_data_form_action_export);
					fileDialog.setFilterPath(""); 													
					fileDialog.setFilterIndex(filterIndex);													
					String[] filterExt = { "*.csv", "*.*" }; 													
					fileDialog.setFilterExtensions(filterExt);
					selected = fileDialog.open();
					filterIndex = fileDialog.getFilterIndex();
					if (selected == null) { 													
						return;
					}
					File file = new File(selected);														

					if (file.exists()) {
						MessageBox messageBox = new MessageBox(dataTable.getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO | SWT.CANCEL);
						messageBox.setMessage(Messages.profiler_data_form_action_export_file_overwrite_msg);
						messageBox.setText(Messages.profiler_data_form_action_export_file_overwrite_title);
						response = messageBox.open();
						if (response == SWT.CANCEL) {
							return;
						}
					}
				}

				// write to file
				try {
					BufferedWriter out = new BufferedWriter(
							new FileWriter(selected));

					int columnCount = dataTable.getColumnCount();
					String line = "";
					if (columnCount == 0) {
						return;
					} else {
						// Columns are written in getColumnOrder order, so the CSV follows the
						// on-screen order after the user has moved columns.
						for (int index : dataTable.getColumnOrder()) {
							line += formatForCSV(dataTable.getColumn(index).getText()) + ",";
						}
						// Drops the trailing comma left by the loop before ending the row.
						line = line.substring(0, line.length() - 1) + "\n";
						out.write(line);
						writeItemsToFile(out, dataTable.getItems());
					}
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		};
		this.exportAction.setText(Messages.profiler_data_form_action_export_msg);
		this.exportAction.setToolTipText(Messages.profiler_data_form_action_export_msg_tooltip);
		this.exportAction.setImageDescriptor(PlatformUI.getWorkbench()
				.getSharedImages().getImageDescriptor("IMG_ETOOL_SAVE_EDIT"));
	}

	/**
	 * @param out
	 * @param items
	 */
	private void writeItemsToFile(BufferedWriter out, TreeItem[] items) {
		String line;
		try {
			// Each row uses the same column order as the header. The method recurses only into
			// expanded items, so the file holds just the rows currently visible.
			for (TreeItem item : items) {
				line = "";
		
				for (int index : this.dataTable.getColumnOrder()) {
					line += formatForCSV(item.getText(index)) + ",";
				}
				line = line.substring(0, line.length() - 1) + "\n";
				out.write(line);
				if (item.getExpanded() && item.getItemCount() > 0) {
					writeItemsToFile(out, item.getItems());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param tableData
	 */
	private void setTableViewerData(TableData tableData) {
		
		// A null table, for example an unknown id from the provider, keeps the current view.
		if (tableData == null) {
			return;
		}
		
		if (this.dataTableViewer != null) {
			// Disposing the old tree also fires the dispose listener registered in treeChanged,
			// which releases its links and editors.
			this.dataTable.dispose();
			this.dataTableViewer = null;
		}

		this.dataTable = this.toolkit.createTree(this.form.getBody(),
				SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		this.toolkit.paintBordersFor(this.dataTable);
		this.dataTableViewer = new TreeViewer(this.dataTable);
		this.dataTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		this.dataTable.setHeaderVisible(true);
		this.dataTable.setLinesVisible(true);

		this.dataTableViewer.setContentProvider(new ViewContentProvider());
		this.dataTableViewer.setLabelProvider(new ViewLabelProvider());

		// Frees the previous fonts and colour before the new ones are made. It must come before
		// the creations below, or it would dispose the new resources.
		this.disposeWidgets();

		// Each FontData copy of the tree's default font gets one style, giving bold and italic
		// variants.
		FontData fontData = this.dataTable.getFont().getFontData().clone()[0];    
		fontData.setStyle(SWT.BOLD);
		this.boldFont = new Font(Display.getCurrent(), fontData);
		fontData = this.dataTable.getFont().getFontData().clone()[0];    
		fontData.setStyle(SWT.ITALIC);
		this.italicFont = new Font(Display.getCurrent(), fontData);
		this.lightBlueColor = new Color(Display.getCurrent(), 230, 230, 255);

	    int columnCount;
		//Determine column count
		Map<String, TableRecordConfiguration> currentTableRecordsConfigurations =
			new HashMap<String, TableRecordConfiguration>();
		
		Vector<String> columnNames = new Vector<String>();
		Vector<Integer> columnWidths = new Vector<Integer>();

		// Collects the distinct configurations used by this table's records; keying by name
		// removes duplicates.
		for (TableRecordData record : tableData.records) {
			String recordConfigName = record.recordConfigurationName;
			currentTableRecordsConfigurations.put(recordConfigName, this.dataProvider.tableRecordsConfigurations.get(recordConfigName));
		}
		
		// Columns are merged across configurations. A configuration with at least as many cells as
		// the columns collected so far widens overlapping columns to the larger width, joins
		// differing names with " / " and appends its extra cells. One with fewer cells is skipped.
		// Example: [Name 100, Time 80] then [Func 120, Time 60, Calls 50] gives Name / Func 120,
		// Time 80, Calls 50. The result depends on HashMap iteration order.
		for (Object recordConfigObject : currentTableRecordsConfigurations.values().toArray()) {
			TableRecordConfiguration recordConfig = (TableRecordConfiguration)recordConfigObject;
			if (columnNames.size() <= recordConfig.cells.size()) {
				for (int j = 0; j < Math.min(columnNames.size(), recordConfig.cells.size()); j++) {
					columnWidths.set(j, Math.max(columnWidths.elementAt(j), recordConfig.cells.elementAt(j).width));
					if (!(columnNames.elementAt(j).equals(recordConfig.cells.elementAt(j).name))) {
						columnNames.set(j, columnNames.elementAt(j) + " / " + recordConfig.cells.elementAt(j).name);
					}
				}
				for (int j = columnNames.size(); j < recordConfig.cells.size(); j++) {
					columnNames.add(recordConfig.cells.elementAt(j).name);
					columnWidths.add(recordConfig.cells.elementAt(j).width);
				}
			}					
		}
		
	    columnCount = columnNames.size();
	    
	    //Draw column headers
		for (int i = 0; i < columnCount; i++) {
			TreeColumn column = new TreeColumn(this.dataTable, SWT.LEFT);
			column.setText(columnNames.elementAt(i));
			column.setWidth(columnWidths.elementAt(i));
			column.setResizable(true);
			column.setMoveable(true);
		}
		
		// A new popup menu is built on every rebuild, so the check marks and the optional item
		// always match selectedMenuItem.
		this.menu = new Menu(this.dataTableViewer.getTree().getShell(),
				SWT.POP_UP);
		this.viewFlat = new MenuItem(this.menu, SWT.CHECK);
		this.viewFlat.setText(Messages.profiler_editor_context_menu_flat_title);
		this.viewDetailed = new MenuItem(this.menu, SWT.CHECK);
		this.viewDetailed.setText(Messages.profiler_editor_context_menu_detailed_title);
		this.viewClass = new MenuItem(this.menu, SWT.CHECK);
		this.viewClass.setText(Messages.profiler_editor_context_menu_class_title);
		this.viewClass.setEnabled(true);
		
		// Only the detailed and class views get the expand/collapse item.
		if (selectedMenuItem > 0) {
			MenuItem separator = new MenuItem(this.menu, SWT.SEPARATOR);
			separator.setEnabled(false);

			final MenuItem expandAll = new MenuItem(this.menu, SWT.NONE);
			expandAll.setText(Messages.profiler_editor_context_menu_expand_all);
			expandAll.setEnabled(true);

			expandAll.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					boolean newExpandedState = false;
					TreeItem[] items = dataTable.getItems();
					// The item toggles by comparing its own label, switching between expand all
					// and collapse all.
					if (expandAll.getText().equals(Messages.profiler_editor_context_menu_expand_all)) {
						newExpandedState = true;
						expandAll.setText(Messages.profiler_editor_context_menu_collapse_all);
					} else {
						expandAll.setText(Messages.profiler_editor_context_menu_expand_all);
					}
					expandTreeItems(items, newExpandedState);
				}

			});
		}
		
		this.dataTableViewer.getTree().setMenu(this.menu);

		if (selectedMenuItem == 0) {
			viewFlat.setSelection(true);
			viewDetailed.setSelection(false);
			viewClass.setSelection(false);
		} else if (selectedMenuItem == 1) {
			viewFlat.setSelection(false);
			viewDetailed.setSelection(true);
			viewClass.setSelection(false);
		} else if (selectedMenuItem == 2) {
			viewFlat.setSelection(false);
			viewDetailed.setSelection(false);
			viewClass.setSelection(true);
		}

		this.viewFlat.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				selectedMenuItem = 0;
				setTableViewerData(dataProvider.getTableData(0));
			}
		});
		
		this.viewDetailed.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				selectedMenuItem = 1;
				setTableViewerData(dataProvider.getTableData(1));
			}
		});

		this.viewClass.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				selectedMenuItem = 2;
				setTableViewerData(dataProvider.getTableData(2));
			}
		});

		// Setting the input makes ViewContentProvider store tableData and the viewer create the
		// root items.
		this.dataTableViewer.setInput(tableData);
		
	    // Expanding or collapsing adds or removes tree items, so the links are rebuilt to match.
	    this.dataTable.addTreeListener(new TreeListener() {

			public void treeCollapsed(TreeEvent e) {
				treeChanged(null);
			}

			public void treeExpanded(TreeEvent e) {
				treeChanged(null);
			}
		  });

	    // Builds the links for the initial root items.
	    treeChanged(null);
	}

	/**
	 * @param items
	 * @param newExpandedState
	 */
	private void expandTreeItems(TreeItem[] items, boolean newExpandedState) {
		// Redraw is turned off while the whole subtree is changed and turned on again at the end.
		this.dataTable.setRedraw(false);
		TreeItem item = null;
		for (int i=0; i<items.length; i++) {
			item = items[i];
			// The viewer is always expanded first, even when collapsing, so it creates the real
			// child items that the recursion below walks. Only then is the widget item set to the
			// requested state.
			this.dataTableViewer.setExpandedState(item.getData(), true);
			
			TreeItem[] subitems = item.getItems();
			if (subitems.length > 0) {
				expandTreeItems(subitems, newExpandedState);
			}
			
			item.setExpanded(newExpandedState);
		}
		this.dataTable.setRedraw(true);
	}

	/**
	 * @param items
	 */
	private void treeChanged(TreeItem[] items) {
		// A null argument means a full rebuild: dispose the existing links and editors, start new
		// vectors, then walk from the root items.
		if (items == null) {
			if (this.links != null) {
				for (int i = 0; i < this.links.size(); i++) {
					this.links.elementAt(i).dispose();
					this.treeEditors.elementAt(i).dispose();
				}
			}
			
			this.treeEditors = new Vector<TreeEditor>();
			this.links = new Vector<Link>();

			treeChanged(this.dataTable.getItems());

		    // The listener reads the fields when disposal happens, so it releases whatever links
		    // exist at that time.
		    dataTable.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					if (links != null) {
						for (int i=0; i<links.size(); i++) {
							links.elementAt(i).dispose();							
							treeEditors.elementAt(i).dispose();
						}					
					}
				}
		    	
		    });
			
			return;
		}

		// Records are walked recursively. Every cell whose link is at least 0 gets a Link over
		// column cellIndex that shows the cell's text and stores the target table id.
		for (TreeItem item : items) {
			TableRecordData recordData = (TableRecordData) (item.getData());
			if (recordData != null) {
				int cellIndex = -1;
				for (Object cell : recordData.cells.toArray()) {
					cellIndex++;					
					if (((TableCellData)cell).link >= 0) {
						final int linkId = ((TableCellData)cell).link;
						this.treeEditors.add(new TreeEditor(this.dataTable));
						this.links.add(new Link(this.dataTable, SWT.NONE));
						this.links.lastElement().setText("<A>" + item.getText(cellIndex) + "</A>");
						this.links.lastElement().setData(linkId);
						// Copies the row's background so the link blends with highlighted rows.
						this.links.lastElement().setBackground(item.getBackground());

						this.links.lastElement().addSelectionListener( 
								new SelectionAdapter() {
					                public void widgetSelected(SelectionEvent e) {
					                  Link l = (Link) e.widget;
					                  // A click swaps to the linked table but leaves
					                  // selectedMenuItem unchanged.
					                  setTableViewerData(dataProvider.getTableData((Integer) l.getData()));
					                }
								});
						this.treeEditors.lastElement().grabHorizontal = true;
						this.treeEditors.lastElement().setEditor(this.links.lastElement(), item, cellIndex);
					}
				}
				
				//If there are no subItems exceptions appears
				if (item.getItemCount() > 0) {
					treeChanged(item.getItems());
				}
			}
		}
		// Lays out the body so the editors place their links over the cells.
		this.form.getBody().layout();		
	}

	/**
	 * Turns the flat records list into a tree using index and parentIndex, where top-level rows
	 * have parentIndex -1. Each call scans every record.
	 */
	class ViewContentProvider implements ITreeContentProvider {
		TableData tableData;

        /**
         * @param v
         * @param oldInput
         * @param newInput
         */
        public void inputChanged(Viewer v, Object oldInput, Object newInput) {
                tableData = (TableData)newInput;
        }
      
        public void dispose() {
        }
      
		@Override
		public Object[] getElements(Object inputElement) {
			return getChildren(inputElement);
		}
      
		/**
		 * @param parent
		 * @return
		 */
		public Object[] getChildren(Object parent) {
            Vector<TableRecordData> children = new Vector<TableRecordData>();

            int parentIndex = -1;
            // The viewer passes the TableData itself for the top level, and that identity check
            // tells it apart from a record.
            if (parent != this.tableData) {
            	parentIndex = ((TableRecordData)parent).index;
            }
           
            for (Object data : tableData.records.toArray()) {
            	if (((TableRecordData)data).parentIndex == parentIndex) {
            		children.add((TableRecordData)data);
            	}
            }
            return children.toArray();
        }
      
		@Override
		public Object getParent(Object element) {
			return null;
		}

		@Override
		public boolean hasChildren(Object element) {
			// Records built with the shorter constructors have index -1. They are reported
			// childless, otherwise every top-level row would match as their child.
			int parentIndex = ((TableRecordData)element).index;
			if (parentIndex == -1) {
				return false;
			}
			for (Object data : tableData.records.toArray()) {
				if (((TableRecordData) data).parentIndex == parentIndex) {
					return true;
				}
			}
			return false;
		}
	}
	
	class ViewLabelProvider extends LabelProvider implements ITableLabelProvider, IFontProvider, IColorProvider {
		
		@Override
		/**
		 * @param obj
		 * @param index
		 * @return
		 */
		public String getColumnText(Object obj, int index) {
			// The value is prefixed with as many spaces as the configuration's ident for this
			// column; for example, ident 2 and value foo give "  foo". The method returns null
			// when the record has fewer cells than the column index.
			TableRecordData line = (TableRecordData) obj;
			String ident;
			if (line.cells.size() > index) {				
				ident = "";
				for (int i=0; i<dataProvider.tableRecordsConfigurations.get(line.recordConfigurationName).cells.elementAt(index).ident; i++) {
					ident += " ";
				}
				
				return ident + line.cells
					.elementAt(index).value;
			} else {
				return null;
			}
		}
		@Override
		/**
		 * @param obj
		 * @param index
		 * @return
		 */
		public Image getColumnImage(Object obj, int index) {
			return null;
		}
		@Override
		/**
		 * @param obj
		 * @return
		 */
		public Image getImage(Object obj) {
			// Every row gets the same shared workbench image.
			return PlatformUI.getWorkbench().getSharedImages().getImage("IMG_OBJ_ELEMENTS");
		} 
		
		/**
		 * @param element
		 * @return
		 */
		@Override
		public Font getFont(Object element) {
			TableRecordData line = (TableRecordData) element;
			// Bold wins when a configuration sets both flags. Null leaves the tree's default font.
			if (dataProvider.tableRecordsConfigurations.get(line.recordConfigurationName).boldFont) {
				return boldFont;
			} else if (dataProvider.tableRecordsConfigurations.get(line.recordConfigurationName).italicFont) {
				return italicFont;
			}

			return null;
		}

		@Override
		/**
		 * @param element
		 * @return
		 */
		public Color getBackground(Object element) {
			TableRecordData line = (TableRecordData) element;
			// Only the exact string light_blue is highlighted. background is never null because
			// the TableRecordData constructor maps null to an empty string.
			if (line.background.equals("light_blue")) {
				return lightBlueColor;
			} else {
				return null;
			}
		}

		@Override
		public Color getForeground(Object element) {
			return null;
		}		
	}

}
