/*
 * Keeps a live list of data accessors: onCreate appends each reported accessor, onDelete removes
 * it, and getDataAccessorsList hands out a read-only view.
 */
package com.elnerix.sa.ui.traceviewer.models;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.mozilla.interfaces.IsaDataAccessor;
import org.mozilla.interfaces.IsaDataAccessorLifespanListener;
import org.mozilla.interfaces.nsISupports;
import org.mozilla.xpcom.IXPCOMThreadsafe;

public class DataAccessorListener implements IsaDataAccessorLifespanListener, IXPCOMThreadsafe
{
    /**
     * Copy-on-write, so callbacks can change the list while others iterate it; a repeated onCreate
     * adds a duplicate, and onDelete removes one occurrence.
     */
    private List<IsaDataAccessor> dataAccessorsList = new CopyOnWriteArrayList<IsaDataAccessor>();

    public nsISupports queryInterface(String iid)
    {
        // Answers with itself for either of two interface id strings and null otherwise.
        if (iid.equals("{44b477d8-126d-4643-8e13-bd56fb02f632}") ||
            iid.equals("{00000000-0000-0000-c000-000000000046}"))
        {
            return this;
        }

        return null;
    }

    public void onCreate(IsaDataAccessor dataAccessor)
    {
        dataAccessorsList.add(dataAccessor);
    }

    public void onDelete(IsaDataAccessor dataAccessor)
    {
        dataAccessorsList.remove(dataAccessor);
    }

    public List<IsaDataAccessor> getDataAccessorsList()
    {
        // A view, not a copy, so it reflects later callbacks.
        return Collections.unmodifiableList(dataAccessorsList);
    }
}
