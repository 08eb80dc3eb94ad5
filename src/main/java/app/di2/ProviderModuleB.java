package app.di2;

/**
 * LiveTrackingModule under the name the activities pass; fits every LiveTrackingModule slot.
 */
public class ProviderModuleB extends app.modules.LiveTrackingModule {
}
