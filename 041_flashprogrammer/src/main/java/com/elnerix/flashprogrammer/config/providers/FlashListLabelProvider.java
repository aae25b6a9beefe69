/*
 * Supplies the text for the flash device table: column 1 shows the device and organization names
 * through a message pattern, and column 2 shows the formatted base address. Each text request for
 * these columns first resizes the column to fit the widest text over all devices or its header.
 * The viewer input must be a FlashDeviceProvider. The measuring GC is created lazily on the table
 * and disposed in dispose().
 */
package com.elnerix.flashprogrammer.config.providers;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

/**
 * Label provider for the table viewer of flash devices, showing each device's name and organization and its base address.
 */

public class FlashListLabelProvider implements ITableLabelProvider {

    protected TableViewer fViewer;
    private GC fGC;

    public FlashListLabelProvider(TableViewer viewer) {
        fViewer = viewer;
        fGC = null;
    }

    /**
     * Returns -1 when the viewer has no input; otherwise returns the widest of all row texts and
     * the header text, plus 12, so texts of 80 and 95 pixels under a 60-pixel header give 107.
     */
    protected int getColumnWidth(int columnIndex) {
        FlashDeviceProvider provider = (FlashDeviceProvider) fViewer.getInput();
        if (provider == null) {
            return -1;
        }
        List<FlashDevice> deviceList = provider.getDeviceList();
        int width = 0;

        if (fGC == null) {
            fGC = new GC(fViewer.getTable());
            fGC.setFont(fViewer.getTable().getFont());
        }

        for (Iterator<FlashDevice> iterator = deviceList.iterator(); iterator.hasNext();) {
            FlashDevice item = iterator.next();
            // The static type FlashDevice selects the protected overload, so measuring does not
            // re-enter the public getColumnText and resize again.
            String text = getColumnText(item, columnIndex);
            Point textRectangle = fGC.textExtent(text);
            if (width < textRectangle.x) {
                width = textRectangle.x;
            }
        }
        String previousColumnText = fViewer.getTable().getColumn(columnIndex).getText();
        Point textRectangle = fGC.textExtent(previousColumnText);
        if (width < textRectangle.x) {
            width = textRectangle.x;
        }

        return width + 12;
    }

    protected String getColumnText(FlashDevice flashDevice, int columnIndex) {
        switch (columnIndex) {
        case 1:
            return MessageFormat.format(FlashProgrammerMessages.FP_FlashListLabels_FlashColumnFalue, flashDevice.getName(), flashDevice.getOrganization().getName());

        case 2:
            // Addresses wider than 32 bits are shown with 16 digits
            int prefLength = 8;
            // For example, a base of 2^32 has bitLength 33 and gets 16 digits, while 2^32-1 has
            // bitLength 32 and keeps 8.
            if (flashDevice.getBaseAddress().bitLength() > 32) {
                prefLength = 16;
            }
            return ActionItem.formatAddress(flashDevice.getBaseAddress(), prefLength);
        default:
            // Column 0 and any other column have no text.
            return null;
        }
    }

    public Image getColumnImage(Object element, int columnIndex) {
        return null;
    }

    public String getColumnText(Object element, int columnIndex) {
        if (element instanceof FlashDevice) {
            FlashDevice flashDevice = (FlashDevice) element;
            switch (columnIndex) {
            // Both columns run the full width scan on every row's text request, so filling n rows
            // measures about n squared strings.
            case 1:
                int width = getColumnWidth(columnIndex);
                fViewer.getTable().getColumn(columnIndex).setWidth(width);
                return getColumnText(flashDevice, columnIndex);
            case 2:
                width = getColumnWidth(columnIndex);
                fViewer.getTable().getColumn(columnIndex).setWidth(width);
                return getColumnText(flashDevice, columnIndex);
            default:
                return null;
            }
        }
        return null;
    }

    public void addListener(ILabelProviderListener listener) {
    }

    public void dispose() {
        if (fGC != null)
            fGC.dispose();
    }

    public boolean isLabelProperty(Object element, String property) {
        return false;
    }

    public void removeListener(ILabelProviderListener listener) {
    }

}
