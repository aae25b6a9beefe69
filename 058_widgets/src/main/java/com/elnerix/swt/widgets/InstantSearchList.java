package com.elnerix.swt.widgets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.TypedListener;
import org.eclipse.swt.widgets.Widget;

/**
 * An InstantSearchList works the same as a Combo widget combined with InstantSearch functionality.
 * Items are added by the method add(String item) along with a custom IClassifier implemented to provide classification.
 * <ul>
 * Instructions:<br>
 * add(String item)* or  <br>
 * addRange(String []items) + setClassifier(IClassifier classifier) - optional <br>
 *    <br> or <br>
 * add... + set... - optional<br>
 * setText(String text)  <br>
 *    <br> or <br>
 * setText(String text)<br>
 * setDisplayLinesNumber(int number) - optional<br>
 * add(String item) - every item is added individually<br>
 * setClassifier(IClassifier classifier) - optional, but recommended<br>
 * </ul>
 * It's very big advantage of this widget is support of tree-like representation of the Drop-List part.
 * Every item could be classified in one category via the classifier instance (who is responsible for
 * categorization). According to this item is placed in the right category which is represented by a tree node.
 * Default representation is to keep the access to items in both list and tree modes.
 * But of course the user could provide the tree building as a modification property using the method setShowTree(boolean show).
 * Then only the default (general) category items are displayed like list the others are shown as in Tree.
 * Other properties
 *  - setExpandOnSearch(boolean expand)
 */
