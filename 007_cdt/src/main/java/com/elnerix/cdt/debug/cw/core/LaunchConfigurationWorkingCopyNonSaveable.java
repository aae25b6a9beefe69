/*
 * Wraps one platform working copy and passes each call of the working copy interface to it
 * unchanged. There are three exceptions: the two doSave overloads return the wrapped copy's
 * original without asking it to save, and isWorkingCopy answers true on its own. The only state is
 * the wrapped copy, so every attribute read or written through the wrapper lives in that object.
 * Objects handed back by getParent, copy and getWorkingCopy come from the wrapped copy as they are
 * and are not wrapped again.
 */
package com.elnerix.cdt.debug.cw.core;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchDelegate;

/**
 * A working copy that the debugger fills with every setting it uses (the stored ones and the
 * debugger's defaults) for the time of a launch. It reads and writes through the working copy it
 * wraps, but is never saved: doSave leaves the stored configuration as it is and returns it.
 */
public class LaunchConfigurationWorkingCopyNonSaveable implements ILaunchConfigurationWorkingCopy {
	/**
	 * Set once and never replaced. A caller that holds this same working copy sees every change
	 * made through the wrapper, because both work on one object.
	 */
	private final ILaunchConfigurationWorkingCopy m_wc;

	/**
	 * The wrapped copy must not be null, because every method dereferences it without a check.
	 */
	public LaunchConfigurationWorkingCopyNonSaveable(ILaunchConfigurationWorkingCopy wc) {
		m_wc = wc;
	}

	@Override
	public boolean isDirty() {
		// Answers for the wrapped copy, whose dirty state this class's doSave never clears.
		return m_wc.isDirty();
	}

	@Override
	public ILaunchConfiguration doSave() throws CoreException {
		// The platform's getOriginal returns null for a working copy that was created new rather
		// than from a stored configuration, so doSave then returns null as well. The wrapped
		// copy's own doSave is never called.
		return m_wc.getOriginal();
	}

	@Override
	public ILaunchConfiguration doSave(int flag) throws CoreException {
		// The flag is ignored, so no flag makes this overload write anything or touch other
		// configurations.
		return m_wc.getOriginal();
	}

	@Override
	public void setAttribute(String attributeName, int value) {
		// Each setAttribute overload stores the value only in the wrapped copy. A later
		// getAttribute through this wrapper returns it, but it never reaches the stored
		// configuration.
		m_wc.setAttribute(attributeName, value);
	}

	@Override
	public void setAttribute(String attributeName, String value) {
		m_wc.setAttribute(attributeName, value);
	}

	@Override
	public void setAttribute(String attributeName, List<String> value) {
		m_wc.setAttribute(attributeName, value);
	}

	@Override
	public void setAttribute(String attributeName, Map<String, String> value) {
		m_wc.setAttribute(attributeName, value);
	}

	@Override
	public void setAttribute(String attributeName, Set<String> value) {
		m_wc.setAttribute(attributeName, value);
	}

	@Override
	public void setAttribute(String attributeName, boolean value) {
		m_wc.setAttribute(attributeName, value);
	}

	@Override
	public void setAttribute(String attributeName, Object value) {
		// The value goes to the wrapped copy as it is; that copy decides which value types it
		// accepts.
		m_wc.setAttribute(attributeName, value);
	}

	@Override
	public ILaunchConfiguration getOriginal() {
		// This is the same object that both doSave overloads return.
		return m_wc.getOriginal();
	}

	@Override
	public void rename(String name) {
		// Only the wrapped copy gets the new name; with no save, the stored configuration keeps
		// its old one.
		m_wc.rename(name);
	}

	@Override
	public void setContainer(IContainer container) {
		// The container changes only on the wrapped copy; with no save, no stored file is moved.
		m_wc.setContainer(container);
	}

	@Override
	public void setAttributes(Map<String, ? extends Object> attributes) {
		m_wc.setAttributes(attributes);
	}

	@Override
	public void setMappedResources(IResource[] resources) {
		m_wc.setMappedResources(resources);
	}

	@Override
	public void setModes(Set<String> modes) {
		m_wc.setModes(modes);
	}

	@Override
	public void setPreferredLaunchDelegate(Set<String> modes, String delegateId) {
		m_wc.setPreferredLaunchDelegate(modes, delegateId);
	}

	@Override
	public void addModes(Set<String> modes) {
		m_wc.addModes(modes);
	}

	@Override
	public void removeModes(Set<String> modes) {
		m_wc.removeModes(modes);
	}

	@Override
	public Object removeAttribute(String attributeName) {
		// The attribute is removed from the wrapped copy only, so the stored configuration still
		// holds it.
		return m_wc.removeAttribute(attributeName);
	}

	@Override
	public ILaunchConfigurationWorkingCopy getParent() {
		// The parent is returned unwrapped, so doSave on it is not redirected the way it is here.
		return m_wc.getParent();
	}

	@Override
	public void copyAttributes(ILaunchConfiguration prototype) throws CoreException {
		m_wc.copyAttributes(prototype);
	}

	@Override
	public void setPrototype(ILaunchConfiguration prototype, boolean copy) throws CoreException {
		m_wc.setPrototype(prototype, copy);
	}

	@Override
	public boolean contentsEqual(ILaunchConfiguration configuration) {
		return m_wc.contentsEqual(configuration);
	}

	@Override
	public ILaunchConfigurationWorkingCopy copy(String name) throws CoreException {
		// The new working copy is returned unwrapped, so its doSave is the platform's own and not
		// this class's.
		return m_wc.copy(name);
	}

