/*
 * Stand-in for the native analysis configuration components: the attributes of a configuration block,
 * one class for each value type. Each keeps its value and gives it back; text() and parse() are the
 * form in which configuration files hold it.
 */
package org.mozilla.xpcom.standin.sa;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.interfaces.IsaAddr32Attribute;
import org.mozilla.interfaces.IsaAddr64Attribute;
import org.mozilla.interfaces.IsaAddress32;
import org.mozilla.interfaces.IsaAddress64;
import org.mozilla.interfaces.IsaBoolAttribute;
import org.mozilla.interfaces.IsaConfigAttribute;
import org.mozilla.interfaces.IsaConfigAttributeFactory;
import org.mozilla.interfaces.IsaConfigAttributeVisitor;
import org.mozilla.interfaces.IsaDoubleAttribute;
import org.mozilla.interfaces.IsaEnumAttribute;
import org.mozilla.interfaces.IsaEnumVector;
import org.mozilla.interfaces.IsaFileAttribute;
import org.mozilla.interfaces.IsaFloatAttribute;
import org.mozilla.interfaces.IsaInt32Attribute;
import org.mozilla.interfaces.IsaInt64Attribute;
import org.mozilla.interfaces.IsaPathAttribute;
import org.mozilla.interfaces.IsaStringAttribute;
import org.mozilla.interfaces.IsaUInt32Attribute;
import org.mozilla.interfaces.IsaUInt64;
import org.mozilla.interfaces.IsaUInt64Attribute;
import org.mozilla.xpcom.XPCOMException;
import org.mozilla.xpcom.standin.Component;
import org.mozilla.xpcom.standin.XPCOMErrors;

public class Attributes {

	/** The attribute factory (@elnerix.com/fsl.components.sa.configattribute.factory;1). */
	public static class Factory extends Component implements IsaConfigAttributeFactory {
		public IsaConfigAttribute createFileAttribute(String name) {
			return new FileAttr(name);
		}
	}

	public abstract static class Attribute extends Component implements IsaConfigAttribute {
		private final String mName;
		ConfigBlock mParent;

		Attribute(String name) {
			mName = name;
		}

		public String getName() {
			return mName;
		}

		public String getUniqueName() {
			return mParent == null ? mName : mParent.getUniqueName() + ":" + mName;
		}

		/** The type name used in configuration files. */
		abstract String type();

		abstract String text();

		abstract void parse(String text);

		List<String> options() {
			return new ArrayList<String>();
		}

		void copyFrom(Attribute other) {
			parse(other.text());
		}
	}

	public static Attribute create(String type, String name) {
		if (type.equals("bool"))
			return new BoolAttr(name);
		if (type.equals("int32"))
			return new Int32Attr(name);
		if (type.equals("int64"))
			return new Int64Attr(name);
		if (type.equals("uint32"))
			return new UInt32Attr(name);
		if (type.equals("uint64"))
			return new UInt64Attr(name);
		if (type.equals("float"))
			return new FloatAttr(name);
		if (type.equals("double"))
			return new DoubleAttr(name);
		if (type.equals("string"))
			return new StringAttr(name);
		if (type.equals("file"))
			return new FileAttr(name);
		if (type.equals("path"))
			return new PathAttr(name);
		if (type.equals("enum"))
			return new EnumAttr(name);
		if (type.equals("addr32"))
			return new Addr32Attr(name);
		if (type.equals("addr64"))
			return new Addr64Attr(name);
		throw XPCOMErrors.exception(XPCOMException.NS_ERROR_INVALID_ARG, "No attribute type " + type, null);
	}

	private static final Pattern VARIABLE = Pattern.compile("\\$\\((\\w+)\\)");

	/** Replaces each $(NAME) that names an environment variable with its value. */
	static String expand(String text) {
		Matcher m = VARIABLE.matcher(text);
		StringBuffer b = new StringBuffer();
		while (m.find()) {
			String value = System.getenv(m.group(1));
			m.appendReplacement(b, Matcher.quoteReplacement(value != null ? value : m.group()));
		}
		m.appendTail(b);
		return b.toString();
	}

	public static class BoolAttr extends Attribute implements IsaBoolAttribute {
		private boolean mValue;

		BoolAttr(String name) {
			super(name);
		}

		public boolean getValue() {
			return mValue;
		}

		public void setValue(boolean value) {
			mValue = value;
		}

