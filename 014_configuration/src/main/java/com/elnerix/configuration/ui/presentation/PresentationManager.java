/*
 * Builds the preference-page tree and the JFace field editors for configuration profiles. On first
 * use a single shared manager reads every "Presentation" element of the BlockPresentation
 * extension point into a name-to-presentation map, and loads the expert flag from the plug-in
 * preference store. addPresentation walks a profile's configurable hierarchy and hangs Page nodes
 * under a given node. When a Page builds its editors, it sets itself as the manager's current page
 * for the length of the getFieldEditors call. This lets nested presentations and side-effect
 * handlers register editors with that page for later enabling and disabling. refreshAll swaps in
 * fresh pages so that editors are rebuilt.
 */
package com.elnerix.configuration.ui.presentation;

import com.elnerix.configuration.Activator;
import com.elnerix.configuration.PreferenceInitializer;
import com.elnerix.configuration.internal.provider.DependencyManager;
import com.elnerix.configuration.internal.ui.BigIntegerFieldEditor;
import com.elnerix.configuration.internal.ui.DoubleFieldEditor;
import com.elnerix.configuration.internal.ui.EntryUtils;
import com.elnerix.configuration.internal.ui.IPageBase;
import com.elnerix.configuration.internal.ui.ProfileNode;
import com.elnerix.configuration.internal.ui.RelativeFileFieldEditor;
import com.elnerix.configuration.model.IConfigurable;
import com.elnerix.configuration.model.IConfigurationProvider;
import com.elnerix.configuration.model.IEntry;
import com.elnerix.configuration.model.IProfile;
import com.elnerix.configuration.model.ISideEffectHandler;
import com.elnerix.configuration.model.IValue;
import com.elnerix.configuration.ui.IBlockPresentation;

import java.io.IOException;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FontFieldEditor;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Composite;

/**
 *
 * Utility class to parse extension point for presentation plug-ins, and closely
 * interact with DependencyManager.
 *
 */
@SuppressWarnings("unused")
public final class PresentationManager {

    // global instance
    private static PresentationManager manager;
    /**
     * When true, getFieldEditors keeps expert entries as well as ordinary ones; when false, it
     * skips expert entries. getDefault overwrites this default only if a preference store exists.
     */
    private boolean doFilterExpert = true;

    /**
     * Appended to "com.elnerix.configuration." to form the full extension point id read in
     * gatherExtensions.
     */
    static final String extensionPointID = "BlockPresentation"; //$NON-NLS-1$

    /**
     * Only configuration elements with this element name are turned into presentations; all others
     * are ignored.
     */
    static final String TAG_CONFIGURATION = "Presentation"; //$NON-NLS-1$

    /**
     * The presentations field initializer has already run at this point, so gatherExtensions can
     * fill the map.
     */
    private PresentationManager() {
        gatherExtensions();
    }

    /**
     * The first call creates the instance, which scans the registry, and loads the expert flag.
     * Later calls return that same instance.
     */
    public static PresentationManager getDefault() {
        if (manager == null) {
            manager = new PresentationManager();
            // With no preference store, doFilterExpert keeps its default of true.
            if (Activator.getDefault().getPreferenceStore() != null)
                manager.setDoFilterExpert(Activator.getDefault()
                        .getPreferenceStore()
                        .getBoolean(PreferenceInitializer.FILTER_EXPERT_BOOL));
        }
        return manager;
    }

    /**
     * Writes the flag under the same key that getDefault reads, so the setting survives a restart;
     * does nothing when there is no store.
     */
    public void persistState() {
        if (Activator.getDefault().getPreferenceStore() != null)
            Activator.getDefault().getPreferenceStore().setValue(
                    PreferenceInitializer.FILTER_EXPERT_BOOL,
                    getDoFilterExpert());
    }

    /**
     * Returns null for a name that no extension registered; getFieldEditors logs an error in that
     * case and skips the configurable.
     */
    public IBlockPresentation getPresentation(String name) {
        return presentations.get(name);
    }

    /**
     * Returns the full list of block presentations.
     */
    public IBlockPresentation[] getPresentations() {
        // The array follows HashMap iteration order, not the order of registration.
        return presentations.values().toArray(
                new IBlockPresentation[presentations.size()]);
    }

