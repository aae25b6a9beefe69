package com.elnerix.morpho.core;

/**
 * Stores the XPCOM contract IDs for all core XPCOM components.
 * The right nomenclature for these should like the following:
 * NS_[COMPONENT_NAME]_[COMMAND]
 */
public class XPCOMContractIds {
    public static final String NS_THREAD_MANAGER = "@mozilla.org/thread-manager;1";
    public static final String NS_DIRECTORY_SERVICE = "@mozilla.org/file/directory_service;1";
}
