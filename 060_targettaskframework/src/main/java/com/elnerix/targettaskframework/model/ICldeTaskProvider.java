package com.elnerix.targettaskframework.model;

/**
 * A task provider adapts to this type when its tasks can be exported as debugger shell (CLDE)
 * scripts; those providers handle flash programming.
 */
public interface ICldeTaskProvider
{
}
