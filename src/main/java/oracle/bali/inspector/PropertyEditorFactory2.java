package oracle.bali.inspector;

import java.beans.PropertyEditor;

/**
 * The property editor that a caller hands to the in-place editor setups. It edits the
 * property's value as text through the java.beans.PropertyEditor calls.
 */
public interface PropertyEditorFactory2 extends PropertyEditor
{
}
