package oracle.bali.inspector.editor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

import oracle.bali.inspector.PropertyEditorFactory2;

/**
 * Configures a combo box to perform property editing. Its editor component gets the text
 * field behaviour, and picking an item applies the item's text through it.
 */
public class ComboBoxEditorSetup extends TextFieldEditorSetup
{
    public boolean canConfigure (Component inlineEditor)
    {
        return inlineEditor instanceof JComboBox;
    }

    public void configure (PropertyEditorFactory2 propertyEditor,
                           PropertyValueApplier propertyApplier,
                           Component inlineEditor) 
    {
        if (!canConfigure(inlineEditor))
            return;

        final JComboBox<?> comboBox = (JComboBox<?>)inlineEditor;
        final JTextComponent editor = 
            (JTextComponent)comboBox.getEditor().getEditorComponent();

        PropertyValueApplierUtil
           .storePropertyValueApplier(propertyApplier, editor);

        final TextFieldEditorBehavior behavior = 
            textFieldEditorBehavior (propertyEditor, editor);

        addTextFieldBehaviorTo (behavior, editor);

        comboBox.addActionListener (new ActionListener()
        {
            public void actionPerformed (ActionEvent e)
            {
                // The picked item is applied as if typed into the editor and Enter pressed.
                Object item = comboBox.getSelectedItem();

                editor.setText ((item == null) ? "" : item.toString());
                TextFieldEditorBehavior.setDirty (editor, true);
                behavior.applyValueFromEditor();
            }
        });
    }
}
