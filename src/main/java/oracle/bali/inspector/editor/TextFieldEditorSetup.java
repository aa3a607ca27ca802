package oracle.bali.inspector.editor;

import java.awt.Component;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import oracle.bali.inspector.PropertyEditorFactory2;

/**
 * Configures a predefined text field component to
 * perform property editing.
 */
public class TextFieldEditorSetup extends EditorComponentSetup
{
    public TextFieldEditorSetup ()
    {
        super();
    }

    public boolean canConfigure (Component inlineEditor)
    {
        // Accepts any JTextComponent, so more specific setups must be asked first in the registry.
        return inlineEditor instanceof JTextComponent;
    }
    
    /**
     * Configures this editor to perform property editing.
     * @param propertyEditor property editor
     * @param propertyApplier applier used to apply edited values
     * @param inlineEditor prototype in-line editor component
    */
    public void configure (PropertyEditorFactory2 propertyEditor,
                                PropertyValueApplier propertyApplier,
                                Component inlineEditor) 
    {
        // Unsupported components are ignored without error.
        if (!canConfigure(inlineEditor))
            return;
            
        JTextComponent editor = (JTextComponent)(inlineEditor);

        // The applier is stored on the component itself, and the behaviour retrieves it from there
        // each time it applies a value.
        PropertyValueApplierUtil
           .storePropertyValueApplier(propertyApplier, editor);
        
        addPropertyInspectorListeners (propertyEditor, editor);
    }
    
    /**
     * Adds listeners to this text component which perform specific
     * editing sevices. For example, focus listeners handle reconciling
     * the model value and the text component.
     */
    private void 
    addPropertyInspectorListeners (PropertyEditorFactory2 propertyEditor,
                                   JTextComponent editor) 
    {

      TextFieldEditorBehavior listener = 
        textFieldEditorBehavior (propertyEditor, editor);
        
      addTextFieldBehaviorTo (listener, editor);
      
      addAdditionalListeners(propertyEditor, editor);
    }
    
    public static void 
    addTextFieldBehaviorTo (TextFieldEditorBehavior behavior, 
                            JTextComponent editor)
    {
        // Removing earlier behaviours keeps a reconfigured component from running two behaviours
        // on one key or focus event.
        removeCurrentListeners (editor);
        
        editor.addFocusListener (behavior);
        editor.addKeyListener (behavior);

        Document document = editor.getDocument();

        // With no document, no document listener is added and dirtiness comes only from key
        // handling.
        if (document != null)
          document.addDocumentListener (behavior);
    }
    
    /**
     * Adds any additional listeners that may effect editing.
     */
    protected void 
    addAdditionalListeners (PropertyEditorFactory2 propertyEditor,
                            JTextComponent editor)
    {
    }

    private 
    static void removeCurrentListeners(JTextComponent editor) 
    {
        List<TextFieldEditorBehavior> behaviorListeners 
            = new ArrayList<TextFieldEditorBehavior>();

        // Behaviours are found through the key listeners because each one is registered as key,
        // focus and document listener together.
        for (KeyListener l : editor.getKeyListeners()) {

          if (l instanceof TextFieldEditorBehavior)
            behaviorListeners.add ((TextFieldEditorBehavior)l);
        }

        if (behaviorListeners.isEmpty())
          return;

        for (TextFieldEditorBehavior l : behaviorListeners) {

            editor.removeFocusListener (l);
            editor.removeKeyListener (l);

            Document document = editor.getDocument();

            if (document != null)
              document.removeDocumentListener (l);
        }

    }

    /**
     * Factory hook for subclasses to supply a specialised behaviour, as NumberTextFieldSetup does.
     */
    protected TextFieldEditorBehavior 
    textFieldEditorBehavior (PropertyEditorFactory2 propertyEditor, 
                             JTextComponent editor) 
    {
        return new TextFieldEditorBehavior (editor, propertyEditor);
    }
    
}
