package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * The root node of a configuration of a system type.
 */
public interface ISystemConfigurationRoot extends ISystemConfigurationComponent
{
}
