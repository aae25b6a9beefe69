/*
 * Maps event indexes to blocks of raw entities and gives each block's first and last event index.
 */
package com.elnerix.sa.ui.traceviewer.models;

public interface IRawTraceEventModel
{
    public long getTotalNumRawEntities();
    public long getRawBlockSize();
    public long getRawBlkForIndex(long eventIndex);
    public long getFirstEventForRawBlock(long rawBlock);
    public long getLastEventForRawBlock(long rawBlock);
}