    /**
     * Keyed by each element's "name" attribute; filled only during construction.
     */
    Map<String, IBlockPresentation> presentations = new HashMap<String, IBlockPresentation>();

    private void gatherExtensions() {
        IExtension[] extensions = Platform.getExtensionRegistry()
                .getExtensionPoint("com.elnerix.configuration." + extensionPointID).getExtensions(); //$NON-NLS-1$
        for (IExtension extension : extensions) {
            IConfigurationElement[] configElements = extension
                    .getConfigurationElements();
            for (IConfigurationElement element : configElements) {
                if (element.getName().equals(TAG_CONFIGURATION)) {
                    try {
                        String name = element.getAttribute("name"); //$NON-NLS-1$
                        // On a duplicate name the first registration is kept. The break also
                        // leaves the loop over this extension's elements, so its later elements
                        // are not read.
                        if (presentations.containsKey(name)) {
                            Activator.logError(Messages
                                    .getString("PresentationManager.2") + name); //$NON-NLS-1$
                            break;
                        }
                        // Instantiates the class named in the "class" attribute; any failure here
                        // is caught below.
                        Object callback = element
                                .createExecutableExtension("class"); //$NON-NLS-1$
                        // A class that is not an IBlockPresentation is logged and, through the
                        // break, also ends the scan of this extension's elements.
                        if (!(callback instanceof IBlockPresentation)) {
                            Activator.logError(Messages
                                    .getString("PresentationManager.4") + element.getName()); //$NON-NLS-1$
                            break;
                        }

                        presentations.put(name, (IBlockPresentation) callback);
                    } catch (Exception e) {
                        Activator.logError(Messages
                                .getString("PresentationManager.5") + element.getName()); //$NON-NLS-1$
                    }
                }
            }
        }
    }

    /**
     * The profile's provider supplies the root configurable, so each profile gets its own subtree
     * of pages under parentNode.
     */
    public void addPresentation(IPreferenceNode parentNode, IProfile profile) {
        IConfigurationProvider provider = profile.getConfigurationProvider();
        IConfigurable configurable = provider.getConfigurable();
        addNodes(configurable, parentNode, profile);
    }

    /**
     * A page node is made only for the root configurable or for one whose presentation preference
     * is named "NodePresentation". The children of any other configurable attach to the nearest
     * ancestor node.
     */
    private void addNodes(IConfigurable configurable,
            IPreferenceNode parentNode, IProfile profile) {
        IConfigurable.PresentationPreference pref = configurable
                .getPresentationPreference();
        IPreferenceNode node = parentNode;
        if (configurable.getParent() == null
                || (pref != null && pref.name.compareTo("NodePresentation") == 0)) { //$NON-NLS-1$
            Page page = new Page(configurable, profile);
            page.setPreferenceStore(profile.getValues());
            // The id is the parent's id plus '/' plus this configurable's name. For example, a
            // parent "p" and a configurable "net" give "p/net".
            String pageId = null;
            if (parentNode != null) {
                pageId = parentNode.getId();
            } else {
                pageId = profile.getName();
            }
            pageId += '/';
            pageId += configurable.getName();

            // Wrapping the page in a ProfileNode lets refreshNode later replace the page through
            // setPage.
            node = new ProfileNode(pageId, page);

            parentNode.add(node);
        }

        // node is either the page just created or the inherited parent, so the children land under
        // the right level.
        IConfigurable[] configs = configurable.getConfigurations();
        for (IConfigurable config : configs) {
            addNodes(config, node, profile);
        }
    }

    // does not remove pages from other profiles
    // we just remove them by replacing the page with a new one
    private void refreshNode(IPreferenceNode selectedNode,
            boolean refreshChildren) {
        // Only nodes holding a Page are replaced; the cast to ProfileNode relies on such nodes
        // having been built by addNodes. The new Page rebuilds its editors from the configurable
        // when it is next created, so a changed expert flag takes effect.
        if (selectedNode.getPage() instanceof Page) {
            IProfile profile = ((Page) selectedNode.getPage()).profile;
            IConfigurable config = ((Page) selectedNode.getPage()).configurable;
            // we're no longer being displayed
            selectedNode.disposeResources();
            ((ProfileNode) selectedNode).setPage(new Page(config, profile));
        }

        // Descends the whole subtree so that every nested page is also replaced.
        if (refreshChildren) {
            IPreferenceNode[] nodes = selectedNode.getSubNodes();
            for (IPreferenceNode node : nodes) {
                refreshNode(node, true);
            }
        }
    }

