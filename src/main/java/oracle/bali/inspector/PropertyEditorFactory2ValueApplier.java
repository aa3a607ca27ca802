package oracle.bali.inspector;

import javax.swing.text.JTextComponent;

/**
 * Applies an in-place editor's text when no property value applier is stored on it.
 */
public class PropertyEditorFactory2ValueApplier
{
    /**
     * Applies the text of the editor component to the property editor.
     */
    public static void 
    applyValueFromTextComponentEditor (PropertyEditorFactory2 propertyEditor,
                                       JTextComponent editor)
    {
        propertyEditor.setAsText (editor.getText());
    }
}