		public void accept(IsaConfigAttributeVisitor visitor) {
			visitor.visitBool(this);
		}

		String type() {
			return "bool";
		}

		String text() {
			return Boolean.toString(mValue);
		}

		void parse(String text) {
			mValue = Boolean.parseBoolean(text.trim());
		}
	}

	public static class Int32Attr extends Attribute implements IsaInt32Attribute {
		private int mValue;

		Int32Attr(String name) {
			super(name);
		}

		public int getValue() {
			return mValue;
		}

		public void setValue(int value) {
			mValue = value;
		}

		public void accept(IsaConfigAttributeVisitor visitor) {
			visitor.visitInt32(this);
		}

		String type() {
			return "int32";
		}

		String text() {
			return Integer.toString(mValue);
		}

		void parse(String text) {
			mValue = Integer.decode(text.trim());
		}
	}

	public static class Int64Attr extends Attribute implements IsaInt64Attribute {
		private long mValue;

		Int64Attr(String name) {
			super(name);
		}

		public long getValue() {
			return mValue;
		}

		public void setValue(long value) {
			mValue = value;
		}

		public void accept(IsaConfigAttributeVisitor visitor) {
			visitor.visitInt64(this);
		}

		String type() {
			return "int64";
		}

		String text() {
			return Long.toString(mValue);
		}

		void parse(String text) {
			mValue = Long.decode(text.trim());
		}
	}

	public static class UInt32Attr extends Attribute implements IsaUInt32Attribute {
		private long mValue;

		UInt32Attr(String name) {
			super(name);
		}

		public long getValue() {
			return mValue;
		}

		public void setValue(long value) {
			if (value < 0 || value > 0xFFFFFFFFL)
				throw XPCOMErrors.exception(XPCOMException.NS_ERROR_INVALID_ARG, getName() + ": " + value + " is no unsigned 32-bit value", this);
			mValue = value;
		}

		public void accept(IsaConfigAttributeVisitor visitor) {
			visitor.visitUInt32(this);
		}

		String type() {
			return "uint32";
		}

		String text() {
			return Long.toString(mValue);
		}

		void parse(String text) {
			setValue(Long.decode(text.trim()));
		}
	}

	public static class UInt64Attr extends Attribute implements IsaUInt64Attribute {
		private final Values.UInt64 mValue = new Values.UInt64();

		UInt64Attr(String name) {
			super(name);
		}

		public IsaUInt64 getValue() {
			Values.UInt64 v = new Values.UInt64();
			v.set(mValue.getUpper(), mValue.getLower());
			return v;
		}

		public void setValue(IsaUInt64 value) {
			mValue.set(value.getUpper(), value.getLower());
		}

		public void accept(IsaConfigAttributeVisitor visitor) {
			visitor.visitUInt64(this);
		}

		String type() {
			return "uint64";
		}

		String text() {
			return mValue.asDecString();
		}

		void parse(String text) {
			long v = Long.parseUnsignedLong(text.trim());
			mValue.set(v >>> 32, v & 0xFFFFFFFFL);
		}
	}

	public static class FloatAttr extends Attribute implements IsaFloatAttribute {
		private float mValue;

		FloatAttr(String name) {
			super(name);
		}

		public float getValue() {
			return mValue;
		}

		public void setValue(float value) {
			mValue = value;
		}

		public void accept(IsaConfigAttributeVisitor visitor) {
			visitor.visitFloat(this);
		}

		String type() {
			return "float";
		}

		String text() {
			return Float.toString(mValue);
		}

		void parse(String text) {
			mValue = Float.parseFloat(text.trim());
		}
	}

	public static class DoubleAttr extends Attribute implements IsaDoubleAttribute {
		private double mValue;

		DoubleAttr(String name) {
			super(name);
		}

		public double getValue() {
			return mValue;
		}

		public void setValue(double value) {
			mValue = value;
		}

		public void accept(IsaConfigAttributeVisitor visitor) {
			visitor.visitDouble(this);
		}

		String type() {
			return "double";
		}

		String text() {
			return Double.toString(mValue);
		}

		void parse(String text) {
			mValue = Double.parseDouble(text.trim());
		}
	}

	/** The text attributes: the value may hold $(NAME) references to environment variables. */
	abstract static class TextAttr extends Attribute {
		private String mValue = "";

		TextAttr(String name) {
			super(name);
		}