    /**
     * Replaces the pages of every root node and all of its descendants.
     */
    public void refreshAll(PreferenceManager prefs) {
        IPreferenceNode[] nodes = prefs.getRootSubNodes();
        for (IPreferenceNode node : nodes) {
            refreshNode(node, true);
        }
    }

    /**
     * Creates field editors for a configurable
     *
     * @return A list of field editors
     */
    public List<FieldEditor> getFieldEditors(IConfigurable configurable,
            final Composite parent) {

        // Only one of three cases applies, checked in this order: the configurable's own entries,
        // then its child configurations, then its exclusive configurations.
        List<FieldEditor> outEditors = new ArrayList<FieldEditor>();

        IEntry[] entries = configurable.getEntries();

        IConfigurable[] configs = configurable.getConfigurations();

        IConfigurable[] exclusiveConfigs = configurable
                .getExclusiveConfigurations();
        if (entries != null && entries.length > 0) {

            for (IEntry entry : entries) {
                // With the flag true every entry gets an editor; with it false, expert entries are
                // left out.
                if (getDoFilterExpert() || !entry.isExpert()) {
                    FieldEditor fieldEditor = null;
                    String id = entry.getId();
                    String name = entry.getName();

                    if (entry.isBoolVal()) {
                        fieldEditor = new BooleanFieldEditor(id, name,
                                BooleanFieldEditor.DEFAULT, parent);
                    } else if (entry.isIntVal()) {
                        // Both range bounds are passed as inclusive.
                        BigIntegerFieldEditor ife = new BigIntegerFieldEditor(
                                id, name, parent);
                        ife
                                .setValidRange(entry.getIntVal().minimumInclusive,
                                        entry.getIntVal().maximumInclusive);
                        fieldEditor = ife;
                    } else if (entry.isFloatVal()) {
                        DoubleFieldEditor dfe = new DoubleFieldEditor(id, name,
                                parent);
                        // The lower bound is inclusive and the upper bound exclusive, as the
                        // entry's fields state.
                        dfe
                                .setValidRange(entry.getFloatVal().minimumInclusive,
                                        entry.getFloatVal().maximumExclusive);
                        fieldEditor = dfe;
                    } else if (entry.isStringVal()) {
                        fieldEditor = new StringFieldEditor(id, name, parent);
                    } else if (entry.isChoiceVal()) {
                        // Each choice uses the same string as label and stored value; for example,
                        // "fast" becomes {"fast","fast"}.
                        String[][] choices = new String[entry
                                .getPossibleChoices().length][];
                        String[] available = entry.getPossibleChoices();
                        for (int i = 0; i < available.length; i++) {
                            choices[i] = new String[] { available[i],
                                    available[i] };
                        }
                        // The returned int serves as the radio group's column count: 3 gives three
                        // columns, while 0 or less falls back to a combo.
                        if (entry.isDisplayChoiceAsRadio() > 0) {
                            fieldEditor = new RadioGroupFieldEditor(id, name,
                                    entry.isDisplayChoiceAsRadio(), choices,
                                    parent, false);
                        } else {
                            fieldEditor = new ComboFieldEditor(id, name,
                                    choices, parent);
                        }
                    } else if (entry.isIntRange()) {
                        // Expands the range into a fixed list. For example, start 10, increment 5
                        // and 3 elements give 10, 15 and 20, each formatted by EntryUtils with the
                        // range's presentation.
                        BigInteger start = entry.getIntRange().start;
                        BigInteger increment = entry.getIntRange().increment;
                        int num = entry.getIntRange().numElements;
                        String[][] choices = new String[num][];
                        for (int i = 0; i < num; i++) {
                            String value = EntryUtils.getIntString(start, entry
                                    .getIntRange().presentation);
                            choices[i] = new String[] { value, value };
                            start = start.add(increment);
                        }
                        fieldEditor = new ComboFieldEditor(id, name, choices,
                                parent);
                    } else if (entry.isFloatRange()) {
                        // Works like the integer range, but with plain double text. For example,
                        // start 0.5, increment 0.25 and 3 elements give "0.5", "0.75" and "1.0".
                        double start = entry.getFloatRange().start;
                        double increment = entry.getFloatRange().increment;
                        int num = entry.getFloatRange().numElements;
                        String[][] choices = new String[num][];
                        for (int i = 0; i < num; i++) {
                            choices[i] = new String[] {
                                    String.valueOf(start),
                                    String.valueOf(start) };
                            start += increment;
                        }
                        fieldEditor = new ComboFieldEditor(id, name, choices,
                                parent);
                    } else if (entry.isFontVal()) {
                        fieldEditor = new FontFieldEditor(id, name, parent);
                    } else if (entry.isFileVal()) {
                        // Directory entries get a directory chooser; file entries get a chooser
                        // that shows the entry's display message.
                        if (entry.getFileVal().isDirectory)
                            fieldEditor = new DirectoryFieldEditor(id, name,
                                    parent);
                        else
                            fieldEditor = new RelativeFileFieldEditor(id, name,
                                    entry.getFileVal().displayMessage, false,
                                    parent);
                    } else if (entry.isPathListVal()) {
                        IValue.PathListVal val = entry.getPathListVal();
                        // Its labels come from the path-list value rather than from the entry
                        // name.
                        fieldEditor = new PathListEditor(id,
                                val.editorDisplayLabel,
                                val.chooserDisplayLabel, parent,
                                val.isDirectory, val.extensionFilters,
                                val.doValidate);
                    } else if (entry.isColorVal()) {
                        fieldEditor = new ColorFieldEditor(id, name, parent);
                    }

                    // This is checked only when assertions are enabled. Otherwise an entry that
                    // matches no type is skipped by the null check below.
                    assert (fieldEditor != null);

                    // Prefs stuff is handled by adding the field editors to the
                    // page
                    if (fieldEditor != null) {
                        outEditors.add(fieldEditor);
                        // add the field editor to the current page (if we have
                        // one) to allow for side effects
                        if (getCurrentPage() != null) {
                            // The page becomes the handler's controller, so the handler can enable
                            // or disable editors by entry id through updateAffordance.
                            if (entry.getSideEffectHandler() != null)
                                entry.getSideEffectHandler()
                                        .setAffordanceController(
                                                getCurrentPage());
                            // Keyed by entry id, so a second entry with the same id replaces the
                            // first in the page's map.
                            getCurrentPage().addEntry(entry.getId(),
                                    fieldEditor, parent);
                        }
                    }
                }
            }
            return outEditors;
        } else if (configs.length > 0) {
            // A child with a presentation preference is handed to the named plug-in. A child
            // without one is expanded recursively, and its editors are flattened into this list.
            for (IConfigurable config : configs) {
                IConfigurable.PresentationPreference pref = config
                        .getPresentationPreference();
                if (pref != null) {
                    IBlockPresentation presentation = PresentationManager
                            .getDefault().getPresentation(pref.name);
                    if (presentation == null) {
                        String msg = MessageFormat
                                .format(
                                        Messages
                                                .getString("PresentationManager.0"), new String[] { pref.name }); //$NON-NLS-1$
                        Activator.logError(msg);
                    } else {
                        try {
                            // The presentation gets the child and its presentationXML; a thrown
                            // exception is logged with the child's name and the loop goes on.
                            FieldEditor editor = presentation.createEditors(
                                    parent, config, pref.presentationXML);
                            if (editor != null)
                                outEditors.add(editor);
                        } catch (Exception e) {
                            String msg = MessageFormat
                                    .format(
                                            Messages
                                                    .getString("PresentationManager.1"), new String[] { config.getName() }); //$NON-NLS-1$
                            Activator.logError(msg);
                        }
                    }
                } else {
                    // no plugin? Recursively call getFieldEditors on this
                    // configurable
                    outEditors.addAll(getFieldEditors(config, parent));
                }
            }
            return outEditors;
        } else if (exclusiveConfigs.length > 0) {
            // Need to handle the exclusive case by just adding a combo
            IBlockPresentation presentation = PresentationManager.getDefault()
                    .getPresentation("ComboBlockPresentation"); //$NON-NLS-1$
            // Exclusive configurations are rendered by the presentation registered as
            // "ComboBlockPresentation", which receives the configurable as both its configurable
            // and its xml argument. If that name is not registered, the call fails, lands in the
            // catch below, and is logged.
            try {
                FieldEditor editor = presentation.createEditors(parent,
                        configurable, configurable);
                if (editor != null)
                    outEditors.add(editor);
            } catch (Exception e) {
                String msg = MessageFormat
                        .format(
                                Messages
                                        .getString("PresentationManager.1"), new String[] { configurable.getName() }); //$NON-NLS-1$
                Activator.logError(msg);
            }
        }

        // Reached when the configurable has no entries, no children and no exclusive
        // configurations; the list is then empty.
        return outEditors;
    }

