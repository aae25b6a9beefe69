/*
 * Cell editor for a TreeViewer or TableViewer column whose cell shows text beside a down-arrow
 * image. The constructor prepares a menu manager that is emptied each time it is shown.
 * createControl loads the arrow images, and doSetValue puts the image and the selection text on
 * the button, which paintControl paints over the list selection colour. For cells of this editor's
 * column, handleEvent turns off the native foreground on EraseItem. On any other event type it
 * draws the item's own image and text itself, placed by the column's alignment.
 */
package com.elnerix.core.ide.ui;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
* Popup button cell editor that paints the cell text next to a down-arrow image.
*/
public class TextPopupButtonCellEditor extends PopupButtonCellEditor
{
    public TextPopupButtonCellEditor (StructuredViewer _viewer, int _column)
    {
        super (_viewer, _column);
        menuManager = new MenuManager ("", "TextPopupButtonCellEditor");    //$NON-NLS-1$ //$NON-NLS-2$
        // Removing all entries before each show keeps entries from an earlier popup from
        // persisting.
        menuManager.setRemoveAllWhenShown (true);
    }

    protected Control createControl (Composite _parent)
    {
        super.createControl (_parent);
        // hover and pressed share one Image, while normal uses the empty arrow variant.
        hover = pressed = Activator.getImageDescriptor (Messages.getString ("TextPopupButtonCellEditor_imageDownArrow", null)).createImage(); //$NON-NLS-1$
        normal = Activator.getImageDescriptor (Messages.getString ("TextPopupButtonCellEditor_imageEmptyDownArrow", null)).createImage();                    //$NON-NLS-1$
        return button;
    }

    protected void doSetValue (Object _value)
    {
        super.doSetValue (_value);
        // Shows the hover arrow after each value is set, and copies selection onto the button text
        // unless selection is the "" literal, in which case the earlier text stays.
        button.setImage (hover);
        if (selection != "")                                    //$NON-NLS-1$
        {
            button.setText (selection);
        }
    }

    /**
     * Fills the cell with the list selection colour, then draws the button text and image by the
     * button's alignment, restoring the GC background at the end. Width comes from the Tree or
     * Table column at hoverColumn; with no hovered column the painted width is used.
     */
    void paintControl (PaintEvent pe)
    {
        Color originalColor = pe.gc.getBackground();
        Display display = Display.getCurrent();
        Color originalBackground = display.getSystemColor (SWT.COLOR_LIST_SELECTION);
        pe.gc.setBackground (originalBackground);
        pe.gc.fillRectangle (pe.x - 0, pe.y, pe.width, pe.height);
        Image image = button.getImage();
        String text = button.getText();

        Point textExtent = new Point (0,0);
        if (text != null)
        {
            textExtent = pe.gc.stringExtent (text);
        }
        int alignment = button.getAlignment();

        int left = 0;
        int right = 0;
        int leftSpace = 0;
        int rightSpace = 0;
        // diff is how much wider the column is than the painted area; the LEFT and CENTER branches
        // subtract it from pe.x so positions count from the column start. Example: a 100-pixel
        // column painted 60 wide at pe.x 40 gives diff 40, so LEFT text starts at 40 - 40 + 3 = 3.
        int width = pe.width;
        if (hoverColumn != -1 && parentWidget instanceof Tree)
            width = ((Tree) parentWidget).getColumn (hoverColumn).getWidth();
        else if (hoverColumn != -1 && parentWidget instanceof Table)
            width = ((Table) parentWidget).getColumn (hoverColumn).getWidth();
        int diff = width - pe.width;
        int y = 0;
        // In these branches, left holds the text x and right the image x, with a 5-pixel gap after
        // the text.
        if(alignment == org.eclipse.swt.SWT.LEFT)
        {
            if (text != null)
            {
                left = pe.x - diff + 3;
                right = left + textExtent.x + 5;
            }
            else
            {
                right = pe.x - diff + 3;
            }
        }
        else if(alignment == org.eclipse.swt.SWT.CENTER)
        {
            if (text != null)
            {
                // Example: width 100, text 40 and image 16 give leftSpace 100 - 45 - 16 + 1 = 40,
                // so with diff 0 the text starts at pe.x + 20 and the image at pe.x + 65.
                leftSpace = (width - (textExtent.x + 5) - image.getBounds().width) + 1;
                rightSpace = 0;
                left = pe.x + leftSpace/2 - diff;
                right = left + textExtent.x + 5;
            }
            else
            {
                leftSpace = width - image.getBounds().width;
                rightSpace = 0;
                right = pe.x + leftSpace/2 - diff;
            }
        }
        else if(alignment == org.eclipse.swt.SWT.RIGHT)
        {
            // RIGHT ignores diff and anchors the image 3 pixels inside the painted area's right
            // edge, with the text 5 pixels before it.
            right = pe.x + pe.width - 3 - image.getBounds().width;
            if (text != null)
            {
                left = right - 5 - textExtent.x;
            }
        }

        if(text != null)
        {
            // The text is centred vertically and raised one pixel; the image below sits one pixel
            // above the bottom edge.
            y = pe.y + ((pe.height - textExtent.y) / 2) - 1;
            pe.gc.drawText (text, left,  y);
        }
        if(image != null)
        {
            y = (pe.y + pe.height - image.getBounds().height) - 1;
            pe.gc.drawImage (image, right, y);
        }
        // The GC background is restored so later drawing on the same GC is not tinted.
        pe.gc.setBackground (originalColor);
    }

