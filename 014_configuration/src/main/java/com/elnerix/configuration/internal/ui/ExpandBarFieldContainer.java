/*
 * Wraps groups of child field editors in the collapsible items of an SWT ExpandBar and acts as one
 * field editor for all of them. Each ExpandItem holds an ItemData as its data, linking a
 * caller-chosen itemIndex to the item's composite and its editors. Callers create an item with
 * addItem, fill its composite with editors, then hand those editors to setItemFields. Load,
 * default, store, preference-store and column changes are forwarded to every registered editor,
 * and expanding or collapsing an item schedules a relayout up to the enclosing shell.
 */
package com.elnerix.configuration.internal.ui;

import java.util.List;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ExpandEvent;
import org.eclipse.swt.events.ExpandListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Shell;

/**
 * A field editor that places groups of field editors into the items of an expand bar.
 * 
 */
public class ExpandBarFieldContainer
        extends FieldEditor
        implements ExpandListener
{
    private ExpandBar group;
    private Composite parent;
    private int numColumns;

    @Override
    public void setPreferenceStore(IPreferenceStore store)
    {
        super.setPreferenceStore(store);
        // Every item must already have its fields set, since data.fields is iterated here and in
        // the other forwarding methods.
        for (ExpandItem item : group.getItems())
        {
            ItemData data = (ItemData) item.getData();
            for (FieldEditor fe : data.fields)
            {
                fe.setPreferenceStore(store);
            }
        }
    }

    /**
     * Creates a new instance of this class, and puts it in the specified parent.
     * 
     * @param parent
     * @param name
     * @param label
     */
    public ExpandBarFieldContainer(Composite parent, String name, String label, int numColumns)
    {
        init(name, label);
        this.parent = parent;
        Font font = parent.getFont();

        // V_SCROLL lets the bar scroll when expanded items exceed its height.
        group = new ExpandBar(parent, SWT.V_SCROLL);

        GridLayout layout = new GridLayout();
        layout.horizontalSpacing = 8;
        layout.numColumns = numColumns;
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.verticalIndent = 4;
        group.setLayoutData(gd);
        // The container listens to its own bar so expand and collapse trigger a relayout.
        group.addExpandListener(this);
        this.numColumns = numColumns;

        group.setFont(font);
    }

    /**
     * Per-item record stored with ExpandItem.setData; fields stays null until setItemFields is
     * called for that item.
     */
    class ItemData
    {
        public int itemIndex;
        public List<FieldEditor> fields;
        public Composite itemComposite;
    }

    public Composite getCompositeForItem(int itemIndex)
    {
        ItemData data = getItemData(itemIndex);
        if (data != null)
        {
            return data.itemComposite;
        }
        return null;
    }

    private ItemData getItemData(int itemIndex)
    {
        // Linear search by itemIndex, not by position in the bar; returns null when no item
        // matches, and with duplicate indexes the first in bar order wins.
        for (ExpandItem item : group.getItems())
        {
            ItemData data = (ItemData) item.getData();
            if (data.itemIndex == itemIndex)
            {
                return data;
            }
        }
        return null;
    }

    public Composite addItem(int itemIndex, String title, boolean expanded)
    {
        // Index 0 inserts each new item at the top, so items appear in reverse order of addition;
        // lookups go by itemIndex, so getItemData is unaffected.
        ExpandItem item = new ExpandItem(group, SWT.NULL, 0);
        Composite itemComposite = new Composite(group, SWT.NULL);
        GridLayout layout = new GridLayout();
        layout.horizontalSpacing = 8;
        layout.numColumns = numColumns;
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.verticalIndent = 4;
        itemComposite.setLayout(layout);
        item.setExpanded(expanded);
        // The height is measured while the composite is still empty; adjustForNumColumns measures
        // again once the editors are laid into it.
        item.setHeight(itemComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        item.setControl(itemComposite);
        if (title != null)
        {
            item.setText(title);
        }
        ItemData data = new ItemData();
        data.itemIndex = itemIndex;
        data.itemComposite = itemComposite;
        item.setData(data);
        return itemComposite;
    }

    public void setItemFields(int itemIndex, List<FieldEditor> fields)
    {
        ItemData data = getItemData(itemIndex);
        if (data != null)
        {
            data.fields = fields;
        }
    }

    @Override
    protected void adjustForNumColumns(int numColumns)
    {
        ((GridData) group.getLayoutData()).horizontalSpan = numColumns;
        for (ExpandItem item : group.getItems())
        {
            ItemData data = (ItemData) item.getData();
            ((GridLayout) data.itemComposite.getLayout()).numColumns = numColumns;
            // Each child is laid out in its item's own composite, not in the outer parent, using
            // the same column count.
            for (FieldEditor fe : data.fields)
            {
                fe.fillIntoGrid(data.itemComposite, numColumns);
            }
            item.setHeight(data.itemComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
        }
    }

    @Override
    protected void doFillIntoGrid(Composite parent, int numColumns)
    {
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        group.setLayoutData(gd);
    }

    @Override
    protected void doLoad()
    {
        for (ExpandItem item : group.getItems())
        {
            ItemData data = (ItemData) item.getData();
            for (FieldEditor fe : data.fields)
            {
                fe.load();
            }
        }
    }

    @Override
    protected void doLoadDefault()
    {
        for (ExpandItem item : group.getItems())
        {
            ItemData data = (ItemData) item.getData();
            for (FieldEditor fe : data.fields)
            {
                fe.loadDefault();
            }
        }
        // The children keep their own default flags, so store must reach them through doStore.
        setPresentsDefaultValue(false);
    }

    @Override
    protected void doStore()
    {
        for (ExpandItem item : group.getItems())
        {
            ItemData data = (ItemData) item.getData();
            for (FieldEditor fe : data.fields)
            {
                fe.store();
            }
        }
    }

    @Override
    public int getNumberOfControls()
    {
        int result = 0;
        for (ExpandItem item : group.getItems())
        {
            ItemData data = (ItemData) item.getData();
            for (FieldEditor fe : data.fields)
            {
                // The maximum, not the sum, since children sit in separate composites; e.g.
                // editors needing 2 and 3 controls give 3, and no items give 0.
                result = Math.max(result, fe.getNumberOfControls());
            }
        }
        return result;
    }

    @Override
    public void itemCollapsed(ExpandEvent e)
    {
        updateLayout();
    }

    @Override
    public void itemExpanded(ExpandEvent e)
    {
        updateLayout();
    }

    private void updateLayout()
    {
        // Deferred with asyncExec so the layout runs only after the expand event handling has
        // returned.
        Display.getCurrent().asyncExec(new Runnable() {
            public void run()
            {
                doUpdate();
            }
        });
    }

    private void doUpdate()
    {
        group.layout(true, true);
        // Re-layout the whole shell so the new item size is taken into account
        Composite composite = parent;
        // Walks up from the parent given to the constructor to the nearest Shell.
        while (!(composite instanceof Shell))
        {
            composite = composite.getParent();
        }
        composite.layout(true, true);
    }

}
