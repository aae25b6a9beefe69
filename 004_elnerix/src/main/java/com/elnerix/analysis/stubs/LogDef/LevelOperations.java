/*
 * Empty operations interface, so Level objects expose no remote operations.
 */
package com.elnerix.analysis.stubs.LogDef;

public interface LevelOperations 
{
}
