/*
 * Stand-in for the native analysis configuration components: a block of a configuration, holding
 * attributes and blocks. Unique names are "<configuration>.<block>.<block>:<attribute>"; a path given
 * to getAttribute or getConfigBlock starts below this block and may separate its parts with '.' or ':'.
 */
package org.mozilla.xpcom.standin.sa;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfigAttributeVector;
import org.mozilla.interfaces.IsaConfigBlock;
import org.mozilla.interfaces.IsaConfigBlockVector;
import org.mozilla.interfaces.IsaMutableConfigBlock;
import org.mozilla.xpcom.standin.Component;
import org.mozilla.xpcom.standin.XPCOMErrors;

public class ConfigBlock extends Component implements IsaMutableConfigBlock {

	static class BlockList extends ItemList<IsaConfigBlock> implements IsaConfigBlockVector {
		BlockList(List<ConfigBlock> items) {
			super(items);
		}

		public IsaConfigBlock get(long index) {
			return item(index);
		}
	}

	static class AttributeList extends ItemList<IsaConfigAttribute> implements IsaConfigAttributeVector {
		AttributeList(List<Attributes.Attribute> items) {
			super(items);
		}

		public IsaConfigAttribute get(long index) {
			return item(index);
		}
	}

	private final String mName;
	ConfigBlock mParent;
	final List<ConfigBlock> mBlocks = new ArrayList<ConfigBlock>();
	final List<Attributes.Attribute> mAttributes = new ArrayList<Attributes.Attribute>();

	public ConfigBlock(String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}

	public String getUniqueName() {
		return mParent == null ? mName : mParent.getUniqueName() + "." + mName;
	}

	public synchronized IsaConfigAttribute getAttribute(String path) {
		String[] parts = path.split("[.:]");
		ConfigBlock block = this;
		for (int i = 0; i < parts.length - 1; i++)
			block = block.child(parts[i], path);
		for (Attributes.Attribute a : block.mAttributes) {
			if (a.getName().equals(parts[parts.length - 1]))
				return a;
		}
		throw XPCOMErrors.failure("No attribute " + path + " in " + getUniqueName(), this);
	}

	public synchronized IsaConfigAttributeVector getAttributes() {
		return new AttributeList(mAttributes);
	}

	public synchronized IsaConfigBlock getConfigBlock(String path) {
		ConfigBlock block = this;
		for (String part : path.split("[.:]"))
			block = block.child(part, path);
		return block;
	}

	public synchronized IsaConfigBlockVector getConfigBlocks() {
		return new BlockList(mBlocks);
	}

	public synchronized void addAttribute(IsaConfigAttribute attribute) {
		Attributes.Attribute a = (Attributes.Attribute) attribute;
		for (Attributes.Attribute old : mAttributes) {
			if (old.getName().equals(a.getName()))
				throw XPCOMErrors.failure("Attribute " + a.getName() + " is already in " + getUniqueName(), this);
		}
		a.mParent = this;
		mAttributes.add(a);
	}

	public synchronized void addConfigBlock(IsaConfigBlock block) {
		ConfigBlock b = (ConfigBlock) block;
		for (ConfigBlock old : mBlocks) {
			if (old.getName().equals(b.getName()))
				throw XPCOMErrors.failure("Block " + b.getName() + " is already in " + getUniqueName(), this);
		}
		b.mParent = this;
		mBlocks.add(b);
	}

	private ConfigBlock child(String name, String path) {
		for (ConfigBlock b : mBlocks) {
			if (b.getName().equals(name))
				return b;
		}
		throw XPCOMErrors.failure("No block " + path + " in " + getUniqueName(), this);
	}

	/** A deep copy, with no parent. */
	ConfigBlock copy(ConfigBlock into) {
		for (Attributes.Attribute a : mAttributes) {
			Attributes.Attribute c = Attributes.create(a.type(), a.getName());
			c.copyFrom(a);
			into.addAttribute(c);
		}
		for (ConfigBlock b : mBlocks)
			into.addConfigBlock(b.copy(new ConfigBlock(b.getName())));
		return into;
	}
}