    protected void handleEvent (Event _e)
    {
        int left = 0;
        int top = 0;

        // Clearing SWT.FOREGROUND stops the native text and image for this editor's column; the
        // return leaves the background painting alone.
        if (_e.type == org.eclipse.swt.SWT.EraseItem)
        {
            if (isTreeViewer (_e))
            {
                if (((TreeViewer) viewer).getCellEditors() [_e.index].equals (this))
                { // suppress the default foreground drawing, the cell is painted here
                    _e.detail &= ~SWT.FOREGROUND;
                }
            }
            else if (isTableViewer (_e))
            {
                if (((TableViewer) viewer).getCellEditors() [_e.index].equals (this))
                {
                    _e.detail &= ~SWT.FOREGROUND;
                }
            }
            return;
        }
        else
        if (isTreeViewer (_e))
        {
            if (((TreeViewer) viewer).getCellEditors() [_e.index].equals (this))
            {
                Tree tree = (Tree) parentWidget;
                TreeItem item = (TreeItem) _e.item;
                Image image = item.getImage (_e.index);
                TreeColumn col = tree.getColumns() [_e.index];
                String text = item.getText (_e.index);
                // Nothing is drawn unless the item has both an image and text for this column.
                if (image != null && text != null)
                {
                    Point textExtent = _e.gc.stringExtent (text);
                    if (col.getAlignment() == org.eclipse.swt.SWT.LEFT)
                    {
                        left = _e.x + 3;
                        top = left + textExtent.x + 5;
                    }
                    else if (col.getAlignment() == org.eclipse.swt.SWT.RIGHT)
                    {
                        top = (_e.x + col.getWidth() - 3 - image.getBounds().width) - 1;
                        left = top - 5 - textExtent.x;
                    }
                    else if (col.getAlignment() == org.eclipse.swt.SWT.CENTER)
                    {
                        // Example: image 16, text 40 gives contentWidth 60; in a 100 column text starts at
                        // 20, image at 65. The table branch starts one pixel further left.
                        int contentWidth = image.getBounds().width + 5 + textExtent.x - 1;
                        top = _e.x + (col.getWidth() - contentWidth) / 2;
                        left = top + textExtent.x + 5;
                    }

                    // The image sits one pixel above the cell bottom and the text is centred
                    // vertically, as in paintControl.
                    int imageY = (_e.y + _e.height - image.getBounds().height) - 1;
                    int textY = _e.y + (_e.height - textExtent.y) / 2;
                    _e.gc.drawImage (image, left, imageY);
                    _e.gc.drawText (text, top, textY);
                }
            }
        }
        else if (isTableViewer (_e))
        {
            // Each branch checks that the editor registered at the event's column index is this
            // one, so other columns keep their native drawing.
            if (((TableViewer) viewer).getCellEditors() [_e.index].equals (this))
            {
                Table table = (Table) parentWidget;
                TableItem item = (TableItem) _e.item;
                Image image = item.getImage (_e.index);
                TableColumn col = table.getColumns() [_e.index];
                String text = item.getText (_e.index);
                if (image != null && text != null)
                {
                    Point textExtent = _e.gc.stringExtent (text);
                    // Example for LEFT: a cell at x 10 with 40-pixel text puts the image at 13 and
                    // the text at 13 + 40 + 5 = 58. For RIGHT, a 100-pixel column with a 16-pixel
                    // image puts the text at 10 + 100 - 3 - 16 - 1 = 90 and the image at 90 - 5 -
                    // 40 = 45.
                    if (col.getAlignment() == org.eclipse.swt.SWT.LEFT)
                    {
                        left = _e.x + 3;
                        top = left + textExtent.x + 5;
                    }
                    else if (col.getAlignment() == org.eclipse.swt.SWT.RIGHT)
                    {
                        top = (_e.x + col.getWidth() - 3 - image.getBounds().width) - 1;
                        left = top - 5 - textExtent.x;
                    }
                    else if (col.getAlignment() == org.eclipse.swt.SWT.CENTER)
                    {
                        int contentWidth = image.getBounds().width + 5 + textExtent.x - 1;
                        top = _e.x + (col.getWidth() - contentWidth) / 2 - 1;
                        left = top + textExtent.x + 5;
                    }

                    int imageY = (_e.y + _e.height - image.getBounds().height) - 1;
                    int textY = _e.y + (_e.height - textExtent.y) / 2;
                    _e.gc.drawImage (image, left, imageY);
                    _e.gc.drawText (text, top, textY);
                }
            }
        }

    }
}
