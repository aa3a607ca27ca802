package oracle.bali.inspector.editor;

import java.awt.Component;

import javax.swing.text.JTextComponent;

import oracle.bali.inspector.PropertyEditorFactory2;

/**
 * Configures a number range text field to perform property editing, rejecting a number
 * outside its range before it reaches the property editor.
 */
public class NumberRangeTextFieldEditorSetup extends NumberTextFieldSetup
{
    public boolean canConfigure (Component inlineEditor)
    {
        return inlineEditor instanceof NumberRangeTextFieldEditor;
    }

    protected TextFieldEditorBehavior textFieldEditorBehavior (PropertyEditorFactory2 propertyEditor, 
                                                               JTextComponent editor) 
    {
        return rangeBehavior ((NumberRangeTextFieldEditor)editor, propertyEditor);
    }

    /**
     * The number behaviour, with the editor's range check as its input validation.
     */
    static TextFieldEditorBehavior 
    rangeBehavior (final NumberRangeTextFieldEditor rangeEditor,
                   PropertyEditorFactory2 propertyEditor)
    {
        return new NumberTextFieldBehavior (rangeEditor, propertyEditor)
        {
            protected void validateInput ()
            {
                rangeEditor.validateRange();
            }
        };
    }
}
