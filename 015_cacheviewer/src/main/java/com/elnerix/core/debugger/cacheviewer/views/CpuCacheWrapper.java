package com.elnerix.core.debugger.cacheviewer.views;

import com.elnerix.cdt.debug.cw.core.cache.model.CacheException;
import com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache;

import java.util.Hashtable;

import org.eclipse.cdt.core.IAddress;

/**
 * This class create a wrapper for ICpuCache implementer. Caches those
 * parameters for better performance, is that re-reading those parameters from
 * the CpuCache implementor is expensive in some cases.
 * 
 */
public class CpuCacheWrapper
    implements ICpuCache
{
    /**
     * Never null after construction, because the constructor rejects a null delegate.
     */
    ICpuCache fCache = null;
    /**
     * Parameter sets keyed by ID. Only non-null results from the delegate are stored, so a set the
     * delegate returns as null is asked for again on every call.
     */
    Hashtable<Integer, CacheParameters> fCacheParameters = null;
    /**
     * Each cached int has its own *Read flag because zero is a legal value and cannot mean "not
     * fetched yet".
     */
    int fSupportedCommands = 0;
    private boolean fSupportedCommandsRead = false;
    private int fSupportedStatusFlags = 0;
    private boolean fSupportedStatusFlagsRead = false;
    private boolean fSupportedExDisplayItemsRead = false;
    private int fSupportedExDisplayItems = 0;
    /**
     * The String caches use null as the "not fetched" marker, so a delegate that answers null is
     * queried again on each call.
     */
    private String fCacheIdentifierName = null;
    private int fCacheIdentifierID = 0;
    private boolean fCacheIdentifierIDRead = false;
    private String fCacheMemorySpace = null;

    /**
     * Marks the cache information as "not read". This method is typically
     * invoked when a debug session is ended.
     */
    public void resetCachedInfo()
    {
        // Only the flags and markers are cleared. The old int values stay in their fields but are
        // overwritten on the next read, because the flags are now false.
        fSupportedCommandsRead = false;
        fSupportedStatusFlagsRead = false;
        fSupportedExDisplayItemsRead = false;
        fCacheIdentifierIDRead = false;
        fCacheParameters.clear();
        fCacheIdentifierName = null;
        fCacheMemorySpace = null;
    }

    /**
     * Constructs cache wrapper.
     * 
     * @param cache the delegate ICpuCache object that we will wrapper
     */
    public CpuCacheWrapper( ICpuCache cache )
    {
        // Checked here so every delegating method can use fCache without its own null test.
        if( cache == null )
        {
            throw new IllegalArgumentException( "The delegate cache should not be null." );
        }
        fCache = cache;
        fCacheParameters = new Hashtable<Integer, CacheParameters>();
    }

    /**
     * Returns the real cache object.
     * 
     * @return the real cache object
     */
    public ICpuCache getDelegateCache()
    {
        return fCache;
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#dispose()
     */
    public void dispose()
    {
        // Disposes only the delegate; values cached in this wrapper remain until resetCachedInfo.
        fCache.dispose();
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#doCommand(int,
     *      long)
     */
    public boolean doCommand( int commandCode,
                              long lineNumber )
    throws CacheException
    {
        // Only the identifier ID and name, parameter sets, supported commands, status flags, ex
        // display items and memory space are cached. This method and every other one go straight
        // to the delegate on each call.
        return fCache.doCommand( commandCode, lineNumber );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#findAddressInCache(org.eclipse.cdt.core.IAddress)
     */
    public Long findAddressInCache( IAddress address )
    throws CacheException
    {
        return fCache.findAddressInCache( address );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getCacheDataNeedsUpdating()
     */
    public boolean getCacheDataNeedsUpdating()
    throws CacheException
    {
        return fCache.getCacheDataNeedsUpdating();
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getCacheIdentifierID()
     */
    public int getCacheIdentifierID()
    throws CacheException
    {
        // Fetched at most once until resetCachedInfo. If the delegate throws, the flag stays false
        // and the next call tries again.
        if( fCacheIdentifierIDRead != true )
        {
            fCacheIdentifierID = fCache.getCacheIdentifierID();
            fCacheIdentifierIDRead = true;
        }
        return fCacheIdentifierID;
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getCacheIdentifierName()
     */
    public String getCacheIdentifierName()
    throws CacheException
    {
        // A null answer is not cached, so the delegate is asked again next time.
        if( fCacheIdentifierName == null )
        {
            fCacheIdentifierName = fCache.getCacheIdentifierName();
        }
        return fCacheIdentifierName;
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getCacheParameters(int)
     */
    public CacheParameters getCacheParameters( int cacheParamSetID )
    throws CacheException
    {
        // The key is boxed, but Integer compares by value, so equal IDs always find the same
        // entry.
        CacheParameters params = fCacheParameters.get( new Integer( cacheParamSetID ) );
        if( params == null )
        {
            // Need to fetch this information from the cache interface
            params = fCache.getCacheParameters( cacheParamSetID );
            if( params != null )
            {
                // Cache it if it's valid
                fCacheParameters.put( new Integer( cacheParamSetID ), params );
            }
        }
        return params;
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getCacheReplacementPolicy()
     */
    public int getCacheReplacementPolicy()
    throws CacheException
    {
        return fCache.getCacheReplacementPolicy();
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getCacheWritePolicy()
     */
    public int getCacheWritePolicy()
    throws CacheException
    {
        return fCache.getCacheWritePolicy();
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getCurrCacheParamSet()
     */
    public long getCurrCacheParamSet()
    throws CacheException
    {
        return fCache.getCurrCacheParamSet();
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getEnabledState()
     */
    public boolean getEnabledState()
    throws CacheException
    {
        return fCache.getEnabledState();
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getLineAddress(long)
     */
    public IAddress getLineAddress( long rowNumber )
    throws CacheException
    {
        return fCache.getLineAddress( rowNumber );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getLineData(long,
     *      long)
     */
    public byte[] getLineData( long lineNumber,
                               long numberOfLines )
    throws CacheException
    {
        return fCache.getLineData( lineNumber, numberOfLines );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getLineInformation(int,
     *      long)
     */
    public String getLineInformation( int lineInformationType,
                                      long lineNumber )
    throws CacheException
    {
        return fCache.getLineInformation( lineInformationType, lineNumber );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getLineStatus(long)
     */
    public int getLineStatus( long lineNumber )
    throws CacheException
    {
        return fCache.getLineStatus( lineNumber );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getLineTagInformation(long)
     */
    public LineAddressInfo getLineTagInformation( long lineNumber )
    throws CacheException
    {
        return fCache.getLineTagInformation( lineNumber );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getLineValidWordBitmap(long)
     */
    public boolean[] getLineValidWordBitmap( long lineNumber )
    throws CacheException
    {
        return fCache.getLineValidWordBitmap( lineNumber );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getLockState()
     */
    public boolean getLockState()
    throws CacheException
    {
        return fCache.getLockState();
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getReplacementState()
     */
    public boolean getReplacementState()
    throws CacheException
    {
        return fCache.getReplacementState();
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getParityState()
     */
    public boolean getParityState()
    throws CacheException
    {
        return fCache.getParityState();
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getSupportedCommands()
     */
    public int getSupportedCommands()
    throws CacheException
    {
        // Fetched once and then reused. Nothing else in this class refreshes it, so a change on
        // the target is not seen until resetCachedInfo.
        if( fSupportedCommandsRead != true )
        {
            // Need to fetch this information from the cache interface
            fSupportedCommands = fCache.getSupportedCommands();
            fSupportedCommandsRead = true;
        }
        return fSupportedCommands;
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getSupportedExDisplayItems()
     */
    public int getSupportedExDisplayItems()
    throws CacheException
    {
        // Same once-only pattern as getSupportedCommands.
        if( fSupportedExDisplayItemsRead != true )
        {
            // Need to fetch this information from the cache interface
            fSupportedExDisplayItems = fCache.getSupportedExDisplayItems();
            fSupportedExDisplayItemsRead = true;
        }
        return fSupportedExDisplayItems;
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getSupportedStatusFlags(long)
     */
    public int getSupportedStatusFlags( long lineNumber )
    throws CacheException
    {
        // The result for the first line number asked is kept and returned for every later line
        // number until resetCachedInfo.
        if( fSupportedStatusFlagsRead != true )
        {
            // Need to fetch this information from the cache interface
            fSupportedStatusFlags = fCache.getSupportedStatusFlags( lineNumber );
            fSupportedStatusFlagsRead = true;
        }
        return fSupportedStatusFlags;
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getWayInformation(int,
     *      long)
     */
    public String getWayInformation( int wayInformationType,
                                     long wayNumber )
    throws CacheException
    {
        return fCache.getWayInformation( wayInformationType, wayNumber );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getWaysConfiguration(int)
     */
    public WayConfigurations getWaysConfiguration( int wayInformationType )
    throws CacheException
    {
        return fCache.getWaysConfiguration( wayInformationType );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#invalidateLines(long,
     *      long)
     */
    public void invalidateLines( long lineNumber,
                                 long numberOfLines )
    throws CacheException
    {
        fCache.invalidateLines( lineNumber, numberOfLines );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#loadFromMemory(org.eclipse.cdt.core.IAddress,
     *      long)
     */
    public void loadFromMemory( IAddress startAddress,
                                long numberOfLines )
    throws CacheException
    {
        fCache.loadFromMemory( startAddress, numberOfLines );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#setCacheDataNeedsUpdating(boolean)
     */
    public void setCacheDataNeedsUpdating( boolean updateRequired )
    throws CacheException
    {
        fCache.setCacheDataNeedsUpdating( updateRequired );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#setCacheReplacementPolicy(int)
     */
    public void setCacheReplacementPolicy( int policy )
    throws CacheException
    {
        fCache.setCacheReplacementPolicy( policy );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#setCacheWritePolicy(int)
     */
    public void setCacheWritePolicy( int policy )
    throws CacheException
    {
        fCache.setCacheWritePolicy( policy );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#setCurrCacheParamSet(long)
     */
    public void setCurrCacheParamSet( long selectedSet )
    throws CacheException
    {
        fCache.setCurrCacheParamSet( selectedSet );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#setEnabledState(boolean)
     */
    public void setEnabledState( boolean state )
    throws CacheException
    {
        fCache.setEnabledState( state );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#setLineData(long,
     *      long, byte[])
     */
    public void setLineData( long startLineNumber,
                             long totalBytesPerLine,
                             byte[] data )
    throws CacheException
    {
        fCache.setLineData( startLineNumber, totalBytesPerLine, data );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#setLineLock(long,
     *      long, boolean)
     */
    public void setLineLock( long startLineNumber,
                             long numberOflines,
                             boolean lock )
    throws CacheException
    {
        fCache.setLineLock( startLineNumber, numberOflines, lock );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#setLineStatus(long,
     *      int)
     */
    public void setLineStatus( long lineNumber,
                               int statusMask )
    throws CacheException
    {
        fCache.setLineStatus( lineNumber, statusMask );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#setLineValidWordBitmap(long,
     *      boolean[])
     */
    public void setLineValidWordBitmap( long lineNumber,
                                        boolean[] bitMap )
    throws CacheException
    {
        fCache.setLineValidWordBitmap( lineNumber, bitMap );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#setLockState(boolean)
     */
    public void setLockState( boolean state )
    throws CacheException
    {
        fCache.setLockState( state );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#setReplacementState(boolean)
     */
    public void setReplacementState( boolean state )
    throws CacheException
    {
        fCache.setReplacementState( state );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#setParityState(boolean)
     */
    public void setParityState( boolean state )
    throws CacheException
    {
        fCache.setParityState( state );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#writeLinesToMemory(long,
     *      long)
     */
    public void writeLinesToMemory( long lineNumber,
                                    long numberOfLines )
    throws CacheException
    {
        fCache.writeLinesToMemory( lineNumber, numberOfLines );
    }

    /*
     * (non-Javadoc)
     * @see com.elnerix.cdt.debug.cw.core.cache.model.ICpuCache#getMemorySpace()
     */
    public String getMemorySpace()
    throws CacheException
    {
        // If we haven't fetched the cache address space information from the
        // cache interface, we do that now
        if( fCacheMemorySpace == null )
        {
            // Lazily fetched; a null result is not remembered.
            fCacheMemorySpace = fCache.getMemorySpace();
        }
        return fCacheMemorySpace;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals( Object obj )
    {
        // If the other object is not a wrapper or this cache is not defined,
        // we just return super
        if( ! ( obj instanceof CpuCacheWrapper ) || fCache == null )
        {
            // Anything that is not a wrapper falls back to Object identity, so a wrapper is never
            // equal to its own bare delegate.
            return super.equals( obj );
        }

        // Get the other cache's wrapper underlying cache object. We then
        // compare it with this object's underlying cache object
        ICpuCache delegCache = ( ( CpuCacheWrapper ) obj ).getDelegateCache();
        if( delegCache != null )
        {
            // Two distinct wrappers compare equal when their delegates are equal.
            return fCache.equals( delegCache );
        }
        return false;
    }

}
