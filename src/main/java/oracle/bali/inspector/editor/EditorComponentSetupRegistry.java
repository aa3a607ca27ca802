package oracle.bali.inspector.editor;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.inspector.PropertyEditorFactory2;

/**
 * This singleton tries to select the correct editor setup by
 * asking each valid setup if it can configure a provided editor.
 */
public class EditorComponentSetupRegistry 
{

    /**
     * holder registry of registered editor setups
     */
    private final List<EditorComponentSetup> registry = 
        new ArrayList<EditorComponentSetup>();

    /**
     * register an editor setup
     * @param setup setup to register
     */
    public void register (EditorComponentSetup setup)
    {
        if (registry.contains (setup))
            return;
        // Inserting at index 0 means the most recently registered setup is asked first. A
        // duplicate (by equals) is ignored and keeps its original position.
        registry.add (0 , setup);
    }

    public boolean configure (Component editor, 
		      PropertyValueApplier propertyApplier, 
                      PropertyEditorFactory2 propertyEditor) 
    {
        // The first setup whose canConfigure accepts the editor wins. If none accepts, the editor
        // is left untouched and false is returned.
        for (EditorComponentSetup setup : registry)
        {
           if (setup.canConfigure(editor))
           {
                setup.configure(propertyEditor, propertyApplier, editor);
                return true;
            }
        }
        return false;
    }

    /**
     * Get an instance of <code>EditorComponentSetupRegistry</code>
     */
    public static 
    EditorComponentSetupRegistry instance()
    {
        return SingletonHolder.instance;
    }

    private EditorComponentSetupRegistry ()
    {
         // Later registrations are asked first

         register (new ComboBoxEditorSetup());
		register (new NumberRangeComboBoxEditorSetup());
	 
         // Put in TextField specific setups
         register (new TextFieldEditorSetup());
         // Registered after TextFieldEditorSetup so it is asked before it, because the general
         // setup accepts any JTextComponent.
         register (new NumberRangeTextFieldEditorSetup());
         register (new NumberTextFieldSetup());
     
     
    }
    
    /**
     * The holder defers construction until instance() first runs, and JVM class initialisation
     * makes that creation happen once.
     */
    private static class SingletonHolder
    {
        static EditorComponentSetupRegistry instance = new 
                                                    EditorComponentSetupRegistry();
    }

}
