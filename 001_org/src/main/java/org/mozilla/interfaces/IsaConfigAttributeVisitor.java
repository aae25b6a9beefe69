/*
 * Visitor with one visit method for each of the thirteen typed configuration attributes, for use
 * with IsaConfigAttribute.accept, so code reading a configuration handles each type in its own
 * method without casts. A new attribute type needs a new method here, and every implementing class
 * must then implement it.
 */
package org.mozilla.interfaces;

public interface IsaConfigAttributeVisitor extends nsISupports {

	public void visitAddr32(IsaAddr32Attribute attr);

	public void visitAddr64(IsaAddr64Attribute attr);

	public void visitBool(IsaBoolAttribute attr);

	public void visitDouble(IsaDoubleAttribute attr);

	public void visitEnum(IsaEnumAttribute attr);

	public void visitFile(IsaFileAttribute attr);

	public void visitFloat(IsaFloatAttribute attr);

	public void visitInt32(IsaInt32Attribute attr);

	public void visitInt64(IsaInt64Attribute attr);

	public void visitPath(IsaPathAttribute attr);

	public void visitString(IsaStringAttribute attr);

	public void visitUInt32(IsaUInt32Attribute attr);

	public void visitUInt64(IsaUInt64Attribute attr);
}
