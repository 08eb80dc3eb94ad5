package app.di;

/**
 * GroupActivityInjector under the name DaggerGroupComponent implements.
 */
public interface GroupComponent extends GroupActivityInjector {
}
