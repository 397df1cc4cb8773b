package unnamed;

/**
 * The writers' stored preferences; a writer's own properties are in its Settings.
 */
public final class PreferenceStore {
}
