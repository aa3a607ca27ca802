package oracle.bali.inspector.editor;

/**
 * Receives the property editor's value after an in-place edit was accepted.
 */
public interface PropertyValueApplier
{
    public void apply (Object value);
}
