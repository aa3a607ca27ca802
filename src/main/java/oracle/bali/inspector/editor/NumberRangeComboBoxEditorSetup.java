package oracle.bali.inspector.editor;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

import oracle.bali.inspector.PropertyEditorFactory2;

/**
 * Configures a combo box whose editor component is a number range text field, applying
 * picked and typed numbers with the field's range check.
 */
public class NumberRangeComboBoxEditorSetup extends ComboBoxEditorSetup
{
    public boolean canConfigure (Component inlineEditor)
    {
        return (inlineEditor instanceof JComboBox)
            && (((JComboBox<?>)inlineEditor).getEditor().getEditorComponent() 
                                                   instanceof NumberRangeTextFieldEditor);
    }

    protected TextFieldEditorBehavior textFieldEditorBehavior (PropertyEditorFactory2 propertyEditor, 
                                                               JTextComponent editor) 
    {
        return NumberRangeTextFieldEditorSetup
                   .rangeBehavior ((NumberRangeTextFieldEditor)editor, propertyEditor);
    }
}
