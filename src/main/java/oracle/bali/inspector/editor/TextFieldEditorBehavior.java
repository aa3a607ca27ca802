/*
 * Links a text component to a property editor through focus, key and document events. A dirty flag
 * records unapplied typing. Enter or a permanent focus loss applies the text, and Escape reverts
 * it. The value goes through the applier stored on the component, or through
 * PropertyEditorFactory2ValueApplier when there is none. The flag lives in a TextFieldEditor's own
 * state when the component is one, and otherwise in a client property.
 */
package oracle.bali.inspector.editor;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import oracle.bali.inspector.PropertyEditorFactory2;
import oracle.bali.inspector.PropertyEditorFactory2ValueApplier;

public class TextFieldEditorBehavior extends KeyAdapter 
                              implements FocusListener, DocumentListener
{

    /**
     * Client property name under which the dirty flag is stored on the component.
     */
    private static final String KEY = TextFieldEditorBehavior.class.getName();
    JTextComponent            editor;
    PropertyEditorFactory2    propertyEditor;

    public TextFieldEditorBehavior (JTextComponent editor,
                                    PropertyEditorFactory2 propertyEditor) {
        this.editor = editor;
        this.propertyEditor = propertyEditor;
        // A new behavior starts clean, overwriting any flag left on the component.
        setDirty (false);
    }

    public void focusLost (FocusEvent e) 
    {
        // Temporary focus losses are skipped, so only a permanent loss applies the text.
        if (e.isTemporary())
            return;
        applyValueFromEditor ();
    }

    public void keyPressed (KeyEvent e) 
    {
        int keycode = e.getKeyCode();

        if (keycode == KeyEvent.VK_ESCAPE) 
        {
            // Escape reverts to the property editor's current text and clears dirty, so the next
            // focus loss does not reapply.
            // RESTORE 'OLD' TEXT ON EDITOR
            editor.setText(propertyEditor.getAsText());
            setDirty(false);
        } 
        else if (keycode == KeyEvent.VK_ENTER) 
        {
            applyValueFromEditor ();
        } 
        else if (keycode == KeyEvent.VK_UNDEFINED) 
        { // IGNORE KEYS WITHOUT A KEY CODE
        } 
        else 
        {
            // Every key with a code other than Escape or Enter marks the editor dirty, including
            // navigation and modifier keys.
            markEditorAsDirty();
        }
    }

    protected final void applyValueFromEditor() 
    {
        // SKIP WHEN NOTHING CHANGED SINCE THE LAST APPLY
        if (!isDirty())
            return;
            
        // This is the applier that TextFieldEditorSetup stored on the component when configuring
        // it.
        PropertyValueApplier applier = PropertyValueApplierUtil
                                          .retrievePropertyValueApplier(editor);
                                          
        if (applier == null)
        {
            // Without an applier, the whole apply is handed off; no validation or error dialog
            // happens here.
            PropertyEditorFactory2ValueApplier.applyValueFromTextComponentEditor (propertyEditor, 
                                                                                  editor);
            return;
        }
                 
        String newValue   = TextFieldEditor.cleanNullText(editor.getText());

        String oldValue   = propertyEditor.getAsText();
        
        // Null and "" count as the same, so an old value of null and a new value of "" is not
        // applied.
        if (isEmpty(newValue) && isEmpty(oldValue))
            return;
            
        if (newValue.equals (oldValue))
            return;

        try 
        {
            // validateInput runs before the property editor changes. An exception from it, from
            // setAsText or from apply reaches the catch.
            validateInput();
            
            propertyEditor.setAsText (newValue);

            // The applier receives the property editor's converted value, not the raw text.
            applier.apply(propertyEditor.getValue());
            
        } 
        catch (Exception ex) 
        {
            // Rolls back both the text and the property editor. A second failure is ignored so the
            // error can still be shown.
            try
            {
               editor.setText (oldValue);
               propertyEditor.setAsText (oldValue);
            }
            catch(Exception ex2) {}
                       
            EditorFactoryUtils.showErrorMessage (editor.getParent(), ex, newValue);

        } 
        finally 
        {
            // CHECK FOR VALUE MODEL INTEGRATION
            if (!(applier instanceof PropertyModelValueApplier))
                return;

            // Runs on success and on failure alike. With a model-backed applier, the model's value
            // wins and replaces even the rolled-back text.
            propertyEditor.setValue(((PropertyModelValueApplier)applier).value());
            
            String newText = TextFieldEditor.cleanNullText(propertyEditor.getAsText());
            
            String currentText = editor.getText();
            
            // A null text is compared as "" so equals cannot throw.
            if (currentText == null)
                currentText = "";
            
            // setText fires document events, so the text is set only when it actually differs.
            if (!currentText.equals (newText))
                editor.setText (newText);
            
        }
    }
    
    /**
     * Hook for subclasses. The default accepts everything; throwing aborts the apply.
     */
    protected void validateInput()
    {

    }
    
    protected final void markEditorAsDirty()
    {
        setDirty (true);
    }
    
    void setDirty (boolean val)
    {
       setDirty (editor, val);
    }
    
    /**
     * Static so code without a behavior can set the flag. It writes both the TextFieldEditor state
     * and the client property.
     */
    public static
    void setDirty (JTextComponent editor, boolean val)
    {
        if (editor instanceof TextFieldEditor)
            ((TextFieldEditor)editor).setDirty(val);
        
        editor.putClientProperty(KEY, val);
    }
    
    
    /**
     * For a TextFieldEditor only its own flag is read; the client property is ignored.
     */
    private boolean isDirty () 
    {
        if (editor instanceof TextFieldEditor)
            return ((TextFieldEditor)editor).isDirty();
            
        return isDirty (editor);
    }
    
    static
    boolean isDirty (JTextComponent editor) 
    {
        Object val = editor.getClientProperty(KEY);
        
        // A missing value, or one that is not a Boolean, falls through.
        if (val instanceof Boolean)
            return ((Boolean)val);
            
        // ASSUME DIRTY IF KEY IS NULL
        return true;
    }
    
    private static
    boolean isEmpty (String s)
    {
        return (s == null) || (s.length() == 0);
    }

    /**
     * Document events are ignored here; NumberTextFieldBehavior overrides them.
     */
    public void focusGained (FocusEvent e) {}

    public void insertUpdate (DocumentEvent e) {}

    public void removeUpdate (DocumentEvent e) {}

    public void changedUpdate (DocumentEvent e) {}
    
}