		public String getValue(boolean expandEnvVars) {
			return expandEnvVars ? expand(mValue) : mValue;
		}

		public void setValue(String value) {
			mValue = value;
		}

		String text() {
			return mValue;
		}

		void parse(String text) {
			mValue = text;
		}
	}

	public static class StringAttr extends TextAttr implements IsaStringAttribute {
		StringAttr(String name) {
			super(name);
		}

		public void accept(IsaConfigAttributeVisitor visitor) {
			visitor.visitString(this);
		}

		String type() {
			return "string";
		}
	}

	public static class FileAttr extends TextAttr implements IsaFileAttribute {
		FileAttr(String name) {
			super(name);
		}

		public void accept(IsaConfigAttributeVisitor visitor) {
			visitor.visitFile(this);
		}

		String type() {
			return "file";
		}
	}

	public static class PathAttr extends TextAttr implements IsaPathAttribute {
		PathAttr(String name) {
			super(name);
		}

		public void accept(IsaConfigAttributeVisitor visitor) {
			visitor.visitPath(this);
		}

		String type() {
			return "path";
		}
	}

	/** Values are chosen among the available values (when the configuration names any). */
	public static class EnumAttr extends Attribute implements IsaEnumAttribute {
		final List<String> mAvailable = new ArrayList<String>();
		private List<String> mValues = new ArrayList<String>();

		EnumAttr(String name) {
			super(name);
		}

		public IsaEnumVector getAvailableValues() {
			return new Values.EnumList(mAvailable);
		}

		public IsaEnumVector getValues() {
			return new Values.EnumList(mValues);
		}

		public void setValues(IsaEnumVector values) {
			List<String> v = new ArrayList<String>();
			for (int i = 0; i < values.size(); i++)
				v.add(values.get(i));
			set(v);
		}

		public void setValuesFromStr(String values) {
			List<String> v = new ArrayList<String>();
			for (String s : values.split(",")) {
				if (s.trim().length() > 0)
					v.add(s.trim());
			}
			set(v);
		}

		private void set(List<String> values) {
			for (String s : values) {
				if (!mAvailable.isEmpty() && !mAvailable.contains(s))
					throw XPCOMErrors.exception(XPCOMException.NS_ERROR_INVALID_ARG, getName() + ": no value " + s, this);
			}
			mValues = values;
		}

		public void accept(IsaConfigAttributeVisitor visitor) {
			visitor.visitEnum(this);
		}

		String type() {
			return "enum";
		}

		String text() {
			return String.join(",", mValues);
		}

		void parse(String text) {
			setValuesFromStr(text);
		}

		List<String> options() {
			return mAvailable;
		}

		void copyFrom(Attribute other) {
			mAvailable.clear();
			mAvailable.addAll(other.options());
			parse(other.text());
		}
	}

	public static class Addr32Attr extends Attribute implements IsaAddr32Attribute {
		private final Values.Address32 mValue = new Values.Address32();

		Addr32Attr(String name) {
			super(name);
		}

		public IsaAddress32 getValue() {
			Values.Address32 v = new Values.Address32();
			v.set(mValue.getUpper(), mValue.getLower());
			return v;
		}

		public void setValue(IsaAddress32 value) {
			mValue.set(value.getUpper(), value.getLower());
		}

		public void accept(IsaConfigAttributeVisitor visitor) {
			visitor.visitAddr32(this);
		}

		String type() {
			return "addr32";
		}

		String text() {
			return mValue.asHexString();
		}

		void parse(String text) {
			mValue.fromHexString(text.trim());
		}
	}

	public static class Addr64Attr extends Attribute implements IsaAddr64Attribute {
		private final Values.Address64 mValue = new Values.Address64();

		Addr64Attr(String name) {
			super(name);
		}

		public IsaAddress64 getValue() {
			Values.Address64 v = new Values.Address64();
			v.setValue(mValue.value());
			return v;
		}

		public void setValue(IsaAddress64 value) {
			mValue.setValue(((Values.Address64) value).value());
		}

		public void accept(IsaConfigAttributeVisitor visitor) {
			visitor.visitAddr64(this);
		}

		String type() {
			return "addr64";
		}

		String text() {
			return mValue.asHexString();
		}

		void parse(String text) {
			mValue.setValue(Long.parseUnsignedLong(text.trim().replaceFirst("^0[xX]", ""), 16));
		}
	}
}
