package com.elnerix.core.ide.disassembler;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.resources.IResource;

/**
 * Property hasDisassembler of a resource, for the Disassemble action's popup contribution: true
 * when the project's tool chain has a disassembler for the file.
 */
public class DisassemblerPropertyTester extends PropertyTester
{
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue)
    {
        return receiver instanceof IResource && Tool.hasDisassembler((IResource) receiver);
    }
}
