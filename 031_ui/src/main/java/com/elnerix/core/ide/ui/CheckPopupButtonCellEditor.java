/*
 * Cell editor for Tree or Table viewers that combines a check-mark toggle with the inherited popup
 * menu. handleEvent hides the default foreground of this editor's cells and draws only the item's
 * image, placed according to the column's alignment. On a click, mouseDown sizes the button to the
 * cell and splits the content bounds into a square check area on the left and a label area to its
 * right. A click in the check area fires stateChanged to every registered
 * CheckPopupButtonListener, one in the label area defers to the superclass popup, and one anywhere
 * else applies the current selection. doSetValue accepts an Options pair, a String or a Boolean
 * and updates the button image, the value, or both.
 */
package com.elnerix.core.ide.ui;

import java.util.EventListener;
import java.util.Vector;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Cell editor with a check mark area and a Popup button to use a menu.
 * The image is drawn inside the cell.
 */
public class CheckPopupButtonCellEditor extends PopupButtonCellEditor {
    /**
     * Registered CheckPopupButtonListener instances, notified in insertion order; duplicates are
     * kept and each copy is notified.
     */
    Vector listeners = new Vector();
    /**
     * Inverse of the last isSelected flag seen by the label provider.
     */
    boolean check;
    
    /* Structure used for return value */
    public static class Options {
        public String selection;
        public boolean check;
    }
    
    /* Listener interface for Check Popup button events */
    public interface CheckPopupButtonListener extends EventListener {
        void stateChanged(Event e);
    }

    /* Constructor */
    public CheckPopupButtonCellEditor(StructuredViewer viewer, int style) {
        super(viewer, style);
        menuManager = new MenuManager("",  "CheckPopupButtonCellEditor"); //$NON-NLS-1$ //$NON-NLS-2$
        menuManager.setRemoveAllWhenShown(true);
        labelProvider = new CheckEditorLabelProvider(); 
    }
    
    public void addCheckPopupButtonListener(CheckPopupButtonListener listener) {
        listeners.add(listener);
    }
    /**
     * Vector.remove drops only the first matching registration.
     */
    public void removeCheckPopupButtonListener(CheckPopupButtonListener listener) {
        listeners.remove(listener);
    }
    
    /* CheckEditorLabelProvider */
    public class CheckEditorLabelProvider extends EditorLabelProvider {
        /**
         * The image comes unchanged from the superclass; the only addition is updating check as a
         * side effect.
         */
        public Image getImage(Object element, int columnIndex, boolean isSelected) {
            Image image = super.getImage(element, columnIndex, isSelected);
            /*
             * getImage() is invoked directly before painting, so the inverted
             * selection state is stored here instead of doing work while painting.
             */
            check = !isSelected;
            return image;
        }
    }
    
    /* Label provider of this editor */
    public CheckEditorLabelProvider getLabelProvider() {
        return (CheckEditorLabelProvider) labelProvider;
    }
    /* One button image : create check mark images */
    protected Control createControl(Composite parent) {
        super.createControl(parent);
        normal = Activator.getImageDescriptor(Messages.getString("CheckPopupButtonCellEditor_imageCheckMarkSmall", null)).createImage();
        hover = Activator.getImageDescriptor(Messages.getString("CheckPopupButtonCellEditor_imageCheckMarkHover", null)).createImage();
        emptyHover = Activator.getImageDescriptor(Messages.getString("CheckPopupButtonCellEditor_imageCheckMarkEmptyHover", null)).createImage();
        return button;
    }
    
    /* Set feature (value and images) */
    protected void doSetValue(Object value) {
        // Options sets the image from its check flag and forwards its selection; a String goes
        // only to the superclass; a Boolean changes only the image (hover for true, emptyHover for
        // false); any other value, including null, is ignored.
        if(value instanceof Options) {
            Options options = (Options)value;
            if(options.check) {
                button.setImage(hover);
            } else {
                button.setImage(emptyHover);
            }
            super.doSetValue(((Options)value).selection);
        } else if (value instanceof String) {
            super.doSetValue(value);
        } else if ( value instanceof Boolean ) {
            if ( ((Boolean) value).booleanValue() ) {
                button.setImage(hover);
            }
            else {
                button.setImage(emptyHover);
            }
        }
    }
    
