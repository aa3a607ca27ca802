package oracle.bali.inspector.editor;

import javax.swing.JTextField;

/**
 * A text field for in-place editing that keeps its own dirty flag.
 */
public class TextFieldEditor extends JTextField
{
    private boolean dirty;

    public void setDirty (boolean dirty)
    {
        this.dirty = dirty;
    }

    public boolean isDirty ()
    {
        return dirty;
    }

    /**
     * @return the text, or "" for null
     */
    public static String cleanNullText (String text)
    {
        return (text == null) ? "" : text;
    }
}
