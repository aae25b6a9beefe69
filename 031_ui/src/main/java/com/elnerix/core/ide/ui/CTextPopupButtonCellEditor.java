/*
 * Draws and drives a popup-menu cell editor for JFace Tree or Table viewers whose label provider
 * implements ICTextPopupDetailProvider. For a cell owned by this editor whose element has a popup
 * label name, handleEvent suppresses the default foreground and paints the origin image, the cell
 * text and, while hovered, the hover image after the text. mouseMove and mouseDown both compute a
 * hit rectangle over the trailing popup label plus the hover image. mouseMove records the hovered
 * element and column in the inherited hoverItem and hoverColumn fields and asks the viewer to
 * repaint. mouseDown moves the button onto that area, stores the cell text in selectedString and
 * opens the context menu, which paintControl then draws over a selection-colored background.
 */
package com.elnerix.core.ide.ui;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * PopupButtonCellEditor that shows a popup label with a button image after the cell text.
 */
public class CTextPopupButtonCellEditor extends TextPopupButtonCellEditor {
    /**
     * Full text of the cell whose popup was last opened by mouseDown; paintControl draws it, and
     * draws no text while it is still null.
     */
    String selectedString = null;

    /**
     * Replaces the inherited label provider with one that switches between the hover and normal
     * images, and creates a menu manager that removes all its items each time the menu is shown,
     * so its contents must be rebuilt on every opening.
     */
    public CTextPopupButtonCellEditor(StructuredViewer viewer, int style) {
        super(viewer, style);
        labelProvider = new CTextEditorLabelProvider();
        menuManager = new MenuManager("", "CTextPopupButtonCellEditor"); //$NON-NLS-1$ //$NON-NLS-2$
        menuManager.setRemoveAllWhenShown(true);
    }

    /**
     * Label provider whose image depends only on the hover state recorded by mouseMove.
     */
    public class CTextEditorLabelProvider extends EditorLabelProvider {
        public CTextEditorLabelProvider() {
        }

        @Override
        public Image getImage(Object element, int columnIndex, boolean isSelected) {
            // The isSelected flag is ignored; the hover image is returned only for the exact
            // element (compared by identity) and column that mouseMove last recorded, otherwise
            // the normal image.
            if (hoverItem == element && columnIndex == hoverColumn)
                return hover;
            else
                return normal;
        }
    }

    /**
     * Narrows the return type; the cast holds as long as labelProvider still holds the instance
     * installed by the constructor.
     */
    @Override
    public CTextEditorLabelProvider getLabelProvider() {
        return (CTextEditorLabelProvider) labelProvider;
    }

    /**
     * Stores the key in the inherited selection field, which mouseMove and mouseDown overwrite
     * with the popup label name of the cell under the pointer.
     */
    public void setKey(String key) {
        selection = key;
    }

    /**
     * Returns the text shown in a cell: the viewer's ITableLabelProvider column text for the
     * item's element when the viewer has such a provider, otherwise the SWT item's own text, and
     * null for an item that is neither a TableItem nor a TreeItem when no table label provider is
     * set.
     */
    private String getItemText(Item item, int column) {
        IBaseLabelProvider labelProvider = null;
        labelProvider = viewer.getLabelProvider();

        if (labelProvider instanceof ITableLabelProvider) {
            ITableLabelProvider tableLabelProvider;

            tableLabelProvider = (ITableLabelProvider) labelProvider;
            return tableLabelProvider.getColumnText(item.getData(), column);
        }

        if (item instanceof TableItem)
            return ((TableItem) item).getText(column);

        if (item instanceof TreeItem)
            return ((TreeItem) item).getText(column);

        return null;
    }

