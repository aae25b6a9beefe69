/*
 * Supplies cell images and text for the actions table: column 1 shows a checkbox image for each
 * item's selected state, column 2 its operation name and column 3 its description. The checkbox
 * images are made once by capturing a real SWT check button, and they are kept in the shared JFace
 * image registry. While producing text, the provider also resizes columns 1 and 2. It measures
 * with a GC that it creates lazily on the table, shares between both columns and disposes in
 * dispose().
 */
package com.elnerix.flashprogrammer.config.providers;

import com.elnerix.flashprogrammer.config.ActionItem;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;

public class ActionsTableLabelProvider implements ITableLabelProvider {
    private GC fGC;
    protected static final String CHECKED_KEY = "CHECKED";
    protected static final String UNCHECK_KEY = "UNCHECKED";
    protected TableViewer fViewer;

    /**
     * Constructor for Table label provider of the sections, initializes Check and UnCheck images into the image registry
     */
    public ActionsTableLabelProvider(TableViewer viewer) {
        // Only the checked key is tested, so both images are registered together the first time
        // any instance is built, and later instances reuse them.
        if (JFaceResources.getImageRegistry().getDescriptor(CHECKED_KEY) == null) {
            JFaceResources.getImageRegistry().put(UNCHECK_KEY, makeShot(viewer.getControl().getShell(), false));
            JFaceResources.getImageRegistry().put(CHECKED_KEY, makeShot(viewer.getControl().getShell(), true));
        }
        fViewer = viewer;
        fGC = null;
    }
    
    /**
     * Renders a check button with the given selection in a borderless child shell and copies its
     * pixels into an image of the button's preferred size; the shell is opened before copyArea so
     * that the button is on screen to be copied, then closed.
     */
    private Image makeShot(Shell shell, boolean type)
    {
        Shell sh = new Shell(shell, SWT.NO_TRIM);
        Button button = new Button(sh, SWT.CHECK);

        button.setSelection(type);
        Point bsize = button.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        button.setSize(bsize);
        button.setLocation(0, 0);
        sh.setSize(bsize);
        sh.open();

        GC gc = new GC(button);
        Image image = new Image(shell.getDisplay(), bsize.x, bsize.y);
        gc.copyArea(image, 0, 0);

        gc.dispose();
        sh.close();
        return image;
    }

    public void addListener(ILabelProviderListener listener) {
    }

    /**
     * Releases the measuring GC if one was created; the registry images are left in place.
     */
    public void dispose() {
        if (fGC != null)
            fGC.dispose();
    }

    public boolean isLabelProperty(Object element, String property) {
        return false;
    }

    public void removeListener(ILabelProviderListener listener) {
    }

    public Image getColumnImage(Object element, int columnIndex) {
        if (element instanceof ActionItem) {
            ActionItem fe = (ActionItem) element;
            switch (columnIndex) {
            case 1:
                if (fe.isSelected()) {
                        return JFaceResources.getImageRegistry().get(CHECKED_KEY);
                } else {
                    return JFaceResources.getImageRegistry().get(UNCHECK_KEY);
                }
            case 2:
            case 3:
            default:
                return null;
            }
        }
        return null;
    }

    public String getColumnText(Object element, int columnIndex) {
        if (element instanceof ActionItem) {
            ActionItem actionElement = (ActionItem) element;
            switch (columnIndex) {
            // The checkbox column carries no text; it is only sized to its header text plus 12
            // pixels, so a 40-pixel header gives a width of 52.
            case 1:
                String columnText = fViewer.getTable().getColumn(columnIndex).getText();
                if (fGC == null) {
                    fGC = new GC(fViewer.getTable());
                    fGC.setFont(fViewer.getTable().getFont());
                }
                Point textRectangle = fGC.textExtent(columnText);
                fViewer.getTable().getColumn(columnIndex).setWidth(textRectangle.x + 12);
                return "";
            case 2:
                // Needs the viewer input to be an ActionsTableElementProvider; the width is the
                // widest operation name of all actions or the header, plus 12, and it is
                // recomputed each time a row's label is requested.
                ActionsTableElementProvider provider = (ActionsTableElementProvider)fViewer.getInput();
                if (provider != null)
                {
                    List<ActionItem> actionList = provider.getActions();
                    int width = 0;
                    if(fGC == null)
                    {
                        fGC = new GC(fViewer.getTable());
                        fGC.setFont(fViewer.getTable().getFont());
                    }
                    for (Iterator<ActionItem> iterator = actionList.iterator(); iterator.hasNext();) {
                        ActionItem item = iterator.next();
                        String text = ActionItem.getOperationName(item);
                        textRectangle = fGC.textExtent(text);
                        if(width < textRectangle.x)
                        {
                            width = textRectangle.x;
                        }
                    }
                    String previousColumnText = fViewer.getTable().getColumn(columnIndex).getText();
                    textRectangle = fGC.textExtent(previousColumnText);
                    if(width < textRectangle.x)
                    {
                        width = textRectangle.x;
                    }
                    fViewer.getTable().getColumn(columnIndex).setWidth(width + 12);
                }
                return ActionItem.getOperationName(actionElement);
            case 3:
                return actionElement.getActionDescription();
            // Column 0 and any column past 3 get empty text.
            default:
                return "";
            }
        }
        return "";
    }
}
