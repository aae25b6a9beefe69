package com.elnerix.analysis.editors;

import java.util.ArrayList;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.CoolItem;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * Contribution Item that represents a combobox type control on a toolbar.
 */
public class ComboboxBarContributionItem extends ContributionItem {

    /** Widgets */
    protected ToolItem   item;
    protected CoolItem   coolItem;
    protected Label      comboLabel;
    protected Combo      comboBox;
    /**
     * Items, label, width and selection are kept here so they can be set before any widget exists.
     * createComboBox applies them when fill runs, and each setter updates both the widget (if
     * created) and the stored value.
     */
    protected ArrayList<String> comboItems = new ArrayList<String>();
    protected IAction    action;

    /** contribution item data */
    protected String label = "";

    protected int    width =
                               150;
    protected int    selection =
        0;

    /**
     * Class Constructor
     */
    public ComboboxBarContributionItem(IAction action) {
        super();
        this.action = action;
    }
    
    /**
     * Fill the contribution into the toolbar at a given index.
     * 
     * @param parent The parent toolbar
     * @param index 0-based location on where to insert the new toolitem
     */
    public void fill(ToolBar parent,
        int index) {
        // A ToolBar item can only host an arbitrary control when it has SEPARATOR style. Its width
        // must be set explicitly, from width (150 unless changed).
        item = new ToolItem(parent,
            SWT.SEPARATOR);
        Control box = createComboBox(parent);

        item.setControl(box);
        item.setWidth(width);
    }

    /**
     * Fill the contribution into the CoolBar.
     * 
     * @param parent The parent coolbar
     * @param index 0-based location on where to insert the new coolItem
     */
    public void fill(CoolBar coolBar,
        int index) {
        // create combo box control
        Control box = createComboBox(coolBar);

        // create coolItem
        int style = SWT.DROP_DOWN;
        // A negative index appends the cool item at the end instead of inserting it at a position.
        if (index >= 0) {
            coolItem = new CoolItem(coolBar,
                style,
                index);
        } else {
            coolItem = new CoolItem(coolBar,
                style);
        }
        coolItem.setData(this);
        coolItem.setControl(box);
        // Minimum, preferred and current size all take the control's natural size, so the cool bar
        // neither squeezes nor pads it.
        Point toolBarSize = box.computeSize(SWT.DEFAULT,
            SWT.DEFAULT);
        coolItem.setMinimumSize(toolBarSize);
        coolItem.setPreferredSize(toolBarSize);
        coolItem.setSize(toolBarSize);
    }

    /**
     * Create the control widget
     * 
     * @param parent Parent composite
     * @return The newly created control
     */
    private Control createComboBox(Composite parent) {
        Composite top = new Composite(parent,
            SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginWidth =
            0;
        layout.marginHeight =
            0;
        layout.horizontalSpacing =
            0;
        layout.verticalSpacing =
            0;
        layout.numColumns =
            2;
        top.setLayout(layout);

        comboLabel = new Label(top,
            SWT.NONE);
        comboLabel.setText(label);
        
        comboBox = new Combo(top,
            SWT.READ_ONLY);
        for (int i = 0; i < comboItems.size(); i++) {
            comboBox.add(comboItems.get(i));
        }
        // selection is 0 unless changed. With no items, or an index out of range, Combo leaves
        // nothing selected.
        comboBox.select(selection);
        comboBox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            // The action gets the chosen text in event.data and its position in event.index.
            Event event = new Event();
            event.data = comboBox.getText();
            event.index = comboBox.getSelectionIndex();
            action.runWithEvent(event);
            }
        });
        comboBox.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));

        return top;
    }

    /**
     * Fill the contribution into the given composite.
     * 
     * @param parent The parent composite
     */
    public void fill(Composite parent) {
        // The composite is not stored here. Only the label and combo fields point at the new
        // widgets.
        createComboBox(parent);
    }
    
    /**
     * Add a new text item to the combo item.
     * 
     * @param text
     */
    public void addText(String text) {
        if (comboBox != null) {
            comboBox.add(text);
        }
        comboItems.add(text);
    }

    /**
     * Set the label text on this contribution item.
     * 
     * @param text
     */
    public void setLabel(String text) {
        if (comboLabel != null) {
            comboLabel.setText(text);
        }
        label = text;
    }

    /**
     * Set the width of the combo control.
     * 
     * @param wd width in pixels
     */
    public void setWidth(int wd) {
        // Only the ToolBar case uses width. A CoolBar item is sized from the control instead.
        if (item != null) {
            item.setWidth(wd);
        }
        width = wd;
    }

    /**
     * Select the item in the combo at the given index.
     * 
     * @param index 0 based
     */
    public void select(int index) {
        if (comboBox != null) {
            comboBox.select(index);
        }
        selection = index;
    }

    /**
     * Clears all the items from the combo.
     */
    public void removeAll() {
        // Only the widget's items are removed; comboItems is left as is.
        if (comboBox != null) {
            comboBox.removeAll();
        }
    }
}
