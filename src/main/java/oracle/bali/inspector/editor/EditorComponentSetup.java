package oracle.bali.inspector.editor;

import java.awt.Component;

import oracle.bali.inspector.PropertyEditorFactory2;

/**
 * Base of every setup that configures an in-place editor component for property editing.
 */
public abstract class EditorComponentSetup
{
    /**
     * @return whether this setup can configure the editor component
     */
    public abstract boolean canConfigure (Component inlineEditor);

    /**
     * Configures the editor component to perform property editing.
     */
    public abstract void configure (PropertyEditorFactory2 propertyEditor,
                                    PropertyValueApplier propertyApplier,
                                    Component inlineEditor);
}
