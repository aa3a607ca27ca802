/*
 * Builds a window of five labelled rows, one per kind of in-place editor: a text field, a number
 * field, a number range field, and combo boxes using a text field and a range field as editors.
 * main builds the window on the event dispatch thread. Each row goes through addRow, which fills
 * the component with the property editor's text and then hands the component, applier and property
 * editor to the registry. The appliers print each applied value after the row name.
 */
import java.awt.GridLayout;
import java.beans.PropertyEditorSupport;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicComboBoxEditor;

import oracle.bali.ewt.text.NumberTextField;
import oracle.bali.inspector.PropertyEditorFactory2;
import oracle.bali.inspector.editor.EditorComponentSetupRegistry;
import oracle.bali.inspector.editor.NumberRangeTextFieldEditor;
import oracle.bali.inspector.editor.PropertyModelValueApplier;
import oracle.bali.inspector.editor.PropertyValueApplier;

/**
 * Does a caller's part: one row for each kind of component the registry takes, each applier
 * printing "<row>: <value>".
 */
public class InspectorExample
{
    /**
     * A minimal property editor: PropertyEditorSupport supplies getAsText from the value set here,
     * so a TextEditor made with "hello" shows "hello".
     */
    static class TextEditor extends PropertyEditorSupport implements PropertyEditorFactory2
    {
        TextEditor (Object value)
        {
            setValue (value);
        }
    }

    static class IntegerEditor extends TextEditor
    {
        IntegerEditor (int value)
        {
            super (value);
        }

        /**
         * Trims the text and parses it; text such as "abc" makes Integer.valueOf throw
         * NumberFormatException, so the value stays as it was.
         */
        public void setAsText (String text)
        {
            setValue (Integer.valueOf (text.trim()));
        }
    }

    /**
     * Each applied value prints after its row name, for example "range: 42".
     */
    static PropertyValueApplier printer (final String row)
    {
        return new PropertyValueApplier()
        {
            public void apply (Object value)
            {
                System.out.println (row + ": " + value);
            }
        };
    }

    /**
     * Returning the given field from createEditorComponent makes it the combo box's editor
     * component, which is how the range combo row gets a number range field as its editor.
     */
    static JComboBox<String> comboBox (final JTextField editorComponent, String... items)
    {
        JComboBox<String> comboBox = new JComboBox<String> (items);

        comboBox.setEditor (new BasicComboBoxEditor()
        {
            protected JTextField createEditorComponent ()
            {
                return editorComponent;
            }
        });
        comboBox.setEditable (true);
        return comboBox;
    }

    static void addRow (JFrame frame, String row, JComponent component, 
                        PropertyEditorFactory2 propertyEditor, PropertyValueApplier applier)
    {
        // Filled before configure, so a combo box's initial pick fires no action listener of
        // ComboBoxEditorSetup and is not applied.
        if (component instanceof JComboBox)
            ((JComboBox<?>)component).setSelectedItem (propertyEditor.getAsText());
        else
            ((JTextField)component).setText (propertyEditor.getAsText());

        EditorComponentSetupRegistry.instance().configure (component, applier, propertyEditor);
        frame.add (new JLabel (row));
        frame.add (component);
    }

    public static void main (String[] args)
    {
        SwingUtilities.invokeLater (new Runnable()
        {
            public void run ()
            {
                JFrame frame = new JFrame ("Inspector editors");
                frame.setLayout (new GridLayout (0, 2, 4, 4));

                addRow (frame, "text", new JTextField(), new TextEditor ("hello"), 
                        printer ("text"));
                // Calling super.apply first keeps the value in the model before it is printed.
                addRow (frame, "number", new NumberTextField(), new IntegerEditor (5),
                        new PropertyModelValueApplier (5)
                        {
                            public void apply (Object value)
                            {
                                super.apply (value);
                                System.out.println ("number: " + value);
                            }
                        });
                // Accepts 0 to 100 inclusive; a number outside that range is rejected before it
                // reaches IntegerEditor.
                addRow (frame, "range", new NumberRangeTextFieldEditor (0, 100), 
                        new IntegerEditor (42), printer ("range"));
                addRow (frame, "combo", comboBox (new JTextField(), "red", "green", "blue"),
                        new TextEditor ("red"), printer ("combo"));
                addRow (frame, "range combo", 
                        comboBox (new NumberRangeTextFieldEditor (1, 10), "3", "7", "9"),
                        new IntegerEditor (3), printer ("range combo"));

                frame.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
                frame.pack();
                frame.setVisible (true);
            }
        });
    }
}