public class InstantSearchList extends Composite {
    Color m_CategoryBkColor = getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND);
    Color m_CategoryFgColor = getDisplay().getSystemColor(SWT.COLOR_BLACK);

    Font m_CategoryFont;
    final Color fColorBlack = getDisplay().getSystemColor(SWT.COLOR_BLACK);

    Shell m_listShell;
    Tree m_tree;
    Text m_text;
    Button m_dropDownBtn;
    IClassifier m_classifier;

    TreeMap<String, List<String>> m_itemCollection = new TreeMap<String, List<String>>();
    Set<String> m_items = new TreeSet<String>();

    int m_maxTextWidth = 0;
    int m_maxListWidth = 0;
    int m_displayLines = 1;
    int m_itemOffsetX = 0;
    Point m_lastMouseMovePoint = new Point(0, 0);
    Point m_crtMouseMovePoint = new Point(1, 1);



    boolean m_flatList = true;
    String m_textOnDropDown = ""; //$NON-NLS-1$
    String m_lastSelection = ""; //$NON-NLS-1$
    /**
     * The most rows the popup shows before scrolling.
     */
    int m_visibleItemCount = 8;

    boolean m_showTree = true;
    boolean m_expandOnSearch = false;
    private boolean m_comboBehavior = true;


    /**
     * Constructs a new InstantSearchList  with the specified parent and style.
     * @param parent - the parent of the new instance (cannot be null)
     * @param style - the style of widget to construct or the bitwise OR ("|") of any one or more of those.
     */
    public InstantSearchList(Composite parent, int style) {
        // & binds tighter than |, so only SWT.READ_ONLY is taken from the caller's style, and
        // BORDER is always added.
        super(parent, SWT.BORDER | style & SWT.READ_ONLY);

        final Listener comboListener = new Listener() {
            public void handleEvent(Event event) {
                handleComboEvent(event);
            }
        };
        addListener(SWT.Resize, comboListener);
        addListener(SWT.FocusOut, comboListener);

        m_text = new Text(this, style & SWT.READ_ONLY);

        ftextEventListener = new Listener() {
            public void handleEvent(Event event) {
                handleTextEvent(event);
            }
        };
        m_text.addListener(SWT.KeyDown, ftextEventListener);
        m_text.addListener(SWT.Modify, ftextEventListener);
        m_text.addListener(SWT.Traverse, ftextEventListener);
        m_text.addListener(SWT.FocusOut, ftextEventListener);
        m_text.addListener(SWT.MouseWheel, ftextEventListener);
        m_text.addListener(SWT.MouseDown, ftextEventListener);

        m_dropDownBtn = new Button(this, SWT.ARROW | SWT.DOWN | SWT.TOGGLE);

        final Listener downListener = new Listener() {
            public void handleEvent(Event event) {
                handleDownEvent(event);
            }
        };
        m_dropDownBtn.addListener(SWT.MouseDown, downListener);
        m_dropDownBtn.addListener(SWT.FocusIn, downListener);
        m_dropDownBtn.addListener(SWT.FocusOut, downListener);

        // A separate top-level popup that takes no focus. It stays hidden with empty bounds until
        // fillSearchList lays it out.
        m_listShell = new Shell(getShell(), SWT.ON_TOP | SWT.NO_TRIM | SWT.NO_FOCUS);
        m_listShell.setVisible(false);
        m_listShell.setBounds(0, 0, 0, 0);

        final Listener shellListener = new Listener() {
            public void handleEvent(Event event) {
                handleShellEvent(event);
            }
        };
        m_listShell.addListener(SWT.Paint, shellListener);
        m_listShell.addListener(SWT.Close, shellListener);

        m_tree = new Tree(m_listShell.getShell(), SWT.SINGLE
                | SWT.FULL_SELECTION | SWT.VIRTUAL);
        m_tree.setHeaderVisible(false);

        ftreeListener = new Listener() {
            public void handleEvent(Event event) {
                handleTreeEvent(event);
            }
        };
        m_tree.addListener(SWT.Selection, ftreeListener);
        m_tree.addListener(SWT.KeyDown, ftreeListener);
        m_tree.addListener(SWT.KeyUp, ftreeListener);
        m_tree.addListener(SWT.MouseUp, ftreeListener);
        m_tree.addListener(SWT.Dispose, ftreeListener);
        m_tree.addListener(SWT.Traverse, ftreeListener);
        m_tree.addListener(SWT.FocusOut, ftreeListener);
        m_tree.addListener(SWT.Paint, ftreeListener);
        m_tree.addListener(SWT.Expand, ftreeListener);
        m_tree.addListener(SWT.Collapse, ftreeListener);


        FontData data = m_tree.getFont().getFontData()[0];
        data.setStyle(SWT.ITALIC);
        m_CategoryFont = new Font(m_tree.getFont().getDevice(), data);



        // A display-wide filter, installed only while the list is dropped (see showSearchList). A
        // mouse down or selection on any Control or ScrollBar outside this widget, its parts and
        // the list shell closes the list. Other widget kinds never close it.
        fActionFilter = new Listener() {
            public void handleEvent(Event event) {

                Widget widget = event.widget;

                if (widget == null || widget.isDisposed()) {
                    return;
                }

                switch (event.type) {

                case SWT.MouseDown:
                case SWT.Selection:

                    if (widget != m_tree
                            && widget != m_dropDownBtn
                            && widget != m_text
                            && widget != InstantSearchList.this
                            && (widget instanceof ScrollBar
                            && ((ScrollBar) widget).getParent().getShell() != m_listShell
                            || widget instanceof Control
                            && ((Control) widget).getShell() != m_listShell)) {
                        handleQuit();
                    }
                    break;
                }

            }
        };

        // The list shell is placed in display coordinates only by listLayout, so moving or
        // resizing the parent shell closes it rather than leave it behind.
        final Listener parentShellList = new Listener() {

            public void handleEvent(Event event) {
                switch (event.type) {

                case SWT.Move:
                case SWT.Resize:

                    if (isDropped()) {
                        handleQuit();
                    }
                    break;
                }
            }
        };

        final Shell shell = getShell();
        shell.addListener(SWT.Move, parentShellList);
        shell.addListener(SWT.Resize, parentShellList);

        // The display filters must be removed here. They are display-wide and would otherwise
        // outlive this widget if it is disposed while dropped.
        addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent event) {
                getDisplay().removeFilter(SWT.MouseDown, fActionFilter);
                getDisplay().removeFilter(SWT.Selection, fActionFilter);
                if (!shell.isDisposed()) {
                    shell.removeListener(SWT.Move, parentShellList);
                    shell.removeListener(SWT.Resize, parentShellList);
                }
            }
        });
    }

    /**
     * An item goes to the classifier's category, or to DEFAULT_CATEGORY when there is no
     * classifier or it returns null or empty. m_items is a set, but category lists are not, so
     * adding the same string twice lists it twice in its category.
     */
    private void _add(String item) {
        String category = m_classifier != null ? m_classifier.getCategory(item) : DEFAULT_CATEGORY;
        if (category == null || category.length() == 0) {
            category = DEFAULT_CATEGORY;
        }

        List<String> itemsCategory = m_itemCollection.get(category);
        if (itemsCategory == null) {
            itemsCategory = new ArrayList<String>();
            m_itemCollection.put(category, itemsCategory);
        }
        itemsCategory.add(item);

        m_items.add(item);
        calculateTextWidth(item);

    }

    /**
     * Adds the items to the list(Dropped List).
     * @param items - new items (cannot be null)
     * @exception ERROR_NULL_ARGUMENT - if the array of items is null
     */
    public void addRange(String[] items) {
        checkWidget();
        if (items == null)
            SWT.error(SWT.ERROR_NULL_ARGUMENT);

        // The visible tree holds the old contents, so it is closed. The next drop refills it.
        if (isDropped())
            showSearchList(false);

        for (String item : items) {
            _add(item);
        }
    }

    /**
     * Adds one string to the list(Drop-Down List).
     * @param item - new item
     * @exception ERROR_NULL_ARGUMENT - if the item is null
     */
    public void add(String item) {
        checkWidget();
        if (item == null)
            SWT.error(SWT.ERROR_NULL_ARGUMENT);

        if (isDropped())
            showSearchList(false);

        _add(item);
    }

    /**
     * Adds the listener to the collection of listeners who will
     * be notified when the receiver's text is modified, by sending
     * it one of the messages defined in the <code>ModifyListener</code>
     * interface.
     */
    public void addModifyListener(ModifyListener listener) {
        checkWidget();
        if (listener == null)
            SWT.error(SWT.ERROR_NULL_ARGUMENT);
        addListener(SWT.Modify, new TypedListener(listener));
    }

    /**
     * Removes the listener from the collection of listeners who will
     * be notified when the receiver's text is modified, by sending
     * it one of the messages defined in the <code>ModifyListener</code>
     * interface.
     */
    public void removeModifyListener(ModifyListener listener) {
        checkWidget();
        if (listener == null)
            SWT.error(SWT.ERROR_NULL_ARGUMENT);
        // This resolves to the Widget overload taking the typed listener, which removes the
        // TypedListener wrapping it.
        removeListener(SWT.Modify, listener);
    }

    /**
     * Adds the listener to the collection of listeners who will
     * be informed when the receiver's text is selected from list or abandoned,
     * by sending it one of the messages defined in the <code>SelectionListener</code>
     * interface.
     *
    */
    public void addSelectionListener(SelectionListener listener) {
        checkWidget();
        if (listener == null)
            SWT.error(SWT.ERROR_NULL_ARGUMENT);
        TypedListener typedListener = new TypedListener(listener);
        // One wrapper serves both event types: Selection from handleQuit, DefaultSelection from
        // Enter in the tree.
        addListener(SWT.Selection, typedListener);
        addListener(SWT.DefaultSelection, typedListener);
    }


    /**
     * Removes the listener from the collection of listeners who will
     * be informed when the receiver's text is selected from list,
     * by sending it one of the messages defined in the <code>SelectionListener</code>
     * interface.
     *
    */
    public void removeSelectionListener(SelectionListener listener) {
        checkWidget();
        if (listener == null)
            SWT.error(SWT.ERROR_NULL_ARGUMENT);
        removeListener(SWT.Selection, listener);
        removeListener(SWT.DefaultSelection, listener);
    }


    void handleDownEvent(Event event) {

        switch (event.type) {
        case SWT.FocusOut:
            if (event.display.getActiveShell() == m_listShell)
                return;
            Control control = event.display.getCursorControl();
            if (control == m_text || control == m_dropDownBtn);
            else
            handleQuit();
            break;
        case SWT.MouseDown:
            if (isDropped()) {
                handleQuit();
                m_text.setFocus();
                m_text.setSelection(m_text.getText().length());
            } else {

                // The Selection listener is off while the list is filled and shown, so that rows
                // selected by the fill are not taken as a pick into m_lastSelection.
                m_tree.removeListener(SWT.Selection, ftreeListener);
                // Opening from the arrow lists every item, whatever the current text.
                fillSearchList(m_text.getText(), true);
                showSearchList(true);
                m_tree.addListener(SWT.Selection, ftreeListener);
                m_text.setFocus();
                m_text.setSelection(m_text.getText().length());
            }
            break;
        }

    }

    void handleComboEvent(Event event) {
        switch (event.type) {
        case SWT.Resize:
            comboLayout();
            break;
        case SWT.FocusOut:
            if (getShell() == m_listShell.getShell())
                break;
            if (isDropped()) {
                handleQuit();
            }
            break;
        }
    }

    void handleTreeEvent(Event event) {

        switch (event.type) {

        case SWT.KeyUp:

            // Navigation keys are left to the tree. Backspace and letters or digits typed in the
            // tree edit the text instead.
            if (event.keyCode == SWT.ARROW_DOWN
                    || event.keyCode == SWT.ARROW_UP
                    || event.keyCode == SWT.PAGE_DOWN
                    || event.keyCode == SWT.PAGE_UP
                    || event.keyCode == SWT.ARROW_RIGHT
                    || event.keyCode == SWT.ARROW_LEFT)
                return;

            int nSize = m_text.getText().length();
            if (event.character == SWT.BS && nSize > 0) {
                if (nSize == 1) {
                    m_text.setText(""); //$NON-NLS-1$
                } else
                m_text.setText(m_text.getText().substring(0, nSize - 1));
            } else if (Character.isLetterOrDigit(event.character))
                m_text.append("" + event.character); //$NON-NLS-1$

            if (event.keyCode == SWT.HOME)
                m_text.setSelection(0);
            else
                m_text.setSelection(m_text.getText().length());
            // Focus returns to the text with the tree's FocusOut handler removed, so that the
            // focus change does not close the list.
            m_tree.removeListener(SWT.FocusOut, ftreeListener);
            m_text.setFocus();
            m_tree.addListener(SWT.FocusOut, ftreeListener);
            break;

        case SWT.Selection:
            TreeItem item = (TreeItem) event.item;
            // Only leaf rows are picked. Category nodes have children and leave m_lastSelection
            // unchanged.
            if (item != null && !item.isDisposed() && item.getItemCount() == 0) {
                m_lastSelection = item.getText();
                setSilentText(m_lastSelection);

            }

            break;
        case SWT.FocusOut:

            Control control = event.display.getCursorControl();
            if (control == m_dropDownBtn || control == m_text);
            else
            handleQuit();
            break;

        case SWT.MouseUp:
            if ((event.stateMask & SWT.BUTTON1) != 0) {
                item = m_tree.getItem(new Point(event.x, event.y));
                if (item != null && item.getItemCount() == 0)
                    handleQuit();

            }
            break;
        case SWT.Dispose:
            event.doit = false;
            break;

        case SWT.Expand:
            //expand the node after initialization
            Object element = event.item;
            if (!(element instanceof TreeItem))
                break;

            TreeItem node = (TreeItem) element;
            if (node.getExpanded())
                break;

            // The listener is off while expanding, so that setExpanded does not re-enter this
            // handler. The getExpanded guard above keeps the children from being counted twice.
            m_tree.removeListener(SWT.Expand, ftreeListener);
            node.setExpanded(true);

            for (TreeItem item2 : node.getItems()) {
                calculateTextWidth(item2.getText());
                calculateListWidth(item2);
                m_displayLines++;

            }
            m_tree.addListener(SWT.Expand, ftreeListener);
            listLayout();
            break;

        case SWT.Collapse:
            element = event.item;
            if (element instanceof TreeItem) {
                node = (TreeItem) element;
                if (node.getExpanded()) {
                    //collapse
                    m_tree.removeListener(SWT.Collapse, ftreeListener);
                    node.setExpanded(false);
                    m_tree.addListener(SWT.Collapse, ftreeListener);
                    m_displayLines -= node.getItemCount();
                    // The width is rebuilt from scratch, since a running maximum cannot shrink.
                    recomputeListWidth();
                    listLayout();
                }
            }
            break;
            //-- end of expand/collapse operation
        case SWT.KeyDown:
            if (event.character == SWT.ESC) {
                handleQuit();
            } else if (event.character == SWT.CR) {
                int availableItemCount = m_tree.getItemCount();
                if (availableItemCount > 0) {
                    TreeItem[] items =  m_tree.getSelection();
                    if (items != null && items.length > 0) {
                        item = items[0];
                        // Enter on a category node picks its first child.
                        if(item.getItemCount() > 0)
                            //select the first child for category nodes
                            m_lastSelection = item.getItem(0).getText();
                        else
                            m_lastSelection = item.getText();
                    }
                }
                handleQuit();
                Event e = new Event();
                e.time = event.time;
                e.stateMask = event.stateMask;

                // DefaultSelection is sent on every Enter from the tree. Modify and Selection come
                // from handleQuit only when the value changed.
                notifyListeners(SWT.DefaultSelection, e);
            }
            break;
        case SWT.Traverse:
            switch (event.detail) {
            case SWT.TRAVERSE_ESCAPE:
            case SWT.TRAVERSE_RETURN:
            case SWT.TRAVERSE_ARROW_PREVIOUS:
            case SWT.TRAVERSE_ARROW_NEXT:
                // These keys are kept from traversing, so that Escape and Return reach the KeyDown
                // handling and arrows move within the tree.
                event.doit = false;
                break;
            case SWT.TRAVERSE_TAB_PREVIOUS:
            case SWT.TRAVERSE_TAB_NEXT:
                m_text.setSelection(m_text.getText().length());
                m_tree.removeListener(SWT.FocusOut, ftreeListener);
                m_text.setFocus();
                m_tree.addListener(SWT.FocusOut, ftreeListener);
                event.doit = false;
                break;
            }
            {
                Event ev = new Event();
                ev.time = event.time;
                ev.detail = event.detail;
                ev.doit = event.doit;
                ev.character = event.character;
                ev.keyCode = event.keyCode;
                // The traversal is re-sent to this widget's own Traverse listeners, and whatever
                // they set for doit and detail is applied to the tree's event.
                notifyListeners(SWT.Traverse, ev);
                event.doit = ev.doit;
                event.detail = ev.detail;
            }
            break;
        case SWT.MouseMove:

            m_crtMouseMovePoint.x = event.x;
            m_crtMouseMovePoint.y = event.y;

            TreeItem crtItem =  m_tree.getItem(m_crtMouseMovePoint);
            int itemHeight = m_tree.getItemHeight();

            if (crtItem != null) {
                TreeItem itemToDisplay = null;
                // Auto-scroll rule: moving upward within the top half-row selects the row above;
                // being within half a row of the tree's bottom selects the row below. For example,
                // with rows 20 px high, the top zone is y < 10.
                if (itemHeight / 2 > event.y
                        && m_lastMouseMovePoint.y > event.y)
                    //the pointer is in the upper half of the item
                    itemToDisplay = getNextOrderedItem(crtItem, true);
                else
                    if (event.y >  m_tree.getSize().y - itemHeight / 2)
                        //the pointer is near the bottom of the tree
                        itemToDisplay = getNextOrderedItem(crtItem, false);



                if (itemToDisplay != null)
                    m_tree.setSelection(itemToDisplay);

            }
            // Within 10 px of the left or right edge the last y resets to 0. The next upward move
            // there then fails the "moving up" test and does not scroll.
            if(event.x < 10 || event.x > m_maxListWidth - 10)
                m_lastMouseMovePoint.y = 0;
            else
            m_lastMouseMovePoint.y = m_crtMouseMovePoint.y;

            break;

        case SWT.Paint:
            Rectangle clientArea =  m_tree.getBounds();
            event.gc.setForeground(fColorBlack);
            // The tree is placed at x = 1 - m_itemOffsetX, so this line lands at shell x 0 and
            // redraws the left border that the shifted tree covers. For example, an offset of 18
            // puts the tree at -17 and the line at tree x 17, which is shell x 0.
            event.gc.drawLine(m_itemOffsetX - 1, 0, m_itemOffsetX - 1, clientArea.height
                    + clientArea.y);

            break;
        }
    }

    void handleShellEvent(Event event) {
        switch (event.type) {
        case SWT.Paint:
            Rectangle clientArea =  m_tree.getBounds();
            event.gc.setForeground(fColorBlack);
            // This draws a border just around the tree: its right edge is maxTreeWidth + 1 and its
            // bottom is the tree's height, both inside the shell listLayout sized.
            event.gc.drawRectangle(0, 0, clientArea.width + clientArea.x, clientArea.height + 1);
            break;
        case SWT.Close:
            // Closing the popup, for example by a window-manager shortcut, is cancelled and the
            // list is only hidden.
            event.doit = false;
            showSearchList(false);
            break;
        }

    }

    void handleTextEvent(Event event) {

        switch (event.type) {

        case SWT.KeyDown:

            switch (event.character) {
            case SWT.ESC:
                handleQuit();
                break;
            case SWT.CR:
                int availableItemCount = m_tree.getItemCount();
                if (availableItemCount > 0) {
                    TreeItem[] items =  m_tree.getSelection();
                    if (items != null && items.length > 0) {
                        TreeItem item = items[0];
                        if(item.getItemCount() > 0) {
                            //select the first child for category nodes
                            m_lastSelection = item.getItem(0).getText();
                            handleQuit();
                            break;
                        }else
                        m_lastSelection = item.getText();
                    }
                }
                handleQuit();
                break;
            }


            if (event.keyCode == SWT.ARROW_DOWN
                    || event.keyCode == SWT.ARROW_UP) {

                if (isDropped()) {
                    if( m_tree.getItemCount() > 0)
                        m_tree.setFocus();

                } else {

                    fillSearchList(m_text.getText(), true);
                    showSearchList(true);
                    m_tree.removeListener(SWT.FocusOut, ftreeListener);
                    m_text.setFocus();
                    m_tree.addListener(SWT.FocusOut, ftreeListener);
                }

            }
            return;

        case SWT.Traverse:

            switch (event.detail) {
            case SWT.TRAVERSE_ESCAPE:
                // Escape with the list closed keeps its default traversal, for example a dialog's
                // cancel. When dropped it is consumed.
                if (!isDropped())
                    return;
                break;
            case SWT.TRAVERSE_TAB_PREVIOUS:
            case SWT.TRAVERSE_TAB_NEXT:
                handleQuit();
                return;
            }
            // Return and arrow traversals from the text are always consumed, so that they reach
            // the KeyDown handling.
            event.doit = false;
            break;

        case SWT.Modify:
            if (!m_text.isVisible())
                return;

            // Only typing in the focused text refilters. Programmatic changes go through
            // setSilentText. The first keystroke opens a filtered list, and while open an empty
            // text lists everything.
            if (m_text.isFocusControl()) {
                if (!isDropped()) {

                    fillSearchList(m_text.getText());
                    showSearchList(true);
                    m_tree.removeListener(SWT.FocusOut, ftreeListener);
                    m_text.setFocus();
                    m_tree.addListener(SWT.FocusOut, ftreeListener);
                } else {

                    if (!m_tree.isFocusControl())
                        fillSearchList(m_text.getText(), m_text.getText()
                                .length() == 0);

                }
            }
            break;

        case SWT.FocusOut:

            if (event.display.getActiveShell() == m_listShell)
                return;
            Control control = event.display.getCursorControl();
            // The list stays open when focus moves into it or the pointer is over the arrow or
            // tree. Otherwise losing focus commits m_lastSelection.
            if (null != control && (control == m_dropDownBtn
                    || control == m_tree && event.display.getActiveShell() != null)) {
                return;
            }

            handleQuit();

            break;
        case SWT.MouseDown:
            if (m_comboBehavior)
                m_dropDownBtn.notifyListeners(SWT.MouseDown, event);
            m_text.setSelection(m_text.getText().length(),
                    m_text.getText().length());
            break;
        case SWT.MouseWheel:
            if (event.count == 0)
                return;
            if (isDropped()) {

                String direction = event.count < 0 ? "down" : "up"; //$NON-NLS-1$

                TreeItem treeItem = null;
                TreeItem[] items =  m_tree.getSelection();
                if (items != null && items.length > 0) {
                    Object item = items[0].getData(direction);
                    // Moves only when the selected row has a link in that direction that is an
                    // item, so m_tree, the first row's "up", stops it. With no selection, the
                    // first row is selected.
                    if(item != null && item != m_tree) {
                        TreeItem itemDirection = (TreeItem)items[0].getData(direction);
                        treeItem = getNextOrderedItem(items[0], direction.equals("up")); //$NON-NLS-1$
                    }
                } else if ( m_tree.getItemCount() > 0) {
                    treeItem =  m_tree.getItem(0);
                }
                if (treeItem != null)
                    m_tree.setSelection(treeItem);
            }

            event.doit = false;
            break;
        }
    }

    /**
     * Closing always resets the text to the last picked value, discarding typed text that matched
     * nothing.
     */
    void handleQuit() {
        if (isDropped()) {
            showSearchList(false);
            setSilentText(m_lastSelection);
            // Listeners hear of a change only if the value differs from the value held at drop time,
            // ignoring case. For example, dropping on "abc" and picking "ABC" sends nothing.
            if (!m_lastSelection.equalsIgnoreCase(m_textOnDropDown)) {
                Event event = new Event();
                event.text = m_lastSelection;
                event.doit = true;
                event.item = this;

                // One event object is reused: first sent as Modify, then retyped and sent as
                // Selection.
                event.type = SWT.Modify;
                notifyListeners(SWT.Modify,event);

                event.type = SWT.Selection;
                notifyListeners(SWT.Selection, event);

            }

        }
    }

    boolean isFlat() {
        boolean isF = true;
        if (m_classifier != null) {
            //has classifier, not only DEFAULT category
            isF = m_itemCollection.size() > 1;
        }

        return isF;
    }

    void calculateListWidth(TreeItem item) {
        Rectangle rect = item.getBounds();
        // Right edge in tree coordinates, indentation included.
        m_maxListWidth = Math.max(rect.x + rect.width, m_maxListWidth);
    }

    void calculateTextWidth(String text) {
        GC gc = new GC(m_text);
        Point textSize = gc.stringExtent(text);
        gc.dispose();
        // The width only grows, so removing items never narrows the preferred width.
        m_maxTextWidth = Math.max(textSize.x, m_maxTextWidth);

    }

    void recomputeListWidth() {
        m_maxListWidth = 0;

        for (TreeItem rootItem :  m_tree.getItems()) {

            // Only children of expanded roots count; root rows themselves are not measured here.
            if(rootItem.getExpanded())
                for (TreeItem item : rootItem.getItems()) {
                    calculateListWidth(item);
                }
        }


    }

    /**
     * Walks the links set by addTreeParseInfo and returns null at either end. Going up, the
     * previous sibling is used unless it is expanded; in that case the "up" link leads to its last
     * child. Going down, an expanded item leads to its first child, otherwise to its next sibling.
     * After the last child of a category, "down" leads to the next root.
     */
    TreeItem getNextOrderedItem(TreeItem item, boolean isUp) {
        TreeItem noItem = null;
        Object nextItem = null;

        if (isUp) {// the selection is "up"
            if (item.getData("sib_up") != null) {
                noItem = (TreeItem) item.getData("sib_up");
                if (noItem.getExpanded())
                    noItem = null;

            }

            nextItem = item.getData("up");

            if( noItem == null && nextItem != null)
                noItem = nextItem == m_tree ? null : (TreeItem) nextItem;

        } else { //the selection is "down"
            if ( item.getData("sib_down") != null ) {
                noItem = (TreeItem) item.getData("sib_down" );
                if (item.getExpanded())
                    noItem = null;
            }

            if (noItem == null && item.getData("down") != null) {
                nextItem = (TreeItem)item.getData("down");
                noItem = (TreeItem) nextItem;
                // This is reached only for an item with no next sibling, so the last collapsed
                // category yields null.
                if (!item.getExpanded() && item.getItemCount() > 0)
                    //a collapsed category: its children are not visible
                    noItem = null;
            }

        }

        return noItem;
    }

    void fillSearchList(String text) {
        fillSearchList(text, false);
    }

    /**
     *
     * @param displayAll - when true all items are listed, not only the matching ones
     */
    void fillSearchList(String text, boolean displayAll) {
        if (m_itemCollection.isEmpty())
            return;

        final String DEFAULT_ITEM = DEFAULT_CATEGORY;

        List<String> defaultGroup = m_itemCollection.get(DEFAULT_ITEM);
        //selectedItem == null, suppose that no item fits the critery
        TreeItem selectedItem = null;
        // Holds the upper-cased search text. Matching is a case-insensitive substring test, and an
        // empty text matches nothing, so only displayAll shows rows then.
        String lowerCaseText = text.toUpperCase();
        m_maxListWidth = 0;
        m_displayLines = 0;
        m_flatList = true;
        m_itemOffsetX = 0;

         m_tree.removeAll();

        // for not categorized items if tree is expected
        if ( defaultGroup != null) {
            for (String searchItemName : defaultGroup) {


                boolean foundStringItem = searchItemName.toUpperCase().contains(lowerCaseText) &&
                lowerCaseText.length() > 0 ? true : false;


                if (foundStringItem || displayAll) {
                    TreeItem item = new TreeItem( m_tree, SWT.NONE);
                    item.setText(searchItemName);
                    calculateListWidth(item);
                    m_displayLines++;

                    if (foundStringItem && selectedItem == null) {
                        //get the first selected item
                        selectedItem = item;
                    }

                }
            }
        }

        //tree
        TreeItem crtTreeItem = null;
        HashMap<String, TreeItem> treeItems = new HashMap<String, TreeItem>();

        String nodeName = DEFAULT_ITEM;

        for (Map.Entry<String, List<String>> category : m_itemCollection.entrySet()) {
            nodeName = category.getKey();
            if (nodeName.equals(DEFAULT_ITEM))
                continue;

            List<String> listItems = category.getValue();

            if ( listItems != null) {

                for (String name: listItems ) {


                    boolean foundStringItem = name.toUpperCase().contains(lowerCaseText) &&
                    lowerCaseText.length() > 0 ? true : false;

                    if (foundStringItem || displayAll) {
                        crtTreeItem = treeItems.get(nodeName);
                        if (crtTreeItem == null) {
                            crtTreeItem = new TreeItem( m_tree, SWT.NONE);
                            crtTreeItem.setBackground(m_CategoryBkColor);
                            crtTreeItem.setFont(m_CategoryFont);
                            crtTreeItem.setText(category.getKey());

                            treeItems.put(nodeName, crtTreeItem);
                            m_displayLines++;
                            m_flatList = false;
                        }

                        TreeItem subItem = new TreeItem(crtTreeItem, SWT.NONE);
                        subItem.setText(name);

                        if (foundStringItem) {
                            if (selectedItem == null) {
                                //get the first selected item
                                selectedItem = subItem;
                            }

                        }

                        // m_displayLines grows by one per matching child here, so that it counts
                        // the rows the expanded node shows.
                        if(m_expandOnSearch){
                            //incremental expand
                            crtTreeItem.setExpanded(true);
                            m_displayLines++;
                        }
                        calculateListWidth(subItem);
                    }
                }

            }
        }

        /**
         * if the search string fits to only one category,
         * suppose that use does not use this category and check if
         * treeItem.getItemCount() == 1 then will not display the category
         */
        if (m_tree.getItemCount() == 1 && crtTreeItem != null){

            int items = crtTreeItem.getItemCount();
            String[] strings = new String[items];

            while (items > 0){
                --items;
                strings[items] = crtTreeItem.getItem(items).getText();
            }
             m_tree.removeAll();
            m_displayLines = 0;
            m_flatList = true;
            selectedItem = null;

            for (String string : strings) {

                TreeItem item = new TreeItem( m_tree, SWT.NONE);
                item.setText(string);
                calculateListWidth(item);
                m_displayLines++;
                if ( selectedItem == null && string.toUpperCase().contains(lowerCaseText) )
                    selectedItem = item;
            }
        }

        /** if(selectedItem == null)
         * suppose that no item fits to critery
         * tree will be empty
         */
        if (selectedItem == null && m_displayLines == 0)
            m_displayLines = 1; // no selection and no applicable other selection


        boolean shouldManageNavigation = false;
         // In list mode the root rows still keep the indentation reserved for expanders. The width
         // loses that gap, and listLayout shifts the tree left by it. For example, a root at x 18
         // with a right edge of 120 leaves m_maxListWidth at 102.
         if (m_flatList || (!m_flatList && !m_showTree)) {

             if ( m_tree.getItemCount() > 0) {
                TreeItem rootItem =  m_tree.getItem(0);
                m_itemOffsetX = rootItem.getBounds().x; // indentation of the first root item
                m_maxListWidth -= m_itemOffsetX; // remove the indentation from the list width
            }
        }


      //code for the Selection Movement in the list
        ScrollBar vBar =  m_tree.getVerticalBar();

        if (selectedItem != null && !selectedItem.isDisposed()) {
             m_tree.setSelection(selectedItem);

            if (vBar != null && !vBar.isDisposed() && vBar.getMaximum() != 0) {
                // With a scroll bar, the row count is taken from its range (maximum + 1), so
                // listLayout sizes to the full list, capped at m_visibleItemCount.
                m_displayLines = vBar.getMaximum() + 1;
                shouldManageNavigation = true;
            }

        }

        listLayout();
        if( shouldManageNavigation) {
                int crtSelectionPage;
                int itemHeight =  m_tree.getItemHeight();

                Point p = new Point(0, itemHeight / 2);
                TreeItem visibleItem =  m_tree.getItem(p);
                if(visibleItem != null){
                    // Scrolls so that the selection sits near the middle of the visible rows. For
                    // example, with rows 20 px high, a selection 200 px below the top row and 8
                    // visible rows, the page is 10 - 4 = 6 and the scroll bar moves by 7.
                    crtSelectionPage = (selectedItem.getBounds().y - visibleItem.getBounds().y) / itemHeight  - m_visibleItemCount / 2;

                    int oldSelection = vBar.getSelection();
                    oldSelection += crtSelectionPage + 1;
                    vBar.setSelection(oldSelection);
                }
            }

        // Links must be rebuilt after every fill, because removeAll disposed the items that
        // carried them.
        addTreeParseInfo( m_tree);
    }


    final Listener ftextEventListener;

    /*-----------------------------handle the shell that represents the list---------------*/
    void showSearchList(boolean drop) {
        Display display = getDisplay();

        if (drop) {
            display.addFilter(SWT.MouseDown, fActionFilter);
            display.addFilter(SWT.Selection, fActionFilter);
            // Kept for handleQuit's change test.
            m_textOnDropDown = m_lastSelection;
            m_dropDownBtn.setAlignment(SWT.UP);
            m_dropDownBtn.setSelection(true);
        } else {
            display.removeFilter(SWT.MouseDown, fActionFilter);
            display.removeFilter(SWT.Selection, fActionFilter);
            m_dropDownBtn.setAlignment(SWT.DOWN);
            m_dropDownBtn.setSelection(false);
        }
        m_listShell.setVisible(drop);
    }

    boolean isDropped() {

        if ( m_listShell != null && m_listShell.isVisible())
            return true;
        else
            return false;
    }

    void listLayout() {
        // The height covers at most m_visibleItemCount rows, plus 2 for the border. For example,
        // rows of 18 px with 20 lines give 18 * 8 + 2 = 146.
        int height = m_tree.getItemHeight()
        * Math.min(m_visibleItemCount, m_displayLines) + 2;
        Point treeSize = m_tree.computeSize(m_maxListWidth, height, true);
        treeSize.y = height;

        //adaptive size of the tree (user friendly)
        int maxTreeWidth = Math.max(m_maxListWidth, treeSize.x);

        Point textSize = getSize();
        // The popup is never narrower than the control itself.
        if (maxTreeWidth < textSize.x)
            maxTreeWidth = textSize.x;

         m_tree.setBounds(1 - m_itemOffsetX, 1, maxTreeWidth + m_itemOffsetX, treeSize.y - 1);

        // The control's bounds are in parent coordinates. They are mapped to display coordinates
        // because the list shell is a top-level shell.
        Rectangle listRect = getDisplay().map(getParent(), null, getBounds());
        int x = listRect.x;
        int y = listRect.y + textSize.y;
        int width = maxTreeWidth + 2;
        int treeHeight = treeSize.y + 1;
        Rectangle parentRect = getMonitor().getClientArea();
        // If the popup would pass the bottom of the monitor's client area, it opens above the
        // control instead.
        if (y + treeHeight > parentRect.y + parentRect.height) 	{
            y = listRect.y - treeHeight;
        }

        m_listShell.setBounds(x, y, width, treeHeight);
    }

    void comboLayout() {
        Rectangle clientArea = getClientArea();
        int width = clientArea.width;
        int height = clientArea.height;
        Point arrowSize = m_dropDownBtn.computeSize(SWT.DEFAULT, height, false);
        Point textSize = m_dropDownBtn.computeSize(arrowSize.x, arrowSize.y, false);
        m_text.setBounds(0, 0, width - textSize.x, height);
        m_dropDownBtn.setBounds(width - textSize.x, 0, textSize.x, textSize.y);
    }

    /**
     * Links every item to its neighbours for navigation:
     * "up"/"down" for the previous/next item in display order,
     * "sib_up"/"sib_down" for the previous/next sibling.
     * Returns the last item of the given level.
     */

    Widget addTreeParseInfo(Widget root) {
        TreeItem[] items = null;

        if (root == m_tree)
            items =  m_tree.getItems();
        else
            items = ((TreeItem) root).getItems();

        Widget parent = root;
        Widget sibling = null;
        Widget down = null;

        // Every item gets "up"/"down" links to the row above and below in display order, whether
        // or not its parent is expanded, and "sib_up"/"sib_down" links to its neighbours on the
        // same level. The first root's "up" is m_tree itself, which getNextOrderedItem treats as
        // no item.
        for (TreeItem item : items) {
            if (sibling != null) {
                sibling.setData("sib_down", item);
                item.setData("sib_up", sibling);
            }

            if (down != null) {
                down.setData("down", item);
                item.setData("up", down);
            } else {
                parent.setData("down", item);
                item.setData("up", parent);
            }

            // The recursion returns the last child of this item, or null when it has none. The
            // next item's "up" therefore points at that last child, or at this item.
            down = addTreeParseInfo(item);

            parent = item;
            sibling = item;
        }

        // This is null for an empty level, so the caller links its next item to the parent row
        // instead.
        return sibling;
    }

    public Point computeSize(int wHint, int hHint, boolean changed) {
        checkWidget();
        int width = 0, height = 0;

        // get preferred size of the sub controls
        Point textSize = m_text.computeSize(SWT.DEFAULT, SWT.DEFAULT, changed);
        Point arrowSize = m_dropDownBtn.computeSize(SWT.DEFAULT, SWT.DEFAULT,changed);

        int borderWidth = getBorderWidth();
        GC gc = new GC(m_text);
        int spaceWidth = gc.stringExtent(" ").x;
        gc.dispose();

        height = Math.max(hHint, Math.max(textSize.y, arrowSize.y) + 2 * borderWidth);
        // Hints act as minimums. The width fits the widest item seen so far plus a space each
        // side, the arrow and the borders.
        width = Math.max(wHint, m_maxTextWidth + 2*spaceWidth + arrowSize.x + 2 * borderWidth);

        return new Point(width, height);
    }


    /**
     * This function gives the possibility to control the number
     * of the displayed lines by the programming side of the user
     * not by InstantSearchList
     */
    public void setDisplayLinesNumber(int lines) {
        if (lines <= 0) SWT.error(SWT.ERROR_INVALID_ARGUMENT);
        //compute roughly the number of the visible items
        int itemHeight =  m_tree.getItemHeight();

        // falls back to 8 lines when the item height is unknown
        m_displayLines = lines % (itemHeight == 0 ? 8 : getMonitor().getClientArea().height / itemHeight);

    }

    private void setSilentText (String text){
        // The class's own Modify handler is detached so that setting the text does not refilter or
        // open the list.
        m_text.removeListener(SWT.Modify,ftextEventListener);
        m_text.setText(text);
        m_text.addListener(SWT.Modify,ftextEventListener);

    }
    /**
     * Sets the contents the receiver's text field to the
     * given string if <code>"text"</code> parameter is included in the collection or empty.
     *
     * @param text the new text
     *
     * @exception ERROR_NULL_ARGUMENT - if the parameter "text" is null

     */
    public void setText(String text) {
        checkWidget();

        if(text == null)
            SWT.error(SWT.ERROR_NULL_ARGUMENT);

        boolean isSet = false;


        // The value must be empty or an exact, case-sensitive match of an added item. Anything
        // else fails the assert when assertions are enabled, and is otherwise ignored.
        if (text.equals("") || (m_items != null && m_items.contains(text))) { //$NON-NLS-1$
            isSet = true;
        }

        assert(isSet);

        if (isSet) {
            setSilentText(text);
            m_lastSelection = text;
        }
    }

    /**
     * Returns the contents of the receiver's text field.
     *
     * @return the Combo's text
     *
     */
    public String getText() {
        checkWidget();
        return m_text.getText();
    }

    /*------------------------------------ - Overrides SWT Composite methods----------*/

    /**
     * Sets the receiver's visible.
     * @param state - true to display the drop list or false to hide it
     */
    public void setVisible(boolean state) {
        checkWidget();
        super.setVisible(state);
        m_tree.setVisible(state);
    }

    /**
     * Sets the input focus on the text contained in the Drop-Down list text widget.
     * @return true for the operation success and false otherwise.
     */
    public boolean setFocus() {
        checkWidget();
        return m_text.setFocus();
    }

    /**
    * Sets the text field editable state.
    * @param editable - the new editable state
    */
    public void setEditable(boolean editable) {
        checkWidget();
         m_text.setEditable(editable);
    }

    /**
     * Gets the text field editable state.
     *
    */
    public boolean getEditable() {
        checkWidget();
        return m_text.getEditable();
    }

    /**
     * Enables or disables the receiver based on the argument <code>state</code> value.
     * If the parameter is <code>true</code> the receiver is enabled. Otherwise the
     * disable state is applied.
     * @param state true to enable and false to disable
     *
     */
    public void setEnabled(boolean state) {
        checkWidget();
        super.setEnabled(state);
        // The tree is hidden while disabled and shown again when enabled.
        if ( m_tree != null)
             m_tree.setVisible(state);
        if ( m_text != null)
        m_text.setEnabled(state);
    }

    /**
    * Removes all of the items from the list.
    *
    */
    public void removeAll() {
        checkWidget();

        if (isDropped())
            showSearchList(false);

        setSilentText("");
        m_lastSelection = ""; //$NON-NLS-1$

        m_items.clear();
        m_itemCollection.clear();
         m_tree.removeAll();
    }

    /**
     * Removes one of the items from the list.
     *
     * @param item - the item to remove
     *
     * @exception ERROR_NULL_ARGUMENT - if the item is null
     *
     */
    public void remove (String item)
    {
        checkWidget();
        if(item == null)
            SWT.error(SWT.ERROR_NULL_ARGUMENT);

        if (isDropped())
            showSearchList(false);

        setSilentText("");
        m_lastSelection = ""; //$NON-NLS-1$
        m_items.remove(item);
        // The category is looked up again with the current classifier, so it must match the one
        // the item was filed under and that category must already have a list. Only the first
        // equal entry is removed.
        String lid = DEFAULT_CATEGORY;
        if (m_classifier != null)
            lid = m_classifier.getCategory(item);
        if (lid == null || lid.length() == 0)
            lid = DEFAULT_CATEGORY;
        List<String> group = m_itemCollection.get(lid);
        group.remove(item);
    }

    /**
     * Returns <code>true</code> if the receiver's text field,
     * tree  has the keyboard focus, and <code>false</code> otherwise.
     *
     * @return the receiver focus state
    */
    public boolean isFocusControl() {
        checkWidget();
        if (m_text.isFocusControl() ||
                m_dropDownBtn.isFocusControl() ||
                 m_tree.isFocusControl())
            return true;
        return super.isFocusControl();
    }

    /**
     * Returns the collection classificator
    */
    public IClassifier getClassifier() {
        return m_classifier;
    }

    /**
     * Sets the collection classificator
     * @param classifier the classificator instance
    */

    public void setClassifier(IClassifier classifier) {

        // Categories are rebuilt from the sorted m_items, so items within a category end up in
        // sorted order rather than insertion order.
        m_itemCollection.clear();

        if (isDropped())
            showSearchList(false);

        m_classifier = classifier;

        for (String item : m_items) {
            _add(item);
        }


    }


    public void redraw() {
        super.redraw();
        m_text.redraw();
        m_dropDownBtn.redraw();
        if ( m_listShell.getShell().isVisible())
             m_tree.redraw();

    }

    public void redraw(int x, int y, int width, int height, boolean all) {
        super.redraw(x, y, width, height, true);
    }

    public Color getCategoryBkColor() {
        return m_CategoryBkColor;
    }


    public void setCategoryBkColor(Color categoryColor) {
        m_CategoryBkColor = categoryColor;
    }


    public Color getCategoryFgColor() {
        return m_CategoryFgColor;
    }


    public void setCategoryFgColor(Color categoryFgColor) {
        m_CategoryFgColor = categoryFgColor;
    }


    public Font getCategoryFont() {
        return m_CategoryFont;
    }


    public void setCategoryFont(Font categoryFont) {
        m_CategoryFont = categoryFont;
    }



    /**
     * Sets whether the categories are shown as a tree
    */
    public void setShowTree(boolean showTree) {
        m_showTree = showTree;
    }


    /**
     * Initializes the "expand on search" mode
    */
    public void setExpandOnSearch(boolean expandOnSearch) {
        m_expandOnSearch = expandOnSearch;
    }



    /**
     * Sets the "combo style" list appearance
    */
    public void setComboBehavior(boolean comboBehavior) {
        m_comboBehavior = comboBehavior;
    }


    /**
     * Returns the "combo style" list appearance state
    */
    public boolean isComboBehavior() {
        return m_comboBehavior;
    }


    /**
     * Enables auto-scroll feature
     */
    public void enableAutoScroll(boolean enable){
        // MouseMove is never registered by the constructor, so auto-scroll is off until enabled
        // here.
        if(enable)
             m_tree.addListener(SWT.MouseMove, ftreeListener);
        else
            m_tree.removeListener(SWT.MouseMove, ftreeListener);
    }


    /** Handles the events of the drop list tree */
    final Listener ftreeListener;

    /** Display filter that closes the drop list on clicks outside the widget */
    final Listener fActionFilter;

    /**
     * The key for unclassified items. A classifier that returns this name puts its items among the
     * uncategorized root rows.
     */
    public final static String DEFAULT_CATEGORY = "Default";

}
