package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * A core of a multicore group.
 */
public interface IMulticoreGroupCore extends IMulticoreGroupComponent
{
}
