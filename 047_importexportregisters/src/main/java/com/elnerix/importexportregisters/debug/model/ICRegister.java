package com.elnerix.importexportregisters.debug.model;

import org.eclipse.cdt.debug.core.model.IRegisterDescriptor;
import org.eclipse.debug.core.model.IRegister;

/**
 * A register of the lite model (LiteModelElement): a register that knows its descriptor and the
 * group it is shown in, which may be a custom group other than the descriptor's own.
 */
public interface ICRegister extends IRegister
{
	IRegisterDescriptor getRegisterDescriptor();
}
