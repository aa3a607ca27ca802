/*
 * Tests configured editors by calling their key and focus listeners directly, then checks what
 * reached the applier, the field text and the property editor. Each component is configured
 * through the registry singleton. Unless a test passes its own applier, the shared one records
 * applied values in order. Typing presses a key before setting text, since a field whose text is
 * set without a key press is expected to stay clean.
 */
package oracle.bali.inspector.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyEditorSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboBoxEditor;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.text.NumberTextField;
import oracle.bali.inspector.PropertyEditorFactory2;

import org.junit.Test;

public class EditorComponentSetupRegistryTest
{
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

        public void setAsText (String text)
        {
            setValue (Integer.valueOf (text.trim()));
        }
    }

    /**
     * Tests compare this with the exact expected list, so a repeated apply would show as an extra
     * entry.
     */
    private final List<Object> applied = new ArrayList<Object>();

    private final PropertyValueApplier applier = new PropertyValueApplier()
    {
        public void apply (Object value)
        {
            applied.add (value);
        }
    };

    /**
     * Fails the test when the registry reports no setup for the component, and returns the
     * component with its own type.
     */
    private <T extends Component> T configure (T component, PropertyEditorFactory2 propertyEditor,
                                               PropertyValueApplier propertyApplier)
    {
        assertTrue (EditorComponentSetupRegistry.instance()
                                        .configure (component, propertyApplier, propertyEditor));
        return component;
    }

    /**
     * Calls each key listener synchronously on the test thread, with no event queue or focus
     * needed; only keyPressed is delivered.
     */
    private static void press (Component component, int keyCode)
    {
        KeyEvent e = new KeyEvent (component, KeyEvent.KEY_PRESSED, 0L, 0, keyCode,
                                   KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : component.getKeyListeners())
            l.keyPressed (e);
    }

    /**
     * The VK_A press comes first so the behaviour is expected to mark the field dirty before the
     * text changes.
     */
    private static void type (JTextComponent editor, String text)
    {
        press (editor, KeyEvent.VK_A);
        editor.setText (text);
    }

    /**
     * The temporary flag lets tests check that only a permanent focus loss applies.
     */
    private static void loseFocus (Component component, boolean temporary)
    {
        FocusEvent e = new FocusEvent (component, FocusEvent.FOCUS_LOST, temporary);
        for (FocusListener l : component.getFocusListeners())
            l.focusLost (e);
    }

    private static JComboBox<String> comboBox (final JTextField editorComponent, String... items)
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

    @Test
    public void textFieldAppliesOnEnterAndFocusLossAndEscapeReverts ()
    {
        JTextField field = configure (new JTextField ("hello"), new TextEditor ("hello"), applier);

        type (field, "world");
        press (field, KeyEvent.VK_ENTER);
        // The second Enter is expected to apply nothing, since the first one left the field clean.
        press (field, KeyEvent.VK_ENTER);
        assertEquals (Arrays.asList ("world"), applied);

        type (field, "typo");
        // Escape is expected to restore the last applied text, so the focus loss that follows
        // applies nothing.
        press (field, KeyEvent.VK_ESCAPE);
        assertEquals ("world", field.getText());
        loseFocus (field, false);
        assertEquals (Arrays.asList ("world"), applied);

        type (field, "focus");
        // A temporary loss keeps the edit pending; the permanent loss after it applies "focus".
        loseFocus (field, true);
        assertEquals (Arrays.asList ("world"), applied);
        loseFocus (field, false);
        assertEquals (Arrays.asList ("world", "focus"), applied);
    }

    @Test
    public void withoutApplierTheTextGoesToThePropertyEditor ()
    {
        TextEditor propertyEditor = new TextEditor ("hello");
        JTextField field = configure (new JTextField ("hello"), propertyEditor, null);

        type (field, "world");
        press (field, KeyEvent.VK_ENTER);
        // With a null applier the text is expected to reach the property editor's setAsText, so
        // getAsText reads back "world".
        assertEquals ("world", propertyEditor.getAsText());
    }

    @Test
    public void numberFieldAppliesNumbersAndRollsBackText ()
    {
        IntegerEditor propertyEditor = new IntegerEditor (5);
        NumberTextField field = configure (new NumberTextField(), propertyEditor, applier);

        // Text set before any key press leaves the field clean.
        field.setText ("7");
        loseFocus (field, false);
        assertTrue (applied.isEmpty());

        type (field, "12");
        press (field, KeyEvent.VK_ENTER);
        assertEquals (Arrays.<Object>asList (12), applied);

        // "abc" fails Integer.valueOf in setAsText; the field is expected back at "12", with the
        // property editor still holding 12 and nothing new applied.
        type (field, "abc");
        press (field, KeyEvent.VK_ENTER);
        assertEquals (Arrays.<Object>asList (12), applied);
        assertEquals ("12", field.getText());
        assertEquals (12, propertyEditor.getValue());
    }

    @Test
    public void modelApplierShowsTheModelValueAfterRollback ()
    {
        IntegerEditor propertyEditor = new IntegerEditor (5);
        PropertyModelValueApplier model = new PropertyModelValueApplier (5);
        NumberTextField field = configure (new NumberTextField(), propertyEditor, model);

        type (field, "12");
        press (field, KeyEvent.VK_ENTER);
        assertEquals (12, model.value());

        type (field, "abc");
        // The failed edit is expected to reach the error dialog, which JOptionPane cannot show
        // without a display. The assertions after it expect the text already rolled back to the
        // model's 12.
        try
        {
            press (field, KeyEvent.VK_ENTER);
            fail ("the error dialog needs a display");
        }
        catch (HeadlessException expected)
        {
        }
        assertEquals ("12", field.getText());
        assertEquals (12, propertyEditor.getValue());
    }

    @Test
    public void componentWithoutSetupIsLeftAlone ()
    {
        JButton button = new JButton();

        assertFalse (EditorComponentSetupRegistry.instance()
                                 .configure (button, applier, new TextEditor ("hello")));
        // Having no key listener added shows the button was left untouched.
        assertEquals (0, button.getKeyListeners().length);
    }

    @Test
    public void rangeFieldRejectsNumberOutsideRange ()
    {
        IntegerEditor propertyEditor = new IntegerEditor (5);
        NumberRangeTextFieldEditor field = 
            configure (new NumberRangeTextFieldEditor (0, 100), propertyEditor, applier);

        type (field, "42");
        press (field, KeyEvent.VK_ENTER);
        // 150 is above the maximum of 100, so validateRange throws and the edit is expected to be
        // rejected, leaving 42 in all three places.
        type (field, "150");
        press (field, KeyEvent.VK_ENTER);
        assertEquals (Arrays.<Object>asList (42), applied);
        assertEquals ("42", field.getText());
        assertEquals (42, propertyEditor.getValue());
    }

    /**
     * Returns the range error message for the text, or null when validateRange accepts it.
     */
    private static String rangeMessage (Number minimum, Number maximum, String text)
    {
        NumberRangeTextFieldEditor field = new NumberRangeTextFieldEditor (minimum, maximum);
        field.setText (text);
        try
        {
            field.validateRange();
            return null;
        }
        catch (IllegalArgumentException ex)
        {
            return ex.getMessage();
        }
    }

    @Test
    public void rangeMessagesTellTheBoundsThatAreSet ()
    {
        assertEquals ("The number <-5> should be greater than or equal to <0>",
                      rangeMessage (0, null, "-5"));
        assertEquals ("The number <150> should be less than or equal to <100>",
                      rangeMessage (null, 100, "150"));
        // With both bounds set, the message gives the maximum before the minimum, matching
        // validateRange's argument order: text, maximum, minimum.
        assertEquals ("The number <-5> should be less than or equal to <100> and"
                      + " greater than or equal to <0>", rangeMessage (0, 100, "-5"));
        assertEquals (null, rangeMessage (0, null, "3"));
        // Bounds are inclusive: 100 passes a maximum of 100.
        assertEquals (null, rangeMessage (null, 100, "100"));
    }

    @Test
    public void comboBoxAppliesPickedAndTypedItems ()
    {
        JComboBox<String> comboBox = comboBox (new JTextField(), "red", "green", "blue");
        // Selected before configure, so no setup listener sees this pick and it is not applied.
        comboBox.setSelectedItem ("red");
        configure (comboBox, new TextEditor ("red"), applier);

        comboBox.setSelectedItem ("green");
        // setSelectedItem fires an action event even for the same item; the repeated green is
        // expected to add no second entry.
        comboBox.setSelectedItem ("green");
        comboBox.setSelectedItem ("blue");
        JTextField editor = (JTextField)comboBox.getEditor().getEditorComponent();
        type (editor, "purple");
        press (editor, KeyEvent.VK_ENTER);
        assertEquals (Arrays.asList ("green", "blue", "purple"), applied);
    }

    @Test
    public void rangeComboBoxRejectsNumberOutsideRange ()
    {
        NumberRangeTextFieldEditor editor = new NumberRangeTextFieldEditor (1, 10);
        JComboBox<String> comboBox = comboBox (editor, "3", "7", "9");
        comboBox.setSelectedItem ("3");
        configure (comboBox, new IntegerEditor (3), applier);

        comboBox.setSelectedItem ("7");
        // 11 is above the maximum of 10, so the range check is expected to reject it and restore
        // "7", the last applied pick.
        type (editor, "11");
        press (editor, KeyEvent.VK_ENTER);
        assertEquals (Arrays.<Object>asList (7), applied);
        assertEquals ("7", editor.getText());
    }
}