	@Override
	public void delete() throws CoreException {
		// Unlike doSave, deleting is not held back: it goes straight to the wrapped copy.
		m_wc.delete();
	}

	@Override
	public void delete(int flag) throws CoreException {
		m_wc.delete(flag);
	}

	@Override
	public boolean exists() {
		return m_wc.exists();
	}

	@Override
	public boolean getAttribute(String attributeName, boolean defaultValue) throws CoreException {
		// Each getAttribute overload reads the wrapped copy, so it returns values set through this
		// wrapper even though they were never saved. When the attribute is absent, it returns
		// defaultValue.
		return m_wc.getAttribute(attributeName, defaultValue);
	}

	@Override
	public int getAttribute(String attributeName, int defaultValue) throws CoreException {
		return m_wc.getAttribute(attributeName, defaultValue);
	}

	@Override
	public List<String> getAttribute(String attributeName, List<String> defaultValue) throws CoreException {
		return m_wc.getAttribute(attributeName, defaultValue);
	}

	@Override
	public Set<String> getAttribute(String attributeName, Set<String> defaultValue) throws CoreException {
		return m_wc.getAttribute(attributeName, defaultValue);
	}

	@Override
	public Map<String, String> getAttribute(String attributeName, Map<String, String> defaultValue) throws CoreException {
		return m_wc.getAttribute(attributeName, defaultValue);
	}

	@Override
	public String getAttribute(String attributeName, String defaultValue) throws CoreException {
		return m_wc.getAttribute(attributeName, defaultValue);
	}

	@Override
	public Map<String, Object> getAttributes() throws CoreException {
		// The map includes the attributes changed through this wrapper and not saved.
		return m_wc.getAttributes();
	}

	@Override
	public String getCategory() throws CoreException {
		return m_wc.getCategory();
	}

	@Override
	public IFile getFile() {
		return m_wc.getFile();
	}

	@Override
	public IPath getLocation() {
		return m_wc.getLocation();
	}

	@Override
	public IResource[] getMappedResources() throws CoreException {
		return m_wc.getMappedResources();
	}

	@Override
	public String getMemento() throws CoreException {
		return m_wc.getMemento();
	}

	@Override
	public String getName() {
		return m_wc.getName();
	}

	@Override
	public Set<String> getModes() throws CoreException {
		return m_wc.getModes();
	}

	@Override
	public ILaunchDelegate getPreferredDelegate(Set<String> modes) throws CoreException {
		return m_wc.getPreferredDelegate(modes);
	}

	@Override
	public ILaunchConfigurationType getType() throws CoreException {
		return m_wc.getType();
	}

	@Override
	public ILaunchConfigurationWorkingCopy getWorkingCopy() throws CoreException {
		// Returns the wrapped copy's working copy, not this wrapper.
		return m_wc.getWorkingCopy();
	}

	@Override
	public boolean hasAttribute(String attributeName) throws CoreException {
		// Also sees attributes that were set through this wrapper but never saved.
		return m_wc.hasAttribute(attributeName);
	}

	@Override
	public boolean isLocal() {
		return m_wc.isLocal();
	}

	@Override
	public boolean isMigrationCandidate() throws CoreException {
		return m_wc.isMigrationCandidate();
	}

	@Override
	public boolean isWorkingCopy() {
		// Answered here without asking the wrapped copy.
		return true;
	}

	@Override
	public ILaunch launch(String mode, IProgressMonitor monitor) throws CoreException {
		// The launch starts from the wrapped copy, so it uses the unsaved attributes. The
		// overloads pass the build and register flags through unchanged.
		return m_wc.launch(mode, monitor);
	}

	@Override
	public ILaunch launch(String mode, IProgressMonitor monitor, boolean build) throws CoreException {
		return m_wc.launch(mode, monitor, build);
	}

	@Override
	public ILaunch launch(String mode, IProgressMonitor monitor, boolean build, boolean register) throws CoreException {
		return m_wc.launch(mode, monitor, build, register);
	}

	@Override
	public void migrate() throws CoreException {
		// The migration changes only the wrapped copy; without a save it is never stored.
		m_wc.migrate();
	}

	@Override
	public boolean supportsMode(String mode) throws CoreException {
		return m_wc.supportsMode(mode);
	}

	@Override
	public boolean isReadOnly() {
		return m_wc.isReadOnly();
	}

	@Override
	public ILaunchConfiguration getPrototype() throws CoreException {
		return m_wc.getPrototype();
	}

	@Override
	public boolean isAttributeModified(String attribute) throws CoreException {
		// Asks the wrapped copy, so changes made through this wrapper count as modifications.
		return m_wc.isAttributeModified(attribute);
	}

	@Override
	public boolean isPrototype() {
		return m_wc.isPrototype();
	}

	@Override
	public Collection<ILaunchConfiguration> getPrototypeChildren() throws CoreException {
		return m_wc.getPrototypeChildren();
	}

	@Override
	public int getKind() throws CoreException {
		return m_wc.getKind();
	}

	@Override
	public Set<String> getPrototypeVisibleAttributes() throws CoreException {
		return m_wc.getPrototypeVisibleAttributes();
	}

	@Override
	public void setPrototypeAttributeVisibility(String attribute, boolean visible) throws CoreException {
		m_wc.setPrototypeAttributeVisibility(attribute, visible);
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// The adapter is looked up for the wrapped copy, not for this wrapper class.
		return m_wc.getAdapter(adapter);
	}
}
