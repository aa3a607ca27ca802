/*
 * Lets the setup registry pick this setup for plain NumberTextField editors and wire them with
 * NumberTextFieldBehavior. Storing the applier and attaching listeners is inherited from
 * TextFieldEditorSetup; only the match test and the behavior factory change.
 */
package oracle.bali.inspector.editor;

import java.awt.Component;

import javax.swing.text.JTextComponent;

import oracle.bali.ewt.text.NumberTextField;
import oracle.bali.inspector.PropertyEditorFactory2;

/**
 * Configures a predefined number text field component to
 * perform property editing.
 */
public class NumberTextFieldSetup extends TextFieldEditorSetup 
{
    public NumberTextFieldSetup() 
    {
        super();
    }

     public boolean canConfigure (Component inlineEditor)
    {
        // NumberRangeTextFieldEditor instances are rejected even when they are NumberTextFields,
        // so a different setup handles them.
        return (inlineEditor instanceof NumberTextField)
              && !(inlineEditor instanceof NumberRangeTextFieldEditor);
    }


    protected TextFieldEditorBehavior textFieldEditorBehavior (PropertyEditorFactory2 propertyEditor, 
                                                               JTextComponent editor) 
    {
        // The behavior casts to NumberTextField, so any other text component is refused up front
        // with IllegalArgumentException.
        if (!(editor instanceof NumberTextField) )
        {
            throw new IllegalArgumentException ("editor should be instance of NumberTextField");
        }       

        return new NumberTextFieldBehavior ( (NumberTextField)editor, propertyEditor);
    }
}
