/*
 * Stores an applier as a client property of the editor component, keyed by the applier interface's
 * class name, and reads it back with a cast; retrieval gives null when nothing was stored.
 */
package oracle.bali.inspector.editor;

import javax.swing.JComponent;

/**
 * Keeps a property value applier on the editor component itself.
 */
public class PropertyValueApplierUtil
{
    private static final String KEY = PropertyValueApplier.class.getName();

    public static void 
    storePropertyValueApplier (PropertyValueApplier applier, JComponent editor)
    {
        editor.putClientProperty (KEY, applier);
    }

    public static PropertyValueApplier 
    retrievePropertyValueApplier (JComponent editor)
    {
        return (PropertyValueApplier)editor.getClientProperty (KEY);
    }
}
