package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.IConnectionType;

/**
 * Interface that GUI classes should implement if they will handle GUI controls
 * for the connection settings of a host. There will be 1 instance of this class
 * (or one of its derived interfaces) per supported connection type.
 *
 */
public interface IConnectionTypeGui extends IRseComponent, IConnectionType
{
}
