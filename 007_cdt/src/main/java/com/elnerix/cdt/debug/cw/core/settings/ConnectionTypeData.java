package com.elnerix.cdt.debug.cw.core.settings;

/**
 * Base of the tables of connection types (ConnectionTypeInfos).
 */
public abstract class ConnectionTypeData {
}
