package com.elnerix.core.ide.ui;

import java.util.Vector;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public abstract class PopupButtonCellEditor extends CellEditor {
	CLabel button;

	Object hoverItem;
	int hoverColumn;
	StructuredViewer viewer;
	Control parentWidget;

	Menu comboMenu;
	MenuManager menuManager;

	static final int INDENT = 3;
	static final int GAP = 5;

	Image normal;
	Image hover;
	Image pressed;
	Image emptyHover;
	String selection;
	Vector<String> menuItems = new Vector<String>();

	EditorLabelProvider labelProvider;

	CEMouseMoveListener mouseMoveListener = new CEMouseMoveListener();
	CEMouseAdapter mouseAdapter = new CEMouseAdapter();
	CEMouseTrackAdapter mouseTrackAdapter = new CEMouseTrackAdapter();
	CEFocusAdapter focusAdapter = new CEFocusAdapter();

	/**
	 * Forwards the parent's PaintItem and EraseItem events to the subclass's handleEvent.
	 */
	Listener listener = new Listener() {
		public void handleEvent(Event e) {
			PopupButtonCellEditor.this.handleEvent(e);
		}
	};
	abstract void handleEvent(Event e);

	String currentProperty = null;
	Object currentElement = null;

	public String getCurrentProperty() {
		return currentProperty;
	}

	public Object getCurrentElement() {
		return currentElement;
	}

	/**
	 * Removes exactly the listeners the full constructor adds; keep both lists in step.
	 */
	public void dispose() {
		parentWidget.removeMouseTrackListener(mouseTrackAdapter);
		parentWidget.removeMouseMoveListener(mouseMoveListener);
		parentWidget.removeMouseListener(mouseAdapter);
		parentWidget.removeFocusListener(focusAdapter);
		parentWidget.removeListener(SWT.PaintItem, listener);
		parentWidget.removeListener(SWT.EraseItem, listener);
		super.dispose();
	}

	/**
	 * Creates no control and registers no listeners.
	 */
	public PopupButtonCellEditor() {
	}

	public PopupButtonCellEditor(StructuredViewer v, int style) {
		this((Composite) v.getControl(), style, null, null);
		// Only this constructor sets viewer, which the mouse handlers and applyValueAndDeactivate
		// cast and use.
		viewer = v;
	}
	public PopupButtonCellEditor(Composite parent, String text) {
		this(parent, SWT.NULL, null, text);
	}
	public PopupButtonCellEditor(Composite parent, Image image) {
		this(parent, SWT.NULL, image, null);
	}
	public PopupButtonCellEditor(Composite parent, int style) {
		this(parent, style, null, null);
	}

	/**
	 * Creates the editor on the given parent and registers the mouse, focus
	 * and item painting listeners on it.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style bits
	 * @param image
	 *            the image, may be null
	 * @param text
	 *            the text (unused)
	 */
	public PopupButtonCellEditor(Composite parent, int style, Image image,
			String text) {
		super(parent, style);
		this.parentWidget = parent;

		// The CellEditor constructor builds the control through createControl, so button is
		// normally already set here and takes the style as its alignment.
		if (button != null && (style == SWT.LEFT || style == SWT.CENTER || style == SWT.RIGHT))
			button.setAlignment(style);

		setImage(image);
		hoverColumn = -1;
		hoverItem = null;

		parentWidget.addMouseTrackListener(mouseTrackAdapter);
		parentWidget.addMouseMoveListener(mouseMoveListener);
		parentWidget.addMouseListener(mouseAdapter);
		parentWidget.addFocusListener(focusAdapter);
		parentWidget.addListener(SWT.PaintItem, listener);
		parentWidget.addListener(SWT.EraseItem, listener);
	}


	/**
	 * Returns the label provider used to render the hover image over the items
	 * 
	 * @return the label provider
	 * 
	 * @see EditorLabelProvider
	 */
	public EditorLabelProvider getLabelProvider() {
		if (labelProvider == null)
			labelProvider = new EditorLabelProvider();

		return labelProvider;

	}

	/**
	 * Label provider that shows the hover image
	 */
	public class EditorLabelProvider extends LabelProvider {
		/**
		 * Elements are matched by identity. For checked cells only the hovered cell gets
		 * emptyHover and others get no image; unchecked cells get hover or normal.
		 */
		public Image getImage(Object element, int column, boolean checked) {
			if (checked) {
				if (hoverItem == element && column == hoverColumn)
					return emptyHover;
				return null;
			}
			if (hoverItem == element && column == hoverColumn) {
				return hover;
			}
			return normal;
		}
	}
	/**
	 * Return the current selection
	 * 
	 * @return String
	 */
	public String getSelection() {
		return selection;
	}

	/**
	 * Sets the current selection to the given text.
	 * 
	 * @param string
	 *            the text
	 */
	public void setText(String string) {
		selection = string;
	}

	/**
	 * Uses the given image for the normal, hover and pressed states. A null
	 * image is ignored.
	 * 
	 * @param image
	 *            the image
	 */
	public void setImage(Image image) {
		if (image != null) {
			this.setImages(image, image, image);
		}
	}

	public void setImages(Image normal, Image hover, Image pressed) {
		this.normal = normal;
		this.hover = hover;
		this.pressed = pressed;
	}

	/**
	 * Called from inner editor widget to indicate that the popup editor should be
	 * applied and then deactivated.
	 * 
	 * @param value
	 *            value of the enumerated item.
	 */
	public void applyValueAndDeactivate(String value) {
		// Compares references, so only a different String instance replaces the selection and
		// fires apply; the same instance skips it.
		if (selection == null || selection != null && selection != value) {
			selection = value;
			fireApplyEditorValue();
		}
		deactivate();
		// Refreshes just the edited property of the edited element.
		if (currentElement != null)
			viewer.update(currentElement, new String[] { currentProperty });
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.CellEditor#deactivate()
	 */
	public void deactivate() {
		if (comboMenu != null)
			comboMenu.dispose();
		super.deactivate();
		// Runs on every deactivation, including right after an apply, so listeners see apply
		// followed by cancel.
		fireCancelEditor();
	}

	void setCurrent(Object element, String property) {
		currentProperty = property;
		currentElement = element;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.CellEditor#createControl(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createControl(Composite parent) {

		button = new CLabel(parent, SWT.NONE);

		button.setBounds(parent.getBounds());
		button.setFont(parent.getFont());

		button.setBackground(parent.getBackground());
		button.setForeground(parent.getForeground());

		
		button.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				PopupButtonCellEditor.this.focusLost(e);
			}
		});

		button.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				PopupButtonCellEditor.this.mouseDown(e);
			}
		});

		button.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent event) {
				PopupButtonCellEditor.this.paintControl(event);
			}
		});

		// During construction this runs from the super constructor, before any selection can be
		// set.
		if (selection != null)
			button.setText(selection);

		return button;
	}

	/**
	 * Reads the width of the column at hoverColumn from a Tree or Table parent; with no hovered
	 * column the painted width is used.
	 */
	void paintControl(PaintEvent event) {
		Color background;

		background = event.gc.getBackground();
		Display display = Display.getCurrent();
		event.gc.setBackground(display.getSystemColor(SWT.COLOR_BLUE));
		event.gc.fillRectangle(event.x, event.y, event.width, event.height);

		Image image = button.getImage();
		String text = button.getText();
		Point stringExtent = new Point(0,0);;

		if (text != null) {
			stringExtent = event.gc.stringExtent(text);
		}
		int horz = button.getAlignment();

		int textX = 0;
		int textY = 0;
		int imageX = 0;
		int imageY = 0;
		int contentWidth = 0;
		int contentHeight = 0;

		int columnWidth = event.width - 1;
		if (hoverColumn != -1 && parentWidget instanceof Tree)
			columnWidth = ((Tree)parentWidget).getColumn(hoverColumn).getWidth();
		else if (hoverColumn != -1 && parentWidget instanceof Table)
			columnWidth = ((Table)parentWidget).getColumn(hoverColumn).getWidth();
		// Width of the column that lies outside the painted area, plus one; positions below are
		// shifted left by it. Example: column 120, paint width 100 gives diff 21, so LEFT text
		// starts at event.x + 3 - 21.
		int diff = columnWidth - event.width + 1;

		if (horz == SWT.LEFT) {
			if (text != null) {
				textX = event.x + INDENT - diff;
				if (image != null) {
					contentWidth = stringExtent.x + GAP;
					imageX = textX + contentWidth;
				}
			} else {
				imageX = event.x + INDENT;
			}
		} else if (horz == SWT.CENTER) {
			if (text != null) {
				if (image == null) {
					contentWidth = stringExtent.x;
					textX = event.x + (columnWidth - contentWidth) / 2 - diff;
				} else {
					// Content width is text, gap and image, less one pixel.
					contentWidth = stringExtent.x + GAP + image.getBounds().width - 1;
					textX = event.x+ (columnWidth - contentWidth) / 2 - diff;
					imageX = textX + stringExtent.x + GAP;
				}
			} else {
				contentWidth = image.getBounds().width;
				imageX = event.x + (columnWidth - contentWidth) / 2 - diff;
			}
		} else if (horz == SWT.RIGHT) {
			if (text != null) {
				if (image == null) {
					textX = event.x + event.width - INDENT - stringExtent.x;
				} else {
					imageX = event.x + event.width - INDENT - image.getBounds().width;
					textX = imageX - GAP - stringExtent.x;
				}
				
			}
		}
		
		if (text != null) {
			textY = event.y + (event.height - stringExtent.y) / 2 - 1; //Magic -1 for adjustment
			event.gc.drawText(text, textX, textY);
		}
		
		if (image != null) {
			contentHeight = image.getBounds().height;
			imageY = event.y + (event.height - contentHeight) / 2;
			event.gc.drawImage(image, imageX, imageY);
		}
		
		// Restores the caller's background so later painting on the same GC is unaffected.
		event.gc.setBackground(background);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.CellEditor#doGetValue()
	 */
	protected Object doGetValue() {
		return selection;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.CellEditor#doSetFocus()
	 */
	protected void doSetFocus() {
		button.setFocus();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.CellEditor#doSetValue(java.lang.Object)
	 */
	protected void doSetValue(Object value) {
		selection = (String) value;
	}

	/**
	 * Returns the visual position (index into the column order) of the first column whose running
	 * right edge reaches x, or -1 past the last column or for other parents. Example: widths 50
	 * and 80, x = 60 gives 1; x = 50 gives 0.
	 */
	int getColumn(int x) {
		int i;
		int w = 0;

		if (parentWidget instanceof Tree) {
			Tree tree = (Tree) parentWidget;
			int[] order = tree.getColumnOrder();
			for (i = 0; i < order.length; i++) {
				w += tree.getColumn(order[i]).getWidth();
				if (w >= x)
					break;
			}

			if (i < order.length)
				return i;
			return -1;
		} else if (parentWidget instanceof Table) {
			Table table = (Table) parentWidget;
			int[] order = table.getColumnOrder();
			for (i = 0; i < order.length; i++) {
				w += table.getColumn(order[i]).getWidth();
				if (w >= x)
					break;
			}

			if (i < order.length)
				return i;
			return -1;
		}

		return -1;
	}

	/**
	 * Maps a visual position to the creation index the viewer arrays use; -1 passes through
	 * unchanged.
	 */
	int getRealColumn(int col) {
		if (parentWidget instanceof Tree) {
			Tree tree = (Tree) parentWidget;
			if (col != -1)
				return tree.getColumnOrder()[col];
		} else if (parentWidget instanceof Table) {
			Table table = (Table) parentWidget;
			if (col != -1)
				return table.getColumnOrder()[col];
		}

		return col;
	}

	/**
	 * Check the focus
	 * 
	 * @param e
	 *            - The event provided to the mouse track adapter when mouse
	 *            focus is lost.
	 */
	protected void focusLost(FocusEvent e) {
		if (comboMenu != null) {
			comboMenu.dispose();
		}
		deactivate();
	}

	/**
	 * Check the mouse moving and handle image redrawing
	 * 
	 * @param e
	 *            - The event provided to the mouse track adapter when the mouse
	 *            pointer moves.
	 */

	protected void mouseMove(MouseEvent e) {
		// hoverColumn changes only when an editable cell of this editor is under the pointer;
		// otherwise just hoverItem is cleared.
		Object oldHover = hoverItem;
		int oldColumn = hoverColumn;
		String property = null;
		
		if (parentWidget instanceof Tree) {
			TreeItem item = ((Tree) parentWidget).getItem(new Point(e.x, e.y));
			int col = getRealColumn(getColumn(e.x));
			TreeViewer tv = (TreeViewer) viewer;
			
			if (item != null && col != -1 && this.equals(tv.getCellEditors()[col])) {
				property = (String)tv.getColumnProperties()[col];
				if (tv.getCellModifier().canModify(item.getData(), property)) {
					hoverColumn = col;
					hoverItem = item.getData();
				} else
					hoverItem = null;
			} else {
				hoverItem = null;
			}
		} else if (parentWidget instanceof Table) {
			TableItem item = ((Table) parentWidget)
			.getItem(new Point(e.x, e.y));
			int col = getRealColumn(getColumn(e.x));
			TableViewer tv = (TableViewer) viewer;
			if (item != null && col != -1 && this.equals(tv.getCellEditors()[col])) {
				property = (String)tv.getColumnProperties()[col];
				if (tv.getCellModifier().canModify(item.getData(), property)) {
					hoverColumn = col;
					hoverItem = item.getData();
				} else
					hoverItem = null;
			} else {
				hoverItem = null;
			}
		}

		// The old element is refreshed in full, the new one only in the hovered property, so both
		// redraw their hover image.
		if (oldHover != hoverItem || oldColumn != hoverColumn) {
			if (oldHover != null)
				viewer.update(oldHover, null);
			if (hoverItem != null)
				viewer.update(hoverItem, new String[]{property});
		}
	}

	/**
	 * Check the mouse exit events.
	 * 
	 * @param e
	 *            - The event provided to the mouse track adapter when the mouse
	 *            pointer exits.
	 */
	protected void mouseExit(MouseEvent e) {
		Object oldHover = null;
		String property = null;
		if (hoverItem != null) {
			oldHover = hoverItem;
			
			if (viewer instanceof TreeViewer)
				property = (String)((TreeViewer)viewer).getColumnProperties()[hoverColumn];
			if (viewer instanceof TableViewer)
				property = (String)((TableViewer)viewer).getColumnProperties()[hoverColumn];
		}
		
		hoverItem = null;
		hoverColumn = -1;

		if (oldHover != null) {
			viewer.update(oldHover, new String[]{property});
		}
	}

	/**
	 * Mirrors the paint layout: image plus text plus GAP when both exist, height the larger of the
	 * two, aligned inside button's bounds with INDENT at the edges. Example: image 16 wide, text
	 * 40, LEFT at x 10 gives width 61 starting at 13.
	 */
	Rectangle getContentBounds() {
		Rectangle clientRect = button.getBounds();
		Rectangle contentRect = new Rectangle(0, 0, 0, 0);
		GC gc = new GC(button);
		
		if (button.getImage() != null) {
			contentRect.width += button.getImage().getBounds().width;
			contentRect.height += button.getImage().getBounds().height;
		}
		
		if (button.getText() != "" && button.getText() != null) {
    		contentRect.width += gc.textExtent(button.getText()).x;
    		contentRect.height = Math.max(contentRect.height, gc.textExtent(button.getText()).y);
    	}
		// The GC is only needed for text measurement and is released before returning.
		gc.dispose();
		
		if (button.getText() != null && button.getImage() != null)
			contentRect.width += GAP;

		int horz = button.getAlignment();
		if (horz == SWT.LEFT) {
			contentRect.x += clientRect.x + INDENT;
		} else if (horz == SWT.CENTER) {
			contentRect.x += clientRect.x + (clientRect.width - contentRect.width) / 2;
		} else if (horz == SWT.RIGHT) {
			contentRect.x += clientRect.x + clientRect.width - contentRect.width - INDENT;
		}
		contentRect.y = clientRect.y + (clientRect.height - contentRect.height)	/ 2;

		return contentRect;
	}

	Point getMenuLocation() {
		Rectangle contentRect = getContentBounds();
		// Places the menu just below the content, in button's parent coordinates.
		return new Point(contentRect.x, contentRect.y + contentRect.height);
	}

	/**
	 * Handles mouse down events: a click on the label closes the editor, a
	 * click on an editable cell of this editor pops up the menu.
	 * 
	 * @param e
	 *            - The event provided to the mouse track adapter when the mouse
	 *            pointer is down on a button.
	 */
	protected void mouseDown(MouseEvent e) {
		// Pop up the drop down list here
		if (e.widget instanceof CLabel) {
			if (comboMenu != null)
				comboMenu.dispose();
			deactivate();
			// Show menu on top of the cell
		} else if (parentWidget instanceof Tree) {
			TreeItem item = ((Tree) parentWidget).getItem(new Point(e.x, e.y));
			// Kept as a visual position until the item and column are known, then mapped to the
			// creation index.
			int col = getColumn(e.x);
			
			if (item != null && col != -1) {
				col = getRealColumn(col);
				
				TreeViewer tv = (TreeViewer)viewer;
				
				String property = (String)tv.getColumnProperties()[col];
				
				if (this.equals(tv.getCellEditors()[col]) && tv.getCellModifier().canModify(item.getData(), property)) {
					Rectangle rect = item.getBounds(col);
					// Bounds must match the clicked cell before getMenuLocation, which measures
					// from button's bounds.
					button.setBounds(rect);
					
					// Records the target before the menu opens, so applyValueAndDeactivate updates
					// the right element and property.
					setCurrent(item.getData(), property);
					
			        // This class only reads menuManager; it has to be set before a click on an
			        // editable cell.
			        comboMenu = menuManager.createContextMenu(parentWidget);
					// getMenuLocation is in the parent's coordinates; the menu needs display
					// coordinates.
					Point loc = button.getParent().toDisplay(getMenuLocation());
					comboMenu.setLocation(loc.x, loc.y);
					comboMenu.setVisible(true);
				} else {
					deactivate();
				}
			}	
		} else if (parentWidget instanceof Table) {
			TableItem item = ((Table) parentWidget).getItem(new Point(e.x, e.y));
			int col = getColumn(e.x);
			
			if (item != null && col != -1) {
				col = getRealColumn(col);
				
				TableViewer tv = (TableViewer)viewer;
				
				String property = (String)tv.getColumnProperties()[col];
				
				if (this.equals(tv.getCellEditors()[col]) && tv.getCellModifier().canModify(item.getData(), property)) {
					Rectangle rect = item.getBounds(col);
					button.setBounds(rect);
					
					setCurrent(item.getData(), property);
					
			        comboMenu = menuManager.createContextMenu(parentWidget);
					Point loc = button.getParent().toDisplay(getMenuLocation());
					comboMenu.setLocation(loc.x, loc.y);
					comboMenu.setVisible(true);
				} else {
					deactivate();
				}
			}	
		}
	}

	/**
	 * Focus adapter implementation
	 */
	private final class CEFocusAdapter extends FocusAdapter {
		/**
		 * Elicits notification that focus has been lost
		 * 
		 * @param e
		 *            - The event provided to the focus adapter when focus is
		 *            lost.
		 */
		public void focusLost(FocusEvent e) {
			PopupButtonCellEditor.this.focusLost(e);
		}
	}

	/**
	 * Mouse adapter implementation
	 */
	private final class CEMouseAdapter extends MouseAdapter {
		/**
		 * Notification to indicate that the mouse button has been pressed.
		 * 
		 * @param e
		 *            - The event provided to the mouse adapter when one of
		 *            the mouse buttons has been pressed.
		 */
		public void mouseDown(MouseEvent e) {
			PopupButtonCellEditor.this.mouseDown(e);
		}
	}

	/**
	 * Mouse movement adapter implementation
	 */
	private final class CEMouseMoveListener implements MouseMoveListener {
		/**
		 * Notification to indicate that the mouse pointer has moved.
		 * 
		 * @param e
		 *            - The event provided to the mouse movement adapter when the
		 *            mouse moves.
		 */
		public void mouseMove(MouseEvent e) {
			PopupButtonCellEditor.this.mouseMove(e);
		}
	}

	/**
	 * Mouse tracking adapter
	 */
	private final class CEMouseTrackAdapter extends MouseTrackAdapter {
		/**
		 * Notification to indicate that the mouse pointer has exited.
		 * 
		 * @param e
		 *            - The event provided to the mouse track adapter when the
		 *            mouse pointer exits a control.
		 */
		public void mouseExit(MouseEvent e) {
			PopupButtonCellEditor.this.mouseExit(e);
		}
	}

	public MenuManager getMenuManager() {
		return menuManager;
	}
	
	/**
	 * event.index is used as the column index into the viewer's cell editors; true only for a
	 * TableViewer with an editor in that column.
	 */
	protected boolean isTableViewer(Event event) {
		boolean result = false;
		if (viewer instanceof TableViewer
				&& ((TableViewer) viewer).getCellEditors() != null
				&& ((TableViewer) viewer).getCellEditors()[event.index] != null)
			result = true;
		return result;
	}
	
	/**
	 * Same check as isTableViewer for a TreeViewer.
	 */
	protected boolean isTreeViewer(Event event) {
		boolean result = false;
		if (viewer instanceof TreeViewer
				&& ((TreeViewer) viewer).getCellEditors() != null
				&& ((TreeViewer) viewer).getCellEditors()[event.index] != null)
			result = true;
		return result;
	}

}
