package com.elnerix.analysis.stubs.CTRepositoryDef;

/**
 * Read as EVENT_TYPE_FLAG_TRIGGERABLE_E.value, together with
 * EVENT_TYPE_FLAG_TRIGGERABLE_OFFSET.value.
 */
public interface EVENT_TYPE_FLAG_TRIGGERABLE_E
{
    /**
     * EVENT_TYPE_FLAG_TRIGGERABLE_OFFSET and EVENT_TYPE_FLAG_TRIGGERABLE_E
     * are used in EventTypeMap.eventTypeFlags to determine whether the event
     * is triggerable or not.
     */
    final static int value = (int)1;

} // interface EVENT_TYPE_FLAG_TRIGGERABLE_E