    /**
     * For cells owned by this editor the default foreground is suppressed, and every other event
     * reaching here draws only the item's image for that column.
     */
    @SuppressWarnings("deprecation")
    protected void handleEvent(Event event) {
        if (event.type == SWT.EraseItem) {
            if(isTreeViewer(event)) {
                if (((TreeViewer)viewer).getCellEditors()[event.index].equals(this)) {
                    event.detail &= ~SWT.FOREGROUND; 
                }
            } else if (isTableViewer(event)) {
                if (((TableViewer)viewer).getCellEditors()[event.index].equals(this)) {
                    event.detail &= ~SWT.FOREGROUND; 
                }
            }
        } else {
            Image image = null ;
            int x = 0;

            if(isTreeViewer(event)) {
                if (((TreeViewer)viewer).getCellEditors()[event.index].equals(this)) {
                    Tree tree = (Tree)parentWidget;
                    image = ((TreeItem) event.item).getImage(event.index);
                    TreeColumn c = tree.getColumns()[event.index];
                    // The horizontal position follows the column alignment: a 60 px column with a
                    // 16 px image gives event.x+21 when centered, event.x+40 when right-aligned
                    // and event.x+3 when left-aligned. For any other alignment x stays 0. The
                    // image is centered in the item height and shifted 1 px up.
                    if (image != null) {
                        if (c.getAlignment() == SWT.CENTER) {
                            x = event.x + (c.getWidth() - image.getBounds().width) / 2 - 1;
                        } else if (c.getAlignment() == SWT.RIGHT) {
                            x = event.x + c.getWidth() - 3 - image.getBounds().width - 1;
                        } else if (c.getAlignment() == SWT.LEFT) {
                            x = event.x + 3;
                        }
                        int y = event.y
                                + (tree.getItemHeight() - image.getBounds().height) / 2 - 1;
                        event.gc.drawImage(image, x, y);
                    }
                }
            } else if (isTableViewer(event)) {
                if (((TableViewer)viewer).getCellEditors()[event.index].equals(this)) {
                    Table table = (Table) parentWidget;
                    image = ((TableItem) event.item).getImage(event.index);
                    TableColumn c = table.getColumns()[event.index];
                    if (image != null) {
                        if (c.getAlignment() == SWT.CENTER) {
                            x = event.x + (c.getWidth() - image.getBounds().width) / 2 - 1;
                        } else if (c.getAlignment() == SWT.RIGHT) {
                            x = event.x + c.getWidth() - 3 - image.getBounds().width - 1;
                        } else if (c.getAlignment() == SWT.LEFT) {
                            x = event.x + 3;
                        }
                        int y = event.y + (table.getItemHeight() - image.getBounds().height) / 2 - 1;
                        event.gc.drawImage(image, x, y);
                    }
                }
            }
        }
    }
    
    /**
     * Handle MouseDown event. Toggles the check mark or opens the popup, depending on the clicked area.
     * 
     * @param e mouse event
     */
    protected void mouseDown(MouseEvent e) {
        // A click on a CLabel disposes any open menu and ends editing without toggling anything.
        if ( e.widget instanceof CLabel ) {
            if( comboMenu != null ) {
                comboMenu.dispose();
            }
            deactivate();
        } else {
            // hoverOnEvent becomes false only when the click hits an item in a column owned by
            // this editor; otherwise the rest of the method is skipped.
            boolean hoverOnEvent = true;
            Item item = null;
            // selectedColumn is the raw getColumn result and column is its getRealColumn mapping;
            // the editor lookup and the bounds use column, while the listener event carries
            // selectedColumn.
            int selectedColumn = getColumn(e.x);
            int column = -1 ;
            if(selectedColumn != -1) {
                column = getRealColumn(selectedColumn);
            }
            if(parentWidget instanceof Tree) {
                item = ((Tree)parentWidget).getItem(new Point(e.x, e.y));
                if (item != null) {
                    if(selectedColumn != -1) {
                        if (this.equals(((TreeViewer)viewer).getCellEditors()[column])) {
                            hoverOnEvent = false;
                        }
                    }
                }
            } else if(parentWidget instanceof Table) {
                item = ((Table)parentWidget).getItem(new Point(e.x, e.y));
                if (item != null) {
                    if(selectedColumn != -1) {
                        if (this.equals(((TableViewer)viewer).getCellEditors()[column])) {
                            hoverOnEvent = false;
                        }
                    }
                }
            }
            
            if(!hoverOnEvent) {
                Rectangle rect = new Rectangle(0,0,0,0);
                String colName = "";
                if(parentWidget instanceof Tree) {
                    rect = ((TreeItem)item).getBounds(column);
                    // The button is placed over the clicked cell before the content bounds are
                    // read.
                    button.setBounds(rect);
                    colName = (String) ((TreeViewer)viewer).getColumnProperties()[column];
                } else if(parentWidget instanceof Table) {
                    rect = ((TableItem)item).getBounds(column);
                    button.setBounds(rect);
                    colName = (String) ((TableViewer)viewer).getColumnProperties()[column];
                }
                Rectangle ctrlBounds = getContentBounds();
                Point m = new Point(e.x, e.y);
                // The check area is a square as wide as the content height at its left, and the
                // label area is the rest. For content bounds x=10, height 18 and width 100, the
                // check area covers x 10..27 and the label area 28..109.
                Rectangle imageRect = new Rectangle(ctrlBounds.x, ctrlBounds.y, ctrlBounds.height, ctrlBounds.height);
                Rectangle labelRect = new Rectangle(ctrlBounds.x + ctrlBounds.height, ctrlBounds.y, ctrlBounds.width - ctrlBounds.height, ctrlBounds.height);
                if(imageRect.contains(m)) {
                    //toggle and notify
                    Event event = new Event();
                    event.x = e.x;
                    event.y = e.y;
                    event.item = item;
                    event.index = selectedColumn;
                    // setCurrent records the element and the column property before any listener
                    // is called, and editing ends only after every listener has returned.
                    setCurrent(item.getData(), colName);
                    for(int count = 0; count < listeners.size(); count++) {
                       ((CheckPopupButtonListener)listeners.elementAt(count)).stateChanged(event);
                    }
                    deactivate();
                }
                else if(labelRect.contains(m)) {
                    // A click in the label area opens the popup through the superclass handling.
                    super.mouseDown(e);
                }
                else {
                    // A click in neither area applies the current selection and closes the editor.
                    applyValueAndDeactivate(selection);
                }
            }
        }
    }
}
