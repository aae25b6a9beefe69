package com.elnerix.analysis.editors.trace;

import com.elnerix.analysis.editors.etc.gutter.PagedPosition;
import com.elnerix.analysis.utils.Address;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Bookmark navigation shared by the trace table viewers.
 * 
 */
public abstract class TraceTableViewer extends Composite 
                implements ITraceTableViewer {

    public TraceTableViewer(Composite parent, int style) {
        super(parent, style);
    }
    
    /**
     * A click on the button body jumps to the first bookmark after the selection. A click on its
     * drop-down arrow opens the next-bookmark menu instead.
     */
    public void handleNextBookmark(Event event) {
        TableViewer traceTableViewer = getTraceTableViewer();
        Menu nextBookmarkMenu = getNextBookmarkMenu();
        
        if (event.detail != SWT.ARROW) {
            Table table = traceTableViewer.getTable();
            int[] selIndexes = table.getSelectionIndices();
            // Use the largest index as the one to search from
            int selIndex = -1;
            // With no selection selIndex stays -1, so any bookmark on the current page counts as
            // next.
            if (selIndexes.length > 0) {
                selIndex = selIndexes[0];               
            }
            for (int i = 1; i < selIndexes.length; i++) {
                if (selIndexes[i] > selIndex) {
                    selIndex = selIndexes[i];
                }
            }
            
            List bookmarkList = getBookmarks();
            // The first match wins, so this finds the nearest bookmark only if getBookmarks() is
            // ordered by page, then by offset.
            Iterator i = bookmarkList.iterator();
            PagedPosition nextBookmarkPos = null;
            int currentPage = getCurrentPage();
            while (i.hasNext()) {
                UIBookmark bm = (UIBookmark)i.next();
                PagedPosition pos = getBookmarkPosition(bm);
                if (pos.page > currentPage || 
                    (pos.page == currentPage && pos.offset > selIndex)) {
                    nextBookmarkPos = pos;
                    break;
                }
            }
            if (nextBookmarkPos != null) {
                // The page is switched before selecting, because the offset is relative to the
                // page being shown.
                if (nextBookmarkPos.page != currentPage) {
                    gotoPage(nextBookmarkPos.page);
                }
                Table traceTable = traceTableViewer.getTable();
                // The table is selected and scrolled first, then the viewer selection is set with
                // reveal, then the bookmark gutter is repainted to match.
                traceTable.select(nextBookmarkPos.offset);
                traceTable.showSelection(); //force the scrolling of the table.
                traceTableViewer.setSelection(generateSelection(nextBookmarkPos.offset),true);
                getBookmarkColumn().redraw();
                // Both menus are rebuilt from the new position, so their contents and enabled
                // state follow the jump.
                updateNextBookmarkMenu(nextBookmarkPos.page, nextBookmarkPos.offset);
                updatePrevBookmarkMenu(nextBookmarkPos.page, nextBookmarkPos.offset);
            }
        } else {
            ToolItem item = (ToolItem)event.widget;
            Rectangle rect = item.getBounds();
            // The item bounds are relative to the toolbar. They are converted to display
            // coordinates so the menu opens just below the item.
            Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
            nextBookmarkMenu.setLocation(pt.x, pt.y + rect.height);
            nextBookmarkMenu.setVisible(true);
        }
    }
    
    public void handlePrevBookmark(Event event) {
        TableViewer traceTableViewer = getTraceTableViewer();
        Menu prevBookmarkMenu = getPrevBookmarkMenu();

        if (event.detail != SWT.ARROW) {
            Table table = traceTableViewer.getTable();
            int[] selIndexes = table.getSelectionIndices();
            // Use the smallest index as the one to search from
            int selIndex = Integer.MAX_VALUE; // Start as big as possible
            // With no selection selIndex stays Integer.MAX_VALUE, so every bookmark on the current
            // page counts as previous.
            if (selIndexes.length > 0) {
                selIndex = selIndexes[0];               
            }
            for (int i = 1; i < selIndexes.length; i++) {
                if (selIndexes[i] < selIndex) {
                    selIndex = selIndexes[i];
                }
            }
            
            List bookmarkList = getBookmarks();
            // The iterator starts past the last element and walks backward. Given the same
            // ordering, the first match is the nearest earlier bookmark.
            ListIterator i = bookmarkList.listIterator(bookmarkList.size());
            PagedPosition prevBookmarkPos = null;
            int currentPage = getCurrentPage();
            while (i.hasPrevious()) {
                UIBookmark bm = (UIBookmark)i.previous();
                PagedPosition pos = getBookmarkPosition(bm);
                if (pos.page < currentPage || 
                    (pos.page == currentPage && pos.offset < selIndex)) {
                    prevBookmarkPos = pos;
                    break;
                }
            }
            if (prevBookmarkPos != null) {
                if (prevBookmarkPos.page != currentPage) {
                    gotoPage(prevBookmarkPos.page);
                }
                Table traceTable = traceTableViewer.getTable();
                traceTable.select(prevBookmarkPos.offset);
                traceTable.showSelection(); //force the scrolling of the table.
                traceTableViewer.setSelection(generateSelection(prevBookmarkPos.offset),true);
                getBookmarkColumn().redraw();
                updateNextBookmarkMenu(prevBookmarkPos.page, prevBookmarkPos.offset);
                updatePrevBookmarkMenu(prevBookmarkPos.page, prevBookmarkPos.offset);
            }
        } else {
            ToolItem item = (ToolItem)event.widget;
            Rectangle rect = item.getBounds();
            Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
            prevBookmarkMenu.setLocation(pt.x, pt.y + rect.height);
            prevBookmarkMenu.setVisible(true);
        }
    }
    
    /**
     * Each item carries its bookmark as data, and the listener reads it back from the chosen item.
     */
    private void addNextBookmarkMenuItem(String item, UIBookmark bm) {
        Menu nextBookmarkMenu = getNextBookmarkMenu();
        MenuItem menuItem = new MenuItem(nextBookmarkMenu, SWT.NONE);
        menuItem.setText(item);
        menuItem.setData(bm);
        menuItem.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                MenuItem selected = (MenuItem)event.widget;
                UIBookmark bm = (UIBookmark)selected.getData();
                // The position is looked up when the item is chosen, not when the menu was built.
                // Both menus are rebuilt from the new position after this jump.
                PagedPosition pos = getBookmarkPosition(bm);
                int currentPage = getCurrentPage();
                if (pos.page != currentPage) {
                    gotoPage(pos.page);
                }
                TableViewer traceTableViewer = getTraceTableViewer();
                Table traceTable = traceTableViewer.getTable();
                traceTable.select(pos.offset);
                traceTable.showSelection(); //force the scrolling of the table.
                traceTableViewer.setSelection(generateSelection(pos.offset),true);
                getBookmarkColumn().redraw();
                updateNextBookmarkMenu(pos.page, pos.offset);
                updatePrevBookmarkMenu(pos.page, pos.offset);
            }
        });
    }
    
    public void updateNextBookmarkMenu(int currentPage, int currentRow) {
        Menu nextBookmarkMenu = getNextBookmarkMenu();
        MenuItem[] bookmarkItems = nextBookmarkMenu.getItems();
        // Old items are disposed first. Otherwise every rebuild would add another copy of each
        // bookmark to the menu.
        for (int i = 0; i < bookmarkItems.length; i++) {
            bookmarkItems[i].dispose();
        }
        
        int bookmarkCount = 0;
        List bookmarkList = getBookmarks();
        // A null list counts as no bookmarks and disables the action.
        if (bookmarkList != null) {
            Iterator i = bookmarkList.iterator();
            while (i.hasNext()) {
                UIBookmark bm = (UIBookmark)i.next();
                PagedPosition pos = getBookmarkPosition(bm);
                // Only bookmarks strictly after (currentPage, currentRow) are added, so a bookmark
                // on the current row is left out.
                if (pos.page > currentPage || 
                    (pos.page == currentPage && pos.offset > currentRow)) {
                    addNextBookmarkMenuItem(bm.getName(), bm);
                    bookmarkCount++;
                }
            }
        }
        // The action is enabled only when at least one item was added.
        enableNextBookmarkAction(bookmarkCount > 0);        
    }

    /**
     * Rebuilds the menu from the current page and the largest selected row, or -1 when nothing is
     * selected.
     */
    public void updateNextBookmarkMenu() {
        TableViewer traceTableViewer = getTraceTableViewer();
        Table table = traceTableViewer.getTable();
        int[] selIndexes = table.getSelectionIndices();
        // Use the largest index as the one to search from
        int selIndex = -1;
        if (selIndexes.length > 0) {
            selIndex = selIndexes[0];               
        }
        for (int i = 1; i < selIndexes.length; i++) {
            if (selIndexes[i] > selIndex) {
                selIndex = selIndexes[i];
            }
        }
        updateNextBookmarkMenu(getCurrentPage(), selIndex);
    }
    
    private void addPrevBookmarkMenuItem(String item, UIBookmark bm) {
        Menu prevBookmarkMenu = getPrevBookmarkMenu();
        MenuItem menuItem = new MenuItem(prevBookmarkMenu, SWT.NONE);
        menuItem.setText(item);
        menuItem.setData(bm);
        menuItem.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                MenuItem selected = (MenuItem)event.widget;
                UIBookmark bm = (UIBookmark)selected.getData();
                PagedPosition pos = getBookmarkPosition(bm);
                int currentPage = getCurrentPage();
                if (pos.page != currentPage) {
                    gotoPage(pos.page);
                }
                TableViewer traceTableViewer = getTraceTableViewer();
                Table traceTable = traceTableViewer.getTable();
                traceTable.select(pos.offset);
                traceTable.showSelection(); //force the scrolling of the table.
                traceTableViewer.setSelection(generateSelection(pos.offset),true);
                getBookmarkColumn().redraw();
                updateNextBookmarkMenu(pos.page, pos.offset);
                updatePrevBookmarkMenu(pos.page, pos.offset);
            }
        });
    }
    
    public void updatePrevBookmarkMenu(int currentPage, int currentRow) {
        Menu prevBookmarkMenu = getPrevBookmarkMenu();
        MenuItem[] bookmarkItems = prevBookmarkMenu.getItems();
        for (int i = 0; i < bookmarkItems.length; i++) {
            bookmarkItems[i].dispose();
        }
        
        int bookmarkCount = 0;
        List bookmarkList = getBookmarks();
        if (bookmarkList != null) {
            // Walking from the end lists the nearest earlier bookmark first in the menu.
            ListIterator i = bookmarkList.listIterator(bookmarkList.size());
            while (i.hasPrevious()) {
                UIBookmark bm = (UIBookmark)i.previous();
                PagedPosition pos = getBookmarkPosition(bm);
                // Only bookmarks strictly before (currentPage, currentRow) are added.
                if (pos.page < currentPage || 
                        (pos.page == currentPage && pos.offset < currentRow)) {
                    addPrevBookmarkMenuItem(bm.getName(), bm);
                    bookmarkCount++;
                }
            }
        }
        enablePrevBookmarkAction(bookmarkCount > 0);
    }

    /**
     * Uses the smallest selected row. With no selection, every bookmark on the current page falls
     * before Integer.MAX_VALUE.
     */
    public void updatePrevBookmarkMenu() {
        TableViewer traceTableViewer = getTraceTableViewer();
        Table table = traceTableViewer.getTable();
        int[] selIndexes = table.getSelectionIndices();
        // Use the smallest index as the one to search from
        int selIndex = Integer.MAX_VALUE; // Start as big as possible
        if (selIndexes.length > 0) {
            selIndex = selIndexes[0];               
        }
        for (int i = 1; i < selIndexes.length; i++) {
            if (selIndexes[i] < selIndex) {
                selIndex = selIndexes[i];
            }
        }
        updatePrevBookmarkMenu(getCurrentPage(), selIndex);
    }

    // Methods implemented by the concrete table viewers.
    
    /**
     * Return the current Table viewer.
     * @return Returns the tableviewer that this trace editor manages.
     */
    protected abstract TableViewer getTraceTableViewer();
    
    /**
     * Return the menu that used to select the previous bookmark
     * @return Returns the menu used to select the previous bookmark
     */
    protected abstract Menu getPrevBookmarkMenu();

    /**
     * Return the menu that used to select the next bookmark
     * @return Returns the menu used to select the next bookmark
     */
    protected abstract Menu getNextBookmarkMenu();

    /**
     * Returns the column in which the bookmarks appear in the table
     * @return Returns the column in which bookmarks appear
     */
    protected abstract BookmarkGutterColumn getBookmarkColumn();
    
    /**
     * Returns the list of UIBookmarks contained within this trace viewer   
     * @return Returns the list of bookmarks 
     */
    protected abstract List getBookmarks();
    
    /**
     * Returns the page and line position of the given bookmark
     * @param bookmark
     * @return  Returns the page and offset within the specified page
     */
    protected abstract PagedPosition getBookmarkPosition(UIBookmark bookmark);
    
    /**
     * Cause the TableViewer to display the given page
     * @param page This is the data page we want to display
     */
    protected abstract void gotoPage(int page);
    
    /**
     * Generate a StructuredSelection consisting of the item indicated by offset.
     * @param offset
     * @return A StructuredSelection object
     */
    protected abstract StructuredSelection generateSelection(int offset);
    
    /**
     * Command the next bookmark menu item to be enabled or disabled as specified
     * by the boolean input.
     */
    protected abstract void enableNextBookmarkAction(boolean enable);
    
    /**
     * Command the previous bookmark menu item to be enabled or disabled as specified
     * by the boolean input. 
     */
    protected abstract void enablePrevBookmarkAction(boolean enable);
    
	// Default no-op implementations of the bookmark and highlight methods.
	public int getBookmarkEvtIdx(String name) { return -1; };
	/**
	 * These defaults do nothing, so viewers that store bookmarks must override them.
	 */
	public void setBookmark(int evtIdx, String name) {};
	public void deleteBookmarkByIdx(int evtIdx) {};
	public void deleteBookmarkByName(String name) {};
	public boolean getPrgTraceHighlight() { return false; };
	/**
	 * The defaults report highlighting off and null range ends, so callers must accept null
	 * addresses.
	 */
	public Address getPrgTraceStartAddr() { return null; };
	public Address getPrgTraceEndAddr() { return null; };
	public void setPrgTraceAddrRange(Address startAddr, Address endAddr) {};
	public void enablePrgTraceHighlight(boolean b) {};
	public boolean getDataTraceHighlight() { return false; };
	public Address getDataTraceStartAddr() { return null; };
	public Address getDataTraceEndAddr() { return null; };
	public void setDataTraceAddrRange(Address startAddr, Address endAddr) {};
	public void enableDataTraceHighlight(boolean b) {};
}