    /**
     * Custom-draws cells that belong to this editor and whose element has a non-null popup label
     * name; all other cells are left to default drawing. The tree and table branches follow the
     * same steps and differ only in their casts.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void handleEvent(Event event) {
        boolean isReplacePopup = false;

        if (event.type == SWT.EraseItem) {
            if (viewer instanceof TreeViewer) {
                if (this.equals(((TreeViewer) viewer).getCellEditors()[event.index])) {
                    // The viewer's label provider is cast to ICTextPopupDetailProvider, so any
                    // viewer using this editor needs a label provider implementing it. Clearing
                    // FOREGROUND stops the default text drawing, so the text painted in the other
                    // branch is not drawn twice.
                    if (((ICTextPopupDetailProvider) ((TreeViewer) viewer).getLabelProvider()).getPopupLabelName(((TreeItem) event.item).getData()) != null) {
                        event.detail &= ~SWT.FOREGROUND;
                    }
                }
            } else if (viewer instanceof TableViewer) {
                if (this.equals(((TableViewer) viewer).getCellEditors()[event.index])) {
                    if (((ICTextPopupDetailProvider) ((TableViewer) viewer).getLabelProvider()).getPopupLabelName(((TableItem) event.item).getData()) != null) {
                        event.detail &= ~SWT.FOREGROUND;
                    }
                }
            }
        } else {
            // Every other event reaching here is treated as a paint pass with a GC; the image and
            // text are fetched only when the cell qualifies, and isReplacePopup records that it
            // does.
            Image image = null;
            Rectangle rect;
            String itemText = null;

            if (viewer instanceof TreeViewer) {
                if (this.equals(((TreeViewer) viewer).getCellEditors()[event.index])) {
                    TreeItem item = (TreeItem) event.item;

                    if (((ICTextPopupDetailProvider) ((TreeViewer) viewer).getLabelProvider()).getPopupLabelName(item.getData()) != null) {
                        image = ((ICTextPopupDetailProvider) ((TreeViewer) viewer).getLabelProvider()).getOriginImage(item.getData());
                        itemText = getItemText(item, event.index);
                        isReplacePopup = true;
                    }
                }
            } else if (viewer instanceof TableViewer) {
                if (this.equals(((TableViewer) viewer).getCellEditors()[event.index])) {
                    TableItem item = (TableItem) event.item;
                    if (((ICTextPopupDetailProvider) ((TableViewer) viewer).getLabelProvider()).getPopupLabelName(item.getData()) != null) {
                        image = ((ICTextPopupDetailProvider) ((TableViewer) viewer).getLabelProvider()).getOriginImage(item.getData());
                        itemText = getItemText(item, event.index);
                        isReplacePopup = true;
                    }
                }
            }

            // Layout: the origin image sits at the cell's left edge, vertically centered; the text
            // starts 5 px to its right at the cell top; the hover image follows 5 px after the
            // text, bottom-aligned 1 px above the cell bottom. With a 16 px image at event.x=100
            // and 80 px of text, the text starts at 121 and the hover image at 206. The zero
            // rectangle keeps the text offset at 5 px when there is no image.
            if (isReplacePopup) {
                rect = new Rectangle(0, 0, 0, 0);

                if (image != null) {
                    rect = image.getBounds();
                    event.gc.drawImage(image, event.x, event.y + (event.height - image.getBounds().height) / 2);
                }
                if (itemText != null) {
                    event.gc.drawText(itemText, event.x + rect.width + 5, event.y);
                }
                // The hover image is drawn only for the element and column that mouseMove
                // recorded; equals on the element is false while hoverItem is null.
                if (event.item.getData().equals(hoverItem) && event.index == hoverColumn) {
                    Point p = event.gc.stringExtent(itemText);

                    int imageX = event.x + rect.width + 5 + p.x + 5;
                    int imageY = event.y + event.height - hover.getBounds().height - 1;

                    event.gc.drawImage(hover, imageX, imageY);
                }
            }
        }
    }

    /**
     * Paints the popup appearance when the point at the paint origin lies on a cell of this editor
     * whose element has a popup label name: a selection-colored fill, then selectedString and the
     * hover image with the same 5 px gaps that handleEvent uses.
     */
    @Override
    void paintControl(PaintEvent e) {
        boolean isReplacePopup = false;
        // Column under the paint x; -1 means no column, and getRealColumn is applied only after
        // that check.
        int index = getColumn(e.x);

        if (parentWidget instanceof Tree) {
            TreeItem item = ((Tree) parentWidget).getItem(new Point(e.x, e.y));

            if (item != null) {
                if (index != -1) {
                    index = getRealColumn(index);
                    if (this.equals(((TreeViewer) viewer).getCellEditors()[index])) {
                        if (((ICTextPopupDetailProvider) ((TreeViewer) viewer).getLabelProvider()).getPopupLabelName(item.getData()) != null) {
                            isReplacePopup = true;
                        }
                    }
                }

            }
        } else if (parentWidget instanceof Table) {
            TableItem item = ((Table) parentWidget).getItem(new Point(e.x, e.y));

            if (item != null) {
                if (index != -1) {
                    index = getRealColumn(index);
                    if (this.equals(((TableViewer) viewer).getCellEditors()[index])) {
                        if (((ICTextPopupDetailProvider) ((TableViewer) viewer).getLabelProvider()).getPopupLabelName(item.getData()) != null) {
                            isReplacePopup = true;
                        }
                    }
                }

            }
        }

        if (isReplacePopup) {
            // The original GC background is saved and restored at the end, so later drawing on the
            // same GC keeps its color.
            Color id = e.gc.getBackground();

            Display display = Display.getCurrent();

            // set the variant color
            e.gc.setBackground(display.getSystemColor(SWT.COLOR_LIST_SELECTION));
            // fill the rect
            e.gc.fillRectangle(e.x, e.y, e.width, e.height);

            if ( selectedString != null ) {
                e.gc.drawText(selectedString, e.x + 5, e.y);
            }

            // With no selectedString the measured width is zero, so the hover image lands 10 px
            // from the left edge.
            Point p = selectedString != null ? e.gc.stringExtent(selectedString) : new Point(0, 0);
            int imageX = e.x + 5 + p.x + 5;
            int imageY = e.y + e.height - hover.getBounds().height - 1;

            e.gc.drawImage(hover, imageX, imageY);

            e.gc.setBackground(id);
        }
    }

