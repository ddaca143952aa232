package components;

/** An owner of a component of the graph (an activity). */
public interface GeneratedComponentManager {
    Object generatedComponent();
}