    /**
     * Shared by every Page through the single manager; non-null only during a Page's
     * createFieldEditors.
     */
    private Page currentPage = null;

    private void setCurrentPage(Page page) {
        currentPage = page;
    }

    private Page getCurrentPage() {
        return currentPage;
    }

    /**
     * A preference page for one configurable of one profile. It backs its editors with the
     * profile's value store, saves the profile on OK, and lets side-effect handlers enable or
     * disable its editors.
     */
    public class Page extends FieldEditorPreferencePage implements IPageBase,
            ISideEffectHandler.IAffordanceController {
        IConfigurable configurable;
        IProfile profile;

        /**
         * Keeps the editor together with its parent, because FieldEditor.setEnabled needs the
         * composite the editor was created in.
         */
        class FeData {
            FieldEditor fe;
            Composite parent;
        }

        /**
         * Filled through addEntry while getFieldEditors runs, and read by updateAffordance.
         */
        Map<String, FeData> entry2Fe = new HashMap<String, FeData>();

        public void addEntry(String entryId, FieldEditor fe, Composite parent) {
            FeData data = new FeData();
            data.fe = fe;
            data.parent = parent;
            entry2Fe.put(entryId, data);
        }

        /**
         * The page title is the configurable's name, and the GRID style lays the editors out in a
         * grid.
         */
        Page(IConfigurable configurable, IProfile profile) {
            super(configurable.getName(), FieldEditorPreferencePage.GRID);
            setPreferenceStore(profile.getValues());
            this.profile = profile;
            this.configurable = configurable;
        }

        /**
         * The current page must be set before getFieldEditors runs and cleared afterwards, so that
         * only editors built for this page register with it.
         */
        @Override
        protected void createFieldEditors() {
            // set the current page
            PresentationManager.getDefault().setCurrentPage(this);

            List<FieldEditor> fields = PresentationManager.getDefault()
                    .getFieldEditors(configurable, getFieldEditorParent());
            for (FieldEditor fe : fields) {
                // addField makes the page load and store each editor's value through its
                // preference store and listen to its property changes.
                addField(fe);
            }

            // unset the current page
            PresentationManager.getDefault().setCurrentPage(null);
        }

        @Override
        public boolean performOk() {
            // super.performOk stores the editors' values into the profile's store first, and
            // profile.save then writes them out. An IOException returns false, which keeps the
            // page from closing.
            boolean result = super.performOk();
            try {
                profile.save();
                return result;
            } catch (IOException e) {
                return false;
            }

        }

        public IProfile getProfile() {
            return profile;
        }

        @Override
        public void propertyChange(PropertyChangeEvent event) {
            // The page's own handling, such as validity checks, runs first; the event then goes to
            // DependencyManager.
            super.propertyChange(event);
            DependencyManager.getDefault().propertyChange(event);
        }

        /**
         * Updates the affordance of the FieldEditor of the entry identified by
         * the given entry ID
         *
         * @param entryId the ID of the entry where the affordance needs to be
         *                updated
         * @param doEnable whether or not the entry should be enabled.
         */
        public void updateAffordance(String entryId, boolean doEnable) {
            // The lookup finds only editors registered through addEntry.
            FeData data = entry2Fe.get(entryId);
            // this may be null if the field editor doesn't exist, like a
            // hidden profile
            if (data != null)
                data.fe.setEnabled(doEnable, data.parent);
        }

    }

    /**
     * Affects only editors built afterwards; refreshAll rebuilds the existing pages.
     */
    public void setDoFilterExpert(boolean doFilter) {
        doFilterExpert = doFilter;
    }

    public boolean getDoFilterExpert() {
        return doFilterExpert;
    }
}