    /**
     * Tracks which cell is being hovered over its popup area and requests repaints only when that
     * changes.
     */
    @Override
    protected void mouseMove(MouseEvent e) {
        boolean isModifiable = false;

        // Previous hover state, compared at the end to decide whether any repaint is needed.
        Object oldHoverItem = hoverItem;
        int oldHoverColumn = hoverColumn;
        String columnName = null;

        if (parentWidget instanceof Tree) {
            TreeItem item = ((Tree) parentWidget).getItem(new Point(e.x, e.y));
            TreeViewer treeViewer;
            int index;
            String itemText;

            treeViewer = (TreeViewer) viewer;
            index = getColumn(e.x);
            index = getRealColumn(index);

            // Only a cell of this editor changes the hover state; over other cells or empty space,
            // hoverItem and hoverColumn keep their previous values.
            if ((item != null) && (index != -1) && (this.equals(treeViewer.getCellEditors()[index]))) {
                // selection becomes the element's popup label name, a field shared with mouseDown;
                // a hit also requires the cell text to end with it.
                this.selection = ((ICTextPopupDetailProvider) treeViewer.getLabelProvider()).getPopupLabelName(item.getData());
                itemText = getItemText(item, index);
                if ((this.selection != null) && (itemText.endsWith(this.selection))) {
                    Rectangle rect = item.getBounds(index);
                    Image image = ((ICTextPopupDetailProvider) treeViewer.getLabelProvider()).getOriginImage(item.getData());
                    GC gc = new GC(button);
                    Point pt1 = gc.stringExtent(itemText);
                    Point pt2 = gc.stringExtent(this.selection);
                    gc.dispose();
                    Rectangle rect2 = new Rectangle(0, 0, 0, 0);

                    if (image != null) {
                        rect2 = image.getBounds();
                    }
                    // The hit area starts where the trailing label begins inside the drawn text
                    // and spans the label, a 5 px gap and the hover image. Example: cell x=100, 16
                    // px image, 80 px text, 30 px label and 10 px hover image give
                    // x=100+16+5+80-30=171 and width 30+5+10=45, covering 171..215, which matches
                    // where handleEvent draws them. The height is the text height.
                    rect2 = new Rectangle(rect.x + rect2.width + 5 + pt1.x - pt2.x, rect.y, pt2.x + 5 + hover.getBounds().width, pt1.y);

                    if (rect2.contains(e.x, e.y)) {
                        // Hover is accepted only if the viewer's cell modifier allows editing this
                        // element under the column's property name.
                        columnName = (String) treeViewer.getColumnProperties()[index];
                        if (treeViewer.getCellModifier().canModify(item.getData(), columnName))
                            isModifiable = true;
                    }
                }

                // A miss clears hoverItem but leaves hoverColumn unchanged; a hit records both.
                if (isModifiable == false) {
                    hoverItem = null;
                } else {
                    hoverColumn = index;
                    hoverItem = item.getData();
                }
            }
        } else if (parentWidget instanceof Table) {
            TableItem item = ((Table) parentWidget).getItem(new Point(e.x, e.y));
            TableViewer tableViewer;
            int index;
            String itemText;

            tableViewer = (TableViewer) viewer;
            index = getColumn(e.x);
            index = getRealColumn(index);

            if ((item != null) && (index != -1) && (this.equals(tableViewer.getCellEditors()[index]))) {
                this.selection = ((ICTextPopupDetailProvider) tableViewer.getLabelProvider()).getPopupLabelName(item.getData());
                itemText = getItemText(item, index);
                if ((this.selection != null) && (itemText.endsWith(this.selection))) {
                    Rectangle rect = item.getBounds(index);
                    Image image = ((ICTextPopupDetailProvider) tableViewer.getLabelProvider()).getOriginImage(item.getData());
                    GC gc = new GC(button);
                    Point pt1 = gc.stringExtent(itemText);
                    Point pt2 = gc.stringExtent(this.selection);
                    gc.dispose();
                    Rectangle rect2 = new Rectangle(0, 0, 0, 0);

                    if (image != null) {
                        rect2 = image.getBounds();
                    }
                    rect2 = new Rectangle(rect.x + rect2.width + 5 + pt1.x - pt2.x, rect.y, pt2.x + 5 + hover.getBounds().width, pt1.y);

                    if (rect2.contains(e.x, e.y)) {
                        columnName = (String) tableViewer.getColumnProperties()[index];
                        if (tableViewer.getCellModifier().canModify(item.getData(), columnName))
                            isModifiable = true;
                    }
                }

                if (isModifiable == false) {
                    hoverItem = null;
                } else {
                    hoverColumn = index;
                    hoverItem = item.getData();
                }
            }
        }

        // The old element gets a full update (null properties) so its hover image is removed, and
        // the new one gets an update limited to the hovered column's property; nothing is
        // repainted when the hover state is unchanged.
        if ((oldHoverItem != hoverItem) || (oldHoverColumn != hoverColumn)) {
            if (oldHoverItem != null)
                this.viewer.update(oldHoverItem, null);

            if (hoverItem != null)
                this.viewer.update(hoverItem, new String[] { columnName });
        }

    }

