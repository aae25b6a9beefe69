package com.elnerix.core.ide.ui.tree.custom;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * A <code>CustomTreeItem</code> instance represents a single row of a
 * <code>Tree</code>. This class can manage the following types of cells:
 * 
 * <ol>
 * <li><code>SWT.COMBO</code> - creates a <code>Combo</code> field in the cell.
 * At any point, the HM can be used to manage the combos;</li>
 * <li><code>SWT.LABEL</code> - creates a <code>Label</code> in the cell. This
 * can also be managed via HMs</li>
 * <li><code>SWT.TEXT</code> - creates a <code>Text</code> field in the cell.
 * This can be managed by HMs</li>
 * </ol>
 * 
 * Also, any cell which was created can be removed by the
 * <code>removeCombo()</code> or <code>removeLabel()</code> method.
 * 
 */
public class CustomTreeItem {
	// control types
	private static final int COMBO = 1;

	private static final int TEXT = 2;

	private static final int LABEL = 3;

	// stored model items
	private static class Model {
		/**
		 * Holds a control's type, items, selection and data, so the widgets can be disposed and
		 * recreated when switching between edit and read-only mode.
		 */
		int type;

		int style;

		List<String> elements = new ArrayList<String>();

		Map<String, Object> dataMap = new HashMap<String, Object>();

		/**
		 * -1 means nothing selected; getSelection then yields an empty string.
		 */
		int selection = -1;

		ControlViewer viewer;

		public Model(int type, int style) {
			this.type = type;
			this.style = style;
		}
	}

	/**
	 * True on any platform whose separator is "/", not only Linux.
	 */
	protected static final boolean LINUX_OS = (File.separator.equals("/")) ? true
			: false;

	// the standard SWT.TreeItem object associated with this class, has only one
	// column
	protected TreeItem parent, currentItem;

	// the SWT.Tree that this TreeItem comes from
	protected Tree tree;

	// a composite used to gather all fields on the same column
	protected Composite rowComposite;

	// the SWT.TreeEditor stored in the TreeItem
	protected TreeEditor editor;

	private int maxHeight = 0;

	/**
	 * Static, so there is at most one focused custom row across all trees in the JVM.
	 */
	protected static CustomTreeItem currentCustomItem = null;

	// various flags, objects and names
	private String FOCUS_LISTENER = "com.elnerix.tree.focus";

	private String SELECTION_LISTENER = "com.elnerix.tree.selection";

	public static String ITEM_DATA = "com.elnerix.tree.item.data";

	protected static String ELEMENTS_SIZE = "com.elnerix.tree.item.size";

	/**
	 * Class-wide counter, incremented once per constructed instance.
	 */
	private static int id = 0;

	private Map<String, Object> storedData = new HashMap<String, Object>();

	private boolean editableMode = false;

	private boolean focused = false;

	private String defaultText;

	private static final String EMPTY_STR = "";

	private Menu menu;

	private List<Control> controls = new ArrayList<Control>();

	private List<Model> models = new ArrayList<Model>();

	private FocusListener treeFocusListener = new FocusAdapter() {

		@Override
		public void focusGained(FocusEvent e) {
			handleFocus();
		}
	};

