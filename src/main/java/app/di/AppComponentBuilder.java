package app.di;

import di.DaggerMapComponent;

/**
 * The map component (di.DaggerMapComponent) under the name MILLI_MapPerEventActivity builds it by.
 */
public final class AppComponentBuilder {
    private AppComponentBuilder() {
    }

    public static DaggerMapComponent.Builder builder() {
        return DaggerMapComponent.builder();
    }
}
