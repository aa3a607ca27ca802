/*
 * Marks a NumberTextField's editor dirty only when a document change follows a real key press, so
 * text set before any typing does not count as an edit. Escape, Enter and undefined keys keep the
 * base behavior. Any other key only sets a flag, and the document events that follow mark the
 * editor dirty.
 */
package oracle.bali.inspector.editor;

import java.awt.event.KeyEvent;

import javax.swing.event.DocumentEvent;

import oracle.bali.ewt.text.NumberTextField;
import oracle.bali.inspector.PropertyEditorFactory2;

public class NumberTextFieldBehavior 
                                                extends TextFieldEditorBehavior
{
    /**
     * Set by the first ordinary key press; nothing in this class clears it.
     */
    private boolean keyAlreadyPressed;

    public NumberTextFieldBehavior (NumberTextField textComponent, 
                                   PropertyEditorFactory2 propertyEditor) 
    {
        super (textComponent, propertyEditor);
    }

    public void keyPressed (KeyEvent e) 
    {
        int keycode = e.getKeyCode();

        // Unlike the base class, ordinary keys do not mark the editor dirty here; that waits for
        // the document event the key produces.
        if ( (keycode != KeyEvent.VK_ESCAPE) &&
             (keycode != KeyEvent.VK_ENTER)  &&
             (keycode != KeyEvent.VK_UNDEFINED)) 
            keyAlreadyPressed = true;
        else
            super.keyPressed(e);

    }

    public void removeUpdate(DocumentEvent e) 
    {
        dirtyEditor();
    }

    public void insertUpdate(DocumentEvent e) 
    {
        dirtyEditor();
    }

    public void changedUpdate(DocumentEvent e) 
    {
        dirtyEditor();
    }

    private void dirtyEditor() 
    {
        // Document changes made before any ordinary key press, such as the initial setText, leave
        // the dirty flag as it is.
        if (!keyAlreadyPressed)
            return;

        super.markEditorAsDirty();
    }


  
}