	private SelectionListener treeSelectionListener = new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
			handleFocus();
		}

	};

	/**
	 * Realign the internal controls by calling the <code>layout()</code> method
	 * on the <code>rowComposite</code> instance variable
	 * 
	 */
	public void doLayout() {
		rowComposite.layout();
	}

	/**
	 * Sets the given Object at the specified key in the internal map<br>
	 * 
	 * @param key
	 * @param value
	 */
	public void setData(String key, Object value) {
		storedData.put(key, value);
	}

	/**
	 * Retrieves the Object from the internal map stored at the passed key
	 * 
	 * @param key
	 * @return Object
	 */
	public Object getData(String key) {
		return storedData.get(key);
	}

	/**
	 * Removes all elements from the internal Map
	 * 
	 */
	public void clearData() {
		storedData.clear();
	}

	/**
	 * @return the default text
	 */
	public String getDefaultText() {
		return defaultText;
	}

	/**
	 * @param defaultText
	 *            the default text to set
	 */
	public void setDefaultText(String defaultText) {
		this.defaultText = defaultText;
	}

	/**
	 * Acts only on a single selection. Selecting a row that is not a CustomTreeItem unfocuses and,
	 * if needed, deactivates the current one.
	 */
	private void handleFocus() {
		TreeItem[] selection = tree.getSelection();
		if (selection.length == 1) {
			TreeItem singleSelection = selection[0];
			if (singleSelection != null) {
				Object data = singleSelection.getData(ITEM_DATA);
				if (data != null && data instanceof CustomTreeItem) {
					CustomTreeItem customItem = (CustomTreeItem) data;
					// CustomTreeItem does not override equals, so this compares identity.
					if (currentCustomItem != null
							&& !customItem.equals(currentCustomItem)) {
						// another custom item is focused
						if (currentCustomItem.editableMode) {
							deactivateEditableMode(currentCustomItem);
						}
						currentCustomItem.focused = false;
						redrawItem(currentCustomItem);
						customItem.focused = true;
						redrawItem(customItem);
					} else if (currentCustomItem == null) {
						customItem.focused = true;
						redrawItem(customItem);
					}
					currentCustomItem = customItem;
				} else {
					if (currentCustomItem != null) {
						if (currentCustomItem.editableMode) {
							deactivateEditableMode(currentCustomItem);
						}
						currentCustomItem.focused = false;
						redrawItem(currentCustomItem);
					}
					// another TreeItem is focused
					currentCustomItem = null;
				}
			}
		}

	}

	/**
	 * Creates a new <code>CustomTreeItem</code> instance with the given
	 * internal data
	 * 
	 * @param parent
	 *            the SWT.TreeItem from which this item originates
	 * @param data
	 *            to be stored in the internal SWT.TreeItem instance
	 * @param menu
	 *            the SWT.Menu to be used for the labels on which it is set
	 */
	public CustomTreeItem(TreeItem parent, Object data, Menu menu) {
		this.parent = parent;
		this.tree = parent.getParent();
		this.menu = menu;
		id++;
		// intialize the GUI part
		createControl(data);
	}

	public void setImage(Image image) {
		if (currentItem != null && !currentItem.isDisposed()) {
			currentItem.setImage(image);
		}
	}

	/**
	 * Retrieve this custom item's ID
	 * 
	 * @return
	 */
	public int getID() {
		// Returns the shared counter, so every instance returns the same value: the number of
		// instances created so far.
		return id;
	}

	protected void createControl(Object data) {
		currentItem = null;
		if (this.parent == null) {
			currentItem = new TreeItem(tree, SWT.NULL);
		} else {
			currentItem = new TreeItem(parent, SWT.NULL);
		}
		currentItem.setData(data);
		rowComposite = new Composite(tree, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginBottom = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		// Starts with no columns; each created control adds one.
		layout.numColumns = 0;
		if (!LINUX_OS) {
			layout.marginLeft = 4;
			layout.marginRight = 1;
			layout.marginTop = 1;
			layout.marginBottom = 1;
		}
		layout.verticalSpacing = 0;
		rowComposite.setBackground(tree.getBackground());
		rowComposite.setLayout(layout);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.heightHint = 10;
		rowComposite.setLayoutData(gridData);
		// set the combo data and editable controls
		editor = new TreeEditor(tree);
		editor.grabVertical = editor.grabHorizontal = true;
		editor.verticalAlignment = SWT.CENTER;
		editor.setEditor(rowComposite, currentItem, 0);
		// Lets handleFocus map a selected TreeItem back to this object. It is kept apart from the
		// plain data set above.
		currentItem.setData(ITEM_DATA, this);
		// hide the row when it is shown below a collapsed ancestor
		rowComposite.addListener(SWT.Show, new Listener() {
			@Override
			public void handleEvent(Event event) {
				if (currentItem != null && !currentItem.isDisposed()
						&& shouldBeHidden(currentItem)) {
					// The hide is deferred to the event loop so it runs after the Show change has
					// finished. Otherwise that change could make the row visible again.
					event.display.asyncExec(new Runnable() {
						@Override
						public void run() {
							focused = false;
							if (editableMode) {
								editableMode = false;
								deactivateEditableMode(CustomTreeItem.this);
							}
							rowComposite.setVisible(false);
						}
					});
				}
			}
		});
		// The flags stored on the Tree make only the first CustomTreeItem of a tree register these
		// listeners. handleFocus works through the static currentCustomItem and the shared tree,
		// so any instance can serve every row.
		if (tree.getData(FOCUS_LISTENER) == null) {
			tree.setData(FOCUS_LISTENER, new Boolean(true));
			tree.addFocusListener(treeFocusListener);
		}
		if (tree.getData(SELECTION_LISTENER) == null) {
			tree.setData(SELECTION_LISTENER, new Boolean(true));
			tree.addSelectionListener(treeSelectionListener);
		}
		rowComposite.addPaintListener(new PaintListener() {
			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * org.eclipse.swt.events.PaintListener#paintControl(org.eclipse.
			 * swt.events.PaintEvent)
			 */
			@Override
			public void paintControl(PaintEvent e) {
				if (rowComposite == null || rowComposite.isDisposed()) {
					return;
				}
				// Off Linux, rows in edit mode get no custom painting here.
				if (!editableMode || LINUX_OS) {
					if (focused) {
						GC gc = e.gc;
						repaintControl(rowComposite, gc);
					} else {
						rowComposite.setBackground(tree.getBackground());
						rowComposite.setForeground(tree.getForeground());
					}
				}
			}
		});
		rowComposite.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				activateEditableMode(CustomTreeItem.this);
				redrawItem(CustomTreeItem.this);
			}

			@Override
			public void mouseDown(MouseEvent e) {
				handleFocused(CustomTreeItem.this);
			}
		});
		rowComposite.setMenu(menu);
	}

	/**
	 * Walks up the ancestors: any collapsed ancestor hides the row. A top-level item is never
	 * hidden.
	 */
	private boolean shouldBeHidden(TreeItem currentItem) {
		if (currentItem != null) {
			TreeItem parentItem = currentItem.getParentItem();
			if (parentItem != null) {
				if (!parentItem.getExpanded()) {
					return true;
				}
				return shouldBeHidden(parentItem);
			}
		}
		return false;
	}

	/**
	 * A no-op when already editable. The read-only labels are removed, and the editable controls
	 * are rebuilt from the stored models.
	 */
	protected void activateEditableMode(CustomTreeItem customTreeItem) {
		if (!customTreeItem.editableMode) {
			if (currentCustomItem != null
					&& !currentCustomItem.equals(customTreeItem)) {
				// another custom item is focused
				currentCustomItem.focused = false;
				redrawItem(currentCustomItem);
			}
			customTreeItem.focused = true;
			// set the focus to the tree
			tree.setSelection(customTreeItem.currentItem);
			// deactivate all
			removeAllControls(customTreeItem.controls, customTreeItem);
			createEditableItem(customTreeItem);
			currentCustomItem = customTreeItem;
		}
	}

	/**
	 * Order matters: gatherSelections must read the widgets before removeAllControls disposes
	 * them, and createReadOnlyItem then rebuilds the labels from those models.
	 */
	public void deactivateEditableMode(CustomTreeItem customTreeItem) {
		gatherSelections(customTreeItem.controls);
		removeAllControls(customTreeItem.controls, customTreeItem);
		createReadOnlyItem(customTreeItem);
	}

	/**
	 * Return the selected element of an HM
	 * 
	 * @param model
	 * @return
	 */
	private String getSelection(Model model) {
		// Returns an empty string for a null model or for a selection outside the elements.
		String text = EMPTY_STR;
		if (model != null && model.selection >= 0
				&& model.elements.size() > model.selection) {
			text = model.elements.get(model.selection);
		}
		return text;
	}

	protected void createEditableItem(CustomTreeItem customTreeItem) {
		// Copy then clear because createCombo, createText and createNewLabel each append a fresh
		// Model to this same list. Iterating the live list would hit a
		// ConcurrentModificationException, and the old entries would be duplicated.
		List<Model> oldModels = new ArrayList<Model>(customTreeItem.models);
		customTreeItem.models.clear();
		Iterator<Model> iterator = oldModels.iterator();
		while (iterator.hasNext()) {
			Model model = iterator.next();
			String selText = getSelection(model);

			switch (model.type) {
			case COMBO:
				ControlViewer oldViewer = model.viewer;
				ControlViewer newViewer = createCombo(model.style,
						customTreeItem, oldViewer.getWidgetModel());
				// The Model that createCombo just appended is always last. Giving it the old
				// viewer, re-pointed at the new widget, keeps ControlViewer references held by
				// callers working across mode switches.
				Model lastModel = customTreeItem.models
						.get(customTreeItem.models.size() - 1);
				if (lastModel != null) {
					lastModel.viewer = oldViewer;
				}
				Combo combo = newViewer.getCombo();
				if (!model.dataMap.isEmpty()) {
					Iterator<String> dataIterator = model.dataMap.keySet()
							.iterator();
					while (dataIterator.hasNext()) {
						String key = dataIterator.next();
						combo.setData(key, model.dataMap.get(key));
					}
				}
				model.viewer = oldViewer;
				oldViewer.setControl(combo);
				combo.setItems(model.elements.toArray(new String[0]));
				// A selection of -1, meaning nothing was chosen, is out of range, and SWT
				// Combo.select ignores it, so the combo shows no selection.
				combo.select(model.selection);
				// Listeners were registered on the old viewer, not the disposed widget, so they
				// are attached again to each new widget.
				Iterator<SelectionListener> selectionWalker = oldViewer.selectionListeners
						.iterator();
				while (selectionWalker.hasNext()) {
					combo.addSelectionListener(selectionWalker.next());
				}
				break;
			case TEXT:
				oldViewer = model.viewer;
				newViewer = createText(model.style, customTreeItem,
						oldViewer.getWidgetModel());
				newViewer.setText(selText);
				lastModel = customTreeItem.models
						.get(customTreeItem.models.size() - 1);
				if (lastModel != null) {
					lastModel.viewer = oldViewer;
				}
				model.viewer = oldViewer;
				oldViewer.setControl(newViewer.getText());
				Iterator<ModifyListener> modifyWalker = oldViewer.modifyListeners
						.iterator();
				while (modifyWalker.hasNext()) {
					newViewer.addModifyListener(modifyWalker.next());
				}
				break;
			case LABEL:
				ControlViewer currentViewer = model.viewer;
				newViewer = createNewLabel(model.style, false, customTreeItem,
						currentViewer.getWidgetModel());
				newViewer.getLabel().setText(selText);
				break;
			default:
				break;
			}
		}
		customTreeItem.rowComposite.layout(true);
	}

	protected void createReadOnlyItem(CustomTreeItem customTreeItem) {
		boolean visibleLabel = false;
		Iterator<Model> modelWalker = customTreeItem.models.iterator();
		while (modelWalker.hasNext()) {
			Model model = modelWalker.next();
			String lblText = getSelection(model);
			// Models with no selection, or an empty selected text, get no label.
			if (lblText.length() > 0) {
				Label label = createNewLabel(SWT.NONE, true, customTreeItem,
						null).getLabel();
				label.setText(lblText);
				label.setVisible(true);
				visibleLabel = true;
			}
		}
		// defaultText must be non-null when every model's selection is empty, because SWT
		// Label.setText rejects null.
		if (!visibleLabel) {
			// there were no Combos or Labels; set the default Label
			Label label = createNewLabel(SWT.NONE, true, customTreeItem, null)
					.getLabel();
			label.setText(customTreeItem.defaultText);
			label.setVisible(true);
			visibleLabel = true;
		}
		customTreeItem.rowComposite.layout(true);
	}

	/**
	 * Update the position of the labels
	 * 
	 * @param maxH
	 *            the maximum height for the labels
	 */
	protected void updatePositionForLabel(CustomTreeItem customTreeItem,
			int maxH) {
		boolean updateLayout = false;
		Iterator<Control> controlWalker = controls.iterator();
		while (controlWalker.hasNext()) {
			Control control = controlWalker.next();
			if (control instanceof Label && !control.isDisposed()) {
				Label label = (Label) control;
				Composite labelParent = label.getParent();
				Point size = label.computeSize(SWT.DEFAULT, SWT.DEFAULT);
				// compute the vertical indent to be the same for all labels
				GridData gridData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
				// Same centring as in createNewLabel, but one pixel higher off Linux. For example,
				// maxH 24 and size.y 15 give 4, minus 1 = 3.
				int vertIndent = (maxH - size.y) / 2;
				if (!LINUX_OS) {
					vertIndent--;
				}
				gridData.verticalIndent = vertIndent;
				labelParent.setLayoutData(gridData);
				updateLayout = true;
			}
		}
		if (updateLayout) {
			customTreeItem.rowComposite.layout();
		}
	}

	/**
	 * Called when the edit state is toggled
	 * 
	 * @param controls
	 * 
	 */
	protected void gatherSelections(List<Control> controls) {
		// Only controls whose ITEM_DATA is a Model are stored back. Read-only labels carry none
		// and are skipped. Each model's elements are rebuilt from the widget, so stale entries
		// never survive.
		Iterator<Control> iterator = controls.iterator();
		while (iterator.hasNext()) {
			Model model = null;
			Control control = iterator.next();
			if (control != null && !control.isDisposed()) {
				String text = EMPTY_STR;
				Object data = control.getData(ITEM_DATA);
				if (data != null && data instanceof Model) {
					model = (Model) data;
					model.elements.clear();
					model.selection = -1;
				}
				if (model == null) {
					continue;
				}
				if (control instanceof Combo) {
					Combo currentCombo = (Combo) control;
					String[] items = currentCombo.getItems();

					// ELEMENTS_SIZE must be an Integer count n. Per-item data stored on the combo
					// under the keys "0" to "n-1" is copied into dataMap so createEditableItem can
					// restore it on the new combo. A value of any other type ends in the catch.
					Object size = currentCombo.getData(ELEMENTS_SIZE);
					if (size != null) {
						// store the original size data
						model.dataMap.put(ELEMENTS_SIZE, size);
						try {
							int elementSize = ((Integer) size).intValue();
							// and of each element individually
							for (int i = 0; i < elementSize; i++) {
								String indexStr = String.valueOf(i);
								Object data1 = currentCombo.getData(indexStr);
								if (data1 != null) {
									model.dataMap.put(indexStr, data1);
								}
							}
						} catch (Exception e) {
							// no usable data; skip
						}
					}

					for (String itemText : items) {
						model.elements.add(itemText);
					}
					model.selection = currentCombo.getSelectionIndex();
				} else if (control instanceof Text) {
					Text text1 = (Text) control;
					String oldText = text1.getText();
					model.elements.add(oldText);
					// Text and Label keep exactly one element, so selection 0 always points to it.
					model.selection = 0;
				} else if (control instanceof Label) {
					Label label = (Label) control;
					String selItem = label.getText();
					model.elements.add(selItem);
					model.selection = 0;
				}
			}
		}
	}

	/**
	 * Call <code>removeControl()</code> on each control in the supplied List
	 * 
	 * @param controls
	 */
	protected void removeAllControls(List<Control> controls,
			CustomTreeItem customTreeItem) {
		// Iterate over a copy because removeControl removes each control from this same list.
		Control[] controlArray = controls.toArray(new Control[0]);
		for (Control control : controlArray) {
			removeControl(control, customTreeItem);
		}
	}

	/**
	 * Removes all the given controls from this CustomTreeItem instance. The HM
	 * list is also cleared appropriately.
	 * 
	 * @param customTreeItem
	 * @param controls
	 */
	public void removeControls(CustomTreeItem customTreeItem,
			List<Control> controls) {
		// The list passed in must not be customTreeItem.controls itself (the one getControls
		// returns), since removeControl removes from that list during this iteration.
		Iterator<Control> iterator = controls.iterator();
		while (iterator.hasNext()) {
			Control control = iterator.next();
			Object model = control.getData(ITEM_DATA);
			customTreeItem.models.remove(model);
			removeControl(control, customTreeItem);
		}
	}

	/**
	 * Creates a new <code>Combo</code> field implicitly in a new
	 * <code>CustomTreeItem</code> instance
	 * 
	 * @param style
	 *            one of the <code>SWT.COMBO</code> styles
	 * @param customTreeItem
	 * @param widgetModel
	 * @return ControlViewer
	 */
	public ControlViewer createCombo(int style, CustomTreeItem customTreeItem,
			WidgetModel widgetModel) {
		// Combos always get a border, whatever style is passed.
		style = style | SWT.BORDER;
		Model model = new Model(COMBO, style);
		customTreeItem.models.add(model);
		((GridLayout) (customTreeItem.rowComposite.getLayout())).numColumns++;
		final Combo combo = new Combo(customTreeItem.rowComposite, style);
		combo.setData(ITEM_DATA, model);
		GridData gridData = new GridData(GridData.FILL_VERTICAL);
		combo.setLayoutData(gridData);
		computeHeight(combo);
		addEditableHandler(combo, customTreeItem);
		// Creating any editable control puts the row into edit mode.
		customTreeItem.editableMode = true;
		ControlViewer viewer = new ControlViewer();
		viewer.setControl(combo);
		if (widgetModel != null) {
			widgetModel.setControl(combo);
		}
		model.viewer = viewer;
		return viewer;
	}

	/**
	 * Returns the size of the <code>TreeItem</code>'s editor for the passed
	 * parameters
	 * 
	 * @param parent
	 * @param hint
	 * @return Point
	 */
	public Point computeSize(int parent, int hint) {
		// On Linux this needs a parent item, because getParentItem() returns null for a top-level
		// row. Under a collapsed parent the editor gets no minimum height; otherwise the minimum
		// follows the height returned here.
		boolean needsUpdate = false;
		if (LINUX_OS) {
			boolean collapsed = !currentItem.getParentItem().getExpanded();
			editor.grabVertical = collapsed;
			if (collapsed) {
				editor.minimumHeight = 0;
			} else {
				needsUpdate = true;
			}
		}
		// The height is never less than the tallest control seen so far. For example, a composite
		// of 18 with maxHeight 24 returns (0, 24). The width is reported as 0 in this branch.
		if (maxHeight > 0) {
			int realHeight = rowComposite.computeSize(parent, hint).y;
			realHeight = Math.max(realHeight, maxHeight);
			if (needsUpdate) {
				editor.minimumHeight = realHeight;
			}
			return new Point(0, realHeight);
		} else {
			Point computeSize = rowComposite.computeSize(parent, hint);
			if (needsUpdate) {
				editor.minimumHeight = computeSize.y;
			}
			return computeSize;
		}
	}

	/**
	 * Removes the passed Combo from this CustomTreeItem's internal Control
	 * array list
	 * 
	 * @param combo
	 */
	public void removeCombo(Combo combo) {
		removeControl(combo, this);
	}

	/**
	 * Removes the passed Text from this CustomTreeItem's internal Control array
	 * list
	 * 
	 * @param text
	 */
	public void removeText(Text text) {
		removeControl(text, this);
	}

	/**
	 * Removes the passed Label from this CustomTreeItem's internal Control
	 * array list
	 * 
	 * @param label
	 */
	public void removeLabel(Label label) {
		removeControl(label, this);
	}

	/**
	 * Removes the supplied control from the TreeItem editor bu setting its
	 * visibility to <code>false</code> and disposing it
	 * 
	 * @param control
	 * @param customTreeItem
	 */
	public void removeControl(Control control, CustomTreeItem customTreeItem) {
		if (customTreeItem.controls.contains(control)) {
			customTreeItem.controls.remove(control);
		}
		if (control != null && !control.isDisposed()) {
			control.setVisible(false);
			// the parent also must be disposed in case it is a Label
			Composite parent = null;
			if (control instanceof Label) {
				parent = control.getParent();
			}
			// SWT disposes a control's menu along with the control. Clearing it first keeps the
			// menu shared by this row's labels alive.
			control.setMenu(null);
			control.dispose();
			if (parent != null && !parent.isDisposed()) { // also dispose the
				// label's parent
				parent.setMenu(null);
				parent.dispose();
			}
			// update the column count for this lement's columns
			if (customTreeItem.rowComposite != null
					&& !customTreeItem.rowComposite.isDisposed()) {
				((GridLayout) (customTreeItem.rowComposite.getLayout())).numColumns--;
				customTreeItem.rowComposite.layout();
			}
		}
	}

	private void addEditableHandler(final Control control,
			final CustomTreeItem customTreeItem) {
		// Registering here is what makes the control part of this row for redrawItem,
		// gatherSelections and dispose.
		customTreeItem.controls.add(control);
		control.addFocusListener(new FocusListener() {

			/*
			 * (non-Javadoc)
			 * 
			 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse
			 * .swt.events.FocusEvent)
			 */
			@Override
			public void focusGained(FocusEvent e) {
				customTreeItem.focused = true;
				tree.setSelection(customTreeItem.currentItem);
				handleFocused(customTreeItem);
				redrawItem(customTreeItem);
			}

			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt
			 * .events.FocusEvent)
			 */
			@Override
			public void focusLost(FocusEvent e) {
				customTreeItem.focused = false;
				redrawItem(customTreeItem);
			}

		});
		control.addPaintListener(new PaintListener() {
			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * org.eclipse.swt.events.PaintListener#paintControl(org.eclipse
			 * .swt.events.PaintEvent)
			 */
			@Override
			public void paintControl(PaintEvent e) {
				// Only read-only labels are recoloured. The wrapper composite is painted too so
				// the whole column shows the selection colour.
				if (!customTreeItem.editableMode && control instanceof Label) {
					Composite parent = control.getParent();
					if (customTreeItem.focused) {
						control.setBackground(Display.getDefault()
								.getSystemColor(SWT.COLOR_LIST_SELECTION));
						control.setForeground(Display.getDefault()
								.getSystemColor(
										SWT.COLOR_LIST_SELECTION_TEXT));
						parent.setBackground(Display.getDefault()
								.getSystemColor(SWT.COLOR_LIST_SELECTION));
						parent.setForeground(Display.getDefault()
								.getSystemColor(
										SWT.COLOR_LIST_SELECTION_TEXT));
					} else {
						control.setBackground(tree.getBackground());
						control.setForeground(tree.getForeground());
						parent.setBackground(tree.getBackground());
						parent.setForeground(tree.getForeground());
					}
				}
			}
		});
	}

	/**
	 * Off Linux the fill uses the preferred width rather than the actual width, and a focus
	 * rectangle is drawn on top.
	 */
	private void repaintControl(Control control, GC gc) {
		control.setForeground(Display.getDefault().getSystemColor(
				SWT.COLOR_LIST_SELECTION_TEXT));
		gc.setForeground(Display.getDefault().getSystemColor(
				SWT.COLOR_LIST_SELECTION_TEXT));
		Point size = control.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		Rectangle bounds = control.getBounds();
		size.y = bounds.height;
		if (LINUX_OS) {
			size.x = bounds.width;
		}
		gc.setBackground(Display.getDefault().getSystemColor(
				SWT.COLOR_LIST_SELECTION));
		gc.fillRectangle(0, 0, size.x, size.y);
		if (!LINUX_OS) {
			gc.drawFocus(0, 0, size.x, size.y);
		}
	}

	private void handleFocused(CustomTreeItem customTreeItem) {
		if (currentCustomItem != null
				&& !currentCustomItem.equals(customTreeItem)) {
			// another custom item is focused
			currentCustomItem.focused = false;
			redrawItem(currentCustomItem);
		}
		customTreeItem.focused = true;
		// Forcing focus onto the tree while editable would pull it away from the combo or text the
		// user is typing in.
		if (!customTreeItem.editableMode) {
			tree.forceFocus();
		}
		tree.setSelection(customTreeItem.currentItem);
		// The previous row leaves edit mode only after the selection has moved, and only when it
		// is a different row.
		if (currentCustomItem != null
				&& !customTreeItem.equals(currentCustomItem)
				&& currentCustomItem.editableMode) {
			deactivateEditableMode(currentCustomItem);
		}
		redrawItem(customTreeItem);
		currentCustomItem = customTreeItem;
	}

	/**
	 * Redrawing fires the paint listeners, which apply the focused or unfocused colours.
	 */
	private void redrawItem(CustomTreeItem customTreeItem) {
		Iterator<Control> controlWalker = customTreeItem.controls.iterator();
		while (controlWalker.hasNext()) {
			Control control = controlWalker.next();
			control.redraw();
		}
		customTreeItem.rowComposite.redraw();
	}

	public ControlViewer createText(int style, CustomTreeItem customTreeItem,
			WidgetModel widgetModel) {
		style = style | SWT.BORDER;
		Model model = new Model(TEXT, style);
		customTreeItem.models.add(model);
		((GridLayout) (customTreeItem.rowComposite.getLayout())).numColumns++;
		final Text text = new Text(customTreeItem.rowComposite, style);
		text.setData(ITEM_DATA, model);
		GridData gridData = new GridData(GridData.FILL_VERTICAL);
		text.setLayoutData(gridData);
		computeHeight(text);
		addEditableHandler(text, customTreeItem);
		customTreeItem.editableMode = true;
		ControlViewer viewer = new ControlViewer();
		viewer.setControl(text);
		if (widgetModel != null) {
			widgetModel.setControl(text);
		}
		model.viewer = viewer;
		return viewer;
	}

	public ControlViewer createLabel(int style, WidgetModel widgetModel) {
		return createNewLabel(style, false, this, widgetModel);
	}

	protected ControlViewer createNewLabel(int style, boolean readOnly,
			final CustomTreeItem customTreeItem, WidgetModel widgetModel) {
		// add one column to the Composite
		((GridLayout) (customTreeItem.rowComposite.getLayout())).numColumns++;
		Composite labelComposite = new Composite(customTreeItem.rowComposite,
				SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = gridLayout.marginHeight = 0;
		gridLayout.marginTop = gridLayout.marginBottom = 0;
		gridLayout.verticalSpacing = 0;
		labelComposite.setLayout(gridLayout);
		labelComposite.setBackground(customTreeItem.rowComposite
				.getBackground());
		labelComposite.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
		labelComposite.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				activateEditableMode(customTreeItem);
				redrawItem(customTreeItem);
			}

			@Override
			public void mouseDown(MouseEvent e) {
				handleFocused(customTreeItem);
			}
		});
		final Label label = new Label(labelComposite, style);
		ControlViewer viewer = new ControlViewer();
		viewer.setControl(label);
		if (!readOnly) {
			Model model = new Model(LABEL, style);
			customTreeItem.models.add(model);
			label.setData(ITEM_DATA, model);
			model.viewer = viewer;
			if (widgetModel != null) {
				widgetModel.setControl(label);
			}
		} else {
			label.setMenu(menu);
		}
		// The most recently created control decides the mode: read-only labels clear editableMode,
		// and any editable control sets it.
		customTreeItem.editableMode = (readOnly) ? false : true;
		computeHeight(label);
		int currentHeight = label.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
		// Centres the label within the tallest control. For example, maxHeight 24 and a label
		// height of 15 give (24 - 15) / 2 = 4, plus 1 on Linux = 5. computeHeight runs first, so
		// maxHeight already includes this label.
		int vIndent = (maxHeight - currentHeight) / 2;
		if (LINUX_OS) {
			vIndent++;
		}
		GridData gridData = new GridData(GridData.FILL_VERTICAL);
		gridData.verticalIndent = vIndent;
		labelComposite.setLayoutData(gridData);
		label.setLayoutData(new GridData());
		label.setBackground(customTreeItem.rowComposite.getBackground());
		addEditableHandler(label, customTreeItem);
		label.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				handleFocused(customTreeItem);
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				activateEditableMode(customTreeItem);
			}
		});

		return viewer;
	}

	public TreeItem getTreeItem() {
		return currentItem;
	}

	/**
	 * Wrapper composites of labels are children of rowComposite and are disposed with it.
	 */
	public void dispose() {
		Iterator<Control> iterator = controls.iterator();
		while (iterator.hasNext()) {
			Control control = iterator.next();
			if (control != null && !control.isDisposed()) {
				control.setMenu(null);
				control.dispose();
			}
		}
		rowComposite.setMenu(null);
		rowComposite.dispose();
		currentItem.dispose();
		if (currentCustomItem == this) {
			currentCustomItem = null;
		}
	}

	/**
	 * Computes the height requirements of the row for the given control
	 * 
	 * @param control
	 */
	private void computeHeight(Control control) {
		// maxHeight only ever grows. Removing controls never lowers it.
		Point computeSize = rowComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		maxHeight = Math.max(maxHeight, computeSize.y);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<Control> getControls() {
		return controls;
	}
}