    /**
     * Empty: values passed in are dropped, and what is displayed comes from the detail provider
     * instead.
     */
    @Override
    protected void doSetValue(Object value) {

    }

    /**
     * A click on a CLabel or with the right button (button 3) disposes any open menu and ends
     * editing. Any other click on this editor's cell, where the text ends with the popup label,
     * opens the menu only inside the popup area and ends editing anywhere else in that cell;
     * clicks on other cells do nothing.
     */
    @Override
    protected void mouseDown(MouseEvent e) {
        if (e.widget instanceof CLabel || e.button == 3) {
            if( comboMenu != null ) {
                comboMenu.dispose();
            }
            deactivate();
        } else {
            if (parentWidget instanceof Tree) {
                int column = getColumn(e.x);

                TreeItem item = ((Tree) parentWidget).getItem(new Point(e.x, e.y));

                if (item != null) {
                    if (column != -1) {
                        column = getRealColumn(column);
                        TreeViewer treeViewer = (TreeViewer) (viewer);
                        if (this.equals(treeViewer.getCellEditors()[column])) {
                            selection = ((ICTextPopupDetailProvider) treeViewer.getLabelProvider()).getPopupLabelName(item.getData());

                            if (selection != null) {
                                String itemText = getItemText(item, column);
                                if (itemText.endsWith(selection)) {
                                    Image image = ((ICTextPopupDetailProvider) treeViewer.getLabelProvider()).getOriginImage(item.getData());
                                    Rectangle rect = new Rectangle(0, 0, 0, 0);

                                    if (image != null) {
                                        rect = image.getBounds();
                                    }
                                    GC gc = new GC(button);
                                    Point pt1 = gc.stringExtent(itemText);
                                    Point pt2 = gc.stringExtent(selection);
                                    gc.dispose();

                                    Rectangle rectItem = item.getBounds(column);
                                    // Same hit area as in mouseMove, but 3 px wider and as tall as
                                    // the cell bounds, so the button placed on it covers both the
                                    // label and the hover image.
                                    rect = new Rectangle(rectItem.x + rect.width + 5 + pt1.x - pt2.x, rectItem.y, pt2.x + 3 + 5 + hover.getBounds().width, rectItem.height);
                                    if (rect.contains(e.x, e.y)) {
                                        button.setBounds(rect);
                                        button.setImage(hover);
                                        button.setText(selection);
                                        // setCurrent receives the element and the column's
                                        // property name, while selectedString keeps the full cell
                                        // text for paintControl.
                                        setCurrent(item.getData(), (String) treeViewer.getColumnProperties()[column]);
                                        selectedString = itemText;

                                        // A new context menu is created for each opening and
                                        // placed at getMenuLocation, converted from the button
                                        // parent's coordinates to display coordinates as
                                        // Menu.setLocation expects.
                                        comboMenu = menuManager.createContextMenu(parentWidget);

                                        Point globalMenuLocation = button.getParent().toDisplay(getMenuLocation());
                                        comboMenu.setLocation(globalMenuLocation.x, globalMenuLocation.y);
                                        comboMenu.setVisible(true);
                                    } else {
                                        deactivate();
                                    }
                                }
                            }
                        }
                    }

                }
            } else if (parentWidget instanceof Table) {
                int column = getColumn(e.x);

                TableItem item = ((Table) parentWidget).getItem(new Point(e.x, e.y));

                if (item != null) {
                    if (column != -1) {
                        column = getRealColumn(column);
                        TableViewer tableViewer = (TableViewer) (viewer);
                        if (this.equals(tableViewer.getCellEditors()[column])) {
                            selection = ((ICTextPopupDetailProvider) tableViewer.getLabelProvider()).getPopupLabelName(item.getData());

                            if (selection != null) {
                                String itemText = getItemText(item, column);
                                if (itemText.endsWith(selection)) {
                                    Image image = ((ICTextPopupDetailProvider) tableViewer.getLabelProvider()).getOriginImage(item.getData());
                                    Rectangle rect = new Rectangle(0, 0, 0, 0);

                                    if (image != null) {
                                        rect = image.getBounds();
                                    }
                                    GC gc = new GC(button);
                                    Point pt1 = gc.stringExtent(itemText);
                                    Point pt2 = gc.stringExtent(selection);
                                    gc.dispose();

                                    Rectangle rectItem = item.getBounds(column);
                                    // Same hit area and menu handling as the tree branch, applied
                                    // to table items.
                                    rect = new Rectangle(rectItem.x + rect.width + 5 + pt1.x - pt2.x, rectItem.y, pt2.x + 3 + 5 + hover.getBounds().width, rectItem.height);
                                    if (rect.contains(e.x, e.y)) {
                                        button.setBounds(rect);
                                        button.setImage(hover);
                                        button.setText(selection);
                                        setCurrent(item.getData(), (String) tableViewer.getColumnProperties()[column]);
                                        selectedString = itemText;

                                        comboMenu = menuManager.createContextMenu(parentWidget);

                                        Point globalMenuLocation = button.getParent().toDisplay(getMenuLocation());
                                        comboMenu.setLocation(globalMenuLocation.x, globalMenuLocation.y);
                                        comboMenu.setVisible(true);
                                    } else {
                                        deactivate();
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}
