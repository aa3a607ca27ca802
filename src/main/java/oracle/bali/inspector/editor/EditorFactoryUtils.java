package oracle.bali.inspector.editor;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Helpers shared by the in-place editors.
 */
public class EditorFactoryUtils
{
    /**
     * Shows the modal error dialog telling why the value could not be applied.
     * @param value the rejected value, told when the exception has no message
     */
    public static void 
    showErrorMessage (Component parent, Exception ex, String value)
    {
        String message = ex.getMessage();

        JOptionPane.showMessageDialog (parent, 
                                       (message != null) ? message : value,
                                       EditorBundle.get (EditorBundle.ERROR_TITLE),
                                       JOptionPane.ERROR_MESSAGE);
    }
}
